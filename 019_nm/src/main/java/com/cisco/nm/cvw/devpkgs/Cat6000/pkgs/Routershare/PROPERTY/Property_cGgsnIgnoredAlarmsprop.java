/*
 * Shows one scalar device value as a read-only long property. _$acceptCArgs binds a shadow object
 * to a fixed instance path and sets the display names. m$read() then copies that single value into
 * value. _$acceptCArgs must come first, because m$read uses $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGgsnIgnoredAlarmsprop extends LongPropertyDD implements GeneratedIf{
	public transient ShadowObject $so0;


	public Property_cGgsnIgnoredAlarmsprop(ElementDD $parent, ElmtConstrArg $celmt) 
	{
		super($parent,$celmt);
		_descriptor = Descriptor._Object;

		_isReadonly = true;
	}


	private static final boolean isADP = false;

	public Property_cGgsnIgnoredAlarmsprop _$acceptCArgs() throws Exception
	{
		// Dsg.get with the instance already in the path yields one value, which is read through
		// scalar() instead of by row.
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.240.1.2.4.0"));

		// Acceptance of constructor arguments. //
		_label =	"cGgsnIgnoredAlarms";
		if(_alias == null) _alias = "Less Severe Alarms";
		if(_label == null) _label = "cGgsnIgnoredAlarmsprop";
		if(_alias == null) _alias = _label;
			
		return this;
	}


	// should override, read value into attribute, value set here
	protected void m$read() throws Exception
	{
					 // Takes no row argument, since the bound path holds only one value.
					 value  = $so0.scalar().longVal();
	}



}
