/*
 * Exposes one per-instance integer device setting as an editable property bounded from -1 to 15.
 * _$acceptCArgs binds the instance to two shadow objects on the same OID. m$read fills value from
 * $so0. m$write checks the range and then sends value through $so1.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsCgCdrSgsnChangeLimitprop extends IntegerPropertyDD implements GeneratedIf
{
  /* Constants */
  private static final boolean isADP = false;

  /* Ctor-created constr. arguments */
  public int inst;

  /* SNMP scalars */
  public transient ShadowObject $so0;
  /**
   * Write-side twin of $so0, with the same OID and instance; only m$write uses it.
   */
  public transient ShadowObject $so1;

  public Property_cgprsCgCdrSgsnChangeLimitprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
  
    
  }
  
  /**
   * Must run after the constructor and before any read or write, because both shadow objects are
   * created here and are null until then. It returns this so that construction and binding can be
   * chained.
   */
  public Property_cgprsCgCdrSgsnChangeLimitprop _$acceptCArgs(int inst0) throws Exception
  {
    inst = inst0;
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.25").inst(inst));
    $so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.25").inst(inst));
    
    
    _label = "cgprsCgCdrSgsnChangeLimit";
    if (_alias == null) _alias = "Max SGSN changes to trigger G-CDR";
    
    _min = -1;
    _max = 15;
    // Alert and warning thresholds both end up at 15, the top of the allowed range.
    _alert = _max;
    _warning = _alert;
    _hasClassifier = true;
    
    if (_label == null)
      _label = "cgprsCgCdrSgsnChangeLimitprop";
    if (_alias == null)
      _alias = _label;
      
    return this;
  }
 protected void m$read () throws Exception
  {
   value = $so0.scalar().intVal();
  
  }

  protected void m$write () throws Exception
  {
    // Repeats the _min and _max bounds: 16 or -2 throws before anything is sent, while -1 and 15
    // pass.
    if (value < -1 || value > 15)
      throw new DevApiException("cgprsCgCdrSgsnChangeLimit out of range", 3, (byte) 2);
      
    $so1.scalar().set(value);
  }
}
