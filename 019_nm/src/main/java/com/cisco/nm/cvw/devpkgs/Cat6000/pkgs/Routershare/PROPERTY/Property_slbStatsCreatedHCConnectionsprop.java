/*
 * Gives a read-only long connection count for one int index. _$acceptCArgs stores that index and
 * creates a shadow object for the OID with the index appended. m$read, which must come after it,
 * writes the object's scalar as a long into the inherited value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_slbStatsCreatedHCConnectionsprop extends LongPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;

  public Property_slbStatsCreatedHCConnectionsprop(ElementDD aDD, ElmtConstrArg aCArg)
  {
    super(aDD, aCArg);
    super._descriptor = Descriptor._Object;
    super._units = "connections";
    super._isReadonly = true;
  }

  public transient ShadowObject $so0;
  public int inst;
  public Property_slbStatsCreatedHCConnectionsprop _$acceptCArgs( final int index) throws Exception
  {
    this.inst = index;

    // Same chain as Property_slbStatsCreatedConnectionsprop except for the OID's last arc, 7 here
    // and 6 there, and the label and alias text.
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.161.1.1.1.1.7").inst(index));
    super._label = "slbStatsCreatedHCConnections";
    if (super._alias == null)
      super._alias = "Connections Created-64 bit" ;
    if (super._label == null)
      super._label = "slbStatsCreatedHCConnectionsprop";
    if (super._alias == null)
      super._alias = super._label;
    return this;
  }

  protected void m$read() throws Exception
  {
    super.value = this.$so0.scalar().longVal();
  }
}
