/*
 * Builds the display model of a four-port card with one enable LED. It picks the image for its
 * orientation, lays the ports out in a row, and forwards arguments to six sub-components by
 * relative index: 0 computes the layout, 1 to 4 are the ports, and 5 is the LED. Call order
 * matters: m$evalCAttrs allocates a four-slot pos array and a one-slot ledpos array, index 0 fills
 * them through Dypos, and indices 1 to 5 then read those coordinates.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;


public class Component_card_paa4t extends Component_card implements GeneratedIf {

	
	
   private static final boolean isADP = false;

    public Component_ExecuteProc $sc0;
    public Component_rport_common $sc1 ;
	public Component_rport_common $sc2 ;
	public Component_rport_common $sc3 ;
	public Component_rport_common $sc4 ;
	
    public Component_EnLed $sc5;
	/**
	 * Both switch statements subtract this offset, so scIdx equal to $scBaseIdx + 5 selects the
	 * LED.
	 */
	public	int $scBaseIdx;
       
        public Portpos pos[];
 	public PortLed ledpos[];              //  XY co-ordinates of the Enable Led

    public Component_card_paa4t() {
		_descriptor = Descriptor._Object;
		  
    }
    protected void m$initConsts() {
		super.m$initConsts();

    }
     public void _$acceptCArgs(String orientation,int parentSlot,int slot, procs common,int cardType) throws Exception  {
		super._$acceptCArgs(orientation,parentSlot,slot, common,cardType);
	}


      protected void m$evalCAttrs() throws Exception{
             super.m$evalCAttrs();
             _image = ("pa-4t-" + orientation + ".gif");
	     // Four slots match the four port sub-components $sc1 to $sc4.
	     pos = new Portpos[4];
	     ledpos = new PortLed[1];
          }
    public void _$acceptPArgs() throws Exception {
			super._$acceptPArgs();
		
	}
    protected void m$passCArgs(int scIdx) throws Exception {
	   switch (scIdx -$scBaseIdx) {

	     case 0:             
	      h$initSub($sc0);
              // This must run before cases 1 to 5, which read pos and ledpos; Dypos always returns
              // 1.
              $sc0._$acceptCArgs(Dypos(orientation));
             break;				


	    case 1:
			// Case n (1 to 4) places port n-1 at pos[n-1] and passes n-1 as the port index; the
			// other arguments are the same for all four ports.
			h$initSub($sc1,pos[0].x,pos[0].y); //assuming 4 rpot on card.
                  $sc1._$acceptCArgs(3,cardType,orientation,0,parentSlot,slot,common,"OLD");
		break; 
		case 2:
			h$initSub($sc2,pos[1].x,pos[1].y); //assuming 4 rpot on card.
                  $sc2._$acceptCArgs(3,cardType,orientation,1,parentSlot,slot,common,"OLD");
		break;
		case 3:
			h$initSub($sc3,pos[2].x,pos[2].y); //assuming 4 rpot on card.
                  $sc3._$acceptCArgs(3,cardType,orientation,2,parentSlot,slot,common,"OLD");
		break;
		case 4:
			h$initSub($sc4,pos[3].x,pos[3].y); //assuming 4 rpot on card.
                  $sc4._$acceptCArgs(3,cardType,orientation,3,parentSlot,slot,common,"OLD");
		break;


		// The LED comes after all four ports in the sub-component numbering.
		case 5: 
		h$initSub($sc5,ledpos[0].x,ledpos[0].y); 
                     $sc5._$acceptCArgs(common,parentSlot,slot);  
	      	break;


           default:
         	super.m$passCArgs(scIdx);
              break;            
             }
		
      }


	/**
	 * Forwards the later argument pass to the six sub-components by the same relative numbering;
	 * other indices go to the superclass.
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
			default:
				super.m$passPArgs(scIdx);
                 break;			
        }
		
	}

	// Fills in the port and LED positions for the given orientation.
	int Dypos(String orientation){

		// Horizontal ports are spaced 64 apart along x: 10, 74, 138, 202, all at y 15.
		if(orientation.equals("h")){
			pos[0] = new Portpos(10,15);
			pos[1] = new Portpos(74,15);
			pos[2] = new Portpos(138,15);
			pos[3] = new Portpos(202,15);
			ledpos[0] = new PortLed(2,11);
		}

		// The vertical layout reuses the same spacing along y at x 2; any other orientation leaves
		// every entry null, and case 1 then fails.
		if(orientation.equals("v")){
			pos[0] = new Portpos(2,10);
			pos[1] = new Portpos(2,74);
			pos[2] = new Portpos(2,138);
			pos[3] = new Portpos(2,202);
			ledpos[0] = new PortLed(20,2);
		}
		return 1;
	}
  
}
