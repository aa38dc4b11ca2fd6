/*
 * Read-only checkbox showing bit 0x0008 of the status integer for one instance. The constructor
 * fixes descriptor and read-only status, _$acceptCArgs binds $so0 and fills label and alias when
 * absent, and m$read recomputes the box from the bit.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CheckboxPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dsx1RcvAIS extends CheckboxPropertyDD implements GeneratedIf
{
	private static final boolean isADP = false;

	transient public ShadowObject $so0;
	public int inst;
	
	public Property_dsx1RcvAIS(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent,elmtConstrArg);
		_descriptor    = Descriptor._Object;
		_isReadonly = true;
	}

	public Property_dsx1RcvAIS _$acceptCArgs(int inst) throws Exception
	{
		this.inst = inst;

		$so0 = _dc.createSO( Dsg.get(".1.3.6.1.2.1.10.18.6.1.10" ).inst(inst) );

		if( _label == null ){
			_label = "dsx1RcvAIS";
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
		// For 0x000C the masked value is 0x0008, so true; for 0x0004 it is 0, so false.
		value = (($so0.scalar().intVal() & 0x0008) > 0);
	}
}
