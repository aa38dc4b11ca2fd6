package com.cisco.nfc.collector.event;

import com.cisco.nfc.collector.logging.NFCLogger;
import com.cisco.nfc.util.XMLUtil;

import java.net.InetAddress;
import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * IncompatibilePacketAndAggregationEvent is fired when the Flow Manager determines that
 * the currently configured aggregator schemes are not compatible with any higher-level 
 * module expecting to inspect PSINFO, PKT or HSH messages.
 *
 */
public class IncompatiblePacketAndAggregationEvent implements NFCEvent {
	static NFCLogger logger = (NFCLogger) NFCLogger.getLogger(IncompatiblePacketAndAggregationEvent.class);
	String collector;
	String info;
  
/**
 * Create a new IncompatiblePacketEvent, normally called by the FlowManager.
 * 
 * @param info about the configuration settings received tht describe the error
 */
	public IncompatiblePacketAndAggregationEvent(String info) {
		// super() here calls Object, because this class implements NFCEvent directly instead of
		// extending AbstractNFCEvent.
		super();
		this.info=info;
    	
		try {
			// If the lookup fails, collector stays null, and setAttribute in toNode then receives
			// null.
			collector=InetAddress.getLocalHost().getHostAddress();
		} catch (Exception e) {
			logger.error("event.could.not.get.hostname", e);
		}
    }

	/* (non-Javadoc)
	 * @see com.cisco.nfc.collector.event.NFCEvent#getSeverity()
	 */
	public int getSeverity() {
		// ERROR severity, matching trap severity 3 in toSnmp.
		return NFCEvent.ERROR;
	}
	
	public String toString() {
		
		// Unlike the other events, there is no colon after the name, because this event carries no
		// subject value.
		return "incompatible_pkt_and_aggregation"
		+ System.getProperty("line.separator")
		+ "collector: " + this.collector
		+ System.getProperty("line.separator") 
		+ "info: " + this.info;
	}

	/**
	 * Formats an xml stream (APLS based) containing the following info:
	 * <li> The appliance IP address of the collector encountering the error
	 * <li> The details of the error
	 * 
	 * @return Node containing this event details
	 */
	public Node toNode(Document doc) {
	    Element event = doc.createElement("incompatible-packet-and-aggregation-event");
	    
	    Element node = doc.createElement("collector");
	    Element info = doc.createElement("info");
	    
	    node.setAttribute("id", this.collector);
	    XMLUtil.setNodeText(info, this.info);
	    
	    event.appendChild(node);
	    event.appendChild(info);
		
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
    		parameters.addVarbind(NFCMib.nfcTimeStamp, new Date().toString(), 's');
    		parameters.addVarbind(NFCMib.nfcComponent, "nfc collector", 's');
    		// Event type 6 is also used by DatafileNotWrittenEvent, so event type alone does not
    		// tell the two apart.
    		parameters.addVarbind(NFCMib.nfcEventType, "6",    'i');
    		parameters.addVarbind(NFCMib.nfcSeverity, "3",     'i');
    		parameters.addVarbind(NFCMib.nfcReasonDesc, "Packet and aggregation scheme are not compatible: "+
    	            this.info, 's');
		} catch (Exception e) {
			// Null means the trap could not be built.
			parameters = null;
			logger.error(e);
		}
		
		return parameters;
	}

}
