package com.cisco.nm.bp.parser.engine.information;

import com.cisco.nm.bp.parser.engine.rule.Rule;

import java.util.Arrays;
import java.util.List;

/**
 * Base class to all rule problems
 * 
 *
 */
public abstract class RuleProblem {
    /**
     * NONE marks a problem that is neither a warning nor an error.
     */
    public enum ViolationType {
        NONE,
        WARNING,
        ERROR,
    }
    private String message;
    private ViolationType violationType;
    /**
     * Not set by the constructor; stays null unless setResourceLocation is called.
     */
    private String resourceLocation;

    public RuleProblem(String message, ViolationType violationType) {
        this.message = message;
        this.violationType = violationType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ViolationType getViolationType() {
        return violationType;
    }

    public String getResourceLocation() {
        return resourceLocation;
    }

    public void setResourceLocation(String resourceLocation) {
        this.resourceLocation = resourceLocation;
    }

    /**
     * Associates a violation context with a rule path for a parse error
     *
     * @param rulePath identify the rule that was matched
     * @param rule the rule generating the problem
     * @param parseInformation information context to append the problem to
     * @param ruleProblem the rule problem indicating the failure or warning
     */
    public static void addViolation(String rulePath, Rule rule,
            ParseInformation parseInformation, ParseRuleProblem ruleProblem) {
        parseInformation.getParsingProblems().add(
                new ParseInformation.ParseRuleProblemWithContext(rulePath, rule, ruleProblem));
    }

    /**
     * This won't be attached to any section, but a global problem that will be
     * expressed to the user.  This could be triggered by several different
     * events; hence, rule name and problem text is required.
     * @param rule the rule generating the problem (just to get id for display)
     * @param validateInformation information context to append the problem to
     * @param ruleProblem the rule problem indicating the failure or warning
     */
    public static void addGlobalViolation(Rule rule,
            ValidateInformation validateInformation,
            ValidateRuleProblem ruleProblem) {
        // An empty rule path marks the problem as global, tied to no section.
        addViolations("", validateInformation, rule, Arrays.asList(ruleProblem));
    }

    /**
     * Associates a violation context with a rule path for a validate error
     *
     * @param rulePath identify the rule that was matched
     * @param validateInformation information context to append the problem to
     * @param rule the rule generating the problem
     * @param ruleProblem the rule problem indicating the failure or warning
     */
    public static void addViolation(String rulePath,
            ValidateInformation validateInformation,
            Rule rule, ValidateRuleProblem ruleProblem) {
        // A single problem is wrapped in a fixed-size list; adding to or removing from it later
        // throws UnsupportedOperationException.
        addViolations(rulePath, validateInformation, rule,
                        Arrays.asList(ruleProblem));
    }

    private static void addViolations(String rulePath,
            ValidateInformation validateInformation,
            Rule rule, List<ValidateRuleProblem> ruleProblems) {
        // Each call appends a new entry, even for a rule path already listed.
        validateInformation.getValidationProblems().add(
                new ValidateInformation.ValidateRuleProblemWithContext(rulePath, rule, ruleProblems));
    }
}
