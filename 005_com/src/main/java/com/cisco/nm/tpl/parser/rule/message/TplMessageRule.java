/*
 * Gives message rules a section tag: the configured one, or NOTAG when it is null, empty or only
 * whitespace.
 */
package com.cisco.nm.tpl.parser.rule.message;

import com.cisco.nm.tpl.parser.rule.TplRuleImpl;

public abstract class TplMessageRule extends TplRuleImpl
{
  @Override
  public String getSectionTag()
  {
    String configuredElemName = super.getSectionTag();
    if (configuredElemName != null && configuredElemName.trim().length() != 0)
    {
      return configuredElemName;
    }
    
    return "NOTAG";
  }
}
