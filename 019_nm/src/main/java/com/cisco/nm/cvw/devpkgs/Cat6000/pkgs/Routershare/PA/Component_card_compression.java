/*
 * Models a compression card with two LED children, an enable LED and a CSEnLed, plus a monitor
 * dialog. m$initConsts turns on _hasMonitor, and m$getMonitor builds the dialog from _dc and the
 * index that SlotToIndex computes from parentSlot and slot. Offset 0 in m$passCArgs runs Dypos to
 * fill ledpos, which offsets 1 and 2 then read, so offset 0 must come first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_compressionCardMonitor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_compression extends Component_card
  implements GeneratedIf
{
  public int $scBaseIdx;
  public Component_ExecuteProc $sc0;
  public Component_EnLed $sc1;
  public Component_CSEnLed $sc2;
  public PortLed[] ledpos;
  private static final boolean isADP = false;

  public Component_card_compression()
  {
    this._descriptor = Descriptor._Object;
  }

  protected void m$initConsts()
  {
    super.m$initConsts();
    // This flag is set after the superclass call, so it takes precedence over any value
    // super.m$initConsts assigns.
    this._hasMonitor = true;
  }

  public void _$acceptCArgs(String in_orientation, int in_parentSlot, int in_slot, procs in_common, int in_cardType) throws Exception
  {
    super._$acceptCArgs(in_orientation, in_parentSlot, in_slot, in_common, in_cardType);
  }

  protected void m$evalCAttrs() throws Exception
  {
    super.m$evalCAttrs();
    this._image = ("sa-compression-" + this.orientation + ".gif");
    // Two slots are needed, one for each LED child.
    this.ledpos = new PortLed[2];
  }

  protected DialogDD m$getMonitor() throws Exception
  {
    // i$construct is called on the new dialog before it is returned.
    return new Dialog_compressionCardMonitor(this._dc, SlotToIndex(this.common, this.parentSlot, this.slot)).i$construct();
  }

  public void _$acceptPArgs() throws Exception {
    super._$acceptPArgs();
  }

  protected void m$passCArgs(int subid) throws Exception {
    switch (subid - this.$scBaseIdx) {
    case 0:
      h$initSub(this.$sc0);

      this.$sc0._$acceptCArgs(Dypos(this.orientation));

      break;
    case 1:
      // ledpos[0] and ledpos[1] are filled only by Dypos, so these reads depend on case 0 having
      // run with orientation "h" or "v".
      h$initSub(this.$sc1, this.ledpos[0].x, this.ledpos[0].y);

      this.$sc1._$acceptCArgs(this.common, this.parentSlot, this.slot);

      break;
    case 2:
      h$initSub(this.$sc2, this.ledpos[1].x, this.ledpos[1].y);

      this.$sc2._$acceptCArgs(this.common, this.parentSlot, this.slot);

      break;
    default:
      super.m$passCArgs(subid);
    }
  }

  protected void m$passPArgs(int subid) throws Exception {
    // Offsets 0 to 2 match m$passCArgs; anything else goes to the superclass.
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
    default:
      super.m$passPArgs(subid);
    }
  }

  // Fills in the LED positions for the given orientation ("h" or "v").
  int Dypos(String orientation) {
    if (orientation.equals("h")) {
      // Horizontally the LEDs are 26 apart on x (7 and 33) at y 22; vertically they are 25 apart
      // on y (7 and 32) at x 9.
      this.ledpos[0] = new PortLed(7, 22);
      this.ledpos[1] = new PortLed(33, 22);
    }
    if (orientation.equals("v")) {
      this.ledpos[0] = new PortLed(9, 7);
      this.ledpos[1] = new PortLed(9, 32);
    }
    return 1;
  }
}
