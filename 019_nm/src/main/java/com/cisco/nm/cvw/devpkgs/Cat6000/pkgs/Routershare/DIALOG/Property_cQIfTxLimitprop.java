/*
 * Provides a read-only integer property for a dialog, labelled "cQIfTxLimit". _$acceptCArgs stores
 * inst and binds $so0 to the scalar at that instance, and each later m$read copies the scalar's
 * current integer into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cQIfTxLimitprop extends IntegerPropertyDD implements GeneratedIf
{
	private final static boolean isADP = false;
	transient public ShadowObject $so0;

	public int inst;

	public Property_cQIfTxLimitprop (ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super (parent, elmtConstrArg);
		_descriptor = Descriptor._Object;

		_isReadonly = true;
	}


	// Accept the construction-arguments and assign attributes.
	public Property_cQIfTxLimitprop _$acceptCArgs (int _inst) throws Exception
	{
		this.inst = _inst;
			// Appending inst makes the binding specific to one entry. For example, inst 2 reads
			// instance .2 of this identifier.
			$so0 = _dc.createSO(Dsg.get (".1.3.6.1.4.1.9.9.37.1.1.1.2").inst (inst));

			_label = "cQIfTxLimit";
			// A caller-supplied alias survives, and only a null alias receives this descriptive
			// text.
			if(_alias==null)
				_alias = "Maximum Number of messages in Queue";

		if(_label==null)
			_label = "cQIfTxLimitprop";
		if(_alias==null)
			_alias = _label;

		return this;
	}


	protected void m$read ()	throws Exception
	{

		// The read takes $so0 as set by _$acceptCArgs, so that call must come first.
		value = $so0.scalar().intVal();
	}

}
