/*
 * Selects one child for a slot from connectorType. Type 3 builds a Component_rporth_48, and types
 * 7 through 11 all build the same Component_rporth_33_ns. Either child receives the stored card,
 * port, slot, common and vendor values from _$acceptCArgs. m$discover records the local position
 * (0 or 1) plus $scBaseIdx in $discoveredIdx, and m$passPArgs subtracts the base to forward the
 * pass step to that child. Every other type, 4 among them, yields no child.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_check43h
    extends SlotDD
    implements GeneratedIf
{
  /**
   * Holds the child for connector type 3; null for any other type.
   */
  public Component_rporth_48 $sc0;
  /**
   * Shared child for connector types 7, 8, 9, 10 and 11.
   */
  public Component_rporth_33_ns $sc1;
  public int $scBaseIdx;
  public int connectorType;

  public int cardType;

  public int portNo;

  public int parentSlot;

  public int slot;

  public procs common;

  public String sModuleVendorType;

  private static final boolean isADP = false;

  public Component_check43h()
  {
    _descriptor = Descriptor._Object;
  }

  /**
   * Just stores the arguments; m$discover reads them afterward to choose and build the child.
   */
  public void _$acceptCArgs(int newConnectorType,
                            int newCardType,
                            int newPortNo,
                            int newParentSlot,
                            int newSlot,
                            procs newCommon,
                            String newSModuleVendorType)
      throws Exception
  {
    connectorType = newConnectorType;

    cardType = newCardType;

    portNo = newPortNo;

    parentSlot = newParentSlot;

    slot = newSlot;

    common = newCommon;

    sModuleVendorType = newSModuleVendorType;
  }

  /**
   * Empty; the pass step goes on to the discovered child.
   */
  public void _$acceptPArgs() throws Exception {
  }

  protected ComponentDD m$discover() throws Exception
  {
    ComponentDD _rc;
    if (this.connectorType == 3)
    {
      h$initSub(this.$sc0 = new Component_rporth_48());
      this.$sc0._$acceptCArgs(this.cardType, this.portNo,
                              this.parentSlot, this.slot,
                              this.common, this.sModuleVendorType);
      // The local position 0 is stored offset by the base, so m$passPArgs can subtract the base
      // again to find this child.
      this.$discoveredIdx = (this.$scBaseIdx + 0);
      _rc = this.$sc0;
    }

    else

    if ((this.connectorType == 7) || (this.connectorType == 8) || (this.connectorType == 9) || (this.connectorType == 10) || (this.connectorType == 11))
    {
      h$initSub(this.$sc1 = new Component_rporth_33_ns());
      this.$sc1._$acceptCArgs(this.cardType, this.portNo,
                              this.parentSlot, this.slot,
                              this.common, this.sModuleVendorType);
      // Example: connectorType 9 with $scBaseIdx 2 stores 3, and m$passPArgs computes 3 - 2 = 1
      // and calls $sc1.
      this.$discoveredIdx = (this.$scBaseIdx + 1);
      _rc = this.$sc1;
    }
    else
    {
      // Reached for 0 to 2, 4 to 6 and 12 or more; nothing is created and $discoveredIdx keeps its
      // earlier value.
      _rc = null;
    }
    return _rc;
  }

  protected void m$passPArgs(int subComponentIdx) throws Exception
  {
    int subIdx = this.$discoveredIdx - this.$scBaseIdx;
    // Dispatches on the recovered position; values other than 0 and 1 do nothing.
    switch (subIdx)
    {
      case 0:
        this.$sc0._$acceptPArgs();
        break;
      case 1:
        this.$sc1._$acceptPArgs();
        break;
    }
  }
}
