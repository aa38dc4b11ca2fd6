/*
 * Models a card with one port and one enable LED. It picks the card image for its orientation,
 * fixes where the port and the LED sit, and hands construction and later arguments to its three
 * sub-components by index. The order of steps matters: m$evalCAttrs allocates the one-element pos
 * and ledpos arrays, handling sub-component 0 calls Dypos to fill them, and only after that can
 * sub-components 1 and 2 be placed at those coordinates.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;


public class Component_card_pa_a6_mm_oc3 extends Component_card implements GeneratedIf {

	
	
    private static final boolean isADP = false;

    public Component_ExecuteProc $sc0;
    public Component_rport_common $sc1 ;
    public Component_EnLed $sc2;
	/**
	 * Index of $sc0 in the parent's numbering; both switch statements subtract it, so case n
	 * handles index $scBaseIdx + n.
	 */
	public	int $scBaseIdx;
       
        public Portpos pos[];
 	public PortLed ledpos[];              //  XY co-ordinates of the Enable Led

	

	
    public Component_card_pa_a6_mm_oc3() {
	_descriptor = Descriptor._Object;
		  
    }
    protected void m$initConsts() {
	super.m$initConsts();

    }
	
     public void _$acceptCArgs(String orientation,int parentSlot,int slot, procs common,int cardType)  throws Exception {
	super._$acceptCArgs(orientation,parentSlot,slot, common,cardType);
	}


      /**
       * orientation is inherited, not set in this class, so it must already hold its value when
       * this runs.
       */
      protected void m$evalCAttrs() throws Exception {
             super.m$evalCAttrs();
             // For orientation "h" this gives "pa-a6-oc3mm-h.gif".
             _image = ("pa-a6-oc3mm-" + orientation + ".gif");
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
              // Dypos fills pos and ledpos as a side effect and always returns 1; this must run
              // before cases 1 and 2 read those arrays.
              $sc0._$acceptCArgs(Dypos(orientation));
               break;				


	    case 1:
		// If orientation was neither "h" nor "v", Dypos left pos[0] null and this throws a
		// NullPointerException.
		h$initSub($sc1,pos[0].x,pos[0].y); //assuming 1 rpot on card.
               $sc1._$acceptCArgs(33,cardType,orientation,0,parentSlot,slot,common,"OLD");
		break; 

	      case 2:
		 h$initSub($sc2,ledpos[0].x,ledpos[0].y); 
                $sc2._$acceptCArgs(common,parentSlot,slot);  
	      	break;

           // Indices beyond this card's three sub-components are left to Component_card.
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

            if (orientation.equals("h")) {
                pos[0] = new Portpos(97, 8);
                // 07 is an octal literal in Java with the value 7; the digits 8 and 9 cannot
                // appear in that form.
                ledpos[0] = new PortLed(07, 21);

            }

            if (orientation.equals("v")) {
                pos[0] = new Portpos(8, 97);
                ledpos[0] = new PortLed(11, 07);

            }

        return 1;
    }
        
}
