/*
 * Builds the view of a single-port card: an image chosen by orientation, one port subcomponent and
 * one LED. m$evalCAttrs allocates one-slot pos and ledpos arrays. In m$passCArgs, index 0 fills
 * them through Dypos via $sc0, and indices 1 and 2 place the port and the LED there. m$passPArgs
 * forwards to the same three subcomponents.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class  Component_card_hip   extends                Component_card
                             implements             GeneratedIf {
    private static final
      boolean isADP = false;
     public              Component_ExecuteProc     $sc0;
     public              Component_rport_common               $sc1;
     public              Component_EnLed           $sc2;
     public              int                       $scBaseIdx;
     public              Portpos                   pos[];
     public              PortLed                   ledpos[];

    public Component_card_hip(){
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
        // Gives hip-h.gif or hip-v.gif, depending on the orientation.
        _image = java.lang.String.valueOf(new StringBuffer().append("hip-").append (orientation).append (".gif").toString());
        pos = new Portpos[1];
        ledpos = new PortLed[1];
    }

    public void _$acceptPArgs () throws Exception {
        super._$acceptPArgs ();
    }

    protected void m$passCArgs (int i) throws Exception {
        // Index 0 must run first, because $sc1 and $sc2 read pos[0] and ledpos[0], which Dypos
        // sets.
        switch (i - $scBaseIdx) {
            case 0:
                h$initSub ($sc0);
                $sc0._$acceptCArgs (Dypos(orientation));
            break;
            case 1:
                h$initSub ($sc1, pos[0].x, pos[0].y);
                // The single port is index 0, with a fixed leading argument of 4 and no port
                // count.
                $sc1._$acceptCArgs (4, cardType, orientation, 0, parentSlot, slot, common, "OLD");
            break;
            case 2:
                h$initSub ($sc2, ledpos[0].x, ledpos[0].y);
                $sc2._$acceptCArgs (common, parentSlot, slot);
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

    // Places the port and the LED for the given orientation.
    int Dypos(String orientation){
   // Matching is exact and case-sensitive. Other orientations leave both entries null, so cases 1
   // and 2 then throw NullPointerException.
   if (orientation.equals("h")){
        pos[0] = new Portpos(115,12);
        ledpos[0] = new PortLed(64,13);

   }
   if (orientation.equals("v")){
        // In the vertical layout, the port's y of 115 equals its horizontal x, and the LED moves
        // from (64,13) to (27,64).
        pos[0] = new Portpos(11,115);
        ledpos[0] = new PortLed(27,64);

   }
   return 1;
  }

}
