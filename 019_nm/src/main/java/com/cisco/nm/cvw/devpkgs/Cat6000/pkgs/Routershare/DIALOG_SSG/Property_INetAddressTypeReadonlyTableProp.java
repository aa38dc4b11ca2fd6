/*
 * Shows each row of a table of integer codes, read through a shadow object built by Dsg.walk, as a
 * read-only address-type name. $so0 stays null until _$acceptCArgs walks the descriptor, so that
 * call must come before m$read(i).
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_INetAddressTypeReadonlyTableProp extends StringPropertyDD  implements GeneratedIf
{ 
  private static final boolean isADP = false; 

  public transient ShadowObject $so0; 
  public String     sDescrip;
  public String     sAlias;

  public Property_INetAddressTypeReadonlyTableProp(ElementDD parent, ElmtConstrArg ecArgs)
  { 
    super(parent, ecArgs); 
    _descriptor = Descriptor._Object; 
    _isReadonly = true; 
  }  

  public Property_INetAddressTypeReadonlyTableProp _$acceptCArgs(String Descrip,String Alias) throws Exception {
    sDescrip = Descrip;
    sAlias = Alias;
    $so0 = _dc.createSO((Dsg.walk(sDescrip + "",Descriptor._Object)));
    this._label = sDescrip;
    // Alias is taken from the argument only when nothing has set it yet.
    if(this._alias == null) this._alias = sAlias;
    if(this._label == null) this._label = "INetAddressTypeReadonlyTableProp";
    if(this._alias == null) this._alias = this._label;
    return this; 
  } 

  protected void m$read(int i) throws Exception 
  {
    int type = $so0.row(i).intVal();
    // For example, a row holding 2 reads as "ipv6". A code such as 3 matches no branch, and value
    // keeps the text from the previous read.
    if (type == 0) {
      value =  "unknown";
    } else if (type == 01){
      value =  "ipv4";
    } else if (type == 02){
      value =  "ipv6";
    } else if (type == 16){
      value =  "dns";
    }
  }
}
