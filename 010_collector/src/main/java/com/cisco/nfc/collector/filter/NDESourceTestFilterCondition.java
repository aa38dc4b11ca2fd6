package com.cisco.nfc.collector.filter;

import com.cisco.nfc.collector.Interpreter;
import com.cisco.nfc.collector.aggbuf.AggField;
import com.cisco.nfc.collector.aggbuf.InetAddressField;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.util.LiteInetAddress;

import org.w3c.dom.Node;

/**
 * class <code>NDESourceTestFilterCondition</code> implements the <code>NDE source address</code>
 * type of  <code>FilterCondition</code>
 *
 */

public class NDESourceTestFilterCondition extends AbstractFilterCondition {

    /**
     * One holder instance is reused for every flow, so the returned field is overwritten by the
     * next call and callers must not keep it.
     */
    protected final InetAddressField fieldValue_ = new InetAddressField();
    /**
     * public constructor for <code>NDESourceTestFilterCondition</code>
     *
     * @param conditionNode The XML DOM &lt;condition&gt; node
     * @param configuration The global configuration
     */
    public NDESourceTestFilterCondition(
                                        Node conditionNode,
                                        Configuration configuration
                                        )
        throws ConfigurationException
    {
        super(conditionNode, configuration);
    }

    /**
     * protected method getValueFromFlow is used to get a field value from the given
     * flow to perform the test against
     *
     * @param flow       A flow
     * @return           The flow field value for the test
     */
    protected AggField getValueFromFlow(Interpreter.DataFlow flow) {
        // The test value is the address of the device that exported the flow set, not any address
        // carried inside the flow record.
        LiteInetAddress source = LiteInetAddress.getByInetAddress(flow.flowSet().getDeviceAddress());
        fieldValue_.setValue(source);
        return fieldValue_;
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
        // Value and range parsing is shared with the address condition, so both accept the same
        // address syntax.
        return AddressTestFilterCondition.getAddressValueFromConfig(valueNode);
    }
}
