/*
 * Reports the share of buffer failures as a read-only whole percentage, computed from six scalar
 * counters at instance 0. _$acceptCArgs builds the shadow objects, and m$read reads all six on
 * each poll. The first counter is divided by the sum of all six, so it is counted in both the
 * numerator and the total.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_bufferprop extends LongPropertyDD implements GeneratedIf
{
	private static final boolean isADP        = false;

	public transient ShadowObject	$so0;

	public transient ShadowObject	$so1;

	public transient ShadowObject	$so2;

	public transient ShadowObject	$so3;

	public transient ShadowObject	$so4;

	public transient ShadowObject	$so5;

	public Property_bufferprop(ElementDD parent, ElmtConstrArg p_ec)
	{
		super(parent,p_ec);

		_descriptor = Descriptor._Object;


		_units = "%";
		_isReadonly = true;
	}

	public Property_bufferprop _$acceptCArgs()throws Exception
	{

		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.2.1.46").inst(0));

		$so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.2.1.66").inst(0));

		$so2 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.2.1.42").inst(0));

		$so3 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.2.1.34").inst(0));

		$so4 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.2.1.26").inst(0));

		$so5 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.2.1.18").inst(0));




        _label = "Buffer Failures %";

		if (_alias == null)
			_alias = "Buffer Failures %";

		if (_label == null)
			_label = "bufferprop";
		if (_alias == null)
			_alias = _label;

		return this;
	}

    /* read and write methods */

	protected void m$read()throws Exception
	{
		long val1 = ($so0.scalar().longVal());

		// val2 and val3 each add two counters, and this grouping does not change the result, since
		// all six are summed below.
		long val2 = ($so1.scalar().longVal()) + ($so2.scalar().longVal());

		long val3 = ($so3.scalar().longVal()) + ($so4.scalar().longVal());

		long val4 = ($so5.scalar().longVal());



		// The sum is a double, so the division is floating-point, and the cast truncates. For
		// example, 5 of 100 gives 5, and 7 of 9 gives 77 because 77.7 is cut. A zero total reports
		// 0 rather than dividing by zero.
		double sum = val1 + val2 + val3+ val4;
		if (sum != 0)
			value = (long)((val1 / sum) * 100);
		else
			value = 0;

	}

}//class Property_bufferprop
