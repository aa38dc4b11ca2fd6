package com.cisco.nfc.collector.filter.output;

import com.cisco.nfc.collector.aggbuf.IntegerField;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.util.XMLUtil;

import org.w3c.dom.Node;

/**
 * class <code>IntegerOutputFilterCondition</code> implements the output filter condition
 * type that compares integer values.
 *
 */

public class IntegerOutputFilterCondition extends AbstractOutputFilterCondition {

    /**
     * public constructor for <code>IntegerOutputFilterCondition</code>
     *
     * @param conditionNode  The XML DOM &lt;condition&gt; node for the key-builder
     * @param configuration  The global configuration
     */
    public IntegerOutputFilterCondition(
        Node conditionNode,
        Configuration configuration
    )
        throws ConfigurationException
    {
        super(conditionNode, configuration);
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
        IntegerField value1;
        IntegerField value2;
        Range value;
        if (valueNode.getNodeName().equals("value")) {
            String valueText = XMLUtil.getNodeText(valueNode);
            try {
                // Values are parsed as signed 64-bit longs, and text outside that range is
                // rejected as an invalid number.
                long longValue = Long.parseLong(valueText);
                value1 = new IntegerField(longValue);
                value = new Range(value1);
            } catch (NumberFormatException e) {
                throw new ConfigurationException(
                    "invalid number: " + valueText
                );
            }
        } else if (valueNode.getNodeName().equals("range")) {
            String valueText;
            long longValue;
            // Both minimum and maximum must be present before parsing, and the Range constructor
            // rejects a minimum above the maximum.
            valueText = XMLUtil.getChildText(valueNode, "minimum");
            if (valueText == null) {
                throw new ConfigurationException("no minimum in range");
            }
            String maxText = XMLUtil.getChildText(valueNode, "maximum");
            if (maxText == null) {
                throw new ConfigurationException("no maximum in range");
            }
            try {
                longValue = Long.parseLong(valueText);
                value1 = new IntegerField(longValue);
            } catch (NumberFormatException e) {
                throw new ConfigurationException(
                    "invalid minimum: " + e
                );
            }
            try {
                longValue = Long.parseLong(maxText);
                value2 = new IntegerField(longValue);
            } catch (NumberFormatException e) {
                throw new ConfigurationException(
                    "invalid maximum: " + e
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
     * protected method getFieldClassConstraint is used to get the Class that
     * the builder value produces.  The builder can only be accessed if the Class
     * from the builder's value is assignable from this function's returned class.
     *
     * @return   The Class of the builder field that this filter can test
     */
    protected Class getFieldClassConstraint() {
        // Only builders whose holder is an IntegerField or a subclass of it are accepted.
        return IntegerField.class;
    }
}
