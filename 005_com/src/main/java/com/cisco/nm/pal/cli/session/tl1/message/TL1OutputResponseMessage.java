package com.cisco.nm.pal.cli.session.tl1.message;

import com.cisco.nm.pal.cli.runner.command.CliRunnerTL1Command;
import com.cisco.nm.pal.cli.session.tl1.interactions.TL1Exception;
import com.cisco.nm.pal.cli.session.tl1.interactions.TL1Interaction;
import com.cisco.nm.pal.run.PALLogger;

import java.util.EnumSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

/**
 * This class represents a TL1 response message.
 *
 */

public class TL1OutputResponseMessage extends TL1HeadedOutputMessage{
	
	public String getTextBlock() {
		return textBlock;
	}


	public CompletionCode getCompletionCode() {
		return completionCode;
	}


	public synchronized void setTextBlock(String textBlock) {
		this.textBlock = textBlock;
	}


	public void setCompletionCode(CompletionCode completionCode) {
		this.completionCode = completionCode;
	}


	/** 
	 * Uses the following format: 
	 * header M  Ctag completionCodeName textBlock terminator
	 */
	@Override
	public String toString(){
		StringBuffer buf = new StringBuffer();
		appendHeaderString(buf);
		buf.append("\r\nM  ");
		buf.append(getCtag());
		buf.append(" ");
		buf.append(getCompletionCode().name());
		buf.append(getTextBlock());
		appendTerminatorString(buf);
		return buf.toString();
	}
	
	
	/**
	 * Handle logic associated with a TL1 response message to an input command. Will compare the completion code of
	 * the TL1 response message with the given expect and either complete the tl1Interaction or keep looking for the 
	 * response output message. 
	 * @param tl1Interaction - the interaction for this last message
	 * @return a boolean indicating if this response message is meant for the current executing command, false otherwise.
	 * @throws TL1Exception if the response matches a defined response error or has a completion code the expect does not allow
	 */
	public boolean handleResponseMsg(TL1Interaction tl1Interaction) throws TL1Exception {
		//check if the CTag in the message match the original CTag, which indicates the message response is meant for this command
		//the original CTag is the value needed for subsequent output commands in the current expect chain 
		if(getCtag().equals(tl1Interaction.getInteractionStartCTag())){
			// A message with any other ctag returns false below without changing state, so
			// responses to other commands pass through.
			CompletionCode completionCode = getCompletionCode();
			TerminatorType terminatorType = getTerminatorType();
			
			//we received a response to the input command
			CliRunnerTL1Command.ExpectResponse expectResponse =  getExpectResponse(tl1Interaction.getCurrentExpectBehavior());
			
			//if the current expect is a response expect, check the message for response errors first
			if(expectResponse != null){
				// Response errors are checked before the completion code, so a matching error
				// regex throws even for COMPLD.
				checkForResponseErrors(tl1Interaction.getCurrentExpectBehavior(), tl1Interaction.getOriginalCTag());
			}
				
			//evaluate the case of the completion code to determine how to proceed
			switch(completionCode){
				// RTRV only accumulates the text block and never completes, so the interaction
				// keeps waiting for later responses.
				case RTRV:
					if(expectResponse != null){
						//append text block to the last final message if it exists
						storeTextBlock(tl1Interaction);
					}
					break;
				case DELAY:
					if(expectResponse != null){
						//append text block to the last final message if it exists
						storeTextBlock(tl1Interaction);
						//set this last message as final message
						completeMessage(tl1Interaction.getOriginalCTag(), tl1Interaction);
						completingResponseMessage(tl1Interaction);
					}		
					break;
				case PRTL:
					if(expectResponse != null){
						if(expectResponse.getAllowPartial()){
							//append text block to the last final message if it exists
							storeTextBlock(tl1Interaction);
							//if the terminator type is a continuation, the message is not completed so that
							// we keep looking for response messages
							if(terminatorType == TerminatorType.TERMINATION){
								// We have the final response message, so complete it
								completeMessage(tl1Interaction.getOriginalCTag(), tl1Interaction);
								completingResponseMessage(tl1Interaction);
							}
						}
						else {
							// the expect did not allow partial responses, throw TL1Exception
							errorResponseMessage(tl1Interaction.getOriginalCTag(), tl1Interaction);
						}
					}				
					break;
				case COMPLD:
					if(expectResponse != null){
						//append text block to the last final message if it exists
						storeTextBlock(tl1Interaction);
							
						//if the terminator type is a continuation, the message is not completed so that
						// we keep looking for response messages
						if(terminatorType == TerminatorType.TERMINATION){
							// We have the final response message, so complete it
							completeMessage(tl1Interaction.getOriginalCTag(), tl1Interaction);
							completingResponseMessage(tl1Interaction);
						}
					}				
					break;
				case DENY:
					if(expectResponse != null){
						if(expectResponse.getAllowDeny()){
							// the expect allows this deny to be considered as a response:
							// append text block to the last final message if it exists
							storeTextBlock(tl1Interaction);
							//set this last message as final message
							completeMessage(tl1Interaction.getOriginalCTag(), tl1Interaction);
							completingResponseMessage(tl1Interaction);
						}
						else{
							// the expect did not allow allow deny responses, throw TL1Exception
							errorResponseMessage(tl1Interaction.getOriginalCTag(), tl1Interaction);
						}		
					}
					break;
				// Every CompletionCode is handled above, so this is reached only if a constant is
				// added without a case.
				default:
					//shouldn't get here
					setCtag(tl1Interaction.getOriginalCTag());
					throw new TL1Exception("TL1 command received response with unknown completion code: " + completionCode.name(), this, "tl1.response.unknownCompletionCode");
			}
			
			//a response message was matched
			return true;
		}
		
		//was not a response message
		return false;
	}

	@Override
	public boolean parse(TL1PreParseResult preParseResult) {
		// DOTALL lets the text-block group span line breaks in multi-line responses.
		Pattern pattern = Pattern.compile(OUTPUT_RESPONSE_MSG_REGEX, Pattern.DOTALL);
		Matcher matcher = pattern.matcher(preParseResult.getFormatted());
		boolean findResult = matcher.find();
		if (!findResult){
			return false;
		}
		
		//TODO be careful with raw indexes into this...
		//set the header fields
		setFieldsFromHeader(matcher);
		
		// Groups 1 to 7 are the TID and the six date/time fields of the header, so ctag is group
		// 8, completion code 9, text block 10, terminator 11; adding a group to the header shifts
		// all of these.
		setCtag(matcher.group(8));
		// Always a valid constant, because RESPONSE_ID builds the alternation from the same enum
		// names.
		setCompletionCode(CompletionCode.valueOf(matcher.group(9)));
		
		setTextBlock(matcher.group(10));	
		setTextBlockStartMatch(matcher.start(10));
		setTextBlockEndMatch(matcher.end(10));
		
		setTerminatorFromString(matcher.group(11));	
		
		setStartMatch(matcher.start());
		setEndMatch(matcher.end());
		
		return true;		
	}
	
	/**
	 * Performs actions needed to complete an output message response. These actions include:
	 * setting the appended text block of the final payload, and calling the base complete message method.
	 * @throws TL1Exception
	 */
	protected void completeMessage(TL1Interaction tl1Interaction) throws TL1Exception{
		//set this last message as final message
		synchronized (tl1Interaction.getFinalOutputPayload()) {
			setTextBlock(tl1Interaction.getFinalOutputPayload().toString());
		}
		
		//Set as final message and log appropriate message
		super.completeMessage(tl1Interaction.getOriginalCTag(), tl1Interaction);
	}
	

	
	/**
	 * Performs actions needed to process an output message response for particular responses. These actions include:
	 * setting the response to the originalCTag, logging an error response and throwing a TL1Exception
	 * @param originalCTag - the original ctag of the command within the current THEN block
	 * @param tl1Interaction - the interaction associated with this error
	 * 
	 */
	private void errorResponseMessage(String originalCTag, TL1Interaction tl1Interaction) throws TL1Exception{
		String compCodeStr = getCompletionCode().name();
		
		if(PALLogger.logger.isDebugEnabled()){
			PALLogger.logger.debug(tl1Interaction.getTL1InteractionContext().getTL1Communicator().getCliSession().getSessionDescription() + 
					" TL1 expect failed after receiving output message with completion code: " + compCodeStr);		
		}
		
		//set response to original CTag
		setCtag(originalCTag);
		throw new TL1Exception("TL1 command received response with completion code: " + compCodeStr, this, "tl1.response." + compCodeStr);
	}
	
	
	/**
	 * Checks the current response message for response errors defined in the current expect. If a response error is 
	 * matched, it will throw a TL1Exception.
	 * @param currentExpectBehavior
	 * @param originalCTag
	 * @throws TL1Exception if the current response message matches a defined response error for the current expect
	 */
	private void checkForResponseErrors(CliRunnerTL1Command.ExpectBehavior currentExpectBehavior, String originalCTag) throws TL1Exception {
		List<CliRunnerTL1Command.ResponseError> responseErrors = getExpectResponse(currentExpectBehavior).getResponseErrors();
		String textBlock = getTextBlock();
		
     	for (CliRunnerTL1Command.ResponseError responseError : responseErrors) {
			String errorRegex = responseError.getErrorRegex();
			String errorName = responseError.getErrorName();
			// A blank error name falls back to a generic key so the exception always carries a
			// name.
			if (errorName == null || errorName.trim().length() == 0) {
				errorName = "tl1.response.errorResponse";
			}
			
			// Errors with a blank regex are skipped; find() means the regex may match anywhere in
			// the text block, and the first matching error in list order is thrown.
			if (errorRegex != null && errorRegex.trim().length() > 0
					&& Pattern.compile(errorRegex, Pattern.DOTALL).matcher(textBlock).find()) {
				//TL1 error response: raise exception
				setCtag(originalCTag);
				TL1Exception buildTL1Exception = new TL1Exception("TL1 response message matched a response error.", this, errorName, responseError.getTeardown());
				throw buildTL1Exception;
			}
		}
	}
	
	
	/**
	 * Returns the current expect behavior as an expect response type if it is a response expect. 
	 * Return null if it is not a response type.
	 * @param currentExpectBehavior
	 * @return the expect response, or null
	 */
	private CliRunnerTL1Command.ExpectResponse getExpectResponse(CliRunnerTL1Command.ExpectBehavior currentExpectBehavior){
		if(currentExpectBehavior instanceof CliRunnerTL1Command.ExpectResponse){
			return (CliRunnerTL1Command.ExpectResponse) currentExpectBehavior;
		}
		
		return null;
	}


	/**
	 * Performs actions needed to complete an response message. These actions include logging response
	 * complete message.
	 * @param tl1Interaction
	 */
	private void completingResponseMessage(TL1Interaction tl1Interaction) {		
		if(PALLogger.logger.isDebugEnabled()){
			PALLogger.logger.debug(tl1Interaction.getTL1InteractionContext().getTL1Communicator().getCliSession().getSessionDescription() + 
					" TL1 expect completed after receiving output response message with completion code: " + getCompletionCode().name());		
		}
	}
	
	/**
	 * Will append the text block of the given message to the respective payload. 
	 * Will log the text block of the given message.
	 * @param tl1Interaction
	 */
	private void storeTextBlock(TL1Interaction tl1Interaction) {
		if(PALLogger.logger.isDebugEnabled()){
			if(getTextBlock().trim().length() > 0){
				PALLogger.logger.debug(tl1Interaction.getTL1InteractionContext().getTL1Communicator().getCliSession().getSessionDescription() + 
						" TL1 expect: appending text block: " + getTextBlock());	
			}
		}
		// Append and read-back under one lock, so the text block is exactly the payload including
		// this append; after it, getTextBlock returns the whole accumulated payload, not just this
		// message's part.
		synchronized (tl1Interaction.getFinalOutputPayload()) {
			tl1Interaction.appendFinalOutputPayload(getTextBlock());
			setTextBlock(tl1Interaction.getFinalOutputPayload().toString());
		}		
	}


	public enum CompletionCode {		// Completion codes
		COMPLD,
		DENY,
		PRTL,
		DELAY,
		RTRV
	}

	
	private String textBlock;                // text blocks due to retrieve command
	private CompletionCode completionCode;             // completion code
		
	/**
	 * The alternation is built from the enum, e.g. "COMPLD|DENY|PRTL|DELAY|RTRV", so a new
	 * completion code is matched automatically; two spaces follow "M".
	 */
	private static final String RESPONSE_ID = //Should match: M  ctag completionCode
		"\\r?\\nM  ((?:[a-zA-Z][a-zA-Z0-9]*)|(?:(?:D')?[0-9]*\\.?[0-9]+)) (" + StringUtils.join(EnumSet.allOf(CompletionCode.class), "|") + ")";

	/**
	 * The text block is lazy and the message must end with a newline then ';' or '>' at the end of
	 * the input, so the terminator captured is the last one.
	 */
	private static final String OUTPUT_RESPONSE_MSG_REGEX =
		"(?:\\r)?\\n(?:\\r)?\\n   " +                         		//header start
	    "((?:[^\\s\\?;:]{1,20})|(?:\"(?:\\\\\"|\\\\\\\\|[^\"\\\\])*\")) " + //TID
		"(\\d{2,4})-" +  									//(year (YYYY))
	    "(\\d{2})-" +  										//(month (MM))
	    "(\\d{2}) " + 										//(day (DD))
	    "(\\d{2}):" +                           			//(hour (HH))
	    "(\\d{2}):" +                           			//(minute (MM)) 
	    "(\\d{2})" +                            			//(seconds (SS))
		RESPONSE_ID +
	    "(.*?)" +                               			//text block
	    "(\\r?\\n[;>])$"                          			//(;|>)<termination>
	;

}
