package com.cisco.nm.pal.cli.session.tl1.message;

/**
 * Base for parsed TL1 messages; subclasses fill their fields from a pre-parse result and may
 * record where the match lay in the scanned text.
 */
public abstract class TL1Message 
{
	 //TODO: check if we still need StartMatch and EndMatch
	private int startMatch;
	private int endMatch;

	/**
	 * holds a raw TL1 message and its cleaned up form (i.e., spaces and tabs removed, string values fully matched)
	 * for easier parsing for a given state
	 */
	public static class TL1PreParseResult{
		
		private String matched;
		private String formatted;
		
		public TL1PreParseResult(String matched, String formatted) {
			this.matched = matched;
			this.formatted = formatted;
		}
		
		//returns exact input that first triggered a pre-parsed result
		//may include extra characters (i.e., spaces and tabs)
		public String getMatched(){
			return matched;
		}
		
		//returns the formatted pre-parse input result
		public String getFormatted(){
			return formatted;
		}
	}
	
	/**
	 * Returns false, leaving fields unset, when the formatted text does not fit this message type;
	 * callers use this to try the next type.
	 */
	public abstract boolean parse(TL1PreParseResult preParseResult);

	public int getStartMatch() {
		return startMatch;
	}

	public void setStartMatch(int startMatch) {
		this.startMatch = startMatch;
	}

	public int getEndMatch() {
		return endMatch;
	}
	
	public void setEndMatch(int endMatch) {
		this.endMatch = endMatch;
	}
	
}
