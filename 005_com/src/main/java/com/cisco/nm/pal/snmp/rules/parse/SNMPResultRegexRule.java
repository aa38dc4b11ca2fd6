/*
 * A parsing rule that replaces a value with the text RegexUtil.findRegexpMatch extracts for its
 * regex, and keeps the value when nothing is found. save writes the regex with subtype "regex",
 * and load reads it back, while the property methods let it be edited.
 */
package com.cisco.nm.pal.snmp.rules.parse;

import com.cisco.nm.pal.snmp.rules.SNMPResultMappingRule;
import com.cisco.nm.util.RegexUtil;
import com.cisco.nm.util.properties.ObjectProperties;
import com.cisco.nm.util.properties.PropertyProvider;

import org.w3c.dom.Element;

public class SNMPResultRegexRule extends PropertyProvider implements SNMPResultParsingRule
{
  public static final String	 TYPE_NAME = "regex";
  public static final String	 REGEX_STRING = "regex";
  
  private String				regexString;
  private SNMPResultMappingRule	parent;
  
  public SNMPResultRegexRule()
  {
    regexString = "";
  }
  
  public SNMPResultRegexRule(String regex)
  {
    regexString = regex;
  }

  public String getParsedValue(String value)
  {
    // A null result means no match, so the original value is returned unchanged.
    String parsedValue = RegexUtil.findRegexpMatch(regexString, value);
    if (parsedValue != null)
    {
      value = parsedValue;
    }
    
    return value;
  }

  public ObjectProperties getProperties()
  {
    ObjectProperties properties = new ObjectProperties();
    properties.setProperty(REGEX_STRING, regexString);
    return properties;
  }

  public void setProperties(ObjectProperties properties)
  {
    regexString = properties.getProperty(REGEX_STRING, regexString).toString();
    // Listeners are notified after the regex is updated.
    notifyListeners();
  }

  public void load(Element ruleElement)
  {
	// An absent regex attribute gives "", because DOM getAttribute returns an empty string rather
	// than null.
	regexString = ruleElement.getAttribute(REGEX_STRING);
  }
  
  public void save(Element ruleElement)
  {
	ruleElement.setAttributeNS( null, "subtype", TYPE_NAME );
	ruleElement.setAttributeNS( null, REGEX_STRING, regexString );
  }
  
  public boolean equals(Object obj)
  {
	boolean result = false;
	
	if (obj instanceof SNMPResultRegexRule)
	{
	  SNMPResultRegexRule other = (SNMPResultRegexRule)obj;
      // Equality depends only on the regex string. The parent is ignored.
      result = regexString.equals(other.regexString);
	}
	
    return result;
  }
 
  public SNMPResultMappingRule getParent()
  {
	  return parent;
  }
  
  public void setParent(SNMPResultMappingRule pRule)
  {
	  parent = pRule;
  }

  public String getRegex()
  {
	return regexString;
  }

  public SNMPResultParsingRule cloneParseRule()
  {
    // Copies the regex but not the parent.
    return new SNMPResultRegexRule(regexString);
  }
}
