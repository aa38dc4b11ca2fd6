/*
 * Shows one device-wide address type as text. _$acceptCArgs binds $so0 to a single scalar object,
 * and m$read turns its integer into "unknown", "ipv4", "ipv6" or "dns". _$acceptCArgs must run
 * before m$read, because $so0 is only assigned there.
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
 * Contains the type of the home agent address
 * The possible values for the home agent address type are unknown(0), ipv4(1), ipv6(2), dns(16).
 *
 */
public class Property_cmiNtRegHAAddrTypeProp extends StringPropertyDD implements GeneratedIf {
	public Property_cmiNtRegHAAddrTypeProp(ElementDD pParent, ElmtConstrArg pArgs)
	{
		super(pParent, pArgs);
		_descriptor = Descriptor._Object;
		// The property is marked read-only and defines no m$write, so data only flows from the
		// device into the property.
		_isReadonly = true;
	}

	private static final boolean isADP = false;

	public Property_cmiNtRegHAAddrTypeProp _$acceptCArgs() throws Exception 
	{
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.174.1.6.5.0"));

		_label =  "cmiNtRegHAAddrType";
		// The alias is only filled in when it is still null, so an alias set before this call is
		// kept.
		if(_alias == null) _alias =  "HA Address type";
		if(_label == null) _label =  "cmiNtRegHAAddrTypeProp";
		if(_alias == null) _alias =  _label;

		return this;
	}

	protected void m$read() throws Exception 
	{
		int tmp = $so0.scalar().intVal();
		// Only 0, 1, 2 and 16 are mapped. Any other number, such as 3, leaves value as it was
		// before the read.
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
