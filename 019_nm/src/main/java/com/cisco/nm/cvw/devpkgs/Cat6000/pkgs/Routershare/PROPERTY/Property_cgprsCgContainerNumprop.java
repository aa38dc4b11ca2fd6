/*
 * Shows one read-only long counter from the device. _$acceptCArgs binds a fixed OID, and m$read
 * copies its long value into value; there is no write path.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsCgContainerNumprop extends LongPropertyDD implements GeneratedIf
{
  /* Constants */
  private static final boolean isADP = false;

  /* SNMP scalars */
  public transient ShadowObject $so0;

  public Property_cgprsCgContainerNumprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
  
    // Marks the property non-editable, which matches the lack of an m$write override in this
    // class.
    _isReadonly = true;
    
  }
  
  /**
   * Takes no instance argument because the OID given to Dsg.get is used as is, with no .inst call.
   */
  public Property_cgprsCgContainerNumprop _$acceptCArgs() throws Exception
  {
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.192.1.3.5.0"));
    
    
    _label = "cgprsCgContainerNum";
    if (_alias == null) _alias = "Current container";
    
    
    if (_label == null)
      _label = "cgprsCgContainerNumprop";
    if (_alias == null)
      _alias = _label;
      
    return this;
  }
 protected void m$read () throws Exception
  {
   // Dereferences $so0, so _$acceptCArgs must have run first.
   value = $so0.scalar().longVal();
  
  }
}
