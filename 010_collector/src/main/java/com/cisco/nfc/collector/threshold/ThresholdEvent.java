/*
 * Carries a threshold crossing as an event for the event service, recording severity, description,
 * creation time and local host address at construction. The description is also the string form,
 * and toSnmp maps these fields onto a system-alert trap with fixed component and event-type
 * varbinds.
 */
package com.cisco.nfc.collector.threshold;

import com.cisco.nfc.collector.event.NFCEvent;
import com.cisco.nfc.collector.event.NFCMib;
import com.cisco.nfc.collector.event.SnmpTrapParameters;
import com.cisco.nfc.collector.logging.NFCLogger;

import java.net.InetAddress;
import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class ThresholdEvent implements NFCEvent {

    private final NFCLogger logger = (NFCLogger)NFCLogger.getLogger(getClass());

    private final int      severity;
    private final Date     timestamp;
    private final String   description;
    private final String   host;

    // severity: 1 = info, 2 = warn
    public ThresholdEvent(int s, String desc) {
        // Only the two NFCEvent levels are accepted; ThresholdWriter passes INFO for "info"
        // thresholds and ERROR for all others.
        if (s != NFCEvent.INFO && s != NFCEvent.ERROR)
            throw new IllegalArgumentException("unexpected severity: " + s);
        severity    = s;
        description = desc;
        timestamp   = new Date();
        // If the local address can't be resolved, the failure is logged and the event is still
        // built.
        String h = "";
        try {
            h = InetAddress.getLocalHost().getHostAddress();
        }
        catch (Exception e) {
            logger.error("debug", "InetAddress.getLocalHost: " + e);
        }
        host = h;
    }

    public int getSeverity() {
        return severity;
    }

    public Node toNode(Document doc) {
        throw new IllegalStateException("not implemented");
    }

    public String toString() {
        return description;
    }

    public SnmpTrapParameters toSnmp() {

        SnmpTrapParameters tp = new SnmpTrapParameters();

        try {
            tp.setTrapOid(NFCMib.nfcSystemAlert);
            tp.addVarbind(NFCMib.nfcHostName,   host, 's');
            tp.addVarbind(NFCMib.nfcTimeStamp,  timestamp.toString(), 's');
            tp.addVarbind(NFCMib.nfcComponent,  "threshold", 's');
            tp.addVarbind(NFCMib.nfcEventType,  "7", 'i');
            // INFO is sent as 4 and every other severity as 2.
            tp.addVarbind(NFCMib.nfcSeverity,   severity == NFCEvent.INFO ? "4" : "2", 'i');
            tp.addVarbind(NFCMib.nfcReasonDesc, description, 's');
        }
        catch (Exception e) {
            // Any failure while building the trap discards it and returns null, so callers get
            // either a complete trap or none.
            tp = null;
            logger.error("error setting trap parameters: " + e);
        }

        return tp;
    }
}
