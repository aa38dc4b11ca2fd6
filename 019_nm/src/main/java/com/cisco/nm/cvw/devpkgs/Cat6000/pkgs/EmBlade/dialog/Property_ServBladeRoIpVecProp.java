/*
 * Provides a read-only IP address column like the array form, but fed from a Vector of strings
 * handed to _$acceptCArgs after construction. m$read(in) turns the element at in into an
 * SnmpIpAddress. It signals the end of the rows with SoEndOfTableException once in reaches the
 * Vector size.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IpAddressPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.SoEndOfTableException;
import com.cisco.nm.lib.snmp.lib.SnmpIpAddress;

import java.util.Vector;

public class Property_ServBladeRoIpVecProp extends IpAddressPropertyDD implements GeneratedIf {
  private static final boolean isADP = false;
  /** Argument for property constructor. */
  public String alias;
  public Vector vec_str;
  // === constructor
  // -- if ( isADP == false )
  public Property_ServBladeRoIpVecProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    // -- #if ( isADP === false )
    _isReadonly = true;
  } // -- end of constructor
  public Property_ServBladeRoIpVecProp _$acceptCArgs(String newAlias, Vector newVecStr) throws Exception {
    alias = newAlias;
    vec_str = newVecStr;
    _label = alias;
    if ( _alias == null ) { _alias = alias; }
    if ( _label == null ) { _label = "ServBladeRoIpVecProp"; }
    if ( _alias == null ) { _alias = _label; }
    return this;
  }
  // == class methods
  protected void m$read(int in) throws Exception {
    if ( in < vec_str.size() ) {
      // A null element is turned into an address built from an empty string rather than passed on
      // as null. An element that is not a String fails the cast with ClassCastException.
      if((((String) vec_str.elementAt(in)) == null)) {
        value = new  SnmpIpAddress("");
      }
      else {
        value = new SnmpIpAddress((((String) vec_str.elementAt(in)))); 
      }
    }
    else {
      throw new SoEndOfTableException();
    }
  }
  // === class methods
} // -- end of class Property_ServBladeRoIpVecProp
