/*
 * Builds the drawing of an eight-port card whose ports are evenly spaced. m$evalCAttrs sets the
 * image name and allocates eight port positions and one LED position. m$passCArgs then walks ten
 * children by offset from $scBaseIdx. Offset 0 runs Dypos to fill the positions, and offsets 1 to
 * 9 read them, so offset 0 has to come first. m$passPArgs follows the same offsets without
 * arguments. Offsets it does not know go to Component_card.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_pa8tx21 extends Component_card implements GeneratedIf
{

 	
        private static final boolean isADP = false;


    /**
     * Order matters: $sc0 drives the layout, $sc1 to $sc8 map to port indexes 0 to 7, and $sc9 is
     * the LED.
     */
    public Component_ExecuteProc $sc0
;    public Component_rport_common $sc1
;    public Component_rport_common $sc2
;    public Component_rport_common $sc3
;    public Component_rport_common $sc4
;    public Component_rport_common $sc5
;    public Component_rport_common $sc6
;    public Component_rport_common $sc7
;    public Component_rport_common $sc8
;    public Component_EnLed $sc9
;    

    
    
    


  /**
   * Only the difference idx minus this value is switched on, so the same cases work wherever this
   * card's children start.
   */
  public int	$scBaseIdx
;
  /**
   * Its entries stay null for any orientation other than "h" or "v".
   */
  public Portpos [] pos
;
  public PortLed [] ledpos
;
  public Component_card_pa8tx21 ()
  {
    this._descriptor = Descriptor._Object;
    
  }
  protected void m$initConsts() {
	super.m$initConsts();
  }  
	
  public void _$acceptCArgs (String orientation, int parentSlot, int slot, procs common, int cardType)
    throws Exception
  {
    super._$acceptCArgs (orientation, parentSlot, slot, common, cardType);
  }
  protected void m$evalCAttrs()
    throws Exception
  {
    super.m$evalCAttrs();
    {
      // For example, orientation "h" yields "pa-8t-x21-h.gif".
      _image = "pa-8t-x21-" + orientation + ".gif";
      {
        // New arrays are created on every evaluation, which clears positions set by an earlier
        // Dypos call.
        pos = new Portpos[8];
        ledpos = new PortLed[1];
      }
    }
  }
  public void _$acceptPArgs ()
    throws Exception
  {
    super._$acceptPArgs();
  }
    
  protected void m$passCArgs (int idx) throws Exception {
    switch(idx - $scBaseIdx) {
      
      // The argument to $sc0 is where Dypos runs; its result is always 1.
      case 0: h$initSub ($sc0);
              $sc0._$acceptCArgs(this.Dypos(orientation)); break;
      
      // Each port child gets its own pos coordinates, the constant 20, the card type, the
      // orientation, its zero-based port index and the slot data. A null pos entry left by an
      // unknown orientation makes this throw NullPointerException.
      case 1: h$initSub ($sc1,pos[0].x,pos[0].y);
              $sc1._$acceptCArgs(20,cardType,orientation,0,parentSlot,slot,common,"OLD"); break;
      
      case 2: h$initSub ($sc2,pos[1].x,pos[1].y);
              $sc2._$acceptCArgs(20,cardType,orientation,1,parentSlot,slot,common,"OLD"); break;
      
      case 3: h$initSub ($sc3,pos[2].x,pos[2].y);
              $sc3._$acceptCArgs(20,cardType,orientation,2,parentSlot,slot,common,"OLD"); break;
      
      case 4: h$initSub ($sc4,pos[3].x,pos[3].y);
              $sc4._$acceptCArgs(20,cardType,orientation,3,parentSlot,slot,common,"OLD"); break;
      
      case 5: h$initSub ($sc5,pos[4].x,pos[4].y);
              $sc5._$acceptCArgs(20,cardType,orientation,4,parentSlot,slot,common,"OLD"); break;
      
      case 6: h$initSub ($sc6,pos[5].x,pos[5].y);
              $sc6._$acceptCArgs(20,cardType,orientation,5,parentSlot,slot,common,"OLD"); break;
      
      case 7: h$initSub ($sc7,pos[6].x,pos[6].y);
              $sc7._$acceptCArgs(20,cardType,orientation,6,parentSlot,slot,common,"OLD"); break;
      
      case 8: h$initSub ($sc8,pos[7].x,pos[7].y);
              $sc8._$acceptCArgs(20,cardType,orientation,7,parentSlot,slot,common,"OLD"); break;
      
      // The LED child receives only the procs object and the slot numbers.
      case 9: h$initSub ($sc9,ledpos[0].x,ledpos[0].y);
              $sc9._$acceptCArgs(common,parentSlot,slot); break;
      
      default: super.m$passCArgs (idx);
    }
  }
    
  /**
   * Uses the same offsets as m$passCArgs but passes no arguments, so it relies on m$passCArgs
   * having set up each child first.
   */
  protected void m$passPArgs (int idx) throws Exception {
    switch(idx - $scBaseIdx) {
      
      case 0: $sc0._$acceptPArgs(); break;
      
      case 1: $sc1._$acceptPArgs(); break;
      
      case 2: $sc2._$acceptPArgs(); break;
      
      case 3: $sc3._$acceptPArgs(); break;
      
      case 4: $sc4._$acceptPArgs(); break;
      
      case 5: $sc5._$acceptPArgs(); break;
      
      case 6: $sc6._$acceptPArgs(); break;
      
      case 7: $sc7._$acceptPArgs(); break;
      
      case 8: $sc8._$acceptPArgs(); break;
      
      case 9: $sc9._$acceptPArgs(); break;
      
      default: super.m$passPArgs (idx);
    }
  }
    
  
// Fills in the port and LED positions for the given orientation ("h" or "v").
int Dypos(String orientation)
{
      
       {
        // A null orientation fails at equals, and both checks always run. The horizontal ports are
        // evenly spaced 18 apart, from 59 to 185, at y 12.
        if (orientation.equals("h")) {
           {
             pos[0] = new Portpos(59,12);
             pos[1] = new Portpos(77,12);
             pos[2] = new Portpos(95,12);
             pos[3] = new Portpos(113,12);
             pos[4] = new Portpos(131,12);
             pos[5] = new Portpos(149,12);
             pos[6] = new Portpos(167,12);
             pos[7] = new Portpos(185,12);
             ledpos[0] = new PortLed(5,16);
           }
        }
        if (orientation.equals("v")) {
           {
             // The vertical layout puts the horizontal x values into y with x fixed at 3. The LED
             // goes from (5,16) to (15,5), so it is placed separately.
             pos[0] = new Portpos(3,59);
             pos[1] = new Portpos(3,77);
             pos[2] = new Portpos(3,95);
             pos[3] = new Portpos(3,113);
             pos[4] = new Portpos(3,131);
             pos[5] = new Portpos(3,149);
             pos[6] = new Portpos(3,167);
             pos[7] = new Portpos(3,185);
             ledpos[0] = new PortLed(15,5);
           }
        }
      }
    // Always 1; the value is only handed to $sc0.
    return 1;
  }
    
}
