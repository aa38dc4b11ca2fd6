/*
 * Builds the view of a two-port serial card whose subcomponents are set up by index. Index 0 runs
 * Dypos to fill pos and ledpos, 1 and 2 are the ports, and 3 is the LED. m$evalCAttrs must run
 * before Dypos because it allocates the arrays Dypos writes, and index 0 must come before 1 to 3,
 * which read them. Both argument phases send unknown indexes on to Component_card.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_2t3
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
  public Component_EnLed $sc3;
  
  public Component_card_2t3()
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
    // For orientation "h" the image name is "pa-2ds3-serial-h.gif".
    this._image = new StringBuffer().append("pa-2ds3-serial-").append(this.orientation).append(".gif").toString();
    
    this.pos = new Portpos[2];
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
    switch ($scIdx - this.$scBaseIdx)
    {
    case 0: 
      h$initSub(this.$sc0);
      // Dypos is called here for its side effect of filling the position arrays; its constant
      // result 1 is what $sc0 receives.
      this.$sc0._$acceptCArgs(Dypos(this.orientation));
      break;
    case 1: 
      h$initSub(this.$sc1, this.pos[0].x, this.pos[0].y);
      // The arguments are a constant 29, the card type, the orientation, the port number, both
      // slots, common and "OLD"; only the port number and position differ between the two ports.
      this.$sc1._$acceptCArgs(29, this.cardType, this.orientation, 0, this.parentSlot, this.slot, this.common, "OLD");
      break;
    case 2: 
      h$initSub(this.$sc2, this.pos[1].x, this.pos[1].y);
      this.$sc2._$acceptCArgs(29, this.cardType, this.orientation, 1, this.parentSlot, this.slot, this.common, "OLD");
      break;
    case 3: 
      // The LED comes last here, at offset 3, and reads ledpos[0], which was filled when offset 0
      // was handled.
      h$initSub(this.$sc3, this.ledpos[0].x, this.ledpos[0].y);
      this.$sc3._$acceptCArgs(this.common, this.parentSlot, this.slot);
      break;
    default: 
      super.m$passCArgs($scIdx);
    }
  }
  
  protected void m$passPArgs(int $scIdx)
    throws Exception
  {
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
    default: 
      super.m$passPArgs($scIdx);
    }
  }
  
  /**
   * The two tests are independent rather than else-if, which behaves the same because a string
   * can't equal both. An orientation other than "h" or "v" leaves the entries null, and cases 1 to
   * 3 would then fail. Horizontal port x values 73 and 164 reappear as vertical y values, 91
   * pixels apart.
   */
  int Dypos(String orientation)
  {
    if (orientation.equals("h"))
    {
      this.pos[0] = new Portpos(73, 14);
      this.pos[1] = new Portpos(164, 14);
      this.ledpos[0] = new PortLed(6, 18);
    }
    if (orientation.equals("v"))
    {
      this.pos[0] = new Portpos(4, 73);
      this.pos[1] = new Portpos(4, 164);
      this.ledpos[0] = new PortLed(10, 5);
    }
    return 1;
  }
}
