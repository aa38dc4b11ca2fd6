/*
 * Hands the current section, context and match list unchanged to the subrules through
 * parseSection.
 */
package com.cisco.nm.rpl.parser.rule.section;

import com.cisco.nm.bp.parser.engine.TextParserContext;
import com.cisco.nm.bp.parser.engine.information.Match;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;

import java.util.List;

public class NoneSectionRule extends RplSectionRuleImpl {

	public final static String TYPE_NAME = "none";

	@Override
	public String getRuleType() {
		return TYPE_NAME;
	}

	protected void parseInternal(RuleParsePath parsePath,
			TextParserContext parseContext, List<Match> currentMatches,
			ParseInformation parseInformation) {
		parseSection(this, parsePath, parseContext, currentMatches, parseInformation);
	}

}
