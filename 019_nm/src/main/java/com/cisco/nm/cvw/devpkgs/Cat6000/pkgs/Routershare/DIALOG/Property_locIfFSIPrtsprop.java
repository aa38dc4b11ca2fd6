/*
 * Provides one read-only signal state of an interface instance as a string. _$acceptCArgs binds
 * the instance to a shadow object and fixes the label and alias. m$read then converts the integer
 * code read from that object into "notAvailable", "up", "down" or an empty string, and needs
 * _$acceptCArgs to have created the object first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_locIfFSIPrtsprop extends StringPropertyDD implements GeneratedIf
{
	public Property_locIfFSIPrtsprop(ElementDD puplet, ElmtConstrArg caArgs)
	{ super(puplet,caArgs);
		_descriptor=Descriptor._Object;
		_isReadonly=true;
	}

/* C$ Input args */
	public int inst;

	private static final boolean isADP=false;

	public Property_locIfFSIPrtsprop _$acceptCArgs(int inst)
		throws Exception
	{
		this.inst=inst;

		// The instance number is the single index appended to the dotted identifier.
		$so0=_dc.createSO(Dsg.get(".1.3.6.1.4.1.9.2.2.2.1.3").inst(this.inst));
		_label="locIfFSIPrts";
		if (this._alias==null) _alias="RTS Signal";
		if (_label==null)_label="locIfFSIPrtsprop";
		if (_alias==null)_alias=_label;
		return this;
	}
	/**
	 * Transient, so it is rebuilt only by _$acceptCArgs and is null after Java deserialization
	 * until then.
	 */
	public transient ShadowObject $so0;

	/**
	 * Read failures propagate as exceptions; an out-of-range code quietly becomes an empty value.
	 */
	protected void m$read()
		throws Exception
	{
		int tmp=$so0.scalar().intVal();
		switch (tmp) {
			case 1: value="notAvailable"; break;
			case 2: value="up"; break;
			case 3: value="down"; break;
			default: value="";
		}
	}
}
