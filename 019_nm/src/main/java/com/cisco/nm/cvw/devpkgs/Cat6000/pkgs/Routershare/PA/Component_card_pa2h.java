/*
 * Draws a card with two ports and one LED, using an image chosen by orientation. m$evalCAttrs
 * allocates the position arrays. m$passCArgs at relative index 0 fills them by calling Dypos while
 * building $sc0's argument. Relative indexes 1 and 2 then place the two ports, and index 3 places
 * the LED. m$passPArgs sends the second pass to those four subcomponents in the same numbering,
 * and other indexes are passed to Component_card.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_pa2h extends Component_card implements GeneratedIf {
private static final boolean isADP = false;
  public Component_ExecuteProc $sc0;
  public Component_rport_common $sc1;
  public Component_rport_common $sc2;
  public Component_EnLed $sc3;

  /**
   * Subtracted from framework indexes so the four subcomponents map to cases 0 to 3.
   */
  public int $scBaseIdx;
  // Special Attributes
  public Portpos[] pos;
  public PortLed[] ledpos;



  // constructor
  public Component_card_pa2h(){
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
     // With orientation "h" the image is pa-h2t-h.gif.
     _image="pa-h2t-" + orientation + ".gif";
     pos = new Portpos[2];
     // ledpos has two slots, but only ledpos[0] is filled by Dypos and read by case 3.
     ledpos = new PortLed[2];
  }

  public void _$acceptPArgs() throws Exception {
     super._$acceptPArgs();
  }

  protected void m$passCArgs( int scIdx ) throws Exception {
    // For example, scIdx equal to $scBaseIdx + 2 selects the second port, placed from pos[1].
    switch( scIdx - $scBaseIdx ){
      case 0:
        h$initSub($sc0);
        $sc0._$acceptCArgs(Dypos(orientation));
        break;
      case 1:
        h$initSub($sc1, pos[0].x, pos[0].y);
        // Both ports pass 4 as their first argument and differ only in the index, 0 or 1.
        $sc1._$acceptCArgs(4, cardType, orientation, 0, parentSlot, slot,common, "OLD");
        break;
      case 2:
        h$initSub($sc2, pos[1].x, pos[1].y);
        $sc2._$acceptCArgs(4, cardType, orientation, 1, parentSlot, slot,common, "OLD");
        break;
      case 3:
        h$initSub($sc3, ledpos[0].x, ledpos[0].y);
        $sc3._$acceptCArgs(common, parentSlot, slot);
        break;
      default:
        super.m$passCArgs(scIdx);
    }
  }

  protected void m$passPArgs( int scIdx ) throws Exception {
    // Same relative numbering as m$passCArgs, covering cases 0 to 3.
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
      case 3:
        $sc3._$acceptPArgs();
        break;
      default:
        super.m$passPArgs(scIdx);
    }
  }

  // Fills the port and LED positions for the given orientation
  int Dypos(String orientation)
  {
    // Only exact "h" or "v" assigns positions; any other value leaves pos and ledpos with null
    // entries.
    if (orientation.equals("h") ){
      pos[0]= new Portpos (15,12);
      // Horizontal: the two ports share y=12 and sit 151 pixels apart (x 15 and 166).
      pos[1]= new Portpos (166,12);
      ledpos[0] = new PortLed(3,13);
    }

    if (orientation.equals("v") ){
      // Vertical: the ports share x=3 and sit 151 pixels apart along y (15 and 166).
      pos[0] = new Portpos (3,15);
      pos[1] = new Portpos (3,166);
      ledpos[0] = new PortLed(19,3);
    }

    return 1;
  }
}
