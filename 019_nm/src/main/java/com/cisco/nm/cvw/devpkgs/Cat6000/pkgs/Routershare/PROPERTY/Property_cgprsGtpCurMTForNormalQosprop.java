/*
 * Exposes one read-only long scalar for a chosen instance, labelled cgprsGtpCurMTForNormalQos with
 * the default alias "Normal Qos Mean Throughput". _$acceptCArgs stores the instance, binds the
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

public class Property_cgprsGtpCurMTForNormalQosprop extends LongPropertyDD implements GeneratedIf
{
	private static final boolean isADP = false;
	
	public int inst;
    public transient ShadowObject $so0;	
// 1.3.6.1.4.1.9.10.48.1.2.1.9
   	public Property_cgprsGtpCurMTForNormalQosprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	public Property_cgprsGtpCurMTForNormalQosprop _$acceptCArgs(int inst_) throws Exception 
	{
		inst = inst_;
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.10.48.1.2.1.9").inst(inst)); 
		_label = "cgprsGtpCurMTForNormalQos";
		if(_alias == null) _alias = "Normal Qos Mean Throughput";

		if(_label == null) _label = "cgprsGtpCurMTForNormalQosprop";
		if(_alias == null) _alias = _label;
		return this; 
	 }

	/**
	 * Needs _$acceptCArgs to have run first. Until then $so0 is null and this line throws
	 * NullPointerException.
	 */
	protected void m$read() throws Exception 
	{
		value = $so0.scalar().longVal(); 
	 }


}
