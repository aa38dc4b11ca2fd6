/*
 * OBJECT IDENTIFIER type that is its own super type. It prints with a space, is emitted as
 * SnmpType.OBJECT_IDENTIFIER, and parses text into an SnmpOid.
 */
package com.cisco.nm.util.mibservice.snmptypes;

import com.cisco.nm.lib.snmp.lib.SnmpOid;
import com.cisco.nm.lib.snmp.lib.SnmpValue;

public class OBJECT_IDENTIFIER extends SnmpType {

  OBJECT_IDENTIFIER() {
    _superType = this;
  }

  public String toString() {
    return "OBJECT IDENTIFIER";
  }

  public String toCode() {
    return "SnmpType.OBJECT_IDENTIFIER";
  }

  public SnmpValue getSnmpValue(String s) throws Exception {
    return new SnmpOid(s);
  }
}
