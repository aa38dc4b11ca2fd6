/*
 * Lays out a card that is drawn horizontally only, with a tty port, a console port, four flash
 * children and an enable LED, each at fixed coordinates. Unlike its sibling cards it has no Dypos
 * step and no position arrays. m$passCArgs places and configures each child by its index relative
 * to $scBaseIdx, m$passPArgs forwards the second argument phase in the same order, and unmatched
 * indices go to the superclass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_rsp1 extends Component_cardWithFlash implements GeneratedIf {
    private static final boolean isADP = false;

    public Component_ttyport $sc0;
    public Component_conport $sc1;
    public Component_flash $sc2;
    public Component_flash $sc3;
    public Component_flash $sc4;
    public Component_flash $sc5;
    public Component_EnLed $sc6;

    public int $scBaseIdx;

    public Component_card_rsp1() {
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
        // The image name ignores orientation and is always the horizontal picture.
        this._image = "rsp1-h.gif";
    }

    public void _$acceptPArgs() throws Exception {
        super._$acceptPArgs();
    }

    /**
     * Orientation is passed as the literal "h" to every port and flash child, whatever this card
     * received in _$acceptCArgs.
     */
    protected void m$passCArgs(int scIdx) throws Exception {
        switch (scIdx - this.$scBaseIdx) {
            case  0:
                // The tty port child gets 0 and the console port child gets 1 as their second
                // argument, the reverse of the rp card.
                h$initSub(this.$sc0, 391, 13);
                this.$sc0._$acceptCArgs("h", 0);
		break;
            case  1:
                h$initSub(this.$sc1, 504, 13);
                this.$sc1._$acceptCArgs("h", 1);
		break;
            case  2:
                // slot0 and disk0 share (83, 23), and slot1 and disk1 share (83, 10), so each pair
                // sits at one spot.
                h$initSub(this.$sc2, 83, 23);
                // Each flash child gets its device label, this card's name, the orientation and
                // the slot number.
                this.$sc2._$acceptCArgs("slot0", this.name, "h", this.slot);
		break;
            case  3:
                h$initSub(this.$sc3, 83, 23);
                this.$sc3._$acceptCArgs("disk0", this.name, "h", this.slot);
		break;
            case  4:
                h$initSub(this.$sc4, 83, 10);
                this.$sc4._$acceptCArgs("slot1", this.name, "h", this.slot);
		break;
            case  5:
                h$initSub(this.$sc5, 83, 10);
                this.$sc5._$acceptCArgs("disk1", this.name, "h", this.slot);
		break;
            case  6:
                h$initSub(this.$sc6, 64, 18);
                this.$sc6._$acceptCArgs(this.common, this.parentSlot, this.slot);
		break;
	    default:
		super.m$passCArgs(scIdx);
	}
	return;
    }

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
	    default:
		super.m$passPArgs(scIdx);
	}
	return;
    }
}
