package com.cisco.nm.nom.parser.rule.parse;

/**
 * Constructs a NomTokenMatch object to return the portion of the matched
 * string and the length the match is for.
 */
public class NomTokenMatch {
	private int matchedLength;
	private String matchedString;

	/**
	 * The length is kept separately so a caller can advance through the input by it.
	 */
	public NomTokenMatch(int matchedLength, String matchedString) {
		this.matchedLength = matchedLength;
		this.matchedString = matchedString;
	}

	public int getMatchedLength() {
		return matchedLength;
	}

	public String getMatchedString() {
		return matchedString;
	}

}
