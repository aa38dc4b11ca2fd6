/*
 * Counts link failures caused by invalid sequences on one port as a read-only integer property
 * with delta monitoring. _$acceptCArgs binds $so0 by slot and port and sets thresholds, and m$read
 * copies the device count into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_linkFailureInvalidSequencesprop extends IntegerPropertyDD implements GeneratedIf
{
	private static final boolean isADP=false;
		/**
		 * Slot and port identify the row, and _$acceptCArgs stores both before binding $so0.
		 */
		public int	slot;
		public int	portNo;
		public transient ShadowObject $so0;

	public Property_linkFailureInvalidSequencesprop(ElementDD p_parent, ElmtConstrArg p_constrArg)
		{
			super(p_parent, p_constrArg);

			_descriptor=Descriptor._Object;
_isDeltaMonitoring=true;

_units = "Nos";
_isReadonly=true;
		}

	public Property_linkFailureInvalidSequencesprop _$acceptCArgs(int slot, int portNo) throws Exception
		{

		this.slot=slot;
		this.portNo=portNo;

		// The object is qualified by slot and then by portNo, and $so0 must exist before m$read
		// runs.
		$so0=_dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.20.1.2.1.11").inst(this.slot).inst(this.portNo));

		_label="linkFailureInvalidSequences";
		if(_alias==null)
			_alias="Inv Seqs";
// The range is 0 to 10, and alert and warning both end up at 10 because each copies the one
// before.
this._min=0;
this._max=10;
this._alert = this._max;
this._warning = this._alert;
this._hasClassifier=true;

		if(_label == null)
			_label = "linkFailureInvalidSequencesprop";
		if(_alias == null)
			_alias = _label;
			return this;
		}

	protected void m$read() throws Exception
		{
			 // Copies the current count as read from the device.
			 value=$so0.scalar().intVal();

		}

	}
