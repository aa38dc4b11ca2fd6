/*
 * Lays out a card with console and tty ports, eight flash children and three LEDs, placed for "h"
 * or "v" orientation. m$evalCAttrs names the image and allocates four port positions and four LED
 * positions. Child 0 runs Dypos to fill them, and children 1 to 13 read their coordinates from
 * those entries, so case 0 has to come first. The eight flash children share just two positions,
 * four at pos[2] and four at pos[3]. m$passPArgs forwards the second argument phase by the same
 * index mapping, and unmatched indices go to the superclass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_rsp16 extends Component_cardWithFlash implements GeneratedIf {
    private static final boolean isADP = false;

    public Component_ExecuteProc $sc0;
    public Component_conport $sc1;
    public Component_ttyport $sc2;
    public Component_flash $sc3;
    public Component_flash $sc4;
    public Component_flash $sc5;
    public Component_flash $sc6;
    public Component_flash $sc7;
    public Component_flash $sc8;
    public Component_flash $sc9;
    public Component_flash $sc10;
    public Component_EnLed $sc11;
    public Component_masterEnLed $sc12;
    public Component_slaveEnLed $sc13;

    /**
     * Base offset: the local case is scIdx - $scBaseIdx, valid from 0 to 13.
     */
    public int $scBaseIdx;

    public Portpos pos[];
    public PortLed ledpos[];
    public Component_card_rsp16() {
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
        // With "h" the image is "rsp16-h.gif".
        this._image = "rsp16-" + this.orientation + ".gif";
        this.pos = new Portpos[4];
        // Dypos fills only entries 0 to 2; index 3 stays null and is not read below.
        this.ledpos = new PortLed[4];
    }

    public void _$acceptPArgs() throws Exception {
        super._$acceptPArgs();
    }

    protected void m$passCArgs(int scIdx) throws Exception {
        switch (scIdx - this.$scBaseIdx) {
            case  0:
                h$initSub(this.$sc0);
                // Fills pos and ledpos before any later case dereferences them; ExecuteProc
                // receives the constant 1.
                this.$sc0._$acceptCArgs(Dypos(orientation));
		break;
            case  1:
                h$initSub(this.$sc1, this.pos[0].x, this.pos[0].y);
                // The console port is port 0 at pos[0], and the tty port is port 1 at pos[1].
                this.$sc1._$acceptCArgs(this.orientation, 0);
		break;
            case  2:
                h$initSub(this.$sc2, this.pos[1].x, this.pos[1].y);
                this.$sc2._$acceptCArgs(this.orientation, 1);
		break;
            case  3:
                h$initSub(this.$sc3, this.pos[2].x, this.pos[2].y);
                // Flash children $sc3 to $sc6 (slot0, slaveslot0, disk0 and slavedisk0) all sit at
                // pos[2].
                this.$sc3._$acceptCArgs("slot0", this.name, this.orientation, this.slot);
		break;
            case  4:
                h$initSub(this.$sc4, this.pos[2].x, this.pos[2].y);
                this.$sc4._$acceptCArgs("slaveslot0", this.name, this.orientation, this.slot);
		break;
            case  5:
                h$initSub(this.$sc5, this.pos[2].x, this.pos[2].y);
                this.$sc5._$acceptCArgs("disk0", this.name, this.orientation, this.slot);
		break;
            case  6:
                h$initSub(this.$sc6, this.pos[2].x, this.pos[2].y);
                this.$sc6._$acceptCArgs("slavedisk0", this.name, this.orientation, this.slot);
		break;
            case  7:
                h$initSub(this.$sc7, this.pos[3].x, this.pos[3].y);
                // Flash children $sc7 to $sc10, the labels numbered 1 and their slave variants,
                // all sit at pos[3].
                this.$sc7._$acceptCArgs("slot1", this.name, this.orientation, this.slot);
		break;
            case  8:
                h$initSub(this.$sc8, this.pos[3].x, this.pos[3].y);
                this.$sc8._$acceptCArgs("slaveslot1", this.name, this.orientation, this.slot);
		break;
            case  9:
                h$initSub(this.$sc9, this.pos[3].x, this.pos[3].y);
                this.$sc9._$acceptCArgs("disk1", this.name, this.orientation, this.slot);
		break;
            case  10:
                h$initSub(this.$sc10, this.pos[3].x, this.pos[3].y);
                this.$sc10._$acceptCArgs("slavedisk1", this.name, this.orientation, this.slot);
		break;
            case  11:
                // The three LED children take ledpos[0], [1] and [2] in order; each receives
                // common and both slot numbers.
                h$initSub(this.$sc11, this.ledpos[0].x, this.ledpos[0].y);
                this.$sc11._$acceptCArgs(this.common, this.parentSlot, this.slot);
		break;
            case  12:
                h$initSub(this.$sc12, this.ledpos[1].x, this.ledpos[1].y);
                this.$sc12._$acceptCArgs(this.common, this.parentSlot, this.slot);
		break;
            case  13:
                h$initSub(this.$sc13, this.ledpos[2].x, this.ledpos[2].y);
                this.$sc13._$acceptCArgs(this.common, this.parentSlot, this.slot);
		break;
	    default:
		super.m$passCArgs(scIdx);
	}
	return;
    }

    /**
     * Same index mapping as m$passCArgs, forwarding the phase with no arguments.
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
            case  10:
                this.$sc10._$acceptPArgs();
		break;
            case  11:
                this.$sc11._$acceptPArgs();
		break;
            case  12:
                this.$sc12._$acceptPArgs();
		break;
            case  13:
                this.$sc13._$acceptPArgs();
		break;
	    default:
		super.m$passPArgs(scIdx);
	}
	return;
    }
 
    /**
     * The vertical layout moves the large coordinate into y and uses a separate small offset for
     * x; for example, the console port goes from (504, 14) to (10, 504). Orientations other than
     * "h" and "v" leave every entry null. Returns 1 regardless.
     */
    int Dypos(String orientation) {

        if ( orientation.equals("h")) {
            this.pos[0] = new Portpos(504, 14);
            this.pos[1] = new Portpos(400, 14);
            this.pos[2] = new Portpos(78, 23);
            this.pos[3] = new Portpos(78, 10);
            this.ledpos[0] = new PortLed(52, 22);
            this.ledpos[1] = new PortLed(212, 15);
            this.ledpos[2] = new PortLed(212, 24);
        }
        if ( orientation.equals("v")) {
            this.pos[0] = new Portpos(10, 504);
            this.pos[1] = new Portpos(10, 400);
            this.pos[2] = new Portpos(10, 78);
            this.pos[3] = new Portpos(23, 78);
            this.ledpos[0] = new PortLed(17, 52);
            // Compared with the horizontal layout, ledpos[1] and ledpos[2] trade their small
            // offsets: 15 and 24 become 24 and 15.
            this.ledpos[1] = new PortLed(24, 212);
            this.ledpos[2] = new PortLed(15, 212);
        }
        return 1;
    }

}
