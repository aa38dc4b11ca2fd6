package com.cisco.nm.pal.cli.session.tl1.message;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class represents a TL1 input message.
 * Note: Currently does not have support for TL1 inputs commands that have "/" in the name
 * example: RTRV-COPY-FACILITY/OTNFRAMING
 */
public class TL1InputMessage extends TL1Message {
	
	private boolean contextSwitching;
	public static final String COMMAND_CODE          = "";
	public static final String TID                   = "";
	/**
	 * Matches an AID field: runs of characters other than quote, semicolon and colon, each
	 * optionally followed by a quoted string whose escaped quotes and backslashes do not end it,
	 * so a quoted AID may contain ':' or ';'.
	 */
	public static final String AID_EXPECT            = "(?:[^\";:]*(?:\"(?:\\\\\"|\\\\\\\\|[^\"\\\\])*\")?)*";  // chars other than " ; : optionally followed by a quoted string

	/**
	 * Anchored with '$', so the ';' must be the last character of the formatted text; preParse
	 * guarantees this by cutting at the first unquoted semicolon. Groups: 1 verb with modifiers, 2
	 * TID, 3 AID, 4 ctag, 5 general block, 6 payload block.
	 */
	public static final String INPUT_EXPECT = 
			"((?:[a-zA-Z][a-zA-Z0-9]*)(?:[\\-#][a-zA-Z0-9]+){0,2}):"	+ // verb[-modifier1[-modifier2]]:
			"((?:(?:[^\\s\\?;:]{1,20})|(?:\"(?:\\\\\"|\\\\\\\\|[^\"\\\\])*\"))?):"           + // TID:
			"((?:(?:[^\";:]|\"(?:\\\\\"|\\\\\\\\|[^\"\\\\])*\")*)?):" + // AID:
			"((?:[a-zA-Z][a-zA-Z0-9]*)|(?:(?:D')?[0-9]*\\.?[0-9]+))"           + // ctag
			"(?:(?::([0-9a-zA-Z\\-,=&]*))(?::(.*))?)?;"                      + // [:general-block[:payload-block]];
			"$";
	
	private String verb;
	private String modifier1;
	private String modifier2;
	private String tid;
	private String aid;
	private String ctag;
	private String generalBlock;
	private String payloadBlocks;
	
	
	@Override
	public boolean parse(TL1PreParseResult preParseResult) { 
		
		// Expected input forms:
		// XX-modifierA-modifierB:myid::20::;            // (standard case)
		// XX-modifierA#modifierB:myid::20::;            // (context switching case)
		Pattern pattern = Pattern.compile(INPUT_EXPECT, Pattern.DOTALL);
		// Matches against the formatted text, so whitespace outside quoted strings has already
		// been removed and "RTRV-EQPT: tid :: 5;" arrives as "RTRV-EQPT:tid::5;".
		Matcher matcher = pattern.matcher(preParseResult.getFormatted());
		boolean findResult = matcher.find();
		if (!findResult){
			return false;
		}
		
		
		//GroupCount
		//Group 1 = (verb[-modifier1[-modifier2]]:
		//Group 2 = TID
		//Group 3 = AID
		//Group 4 = ctag 
		//Group 5 = general-block 
		//Group 6 = payload-block
		
		String verbWithModifiersString = matcher.group(1);
		
		// Check if it is context switching
		if(verbWithModifiersString.contains("#")){
			// The flag is only ever set to true here, so reusing an instance for a second parse
			// keeps an earlier true value.
			setContextSwitching(true);
		}
		
		// split off the verb and its modifiers
		String[] verbWithModifiersBits = verbWithModifiersString.split("-|#");
		setVerb(verbWithModifiersBits[0].toUpperCase());
		
		if(verbWithModifiersBits.length > 1)
		{
			setModifier1(verbWithModifiersBits[1].toUpperCase());
		}

		if(verbWithModifiersBits.length > 2)
		{
			setModifier2(verbWithModifiersBits[2].toUpperCase());
		}
		
		// TID and AID may be empty strings but are never null after a successful match, because
		// their groups always take part.
		setTid(matcher.group(2));
		setAid(matcher.group(3));
		setCtag(matcher.group(4));
		
		// groupCount is fixed by the pattern at 6, so both checks always pass; groups 5 and 6 are
		// still null when the optional blocks are absent from the message.
		if (matcher.groupCount() > 4){
			setGeneralBlock(matcher.group(5));
			
			if (matcher.groupCount() > 5){
				setPayloadBlocks(matcher.group(6));
			}
		}
		
		return true;
	}
	
	@Override
	public String toString() {

		// Rebuilds the message in canonical form; whitespace removed by preParse is not restored,
		// and verb and modifiers come back in upper case.
		StringBuffer buf = new StringBuffer();
		buf.append(getVerb());

		String modifier1 = getModifier1(); 
		// modifier2 is written only when modifier1 is present, matching parse, where a second
		// modifier implies a first.
		if(modifier1 != null){
			buf.append("-").append(modifier1);
			String modifier2 = getModifier2();
			if(modifier2 != null){
				// When context switching, '#' is placed only before modifier2, the form shown in
				// the parse examples ("XX-modifierA#modifierB").
				if(isContextSwitching())
					buf.append("#");
				else
					buf.append("-");
				buf.append(modifier2);
			}
		}

		String tid = getTid();
		buf.append(":").append((tid!=null?tid:""));
		String accessIDs = getAid();
		buf.append(":").append((accessIDs!=null?accessIDs:""));
		buf.append(":").append(getCtag());

		String generalBlock = getGeneralBlock();
		String payloadBlocks = getPayloadBlocks();
		// A general block is written, possibly empty, whenever a payload block exists, so
		// "::payload" keeps the payload in the sixth position.
		if(generalBlock != null || payloadBlocks != null){
			buf.append(":").append((generalBlock!=null?generalBlock:""));

			if(payloadBlocks!=null){
				buf.append(":").append(payloadBlocks);
			}
		}

		buf.append(";");
		return buf.toString();
	}

	
	public String getVerb() {
		return verb;
	}


	public String getModifier1() {
		return modifier1;
	}


	public String getModifier2() {
		return modifier2;
	}


	public String getTid() {
		return tid;
	}


	public String getAid() {
		return aid;
	}


	public String getCtag() {
		return ctag;
	}


	public String getGeneralBlock() {
		return generalBlock;
	}


	public String getPayloadBlocks() {
		return payloadBlocks;
	}

	public boolean isContextSwitching() {
		return contextSwitching;
	}
	
	private void setVerb(String verb) {
		this.verb = verb;
	}


	private void setModifier1(String modifier1) {
		this.modifier1 = modifier1;
	}


	private void setModifier2(String modifier2) {
		this.modifier2 = modifier2;
	}


	private void setTid(String tid) {
		this.tid = tid;
	}


	private void setAid(String aid) {
		this.aid = aid;
	}


	public void setCtag(String ctag) {
		this.ctag = ctag;
	}


	public void setGeneralBlock(String generalBlock) {
		this.generalBlock = generalBlock;
	}


	public void setPayloadBlocks(String payloadBlocks) {
		this.payloadBlocks = payloadBlocks;
	}


	public void setContextSwitching(boolean contextSwitching) {
		this.contextSwitching = contextSwitching;
	}
	
	
	/**
	 * NORMAL drops whitespace and ends at ';'; TEXT_STR keeps every character until the closing
	 * quote.
	 */
	private enum PreParseState {		// States for DFA to check for valid TL1 input
		NORMAL,
		TEXT_STR

	}

	/**
	 * pre-parses a TL1 input message
	 * looks for the full TL1 input message, which is terminated by a semicolon not found
	 * in a TL1 string ("...;...")
	 * @param input
	 * @return the matched substring and its formatted form, or null if no terminating semicolon was found
	 */
	public static TL1PreParseResult preParse(String input) {
		StringBuffer buf = new StringBuffer();
		PreParseState state = PreParseState.NORMAL;
		
		// Returns at the first semicolon outside a quoted string; any text after it is left for
		// the caller, which can use the length of the matched substring to advance.
		for (int i=0; i < input.length(); i++) {
			if (state == PreParseState.NORMAL) {				
				char c = input.charAt(i);
				if (c == ';') {
					// done matching
					buf.append(c);
					return new TL1PreParseResult(input.substring(0,i+1), buf.toString());
				} else if (c == '\n' || c == '\r' || c == '\t' || c == ' ' || c == '\f' || c == 0x0B){
					// ignore whitespace outside of strings
				} else {
					buf.append(c);
				}

				// The opening quote was already appended in the branch above, so only the state
				// changes here.
				if (c == '"'){
					state = PreParseState.TEXT_STR;
				}
			} else if (state == PreParseState.TEXT_STR) {
				// in a string, look for others
				if (input.length()-i >= 2) {
					String next2chars = input.substring(i, i+2);
					if (next2chars.equals("\\\"") || next2chars.equals("\\\\")) {
						// we found a \" or \\, append and continue
						buf.append(next2chars);
						i++;
						continue;
					}
				}

				char c = input.charAt(i);
				buf.append(c); // in text, so save character (plus whitespace)

				if (c == '"') {
					state = PreParseState.NORMAL; // end of string
				}
			}
		}

		// Also reached when input ends inside an open quoted string, because a ';' there is never
		// treated as the terminator.
		return null;
	}
}
