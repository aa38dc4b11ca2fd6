/*
 * Exposes a read-only table column of IP addresses taken from a string array that _$acceptCArgs
 * supplies after construction. m$read is called with a row index. It converts the dummyString
 * entry at that index into an SnmpIpAddress and stores it in value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IpAddressPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.SoEndOfTableException;
import com.cisco.nm.lib.snmp.lib.SnmpIpAddress;

public class Property_ServBladeRoIpProp extends IpAddressPropertyDD implements GeneratedIf {
  private static final boolean isADP = false;
  /** Argument for property constructor. */
  public String alias;
  public String[] dummyString;
  // === constructor
  // -- if ( isADP == false )
  public Property_ServBladeRoIpProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    // -- #if ( isADP === false )
    _isReadonly = true;
  } // -- end of constructor
  public Property_ServBladeRoIpProp _$acceptCArgs(String newAlias, String[] newDummyString) throws Exception {
    alias = newAlias;
    dummyString = newDummyString;
    _label = alias;
    if ( _alias == null ) { _alias = alias; }
    if ( _label == null ) { _label = "ServBladeRoIpProp"; }
    if ( _alias == null ) { _alias = _label; }
    return this;
  }
  // == class methods
  protected void m$read(int in) throws Exception {
    // Rows run from 0 to dummyString.length - 1, and an index equal to the length throws
    // SoEndOfTableException. For example, a two-entry array gives rows 0 and 1 and the exception
    // at 2. A negative index throws ArrayIndexOutOfBoundsException instead.
    if ( in < dummyString.length ) {
      value = new SnmpIpAddress(dummyString[in]);
    }
    else {
      throw new SoEndOfTableException();   
    }
  }
  // === class methods
} // -- end of class Property_ServBladeRoIpProp
