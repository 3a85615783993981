/*
 * JAXB bean for the message payload: lists of ledgers, groups and vouchers plus an action string.
 * The importers fill one list per request with a single record and leave the others null, so they
 * are dropped from the XML.
 */
package org.oblaro.tally.integration;

import java.util.ArrayList;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class TallyMesg {

	private ArrayList<LedgerData> LEDGER;
	private ArrayList<LedgerData> GROUP;
	private ArrayList<voucherData> VOUCHER;
	private String ACTION;

	public ArrayList<LedgerData> getLEDGER() {
		return LEDGER;
	}

	public void setLEDGER(ArrayList<LedgerData> lEDGER) {
		LEDGER = lEDGER;
	}
	
	public ArrayList<voucherData> getVOUCHER() {
		return VOUCHER;
	}

	public void setVOUCHER(ArrayList<voucherData> vOUCHER) {
		VOUCHER = vOUCHER;
	}

	public ArrayList<LedgerData> getGROUP() {
		return GROUP;
	}

	public void setGROUP(ArrayList<LedgerData> gROUP) {
		GROUP = gROUP;
	}

	public String getACTION() {
		return ACTION;
	}

	public void setACTION(String aCTION) {
		ACTION = aCTION;
	}

}
