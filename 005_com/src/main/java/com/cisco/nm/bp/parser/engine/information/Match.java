package com.cisco.nm.bp.parser.engine.information;

/**
 * Match base class
 * 
 * All matches should extend this base class
 */
public class Match {

    public Match(String rulePath) {
        this.rulePath = rulePath;
    }

    /**
     * May be empty for problems attached to no rule, as in global violations.
     */
    private String rulePath;

    /**
     * Indicates the rule path for this match. If there is a sub-section match,
     * this rule path corresponds to the next rule to apply.
     * 
     * @return the rule path
     */
    public String getRulePath() {
        return rulePath;
    }
}
