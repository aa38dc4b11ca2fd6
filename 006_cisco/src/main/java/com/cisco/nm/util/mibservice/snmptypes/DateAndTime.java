/*
 * OCTET STRING limited to exactly 8 or 11 octets. The implicit OCTET_STRING constructor runs
 * first, and its fields are then overwritten here.
 */
package com.cisco.nm.util.mibservice.snmptypes;

public class DateAndTime extends OCTET_STRING {

  DateAndTime() {
    _superType = SnmpType.OCTET_STRING;
    // SYNTAX     Octet String, Size{8|11}
    _ranges = new Range[] {new Range(8),new Range(11) };
  }

  public String toString() {
    return "DateAndTime";
  }

  public String toCode() {
    return "SnmpType.DateAndTime";
  }
}
