/*
 * Presents a two-way device setting as a choice between the labels "true" and "false". The device
 * integer and the choice index differ by one. m$read subtracts one from what $so0 holds, and
 * m$write adds one back before setting it through $so1. Both shadow objects name the same
 * instance.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsCgChargeForRoamersOnlyprop extends ChoicePropertyDD implements GeneratedIf
{
  /* Constants */
  private static final boolean isADP = false;

  /* Ctor-created constr. arguments */
  public int inst;

  /* SNMP scalars */
  public transient ShadowObject $so0;
  public transient ShadowObject $so1;

  public Property_cgprsCgChargeForRoamersOnlyprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
  
    
  // Label order matters: index 0 shows as "true" and index 1 as "false", matching value after the
  // shift in m$read.
  _labels = new String[2];
  _labels[0] = "true";
  _labels[1] = "false";
  }
  
  /**
   * Binds both shadow objects to row inst; m$read and m$write dereference them, so this call must
   * come first.
   */
  public Property_cgprsCgChargeForRoamersOnlyprop _$acceptCArgs(int inst0) throws Exception
  {
    inst = inst0;
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.18").inst(inst));
    $so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.18").inst(inst));
    
    
    _label = "cgprsCgChargeForRoamersOnly";
    if (_alias == null) _alias = "Roamers charge";
    
    
    if (_label == null)
      _label = "cgprsCgChargeForRoamersOnlyprop";
    if (_alias == null)
      _alias = _label;
      
    return this;
  }
 protected void m$read () throws Exception
  {
    int tmp = $so0.scalar().intVal();
    // Device 1 becomes index 0 ("true") and device 2 becomes index 1 ("false"); a device 0 would
    // give index -1, outside the two labels.
    value = tmp - 1; 
  }

  protected void m$write () throws Exception
  {
    // Inverse of the read shift: index 0 goes out as 1 and index 1 as 2.
    $so1.scalar().set(value + 1);
  }
}
