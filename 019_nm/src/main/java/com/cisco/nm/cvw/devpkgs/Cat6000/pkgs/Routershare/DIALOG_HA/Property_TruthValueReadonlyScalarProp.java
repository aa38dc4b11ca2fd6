/*
 * Shows a read-only true/false device value as a two-choice property. It works like
 * Property_TruthValRWProp but has no write path, and its instance is given as the String index
 * sIndex instead of an int.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_TruthValueReadonlyScalarProp extends ChoicePropertyDD
implements GeneratedIf
{
public String sDescrip;
public String sAlias;
public String sIndex;
public Property_TruthValueReadonlyScalarProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
{
super(parent,elmtConstrArg);
_descriptor = Descriptor._Object;
_labels = new String[] { "true","false" };
_isReadonly = true;
}
private static final boolean isADP = false;
/**
 * When sDescrip is null the label falls back to "TruthValueReadonlyScalarProp". An alias that is
 * already set is never replaced by sAlias.
 */
public Property_TruthValueReadonlyScalarProp _$acceptCArgs(String sDescrip,String sAlias,String sIndex) throws Exception{
this.sDescrip = sDescrip;
this.sAlias = sAlias;
this.sIndex = sIndex;
$so0 = /* create Shadow object for specified Dsg */ _dc.createSO(Dsg.get(sDescrip+"", Descriptor._Object).inst(sIndex));
_label=sDescrip;
if (_alias==null) _alias=sAlias;
if (_label==null) _label="TruthValueReadonlyScalarProp";
if (_alias==null) _alias=_label;
return this;
}
/** automation starts */
public transient ShadowObject $so0;
protected void m$read() throws Exception {
// Subtracting one maps code 1 to index 0 ("true") and code 2 to index 1 ("false").
value = $so0.scalar().intVal() - 1;
}
/** automation ends */
}
