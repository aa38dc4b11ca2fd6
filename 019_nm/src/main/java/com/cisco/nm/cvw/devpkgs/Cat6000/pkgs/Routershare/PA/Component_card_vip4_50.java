/*
 * Describes a card with two daughter-card slots. It chooses a blank image named after its
 * orientation, computes two placement offsets and feeds four sub-components in index order. The
 * two-entry pos array is created in m$evalCAttrs and filled by Dypos during step 0 of m$passCArgs.
 * Steps 2 and 3 then use pos[0] and pos[1] to place $sc2 and $sc3. Because of this, allocation and
 * step 0 have to come before steps 2 and 3. m$passPArgs maps indexes the same way and simply
 * forwards the call.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_vip4_50 extends Component_card
 implements GeneratedIf {
    private static final boolean isADP = false;
    /**
     * After m$evalCAttrs this has two entries; Dypos sets both for "h" or "v".
     */
    public Portpos pos[];
    public Component_ExecuteProc $sc0;
    public Component_ExecuteProc $sc1;
    public Component_DCardType $sc2;
    public Component_DCardType $sc3;
    /**
     * Subtracted from the index in both pass methods, so index $scBaseIdx reaches $sc0 and index
     * $scBaseIdx + 3 reaches $sc3.
     */
    public int $scBaseIdx;

    public Component_card_vip4_50() {
        _descriptor = Descriptor._Object;
    }

    protected void m$initConsts() {
        super.m$initConsts();
    }

    public void _$acceptCArgs(String orientation, int parentSlot, int slot, procs common, int cardType) throws Exception {
        super._$acceptCArgs(orientation, parentSlot, slot, common, cardType);
    }

    protected void m$evalCAttrs() throws Exception {
        super.m$evalCAttrs();
        // For orientation "v" this yields "vip-blank-v.gif".
        _image = (new StringBuffer()).append("vip-blank-").append(orientation).append(".gif").toString();
	this.pos=new Portpos[2];
    }

    public void _$acceptPArgs() throws Exception {
        super._$acceptPArgs();
    }

    protected void m$passCArgs(int index) throws Exception {
        switch(index - $scBaseIdx) {
        case 0:
            h$initSub($sc0);
            // The call fills pos before $sc0 gets the constant 1 that Dypos returns.
            $sc0._$acceptCArgs(Dypos(orientation));
            break;

        case 1:
            h$initSub($sc1);
            $sc1._$acceptCArgs(common.DaughterCardDiscoverProc(slot));
            break;

        case 2:
            // This relies on step 0 having filled pos. Otherwise pos[0] is null and the read
            // throws a NullPointerException.
            h$initSub($sc2, pos[0].x, pos[0].y);
            $sc2._$acceptCArgs(orientation, slot, 0, common.GetcardType(0), common);
            break;

        case 3:
            h$initSub($sc3, pos[1].x, pos[1].y);
            $sc3._$acceptCArgs(orientation, slot, 1, common.GetcardType(1), common);
            break;

        default:
            super.m$passCArgs(index);
            break;
        }
    }

    protected void m$passPArgs(int index) throws Exception {
        switch(index - $scBaseIdx) {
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
            super.m$passPArgs(index);
            break;
        }
    }

    // Fills in the daughter card positions for the given orientation.
    int Dypos(String orientation) {
    	if(orientation.equals("h")) {
		this.pos[0]=new Portpos(49,1);
		this.pos[1]=new Portpos(319,1);	    
   	  }
    	if(orientation.equals("v")) {
            this.pos[0]=new Portpos(7,49);
            this.pos[1]=new Portpos(7,319);
	  }
        // The result is 1 whatever the orientation. An unmatched orientation leaves pos entries
        // null.
        return 1;
  }
}
