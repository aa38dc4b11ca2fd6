/*
 * Read-only string column property that builds a dotted four-part address from a table row's
 * index. _$acceptCArgs binds a walked shadow object and sets the label and alias. m$read(row)
 * takes that row's integer index and joins four of its elements with dots. The value comes only
 * from the index, and the row's own cell value is never read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
*       Group containing column property for the IP address,
* taken from index elements 2 to 5 of the row.
*/
public class Property_cCdmaPcfSoRpRegIpAddrProp extends StringPropertyDD implements GeneratedIf {

	private static final boolean isADP = false;
	public transient ShadowObject $so0;

	public Property_cCdmaPcfSoRpRegIpAddrProp(ElementDD parent, ElmtConstrArg cargs) {
		super(parent, cargs);
		_descriptor=Descriptor._Object; // Init descriptor
		
	
_isReadonly = true;
	}
  
	public Property_cCdmaPcfSoRpRegIpAddrProp _$acceptCArgs() throws Exception 
	{
	
$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.157.1.7.10.1.1.4"));
	
_label = "cCdmaPcfSoRpRegIpAddr";
 
if (_alias == null) _alias = "IP Address";

	if (_label == null)
		_label = "cCdmaPcfSoRpRegIpAddrProp";
 
	if (_alias == null)
		_alias = _label;
	
	return this;
	}

	

	protected void m$read(int row) throws Exception
	{
int[] tmp;
// The index must hold at least six ints, because elements 2 through 5 are read below; a shorter
// index throws ArrayIndexOutOfBoundsException.
tmp = $so0.row(row).intIndex();

value = 
new StringBuffer()
.append(tmp[2])
.append(".")
.append(tmp[3])
.append(".")
.append(tmp[4])
.append(".")
.append(tmp[5]).toString();
	}
	
}
