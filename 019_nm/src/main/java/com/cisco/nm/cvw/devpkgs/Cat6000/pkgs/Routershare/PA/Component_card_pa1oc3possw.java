/*
 * Draws a card with one port and one LED, using an image named by orientation. m$evalCAttrs
 * allocates one-element arrays. m$passCArgs at relative index 0 then runs Dypos through $sc0's
 * argument to fill them, after which indexes 1 and 2 place the port and the LED. m$passPArgs gives
 * the second pass to the same three subcomponents, and other indexes reach Component_card.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_pa1oc3possw extends Component_card implements GeneratedIf {

  private static final boolean isADP = false;

  public Component_ExecuteProc $sc0;
  public Component_rport_common $sc1;
  public Component_EnLed $sc2;

  /**
   * Base subtracted in both pass methods, giving relative cases 0 to 2.
   */
  public int $scBaseIdx;
  // Special Attributes
  public Portpos[] pos;
  public PortLed[] ledpos;

  // constructor
  public Component_card_pa1oc3possw(){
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
     // With orientation "h" the image is pa-pos-1oc3-h.gif.
     _image="pa-pos-1oc3-" + orientation + ".gif";
     pos = new Portpos[1];
     ledpos = new PortLed[1];
  }

  public void _$acceptPArgs() throws Exception {
     super._$acceptPArgs();
  }

  protected void m$passCArgs( int scIdx ) throws Exception {
    // Case 0 fills the arrays that cases 1 and 2 read, so it must be dispatched before them.
    switch( scIdx - $scBaseIdx ){
      case 0:
        h$initSub($sc0);
        $sc0._$acceptCArgs(Dypos(orientation));
        break;
      case 1:
        h$initSub($sc1, pos[0].x, pos[0].y);
        // This port passes 33 as its first argument, unlike the 4 used by the single-port card
        // above.
        $sc1._$acceptCArgs(33, cardType, orientation, 0, parentSlot, slot,common, "OLD");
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
    // Relative dispatch that mirrors m$passCArgs.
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
    // Positions are set only for the exact strings "h" and "v"; a null orientation throws on
    // equals.
    if (orientation.equals("h") ){
      pos[0]= new Portpos (137,10);
      ledpos[0] = new PortLed(7,29);
    }

    if (orientation.equals("v") ) {
      // Vertical puts the port at (6, 137) and the LED at (2, 7), roughly the horizontal port's
      // (137, 10) with the axes swapped.
      pos[0]= new Portpos (6, 137);
      ledpos[0] = new PortLed(2,7);
    }
    
    return 1;
  }
}
