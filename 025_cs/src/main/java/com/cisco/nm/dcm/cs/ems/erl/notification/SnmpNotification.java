package com.cisco.nm.dcm.cs.ems.erl.notification;

import com.cisco.nm.lib.snmp.lib.traps.SnmpTrapEvent;

public class SnmpNotification extends Notification {
  static final long serialVersionUID = 20050620123456L;
  
  // the payload is not used here
  private SnmpTrapEvent trap;

  private final void setTrap(SnmpTrapEvent trap) { this.trap = trap; }

  /**
   * getTrap - get payload WARNING: No copying on outbound
   * serialization - caller decides consequences
   * 
   * @return the wrapped trap event
   */
  public final SnmpTrapEvent getTrap() {
    return trap;
  }

  public SnmpNotification() { this(null); }

  /**
   * The trap is kept by reference, and it is also written out when the notification is serialized.
   */
  public SnmpNotification(SnmpTrapEvent payload) {
    // SNMP notifications carry no byte payload; getPayload always returns null.
    super((byte []) null);
    this.setTrap(payload);
  }

}
