/*
 * Builds a new, empty parsing rule for a type name read from a saved rule. It recognizes "regex",
 * "constant" and "replace", and creates the matching class reflectively through its no-argument
 * constructor.
 */
package com.cisco.nm.pal.snmp.rules.parse;

public class SNMPResultParseRuleFactory
{
  /**
   * An unknown type throws RuntimeException, and a null ruleType throws NullPointerException at
   * the first equals call.
   */
  public static SNMPResultParsingRule createParsingRule(String ruleType)
  {
	Class<?> ruleClass = null;
	
	if (ruleType.equals(SNMPResultRegexRule.TYPE_NAME))
	{
	  ruleClass = SNMPResultRegexRule.class;
	}
	else if (ruleType.equals(SNMPResultConstantRule.TYPE_NAME))
	{
	  ruleClass = SNMPResultConstantRule.class;
	}
	else if (ruleType.equals(SNMPResultReplaceRule.TYPE_NAME))
	{
          ruleClass = SNMPResultReplaceRule.class;
	}
    
    // add other types here
    
    if (ruleClass == null)
    {
      throw new RuntimeException("SNMPResultParseRuleFactory unable to find rule object for type: " + ruleType);
    }
    
    try
    {
	  // Needs a public no-argument constructor. Any instantiation failure is swallowed and ends in
	  // the same RuntimeException as an unknown type.
	  SNMPResultParsingRule parseRule = (SNMPResultParsingRule)ruleClass.newInstance();
	  return parseRule;
	} 
	catch (Exception e)
	{
	}
	
    throw new RuntimeException("SNMPResultParseRuleFactory unable to find rule object for type: " + ruleType);
  }
}
