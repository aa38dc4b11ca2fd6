package com.cisco.nfc.collector.filter.output;

import com.cisco.nfc.collector.aggbuf.AggBufferEntry;
import com.cisco.nfc.collector.aggbuf.AggField;
import com.cisco.nfc.collector.aggbuf.StringField;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;

import org.w3c.dom.Node;

/**
 * class <code>NDESourceOutputFilterCondition</code> implements the <code>NDE source address</code>
 * type of output filter condition.
 *
 */

public class NDESourceOutputFilterCondition extends StringOutputFilterCondition {

    /**
     * public constructor for <code>NDESourceOutputFilterCondition</code>
     *
     * @param conditionNode  The XML DOM &lt;condition&gt; node for the key-builder
     * @param configuration  The global configuration
     */
    public NDESourceOutputFilterCondition(
        Node conditionNode,
        Configuration configuration
    )
        throws ConfigurationException
    {
        // Configuration values are strings parsed by the string condition, so device names or
        // addresses compare as text.
        super(conditionNode, configuration);
    }

    /**
     * protected method getValueFromAggBufferEntry is used to get a field value from the
     * aggregated buffer entry to perform the test against
     *
     * @param aggBufferEntry   An aggregated buffer entry
     * @return                 The field value for the test
     */
    protected AggField getValueFromAggBufferEntry(AggBufferEntry aggBufferEntry) {
        // Ignores the configured builder and tests the entry's device string, making a new field
        // on every call.
        return new StringField(aggBufferEntry.getDevice());
    }
}
