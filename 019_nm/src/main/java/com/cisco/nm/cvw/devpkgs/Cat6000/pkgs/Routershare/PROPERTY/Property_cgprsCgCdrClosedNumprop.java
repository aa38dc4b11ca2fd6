/*
 * Exposes a read-only long counter that needs no instance argument. _$acceptCArgs binds $so0 to a
 * fully specified scalar OID ending in .0 and sets the label and alias. m$read copies that
 * scalar's long value into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsCgCdrClosedNumprop extends LongPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;

  public transient ShadowObject $so0;

  public Property_cgprsCgCdrClosedNumprop(ElementDD parent, ElmtConstrArg constrArg) {
    super(parent, constrArg);

    this._descriptor = Descriptor._Object;
    this._isReadonly = true;
  }

  protected void m$read() throws Exception {
    this.value = this.$so0.scalar().longVal();
  }

  public Property_cgprsCgCdrClosedNumprop _$acceptCArgs() throws Exception {
    this.$so0 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.192.1.3.4.0"));

    // _alias keeps any earlier value and otherwise gets the descriptive text. The later fallbacks
    // to the class-style name and to _label cannot apply, because both fields are non-null by
    // then.
    this._label = "cgprsCgCdrClosedNum"; if (this._alias == null) this._alias = "Closed G-CDRs"; if (this._label == null) this._label = "cgprsCgCdrClosedNumprop"; if (this._alias == null) this._alias = this._label;

    return this;
  }
}
