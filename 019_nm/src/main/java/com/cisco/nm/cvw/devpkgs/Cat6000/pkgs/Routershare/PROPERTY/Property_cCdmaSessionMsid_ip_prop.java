/*
 * Builds a mobile station ID string for one row of a walked table from that row's index rather
 * than from a column value. _$acceptCArgs binds $so0 to the walk and names the property.
 * m$read(row) takes the integer index array and joins its digit elements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaSessionMsid_ip_prop extends StringPropertyDD
		implements GeneratedIf {

	private final static boolean isADP = false;

	public transient ShadowObject $so0;

	public Property_cCdmaSessionMsid_ip_prop(ElementDD el,
			ElmtConstrArg constrArgs) {
		super(el, constrArgs);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	public Property_cCdmaSessionMsid_ip_prop _$acceptCArgs() throws Exception {
		$so0 = _dc.createSO(Dsg
				.walk(".1.3.6.1.4.1.9.9.157.1.3.2.1.2"));
		_label = "cCdmaSessionMsid";
		if (_alias == null)
			_alias = "Mobile Station ID";
		if (_label == null)
			_label = "cCdmaSessionMsid_ip_prop";
		if (_alias == null)
			_alias = _label;
		return this;
	};

	protected void m$read(int row) throws Exception {

		// first index element is the count of MSID digits that follow
		int[] tmp = $so0.row(row).intIndex();
		int ind = tmp[0];
		int p = 1;
		// Starting from the empty string means a zero count yields "" and old text is not appended
		// to.
		value = "";
		while (ind-- > 0) {
			// Each element is added in decimal with no separator, so [3,4,0,5] gives "405". A
			// count larger than the elements present throws ArrayIndexOutOfBoundsException.
			value += tmp[p++];
		}

	}

}
