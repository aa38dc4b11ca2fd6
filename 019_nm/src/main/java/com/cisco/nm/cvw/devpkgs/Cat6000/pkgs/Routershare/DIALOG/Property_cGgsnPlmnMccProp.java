/*
 * Read-only string column property that rebuilds a three-character code from a table row's index.
 * _$acceptCArgs binds a walked shadow object and sets the label and alias, and m$read(row) turns
 * the first three index integers into characters. The row's own cell value is not read.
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
*       Property to display the PLMN Mobile Country Code (MCC).
*/
public class Property_cGgsnPlmnMccProp extends StringPropertyDD implements GeneratedIf {

	private static final boolean isADP = false;
	public transient ShadowObject $so0;

	public Property_cGgsnPlmnMccProp(ElementDD parent, ElmtConstrArg cargs) {
		super(parent, cargs);
		_descriptor=Descriptor._Object; // Init descriptor
		
	
_isReadonly = true;
	}
  
	public Property_cGgsnPlmnMccProp _$acceptCArgs() throws Exception 
	{
	
$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.240.1.3.13.1.4"));
	
_label = "cGgsnPlmnMcc";
 
if (_alias == null) _alias = "Mobile Country Code (MCC)";

	if (_label == null)
		_label = "cGgsnPlmnMccProp";
 
	if (_alias == null)
		_alias = _label;
	
	return this;
	}

	

	protected void m$read(int row) throws Exception
	{
int[] tmp;
tmp = $so0.row(row).intIndex();

// The MCC is the first three index elements, one character each
StringBuffer sb = new StringBuffer(3);
// Each int is cast to a char, so an index of {51, 49, 48, ...} gives "310"; an index with fewer
// than three elements throws ArrayIndexOutOfBoundsException.
for (int j=0; j < 3; j++)
sb = sb.append((char)
tmp[j]
);
value = sb.toString();
	}
	
}
