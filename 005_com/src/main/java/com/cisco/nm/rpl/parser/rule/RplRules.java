/*
 * Rule set for rpl files, built on an RplRulesFactory, that changes only how the parser output
 * section is made.
 */
package com.cisco.nm.rpl.parser.rule;

import com.cisco.nm.bp.parser.engine.rule.RuleProperties;
import com.cisco.nm.bp.parser.engine.rule.SectionRule;
import com.cisco.nm.bp.parser.engine.rules.Rules;
import com.cisco.nm.rpl.parser.rule.section.NoneSectionRule;

public class RplRules extends Rules 
{    
	public RplRules()
	{
		super(new RplRulesFactory());
	}
	
	 @Override
	    protected SectionRule parserOutputSectionRule()
	    {
	        // The parser output section is a NoneSectionRule whose rule name and section tag are
	        // both "parserOutput", with SECTION_REMOVE_EMPTY turned off.
	        NoneSectionRule parserOutputSectionRule = new NoneSectionRule();
	        RuleProperties properties = new RuleProperties();
	        properties.setProperty("RULE_NAME","parserOutput");
	        properties.setProperty("SECTION_TAG","parserOutput");
	        properties.setProperty("SECTION_REMOVE_EMPTY",false);
	        parserOutputSectionRule.setRuleProperties(properties);
	        return parserOutputSectionRule;
	    }
}
