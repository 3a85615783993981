/*
 * JAXB bean for the data part of a request: ImportData holds it, and it wraps one TallyMesg.
 */
package org.oblaro.tally.integration;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class RequestData {

	private TallyMesg TALLYMESSAGE;

	public TallyMesg getTALLYMESSAGE() {
		return TALLYMESSAGE;
	}

	public void setTALLYMESSAGE(TallyMesg tALLYMESSAGE) {
		TALLYMESSAGE = tALLYMESSAGE;
	}

}
