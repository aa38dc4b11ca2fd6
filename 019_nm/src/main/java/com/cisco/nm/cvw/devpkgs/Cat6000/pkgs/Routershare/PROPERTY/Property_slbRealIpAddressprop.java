/*
 * Exposes a read-only string property giving, for each row of a walked column, a dotted IPv4
 * address rebuilt from that row's instance index. The index holds a length-prefixed server farm
 * name before the four octets, so the octets are found by skipping that name. The real-port and
 * farm-name properties decode the same index layout from the same column.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_slbRealIpAddressprop extends StringPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;
  public transient ShadowObject $so0;	

  public Property_slbRealIpAddressprop(ElementDD _parent, ElmtConstrArg _cargs)
  {
    super(_parent, _cargs);

    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }

  public Property_slbRealIpAddressprop _$acceptCArgs() throws Exception
  {
  
    $so0 = _dc.createSO( Dsg.walk(".1.3.6.1.4.1.9.9.161.1.3.1.1.4") );
    _label = "slbRealIpAddress"; 
    if (_alias == null){
    _alias = "Real IP Address";}
    if (_label == null) {
        _label = "slbRealIpAddressprop";
    }
    if (_alias == null) {
        _alias = _label;
    }

    return this;
  }


  protected void m$read(int rowNum) throws Exception
  {
    	  int[] indices = $so0.row(rowNum).intIndex();
    	  // length of the server farm name, which precedes the four address octets
    	  int offset = indices[1];
	value = new StringBuffer().append(indices[offset + 2]).append(".").append(indices[offset + 3]).append(".").append(indices[offset + 4]).append(".").append(indices[offset + 5]).toString();
  }
}
