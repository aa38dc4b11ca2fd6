/*
 * Maps one string value on the device, named by oid and inst, to a writable dialog property.
 * _$acceptCArgs creates two shadow objects for the same OID and instance: m$read takes the string
 * from the first and m$write sets the property value on the second. The label is descr, or oid
 * when descr is null.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_StringRWProp extends StringPropertyDD implements GeneratedIf
{
	private static final boolean isADP = false;
	public transient ShadowObject $so0;
	public transient ShadowObject $so1;
	public String descr;
	public String oid;
	public String alias;
	public int inst;

	public Property_StringRWProp(ElementDD c, ElmtConstrArg _cArgs)
	{
		super((c), _cArgs);
		_descriptor = Descriptor._Object;
	}

	public Property_StringRWProp _$acceptCArgs(String _descr, String _oid, String _alias, int _inst) throws Exception
	{
		descr = _descr;
		oid = _oid;
		alias = _alias;
		inst = _inst;
		// Both shadow objects point at the same OID and instance; $so0 serves only reads and $so1
		// only writes.
		$so0 = _dc.createSO(Dsg.get("" + oid, Descriptor._Object).inst(inst));
		$so1 = _dc.createSO(Dsg.get("" + oid, Descriptor._Object).inst(inst));
		_label = (descr == null ? oid : descr);
		if (_alias == null)
		{
			_alias = alias;
		}
		if (_label == null)
		{
			_label = "StringRWProp";
		}
		if (_alias == null)
		{
			_alias = _label;
		}
		return this;
	}

	protected void m$read() throws Exception
	{
		value = $so0.scalar().stringVal();
	}

	protected void m$write() throws Exception
	{
		// Writes the current property value as it is, with no checks on length or content.
		$so1.scalar().set(value);
	}
}
