/*
 * Reports one link's relative delay as a read-only integer property. _$acceptCArgs binds a device
 * object to the given link instance, and m$read copies its integer into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_imaLinkRelDelayprop extends IntegerPropertyDD implements GeneratedIf
{
	private static final boolean isADP=false;
		/**
		 * Link instance that qualifies the object bound in _$acceptCArgs.
		 */
		public int	inst;
		public transient ShadowObject $so0;

	public Property_imaLinkRelDelayprop(ElementDD p_parent, ElmtConstrArg p_constrArg)
		{
			super(p_parent, p_constrArg);

			_descriptor=Descriptor._Object;
_isReadonly=true;
		}

	public Property_imaLinkRelDelayprop _$acceptCArgs(int inst) throws Exception
		{

		this.inst=inst;

		// If this step is skipped, $so0 stays null and m$read throws when it dereferences it.
		$so0=_dc.createSO(Dsg.get(".1.3.6.1.4.1.353.5.7.1.1.4.1.12").inst(this.inst));

		_label="imaLinkRelDelay";
		// Only a null _alias is replaced, so a caption set earlier survives.
		if(_alias==null)
			_alias="Relative Delay";

		if(_label == null)
			_label = "imaLinkRelDelayprop";
		if(_alias == null)
			_alias = _label;
			return this;
		}

	protected void m$read() throws Exception
		{
			 // The scalar is copied unchanged, with no scaling or unit conversion.
			 value=$so0.scalar().intVal();

		}

	}
