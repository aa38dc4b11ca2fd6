package com.cisco.nfc.collector.filter.output;

import com.cisco.nfc.collector.aggbuf.AggBufferEntry;
import com.cisco.nfc.collector.aggbuf.AggField;
import com.cisco.nfc.collector.aggbuf.InetAddressField;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.util.LiteInetAddress;
import com.cisco.nfc.util.XMLUtil;

import java.net.UnknownHostException;
import java.util.Iterator;

import org.w3c.dom.Node;

/**
 * class <code>AddressOutputFilterCondition</code> implements the <code>IP address</code>
 * type of output filter condition.
 *
 */

public class AddressOutputFilterCondition extends AbstractOutputFilterCondition {

    /**
     * Prefix length to apply to entry addresses before matching; -1 when the mask attribute is
     * absent.
     */
    private final int mask_;

    /**
     * public constructor for <code>AddressOutputFilterCondition</code>
     *
     * @param conditionNode  The XML DOM &lt;condition&gt; node for the key-builder
     * @param configuration  The global configuration
     */
    public AddressOutputFilterCondition(Node conditionNode, Configuration configuration)
        throws ConfigurationException
    {
        // The parent constructor has already filled targetValues_, so the mask check below can
        // walk it.
        super(conditionNode, configuration);
        Node maskAttr = conditionNode.getAttributes().getNamedItem("mask");
        if (maskAttr != null) {
            try {
                mask_ = Integer.parseInt(maskAttr.getNodeValue());
                // validate that all values are subnets. If any is a subnet
                // member then this is a configuration error. To avoid rework at runtime,
                // we will apply the mask here, and check that it makes no difference.
                for (Iterator i = targetValues_.keySet().iterator(); i.hasNext();) {
                    Range value = (Range)i.next();
                    LiteInetAddress addrLow = ((InetAddressField)value.lowValue()).getValue();
                    LiteInetAddress validatedAddr = addrLow.applyMask(mask_);
                    if (!validatedAddr.equals(addrLow)) {
                        throw new ConfigurationException(
                            "output filter condition subnet address is not a valid subnet: " +
                            addrLow + "/" + mask_
                        );
                    }
                    LiteInetAddress addrHigh = ((InetAddressField)value.highValue()).getValue();
                    validatedAddr = addrHigh.applyMask(mask_);
                    if (!validatedAddr.equals(addrHigh)) {
                        throw new ConfigurationException(
                            "output filter condition subnet address is not a valid subnet: " +
                            addrHigh + "/" + mask_
                        );
                    }
                }
            } catch (NumberFormatException e) {
                throw new ConfigurationException("invalid mask value: " + e);
            }
        } else {
            // Only a positive mask is applied at evaluation, so both a missing mask and 0 leave
            // addresses unmasked.
            mask_ = -1;
        }
    }

    /**
     * protected method getValueFromConfig reads a &lt;value&gt; or &lt;range&gt;
     * node in the condition to create a field value ready for testing against
     *
     * @param valueNode  A &lt;range&gt; or &lt;value&gt; node from the &lt;condition&gt;
     * @return           A new field structure that contains the value to match or a range
     *                   of values.
     */
    protected Range getValueFromConfig(Node valueNode)
        throws ConfigurationException
    {
        InetAddressField value1;
        InetAddressField value2;
        Range value;
        if (valueNode.getNodeName().equals("value")) {
            String valueText = XMLUtil.getNodeText(valueNode);
            try {
                // getByName runs on the configured text; an unknown host becomes a configuration
                // error.
                LiteInetAddress addr = LiteInetAddress.getByName(valueText);
                value1 = new InetAddressField(addr);
                value = new Range(value1);
            } catch (UnknownHostException e) {
                throw new ConfigurationException(
                    "invalid host: " + valueText
                );
            }
        } else if (valueNode.getNodeName().equals("range")) {
            String valueText;
            valueText = XMLUtil.getChildText(valueNode, "minimum");
            if (valueText == null) {
                throw new ConfigurationException("no minimum in range");
            }
            // Both children are checked for presence before either is parsed, so a missing maximum
            // is reported before a bad minimum.
            String maxText = XMLUtil.getChildText(valueNode, "maximum");
            if (maxText == null) {
                throw new ConfigurationException("no maximum in range");
            }
            try {
                LiteInetAddress addr = LiteInetAddress.getByName(valueText);
                value1 = new InetAddressField(addr);
            } catch (UnknownHostException e) {
                throw new ConfigurationException(
                    "invalid minimum address: " + e
                );
            }
            try {
                LiteInetAddress addr = LiteInetAddress.getByName(maxText);
                value2 = new InetAddressField(addr);
            } catch (UnknownHostException e) {
                throw new ConfigurationException(
                    "invalid maximum address: " + e
                );
            }
            value = new Range(value1, value2);
        } else {
            throw new ConfigurationException(
                "unexpected value config: " + valueNode.getNodeName()
            );
        }
        return value;
    }

    /**
     * protected method getValueFromAggBufferEntry is used to get a field value from the
     * aggregated buffer entry (exported) to perform the test against. This method
     * ensures that this value is masked before the target is matched.
     *
     * @param aggBufferEntry   An aggregated buffer entry
     * @return                 The flow field value for the test
     */
    protected AggField getValueFromAggBufferEntry(AggBufferEntry aggBufferEntry)
    {
        AggField valueField = super.getValueFromAggBufferEntry(aggBufferEntry);
        if (mask_ >= 0) {
            // The entry's own field is masked in place, so the stored address in the aggregated
            // buffer entry is changed by this call.
            InetAddressField alias = (InetAddressField)valueField;
            alias.setValue(alias.getValue().applyMask(mask_));
        }
        return valueField;
    }

    /**
     * protected method getFieldClassConstraint is used to get the Class that
     * the builder value produces.  The builder can only be accessed if the Class
     * from the builder's value is assignable from this function's returned class.
     *
     * @return   The Class of the builder field that this filter can test
     */
    protected Class getFieldClassConstraint() {
        return InetAddressField.class;
    }
}
