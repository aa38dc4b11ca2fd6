/*
 * Exposes one read-only long counter, in connections, addressed by five instance values. The
 * constructor sets fixed metadata. _$acceptCArgs must run next: it records the instance values and
 * builds the shadow object. m$read then copies that object's scalar into the inherited value, so
 * calling m$read first fails on a null $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_slbRealTotalConnectionsprop extends LongPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;

  public Property_slbRealTotalConnectionsprop(ElementDD aDD, ElmtConstrArg aCArg)
  {
    super(aDD, aCArg);
    super._descriptor = Descriptor._Object;
    super._units = "connections";
    super._isReadonly = true;
  }

  /**
   * Transient, so default Java serialization skips it, and a deserialized copy needs _$acceptCArgs
   * again before reading.
   */
  public transient ShadowObject $so0;
  /**
   * The five inst fields mirror the arguments in call order: inst, inst0, inst1, inst2, then inst3
   * for the fifth argument.
   */
  public int inst;
  public int inst0;
  public int inst3;
  public String inst1;
  public String inst2;
  public Property_slbRealTotalConnectionsprop _$acceptCArgs( final int index1, final int index2, final String name1, final String name2, final int index3) throws Exception
  {
    this.inst = index1;
    this.inst0 = index2;
    this.inst1 = name1;
    this.inst2 = name2;
    this.inst3 = index3;

    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.161.1.3.1.1.18").inst(index1).inst(index2).inst(name1).inst(name2).inst(index3));
    super._label = "slbRealTotalConnections";
    if (super._alias == null)
      super._alias = "Total Connections Handled" ;
    if (super._label == null)
      super._label = "slbRealTotalConnectionsprop";
    if (super._alias == null)
      super._alias = super._label;
    return this;
  }

  protected void m$read() throws Exception
  {
    super.value = this.$so0.scalar().longVal();
  }
}
