/*
 * Presents a read-only long connection count for a single int index. The fixed metadata comes from
 * the constructor. _$acceptCArgs must follow to bind the index and build the shadow object that
 * m$read converts to a long and stores in the inherited value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_slbStatsCreatedConnectionsprop extends LongPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;

  public Property_slbStatsCreatedConnectionsprop(ElementDD aDD, ElmtConstrArg aCArg)
  {
    super(aDD, aCArg);
    super._descriptor = Descriptor._Object;
    super._units = "connections";
    super._isReadonly = true;
  }

  public transient ShadowObject $so0;
  public int inst;
  public Property_slbStatsCreatedConnectionsprop _$acceptCArgs( final int index) throws Exception
  {
    this.inst = index;

    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.161.1.1.1.1.6").inst(index));
    super._label = "slbStatsCreatedConnections";
    // The alias is filled only when still null, so an alias already on the object survives. The
    // label, by contrast, is overwritten on every call.
    if (super._alias == null)
      super._alias = "Connections Created" ;
    if (super._label == null)
      super._label = "slbStatsCreatedConnectionsprop";
    if (super._alias == null)
      super._alias = super._label;
    return this;
  }

  protected void m$read() throws Exception
  {
    super.value = this.$so0.scalar().longVal();
  }
}
