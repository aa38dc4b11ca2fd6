/*
 * Root section for a macro. Like the global root, it is bound to a main rule set and reset to
 * defaults with an empty section tag and no empty-section removal. It is also made path-invisible,
 * so it adds no step to the rule path its children see.
 */
package com.cisco.nm.xtx.parser.rule.section;

import com.cisco.nm.bp.parser.engine.rule.RootSectionRule;
import com.cisco.nm.bp.parser.engine.rule.RuleProperties;
import com.cisco.nm.bp.parser.engine.rules.Rules;

public class XtxMacroRootSectionRule extends XtxElementSectionRule implements RootSectionRule
{
    
    public final static String TYPE_NAME = "macroroot";

    public XtxMacroRootSectionRule(Rules main)
    {
        super();
        setMainRules(main);
        // Makes parse skip both the push and the pop of this rule, so paths recorded by its
        // children leave the macro root out.
        setPathInvisible(true);
        resetProperties();
    }
    
    @Override
    public void resetProperties()
    {
        setRuleProperties(macroRootDefaultProperties());
    }
    
    @Override
    public String getRuleType()
    {
        return TYPE_NAME;
    }
 
    private static RuleProperties macroRootDefaultProperties()
    {
    	RuleProperties properties = new RuleProperties();
    	properties.setProperty("SECTION_REMOVE_EMPTY", false);
    	properties.setProperty("SECTION_TAG", "");
    	return properties;
    }
}
