/*
 * Exposes one text column of a device table as a read-only string property. _$acceptCArgs binds a
 * shadow object to the walked column and sets the label and alias, and m$read(x) then copies row
 * x's text into value. _$acceptCArgs has to run before any read, because $so0 stays null until
 * then.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGgsnHistNotifInfoprop extends StringPropertyDD implements GeneratedIf{
	public transient ShadowObject $so0;


	public Property_cGgsnHistNotifInfoprop(ElementDD $parent, ElmtConstrArg $celmt) 
	{
		super($parent,$celmt);
		_descriptor = Descriptor._Object;

		_isReadonly = true;
	}


	private static final boolean isADP = false;

	public Property_cGgsnHistNotifInfoprop _$acceptCArgs() throws Exception
	{
		// Dsg.walk binds the whole column, so reads pick a row by position rather than by a fixed
		// instance.
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.240.1.2.7.1.7"));

		// Acceptance of constructor arguments. //
		_label =	"cGgsnHistNotifInfo";
		if(_alias == null) _alias = "Additional Type Information";
		if(_label == null) _label = "cGgsnHistNotifInfoprop";
		if(_alias == null) _alias = _label;
			
		return this;
	}


	// should override, read value into attribute, value set here
	protected void m$read(int x) throws Exception
	{
					 // Takes the cell of row x as text, with no conversion or formatting.
					 value  = $so0.row(x).stringVal();
	}



}
