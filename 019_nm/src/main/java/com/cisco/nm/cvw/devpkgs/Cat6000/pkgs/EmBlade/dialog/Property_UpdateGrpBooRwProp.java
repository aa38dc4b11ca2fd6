/*
 * Defines a Yes/No choice property whose selection is derived from a status string passed to
 * _$acceptCArgs after construction. m$read turns that string into index 0 or 1, matching the
 * positions of "Yes" and "No" in _labels. m$write returns at once.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;

public class Property_UpdateGrpBooRwProp extends ChoicePropertyDD implements GeneratedIf {
  private static final boolean isADP = false;
  /** Argument for property constructor. */
  public String alias;
  public String statstr;
  // === constructor
  // -- if ( isADP == false )
  public Property_UpdateGrpBooRwProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _labels= new String[] {"Yes", "No"} ;
  } // -- end of constructor
  public Property_UpdateGrpBooRwProp _$acceptCArgs(String newAlias, String newStatstr) throws Exception {
    alias = newAlias;
    statstr = newStatstr;
    _label = alias;
    if ( _alias == null ) { _alias = alias; }
    if ( _label == null ) { _label = "UpdateGrpBooRwProp"; }
    if ( _alias == null ) { _alias = _label; }
    return this;
  }
  // == class methods
  protected void m$read() throws Exception {
    // Any occurrence of "True" anywhere in the string selects 0, so "isTrue" gives 0. Because
    // indexOf is case-sensitive, "true" or "False" give 1. A null statstr throws
    // NullPointerException.
    if(statstr.indexOf("True")!=-1) {
      value = 0;
    }
    else {
      value = 1;
    }
  }
  protected void m$write() throws Exception {
    return;
  }
  // === class methods
} // -- end of class Property_UpdateGrpBooRwProp
