/*
 * Shows one link's test procedure status as a read-only text property. _$acceptCArgs binds $so0 to
 * a device object for the link instance, and m$read turns the integer it returns into one of three
 * names.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_imaLinkTestProcStatusprop extends StringPropertyDD implements GeneratedIf
{
	private static final boolean isADP=false;
		/**
		 * Link instance chosen by the caller of _$acceptCArgs.
		 */
		public int	inst;
		public transient ShadowObject $so0;

	public Property_imaLinkTestProcStatusprop(ElementDD p_parent, ElmtConstrArg p_constrArg)
		{
			super(p_parent, p_constrArg);

			_descriptor=Descriptor._Object;
_isReadonly=true;
		}

	public Property_imaLinkTestProcStatusprop _$acceptCArgs(int inst) throws Exception
		{

		this.inst=inst;

		// Binds the object for this link; without it, m$read throws on a null $so0.
		$so0=_dc.createSO(Dsg.get(".1.3.6.1.4.1.353.5.7.1.1.4.1.30").inst(this.inst));

		_label="imaLinkTestProcStatus";
		// The default caption is applied only when _alias is still null.
		if(_alias==null)
			_alias="Test status";

		if(_label == null)
			_label = "imaLinkTestProcStatusprop";
		if(_alias == null)
			_alias = _label;
			return this;
		}

	protected void m$read() throws Exception
		{
			// Status 1, 2 and 3 map to disabled, operating and linkFail. For example, 2 gives
			// operating, and any other integer leaves value as it was.
			int state = $so0.scalar().intVal();

	// map the numeric test status to its name
	if(state==1)
		value = "disabled";
	if(state==2)
		value = "operating";
	if(state==3)
		value = "linkFail";


		}

	}
