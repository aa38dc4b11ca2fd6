/*
 * Builds a group of four properties: one custom notification property, two choice properties and
 * one long property. The last three are each bound to instance 0 of a separate identifier under a
 * common prefix. Every element carries a label and a display alias, and m$construct registers all
 * four with h$setElements in array order, which matches the field order.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class Dialog_DevCfg$29
  extends GroupDD
{
  public Property_cc6kxbarFlowCtrlNotifEnableProp cc6kxbarFlowCtrlNotifEnableProp;
  public ChoiceImplPropertyDD cc6kxbarFlowCtrlBusFIFOThrMode;
  public ChoiceImplPropertyDD cc6kxbarFlowCtrlBusFIFOThrValue;
  public LongImplPropertyDD cc6kxbarFlowCtrlBusFIFOTransTime;
  
  Dialog_DevCfg$29(DialogDevCfgClosure28 outer, ElementDD _parent) throws Exception {
    super(_parent);
    this.outer = outer;
  }
  private final DialogDevCfgClosure28 outer;
  protected void m$construct() throws Exception {
    // The custom notification property is configured through _$acceptCArgs(0). The three built-in
    // properties instead take their identifier binding as the third constructor argument, for
    // example get(...6.2).inst(0) for the threshold mode choice.
    h$setElements(new ElementDD[] { this.cc6kxbarFlowCtrlNotifEnableProp = (new Property_cc6kxbarFlowCtrlNotifEnableProp(this._thisElement, (new ElmtConstrArg()).label("cc6kxbarFlowCtrlNotifEnableProp").alias("Notif Enable")))._$acceptCArgs(0), this.cc6kxbarFlowCtrlBusFIFOThrMode = new ChoiceImplPropertyDD(this._thisElement, (new ElmtConstrArg()).label("cc6kxbarFlowCtrlBusFIFOThrMode").alias("Threshold Mode"), Dsg.get(".1.3.6.1.4.1.9.9.217.1.6.2").inst(0)), this.cc6kxbarFlowCtrlBusFIFOThrValue = new ChoiceImplPropertyDD(this._thisElement, (new ElmtConstrArg()).label("cc6kxbarFlowCtrlBusFIFOThrValue").alias("Threshold Value"), Dsg.get(".1.3.6.1.4.1.9.9.217.1.6.3").inst(0)), this.cc6kxbarFlowCtrlBusFIFOTransTime = new LongImplPropertyDD(this._thisElement, (new ElmtConstrArg()).label("cc6kxbarFlowCtrlBusFIFOTransTime").alias("Trans Time"), Dsg.get(".1.3.6.1.4.1.9.9.217.1.6.4").inst(0)) });
  }
}
