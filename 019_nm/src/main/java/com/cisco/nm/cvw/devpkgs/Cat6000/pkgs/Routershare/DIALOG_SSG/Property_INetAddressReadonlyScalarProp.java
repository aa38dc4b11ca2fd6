/*
 * Shows one scalar value, read through a shadow object, as a read-only dotted-quad address string.
 * _$acceptCArgs must run after the constructor, because it builds $so0 from the descriptor and
 * instance index that m$read relies on, and it also sets the label and alias.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_INetAddressReadonlyScalarProp extends StringPropertyDD  implements GeneratedIf
{ 
  private static final boolean isADP = false; 

  public transient ShadowObject $so0; 
  public String     sDescrip;
  public String     sAlias;
  public String     sIndex;

  public Property_INetAddressReadonlyScalarProp(ElementDD parent, ElmtConstrArg ecArgs)
  { 
    super(parent, ecArgs); 
    _descriptor = Descriptor._Object; 
    _isReadonly = true; 
  }  

  public Property_INetAddressReadonlyScalarProp _$acceptCArgs(String Descrip,String Alias,String Index) throws Exception {
    sDescrip = Descrip;
    sAlias = Alias;
    sIndex = Index;
    $so0 = _dc.createSO((Dsg.get(sDescrip + "",(Descriptor._Object))).inst(sIndex));
    this._label = sDescrip;
    // Alias keeps any value it already has. The label falls back to the fixed name only when
    // sDescrip is null, and alias falls back to label last, so neither ends up null.
    if(this._alias == null) this._alias = sAlias;
    if(this._label == null) this._label = "INetAddressReadonlyScalarProp";
    if(this._alias == null) this._alias = this._label;
    return this; 
  } 

  protected void m$read() throws Exception 
  {
    // format the first four octets as a dotted-quad IPv4 address
    byte[] addr = $so0.scalar().octetVal();
    value = new StringBuffer().
            append(addr[0] & 0xFF).append(".").
            append(addr[1] & 0xFF).append(".").
            append(addr[2] & 0xFF).append(".").
            append(addr[3] & 0xFF).toString();
  }
}
