/*
 * Presents a per-instance device flag as a two-label choice, "true" then "false". Reads take the
 * integer from $so0 and lower it by one to get the choice index. Writes raise the index by one and
 * set it through $so1, which is bound to the same OID and instance.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsCgEnableprop extends ChoicePropertyDD implements GeneratedIf
{
  /* Constants */
  private static final boolean isADP = false;

  /* Ctor-created constr. arguments */
  public int inst;

  /* SNMP scalars */
  public transient ShadowObject $so0;
  public transient ShadowObject $so1;

  public Property_cgprsCgEnableprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
  
    
  // Index 0 is "true" and index 1 is "false"; this order has to match the one-off shift in m$read
  // and m$write.
  _labels = new String[2];
  _labels[0] = "true";
  _labels[1] = "false";
  }
  
  /**
   * Creates both shadow objects for row inst; neither m$read nor m$write can run before this.
   */
  public Property_cgprsCgEnableprop _$acceptCArgs(int inst0) throws Exception
  {
    inst = inst0;
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.1").inst(inst));
    $so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.1").inst(inst));
    
    
    _label = "cgprsCgEnable";
    if (_alias == null) _alias = "Charging process state";
    
    
    if (_label == null)
      _label = "cgprsCgEnableprop";
    if (_alias == null)
      _alias = _label;
      
    return this;
  }
 protected void m$read () throws Exception
  {
    int tmp = $so0.scalar().intVal();
    // Device value 1 maps to index 0 ("true"), 2 to index 1 ("false").
    value = tmp - 1; 
  }

  protected void m$write () throws Exception
  {
    // Choosing "false" (index 1) sends 2 to the device; "true" (index 0) sends 1.
    $so1.scalar().set(value + 1);
  }
}
