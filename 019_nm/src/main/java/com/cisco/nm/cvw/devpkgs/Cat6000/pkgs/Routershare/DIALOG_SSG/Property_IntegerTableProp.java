/*
 * Exposes each row of a table, read through a shadow object built by Dsg.walk, as a read-only
 * integer property. _$acceptCArgs builds $so0 and must run before m$read(i), which copies the
 * integer in row i into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_IntegerTableProp extends IntegerPropertyDD  implements GeneratedIf
{ 
  private static final boolean isADP = false; 

  public transient ShadowObject $so0; 
  public String     sDescrip;
  public String     sAlias;

  public Property_IntegerTableProp(ElementDD parent, ElmtConstrArg ecArgs)
  { 
    super(parent, ecArgs); 
    _descriptor = Descriptor._Object; 
    _isReadonly = true; 
  }  

  public Property_IntegerTableProp _$acceptCArgs(String Descrip,String Alias) throws Exception {
    sDescrip = Descrip;
    sAlias = Alias;
    $so0 = _dc.createSO((Dsg.walk(sDescrip + "",Descriptor._Object)));
    this._label = sDescrip;
    if(this._alias == null) this._alias = sAlias;
    // This fallback label is used only when Descrip is null. The alias then follows the label if
    // it is still unset.
    if(this._label == null) this._label = "IntegerTableProp";
    if(this._alias == null) this._alias = this._label;
    return this; 
  } 

  protected void m$read(int i) throws Exception 
  {
    // Each read overwrites value with the row's integer as given.
    value = $so0.row(i).intVal();
  }
}
