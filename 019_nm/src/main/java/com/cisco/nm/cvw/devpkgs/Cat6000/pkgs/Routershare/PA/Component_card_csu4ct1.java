/*
 * Models a four-port csu card with four rport_common port children and one enable LED, all placed
 * by orientation. m$evalCAttrs sizes pos for four ports and ledpos for one LED. Offset 0 then runs
 * Dypos to fill them, and offsets 1 to 5 read them, so offset 0 must precede the rest. Each port
 * child gets the same leading argument 34 and its own index from 0 to 3. m$passPArgs repeats the
 * offset mapping for the second phase.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_csu4ct1 extends Component_card
  implements GeneratedIf
{
  public int $scBaseIdx;
  public Component_ExecuteProc $sc0;
  public Component_rport_common $sc1;
  public Component_rport_common $sc2;
  public Component_rport_common $sc3;
  public Component_rport_common $sc4;
  public Component_EnLed $sc5;
  public Portpos[] pos;
  public PortLed[] ledpos;
  private static final boolean isADP = false;

  public Component_card_csu4ct1()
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
    // For example, orientation "h" gives "pa-4ct1-csu-h.gif".
    this._image = ("pa-4ct1-csu-" + this.orientation + ".gif");
    this.pos = new Portpos[4];
    this.ledpos = new PortLed[1];
  }

  public void _$acceptPArgs() throws Exception {
    super._$acceptPArgs();
  }

  protected void m$passCArgs(int subid) throws Exception {
    // For k from 1 to 4, offset k places port child k at pos[k-1] and passes it index k-1.
    switch (subid - this.$scBaseIdx) {
    case 0:
      h$initSub(this.$sc0);

      // Dypos runs here for its effect on pos and ledpos; $sc0 receives its constant 1.
      this.$sc0._$acceptCArgs(Dypos(this.orientation));

      break;
    case 1:
      h$initSub(this.$sc1, this.pos[0].x, this.pos[0].y);

      this.$sc1._$acceptCArgs(34, this.cardType, this.orientation, 0, this.parentSlot, this.slot, this.common, "OLD");

      break;
    case 2:
      h$initSub(this.$sc2, this.pos[1].x, this.pos[1].y);

      this.$sc2._$acceptCArgs(34, this.cardType, this.orientation, 1, this.parentSlot, this.slot, this.common, "OLD");

      break;
    case 3:
      h$initSub(this.$sc3, this.pos[2].x, this.pos[2].y);

      this.$sc3._$acceptCArgs(34, this.cardType, this.orientation, 2, this.parentSlot, this.slot, this.common, "OLD");

      break;
    case 4:
      h$initSub(this.$sc4, this.pos[3].x, this.pos[3].y);

      this.$sc4._$acceptCArgs(34, this.cardType, this.orientation, 3, this.parentSlot, this.slot, this.common, "OLD");

      break;
    case 5:
      // The single LED uses ledpos[0], which Dypos has to fill before this case runs.
      h$initSub(this.$sc5, this.ledpos[0].x, this.ledpos[0].y);

      this.$sc5._$acceptCArgs(this.common, this.parentSlot, this.slot);

      break;
    default:
      super.m$passCArgs(subid);
    }
  }

  /**
   * Any offset outside 0 to 5, including a negative one when subid is below $scBaseIdx, goes to
   * the superclass.
   */
  protected void m$passPArgs(int subid) throws Exception {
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
    case 4:
      this.$sc4._$acceptPArgs();
      break;
    case 5:
      this.$sc5._$acceptPArgs();
      break;
    default:
      super.m$passPArgs(subid);
    }
  }

  // Fills in the port and LED positions for the given orientation ("h" or "v").
  int Dypos(String orientation) {
    // Horizontally the ports step 25 on x from 24 (24, 49, 74, 99) at y 16; the vertical branch
    // uses the same steps on y at x 3.
    if (orientation.equals("h")) {
      this.pos[0] = new Portpos(24, 16);
      this.pos[1] = new Portpos(49, 16);
      this.pos[2] = new Portpos(74, 16);
      this.pos[3] = new Portpos(99, 16);
      this.ledpos[0] = new PortLed(5, 20);
    }
    // This is a separate test rather than an else branch. Any orientation other than "h" or "v"
    // leaves the arrays null, so cases 1 to 5 throw.
    if (orientation.equals("v")) {
      this.pos[0] = new Portpos(3, 24);
      this.pos[1] = new Portpos(3, 49);
      this.pos[2] = new Portpos(3, 74);
      this.pos[3] = new Portpos(3, 99);
      this.ledpos[0] = new PortLed(11, 5);
    }
    // The constant result only supplies $sc0's argument.
    return 1;
  }
}
