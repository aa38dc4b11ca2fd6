package com.cisco.nm.bp.parser.engine.information;

/**
 * Indicates constraint match information will be displayed to the user
 * scripting level in order to allow the constraint difference to be diagnosed.
 * <p/>
 * For example, if an interface name doesn't begin with alpha character, this
 * indicates the user has some freedom in setting lab variables such that
 * the rule doesn't fire.  Generically, such an interface name wouldn't start
 * with an integer.
 */
public class MatchingConstraintProblem extends ParseRuleProblem {

    /**
     * Always a warning rather than an error, since the user can adjust the values so the rule
     * fires.
     */
    public MatchingConstraintProblem(String message) {
        super(message, ViolationType.WARNING);
    }
}
