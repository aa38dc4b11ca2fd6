/*
 * Builds the view of a two-port card: m$evalCAttrs picks an image for the orientation and sizes
 * the position arrays, then m$passCArgs and m$passPArgs hand arguments to each numbered
 * subcomponent. Index 0 must be handled first, because that step runs DynPos, which fills posLED
 * and posPORT. The LED (index 1) and the two ports (2 and 3) then read their x/y from those
 * arrays. Indexes outside this card's range go to Component_card.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_2fetx
  extends Component_card
  implements GeneratedIf
{
  private static final boolean isADP = false;
  public int $scBaseIdx;
  public Portpos[] posPORT;
  public PortLed[] posLED;
  public Component_ExecuteProc $sc0;
  public Component_EnLed $sc1;
  public Component_rport_common $sc2;
  public Component_rport_common $sc3;
  
  public Component_card_2fetx()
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
    // With orientation "v" this gives "pa-2fe-tx-v.gif"; the arrays allocated below hold nulls
    // until DynPos fills them.
    this._image = new StringBuffer().append("pa-2fe-tx-").append(this.orientation).append(".gif").toString();
    
    this.posLED = new PortLed[1];
    this.posPORT = new Portpos[2];
  }
  
  public void _$acceptPArgs()
    throws Exception
  {
    super._$acceptPArgs();
  }
  
  protected void m$passCArgs(int $scIdx)
    throws Exception
  {
    // The index is taken relative to $scBaseIdx, so with a base of 4 an index of 6 gives offset 2
    // and selects $sc2, the first port.
    switch ($scIdx - this.$scBaseIdx)
    {
    case 0: 
      h$initSub(this.$sc0);
      this.$sc0._$acceptCArgs(DynPos(this.orientation));
      break;
    case 1: 
      h$initSub(this.$sc1, this.posLED[0].x, this.posLED[0].y);
      this.$sc1._$acceptCArgs(this.common, this.parentSlot, this.slot);
      break;
    case 2: 
      h$initSub(this.$sc2, this.posPORT[0].x, this.posPORT[0].y);
      // Port number 0 goes with posPORT[0]; case 3 passes 1 together with posPORT[1].
      this.$sc2._$acceptCArgs(31, this.cardType, this.orientation, 0, this.parentSlot, this.slot, this.common, "OLD");
      break;
    case 3: 
      h$initSub(this.$sc3, this.posPORT[1].x, this.posPORT[1].y);
      this.$sc3._$acceptCArgs(31, this.cardType, this.orientation, 1, this.parentSlot, this.slot, this.common, "OLD");
      break;
    default: 
      super.m$passCArgs($scIdx);
    }
  }
  
  protected void m$passPArgs(int $scIdx)
    throws Exception
  {
    // The second phase uses the same offset mapping as m$passCArgs, so each subcomponent gets both
    // phases under one index.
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
   * Writes the LED and port positions for "h" or "v" and always returns 1, the value $sc0
   * receives. Any other orientation leaves the entries null, so cases 1 to 3 would throw
   * NullPointerException, and a null orientation fails on equals. The horizontal port x offsets 77
   * and 181 reappear as the vertical y offsets, with x fixed at 2.
   */
  int DynPos(String sOrient)
  {
    if (sOrient.equals("h"))
    {
      this.posLED[0] = new PortLed(8, 23);
      this.posPORT[0] = new Portpos(77, 17);
      this.posPORT[1] = new Portpos(181, 17);
    }
    else if (sOrient.equals("v"))
    {
      this.posLED[0] = new PortLed(9, 8);
      this.posPORT[0] = new Portpos(2, 77);
      this.posPORT[1] = new Portpos(2, 181);
    }
    return 1;
  }
}
