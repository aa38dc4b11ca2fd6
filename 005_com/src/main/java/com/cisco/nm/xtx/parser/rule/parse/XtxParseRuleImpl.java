/*
 * Serves as the base class for XTX parse rules. The final parse method wraps each rule's
 * parseInternal in a push and pop on the rule path. Subclasses therefore implement only
 * parseInternal, and the path holds the visible rules currently running. It adds nothing to the
 * schema.
 */
package com.cisco.nm.xtx.parser.rule.parse;

import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.impl.ConcretePropertyParseRule;
import com.cisco.nm.bp.parser.engine.rules.schema.SchemaContext;
import com.cisco.nm.xtx.parser.engine.XtxParseContext;
import com.cisco.nm.xtx.parser.rule.XtxRule;

public abstract class XtxParseRuleImpl extends ConcretePropertyParseRule implements XtxRule {

    @Override
    public final void parse(RuleParsePath parsePath,
            XtxParseContext parseContext,
            ParseInformation parseInformation) {

        // Invisible rules are not recorded on the parse path
        if (!pathInvisible) {
            parsePath.push(this);
        }

        // The finally block pops the rule even when parseInternal throws, so the path stays
        // balanced for the rules that called this one.
        try {
            parseInternal(parsePath, parseContext, parseInformation);
        } finally {
            if (!pathInvisible) {
                parsePath.pop(this);
            }
        }
    }

    protected abstract void parseInternal(RuleParsePath parsePath,
            XtxParseContext parseContext,
            ParseInformation parseInformation);

    @Override
    public void specifySchemaInternal(SchemaContext schemaContext) {

    }
}
