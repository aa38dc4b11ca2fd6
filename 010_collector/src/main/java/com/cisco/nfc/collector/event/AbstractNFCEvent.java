package com.cisco.nfc.collector.event;

import com.cisco.nfc.collector.logging.NFCLogger;
import com.cisco.nfc.util.XMLUtil;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * AbstractNFCEvent is the base for all event types which the collector will send
 * through the event service. It includes methods for formatting itself as XML 
 * for an EventBus.
 *
 */
public abstract class AbstractNFCEvent implements NFCEvent {
    /** Logging this instance. */
    private final NFCLogger logger = (NFCLogger) NFCLogger.getLogger(getClass());
    
    /** The name of the child element. */
    protected final String eventName;
    /** The timestamp of this event in local format, used for string representation. */
    protected final String formattedTimestamp;
    /** The collector which triggered this event, as the local host address. */
    protected final String collectorHost;
    
    /** Date and time formatter used by all instances. */
    private static final SimpleDateFormat dateFormatter = new SimpleDateFormat();
    
    /**
     * Create this event object with the given name.
     * 
     * @param eventName name of this event type
     */
    public AbstractNFCEvent( String eventName ) {
        this.eventName = eventName;
        
        // The timestamp is fixed once, at construction, so toNode and toString report when the
        // event was created, not when it was sent.
        synchronized (dateFormatter) {
            formattedTimestamp = dateFormatter.format( new Date() );
        }

        // An empty default keeps collectorHost non-null when the local host cannot be resolved, so
        // the "id" attribute is still written.
        String hostAddress = "";
        try {
            hostAddress = InetAddress.getLocalHost().getHostAddress();
        } catch (UnknownHostException e) {
            logger.error( "event.could.not.get.hostname", e );
        }
        this.collectorHost = hostAddress;
    }
    
    /* (non-Javadoc)
     * @see com.cisco.nfc.collector.event.NFCEvent#toNode(org.w3c.dom.Document)
     */
    public Node toNode(Document doc) {
        // The root element takes the event name given to the constructor, so that name must be a
        // legal XML element name.
        Element event = doc.createElement( eventName );
        
        Element node = doc.createElement("collector");
        node.setAttribute("id", collectorHost );
        event.appendChild(node);
        
        node = doc.createElement("timestamp");
        XMLUtil.setNodeText(node, formattedTimestamp );
        event.appendChild(node);
        
        // Subclasses append their own children after the collector and timestamp children, so
        // those two always come first.
        appendXMLContent( event );
        
        return event;
    }
    
    /**
     * Use this method to identify the severity level of this particular event.
     * 
     * @return the severity level of this event as one of the given values
     */
    public abstract int getSeverity();

    /**
     * Append XML element nodes and documents to the given root element.
     * 
     * @param event the root event element to which we append nodes
     */
    protected abstract void appendXMLContent( Element event );
    
    /**
     * Fires this event to all registered {@link EventTransport}s
     */
    public void fire() {
        // Delivery is synchronous through the shared EventService; this returns only after every
        // registered transport has handled the event.
        EventService.getInstance().sendEvent( this );
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // Uses the platform line separator, so the text differs between operating systems.
        return eventName + ": " + formattedTimestamp + System.getProperty("line.separator") + "collector: " + collectorHost;
    }
}
