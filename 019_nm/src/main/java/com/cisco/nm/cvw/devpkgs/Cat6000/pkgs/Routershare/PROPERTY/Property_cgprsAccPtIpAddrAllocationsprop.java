/*
 * Exposes one read-only long counter tied to a single instance rather than to table rows.
 * _$acceptCArgs records the instance, appends it to the dotted path when creating $so0, and must
 * be called before m$read. m$read then copies that object's scalar value into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtIpAddrAllocationsprop extends LongPropertyDD implements GeneratedIf
{
	public transient ShadowObject $so0;
	private static final boolean isADP = false;
	/**
	 * Holds the instance number passed to _$acceptCArgs. Because it is fixed into the path, each
	 * object reads exactly one instance.
	 */
	public int inst;
public Property_cgprsAccPtIpAddrAllocationsprop(ElementDD d_mascot,ElmtConstrArg args)
{
	super(d_mascot,args);
	_descriptor = Descriptor._Object;
	_isReadonly = true;
}
public Property_cgprsAccPtIpAddrAllocationsprop _$acceptCArgs(int inst1) throws Exception
 {
	inst = inst1;
	$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.183.1.1.1.1.18").inst(inst));
	_label = "cgprsAccPtIpAddrAllocations";
	if (_alias == null)
		_alias = "No of IP addresses Allocated";
	if (_label == null)
		_label = "cgprsAccPtIpAddrAllocationsprop";
	if (_alias == null)
		_alias = _label;
	return this;
}
protected void m$read() throws Exception {
	 value = $so0.scalar().longVal();
}
}
