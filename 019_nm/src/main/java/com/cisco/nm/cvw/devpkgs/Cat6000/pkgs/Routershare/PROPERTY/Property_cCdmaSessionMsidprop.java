/*
 * Derives a mobile station ID for a table row by reading the row's integer index, not its cell
 * value, and shows it as read-only text. It walks a different column from the _ip_ variant but
 * decodes the index the same way. _$acceptCArgs must run before m$read(row).
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaSessionMsidprop extends StringPropertyDD implements
		GeneratedIf {

	private final static boolean isADP = false;

	public transient ShadowObject $so0;

	public Property_cCdmaSessionMsidprop(ElementDD el, ElmtConstrArg constrArgs) {
		super(el, constrArgs);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	public Property_cCdmaSessionMsidprop _$acceptCArgs() throws Exception {
		$so0 = _dc.createSO(Dsg
				.walk(".1.3.6.1.4.1.9.9.157.1.3.1.1.2"));
		_label = "cCdmaSessionMsid";
		if (_alias == null)
			_alias = "Mobile Station ID";
		if (_label == null)
			_label = "cCdmaSessionMsidprop";
		if (_alias == null)
			_alias = _label;
		return this;
	};

	protected void m$read(int row) throws Exception {

		// first index element is the count of MSID digits that follow
		int[] tmp = $so0.row(row).intIndex();
		// The count decides how many following elements are used; any extra index elements are
		// ignored.
		int ind = tmp[0];
		int p = 1;
		value = "";
		while (ind-- > 0) {
			// Example: [2,1,9] yields "19", and a count of 0 leaves value as "".
			value += tmp[p++];
		}

	}

}
