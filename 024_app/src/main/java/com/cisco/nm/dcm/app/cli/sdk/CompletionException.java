package com.cisco.nm.dcm.app.cli.sdk;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Carries the line being completed: the words so far, the index of the last (incomplete) word and
 * the index of its last character.
 */
public class CompletionException extends Exception
{
    public static final String _id = "$Header$ ";

    /** Identify the key to init Completion */
    public static final int COMPLETE_CHAR = 9;

    /** Index value of incomplete token. */
    protected int wordIndex = -1;
    /** Index value of incomplete character. */
    protected int partialIndex = -1;
    /** List of input words up to wordIndex. Last word is incomplete. */
    protected String[] partialInput = null;

    /** Create one Completion Exception with information about
     *  the incomplete last word for CLI Completion.
     *  <p/>
     *  The line is split at white space, but words inside unescaped
     *  double-quotes are kept together as one token.
     *  @param incompleteLine the line to parse, where the tokens are separated by 
     *                        a space and words may be surrounded by double-quotes
     *
     */
    public CompletionException(String incompleteLine)
    {
        super(incompleteLine);
        ArrayList tokens = new ArrayList();

        StringTokenizer parser = new StringTokenizer(incompleteLine);
        StringBuffer word = new StringBuffer();

        while(parser.hasMoreTokens())
        {
            // word has a space separation
            if (word.length()>0) word.append(" ");
            word.append(parser.nextToken());

            // determine whether odd number of quotes
            // so far, and parse string accordingly.
            boolean wordCompleted = true;
            // Counts unescaped double quotes in the word built so far; an odd count means a quoted
            // word is still open, so the next token is joined to it with one space.
            int quoteIndex = indexOf(word.toString(), '"', '\\', 0);
            while(quoteIndex > -1)
            {
                wordCompleted = !wordCompleted;
                quoteIndex = indexOf(word.toString(), '"', '\\', quoteIndex+1);
            }
            if (wordCompleted)
            {
                // Runs of several spaces inside quotes collapse to one, because StringTokenizer
                // drops them.
                tokens.add(word.toString());
                word = new StringBuffer();
            }
            // wordCompleted::=false means word is accumulating
        }
        // If left-over word, store for possible array return.
        if (word.length() > 0) tokens.add(word.toString());

        // An empty or all-blank line is completed as one empty word.
        if (tokens.isEmpty()) tokens.add("");
        // Set the completion exception info from position in
        // the last token of the given token array.
        wordIndex = tokens.size() - 1;
        String incompleteToken = (String)tokens.get(wordIndex);
        // Index of the last character of the incomplete word, e.g. 2 for "sho".
        partialIndex = incompleteToken.length()-1;
        partialInput = (String[])tokens.toArray(new String[0]);

    }

    /** Index value of incomplete word. */
    public int getWordIndex() { return wordIndex; }

    /** Index value of incomplete character. */
    public int getPartialIndex() { return partialIndex; }

    /** Get completed array of partial input string array. */
    public String[] getPartialInput() { return partialInput; }

    /** Find the next occurrence of target from the given index that is not
     *  preceded by the escape character, unless that escape character is itself escaped.
     */
    public static int indexOf(String string, char target, char escape, int from)
    {
        int theIndex = -1;
        // The escape preceded by a backslash, e.g. "\\\\" when escape is a backslash; a target
        // after this pair counts as unescaped.
        StringBuffer escapedEscapeChar = new StringBuffer("\\");
        escapedEscapeChar.append(escape);
        boolean isEscaped = false;
        do
        {
            isEscaped = false;
            theIndex = string.indexOf(target, from);
            // Is it a possible escaped character?
            if (theIndex > 0 && string.charAt(theIndex-1) == escape)
                isEscaped = true;
            // If it is escaped, check if it really is
            if (isEscaped)
            {
                // Searches only from the current start, so escape pairs before it are not
                // considered.
                int notRealEscapeIndex = string.indexOf(escapedEscapeChar.toString(), from);
                while (notRealEscapeIndex > -1)
                {
                    if (notRealEscapeIndex == theIndex-escapedEscapeChar.length())
                    {
                        isEscaped = false;
                        break;
                    }
                    else
                    {
                        notRealEscapeIndex = string.indexOf(escapedEscapeChar.toString(),
                                                            notRealEscapeIndex+escapedEscapeChar.length());
                    }
                }
                // Continues past an escaped target; the loop ends at the first unescaped target or
                // at -1.
                from = theIndex+1;
            }
        } while (isEscaped);
        return theIndex;
    }
}
