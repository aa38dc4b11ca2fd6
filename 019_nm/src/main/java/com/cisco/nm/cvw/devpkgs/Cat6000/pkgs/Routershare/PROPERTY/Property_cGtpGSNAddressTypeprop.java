/*
 * Reads the address type for each row of a table walk and renders it as text. _$acceptCArgs binds
 * $so0 to a walk over a whole column instead of one scalar, so m$read takes a row position. It
 * takes that row's instance index as integers and names the first component.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGtpGSNAddressTypeprop extends StringPropertyDD implements GeneratedIf {

	private static final boolean isADP = false;

	public transient ShadowObject       $so0;


	public Property_cGtpGSNAddressTypeprop( ElementDD parent,
		ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);

		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	public Property_cGtpGSNAddressTypeprop _$acceptCArgs()
		throws Exception {

		// Dsg.walk rather than Dsg.get, so $so0 covers every row of the column, and rows are
		// reached by position in m$read.
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.188.1.2.6.1.2"));

		_label = "cGtpGSNAddressType";
		if( _alias == null)
		_alias = "GSN Address Type";
		if( _label == null)
		_label = "cGtpGSNAddressTypeprop";
		if( _alias == null)
			_alias = _label;
		return this;
	}

	protected void m$read(int i) throws Exception {
		// The type comes from the row's index, not its value, and i must be a row position that
		// exists in the walk result.
		int tmp[] = $so0.row(i).intIndex();
		// Only codes 0, 1, 2 and 0x10 are mapped; any other code is shown as its number.
		if(tmp[0] == 0)
			value="unknown";
		else if(tmp[0] == 1)
			value="ipv4";
		else if(tmp[0] == 2)
			value="ipv6";
		else if(tmp[0] == 0x10)
			value="dns";
		else
			value=String.valueOf(tmp[0]);
	}


}
