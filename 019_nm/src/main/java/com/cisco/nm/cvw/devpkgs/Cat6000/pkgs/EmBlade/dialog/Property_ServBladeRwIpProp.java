/*
 * Provides an editable IP address column: unlike the read-only form, it leaves _isReadonly
 * untouched. After _$acceptCArgs stores the string array, m$read(in) converts the entry at in into
 * an SnmpIpAddress for value and throws SoEndOfTableException past the end. m$write has an empty
 * body, so nothing goes back into dummyString.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IpAddressPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.SoEndOfTableException;
import com.cisco.nm.lib.snmp.lib.SnmpIpAddress;

public class Property_ServBladeRwIpProp extends IpAddressPropertyDD implements GeneratedIf {
  private static final boolean isADP = false;
  /** Argument for property constructor. */
  public String alias;
  public String[] dummyString;
  // === constructor
  // -- if ( isADP == false )
  public Property_ServBladeRwIpProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
  } // -- end of constructor
  public Property_ServBladeRwIpProp _$acceptCArgs(String newAlias, String[] newDummyString) throws Exception {
    alias = newAlias;
    dummyString = newDummyString;
    _label = alias;
    if ( _alias == null ) { _alias = alias; }
    if ( _label == null ) { _label = "ServBladeRwIpProp"; }
    if ( _alias == null ) { _alias = _label; }
    return this;
  }
  // == class methods
  protected void m$read(int in) throws Exception {
    // For an array of two addresses, calls with 0 and 1 set value and a call with 2 throws. Since
    // the method returns nothing, that exception is its only way of reporting that the rows are
    // exhausted.
    if ( in < dummyString.length ) {
      value = new SnmpIpAddress(dummyString[in]);
    }
    else {
      throw new SoEndOfTableException();   
    }
  }
  protected void m$write(int in) throws Exception {
  }
  // === class methods
} // -- end of class Property_ServBladeRwIpProp
