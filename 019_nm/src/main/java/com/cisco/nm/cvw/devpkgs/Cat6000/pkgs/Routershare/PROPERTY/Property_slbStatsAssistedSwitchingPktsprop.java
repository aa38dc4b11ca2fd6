/*
 * Provides a read-only long packet counter bound to one int index. The constructor sets the
 * descriptor, units and read-only flag. _$acceptCArgs keeps the index in inst and creates the
 * shadow object. m$read later pulls that object's scalar as a long into the inherited value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_slbStatsAssistedSwitchingPktsprop extends LongPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;

  public Property_slbStatsAssistedSwitchingPktsprop(ElementDD aDD, ElmtConstrArg aCArg)
  {
    super(aDD, aCArg);
    super._descriptor = Descriptor._Object;
    super._units = "packets";
    super._isReadonly = true;
  }

  public transient ShadowObject $so0;
  public int inst;
  /**
   * Returns this, so creating the property and binding its index can be chained in one expression.
   */
  public Property_slbStatsAssistedSwitchingPktsprop _$acceptCArgs( final int index) throws Exception
  {
    this.inst = index;

    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.161.1.1.1.1.4").inst(index));
    super._label = "slbStatsAssistedSwitchingPkts";
    if (super._alias == null)
      super._alias = "Packets Handled" ;
    if (super._label == null)
      super._label = "slbStatsAssistedSwitchingPktsprop";
    if (super._alias == null)
      super._alias = super._label;
    return this;
  }

  /**
   * Assumes $so0 is set. Without a prior _$acceptCArgs call this throws NullPointerException.
   */
  protected void m$read() throws Exception
  {
    super.value = this.$so0.scalar().longVal();
  }
}
