/*
 * A parsing rule that turns the whole value into a fixed constant when RegexUtil.findRegexpMatch
 * finds its regex in the value, and otherwise passes the value through unchanged. The regex and
 * constant are exposed as editable properties. save writes them as attributes with subtype
 * "constant", and load reads them back.
 */
package com.cisco.nm.pal.snmp.rules.parse;

import com.cisco.nm.pal.snmp.rules.SNMPResultMappingRule;
import com.cisco.nm.util.RegexUtil;
import com.cisco.nm.util.properties.ObjectProperties;
import com.cisco.nm.util.properties.PropertyProvider;

import org.w3c.dom.Element;

public class SNMPResultConstantRule extends PropertyProvider implements SNMPResultParsingRule
{
  public static final String	 TYPE_NAME = "constant";
  public static final String	 REGEX_STRING = "regex";
  public static final String	 CONSTANT_STRING = "constant";
  
  private String				regex;
  private String				constant;
  private SNMPResultMappingRule parent;
  
  public SNMPResultConstantRule()
  {
	  regex = "";
	  constant = "";
  }
  
  public SNMPResultConstantRule(String regex, String constant)
  {
	  this.regex = regex;
	  this.constant = constant;
  }
  
  public String getParsedValue(String value)
  {
    // Only whether a match is found matters, not the matched text. Example: with regex "up|1" and
    // constant "Up", a matching value becomes "Up", and any other value is returned as is.
    String match = RegexUtil.findRegexpMatch("("+regex+")", value);
    return (match != null) ? constant : value;
  }
  
  public ObjectProperties getProperties()
  {
    ObjectProperties properties = new ObjectProperties();
    properties.setProperty(REGEX_STRING, regex);
    properties.setProperty(CONSTANT_STRING, constant);
    return properties;
  }

  public void setProperties(ObjectProperties properties)
  {
    regex = properties.getProperty(REGEX_STRING, regex).toString();
    constant = properties.getProperty(CONSTANT_STRING, constant).toString();
    // Listeners are notified after both fields are updated.
    notifyListeners();
  }

  public void load(Element ruleElement)
  {
	// DOM getAttribute returns an empty string for an absent attribute, so missing attributes give
	// "" rather than null.
	regex = ruleElement.getAttribute(REGEX_STRING);
	constant = ruleElement.getAttribute(CONSTANT_STRING);
  }
  
  public void save(Element ruleElement)
  {
	ruleElement.setAttributeNS( null, "subtype", TYPE_NAME );
	ruleElement.setAttributeNS( null, REGEX_STRING, regex );
	ruleElement.setAttributeNS( null, CONSTANT_STRING, constant );
  }
  
  public boolean equals(Object obj)
  {
	boolean result = false;
	
	if (obj instanceof SNMPResultConstantRule)
	{
	  SNMPResultConstantRule other = (SNMPResultConstantRule)obj;
      // Two constant rules are equal when both their regex and constant strings match. The parent
      // is ignored.
      if (regex.equals(other.regex) && constant.equals(other.constant))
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

  public String getRegex() {
    return regex;
  }

  public String getConstString() {
    return constant;
  }

  public SNMPResultParsingRule cloneParseRule() {
    // Copies the configuration but not the parent, so the copy must be given its own parent with
    // setParent.
    return new SNMPResultConstantRule(regex, constant);
  }
}
