/*
 * Builds the drawing of an eight-port card. After the inherited setup, m$evalCAttrs picks the
 * image name from the orientation and allocates eight port slots and one LED slot. m$passCArgs and
 * m$passPArgs then hand arguments to ten child components, each chosen by idx minus $scBaseIdx.
 * Child 0 receives the result of Dypos, the call that fills pos and ledpos, so it has to be
 * handled before children 1 to 9 read x and y from those arrays. Any other offset is passed up to
 * Component_card.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_pa8ct1 extends Component_card implements GeneratedIf
{

 	
        private static final boolean isADP = false;


    /**
     * Child 0 is the one whose argument triggers Dypos, children 1 to 8 are the eight ports in
     * order, and child 9 is the LED.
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
   * Subtracted from idx in both dispatch methods, so relative offset 0 always selects $sc0; this
   * class never assigns it.
   */
  public int	$scBaseIdx
;
  /**
   * Has eight entries after m$evalCAttrs, but each one stays null until Dypos runs with
   * orientation "h" or "v".
   */
  public Portpos [] pos
;
  public PortLed [] ledpos
;
  public Component_card_pa8ct1 ()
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
      // With orientation "h" this gives "pa-8ct1-h.gif".
      _image = "pa-8ct1-" + orientation + ".gif";
      {
        // Fresh arrays replace any earlier ones, so Dypos has to run again after every evaluation
        // before the ports read their positions.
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
      
      // Dypos runs here as the argument expression and fills the positions read by cases 1 to 9;
      // the value passed on is always 1.
      case 0: h$initSub ($sc0);
              $sc0._$acceptCArgs(this.Dypos(orientation)); break;
      
      // Each port child gets the x and y of its own pos entry, the same constant 34, the card
      // type, its zero-based port index and the slot data. If orientation was neither "h" nor "v",
      // pos[0] is still null and reading .x throws NullPointerException.
      case 1: h$initSub ($sc1,pos[0].x,pos[0].y);
              $sc1._$acceptCArgs(34,cardType,orientation,0,parentSlot,slot,common,"OLD"); break;
      
      case 2: h$initSub ($sc2,pos[1].x,pos[1].y);
              $sc2._$acceptCArgs(34,cardType,orientation,1,parentSlot,slot,common,"OLD"); break;
      
      case 3: h$initSub ($sc3,pos[2].x,pos[2].y);
              $sc3._$acceptCArgs(34,cardType,orientation,2,parentSlot,slot,common,"OLD"); break;
      
      case 4: h$initSub ($sc4,pos[3].x,pos[3].y);
              $sc4._$acceptCArgs(34,cardType,orientation,3,parentSlot,slot,common,"OLD"); break;
      
      case 5: h$initSub ($sc5,pos[4].x,pos[4].y);
              $sc5._$acceptCArgs(34,cardType,orientation,4,parentSlot,slot,common,"OLD"); break;
      
      case 6: h$initSub ($sc6,pos[5].x,pos[5].y);
              $sc6._$acceptCArgs(34,cardType,orientation,5,parentSlot,slot,common,"OLD"); break;
      
      case 7: h$initSub ($sc7,pos[6].x,pos[6].y);
              $sc7._$acceptCArgs(34,cardType,orientation,6,parentSlot,slot,common,"OLD"); break;
      
      case 8: h$initSub ($sc8,pos[7].x,pos[7].y);
              $sc8._$acceptCArgs(34,cardType,orientation,7,parentSlot,slot,common,"OLD"); break;
      
      // The LED child takes only the shared procs object and the two slot numbers, not the
      // orientation.
      case 9: h$initSub ($sc9,ledpos[0].x,ledpos[0].y);
              $sc9._$acceptCArgs(common,parentSlot,slot); break;
      
      default: super.m$passCArgs (idx);
    }
  }
    
  /**
   * Uses the same offsets as m$passCArgs but sends no arguments, so it expects each child to have
   * been set up there first.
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
        // Both tests always run, and a null orientation throws NullPointerException at equals. In
        // the horizontal layout the ports sit 25 apart (24, 49, 74, 99), then jump 60 to 159 and
        // continue at 25.
        if (orientation.equals("h")) {
           {
             pos[0] = new Portpos(24,16);
             pos[1] = new Portpos(49,16);
             pos[2] = new Portpos(74,16);
             pos[3] = new Portpos(99,16);
             pos[4] = new Portpos(159,16);
             pos[5] = new Portpos(184,16);
             pos[6] = new Portpos(209,16);
             pos[7] = new Portpos(234,16);
             ledpos[0] = new PortLed(5,20);
           }
        }
        if (orientation.equals("v")) {
           {
             // The vertical layout reuses the horizontal x offsets as y values with x fixed at 3.
             // The LED does not follow that pattern: (5,20) becomes (11,5).
             pos[0] = new Portpos(3,24);
             pos[1] = new Portpos(3,49);
             pos[2] = new Portpos(3,74);
             pos[3] = new Portpos(3,99);
             pos[4] = new Portpos(3,159);
             pos[5] = new Portpos(3,184);
             pos[6] = new Portpos(3,209);
             pos[7] = new Portpos(3,234);
             ledpos[0] = new PortLed(11,5);
           }
        }
      }
    // The value is constant and is used only as the argument passed to $sc0.
    return 1;
  }
    
}
