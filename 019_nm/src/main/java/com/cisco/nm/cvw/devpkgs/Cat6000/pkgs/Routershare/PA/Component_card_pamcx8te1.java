/*
 * Sets up the drawing of a port-adapter card with eight ports and one LED, whose offsets follow
 * the card orientation. m$evalCAttrs picks the image and allocates eight port slots and one LED
 * slot. m$passCArgs handles sub-components by index relative to $scBaseIdx: index 0 runs Dypos to
 * fill the arrays, indexes 1 to 8 place ports 0 to 7, and index 9 places the LED. m$passPArgs
 * forwards the later argument phase over the same ten indexes, and unknown indexes go to
 * Component_card.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_pamcx8te1 extends Component_card implements GeneratedIf
{
  private static final boolean isADP = false;
  public Component_ExecuteProc $sc0;

  public Component_rport_common $sc1;

  public Component_rport_common $sc2;

  public Component_rport_common $sc3;

  public Component_rport_common $sc4;

  public Component_rport_common $sc5;

  public Component_rport_common $sc6;

  public Component_rport_common $sc7;

  public Component_rport_common $sc8;

  public Component_EnLed $sc9;
  public int $scBaseIdx;

  public Portpos pos[];
  public PortLed ledpos[];

  public Component_card_pamcx8te1()
  {
    this._descriptor = Descriptor._Object;
  }

  protected void m$initConsts()
  {
    super.m$initConsts();

  } // End of m$initConsts()

  public void _$acceptCArgs(String orientation, int parentSlot, int slot, procs common, int cardType)
    throws Exception
  {
    super._$acceptCArgs(orientation, parentSlot, slot, common, cardType);

  } // End of _$acceptCArgs(<String>, <int>, <int>, <procs>, <int>);

  protected void m$evalCAttrs()
    throws Exception
  {
    super.m$evalCAttrs();
    // The image name combines the card prefix with the orientation, e.g. "v" gives
    // "pa-mcx-8te1-v.gif".
    this._image = ("pa-mcx-8te1-" + this.orientation + ".gif");

    // Both arrays hold nulls until Dypos fills them, so this must run before case 0 of
    // m$passCArgs, and case 0 before any port or LED case.
    this.pos = new Portpos[8];
    this.ledpos = new PortLed[1];
  } // End of m$evalCAttrs()

  public void _$acceptPArgs()
    throws Exception
  {
    super._$acceptPArgs();
  } // End of _$acceptPArgs()

  protected void m$passCArgs(int scIdx)
    throws Exception
  {
    // The switch works on the offset from $scBaseIdx: 0 is the Dypos step, 1 to 8 the ports, 9 the
    // LED, and any other offset, including a negative one, falls to Component_card.
    switch (scIdx - this.$scBaseIdx) {
    case 0:
      h$initSub(this.$sc0);
      // Dypos fills pos and ledpos as a side effect here, and its constant return of 1 is what
      // $sc0 receives.
      this.$sc0._$acceptCArgs(Dypos(this.orientation));
      break;

    case 1:
      // Each port case k reads pos[k - 1] and passes port number k - 1, so this case places port 0
      // and case 8 places port 7 from pos[7].
      h$initSub(this.$sc1, this.pos[0].x, this.pos[0].y);
      // All eight ports receive the same leading value 12, card type, orientation, slots, shared
      // procs and "OLD"; only the port number changes.
      this.$sc1._$acceptCArgs(12, this.cardType, this.orientation, 0, this.parentSlot, this.slot, this.common, "OLD");
      break;

    case 2:
      h$initSub(this.$sc2, this.pos[1].x, this.pos[1].y);
      this.$sc2._$acceptCArgs(12, this.cardType, this.orientation, 1, this.parentSlot, this.slot, this.common, "OLD");
      break;

    case 3:
      h$initSub(this.$sc3, this.pos[2].x, this.pos[2].y);
      this.$sc3._$acceptCArgs(12, this.cardType, this.orientation, 2, this.parentSlot, this.slot, this.common, "OLD");
      break;

    case 4:
      h$initSub(this.$sc4, this.pos[3].x, this.pos[3].y);
      this.$sc4._$acceptCArgs(12, this.cardType, this.orientation, 3, this.parentSlot, this.slot, this.common, "OLD");
      break;

    case 5:
      h$initSub(this.$sc5, this.pos[4].x, this.pos[4].y);
      this.$sc5._$acceptCArgs(12, this.cardType, this.orientation, 4, this.parentSlot, this.slot, this.common, "OLD");
      break;

    case 6:
      h$initSub(this.$sc6, this.pos[5].x, this.pos[5].y);
      this.$sc6._$acceptCArgs(12, this.cardType, this.orientation, 5, this.parentSlot, this.slot, this.common, "OLD");
      break;

    case 7:
      h$initSub(this.$sc7, this.pos[6].x, this.pos[6].y);
      this.$sc7._$acceptCArgs(12, this.cardType, this.orientation, 6, this.parentSlot, this.slot, this.common, "OLD");
      break;

    case 8:
      h$initSub(this.$sc8, this.pos[7].x, this.pos[7].y);
      this.$sc8._$acceptCArgs(12, this.cardType, this.orientation, 7, this.parentSlot, this.slot, this.common, "OLD");
      break;

    case 9:
      // The LED reads ledpos[0], which Dypos set in case 0 along with the ports.
      h$initSub(this.$sc9, this.ledpos[0].x, this.ledpos[0].y);
      this.$sc9._$acceptCArgs(this.common, this.parentSlot, this.slot);
      break;

    default:
      super.m$passCArgs(scIdx);
    }
  } // End of m$passCArgs(<int>)

  protected void m$passPArgs(int scIdx)
    throws Exception
  {
    // Uses the same offset mapping as m$passCArgs, so every sub-component receives its later
    // arguments at the offset used for its first ones.
    switch (scIdx - this.$scBaseIdx) {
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
    }
  } // End of m$passPArgs(<int>)

  /**
   * Horizontal mode spaces ports 30 apart from x 24 at y 15, so port i is at x = 24 + 30 * i and
   * port 7 lands at 24 + 210 = 234. Vertical mode swaps the axes, giving port 7 at (4, 234). The
   * LED is at (6, 15) horizontally and (16, 6) vertically. The checks are two separate ifs; any
   * other orientation leaves every slot null. The result is always 1.
   */
  int Dypos(String orientation)
  {
    if (orientation.equals("h"))
    {
      this.pos[0] = new Portpos(24, 15);
      this.pos[1] = new Portpos(54, 15);
      this.pos[2] = new Portpos(84, 15);
      this.pos[3] = new Portpos(114, 15);
      this.pos[4] = new Portpos(144, 15);
      this.pos[5] = new Portpos(174, 15);
      this.pos[6] = new Portpos(204, 15);
      this.pos[7] = new Portpos(234, 15);

      this.ledpos[0] = new PortLed(6, 15);
    }
    if (orientation.equals("v"))
    {
      this.pos[0] = new Portpos(4, 24);
      this.pos[1] = new Portpos(4, 54);
      this.pos[2] = new Portpos(4, 84);
      this.pos[3] = new Portpos(4, 114);
      this.pos[4] = new Portpos(4, 144);
      this.pos[5] = new Portpos(4, 174);
      this.pos[6] = new Portpos(4, 204);
      this.pos[7] = new Portpos(4, 234);

      this.ledpos[0] = new PortLed(16, 6);
    }
    return 1;
  } // End of Dypos(String)
}
