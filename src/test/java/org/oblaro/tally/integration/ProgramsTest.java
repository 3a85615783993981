package org.oblaro.tally.integration;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class ProgramsTest extends TallyTestBase {

	@Test
	public void javaXmlClassImportsTheDesktopVouchers() throws Exception {
		// JavaXmlClass works on fixed desktop paths, so the folder and Voucher.xls are made there,
		// and an old error file is removed first.
		new File("/home/user/Desktop/tally-integration").mkdirs();
		voucherSheet(new File("/home/user/Desktop/Voucher.xls"));
		File errorFile = new File("/home/user/Desktop/error.txt");
		errorFile.delete();
		// The URL goes in as a system property and is cleared in finally so later tests never see
		// it.
		System.setProperty("tally.url", tallyURL);
		try {
			JavaXmlClass.main(new String[0]);
		} finally {
			System.clearProperty("tally.url");
		}
		assertTrue(printed.toString().contains("<CREATED>1</CREATED>"));
		String errors = new String(Files.readAllBytes(errorFile.toPath()));
		assertTrue(errors, errors.startsWith("Voucher 2:"));

		// Tally not reached goes to the error file too
		System.setProperty("tally.url", "http://localhost:1");
		try {
			JavaXmlClass.main(new String[0]);
		} finally {
			System.clearProperty("tally.url");
		}
		assertTrue(new String(Files.readAllBytes(errorFile.toPath())).contains("ConnectException"));
	}

	@Test
	public void javaToXMLConverterImportsTheSheetOfItsArguments() throws Exception {
		File sheet = voucherSheet(folder.newFile("vouchers.xls"));
		File errorFile = new File(folder.getRoot(), "errors.txt");
		// Arguments are company, mode, sheet, Tally URL and error file, in that order.
		JavaToXMLConverter.main(new String[] { "Demo", "3", sheet.getPath(), tallyURL, errorFile.getPath() });
		assertTrue(printed.toString().contains("<CREATED>1</CREATED>"));
		String errors = new String(Files.readAllBytes(errorFile.toPath()));
		assertTrue(errors, errors.startsWith("Voucher 2:"));

		// Tally not reached goes to the error file too
		JavaToXMLConverter.main(new String[] { "Demo", "3", sheet.getPath(), "http://localhost:1", errorFile.getPath() });
		assertTrue(new String(Files.readAllBytes(errorFile.toPath())).contains("ConnectException"));
	}
}
