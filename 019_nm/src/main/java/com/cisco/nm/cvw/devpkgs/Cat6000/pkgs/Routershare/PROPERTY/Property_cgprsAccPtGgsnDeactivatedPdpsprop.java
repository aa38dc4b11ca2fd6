/*
 * Exposes one read-only long counter for a single instance. _$acceptCArgs binds $so0 to the dotted
 * path with the given instance appended, and m$read later copies that object's scalar value into
 * value. _$acceptCArgs must run before m$read, because $so0 stays null until then and, being
 * transient, is not restored by serialization.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtGgsnDeactivatedPdpsprop extends LongPropertyDD implements GeneratedIf
{
	public transient ShadowObject $so0;
	private static final boolean isADP = false;
	public int inst;
public Property_cgprsAccPtGgsnDeactivatedPdpsprop(ElementDD d_mascot,ElmtConstrArg args)
{
	super(d_mascot,args);
	_descriptor = Descriptor._Object;
	// No m$write is defined here, and this flag keeps the property from being edited.
	_isReadonly = true;
}
public Property_cgprsAccPtGgsnDeactivatedPdpsprop _$acceptCArgs(int inst1) throws Exception
 {
	inst = inst1;
	$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.183.1.3.1.1.9").inst(inst));
	_label = "cgprsAccPtGgsnDeactivatedPdps";
	// The fixed display text is used only when no alias was supplied earlier, so a preset alias is
	// kept.
	if (_alias == null)
		_alias = "PDP context deactivation procedures";
	if (_label == null)
		_label = "cgprsAccPtGgsnDeactivatedPdpsprop";
	if (_alias == null)
		_alias = _label;
	return this;
}
protected void m$read() throws Exception {
	 value = $so0.scalar().longVal();
}
}
