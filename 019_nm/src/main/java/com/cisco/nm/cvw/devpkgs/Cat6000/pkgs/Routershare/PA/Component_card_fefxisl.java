/*
 * Builds the drawing of a single-port card whose port and enable LED positions depend on
 * orientation, and forwards unowned indices to Component_card. m$evalCAttrs selects the image and
 * allocates one-slot pos and ledpos arrays. Sub-component 0's argument pass calls Dypos to fill
 * them, and sub-components 1 and 2 then read those entries to place the port and the LED. Index 0
 * therefore has to be handled before 1 and 2, and m$evalCAttrs before any of them.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

//
// class Component_card_fefxisl representing an FEFX card
//

public class Component_card_fefxisl extends Component_card implements
        GeneratedIf {

    private static final boolean isADP = false;

    //
    // Sub components
    //

    public Component_ExecuteProc $sc0;

    public Component_rport_common $sc1;

    public Component_EnLed $sc2;

    public int $scBaseIdx;

    //
    // Local attributes
    //

    public Portpos[] pos;

    public PortLed[] ledpos;

    public Component_card_fefxisl() {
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

        // For orientation "v" this gives "pa-fe-fx-v.gif".
        this._image = "pa-fe-fx-" + orientation + ".gif";

        // create port position array

        this.pos = new Portpos[1];
        this.ledpos = new PortLed[1];

    }

    public void _$acceptPArgs() throws Exception {

        super._$acceptPArgs();
    }

    protected void m$passCArgs(int scIdx) throws Exception {

        switch (scIdx - $scBaseIdx) {

        case 0:
            // sc0:Execute proc
            h$initSub(this.$sc0);
            // Dypos is evaluated first to fill pos and ledpos. The procedure component is handed
            // its constant result 1.
            this.$sc0._$acceptCArgs(Dypos(orientation));
            break;

        case 1:
            // sc1: port - 0
            h$initSub(this.$sc1, pos[0].x, pos[0].y);
            this.$sc1._$acceptCArgs(24, this.cardType, this.orientation, 0,
                    this.parentSlot, this.slot, this.common, "OLD");
            break;

        case 2:
            // sc2: En-LED
            h$initSub(this.$sc2, ledpos[0].x, ledpos[0].y);
            this.$sc2._$acceptCArgs(common, parentSlot, slot);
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

        default:
            super.m$passPArgs(scIdx);
        }
    }

    // Dypos() is used to position the component dynamically.

    int Dypos(String orientation) {
        // Horizontal puts the port at (33, 12) and the LED at (7, 21); vertical puts them at (7,
        // 33) and (10, 7). An orientation other than "h" or "v" leaves both entries null, so cases
        // 1 and 2 would throw NullPointerException.
        if (orientation.equals("h"))

        {

            pos[0] = new Portpos(33, 12);
            ledpos[0] = new PortLed(7, 21);
        }
        if (orientation.equals("v"))

        {

            pos[0] = new Portpos(7, 33);
            ledpos[0] = new PortLed(10, 7);
        }

        return 1;
    }
}
