/*
 * Shows, read-only, the name of an identifier type held as an integer column value. m$read reads
 * the row's integer through $so0, which _$acceptCArgs creates, and maps it to a name.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiHaRegMnIdentifierTypeProp extends StringPropertyDD implements GeneratedIf
{

    public Property_cmiHaRegMnIdentifierTypeProp(ElementDD parent, ElmtConstrArg carg)
    {
        super(parent, carg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
    }

	private static final boolean isADP = false;

	/*
		Returns an instance of this class.
	*/

    public Property_cmiHaRegMnIdentifierTypeProp _$acceptCArgs() throws Exception
	{
	  

	 $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.2.1.2.1.1")); 

    _label = "cmiHaRegMnIdentifierType";
	if (_alias == null)
		_alias = "MN Identifier Type";
    if (_label == null)
      _label = "cmiHaRegMnIdentifierTypeProp";
    if (_alias == null)
      _alias = _label;
      return this;
    }

    public transient ShadowObject $so0;

	protected void m$read(int i) throws Exception {
	int tmp;
	// The integer is read once and then tested against each code.
	tmp = $so0.row(i).intVal();
	
	// Codes 1, 2 and 3 give "other", "ipaddress" and "nai". The tests are separate ifs, but at
	// most one can match. Any other value, including 0, leaves value unchanged, unlike
	// Property_cmiHaRegMnIdTypeProp, which also names 0.
	if(tmp == 1) {value="other";}
	if(tmp == 2) {value = "ipaddress";}
	if (tmp == 3)  {value = "nai";}

	}

}
