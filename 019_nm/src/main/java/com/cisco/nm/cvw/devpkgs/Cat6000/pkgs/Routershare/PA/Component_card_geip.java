/*
 * Builds the view of a card that holds two daughter-card subcomponents and has no ports or LED of
 * its own. m$evalCAttrs sets the image and allocates two positions. In m$passCArgs, index 0 fills
 * those positions through Dypos via $sc0, and index 1 hands $sc1 the result of
 * common.DaughterCardDiscoverProc for this slot. Indices 2 and 3 place one daughter-card
 * subcomponent each, with the type that common reports for positions 0 and 1. m$passPArgs forwards
 * to the same four subcomponents.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class  Component_card_geip   extends                Component_card
                             implements             GeneratedIf {
    private static final
      boolean isADP = false;
     public              Component_ExecuteProc     $sc0;
     public              Component_ExecuteProc     $sc1;
     public              Component_DCardType       $sc2;
     public              Component_DCardType       $sc3;
     public              int                       $scBaseIdx;
     public              Portpos                   pos[];

    public Component_card_geip(){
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
        // Gives vip-blank-h.gif or vip-blank-v.gif, depending on the orientation.
        _image = java.lang.String.valueOf(new StringBuffer().append("vip-blank-").append (orientation).append (".gif").toString());
        pos = new Portpos[2];
    }

    public void _$acceptPArgs () throws Exception {
        super._$acceptPArgs ();
    }

    protected void m$passCArgs (int i) throws Exception {
        // Index 0 must run before indices 2 and 3, which read pos[0] and pos[1] as filled by
        // Dypos.
        switch (i - $scBaseIdx) {
            case 0:
                h$initSub ($sc0);
                $sc0._$acceptCArgs (Dypos(orientation));
            break;
            case 1:
                h$initSub ($sc1);
                // $sc1 receives whatever the discovery call returns for this card's slot, and the
                // call is made each time this index is passed.
                $sc1._$acceptCArgs(common.DaughterCardDiscoverProc(slot));
            break;
            case 2:
                h$initSub ($sc2, pos[0].x, pos[0].y);
                // Position 0 gets the slot, sub-index 0 and the type that common.GetcardType(0)
                // returns when this case runs; case 3 does the same for position 1.
                $sc2._$acceptCArgs(orientation, slot, 0, common.GetcardType(0), common);
            break;
            case 3:
                h$initSub ($sc3, pos[1].x, pos[1].y);
                $sc3._$acceptCArgs(orientation, slot, 1, common.GetcardType(1), common);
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
            case 3:
                $sc3._$acceptPArgs();
            break;
            default:
                super.m$passPArgs (i);
        }
    }

    // Places the daughter cards for the given orientation.
    int Dypos(String orientation){
   // In the horizontal layout both positions sit at y 1, 270 apart in x (49 and 319). The vertical
   // layout uses x 7 with the same offsets along y. Any other orientation leaves pos null.
   if (orientation.equals("h")){
        pos[0] = new Portpos(49,1);
        pos[1] = new Portpos(319,1);

   }
   if (orientation.equals("v")){
        pos[0] = new Portpos(7,49);
        pos[1] = new Portpos(7,319);

   }
   return 1;
    }
}
