/*
 * Presents one instance's enable setting as a true/false choice. _$acceptCArgs must be called
 * first: it stores the instance and creates $so0 for reading and $so1 for writing, both on the
 * same OID and instance. m$read and m$write translate between the device's 1/2 values and the 0/1
 * choice indexes.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsCgCdrNonPrimaryEnableprop extends ChoicePropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;

  public transient ShadowObject $so0;
  public transient ShadowObject $so1;
  public int inst;

  public Property_cgprsCgCdrNonPrimaryEnableprop(ElementDD parent, ElmtConstrArg constrArg) {
    super(parent, constrArg);
    this._descriptor = Descriptor._Object;
    // Keep this order in step with the minus-one in m$read: swapping the labels would show every
    // device state inverted.
    this._labels = new String[] { "true", "false" };
  } 
  // device values 1/2 map to choice indexes 0/1
  protected void m$read() throws Exception { int raw = this.$so0.scalar().intVal();
    // Example: raw 1 gives value 0, which displays as "true".
    this.value = (raw - 1);
  }
  protected void m$write() throws Exception {
    // Example: value 0 writes 1 and value 1 writes 2, mirroring the read conversion.
    this.$so1.scalar().set(this.value + 1);
  }

  public Property_cgprsCgCdrNonPrimaryEnableprop _$acceptCArgs(int instance) throws Exception {
    this.inst = instance;
    this.$so0 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.6").inst(this.inst));
    this.$so1 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.6").inst(this.inst));

    this._label = "cgprsCgCdrNonPrimaryEnable"; if (this._alias == null) this._alias = "Non-primary partial CDRs state"; if (this._label == null) this._label = "cgprsCgCdrNonPrimaryEnableprop"; if (this._alias == null) this._alias = this._label;

    return this;
  }
}
