/*
 * Provides a read-only text column whose rows are the entries of a string array supplied to
 * _$acceptCArgs after construction. m$read(in) copies the entry at in into value as it stands,
 * without trimming, so a null entry leaves value null.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.SoEndOfTableException;

public class Property_ServBladeRoProp extends StringPropertyDD implements GeneratedIf {
  private static final boolean isADP = false;
  /** Argument for property constructor. */
  public String alias;
  public String[] dummyString;
  // === constructor
  // -- if ( isADP == false )
  public Property_ServBladeRoProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    // -- #if ( isADP === false )
    _isReadonly = true;
  } // -- end of constructor
  public Property_ServBladeRoProp _$acceptCArgs(String newAlias, String[] newDummyString) throws Exception {
    alias = newAlias;
    dummyString = newDummyString;
    _label = alias;
    if ( _alias == null ) { _alias = alias; }
    if ( _label == null ) { _label = "ServBladeRoProp"; }
    if ( _alias == null ) { _alias = _label; }
    return this;
  }
  // == class methods
  protected void m$read(int in) throws Exception {
    // With three entries, indexes 0 to 2 read rows and index 3 throws SoEndOfTableException. A
    // negative index throws ArrayIndexOutOfBoundsException instead.
    if ( in < dummyString.length ) {
      value = dummyString[in];
    } 
    else {
      throw new SoEndOfTableException();
    }  
  }
  // === class methods
} // -- end of class Property_ServBladeRoProp
