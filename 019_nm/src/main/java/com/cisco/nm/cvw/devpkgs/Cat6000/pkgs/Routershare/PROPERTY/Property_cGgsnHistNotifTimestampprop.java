/*
 * Exposes one column of a device table as a read-only long property. _$acceptCArgs binds a shadow
 * object to the walked column and sets the display names. m$read(x) then copies row x as a number
 * into value. A read made before _$acceptCArgs has no shadow object to use.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGgsnHistNotifTimestampprop extends LongPropertyDD implements GeneratedIf{
	public transient ShadowObject $so0;


	public Property_cGgsnHistNotifTimestampprop(ElementDD $parent, ElmtConstrArg $celmt) 
	{
		super($parent,$celmt);
		_descriptor = Descriptor._Object;

		_isReadonly = true;
	}


	private static final boolean isADP = false;
	public Property_cGgsnHistNotifTimestampprop _$acceptCArgs() throws Exception
	{
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.240.1.2.7.1.4"));

		// Acceptance of constructor arguments. //
		_label =	"cGgsnHistNotifTimestamp";
		// An alias that is already present is kept, so this text is only the fallback.
		if(_alias == null) _alias = "Notification Time";
		if(_label == null) _label = "cGgsnHistNotifTimestampprop";
		if(_alias == null) _alias = _label;
			
		return this;
	}


	// should override, read value into attribute, value set here
	protected void m$read(int x) throws Exception
	{
					 // Reads the cell of row x as a long, with no scaling or unit conversion.
					 value  = $so0.row(x).longVal();
	}



}
