/*
 * Shows one row of a table, read through a shadow object built by Dsg.walk, as a read-only
 * dotted-quad address string. _$acceptCArgs must run before any read, since it builds $so0 and
 * sets the label and alias. m$read(i) then formats row i.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_INetAddressReadonlyTableProp extends StringPropertyDD  implements GeneratedIf
{ 
  private static final boolean isADP = false; 

  public transient ShadowObject $so0; 
  public String     sDescrip;
  public String     sAlias;

  public Property_INetAddressReadonlyTableProp(ElementDD parent, ElmtConstrArg ecArgs)
  { 
    super(parent, ecArgs); 
    _descriptor = Descriptor._Object; 
    _isReadonly = true; 
  }  

  public Property_INetAddressReadonlyTableProp _$acceptCArgs(String Descrip,String Alias) throws Exception {
    sDescrip = Descrip;
    sAlias = Alias;
    // No instance index is applied here; the row is chosen at read time by the index passed to
    // m$read.
    $so0 = _dc.createSO((Dsg.walk(sDescrip + "",Descriptor._Object)));
    this._label = sDescrip;
    if(this._alias == null) this._alias = sAlias;
    if(this._label == null) this._label = "INetAddressReadonlyTableProp";
    if(this._alias == null) this._alias = this._label;
    return this; 
  } 

  protected void m$read(int i) throws Exception 
  {
    // format the first four octets as a dotted-quad IPv4 address
    byte[] addr = $so0.row(i).octetVal();
    // Each byte is masked with 0xFF, so a byte of -1 prints as 255. Bytes past the fourth are
    // ignored, and a shorter value throws ArrayIndexOutOfBoundsException.
    value = new StringBuffer().
            append(addr[0] & 0xFF).append(".").
            append(addr[1] & 0xFF).append(".").
            append(addr[2] & 0xFF).append(".").
            append(addr[3] & 0xFF).toString();
  }
}
