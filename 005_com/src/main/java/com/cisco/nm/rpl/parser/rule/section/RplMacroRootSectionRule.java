package com.cisco.nm.rpl.parser.rule.section;

import com.cisco.nm.bp.parser.engine.rule.RootSectionRule;
import com.cisco.nm.bp.parser.engine.rule.RuleProperties;
import com.cisco.nm.bp.parser.engine.rules.Rules;

/**
 * Rule for representing the root section of a macro.
 * 
 */
public class RplMacroRootSectionRule extends NoneSectionRule implements RootSectionRule {

    public static final String TYPE_NAME = "macroroot";

    /**
     * Constructor for the class.
     */
    public RplMacroRootSectionRule(Rules mainRules) {
        setMainRules(mainRules);
        // The macro root is path invisible, so it never appears on the rule parse path.
        setPathInvisible(true);
        resetProperties();
    }

    @Override
    public void resetProperties() {
        setRuleProperties(macroRootDefaultProperties());
    }

    @Override
    public String getRuleType() {
        return TYPE_NAME;
    }

    /**
     * 
     * @return the default properties for the macro root section
     */
    private static RuleProperties macroRootDefaultProperties() {
        // Same defaults as the global root: empty sections are kept and no tag is added.
        RuleProperties ruleProps = new RuleProperties();
        ruleProps.setProperty("SECTION_REMOVE_EMPTY", false);
        ruleProps.setProperty("SECTION_TAG", "");
        return ruleProps;
    }
}
