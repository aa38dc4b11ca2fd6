/*
 * Builds the view of an eight-port card with an LED. m$evalCAttrs picks the image and allocates
 * eight port positions and two LED slots. In m$passCArgs, index 0 runs Dypos through $sc0 to fill
 * them, indices 1 to 8 place $sc1..$sc8 as ports 0 to 7, and index 9 places the LED. m$passPArgs
 * forwards to the same ten subcomponents through the same offset map. Indices outside 0..9
 * relative to $scBaseIdx go to the superclass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class  Component_card_imae1   extends                Component_card
                              implements             GeneratedIf {
    private static final
      boolean isADP = false;
     public              Component_ExecuteProc     $sc0;
     public              Component_rport_common          $sc1;
     public              Component_rport_common          $sc2;
     public              Component_rport_common           $sc3;
     public              Component_rport_common           $sc4;
     public              Component_rport_common           $sc5;
     public              Component_rport_common           $sc6;
     public              Component_rport_common           $sc7;
     public              Component_rport_common           $sc8;
     public              Component_EnLed           $sc9;
     /**
      * Offset subtracted from the incoming index: with $scBaseIdx 10, index 15 selects case 5,
      * which is $sc5 placed at pos[4] as port 4.
      */
     public              int                       $scBaseIdx;
     public              Portpos                   pos[];
     public              PortLed                   ledpos[];

    public Component_card_imae1(){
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
        // Gives pa-ima-e1-h.gif or pa-ima-e1-v.gif, depending on the orientation.
        _image = java.lang.String.valueOf(new StringBuffer().append("pa-ima-e1-").append (orientation).append (".gif").toString());
        pos = new Portpos[8];
        // Dypos fills ledpos[0], which case 9 reads for the LED.
        ledpos = new PortLed[2];
    }

    public void _$acceptPArgs () throws Exception {
        super._$acceptPArgs ();
    }

    protected void m$passCArgs (int i) throws Exception {
        // Case 0 must run before cases 1 to 9, which read pos[k] and ledpos[0] as filled by Dypos.
        // Dypos needs the arrays that m$evalCAttrs allocates.
        switch (i - $scBaseIdx) {
            case 0:
                h$initSub ($sc0);
                $sc0._$acceptCArgs (Dypos(orientation));
            break;
            case 1:
                h$initSub ($sc1, pos[0].x, pos[0].y);
                // Every port gets a leading argument of 12, the card's type and orientation, its
                // zero-based index and both slots; no port count is passed.
                $sc1._$acceptCArgs (12, cardType, orientation, 0, parentSlot, slot, common, "OLD");
            break;
            case 2:
                h$initSub ($sc2, pos[1].x, pos[1].y);
                $sc2._$acceptCArgs (12, cardType, orientation, 1, parentSlot, slot, common, "OLD");
            break;
            case 3:
                h$initSub ($sc3, pos[2].x, pos[2].y);
                $sc3._$acceptCArgs (12, cardType, orientation, 2, parentSlot, slot, common, "OLD");
            break;
            case 4:
                h$initSub ($sc4, pos[3].x, pos[3].y);
                $sc4._$acceptCArgs (12, cardType, orientation, 3, parentSlot, slot, common, "OLD");
            break;
            case 5:
                h$initSub ($sc5, pos[4].x, pos[4].y);
                $sc5._$acceptCArgs (12, cardType, orientation, 4, parentSlot, slot, common, "OLD");
            break;
            case 6:
                h$initSub ($sc6, pos[5].x, pos[5].y);
                $sc6._$acceptCArgs (12, cardType, orientation, 5, parentSlot, slot, common, "OLD");
            break;
            case 7:
                h$initSub ($sc7, pos[6].x, pos[6].y);
                $sc7._$acceptCArgs (12, cardType, orientation, 6, parentSlot, slot, common, "OLD");
            break;
            case 8:
                h$initSub ($sc8, pos[7].x, pos[7].y);
                $sc8._$acceptCArgs (12, cardType, orientation, 7, parentSlot, slot, common, "OLD");
            break;
            case 9:
                // The LED sits at ledpos[0] and receives only common and the two slot numbers.
                h$initSub ($sc9, ledpos[0].x, ledpos[0].y);
                $sc9._$acceptCArgs (common, parentSlot, slot);
            break;
            default:
                super.m$passCArgs (i);
        }
    }

    protected void m$passPArgs (int i) throws Exception {
        // Same offset map as m$passCArgs; each case only forwards the call.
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
                super.m$passPArgs (i);
        }
    }

    // Places the ports and the LED for the given orientation.
    int Dypos(String orientation){
   // Matching is exact, and other orientations leave every entry null. Horizontal ports sit at y
   // 17 in two groups of four, 25 apart (41 to 116 and 148 to 223), with a step of 32 between the
   // groups.
   if (orientation.equals("h")){
        pos[0] = new Portpos(41,17);
        pos[1] = new Portpos(66,17);
        pos[2] = new Portpos(91,17);
        pos[3] = new Portpos(116,17);
        pos[4] = new Portpos(148,17);
        pos[5] = new Portpos(173,17);
        pos[6] = new Portpos(198,17);
        pos[7] = new Portpos(223,17);
        // At x 6, the LED sits left of the first port at x 41.
        ledpos[0] = new PortLed(6,16);

   }
   if (orientation.equals("v")){
        // The vertical layout fixes x at 2 and uses the same offsets along y, so the gap between
        // the groups stays between 116 and 148.
        pos[0] = new Portpos(2,41);
        pos[1] = new Portpos(2,66);
        pos[2] = new Portpos(2,91);
        pos[3] = new Portpos(2,116);
        pos[4] = new Portpos(2,148);
        pos[5] = new Portpos(2,173);
        pos[6] = new Portpos(2,198);
        pos[7] = new Portpos(2,223);
        // The vertical LED moves to (15,6), above the first port at y 41.
        ledpos[0] = new PortLed(15,6);

   }
   // Always 1, and it is passed only to $sc0.
   return 1;
    }
}
