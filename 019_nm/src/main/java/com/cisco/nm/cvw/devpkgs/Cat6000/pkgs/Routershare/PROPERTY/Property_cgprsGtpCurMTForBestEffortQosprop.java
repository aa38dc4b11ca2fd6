/*
 * Exposes one read-only long scalar for an instance the caller chooses, labelled
 * cgprsGtpCurMTForBestEffortQos with the default alias "Best Effort Qos Mean Throughput".
 * _$acceptCArgs records the instance number, binds the shadow object to that instance of the
 * identifier and sets the names. After that, m$read copies the scalar into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsGtpCurMTForBestEffortQosprop extends LongPropertyDD implements GeneratedIf
{
	private static final boolean isADP = false;
	
	/**
	 * Holds the instance number given to _$acceptCArgs. Changing this field later does not rebind
	 * $so0, which was built from the value at bind time.
	 */
	public int inst;
    public transient ShadowObject $so0;	
// 1.3.6.1.4.1.9.10.48.1.2.1.10
   	public Property_cgprsGtpCurMTForBestEffortQosprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	public Property_cgprsGtpCurMTForBestEffortQosprop _$acceptCArgs(int inst_) throws Exception 
	{
		inst = inst_;
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.10.48.1.2.1.10").inst(inst)); 
		_label = "cgprsGtpCurMTForBestEffortQos";
		if(_alias == null) _alias = "Best Effort Qos Mean Throughput";

		if(_label == null) _label = "cgprsGtpCurMTForBestEffortQosprop";
		if(_alias == null) _alias = _label;
		return this; 
	 }

	protected void m$read() throws Exception 
	{
		value = $so0.scalar().longVal(); 
	 }


}
