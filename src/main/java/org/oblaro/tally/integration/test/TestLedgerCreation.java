/*
 * Runs a single import through SOAPClientForImport, sending a file to the URL from the tally.url
 * system property (or its fixed default) and printing the reply.
 */
package org.oblaro.tally.integration.test;

import java.io.File;

import org.oblaro.tally.integration.SOAPClientForImport;

public class TestLedgerCreation {

	public static void main(String[] args) throws Exception {
		
		SOAPClientForImport soapclient = new SOAPClientForImport();
		String response = soapclient.importToTally(new File(""), System.getProperty("tally.url", "http://192.168.1.99:9000"));
			
		System.out.println("The response from the tally is : "+response);

	}
}
