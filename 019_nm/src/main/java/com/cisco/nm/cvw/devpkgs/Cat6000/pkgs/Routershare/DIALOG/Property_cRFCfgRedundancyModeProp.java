/*
 * Provides a read-only choice property for the scalar labelled "cRFCfgRedundancyMode". The
 * constructor builds eight labels and a parallel array of device codes. _$acceptCArgs binds the
 * scalar at instance 0. m$read turns the device code into a position in _labels by subtracting
 * one, so the value it holds is a label index rather than the raw code.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cRFCfgRedundancyModeProp extends ChoicePropertyDD implements GeneratedIf
{
	private final static boolean isADP = false;
	transient public ShadowObject $so0;
	/**
	 * _values[i] is the device code for _labels[i]. Each code here equals i+1, which m$read relies
	 * on instead of looking the code up in this array.
	 */
	public int[] _values;

	public Property_cRFCfgRedundancyModeProp (ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super (parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		// _labels and _values must keep the same length and order. m$read maps a code to a label
		// only by subtracting one, so the codes have to stay consecutive from 1.
		_labels = new String[8];
        _labels[0]="nonRedundant";
        _labels[1]="staticLoadShareNonRedundant";
        _labels[2]="dynamicLoadShareNonRedundant";
        _labels[3]="staticLoadShareRedundant";
        _labels[4]="dynamicLoadShareRedundant";
        _labels[5]="coldStandbyRedundant";
        _labels[6]="warmStandbyRedundant";
        _labels[7]="hotStandbyRedundant";
		_values = new int[8];
        _values[0]=1;
        _values[1]=2;
        _values[2]=3;
        _values[3]=4;
        _values[4]=5;
        _values[5]=6;
        _values[6]=7;
        _values[7]=8;

		_isReadonly = true;
	}


	// Accept the construction-arguments and assign attributes.
	public Property_cRFCfgRedundancyModeProp _$acceptCArgs () throws Exception
	{
		// Instance 0 selects the single scalar entry of this identifier.
		$so0 = _dc.createSO(Dsg.get (".1.3.6.1.4.1.9.9.176.1.2.14").inst (0));

		_label = "cRFCfgRedundancyMode";
		if(_alias==null)
			_alias = "Redundancy Mode";

		if(_label==null)
			_label = "cRFCfgRedundancyModeProp";
		if(_alias==null)
			_alias = _label;

		return this;
	}


	// The MIB values start at 1, the choice index at 0.
	protected void m$read ()	throws Exception
	{
		// A device code of 6 gives index 5, "coldStandbyRedundant". A code outside 1 to 8 gives an
		// index outside _labels.
		value = $so0.scalar().intVal() - 1;
	}

}
