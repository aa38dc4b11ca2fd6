/*
 * Shows one scalar flag as the text enabled or disabled, read-only. _$acceptCArgs builds $so0 for
 * that single object and sets the label and alias. m$read needs $so0 to exist and turns the flag's
 * integer into text.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_mipEnableprop extends StringPropertyDD implements GeneratedIf {
  
  private static final boolean isADP = false;
  
  
  
  
  public Property_mipEnableprop(ElementDD parent, ElmtConstrArg cargsCd) {
    super(parent, cargsCd);
    _descriptor = Descriptor._Object ;
      _isReadonly = true;
  }
  
  public Property_mipEnableprop _$acceptCArgs() throws Exception {
    
    $so0 = this._dc.createSO(Dsg.get(".1.3.6.1.2.1.44.1.1.2.0"));
    
    _label = "mipEnable";
    if (_alias == null)
    {
      _alias = "Enable MoIP";
    }
    if (_label == null)
    {
      _label = "mipEnableprop";
    }
    if (_alias == null)
    {
      _alias = _label;
    }
    return this;
  }
  
  public transient ShadowObject $so0;
  
  
  
  
  protected void m$read() throws Exception {
  int mipEnable = $so0.scalar().intVal();
  // Only 1 counts as enabled. A 2, a 0 or any other number reads as disabled, so each call sets
  // value.
  if (mipEnable==1) {
      value = "enabled";
  } else {
      value = "disabled";
  }
  }
  
  
}
