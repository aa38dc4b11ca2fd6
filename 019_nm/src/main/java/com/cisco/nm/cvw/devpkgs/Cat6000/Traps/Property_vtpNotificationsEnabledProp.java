/*
 * Two-way choice property, "enabled" or "disabled", backed by the integer at OID
 * .1.3.6.1.4.1.9.9.46.1.1.3 for one instance. _$acceptCArgs stores the instance and creates two
 * shadow objects on that same OID, one that m$read uses and one that m$write uses. It must run
 * before m$read or m$write, which would otherwise touch null shadow objects.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.Traps;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_vtpNotificationsEnabledProp extends ChoicePropertyDD implements GeneratedIf 
{
  private static final boolean isADP =false;
  
  /**
   * Instance suffix given to _$acceptCArgs and applied to both shadow objects.
   */
  public int inst;
  
  public Property_vtpNotificationsEnabledProp(ElementDD parent, ElmtConstrArg elmtConstrArg) 
  {
    super(parent,elmtConstrArg);
    _descriptor=Descriptor._Object;
     // The order of the labels sets the choice indices: 0 is enabled and 1 is disabled.
     _labels=new String[]{
      
     "enabled",
     "disabled",
     };

  }
  
  public
  Property_vtpNotificationsEnabledProp _$acceptCArgs(int instance) throws Exception
  {
    inst = instance;
   /**
    *      Controls the transmission of notification traps of VTP
    *      related-events.
    */
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.46.1.1.3").inst(inst));
    $so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.46.1.1.3").inst(inst));
     _label="vtpNotificationsEnabled";
    if (_alias==null)
    _alias="VTP Notifications";
    if(_label==null)
    _label="vtpNotificationsEnabledProp";
    if(_alias==null)
    _alias=_label;

    return this;
  }


  protected
  void m$read() throws Exception 
  {
    // The MIB values start at 1, the choice indices at 0
    value=$so0.scalar().intVal()-1;
  }
  
  protected
  void m$write() throws Exception 
  {
    // For example, choice 1, "disabled", is written as 2, and a MIB value of 1 reads back as
    // choice 0, "enabled".
    $so1.scalar().set(value+1);
  }

  public transient ShadowObject $so0;

  public transient ShadowObject $so1;
}
