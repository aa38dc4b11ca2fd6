/*
 * Defines the XTX rule set, whose rules are created by XtxRulesFactory and whose parser output
 * section is built here in code.
 */
package com.cisco.nm.xtx.parser.rule;

import com.cisco.nm.bp.parser.engine.rule.RuleProperties;
import com.cisco.nm.bp.parser.engine.rule.SectionRule;
import com.cisco.nm.bp.parser.engine.rules.Rules;
import com.cisco.nm.xtx.parser.rule.section.XtxElementSectionRule;

public class XtxRules extends Rules {

    public XtxRules() {
        super(new XtxRulesFactory());
    }

    @Override
    protected SectionRule parserOutputSectionRule() {

        // No sub-rules are added here; this section is set up only through its properties. Its
        // rule name and section tag are both "parserOutput", and empty-section removal is turned
        // off.
        XtxElementSectionRule parserOutputSectionRule = new XtxElementSectionRule();

        RuleProperties properties;
        properties = new RuleProperties();
        properties.setProperty("RULE_NAME", "parserOutput");
        properties.setProperty("SECTION_TAG", "parserOutput");
        properties.setProperty("SECTION_REMOVE_EMPTY", false);
        parserOutputSectionRule.setRuleProperties(properties);

        return parserOutputSectionRule;

    }

}
