/*
 * Reads and writes a string for each row of a walked table. The first index component of the row
 * names an interface, and a separate SNMP get or set through dc() fetches or stores the alias
 * string for that interface. Reads and writes use two shadow objects built on the same walk path.
 * The class defines m$write and, unlike the descriptor and index properties, does not set
 * _isReadonly.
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

public class Property_AtmIfSubAliasProp
extends StringPropertyDD
implements GeneratedIf
{
	private static final boolean isADP = false;
	public transient ShadowObject $so0;
	public transient ShadowObject $so1;

	protected void m$read(int indx)
	throws Exception
	{
		// Row index 12.3 gives the request name "ifAlias.12".
		int[] indices = $so0.row(indx).intIndex();
		try {
			SnmpResult result = Snmp.snmpGet(dc(),"ifAlias." + indices[0]);
			value = result.scalar(0).stringVal();
		}
		catch (Exception xx) {
			// A failed get is printed and read as an empty string, so callers see "" rather than
			// an exception.
			xx.printStackTrace();
			value = "";
		}

	}

	protected void m$write(int indx)
	throws Exception
	{
		int[] indices = $so1.row(indx).intIndex();
		try {
			// Write failures are printed and passed on to the caller.
			Snmp.snmpSet(dc(),"ifAlias." + indices[0],value);
		}
		catch (Exception xx) {
			xx.printStackTrace();
			throw xx;
		}
	}

	public	Property_AtmIfSubAliasProp
	(
			ElementDD		parent,
			ElmtConstrArg	elmtConstrArg
	)
	{
		super( parent, elmtConstrArg );
		_descriptor = Descriptor._Object;	// default descriptor
	}

	public	Property_AtmIfSubAliasProp
	_$acceptCArgs()
	throws Exception
	{
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.66.1.1.1.1.1"));
		$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.66.1.1.1.1.1"));
		_label = "ifAlias";
		if ( _alias == null ) {
			_alias = "Sub Interface Alias";
		}
		if ( _label == null ) {
			_label = "AtmIfSubAliasProp";
		}
		if ( _alias == null ) {
			_alias = _label;
		}
		return this;
	}
}
