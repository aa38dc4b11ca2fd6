/*
 * Read-only checkbox taking bit 0x0200 of a per-instance status integer. _$acceptCArgs stores the
 * instance, binds $so0 to the shared status identifier with that instance appended, and sets label
 * and alias where absent; m$read then recomputes the checkbox from the bit.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CheckboxPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dsx1RcvFarEndLOMF extends CheckboxPropertyDD implements GeneratedIf
{
	private static final boolean isADP = false;

	transient public ShadowObject $so0;
	public int inst;
	
	public Property_dsx1RcvFarEndLOMF(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent,elmtConstrArg);
		_descriptor    = Descriptor._Object;
		_isReadonly = true;
	}

	public Property_dsx1RcvFarEndLOMF _$acceptCArgs(int inst) throws Exception
	{
		this.inst = inst;

		// Uses the same identifier as the other status checkboxes, so each reads the same integer
		// and they differ only in the mask applied.
		$so0 = _dc.createSO( Dsg.get(".1.3.6.1.2.1.10.18.6.1.10" ).inst(inst) );

		if( _label == null ){
			_label = "dsx1RcvFarEndLOMF";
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
		// Tests bit 0x0200, so 0x0201 reads true and 0x0400 reads false.
		value = (($so0.scalar().intVal() & 0x0200) > 0);
	}
}
