/*
 * Builds a read-only text form of an identifier taken from a row's index in a table column rather
 * than from the row's value. m$read picks the format from the first index element: dotted form,
 * character string, or hexadecimal. Any other type gives the hexadecimal form of the third
 * element, so 255 becomes "ff".
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiHaRegMnIdProp extends StringPropertyDD implements GeneratedIf
{

    public Property_cmiHaRegMnIdProp(ElementDD parent, ElmtConstrArg carg)
    {
        super(parent, carg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
    }

	private static final boolean isADP = false;

	/*
		Returns an instance of this class.
	*/

    public Property_cmiHaRegMnIdProp _$acceptCArgs() throws Exception
	{
	  

	 // Only $so0 is created, and m$read uses its row index, not its value.
	 $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.2.1.3.1.5")); 

    _label = "cmiHaRegMnId";
	if (_alias == null)
		_alias = "Mobile node Identifier associated";
    if (_label == null)
      _label = "cmiHaRegMnIdProp";
    if (_alias == null)
      _alias = _label;
      return this;
    }

    public transient ShadowObject $so0;

	// index layout: [0] identifier type, [1] length, [2..] identifier
	protected void m$read(int i) throws Exception {
	
	int[] Indices = $so0.row(i).intIndex();
	if(Indices[0] == 2){
	value = new StringBuffer().append(Indices[2]).append(".").
		append(Indices[3]).append(".").
		append(Indices[4]).append(".").
		append(Indices[5]).toString(); 

	}
	else if(Indices[0] == 3 ){
		// Type 3: len elements starting at position 2 are each cast to a char, so {3, 3, 97, 98,
		// 99} reads as "abc", and len 0 gives an empty string.
		int len = Indices[1];
		StringBuffer sb = new StringBuffer(len);
		for(int j=2;j<len+2;j++){
			sb = sb.append((char)Indices[j]);
	} 
		value = sb.toString();
	}
	else value = Integer.toHexString(Indices[2]);
	
	}

}
