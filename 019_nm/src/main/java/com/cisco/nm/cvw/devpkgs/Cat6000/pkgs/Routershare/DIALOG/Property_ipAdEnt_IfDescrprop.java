/*
 * Resolves an interface description for each row of an address table. _$acceptCArgs binds $so0 to
 * a walk over a column, and m$read takes the interface index from a row and runs a separate SNMP
 * get for the description.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_ipAdEnt_IfDescrprop extends StringPropertyDD implements GeneratedIf
{
	private static final boolean isADP=false;
		public transient ShadowObject $so0;

	public Property_ipAdEnt_IfDescrprop(ElementDD p_parent, ElmtConstrArg p_constrArg)
		{
			super(p_parent, p_constrArg);

			_descriptor=Descriptor._Object;
_isReadonly=true;
		}

	public Property_ipAdEnt_IfDescrprop _$acceptCArgs() throws Exception
		{


		// Unlike the other properties here, this uses a walk rather than a single instance, so
		// m$read takes a row number.
		$so0=_dc.createSO(Dsg.walk(".1.3.6.1.2.1.4.20.1.2"));

		_label="ifDescr";
		if(_alias==null)
			_alias="Description";

		if(_label == null)
			_label = "ipAdEnt_IfDescrprop";
		if(_alias == null)
			_alias = _label;
			return this;
		}

	protected void m$read(int inst) throws Exception
		{
	// the row holds an interface index; fetch that interface's description
	int index = $so0.row(inst).intVal();
	try
	{
		// A failed get or a missing scalar throws into the catch below.
		SnmpResult r =Snmp.snmpGet(dc(),"ifDescr."+index);
		value=r.scalar(0).stringVal();
	}
	catch(Exception e)
	{
		e.printStackTrace();
		// On any failure the stack trace is printed and value is set to the empty string, so a
		// read still completes.
		value="";
	}
		}

	}
