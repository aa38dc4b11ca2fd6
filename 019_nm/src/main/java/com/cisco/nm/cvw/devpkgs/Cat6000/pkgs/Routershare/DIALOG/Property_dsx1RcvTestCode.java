/*
 * Read-only checkbox for bit 0x0800 of one instance's status integer. _$acceptCArgs must be called
 * first: it binds $so0 to the shared status identifier, keeps any label already set, and copies
 * the label into a null alias; m$read masks the current integer.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CheckboxPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dsx1RcvTestCode extends CheckboxPropertyDD implements GeneratedIf
{
	private static final boolean isADP = false;

	transient public ShadowObject $so0;
	public int inst;
	
	public Property_dsx1RcvTestCode(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent,elmtConstrArg);
		_descriptor    = Descriptor._Object;
		_isReadonly = true;
	}

	public Property_dsx1RcvTestCode _$acceptCArgs(int inst) throws Exception
	{
		this.inst = inst;

		// The instance is appended as a single suffix, unlike the interval counters, which append
		// two indices.
		$so0 = _dc.createSO( Dsg.get(".1.3.6.1.2.1.10.18.6.1.10" ).inst(inst) );

		if( _label == null ){
			_label = "dsx1RcvTestCode";
		}
		if( _alias == null ){
			_alias = _label;
		}

		// Returns this so the call can be chained straight after construction.
		return this;
	}

	// read value from device and update the value
	// directly from ShadowObject
	protected void m$read() throws Exception
	{
		// Bit 0x0800 alone sets the box; 0x1000 alone reads false.
		value = (($so0.scalar().intVal() & 0x0800) > 0);
	}
}
