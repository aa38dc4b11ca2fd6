/*
 * Defines a radio-button property with three fixed delete options and no device read or write
 * logic. The constructor sets the descriptor and the option labels. _$acceptCArgs is then called
 * on the new object to set the caption and alias, and it returns that same object so the calls can
 * be chained.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.RadioPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;

public class Property_DelOptProp extends RadioPropertyDD implements GeneratedIf {
  private static final boolean isADP = false;
  /** Argument for property constructor. */
  public String alias;
  // === constructor
  // -- if ( isADP == false )
  public Property_DelOptProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _labels= new String[] {"Delete Entire CSM VLAN", "Delete IP Address", "Delete Gateway Only"} ;
  } // -- end of constructor
  /**
   * If newAlias is null, _label falls back to "DelOptProp", and _alias takes that same text when
   * no alias was set before. A non-null _alias that was already set is kept.
   */
  public Property_DelOptProp _$acceptCArgs(String newAlias) throws Exception {
    alias = newAlias;
    _label = alias;
    if ( _alias == null ) { _alias = alias; }
    if ( _label == null ) { _label = "DelOptProp"; }
    if ( _alias == null ) { _alias = _label; }
    return this;
  }
  // == class methods
  protected void m$read() throws Exception {
  }
  protected void m$write() throws Exception {
  }
  // === class methods
} // -- end of class Property_DelOptProp
