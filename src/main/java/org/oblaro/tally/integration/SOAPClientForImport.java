package org.oblaro.tally.integration;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

public class SOAPClientForImport {

	/** Post the XML request file to Tally and return Tally's response
	 * @param file - request file, an empty body is sent if it holds nothing
	 * @param tallyURL - Current instance Tally URL
	 * @return String
	 */
	public String importToTally(File file, String tallyURL) throws IOException {
		// A path that is not a regular file, such as a missing file, a folder or new File(""),
		// sends an empty body instead of failing.
		byte[] request = new byte[0];
		if (file.isFile()) {
			request = Files.readAllBytes(file.toPath());
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(tallyURL).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "text/xml;charset=UTF-8");
		OutputStream out = connection.getOutputStream();
		out.write(request);
		out.close();
		// HttpURLConnection throws an IOException here when the HTTP status is 400 or above. A
		// refused connection fails earlier, at getOutputStream.
		InputStream in = connection.getInputStream();
		ByteArrayOutputStream answer = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int read;
		while ((read = in.read(buffer)) != -1) {
			answer.write(buffer, 0, read);
		}
		in.close();
		// The answer is always decoded as UTF-8, whatever charset the response header names.
		return answer.toString("UTF-8");
	}
}
