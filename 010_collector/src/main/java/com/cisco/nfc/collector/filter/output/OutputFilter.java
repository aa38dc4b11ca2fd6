package com.cisco.nfc.collector.filter.output;

import com.cisco.nfc.collector.aggbuf.AggBufferEntry;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.config.XMLConfiguration;
import com.cisco.nfc.collector.logging.NFCLogger;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The class <code>OutputFilter</code> represents a filter that can be used to
 * include or exclude exports.
 *
 */
public class OutputFilter {
    private final String id_;
    private final OutputFilterCondition topCondition_;

    private final NFCLogger logger_ = (NFCLogger)NFCLogger.getLogger(getClass());
    private final boolean isDebugEnabled_ = logger_.isDebugEnabled();

    /**
     * Public constructor for <code>OutputFilter</code>.
     */
    public OutputFilter(Node filterNode, Configuration configuration)
        throws ConfigurationException
    {
        // The id attribute is required; without it this line fails with a NullPointerException
        // instead of a configuration error.
        this.id_ = filterNode.getAttributes().getNamedItem("id").getNodeValue();

        Node conditionNode = null;
        NodeList filterChildren = filterNode.getChildNodes();
        // Only the first element child is used as the top condition, and any later sibling
        // elements are ignored.
        for (int i=0; i<filterChildren.getLength(); i++) {
            if (filterChildren.item(i) instanceof Element) {
                conditionNode = filterChildren.item(i);
                break;
            }
        }
        if (conditionNode == null) {
            throw new ConfigurationException(
                    "top-level condition or expression not found in " + id_
            );
        }
        topCondition_ = createFilterCondition(conditionNode, configuration);
    }

    /**
     * This method invokes the filter to determine if a given aggregated
     * buffer entry passes the filter or not.
     */
    public boolean evaluate(AggBufferEntry aggBufferEntry) {
        if (isDebugEnabled_) {
            logger_.debug(
                "debug",
                "evaluate called for " + id_
            );
        }
        boolean result = topCondition_.evaluate(aggBufferEntry);
        if (isDebugEnabled_) {
            logger_.debug(
                "debug",
                "evaluate for " + id_ + " returning " + result
            );
        }
        return result;
    }

    /**
     * This method returns the id used to identify this filter.
     */
    public String getId() {
        return id_;
    }

    /**
     * creates an OutputFilterCondition from an XML &lt;condition&gt; node.
     *
     * @param conditionNode  An XML &lt;condition&gt; or &lt;expression&gt; node.
     * @param configuration  The global configuration
     * @return               The created output filter condition
     *
     * @throws ConfigurationException if the condition cannot be created
     *
     */
    public static OutputFilterCondition createFilterCondition(
        Node conditionNode,
        Configuration configuration
    )
        throws ConfigurationException
    {
        OutputFilterCondition filterCondition;
        // An expression element becomes a compound condition, and any other element is built
        // through the configuration's class mapping.
        if (conditionNode.getNodeName().equals("expression")) {
            filterCondition = new OutputFilterExpression(
                conditionNode, configuration
            );
        } else {
            // create the condition using configuration
            try {
                filterCondition = (OutputFilterCondition)XMLConfiguration.createInstance(
                    configuration, conditionNode
                );
                if (filterCondition == null) {
                    throw new ConfigurationException("can't create output filter condition");
                }
            } catch (ClassCastException e) {
                throw new ConfigurationException(
                    "invalid output filter condition class: " + e
                );
            }
        }
        return filterCondition;
    }
}
