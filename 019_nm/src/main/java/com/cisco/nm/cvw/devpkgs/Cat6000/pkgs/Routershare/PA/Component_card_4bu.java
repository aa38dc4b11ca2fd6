/*
 * Builds the view of a four-port card with thirteen numbered subcomponents: index 0 runs Dypos, 1
 * to 4 are ports 0 to 3, and 5 to 12 are Component_briLED indicators, two per port. m$evalCAttrs
 * allocates pos (4 entries) and ledpos (9) before Dypos fills them. Cases 1 to 12 dereference
 * those entries, so index 0 has to be handled before the rest. m$passPArgs sends the second phase
 * to the subcomponent at the same offset. Indexes outside 0 to 12 go to Component_card.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_4bu
  extends Component_card
  implements GeneratedIf
{
  private static final boolean isADP = false;
  public int $scBaseIdx;
  public PortLed[] ledpos;
  public Portpos[] pos;
  public Component_ExecuteProc $sc0;
  public Component_rport_common $sc1;
  public Component_rport_common $sc2;
  public Component_rport_common $sc3;
  public Component_rport_common $sc4;
  public Component_briLED $sc5;
  public Component_briLED $sc6;
  public Component_briLED $sc7;
  public Component_briLED $sc8;
  public Component_briLED $sc9;
  public Component_briLED $sc10;
  public Component_briLED $sc11;
  public Component_briLED $sc12;
  
  public Component_card_4bu()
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
    // For orientation "h" the image is "pa-4b-u-h.gif".
    this._image = new StringBuffer().append("pa-4b-u-").append(this.orientation).append(".gif").toString();
    
    this.pos = new Portpos[4];
    // ledpos has nine entries; the LED cases below read entries 1 through 8.
    this.ledpos = new PortLed[9];
  }
  
  public void _$acceptPArgs()
    throws Exception
  {
    super._$acceptPArgs();
  }
  
  protected void m$passCArgs(int $scIdx)
    throws Exception
  {
    // The offset from $scBaseIdx picks the subcomponent, so with a base of 2 an index of 9 selects
    // $sc7.
    switch ($scIdx - this.$scBaseIdx)
    {
    case 0: 
      h$initSub(this.$sc0);
      // The position arrays must be filled here before offsets 1 to 12 read them; $sc0 gets the
      // constant 1 that Dypos returns.
      this.$sc0._$acceptCArgs(Dypos(this.orientation));
      break;
    case 1: 
      h$initSub(this.$sc1, this.pos[0].x, this.pos[0].y);
      // Ports 0 to 3 go to $sc1 to $sc4 in order, each placed at pos[port] and given 49, the card
      // type, the orientation, the slots, common and "OLD".
      this.$sc1._$acceptCArgs(49, this.cardType, this.orientation, 0, this.parentSlot, this.slot, this.common, "OLD");
      break;
    case 2: 
      h$initSub(this.$sc2, this.pos[1].x, this.pos[1].y);
      this.$sc2._$acceptCArgs(49, this.cardType, this.orientation, 1, this.parentSlot, this.slot, this.common, "OLD");
      break;
    case 3: 
      h$initSub(this.$sc3, this.pos[2].x, this.pos[2].y);
      this.$sc3._$acceptCArgs(49, this.cardType, this.orientation, 2, this.parentSlot, this.slot, this.common, "OLD");
      break;
    case 4: 
      h$initSub(this.$sc4, this.pos[3].x, this.pos[3].y);
      this.$sc4._$acceptCArgs(49, this.cardType, this.orientation, 3, this.parentSlot, this.slot, this.common, "OLD");
      break;
    case 5: 
      h$initSub(this.$sc5, this.ledpos[1].x, this.ledpos[1].y);
      // Each port has two LED subcomponents. The first argument is the port number (0 to 3) and
      // the last is 1 or 2, so $sc5 and $sc6 belong to port 0 and $sc11 and $sc12 to port 3. LED
      // $scK sits at ledpos[K - 4], for example $sc9 at ledpos[5].
      this.$sc5._$acceptCArgs(0, this.common, this.parentSlot, this.slot, 1);
      break;
    case 6: 
      h$initSub(this.$sc6, this.ledpos[2].x, this.ledpos[2].y);
      this.$sc6._$acceptCArgs(0, this.common, this.parentSlot, this.slot, 2);
      break;
    case 7: 
      h$initSub(this.$sc7, this.ledpos[3].x, this.ledpos[3].y);
      this.$sc7._$acceptCArgs(1, this.common, this.parentSlot, this.slot, 1);
      break;
    case 8: 
      h$initSub(this.$sc8, this.ledpos[4].x, this.ledpos[4].y);
      this.$sc8._$acceptCArgs(1, this.common, this.parentSlot, this.slot, 2);
      break;
    case 9: 
      h$initSub(this.$sc9, this.ledpos[5].x, this.ledpos[5].y);
      this.$sc9._$acceptCArgs(2, this.common, this.parentSlot, this.slot, 1);
      break;
    case 10: 
      h$initSub(this.$sc10, this.ledpos[6].x, this.ledpos[6].y);
      this.$sc10._$acceptCArgs(2, this.common, this.parentSlot, this.slot, 2);
      break;
    case 11: 
      h$initSub(this.$sc11, this.ledpos[7].x, this.ledpos[7].y);
      this.$sc11._$acceptCArgs(3, this.common, this.parentSlot, this.slot, 1);
      break;
    case 12: 
      h$initSub(this.$sc12, this.ledpos[8].x, this.ledpos[8].y);
      this.$sc12._$acceptCArgs(3, this.common, this.parentSlot, this.slot, 2);
      break;
    default: 
      super.m$passCArgs($scIdx);
    }
  }
  
  protected void m$passPArgs(int $scIdx)
    throws Exception
  {
    // Mirrors the offset mapping of m$passCArgs for all thirteen subcomponents, so the two phases
    // always reach the same object.
    switch ($scIdx - this.$scBaseIdx)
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
    case 10: 
      this.$sc10._$acceptPArgs();
      break;
    case 11: 
      this.$sc11._$acceptPArgs();
      break;
    case 12: 
      this.$sc12._$acceptPArgs();
      break;
    default: 
      super.m$passPArgs($scIdx);
    }
  }
  
  /**
   * Fills four port and nine LED positions for "h" or "v" and always returns 1; any other
   * orientation leaves every entry null, and cases 1 to 12 would throw. In the horizontal layout
   * port 1 is at x 93 and its two LEDs at x 95 and 105, that is 2 and 12 pixels to the right of
   * the port and 7 pixels above it (y 13 against 20). The vertical layout applies the same pattern
   * along y, with the port at y 92 and its LEDs at 94 and 104.
   */
  int Dypos(String orientation)
  {
    if (orientation.equals("h"))
    {
      this.pos[0] = new Portpos(38, 20);
      this.pos[1] = new Portpos(93, 20);
      this.pos[2] = new Portpos(153, 20);
      this.pos[3] = new Portpos(208, 20);
      
      this.ledpos[0] = new PortLed(5, 17);
      this.ledpos[1] = new PortLed(40, 13);
      this.ledpos[2] = new PortLed(50, 13);
      this.ledpos[3] = new PortLed(95, 13);
      this.ledpos[4] = new PortLed(105, 13);
      this.ledpos[5] = new PortLed(155, 13);
      this.ledpos[6] = new PortLed(165, 13);
      this.ledpos[7] = new PortLed(210, 13);
      this.ledpos[8] = new PortLed(220, 13);
    }
    if (orientation.equals("v"))
    {
      this.pos[0] = new Portpos(1, 37);
      this.pos[1] = new Portpos(1, 92);
      this.pos[2] = new Portpos(1, 152);
      this.pos[3] = new Portpos(1, 208);
      
      this.ledpos[0] = new PortLed(14, 5);
      this.ledpos[1] = new PortLed(17, 39);
      this.ledpos[2] = new PortLed(17, 49);
      this.ledpos[3] = new PortLed(17, 94);
      this.ledpos[4] = new PortLed(17, 104);
      this.ledpos[5] = new PortLed(17, 154);
      this.ledpos[6] = new PortLed(17, 164);
      this.ledpos[7] = new PortLed(17, 210);
      this.ledpos[8] = new PortLed(17, 220);
    }
    return 1;
  }
}
