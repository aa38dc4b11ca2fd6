/*
 * Provides a read-only integer property labelled "cQStatsDepth" for one queue of one instance.
 * _$acceptCArgs takes both the instance and the queue number and appends both to the object
 * identifier, so the shadow object addresses a single scalar. It also sets the value range and
 * thresholds. m$read copies the scalar's integer into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cQStatsDepthprop extends IntegerPropertyDD implements GeneratedIf
{
	private final static boolean isADP = false;
	transient public ShadowObject $so0;

	public int inst;
	/**
	 * The second index part, set together with inst in _$acceptCArgs.
	 */
	public int queueno;

	public Property_cQStatsDepthprop (ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super (parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		// Unit text attached to the displayed value.
		_units="Nos";

		_isReadonly = true;
	}


	// Accept the construction-arguments and assign attributes.
	public Property_cQStatsDepthprop _$acceptCArgs (int _inst,int _queue) throws Exception
	{
		this.inst = _inst;
		this.queueno = _queue;
				// Both numbers are appended in order: inst 3 with queue 1 selects instance .3.1.
				$so0 = _dc.createSO(Dsg.get (".1.3.6.1.4.1.9.9.37.1.2.1.2").inst (inst).inst(queueno));
				_label = "cQStatsDepth";
				if(_alias==null)
					_alias = "Number of sub-queue message";
				// The range starts at 0. Alert and warning are then both set equal to _max, so the
				// two thresholds coincide with the top of the range.
				_min = 0;
				_max = 1247483648;
				_alert = _max;
				_warning=_alert;
				_hasClassifier = true;

				if(_label==null)
					_label = "cQStatsDepthprop";
				if(_alias==null)
					_alias = _label;

				return this;
				}


		protected void m$read ()	throws Exception
		{

			// Reads the scalar bound to the instance and queue pair given to _$acceptCArgs.
			value = $so0.scalar().intVal();
		}

	}
