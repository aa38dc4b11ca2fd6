/*
 * Read-only packet counter for one instance named by a string. _$acceptCArgs binds the instance
 * into a new shadow object and sets label and alias. m$read then stores the long scalar, so the
 * two calls must come in that order.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaSessionSentPktsprop
	extends LongPropertyDD
	implements GeneratedIf
{
	private static final boolean isADP = false;

	public Property_cCdmaSessionSentPktsprop(ElementDD _enclosed_, ElmtConstrArg _elmtConstrArg_) {
		super(_enclosed_, _elmtConstrArg_);
		_descriptor = Descriptor._Object;
		_units = "Nos";
		_isReadonly = true;
	}
    public transient ShadowObject $so0;
    /**
     * Instance text from the caller; it stays the same unless _$acceptCArgs runs again.
     */
    public String inst;

	public Property_cCdmaSessionSentPktsprop _$acceptCArgs(String call$param$19_) throws Exception {
		inst = call$param$19_;

		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.157.1.3.1.1.16").inst(inst));	

//IF visitproperties insertProp_name_head

_label = "cCdmaSessionSentPkts";

//END visitproperties insertProp_name_head
		if (_alias == null)
			_alias = "Data Pkts Sent";

		if (_label == null)
			_label = "cCdmaSessionSentPktsprop";

		if (_alias == null)
			_alias = _label;

		return this;
	}

//IF 	visitproperties insertProp_read_handlers

	protected void m$read() throws Exception {

 		// Replaces value on each call with the current long reading.
 		value = $so0.scalar().longVal();
		
//END visitproperties insertProp_read_handlers
	}
}
