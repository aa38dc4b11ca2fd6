/*
 * Runs the children only when the current position equals the configured position. It passes
 * everything through when no position is set in the context or when the configured value is
 * negative, as the default -1 is.
 */
package com.cisco.nm.tpl.parser.rule.filter;

import com.cisco.nm.bp.parser.engine.TextParserContext;
import com.cisco.nm.bp.parser.engine.information.Match;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.IntegerProperty;
import com.cisco.nm.tpl.parser.engine.TplParserContext;

import java.util.List;

public class TplPositionFilterRule extends TplFilterRule {
	public static String TYPE_NAME = "position-filter";

	public static final String POSITION = "POSITION";

	private IntegerProperty position = new IntegerProperty(POSITION, "position", -1);

	public TplPositionFilterRule() {
		addProperties(position);
	}

	@Override
	protected void parseInternal(RuleParsePath parsePath, TextParserContext parseContext,
							List<Match> currentMatches, ParseInformation parseInformation) {

		TplParserContext ctx = (TplParserContext) parseContext;
		Integer currentPosition = ctx.getCurrentPosition();
		// With complex-value positions 0, 1 and 2 and a configured position of 1, only the second
		// sub-value reaches the children; when no enclosing rule set a position, every section
		// passes.
		if ((currentPosition == null) || (position.getValue() < 0) ||
				(currentPosition.equals(position.getValue()))) {
			parseSection(this, parsePath, parseContext, currentMatches, parseInformation);
		}
	}

	public String getRuleType() {
		return TYPE_NAME;
	}
}
