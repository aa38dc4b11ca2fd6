/*
 * Builds the drawing of a card with one port and three LEDs whose positions follow the
 * orientation, and forwards unowned indices to its superclass Component_fddiCardTypecom.
 * m$evalCAttrs chooses the image and allocates a one-entry pos array and a three-entry ledpos
 * array, and sub-component 0's argument pass runs Dypos to fill them. Sub-component 1 places the
 * port at pos[0], and sub-components 2 and 3 place two LEDs driven by the inherited smtindex.
 * Sub-component 4 places the enable LED with the common object and slots, so index 0 has to be
 * processed first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

//
// class Component_card_fip representing an FIP card
//

public class Component_card_fip extends Component_fddiCardTypecom implements
        GeneratedIf {

    private static final boolean isADP = false;

    //
    // Sub components
    //

    public Component_ExecuteProc $sc0;

    public Component_findrport $sc1;

    public Component_fipledA $sc2;

    public Component_fipledB $sc3;

    public Component_EnLed $sc4;

    public int $scBaseIdx;

    //
    // Local attributes
    //

    public Portpos[] pos;

    public PortLed[] ledpos;

    public Component_card_fip() {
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

        // Orientation "v" gives "fip-v.gif".
        this._image = "fip-" + orientation + ".gif";
        // create port position array

        this.pos = new Portpos[1];

        this.ledpos = new PortLed[3];

    }

    public void _$acceptPArgs() throws Exception {

        super._$acceptPArgs();
    }

    protected void m$passCArgs(int scIdx) throws Exception {

        switch (scIdx - $scBaseIdx) {

        case 0:
            // sc0:Execute proc
            h$initSub(this.$sc0);
            // Dypos fills pos and ledpos as a side effect; the procedure component receives only
            // its constant 1.
            this.$sc0._$acceptCArgs(Dypos(this.orientation));
            break;

        case 1:
            // sc1: port - 0
            h$initSub(this.$sc1, pos[0].x, pos[0].y);
            this.$sc1._$acceptCArgs(this.orientation, 0, this.slot,
                    this.parentSlot, 5, this.smtindex, this.cardType,
                    this.common, "OLD");
            break;

        // The LEDs at cases 2 and 3 receive only smtindex, which is inherited rather than computed
        // in this class.
        case 2:

            h$initSub(this.$sc2, ledpos[0].x, ledpos[0].y);
            this.$sc2._$acceptCArgs(this.smtindex);
            break;

        case 3:

            h$initSub(this.$sc3, ledpos[1].x, ledpos[1].y);
            this.$sc3._$acceptCArgs(this.smtindex);
            break;

        case 4:

            h$initSub(this.$sc4, ledpos[2].x, ledpos[2].y);
            this.$sc4._$acceptCArgs(common, parentSlot, slot);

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

        default:
            super.m$passPArgs(scIdx);
        }
    }

    int Dypos(String orientation) {
        // Horizontally the port sits at (423, 13) and the LEDs at (81, 16), (93, 16) and (64, 19).
        // Vertically the offsets 423, 81, 93 and 64 move to the y axis, with x of 7, 23, 23 and
        // 20. Any other orientation leaves the entries null, so cases 1 to 4 would throw
        // NullPointerException.
        if (orientation.equals("h"))

        {

            pos[0] = new Portpos(423, 13);

            ledpos[0] = new PortLed(81, 16);

            ledpos[1] = new PortLed(93, 16);

            ledpos[2] = new PortLed(64, 19);

        }
        if (orientation.equals("v"))

        {

            pos[0] = new Portpos(7, 423);

            ledpos[0] = new PortLed(23, 81);

            ledpos[1] = new PortLed(23, 93);

            ledpos[2] = new PortLed(20, 64);

        }

        return 1;
    }
}
