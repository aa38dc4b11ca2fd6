/*
 * Tests an integer flow field, read through the configured key builder, against configured numbers
 * or numeric ranges. Beyond parsing its value elements it relies on the key-builder and lookup
 * logic of its base classes.
 */
package com.cisco.nfc.collector.filter;

import com.cisco.nfc.collector.aggbuf.IntegerField;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.util.XMLUtil;

import org.w3c.dom.Node;

public class IntegerTestFilterCondition extends KeyBuilderFilterCondition
{
  public IntegerTestFilterCondition(Node conditionConfig, Configuration config)
    throws ConfigurationException
  {
    super(conditionConfig, config);
  }
    
  /**
   * Parses a value element as a long into a one-number range, or a range element's minimum and
   * maximum children into a two-bound range; non-numeric text, a missing child, a minimum above
   * the maximum or an unknown element name throws ConfigurationException. With a range of 10 to
   * 20, a flow value of 15 is looked up as the range 15 to 15, which overlaps and so compares
   * equal.
   */
  protected Range getValueFromConfig(Node node)
    throws ConfigurationException
  {
    Range value = null;
    if (node.getNodeName().equals("value")) {
      String text = XMLUtil.getNodeText(node);
      try {
        long longValue = Long.parseLong(text);
        IntegerField valueField = new IntegerField(longValue);
        value = new Range(valueField);
      } catch (NumberFormatException ne) {
        throw new ConfigurationException("invalid number: " + text);
      }
    } else if (node.getNodeName().equals("range")) {
      String minText = XMLUtil.getChildText(node, "minimum");
      if (minText == null) throw new ConfigurationException("no minimum in range");
      
      String maxText = XMLUtil.getChildText(node, "maximum");
      if (maxText == null) throw new ConfigurationException("no maximum in range");

      IntegerField minimum;
      try {
        long number = Long.parseLong(minText);
        minimum = new IntegerField(number);
      } catch (NumberFormatException ne) {
        throw new ConfigurationException("invalid minimum: " + ne);
      }
      
      IntegerField maximum;
      try {
        long number = Long.parseLong(maxText);
        maximum = new IntegerField(number);
      } catch (NumberFormatException ne) {
        throw new ConfigurationException("invalid maximum: " + ne);
      }
      
      value = new Range(minimum, maximum);
    } else {
      throw new ConfigurationException("unexpected value config: " + node.getNodeName());
    }
    
    return value;
  }

  protected Class getFieldClassConstraint()
    { return IntegerField.class; }
}
