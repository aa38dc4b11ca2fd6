package com.cisco.nfc.collector.event;

import com.cisco.nfc.collector.logging.NFCLogger;
import com.cisco.nfc.util.XMLUtil;

import java.io.File;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * FilesreadyUpdateEvent is fired when the System Health Manager detects changes
 * to the Files.ready file.
 *
 */
public class FilesreadyUpdateEvent implements NFCEvent {
	static NFCLogger logger = (NFCLogger) NFCLogger.getLogger(FilesreadyUpdateEvent.class);
	String filename;
	String collector;
	Date timestamp;
    /**
     * A SimpleDateFormat shared by all instances is not thread-safe, so formatting is
     * synchronized on it.
     */
    static SimpleDateFormat formatter = new SimpleDateFormat();

    private static String formatTimestamp(Date date) {
        synchronized (formatter) {
            return formatter.format(date);
        }
    }

    /**
     * Create FileReadyUpdateEvent.
     * 
     * @param filename the name of the updated file, whose last modification time is recorded
     */
	public FilesreadyUpdateEvent(String filename) {
		super();
		this.filename=filename;
        try {
			collector=InetAddress.getLocalHost().getHostAddress();
		} catch (Exception e) {
			logger.error("event.could.not.get.hostname", e);
		}
		
		try {
		    File file = new File(filename);
		    // lastModified returns 0 for a missing file, which gives the epoch date instead of an
		    // exception, so timestamp is null only if the File calls throw.
		    this.timestamp = new Date(file.lastModified());
		} catch (Exception e) {
		    // Only the filename is logged, not the exception.
		    logger.error("event.filesready.timestamp.exception", filename);
		}
    }

	/* (non-Javadoc)
	 * @see com.cisco.nfc.collector.event.NFCEvent#getSeverity()
	 */
	public int getSeverity() {
		return NFCEvent.INFO;
	}
	
	public String toString() {
		
		return "filesready_update: "+this.filename
		 + System.getProperty("line.separator")
		 + "collector: " + this.collector
		 + (this.timestamp!=null?
		  (System.getProperty("line.separator")+"info: "+
		  formatTimestamp(this.timestamp)):"");
	}

	/**
	 * Formats an xml stream (APLS based) containing the following info:
	 * <li> The appliance IP address of the collector sending the event
	 * <li> The name of the updated file
	 * <li> The last modification time of that file, if known
	 * 
	 * @return Node containing this event details
	 */
	public Node toNode(Document doc) {
	    Element event = doc.createElement("filesready-update-event");
	    
	    Element node = doc.createElement("collector");
        Element time = doc.createElement("timestamp");
        
	    // Unlike the other events, the file name goes in an attribute on the root element rather
	    // than in a child element.
	    event.setAttribute("filename", this.filename);
	    node.setAttribute("id", this.collector);
        if (this.timestamp!=null) {
            XMLUtil.setNodeText(time, formatTimestamp(this.timestamp));
        }

        event.appendChild(node);
        // The timestamp element is created in every case but appended only when a time is known.
        if (this.timestamp!=null) {
            event.appendChild(time);
        }
        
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
    		// Event type 7 and severity 4 are the same values used by
    		// ReceivedUnsolicitedPacketEvent.
    		parameters.addVarbind(NFCMib.nfcEventType, "7",    'i');
    		parameters.addVarbind(NFCMib.nfcSeverity, "4",     'i');
    		parameters.addVarbind(NFCMib.nfcReasonDesc, "Files are ready: "+
    	            this.filename, 's');
		} catch (Exception e) {
			// Returns null on failure, so callers must handle a missing trap.
			parameters = null;
			logger.error(e);
		}
		
		return parameters;
	}

}
