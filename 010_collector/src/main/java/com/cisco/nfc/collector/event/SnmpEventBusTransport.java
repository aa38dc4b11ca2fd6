/*
 * Sends collector events as SNMPv2c traps to UDP targets read from a configuration element. init
 * checks the version attribute, opens a UDP session and turns each target child into a
 * CommunityTarget. sendEvent asks the event for its trap parameters and builds and sends one new
 * trap PDU per target. The session is static, so every instance of the class shares it. Uptime in
 * each trap is counted from when the class was loaded, not from init. main runs the whole path
 * against a host given on the command line.
 */
package com.cisco.nfc.collector.event;

import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.logging.NFCLogger;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.Target;
import org.snmp4j.TransportMapping;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class SnmpEventBusTransport implements EventTransport {
  static NFCLogger logger = (NFCLogger) NFCLogger.getLogger(SnmpEventBusTransport.class);
  /**
   * One parser is built when the class loads and is used by main to read its inline configuration;
   * if building it fails, the error is only logged.
   */
  static DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
  static DocumentBuilder builder;
  int snmpVersion;
  /**
   * Wall-clock milliseconds taken when the class loads; sendEvent subtracts this value to get
   * sysUpTime.
   */
  static long startTime;

  /**
   * Holds CommunityTarget objects appended by init in document order; sendEvent sends each event
   * to every entry.
   */
  List targetList = new ArrayList();  /* target */
  /**
   * Static, so one UDP session is shared by all instances; init replaces it and destroy closes it.
   */
  static Snmp snmpTransport;

  static {
    try {
      builder = factory.newDocumentBuilder();
    } catch (ParserConfigurationException e) {
      logger.error(e.toString(),e);
    }
    startTime = new java.util.Date().getTime();
  }

  public void init(Node configNode, Configuration config)  throws ConfigurationException {
    String versionStr = configNode.getAttributes().getNamedItem("version").getNodeValue();

    try {
      // Only "2c", in any letter case, is accepted; a value such as "1" or "3" ends init with a
      // ConfigurationException before any session is opened or any target is read.
      if (versionStr.equalsIgnoreCase("2c")) {
        snmpVersion = SnmpConstants.version2c;
      }
      else {
        throw new ConfigurationException("SNMP version "+versionStr+" not supported");
      }

      // The session is opened only once the version is accepted; a session left by an earlier
      // init is closed first.
      if (snmpTransport != null) {
        snmpTransport.close();
      }
      snmpTransport = createSnmpSession();

      // get the list of targets
      NodeList targetNodeList = configNode.getChildNodes();
      int len = targetNodeList.getLength();
      // Only element children named target are used; whitespace text nodes between tags and any
      // other element are skipped.
      for (int i=0; i<len; i++) {
        Node n = targetNodeList.item(i);
        if (n.getNodeName().equals("target")) {
          NamedNodeMap targetMap = n.getAttributes();

          String host = targetMap.getNamedItem("host").getNodeValue();
          String community = targetMap.getNamedItem("community").getNodeValue();
          // The port must be a decimal integer; a value such as "trap" throws
          // NumberFormatException, which the catch below turns into a ConfigurationException.
          int port = Integer.parseInt(targetMap.getNamedItem("port").getNodeValue());

          // Create Target Address object
          Address targetAddress = UdpAddress.parse(host+"/"+port);

          // Create the target object
          CommunityTarget target = new CommunityTarget();
          // Each target keeps the community and the version chosen above; createPdu later reads
          // that version to pick the PDU type.
          target.setCommunity(new OctetString(community));
          target.setVersion(snmpVersion);
          target.setAddress(targetAddress);
          targetList.add(target);
        }
      }
    }
    catch (IOException e) {
      throw new ConfigurationException("Error configuring SNMP transport " + e);
    }
    catch (Exception e) {
      throw new ConfigurationException("Error configuring SNMP transport " + e);
    }
  }

  public void update(Node configNode) throws ConfigurationException {
    // no parameters to update yet
  }

  /**
   * Only the shared session is closed; the targets stay in targetList.
   */
  public void destroy() {
    try {
      if (snmpTransport != null) {
        snmpTransport.close();
      }
    } catch (java.io.IOException e) {
      logger.error(e.toString(), e);
    }
  }

  public void sendEvent(NFCEvent event) {
    {
      SnmpTrapParameters trapParams = event.toSnmp();
      // An event that returns null parameters is sent to no target.
      if (trapParams != null) {
        Iterator targetIter = targetList.iterator();
        while (targetIter.hasNext()) {
          Target target = (Target)targetIter.next();
          try {
          // A new PDU is built for each target, so the varbinds below are added again for every
          // send.
          PDU trap = createPdu(target);

          // add uptime to the trap pdu (in hundredths of a second)
          long sysUpTime = (System.currentTimeMillis() - startTime) / 10;
          // Elapsed milliseconds divided by 10 give TimeTicks; for example, 90 s after class load
          // is 90000 ms, which is sent as 9000. Uptime and then the trap OID come first, as SNMPv2
          // traps require.
          trap.add(new VariableBinding(SnmpConstants.sysUpTime, new TimeTicks(sysUpTime)));

          // add traps OID
          trap.add(new VariableBinding(SnmpConstants.snmpTrapOID, trapParams.getTrapOid()));

          // add all other objects
          ArrayList varbinds = trapParams.getVarbindList();
          // The event's own varbinds follow, in the order its toSnmp added them.
          for (Iterator varIter = varbinds.iterator(); varIter.hasNext(); ) {
            trap.add((VariableBinding)varIter.next());
          }

          // send trap
          snmpTransport.send(trap, target);
          } catch (java.io.IOException e) {
            // An IO failure on one target is logged; later targets still get this event.
            logger.error(e.toString(), e);
          }
        }
      }
    }
  }

  private Snmp createSnmpSession() throws java.io.IOException {
    Snmp snmp;
    // DefaultUdpTransportMapping binds a local UDP port chosen by the system; this session only
    // sends and never calls listen.
    TransportMapping transport = new DefaultUdpTransportMapping();
    snmp = new Snmp(transport);
    return snmp;
  }

  private PDU createPdu(Target target) {
    PDU request = null;
    // set up PDU based on version; no PDU is created for SNMPv3
    if (target.getVersion() != SnmpConstants.version3) {
      request = new PDU();
      request.setType(PDU.TRAP);
    }

    return request;
  }

  public static void main(String args[]) {
    if (args.length == 1) {
      try {
        SnmpEventBusTransport trans = new SnmpEventBusTransport();
        // The configuration has two targets, both the given host on port 162 with community
        // public, so each event below is sent twice.
        Document configDoc = builder.parse(new InputSource(new StringReader(
           "<snmp-event-transport version=\"2c\">" +
             "<target host=\""+args[0]+"\" community=\"public\" port=\"162\" />"+
             "<target host=\""+args[0]+"\" community=\"public\" port=\"162\" />"+
           "</snmp-event-transport>"
        )));
        // Configuration is passed as null because init does not read it.
        trans.init(configDoc.getDocumentElement(), null);
        // sendEvent catches IO failures per target itself, so only other exceptions stop the
        // remaining events and reach the stack trace print below.
        trans.sendEvent(new StartCollectorEvent());
        trans.sendEvent(new DatafileNotWrittenEvent("/opt/CSCOnfc/Reports/foo.dat",
              "permission denied"));
        trans.sendEvent(new DiskConsumptionEvent("/opt/CSCOnfc/Reports",95));
        trans.sendEvent(new ReceivedUnsolicitedPacketEvent("10.0.0.1"));
        trans.sendEvent(new IncompatiblePacketAndAggregationEvent("ASMatrix"));
        trans.sendEvent(new FilesreadyUpdateEvent("/opt/CSCOnfc/logs/readyfile.1234"));
        trans.sendEvent(new StopCollectorEvent());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    else {
      System.out.println("usage: SnmpEventBusTransport <host-ip-addr>");
    }
  }

}
