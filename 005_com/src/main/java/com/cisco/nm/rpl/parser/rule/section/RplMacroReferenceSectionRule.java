/*
 * Lets a macro reference rule take part in the RPL rule tree. It reports its own type name and
 * accepts only RPL rules as children. Its parse hands the current context to the shared section
 * parsing in RplSectionRuleImpl with a fresh match list.
 */
package com.cisco.nm.rpl.parser.rule.section;

import com.cisco.nm.bp.parser.engine.TextParserContext;
import com.cisco.nm.bp.parser.engine.information.Match;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.Rule;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.impl.BaseMacroReferenceRule;
import com.cisco.nm.rpl.parser.rule.RplRule;

import java.util.LinkedList;
import java.util.List;

/**
 * Class, extending @see BaseMacroReferenceRule to support the RPL hierarchy.
 */
public class RplMacroReferenceSectionRule extends BaseMacroReferenceRule implements RplRule {
    
    /** Rule type name. */
    public static final String TYPE_NAME = "macroreference";
    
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
        // Children must themselves be RPL rules.
        return checkRule instanceof RplRule;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void parse(RuleParsePath ruleParsePath, TextParserContext parserContext, ParseInformation parseInfo) {
        
        // The rule is pushed onto the parse path only when it is not path-invisible, and the pop
        // below uses the same test.
        if (!pathInvisible) {
            ruleParsePath.push(this);
        }
        
        try {
            List<Match> matches = new LinkedList<Match>();
            // A new empty match list is created per call and given to the shared section parsing.
            RplSectionRuleImpl.parseSection(this, ruleParsePath, parserContext, matches, parseInfo);
        } finally {
            // Done in finally so the push above is always undone, even on an exception.
            if (!pathInvisible) {
                ruleParsePath.pop(this);
            }
        }
    }
    
 
}
