/*
 * Shows one link's near-end transmit state as a read-only text property. It works like the
 * receive-state property, binding a device object by link instance in _$acceptCArgs and naming the
 * integer in m$read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_imaLinkNeTxStateprop extends StringPropertyDD implements GeneratedIf
{
	private static final boolean isADP=false;
		/**
		 * Link instance index; _$acceptCArgs sets it and uses it to qualify $so0.
		 */
		public int	inst;
		public transient ShadowObject $so0;

	public Property_imaLinkNeTxStateprop(ElementDD p_parent, ElmtConstrArg p_constrArg)
		{
			super(p_parent, p_constrArg);

			_descriptor=Descriptor._Object;
_isReadonly=true;
		}

	public Property_imaLinkNeTxStateprop _$acceptCArgs(int inst) throws Exception
		{

		this.inst=inst;

		// The instance is appended so that each property object reads only its own link. This must
		// happen before m$read, which reads through $so0.
		$so0=_dc.createSO(Dsg.get(".1.3.6.1.4.1.353.5.7.1.1.4.1.4").inst(this.inst));

		_label="imaLinkNeTxState";
		if(_alias==null)
			_alias="Near End Transmission State";

		if(_label == null)
			_label = "imaLinkNeTxStateprop";
		if(_alias == null)
			_alias = _label;
			return this;
		}

	protected void m$read() throws Exception
		{
			 // The eight checks are independent ifs with distinct constants, so at most one
			 // matches. For example, 8 yields active, while 0 or 9 leaves value unchanged.
			 int state = $so0.scalar().intVal();

	// map the numeric link state to its name
	if(state==1)
		value = "notInGroup";
	if(state==2)
		value = "unusableNoGivenReason";
	if(state==3)
		value = "unusableFault";
	if(state==4)
		value = "unusableMisconnected";
	if(state==5)
		value = "unusableInhibited";
	if(state==6)
		value = "unusableFailed";
	if(state==7)
		value = "usable";
	if(state==8)
		value = "active";



		}

	}
