/*
 * Group element whose m$construct builds one table element, Dialog_portConfig$11, holding nine
 * properties, and also stores each property in this group's public fields. Seven properties are
 * generic Impl types, each bound to a Dsg.walk path. The two Property_ types are built from a
 * label alone and finished with _$acceptCArgs(). outer is kept so the table's row filter can climb
 * from this group to the dialog's inst.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.OctetsImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class Dialog_portConfig$10
  extends GroupDD
{
  /**
   * Each property field stays null until m$construct runs, because it is assigned inside that
   * method's array expression.
   */
  public IntegerImplPropertyDD x25CircuitChannel;
  public ChoiceImplPropertyDD x25CircuitStatus;
  public ChoiceImplPropertyDD x25CircuitDirection;
  public Property_x25CircuitEstablishTimeprop x25CircuitEstablishTimeprop;
  public StringImplPropertyDD x25CircuitCallParamId;
  public StringImplPropertyDD x25CircuitDescr;
  public Property_x25CircuitCalledDteAddressprop x25CircuitCalledDteAddressprop;
  public OctetsImplPropertyDD x25CircuitCallingDteAddress;
  public OctetsImplPropertyDD x25CircuitOriginallyCalledAddress;
  /**
   * Dialog_portConfig$11 follows this link and one more outer link to reach inst.
   */
  final DialogPortConfigClosure9 outer;
  
  Dialog_portConfig$10(DialogPortConfigClosure9 outer, ElementDD $parent)
    throws Exception
  {
    super($parent);
    this.outer = outer;
  }
  
  protected void m$construct()
    throws Exception
  {
    // h$set receives the properties in array order, which differs from field order:
    // EstablishTimeprop comes before Direction, and Descr comes last. Each label repeats its field
    // name, and the seven Dsg.walk paths share one prefix and differ only in the final component.
    h$setElements(new ElementDD[] { new Dialog_portConfig$11(this, this._thisElement, new ElmtConstrArg()).h$set(new PropertyDD[] { this.x25CircuitChannel = new IntegerImplPropertyDD(this._thisElement, new ElmtConstrArg().label("x25CircuitChannel"), Dsg.walk(".1.3.6.1.2.1.10.5.5.1.2")), this.x25CircuitStatus = new ChoiceImplPropertyDD(this._thisElement, new ElmtConstrArg().label("x25CircuitStatus"), Dsg.walk(".1.3.6.1.2.1.10.5.5.1.3")), this.x25CircuitEstablishTimeprop = new Property_x25CircuitEstablishTimeprop(this._thisElement, new ElmtConstrArg().label("x25CircuitEstablishTimeprop"))._$acceptCArgs(), this.x25CircuitDirection = new ChoiceImplPropertyDD(this._thisElement, new ElmtConstrArg().label("x25CircuitDirection"), Dsg.walk(".1.3.6.1.2.1.10.5.5.1.5")), this.x25CircuitCallParamId = new StringImplPropertyDD(this._thisElement, new ElmtConstrArg().label("x25CircuitCallParamId"), Dsg.walk(".1.3.6.1.2.1.10.5.5.1.17")), this.x25CircuitCalledDteAddressprop = new Property_x25CircuitCalledDteAddressprop(this._thisElement, new ElmtConstrArg().label("x25CircuitCalledDteAddressprop"))._$acceptCArgs(), this.x25CircuitCallingDteAddress = new OctetsImplPropertyDD(this._thisElement, new ElmtConstrArg().label("x25CircuitCallingDteAddress"), Dsg.walk(".1.3.6.1.2.1.10.5.5.1.19")), this.x25CircuitOriginallyCalledAddress = new OctetsImplPropertyDD(this._thisElement, new ElmtConstrArg().label("x25CircuitOriginallyCalledAddress"), Dsg.walk(".1.3.6.1.2.1.10.5.5.1.20")), this.x25CircuitDescr = new StringImplPropertyDD(this._thisElement, new ElmtConstrArg().label("x25CircuitDescr"), Dsg.walk(".1.3.6.1.2.1.10.5.5.1.21")) }) });
  }
}
