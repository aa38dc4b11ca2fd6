/*
 * Applies the same checkbox logic as the array form, except that the second list is a Vector whose
 * elements are cast to String. The fields are set by _$acceptCArgs after construction. m$read(i)
 * sets value to whether the trimmed supvlans[i] matches any trimmed Vector element, and throws
 * EndOfTableException when i reaches supvlans.length.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CheckboxPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.EndOfTableException;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;

import java.util.Vector;

public class Property_FwcheckboxVecProp extends CheckboxPropertyDD implements GeneratedIf {
  private static final boolean isADP = false;
  /** Argument for property constructor. */
  public String alias;
  public String[] supvlans;
  public Vector fwvlans;
  // === constructor
  // -- if ( isADP == false )
  public Property_FwcheckboxVecProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
  } // -- end of constructor
  public Property_FwcheckboxVecProp _$acceptCArgs(String newAlias, String[] newSupvlans, Vector newFwvlans) throws Exception {
    alias = newAlias;
    supvlans = newSupvlans;
    fwvlans = newFwvlans;
    _label = alias;
    if ( _alias == null ) { _alias = alias; }
    if ( _label == null ) { _label = "FwcheckboxVecProp"; }
    if ( _alias == null ) { _alias = _label; }
    return this;
  }
  // == class methods
  protected void m$read(int i) throws Exception {
    String supv = "";
    boolean isexist = false;
    if ( i < supvlans.length ) {
      supv = supvlans[i].trim();
      for(int j=0;j<fwvlans.size(); j++) {
        // An element that is not a String fails the cast with ClassCastException, and a null
        // element reached by the loop fails at trim. An empty Vector leaves every row false.
        if( supv.equals(((String)fwvlans.elementAt(j)).trim()) ) {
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
} // -- end of class Property_FwcheckboxVecProp
