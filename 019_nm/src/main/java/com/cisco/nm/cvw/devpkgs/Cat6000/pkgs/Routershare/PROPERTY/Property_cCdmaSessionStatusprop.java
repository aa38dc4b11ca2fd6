/*
 * Read-only string property that turns an integer status code from a walked table column into a
 * name for each row. _$acceptCArgs creates the shadow object and names the property. m$read(row)
 * then reads the code and picks the matching text.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaSessionStatusprop
	extends StringPropertyDD
	implements GeneratedIf
{
	private static final boolean isADP = false;

	public Property_cCdmaSessionStatusprop(ElementDD _enclosed_, ElmtConstrArg _elmtConstrArg_) {
		super(_enclosed_, _elmtConstrArg_);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}
    public transient ShadowObject $so0;

	public Property_cCdmaSessionStatusprop _$acceptCArgs() throws Exception {
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.157.1.3.1.1.23"));		

//IF visitproperties insertProp_name_head

_label = "cCdmaSessionStatus";

//END visitproperties insertProp_name_head
		if (_alias == null)
			_alias = "Session Status";

		if (_label == null)
			_label = "cCdmaSessionStatusprop";

		if (_alias == null)
			_alias = _label;

		return this;
	}

//IF 	visitproperties insertProp_read_handlers

	protected void m$read(int row) throws Exception {

		int status;

		// Raw status code for the requested row.
		status = $so0.row(row).intVal();

        	// Codes 1 to 4 map to "unknown", "airlink-setup", "airlink-start" and "airlink-stop";
        	// for example, 3 gives "airlink-start". Any other code assigns nothing, so value keeps
        	// what it held before.
        	if(status == 1) {
			value = "unknown";
		}
		else if(status == 2) {
			value = "airlink-setup";
		}
		else if(status == 3) {
			value = "airlink-start";
		}
		else if(status == 4) {
			value = "airlink-stop";
		}

//END visitproperties insertProp_read_handlers
	}
}
