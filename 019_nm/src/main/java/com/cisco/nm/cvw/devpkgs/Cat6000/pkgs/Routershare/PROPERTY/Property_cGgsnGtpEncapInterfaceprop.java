/*
 * Shows a read-only string for one instance chosen by the caller. _$acceptCArgs takes an instance
 * number, stores it, and appends it to a fixed base identifier before creating $so0. m$read then
 * copies the scalar's string into value. _$acceptCArgs must run first; until it does, $so0 is null
 * and inst is 0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGgsnGtpEncapInterfaceprop extends StringPropertyDD implements GeneratedIf {
  private static final boolean isADP = false;
  public transient ShadowObject $so0;
  /**
   * This field holds the instance number passed to _$acceptCArgs. It is kept after being appended
   * to the identifier.
   */
  public int inst;

  public Property_cGgsnGtpEncapInterfaceprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }

  public Property_cGgsnGtpEncapInterfaceprop _$acceptCArgs(int inst) throws Exception {
    this.inst = inst;
    // The inst argument is appended to the base identifier before the shadow object is created, so
    // the object read depends on that argument.
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.240.1.4.8").inst(inst));

    _label = "cGgsnGtpEncapInterface";
    if (_alias == null) _alias = "GTP Enabled Interface";
    if (_label == null) _label = "cGgsnGtpEncapInterfaceprop";
    if (_alias == null) _alias = _label;
    return this;
  }

  protected void m$read() throws Exception {
    // The value is taken as a string from the scalar bound in _$acceptCArgs.
    value = $so0.scalar().stringVal();
  }
}
