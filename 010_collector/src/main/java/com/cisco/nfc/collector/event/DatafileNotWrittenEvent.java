package com.cisco.nfc.collector.event;

import com.cisco.nfc.collector.logging.NFCLogger;
import com.cisco.nfc.util.XMLUtil;

import java.net.InetAddress;
import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * DataFileNotWrittenEvent is fired when the System Health Manager detects that 
 * a problem occured writing a data file. This can result when a filesystem is
 * full, or unmounted, and the collector does not have permission to perform the
 * requested operation. This condition is detrimental to Netflow Collector
 * functionality and the event is used to notify a supervisory management system
 * to take corrective action.
 * 
 */
public class DatafileNotWrittenEvent implements NFCEvent {
	static NFCLogger logger = (NFCLogger) NFCLogger.getLogger(DatafileNotWrittenEvent.class);
	String filename;
	String collector;
	String info;
	
/**
 * Create a DataFileNotWrittenEvent. 
 * 
 * @param filename The name of the data file that could not be written
 * @param info Information describing what happened (including I/O exceptions)
 */
	public DatafileNotWrittenEvent(String filename, String info) {
		super();
		this.filename=filename;
		this.info=info;
		
		try {
			// If lookup fails, collector stays null, and toString then prints "collector: null".
			collector=InetAddress.getLocalHost().getHostAddress();
			
		} catch (Exception e) {
			// The failure is only logged, so the event is still built and can still be fired.
			logger.error("event.could.not.get.hostname", e);
		}
	
    }

	/* (non-Javadoc)
	 * @see com.cisco.nfc.collector.event.NFCEvent#getSeverity()
	 */
	public int getSeverity() {
		return NFCEvent.ERROR;
	}
	public String toString() {
		
		return "datafile_not_written: " + this.filename
		+ System.getProperty("line.separator")
		+ "collector: " + this.collector
		+ System.getProperty("line.separator") 
		+ "info: " + this.info;
	}

	/**
	 * Formats an xml stream (APLS based) containing the following info:
	 * <li> The appliance IP address of the failed collector
	 * <li> The name of the data file not written
	 * <li> Info
	 * 
	 * @return Node containing this event details
	 */
	public Node toNode(Document doc) {
	    Element event = doc.createElement("datafile-not-written-event");
	    
	    Element node = doc.createElement("collector");
	    Element file = doc.createElement("file");
	    Element info = doc.createElement("info");
	    
	    node.setAttribute("id", this.collector);
	    XMLUtil.setNodeText(file, this.filename);
	    XMLUtil.setNodeText(info, this.info);

	    event.appendChild(node);
	    event.appendChild(file);
	    event.appendChild(info);
		
		return event;
	}

	/* (non-Javadoc)
	 * @see com.cisco.nfc.collector.event.NFCEvent#toSnmp()
	 */
	public SnmpTrapParameters toSnmp() {

		SnmpTrapParameters parameters = new SnmpTrapParameters();
		try {
			// The varbinds are added in a fixed order: host, time, component, type, severity,
			// reason.
			parameters.setTrapOid(NFCMib.nfcSystemAlert);
			parameters.addVarbind(NFCMib.nfcHostName, this.collector, 's');
			// The trap time is taken when toSnmp runs, not when the event was created.
			parameters.addVarbind(NFCMib.nfcTimeStamp, new Date().toString(), 's');
			parameters.addVarbind(NFCMib.nfcComponent, "nfc collector", 's');
			// Event type 6 and severity 1 are sent as integers; severity here is separate from
			// getSeverity, which returns ERROR.
			parameters.addVarbind(NFCMib.nfcEventType, "6",    'i');
			parameters.addVarbind(NFCMib.nfcSeverity, "1",     'i');
			parameters.addVarbind(NFCMib.nfcReasonDesc, "data file "+
		            this.filename + " not written: " + this.info, 's');
		} catch (Exception e) {
			// On any failure, null is returned instead of a partly filled trap, so callers must
			// check for null.
			parameters = null;
			logger.error(e);
		}
		
		return parameters;
	}

}
