/*
 * Validation problem for schema conformance, with a message and severity chosen by the caller.
 */
package com.cisco.nm.bp.parser.engine.information;

public class SchemaConformanceProblem extends ValidateRuleProblem {

    public SchemaConformanceProblem(String message, ViolationType type) {
        super(message, type);
    }
}
