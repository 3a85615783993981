/*
 * Holds one ledger line of a voucher for JAXB marshalling, with the ledger name, amount and
 * deemed-positive flag all kept as strings. propOrder writes them as LEDGERNAME, ISDEEMEDPOSITIVE,
 * AMOUNT, which differs from the field order.
 */
package org.oblaro.tally.integration;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(propOrder={"LEDGERNAME","ISDEEMEDPOSITIVE","AMOUNT"})
public class voucherDetail {
	
	private String LEDGERNAME;
	
	private String AMOUNT;
	
	private String ISDEEMEDPOSITIVE;

	public String getLEDGERNAME() {
		return LEDGERNAME;
	}

	public void setLEDGERNAME(String ledgerName) {
		LEDGERNAME = ledgerName;
	}

	public String getAMOUNT() {
		return AMOUNT;
	}

	public void setAMOUNT(String amount) {
		AMOUNT = amount;
	}

	public String getISDEEMEDPOSITIVE() {
		return ISDEEMEDPOSITIVE;
	}

	public void setISDEEMEDPOSITIVE(String isDeemedPositive) {
		ISDEEMEDPOSITIVE = isDeemedPositive;
	}
}
