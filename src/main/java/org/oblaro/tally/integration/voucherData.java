/*
 * Holds one voucher as a JAXB-bound bean: date, narration, voucher type and number, plus its
 * ledger entries as voucherDetail objects. The propOrder fixes the element order when marshalled,
 * and each name there must match a property derived from the all-caps getters, so renaming a
 * getter breaks the binding. JAXB needs the no-argument constructor; the other fills every field
 * at once.
 */
package org.oblaro.tally.integration;

import java.util.ArrayList;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(propOrder={"DATE","NARRATION","VOUCHERTYPENAME","VOUCHERNUMBER","ALLLEDGERENTRIES"})
public class voucherData {

	public voucherData() {
		super();
	}
	
	// Parameter order puts voucherNumber before voucherTypeName, the reverse of their order in
	// propOrder, so callers must not pass them in element order.
	public voucherData(String date, String narration,
			String voucherNumber, String voucherTypeName,
			ArrayList<voucherDetail> allLedgerEntries) {
		super();
		DATE = date;
		NARRATION = narration;
		VOUCHERNUMBER = voucherNumber;
		VOUCHERTYPENAME = voucherTypeName;
		ALLLEDGERENTRIES = allLedgerEntries;
	}
	
	private String DATE;
	
	private String NARRATION;
	
	private String VOUCHERNUMBER;
	
	private String VOUCHERTYPENAME;
	
	private ArrayList<voucherDetail> ALLLEDGERENTRIES;

	public String getVOUCHERTYPENAME() {
		return VOUCHERTYPENAME;
	}

	public void setVOUCHERTYPENAME(String voucherTypeName) {
		VOUCHERTYPENAME = voucherTypeName;
	}

	public String getVOUCHERNUMBER() {
		return VOUCHERNUMBER;
	}

	public void setVOUCHERNUMBER(String voucherNumber) {
		VOUCHERNUMBER = voucherNumber;
	}

	public String getDATE() {
		return DATE;
	}

	public void setDATE(String date) {
		DATE = date;
	}

	public String getNARRATION() {
		return NARRATION;
	}

	public void setNARRATION(String narration) {
		NARRATION = narration;
	}

	public ArrayList<voucherDetail> getALLLEDGERENTRIES() {
		return ALLLEDGERENTRIES;
	}

	public void setALLLEDGERENTRIES(ArrayList<voucherDetail> allLedgerEntries) {
		ALLLEDGERENTRIES = allLedgerEntries;
	}
}
