/*
 * Turns a per-instance bit-flag octet into a read-only choice among four service labels.
 * _$acceptCArgs(instance) binds $so0 to that entry. m$read then takes the first octet of the
 * scalar, keeps its low four bits, and maps a single set bit to a label index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGtpGSNServiceprop extends ChoicePropertyDD implements GeneratedIf {

	private static final boolean isADP = false;

	public transient ShadowObject       $so0;


	public int                          inst;

	public Property_cGtpGSNServiceprop( ElementDD parent,
		ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);

		_descriptor = Descriptor._Object;
		// Label order follows bit order: 0x01 is "undefined", 0x02 is "sgsn", 0x04 is "ggsn" and
		// 0x08 is "gtpdirector".
		_labels = new String[] {"undefined","sgsn","ggsn","gtpdirector"};

		_isReadonly = true;
	}

	public Property_cGtpGSNServiceprop _$acceptCArgs(int instance)
		throws Exception {

		inst = instance;
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.188.1.1.1").inst(inst));

		_label = "cGtpGSNService";
		if( _alias == null)
		_alias = "GPRS Service Type";
		if( _label == null)
		_label = "cGtpGSNServiceprop";
		if( _alias == null)
			_alias = _label;
		return this;
	}

	protected void m$read() throws Exception {
		byte tmp[] = $so0.scalar()
				.octetVal();
		// Masking with 0xF drops the high four bits, so 0x24 becomes 0x04 and selects index 2. If
		// no case matches, for example 0x03 or 0x00, value keeps whatever it held before this
		// read. An empty octet string throws on tmp[0].
		switch( (tmp[0] & 0xF)) {
			case 0x01:
				value= 0;
				break;
			case 0x02:
				value= 1;
				break;
			case 0x04:
				value= 2;
				break;
			case 0x08:
				value= 3;
				break;

		}								
	}

																												
}
