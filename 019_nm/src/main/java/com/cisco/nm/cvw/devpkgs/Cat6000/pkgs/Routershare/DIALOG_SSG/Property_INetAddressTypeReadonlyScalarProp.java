/*
 * Reads one scalar integer code and shows it as a read-only address-type name. _$acceptCArgs must
 * be called first to build $so0 from the descriptor and instance index. m$read then maps the code
 * to text.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_INetAddressTypeReadonlyScalarProp extends StringPropertyDD  implements GeneratedIf
{ 
  private static final boolean isADP = false; 

  public transient ShadowObject $so0; 
  public String     sDescrip;
  public String     sAlias;
  public String     sIndex;

  public Property_INetAddressTypeReadonlyScalarProp(ElementDD parent, ElmtConstrArg ecArgs)
  { 
    super(parent, ecArgs); 
    _descriptor = Descriptor._Object; 
    _isReadonly = true; 
  }  

  public Property_INetAddressTypeReadonlyScalarProp _$acceptCArgs(String Descrip,String Alias,String Index) throws Exception {
    sDescrip = Descrip;
    sAlias = Alias;
    sIndex = Index;
    $so0 = _dc.createSO((Dsg.get(sDescrip + "",(Descriptor._Object))).inst(sIndex));
    // If sDescrip is null, the label becomes the fixed class-style name. The alias takes that
    // label only when both earlier alias sources were null.
    this._label = sDescrip;
    if(this._alias == null) this._alias = sAlias;
    if(this._label == null) this._label = "INetAddressTypeReadonlyScalarProp";
    if(this._alias == null) this._alias = this._label;
    return this; 
  } 

  protected void m$read() throws Exception 
  {
    int type = $so0.scalar().intVal();
    // Codes 0, 1, 2 and 16 map to names; 01 and 02 are octal literals equal to 1 and 2. Any other
    // code leaves value as it was before this read.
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
