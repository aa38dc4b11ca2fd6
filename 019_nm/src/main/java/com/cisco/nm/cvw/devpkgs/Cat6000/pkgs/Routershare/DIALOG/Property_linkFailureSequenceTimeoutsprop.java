/*
 * Exposes one read-only integer counter for a single slot and port, read from a device shadow
 * object and shown in a dialog with delta monitoring and fixed thresholds. The constructor sets
 * fixed display metadata. _$acceptCArgs must run next, to record the slot and port and create the
 * shadow object. Only after that can m$read copy the current scalar into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_linkFailureSequenceTimeoutsprop extends IntegerPropertyDD implements GeneratedIf
{
	public Property_linkFailureSequenceTimeoutsprop(ElementDD puplet, ElmtConstrArg caArgs)
	{ super(puplet,caArgs);
		_descriptor=Descriptor._Object;
		_isDeltaMonitoring=true;
		_units="Nos";
		_isReadonly=true;
	}

/* C$ Input args */
	public int slot;
	public int portNo;

	private static final boolean isADP=false;

	public Property_linkFailureSequenceTimeoutsprop _$acceptCArgs(int slot, int portNo)
		throws Exception
	{
		this.slot=slot;
		this.portNo=portNo;

		// The shadow object is addressed by the fixed dotted identifier, with the slot and then
		// the port appended as instance parts, in that order.
		$so0=_dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.20.1.2.1.10").inst(this.slot).inst(this.portNo));
		_label="linkFailureSequenceTimeouts";
		// An alias set before this call is kept; the default text is used only when none is
		// present.
		if (this._alias==null) _alias="Sequence TOs";
		_min=0;
		_max=10;
		// Both thresholds end up equal to the maximum: _max is 10, so _alert and then _warning
		// become 10 as well.
		_alert=_max;
		_warning=_alert;
		_hasClassifier=true;
		if (_label==null)_label="linkFailureSequenceTimeoutsprop";
		if (_alias==null)_alias=_label;
		return this;
	}
	/**
	 * Transient, so Java serialization skips it and a deserialized copy holds null here until
	 * _$acceptCArgs runs again.
	 */
	public transient ShadowObject $so0;

	/**
	 * Copies the latest integer from $so0 into value; any exception raised by the shadow object
	 * reaches the caller unchanged.
	 */
	protected void m$read()
		throws Exception
	{
		value=$so0.scalar().intVal();
	}
}
