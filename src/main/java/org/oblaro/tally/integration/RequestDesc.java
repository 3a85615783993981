/*
 * JAXB bean describing an import request: the report name, "All Masters" or "Vouchers" in the
 * importers, plus the static variables naming the company.
 */
package org.oblaro.tally.integration;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class RequestDesc {

	private String REPORTNAME;
	private StaticVariables STATICVARIABLES;

	public String getREPORTNAME() {
		return REPORTNAME;
	}

	public void setREPORTNAME(String rEPORTNAME) {
		REPORTNAME = rEPORTNAME;
	}

	public StaticVariables getSTATICVARIABLES() {
		return STATICVARIABLES;
	}

	public void setSTATICVARIABLES(StaticVariables sTATICVARIABLES) {
		STATICVARIABLES = sTATICVARIABLES;
	}

}
