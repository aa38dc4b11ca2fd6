package com.cisco.nfc.collector.event;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Interface for NFC events as posted to the 
 * Netflow Collector {@link EventService}
 */
public interface NFCEvent {
	/** Event severity level 1 */
	public static final int INFO=1;
	/** Event severity level 2 */
	public static final int ERROR=2;
	
	/**
	 * Identifies the severity level of this particular event. The value
	 * has a purely advisory function which may or may not be used
	 * by event recipients.
	 * @return the severity level of this event as INFO or ERROR
	 */
	public int getSeverity();
	
	/**
	 * Used to transform an event into XML for the EventBus API
	 * 
	 * @param doc to be packaged into an EventBus payload
	 * @return an XML Node representing the event
	 */
	public Node toNode(Document doc);
		
	/**
	 * Describes this event in form graceful enough to be registered as an SNMP trap. 
	 * 
	 * @return SnmpTrapParameters, or null if they could not be built
	 */
    public SnmpTrapParameters toSnmp();
}
