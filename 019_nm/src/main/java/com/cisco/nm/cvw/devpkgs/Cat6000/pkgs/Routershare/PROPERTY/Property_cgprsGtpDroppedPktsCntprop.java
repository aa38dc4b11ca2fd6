/*
 * Exposes one read-only long scalar at a fixed identifier, labelled cgprsGtpDroppedPktsCnt with
 * the default alias "Dropped Pkts". Binding takes no instance argument. _$acceptCArgs creates the
 * shadow object and sets the names, and only after that can m$read copy the scalar into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsGtpDroppedPktsCntprop extends LongPropertyDD implements GeneratedIf
{
	private static final boolean isADP = false;
	
	
    public transient ShadowObject $so0;	
// 1.3.6.1.4.1.9.10.48.1.2.1.7.0
   	public Property_cgprsGtpDroppedPktsCntprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	public Property_cgprsGtpDroppedPktsCntprop _$acceptCArgs() throws Exception 
	{
	
		// The identifier already carries its last component, so no inst call is made. Every object
		// of this class binds the same identifier.
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.10.48.1.2.1.7.0")); 
		_label = "cgprsGtpDroppedPktsCnt";
		if(_alias == null) _alias = "Dropped Pkts";

		if(_label == null) _label = "cgprsGtpDroppedPktsCntprop";
		if(_alias == null) _alias = _label;
		return this; 
	 }

	protected void m$read() throws Exception 
	{
		value = $so0.scalar().longVal(); 
	 }


}
