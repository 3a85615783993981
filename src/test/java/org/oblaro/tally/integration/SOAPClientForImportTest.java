package org.oblaro.tally.integration;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import stubs.TallyServer;

public class SOAPClientForImportTest {
	static HttpServer tally;
	static String tallyURL;

	@BeforeClass
	public static void startTally() throws Exception {
		tally = TallyServer.start(0);
		tallyURL = "http://localhost:" + tally.getAddress().getPort();
	}

	@AfterClass
	public static void stopTally() {
		tally.stop(0);
	}

	@Test
	public void postsTheFileAndReturnsTallysAnswer() throws Exception {
		File request = File.createTempFile("request", ".xml");
		request.deleteOnExit();
		Files.write(request.toPath(), ("<ENVELOPE><BODY><IMPORTDATA><REQUESTDATA><TALLYMESSAGE>"
				+ "<LEDGER><NAME>Cash</NAME></LEDGER><GROUP><NAME>Assets</NAME></GROUP>"
				+ "</TALLYMESSAGE></REQUESTDATA></IMPORTDATA></BODY></ENVELOPE>").getBytes("UTF-8"));
		String response = new SOAPClientForImport().importToTally(request, tallyURL);
		assertTrue(response, response.contains("<CREATED>2</CREATED>"));

		// a file that holds nothing posts an empty request
		response = new SOAPClientForImport().importToTally(new File(""), tallyURL);
		assertTrue(response, response.contains("<CREATED>0</CREATED>") && response.contains("<LINEERROR>"));
	}
}
