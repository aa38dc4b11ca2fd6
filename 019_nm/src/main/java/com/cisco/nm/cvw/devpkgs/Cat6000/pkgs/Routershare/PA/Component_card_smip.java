/*
 * Configures a card that has two ports, an enable LED and a helper child (`$sc0`), and picks an
 * image name of "mip-" plus the orientation. `m$evalCAttrs` allocates the position arrays and asks
 * the shared `procs` object for the port count. `m$passCArgs` then sets up children by relative
 * index, and case 0 runs `Dypos` to fill the port positions that cases 1 and 2 read. So
 * `m$evalCAttrs` must run before `m$passCArgs`, and child 0 must be set up before the ports.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_smip extends Component_card
  implements GeneratedIf
{
  private static final boolean isADP = false;
  public Component_ExecuteProc $sc0;
  public Component_rport $sc1;
  public Component_rport $sc2;
  public Component_EnLed $sc3;
  /**
   * Subtracted from the incoming child index so the switch cases count from this card's first
   * child; with a base of 4, index 6 selects case 2 and `$sc2`.
   */
  public int $scBaseIdx;
  public int numberoports;
  public Portpos[] pos;
  public PortLed[] ledpos;

  public Component_card_smip()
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
    this._image = ("mip-" + this.orientation + ".gif");
    this.pos = new Portpos[2];
    // Comes from `procs` for this card type and slot pair, and is passed unchanged to both port
    // children.
    this.numberoports = this.common.GetPortnoforCard(this.cardType, this.slot, this.parentSlot);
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
      // Dypos fills in the port positions before the ports are placed
      this.$sc0._$acceptCArgs(Dypos(this.orientation));
      break;
    case 1:
      h$initSub(this.$sc1, this.pos[0].x, this.pos[0].y);
      // The fourth argument is the same index used to look up this port's position in `pos`.
      this.$sc1._$acceptCArgs(7, this.cardType, this.orientation, 0, this.numberoports, this.parentSlot, this.slot, this.common, "OLD");
      break;
    case 2:
      h$initSub(this.$sc2, this.pos[1].x, this.pos[1].y);
      this.$sc2._$acceptCArgs(7, this.cardType, this.orientation, 1, this.numberoports, this.parentSlot, this.slot, this.common, "OLD");
      break;
    case 3:
      h$initSub(this.$sc3, this.ledpos[0].x, this.ledpos[0].y);
      this.$sc3._$acceptCArgs(this.common, this.parentSlot, this.slot);
      break;
    default:
      // Indices outside this card's range are handled by `Component_card`.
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
    case 3:
      this.$sc3._$acceptPArgs();
      break;
    default:
      super.m$passPArgs(scIdx);
      break;
    }
  }

  /**
   * Always returns 1. Any orientation other than "h" or "v" leaves both `pos` entries null.
   */
  int Dypos(String orientation)
  {
    if (orientation.equals("h"))
    {
      // For "h", the ports sit at x 150 and 400 on row y 12. The "v" branch moves those offsets
      // onto y, with x fixed at 11.
      this.pos[0] = new Portpos(150, 12);

      this.pos[1] = new Portpos(400, 12);
    }

    if (orientation.equals("v"))
    {
      this.pos[0] = new Portpos(11, 150);

      this.pos[1] = new Portpos(11, 400);
    }

    return 1;
  }
}
