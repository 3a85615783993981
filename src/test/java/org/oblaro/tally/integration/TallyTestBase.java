package org.oblaro.tally.integration;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

import stubs.TallyServer;

/** Starts the Tally stand-in, keeps what a test prints and makes its sheets */
public abstract class TallyTestBase {
	static HttpServer tally;
	static String tallyURL;
	/**
	 * Taken at class load so release can put the real console back after each test.
	 */
	static final PrintStream console = System.out;
	ByteArrayOutputStream printed;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void startTally() throws Exception {
		tally = TallyServer.start(0);
		// Port 0 lets the system choose, so the URL is built from the port actually bound.
		tallyURL = "http://localhost:" + tally.getAddress().getPort();
	}

	@AfterClass
	public static void stopTally() {
		tally.stop(0);
	}

	@Before
	public void capture() {
		printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
	}

	@After
	public void release() {
		System.setOut(console);
		// The captured text is echoed so it still shows in the test run.
		console.print(printed);
	}

	/** Write an .xls sheet: five heading rows, then the rows from column A, text cells but for a Double */
	static File sheet(File file, Object[]... rows) throws Exception {
		HSSFWorkbook workbook = new HSSFWorkbook();
		HSSFSheet sheet = workbook.createSheet();
		for (int i = 0; i < 5; i++) {
			sheet.createRow(i).createCell(0).setCellValue("heading");
		}
		for (int i = 0; i < rows.length; i++) {
			HSSFRow row = sheet.createRow(5 + i);
			for (int j = 0; j < rows[i].length; j++) {
				// A value that is neither Double nor String fails the cast.
				if (rows[i][j] instanceof Double) {
					row.createCell(j).setCellValue((Double) rows[i][j]);
				} else {
					row.createCell(j).setCellValue((String) rows[i][j]);
				}
			}
		}
		FileOutputStream out = new FileOutputStream(file);
		workbook.write(out);
		out.close();
		return file;
	}

	/** A voucher sheet: voucher 1 balances, voucher 2 does not and has no narration */
	static File voucherSheet(File file) throws Exception {
		// Column B holds the date and D the voucher number, with E, F and G as ledger, amount and
		// narration; voucher 1's amounts -100 and 100 add to zero, while voucher 2's -50 and 40
		// add to -10 and its rows have no narration cell.
		return sheet(file,
				new String[] { "1", "01/04/2024", "Payment", "1", "Cash", "-100", "Rent" },
				new String[] { "2", "01/04/2024", "Payment", "1", "Rent", "100", "Rent" },
				new String[] { "3", "02/04/2024", "Payment", "2", "Cash", "-50" },
				new String[] { "4", "02/04/2024", "Payment", "2", "Tea", "40" });
	}
}
