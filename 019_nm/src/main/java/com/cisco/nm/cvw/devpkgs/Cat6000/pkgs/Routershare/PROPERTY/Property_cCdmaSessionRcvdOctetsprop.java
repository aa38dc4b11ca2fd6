/*
 * Read-only long counter for one instance given as a string. _$acceptCArgs keeps the string,
 * builds a shadow object for that instance and names the property. m$read then copies the scalar
 * into value, shown with units "Nos".
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaSessionRcvdOctetsprop
	extends LongPropertyDD
	implements GeneratedIf
{
	private static final boolean isADP = false;

	public Property_cCdmaSessionRcvdOctetsprop(ElementDD _enclosed_, ElmtConstrArg _elmtConstrArg_) {
		super(_enclosed_, _elmtConstrArg_);
		_descriptor = Descriptor._Object;
		_units = "Nos";
		_isReadonly = true;
	}
    public transient ShadowObject $so0;
    /**
     * The instance is kept as text, unlike the int instance of the timer and ratio properties, and
     * is passed unchanged to inst().
     */
    public String inst;

	public Property_cCdmaSessionRcvdOctetsprop _$acceptCArgs(String call$param$14_) throws Exception {
		inst = call$param$14_;
 
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.157.1.3.1.1.15").inst(inst));	

//IF visitproperties insertProp_name_head

_label = "cCdmaSessionRcvdOctets";

//END visitproperties insertProp_name_head
		if (_alias == null)
			_alias = "Data Octets Received";

		if (_label == null)
			_label = "cCdmaSessionRcvdOctetsprop";

		if (_alias == null)
			_alias = _label;

		return this;
	}

//IF 	visitproperties insertProp_read_handlers

	protected void m$read() throws Exception {

 		// Must follow _$acceptCArgs, since $so0 stays null until then and this line would throw
 		// NullPointerException.
 		value = $so0.scalar().longVal();			

//END visitproperties insertProp_read_handlers
	}
}
