package com.cisco.nm.bp.parser.engine.information;

/**
 * Base for problems found while validating rules.
 */
public class ValidateRuleProblem extends RuleProblem {
    public ValidateRuleProblem(String message, ViolationType violationType) {
        super(message, violationType);
    }
}
