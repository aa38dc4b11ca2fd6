/*
 * Reports a read-only long connection count for a single int index. The constructor fixes
 * descriptor, units and the read-only flag. _$acceptCArgs binds the index to a new shadow object
 * and must precede m$read, which stores that object's scalar as a long in the inherited value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_slbStatsEstablishedConnectionsprop extends LongPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;

  public Property_slbStatsEstablishedConnectionsprop(ElementDD aDD, ElmtConstrArg aCArg)
  {
    super(aDD, aCArg);
    super._descriptor = Descriptor._Object;
    super._units = "connections";
    super._isReadonly = true;
  }

  public transient ShadowObject $so0;
  public int inst;
  /**
   * Keeps the index in inst before building the shadow object. Returns this so the call can be
   * chained after construction.
   */
  public Property_slbStatsEstablishedConnectionsprop _$acceptCArgs( final int  index) throws Exception
  {
    this.inst = index;

    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.161.1.1.1.1.8").inst(index));
    super._label = "slbStatsEstablishedConnections";
    if (super._alias == null)
      super._alias = "Connections Established" ;
    if (super._label == null)
      super._label = "slbStatsEstablishedConnectionsprop";
    if (super._alias == null)
      super._alias = super._label;
    return this;
  }

  protected void m$read() throws Exception
  {
    super.value = this.$so0.scalar().longVal();
  }
}
