package com.cisco.nfc.collector.event;

import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.logging.NFCLogger;

import org.w3c.dom.Node;

/**
 * CNSEventBusTransport is no longer supported. When configured it only logs a
 * notice that it can be removed; events sent to it are ignored.
 *
 */
public class CNSEventBusTransport implements EventTransport {
    /**
     * The logger is shared by all instances, because the transport keeps no state of its own.
     */
    static NFCLogger logger = (NFCLogger) NFCLogger.getLogger(CNSEventBusTransport.class);

    /* (non-Javadoc)
     * @see com.cisco.nfc.collector.config.Configurable#init(org.w3c.dom.Node, 
     * com.cisco.nfc.collector.config.Configuration)
     */
    public void init( Node node, Configuration config ) {
    	// This is the only effect of configuring this transport; update, destroy and sendEvent do
    	// nothing.
    	logger.info("debug", 
        "cns-event-bus-transport is configured as an event-service, "+
        "but is no longer supported and can be removed");
       
    }

    /* (non-Javadoc)
     * @see com.cisco.nfc.collector.config.Configurable#update(org.w3c.dom.Node)
     */
    public void update(Node configuration) {}

    /* (non-Javadoc)
     * @see com.cisco.nfc.collector.config.Configurable#destroy()
     */
    public void destroy() {}

    /* (non-Javadoc)
     * @see com.cisco.nfc.collector.event.EventTransport#sendEvent(com.cisco.nfc.collector.event.NFCEvent)
     */
    public void sendEvent( NFCEvent event ) {
    }
}
