/*
 * Builds sheets with the base class helper, reads them through the converter and checks the ledger
 * and voucher lists it returns. Any row that fails, even after good rows, is expected to empty the
 * whole result rather than give a partial list.
 */
package org.oblaro.tally.integration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;

public class ExcelToDataListConverterTest extends TallyTestBase {

	@Test
	public void readsLedgersAfterTheHeadingRows() throws Exception {
		// The data rows follow the five heading rows the helper writes; only the second and third
		// columns are asserted, as name and parent.
		File sheet = sheet(folder.newFile("ledgers.xls"),
				new String[] { "1", "Cash", "Cash-in-hand" },
				new String[] { "2", "Bank", "Bank Accounts" });
		ArrayList<LedgerData> ledgers = new ExcelToDataListConverter().excelToList(sheet.getPath());
		assertEquals(2, ledgers.size());
		assertEquals("Bank", ledgers.get(1).getNAME());
		assertEquals("Bank Accounts", ledgers.get(1).getPARENT());
		// The sheet has no fourth column, yet NO is expected here.
		assertEquals("NO", ledgers.get(1).getISBILLWISEON());

		// a missing sheet gives no ledgers
		assertTrue(new ExcelToDataListConverter().excelToList(folder.getRoot() + "/missing.xls").isEmpty());
		// a sheet that fails on a later row gives no ledgers, not the rows before it
		File numeric = sheet(folder.newFile("numeric.xls"), new String[] { "1", "Cash", "Cash-in-hand" }, new Object[] { "2", "Bank", 7.0 });
		assertTrue(new ExcelToDataListConverter().excelToList(numeric.getPath()).isEmpty());
	}

	@Test
	public void groupsVoucherLinesByVoucher() throws Exception {
		// The voucher sheet has four rows in two vouchers, grouped by the fourth column; rows with
		// the same number become one voucher's ledger entries, in sheet order.
		ArrayList<voucherData> vouchers = new ExcelToDataListConverter().excelToVoucherList(voucherSheet(folder.newFile("vouchers.xls")).getPath());
		assertEquals(2, vouchers.size());
		voucherData first = vouchers.get(0);
		// The date cell 01/04/2024 is expected in the 20240401 form, as in the date conversion
		// test.
		assertEquals("20240401", first.getDATE());
		assertEquals("1", first.getVOUCHERNUMBER());
		assertEquals("Rent", first.getNARRATION());
		assertEquals(2, first.getALLLEDGERENTRIES().size());
		// Cash at -100 is expected as No and Rent at 100 as Yes.
		assertEquals("No", first.getALLLEDGERENTRIES().get(0).getISDEEMEDPOSITIVE());
		assertEquals("Yes", first.getALLLEDGERENTRIES().get(1).getISDEEMEDPOSITIVE());
		assertEquals("Tea", vouchers.get(1).getALLLEDGERENTRIES().get(1).getLEDGERNAME());
		assertEquals("", vouchers.get(1).getNARRATION());	// not the narration of the row before

		// an amount that is not a number gives no vouchers
		File bad = sheet(folder.newFile("bad.xls"), new String[] { "1", "01/04/2024", "Payment", "1", "Cash", "ten", "Rent" });
		assertTrue(new ExcelToDataListConverter().excelToVoucherList(bad.getPath()).isEmpty());
	}
}
