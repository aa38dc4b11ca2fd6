/*
 * Recognizes TL1 messages in text output and decides whether each one finishes the current
 * command. attemptMatch first tries a headed-output pre-parse, fully parsing that text as an
 * autonomous message and then as an output response. If the headed pre-parse fails, it tries an
 * acknowledgement pre-parse instead. The setters choose which message kinds complete, and an
 * optional correlation tag narrows completion for responses and acknowledgements. Text that
 * pre-parses but fails full parsing is skipped, and the search goes on after it.
 */
package com.cisco.nm.pal.cli.transport.expect.tl1;

import com.cisco.nm.pal.cli.session.CliSessionDescription;
import com.cisco.nm.pal.cli.session.tl1.message.TL1AcknowledgementMessage;
import com.cisco.nm.pal.cli.session.tl1.message.TL1AutonomousMessage;
import com.cisco.nm.pal.cli.session.tl1.message.TL1HeadedOutputMessage;
import com.cisco.nm.pal.cli.session.tl1.message.TL1Message;
import com.cisco.nm.pal.cli.session.tl1.message.TL1OutputResponseMessage;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicator;
import com.cisco.nm.pal.cli.transport.expect.Expect;
import com.cisco.nm.pal.cli.transport.expect.StringExpect;

import org.apache.log4j.Logger;

public class TL1Expect extends Expect implements StringExpect {
	/**
	 * Shares the transport communicator's logger, so both are enabled by the same log
	 * configuration.
	 */
	public final static Logger logger = CliTransportCommunicator.logger;
	
	/**
	 * All three message kinds complete by default; a null completingCTag accepts any tag.
	 */
	private boolean completeOnAutonomous = true;
	private boolean completeOnAcknowledgement = true;
	private boolean completeOnOutputResponse = true;
	private String completingCTag = null;

	public TL1Expect(int value) {
		super(value);
	}
	
	public TL1ExpectResult attemptMatch(CliSessionDescription cliSesssion, String input, String smallInput, int smallPosition) {		
		// consumed counts the characters of skipped messages before nextInput; the result adds it
		// to the matched length so the whole span from the start of input is reported.
		int consumed = 0;
		String nextInput = input;
		
		// Loops until a message parses fully or neither pre-parse accepts the remaining text; each
		// skipped pre-parse must match non-empty text, or nextInput would not advance and the loop
		// would repeat.
		while (true) {
			boolean matchSuccess = false;
			TL1Message.TL1PreParseResult preParseResult;			
			
			preParseResult = TL1HeadedOutputMessage.preParse(nextInput);
			if (preParseResult != null) {
				matchSuccess = true;
				
				TL1AutonomousMessage tl1AutonomousMessage = new TL1AutonomousMessage();
				boolean parseResult = tl1AutonomousMessage.parse(preParseResult);
				
				if (parseResult) {
					if (logger.isDebugEnabled()) {
						String matched = preParseResult.getMatched();
						// The logged terminator is the last character of the pre-parsed text, and
						// its position is counted within that text.
						logger.debug(cliSesssion.getSessionDescription() + " DEVICE OUTPUT \"" + input + "\"" + 
								" MATCHED TL1 AUTONOMOUS TERMINATOR \"" + matched.substring(matched.length()-1) + "\""+ " AT LOCATION " + (matched.length()-1));
					}
					return new TL1ExpectResult(preParseResult.getMatched(), consumed, completeOnAutonomous, this, preParseResult, tl1AutonomousMessage);
				}
				
				TL1OutputResponseMessage tl1OutputResponseMessage = new TL1OutputResponseMessage();
				parseResult = tl1OutputResponseMessage.parse(preParseResult);
				
				if (parseResult) {
					if (logger.isDebugEnabled()) {
						String matched = preParseResult.getMatched();
						logger.debug(cliSesssion.getSessionDescription() + " DEVICE OUTPUT \"" + input + "\"" + 
								" MATCHED TL1 RESPONSE TERMINATOR \"" + matched.substring(matched.length()-1) + "\""+ " AT LOCATION " + (matched.length()-1));
					}
					// Example: with completingCTag "7", a response tagged "8" is still returned,
					// but as not completing.
					boolean completing = completeOnOutputResponse;
					if (completingCTag != null)
						completing = completing && completingCTag.equals(tl1OutputResponseMessage.getCtag());
					return new TL1ExpectResult(preParseResult.getMatched(), consumed, completing, this, preParseResult, tl1OutputResponseMessage);
				}			
			
			} else {
				preParseResult = TL1AcknowledgementMessage.preParse(nextInput);
				if (preParseResult != null) {
					matchSuccess = true;
					
					TL1AcknowledgementMessage tl1AcknowledgementMessage = new TL1AcknowledgementMessage();
					boolean parseResult = tl1AcknowledgementMessage.parse(preParseResult);
					
					if (parseResult) {
						if (logger.isDebugEnabled()) {
							String matched = preParseResult.getMatched();
							logger.debug(cliSesssion.getSessionDescription() + " DEVICE OUTPUT \"" + input + "\"" + 
									" MATCHED TL1 ACKNOWLEDGEMENT TERMINATOR \"" + matched.substring(matched.length()-1) + "\""+ " AT LOCATION " + (matched.length()-1));
						}
						boolean completing = completeOnAcknowledgement;
						if (completingCTag != null)
							completing = completing && completingCTag.equals(tl1AcknowledgementMessage.getCtag());
						// An acknowledgement with tag "0" and code NA always completes, overriding
						// both the setter and the tag filter.
						if (tl1AcknowledgementMessage.getCtag().equals("0") && tl1AcknowledgementMessage.getAcknowledgementCode() == TL1AcknowledgementMessage.AcknowledgementCode.NA)
							completing = true;
						return new TL1ExpectResult(preParseResult.getMatched(), consumed, completing, this, preParseResult, tl1AcknowledgementMessage);
					}			
				}
			} 		

			// Skips the pre-parsed text that failed full parsing; the substring is taken from the
			// original input, so consumed stays an offset into input.
			if (preParseResult != null) {
				consumed += preParseResult.getMatched().length();
				
				nextInput = input.substring(consumed);
			}
				
			// Neither pre-parse accepted the remaining text, so the method gives up and returns
			// null.
			if (!matchSuccess)
				break;
		}
		
		return null;
	}

	public void setCompleteOnAutonomous(boolean completeOnAutonomous) {
		this.completeOnAutonomous = completeOnAutonomous;
	}

	public void setCompleteOnAcknowledgement(boolean completeOnAcknowledgement) {
		this.completeOnAcknowledgement = completeOnAcknowledgement;
	}

	public void setCompleteOnOutputResponse(boolean completeOnOutputResponse) {
		this.completeOnOutputResponse = completeOnOutputResponse;
	}

	@Override
	public String logString() {
		return "Expect TL1 message";
	}

	/**
	 * Checked only for output responses and acknowledgements; autonomous messages ignore it.
	 */
	public void setCompletingCTag(String completingCTag) {
		this.completingCTag = completingCTag;
	
	}
}
