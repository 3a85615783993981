/*
 * Plain holder for one voucher line's date, narration, voucher number, voucher type name, ledger
 * name and amount. Every value, including date and amount, is kept as a string exactly as set,
 * with no parsing or validation. Fields left unset stay null.
 */
package org.oblaro.tally.integration;

public class VoucherInfo {
private String DATE;
private String NARRATION;
private String VOUCHERNUMBER; 
private String VOUCHERTYPENAME; 
private String LEDGERNAME;
private String AMOUNT;

public String getDATE() {
	return DATE;
}

public void setDATE(String dATE) {
	DATE = dATE;
}

public String getNARRATION() {
	return NARRATION;
}

public void setNARRATION(String nARRATION) {
	NARRATION = nARRATION;
}

public String getVOUCHERNUMBER() {
	return VOUCHERNUMBER;
}

public void setVOUCHERNUMBER(String vOUCHERNUMBER) {
	VOUCHERNUMBER = vOUCHERNUMBER;
}

public String getVOUCHERTYPENAME() {
	return VOUCHERTYPENAME;
}

public void setVOUCHERTYPENAME(String vOUCHERTYPENAME) {
	VOUCHERTYPENAME = vOUCHERTYPENAME;
}

public String getLEDGERNAME() {
	return LEDGERNAME;
}

public void setLEDGERNAME(String lEDGERNAME) {
	LEDGERNAME = lEDGERNAME;
}

public String getAMOUNT() {
	return AMOUNT;
}

public void setAMOUNT(String aMOUNT) {
	AMOUNT = aMOUNT;
}

}
