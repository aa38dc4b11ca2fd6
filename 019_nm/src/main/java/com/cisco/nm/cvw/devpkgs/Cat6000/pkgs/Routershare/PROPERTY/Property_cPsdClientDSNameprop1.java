/*
 * Builds the same read-only data-store name as the other name property, but from the rows of a
 * second table column. _$acceptCArgs must run first to create the shadow object. m$read(i) then
 * decodes the length-prefixed name at the start of row i's index. This class uses the same label
 * and alias as the other name property.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class  Property_cPsdClientDSNameprop1 extends StringPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;

  public transient ShadowObject $so0;

  public Property_cPsdClientDSNameprop1(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _isReadonly = true;
    
  }

   
public Property_cPsdClientDSNameprop1 _$acceptCArgs() throws Exception
{
  $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.495.1.3.2.1.3"));

  _label = "cPsdClientDSName";
  if (_alias == null)
    _alias = "Data-Store Name"; 
  if (_label == null)
    _label = "cPsdClientDSNameprop1"; 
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
  StringBuffer sb = new StringBuffer(tmp[0]);
  // Each element after the length is cast to one char, so 65 becomes 'A'. Index elements past the
  // stated length are ignored here.
  for (int k=1; k<=tmp[0]; k++) {
    sb = sb.append((char)tmp[k]);
  }       
  value = sb.toString();
 
}

}
