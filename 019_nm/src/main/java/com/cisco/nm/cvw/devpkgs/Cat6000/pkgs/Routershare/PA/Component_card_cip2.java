/*
 * Models a cip2 card laid out like the cip card: two ciptype port children and one enable LED,
 * positioned by orientation. m$evalCAttrs allocates pos and ledpos and fetches the port count from
 * common. Offset 0 in m$passCArgs calls Dypos to fill the arrays that offsets 1 to 3 then read.
 * That order, with m$evalCAttrs first, is required, or the reads hit null entries.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_cip2 extends Component_card
  implements GeneratedIf
{
  public int $scBaseIdx;
  public Component_ExecuteProc $sc0;
  public Component_ciptype $sc1;
  public Component_ciptype $sc2;
  public Component_EnLed $sc3;
  public int numberoports;
  public Portpos[] pos;
  public PortLed[] ledpos;
  private static final boolean isADP = false;

  public Component_card_cip2()
  {
    this._descriptor = Descriptor._Object;
  }

  protected void m$initConsts()
  {
    super.m$initConsts();
  }

  public void _$acceptCArgs(String in_orientation, int in_parentSlot, int in_slot, procs in_common, int in_cardType) throws Exception
  {
    super._$acceptCArgs(in_orientation, in_parentSlot, in_slot, in_common, in_cardType);
  }

  protected void m$evalCAttrs() throws Exception
  {
    super.m$evalCAttrs();
    this._image = ("cip-" + this.orientation + ".gif");
    this.pos = new Portpos[2];
    // Both ciptype children share this count and are told apart by the index 0 or 1 they receive.
    this.numberoports = this.common.GetPortnoforCard(this.cardType, this.slot, this.parentSlot);
    this.ledpos = new PortLed[2];
  }

  public void _$acceptPArgs() throws Exception {
    super._$acceptPArgs();
  }

  protected void m$passCArgs(int subid) throws Exception {
    switch (subid - this.$scBaseIdx) {
    case 0:
      h$initSub(this.$sc0);

      // The call to Dypos must happen before cases 1 to 3 run; $sc0 gets its constant return value
      // of 1.
      this.$sc0._$acceptCArgs(Dypos(this.orientation));

      break;
    case 1:
      // pos[0] holds a value only after case 0 has run Dypos with orientation "h" or "v".
      h$initSub(this.$sc1, this.pos[0].x, this.pos[0].y);

      this.$sc1._$acceptCArgs(this.cardType, this.orientation, 0, this.numberoports, this.parentSlot, this.slot, this.common, "OLD");

      break;
    case 2:
      h$initSub(this.$sc2, this.pos[1].x, this.pos[1].y);

      this.$sc2._$acceptCArgs(this.cardType, this.orientation, 1, this.numberoports, this.parentSlot, this.slot, this.common, "OLD");

      break;
    case 3:
      h$initSub(this.$sc3, this.ledpos[0].x, this.ledpos[0].y);

      this.$sc3._$acceptCArgs(this.common, this.parentSlot, this.slot);

      break;
    default:
      super.m$passCArgs(subid);
    }
  }

  protected void m$passPArgs(int subid) throws Exception {
    // Any offset outside 0 to 3 goes to the superclass, matching m$passCArgs.
    switch (subid - this.$scBaseIdx) {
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
      super.m$passPArgs(subid);
    }
  }

  // Fills in the port and LED positions for the given orientation ("h" or "v").
  int Dypos(String orientation) {
    // The two ifs are independent tests rather than if/else. An unrecognised orientation fills
    // nothing, so cases 1 to 3 later throw NullPointerException.
    if (orientation.equals("h")) {
      this.pos[0] = new Portpos(330, 12);
      this.pos[1] = new Portpos(480, 12);
      this.ledpos[0] = new PortLed(64, 19);
    }
    if (orientation.equals("v")) {
      // In vertical layout the ports are 150 apart on y (330 and 480) at x 11, and the LED moves
      // from (64, 19) to (20, 64).
      this.pos[0] = new Portpos(11, 330);
      this.pos[1] = new Portpos(11, 480);
      this.ledpos[0] = new PortLed(20, 64);
    }
    return 1;
  }
}
