/*
 * Configures a card that has no ports, only an enable LED and a helper child, and uses an image
 * name of "sp-" plus the orientation. `m$evalCAttrs` allocates a one-slot LED position array. In
 * `m$passCArgs`, case 0 runs `Dypos` to fill that slot before case 1 places the LED there, so case
 * 0 must come first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_sp extends Component_card
  implements GeneratedIf
{
  private static final boolean isADP = false;
  public Component_ExecuteProc $sc0;
  public Component_EnLed $sc1;
  /**
   * Offset subtracted from incoming child indices; with a base of 3, index 4 maps to case 1 and
   * the LED.
   */
  public int $scBaseIdx;
  public PortLed[] ledpos;

  public Component_card_sp()
  {
    this._descriptor = Descriptor._Object;
  }

  protected void m$initConsts()
  {
    super.m$initConsts();
  }

  public void _$acceptCArgs(String orientation, int parentSlot, int slot, procs common, int cardType)
    throws Exception
  {
    super._$acceptCArgs(orientation, parentSlot, slot, common, cardType);
  }

  protected void m$evalCAttrs()
    throws Exception
  {
    super.m$evalCAttrs();
    this._image = ("sp-" + this.orientation + ".gif");
    this.ledpos = new PortLed[1];
  }

  public void _$acceptPArgs()
    throws Exception
  {
    super._$acceptPArgs();
  }

  protected void m$passCArgs(int scIdx)
    throws Exception
  {
    switch (scIdx - this.$scBaseIdx)
    {
    case 0:
      h$initSub(this.$sc0);
      // Dypos fills in the LED position before the LED is placed
      this.$sc0._$acceptCArgs(Dypos(this.orientation));
      break;
    case 1:
      // `ledpos[0]` is null until case 0 has run `Dypos` with "h" or "v".
      h$initSub(this.$sc1, this.ledpos[0].x, this.ledpos[0].y);
      this.$sc1._$acceptCArgs(this.common, this.parentSlot, this.slot);
      break;
    default:
      // Any other relative index is left to `Component_card`.
      super.m$passCArgs(scIdx);
      break;
    }
  }

  protected void m$passPArgs(int scIdx)
    throws Exception
  {
    switch (scIdx - this.$scBaseIdx)
    {
    case 0:
      this.$sc0._$acceptPArgs();
      break;
    case 1:
      this.$sc1._$acceptPArgs();
      break;
    default:
      super.m$passPArgs(scIdx);
      break;
    }
  }

  /**
   * Sets the LED at (64, 19) for "h" and at the swapped (20, 64) for "v". Any other orientation
   * leaves it unset. Always returns 1.
   */
  int Dypos(String orientation)
  {
    if (orientation.equals("h"))
      this.ledpos[0] = new PortLed(64, 19);

    if (orientation.equals("v"))
      this.ledpos[0] = new PortLed(20, 64);

    return 1;
  }
}
