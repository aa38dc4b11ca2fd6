/*
 * Keeps only selected sections of the XML configuration: each node passed to add is forwarded to
 * the base loader only when it is an element whose name is in a fixed set of four section names.
 * Every other node is dropped without an error. The command-line tools select this class through a
 * system property.
 */
package com.cisco.nfc.collector.tools;

import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.config.XMLConfiguration;

import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** Loads only the portions of config files (if any)
 *  that we're interested in.
 */
public class ToolConfiguration extends XMLConfiguration {

    /** Set of interesting node names. 
     */
    protected static Set interestingNodes_ = new HashSet() {
        private String nodeNames[] = {
            "global",
            "fixed-flow-packet-types",
            "flow-interpreters",
            "field-info"
        };

        { // initializer
            // The instance initializer of the anonymous HashSet fills the set when the static
            // field is first initialized, and matching is by exact node name.
            for (int i = 0; i < nodeNames.length; i++)
                add(nodeNames[i]);
        }
    };
    
    public ToolConfiguration() throws ConfigurationException {
        super();
    }

    public void add(Node n) throws ConfigurationException {
        // Text, comment and other non-element nodes fail the instanceof test and are ignored,
        // along with elements outside the set.
        if (n instanceof Element &&
            interestingNodes_.contains(n.getNodeName()))
            super.add(n);
    }

}
