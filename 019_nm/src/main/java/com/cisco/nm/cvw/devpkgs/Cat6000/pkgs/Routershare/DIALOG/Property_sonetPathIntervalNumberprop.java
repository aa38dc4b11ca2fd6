/*
 * Lists the interval numbers present for one instance by walking a table column rather than
 * reading a single cell. _$acceptCArgs sets inst, then builds a walk limited to that instance and
 * ended by an IntervalNumberStopper holding this object, which compares each row index against
 * inst. m$read(int) then takes the chosen row's index and stores its second part as value, so the
 * value comes from the index, not from the cell contents.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_sonetPathIntervalNumberprop extends IntegerPropertyDD implements GeneratedIf
{
	public transient ShadowObject $so0;
	public int inst;

	public Property_sonetPathIntervalNumberprop(ElementDD p, ElmtConstrArg a)
	{
		super(p, a);
		_descriptor = Descriptor._Object;
		// No units are set here, unlike the counter properties, since value holds an index part
		// rather than a count.
		_isReadonly = true;
	}

	public Property_sonetPathIntervalNumberprop _$acceptCArgs(int _inst) throws Exception
{
	inst = _inst;

			// The stopper reads owner.inst as each row arrives, so inst is set first and a later
			// change to inst moves where the walk ends; for inst 5 a row indexed .5.3 continues
			// the walk and .6.1 ends it.
			$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.10.39.2.1.2.1.2").inst(inst).
			start("").stop(new IntervalNumberStopper(this)));
	_label = "sonetPathIntervalNumber";
	if (_alias == null)
		_alias = "Path Interval Number";
	if (_label == null)
		_label = "sonetPathIntervalNumberprop";
	if (_alias == null)
		_alias = _label;
	return this;
}

	protected void m$read(int _row) throws Exception
	{
		// the second index component of the walked row is the interval number
		int[] tmpInt = $so0.row(_row).intIndex();
		// A row indexed .5.3 yields value 3; an index with fewer than two parts throws
		// ArrayIndexOutOfBoundsException.
		value = tmpInt[1];
	}

	private static final boolean ADP = false;
}
