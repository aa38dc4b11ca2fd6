/*
 * Exposes a writable true/false device value as a two-choice property. _$acceptCArgs creates $so0
 * for reading and $so1 for writing, both for the same oid and instance, and uses descr as the
 * label when it is given, else oid. m$read and m$write shift the value by one in opposite
 * directions, so a read followed by a write sends back the code that was read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_TruthValRWProp extends ChoicePropertyDD
implements GeneratedIf
{
public String descr;
public String oid;
public String alias;
public int inst;
public Property_TruthValRWProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
{
super(parent,elmtConstrArg);
_descriptor = Descriptor._Object;
_labels = new String[] { "true","false" };
}
private static final boolean isADP = false;
public Property_TruthValRWProp _$acceptCArgs(String descr,String oid,String alias,int inst) throws Exception{
this.descr = descr;
this.oid = oid;
this.alias = alias;
this.inst = inst;
$so0 = /* create Shadow object for specified Dsg */ _dc.createSO(Dsg.get(oid+"", Descriptor._Object).inst(inst));
$so1 = /* create Shadow object for specified Dsg */ _dc.createSO(Dsg.get(oid+"", Descriptor._Object).inst(inst));
_label=(descr!=null?descr:oid);
if (_alias==null) _alias=alias;
if (_label==null) _label="TruthValRWProp";
if (_alias==null) _alias=_label;
return this;
}
/** automation starts */
public transient ShadowObject $so0;
public transient ShadowObject $so1;
protected void m$read() throws Exception {
// Device code 1 becomes 0 and code 2 becomes 1, the positions of "true" and "false" in _labels.
value = $so0.scalar().intVal() - 1;
}
protected void m$write() throws Exception {
  $so1.scalar().set(value+1);
}
/** automation ends */
}
