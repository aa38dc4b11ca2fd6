/*
 * Provides a read-only integer property labelled "cQStatsDiscards" for one instance and index
 * pair. _$acceptCArgs stores both numbers and binds $so0 to the matching scalar, and m$read copies
 * its integer into value. The binding happens only in _$acceptCArgs, so that call must come before
 * any read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cQStatsDiscardsprop extends IntegerPropertyDD implements GeneratedIf
{
	private final static boolean isADP = false;
	transient public ShadowObject $so0;

	public int inst;
	/**
	 * The second index part, stored from the _index argument.
	 */
	public int index1;

	public Property_cQStatsDiscardsprop (ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super (parent, elmtConstrArg);
		_descriptor = Descriptor._Object;

		_isReadonly = true;
	}


	// Accept the construction-arguments and assign attributes.
	public Property_cQStatsDiscardsprop _$acceptCArgs (int _inst, int _index) throws Exception
	{
		this.inst = _inst;
		this.index1=_index;
			// The instance suffix is formed from inst followed by index1: inst 2 and index 3 give
			// .2.3.
			$so0 = _dc.createSO(Dsg.get (".1.3.6.1.4.1.9.9.37.1.2.1.4").inst (inst).inst(index1));

			_label = "cQStatsDiscards";
			if(_alias==null)
				_alias = "Discarded Messages";

		if(_label==null)
			_label = "cQStatsDiscardsprop";
		if(_alias==null)
			_alias = _label;

		return this;
	}


	protected void m$read ()	throws Exception
	{

		// Transport errors during the read are passed on as Exception.
		value = $so0.scalar().intVal();
	}

}
