/*
 * JAXB bean carrying the company name that each import request targets, set from the importer's
 * company value.
 */
package org.oblaro.tally.integration;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class StaticVariables {
private String SVCURRENTCOMPANY;

public String getSVCURRENTCOMPANY() {
	return SVCURRENTCOMPANY;
}

public void setSVCURRENTCOMPANY(String sVCURRENTCOMPANY) {
	SVCURRENTCOMPANY = sVCURRENTCOMPANY;
}

}
