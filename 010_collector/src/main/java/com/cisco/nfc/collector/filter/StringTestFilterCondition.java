package com.cisco.nfc.collector.filter;

import com.cisco.nfc.collector.aggbuf.StringField;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.util.XMLUtil;

import org.w3c.dom.Node;

/**
 * class <code>StringTestFilterCondition</code> implements the filter condition
 * type <code>string</code>, which compares strings.
 *
 */

public class StringTestFilterCondition extends KeyBuilderFilterCondition {

    /**
     * public constructor for <code>StringTestFilterCondition</code>
     *
     * @param conditionNode  The XML DOM &lt;condition&gt; node for the key-builder
     * @param configuration  The global configuration
     */
    public StringTestFilterCondition(
        Node conditionNode,
        Configuration configuration)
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
        StringField value1;
        StringField value2;
        Range value;

        // A value element with no text becomes the empty string and still matches, while a range
        // must give both ends.
        if (valueNode.getNodeName().equals("value")) {
            String valueText = XMLUtil.getNodeText(valueNode);
            if (valueText == null) {
                valueText = "";
            }
            value1 = new StringField(valueText);
            value = new Range(value1);
        } else if (valueNode.getNodeName().equals("range")) {
            String valueText;
            // Both ends of a range are required; the Range constructor then rejects a minimum that
            // sorts after the maximum.
            valueText = XMLUtil.getChildText(valueNode, "minimum");
            if (valueText == null) {
                throw new ConfigurationException("no minimum in range");
            }
            value1 = new StringField(valueText);
            valueText = XMLUtil.getChildText(valueNode, "maximum");
            if (valueText == null) {
                throw new ConfigurationException("no maximum in range");
            }
            value2 = new StringField(valueText);
            value = new Range(value1, value2);
        } else {
            // Any other element name, such as a misspelt tag, fails configuration instead of being
            // ignored.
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
        // Only builders whose holder is a StringField or a subclass of it can be tested by this
        // condition.
        return StringField.class;
    }
}
