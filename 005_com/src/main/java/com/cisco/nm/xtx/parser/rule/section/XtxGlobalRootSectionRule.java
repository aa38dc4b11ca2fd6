/*
 * Top-level section rule bound to a main rule set. It parses like an element section, but its
 * properties are replaced by fixed defaults: an empty section tag and no removal of empty
 * sections.
 */
package com.cisco.nm.xtx.parser.rule.section;

import com.cisco.nm.bp.parser.engine.rule.RootSectionRule;
import com.cisco.nm.bp.parser.engine.rule.RuleProperties;
import com.cisco.nm.bp.parser.engine.rules.Rules;

public class XtxGlobalRootSectionRule extends XtxElementSectionRule implements RootSectionRule 
{

    public final static String TYPE_NAME = "globalroot";

    public XtxGlobalRootSectionRule(Rules main)
    {
        super();
        setMainRules(main);
        resetProperties();
    }
    
    @Override
    public void resetProperties()
    {
        // Installs a fresh property set that holds only the two defaults built below.
        setRuleProperties(globalSectionDefaultProperties());
    }
    
    @Override
    public String getRuleType()
    {
        return TYPE_NAME;
    }
 
    private static RuleProperties globalSectionDefaultProperties()
    {
    	RuleProperties properties = new RuleProperties();
    	properties.setProperty("SECTION_REMOVE_EMPTY", false);
    	properties.setProperty("SECTION_TAG", "");
    	return properties;
    }
}
