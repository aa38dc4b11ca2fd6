/*
 * Read-only checkbox taking bit 0x0040 of a status integer for one instance. _$acceptCArgs must
 * come before m$read, since it binds $so0; it also fills the label only when absent and copies it
 * into a missing alias.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CheckboxPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dsx1LossOfSignal extends CheckboxPropertyDD implements GeneratedIf
{
	private static final boolean isADP = false;

	/**
	 * Transient, so it is lost on Java serialization and needs rebinding through _$acceptCArgs.
	 */
	transient public ShadowObject $so0;
	public int inst;
	
	public Property_dsx1LossOfSignal(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent,elmtConstrArg);
		_descriptor    = Descriptor._Object;
		_isReadonly = true;
	}

	public Property_dsx1LossOfSignal _$acceptCArgs(int inst) throws Exception
	{
		this.inst = inst;

		$so0 = _dc.createSO( Dsg.get(".1.3.6.1.2.1.10.18.6.1.10" ).inst(inst) );

		if( _label == null ){
			_label = "dsx1LossOfSignal";
		}
		if( _alias == null ){
			_alias = _label;
		}

		return this;
	}

	// read value from device and update the value
	// directly from ShadowObject
	protected void m$read() throws Exception
	{
		// 0x0040 alone or combined, e.g. 0x0041, gives true; 0x0020 gives false.
		value = (($so0.scalar().intVal() & 0x0040) > 0);
	}
}
