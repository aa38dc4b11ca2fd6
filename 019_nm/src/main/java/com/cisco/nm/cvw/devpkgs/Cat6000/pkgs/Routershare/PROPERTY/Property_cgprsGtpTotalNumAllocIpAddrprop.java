/*
 * Exposes one read-only long scalar for a chosen instance, labelled cgprsGtpTotalNumAllocIpAddr
 * with the default alias "Allocated IpAddresses". _$acceptCArgs stores the instance, binds the
 * shadow object to that instance of the identifier and sets the names. m$read then copies the
 * scalar into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsGtpTotalNumAllocIpAddrprop extends LongPropertyDD implements GeneratedIf
{
	private static final boolean isADP = false;
	
    public int inst;
    public transient ShadowObject $so0;	
// 1.3.6.1.4.1.9.10.48.1.2.2.1
   	public Property_cgprsGtpTotalNumAllocIpAddrprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		// All properties of this kind share the same object descriptor.
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	public Property_cgprsGtpTotalNumAllocIpAddrprop _$acceptCArgs(int inst_) throws Exception 
	{
		inst = inst_;
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.10.48.1.2.2.1").inst(inst)); 
		_label = "cgprsGtpTotalNumAllocIpAddr";
		if(_alias == null) _alias = "Allocated IpAddresses";

		if(_label == null) _label = "cgprsGtpTotalNumAllocIpAddrprop";
		if(_alias == null) _alias = _label;
		return this; 
	 }

	protected void m$read() throws Exception 
	{
		// Each call reads the bound scalar again and overwrites value. It throws
		// NullPointerException if _$acceptCArgs has not run.
		value = $so0.scalar().longVal(); 
	 }


}
