/*
 * Reports the algorithm column of a walked table as read-only text. _$acceptCArgs sets up $so0 to
 * walk that column and fills in the label and the alias "Security Algorithm" when unset. Each
 * m$read call picks one row by its position in the walk and converts its integer to a name, so
 * $so0 must already exist.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_mipSecAlgorithmTypeprop extends StringPropertyDD implements GeneratedIf {
  
  private static final boolean isADP = false;
  
  
  
  
  public Property_mipSecAlgorithmTypeprop(ElementDD parent, ElmtConstrArg cargsCd) {
    super(parent, cargsCd);
    _descriptor = Descriptor._Object ;
      _isReadonly = true;
  }
  
  public Property_mipSecAlgorithmTypeprop _$acceptCArgs() throws Exception {
    
    $so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.2.1.44.1.2.1.1.3"));
    
    _label = "mipSecAlgorithmType";
    if (_alias == null)
    {
      _alias = "Security Algorithm";
    }
    if (_label == null)
    {
      _label = "mipSecAlgorithmTypeprop";
    }
    if (_alias == null)
    {
      _alias = _label;
    }
    return this;
  }
  
  public transient ShadowObject $so0;
  
  
  
  
  protected void m$read(int param$index) throws Exception {
  
  // The integer comes from the row at param$index of the walk.
  int algorithm = $so0.row(param$index).intVal();
  
  // Only codes 1 and 2 set value. A 3, for example, keeps whatever text the previous read
  // produced.
  if (algorithm == 1)
    value = "other";
  if (algorithm == 2)
    value = " md5";
  }
  
  
}
