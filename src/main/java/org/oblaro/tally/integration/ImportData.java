/*
 * Pairs the request description with the request data; importDataInTally fills both before each
 * marshal of the outgoing XML.
 */
package org.oblaro.tally.integration;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder makes the XML write REQUESTDESC before REQUESTDATA.
 */
@XmlRootElement
@XmlType(propOrder = { "REQUESTDESC", "REQUESTDATA" })
public class ImportData {
	private RequestDesc REQUESTDESC;
	private RequestData REQUESTDATA;

	public RequestDesc getREQUESTDESC() {
		return REQUESTDESC;
	}

	public void setREQUESTDESC(RequestDesc rEQUESTDESC) {
		this.REQUESTDESC = rEQUESTDESC;
	}

	public RequestData getREQUESTDATA() {
		return REQUESTDATA;
	}

	public void setREQUESTDATA(RequestData rEQUESTDATA) {
		this.REQUESTDATA = rEQUESTDATA;
	}
}
