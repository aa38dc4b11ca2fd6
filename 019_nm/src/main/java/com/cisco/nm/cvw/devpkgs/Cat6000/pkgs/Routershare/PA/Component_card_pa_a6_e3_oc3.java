/*
 * Builds the drawing of a one-port card with an LED. m$evalCAttrs names the image after the
 * orientation and makes one port slot and one LED slot. m$passCArgs then configures three children
 * by offset from $scBaseIdx. Offset 0 runs Dypos, which fills both slots, and offsets 1 and 2 read
 * them, so that order must hold. Other offsets go to Component_card.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_pa_a6_e3_oc3 extends Component_card implements GeneratedIf
{

 	
        private static final boolean isADP = false;


    public Component_ExecuteProc $sc0
;    public Component_rport_common $sc1
;    public Component_EnLed $sc2
;    

    
    
    


  public int	$scBaseIdx
;
  public Portpos [] pos
;
  public PortLed [] ledpos
;
  public Component_card_pa_a6_e3_oc3 ()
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
      // For orientation "h" this gives "pa-a6-e3-h.gif".
      _image = "pa-a6-e3-" + orientation + ".gif";
      {
        // Reallocated on each evaluation, so Dypos has to run again before the port and LED
        // children read their positions.
        pos = new Portpos[1];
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
      
      // This is the only call to Dypos, which fills the arrays used by the next two cases.
      case 0: h$initSub ($sc0);
              $sc0._$acceptCArgs(this.Dypos(orientation)); break;
      
      // The port child is given port index 0 and the constant 35, and it throws
      // NullPointerException if the orientation left pos[0] unset.
      case 1: h$initSub ($sc1,pos[0].x,pos[0].y);
              $sc1._$acceptCArgs(35,cardType,orientation,0,parentSlot,slot,common,"OLD"); break;
      
      case 2: h$initSub ($sc2,ledpos[0].x,ledpos[0].y);
              $sc2._$acceptCArgs(common,parentSlot,slot); break;
      
      default: super.m$passCArgs (idx);
    }
  }
    
  /**
   * Passes parameter arguments to the same three children, with nothing to send.
   */
  protected void m$passPArgs (int idx) throws Exception {
    switch(idx - $scBaseIdx) {
      
      case 0: $sc0._$acceptPArgs(); break;
      
      case 1: $sc1._$acceptPArgs(); break;
      
      case 2: $sc2._$acceptPArgs(); break;
      
      default: super.m$passPArgs (idx);
    }
  }
    
  
// Fills in the port and LED positions for the given orientation ("h" or "v").
int Dypos(String orientation)
{
      
       {
        // The checks are independent, and a null orientation fails at equals. The horizontal port
        // at (104,12) becomes (2,104) vertically, while the LED moves from (7,29) to (2,7).
        if (orientation.equals("h")) {
           {
             pos[0] = new Portpos(104,12);
             ledpos[0] = new PortLed(7,29);
           }
        }
        if (orientation.equals("v")) {
           {
             pos[0] = new Portpos(2,104);
             ledpos[0] = new PortLed(2,7);
           }
        }
      }
    // Always 1; the value is only handed to $sc0.
    return 1;
  }
    
}
