/*
 * Exposes one read-only long counter for a chosen instance, labelled
 * cgprsGtpCurRejPDPCxtActivationCnt with the default alias "Rejected PDP Context". _$acceptCArgs
 * stores the instance, binds the shadow object to that instance of the identifier and sets the
 * names. m$read then copies the scalar into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsGtpCurRejPDPCxtActivationCntprop extends LongPropertyDD implements GeneratedIf
{
	private static final boolean isADP = false;
	
    public int inst;
    public transient ShadowObject $so0;	
// 1.3.6.1.4.1.9.10.48.1.2.1.4
   	public Property_cgprsGtpCurRejPDPCxtActivationCntprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	public Property_cgprsGtpCurRejPDPCxtActivationCntprop _$acceptCArgs(int inst_) throws Exception 
	{
		inst = inst_;
		// The instance number is added to the identifier before the shadow object is created.
		// Objects built with different inst values, such as 1 and 2, are therefore bound to
		// different instances.
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.10.48.1.2.1.4").inst(inst)); 
		_label = "cgprsGtpCurRejPDPCxtActivationCnt";
		if(_alias == null) _alias = "Rejected PDP Context";

		if(_label == null) _label = "cgprsGtpCurRejPDPCxtActivationCntprop";
		if(_alias == null) _alias = _label;
		return this; 
	 }

	protected void m$read() throws Exception 
	{
		value = $so0.scalar().longVal(); 
	 }


}
