/*
 * Reads a read-only string for each row of a walked table. It takes the row's first index
 * component as an interface number and fetches that interface's description with a separate SNMP
 * get through dc(). _$acceptCArgs creates the walk and must run before m$read(int).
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

public class Property_AtmIfSubDescrProp
extends StringPropertyDD
implements GeneratedIf
{
	private static final boolean isADP = false;
	public transient ShadowObject $so0;

	protected void m$read(int indx)
	throws Exception
	{
		int[] indices = $so0.row(indx).intIndex();
		try {
			// Row index 7.1 produces the request "ifDescr.7", and only the first value of the
			// result is used.
			SnmpResult result = Snmp.snmpGet(dc(),"ifDescr." + indices[0]);
			value = result.scalar(0).stringVal();
		}
		catch (Exception xx) {
			// Any failure of the get or of reading its result is printed and leaves value as an
			// empty string.
			xx.printStackTrace();
			value = "";
		}

	}

	public	Property_AtmIfSubDescrProp
	(
			ElementDD		parent,
			ElmtConstrArg	elmtConstrArg
	)
	{
		super( parent, elmtConstrArg );
		_descriptor = Descriptor._Object;	// default descriptor
		_isReadonly = true;
	}

	public	Property_AtmIfSubDescrProp
	_$acceptCArgs()
	throws Exception
	{
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.66.1.1.1.1.1"));
		_label = "ifDescr";
		if ( _alias == null ) {
			_alias = "Sub Interface Descriptor";
		}
		if ( _label == null ) {
			_label = "AtmIfSubDescrProp";
		}
		if ( _alias == null ) {
			_alias = _label;
		}
		return this;
	}
}
