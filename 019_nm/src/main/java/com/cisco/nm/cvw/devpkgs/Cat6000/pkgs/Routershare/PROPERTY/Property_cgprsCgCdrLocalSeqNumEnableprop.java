/*
 * Exposes a two-way setting of one instance as a choice property labelled true and false.
 * _$acceptCArgs builds two shadow objects on the same instance-qualified OID. m$read reads through
 * $so0 and m$write writes through $so1, and each converts between device values and choice
 * indexes. Both objects are null until _$acceptCArgs has run.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsCgCdrLocalSeqNumEnableprop extends ChoicePropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;

  public transient ShadowObject $so0;
  public transient ShadowObject $so1;
  public int inst;

  public Property_cgprsCgCdrLocalSeqNumEnableprop(ElementDD parent, ElmtConstrArg constrArg) {
    super(parent, constrArg);
    this._descriptor = Descriptor._Object;
    // The order of these labels must match the shift in m$read and m$write: index 0 shows as
    // "true" and index 1 as "false".
    this._labels = new String[] { "true", "false" };
  } 
  // device values 1/2 map to choice indexes 0/1
  protected void m$read() throws Exception { int raw = this.$so0.scalar().intVal();
    // Subtracting 1 turns raw 1 into index 0 ("true") and raw 2 into index 1 ("false").
    this.value = (raw - 1);
  }
  protected void m$write() throws Exception {
    // Adding 1 undoes the shift in m$read, so choosing index 1 ("false") writes 2 to the device.
    this.$so1.scalar().set(this.value + 1);
  }

  public Property_cgprsCgCdrLocalSeqNumEnableprop _$acceptCArgs(int instance) throws Exception {
    this.inst = instance;
    this.$so0 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.2").inst(this.inst));
    this.$so1 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.2").inst(this.inst));

    this._label = "cgprsCgCdrLocalSeqNumEnable"; if (this._alias == null) this._alias = "Local record sequence number state"; if (this._label == null) this._label = "cgprsCgCdrLocalSeqNumEnableprop"; if (this._alias == null) this._alias = this._label;

    return this;
  }
}
