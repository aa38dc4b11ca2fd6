/*
 * Exposes one read-only long value held in a single device scalar. _$acceptCArgs records the
 * instance number, binds $so0 to the OID qualified by that instance, and sets the label and alias.
 * m$read then copies the scalar's long value into value. No write path exists, which matches
 * _isReadonly being true.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsCgAlarmHistLatestIndexprop extends LongPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;

  public transient ShadowObject $so0;
  /**
   * This is the instance suffix handed to inst() when $so0 is built. Only _$acceptCArgs sets it,
   * so it must be called before m$read.
   */
  public int inst;

  public Property_cgprsCgAlarmHistLatestIndexprop(ElementDD parent, ElmtConstrArg constrArg) {
    super(parent, constrArg);

    this._descriptor = Descriptor._Object;
    this._isReadonly = true;
  }

  protected void m$read() throws Exception {
    this.value = this.$so0.scalar().longVal();
  }

  public Property_cgprsCgAlarmHistLatestIndexprop _$acceptCArgs(int instance) throws Exception {
    this.inst = instance;
    this.$so0 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.192.1.4.4").inst(this.inst));

    // The label is set unconditionally and first, so only _alias can fall back. It gets the
    // descriptive text when nothing assigned it earlier.
    this._label = "cgprsCgAlarmHistLatestIndex"; if (this._alias == null) this._alias = "Latest Charging Gateway Id"; if (this._label == null) this._label = "cgprsCgAlarmHistLatestIndexprop"; if (this._alias == null) this._alias = this._label;

    return this;
  }
}
