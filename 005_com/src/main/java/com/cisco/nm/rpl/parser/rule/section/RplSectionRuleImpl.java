package com.cisco.nm.rpl.parser.rule.section;

import com.cisco.nm.bp.parser.engine.TextParserContext;
import com.cisco.nm.bp.parser.engine.information.Match;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.Rule;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.impl.TextParserSectionRule;
import com.cisco.nm.rpl.parser.rule.RplRule;

import java.util.LinkedList;
import java.util.List;

/**
 * Base class for all rules that support the RPL rule hierarchy
 */
public abstract class RplSectionRuleImpl extends TextParserSectionRule implements RplRule {
    
    /**
     * Final so every subclass keeps push and pop paired; subclasses put their logic in
     * parseInternal.
     */
    @Override
    public final void parse(RuleParsePath ruleParsePath, TextParserContext parserContext, 
            ParseInformation parseInfo) {
        
        if (!pathInvisible) {
            ruleParsePath.push(this);
        }
        
        // The finally pops the rule even when parseInternal throws, so the parse path stays
        // balanced.
        try {
            List<Match> matches = new LinkedList<Match>();
            parseInternal(ruleParsePath, parserContext, matches, parseInfo);
        } finally {
            if (!pathInvisible) {
                ruleParsePath.pop(this);
            }
        }
    }

    /**
     * Code to be invoked when a parse enters the node.
     * 
     * @param ruleParsePath
     *            Current parse path.
     * @param parserContext
     *            Current parse context.
     * @param matches
     *            Matches collected for this parse.
     * @param parseInfo
     *            Current parse information.
     */
    protected abstract void parseInternal(RuleParsePath ruleParsePath, TextParserContext parserContext,
            List<Match> matches, ParseInformation parseInfo);
    
    /**
     * @see RplRule#supportsChildRule(Rule)
     */
    @Override
    public boolean supportsChildRule(Rule checkRule) {
        // Only RPL rules can be children, which keeps the hierarchy within RPL rule types.
        return checkRule instanceof RplRule;
    }

}
