/*
 * Top rule of the global section, with type name globalroot. Besides the macro reference and
 * include types that TplRuleImpl registers, it also accepts message rules as children. Parsing
 * passes itself to the inherited parseSection as the section to run.
 */
package com.cisco.nm.tpl.parser.rule;

import com.cisco.nm.bp.parser.engine.TextParserContext;
import com.cisco.nm.bp.parser.engine.information.Match;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.RootSectionRule;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.tpl.parser.rule.message.TplMessageRule;

import java.util.List;

public class TplGlobalRootRule extends TplRuleImpl implements RootSectionRule
{

    public static final String TYPE_NAME = "globalroot";

    public TplGlobalRootRule(TplRules rules)
    {
        super(rules);

        addAllowedChildRuleType(TplMessageRule.class);
    }

    @Override
    public String getRuleType()
    {
        return TYPE_NAME;
    }

    /**
     * The rule has no properties of its own, so there is nothing to reset.
     */
    @Override
    public void resetProperties()
    {
    }

    @Override
    protected void parseInternal(RuleParsePath parsePath, TextParserContext parseContext, List<Match> currentMatches,
            ParseInformation parseInformation)
    {
        parseSection(this, parsePath, parseContext, currentMatches, parseInformation);
    }

}
