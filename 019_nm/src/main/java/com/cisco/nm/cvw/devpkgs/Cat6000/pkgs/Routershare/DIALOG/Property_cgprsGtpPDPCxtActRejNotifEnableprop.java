/*
 * Presents another integer flag from the device as "true" or "false" text in a read-only field.
 * Calling _$acceptCArgs with an instance number creates the shadow object and names the field.
 * m$read must run after that call, since it reads through that object.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsGtpPDPCxtActRejNotifEnableprop extends
		StringPropertyDD implements GeneratedIf
{
	private static final boolean isADP = false;
	
	public Property_cgprsGtpPDPCxtActRejNotifEnableprop(final ElementDD parent, final ElmtConstrArg ca)
	{
		super(parent,ca);
		_descriptor=Descriptor._Object;
		_isReadonly=true;
	}

	public transient ShadowObject $so0;
	public int inst;

	public Property_cgprsGtpPDPCxtActRejNotifEnableprop _$acceptCArgs(final int inst) throws Exception
	{
		this.inst= inst; 
		$so0= _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.10.48.1.1.1.10").inst(inst));
		_label= "cgprsGtpPDPCxtActRejNotifEnable";
		// The alias is filled only while it is still null, so an alias that was already set before
		// this call is kept.
		if (_alias==null) _alias="PDP Context Activation Rejection Trap Enable";

		// If label wasn't specified, use the symName
		if (_label==null) _label="cgprsGtpPDPCxtActRejNotifEnableprop";
        if (_alias==null) _alias=_label;
		
		return this ;
	}

	protected void m$read() throws Exception 
	{
		int info= $so0.scalar().intVal(); 
    	// A reading of 1 yields "true". Any other number, for example 2, yields "false".
    	if (info==1)
    		value="true";
    	else
    		value="false";
	}	
}
