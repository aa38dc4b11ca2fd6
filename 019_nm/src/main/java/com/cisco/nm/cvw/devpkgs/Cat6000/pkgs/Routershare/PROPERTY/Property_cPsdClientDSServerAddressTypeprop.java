/*
 * Reports, per row, the server address type as read-only text taken from the row's index, not from
 * a column value. _$acceptCArgs creates the shadow object over the column and must be called
 * first. m$read(i) steps over the length-prefixed data-store name at the start of the index and
 * turns the next element into a type name.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class  Property_cPsdClientDSServerAddressTypeprop extends StringPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;

  public transient ShadowObject $so0;

  public Property_cPsdClientDSServerAddressTypeprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _isReadonly = true;
    
  }

   
public Property_cPsdClientDSServerAddressTypeprop _$acceptCArgs() throws Exception
{
  $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.495.1.3.2.1.3"));

  _label = "cPsdClientDSServerAddressType";
  if (_alias == null)
    _alias = "PSD Server Address Type"; 
  if (_label == null)
    _label = "cPsdClientDSServerAddressTypeprop"; 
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

  // Example: in index [3, 97, 98, 99, 1, ...] the name has 3 elements, so curInt is 4 and tmp[4] =
  // 1 gives "ipv4". A code of 7 in that position would give "7".
  tmp = $so0.row(i).intIndex();
  // the address type follows the length-prefixed data-store name in the index
  int curInt = tmp[0]+1; 
  // Codes other than 0, 1, 2 and 16 are shown as their number.
  if ((tmp[curInt] ) == 0)
    value = "unknown"; 
  else if ((tmp[curInt] ) == 1)
    value = "ipv4"; 
  else if ((tmp[curInt] ) == 2)
    value = "ipv6"; 
  else if ((tmp[curInt] ) == 16)
    value = "dns"; 
  else
    value = String.valueOf(tmp[curInt]);
 
}

}
