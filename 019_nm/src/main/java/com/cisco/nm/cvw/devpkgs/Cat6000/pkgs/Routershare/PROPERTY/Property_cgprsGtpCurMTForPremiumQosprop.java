/*
 * Exposes one read-only long scalar for a chosen instance, labelled cgprsGtpCurMTForPremiumQos
 * with the default alias "Premium Qos Mean Throughput". _$acceptCArgs stores the instance, binds
 * the shadow object to that instance of the identifier and sets the names. m$read then copies the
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

public class Property_cgprsGtpCurMTForPremiumQosprop extends LongPropertyDD implements GeneratedIf
{
	private static final boolean isADP = false;
	
    public int inst;
    /**
     * Marked transient, so Java serialization skips it. A deserialized copy has it null until
     * _$acceptCArgs runs again.
     */
    public transient ShadowObject $so0;	
// 1.3.6.1.4.1.9.10.48.1.2.1.8
   	public Property_cgprsGtpCurMTForPremiumQosprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	public Property_cgprsGtpCurMTForPremiumQosprop _$acceptCArgs(int inst_) throws Exception 
	{
		inst = inst_;
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.10.48.1.2.1.8").inst(inst)); 
		_label = "cgprsGtpCurMTForPremiumQos";
		if(_alias == null) _alias = "Premium Qos Mean Throughput";

		if(_label == null) _label = "cgprsGtpCurMTForPremiumQosprop";
		if(_alias == null) _alias = _label;
		return this; 
	 }

	protected void m$read() throws Exception 
	{
		value = $so0.scalar().longVal(); 
	 }


}
