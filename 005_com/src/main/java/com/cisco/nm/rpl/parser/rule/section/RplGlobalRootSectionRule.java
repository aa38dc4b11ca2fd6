package com.cisco.nm.rpl.parser.rule.section;

import com.cisco.nm.bp.parser.engine.rule.RootSectionRule;
import com.cisco.nm.bp.parser.engine.rule.RuleProperties;
import com.cisco.nm.bp.parser.engine.rules.Rules;

/**
 * <p>
 * Rule for representing the global root section of a parser.
 * </p>
 */
public class RplGlobalRootSectionRule extends NoneSectionRule implements RootSectionRule {

    /** Defines the rule name. */
    public static final String TYPE_NAME = "globalroot";

    /**
     * Constructor for the class.
     */
    public RplGlobalRootSectionRule(Rules mainRules) {
        // Main rules must be set before resetProperties applies the defaults.
        setMainRules(mainRules);
        resetProperties();
    }

    @Override
    public void resetProperties() {
        setRuleProperties(RplGlobalRootSectionRule.globalSectionDefaultProperties());
    }

    @Override
    public String getRuleType() {
        return TYPE_NAME;
    }

    /**
     * 
     * @return the default properties for the global root section
     */
    private static RuleProperties globalSectionDefaultProperties() {
        // The global root never removes empty sections and adds no tag.
        RuleProperties ruleProps = new RuleProperties();
        ruleProps.setProperty("SECTION_REMOVE_EMPTY", false);
        ruleProps.setProperty("SECTION_TAG", "");
        return ruleProps;
    }
}
