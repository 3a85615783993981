/*
 * A stand-in for the Tally server, for runs and tests of tally-integration: it is not Tally.
 * It answers each POSTed envelope with a RESPONSE worked out from it: under REQUESTDATA/TALLYMESSAGE
 * a LEDGER or GROUP with a NAME is created, a VOUCHER whose ALLLEDGERENTRIES amounts add up to zero
 * is created, the rest is refused with a LINEERROR. It keeps nothing between requests.
 * Start it by hand with: java stubs/TallyServer.java 9000
 */
package stubs;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class TallyServer {

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]));
		System.out.println("Tally stand-in listening on port " + server.getAddress().getPort());
	}

	/** Start the stand-in on localhost at the port, 0 for a free one */
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", TallyServer::answer);
		server.start();
		return server;
	}

	static void answer(HttpExchange exchange) throws IOException {
		byte[] request = exchange.getRequestBody().readAllBytes();
		String company = "";
		List<String> created = new ArrayList<String>();
		List<String> errors = new ArrayList<String>();
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(request));
			NodeList statics = doc.getElementsByTagName("STATICVARIABLES");	//Tally takes the company from here only
			company = statics.getLength() > 0 ? text((Element) statics.item(0), "SVCURRENTCOMPANY") : "";
			NodeList requestData = doc.getElementsByTagName("REQUESTDATA");
			for (int i = 0; i < requestData.getLength(); i++) {
				for (Element message : children(requestData.item(i), "TALLYMESSAGE")) {
					for (Element item : children(message, null)) {
						String kind = item.getTagName();
						if (kind.equals("VOUCHER")) {
							String number = text(item, "VOUCHERNUMBER");
							BigDecimal total = BigDecimal.ZERO;
							for (Element entry : children(item, "ALLLEDGERENTRIES")) {
								total = total.add(new BigDecimal(text(entry, "AMOUNT")));
							}
							if (total.signum() == 0) {
								created.add("VOUCHER " + number);
							} else {
								errors.add("Voucher " + number + ": the amounts do not balance, they add up to " + total);
							}
						} else if (kind.equals("LEDGER") || kind.equals("GROUP")) {
							String name = text(item, "NAME");
							if (name.equals("")) {
								errors.add(kind + " without a NAME");
							} else {
								created.add(kind + " " + name);
							}
						}
					}
				}
			}
		} catch (Exception e) {
			created.clear();
			errors.clear();
			errors.add("The request is empty or cannot be read: " + e.getMessage());
		}
		System.out.println(company + ": created " + created + ", refused " + errors);
		StringBuilder answer = new StringBuilder("<RESPONSE>");
		for (String error : errors) {
			answer.append("<LINEERROR>").append(error.replace("&", "&amp;").replace("<", "&lt;")).append("</LINEERROR>");
		}
		// ALTERED is always 0 here because nothing is kept between requests, whereas Tally counts
		// the existing masters a request alters.
		answer.append("<CREATED>" + created.size() + "</CREATED><ALTERED>0</ALTERED><ERRORS>" + errors.size() + "</ERRORS></RESPONSE>");
		byte[] body = answer.toString().getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "text/xml;charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	/** Child elements of the node, those named tag only when tag is given */
	static List<Element> children(Node parent, String tag) {
		List<Element> list = new ArrayList<Element>();
		for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof Element && (tag == null || child.getNodeName().equals(tag))) {
				list.add((Element) child);
			}
		}
		return list;
	}

	/** Trimmed text of the first element named tag under e, "" if there is none */
	static String text(Element e, String tag) {
		NodeList list = e.getElementsByTagName(tag);
		return list.getLength() > 0 ? list.item(0).getTextContent().trim() : "";
	}
}
