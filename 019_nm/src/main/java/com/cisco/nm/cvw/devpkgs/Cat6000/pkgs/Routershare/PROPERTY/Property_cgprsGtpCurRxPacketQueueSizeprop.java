/*
 * Exposes one read-only long scalar for a chosen instance, labelled cgprsGtpCurRxPacketQueueSize
 * with the default alias "Rx Packet Queue Size". _$acceptCArgs stores the instance, binds the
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

public class Property_cgprsGtpCurRxPacketQueueSizeprop extends LongPropertyDD implements GeneratedIf
{
	private static final boolean isADP = false;
	
    public int inst;
    public transient ShadowObject $so0;	
// 1.3.6.1.4.1.9.10.48.1.2.1.1
   	public Property_cgprsGtpCurRxPacketQueueSizeprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	public Property_cgprsGtpCurRxPacketQueueSizeprop _$acceptCArgs(int inst_) throws Exception 
	{
		inst = inst_;
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.10.48.1.2.1.1").inst(inst)); 
		_label = "cgprsGtpCurRxPacketQueueSize";
		// An alias that is already set is kept, so a name given earlier survives. The label, by
		// contrast, is replaced on every call.
		if(_alias == null) _alias = "Rx Packet Queue Size";

		if(_label == null) _label = "cgprsGtpCurRxPacketQueueSizeprop";
		if(_alias == null) _alias = _label;
		return this; 
	 }

	protected void m$read() throws Exception 
	{
		value = $so0.scalar().longVal(); 
	 }


}
