/*
 * Models the nse100 card, which places its seven children at fixed coordinates rather than by
 * orientation: an enable LED, a flash device, one FastEthernet port, two GigabitEthernet ports, a
 * tty port and a console port. m$evalCAttrs sets a single image name. m$passCArgs and m$passPArgs
 * both select a child by subtracting $scBaseIdx from subid. They handle offsets 0 to 6 and pass
 * every other value to the superclass, so the two switches must keep the same offset-to-child
 * mapping.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_con_porth_rj45;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Component_tty_porth_rj45;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_c7300_nse100 extends Component_cardWithFlash
  implements GeneratedIf
{
  public int $scBaseIdx;
  public Component_EnLed $sc0;
  public Component_flash $sc1;
  public Component_rport_commonportno $sc2;
  public Component_rport_commonportno $sc3;
  public Component_rport_commonportno $sc4;
  public Component_tty_porth_rj45 $sc5;
  public Component_con_porth_rj45 $sc6;
  private static final boolean isADP = false;

  public Component_card_c7300_nse100()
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

    // The image name is a constant and does not use this.orientation, unlike the other cards in
    // this package, which append it.
    this._image = "c7304-nse100-h.gif";
  }

  public void _$acceptPArgs() throws Exception {
    super._$acceptPArgs();
  }

  protected void m$passCArgs(int subid) throws Exception {
    // Each case first hands the child its coordinates through h$initSub and only then its
    // construction arguments. Offsets outside 0 to 6, including negative ones when subid is below
    // $scBaseIdx, fall to the default branch.
    switch (subid - this.$scBaseIdx) {
    case 0:
      h$initSub(this.$sc0, 53, 59);
      this.$sc0._$acceptCArgs(this.common, this.parentSlot, this.slot);

      break;
    case 1:
      h$initSub(this.$sc1, 112, 22);
      // The flash child receives the literal "h" instead of this.orientation, together with the
      // name "disk0" and this card's own name.
      this.$sc1._$acceptCArgs("disk0", this.name, "h", this.slot);

      break;
    case 2:
      h$initSub(this.$sc2, 239, 44);

      this.$sc2._$acceptCArgs(47, this.cardType, this.orientation, 0, this.parentSlot, this.slot, "FastEthernet", this.common, "OLD");

      break;
    case 3:
      h$initSub(this.$sc3, 112, 43);

      // Both GigabitEthernet children get the same leading argument 33 and differ only in the
      // index, 0 or 1, passed fourth.
      this.$sc3._$acceptCArgs(33, this.cardType, this.orientation, 0, this.parentSlot, this.slot, "GigabitEthernet", this.common, "OLD");

      break;
    case 4:
      h$initSub(this.$sc4, 177, 43);

      this.$sc4._$acceptCArgs(33, this.cardType, this.orientation, 1, this.parentSlot, this.slot, "GigabitEthernet", this.common, "OLD");

      break;
    case 5:
      h$initSub(this.$sc5, 239, 15);
      this.$sc5._$acceptCArgs(1);

      break;
    case 6:
      h$initSub(this.$sc6, 213, 15);
      this.$sc6._$acceptCArgs(0);

      break;
    default:
      super.m$passCArgs(subid);
    }
  }

  /**
   * Must mirror the offsets of m$passCArgs so that each child placed there also receives its
   * second-phase call.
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
    case 6:
      this.$sc6._$acceptPArgs();
      break;
    default:
      super.m$passPArgs(subid);
    }
  }
}
