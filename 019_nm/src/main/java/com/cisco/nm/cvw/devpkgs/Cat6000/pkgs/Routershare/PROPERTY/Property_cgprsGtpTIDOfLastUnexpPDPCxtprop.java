/*
 * Exposes one read-only octet-string scalar for a chosen instance, labelled
 * cgprsGtpTIDOfLastUnexpPDPCxt with the default alias "Unexpected PDP Context TID". _$acceptCArgs
 * stores the instance, binds the shadow object to that instance of the identifier and sets the
 * names. m$read then copies the octets into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.OctetsPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsGtpTIDOfLastUnexpPDPCxtprop extends OctetsPropertyDD implements GeneratedIf
{
	private static final boolean isADP = false;
	
    public int inst;
    public transient ShadowObject $so0;	
// 1.3.6.1.4.1.9.10.48.1.2.3.5
   	public Property_cgprsGtpTIDOfLastUnexpPDPCxtprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	public Property_cgprsGtpTIDOfLastUnexpPDPCxtprop _$acceptCArgs(int inst_) throws Exception 
	{
		inst = inst_;
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.10.48.1.2.3.5").inst(inst)); 
		_label = "cgprsGtpTIDOfLastUnexpPDPCxt";
		if(_alias == null) _alias = "Unexpected PDP Context TID";

		if(_label == null) _label = "cgprsGtpTIDOfLastUnexpPDPCxtprop";
		if(_alias == null) _alias = _label;
		return this; 
	 }

	protected void m$read() throws Exception 
	{
		// Reads the scalar as octets, not as a long, to match the OctetsPropertyDD base. The
		// result goes into value without conversion.
		value = $so0.scalar().octetVal(); 
	 }


}
