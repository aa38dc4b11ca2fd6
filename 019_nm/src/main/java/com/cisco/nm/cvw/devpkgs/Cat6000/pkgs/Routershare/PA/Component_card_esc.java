/*
 * Builds the drawing of an ESCON channel card from one port sub-component and five LEDs placed at
 * fixed pixel offsets, and hands any index it does not own to Component_card. It uses a single
 * image and needs no position arrays or layout procedure, so the cases in m$passCArgs do not
 * depend on one another. The port receives the card type, orientation, slots and common object
 * from inherited fields. The enable LED gets the common object and both slots, while the other
 * four LEDs take only the slot.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

//
// class Component_card_esc representing an ESCON channel card
//

public class Component_card_esc extends Component_card implements GeneratedIf {

    private static final boolean isADP = false;

    //
    // Sub components
    //

    public Component_rport_common $sc0;

    public Component_EnLed $sc1;

    public Component_presentLed $sc2;

    public Component_signalLed $sc3;

    public Component_statusLed $sc4;

    public Component_onlineLed $sc5;

    public int $scBaseIdx;

    public Component_card_esc() {
        _descriptor = Descriptor._Object;
    }

    protected void m$initConsts() {

        super.m$initConsts();

    }

    public void _$acceptCArgs(String orientation, int parentSlot, int slot,
            procs common, int cardType) throws Exception {
        super._$acceptCArgs(orientation, parentSlot, slot, common, cardType);

    }

    protected void m$evalCAttrs() throws Exception {
        super.m$evalCAttrs();

        // The image name does not depend on orientation, so the same picture is used whichever way
        // the card is drawn.
        this._image = "pa-esc-channel.gif";

    }

    public void _$acceptPArgs() throws Exception {

        super._$acceptPArgs();
    }

    protected void m$passCArgs(int scIdx) throws Exception {

        // scIdx minus $scBaseIdx gives the local index. For example, base 4 with scIdx 9 selects
        // the online LED at (33, 19), and anything outside 0 to 5 is left to the superclass.
        switch (scIdx - $scBaseIdx) {

        case 0:

            h$initSub(this.$sc0, 95, 10);
            this.$sc0._$acceptCArgs(9, this.cardType, this.orientation, 0,
                    this.parentSlot, this.slot, this.common, "OLD");
            break;

        case 1:
            // sc1: En-LED
            h$initSub(this.$sc1, 5, 15);
            this.$sc1._$acceptCArgs(common, parentSlot, slot);
            break;

        // Cases 2 to 5 form a two-by-two block of LEDs, with x 23 and 33 crossed with y 11 and 19.
        case 2:
            // sc2: present
            h$initSub(this.$sc2, 23, 11);
            this.$sc2._$acceptCArgs(slot);
            break;

        case 3:
            // sc3: signal
            h$initSub(this.$sc3, 23, 19);
            this.$sc3._$acceptCArgs(slot);
            break;

        case 4:
            // sc4: status
            h$initSub(this.$sc4, 33, 11);
            this.$sc4._$acceptCArgs(slot);
            break;

        case 5:
            // sc5: online
            h$initSub(this.$sc5, 33, 19);
            this.$sc5._$acceptCArgs(slot);
            break;

        default:
            super.m$passCArgs(scIdx);
        }
    }

    protected void m$passPArgs(int scIdx) throws Exception {

        switch (scIdx - $scBaseIdx) {

        case 0:
            this.$sc0._$acceptPArgs();
            break;
        case 1:
            this.$sc1._$acceptPArgs();
            break;
        case 2:
            this.$sc2._$acceptPArgs();
            break;
        case 3:
            this.$sc3._$acceptPArgs();
            break;
        case 4:
            this.$sc4._$acceptPArgs();
            break;
        case 5:
            this.$sc5._$acceptPArgs();
            break;

        default:
            super.m$passPArgs(scIdx);
        }
    }
}
