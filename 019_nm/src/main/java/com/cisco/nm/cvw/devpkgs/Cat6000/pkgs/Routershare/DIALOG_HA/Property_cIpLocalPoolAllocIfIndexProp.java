/*
 * Shows the integer value of one row of a walked table column as a read-only property.
 * _$acceptCArgs creates the walk and sets a fixed label, plus an alias that any earlier alias
 * overrides. m$read(i) copies the value of row i, so it relies on $so0 having been created first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cIpLocalPoolAllocIfIndexProp extends IntegerPropertyDD
implements GeneratedIf
{
public Property_cIpLocalPoolAllocIfIndexProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
{
super(parent,elmtConstrArg);
_descriptor = Descriptor._Object;
_isReadonly = true;
}
private static final boolean isADP = false;
public Property_cIpLocalPoolAllocIfIndexProp _$acceptCArgs() throws Exception{
$so0 = /* create Shadow object for specified Dsg */ _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.326.1.3.2.1.3"));
_label="cIpLocalPoolAllocIfIndex";
if (_alias==null) _alias="Allocation Interface";
if (_label==null) _label="cIpLocalPoolAllocIfIndexProp";
if (_alias==null) _alias=_label;
return this;
}
/** automation starts */
public transient ShadowObject $so0;
protected void m$read(int i) throws Exception {
	// Unlike the type and address properties, this one reads the row's value rather than its
	// index.
	value = $so0.row(i).intVal();
}
/** automation ends */
}
