/*
 * Builds the view of an eight-port card from subcomponents: an image chosen by orientation, eight
 * port subcomponents and one LED. m$evalCAttrs allocates the pos and ledpos arrays and asks the
 * shared procs object how many ports the card has. In m$passCArgs, index 0 runs Dypos through $sc0
 * to fill those arrays, and indices 1 to 9 then place $sc1..$sc8 and $sc9 at the stored
 * coordinates. m$passPArgs walks the same index map without positions, and indices outside 0..9
 * relative to $scBaseIdx go to the superclass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

/**
 * Both switch statements use the same index-to-field map, so a new subcomponent needs a matching
 * case in each, counted from $scBaseIdx.
 */
public class  Component_card_fsip   extends                Component_card
                             implements             GeneratedIf {
    private static final
      boolean isADP = false;
     public              Component_ExecuteProc     $sc0;
     public              Component_rport           $sc1;
     public              Component_rport           $sc2;
     public              Component_rport           $sc3;
     public              Component_rport           $sc4;
     public              Component_rport           $sc5;
     public              Component_rport           $sc6;
     public              Component_rport           $sc7;
     public              Component_rport           $sc8;
     public              Component_EnLed           $sc9;
     /**
      * Offset subtracted from the incoming index: with $scBaseIdx 4, an index of 6 selects case 2,
      * which is $sc2 placed at pos[1] as port 1.
      */
     public              int                       $scBaseIdx;
     /**
      * Port count, set once in m$evalCAttrs and passed unchanged to every port subcomponent.
      */
     public              int                       numberoports;
     public              Portpos                   pos[];
     public              PortLed                   ledpos[];

    public Component_card_fsip(){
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
        // The image name follows the orientation, so "h" gives fsip-h.gif and "v" gives
        // fsip-v.gif.
        _image = java.lang.String.valueOf(new StringBuffer().append("fsip-").append (orientation).append (".gif").toString());
        pos = new Portpos[8];
        // Asked once, using the card type and both slots received through _$acceptCArgs, before
        // any port gets its arguments.
        numberoports = common.GetPortnoforCard(cardType,slot,parentSlot);
        ledpos = new PortLed[1];
    }

    public void _$acceptPArgs () throws Exception {
        super._$acceptPArgs ();
    }

    protected void m$passCArgs (int i) throws Exception {
        // Case 0 must run before cases 1 to 9, because Dypos fills pos and ledpos and the later
        // cases read pos[k].x and pos[k].y. Dypos in turn relies on m$evalCAttrs having allocated
        // both arrays.
        switch (i - $scBaseIdx) {
            case 0:
                h$initSub ($sc0);
                $sc0._$acceptCArgs (Dypos(orientation));
            break;
            case 1:
                // Every port gets the same constant leading arguments plus its zero-based index
                // and the port count; $sc1 is port 0 at pos[0].
                h$initSub ($sc1, pos[0].x, pos[0].y);
                $sc1._$acceptCArgs (3, cardType, orientation, 0, numberoports, parentSlot, slot, common, "OLD");
            break;
            case 2:
                h$initSub ($sc2, pos[1].x, pos[1].y);
                $sc2._$acceptCArgs (3, cardType, orientation, 1, numberoports, parentSlot, slot, common, "OLD");
            break;
            case 3:
                h$initSub ($sc3, pos[2].x, pos[2].y);
                $sc3._$acceptCArgs (3, cardType, orientation, 2, numberoports, parentSlot, slot, common, "OLD");
            break;
            case 4:
                h$initSub ($sc4, pos[3].x, pos[3].y);
                $sc4._$acceptCArgs (3, cardType, orientation, 3, numberoports, parentSlot, slot, common, "OLD");
            break;
            case 5:
                h$initSub ($sc5, pos[4].x, pos[4].y);
                $sc5._$acceptCArgs (3, cardType, orientation, 4, numberoports, parentSlot, slot, common, "OLD");
            break;
            case 6:
                h$initSub ($sc6, pos[5].x, pos[5].y);
                $sc6._$acceptCArgs (3, cardType, orientation, 5, numberoports, parentSlot, slot, common, "OLD");
            break;
            case 7:
                h$initSub ($sc7, pos[6].x, pos[6].y);
                $sc7._$acceptCArgs (3, cardType, orientation, 6, numberoports, parentSlot, slot, common, "OLD");
            break;
            case 8:
                h$initSub ($sc8, pos[7].x, pos[7].y);
                $sc8._$acceptCArgs (3, cardType, orientation, 7, numberoports, parentSlot, slot, common, "OLD");
            break;
            case 9:
                // The LED is placed at ledpos[0] and receives only common and the two slot
                // numbers.
                h$initSub ($sc9, ledpos[0].x, ledpos[0].y);
                $sc9._$acceptCArgs (common, parentSlot, slot);
            break;
            default:
                super.m$passCArgs (i);
        }
    }

    protected void m$passPArgs (int i) throws Exception {
        // Uses the same offset map as m$passCArgs; each case only forwards the call to its
        // subcomponent.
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
   // Matching is exact and case-sensitive. Any other orientation leaves every entry null, so cases
   // 1 to 9 then throw NullPointerException, and a null orientation throws from equals.
   if (orientation.equals("h")){
        // The horizontal layout keeps y at 12 and steps x by about 64: 80, 144, 209 and so on.
        pos[0] = new Portpos(80,12);
        pos[1] = new Portpos(144,12);
        pos[2] = new Portpos(209,12);
        pos[3] = new Portpos(273,12);
        pos[4] = new Portpos(337,12);
        pos[5] = new Portpos(402,12);
        pos[6] = new Portpos(465,12);
        pos[7] = new Portpos(527,12);
        ledpos[0] = new PortLed(64,19);

   }
   if (orientation.equals("v")){
        // The vertical layout fixes x at 11 and uses the horizontal offsets along y.
        pos[0] = new Portpos(11,80);
        pos[1] = new Portpos(11,144);
        pos[2] = new Portpos(11,209);
        pos[3] = new Portpos(11,273);
        pos[4] = new Portpos(11,337);
        pos[5] = new Portpos(11,402);
        pos[6] = new Portpos(11,465);
        pos[7] = new Portpos(11,527);
        ledpos[0] = new PortLed(20,64);

   }
   // Always 1, and it is only passed on to $sc0; the useful result is the filled arrays.
   return 1;
  }

}
