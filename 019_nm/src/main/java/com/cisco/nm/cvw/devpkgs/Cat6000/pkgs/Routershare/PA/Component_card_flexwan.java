/*
 * Builds the drawing of a card that holds two daughter cards, and forwards unowned indices to
 * Component_card. m$evalCAttrs chooses the image and allocates a two-entry pos array, which Dypos
 * fills when sub-component 0 receives its arguments. Sub-component 1 receives the result of the
 * common object's daughter-card discovery for this slot. Sub-components 2 and 3 are placed at
 * pos[0] and pos[1], each with its daughter index 0 or 1 and the card type the common object
 * reports for that index. Index 0 must therefore run before 2 and 3.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

//
// class Component_card_flexwan representing a flexwan card
//

public class Component_card_flexwan extends Component_card implements
        GeneratedIf

{

    private static final boolean isADP = false;

    //
    // Sub components
    //

    public Component_ExecuteProc $sc0;

    public Component_ExecuteProc $sc1;

    public Component_DCardType $sc2;

    public Component_DCardType $sc3;

    public int $scBaseIdx;

    //
    // Local attributes
    //

    public Portpos[] pos;

    public Component_card_flexwan() {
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

        this._image = "card-flexwan-" + orientation + ".gif";

        // create port position array

        this.pos = new Portpos[2];

    }

    public void _$acceptPArgs() throws Exception {

        super._$acceptPArgs();
    }

    protected void m$passCArgs(int scIdx) throws Exception {

        switch (scIdx - $scBaseIdx) {

        case 0:
            // sc0:Execute proc
            h$initSub(this.$sc0);
            this.$sc0._$acceptCArgs(Dypos(orientation));
            break;
        case 1:
            // sc1: daughter card discovery
            h$initSub(this.$sc1);
            // The discovery call is made during this argument pass, and its return value is what
            // the second procedure component receives.
            this.$sc1._$acceptCArgs(this.common.DaughterCardDiscoverProc(slot));
            break;

        // The daughter-card type is looked up in the common object when the argument is passed,
        // not stored on this card.
        case 2:
            // sc2: daughter card - 0
            h$initSub(this.$sc2, pos[0].x, pos[0].y);
            this.$sc2._$acceptCArgs(this.orientation, this.slot, 0, this.common
                    .GetcardType(0), this.common);
            break;

        case 3:
            // sc3: daughter card -- 1
            h$initSub(this.$sc3, pos[1].x, pos[1].y);
            this.$sc3._$acceptCArgs(this.orientation, this.slot, 1, this.common
                    .GetcardType(1), this.common);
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

        default:
            super.m$passPArgs(scIdx);
        }
    }

    int Dypos(String orientation) {
        // Horizontally the daughter cards sit at x 78 and 349 on row 23; vertically they sit at y
        // 78 and 349 in column 18. Other orientation strings leave pos null, so cases 2 and 3
        // would throw NullPointerException.
        if (orientation.equals("h"))

        {
            pos[0] = new Portpos(78, 23);

            pos[1] = new Portpos(349, 23);

        }
        if (orientation.equals("v"))

        {
            pos[0] = new Portpos(18, 78);

            pos[1] = new Portpos(18, 349);

        }

        return 1;
    }
}
