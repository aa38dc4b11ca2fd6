/*
 * Builds the drawing of a card with two port checkers whose positions depend on orientation, and
 * forwards unowned indices to Component_card. m$evalCAttrs chooses the image, allocates a two-slot
 * pos array and asks the shared common object how many ports the card in this slot has.
 * Sub-component 0's argument pass runs Dypos to fill pos. Sub-components 1 and 2 then read pos[0]
 * and pos[1], and each receives its own port index together with that port count. So m$evalCAttrs
 * and index 0 must come before indices 1 and 2.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

//
// class Component_card_feip representing an FEIP card
//

public class Component_card_feip extends Component_card implements GeneratedIf {

    private static final boolean isADP = false;

    //
    // Sub components
    //

    public Component_ExecuteProc $sc0;

    public Component_feippa_check $sc1;

    public Component_feippa_check $sc2;

    public int $scBaseIdx;

    //
    // Local attributes
    //

    public Portpos[] pos;

    public int numberoports;

    public Component_card_feip() {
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

        this._image = "vip-blank-" + orientation + ".gif";

        // create port position array

        this.pos = new Portpos[2];

        // The port count is fetched once here and shared by both port sub-components, which tell
        // themselves apart by the index 0 or 1 they are passed.
        numberoports = common.GetPortnoforCard(cardType, slot, parentSlot);

    }

    public void _$acceptPArgs() throws Exception {

        super._$acceptPArgs();
    }

    protected void m$passCArgs(int scIdx) throws Exception {

        switch (scIdx - $scBaseIdx) {

        case 0:
            // sc0:Execute proc
            h$initSub(this.$sc0);
            // Dypos fills pos before the procedure component receives the constant 1 it returns.
            this.$sc0._$acceptCArgs(Dypos(orientation));
            break;
        case 1:
            // sc1: port - 0
            h$initSub(this.$sc1, pos[0].x, pos[0].y);
            this.$sc1._$acceptCArgs(this.cardType, this.orientation, 0,
                    this.numberoports, this.parentSlot, this.slot, this.common,
                    "OLD");
            break;

        case 2:
            // sc2: port - 1
            h$initSub(this.$sc2, pos[1].x, pos[1].y);
            this.$sc2._$acceptCArgs(this.cardType, this.orientation, 1,
                    this.numberoports, this.parentSlot, this.slot, this.common,
                    "OLD");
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
        // Horizontally the ports sit at x 49 and 319 on row 1; vertically they sit at y 49 and 319
        // in column 7. Other orientation strings leave pos null, so cases 1 and 2 would throw
        // NullPointerException.
        if (orientation.equals("h"))

        {

            pos[0] = new Portpos(49, 1);

            pos[1] = new Portpos(319, 1);

        }
        if (orientation.equals("v"))

        {

            pos[0] = new Portpos(7, 49);
            pos[1] = new Portpos(7, 319);
        }

        return 1;
    }
}
