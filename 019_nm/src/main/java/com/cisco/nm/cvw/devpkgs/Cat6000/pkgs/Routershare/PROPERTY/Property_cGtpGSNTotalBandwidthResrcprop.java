/*
 * Reads and writes a per-instance bandwidth figure held as an unsigned 32-bit gauge. Reads go
 * through the shadow object bound in _$acceptCArgs. Writes instead check the range and issue an
 * SNMP set addressed by the object name plus the instance, so inst must be set before m$write
 * runs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpGauge32;

public class Property_cGtpGSNTotalBandwidthResrcprop extends LongPropertyDD implements GeneratedIf {

	private static final boolean isADP = false;

	public transient ShadowObject       $so0;

	public int                          inst;

	public Property_cGtpGSNTotalBandwidthResrcprop( ElementDD parent,
		ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);

		_descriptor = Descriptor._Object;

	}

	public Property_cGtpGSNTotalBandwidthResrcprop _$acceptCArgs(int instance)
		throws Exception {

		inst = instance;
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.188.1.1.9").inst(inst));

		_label = "cGtpGSNTotalBandwidthResrc";
		if( _alias == null)
		_alias = "Bandwidth resource";
		if( _label == null)
		_label = "cGtpGSNTotalBandwidthResrcprop";
		if( _alias == null)
			_alias = _label;
		return this;
	}

	protected void m$read() throws Exception {
		value = $so0.scalar().longVal();
									
	}

	protected void m$write() throws Exception {
		// 4294967295 is 2^32 - 1, the largest unsigned 32-bit value, and it needs a long because
		// it exceeds int.
		long x = 4294967295L;
		// Only 1 through 4294967295 pass. Zero, negatives and 4294967296 throw here, before any
		// set is sent.
		if((value < 1) || (value > x))
			throw new DevApiException(
				"cGtpGSNTotalBandwidthResrc out of range", 3, (byte) 2);
		
		// The target is named by text: inst 3 gives "cGtpGSNTotalBandwidthResrc.3". The value is
		// sent wrapped as a 32-bit gauge.
		Snmp.snmpSet(dc(), "cGtpGSNTotalBandwidthResrc" + "." + inst, 
			new SnmpGauge32( value));								
	}

																												
}
