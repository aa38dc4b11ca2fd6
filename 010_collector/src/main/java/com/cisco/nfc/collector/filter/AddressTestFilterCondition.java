/*
 * Tests a flow's address, read through the configured key builder, against configured single
 * addresses or address ranges, with an optional mask. The base constructors first parse each value
 * or range element into targetValues_ and resolve the builder; this constructor then reads the
 * mask attribute and rejects any target bound that the mask would change. At evaluation,
 * getValueFromFlow lets the key builder fill its holder and then masks it in place, so the base
 * class compares the masked flow address against the targets.
 */
package com.cisco.nfc.collector.filter;

import com.cisco.nfc.collector.Interpreter;
import com.cisco.nfc.collector.aggbuf.AggField;
import com.cisco.nfc.collector.aggbuf.InetAddressField;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.util.LiteInetAddress;
import com.cisco.nfc.util.XMLUtil;

import java.net.UnknownHostException;
import java.util.Iterator;

import org.w3c.dom.Node;

public class AddressTestFilterCondition extends KeyBuilderFilterCondition
{
  /**
   * -1 means no mask attribute was given; getValueFromFlow masks only when the value is non-negative,
   * so a mask of 0 masks flow values down to the all-zero address.
   */
  private final int mask_;
  
  public AddressTestFilterCondition(Node conditionConfig, Configuration config)
    throws ConfigurationException
  {
    super(conditionConfig, config);
    
    Node mask = conditionConfig.getAttributes().getNamedItem("mask");
    if (mask != null)
    {
      try
      {
        mask_ = Integer.parseInt(mask.getNodeValue());
        
        // The targets already exist here because the superclass constructor built them; each
        // range's low and high bound must come back unchanged from applyMask, since flow values
        // are masked before lookup and a bound the mask alters would be rejected as an invalid
        // subnet.
        Iterator it = targetValues_.keySet().iterator();
        while (it.hasNext())
        {
          Range entry = (Range)it.next();
          
          // The cast holds because getAddressValueFromConfig builds every target from
          // InetAddressField values.
          LiteInetAddress value = ((InetAddressField)entry.lowValue()).getValue();
          LiteInetAddress maskedValue = value.applyMask(mask_);
          if (!maskedValue.equals(value))
            throw new ConfigurationException("filter condition subnet address is not a valid subnet: " + value + "/" + mask_);

          value = ((InetAddressField)entry.highValue()).getValue();
          maskedValue = value.applyMask(mask_);
          if (!maskedValue.equals(value))
            throw new ConfigurationException("filter condition subnet address is not a valid subnet: " + value + "/" + mask_);
        }
      }
      catch (NumberFormatException nfe)
      {
        throw new ConfigurationException("invalid mask value: " + nfe);
      }
    }
    else
    {
      mask_ = -1;
    }
  }

  protected Range getValueFromConfig(Node node)
    throws ConfigurationException
  {
    return getAddressValueFromConfig(node);
  }

  /**
   * Turns a value element into a one-address range, or a range element with minimum and maximum
   * children into a two-bound range; the Range constructor throws when the minimum is above the
   * maximum, and an unresolvable address, a missing child or any other element name gives a
   * ConfigurationException.
   */
  public static Range getAddressValueFromConfig(Node node)
    throws ConfigurationException
  {
    Range value = null;
    if (node.getNodeName().equals("value")) {
      String text = XMLUtil.getNodeText(node);
      try {
        LiteInetAddress addr = LiteInetAddress.getByName(text);
        InetAddressField valueField = new InetAddressField(addr);
        value = new Range(valueField);
      } catch (UnknownHostException e) {
        throw new ConfigurationException("invalid host: " + text);
      }
    } else if (node.getNodeName().equals("range")) {
      String minText = XMLUtil.getChildText(node, "minimum");
      if (minText == null) throw new ConfigurationException("no minimum in range");
      
      String maxText = XMLUtil.getChildText(node, "maximum");
      if (maxText == null) throw new ConfigurationException("no maximum in range");

      InetAddressField minimum;
      try {
        LiteInetAddress address = LiteInetAddress.getByName(minText);
        minimum = new InetAddressField(address);
      } catch (UnknownHostException e) {
        throw new ConfigurationException("invalid minimum address: " + e);
      }
      
      InetAddressField maximum;
      try {
        LiteInetAddress address = LiteInetAddress.getByName(maxText);
        maximum = new InetAddressField(address);
      } catch (UnknownHostException e) {
        throw new ConfigurationException("invalid maximum address: " + e);
      }
      
      value = new Range(minimum, maximum);
    } else {
      throw new ConfigurationException("unexpected value config: " + node.getNodeName());
    }
    
    return value;
  }
  
  protected AggField getValueFromFlow(Interpreter.DataFlow flow)
    throws Interpreter.FieldNotFoundException
  {
    AggField value = super.getValueFromFlow(flow);
    if (mask_ >= 0)
    {
      // masks the shared holder value in place
      InetAddressField addrValue = (InetAddressField)value;
      addrValue.setValue(addrValue.getValue().applyMask(mask_));
    }

    return value;
  }
  
  /**
   * KeyBuilderFilterCondition checks the builder's holder against this class, which lets
   * getValueFromFlow cast it without a check.
   */
  protected Class getFieldClassConstraint()
  {
    return InetAddressField.class;
  }
}
