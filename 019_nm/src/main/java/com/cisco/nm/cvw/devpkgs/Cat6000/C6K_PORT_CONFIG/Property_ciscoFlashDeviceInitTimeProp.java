/*
 * Read-only string property that shows one flash device column for the given device index,
 * formatted by timeStampSinceBootInStr.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_ciscoFlashDeviceInitTimeProp extends StringPropertyDD implements GeneratedIf {
	private final static boolean isADP = false;

	public int pcmcia;
	public transient ShadowObject $so0;
	
	public Property_ciscoFlashDeviceInitTimeProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	/**
	 * Must run before m$read; it builds the shadow object from the column OID with pcmcia as its
	 * instance.
	 */
	public Property_ciscoFlashDeviceInitTimeProp _$acceptCArgs(int pPcmcia) throws Exception {
		pcmcia = pPcmcia;
		$so0 =
	_dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.12").inst(pcmcia));

		_label = "ciscoFlashDeviceInitTime";
		if (_alias == null)
			_alias = "Device UpTime";
		if (_label == null)
			_label = "ciscoFlashDeviceInitTimeProp";
		if (_alias == null)
			_alias = _label;
		return this;
	}

	/**
	 * The raw scalar is turned into display text by timeStampSinceBootInStr rather than shown as a
	 * number.
	 */
	protected void m$read() throws Exception {
	value = $so0.scalar().timeStampSinceBootInStr();
	}
}
