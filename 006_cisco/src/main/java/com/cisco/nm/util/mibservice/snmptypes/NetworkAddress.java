/*
 * NetworkAddress type that is its own super type, with no getSnmpValue of its own here.
 */
package com.cisco.nm.util.mibservice.snmptypes;

public class NetworkAddress extends SnmpType {

  NetworkAddress() {
    _superType = this;
  }

  public String toString() {
    return "NetworkAddress";
  }

  public String toCode() {
    return "SnmpType.NetworkAddress";
  }
}
