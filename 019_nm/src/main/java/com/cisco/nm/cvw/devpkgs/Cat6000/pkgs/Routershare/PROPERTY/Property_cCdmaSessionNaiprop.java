/*
 * Read-only string property whose value for each row comes from a table column fetched with a walk
 * of the dotted identifier. _$acceptCArgs must run first to build the shadow object and set label
 * and alias; after that, m$read(row) copies that row's string into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaSessionNaiprop
	extends StringPropertyDD
	implements GeneratedIf
{
	private static final boolean isADP = false;

	public Property_cCdmaSessionNaiprop(ElementDD _enclosed_, ElmtConstrArg _elmtConstrArg_) {
		super(_enclosed_, _elmtConstrArg_);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}
    /**
     * Built only in _$acceptCArgs. It is transient, so Java serialization skips it and a
     * deserialized copy holds null.
     */
    public transient ShadowObject $so0;

	public Property_cCdmaSessionNaiprop _$acceptCArgs() throws Exception {
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.157.1.3.2.1.2"));	

//IF visitproperties insertProp_name_head

_label = "cCdmaSessionNai";

//END visitproperties insertProp_name_head
		if (_alias == null)
			_alias = "N/W Access ID";

		if (_label == null)
			_label = "cCdmaSessionNaiprop";

		if (_alias == null)
			_alias = _label;

		return this;
	}

	/**
	 * The row index selects one entry of the walked column, and each call overwrites value.
	 */
	protected void m$read(int row) throws Exception {

//IF	visitproperties insertProp_read_body

 		value = $so0.row(row).stringVal();			

//END visitproperties insertProp_read_body
	}
}
