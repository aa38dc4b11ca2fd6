/*
 * Exposes a read-only string property giving, for each row of a walked column, the server farm
 * name rebuilt from that row's instance index. The index stores the name's length and then one
 * character code per component. _$acceptCArgs must run before m$read to create $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_slbRealServerFarmNameprop extends StringPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;
  public transient ShadowObject $so0;	

  public Property_slbRealServerFarmNameprop(ElementDD _parent, ElmtConstrArg _cargs)
  {
    super(_parent, _cargs);

    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }

  public Property_slbRealServerFarmNameprop _$acceptCArgs() throws Exception
  {
  
    $so0 = _dc.createSO( Dsg.walk(".1.3.6.1.4.1.9.9.161.1.3.1.1.4") );
    _label = "slbRealServerFarmName"; 
    if (_alias == null){
    _alias = "Server Farm Name";}
    if (_label == null) {
        _label = "slbRealServerFarmNameprop";
    }
    if (_alias == null) {
        _alias = _label;
    }

    return this;
  }


  protected void m$read(int rowNum) throws Exception
  {
	  int[] indices = $so0.row(rowNum).intIndex();
	  // length of the server farm name, whose characters start at index 2
	  int offset = indices[1];
	  // 15 is only the starting capacity; longer names grow the buffer.
	  StringBuffer sb = new StringBuffer(15);
	  for (int i=2; i<offset+2; i++)
	    sb = sb.append((char)indices[i]);
	  value=sb.toString();
  }
}
