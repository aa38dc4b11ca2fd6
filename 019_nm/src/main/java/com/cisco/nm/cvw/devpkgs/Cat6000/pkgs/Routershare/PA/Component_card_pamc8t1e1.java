/*
 * Builds the display model of an eight-port card with one enable LED. It picks an
 * orientation-specific image, lays the eight ports out evenly along one axis, and forwards
 * arguments to ten sub-components by relative index: 0 runs the layout, 1 to 8 are the ports, and
 * 9 is the LED. m$evalCAttrs must run before m$passCArgs, because it allocates the eight-slot pos
 * and one-slot ledpos arrays. Relative index 0 must be handled before 1 to 9, since its Dypos call
 * is what fills those arrays, and the later cases read them.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;


public class Component_card_pamc8t1e1 extends Component_card implements GeneratedIf {

	
	
    private static final boolean isADP = false;

    public Component_ExecuteProc $sc0;
    public Component_rport_common $sc1 ;
    public Component_rport_common $sc2 ;
    public Component_rport_common $sc3 ;
    public Component_rport_common $sc4 ;
    public Component_rport_common $sc5 ;
    public Component_rport_common $sc6 ;
    public Component_rport_common $sc7 ;
    public Component_rport_common $sc8 ;
	
    public Component_EnLed $sc9;
	/**
	 * Offset of this card's first sub-component; scIdx equal to $scBaseIdx + 9 selects the LED and
	 * $scBaseIdx + 10 falls through to the superclass.
	 */
	public	int $scBaseIdx;
       
        public Portpos pos[];
 	public PortLed ledpos[];              //  XY co-ordinates of the Enable Led

	

	
    public Component_card_pamc8t1e1() {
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
             // For orientation "h" this gives "pa-mc-8te1+-h.gif"; the plus sign is part of the
             // file name.
             _image = ("pa-mc-8te1+-" + orientation  + ".gif");
	     // Eight slots, one per port sub-component $sc1 to $sc8; Dypos writes all of them or none.
	     pos = new Portpos[8];
             ledpos = new PortLed[1];
          }
    public void _$acceptPArgs() throws Exception {
	super._$acceptPArgs();
	}
    protected void m$passCArgs(int scIdx) throws Exception {
	   switch (scIdx -$scBaseIdx) {

	     case 0:             
	      h$initSub($sc0);
              // Dypos fills all eight port positions and the LED position here and returns 1;
              // cases 1 to 9 depend on this having run.
              $sc0._$acceptCArgs(Dypos(orientation));
             break;


	    case 1:
                // Case n (1 to 8) places the port at pos[n-1] and passes n-1 as the port index,
                // while 12, cardType, orientation, the slots, common and "OLD" stay the same for
                // every port; case 8, for example, uses pos[7] and port index 7.
                h$initSub($sc1,pos[0].x,pos[0].y); //assuming 8 rpot on card.
                $sc1._$acceptCArgs(12,cardType,orientation,0,parentSlot,slot,common,"OLD");
		break; 
		case 2:
		h$initSub($sc2,pos[1].x,pos[1].y); //assuming 8 rpot on card.
                $sc2._$acceptCArgs(12,cardType,orientation,1,parentSlot,slot,common,"OLD");
		break;
		case 3:
		h$initSub($sc3,pos[2].x,pos[2].y); //assuming 8 rpot on card.
                $sc3._$acceptCArgs(12,cardType,orientation,2,parentSlot,slot,common,"OLD");
		break;
		case 4:
		h$initSub($sc4,pos[3].x,pos[3].y); //assuming 8 rpot on card.
                $sc4._$acceptCArgs(12,cardType,orientation,3,parentSlot,slot,common,"OLD");
		break;
		case 5:
		h$initSub($sc5,pos[4].x,pos[4].y); //assuming 8 rpot on card.
                $sc5._$acceptCArgs(12,cardType,orientation,4,parentSlot,slot,common,"OLD");
		break;
		case 6:
		h$initSub($sc6,pos[5].x,pos[5].y); //assuming 8 rpot on card.
                $sc6._$acceptCArgs(12,cardType,orientation,5,parentSlot,slot,common,"OLD");
		break;
		case 7:
		h$initSub($sc7,pos[6].x,pos[6].y); //assuming 8 rpot on card.
                $sc7._$acceptCArgs(12,cardType,orientation,6,parentSlot,slot,common,"OLD");
		break;
		case 8:
		h$initSub($sc8,pos[7].x,pos[7].y); //assuming 8 rpot on card.
                $sc8._$acceptCArgs(12,cardType,orientation,7,parentSlot,slot,common,"OLD");
		break;

		// The LED is numbered after the eight ports, at relative index 9.
		case 9: 
		h$initSub($sc9,ledpos[0].x,ledpos[0].y); 
                     $sc9._$acceptCArgs(common,parentSlot,slot);  
	      	break;


           // Indices outside 0 to 9 belong to Component_card.
           default:
         	super.m$passCArgs(scIdx);
              break;            
             }
		
      }


	/**
	 * Uses the same relative numbering as m$passCArgs, sending the later argument pass to $sc0
	 * through $sc9; it reads no coordinates.
	 */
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
			case 3:			
				$sc3._$acceptPArgs();
			break;
			case 4:			
				$sc4._$acceptPArgs();
			break;
			case 5:			
				$sc5._$acceptPArgs();
			break;
			case 6:			
				$sc6._$acceptPArgs();
			break;
			case 7:			
				$sc7._$acceptPArgs();
			break;
			case 8:			
				$sc8._$acceptPArgs();
			break;
			case 9:
				$sc9._$acceptPArgs();
                break;
			default:
				super.m$passPArgs(scIdx);
                 break;			
        }
		
	}

	// Fills in the port and LED positions for the given orientation.
	int Dypos(String orientation){

           
		  // Horizontal ports start at x 24 and step by 30 up to 234, all at y 15; the LED sits at
		  // (6, 15) ahead of the first port.
		  if(orientation.equals("h")){
			  pos[0] = new Portpos(24,15);
			  pos[1] = new Portpos(54,15);
			  pos[2] = new Portpos(84,15);
			  pos[3] = new Portpos(114,15);
                          pos[4] = new Portpos(144,15);
			  pos[5] = new Portpos(174,15);
			  pos[6] = new Portpos(204,15);
			  pos[7] = new Portpos(234,15);
                          ledpos[0] = new PortLed(6,15);
		  }

			// The vertical layout reuses the same positions along y at x 4, with the LED at (16,
			// 6); any orientation other than "h" or "v" leaves every entry null, so case 1 would
			// throw a NullPointerException.
			if(orientation.equals("v")){
			  pos[0] = new Portpos(4,24);
			  pos[1] = new Portpos(4,54);
			  pos[2] = new Portpos(4,84);
			  pos[3] = new Portpos(4,114);
                          pos[4] = new Portpos(4,144);
			  pos[5] = new Portpos(4,174);
			  pos[6] = new Portpos(4,204);
			  pos[7] = new Portpos(4,234);
			  ledpos[0] = new PortLed(16,6);
			}
		  return 1;
	}
        
}
