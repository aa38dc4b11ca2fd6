package com.cisco.nm.pal.cli.session.tl1.message;

import com.cisco.nm.pal.cli.session.tl1.interactions.TL1Exception;
import com.cisco.nm.pal.cli.session.tl1.interactions.TL1Interaction;
import com.cisco.nm.pal.run.PALLogger;

/**
 * This class represents a TL1 output message. These are message that come after a TL1 input command
 * is issued. This can be for the TL1 input acknowledgement, or the response to the TL1 input.
 *
 */
public abstract class TL1OutputMessage extends TL1Message {

	/**
	 * Static factory method for constructing a TL1OutputMessage from raw TL1 message text
	 * @param rawText
	 * @return the output message, or null if the text is not a TL1 output message
	 */
	public static TL1OutputMessage stringToTL1OutputMessage(String rawText) {
		// A null pre-parse result means neither output format was found in the text.
		TL1PreParseResult preParseResult = stringToPreParseResult(rawText); 
		if (preParseResult == null)
			return null;
		
		return preParseResultToOutputMessage(preParseResult);
	}
	
	/** 
	 * Turns a raw TL1 message into a more amicable preparsed string. Determines if the pre-parsed raw message 
	 * is an output message or not (based on the patterns for output messages). If so, returns it as a preparsed
	 * result, otherwise returns null (if the pre-parsed message does not match an output message pattern).
	 * 
	 * Sometimes the raw TL1 messages are on multiple lines. This is why the raw message is preparsed, which would turn the raw
	 * message into a single line. For some messages, this may loose some of the presentational format of the message. 
	 * For some messages, presentational format is not important (i.e. many acknowledgement messages). For others, the 
	 * presentation of the output is needed where some alignment of the message output is necessary to parse the payload correctly. 
	 * @param rawText -  the message from CLI that represents an output
	 * @return the preparsed result of the string if it is an output message, otherwise null.
	 */
	public static TL1PreParseResult stringToPreParseResult(String rawText) {
		//first, try to preparse the message into a TL1 output acknowledgement message
		TL1PreParseResult preParseResult = TL1AcknowledgementMessage.preParse(rawText); 
		// Acknowledgement is tried first; text that pre-parses as a headed message is reached only
		// if this returns null.
		if (preParseResult != null)
			return preParseResult;
	
		//second, try to preparse the message into a TL1 output response/autonomous message
		preParseResult = TL1HeadedOutputMessage.preParse(rawText);
		if (preParseResult != null)
			return preParseResult;
		
		return null;
	}
	
	/**
	 * Takes a preparsed TL1 output result and converts it to a TL1OutputMessage
	 * @param preParseResult - the pre parsed message result
	 * @return the TL1OutputMessage based on the pre parsed message
	 */
	public static TL1OutputMessage preParseResultToOutputMessage(TL1PreParseResult preParseResult) {
		//determine if it is a response, autonomous or acknowledgement message
		TL1OutputMessage outputMessage = new TL1OutputResponseMessage();
		boolean parseResult = outputMessage.parse(preParseResult);
		if (parseResult){
			return outputMessage;
		}
		
		outputMessage = new TL1AutonomousMessage();
		parseResult = outputMessage.parse(preParseResult);
		if (parseResult){
			return outputMessage;
		}
		
		outputMessage = new TL1AcknowledgementMessage(); 
		parseResult = outputMessage.parse(preParseResult);
		if (parseResult){
			return outputMessage;
		}
			
		return null;
	}
	
	
	/**
	 * Once set, the flag is never cleared by code here.
	 */
	protected void setAsFinalMessage(){
		isFinalMessage = true;
	}
	
	public boolean isFinalMessage(){
		return isFinalMessage;
	}
	
	public void  setCtag(String CTag){
		this.CTag = CTag;
	}

	public String getCtag() {
		return CTag;
	}
	
	/**
	 * Performs actions needed to complete an output message response. These actions include:
	 * setting the response message to the original CTag, setting the message as a final message, 
	 * and logging completed message.
	 * @param originalCTag
	 * @param tl1Interaction
	 * @throws TL1Exception
	 */
	protected void completeMessage(String originalCTag, TL1Interaction tl1Interaction) throws TL1Exception{
		//set response to original CTag
		setCtag(originalCTag);
		
		//log and set this last message as final message
		if (PALLogger.logger.isDebugEnabled()){
			PALLogger.logger.debug(tl1Interaction.getTL1InteractionContext().getTL1Communicator().getCliSession().getSessionDescription() + 
					" TL1 expect: completed with output message: " + this.toString());
		}
		setAsFinalMessage();
	}
	
	private boolean isFinalMessage = false;   //if this is the final message for an input command
	private String CTag;	                  //CTag of the TL1 input command for which this is the response 
	
}
