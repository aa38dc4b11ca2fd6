/*
 * Holds a read-only long connection count for one int index. Construction sets fixed metadata.
 * _$acceptCArgs then binds the index and creates the shadow object, and m$read, which needs that
 * object, turns its scalar into a long stored in the inherited value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_slbStatsHCZombiesprop extends LongPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;

  public Property_slbStatsHCZombiesprop(ElementDD aDD, ElmtConstrArg aCArg)
  {
    super(aDD, aCArg);
    super._descriptor = Descriptor._Object;
    super._units = "connections";
    super._isReadonly = true;
  }

  public transient ShadowObject $so0;
  public int inst;
  public Property_slbStatsHCZombiesprop _$acceptCArgs( final int index) throws Exception
  {
    this.inst = index;

    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.161.1.1.1.1.15").inst(index));
    super._label = "slbStatsHCZombies";
    if (super._alias == null)
      super._alias = "Connections Zombie-64bit" ;
    if (super._label == null)
      super._label = "slbStatsHCZombiesprop";
    if (super._alias == null)
      super._alias = super._label;
    return this;
  }

  /**
   * Overwrites value on every call with the current scalar converted by longVal. Nothing is cached
   * in this class between calls.
   */
  protected void m$read() throws Exception
  {
    super.value = this.$so0.scalar().longVal();
  }
}
