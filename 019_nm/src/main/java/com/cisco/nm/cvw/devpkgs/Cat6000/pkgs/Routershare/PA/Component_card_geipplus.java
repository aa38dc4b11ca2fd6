/*
 * Builds the view of a single-port card with one LED, keeping the coordinates in posLED and
 * posPORT. m$evalCAttrs allocates both one-slot arrays. In m$passCArgs, index 0 fills them through
 * DynPos via $sc0, then index 1 places the LED and index 2 places the port. m$passPArgs forwards
 * to the same three subcomponents.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class  Component_card_geipplus   extends                Component_card
                                 implements             GeneratedIf {
    private static final
      boolean isADP = false;
     public              Component_ExecuteProc         $sc0;
     public              Component_EnLed               $sc1;
	 public              Component_rport_common  $sc2;
     public              int $scBaseIdx;
     public              PortLed posLED[];
     public              Portpos posPORT[];

    public Component_card_geipplus(){
        this._descriptor = Descriptor._Object;
    }
    protected void m$initConsts() {
        super.m$initConsts();
    }

   public void _$acceptCArgs (String orientation, int parentSlot, int slot, procs common, int cardType) throws Exception {
        super._$acceptCArgs (orientation, parentSlot, slot, common, cardType);
    }

    protected void m$evalCAttrs() throws Exception {
        super.m$evalCAttrs();
        // Gives geip-plus-h.gif or geip-plus-v.gif, depending on the orientation.
        _image = java.lang.String.valueOf(new StringBuffer().append("geip-plus-").append (orientation).append (".gif").toString());
        posLED = new PortLed[1];
        posPORT= new Portpos[1];

    }

    public void _$acceptPArgs () throws Exception {
        super._$acceptPArgs ();
    }

    protected void m$passCArgs (int i) throws Exception {
        // Index 0 must come first: cases 1 and 2 read posLED[0] and posPORT[0], which only DynPos
        // sets.
        switch (i - $scBaseIdx) {
            case 0:
                h$initSub ($sc0);
                $sc0._$acceptCArgs (DynPos(orientation));
            break;
            case 1:
                h$initSub ($sc1, posLED[0].x, posLED[0].y);
                $sc1._$acceptCArgs (common, parentSlot, slot);
            break;
            case 2:
                h$initSub ($sc2, posPORT[0].x,posPORT[0].y );
                // The single port is index 0, with a leading argument of 33 and the card's type,
                // orientation and both slots.
                $sc2._$acceptCArgs (33, cardType, orientation, 0, parentSlot, slot, common, "OLD");
            break;
            default:
                super.m$passCArgs (i);
        }
    }

    protected void m$passPArgs (int i) throws Exception {
        switch(i - $scBaseIdx) {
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
                super.m$passPArgs (i);
        }
    }

    // Places the LED and the port for the given orientation.
    int DynPos(String sOrient){
		// At most one branch applies. Any value other than "h" or "v" leaves both entries null, so
		// cases 1 and 2 then throw NullPointerException.
		if (sOrient.equals("h")){
			posLED[0] = new PortLed(7,21);
			posPORT[0] = new Portpos(400,12);

		}
		else if(sOrient.equals("v")){
			posLED[0] = new PortLed(10,7);
			posPORT[0] = new Portpos(4,400);
		}
		// Always 1, and it only feeds $sc0.
		return 1;
	}
}
