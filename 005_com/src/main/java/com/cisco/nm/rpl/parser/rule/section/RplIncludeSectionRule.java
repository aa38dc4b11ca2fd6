/*
 * Lets an include rule take part in the RPL rule tree. It reports its own type name, accepts only
 * RPL rules as children, and parses by handing the current context to the shared section parsing
 * in RplSectionRuleImpl with a fresh match list.
 */
package com.cisco.nm.rpl.parser.rule.section;

import com.cisco.nm.bp.parser.engine.TextParserContext;
import com.cisco.nm.bp.parser.engine.information.Match;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.Rule;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.impl.BaseIncludeParseRule;
import com.cisco.nm.rpl.parser.rule.RplRule;

import java.util.LinkedList;
import java.util.List;

/**
 * Class, extending @see BaseIncludeParseRule to support the RPL hierarchy.
 */
public class RplIncludeSectionRule extends BaseIncludeParseRule implements RplRule {

    /** Rule type name. */
    public static final String TYPE_NAME = "include";

    /**
     * {@inheritDoc}
     */
    @Override
    public String getRuleType() {
        return TYPE_NAME;
    }

    /**
     * @see RplRule#supportsChildRule(Rule)
     */
    @Override
    public boolean supportsChildRule(Rule checkRule) {
        // Only RPL rules may be nested under this rule.
        return checkRule instanceof RplRule;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void parse(RuleParsePath ruleParsePath, TextParserContext parserContext, ParseInformation parseInfo) {

        // The rule enters the parse path unless it is marked path-invisible.
        if (!pathInvisible) {
            ruleParsePath.push(this);
        }

        try {
            List<Match> matches = new LinkedList<Match>();
            // Each parse gets its own empty match list, which is passed to the shared section
            // parsing along with this rule.
            RplSectionRuleImpl.parseSection(this, ruleParsePath, parserContext, matches, parseInfo);
        } finally {
            // Popping in finally keeps the parse path balanced even when parsing throws.
            if (!pathInvisible) {
                ruleParsePath.pop(this);
            }
        }
    }
}
