package com.cisco.nfc.collector.event;

import com.cisco.nfc.collector.config.Configurable;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Events used to pass collector information and status, are managed through the EventService. The 
 * EventService passes events through any configured transports. 
 * 
 * <p>Transports can be added using the collector.xml configuration file as documented below.</p>
 * 
 * <b>XML Configuration:</b><br>
 * <pre><code> 
 *  &lt;event-service&gt;
 *      &lt;event-log-transport class="com.cisco.nfc.collector.event.EventLogTransport"&gt;
 *      &lt;eventLevel::string&gt;DEBUG&lt;/eventLevel&gt;
 *      &lt;fileName::string&gt;/var/log/event.log&lt;/fileName&gt;
 *      &lt;numBackups::intz&gt;30&lt;/numBackups&gt;
 *      &lt;logPattern::string&gt;%d{MMM dd HH:mm:ss} %c %x - %m%n&lt;/logPattern&gt;
 *      &lt;/event-log-transport&gt;
 *      &lt;snmp-trap-transport class="com.cisco.nfc.collector.event.SnmpTrapTransport"&gt;
 *          &lt;snmpTrapHost::string&gt;localhost&lt;/snmpTrapHost&gt;
 *          &lt;securityLevel::int&gt;1&lt;/securityLevel&gt;
 *      &lt;/snmp-trap-transport&gt;
 *  &lt;/event-service&gt;
 * </code></pre>
 * 
 *
 */
public class EventService implements Configurable {
    /**
     * The lazy singleton is not synchronized, so two threads calling getInstance for the first
     * time could each create an instance.
     */
    static EventService instance = null;
    List transports = null;
    
    /**
     * Create a new EventService with no transports.
     */
    private EventService() {
        transports = new ArrayList();
    }
    
    /**
     * Get a handle to this Singleton EventService.
     * @return the global EventService instance
     */
    public static EventService getInstance() {
        if (instance == null) {
            instance = new EventService();
        }
        
        return instance;
    }

    /* (non-Javadoc)
     * @see com.cisco.nfc.collector.config.Configurable#init(org.w3c.dom.Node, 
     * com.cisco.nfc.collector.config.Configuration)
     */
    public void init( Node node, Configuration config ) throws ConfigurationException {
        NodeList transports = node.getChildNodes();
        // Only element child nodes are treated as transports; text or comment nodes between the
        // transport elements are skipped.
        for ( int i=0; i < transports.getLength(); i++ ) {
            if ( transports.item( i ).getNodeType() != Node.ELEMENT_NODE ) {
                continue;
            }
            Element transportNode = (Element) transports.item( i );
            String className = transportNode.getAttribute( "class" );
            // getAttribute returns an empty string when the attribute is absent
            if ( className == null || className.length() == 0 ) {
                throw new ConfigurationException( "Missing class attribute for " +
                        transportNode.getNodeName() );
            }
            
            EventTransport transport = null;
            try {
                // The class needs a public no-argument constructor and must implement
                // EventTransport, otherwise this fails.
                transport = (EventTransport) 
                Class.forName( className ).newInstance();
            } catch ( Exception e1 ) {
                // The cause is dropped, so the message names only the element, not the reason
                // loading failed.
                throw new ConfigurationException( "Invalid class attribute for " +
                        transportNode.getNodeName() );
            }
            
            // The transport is registered only after init returns, so a transport whose init
            // throws is never added.
            transport.init( transportNode, config );
            addTransport( transport );
        }
        
    }

    /* (non-Javadoc)
     * @see com.cisco.nfc.collector.config.Configurable#update(org.w3c.dom.Node)
     */
    public void update( Node configuration ) throws ConfigurationException {
    }

    /* (non-Javadoc)
     * @see com.cisco.nfc.collector.config.Configurable#destroy()
     */
    public void destroy() {
    }

    /**
     * Add a new EventTransport to this EventService. This method should only be needed by user code,
     * transports configured through collector.xml file will be added automatically.
     * 
     * @param eventTransport an EventTransport to receive all subsequent events.
     */
    public void addTransport(EventTransport eventTransport) {
        // Duplicates are not checked; a transport added twice receives each event twice.
        transports.add(eventTransport);
        
    }
    
    /**
     * Remove the given EventTransport from the EventService. If the given EventTransport isn't
     * currently being tracked by the EventService, nothing happens.
     * 
     * @param eventTransport an EventTransport to no longer recieve events.
     */
    public void removeTransport(EventTransport eventTransport) {
        transports.remove(eventTransport);
    }
    
    /**
     * Send an event through the event service to all configured EventTransport objects.
     * 
     * @param event an NFCEvent to send as an event.
     */
    public void sendEvent(NFCEvent event) {
        // Transports are called in the order they were added. An exception from one stops delivery
        // to the rest, and the list must not be changed during the loop.
        Iterator iterator = transports.iterator();
        while (iterator.hasNext()) {
            EventTransport et = (EventTransport) iterator.next();
            et.sendEvent( event );
        }
    }
}
