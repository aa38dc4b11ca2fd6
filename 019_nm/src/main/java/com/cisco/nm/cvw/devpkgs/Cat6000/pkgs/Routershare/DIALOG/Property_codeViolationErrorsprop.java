/*
 * Reads a per-port integer counter as a read-only property addressed by slot and port number, with
 * units and delta monitoring enabled in the constructor. _$acceptCArgs builds the cell address
 * from both numbers and sets the thresholds. The no-argument m$read then copies the scalar into
 * value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_codeViolationErrorsprop extends IntegerPropertyDD implements GeneratedIf
{
	private static final boolean isADP = false;

	/**
	 * slot and portNo are appended in that order to form the instance suffix, so swapping them
	 * would address a different cell.
	 */
	public int slot;
	public int portNo;
	public transient ShadowObject $so0;

	public Property_codeViolationErrorsprop(ElementDD $parent, ElmtConstrArg $eArgs)
	{
		super($parent,$eArgs);
		_descriptor=Descriptor._Object; 			// Protected members of PropertyDD maintain a descriptor
		_isDeltaMonitoring=true;
		_units="Nos";
		_isReadonly=true;
	}

	public Property_codeViolationErrorsprop _$acceptCArgs(int $slot, int $portNo) throws Exception
	{
		slot=$slot; portNo=$portNo;
		// inst(slot) must come before inst(portNo); the chained calls build the suffix left to
		// right.
		$so0=_dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.20.1.2.1.7").inst(slot).inst(portNo));

		_label="codeViolationErrors";
		if (_alias==null) _alias="Code Viol Errors";
		// Range 0 to 10, with _alert taking _max and _warning taking _alert, so both thresholds
		// are 10.
		_min=0;
		_max=10;
		_alert=_max;
		_warning=_alert;
		_hasClassifier=true;
		if(_label==null) _label="codeViolationErrorsprop";
		if(_alias==null) _alias=_label;

		return this;
	}

	protected void m$read() throws Exception
    {
		value=$so0.scalar().intVal();
		
    }

}
