/*
 * Describes a port-adapter card drawing with one LED and one port, placed by the card orientation.
 * m$evalCAttrs picks the image and allocates the one-element position arrays. m$passCArgs then
 * sets up sub-components by relative index: index 0 calls DynPos, which fills those arrays, and
 * indexes 1 and 2 read them to place the LED and the port. m$passPArgs forwards the second
 * argument phase to the same three sub-components, and every other index goes to Component_card.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_pamcstm1mm extends Component_card implements GeneratedIf
{
  private static final boolean isADP = false;
  public Component_ExecuteProc $sc0;

  public Component_EnLed $sc1;


  public Component_rport_common $sc2;
  public int $scBaseIdx;

  public PortLed posLED[];
  public Portpos posPORT[];

  public Component_card_pamcstm1mm()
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
    // The image name embeds the orientation, so "h" gives "pa-mc-stm1-mm-h.gif".
    this._image = ("pa-mc-stm1-mm-" + this.orientation + ".gif");

    // Each array starts with a null element, so DynPos has to fill it before cases 1 and 2 of
    // m$passCArgs read its x and y.
    this.posLED = new PortLed[1];
    this.posPORT = new Portpos[1];
  } // End of m$evalCAttrs()

  public void _$acceptPArgs()
    throws Exception
  {
    super._$acceptPArgs();
  } // End of _$acceptPArgs()

  protected void m$passCArgs(int scIdx)
    throws Exception
  {
    // Indexes are offsets from $scBaseIdx, so sub-component 0 is the call where scIdx equals
    // $scBaseIdx; offsets outside 0 to 2 fall to the superclass.
    switch (scIdx - this.$scBaseIdx) {
    case 0:
      h$initSub(this.$sc0);
      // DynPos is run here for its side effect of filling posLED and posPORT, and its constant
      // result of 1 is what $sc0 receives.
      this.$sc0._$acceptCArgs(DynPos(this.orientation));
      break;

    case 1:
      h$initSub(this.$sc1, this.posLED[0].x, this.posLED[0].y);
      this.$sc1._$acceptCArgs(this.common, this.parentSlot, this.slot);
      break;

    case 2:
      h$initSub(this.$sc2, this.posPORT[0].x, this.posPORT[0].y);
      this.$sc2._$acceptCArgs(33, this.cardType, this.orientation, 0, this.parentSlot, this.slot, this.common, "OLD");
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
   * Only "h" and "v" set positions; any other orientation leaves both slots null, so the LED and
   * port setup that follows throws NullPointerException, and a null orientation fails on equals
   * right here.
   */
  int DynPos(String sOrient) {
    if (sOrient.equals("h")) {
      this.posLED[0] = new PortLed(5, 20);
      this.posPORT[0] = new Portpos(147, 11);
    } else if (sOrient.equals("v")) {
      this.posLED[0] = new PortLed(11, 5);
      this.posPORT[0] = new Portpos(5, 148);
    }

    return 1;
  } // End of DynPos(<String>)
}
