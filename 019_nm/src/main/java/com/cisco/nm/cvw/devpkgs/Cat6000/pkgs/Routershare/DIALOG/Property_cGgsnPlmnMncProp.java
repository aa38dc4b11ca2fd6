/*
 * Read-only string column property that rebuilds a variable-length code from a table row's index,
 * sharing its walked table identifier with the MCC column. m$read(row) reads a length element and
 * then that many character elements after it.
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
*       Property to display the PLMN Mobile Network Code (MNC).
*/
public class Property_cGgsnPlmnMncProp extends StringPropertyDD implements GeneratedIf {

	private static final boolean isADP = false;
	public transient ShadowObject $so0;

	public Property_cGgsnPlmnMncProp(ElementDD parent, ElmtConstrArg cargs) {
		super(parent, cargs);
		_descriptor=Descriptor._Object; // Init descriptor
		
	
_isReadonly = true;
	}
  
	public Property_cGgsnPlmnMncProp _$acceptCArgs() throws Exception 
	{
	
$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.240.1.3.13.1.4"));
	
_label = "cGgsnPlmnMnc";
 
if (_alias == null) _alias = "Mobile Network Code (MNC)";

	if (_label == null)
		_label = "cGgsnPlmnMncProp";
 
	if (_alias == null)
		_alias = _label;
	
	return this;
	}

	

	protected void m$read(int row) throws Exception
	{
int[] tmp;
tmp = $so0.row(row).intIndex();

// Index element 3 holds the MNC length, the characters follow from element 4
StringBuffer sb = new StringBuffer(tmp[3]);
// p starts at 4 while j counts up to the length, so an index of {51, 49, 48, 2, 50, 54} gives
// "26". A length of zero gives an empty string, and a length that runs past the end of the index
// throws.
for (int p = 4, j=0; j < tmp[3]; j++, p++)
sb = sb.append((char)
tmp[p]
);
value = sb.toString();
	}
	
}
