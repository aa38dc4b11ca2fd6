/*
 * Shows a read-only long counter from one fixed OID. _$acceptCArgs binds the shadow object and
 * m$read copies its long value; there is no write support.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsCgDownTimesprop extends LongPropertyDD implements GeneratedIf
{
  /* Constants */
  private static final boolean isADP = false;

  /* SNMP scalars */
  public transient ShadowObject $so0;

  public Property_cgprsCgDownTimesprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
  
    
    // Set in the constructor, so the read-only flag already holds before _$acceptCArgs binds any
    // data.
    _isReadonly = true;
  }
  
  /**
   * No instance argument is needed because the OID passed to Dsg.get is used as given, with no
   * .inst suffix added.
   */
  public Property_cgprsCgDownTimesprop _$acceptCArgs() throws Exception
  {
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.192.1.3.1.0"));
    
    
    _label = "cgprsCgDownTimes";
    if (_alias == null) _alias = "State transitions";
    
    
    if (_label == null)
      _label = "cgprsCgDownTimesprop";
    if (_alias == null)
      _alias = _label;
      
    return this;
  }
 protected void m$read () throws Exception
  {
   // Relies on $so0 from _$acceptCArgs; a read before that call finds it null.
   value = $so0.scalar().longVal();
  
  }
}
