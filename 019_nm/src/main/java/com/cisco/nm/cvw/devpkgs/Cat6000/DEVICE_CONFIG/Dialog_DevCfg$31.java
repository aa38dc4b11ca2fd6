/*
 * Builds a group only from three custom property classes. Each is constructed with a label and an
 * alias and then configured by _$acceptCArgs() with no argument. No identifier binding is passed
 * in this file, unlike the built-in properties in the sibling groups.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

class Dialog_DevCfg$31
  extends GroupDD
{
  public Property_cc6kxbarErrRcvryThreshLinkProp cc6kxbarErrRcvryThreshLinkProp;
  public Property_cc6kxbarErrRcvryThreshPersLinkProp cc6kxbarErrRcvryThreshPersLinkProp;
  public Property_cc6kxbarErrRcvrySwitchoverEnableProp cc6kxbarErrRcvrySwitchoverEnableProp;
  
  Dialog_DevCfg$31(DialogDevCfgClosure30 outer, ElementDD _parent) throws Exception {
    super(_parent);
    this.outer = outer;
  }
  private final DialogDevCfgClosure30 outer;
  protected void m$construct() throws Exception {
    // Assigning the public fields inside the array initializer means the fields hold the same
    // three instances that h$setElements registers.
    h$setElements(new ElementDD[] { this.cc6kxbarErrRcvryThreshLinkProp = (new Property_cc6kxbarErrRcvryThreshLinkProp(this._thisElement, (new ElmtConstrArg()).label("cc6kxbarErrRcvryThreshLinkProp").alias("Threshold Link")))._$acceptCArgs(), this.cc6kxbarErrRcvryThreshPersLinkProp = (new Property_cc6kxbarErrRcvryThreshPersLinkProp(this._thisElement, (new ElmtConstrArg()).label("cc6kxbarErrRcvryThreshPersLinkProp").alias("ThreshPers Link")))._$acceptCArgs(), this.cc6kxbarErrRcvrySwitchoverEnableProp = (new Property_cc6kxbarErrRcvrySwitchoverEnableProp(this._thisElement, (new ElmtConstrArg()).label("cc6kxbarErrRcvrySwitchoverEnableProp").alias("Switchover Enable")))._$acceptCArgs() });
  }
}
