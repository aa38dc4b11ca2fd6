/*
 * Maps a per-instance device flag onto a choice with labels "true" and "false". m$read reads $so0
 * and subtracts one, so the device's 1 and 2 become indices 0 and 1. m$write adds one and sets the
 * result through $so1, a second shadow object on the same OID and instance.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsCgFlowControlEchoprop extends ChoicePropertyDD implements GeneratedIf
{
  /* Constants */
  private static final boolean isADP = false;

  /* Ctor-created constr. arguments */
  public int inst;

  /* SNMP scalars */
  public transient ShadowObject $so0;
  public transient ShadowObject $so1;

  public Property_cgprsCgFlowControlEchoprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
  
    
  // Label positions must line up with the shifted device values: position 0 is "true", position 1
  // is "false".
  _labels = new String[2];
  _labels[0] = "true";
  _labels[1] = "false";
  }
  
  /**
   * Binds the read and write shadow objects to instance inst0 and returns this for chaining.
   */
  public Property_cgprsCgFlowControlEchoprop _$acceptCArgs(int inst0) throws Exception
  {
    inst = inst0;
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.4").inst(inst));
    $so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.4").inst(inst));
    
    
    _label = "cgprsCgFlowControlEcho";
    if (_alias == null) _alias = "Flow control state";
    
    
    if (_label == null)
      _label = "cgprsCgFlowControlEchoprop";
    if (_alias == null)
      _alias = _label;
      
    return this;
  }
 protected void m$read () throws Exception
  {
    int tmp = $so0.scalar().intVal();
    // A device reading of 2 gives value 1, which shows as "false".
    value = tmp - 1; 
  }

  protected void m$write () throws Exception
  {
    // Reverses the read shift, so value 0 is sent as 1.
    $so1.scalar().set(value + 1);
  }
}
