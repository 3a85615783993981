package org.oblaro.tally.integration;

/**
 * One spreadsheet row, used for both ledger and group entries. JAXB keeps getter names that start
 * with two capitals unchanged, so NAME and the other properties become upper-case elements.
 */
public class LedgerData {
private String NAME; // For Ledger name as column in excel
private String PARENT; // For Group Name
private String ISBILLWISEON; // For do you require Purchase/Sale adjustments reference, “yes” or “no”
private String ISCOSTCENTRESON; // For do you require cost centre and category allocations, Select “yes”/ “no”/”over ride”


public LedgerData() {

}

/**
 * The first argument becomes NAME.
 */
public LedgerData(String Ledger,String Parent,String ISBILLWISEON,String ISCOSTCENTRESON)
{
	this.setNAME(Ledger);
	this.PARENT=Parent;
	this.ISBILLWISEON=ISBILLWISEON;
	this.ISCOSTCENTRESON=ISCOSTCENTRESON;
}


public String getPARENT() {
	return PARENT;
}

public void setPARENT(String pARENT) {
	PARENT = pARENT;
}

public String getNAME() {
	return NAME;
}

public void setNAME(String nAME) {
	NAME = nAME;
}

public String getISBILLWISEON() {
	return ISBILLWISEON;
}

public void setISBILLWISEON(String iSBILLWISEON) {
	ISBILLWISEON = iSBILLWISEON;
}

public String getISCOSTCENTRESON() {
	return ISCOSTCENTRESON;
}

public void setISCOSTCENTRESON(String iSCOSTCENTRESON) {
	ISCOSTCENTRESON = iSCOSTCENTRESON;
}



}
