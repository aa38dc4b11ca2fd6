/*
 * Exposes one read-only long counter for a chosen instance, labelled cgprsGtpCurUnexpRxGpduCnt
 * with the default alias "G-PDUs". _$acceptCArgs stores the instance, binds the shadow object to
 * that instance of the identifier and sets the names. m$read then copies the scalar into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsGtpCurUnexpRxGpduCntprop extends LongPropertyDD implements GeneratedIf
{
	private static final boolean isADP = false;
	
    public int inst;
    public transient ShadowObject $so0;	
// 1.3.6.1.4.1.9.10.48.1.2.1.3
   	public Property_cgprsGtpCurUnexpRxGpduCntprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	public Property_cgprsGtpCurUnexpRxGpduCntprop _$acceptCArgs(int inst_) throws Exception 
	{
		inst = inst_;
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.10.48.1.2.1.3").inst(inst)); 
		_label = "cgprsGtpCurUnexpRxGpduCnt";
		if(_alias == null) _alias = "G-PDUs";

		if(_label == null) _label = "cgprsGtpCurUnexpRxGpduCntprop";
		if(_alias == null) _alias = _label;
		return this; 
	 }

	protected void m$read() throws Exception 
	{
		// Reads the bound scalar as a long to match the LongPropertyDD base, and requires $so0 to
		// have been set by _$acceptCArgs.
		value = $so0.scalar().longVal(); 
	 }


}
