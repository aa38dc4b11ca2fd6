package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Read-only integer property read per table row, where the walk finds the rows of this instance.
 */
public class Property_cQStatsMaxDepthprop extends IntegerPropertyDD implements GeneratedIf
{
	private final static boolean isADP = false;
	transient public ShadowObject $so0,$so1;

	public int inst,temp;

	public Property_cQStatsMaxDepthprop (ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super (parent, elmtConstrArg);
		_descriptor = Descriptor._Object;

		_isReadonly = true;
	}


	// Accept the construction-arguments and assign attributes.
	public Property_cQStatsMaxDepthprop _$acceptCArgs (int _inst) throws Exception
	{
		this.inst = _inst;
			// This walk only provides the row indices; the value itself comes from $so1.
			$so0 = _dc.createSO(Dsg.walk (".1.3.6.1.4.1.9.9.37.1.2.1.2"));
			temp=0;
			// $so1 walks the maximum-depth column, whose rows line up with those of $so0.
			$so1 = _dc.createSO(Dsg.walk (".1.3.6.1.4.1.9.9.37.1.2.1.3"));

			_label = "cQStatsMaxDepth";
			if(_alias==null)
				_alias = "Maximum Number of sub-queue message";

		if(_label==null)
			_label = "cQStatsMaxDepthprop";
		if(_alias==null)
			_alias = _label;

		return this;
	}


	// Rows whose first index is not this instance read as -1.
	protected void m$read (int row)	throws Exception
	{
		int[] tmp=$so0.row(row).intIndex();
		if(tmp[0]==inst)
		{
			// temp is updated from the row, and the same row of $so1 holds that queue's value.
			temp=tmp[1];
			value = $so1.row(row).intVal();
		}
		else value=-1;
	}

}
