/*
 * Shows a read-only device scalar as a long property. _$acceptCArgs binds $so0 to sDescrip at the
 * String instance sIndex and sets the label and alias, and m$read then copies the scalar into
 * value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_UnsignedReadonlyScalarProp extends LongPropertyDD
implements GeneratedIf
{
public String sDescrip;
public String sAlias;
public String sIndex;
public Property_UnsignedReadonlyScalarProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
{
super(parent,elmtConstrArg);
_descriptor = Descriptor._Object;
_isReadonly = true;
}
private static final boolean isADP = false;
/**
 * Must run before m$read, which uses $so0.
 */
public Property_UnsignedReadonlyScalarProp _$acceptCArgs(String sDescrip,String sAlias,String sIndex) throws Exception{
this.sDescrip = sDescrip;
this.sAlias = sAlias;
this.sIndex = sIndex;
$so0 = /* create Shadow object for specified Dsg */ _dc.createSO(Dsg.get(sDescrip+"", Descriptor._Object).inst(sIndex));
_label=sDescrip;
if (_alias==null) _alias=sAlias;
if (_label==null) _label="UnsignedReadonlyScalarProp";
if (_alias==null) _alias=_label;
return this;
}
/** automation starts */
public transient ShadowObject $so0;
protected void m$read() throws Exception {
// A long holds values above Integer.MAX_VALUE, such as 4294967295, that an int cannot.
value = $so0.scalar().longVal();
}
/** automation ends */
}
