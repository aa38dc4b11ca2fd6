/*
 * Shows one integer percentage, read from a scalar instance, as a read-only value bounded 0 to 100
 * and aliased as the one-minute CPU busy figure. _$acceptCArgs builds the shadow object and sets
 * the label, alias, limits and thresholds. m$read then returns the value exactly as read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_avgBusy1prop extends IntegerPropertyDD implements GeneratedIf
{

	private static final boolean isADP        = false;

	public transient ShadowObject $so0;


	public int inst;

	public Property_avgBusy1prop(ElementDD parent, ElmtConstrArg p_ec)
	{
		super(parent,p_ec);

		_descriptor = Descriptor._Object;


		_units = "%";
		_isReadonly = true;
	}

	public Property_avgBusy1prop _$acceptCArgs(int p$inst)throws Exception
	{
		inst = p$inst;


		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.2.1.57").inst(inst));




		// Set unconditionally, so the fallback label further down never applies.
		_label = "avgBusy1";

		if (_alias == null)
			_alias = "CPU Busy % (1 min)";

		_min = 0;

		_max = 100;

		// Alert and warning both end up at 100, the maximum, so the two thresholds coincide.
		_alert = _max;

		_warning = _alert;
		_hasClassifier = true;


		if (_label == null)
			_label = "avgBusy1prop";
		if (_alias == null)
			_alias = _label;

		return this;
	}

    /* read and write methods */

	protected void m$read()throws Exception
	{
		value = $so0.scalar().intVal();

	}

}//class Property_avgBusy1prop
