/*
 * Presents one integer value read from a device as a read-only dialog property. The constructor
 * marks it read-only, _$acceptCArgs binds $so0 to the given oid and instance and settles the label
 * and alias, and m$read copies the scalar into value, so _$acceptCArgs has to run before any read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_TimeInterval extends IntegerPropertyDD
implements GeneratedIf
{
public String oid;
public String alias;
public int inst;
public Property_TimeInterval(ElementDD parent, ElmtConstrArg elmtConstrArg)
{
super(parent,elmtConstrArg);
_descriptor = Descriptor._Object;
_isReadonly = true;
}
private static final boolean isADP = false;
/**
 * Returns this so the call can follow construction directly. An alias set earlier is kept, and a
 * null oid leaves the label as "TimeInterval".
 */
public Property_TimeInterval _$acceptCArgs(String oid,String alias,int inst) throws Exception{
this.oid = oid;
this.alias = alias;
this.inst = inst;
$so0 = /* create Shadow object for specified Dsg */ _dc.createSO(Dsg.get(oid+"", Descriptor._Object).inst(inst));
_label=oid;
if (_alias==null) _alias=alias;
if (_label==null) _label="TimeInterval";
if (_alias==null) _alias=_label;
return this;
}
/** automation starts */
public transient ShadowObject $so0;
protected void m$read() throws Exception {
// Throws NullPointerException if $so0 was never set by _$acceptCArgs.
value = $so0.scalar().intVal();
}
/** automation ends */
}
