/*
 * Configures a card that has one port, an enable LED and a helper child, and uses an image name of
 * "pa-srp-oc12-lr-" plus the orientation. `m$evalCAttrs` allocates the position arrays.
 * `m$passCArgs` maps each child index, relative to `$scBaseIdx`, to one child, and case 0 runs
 * `Dypos` to fill the port and LED offsets that cases 1 and 2 read. `m$passPArgs` forwards the
 * second argument phase to the same children by the same numbering.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_srpoc12lr extends Component_card
  implements GeneratedIf
{
  private static final boolean isADP = false;
  public Component_ExecuteProc $sc0;
  public Component_rport_common $sc1;
  public Component_EnLed $sc2;
  /**
   * Subtracted from each incoming index; with a base of 2, index 4 reaches case 2 and the LED.
   */
  public int $scBaseIdx;
  public Portpos[] pos;
  public PortLed[] ledpos;

  public Component_card_srpoc12lr()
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
    this._image = ("pa-srp-oc12-lr-" + this.orientation + ".gif");
    this.pos = new Portpos[2];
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
      // Dypos fills in the port and LED positions before they are placed
      this.$sc0._$acceptCArgs(Dypos(this.orientation));
      break;
    case 1:
      h$initSub(this.$sc1, this.pos[0].x, this.pos[0].y);
      // The only port child gets index 0, matching `pos[0]`. No port count is passed here.
      this.$sc1._$acceptCArgs(37, this.cardType, this.orientation, 0, this.parentSlot, this.slot, this.common, "OLD");
      break;
    case 2:
      h$initSub(this.$sc2, this.ledpos[0].x, this.ledpos[0].y);
      this.$sc2._$acceptCArgs(this.common, this.parentSlot, this.slot);
      break;
    default:
      // Indices outside this card's range go to `Component_card`.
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
    case 2:
      this.$sc2._$acceptPArgs();
      break;
    default:
      super.m$passPArgs(scIdx);
      break;
    }
  }

  /**
   * For "h", the port is at (108, 14) and the LED at (6, 8). For "v", the port is at (2, 108) and
   * the LED at (23, 6). Any other orientation leaves both null, so cases 1 and 2 would throw
   * `NullPointerException`. Always returns 1.
   */
  int Dypos(String orientation)
  {
    if (orientation.equals("h"))
    {
      this.pos[0] = new Portpos(108, 14);
      this.ledpos[0] = new PortLed(6, 8);
    }

    if (orientation.equals("v"))
    {
      this.pos[0] = new Portpos(2, 108);
      this.ledpos[0] = new PortLed(23, 6);
    }

    return 1;
  }
}
