/*
 * Provides an editable text column that reads its rows from a string array stored by _$acceptCArgs
 * after construction. It does not set _isReadonly. m$write has an empty body, so values changed on
 * screen are not copied back into dummyString by this class.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.SoEndOfTableException;

public class Property_ServBladeRwProp extends StringPropertyDD implements GeneratedIf {
  private static final boolean isADP = false;
  /** Argument for property constructor. */
  public String alias;
  public String[] dummyString;
  // === constructor
  // -- if ( isADP == false )
  public Property_ServBladeRwProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
  } // -- end of constructor
  public Property_ServBladeRwProp _$acceptCArgs(String newAlias, String[] newDummyString) throws Exception {
    alias = newAlias;
    dummyString = newDummyString;
    _label = alias;
    if ( _alias == null ) { _alias = alias; }
    if ( _label == null ) { _label = "ServBladeRwProp"; }
    if ( _alias == null ) { _alias = _label; }
    return this;
  }
  // == class methods
  protected void m$read(int in) throws Exception {
    // The entry at in is copied into value unchanged, and an index equal to dummyString.length
    // throws SoEndOfTableException. For example, an array of length 1 gives one row, at index 0.
    if ( in < dummyString.length ) {
      value = dummyString[in];
    } 
    else {
      throw new SoEndOfTableException();
    } 
  }
  protected void m$write(int in) throws Exception {
  }
  // === class methods
} // -- end of class Property_ServBladeRwProp
