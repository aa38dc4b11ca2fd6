/*
 * Reports a percentage computed from two device counters, a current count and a maximum.
 * _$acceptCArgs binds both shadow objects to the same instance. m$read divides one by the other
 * each time the value is read, and the field is read-only.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsGtpPDPCxtsRatioprop extends IntegerPropertyDD
		implements GeneratedIf
{
	private static final boolean isADP = false;
	public Property_cgprsGtpPDPCxtsRatioprop(final ElementDD parent, final ElmtConstrArg ca)
	{
		super(parent,ca);
		_descriptor=Descriptor._Object;
		_isReadonly=true;
	}
	
	public transient ShadowObject $so0;
	public transient ShadowObject $so1;
	public int inst;

	public Property_cgprsGtpPDPCxtsRatioprop _$acceptCArgs(final int inst) throws Exception
	{
		this.inst= inst; 
		$so0= _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.10.48.1.2.1.2").inst(inst));
		$so1=_dc.createSO(Dsg.get(".1.3.6.1.4.1.9.10.48.1.1.1.7").inst(inst));
		// The label spells out the formula that m$read applies: the current count times 100,
		// divided by the maximum.
		_label= "cgprsGtpCurActivatedPDPCxtsCnt*100/cgprsGtpMaxNumPdpCxts";
		if (_alias==null) _alias="Established PDP Contexts";

		// If label wasn't specified, use the symName
		if (_label==null) _label="cgprsGtpPDPCxtsRatioprop";
        if (_alias==null) _alias=_label;
		
		return this ;
	}

	protected void m$read() throws Exception 
	{
		int num= $so0.scalar().intVal();
		int info= 0;
		info = $so1.scalar().intVal();
		// Integer arithmetic truncates, so 37 active out of 150 gives 3700/150 = 24. A maximum of
		// 0 yields 0 instead of throwing ArithmeticException.
		value= (info==0) ? 0 : num*100/info; 
	}	
}
