/*
 * Configures a card that has eight ports, an enable LED and a helper child, and uses an image name
 * of "ssip-" plus the orientation. `m$evalCAttrs` allocates eight port positions and one LED
 * position, and fetches the port count from the shared `procs` object. `m$passCArgs` maps each
 * index, relative to `$scBaseIdx`, to one child. Case 0 runs `Dypos` to fill all eight port
 * offsets, and cases 1 to 8 read `pos[0]` to `pos[7]`. Because of this, `m$evalCAttrs` must
 * precede `m$passCArgs`, and child 0 must be set up before any port. `m$passPArgs` forwards the
 * second argument phase with the same numbering.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_ssip extends Component_card
  implements GeneratedIf
{
  private static final boolean isADP = false;
  public Component_ExecuteProc $sc0;
  public Component_rport $sc1;
  public Component_rport $sc2;
  public Component_rport $sc3;
  public Component_rport $sc4;
  public Component_rport $sc5;
  public Component_rport $sc6;
  public Component_rport $sc7;
  public Component_rport $sc8;
  public Component_EnLed $sc9;
  /**
   * Subtracted from incoming indices so cases 0 to 9 stay fixed; with a base of 10, index 15
   * selects case 5 and `$sc5`.
   */
  public int $scBaseIdx;
  /**
   * Port count from `procs`, passed unchanged to every port child.
   */
  public int numberoports;
  /**
   * One slot per port child: `$sc1` uses `pos[0]` and `$sc8` uses `pos[7]`.
   */
  public Portpos[] pos;
  public PortLed[] ledpos;

  public Component_card_ssip()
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
    this._image = ("ssip-" + this.orientation + ".gif");
    // Eight slots are allocated whatever `numberoports` returns. The count only travels to the
    // port children.
    this.pos = new Portpos[8];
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
      // Every port child gets the same arguments except the fourth, which runs 0 to 7 and equals
      // its `pos` slot; case 5, for example, places `$sc5` at `pos[4]` and passes 4.
      this.$sc1._$acceptCArgs(3, this.cardType, this.orientation, 0, this.numberoports, this.parentSlot, this.slot, this.common, "OLD");
      break;
    case 2:
      h$initSub(this.$sc2, this.pos[1].x, this.pos[1].y);
      this.$sc2._$acceptCArgs(3, this.cardType, this.orientation, 1, this.numberoports, this.parentSlot, this.slot, this.common, "OLD");
      break;
    case 3:
      h$initSub(this.$sc3, this.pos[2].x, this.pos[2].y);
      this.$sc3._$acceptCArgs(3, this.cardType, this.orientation, 2, this.numberoports, this.parentSlot, this.slot, this.common, "OLD");
      break;
    case 4:
      h$initSub(this.$sc4, this.pos[3].x, this.pos[3].y);
      this.$sc4._$acceptCArgs(3, this.cardType, this.orientation, 3, this.numberoports, this.parentSlot, this.slot, this.common, "OLD");
      break;
    case 5:
      h$initSub(this.$sc5, this.pos[4].x, this.pos[4].y);
      this.$sc5._$acceptCArgs(3, this.cardType, this.orientation, 4, this.numberoports, this.parentSlot, this.slot, this.common, "OLD");
      break;
    case 6:
      h$initSub(this.$sc6, this.pos[5].x, this.pos[5].y);
      this.$sc6._$acceptCArgs(3, this.cardType, this.orientation, 5, this.numberoports, this.parentSlot, this.slot, this.common, "OLD");
      break;
    case 7:
      h$initSub(this.$sc7, this.pos[6].x, this.pos[6].y);
      this.$sc7._$acceptCArgs(3, this.cardType, this.orientation, 6, this.numberoports, this.parentSlot, this.slot, this.common, "OLD");
      break;
    case 8:
      h$initSub(this.$sc8, this.pos[7].x, this.pos[7].y);
      this.$sc8._$acceptCArgs(3, this.cardType, this.orientation, 7, this.numberoports, this.parentSlot, this.slot, this.common, "OLD");
      break;
    case 9:
      h$initSub(this.$sc9, this.ledpos[0].x, this.ledpos[0].y);
      this.$sc9._$acceptCArgs(this.common, this.parentSlot, this.slot);
      break;
    default:
      // Indices outside 0 to 9 go to `Component_card`.
      super.m$passCArgs(scIdx);
      break;
    }
  }

  /**
   * Uses the same relative numbering as `m$passCArgs`, so changing which child sits at an index
   * means changing both switches.
   */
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
    case 4:
      this.$sc4._$acceptPArgs();
      break;
    case 5:
      this.$sc5._$acceptPArgs();
      break;
    case 6:
      this.$sc6._$acceptPArgs();
      break;
    case 7:
      this.$sc7._$acceptPArgs();
      break;
    case 8:
      this.$sc8._$acceptPArgs();
      break;
    case 9:
      this.$sc9._$acceptPArgs();
      break;
    default:
      super.m$passPArgs(scIdx);
      break;
    }
  }

  /**
   * Always returns 1. Any orientation other than "h" or "v" leaves all eight entries null, so
   * cases 1 to 8 would throw `NullPointerException`.
   */
  int Dypos(String orientation)
  {
    if (orientation.equals("h"))
    {
      // Horizontal ports share row y 12 and step along x from 80 to 527, with gaps of 62 to 65 (80
      // to 144 is 64, 337 to 402 is 65).
      this.pos[0] = new Portpos(80, 12);

      this.pos[1] = new Portpos(144, 12);

      this.pos[2] = new Portpos(209, 12);

      this.pos[3] = new Portpos(273, 12);

      this.pos[4] = new Portpos(337, 12);

      this.pos[5] = new Portpos(402, 12);

      this.pos[6] = new Portpos(465, 12);

      this.pos[7] = new Portpos(527, 12);
    }

    if (orientation.equals("v"))
    {
      // Vertical ports reuse the horizontal x offsets as y values, with x fixed at 11.
      this.pos[0] = new Portpos(11, 80);

      this.pos[1] = new Portpos(11, 144);

      this.pos[2] = new Portpos(11, 209);

      this.pos[3] = new Portpos(11, 273);

      this.pos[4] = new Portpos(11, 337);

      this.pos[5] = new Portpos(11, 402);

      this.pos[6] = new Portpos(11, 465);

      this.pos[7] = new Portpos(11, 527);
    }

    return 1;
  }
}
