/*
 * Delivers collector events as syslog messages through a dedicated log4j logger that feeds a
 * SyslogAppender. init and update both rebuild the appender from the hostname and facility
 * children of the configuration node. sendEvent writes each event's string form at a log level
 * chosen from its severity. log4j returns one logger per name, so every instance of this class
 * attaches its appender to the same logger.
 */
package com.cisco.nfc.collector.event;

import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.logging.NFCLogger;
import com.cisco.nfc.util.XMLUtil;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.Appender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.net.SyslogAppender;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

// a simple syslog transport
public class SyslogTransport implements EventTransport {
  static NFCLogger logger = (NFCLogger) NFCLogger.getLogger(SyslogTransport.class);
  Logger transportLogger = Logger.getLogger("SyslogTransport.transport");
  /**
   * Null until update runs, and null again after destroy.
   */
  Appender syslogAppender = null;

  public void init(Node configNode, Configuration config)  throws ConfigurationException {
    update(configNode);
  }

  public void update(Node configNode) throws ConfigurationException {
    // Removes the previous appender first, so repeated updates do not send each event more than
    // once. The old appender is removed and closed.
    destroy();
    String host = XMLUtil.getChildText(configNode, "hostname");
    // A missing hostname child falls back to localhost.
    if (host == null) host = "localhost";
    int facility = SyslogAppender.LOG_USER;
    String facilityStr = XMLUtil.getChildText(configNode, "facility");
    if (facilityStr != null) {
      // A facility name that log4j does not recognise returns -1, which leaves LOG_USER in place.
      int f = SyslogAppender.getFacility(facilityStr);
      if (f != -1) {
        facility = f;
      }
    }

    if (logger.isDebugEnabled()) {
      logger.debug("event.syslog.config",new Object[] {host, new Integer(facility)});
    }

    // A PatternLayout with no pattern writes only the message text and a line break.
    syslogAppender = new SyslogAppender(new PatternLayout(), host, facility);

    // The INFO level lets both the info and the error calls from sendEvent through.
    transportLogger.setLevel(org.apache.log4j.Level.INFO);
    // Without this, events would also go to appenders on parent loggers such as the root logger.
    transportLogger.setAdditivity(false);
    transportLogger.addAppender(syslogAppender);
  }

  public void destroy() {
    if (syslogAppender != null) {
      // The appender is removed before it is closed, so the logger never writes to a closed
      // appender.
      transportLogger.removeAppender(syslogAppender);
      syslogAppender.close();
      syslogAppender = null;
    }
  }

  public void sendEvent(NFCEvent event) {
    if (logger.isDebugEnabled()) {
      logger.debug("event.sending",new Object[] {new Integer(event.getSeverity()), event.toString()});
    }
    // severity 1 is logged as info, 2 as error; others are ignored
    switch (event.getSeverity()) {
      case NFCEvent.ERROR: transportLogger.error(event.toString()); break;
      case NFCEvent.INFO: transportLogger.info(event.toString()); break;
    }
  }

  public static void main(String args[]) {
    SyslogTransport trans = new SyslogTransport();
    try {
      // An empty element has no hostname or facility child, so this sends to localhost with
      // LOG_USER.
      Element e = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument().createElement("syslog-transport");
      trans.init(e, null);
      trans.sendEvent(new StartCollectorEvent());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
