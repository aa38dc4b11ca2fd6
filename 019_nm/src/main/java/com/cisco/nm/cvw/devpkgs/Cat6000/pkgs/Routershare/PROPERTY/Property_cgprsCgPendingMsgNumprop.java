package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

// NOTE: Generated file: DO NOT EDIT
public class Property_cgprsCgPendingMsgNumprop extends LongPropertyDD
              implements GeneratedIf
{
  private static final boolean isADP = false;

  public transient ShadowObject $so0;

  public Property_cgprsCgPendingMsgNumprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
_isReadonly = true;  }

  public Property_cgprsCgPendingMsgNumprop _$acceptCArgs() throws Exception
  {
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.192.1.3.6.0"));

    _label = "cgprsCgPendingMsgNum";
    if ( _alias == null )
      _alias = "Pending G-CDR";
    
    // auto initialize label & alias
    if (_label == null) _label = "cgprsCgPendingMsgNumprop";
    if (_alias == null) _alias = _label;
    
    return this;
  }
  protected void m$read() throws Exception 
  {    
    value = $so0.scalar().longVal();
  }
}
