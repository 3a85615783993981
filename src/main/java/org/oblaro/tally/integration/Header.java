/*
 * Holds the request kind; ExportToTally sets it to "Import Data" once per export.
 */
package org.oblaro.tally.integration;

public class Header {
	private String TALLYREQUEST;

	public String getTALLYREQUEST() {
		return TALLYREQUEST;
	}

	public void setTALLYREQUEST(String tALLYREQUEST) {
		this.TALLYREQUEST = tALLYREQUEST;
	}
}
