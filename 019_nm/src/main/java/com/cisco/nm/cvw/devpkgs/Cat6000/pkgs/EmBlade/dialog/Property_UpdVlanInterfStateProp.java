/*
 * Defines a choice property with the two labels "Up" and "Down", whose selection comes from a
 * state string given to _$acceptCArgs after construction. m$read maps that string to an index into
 * the labels, and m$write has an empty body.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;

public class Property_UpdVlanInterfStateProp extends ChoicePropertyDD implements GeneratedIf {
  private static final boolean isADP = false;
  /** Argument for property constructor. */
  public String alias;
  public String inpstr;
  // === constructor
  // -- if ( isADP == false )
  public Property_UpdVlanInterfStateProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _labels= new String[] {"Up", "Down" } ;
  } // -- end of constructor
  public Property_UpdVlanInterfStateProp _$acceptCArgs(String newAlias, String newInpstr) throws Exception {
    alias = newAlias;
    inpstr = newInpstr;
    _label = alias;
    if ( _alias == null ) { _alias = alias; }
    if ( _label == null ) { _label = "UpdVlanInterfStateProp"; }
    if ( _alias == null ) { _alias = _label; }
    return this;
  }
  // == class methods
  protected void m$read() throws Exception { 
    // Only an exact, case-sensitive match after trimming selects 0 ("Up"): " Up " gives 0, while
    // "up", "Down" or "" give 1. A null inpstr throws NullPointerException.
    if(inpstr.trim().equals("Up")) {
      value = 0;
    }
    else {
      value = 1;
    }
  }
  protected void m$write() throws Exception { 
  }
  // === class methods
} // -- end of class Property_UpdVlanInterfStateProp
