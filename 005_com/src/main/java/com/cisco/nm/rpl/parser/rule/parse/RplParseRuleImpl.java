/*
 * Base for RPL parse rules: the final parse method pushes the rule onto the parse path, hands a
 * fresh empty match list to the subclass's parseInternal, then pops the rule again, but skips both
 * push and pop when pathInvisible is true. Child rules are accepted only when they implement
 * RplRule.
 */
package com.cisco.nm.rpl.parser.rule.parse;

import com.cisco.nm.bp.parser.engine.TextParserContext;
import com.cisco.nm.bp.parser.engine.information.Match;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.Rule;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.impl.ConcretePropertyParseRule;
import com.cisco.nm.rpl.parser.rule.RplRule;

import java.util.LinkedList;
import java.util.List;

public abstract class RplParseRuleImpl extends ConcretePropertyParseRule implements RplRule
{
	/**
	 * Declared final so a subclass cannot bypass the push and pop around parseInternal.
	 */
	@Override
	public final void parse(RuleParsePath parsePath, TextParserContext parseContext, ParseInformation parseInformation) 
	{
		if(pathInvisible==false)
		{
			parsePath.push(this);
		}
		try
		{
			List<Match> currentMatches = new LinkedList<Match>();
			{
				parseInternal(parsePath, parseContext,currentMatches,parseInformation);
			}
		}
		finally
		{
			// Runs in a finally block, so the path stays balanced even when parseInternal throws.
			if(pathInvisible==false)
			{
				parsePath.pop(this);
			}
		}
	}
	
	@Override
	public boolean supportsChildRule(Rule rule)
	{
		return (rule instanceof RplRule);
	}
	
	protected abstract void parseInternal(
			RuleParsePath parsePath, 
			TextParserContext parseContext, 
			List<Match> currentMatches,
			ParseInformation parseInformation);
}
