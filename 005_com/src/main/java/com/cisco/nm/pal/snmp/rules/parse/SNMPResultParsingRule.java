/*
 * Contract shared by the regex, constant and replace rules: transform a value, read and write the
 * rule's settings on a DOM element, track the owning mapping rule, and copy itself.
 */
package com.cisco.nm.pal.snmp.rules.parse;

import com.cisco.nm.pal.snmp.rules.SNMPResultMappingRule;

import org.w3c.dom.Element;

public interface SNMPResultParsingRule
{
  
  String getParsedValue(String value);

  void load(org.w3c.dom.Element element);
  
  void save(org.w3c.dom.Element element);
  
  public SNMPResultMappingRule getParent();
  
  public void setParent(SNMPResultMappingRule pRule);

  /**
   * In each implementation shown, the copy carries the rule's settings but not its parent.
   */
  public SNMPResultParsingRule cloneParseRule();

}
