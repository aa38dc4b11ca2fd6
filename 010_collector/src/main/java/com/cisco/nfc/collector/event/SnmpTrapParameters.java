/*
 * Holds the trap OID and an ordered list of typed variable bindings for one SNMP trap. An event's
 * toSnmp fills it, and SnmpEventBusTransport.sendEvent reads it. addVarbind converts a string
 * value using a one-letter type code and appends the result; a value that cannot be converted is
 * logged and left out, so it never throws to the caller.
 */
package com.cisco.nfc.collector.event;

import com.cisco.nfc.collector.logging.NFCLogger;

import java.util.ArrayList;

import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UnsignedInteger32;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;

public class SnmpTrapParameters {
  static NFCLogger logger = (NFCLogger) NFCLogger.getLogger(SnmpTrapParameters.class);
  String trapType = "TRAP";
  OID trapOid;
  ArrayList varbindList = new ArrayList();

  public SnmpTrapParameters() {
  }

  public String getTrapType() {
    return trapType;
  }

  public void setTrapType(String newTrapType) {
    trapType = newTrapType;
  }

  public void setTrapOid(OID newOid) {
    trapOid = newOid;
  }

  public OID getTrapOid() {
    return trapOid;
  }

  /**
   * For example, ("95", 'i') appends an Integer32 of 95, and ("started", 's') appends an
   * OctetString.
   */
  public void addVarbind(OID oid, String val, char type) {
    try {
      VariableBinding vb = new VariableBinding(oid);
      Variable variable;
      switch (type) {
        case 'u':
          // Unsigned32
          variable = new UnsignedInteger32(Long.parseLong(val));
          break;
        case 'i':
          // Integer32
          variable = new Integer32(Integer.parseInt(val));
          break;
        case 's':
          // Octet String
          variable = new OctetString(val);
          break;
        case 'o':
          // Object Identifier
          variable = new OID(val);
          break;
        case 't':
          // Time Ticks
          variable = new TimeTicks(Long.parseLong(val));
          break;
        case 'n':
          // null
          variable = new Null();
          break;
        // An unknown code is logged here and again by the catch below, and no binding is added.
        default:
          logger.error("Variable type " + type +" not supported");
          throw new IllegalArgumentException("SNMP variable type "+type+" not supported");
      }
      vb.setVariable(variable);
      varbindList.add(vb);
    }
    catch (Exception e) {
      logger.error("error:"+e);
    }
  }

  /**
   * Returns the live list, not a copy; sendEvent adds its entries to each trap in this order.
   */
  public ArrayList getVarbindList() {
    return varbindList;
  }

}
