/*
 * Builds the drawing of an eight-port card: m$evalCAttrs chooses the image from the orientation
 * and makes room for eight port positions and one LED position. The two dispatch methods then
 * configure ten children by offset from $scBaseIdx. Offset 0 calls Dypos, which writes every
 * position, so it has to be handled before offsets 1 to 9, which read them. Offsets outside 0 to 9
 * fall through to Component_card.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_pa8e extends Component_card implements GeneratedIf
{

 	
        private static final boolean isADP = false;


    /**
     * The fields are in dispatch order: the child that triggers Dypos, then ports 0 to 7, then the
     * LED child.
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
   * Shifts idx so that the first child of this card is offset 0, whatever index the parent uses.
   */
  public int	$scBaseIdx
;
  public Portpos [] pos
;
  /**
   * Has one entry, and it stays null until Dypos sees "h" or "v".
   */
  public PortLed [] ledpos
;
  public Component_card_pa8e ()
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
      // For orientation "v" the name becomes "pa-8e-v.gif".
      _image = "pa-8e-" + orientation + ".gif";
      {
        // Reallocating here discards positions from any earlier run, so the Dypos call in case 0
        // must follow each evaluation.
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
      
      // Calling Dypos inside the argument list is the only place the position arrays get filled.
      case 0: h$initSub ($sc0);
              $sc0._$acceptCArgs(this.Dypos(orientation)); break;
      
      // Each port passes its pos coordinates to h$initSub, then the constant 12, the card type,
      // the orientation, its zero-based port index and the slot data. An unrecognised orientation
      // leaves the entry null and fails here with NullPointerException.
      case 1: h$initSub ($sc1,pos[0].x,pos[0].y);
              $sc1._$acceptCArgs(12,cardType,orientation,0,parentSlot,slot,common,"OLD"); break;
      
      case 2: h$initSub ($sc2,pos[1].x,pos[1].y);
              $sc2._$acceptCArgs(12,cardType,orientation,1,parentSlot,slot,common,"OLD"); break;
      
      case 3: h$initSub ($sc3,pos[2].x,pos[2].y);
              $sc3._$acceptCArgs(12,cardType,orientation,2,parentSlot,slot,common,"OLD"); break;
      
      case 4: h$initSub ($sc4,pos[3].x,pos[3].y);
              $sc4._$acceptCArgs(12,cardType,orientation,3,parentSlot,slot,common,"OLD"); break;
      
      case 5: h$initSub ($sc5,pos[4].x,pos[4].y);
              $sc5._$acceptCArgs(12,cardType,orientation,4,parentSlot,slot,common,"OLD"); break;
      
      case 6: h$initSub ($sc6,pos[5].x,pos[5].y);
              $sc6._$acceptCArgs(12,cardType,orientation,5,parentSlot,slot,common,"OLD"); break;
      
      case 7: h$initSub ($sc7,pos[6].x,pos[6].y);
              $sc7._$acceptCArgs(12,cardType,orientation,6,parentSlot,slot,common,"OLD"); break;
      
      case 8: h$initSub ($sc8,pos[7].x,pos[7].y);
              $sc8._$acceptCArgs(12,cardType,orientation,7,parentSlot,slot,common,"OLD"); break;
      
      // Unlike the ports, the LED child receives only the procs object and the slot numbers.
      case 9: h$initSub ($sc9,ledpos[0].x,ledpos[0].y);
              $sc9._$acceptCArgs(common,parentSlot,slot); break;
      
      default: super.m$passCArgs (idx);
    }
  }
    
  /**
   * Forwards parameter arguments to the same ten children with no values of its own, and hands
   * other offsets to the parent class.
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
        // The two checks are independent, and a null orientation fails at equals. The horizontal
        // ports step by 24 (22, 46, 70, 94), then jump 73 to 167 and continue in steps of 24, all
        // at y 17.
        if (orientation.equals("h")) {
           {
             pos[0] = new Portpos(22,17);
             pos[1] = new Portpos(46,17);
             pos[2] = new Portpos(70,17);
             pos[3] = new Portpos(94,17);
             pos[4] = new Portpos(167,17);
             pos[5] = new Portpos(191,17);
             pos[6] = new Portpos(215,17);
             pos[7] = new Portpos(239,17);
             ledpos[0] = new PortLed(7,20);
           }
        }
        if (orientation.equals("v")) {
           {
             // The vertical layout moves the horizontal x offsets into y, with x fixed at 2. The
             // LED moves from (7,20) to (11,7), which is not a simple swap.
             pos[0] = new Portpos(2,22);
             pos[1] = new Portpos(2,46);
             pos[2] = new Portpos(2,70);
             pos[3] = new Portpos(2,94);
             pos[4] = new Portpos(2,167);
             pos[5] = new Portpos(2,191);
             pos[6] = new Portpos(2,215);
             pos[7] = new Portpos(2,239);
             ledpos[0] = new PortLed(11,7);
           }
        }
      }
    // Always 1; the value only serves as $sc0's argument.
    return 1;
  }
    
}
