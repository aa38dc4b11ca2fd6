/*
 * Exposes a read-only total bandwidth in bits per second for one instance. The same path and
 * instance feed the denominator of the bandwidth ratio property, so both read the same figure.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsGtpGSNTotalBandwidthResrcprop extends IntegerPropertyDD implements GeneratedIf {
	private final static boolean isADP = false;
	public transient ShadowObject $so0;
	public int inst;

	public Property_cgprsGtpGSNTotalBandwidthResrcprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		// Unit text only; m$read applies no conversion to the raw integer.
		_units = "bits/sec";
		_isReadonly = true;
	}

	public Property_cgprsGtpGSNTotalBandwidthResrcprop _$acceptCArgs(int inst) throws Exception {
		this.inst = inst;
		this.$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.10.48.1.1.1.6").inst(inst));

		_label = "cgprsGtpGSNTotalBandwidthResrc";
		if (_alias == null)	_alias = "Bandwidth Resource";
		if (_label == null)	_label = "cgprsGtpGSNTotalBandwidthResrcprop";
		if (_alias == null)	_alias = _label;
		return this;
	}

	protected void m$read() throws Exception {
		// _$acceptCArgs must have bound $so0 first; otherwise this throws a NullPointerException.
		value = $so0.scalar().intVal();
	}
}
