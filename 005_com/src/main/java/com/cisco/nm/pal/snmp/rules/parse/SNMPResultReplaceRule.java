/*
 * A parsing rule that rewrites a value with String.replaceAll, using its regex and replacement
 * strings. A bad pattern or replacement leaves the value unchanged instead of throwing. save
 * writes both strings with subtype "replace", and load reads them back.
 */
package com.cisco.nm.pal.snmp.rules.parse;

import com.cisco.nm.pal.snmp.rules.SNMPResultMappingRule;
import com.cisco.nm.util.properties.ObjectProperties;
import com.cisco.nm.util.properties.PropertyProvider;

import java.util.regex.PatternSyntaxException;

import org.w3c.dom.Element;

public class SNMPResultReplaceRule extends PropertyProvider implements SNMPResultParsingRule
{
  public static final String	 TYPE_NAME = "replace";
  public static final String	 REGEX_STRING = "regex";
  public static final String	 REPLACE_STRING = "replace";
  
  private String				regex;
  private String				replace;
  private SNMPResultMappingRule parent;
  
  public SNMPResultReplaceRule()
  {
    regex = "";
    replace = "";
  }
  
  public SNMPResultReplaceRule(String regexSearch, String replaceWith)
  {
    regex = regexSearch;
    replace = replaceWith;
  }

  public String getParsedValue(String value)
  {
    // Both strings must be non-empty, so an empty replacement cannot delete text. Example: regex
    // "\s+" with replacement "_" turns "Gi 0/1" into "Gi_0/1". The same regex with replacement ""
    // returns the value untouched.
    if ((regex.length() > 0) && (replace.length() > 0))
    {
      try
      {
        // PatternSyntaxException covers an invalid regex. IllegalArgumentException and
        // IndexOutOfBoundsException cover bad replacement strings, such as a trailing backslash or
        // "$2" when the regex has only one group. In each case value keeps its original text.
        value = value.replaceAll(regex, replace);
      }
      catch (PatternSyntaxException ex)
      {}
      catch (IllegalArgumentException ex)
      {}
      catch (IndexOutOfBoundsException ex)
      {}
    }
    
    return value;
  }

  public void load(Element ruleElement)
  {
	// Absent attributes read as "", which disables the rewrite in getParsedValue.
	regex = ruleElement.getAttribute(REGEX_STRING);
	replace = ruleElement.getAttribute(REPLACE_STRING);
  }
  
  public void save(Element ruleElement)
  {
	ruleElement.setAttributeNS( null, "subtype", TYPE_NAME );
	ruleElement.setAttributeNS( null, REGEX_STRING, regex );
    ruleElement.setAttributeNS( null, REPLACE_STRING, replace );
  }
  
  public boolean equals(Object obj)
  {
	boolean result = false;
	
	if (obj instanceof SNMPResultReplaceRule)
	{
	  SNMPResultReplaceRule other = (SNMPResultReplaceRule)obj;
      // Equal only when both the regex and replacement strings match. The parent is ignored.
      if (regex.equals(other.regex) && replace.equals(other.replace))
      {
	    result = true;
	  }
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

  public SNMPResultParsingRule cloneParseRule()
  {
    // Copies the regex and replacement but not the parent.
    return new SNMPResultReplaceRule(regex, replace);
  }

  public ObjectProperties getProperties()
  {
    ObjectProperties properties = new ObjectProperties();
    properties.setProperty(REGEX_STRING, regex);
    properties.setProperty(REPLACE_STRING, replace);
    return properties;
  }

  public void setProperties(ObjectProperties properties)
  {
    regex = properties.getProperty(REGEX_STRING, regex).toString();
    replace = properties.getProperty(REPLACE_STRING, replace).toString();
    // Listeners are notified after both fields are updated.
    notifyListeners();
  }

  public String getReplaceString() {
    return replace;
  }

  public String getRegex()
  {
	return regex;
  }
}
