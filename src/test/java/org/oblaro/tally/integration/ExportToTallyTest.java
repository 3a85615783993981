package org.oblaro.tally.integration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class ExportToTallyTest extends TallyTestBase {

	@Test
	public void exportsLedgers() throws Exception {
		ArrayList<LedgerData> ledgers = new ArrayList<LedgerData>(Arrays.asList(
				new LedgerData("Cash", "Cash-in-hand", "NO", "NO"), new LedgerData("Bank", "Bank Accounts", "NO", "NO")));
		assertNull(new ExportToTally().exportVoucherToTally("Demo", 1, folder.getRoot().getPath(), tallyURL, null, ledgers));
		assertTrue(printed.toString().contains("Demo: created [LEDGER Cash]"));
		assertTrue(printed.toString().contains("Demo: created [LEDGER Bank]"));
		assertTrue(new File(folder.getRoot(), "ledgerImport.xml").isFile());
	}

	@Test
	public void exportsGroupsFromASheet() throws Exception {
		File sheet = sheet(folder.newFile("groups.xls"), new String[] { "1", "Stores", "Current Assets" });
		// Mode 2 reads groups from the sheet path instead, and the XML lands in the sheet's
		// folder.
		assertNull(new ExportToTally().exportVoucherToTally("Demo", 2, sheet.getPath(), tallyURL, null, null));
		assertTrue(printed.toString().contains("Demo: created [GROUP Stores]"));
		assertTrue(new File(folder.getRoot(), "ledgerImport.xml").isFile());
	}

	@Test
	public void returnsOnlyTheVouchersTallyCreated() throws Exception {
		ArrayList<voucherData> vouchers = new ExcelToDataListConverter().excelToVoucherList(voucherSheet(folder.newFile("vouchers.xls")).getPath());
		ArrayList<String> created = new ExportToTally().exportVoucherToTally("Demo", 3, folder.getRoot().getPath(), tallyURL, vouchers, null);
		assertEquals(Arrays.asList("1"), created);
		assertTrue(new File(folder.getRoot(), "vouchers.xml").isFile());
	}
}
