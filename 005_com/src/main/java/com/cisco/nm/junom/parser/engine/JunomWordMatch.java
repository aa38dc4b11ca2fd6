/*
 * Pairs a word-match rule with the line range it matched and the value matches found for it. Most
 * getters forward straight to the rule, so their answers come from the rule and not from the
 * matched text.
 */
package com.cisco.nm.junom.parser.engine;

import com.cisco.nm.bp.parser.common.Range;
import com.cisco.nm.junom.parser.rule.parse.JunomWordMatchRule;

import java.util.List;

public class JunomWordMatch {
    private Range lineRange;
    private JunomWordMatchRule matchRule;
    private List<JunomValueMatch> valueMatches;

    /**
     * Takes the rule before the range. The value-match list is stored as given and is not copied.
     */
    public JunomWordMatch(JunomWordMatchRule matchRule, Range lineRange,
            List<JunomValueMatch> valueMatches) {
        super();
        this.matchRule = matchRule;
        this.lineRange = lineRange;
        this.valueMatches= valueMatches;
    }

    public boolean isIdentifier() {
        return matchRule.isIdentifier();
    }

    public boolean getSwallowInput() {
        return matchRule.isSwallowInput();
    }

    public String getAttributeName() {
        return matchRule.getAttributeName().getValue();
    }

    public boolean getKeyword() {
        return matchRule.isKeyword();
    }

    public Range getLineRange() {
        return lineRange;
    }

    public boolean canBeMultiValue() {
        return matchRule.canBeMultiValue();
    }

    public JunomWordMatchRule getMatchRule() {
        return matchRule;
    }

    /**
     * Returns the constructor's list itself, so changes made through either reference are shared.
     */
    public List<JunomValueMatch> getValueMatches() {
        return valueMatches;
    }
}
