/*
 * Provides a read-only text column fed from a Vector supplied through _$acceptCArgs after
 * construction. m$read(in) copies element in into value, and throws SoEndOfTableException when in
 * reaches the Vector size.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.SoEndOfTableException;

import java.util.Vector;

public class Property_ServBladeRoVecProp extends StringPropertyDD implements GeneratedIf {
  private static final boolean isADP = false;
  /** Argument for property constructor. */
  public String alias;
  public Vector vec_str;
  // === constructor
  // -- if ( isADP == false )
  public Property_ServBladeRoVecProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    // -- #if ( isADP === false )
    _isReadonly = true;
  } // -- end of constructor
  public Property_ServBladeRoVecProp _$acceptCArgs(String newAlias, Vector newVecStr) throws Exception {
    alias = newAlias;
    vec_str = newVecStr;
    _label = alias;
    if ( _alias == null ) { _alias = alias; }
    if ( _label == null ) { _label = "ServBladeRoVecProp"; }
    if ( _alias == null ) { _alias = _label; }
    return this;
  }
  // == class methods
    protected void m$read(int in) throws Exception {
    // Elements are cast to String, so a non-String element throws ClassCastException, while a null
    // element is stored as null. The size is read on each call, so elements added to the Vector
    // later become new rows.
    if ( in < vec_str.size() ) {
      value = (String) vec_str.elementAt(in);
    }
    else {
      throw new SoEndOfTableException();
    }
  }
  // === class methods
} // -- end of class Property_ServBladeRoVecProp
