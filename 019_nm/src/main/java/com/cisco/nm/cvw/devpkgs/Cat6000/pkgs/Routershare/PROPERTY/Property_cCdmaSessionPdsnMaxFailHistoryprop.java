/*
 * Read-only scalar count. _$acceptCArgs creates a shadow object for one fixed identifier ending in
 * .0 and names the property, with no instance argument needed. m$read then fills the long value
 * from it, so acceptance must come first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaSessionPdsnMaxFailHistoryprop
	extends LongPropertyDD
	implements GeneratedIf
{
	private static final boolean isADP = false;

	public Property_cCdmaSessionPdsnMaxFailHistoryprop(ElementDD _enclosed_, ElmtConstrArg _elmtConstrArg_) {
		super(_enclosed_, _elmtConstrArg_);
		_descriptor = Descriptor._Object;
		_units = "Nos";
		_isReadonly = true;
	}
    public transient ShadowObject $so0;

	public Property_cCdmaSessionPdsnMaxFailHistoryprop _$acceptCArgs() throws Exception {
		// The trailing .0 is written into the string itself, so no inst() call follows.
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.157.1.1.11.0"));		

//IF visitproperties insertProp_name_head

_label = "cCdmaSessionPdsnMaxFailHistory";

//END visitproperties insertProp_name_head
		if (_alias == null)
			_alias = "Maximum Failures";

		if (_label == null)
			_label = "cCdmaSessionPdsnMaxFailHistoryprop";

		if (_alias == null)
			_alias = _label;

		return this;
	}

//IF 	visitproperties insertProp_read_handlers

	protected void m$read() throws Exception {

 		// intVal() is read here, and the int widens to the long value field without loss.
 		value = $so0.scalar().intVal();			

//END visitproperties insertProp_read_handlers
	}
}
