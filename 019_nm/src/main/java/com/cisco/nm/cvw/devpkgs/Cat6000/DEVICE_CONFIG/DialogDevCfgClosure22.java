/*
 * Builds a dialog group of three child elements: two long-valued properties, each bound to a fixed
 * dotted identifier, and one custom property class. m$construct creates the children, keeps each
 * one in a public field and registers them in order with h$setElements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class DialogDevCfgClosure22
  extends GroupDD
{
  public LongImplPropertyDD cc6kxbarFabricActiveSlot;
  public LongImplPropertyDD cc6kxbarFabricBackupSlot;
  public Property_cc6kxbarMinFabricPresentProp cc6kxbarMinFabricPresentProp;
  
  DialogDevCfgClosure22(DialogDevCfgClosure21 outer, ElementDD _parent) throws Exception {
    super(_parent);
    this.outer = outer;
  }
  private final DialogDevCfgClosure21 outer;
  protected void m$construct() throws Exception {
    // Because each field is assigned inside the array initializer, the public fields and the
    // registered array hold the same instances. get(...).inst(0) binds each long property to
    // instance 0 of its identifier, and the custom property is set up through _$acceptCArgs(0).
    h$setElements(new ElementDD[] { this.cc6kxbarFabricActiveSlot = new LongImplPropertyDD(this._thisElement, (new ElmtConstrArg()).label("cc6kxbarFabricActiveSlot"), Dsg.get(".1.3.6.1.4.1.9.9.217.1.2.1").inst(0)), this.cc6kxbarFabricBackupSlot = new LongImplPropertyDD(this._thisElement, (new ElmtConstrArg()).label("cc6kxbarFabricBackupSlot"), Dsg.get(".1.3.6.1.4.1.9.9.217.1.2.2").inst(0)), this.cc6kxbarMinFabricPresentProp = (new Property_cc6kxbarMinFabricPresentProp(this._thisElement, (new ElmtConstrArg()).label("cc6kxbarMinFabricPresentProp")))._$acceptCArgs(0) });
  }
}
