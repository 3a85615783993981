package org.oblaro.tally.integration;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class RequestDesc {

	private String REPORTNAME;
	private StaticVariables STATICVARAIBLES;

	public String getREPORTNAME() {
		return REPORTNAME;
	}

	public void setREPORTNAME(String rEPORTNAME) {
		REPORTNAME = rEPORTNAME;
	}

	@XmlElement(name = "STATICVARIABLES")
	public StaticVariables getSTATICVARAIBLES() {
		return STATICVARAIBLES;
	}

	public void setSTATICVARAIBLES(StaticVariables sTATICVARAIBLES) {
		STATICVARAIBLES = sTATICVARAIBLES;
	}

}
