/*
 * Builds a group that holds one table element, Dialog_DevCfg$25. Its column properties are
 * attached through h$set: a custom module property, and a choice property bound with Dsg.walk over
 * an identifier subtree, unlike the get(...).inst(0) scalar bindings used elsewhere. The two
 * public fields keep both columns reachable after construction.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class Dialog_DevCfg$24
  extends GroupDD
{
  public Property_cc6kxbarModuleModeModuleProp cc6kxbarModuleModeModuleProp;
  public ChoiceImplPropertyDD cc6kxbarModuleModeSwitchingMode;
  
  Dialog_DevCfg$24(DialogDevCfgClosure23 outer, ElementDD _parent) throws Exception {
    super(_parent);
    this.outer = outer;
  }
  private final DialogDevCfgClosure23 outer;
  protected void m$construct() throws Exception {
    // The table and both column properties share this._thisElement as their parent. h$set returns
    // the table itself, so that table is the single entry in the element array.
    h$setElements(new ElementDD[] { (new Dialog_DevCfg$25(this, this._thisElement, new ElmtConstrArg()))
        .h$set(new PropertyDD[] { this.cc6kxbarModuleModeModuleProp = (new Property_cc6kxbarModuleModeModuleProp(this._thisElement, (new ElmtConstrArg()).label("cc6kxbarModuleModeModuleProp")))._$acceptCArgs(0), this.cc6kxbarModuleModeSwitchingMode = new ChoiceImplPropertyDD(this._thisElement, (new ElmtConstrArg()).label("cc6kxbarModuleModeSwitchingMode"), Dsg.walk(".1.3.6.1.4.1.9.9.217.1.2.3.1.2")) }) });
  }
}
