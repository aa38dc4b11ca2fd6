/*
 * Exposes a read-only long counter from one scalar OID ending in .0, so no instance is taken.
 * _$acceptCArgs binds $so0 and sets the label and alias, and m$read copies the scalar's long value
 * into value. There is no m$write, in line with _isReadonly being true.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsCgCdrOpenedNumprop extends LongPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;

  public transient ShadowObject $so0;

  public Property_cgprsCgCdrOpenedNumprop(ElementDD parent, ElmtConstrArg constrArg) {
    super(parent, constrArg);

    this._descriptor = Descriptor._Object;
    this._isReadonly = true;
  }

  protected void m$read() throws Exception {
    this.value = this.$so0.scalar().longVal();
  }

  public Property_cgprsCgCdrOpenedNumprop _$acceptCArgs() throws Exception {
    this.$so0 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.192.1.3.3.0"));

    // Because _label is assigned first, its null check cannot fire. _alias becomes the descriptive
    // text only if it was still null.
    this._label = "cgprsCgCdrOpenedNum"; if (this._alias == null) this._alias = "Opened G-CDRs"; if (this._label == null) this._label = "cgprsCgCdrOpenedNumprop"; if (this._alias == null) this._alias = this._label;

    return this;
  }
}
