/*
 * Root of each marshalled request, written as an ENVELOPE element whose children follow propOrder:
 * TALLYMESSAGE, HEADER, BODY.
 */
package org.oblaro.tally.integration;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name="ENVELOPE")
@XmlType(propOrder = {"TALLYMESSAGE","HEADER","BODY"})
public class TALLYMESSAGE {
// The importers never set this string, so it stays null and JAXB omits it.
private String TALLYMESSAGE;
private Header HEADER;
private Body BODY;


public String getTALLYMESSAGE() {
	return TALLYMESSAGE;
}
public void setTALLYMESSAGE(String tALLYMESSAGE) {
	TALLYMESSAGE = tALLYMESSAGE;
}
public Body getBODY() {
	return BODY;
}
public void setBODY(Body bODY) {
	BODY = bODY;
}
public Header getHEADER() {
	return HEADER;
}
public void setHEADER(Header hEADER) {
	HEADER = hEADER;
}



}
