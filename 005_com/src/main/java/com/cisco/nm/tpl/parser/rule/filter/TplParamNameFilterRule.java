/*
 * Runs the children only when the current parameter name, as set by a block-params rule, fully
 * matches the regex, or when it does not match and negate is set. When there is no parameter name
 * or the regex is blank, the children run unconditionally.
 */
package com.cisco.nm.tpl.parser.rule.filter;

import com.cisco.nm.bp.parser.engine.TextParserContext;
import com.cisco.nm.bp.parser.engine.information.Match;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.BooleanProperty;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.RegExProperty;
import com.cisco.nm.tpl.parser.engine.TplParserContext;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TplParamNameFilterRule extends TplFilterRule {
	public static String TYPE_NAME = "param-name-filter";
	
	public static final String REGEX = "REGEX";
	public static final String NEGATE = "NEGATE";
	
	private RegExProperty regex = new RegExProperty(REGEX, "regex", "");
	private BooleanProperty negate = new BooleanProperty(NEGATE, "negate", false);
	
	public TplParamNameFilterRule() {
		addProperties(regex, negate);
	}

	@Override
	protected void parseInternal(RuleParsePath parsePath, TextParserContext parseContext,
							List<Match> currentMatches, ParseInformation parseInformation) {

		TplParserContext ctx = (TplParserContext) parseContext;
		String paramName = ctx.getCurrentParamName();
		String regexString = regex.getValue();
		if ((paramName != null) && (regexString != null) && (regexString.trim().length() > 0)) {
			// The pattern is compiled on each call, and matches() requires the whole name to
			// match, so the regex AID does not accept AIDTYPE.
			Pattern pattern = Pattern.compile(regexString);
			if (pattern != null) {
				Matcher matcher = pattern.matcher(paramName);
				boolean isMatched = matcher.matches();
				Boolean negateValue = negate.getValue();
				// The condition is an exclusive-or of match and negate: a match with negate false
				// runs the children, a match with negate true skips them, and a miss with negate
				// true runs them.
				if ((isMatched || negateValue) && !(isMatched && negateValue)) {
					parseSection(this, parsePath, parseContext, currentMatches, parseInformation);
				}
			}
		} else {
			parseSection(this, parsePath, parseContext, currentMatches, parseInformation);
		}
	}

	public String getRuleType() {
		return TYPE_NAME;
	}
}
