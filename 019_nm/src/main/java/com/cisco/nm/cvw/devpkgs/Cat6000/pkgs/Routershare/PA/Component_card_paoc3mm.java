/*
 * Builds the drawing of a port-adapter card with one port and one LED, placed by orientation "h"
 * or "v". m$evalCAttrs sets the image and allocates one slot each for the port and LED positions.
 * m$passCArgs then handles sub-components by index relative to $scBaseIdx: index 0 runs Dypos to
 * fill the slots, index 1 places the port and index 2 the LED. m$passPArgs forwards the later
 * phase to the same three, and other indexes go to Component_card.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_paoc3mm extends Component_card implements GeneratedIf
{
  private static final boolean isADP = false;
  public Component_ExecuteProc $sc0;

  public Component_rport_common $sc1;

  public Component_EnLed $sc2;
  public int $scBaseIdx;

  public Portpos pos[];
  public PortLed ledpos[];

  public Component_card_paoc3mm()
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
    // For orientation "h" the image is "pa-a1-oc3mm-h.gif".
    this._image = ("pa-a1-oc3mm-" + this.orientation + ".gif");

    // The slots are null until Dypos runs, which cases 1 and 2 of m$passCArgs depend on.
    this.pos = new Portpos[1];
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
    switch (scIdx - this.$scBaseIdx) {
    case 0:
      h$initSub(this.$sc0);
      this.$sc0._$acceptCArgs(Dypos(this.orientation));
      break;

    case 1:
      h$initSub(this.$sc1, this.pos[0].x, this.pos[0].y);
      // The single port gets port number 0 and the leading value 6 along with the card's type,
      // orientation, slots and shared procs.
      this.$sc1._$acceptCArgs(6, this.cardType, this.orientation, 0, this.parentSlot, this.slot, this.common, "OLD");
      break;

    case 2:
      h$initSub(this.$sc2, this.ledpos[0].x, this.ledpos[0].y);
      this.$sc2._$acceptCArgs(this.common, this.parentSlot, this.slot);
      break;

    default:
      super.m$passCArgs(scIdx);
    }
  } // End of m$passCArgs(<int>)

  protected void m$passPArgs(int scIdx)
    throws Exception
  {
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

    default:
      super.m$passPArgs(scIdx);
    }
  } // End of m$passPArgs(<int>)

  /**
   * Horizontal puts the port at (125, 12) and the LED at (5, 16); vertical puts them at (2, 125)
   * and (15, 5). Any other orientation leaves both slots null. The result is always 1.
   */
  int Dypos(String orientation)
  {
    if (orientation.equals("h"))
    {
      this.pos[0] = new Portpos(125, 12);

      this.ledpos[0] = new PortLed(5, 16);
    }
    if (orientation.equals("v"))
    {
      this.pos[0] = new Portpos(2, 125);

      this.ledpos[0] = new PortLed(15, 5);
    }
    return 1;
  } // End of Dypos(String)
}
