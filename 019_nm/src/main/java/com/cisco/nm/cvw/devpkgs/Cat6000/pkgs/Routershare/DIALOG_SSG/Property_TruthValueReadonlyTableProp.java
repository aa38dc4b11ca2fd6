/*
 * Shows a true/false column of a device table as a read-only choice between two labels. The
 * constructor fills the labels. _$acceptCArgs binds $so0 to the described column and sets the
 * label and alias. m$read shifts each row's integer down by one so it lines up with the label
 * order. _$acceptCArgs has to run before any read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_TruthValueReadonlyTableProp extends ChoicePropertyDD implements GeneratedIf {

  public transient ShadowObject $so0;
  public String sDescrip;
  public String sAlias;
  
     private static final boolean isADP = false;
  public Property_TruthValueReadonlyTableProp(ElementDD parent, ElmtConstrArg ca) {
    super(parent, ca);
    _descriptor = Descriptor._Object;

    // The order matters: index 0 is "true" and index 1 is "false", which matches the shift in
    // m$read.
    _labels = new String[2];
    _labels[0] = "true";
    _labels[1] = "false";
    this._isReadonly = true;
  }

  public Property_TruthValueReadonlyTableProp _$acceptCArgs(String p$sDescrip, String p$sAlias) throws Exception {
    sDescrip = p$sDescrip;
    sAlias = p$sAlias;
    $so0 = _dc.createSO(Dsg.walk(""+sDescrip , Descriptor._Object));

    _label = sDescrip;

    // The alias comes from an earlier setting, then sAlias, then the label.
    if (_alias == null) _alias = sAlias; //NOI18N
    if (_label == null) _label = "TruthValueReadonlyTableProp"; //NOI18N
    if (_alias == null) _alias = _label;
    return this;
  }

  protected void m$read(int $rowNum) throws Exception {
    // A stored 1 becomes 0 ("true") and a stored 2 becomes 1 ("false").
    value = $so0.row($rowNum).intVal()-1;
  }

}
