/*
 * Gathers the results of a parse in three lists: rule matches, section matches, and problems
 * tagged with their rule path and rule. It also holds a flag that callers read. The getters return
 * the live lists, not copies, so callers add entries through them; RuleProblem.addViolation
 * appends to the problems list this way.
 */
package com.cisco.nm.bp.parser.engine.information;

import com.cisco.nm.bp.parser.engine.rule.Rule;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the rules triggered by sections during a parse, the matched
 * sections and the parsing problems.  A single section can trigger
 * multiple different rules.
 * 
 *
 */
public class ParseInformation {

    /**
     * Ties one parse problem to the rule and rule path that raised it. All three fields are fixed
     * at construction.
     */
    public static class ParseRuleProblemWithContext {

        private Rule rule;
        private String rulePath;
        private ParseRuleProblem problem;

        public ParseRuleProblemWithContext(String rulePath, Rule rule,
                ParseRuleProblem problem) {
            this.rule = rule;
            this.rulePath = rulePath;
            this.problem = problem;
        }

        public String getRulePath() {
            return rulePath;
        }

        public Rule getRule() {
            return rule;
        }

        public ParseRuleProblem getProblem() {
            return problem;
        }
    }
    // TODO - Make these immutable and demand unique pairs.
    private List<ParseMatch> ruleMatches;
    private List<SectionMatch> sectionMatches;
    private List<ParseRuleProblemWithContext> parsingProblems;
    private boolean associateMatches;

    public ParseInformation() {
        this(false);
    }

    /**
     * The no-argument constructor passes false here. The lists start empty and are never replaced.
     */
    public ParseInformation(boolean associateMatches) {
        this.ruleMatches = new ArrayList<ParseMatch>();
        this.sectionMatches = new ArrayList<SectionMatch>();
        this.parsingProblems = new ArrayList<ParseRuleProblemWithContext>();
        this.associateMatches = associateMatches;
    }

    public List<ParseMatch> getRuleMatches() {
        return ruleMatches;
    }

    public List<SectionMatch> getSectionMatches() {
        return sectionMatches;
    }

    public List<ParseRuleProblemWithContext> getParsingProblems() {
        return parsingProblems;
    }

    public boolean getAssociateMatches() {
        return associateMatches;
    }
}
