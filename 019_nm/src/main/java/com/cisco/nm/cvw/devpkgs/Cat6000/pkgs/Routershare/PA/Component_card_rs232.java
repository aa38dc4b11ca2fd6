/*
 * Lays out an eight-port card made of one ExecuteProc child, eight identical port children and an
 * enable LED. m$evalCAttrs picks the image from the orientation and sizes pos to 8 and ledpos to
 * 1. Child 0 calls Dypos, which fills both arrays, and children 1 to 9 then read their coordinates
 * from them. Each port child receives its zero-based port number plus the card's type,
 * orientation, slots and shared common object, together with the fixed values 20 and "OLD".
 * m$passPArgs repeats the dispatch for the second argument phase, and indices outside 0..9 after
 * the base offset go to the superclass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_rs232 extends Component_card implements GeneratedIf {
    private static final boolean isADP = false;

    public Component_ExecuteProc $sc0;
    public Component_rport_common $sc1;
    public Component_rport_common $sc2;
    public Component_rport_common $sc3;
    public Component_rport_common $sc4;
    public Component_rport_common $sc5;
    public Component_rport_common $sc6;
    public Component_rport_common $sc7;
    public Component_rport_common $sc8;
    public Component_EnLed $sc9;

    /**
     * Offset such that scIdx - $scBaseIdx yields the local cases 0 to 9.
     */
    public int $scBaseIdx;

    public Portpos pos[];
    public PortLed ledpos[];
    public Component_card_rs232() {
        this._descriptor = Descriptor._Object;
    }

    protected void m$initConsts() {
        super.m$initConsts();
    }

    public void _$acceptCArgs(String orientation, int parentSlot, int slot, procs common, int cardType) throws Exception {
        super._$acceptCArgs(orientation, parentSlot, slot, common, cardType);
    }

    protected void m$evalCAttrs() throws Exception {
        super.m$evalCAttrs();
        // For "v" this yields "pa-8t-232-v.gif".
        this._image = "pa-8t-232-" + this.orientation + ".gif";
        // Eight entries, one per port child $sc1..$sc8; Dypos fills them.
        this.pos = new Portpos[8];
        this.ledpos = new PortLed[1];
    }

    public void _$acceptPArgs() throws Exception {
        super._$acceptPArgs();
    }

    protected void m$passCArgs(int scIdx) throws Exception {
        // Case numbers are relative: with a base of 5, scIdx 6 gives 6 - 5 = 1 and lands on case
        // 1.
        switch (scIdx - this.$scBaseIdx) {
            case  0:
                h$initSub(this.$sc0);
                // Must come before cases 1 to 9, which dereference the pos and ledpos entries that
                // Dypos sets.
                this.$sc0._$acceptCArgs(Dypos(orientation));
		break;
            case  1:
                h$initSub(this.$sc1, this.pos[0].x, this.pos[0].y);
                // Port child k (here k = 1) takes pos[k-1] and port number k-1, so the port
                // numbers run from 0 to 7.
                this.$sc1._$acceptCArgs(20, this.cardType, this.orientation, 0, this.parentSlot, this.slot, this.common, "OLD");
		break;
            case  2:
                h$initSub(this.$sc2, this.pos[1].x, this.pos[1].y);
                this.$sc2._$acceptCArgs(20, this.cardType, this.orientation, 1, this.parentSlot, this.slot, this.common, "OLD");
		break;
            case  3:
                h$initSub(this.$sc3, this.pos[2].x, this.pos[2].y);
                this.$sc3._$acceptCArgs(20, this.cardType, this.orientation, 2, this.parentSlot, this.slot, this.common, "OLD");
		break;
            case  4:
                h$initSub(this.$sc4, this.pos[3].x, this.pos[3].y);
                this.$sc4._$acceptCArgs(20, this.cardType, this.orientation, 3, this.parentSlot, this.slot, this.common, "OLD");
		break;
            case  5:
                h$initSub(this.$sc5, this.pos[4].x, this.pos[4].y);
                this.$sc5._$acceptCArgs(20, this.cardType, this.orientation, 4, this.parentSlot, this.slot, this.common, "OLD");
		break;
            case  6:
                h$initSub(this.$sc6, this.pos[5].x, this.pos[5].y);
                this.$sc6._$acceptCArgs(20, this.cardType, this.orientation, 5, this.parentSlot, this.slot, this.common, "OLD");
		break;
            case  7:
                h$initSub(this.$sc7, this.pos[6].x, this.pos[6].y);
                this.$sc7._$acceptCArgs(20, this.cardType, this.orientation, 6, this.parentSlot, this.slot, this.common, "OLD");
		break;
            case  8:
                h$initSub(this.$sc8, this.pos[7].x, this.pos[7].y);
                this.$sc8._$acceptCArgs(20, this.cardType, this.orientation, 7, this.parentSlot, this.slot, this.common, "OLD");
		break;
            case  9:
                h$initSub(this.$sc9, this.ledpos[0].x, this.ledpos[0].y);
                // The LED child gets only common and the two slot numbers, not the orientation.
                this.$sc9._$acceptCArgs(this.common, this.parentSlot, this.slot);
		break;
	    default:
		super.m$passCArgs(scIdx);
	}
	return;
    }

    /**
     * Mirrors m$passCArgs index for index, with no arguments, so the same base offset applies.
     */
    protected void m$passPArgs(int scIdx) throws Exception {
        switch (scIdx - this.$scBaseIdx) {
            case  0:
                this.$sc0._$acceptPArgs();
		break;
            case  1:
                this.$sc1._$acceptPArgs();
		break;
            case  2:
                this.$sc2._$acceptPArgs();
		break;
            case  3:
                this.$sc3._$acceptPArgs();
		break;
            case  4:
                this.$sc4._$acceptPArgs();
		break;
            case  5:
                this.$sc5._$acceptPArgs();
		break;
            case  6:
                this.$sc6._$acceptPArgs();
		break;
            case  7:
                this.$sc7._$acceptPArgs();
		break;
            case  8:
                this.$sc8._$acceptPArgs();
		break;
            case  9:
                this.$sc9._$acceptPArgs();
		break;
	    default:
		super.m$passPArgs(scIdx);
	}
	return;
    }
 
    /**
     * Horizontal ports step right by 18 from x = 59; for example, pos[3] is at 59 + 3*18 = 113.
     * The vertical layout uses the same sequence as y, with x fixed at 3. Only "h" and "v" are
     * handled, and other strings leave the entries null. Always returns 1.
     */
    int Dypos(String orientation) {

        if ( orientation.equals("h")) {
            this.pos[0] = new Portpos(59, 12);
            this.pos[1] = new Portpos(77, 12);
            this.pos[2] = new Portpos(95, 12);
            this.pos[3] = new Portpos(113, 12);
            this.pos[4] = new Portpos(131, 12);
            this.pos[5] = new Portpos(149, 12);
            this.pos[6] = new Portpos(167, 12);
            this.pos[7] = new Portpos(185, 12);
            this.ledpos[0] = new PortLed(5, 16);
        }
        if ( orientation.equals("v")) {
            this.pos[0] = new Portpos(3,59);
            this.pos[1] = new Portpos(3,77);
            this.pos[2] = new Portpos(3,95);
            this.pos[3] = new Portpos(3,113);
            this.pos[4] = new Portpos(3,131);
            this.pos[5] = new Portpos(3,149);
            this.pos[6] = new Portpos(3,167);
            this.pos[7] = new Portpos(3,185);
            this.ledpos[0] = new PortLed(15,5);
        }
        return 1;
    }

}
