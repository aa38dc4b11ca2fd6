/*
 * Read-only integer field for the chassis type code. _$acceptCArgs builds the shadow object for
 * the given instance and sets the label "chassisType" with the alias "Model". m$read copies the
 * raw integer into value, and this class maps it to no name.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_chassisTypeprop extends IntegerPropertyDD implements
		GeneratedIf
{
	private static final boolean isADP = false;
	
	public Property_chassisTypeprop(final ElementDD parent, final ElmtConstrArg ca)
	{
		super(parent,ca);
		_descriptor=Descriptor._Object;
		_isReadonly=true;
	}

	/**
	 * This field is transient and stays null until _$acceptCArgs creates it. m$read needs it to be
	 * set.
	 */
	public transient ShadowObject $so0;
	public int inst;

	public Property_chassisTypeprop _$acceptCArgs(final int inst) throws Exception
	{
		this.inst= inst; 
		$so0= _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.3.6.1").inst(inst));
		_label= "chassisType";
		if (_alias==null) _alias="Model";

		// If label wasn't specified, use the symName
		if (_label==null) _label="chassisTypeprop";
		if (_alias==null) _alias=_label;
		
		return this ;
	}

	protected void m$read() throws Exception 
	{
		value=$so0.scalar().intVal();
	}	
}
