/*
 * Provides a read-only long connection count for one int index. _$acceptCArgs records the index in
 * inst, builds the shadow object and sets the label and a default alias. m$read must come after it
 * and copies the scalar as a long into the inherited value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_slbStatsDestroyedHCConnectionsprop extends LongPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;

  public Property_slbStatsDestroyedHCConnectionsprop(ElementDD aDD, ElmtConstrArg aCArg)
  {
    super(aDD, aCArg);
    super._descriptor = Descriptor._Object;
    super._units = "connections";
    super._isReadonly = true;
  }

  public transient ShadowObject $so0;
  public int inst;
  public Property_slbStatsDestroyedHCConnectionsprop _$acceptCArgs( final int index) throws Exception
  {
    this.inst = index;

    // Differs from Property_slbStatsDestroyedConnectionsprop only in the OID's last arc, 11 versus
    // 10, and in its display strings. Both read through longVal.
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.161.1.1.1.1.11").inst(index));
    super._label = "slbStatsDestroyedHCConnections";
    if (super._alias == null)
      super._alias = "Connections Destroyed-64bit" ;
    if (super._label == null)
      super._label = "slbStatsDestroyedHCConnectionsprop";
    if (super._alias == null)
      super._alias = super._label;
    return this;
  }

  protected void m$read() throws Exception
  {
    super.value = this.$so0.scalar().longVal();
  }
}
