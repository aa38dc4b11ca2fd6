/*
 * Shows, read-only, the type of the identifier that heads a row's index. It uses the same column
 * as the identifier text. m$read looks only at the first index element and maps it to a name,
 * ignoring the row's value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiHaRegMnIdTypeProp extends StringPropertyDD implements GeneratedIf
{

    public Property_cmiHaRegMnIdTypeProp(ElementDD parent, ElmtConstrArg carg)
    {
        super(parent, carg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
    }

	private static final boolean isADP = false;

	/*
		Returns an instance of this class.
	*/

    public Property_cmiHaRegMnIdTypeProp _$acceptCArgs() throws Exception
	{
	  

	 // Same dotted identifier as Property_cmiHaRegMnIdProp, so both properties derive from one row
	 // index.
	 $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.2.1.3.1.5")); 

    _label = "cmiHaRegMnIdType";
	if (_alias == null)
		_alias = "MN Registration Identifier Type";
    if (_label == null)
      _label = "cmiHaRegMnIdTypeProp";
    if (_alias == null)
      _alias = _label;
      return this;
    }

    public transient ShadowObject $so0;

	protected void m$read(int i) throws Exception {
	
	int[] Indices = $so0.row(i).intIndex();
	// Codes 0 to 3 map to "unknown", "other", "ipaddress" and "nai", and any other first element
	// leaves value unchanged. Codes 2 and 3 match the dotted and character branches of
	// Property_cmiHaRegMnIdProp.
	if(Indices[0] == 0 ) {value = "unknown";}
	else if (Indices[0] == 1) {value="other";}
	else if(Indices[0] == 2) {value = "ipaddress";}
	else if (Indices[0] == 3)  {value = "nai";}

	}

}
