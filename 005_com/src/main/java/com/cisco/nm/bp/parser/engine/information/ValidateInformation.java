/*
 * Collects validation problems in one list that callers fill through the getter. Each entry ties
 * its problems to a rule path and a rule.
 */
package com.cisco.nm.bp.parser.engine.information;

import com.cisco.nm.bp.parser.engine.rule.Rule;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the problems found while validating rules.
 * 
 *
 */
public class ValidateInformation {

    /**
     * Unlike the parse variant, this holds a list of problems. RuleProblem fills it with
     * one-element lists, and global problems get an empty rule path.
     */
    public static class ValidateRuleProblemWithContext {

        private Rule rule;
        private String rulePath;
        private List<ValidateRuleProblem> problems;

        public ValidateRuleProblemWithContext(String rulePath, Rule rule,
                List<ValidateRuleProblem> problems) {
            this.rule = rule;
            this.rulePath = rulePath;
            this.problems = problems;
        }

        public String getRulePath() {
            return rulePath;
        }

        public Rule getRule() {
            return rule;
        }

        public List<ValidateRuleProblem> getProblems() {
            return problems;
        }

    }
    private List<ValidateRuleProblemWithContext> validationProblems;

    public ValidateInformation() {
        validationProblems = new ArrayList<ValidateRuleProblemWithContext>();
    }

    /**
     * Returns the live list, so anything added through it is seen by every holder of this object.
     */
    public List<ValidateRuleProblemWithContext> getValidationProblems() {
        return validationProblems;
    }
}
