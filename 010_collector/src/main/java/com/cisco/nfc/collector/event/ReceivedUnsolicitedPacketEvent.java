package com.cisco.nfc.collector.event;

import com.cisco.nfc.collector.logging.NFCLogger;

import java.net.InetAddress;
import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * ReceivedUnsolicitedPacketEvent is fired when the Flow Manager receives an unsolicited packet 
 * for which it does not have an existing open record. This would occur if the Flow Manager 
 * currently had all sequence channels assigned.
 */
public class ReceivedUnsolicitedPacketEvent implements NFCEvent {
	static NFCLogger logger = (NFCLogger) NFCLogger.getLogger(ReceivedUnsolicitedPacketEvent.class);
	String collector;
	/**
	 * Stored as given, with no check that it is a valid address.
	 */
	String ndesource;
	
/**
 * ReceivedUnsolicitedPacketEvent is fired when the Flow Manager receives a local socket connection 
 * with no open record existing, and all sequence channels are currently assigned.
 * 
 * @param ndesource The IP address of the NDE source sending the unsolicited packet
 */
	public ReceivedUnsolicitedPacketEvent(String ndesource) {
		super();
		this.ndesource=ndesource;
    	
		try {
			collector=InetAddress.getLocalHost().getHostAddress();
		} catch (Exception e) {
			logger.error("event.could.not.get.hostname", e);
		}
    }

	/* (non-Javadoc)
	 * @see com.cisco.nfc.collector.event.NFCEvent#getSeverity()
	 */
	public int getSeverity() {
		return NFCEvent.INFO;
	}
	
	public String toString() {
		// Reads as the source address followed by the collector address on its own line.
		return "rcvd_unsolicited_packet: "+this.ndesource
		+ System.getProperty("line.separator")
		+ "collector: " + this.collector;
	}

	/**
	 * Formats an xml stream (APLS based) containing the following info:
	 * <li> The appliance IP address of the collector receiving the unsolicited packet
	 * <li> The IP address of NDE producer sending the unsolicited packet
	 * 
	 * @return Node containing this event details
	 */
	public Node toNode(Document doc) {
	    Element event = doc.createElement("received-unsolicited-packet-event");
	    
	    Element node = doc.createElement("collector");
	    Element source = doc.createElement("nde-source");
	    
	    node.setAttribute("id", this.collector);
	    // The source address is an "id" attribute, matching how the collector address is written.
	    source.setAttribute("id", this.ndesource);
	    
	    event.appendChild(node);
	    event.appendChild(source);
		
		return event;
	}

	/* (non-Javadoc)
	 * @see com.cisco.nfc.collector.event.NFCEvent#toSnmp()
	 */
	public SnmpTrapParameters toSnmp() {

		SnmpTrapParameters parameters = new SnmpTrapParameters();
    	try {
    		parameters.setTrapOid(NFCMib.nfcSystemAlert);
    		parameters.addVarbind(NFCMib.nfcHostName, this.collector, 's');
    		// Time of trap construction, in Date.toString format.
    		parameters.addVarbind(NFCMib.nfcTimeStamp, new Date().toString(), 's');
    		parameters.addVarbind(NFCMib.nfcComponent, "nfc collector", 's');
    		parameters.addVarbind(NFCMib.nfcEventType, "7",    'i');
    		// Same type and severity codes as FilesreadyUpdateEvent, so receivers must use the
    		// reason text to tell them apart.
    		parameters.addVarbind(NFCMib.nfcSeverity, "4",     'i');
    		parameters.addVarbind(NFCMib.nfcReasonDesc, "Unsolicited Packet Event: "+
    	            this.ndesource, 's');
		} catch (Exception e) {
			// Null signals that the trap could not be built.
			parameters = null;
			logger.error(e);
		}
		
		return parameters;
	}

}
