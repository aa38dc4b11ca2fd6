/*
 * Turns a single scalar integer for the registered home address type into one of four names. $so0
 * is created in _$acceptCArgs and read by m$read, so _$acceptCArgs has to be called first or
 * m$read fails on a null $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 *
 * Home address type
 * The possible values for the home address type are unknown(0), ipv4(1), ipv6(2), dns(16).
 *
 */
public class Property_cmiNtRegHomeAddressTypeProp extends StringPropertyDD implements GeneratedIf {
	public Property_cmiNtRegHomeAddressTypeProp(ElementDD pParent, ElmtConstrArg pArgs)
	{
		super(pParent, pArgs);
		_descriptor = Descriptor._Object;
		// The property is read-only with no m$write, so the text is only ever filled from the
		// device.
		_isReadonly = true;
	}

	private static final boolean isADP = false;

	public Property_cmiNtRegHomeAddressTypeProp _$acceptCArgs() throws Exception 
	{
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.174.1.6.7.0"));

		_label =  "cmiNtRegHomeAddressType";
		// A non-null alias that is already present wins over this default.
		if(_alias == null) _alias =  "Registered Home Address Type";
		if(_label == null) _label =  "cmiNtRegHomeAddressTypeProp";
		if(_alias == null) _alias =  _label;

		return this;
	}

	protected void m$read() throws Exception 
	{
		int tmp = $so0.scalar().intVal();

			// For example, a stored 16 becomes "dns". Numbers outside 0, 1, 2 and 16 assign
			// nothing, so value keeps its earlier content.
			if(tmp == 0)
				value = "unknown";
			else if(tmp == 1)
				value = "ipv4";
			else if(tmp == 2)
				value = "ipv6";
			else if(tmp == 16)
				value = "dns";
	}

	public transient ShadowObject $so0;
}
