/*
 * Describes a single-port card for display: it chooses an orientation-specific image, records one
 * port position and one enable-LED position, and passes arguments on to an action sub-component, a
 * port sub-component and an LED sub-component. m$evalCAttrs has to run first so that pos and
 * ledpos exist. The sub-component at relative index 0 must then be handled before 1 and 2, because
 * handling it is what fills those arrays through Dypos.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;


public class Component_card_pa_a6_smi_oc3 extends Component_card implements GeneratedIf {

	
	
    private static final boolean isADP = false;

    public Component_ExecuteProc $sc0;
    public Component_rport_common $sc1 ;
    public Component_EnLed $sc2;
	/**
	 * Offset subtracted in both switch statements, so the three sub-components occupy indices
	 * $scBaseIdx to $scBaseIdx + 2.
	 */
	public	int $scBaseIdx;
       
        public Portpos pos[];
 	public PortLed ledpos[];              //  XY co-ordinates of the Enable Led

	

	
    public Component_card_pa_a6_smi_oc3() {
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
             // Orientation "v" yields "pa-a6-oc3smi-v.gif".
             _image = ("pa-a6-oc3smi-" + orientation + ".gif");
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
              // Dypos runs here only for its side effect of filling the coordinate arrays; its
              // return value is always 1.
              $sc0._$acceptCArgs(Dypos(orientation));
               break;				


	    case 1:
		// Reads the port position Dypos stored; an orientation other than "h" or "v" leaves pos[0]
		// null and fails here.
		h$initSub($sc1,pos[0].x,pos[0].y); //assuming 1 rpot on card.
               $sc1._$acceptCArgs(33,cardType,orientation,0,parentSlot,slot,common,"OLD");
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
		/**
		 * Forwards the later argument pass to the sub-component at the same relative index that
		 * m$passCArgs used; no coordinates are read, so this does not depend on Dypos.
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
			default:
					super.m$passPArgs(scIdx);
                 break;			
        }
		
	}

        // Fills in the port and LED positions for the given orientation.
        int Dypos(String orientation){

            // The two checks exclude each other, so at most one set of coordinates is written;
            // horizontal (102, 11) becomes (5, 102) when vertical.
            if (orientation.equals("h")) {
                pos[0] = new Portpos(102, 11);
                ledpos[0] = new PortLed(07, 29);

            }

            if (orientation.equals("v")) {
                pos[0] = new Portpos(5, 102);
                ledpos[0] = new PortLed(2, 07);

            }

        return 1;
    }
        
}
