/*
 * Surfaces a read-only long connection count selected by one int index. After construction sets
 * units and the read-only flag, _$acceptCArgs binds the index and builds the shadow object. m$read
 * reads that object's scalar as a long into the inherited value and depends on that order.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_slbStatsDestroyedConnectionsprop extends LongPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;

  public Property_slbStatsDestroyedConnectionsprop(ElementDD aDD, ElmtConstrArg aCArg)
  {
    super(aDD, aCArg);
    super._descriptor = Descriptor._Object;
    super._units = "connections";
    super._isReadonly = true;
  }

  /**
   * Marked transient, so it is not carried by default Java serialization and stays null until
   * _$acceptCArgs rebuilds it.
   */
  public transient ShadowObject $so0;
  public int inst;
  public Property_slbStatsDestroyedConnectionsprop _$acceptCArgs( final int index) throws Exception
  {
    this.inst = index;

    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.161.1.1.1.1.10").inst(index));
    super._label = "slbStatsDestroyedConnections";
    if (super._alias == null)
      super._alias = "Connections Destroyed" ;
    if (super._label == null)
      super._label = "slbStatsDestroyedConnectionsprop";
    if (super._alias == null)
      super._alias = super._label;
    return this;
  }

  protected void m$read() throws Exception
  {
    super.value = this.$so0.scalar().longVal();
  }
}
