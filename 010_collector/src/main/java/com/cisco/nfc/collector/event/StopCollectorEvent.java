/*
 * Records that the collector stopped, taking the local host address and the current time at
 * construction. The event is rendered as an XML element, as a two-line string, and as SNMP trap
 * parameters with event type 2 and reason "stopped". getSeverity reports it as INFO.
 */
package com.cisco.nfc.collector.event;

import com.cisco.nfc.collector.logging.NFCLogger;
import com.cisco.nfc.util.XMLUtil;

import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class StopCollectorEvent implements NFCEvent {
  static NFCLogger logger = (NFCLogger) NFCLogger.getLogger(StopCollectorEvent.class);
  String collector;
  java.util.Date timestamp;
  /**
   * Uses the default pattern and locale and is shared by every instance of this class.
   */
  static SimpleDateFormat formatter = new SimpleDateFormat();

  /**
   * If the address lookup throws, the error is logged and timestamp stays unset, because it is
   * assigned after the lookup.
   */
  public StopCollectorEvent() {
    try {
      collector = InetAddress.getLocalHost().getHostAddress();
      timestamp = new java.util.Date();
    } catch (Exception e) {
      logger.error("event.could.not.get.hostname", e);
    }
  }

  public int getSeverity() {
    return NFCEvent.INFO;
  }

  /**
   * Returns an unattached element from the caller's document, shaped like
   * <stop-collector-event><collector id="..."/><timestamp>...</timestamp></stop-collector-event>.
   */
  public Node toNode(Document doc) {
    Element eventNode = doc.createElement("stop-collector-event");
    Element collectorNode = doc.createElement("collector");
    Element timestampNode = doc.createElement("timestamp");
    collectorNode.setAttribute("id",collector);
    XMLUtil.setNodeText(timestampNode, formatter.format(timestamp));

    eventNode.appendChild(collectorNode);
    eventNode.appendChild(timestampNode);


    return eventNode;
  }

  public String toString() {
    return "stop_collector: "+formatter.format(timestamp)+System.getProperty("line.separator")+
           "collector: "+collector;
  }

  public SnmpTrapParameters toSnmp() {
    SnmpTrapParameters params = new SnmpTrapParameters();
    try {
      params.setTrapOid(NFCMib.nfcSystemAlert);
      params.addVarbind(NFCMib.nfcHostName, collector, 's');
      // The trap carries Date.toString text, not the formatter pattern that toNode and toString
      // use.
      params.addVarbind(NFCMib.nfcTimeStamp, timestamp.toString(), 's');
      params.addVarbind(NFCMib.nfcComponent, "nfc collector", 's');
      params.addVarbind(NFCMib.nfcEventType, "2", 'i'); // stopped
      params.addVarbind(NFCMib.nfcSeverity, "4", 'i');
      params.addVarbind(NFCMib.nfcReasonDesc, "stopped", 's');
    }
    catch (Exception e) {
      // Conversion errors stay inside addVarbind, so this catch sees failures such as a null
      // timestamp; a null result makes sendEvent send nothing.
      params = null;
      logger.error(e);
    }
    return params;
  }

}
