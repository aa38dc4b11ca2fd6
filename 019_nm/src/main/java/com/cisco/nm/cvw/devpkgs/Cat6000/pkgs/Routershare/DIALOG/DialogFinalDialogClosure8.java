/*
 * Builds a group that holds one filtered table (Dialog_finalDialog$9) whose columns are nine X.25
 * circuit properties. Seven are plain integer, choice, string or octet properties, each bound to a
 * column OID through Dsg.walk. Two are custom property classes built with no arguments. The group
 * keeps a link to its enclosing closure so that the table's row filter can climb through it to
 * reach the dialog's inst value.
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

class DialogFinalDialogClosure8
  extends GroupDD
{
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
   * Link to the enclosing closure. Dialog_finalDialog$9 follows outer.outer.outer from its own
   * outer to reach inst, so this field must be set before any row is filtered.
   */
  final DialogFinalDialogClosure7 outer;
  
  DialogFinalDialogClosure8(DialogFinalDialogClosure7 enclosing, ElementDD parent)
    throws Exception
  {
    super(parent);
    outer = enclosing;
  }
  
  /**
   * Builds the table and its columns in a single call and assigns each column field as a side
   * effect. The fields are null until this method has run.
   */
  protected void m$construct() throws Exception
  {
    // h$set gets the columns in array order, not in field order. For example,
    // x25CircuitEstablishTimeprop is the third column here but is declared as the fourth field.
    // The two custom properties take no OID and no arguments through _$acceptCArgs().
    h$setElements(new ElementDD[] { new Dialog_finalDialog$9(this, _thisElement, new ElmtConstrArg()).h$set(new PropertyDD[] {
        x25CircuitChannel = new IntegerImplPropertyDD(_thisElement, new ElmtConstrArg().label("x25CircuitChannel"), Dsg.walk(".1.3.6.1.2.1.10.5.5.1.2")), 
        x25CircuitStatus = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("x25CircuitStatus"), Dsg.walk(".1.3.6.1.2.1.10.5.5.1.3")), 
        x25CircuitEstablishTimeprop = new Property_x25CircuitEstablishTimeprop(_thisElement, new ElmtConstrArg().label("x25CircuitEstablishTimeprop"))._$acceptCArgs(), 
        x25CircuitDirection = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("x25CircuitDirection"), Dsg.walk(".1.3.6.1.2.1.10.5.5.1.5")), 
        x25CircuitCallParamId = new StringImplPropertyDD(_thisElement, new ElmtConstrArg().label("x25CircuitCallParamId"), Dsg.walk(".1.3.6.1.2.1.10.5.5.1.17")), 
        x25CircuitCalledDteAddressprop = new Property_x25CircuitCalledDteAddressprop(_thisElement, new ElmtConstrArg().label("x25CircuitCalledDteAddressprop"))._$acceptCArgs(), 
        x25CircuitCallingDteAddress = new OctetsImplPropertyDD(_thisElement, new ElmtConstrArg().label("x25CircuitCallingDteAddress"), Dsg.walk(".1.3.6.1.2.1.10.5.5.1.19")), 
        x25CircuitOriginallyCalledAddress = new OctetsImplPropertyDD(_thisElement, new ElmtConstrArg().label("x25CircuitOriginallyCalledAddress"), Dsg.walk(".1.3.6.1.2.1.10.5.5.1.20")), 
        x25CircuitDescr = new StringImplPropertyDD(_thisElement, new ElmtConstrArg().label("x25CircuitDescr"), Dsg.walk(".1.3.6.1.2.1.10.5.5.1.21")) }) });
  }
}
