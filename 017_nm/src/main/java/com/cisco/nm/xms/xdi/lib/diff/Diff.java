package com.cisco.nm.xms.xdi.lib.diff;

import com.cisco.nm.xms.xdi.dapi.Logger;
import com.cisco.nm.xms.xdi.lib.LoggerRegister;
import com.cisco.nm.xms.xdi.lib.Polarity;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Line-based diff of two config arrays. Each LineDiff holds a polarity, the line of one and the
 * line of two, with an empty string for a missing side. POSITIVE means only in one, NEGATIVE only
 * in two, NEUTRAL equal lines, POSNEG a changed pair, and EXCLUDED or IGNORED a pattern hit.
 */
public class Diff
{

    static Logger _logger = LoggerRegister.getLogger();

    // algorithm types
    public static final int OiSD = 1;

    public static final int OSD121 = 2;

    public static final int OSDLCS = 3;

    /**
     * It is compared only with equals, so being a distinct instance has no effect.
     */
    private final static String EMPTY_STRING = new String();

    /**
     * Only a single space separates words, so tabs stay inside a word.
     */
    private final static String SPACE_CHAR = new String(" ");

    // -------------------- PUBLIC static methods ------------------------------

    /*
     * getDifference returns the LineDiff object array of differences between
     * 'inputOne' and 'inputTwo' arrays, computed with the algorithm given by
     * diffType (OiSD, OSD121 or OSDLCS). excludePatterns mark lines to be
     * reported as EXCLUDED, ignorePatterns mark lines to be reported as
     * IGNORED and usePatterns are words which stop a partial line match.
     * Returns null for an unknown diffType.
     */

    public static LineDiff[] getDifference(String[] inputOne, String[] inputTwo,
                                           String[] excludePatterns,
                                           String[] usePatterns,
                                           String[] ignorePatterns, int diffType)
    {
        // An unknown type yields null, the same as two null inputs, so callers cannot tell the two
        // cases apart.
        switch (diffType)
        {
            case OiSD:
                return getDifferenceOisd(inputOne, inputTwo, excludePatterns,
                                         usePatterns, ignorePatterns);

            case OSD121:
                return getDifferenceOsd121(inputOne, inputTwo,
                                           excludePatterns, usePatterns,
                                           ignorePatterns);

            case OSDLCS:
                return getDifferenceOsdLcs(inputOne, inputTwo,
                                           excludePatterns, usePatterns,
                                           ignorePatterns);

            default: // do nothing.
                break;
        }
        return null;
    }

    /*
     * isDifferent Based on the algorithm specified returns if the two
     * config string arrays are different or not. Lines starting with one of
     * the excludePatterns are not considered while checking for difference.
     * diffType: OiSD (order insensitive), OSD121 and OSDLCS (order
     * sensitive). Returns true if inputOne is different from inputTwo else
     * false.
     */
    public static boolean isDifferent(String[] inputOne, String[] inputTwo,
                                      String[] excludePatterns,
                                      String[] usePatterns, int diffType)
    {
        switch (diffType)
        {
            case OiSD:
                return isDifferentOisd(inputOne, inputTwo, excludePatterns,
                                       usePatterns);

            // For a yes/no answer the alignment strategy makes no difference, so OSDLCS shares the
            // element-by-element check.
            case OSD121:
            case OSDLCS:
                return isDifferentOsd121(inputOne, inputTwo, excludePatterns,
                                         usePatterns);

            default:
                break;
        }
        // An unknown type reports not different.
        return false;
    }

    /*
     * copyToVector copy a string array to vector.
     */
    private static Vector copyToVector(String[] arrayToCopy)
    {
        // A null array stays null, which the matchers read as "no use patterns". Null entries are
        // dropped.
        if (arrayToCopy == null) return null;
        int arrayLength = arrayToCopy.length;
        Vector resultVector = new Vector();
        for (int i = 0; i < arrayLength; i++)
            if (arrayToCopy[i] != null) // copy not nulls
                resultVector.addElement(arrayToCopy[i]);

        return resultVector;
    }

    /*
     * excludeLinesWithPatterns returns a string array after removing a given set
     * of line patterns. pats: string array with POsave patterns.
     */
    private static String[] excludeLinesWithPatterns(String[] str, 
    								String[] pats)
    {
        if (str == null) return str;
        int strLength = str.length;
        if (pats != null)
        {
            int patLength = pats.length;
            for (int i = 0; i < patLength; i++)
            {
                if (pats[i] == null) continue;
                if (pats[i].equals(EMPTY_STRING)) continue;
                strLength = str.length;

                for (int j = 0; j < strLength; j++)
                {
                    // found a line which contains a POsave pattern. exclude it.
                    if (str[j] != null && str[j].startsWith(pats[i]))
                    {
                        str[j] = null; // don't display the config line.

                    }
                }
            }
            return str;
        }
        else return str;
    }

    /*
     * getBestMatch lineOneStr a line of the first string array. lineTwoStrs
     * the second string array. return LineMatch object with
     * matchAvailability. if:1 --> exact match found. if:2 --> the best
     * partial match is reported. if:3 --> none of the lines matched. Lines
     * of lineTwoStrs already matched are skipped.
     */
    private static LineMatch getBestMatch(String lineOneStr,
    				String[] lineTwoStrs, String[] usePatterns,
                    boolean[] foundLineTwoInLineOneStrs)
    {
        // Callers pass lines from removeUnwanted, which are never null or empty, so this null
        // result does not reach them.
        if (lineOneStr == null || lineOneStr.equals(EMPTY_STRING)) return null;
        if (lineTwoStrs == null) return null;

        // quality measurement is a function of how many chars match
        int matchAvailable = 3;
        int lengthTwo = lineTwoStrs.length;
        int resultIndex = -1;
        // This is a single slot, because getBestMatch reports only the best line of two.
        int[] matches = { -1 };

        // A null usePatterns array leaves this null, which makes the scan keep going past
        // differing words.
        Vector useThesePatterns = new Vector();
        useThesePatterns = copyToVector(usePatterns);

        String lineOne = lineOneStr;
        for (int i = 0; i < lengthTwo; i++)
        {
            String lineTwo = lineTwoStrs[i];

            if (lineTwo == null || lineTwo.equals(EMPTY_STRING))
                continue;
            /*
             * Since we want to evolve a global optimum on a line-by-line best
             * match basis it is possible that a previous line-on-line match has
             * been already established using another line from lineTwoStrs
             * (since match is non-commutative). I.e. that LineTwo line is
             * already used in an earlier process. This being the case then we
             * skip that one as a possible best match.
             */
            if (foundLineTwoInLineOneStrs[i])
                continue;

			// found a line exactly similar!. No need to check further;
			if (lineTwo.equals(lineOne))
			{
				// An exact match returns at once, beating any partial score found on earlier lines
				// of two.
				matches[0] = i;
				matchAvailable = 1;
				return new LineMatch(matchAvailable, matches);
			}
                
			/*
			 * got to check. might be cheaper to break down strings
			 * (tokenise) and then check.
			 */
			int resultIndexOne = -1;
                
			StringTokenizer tokenizedStrTwo = new StringTokenizer(lineTwo,
											SPACE_CHAR);
			StringTokenizer tokenizedStrOne = new StringTokenizer(lineOne,
				                							SPACE_CHAR);
                
			String matchString = EMPTY_STRING;
			String wordOne = null;
			String wordTwo = null;
			while (tokenizedStrTwo.hasMoreTokens())
			{
				wordTwo = tokenizedStrTwo.nextToken();
				matchString += wordTwo;
				boolean hasToken = false;
				// Once one runs out of words, wordOne keeps its last word. Later words of two are
				// compared with it, and the use-pattern test on wordOne is skipped.
				if (tokenizedStrOne.hasMoreTokens())
				{
					hasToken = true;
					wordOne = tokenizedStrOne.nextToken();
				}
				// The first words must be equal. Otherwise resultIndexOne is still -1 and the line
				// gets no score at all.
				if (wordOne.equals(wordTwo))
				{
	
					// tokens match. keep incrementing till they do.
					resultIndexOne = matchString.length();
					matchString += SPACE_CHAR;
	
				}
				else
				{
					// no match found yet. no more a candidate to match.
					// no use
					// looking further.
					if (resultIndexOne == -1) break;
	
					// With no use patterns the scan goes on past a differing word, and a later
					// equal word raises the score again. With patterns given, the scan always
					// stops at the first differing word.
					if (useThesePatterns == null)// no more checks
	
						continue; // but add this word. so keep going.
	
					// check if wordTwo contains a POsave Patterns in
	
					// Pats. If so stop greedy increamentation.
					if (useThesePatterns.contains(wordTwo))
					{
						// A use pattern at the first differing word throws away the whole partial
						// score. Lines that differ in such a word are then not paired at all.
						// Words are compared whole, by equals.
						resultIndexOne = -1;
						break;
					}
	
					// same check for wordOne.
					if (hasToken && useThesePatterns.contains(wordOne))
	
					{
						/*
						 * this intelligence helps reducing very greedy
						 * matches e.g. 10.10.10.10 255.255.255.255
						 * permit ip host 10.10.10.0 0.0.0.255 and
						 * 10.10.10.21 255.255.255.255 permit ip host
						 * 10.10.10.0 0.0.0.255 Very similar lines but
						 * actually the match is just until the first IP
						 * address before subnet mask. So a valid
						 * heuristic is to stop matching when logical
						 * patterns start. But dont remove the
						 * intelligence where no patterns provided, then
						 * we have to use best-fit from a line-to-line
						 * basis.
						 */
						resultIndexOne = -1;
						break;
					}
					// partial match ends at the first differing word.
					break;
				}
			}
                
			// The comparison is strictly greater, so on equal scores the earliest line of two is
			// kept.
			if (resultIndexOne > resultIndex) // Lucky if foud a match
			{
				resultIndex = resultIndexOne;
				matches[0] = i;
			}
        }
        // matches[0] stays -1 when nothing scored, and the caller stores that -1 as "no line of
        // two".
        if (matches[0] > -1) matchAvailable = 2;
        return new LineMatch(matchAvailable, matches);
    }

    /*
     * getDifferenceOisd Get difference assuming order insensitive sequences.
     */
    private static LineDiff[] getDifferenceOisd(String[] stringOne,
    					String[] stringTwo, String[] excludePatterns,
                          	String[] usePatterns, String[] ignorePatterns)
    {
        int lengthOne = 0;
        int lengthTwo = 0;
        Vector diffResult = new Vector();

        // With one side null, every line of the other is reported alone: NEGATIVE when only in
        // two, POSITIVE when only in one. IGNORED takes precedence over EXCLUDED. Both sides null
        // gives null.
        if (stringOne == null)
        {
            // both can't be null.
            if (stringTwo == null) return null;

            // Removed NON essential lines.
            stringTwo = removeUnwanted(stringTwo);
            lengthTwo = stringTwo.length;
            for (int i = 0; i < lengthTwo; i++)
            {
                String lineTwo = stringTwo[i];
                if (isLineWithPattern(lineTwo, ignorePatterns))
                {
                    diffResult.addElement(new LineDiff(
                                                       Polarity.IGNORED,
                                                       EMPTY_STRING, lineTwo));
                }
                else if (isLineWithPattern(lineTwo, excludePatterns))
                {
                    diffResult.addElement(new LineDiff(
                                                       Polarity.EXCLUDED,
                                                       EMPTY_STRING, lineTwo));
                }
                else
                {
                    diffResult.addElement(new LineDiff(
                                                       Polarity.NEGATIVE,
                                                       EMPTY_STRING, lineTwo));

                }
            }
            LineDiff[] lineDifferences = new LineDiff[diffResult.size()];
            // dump diffs into array and return.
            diffResult.copyInto(lineDifferences);
            return lineDifferences;
        }
        else if (stringTwo == null)
        {
            // Removed NON essential lines.
            stringOne = removeUnwanted(stringOne);
            lengthOne = stringOne.length;
            for (int i = 0; i < lengthOne; i++)
            {
                String lineOne = stringOne[i];
                if (isLineWithPattern(lineOne, ignorePatterns))
                {
                    diffResult.addElement(new LineDiff(
                                                       Polarity.IGNORED,
                                                       lineOne, EMPTY_STRING));

                }
                else if (isLineWithPattern(lineOne, excludePatterns))
                {
                    diffResult.addElement(new LineDiff(
                                                       Polarity.EXCLUDED,
                                                       lineOne, EMPTY_STRING));

                }
                else
                {
                    diffResult.addElement(new LineDiff(
                                                       Polarity.POSITIVE,
                                                       lineOne, EMPTY_STRING));

                }
            }
            LineDiff[] lineDifferences = new LineDiff[diffResult.size()];
            // dump diffs into array and return.
            diffResult.copyInto(lineDifferences);
            return lineDifferences;
        }

        // Removed NON essential lines.
        stringOne = removeUnwanted(stringOne);
        // removeUnwanted builds new arrays, so nulling entries below never touches the caller's
        // arrays. It also trims lines and drops blank and "!" lines.
        stringTwo = removeUnwanted(stringTwo);

        // ---------------- Positive and Negative Diffs---------------
        lengthOne = stringOne.length;

        // do intersection first.
        for (int i = 0; i < lengthOne; i++)
        {
            String lineOne = stringOne[i];

            // check if to be excluded
            if (isLineWithPattern(lineOne, excludePatterns))
            {// might still be
				// matched
                // in stringTwo,
                // check before marking
                // as added

                lengthTwo = stringTwo.length;
                boolean foundExclude = false;

                int j = 0;
                // An excluded line of one pairs only with an exactly equal line of two, never
                // through a partial match. The first free copy is consumed.
                for (j = 0; j < lengthTwo; j++)
                {
                    String lineTwo = stringTwo[j];

                    if (lineTwo == null) continue;
                    if (lineTwo.equals(lineOne))
                    { // got it. Now add it.
					// exclude it but report it.
					// check for IGNORE
                        if (isLineWithPattern(lineOne, ignorePatterns))
                            diffResult
                            	.addElement(new LineDiff(
                                                   	Polarity.IGNORED,
                                                   	lineOne,
                                                   	lineTwo));
                        else diffResult.addElement(new LineDiff(
                                                   Polarity.EXCLUDED,
                                                   lineOne,
                                                   lineTwo));
                        stringTwo[j] = null;
                        foundExclude = true;
                        break;

                    }
                }
                // With no equal copy the line is still reported as EXCLUDED or IGNORED, never as
                // POSITIVE.
                if (!foundExclude)
                { // delete it.

                    if (isLineWithPattern(lineOne, ignorePatterns))
                        diffResult.addElement(new LineDiff(
                                                   Polarity.IGNORED,
                                                   lineOne, EMPTY_STRING));
                    else diffResult.addElement(
                    		new LineDiff(Polarity.EXCLUDED,
			                    lineOne, EMPTY_STRING));
                }

            }
            else
            {
                // Lines of two consumed earlier are null and skipped by getGoodMatches. Each line
                // of two therefore pairs with at most one line of one.
                LineMatch matches = getGoodMatches(lineOne, stringTwo,
                                                    usePatterns);

                if (matches.getMatchAvailability() == 1)
                { // simple exact match

                    if (isLineWithPattern(lineOne, ignorePatterns))
                        diffResult.addElement(
                        				new LineDiff(
                                					Polarity.IGNORED,
                                					lineOne,
                                                   	lineOne));
                    else diffResult.addElement(
							new LineDiff(Polarity.NEUTRAL,
           					             lineOne, lineOne));

                    // Nulling the consumed line keeps it out of later matches and out of the
                    // leftover loop at the end.
                    stringTwo[matches.getAvailableMatches()[0]] = null;
                }
                else
                {
                    if (matches.getMatchAvailability() == 2)
                    { // very tricky cases. Need to be sure its TRUE.
                        int[] matchArray = matches.getAvailableMatches();
                        int[] matchedPatArray = matches
                                .getLenghtOfMatchingPatterns();
                        int matchArrayLength = matchArray.length;

                        boolean gotIt = true;

                        for (int j = 0; j < matchArrayLength; j++)
                        {

                            gotIt = true;

                            // very imp check. for special case.
                            // first check comes down to an exact match
                            // which might occur more than once.
                            // take that matching line two and see the
                            // best matches for the guy in stringOne. If
                            // it maps to lineOne.
                            // then all said and done we mark is as
                            // containing a bona-fide match.
                            String tempStr = stringTwo[matchArray[j]];
                            // The candidate is matched back against all of one, including lineOne
                            // itself and lines already handled.
                            LineMatch matchesInFirst = getGoodMatches(tempStr,
                                    stringOne, usePatterns);
                            // The candidate equals some other line of one exactly, so it is left
                            // for that line.
                            if (matchesInFirst.getMatchAvailability() == 1)
                            { // only one to match.
								// for sure match found.
                                gotIt = false;
                            }
                            else
                                // multi matches
                                if (matchesInFirst.getMatchAvailability() == 2)
                                {
                                    int[] matchLength = matchesInFirst
                                            .getLenghtOfMatchingPatterns();
                                    int matchLen = matchLength.length;
                                    for (int x = 0; x < matchLen; x++)
                                    {
                                        // The list from getGoodMatches is longest first, so only
                                        // its first entry decides. If that reverse match is no
                                        // longer than this line's own partial match, gotIt stays
                                        // true. If it is longer, line two fits some other line of
                                        // one better, gotIt turns false and the next, shorter
                                        // candidate is tried.
                                        if (matchLength[x] <= matchedPatArray[j])
                                            break;
                                        // means the best match for Two
										// not
										// Lineone, so continue.
                                        gotIt = false;
                                    }
                                    if (!gotIt) continue;
                                }

                            // The pair is IGNORED if either side matches an ignore pattern,
                            // otherwise it is POSNEG.
                            if (gotIt)
                            { // a bonafide match has been found

							// match found.
							// check for CHANGED. The
							// below is not an exact
							// match so worry.
                                if (isLineWithPattern(lineOne, ignorePatterns)
                                || isLineWithPattern(tempStr, ignorePatterns))
                                { 
                                    diffResult.addElement(
                                    			new LineDiff(
                                    			   Polarity.IGNORED,
                                    			   lineOne, tempStr));
                                }
                                else
                                { 
                                    diffResult.addElement(
                                    			new LineDiff(
		                                             Polarity.POSNEG,
                                                   	 lineOne, tempStr));
                                }
                                stringTwo[matchArray[j]] = null;
                                break;
                            }
                        } // end of for j loop

                        // Every candidate was rejected, so lineOne is reported as present only in
                        // one.
                        if (gotIt == false)
                        { // did
							// NOt
							// find
							// exact
							// at
							// all
							// where
							// else.

                            if (isLineWithPattern(lineOne, ignorePatterns))
                                diffResult.addElement(new LineDiff(
                                                           Polarity.IGNORED,
                                                           lineOne, EMPTY_STRING));
                            else diffResult.addElement(new LineDiff(
                                                          	Polarity.POSITIVE,
                                                           	lineOne, EMPTY_STRING));
                        }
                    } // exact match many
                    else
                        if (matches.getMatchAvailability() == 3)
                        { // --> All is new.
                            if (isLineWithPattern(lineOne, ignorePatterns))
                                diffResult.addElement(new LineDiff(
                                                           Polarity.IGNORED,
                                                           lineOne, EMPTY_STRING));
                            else diffResult.addElement(new LineDiff(
                                                          	Polarity.POSITIVE,
                                                           	lineOne, EMPTY_STRING));

                        }
                }
            }
        }

        // only the diffs remain now.
        lengthTwo = stringTwo.length;
        // Every line of one produced exactly one entry above, so the result size equals lengthOne
        // here.
        for (int i = 0; i < lengthTwo; i++)
        { // removed lines. MUST report these.
            String lineTwo = stringTwo[i];

            if (lineTwo != null)
            {
                if (isLineWithPattern(lineTwo, ignorePatterns))
                {
                    // Lines of two that are still unmatched are inserted at their own index in
                    // two, not appended, so they land near the place they held in the input. The
                    // insert never runs past the end. Each line of one added exactly one entry and
                    // consumed at most one line of two, so before index i the result already holds
                    // at least i entries. Example: one has 1 line, which consumed two[0], and two
                    // has 3 lines. The size is 1, inserting at 1 makes it 2, and inserting at 2
                    // makes it 3.
                    diffResult.add(i,
                                   new LineDiff(Polarity.IGNORED,
                                                EMPTY_STRING, lineTwo));
                }
                else
                    if (isLineWithPattern(lineTwo, excludePatterns))
                    {
                        diffResult.add(i,
                                       new LineDiff(Polarity.EXCLUDED,
                                                    EMPTY_STRING, lineTwo));
                    }
                    else
                    {
                        diffResult.add(i,
                                       new LineDiff(Polarity.NEGATIVE,
                                                    EMPTY_STRING, lineTwo));

                    }
            }
        }
        // dump diffs into array and return.
        LineDiff[] lineDifferences = new LineDiff[diffResult.size()];
        diffResult.copyInto(lineDifferences);
        return lineDifferences;
    }

    /*
     * getDifferenceOsd121 Get difference assuming OSD with 1-2-1 relationship,
     * i.e. fast/lame algorithm.
     */
    private static LineDiff[] getDifferenceOsd121(String[] stringOne,
                                                  String[] stringTwo,
                                                  String[] excludePatterns,
                                                  String[] usePatterns,
                                                  String[] ignorePatterns)
    {

        int lengthOne = 0;
        int lengthTwo = 0;

        Vector diffResult = new Vector();

        // Same one-sided handling as the order-insensitive variant: NEGATIVE for two only,
        // POSITIVE for one only, ignore before exclude.
        if (stringOne == null)
        {
            // both can't be null.
            if (stringTwo == null) return null;

            // Removed NON essential lines.
            stringTwo = removeUnwanted(stringTwo);
            lengthTwo = stringTwo.length;

            for (int i = 0; i < lengthTwo; i++)
            {
                String lineTwo = stringTwo[i];
                if (isLineWithPattern(lineTwo, ignorePatterns))
                {
                    diffResult.addElement(new LineDiff(
                                                       Polarity.IGNORED,
                                                       EMPTY_STRING, lineTwo));
                }
                else
                    if (isLineWithPattern(lineTwo, excludePatterns))
                    {
                        diffResult.addElement(new LineDiff(
                                                       Polarity.EXCLUDED,
                                                       EMPTY_STRING, lineTwo));

                    }
                    else
                    {
                        diffResult.addElement(new LineDiff(
                                                       Polarity.NEGATIVE,
                                                       EMPTY_STRING, lineTwo));

                    }

            }
            LineDiff[] lineDifferences = new LineDiff[diffResult.size()];
            // dump diffs into array and return.
            diffResult.copyInto(lineDifferences);
            return lineDifferences;

        }
        else
            if (stringTwo == null)
            {
                // Removed NON essential lines.
                stringOne = removeUnwanted(stringOne);
                lengthOne = stringOne.length;
                for (int i = 0; i < lengthOne; i++)
                {
                    String lineOne = stringOne[i];
                    if (isLineWithPattern(lineOne, ignorePatterns))
                    {
                        diffResult.addElement(new LineDiff(
                                                       Polarity.IGNORED,
                                                       lineOne, EMPTY_STRING));

                    }
                    else
                        if (isLineWithPattern(lineOne,
                                                excludePatterns))
                        {
                            diffResult.addElement(new LineDiff(
                                                       Polarity.EXCLUDED,
                                                       lineOne, EMPTY_STRING));

                        }
                        else
                        {
                            diffResult.addElement(new LineDiff(
                                                       Polarity.POSITIVE,
                                                       lineOne, EMPTY_STRING));

                        }
                }
                LineDiff[] lineDifferences = new LineDiff[diffResult.size()];
                // dump diffs into array and return.
                diffResult.copyInto(lineDifferences);
                return lineDifferences;

            }

        // Removed NON essential lines.
        stringOne = removeUnwanted(stringOne);
        stringTwo = removeUnwanted(stringTwo);

        // ---------------- Positive and Negative Diffs---------------
        lengthOne = stringOne.length;
        lengthTwo = stringTwo.length;

        String lineOne = null;
        String lineTwo = null;
        int i = 0;
        int j = 0;

        // The walk moves both cursors in lockstep with no look-ahead, so one inserted line turns
        // every later line into POSNEG pairs. Example: one [a, x, b] and two [a, b] give a
        // NEUTRAL, x/b POSNEG, then b POSITIVE.
        while (i < lengthOne && j < lengthTwo)
        {
            lineOne = stringOne[i];
            lineTwo = stringTwo[j];

            // check if to be excluded
            if (isLineWithPattern(lineOne, excludePatterns))
            {// might still be NOT to
				// remove
                // check before marking
                // as added
                if (stringOne[i].equals(lineTwo))
                {// got it. Now ADD IT
                    // LINE ONE...
					// check for IGNORE
                    if (isLineWithPattern(lineOne,
                                            ignorePatterns))
                    {
                        diffResult
                        	.addElement(
                        		new LineDiff(
                                 Polarity.IGNORED,
                                 lineOne, lineTwo));
                    }
                    else
                    {
                        diffResult
                        	.addElement(
                        		new LineDiff(
                               		Polarity.EXCLUDED,
                                 	lineOne, lineTwo));
                    }
                    i++;
                    j++;
                    continue;

                }
                // check for IGNORE
                if (isLineWithPattern(lineOne,
                                        ignorePatterns))
                {
                    // The excluded line of one had no equal partner. It is reported alone and only
                    // i advances, so lineTwo is tried again against the next line of one.
                    diffResult.addElement(new LineDiff(
                                               Polarity.IGNORED,
                                               lineOne, EMPTY_STRING));
                }
                else
                {
                    diffResult.addElement(new LineDiff(
                                                   Polarity.EXCLUDED,
                                                   lineOne, EMPTY_STRING));
                }
                i++;
                continue;

            }
            else
                if (isLineWithPattern(lineTwo,
                                        excludePatterns))
                {
					// check for IGNORE
					if (isLineWithPattern(lineTwo,
                                        ignorePatterns))
					{
						// Exclusion on two is tested only when line one is not excluded. Only j
						// advances.
						diffResult.addElement(
							new LineDiff(
							Polarity.IGNORED,
                            EMPTY_STRING, lineTwo));
					}
					else
					{
						diffResult.addElement(
							new LineDiff(
							Polarity.EXCLUDED,
                         	EMPTY_STRING, lineTwo));

					}
					j++;
					continue;
				}

				// Two lines - either EXACTLY Same
                if (lineOne.equals(lineTwo))
                {
					// check for IGNORE
					if (isLineWithPattern(lineOne,
                                            ignorePatterns))
					{
						diffResult.addElement(
							new LineDiff(
							Polarity.IGNORED,
                            lineOne, lineTwo));
					}
					else
					{
						diffResult.addElement(
							new LineDiff(
                            Polarity.NEUTRAL,
                            lineOne, lineTwo));
					}
					i++;
					j++;
					continue;
				}

                // TWO lines - or different
				// check for IGNORE in line one
				if (isLineWithPattern(lineOne,
                                        ignorePatterns))
				{
					// When the lines differ, an ignored side is reported alone and only its cursor
					// moves. The other line then gets another chance against the next line.
					diffResult.addElement(
						new LineDiff(
						Polarity.IGNORED,
                        lineOne, EMPTY_STRING));
					i++;
					continue;
				}
				// check for IGNORE in line two
				if (isLineWithPattern(lineTwo,
                                        ignorePatterns))
				{
					diffResult.addElement(
						new LineDiff(
						Polarity.IGNORED,
                        EMPTY_STRING, lineTwo));
					j++;
					continue;
				}
				diffResult.addElement(
					new LineDiff(
					Polarity.POSNEG,
                    lineOne, lineTwo));
				i++;
				j++;

            }

        // At most one of the two leftover loops runs, because the main loop stops as soon as
        // either side is used up.
        while (i < lengthOne)
        {
            lineOne = stringOne[i];
            // added line. MUST report these.
            if (isLineWithPattern(lineOne, ignorePatterns))
            {
                diffResult.addElement(new LineDiff(
                                               Polarity.IGNORED,
                                               lineOne, EMPTY_STRING));
            }
            else
                if (isLineWithPattern(lineOne,
                                        excludePatterns))
                {
                    diffResult.addElement(new LineDiff(
                                                   Polarity.EXCLUDED,
                                                   lineOne, EMPTY_STRING));

                }
                else
                {
                    diffResult.addElement(new LineDiff(
                                                   Polarity.POSITIVE,
                                                   lineOne, EMPTY_STRING));

                }
            i++;
        }

        while (j < lengthTwo)
        {

            lineTwo = stringTwo[j];
            // removed lines MUST report these.
            if (isLineWithPattern(lineTwo, ignorePatterns))
            {
                diffResult.addElement(new LineDiff(
                                               Polarity.IGNORED,
                                               EMPTY_STRING, lineTwo));
            }
            else
                if (isLineWithPattern(lineTwo,
                                        excludePatterns))
                {
                    diffResult.addElement(new LineDiff(
                                                   Polarity.EXCLUDED,
                                                   EMPTY_STRING, lineTwo));

                }
                else
                {
                    diffResult.addElement(new LineDiff(
                                                   Polarity.NEGATIVE,
                                                   EMPTY_STRING, lineTwo));

                }
            j++;
        }

        // dump diffs into array and return.
        LineDiff[] lineDifferences = new LineDiff[diffResult.size()];
        diffResult.copyInto(lineDifferences);
        return lineDifferences;
    }

    /*
     * getDifferenceOsdLcs Get difference assuming order sensitive sequences,
     * aligned along the longest common subsequence of best matches.
     */
    private static LineDiff[] getDifferenceOsdLcs(String[] stringOne,
                                                  String[] stringTwo,
                                                  String[] excludePatterns,
                                                  String[] usePatterns,
                                                  String[] ignorePatterns)
    {

        int lengthOne = 0;
        int lengthTwo = 0;

        Vector diffResult = new Vector();

        // Same one-sided handling as the other variants.
        if (stringOne == null)
        {
            // both can't be null.
            if (stringTwo == null) return null;

            // Removed NON essential lines.
            stringTwo = removeUnwanted(stringTwo);
            lengthTwo = stringTwo.length;

            for (int i = 0; i < lengthTwo; i++)
            {
                String lineTwo = stringTwo[i];
                if (isLineWithPattern(lineTwo, ignorePatterns))
                {
                    diffResult.addElement(new LineDiff(
                                                       Polarity.IGNORED,
                                                       EMPTY_STRING, lineTwo));
                }
                else
                    if (isLineWithPattern(lineTwo, excludePatterns))
                    {
                        diffResult.addElement(new LineDiff(
                                                       Polarity.EXCLUDED,
                                                       EMPTY_STRING, lineTwo));

                    }
                    else
                    {
                        diffResult.addElement(new LineDiff(
                                                       Polarity.NEGATIVE,
                                                       EMPTY_STRING, lineTwo));

                    }

            }
            LineDiff[] lineDifferences = new LineDiff[diffResult.size()];
            // dump diffs into array and return.
            diffResult.copyInto(lineDifferences);
            return lineDifferences;

        }
        else
            if (stringTwo == null)
            {
                // Removed NON essential lines.
                stringOne = removeUnwanted(stringOne);
                lengthOne = stringOne.length;
                for (int i = 0; i < lengthOne; i++)
                {
                    String lineOne = stringOne[i];
                    if (isLineWithPattern(lineOne, ignorePatterns))
                    {
                        diffResult.addElement(new LineDiff(
                                                       Polarity.IGNORED,
                                                       lineOne, EMPTY_STRING));

                    }
                    else
                        if (isLineWithPattern(lineOne,
                                                excludePatterns))
                        {
                            diffResult.addElement(new LineDiff(
                                                       Polarity.EXCLUDED,
                                                       lineOne, EMPTY_STRING));

                        }
                        else
                        {
                            diffResult.addElement(new LineDiff(
                                                       Polarity.POSITIVE,
                                                       lineOne, EMPTY_STRING));

                        }
                }
                LineDiff[] lineDifferences = new LineDiff[diffResult.size()];
                // dump diffs into array and return.
                diffResult.copyInto(lineDifferences);
                return lineDifferences;

            }

        // Removed NON essential lines.
        stringOne = removeUnwanted(stringOne);
        stringTwo = removeUnwanted(stringTwo);

        // ---------------- Positive and Negative Diffs---------------
        lengthOne = stringOne.length;
        lengthTwo = stringTwo.length;

        // Decide if and which lines are to be added or removed. Use
        // best match information to also verify for changed pos and change neg.
        String lineOne = null;
        String lineTwo = null;

        // strOneToinputTwoMap holds for each line of one the match type and
        // the matched line of two. foundLineTwoInStrOne marks the lines of
        // two which are matched by a line of one.

        int[][] strOneToinputTwoMap = new int[lengthOne][2];
        boolean[] foundLineTwoInStrOne = new boolean[lengthTwo];
        for (int i = 0; i < lengthTwo; i++)
            foundLineTwoInStrOne[i] = false;

        for (int i = 0; i < lengthOne; i++)
            strOneToinputTwoMap[i][1] = strOneToinputTwoMap[i][0] = -1;

        // Init
        for (int i = 0; i < lengthOne; i++)
        {
            // Lines of one claim lines of two in order. An exact match marks its line of two as
            // taken, so a later identical line of one must find another copy. Partial matches mark
            // nothing, so several lines of one may point at the same line of two. getLCS keeps at
            // most one of them, because a pair step always moves on to the next line of two.
            LineMatch match = getBestMatch( stringOne[i], 
						stringTwo, usePatterns, foundLineTwoInStrOne);
            // Column 0 holds the match kind (1 exact, 2 partial, 3 none). Column 1 holds the index
            // in two, or -1.
            strOneToinputTwoMap[i][0] = match.getMatchAvailability();
            strOneToinputTwoMap[i][1] = match.getAvailableMatches()[0];

            switch (strOneToinputTwoMap[i][0])
            {
                case 1:
                    foundLineTwoInStrOne[strOneToinputTwoMap[i][1]] = true;
                    break;

                case 2:
                    // should look at all matches and reocnfirm, before
					// labeling
					// as confirmed.
                    for (int j = i + 1; j < lengthOne; j++)
                        if (stringOne[j].equals(stringTwo[strOneToinputTwoMap[i][1]]))
                        {
                            // a later line of one matches this line of two
                            // exactly, so drop this partial match.
                            strOneToinputTwoMap[i][1] = strOneToinputTwoMap[i][0] = -1;
                            break;
                        }

                    break;

                // Kind 3 already carries index -1, which never equals a column in getLCS, so such
                // lines can only come out unpaired.
                default:
                    // do nothing.
                    break;
            }

        }

        // Now Find the Longest Common Subsequence with the best match info and
        // line by line compare and print out diff

        String[] LCS = getLCS(stringOne, stringTwo,
                strOneToinputTwoMap, foundLineTwoInStrOne);
        // getLCS rewrote foundLineTwoInStrOne. From here only lines of two inside the common
        // subsequence are marked, not every exact match.
        int lcsLength = LCS.length;

        int i = 0;
        int countOne = 0;
        int countTwo = 0;
        // Walk both arrays using the LCS as anchors. A line of one is recognised by its text
        // equalling the next LCS entry, and a line of two by its mark. Example: one [a, x, b] and
        // two [a, b], with a and b exact. The result is a NEUTRAL, then x POSITIVE (b of two is
        // marked, but x is not the next entry), then b NEUTRAL.
        while (i < lcsLength)
        {
            // check line by line and Tag appropriately.
            lineOne = stringOne[countOne];
            lineTwo = stringTwo[countTwo];

            // Both lines are anchors and form a pair. Map kind 1 gives NEUTRAL; a kept partial
            // match gives POSNEG.
            if (lineOne.equals(LCS[i]) && foundLineTwoInStrOne[countTwo])
            {
                // either NEUTRAL or POSNEG
                if (strOneToinputTwoMap[countOne][0] == 1)
                {
                    // check for ignore and addElement to diffResult
                    if (isLineWithPattern(lineOne,
                                            ignorePatterns))
                    {
                        diffResult.addElement(
                        	new LineDiff(Polarity.IGNORED,
                            	lineOne, stringTwo[countTwo]));
                    }
                    else
                    {
                        diffResult.addElement(
                                    new LineDiff(Polarity.NEUTRAL,
                                    lineOne, stringTwo[countTwo]));
                    }

                }
                else
                {
                    // check for ignore and addElement to diffResult
                    if (isLineWithPattern(lineOne,
                                            ignorePatterns))
                    {
                        diffResult
                        	.addElement(new LineDiff(
                        	Polarity.IGNORED,lineOne,
                            lineTwo));
                    }
                    else
                    {
                        diffResult
                        	.addElement(new LineDiff(
                        	Polarity.POSNEG,lineOne,
                            lineTwo));
                    }
                }
                countOne++;
                countTwo++;
                i++;

            }
            else
                if (lineOne.equals(LCS[i]))
                {
                    // found just 1st one so added stringTwo ONLY
                    // check for ignore and addElement to diffResult
                    if (isLineWithPattern(lineTwo,
                                                    ignorePatterns))
                    {
                        // Line one is the next anchor but line two is outside the LCS. Line two is
                        // reported alone and line one waits for its partner.
                        diffResult.addElement(new LineDiff(
                                                Polarity.IGNORED,
                                                EMPTY_STRING, lineTwo));
                    }
                    else
                    {
                        diffResult.addElement(new LineDiff(
                                                Polarity.NEGATIVE,
                                                EMPTY_STRING, lineTwo));
                    }
                    countTwo++;

                }
                else
                    if (foundLineTwoInStrOne[countTwo])
                    {
                        // found TWO alone in otherStr so add stringOne ONLY
                        // check for ignore and addElement to diffResult
                        if (isLineWithPattern(lineOne,
                                                ignorePatterns))
                        {
                            // Line two is an anchor but line one is not. Line one is reported
                            // alone and line two waits.
                            diffResult.addElement(
                            		new LineDiff(
                            		Polarity.IGNORED,
                                    lineOne, EMPTY_STRING));
                        }
                        else
                        {
                            diffResult.addElement(
                            	new LineDiff(
                            	Polarity.POSITIVE,
                                lineOne, EMPTY_STRING));
                        }
                        countOne++;
                    }
                    else
                    {
                        // neither line is matched yet, so report both
                        // as POSITIVE and NEGATIVE.
                        // check for ignore and addElement to diffResult
                        if (isLineWithPattern(lineOne,
                                                ignorePatterns))
                        {
                            // Neither line is an anchor. Both are reported and both cursors move:
                            // a POSITIVE entry first, then a NEGATIVE one.
                            diffResult.addElement(new LineDiff(
											Polarity.IGNORED,
                                            lineOne, EMPTY_STRING));
                        }
                        else
                        {
                            diffResult.addElement(
                            	new LineDiff(
                            	Polarity.POSITIVE,
                                lineOne, EMPTY_STRING));
                        }
                        countOne++;
                        // check for ignore and addElement to diffResult
                        if (isLineWithPattern(lineTwo,
                                                ignorePatterns))
                        {
                            diffResult.addElement(new LineDiff(
                                                Polarity.IGNORED,
                                                EMPTY_STRING, lineTwo));
                        }
                        else
                        {
                            diffResult.addElement(new LineDiff(
                                                Polarity.NEGATIVE,
                                                EMPTY_STRING, lineTwo));
                        }
                        countTwo++;
                    }
        }

        // The remainder of chunk1 and chunk2 are surely +ve and -ve. Dont
        // bother & check each element for contiguous.
        while (countOne < lengthOne)
        {
            // After the last anchor everything left is unpaired: POSITIVE from one, NEGATIVE from
            // two. No further matching is tried.
            lineOne = stringOne[countOne];
            // +v. remainders of string one.

            // check for ignore and addElement to diffResult
            if (isLineWithPattern(lineOne, ignorePatterns))
            {
                diffResult.addElement(new LineDiff(
                                Polarity.IGNORED, lineOne, EMPTY_STRING));
            }
            else
            {
                diffResult.addElement(new LineDiff(
                                Polarity.POSITIVE, lineOne, EMPTY_STRING));
            }
            countOne++;
        }
        while (countTwo < lengthTwo)
        {
            lineTwo = stringTwo[countTwo];
            // -ve. remainders of string two.

            // check for ignore and addElement to diffResult
            if (isLineWithPattern(lineTwo, ignorePatterns))
            {
                diffResult.addElement(new LineDiff(
                                Polarity.IGNORED, EMPTY_STRING, lineTwo));
            }
            else
            {
                diffResult.addElement(new LineDiff(
                                Polarity.NEGATIVE, EMPTY_STRING, lineTwo));
            }
            countTwo++;
        }

        // dump diffs into array and return.
        LineDiff[] lineDifferences = new LineDiff[diffResult.size()];
        diffResult.copyInto(lineDifferences);
        return lineDifferences;

    }

    /*
     * getGoodMatches returns LineMatch Object based on match: 1 for an exact
     * match, 2 for partial matches (longest first), 3 for no match.
     */
    private static LineMatch getGoodMatches(String lineOneStr,
                                            String[] lineTwoStrs,
                                            String[] usePatterns)
    {
        if (lineOneStr == null || lineOneStr.equals(EMPTY_STRING)) return null;
        if (lineTwoStrs == null) return null;

        // quality measurement is a function of how many chars match
        int matchAvailable = 3;
        // The temporary arrays are sized to two, because each line of two adds at most one entry.
        int lengthTwo = lineTwoStrs.length;

        int resultIndex = -1;
        int index = 0;

        // BEST MATCHES as positions in line two
        int[] matches = null; // Line two
        // NO. OF CHARS IN MATCHED STRING
        int[] patLength = null;

        Vector useThesePatterns = new Vector();
        useThesePatterns = copyToVector(usePatterns);

        String lineOne = lineOneStr;

        // Line Two positions and string count of max match positiions.
        int[] matchesTemp = new int[lengthTwo];
        // NO. OF CHARS IN MATCHED STRING
        int[] patternTemp = new int[lengthTwo];

        for (int i = 0; i < lengthTwo; i++)
        {
            String lineTwo = lineTwoStrs[i];

            if (lineTwo == null || lineTwo.equals(EMPTY_STRING))
                continue;

            // found a line exactly similar!. No need to check further;
            if (lineTwo.equals(lineOne))
            {

                matches = new int[] { i };
                matchAvailable = 1;

                // For an exact match the reported length is the whole line.
                patLength = new int[] { lineOne.length() };

                return new LineMatch(matchAvailable, matches, patLength);
            }

            // got to check. might be cheaper to break down strings (tokenise)
			// and
			// then check.

            int resultIndexOne = -1;

            StringTokenizer tokenizedStrTwo = new StringTokenizer(lineTwo,
                            SPACE_CHAR);
            StringTokenizer tokenizedStrOne = new StringTokenizer(lineOne,
                            SPACE_CHAR);
            String matchString = EMPTY_STRING;
            String wordOne = null;
            String wordTwo = null;
            boolean hasToken = false;
            // This is the same word scan and scoring as getBestMatch. Consumed lines of two show
            // up as null entries, which are skipped above.
            while (tokenizedStrTwo.hasMoreTokens())
            {
                wordTwo = tokenizedStrTwo.nextToken();
                matchString += wordTwo;
                hasToken = false;
                if (tokenizedStrOne.hasMoreTokens())
                {
                    // still something is left in OnePart.
                    hasToken = true;
                    wordOne = tokenizedStrOne.nextToken();

                }
                if (wordOne.equals(wordTwo))
                { // tokens match. keep incrementing till they do.
                    resultIndexOne = matchString.length();
                    matchString += SPACE_CHAR;

                }
                else
                { // no match found yet. no more a candidate to match.
					// no use
					// looking further.
                    if (resultIndexOne == -1) break;

                    if (useThesePatterns == null)// no more checks
                        continue; // but add this word. so keep going.

                    // check if wordTwo contains a POsave Patterns in
                    // Pats. If so stop greedy increamentation.
                    if (useThesePatterns.contains(wordTwo))
                    {
                        resultIndexOne = -1;
                        break;
                    }

                    // same check for wordOne.
                    if (hasToken
                            && useThesePatterns.contains(wordOne))

                    {
                        // check it aint a POsave Pattern. when splitting
                        // made a
                        // difference which originally would not.
                        resultIndexOne = -1;
                        break;
                    }
                    // partial match ends at the first differing word.
                    break;
                }

            }
            if (resultIndexOne > resultIndex)// Lucky if found a match
            {
                resultIndex = resultIndexOne;
                matchesTemp[index++] = i;
                patternTemp[index - 1] = resultIndex;

            }
        }

        if (index > 0)
        {

            matches = new int[index];
            patLength = new int[index];

            // The list is copied in reverse so the longest match comes first. The example above
            // gives matches {2, 0} and lengths {9, 5}.
            for (int i = index - 1, j = 0; i > -1; i--, j++)
            {
                matches[j] = matchesTemp[i];
                patLength[j] = patternTemp[i];
            }

            matchAvailable = 2;

        }

        // With no score, both arrays stay null and the kind is 3. Callers read the arrays only for
        // kinds 1 and 2.
        return new LineMatch(matchAvailable, matches, patLength);

    }

    /*
     * getLCS returns the longest common subsequence of lines of one following
     * the best match map, and marks the lines of two which are part of it.
     */
    private static String[] getLCS(String[] stringOne, String[] stringTwo,
                                    int[][] strOneToinputTwoMap,
                    				boolean[] foundLineTwoInStrOne)
    {

        // L[i][j] is the length of the longest chain of mapped pairs using lines i.. of one and
        // j.. of two. A pair counts only when map[i][1] == j, never on text equality alone.
        int lengthOne = stringOne.length;
        int lengthTwo = stringTwo.length;

        // construct a dynamic programming table to find LCS from match. set to
        // zero every thing
        int[][] L = new int[lengthOne + 1][lengthTwo + 1];

        // Java zero-fills the array, so row lengthOne and column lengthTwo already hold the
        // empty-suffix base case.
        L[lengthOne][lengthTwo] = 0;

        for (int i = lengthOne - 1; i >= 0; i--)
        {
            for (int j = lengthTwo - 1; j >= 0; j--)
            {
                if (strOneToinputTwoMap[i][1] == j)
                    {// best match exists
                        L[i][j] = 1 + L[i + 1][j + 1];
                    }
                    else
                    { // check what to copy.
                        // On a tie the table prefers skipping a line of one; the traceback below
                        // uses the same rule.
                        if (L[i + 1][j] >= L[i][j + 1])
                            L[i][j] = L[i + 1][j];
                        else L[i][j] = L[i][j + 1];
                    }
            }
        }

        // from the table find the common longest string.
        // take max len of both and build
        String[] LCS = new String[L[0][0]];

        // copy only the matched lines.
        for (int i = 0; i < lengthTwo; i++)
            foundLineTwoInStrOne[i] = false;

        // After the reset above, only the lines of two that the traceback pairs end up marked.
        int i = 0;
        int j = 0;
        int count = 0;

        while (i < lengthOne && j < lengthTwo)
        {
            if (strOneToinputTwoMap[i][1] == j)
            {
                // match found for I do the copy of string and also reset back
                LCS[count++] = stringOne[i];
                foundLineTwoInStrOne[j] = true;
                i++;
                j++;
            }
            else
            {

                if (L[i + 1][j] >= L[i][j + 1]) i++;
                else j++;
            }
        }

        // The entries are lines of one, so the caller finds them again by text, not by index.
        return LCS;

    }

    /*
     * isDifferentOisd Given 2 string arrays determines whether a diff can be
     * detected from order insensitive sequence perspective. The highestMatching
     * sequence is not given importance here.
     */
    private static boolean isDifferentOisd(String[] stringOne,
                                           String[] stringTwo,
                                           String[] excludePatterns,
                                           String[] usePatterns)
    {
        // Excluded lines are removed here rather than reported. Removal goes through
        // startsWithPattern, which skips null and empty entries.
        stringOne = removeUnwanted(stringOne, excludePatterns);
        stringTwo = removeUnwanted(stringTwo, excludePatterns);

        // Only a null input gives null here. A non-null array of blank or "!" lines becomes empty,
        // so null against such an array counts as different.
        if (stringOne == null && stringTwo == null) return false;

        if (stringOne == null || stringTwo == null) return true;

        boolean found = false;

        int lengthOne = 0;
        int lengthTwo = 0;

        lengthOne = stringOne.length;
        lengthTwo = stringTwo.length;

        // Equal counts make the check below a multiset test. If every line of one consumes a
        // distinct equal line of two, the arrays are permutations of each other.
        if (lengthOne != lengthTwo)
        {
            found = true;
        }
        else
        {

            String lineOne = null;

            // Primitive stuff to map equivalent string arrays if ordered
            // differently
            // most cases will be similar ordered !
            for (int i = 0; i < lengthOne; i++)
            {
                lineOne = stringOne[i];
                if (lineOne == null) continue;
                lengthTwo = stringTwo.length;
                found = true;
                for (int j = 0; j < lengthTwo; j++)
                {
                    if (stringTwo[j] != null
                            && stringOne[i].equals(stringTwo[j]))
					{
						// Example: ["a", "a", "b"] against ["a", "b", "b"]. The second "a" finds
						// no free copy, so the result is true.
						found = false;
						// a line of two is matched only once.
						stringTwo[j] = null;
						break;
					}
                }
                if (found)
                {
                    // found a line not present in Two.
                    break;
                }
            }
        }
        return found;
    }

    /*
     * isDifferentOsd Given 2 string arrays determines whether a diff can be
     * detected from order sensitive sequence perspective. If the lengths are
     * not same true or if the lengths are same their lines also are to be same
     * -- else true.
     */
    private static boolean isDifferentOsd121(String[] stringOne,
                                             String[] stringTwo,
                                             String[] excludePatterns,
                                             String[] usePatterns)
    {
        // Order-sensitive check: after removal, the arrays must be equal element by element. The
        // null rules are the same as for isDifferentOisd.
        stringOne = removeUnwanted(stringOne, excludePatterns);
        stringTwo = removeUnwanted(stringTwo, excludePatterns);

        if (stringOne == null && stringTwo == null) return false;

        if (stringOne == null || stringTwo == null) return true;

        int lengthOne = 0;
        int lengthTwo = 0;

        lengthOne = stringOne.length;
        lengthTwo = stringTwo.length;

        if (lengthOne != lengthTwo)
        {
            return true;
        }
        else
        {

            String lineOne = null;
            String lineTwo = null;
            int j = 0;
            for (int i = 0; i < lengthOne && j < lengthTwo; i++, j++)
            {
                lineOne = stringOne[i];
                if (lineOne == null) j--; // don't increment two here
                else
                {
                    lineTwo = stringTwo[j];
                    if (lineTwo == null) i--; // don't increment One
                    else if (!lineOne.equals(lineTwo))
                        return true;
                }
            }

        }
        return false;
    }

    /*
     * isLineWithPattern returns true if the line starts with any non-empty
     * pattern.
     */
    private static boolean isLineWithPattern(String str, String[] pats)
    {
        // str must be non-null; callers pass lines from removeUnwanted or matched lines of two.
        // Null and empty patterns are skipped, since every line starts with "". Matching is by
        // prefix, so "int" also matches "interface".
        if (pats == null || pats.length == 0) return false;
        int patLength = pats.length;
        for (int i = 0; i < patLength; i++)
            if (pats[i] != null && !pats[i].equals(EMPTY_STRING) && str.startsWith(pats[i]))
                return true;
        return false;
    }

    /*
     * removeUnWanted removes unwanted lines that need not be considered by the
     * engine algorithm from a string array.
     */
    private static String[] removeUnwanted(String[] input)
    {
        // Only the fixed rules apply here. In getDifference the exclude patterns drive reporting
        // instead, so excluded lines still appear as EXCLUDED.
        return removeUnwanted(input, null);
    }

    /*
     * removeUnwanted Remove unwanted lines from string array. Unwanted
     * lines are defined as: 1. !.* 2. and any pattern contained in the input
     * patterns. The kept lines are trimmed.
     */
    private static String[] removeUnwanted(String[] input, String[] patterns)
    {
        if (input == null) return null;
        Vector result = new Vector();
        int inputLength = input.length;

        for (int i = 0; i < inputLength; i++)
        {
            // Lines are trimmed before the tests, so indentation hides neither "!" nor a pattern
            // prefix. Kept lines are stored trimmed, so comparisons ignore indentation.
            String temp = (input[i] == null) ? null : input[i].trim();
            if (temp == null || temp.equals(EMPTY_STRING)) continue;
            if (temp.startsWith("!")) continue;
            if (startsWithPattern(temp, patterns)) continue;
            result.addElement(temp);
        }

        // The result never holds null or empty entries; the equals calls on its lines downstream
        // rely on that.
        String[] resultsToReturn = new String[result.size()];
        result.copyInto(resultsToReturn);
        return resultsToReturn;
    }

    /*
     * startsWithPattern returns true if the line starts with any of the
     * patterns.
     */
    private static boolean startsWithPattern(String line, String[] pats)
    {
        // Null and empty entries are skipped, as in isLineWithPattern.
        if (pats == null || pats.length < 1) return false;
        int patsLength = pats.length;

        for (int i = 0; i < patsLength; i++)
        {
            if (pats[i] != null && !pats[i].equals(EMPTY_STRING) && line.startsWith(pats[i])) return true;
        }
        return false;
    }

}
