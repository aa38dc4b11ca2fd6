/*
 * Inline group of the four cc6kxbar properties shown in one category. Each is its own property
 * class, constructed under this group with its label and a single argument of 0, and the public
 * fields keep a handle on each after m$construct.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

class Dialog_DevCfg$20 extends GroupDD {
  private final DialogDevCfgClosure19 owner;
  public Property_cc6kxbarFallbackModeProp cc6kxbarFallbackModeProp;
  public Property_cc6kxbarTruncatedModeAllowedProp cc6kxbarTruncatedModeAllowedProp;
  public Property_cc6kxbarTruncatedModeOperProp cc6kxbarTruncatedModeOperProp;
  public Property_cc6kxbarForceBusModeProp cc6kxbarForceBusModeProp;

  Dialog_DevCfg$20(DialogDevCfgClosure19 owner, ElementDD _parent) throws Exception {
    super(_parent);
    this.owner = owner;
  }

  protected void m$construct() throws Exception {
    // The trailing comma after the last element is legal in a Java array initializer and adds no
    // slot, so the array holds exactly four properties, none null.
    h$setElements(new ElementDD[]{
          cc6kxbarFallbackModeProp = (new Property_cc6kxbarFallbackModeProp(_thisElement, new ElmtConstrArg().label("cc6kxbarFallbackModeProp")))._$acceptCArgs(0),
          cc6kxbarTruncatedModeAllowedProp = (new Property_cc6kxbarTruncatedModeAllowedProp(_thisElement, new ElmtConstrArg().label("cc6kxbarTruncatedModeAllowedProp")))._$acceptCArgs(0),
          cc6kxbarTruncatedModeOperProp = (new Property_cc6kxbarTruncatedModeOperProp(_thisElement, new ElmtConstrArg().label("cc6kxbarTruncatedModeOperProp")))._$acceptCArgs(0),
          cc6kxbarForceBusModeProp = (new Property_cc6kxbarForceBusModeProp(_thisElement, new ElmtConstrArg().label("cc6kxbarForceBusModeProp")))._$acceptCArgs(0),
        });
  }
}
