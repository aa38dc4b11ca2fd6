/*
 * Shows one read-only counter as a long, in the same way as the modify-messages property, but
 * bound to a different fixed identifier. The constructor sets the descriptor, units and read-only
 * flag. _$acceptCArgs creates $so0 and names the property, and m$read then pulls the scalar's long
 * into value. Calling m$read before _$acceptCArgs would dereference a null $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGgsnContextRemoveMessagesprop extends LongPropertyDD implements GeneratedIf {
  private static final boolean isADP = false;
  public transient ShadowObject $so0;

  public Property_cGgsnContextRemoveMessagesprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _units = "NOS";
    _isReadonly = true;
  }

  public Property_cGgsnContextRemoveMessagesprop _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.240.1.1.27.4.0"));

    _label = "cGgsnContextRemoveMessages";
    // A non-null alias assigned earlier survives, and only a missing one becomes the literal.
    if (_alias == null) _alias = "PDP Delete";
    if (_label == null) _label = "cGgsnContextRemoveMessagesprop";
    if (_alias == null) _alias = _label;
    return this;
  }

  protected void m$read() throws Exception {
    // The counter is read as a single scalar through the shadow object created by Dsg.get.
    value = $so0.scalar().longVal();
  }
}
