/*
 * Root rule of the macro section, typed macroroot. As children it accepts only the macro reference
 * and include types registered by TplRuleImpl. Its parseInternal is empty, so parsing it only
 * pushes and pops it on the path and records no matches.
 */
package com.cisco.nm.tpl.parser.rule;

import com.cisco.nm.bp.parser.engine.TextParserContext;
import com.cisco.nm.bp.parser.engine.information.Match;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.RootSectionRule;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;

import java.util.List;

public class TplMacroRootRule extends TplRuleImpl implements RootSectionRule
{

    public static final String TYPE_NAME = "macroroot";

    public TplMacroRootRule(TplRules rules)
    {
        super(rules);

    }

    @Override
    public String getRuleType()
    {
        return TYPE_NAME;
    }

    @Override
    public void resetProperties()
    {
    }

    @Override
    protected void parseInternal(RuleParsePath parsePath, TextParserContext parseContext, List<Match> currentMatches,
            ParseInformation parseInformation)
    {
    }

}
