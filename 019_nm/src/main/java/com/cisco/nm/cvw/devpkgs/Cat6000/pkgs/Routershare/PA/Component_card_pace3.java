/*
 * Models a card with one port and one enable LED, with its own image and coordinates. It sets the
 * image from the orientation, and its three sub-components are handled in this order: an action
 * component, whose setup fills the port and LED coordinates through Dypos, then the port and then
 * the LED, both placed at those coordinates. m$evalCAttrs must come first because it allocates the
 * one-element pos and ledpos arrays that Dypos writes into.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;


public class Component_card_pace3 extends Component_card implements GeneratedIf {

	
	
    private static final boolean isADP = false;

    public Component_ExecuteProc $sc0;
    public Component_rport_common $sc1 ;
    public Component_EnLed $sc2;
	/**
	 * Offset of relative index 0; each switch maps scIdx - $scBaseIdx to cases 0 to 2 and sends
	 * anything else to the superclass.
	 */
	public	int $scBaseIdx;
       
        public Portpos pos[];
 	public PortLed ledpos[];              //  XY co-ordinates of the Enable Led

	

	
    public Component_card_pace3() {
	_descriptor = Descriptor._Object;
		  
    }
    protected void m$initConsts() {
	super.m$initConsts();

    }
	
     public void _$acceptCArgs(String orientation,int parentSlot,int slot, procs common,int cardType)  throws Exception {
	super._$acceptCArgs(orientation,parentSlot,slot, common,cardType);
	}


      protected void m$evalCAttrs() throws Exception {
             super.m$evalCAttrs();
             // For orientation "h" this gives "pa-ce3-h.gif".
             _image = ("pa-ce3-" + orientation + ".gif");
	        pos = new Portpos[1];
	        ledpos = new PortLed[1];
          }
    public void _$acceptPArgs() throws Exception {
	super._$acceptPArgs();
	}
    protected void m$passCArgs(int scIdx) throws Exception {
	   switch (scIdx -$scBaseIdx) {

	     case 0:             
	      h$initSub($sc0);
              // Fills pos and ledpos before the port and LED cases read them; the value passed on
              // is always 1.
              $sc0._$acceptCArgs(Dypos(orientation));
               break;				


	    case 1:
		h$initSub($sc1,pos[0].x,pos[0].y); //assuming 1 rpot on card.
               // The constant 35 differs from the one passed by the other single-port cards here;
               // 0 is the only port index.
               $sc1._$acceptCArgs(35,cardType,orientation,0,parentSlot,slot,common,"OLD");
		break; 

	      case 2:
		 h$initSub($sc2,ledpos[0].x,ledpos[0].y); 
                $sc2._$acceptCArgs(common,parentSlot,slot);  
	      	break;

           default:
         	super.m$passCArgs(scIdx);
              break;            
             }
		
      }
		protected void m$passPArgs(int scIdx) throws Exception {
			 switch (scIdx -$scBaseIdx) {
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
                 break;			
        }
		
	}

        // Fills in the port and LED positions for the given orientation.
        int Dypos(String orientation){

            // Horizontal port (158, 12) becomes (2, 158) when vertical; 05 is an octal literal
            // equal to 5.
            if (orientation.equals("h")) {
                pos[0] = new Portpos(158, 12);
                ledpos[0] = new PortLed(05, 20);

            }

            if (orientation.equals("v")) {
                pos[0] = new Portpos(2, 158);
                ledpos[0] = new PortLed(11, 05);

            }

        // Neither branch may run, for example when orientation is "H", which leaves the arrays
        // null for cases 1 and 2.
        return 1;
    }
        
}
