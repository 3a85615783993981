package org.oblaro.tally.integration;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class SOAPClientForImportTest extends TallyTestBase {

	@Test
	public void postsTheFileAndReturnsTallysAnswer() throws Exception {
		File request = folder.newFile("request.xml");
		Files.write(request.toPath(), ("<ENVELOPE><BODY><IMPORTDATA><REQUESTDATA><TALLYMESSAGE>"
				+ "<LEDGER><NAME>Cash</NAME></LEDGER><GROUP><NAME>Assets</NAME></GROUP>"
				+ "</TALLYMESSAGE></REQUESTDATA></IMPORTDATA></BODY></ENVELOPE>").getBytes("UTF-8"));
		// One LEDGER and one GROUP, each with a NAME, make two created.
		String response = new SOAPClientForImport().importToTally(request, tallyURL);
		assertTrue(response, response.contains("<CREATED>2</CREATED>"));

		// a file that holds nothing posts an empty request
		response = new SOAPClientForImport().importToTally(new File(""), tallyURL);
		assertTrue(response, response.contains("<CREATED>0</CREATED>") && response.contains("<LINEERROR>"));
	}
}
