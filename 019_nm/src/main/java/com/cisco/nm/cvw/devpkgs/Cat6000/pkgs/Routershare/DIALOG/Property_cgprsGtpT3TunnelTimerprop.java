/*
 * Read-only integer field, in seconds, for another timer. The constructor fixes the descriptor,
 * units and read-only state. _$acceptCArgs must then be called with the instance to create the
 * shadow object, and m$read copies that object's integer into value unchanged.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsGtpT3TunnelTimerprop extends IntegerPropertyDD
		implements GeneratedIf
{
	private static final boolean isADP = false;
	public Property_cgprsGtpT3TunnelTimerprop(final ElementDD parent, final ElmtConstrArg ca)
	{
		super(parent,ca);
		_descriptor=Descriptor._Object;
		_units="seconds";
		_isReadonly=true;
	}
	
	public transient ShadowObject $so0;
	public int inst;

	public Property_cgprsGtpT3TunnelTimerprop _$acceptCArgs(final int inst) throws Exception
	{
		this.inst= inst; 
		// Dsg.get(...).inst(inst) addresses one instance of a single object rather than a table
		// walk, which is why m$read reads through scalar().
		$so0= _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.10.48.1.1.1.1").inst(inst));
		_label= "cgprsGtpT3TunnelTimer";
		if (_alias==null) _alias="T3-Tunnel Timer";

		// If label wasn't specified, use the symName
		if (_label==null) _label="cgprsGtpT3TunnelTimerprop";
        if (_alias==null) _alias=_label;
		
		return this ;
	}

	protected void m$read() throws Exception 
	{
		value=$so0.scalar().intVal();
	}	
}
