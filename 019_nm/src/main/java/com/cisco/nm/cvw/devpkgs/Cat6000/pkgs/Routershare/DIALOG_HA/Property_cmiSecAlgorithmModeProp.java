/*
 * Presents a per-row algorithm mode as a choice between "other" and "prefixSuffix". _$acceptCArgs
 * creates three shadow objects over the same table column. m$read uses $so0 to fetch a row's
 * number, while m$write uses $so1 for the row's index and $so2 to store the new number. Both row
 * methods rely on _$acceptCArgs having run first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 *
 * Algorithm mode this SA uses.
 *
 */
public class Property_cmiSecAlgorithmModeProp extends ChoicePropertyDD implements GeneratedIf {
	public Property_cmiSecAlgorithmModeProp(ElementDD pParent, ElmtConstrArg pArgs)
	{
		super(pParent, pArgs);
		_descriptor = Descriptor._Object;
		_labels = new String[]{
			"other",
			"prefixSuffix"
		};

	}

	private static final boolean isADP = false;

	public Property_cmiSecAlgorithmModeProp _$acceptCArgs() throws Exception 
	{
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.3.2.1.5"));
		$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.3.2.1.5"));
		$so2 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.3.2.1.5"));

		_label =  "cmiSecAlgorithmMode";
		if(_alias == null) _alias =  "Algorithm Mode";
		if(_label == null) _label =  "cmiSecAlgorithmModeProp";
		if(_alias == null) _alias =  _label;

		return this;
	}

	protected void m$read(int row) throws Exception 
	{
		int tmp = $so0.row(row).intVal();
		// The device number is shifted down by one, so a stored 1 gives value 0 and a stored 2
		// gives value 1.
		value = tmp - 1;
	}

	protected void m$write(int row) throws Exception 
	{
		indices = $so1.row(row).intIndex();
		// Adding one undoes the shift made in m$read, so value 1 is written as 2, and a read
		// followed by a write leaves the device number unchanged.
		$so2.row(row).set(value + 1);
	}

	public transient ShadowObject $so0;
	public transient ShadowObject $so1;
	public int[] indices; 
	public transient ShadowObject $so2;
}
