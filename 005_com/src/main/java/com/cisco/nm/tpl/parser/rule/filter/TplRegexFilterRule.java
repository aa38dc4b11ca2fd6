/*
 * Runs the children only when the unescaped section text fully matches the regex, or when it does
 * not match and negate is set. A blank regex lets every section through.
 */
package com.cisco.nm.tpl.parser.rule.filter;

import com.cisco.nm.bp.parser.engine.TextParserContext;
import com.cisco.nm.bp.parser.engine.information.Match;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.BooleanProperty;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.RegExProperty;
import com.cisco.nm.pal.cli.session.tl1.message.TL1HeadedOutputMessage;
import com.cisco.nm.tpl.parser.engine.TplParserContext;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TplRegexFilterRule extends TplFilterRule {
	public static String TYPE_NAME = "regex-filter";
	
	public static final String REGEX = "REGEX";
	public static final String NEGATE = "NEGATE";
	
	private RegExProperty regex = new RegExProperty(REGEX, "regex", "");
	private BooleanProperty negate = new BooleanProperty(NEGATE, "negate", false);
	
	public TplRegexFilterRule() {
		addProperties(regex, negate);
	}

	@Override
	protected void parseInternal(RuleParsePath parsePath, TextParserContext parseContext,
							List<Match> currentMatches, ParseInformation parseInformation) {

		TplParserContext ctx = (TplParserContext) parseContext;
		TL1HeadedOutputMessage.Line currentLine = ctx.getCurrentTextBlockLine();
		String sectionText = ctx.getCurrentSection().getSectionText();
		// Unescaping applies whenever a current line exists, structured or not, and outer quotes
		// are not removed, so the regex sees any quotes in the value.
		String decodedString = sectionText;
		if(currentLine != null) {
			decodedString = currentLine.unescape(sectionText);
		}
		
		String regexString = regex.getValue();
		if ((regexString == null) || (regexString.trim().length() == 0)) {
			parseSection(this, parsePath, parseContext, currentMatches, parseInformation);
		} else {
			// DOTALL lets . match line breaks, so a pattern such as A.* accepts section text that
			// spans several lines; matches() still requires the whole text to match.
			Pattern pattern = Pattern.compile(regexString, Pattern.DOTALL);
			if (pattern != null) {
				Matcher matcher = pattern.matcher(decodedString);
				boolean isMatched = matcher.matches();
				Boolean negateValue = negate.getValue();
				// This is an exclusive-or of match and negate, the same test the param-name filter
				// uses.
				if ((isMatched || negateValue) && !(isMatched && negateValue)) {
					parseSection(this, parsePath, parseContext, currentMatches, parseInformation);
				}
			}
		}
	}

	public String getRuleType() {
		return TYPE_NAME;
	}
}
