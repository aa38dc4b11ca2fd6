package com.cisco.nm.pal.snmp.rules;

import com.cisco.nm.bp.parser.engine.information.RuleProblem;

/**
 * A problem found in one set of SNMP result mapping rules. Two problems are equal when they have
 * the same set and message, so a problem is recorded once.
 */
public class SNMPRuleProblem extends RuleProblem {

    private SNMPResultMappingRuleSet problemSet;

    public SNMPRuleProblem(SNMPResultMappingRuleSet problemSet, String message, ViolationType violationType) {
        super(message, violationType);
        this.problemSet = problemSet;
    }

    public SNMPResultMappingRuleSet getProblemSet() {
        return problemSet;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SNMPRuleProblem))
            return false;
        SNMPRuleProblem problem = (SNMPRuleProblem) other;
        return problemSet == problem.problemSet && String.valueOf(getMessage()).equals(String.valueOf(problem.getMessage()));
    }

    @Override
    public int hashCode() {
        return String.valueOf(getMessage()).hashCode();
    }
}
