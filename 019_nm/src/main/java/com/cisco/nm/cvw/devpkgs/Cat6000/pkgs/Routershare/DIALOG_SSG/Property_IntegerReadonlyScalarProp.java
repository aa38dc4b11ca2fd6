/*
 * Exposes one scalar value, read through a shadow object, as a read-only integer property.
 * _$acceptCArgs must run after construction: it builds $so0 from the descriptor and instance index
 * and fills in the label and alias. m$read then copies the value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_IntegerReadonlyScalarProp extends IntegerPropertyDD  implements GeneratedIf
{ 
  private static final boolean isADP = false; 

  public transient ShadowObject $so0; 
  public String     sDescrip;
  public String     sAlias;
  public String     sIndex;

  public Property_IntegerReadonlyScalarProp(ElementDD parent, ElmtConstrArg ecArgs)
  { 
    super(parent, ecArgs); 
    _descriptor = Descriptor._Object; 
    _isReadonly = true; 
  }  

  public Property_IntegerReadonlyScalarProp _$acceptCArgs(String Descrip,String Alias,String Index) throws Exception {
    sDescrip = Descrip;
    sAlias = Alias;
    sIndex = Index;
    $so0 = _dc.createSO((Dsg.get(sDescrip + "",(Descriptor._Object))).inst(sIndex));
    this._label = sDescrip;
    // The alias fallbacks run in order: an existing alias, then the Alias argument, then the
    // label. The label itself falls back to the fixed name when Descrip is null.
    if(this._alias == null) this._alias = sAlias;
    if(this._label == null) this._label = "IntegerReadonlyScalarProp";
    if(this._alias == null) this._alias = this._label;
    return this; 
  } 

  protected void m$read() throws Exception 
  {
    // The result of intVal() is stored unchanged; no range check or conversion happens here.
    value = $so0.scalar().intVal();
  }
}
