/*
 * Builds the drawing of an encryption card with five status LEDs, and hands any sub-component
 * index it does not own to Component_card. m$evalCAttrs picks an image for the orientation and
 * allocates a five-slot ledpos array. When sub-component 0 receives its arguments, Dypos runs and
 * fills that array for the current orientation. Sub-components 1 to 5 each read one ledpos entry
 * to place an LED and receive the shared common object and both slots. Because of this,
 * m$evalCAttrs and index 0 must be handled before any LED index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

//
// class Component_card_encryption representing an encryption card
//

public class Component_card_encryption extends Component_card implements GeneratedIf {

    private static final boolean isADP = false;

    //
    // Sub components
    //

    public Component_ExecuteProc $sc0;

    public Component_EnLed $sc1;

    public Component_BootLed $sc2;

    public Component_ActiveLed $sc3;

    public Component_ErrorLed $sc4;

    public Component_TamperLed $sc5;

    public int $scBaseIdx;

    //
    // Local attributes
    //

    public PortLed[] ledpos;

    public Component_card_encryption() {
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

        // With orientation "h" this yields "sa-encryption-h.gif".
        this._image = "sa-encryption-" + orientation + ".gif";

        // create Led position array

        this.ledpos = new PortLed[5];

    }

    public void _$acceptPArgs() throws Exception {

        super._$acceptPArgs();
    }

    protected void m$passCArgs(int scIdx) throws Exception {

        // Subtracting $scBaseIdx turns the incoming index into a local one. With a base of 10, an
        // index of 12 selects the Boot LED. Anything outside 0 to 5 goes to the superclass.
        switch (scIdx - $scBaseIdx) {

        case 0:

            h$initSub(this.$sc0);
            // Dypos is evaluated before the call so that ledpos gets filled. The procedure
            // component receives only its constant result 1.
            this.$sc0._$acceptCArgs(Dypos(orientation));
            break;

        case 1:
            // sc1: En-LED
            h$initSub(this.$sc1, ledpos[0].x, ledpos[0].y);
            this.$sc1._$acceptCArgs(common, parentSlot, slot);
            break;

        case 2:
            // sc2: Boot-LED
            h$initSub(this.$sc2, ledpos[1].x, ledpos[1].y);
            this.$sc2._$acceptCArgs(common, parentSlot, slot);
            break;

        case 3:
            // sc3: Active-LED
            h$initSub(this.$sc3, ledpos[2].x, ledpos[2].y);
            this.$sc3._$acceptCArgs(common, parentSlot, slot);
            break;

        case 4:
            // sc4: Error-LED
            h$initSub(this.$sc4, ledpos[3].x, ledpos[3].y);
            this.$sc4._$acceptCArgs(common, parentSlot, slot);
            break;

        case 5:
            // sc5: Tamper-LED
            h$initSub(this.$sc5, ledpos[4].x, ledpos[4].y);
            this.$sc5._$acceptCArgs(common, parentSlot, slot);
            break;

        default:
            super.m$passCArgs(scIdx);
        }
    }

    protected void m$passPArgs(int scIdx) throws Exception {

        // Uses the same offset mapping as m$passCArgs, so each index reaches the same
        // sub-component in both passes.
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

    /**
     * Horizontally the five LEDs share y 22 and step along x from 6 to 99. Vertically they share x
     * 9 and step along y from 7 to 99. Any other orientation string leaves the entries null, so
     * the LED cases would throw NullPointerException when reading x. A null orientation throws at
     * the first equals.
     */
    int Dypos(String orientation) {

        if (orientation.equals("h"))

        {

            ledpos[0] = new PortLed(6, 22);
            ledpos[1] = new PortLed(33, 22);
            ledpos[2] = new PortLed(55, 22);
            ledpos[3] = new PortLed(77, 22);
            ledpos[4] = new PortLed(99, 22);

        }
        if (orientation.equals("v"))

        {
            ledpos[0] = new PortLed(9, 7);
            ledpos[1] = new PortLed(9, 33);
            ledpos[2] = new PortLed(9, 55);
            ledpos[3] = new PortLed(9, 77);
            ledpos[4] = new PortLed(9, 99);

        }

        return 1;
    }
}
