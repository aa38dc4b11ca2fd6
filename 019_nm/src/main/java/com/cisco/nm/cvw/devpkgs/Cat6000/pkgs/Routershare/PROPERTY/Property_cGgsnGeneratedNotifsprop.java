/*
 * Shows a single read-only long read from one fixed scalar identifier. The constructor sets the
 * descriptor and the read-only flag, but no units. _$acceptCArgs creates $so0 and names the
 * property, and m$read copies the scalar's long into value. m$read depends on _$acceptCArgs having
 * created $so0 first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGgsnGeneratedNotifsprop extends LongPropertyDD implements GeneratedIf {
  private static final boolean isADP = false;
  public transient ShadowObject $so0;

  public Property_cGgsnGeneratedNotifsprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }

  public Property_cGgsnGeneratedNotifsprop _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.240.1.2.3.0"));

    _label = "cGgsnGeneratedNotifs";
    // A previously assigned alias is kept, and this text is used only when none exists.
    if (_alias == null) _alias = "Notifications Generated";
    if (_label == null) _label = "cGgsnGeneratedNotifsprop";
    if (_alias == null) _alias = _label;
    return this;
  }

  protected void m$read() throws Exception {
    // This is a plain scalar read with no row index, because the object was built with Dsg.get.
    value = $so0.scalar().longVal();
  }
}
