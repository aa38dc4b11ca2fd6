/*
 * Shows a table row's peer address as dotted text, read-only. _$acceptCArgs sets $so0 to a column
 * walk and assigns the label and alias. m$read takes a row position and builds the address from
 * that row's index parts, not from the column value, so $so0 has to be in place before the first
 * read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_mipSecPeerAddressprop extends StringPropertyDD implements GeneratedIf {
  
  private static final boolean isADP = false;
  
  
  
  
  public Property_mipSecPeerAddressprop(ElementDD parent, ElmtConstrArg cargsCd) {
    super(parent, cargsCd);
    _descriptor = Descriptor._Object ;
      _isReadonly = true;
  }
  
  public Property_mipSecPeerAddressprop _$acceptCArgs() throws Exception {
    
    $so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.2.1.44.1.2.1.1.3"));
    
    _label = "mipSecPeerAddress";
    if (_alias == null)
    {
      _alias = "Peer Entity's IpAddress";
    }
    if (_label == null)
    {
      _label = "mipSecPeerAddressprop";
    }
    if (_alias == null)
    {
      _alias = _label;
    }
    return this;
  }
  
  public transient ShadowObject $so0;
  
  
  
  
  protected void m$read(int param$index) throws Exception {
  int[] ipInt = $so0.row(param$index).intIndex();
  value = ipInt[0]+"."+ipInt[1]+"."+ipInt[2]+"."+ipInt[3];
  }
  
  
}
