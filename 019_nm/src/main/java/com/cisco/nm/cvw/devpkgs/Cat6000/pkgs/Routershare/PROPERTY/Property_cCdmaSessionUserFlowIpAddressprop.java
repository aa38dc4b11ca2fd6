/*
 * Exposes a read-only string property that holds an IPv4 address in dotted form, rebuilt for each
 * table row from the row's integer index rather than from its value. _$acceptCArgs binds a walked
 * table column and sets the names. m$read(row) relies on $so0 having been set by that call.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaSessionUserFlowIpAddressprop extends StringPropertyDD implements GeneratedIf {
	private static final boolean isADP = false;
	public transient ShadowObject $so0;

	public Property_cCdmaSessionUserFlowIpAddressprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;

		_isReadonly = true;
	}

	public Property_cCdmaSessionUserFlowIpAddressprop _$acceptCArgs() throws Exception {
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.157.1.3.2.1.2"));
		_label = "cCdmaSessionUserFlowIpAddress";

		if (_alias == null)
			_alias = "IpAddress";

		if (_label == null)
			_label = "cCdmaSessionUserFlowIpAddressprop";
		if (_alias == null)
			_alias = _label;

		return this;
	}

	protected void m$read(int row) throws Exception {

	int[] indices = $so0.row(row).intIndex();
	// the four address octets follow the offset held in the first index element
	int octetIndex = indices[0];
	String ipAddress = indices[octetIndex+1] +"."+ indices[octetIndex+2] +"."+ indices[octetIndex+3] +"."+ indices[octetIndex+4];

	value = ipAddress;

	}
}
