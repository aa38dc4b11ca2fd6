/*
 * Shows one fixed configuration scalar as a read-only choice of disabled, basic or extended.
 * _$acceptCArgs binds $so0 to instance inst of a fixed path and sets the label
 * "cssgCfgAutoDomainMode" with a default alias of "AutoDomain Status". m$read turns the scalar
 * into a label index. _$acceptCArgs must run first, since m$read reads through $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cssgCfgAutoDomainModeprop extends ChoicePropertyDD implements GeneratedIf {

  public transient ShadowObject $so0;
  public int inst;
  
     private static final boolean isADP = false;
  public Property_cssgCfgAutoDomainModeprop(ElementDD parent, ElmtConstrArg ca) {
    super(parent, ca);
    _descriptor = Descriptor._Object;

    // The label order must follow the stored codes minus one; see m$read.
    _labels = new String[3];
    _labels[0] = "disabled";
    _labels[1] = "basic";
    _labels[2] = "extended";
    this._isReadonly = true;
  }

  public Property_cssgCfgAutoDomainModeprop _$acceptCArgs(int p$inst) throws Exception {
    inst = p$inst;
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.260.1.1.2").inst(inst));

    _label = "cssgCfgAutoDomainMode";

    // The default alias applies only when no alias was set before.
    if (_alias == null) _alias = "AutoDomain Status"; //NOI18N
    if (_label == null) _label = "cssgCfgAutoDomainModeprop"; //NOI18N
    if (_alias == null) _alias = _label;
    return this;
  }

  protected void m$read() throws Exception {
    // A stored 1 becomes 0 ("disabled"), 2 becomes 1 ("basic") and 3 becomes 2 ("extended").
    int temp = $so0.scalar().intVal();
    value = temp - 1;
  }

}
