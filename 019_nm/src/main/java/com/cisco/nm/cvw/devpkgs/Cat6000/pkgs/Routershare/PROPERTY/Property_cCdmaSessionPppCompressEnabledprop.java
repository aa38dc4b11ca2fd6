/*
 * Read-only property that turns an integer flag from a walked table column into the text "true" or
 * "false" for each row. _$acceptCArgs builds the shadow object and names the property, and it must
 * run before m$read(row) can be called.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaSessionPppCompressEnabledprop
	extends StringPropertyDD
	implements GeneratedIf
{
	private static final boolean isADP = false;

	public Property_cCdmaSessionPppCompressEnabledprop(ElementDD _enclosed_, ElmtConstrArg _elmtConstrArg_) {
		super(_enclosed_, _elmtConstrArg_);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}
    /**
     * Created in _$acceptCArgs; m$read dereferences it, so reading before acceptance throws
     * NullPointerException.
     */
    public transient ShadowObject $so0;

	public Property_cCdmaSessionPppCompressEnabledprop _$acceptCArgs() throws Exception {
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.157.1.3.1.1.11"));		

//IF visitproperties insertProp_name_head

_label = "cCdmaSessionPppCompressEnabled";

//END visitproperties insertProp_name_head
		if (_alias == null)
			_alias = "PPP Compress Enable";

		if (_label == null)
			_label = "cCdmaSessionPppCompressEnabledprop";

		if (_alias == null)
			_alias = _label;

		return this;
	}

//IF 	visitproperties insertProp_read_handlers

	protected void m$read(int row) throws Exception {

		int PPP_Compress_Enabled = $so0.row(row).intVal();

		// Only 1 counts as enabled. A reading of 0, 2 or any other code gives "false".
		if(PPP_Compress_Enabled == 1){
	        value = "true";
		}
		else{
			value = "false";
		}		
//END visitproperties insertProp_read_handlers
	}
}
