/*
 * Shows one read-only device value as a string, taken from a single scalar picked by an instance
 * number. _$acceptCArgs must run first: it stores inst, binds $so0 and sets the names that m$read
 * relies on.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_sysTrafficPeakTimeProp extends StringPropertyDD implements GeneratedIf
{
	public transient ShadowObject $so0; // shadow object

	//
	// PARAMETERS
	//
	public int inst;

	public Property_sysTrafficPeakTimeProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	private static final boolean isADP = false;
	public Property_sysTrafficPeakTimeProp _$acceptCArgs(int inst) throws Exception {
		this.inst = inst;

		// Appending inst to the OID makes each instance number read its own scalar.
		$so0 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.4.1.9.5.1.1.20").inst(inst));
	
		_label="sysTrafficPeakTime";
		if (_alias == null) _alias="Traffic Peak Time";

		if (_label==null) 
			_label = "sysTrafficPeakTimeProp";
		
		if (_alias == null)
			_alias = _label;
		
		return this;
	}

	protected void m$read()
	throws Exception
	{
		// Stores the scalar as the text returned by timeStampSinceEventInStr, not as a raw number.
		value = $so0.scalar().timeStampSinceEventInStr();
	}
}
