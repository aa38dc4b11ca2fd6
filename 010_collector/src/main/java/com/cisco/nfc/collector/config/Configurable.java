package com.cisco.nfc.collector.config;

import org.w3c.dom.Node;

/*
 * Interface for configurable objects.
 */
public interface Configurable
{

/*
 * Initializes this object from an XML node.
 */
    public void init( Node node,
                    Configuration config )
        throws ConfigurationException;

/*
 * Updates this object from an XML node.
 */
    public void update( Node node )
        throws ConfigurationException;

/*
 * Clean shutdown cleanup.
 */
    public void destroy
        ();

}
