package com.cisco.nm.xms.xdi.lib.diff;

/**
 * Holds the result of searching for a line: one of the three availability codes, the matching
 * positions and the length of each match.
 */
public class LineMatch{
	/**
	 * Exact match for the searched line found.
	 */
	public static final int EXACT_MATCH = 1;
	/**
	 * Many matches found for the searched line.
	 */
	public static final int MANY_MATCHES = 2;
	/**
	 * No match found for the searched line.
	 */
	public static final  int NO_MATCH = 3;
	public int[] getAvailableMatches() {
		return availableMatches;
	}
	
	public int[] getLenghtOfMatchingPatterns() {
		return lenghtOfMatchingPatterns;
	}
	
	public int getMatchAvailability() {
		return matchAvailability;
	}
	private int matchAvailability;
	/**
	 * matches must not be null, because its length sizes the pattern-length array.
	 */
	public LineMatch(int matchAvailabilityState,int[] matches){
		matchAvailability = matchAvailabilityState;
		availableMatches = matches;
		// Lengths are unknown here, so every entry is 0.
		lenghtOfMatchingPatterns = new int[matches.length];
	}
	public LineMatch(int matchAvailabilityState,int[] matches, int[] patternLength){
		matchAvailability = matchAvailabilityState;
		availableMatches = matches;
		// Both arrays are stored as given. Their lengths are not checked against each other.
		lenghtOfMatchingPatterns = patternLength;
	}
	private int[] availableMatches = null;
	private int[] lenghtOfMatchingPatterns = null;
}
