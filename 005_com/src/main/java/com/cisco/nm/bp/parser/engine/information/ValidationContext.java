/*
 * Tracks where validation stands in the rule tree. Push and pop keep a rule path stack and a
 * schema context in step, and static analysis checks a rule against the current path, writing any
 * problems into the shared ValidateInformation. setSchemaContext must be called before push, pop
 * or runStaticAnalysis, because the schema context field starts out null.
 */
package com.cisco.nm.bp.parser.engine.information;

import com.cisco.nm.bp.parser.engine.rule.Rule;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rules.schema.SchemaContext;

import java.util.HashMap;
import java.util.Map;

/**
 * Contains context information to a particular rule being validated.
 *
 */
public class ValidationContext {

    private ValidateInformation validateInformation;
    private RuleParsePath ruleParsePath = new RuleParsePath();
    /**
     * Starts empty and is filled by callers that register rules by id.
     */
    private Map<String, Rule> idToRule = new HashMap<String, Rule>();
    private SchemaContext schemaContext;

    public ValidationContext(ValidateInformation validateInformation) {
        this.validateInformation = validateInformation;
    }

    public void push(Rule rule) {
        ruleParsePath.push(rule);
        schemaContext.push(rule);
    }

    /**
     * Undoes push in reverse order, so the schema context unwinds before the rule path does.
     */
    public void pop(Rule rule) {
        schemaContext.pop(rule);
        ruleParsePath.pop(rule);
    }

    public Rule getParent() {
        return ruleParsePath.getParent();
    }

    public String getPath() {
        return ruleParsePath.getPath();
    }

    public ValidateInformation getValidateInformation() {
        return validateInformation;
    }

    public Map<String, Rule> getIdToRule() {
        return idToRule;
    }

    public void setSchemaContext(SchemaContext schemaContext) {
        this.schemaContext = schemaContext;
    }

    public RuleParsePath getRuleParsePath() {
        return ruleParsePath;
    }
    
    public void runStaticAnalysis(Rule rule) {
        schemaContext.runStaticAnalysis(ruleParsePath.getPath(), rule, validateInformation);
    }
}
