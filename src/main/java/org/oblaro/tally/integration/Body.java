/*
 * Carries the ImportData request that ExportToTally places in the message body before each
 * marshal.
 */
package org.oblaro.tally.integration;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "TALLYMESSAGE")
public class Body {
	private ImportData IMPORTDATA;

	public ImportData getIMPORTDATA() {
		return IMPORTDATA;
	}

	public void setIMPORTDATA(ImportData iMPORTDATA) {
		this.IMPORTDATA = iMPORTDATA;
	}
}
