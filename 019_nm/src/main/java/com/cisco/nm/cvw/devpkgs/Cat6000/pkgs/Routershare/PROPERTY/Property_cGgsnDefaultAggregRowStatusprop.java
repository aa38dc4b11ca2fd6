/*
 * Maps a row's status integer to a two-entry choice and writes choices back to the row.
 * _$acceptCArgs creates three shadow objects on the same walk identifier. m$read takes values
 * through $so0. m$write sets raw values through $so1 and $so2. Unlike the other properties, the
 * constructor leaves _isReadonly unset, and this class is the only one with a write path.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGgsnDefaultAggregRowStatusprop extends ChoicePropertyDD implements GeneratedIf {
  private static final boolean isADP = false;
  public transient ShadowObject $so0;
  public transient ShadowObject $so1;
  public transient ShadowObject $so2;

  public Property_cGgsnDefaultAggregRowStatusprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _labels = new String[]{
      "active", 
      "destroy"
    };
  }

  public Property_cGgsnDefaultAggregRowStatusprop _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.240.1.3.4.1.4"));
    $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.240.1.3.4.1.4"));
    // $so1 and $so2 are separate objects on the same identifier as $so0: m$write uses $so1 only to
    // set 1 and $so2 only to set 6.
    $so2 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.240.1.3.4.1.4"));

    _label = "cGgsnDefaultAggregRowStatus";
    if (_alias == null) _alias = "Create/delete row";
    if (_label == null) _label = "cGgsnDefaultAggregRowStatusprop";
    if (_alias == null) _alias = _label;
    return this;
  }

  // RowStatus 1 (active) maps to choice 0, 6 (destroy) to choice 1
  protected void m$read(int index) throws Exception {
    // A status other than 1 or 6 matches no case, so value keeps whatever choice it held before
    // the read.
    switch ($so0.row(index).intVal()) {
      case 1 :
        value = 0;
        break;
      case 6 :
        value = 1;
        break;
    }
  }

  protected void m$write(int index) throws Exception {
    // Choice 0 sets 1 in the row at index and choice 1 sets 6. Any other choice writes nothing.
    switch (value) {
      case 0 :
        $so1.row(index).set(1);
        break;
      case 1 :
        $so2.row(index).set(6);
        break;
    }
  }
}
