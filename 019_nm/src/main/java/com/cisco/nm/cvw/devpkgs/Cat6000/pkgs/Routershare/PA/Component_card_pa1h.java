/*
 * Draws a card with one port and one LED, using an image chosen by orientation. m$evalCAttrs
 * allocates single-element position arrays. Relative index 0 of m$passCArgs calls Dypos through
 * $sc0's argument to fill them, and indexes 1 and 2 then place the port and the LED. m$passPArgs
 * forwards the second pass to the same three subcomponents, and any other index goes to
 * Component_card.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_pa1h extends Component_card implements GeneratedIf {
  private static final boolean isADP = false;
  public Component_ExecuteProc $sc0;
  public Component_rport_common $sc1;
  public Component_EnLed $sc2;

  /**
   * Subtracted from framework indexes so this card's three subcomponents map to cases 0, 1 and 2.
   */
  public int $scBaseIdx;
  
  // Special Attributes
  public Portpos[] pos;
  public PortLed[] ledpos;

  
  
  // constructor
  public Component_card_pa1h(){
    _descriptor = Descriptor._Object;
  }
  
  // component - generated begin
  
  protected void m$initConsts(){
    super.m$initConsts();
  }
  
  public void _$acceptCArgs( String orientation, int parentSlot, int slot, procs common, int cardType ) throws Exception {
    super._$acceptCArgs(orientation, parentSlot, slot, common, cardType);
  }
  
  protected void m$evalCAttrs() throws Exception {
     super.m$evalCAttrs();
     // With orientation "v" the image is pa-h1t-v.gif.
     _image="pa-h1t-" + orientation + ".gif";
     pos = new Portpos[1];
     ledpos = new PortLed[1]; 
  }
  
  public void _$acceptPArgs() throws Exception {
     super._$acceptPArgs();      
  }
  
  protected void m$passCArgs( int scIdx ) throws Exception {
    // Case 0 must come first, because cases 1 and 2 read pos[0] and ledpos[0], which only Dypos
    // assigns.
    switch( scIdx - $scBaseIdx ){
      case 0:
        h$initSub($sc0);
        $sc0._$acceptCArgs(Dypos(orientation));
        break;
      case 1:
        h$initSub($sc1, pos[0].x, pos[0].y);
        // The single port passes 4 as its first argument and index 0 as its fourth.
        $sc1._$acceptCArgs(4, cardType, orientation, 0, parentSlot, slot,common, "OLD");
        break;
      case 2:
        h$initSub($sc2, ledpos[0].x, ledpos[0].y);
        $sc2._$acceptCArgs(common, parentSlot, slot);
        break;
      default:
        super.m$passCArgs(scIdx);
    }
  }
   
  protected void m$passPArgs( int scIdx ) throws Exception {
    // Same relative numbering as m$passCArgs.
    switch( scIdx - $scBaseIdx ){
      case 0: 
        $sc0._$acceptPArgs();
        break;
      case 1: 
        $sc1._$acceptPArgs();
        break;
      case 2:
        $sc2._$acceptPArgs();
        break;
      default: 
        super.m$passPArgs(scIdx);
    }
  }

  // Fills the port and LED positions for the given orientation
  int Dypos(String orientation)
  {
    // Only exact "h" or "v" assigns the positions; other values leave both entries null.
    if (orientation.equals("h") ){
      pos[0]= new Portpos (15,12);
      // Horizontal puts the port at (15, 12) and the LED at (3, 13); vertical gives (3, 15) and
      // (19, 3).
      ledpos[0] = new PortLed(3,13);

    }
    
    if (orientation.equals("v") ) {
      pos[0]= new Portpos (3,15);
      ledpos[0] = new PortLed(19,3);

    }
    
    return 1;
  }
}
