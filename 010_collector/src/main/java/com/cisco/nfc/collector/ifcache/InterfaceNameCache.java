package com.cisco.nfc.collector.ifcache;

import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * Cache of interface names (IF-MIB ifName) by device address and interface index; a name not
 * yet cached is read from the device by SNMP.
 */
public class InterfaceNameCache {

  /** IF-MIB ifName column. */
  private static final OID IFNAME = new OID("1.3.6.1.2.1.31.1.1.1.1");

  private static InterfaceNameCache instance_ = null;

  private final Map names_ = new HashMap();

  private InterfaceNameCache() {
  }

  public static synchronized InterfaceNameCache instance() {
    if (instance_ == null) {
      instance_ = new InterfaceNameCache();
    }
    return instance_;
  }

  /**
   * Gets the name of an interface of a device.
   *
   * @return the interface name, or null if the device has no such interface.
   * @throws DeviceNotAccessibleException if the device does not answer.
   */
  public synchronized String get(InetAddress device, int ifIndex)
    throws DeviceNotAccessibleException {
    String key = device.getHostAddress() + ":" + ifIndex;
    if (names_.containsKey(key)) {
      return (String) names_.get(key);
    }
    String name = readName(device, ifIndex);
    names_.put(key, name);
    return name;
  }

  private String readName(InetAddress device, int ifIndex) throws DeviceNotAccessibleException {
    CommunityTarget target = new CommunityTarget();
    target.setCommunity(new OctetString(
        System.getProperty("com.cisco.nfc.collector.ifcache.community", "public")));
    target.setAddress(new UdpAddress(device, 161));
    target.setVersion(SnmpConstants.version2c);
    target.setRetries(1);
    target.setTimeout(2000);
    PDU pdu = new PDU();
    pdu.add(new VariableBinding(new OID(IFNAME).append(ifIndex)));
    Snmp snmp = null;
    try {
      snmp = new Snmp(new DefaultUdpTransportMapping());
      snmp.listen();
      ResponseEvent event = snmp.get(pdu, target);
      PDU response = event.getResponse();
      if (response == null) {
        throw new DeviceNotAccessibleException(device.getHostAddress() + " does not answer");
      }
      if (response.getErrorStatus() != PDU.noError || response.size() == 0
          || response.get(0).getVariable().isException()) {
        return null;
      }
      return response.get(0).getVariable().toString();
    } catch (IOException e) {
      throw new DeviceNotAccessibleException(device.getHostAddress() + ": " + e);
    } finally {
      try {
        if (snmp != null) {
          snmp.close();
        }
      } catch (IOException ignored) {
      }
    }
  }
}
