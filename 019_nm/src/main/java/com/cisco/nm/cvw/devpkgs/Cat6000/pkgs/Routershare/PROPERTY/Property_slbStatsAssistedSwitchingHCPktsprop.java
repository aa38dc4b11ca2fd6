/*
 * Exposes a read-only long counter, in packets, for one instance given by a single int index.
 * _$acceptCArgs records the index and builds the shadow object for the OID with that index
 * appended. m$read is valid only after that call and copies the object's scalar into the inherited
 * value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_slbStatsAssistedSwitchingHCPktsprop extends LongPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;

  public Property_slbStatsAssistedSwitchingHCPktsprop(ElementDD aDD, ElmtConstrArg aCArg)
  {
    super(aDD, aCArg);
    super._descriptor = Descriptor._Object;
    super._units = "packets";
    super._isReadonly = true;
  }

  public transient ShadowObject $so0;
  public int inst;
  public Property_slbStatsAssistedSwitchingHCPktsprop _$acceptCArgs( final int index) throws Exception
  {
    this.inst = index;

    // Shares the read path of Property_slbStatsAssistedSwitchingPktsprop. Only the OID's last arc,
    // 5 here versus 4 there, and the display strings differ.
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.161.1.1.1.1.5").inst(index));
    super._label = "slbStatsAssistedSwitchingHCPkts";
    if (super._alias == null)
      super._alias = "Packets Handled-64bit" ;
    if (super._label == null)
      super._label = "slbStatsAssistedSwitchingHCPktsprop";
    if (super._alias == null)
      super._alias = super._label;
    return this;
  }

  protected void m$read() throws Exception
  {
    super.value = this.$so0.scalar().longVal();
  }
}
