/*
 * Regular-expression matcher for text output. The pattern is normalized to \n line endings and
 * compiled in MULTILINE mode, so ^ and $ match at each line. attemptMatch searches a smaller
 * window but returns the full text up to the end of the match. addExpects turns a multi-line
 * string into one matcher per non-blank line.
 */
package com.cisco.nm.pal.cli.transport.expect;

import com.cisco.nm.pal.cli.session.CliSessionDescription;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicator;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SimpleRegexExpect extends Expect implements StringExpect {
    private String expectString;
	
	private Pattern expect;

	public SimpleRegexExpect(String expectString, int value) {
	    super(value);
	    
		setExpectString(expectString);
	}
	
	/**
	 * The pattern is recompiled on each call, so getExpect reflects the latest string; an invalid
	 * regex throws PatternSyntaxException, and a null argument throws NullPointerException from
	 * replace.
	 */
	public void setExpectString(String expectString) {
        // normalize \r\n line endings to \n
        expectString = expectString.replace("\r\n", "\n");
        
	    this.expectString = expectString;
	    
        this.expect = Pattern.compile(this.expectString, Pattern.MULTILINE);
	}
	
	public String getExpectString() {
        return expectString;
    }
	
	public Pattern getExpect() {
		return expect;
	}

	public static void addExpects(List<Expect> expectList, String newlineSeparatedList, int code) {
		// Splits on CRLF, CR or LF, trims each line and skips blank ones, e.g. " a\n\n b " adds
		// two matchers, "a" and "b", both with the same code.
		String[] expects = newlineSeparatedList.split("\r\n|\r|\n");
		for (String expect : expects) {
	        expect = expect.trim();
	        if (expect.length() > 0)
	        	expectList.add(new SimpleRegexExpect(expect, code));
		}
	}

    @Override
	public String logString() {
	    return getExpect().pattern();
	}
    
    @Override
    public String toString() {
        return expectString;
    }

	/**
	 * smallInput must start at index smallPosition of stringResult, because the returned text is
	 * cut from stringResult using that offset. Example: stringResult "abc>", smallInput "c>" at 2
	 * and pattern ">" give matcher.end() 2, so the result is "abc>". Returns null when the window
	 * has no match.
	 */
	public StringExpectResult attemptMatch(CliSessionDescription cliSesssion, String stringResult, String smallInput, int smallPosition) {
		Matcher matcher = getExpect().matcher(smallInput);
		if (matcher.find()) {
			if (CliTransportCommunicator.logger.isDebugEnabled())
				CliTransportCommunicator.logger.debug(cliSesssion.getSessionDescription() + " DEVICE OUTPUT \"" + stringResult + "\"" + " WAS MATCHED BY EXPECT \"" + getExpect().toString() + "\"" + 
						" MATCHED AREA IS \"" + matcher.group() + "\"" +
						" AT LOCATION " + matcher.start() + " to " + matcher.end());
			
            // The expected results aren't in the matched part of the matcher group
            // We need to add the entire prompt to the returned results
            String expectResultString = stringResult.substring(0, smallPosition + matcher.end());
			return new StringExpectResult(expectResultString, this);
		}
		
		return null;
	}
}
