/*
 * Exposes one read-only long scalar at a fixed identifier, labelled cgprsGtpDroppedPktsTimeFrame
 * with the default alias "Time". There is no instance argument. _$acceptCArgs creates the shadow
 * object and sets the names, and only after that can m$read copy the scalar into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsGtpDroppedPktsTimeFrameprop extends LongPropertyDD implements GeneratedIf
{
	private static final boolean isADP = false;
	
	
    public transient ShadowObject $so0;	
// 1.3.6.1.4.1.9.10.48.1.2.1.6.0
   	public Property_cgprsGtpDroppedPktsTimeFrameprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	public Property_cgprsGtpDroppedPktsTimeFrameprop _$acceptCArgs() throws Exception 
	{
	
		// The fixed trailing component is written into the string rather than added through inst.
		// The binding is therefore the same for each object of this class.
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.10.48.1.2.1.6.0")); 
		_label = "cgprsGtpDroppedPktsTimeFrame";
		if(_alias == null) _alias = "Time";

		if(_label == null) _label = "cgprsGtpDroppedPktsTimeFrameprop";
		if(_alias == null) _alias = _label;
		return this; 
	 }

	protected void m$read() throws Exception 
	{
		value = $so0.scalar().longVal(); 
	 }


}
