/*
 * Reports, per row, a read-only server address rebuilt from the row's integer index in dotted
 * form. _$acceptCArgs creates the shadow object and must run before m$read(i). The read steps over
 * the length-prefixed name, the address type and the address length, then joins the next four
 * index elements with dots.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class  Property_cPsdClientDSServerAddressprop extends StringPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;

  public transient ShadowObject $so0;

  public Property_cPsdClientDSServerAddressprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _isReadonly = true;
    
  }

   
public Property_cPsdClientDSServerAddressprop _$acceptCArgs() throws Exception
{
  $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.495.1.3.2.1.3"));

  _label = "cPsdClientDSServerAddress";
  if (_alias == null)
    _alias = "PSD Server Address"; 
  if (_label == null)
    _label = "cPsdClientDSServerAddressprop"; 
  if (_alias == null)
    _alias = _label;

  return this;
}

/*
snmp read access definition 
*/
protected void m$read(int i) throws Exception
{
  int[] tmp;

  tmp = $so0.row(i).intIndex();
  // skip the name, the address type and the address length in the index
  int curInt = tmp[0]+2; 
  
    value = new StringBuffer().append((tmp[curInt+1])).append(".").append((tmp[curInt+2])).append(".").append((tmp[curInt+3])).append(".").append((tmp[curInt+4])).toString(); 
  
}

}
