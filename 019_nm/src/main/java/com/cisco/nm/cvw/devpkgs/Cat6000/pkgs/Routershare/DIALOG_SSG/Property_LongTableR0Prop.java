/*
 * Exposes each row of a table, read through a shadow object built by Dsg.walk, as a read-only long
 * property. $so0 comes from walking descr in _$acceptCArgs, which must run before m$read(i) reads
 * row i.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_LongTableR0Prop extends LongPropertyDD  implements GeneratedIf
{ 
  private static final boolean isADP = false; 

  public transient ShadowObject $so0; 
  public String     descr;
  public String     alias;

  public Property_LongTableR0Prop(ElementDD parent, ElmtConstrArg ecArgs)
  { 
    super(parent, ecArgs); 
    _descriptor = Descriptor._Object; 
    _isReadonly = true; 
  }  

  public Property_LongTableR0Prop _$acceptCArgs(String Descr,String Alias) throws Exception {
    this.descr = Descr;
    this.alias = Alias;
    $so0 = _dc.createSO((Dsg.walk(descr + "",Descriptor._Object)));
    this._label = descr;
    if(this._alias == null) this._alias = alias;
    // This line is reached only when Descr is null. The alias then takes this label if neither
    // earlier source set it.
    if(this._label == null) this._label = "LongTableR0Prop";
    if(this._alias == null) this._alias = this._label;
    return this; 
  } 

  protected void m$read(int i) throws Exception 
  {
    // The row's value is stored as a long without conversion.
    value = $so0.row(i).longVal();
  }
}
