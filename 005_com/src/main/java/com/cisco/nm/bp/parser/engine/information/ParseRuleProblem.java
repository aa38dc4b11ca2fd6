/*
 * Problem raised while parsing, carrying a message and a caller-chosen severity.
 */
package com.cisco.nm.bp.parser.engine.information;

public class ParseRuleProblem extends RuleProblem {
    public ParseRuleProblem(String message, ViolationType violationType) {
        super(message, violationType);
    }
}
