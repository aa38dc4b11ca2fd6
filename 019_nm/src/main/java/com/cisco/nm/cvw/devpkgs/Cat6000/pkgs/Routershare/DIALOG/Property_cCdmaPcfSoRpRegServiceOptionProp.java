/*
 * Read-only integer column property that takes its value from a table row's index, not its cell.
 * _$acceptCArgs binds the same walked table identifier the IP address column uses and sets the
 * label and alias, and m$read(row) picks a single index element.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
*       Group containing column property for Service Option.
*/
public class Property_cCdmaPcfSoRpRegServiceOptionProp extends IntegerPropertyDD implements GeneratedIf {

	private static final boolean isADP = false;
	public transient ShadowObject $so0;

	public Property_cCdmaPcfSoRpRegServiceOptionProp(ElementDD parent, ElmtConstrArg cargs) {
		super(parent, cargs);
		_descriptor=Descriptor._Object; // Init descriptor
		
	
_isReadonly = true;
	}
  
	public Property_cCdmaPcfSoRpRegServiceOptionProp _$acceptCArgs() throws Exception 
	{
	
$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.157.1.7.10.1.1.4"));
	
_label = "cCdmaPcfSoRpRegServiceOption";
 
if (_alias == null) _alias = "Service Option";

	if (_label == null)
		_label = "cCdmaPcfSoRpRegServiceOptionProp";
 
	if (_alias == null)
		_alias = _label;
	
	return this;
	}

	

	protected void m$read(int row) throws Exception
	{
int[] tmp;
tmp = $so0.row(row).intIndex();

// Element 6 comes right after the address elements 2 to 5, so the index needs at least seven ints;
// for {a, b, 10, 0, 0, 1, 33} the value is 33.
value = tmp[6];
	}
	
}
