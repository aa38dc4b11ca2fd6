/*
 * Shows one checkbox per entry of supvlans, ticked when that entry also appears in fwvlans.
 * _$acceptCArgs must run after the constructor to store both arrays, because m$read indexes them.
 * m$read is called with a row index and sets the boolean value for that row. It throws
 * EndOfTableException once the index passes the last entry.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CheckboxPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.EndOfTableException;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;

public class Property_FwcheckboxProp extends CheckboxPropertyDD implements GeneratedIf {
  private static final boolean isADP = false;
  /** Argument for property constructor. */
  public String alias;
  public String[] supvlans;
  public String[] fwvlans;
  // === constructor
  // -- if ( isADP == false )
  public Property_FwcheckboxProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
  } // -- end of constructor
  public Property_FwcheckboxProp _$acceptCArgs(String newAlias, String[] newSupvlans, String[] newFwvlans) throws Exception {
    alias = newAlias;
    supvlans = newSupvlans;
    fwvlans = newFwvlans;
    _label = alias;
    if ( _alias == null ) { _alias = alias; }
    if ( _label == null ) { _label = "FwcheckboxProp"; }
    if ( _alias == null ) { _alias = _label; }
    return this;
  }
  // == class methods
  protected void m$read(int i) throws Exception {
    String supv = "";
    boolean isexist = false;
    // Example: supvlans {" 10", "20"} with fwvlans {"10 "} gives true for row 0, false for row 1
    // and the exception at row 2. Both sides are trimmed before an exact, case-sensitive
    // comparison.
    if ( i < supvlans.length ) {
      supv = supvlans[i].trim();
      for(int j=0;j<fwvlans.length; j++) {
        if( supv.equals(fwvlans[j].trim()) ) {
          isexist = true;
          break;
        }
      }
      value = isexist;
    }
    else {
      throw new EndOfTableException();   
    }
  }
  protected void m$write(int i) throws Exception {
  }
  // === class methods
} // -- end of class Property_FwcheckboxProp
