/*
 * Simple holder for one message string, supplied through the constructor or the setter, with no
 * further behavior.
 */
package org.oblaro.tally.integration;

public class TallyResonse {
	private String tallyMessage;
	public TallyResonse() 
	{
		
	}
	public TallyResonse(String tallyMessage)
	{
		this.tallyMessage=tallyMessage;
	}

	public String getTallyMessage() {
		return tallyMessage;
	}

	public void setTallyMessage(String tallyMessage) {
		this.tallyMessage = tallyMessage;
	}
}
