package com.cisco.nfc.collector.ifcache;

/**
 * Signals that a device did not answer the SNMP request for an interface name.
 */
public class DeviceNotAccessibleException extends Exception {
  /*
   * Constructor.
   */
  public DeviceNotAccessibleException(String message) {
    super(message);
  }
}
