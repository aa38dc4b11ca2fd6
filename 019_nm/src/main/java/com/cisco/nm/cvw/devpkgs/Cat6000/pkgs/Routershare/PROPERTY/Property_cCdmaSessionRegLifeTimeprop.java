/*
 * Read-only long property giving one value per row of a walked table column. _$acceptCArgs
 * prepares the shadow object and names, and then m$read(row) fills value from the chosen row. No
 * units are set, unlike the counter properties.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaSessionRegLifeTimeprop
	extends LongPropertyDD
	implements GeneratedIf
{
	private static final boolean isADP = false;

	public Property_cCdmaSessionRegLifeTimeprop(ElementDD _enclosed_, ElmtConstrArg _elmtConstrArg_) {
		super(_enclosed_, _elmtConstrArg_);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}
    /**
     * Only assigned in _$acceptCArgs. It is transient, so a serialized copy comes back with it
     * null.
     */
    public transient ShadowObject $so0;

	public Property_cCdmaSessionRegLifeTimeprop _$acceptCArgs() throws Exception {
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.157.1.3.1.1.24"));		

//IF visitproperties insertProp_name_head

_label = "cCdmaSessionRegLifeTime";

//END visitproperties insertProp_name_head
		if (_alias == null)
			_alias = "Time for Registration";
	
		if (_label == null)
			_label = "cCdmaSessionRegLifeTimeprop";

		if (_alias == null)
			_alias = _label;

		return this;
	}

//IF 	visitproperties insertProp_read_handlers

	protected void m$read(int row) throws Exception {

 		// The row index picks the entry, and longVal keeps readings that fall outside int range.
 		value = $so0.row(row).longVal();			

//END visitproperties insertProp_read_handlers
	}
}
