/*
 * Exposes one read-only string column of a device table, labelled cgprsGtpAPNName with the default
 * alias "APN Name". The constructor marks the property read-only. _$acceptCArgs then binds the
 * shadow object to the column's identifier and sets the names, and m$read copies the string of one
 * row into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsGtpAPNNameprop extends StringPropertyDD implements GeneratedIf
{
	private static final boolean isADP = false;
	
	
    public transient ShadowObject $so0;	
// 1.3.6.1.4.1.9.10.48.1.1.2.3.1.2 
   	public Property_cgprsGtpAPNNameprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	public Property_cgprsGtpAPNNameprop _$acceptCArgs() throws Exception 
	{
	
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.10.48.1.1.2.3.1.2")); 
		_label = "cgprsGtpAPNName";
		if(_alias == null) _alias = "APN Name";

		if(_label == null) _label = "cgprsGtpAPNNameprop";
		if(_alias == null) _alias = _label;
		return this; 
	 }

	protected void m$read(int i) throws Exception 
	{
		// The row index i goes straight to the shadow object. If this runs before _$acceptCArgs,
		// $so0 is still null and the call throws NullPointerException.
		value = $so0.row(i).stringVal(); 
	 }


}
