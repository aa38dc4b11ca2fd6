/*
 * Shows the mode column of a walked table as read-only text. _$acceptCArgs creates $so0 as a walk
 * over that column and sets the label and the alias, with "Security Mode" used when none was
 * given. m$read receives a row position in the walk and maps that row's integer to a mode name,
 * which requires _$acceptCArgs to have run first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_mipSecAlgorithmModeprop extends StringPropertyDD implements GeneratedIf {
  
  private static final boolean isADP = false;
  
  
  
  
  public Property_mipSecAlgorithmModeprop(ElementDD parent, ElmtConstrArg cargsCd) {
    super(parent, cargsCd);
    _descriptor = Descriptor._Object ;
      _isReadonly = true;
  }
  
  public Property_mipSecAlgorithmModeprop _$acceptCArgs() throws Exception {
    
    $so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.2.1.44.1.2.1.1.4"));
    
    _label = "mipSecAlgorithmMode";
    if (_alias == null)
    {
      _alias = "Security Mode";
    }
    if (_label == null)
    {
      _label = "mipSecAlgorithmModeprop";
    }
    if (_alias == null)
    {
      _alias = _label;
    }
    return this;
  }
  
  public transient ShadowObject $so0;
  
  
  
  
  protected void m$read(int param$index) throws Exception {
  
  // Read from the row at param$index of the column walk built in _$acceptCArgs.
  int mode = $so0.row(param$index).intVal();
  
  // 1 reads as other and 2 as prefixSuffix. Any other code assigns nothing, leaving value as the
  // last read left it.
  if (mode == 1)
    value = "other";
  if (mode == 2)
    value = "prefixSuffix";
  }
  
  
}
