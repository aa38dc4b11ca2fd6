/*
 * Builds the view of a four-port card with one status LED. Index 0 runs Dypos, indexes 1 to 4 are
 * ports 0 to 3 at pos[0] to pos[3], and index 5 is the LED at ledpos[0]. m$evalCAttrs has to
 * allocate the arrays first, and index 0 has to be handled before 1 to 5, since those cases read
 * the positions Dypos writes. Indexes beyond this range go to Component_card in both argument
 * phases.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_4me1b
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
  public Component_EnLed $sc5;
  
  public Component_card_4me1b()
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
    // For orientation "h" this gives "pa-me1-120ohm-h.gif".
    this._image = new StringBuffer().append("pa-me1-120ohm-").append(this.orientation).append(".gif").toString();
    
    // Four port slots and one LED slot, matching the subcomponents at offsets 1 to 4 and 5.
    this.pos = new Portpos[4];
    this.ledpos = new PortLed[1];
  }
  
  public void _$acceptPArgs()
    throws Exception
  {
    super._$acceptPArgs();
  }
  
  protected void m$passCArgs(int $scIdx)
    throws Exception
  {
    // For example, with $scBaseIdx 7 an index of 12 gives offset 5, the LED; an index of 13 goes
    // to the superclass.
    switch ($scIdx - this.$scBaseIdx)
    {
    case 0: 
      h$initSub(this.$sc0);
      // Positions are written as a side effect here; $sc0 only receives Dypos's constant 1.
      this.$sc0._$acceptCArgs(Dypos(this.orientation));
      break;
    case 1: 
      h$initSub(this.$sc1, this.pos[0].x, this.pos[0].y);
      // All four ports get the same leading 3, card type, orientation, slots, common and "OLD",
      // and differ only in port number and position.
      this.$sc1._$acceptCArgs(3, this.cardType, this.orientation, 0, this.parentSlot, this.slot, this.common, "OLD");
      break;
    case 2: 
      h$initSub(this.$sc2, this.pos[1].x, this.pos[1].y);
      this.$sc2._$acceptCArgs(3, this.cardType, this.orientation, 1, this.parentSlot, this.slot, this.common, "OLD");
      break;
    case 3: 
      h$initSub(this.$sc3, this.pos[2].x, this.pos[2].y);
      this.$sc3._$acceptCArgs(3, this.cardType, this.orientation, 2, this.parentSlot, this.slot, this.common, "OLD");
      break;
    case 4: 
      h$initSub(this.$sc4, this.pos[3].x, this.pos[3].y);
      this.$sc4._$acceptCArgs(3, this.cardType, this.orientation, 3, this.parentSlot, this.slot, this.common, "OLD");
      break;
    case 5: 
      h$initSub(this.$sc5, this.ledpos[0].x, this.ledpos[0].y);
      // The LED gets only common and the two slots, with no port number, so it stands for the card
      // as a whole.
      this.$sc5._$acceptCArgs(this.common, this.parentSlot, this.slot);
      break;
    default: 
      super.m$passCArgs($scIdx);
    }
  }
  
  protected void m$passPArgs(int $scIdx)
    throws Exception
  {
    // Forwards the second phase by the same offsets, covering $sc0 to $sc5.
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
    default: 
      super.m$passPArgs($scIdx);
    }
  }
  
  /**
   * Horizontal ports are 65 pixels apart (x 7, 72, 137, 202) on a row at y 15. Vertical ports are
   * 63 apart (y 4, 67, 130, 193) in a column at x 1, so the layouts are not a plain swap of axes.
   * Only "h" and "v" fill the arrays; any other value leaves null entries that cases 1 to 5
   * dereference. The result is always 1.
   */
  int Dypos(String orientation)
  {
    if (orientation.equals("h"))
    {
      this.pos[0] = new Portpos(7, 15);
      this.pos[1] = new Portpos(72, 15);
      this.pos[2] = new Portpos(137, 15);
      this.pos[3] = new Portpos(202, 15);
      this.ledpos[0] = new PortLed(1, 1);
    }
    if (orientation.equals("v"))
    {
      this.pos[0] = new Portpos(1, 4);
      this.pos[1] = new Portpos(1, 67);
      this.pos[2] = new Portpos(1, 130);
      this.pos[3] = new Portpos(1, 193);
      this.ledpos[0] = new PortLed(29, 1);
    }
    return 1;
  }
}
