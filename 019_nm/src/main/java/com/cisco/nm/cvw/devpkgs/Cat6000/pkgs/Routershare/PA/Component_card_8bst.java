/*
 * Describes a card with eight ports, one Component_EnLed and sixteen Component_briLED indicators
 * (two per port), laid out horizontally or vertically. m$evalCAttrs chooses the image by
 * orientation and allocates pos (8 entries) and ledpos (17 entries). m$passCArgs case 0 runs Dypos
 * to fill both arrays, and cases 1 to 25 then place each sub-component at its stored coordinates
 * with h$initSub and pass it its arguments. m$passPArgs forwards the second phase through the same
 * offset. The arrays tie these methods together: they must be allocated before Dypos runs and
 * filled before case 1, or the lookups hit null.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_8bst extends Component_card implements GeneratedIf
{
    /**
     * Has no position of its own; its argument phase is where Dypos runs.
     */
    public Component_ExecuteProc $sc0;
    /**
     * $sc1 to $sc8 are ports 0 to 7 in order.
     */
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
     * $sc10 to $sc25 are the per-port LED pairs, two consecutive fields per port in port order.
     */
    public Component_briLED $sc10;
    public Component_briLED $sc11;
    public Component_briLED $sc12;
    public Component_briLED $sc13;
    public Component_briLED $sc14;
    public Component_briLED $sc15;
    public Component_briLED $sc16;
    public Component_briLED $sc17;
    public Component_briLED $sc18;
    public Component_briLED $sc19;
    public Component_briLED $sc20;
    public Component_briLED $sc21;
    public Component_briLED $sc22;
    public Component_briLED $sc23;
    public Component_briLED $sc24;
    public Component_briLED $sc25;
    /**
     * Base offset for both switches; with base 5, index 19 becomes case 14 and reaches $sc14,
     * while index 4 or 31 goes to the superclass.
     */
    public int $scBaseIdx;
    /**
     * pos[i] holds the coordinates of port i, read by cases 1 to 8 as pos[case-1].
     */
    public Portpos[] pos;
    /**
     * ledpos[0] is the Component_EnLed position; entries 1 to 16 are the LED pairs, read by cases
     * 9 to 25 as ledpos[case-9].
     */
    public PortLed[] ledpos;
    
    public Component_card_8bst() {
        super();
        this._descriptor = Descriptor._Object;
    }
    
    @Override
    protected void m$initConsts() {
        super.m$initConsts();
    }
    
    @Override
    public void _$acceptCArgs(final String orientation, final int parentSlot, final int slot, final procs common, final int cardType) throws Exception {
        super._$acceptCArgs(orientation, parentSlot, slot, common, cardType);
    }
    
    @Override
    protected void m$evalCAttrs() throws Exception {
        super.m$evalCAttrs();
        // The image name follows the orientation, so "h" gives "pa-8b-st-h.gif"; this.orientation
        // must already be set when this runs.
        this._image = "pa-8b-st-" + this.orientation + ".gif";
        // Both arrays are created empty here and filled later by Dypos; each evaluation replaces
        // them, dropping any positions from an earlier pass.
        this.pos = new Portpos[8];
        this.ledpos = new PortLed[17];
    }
    
    @Override
    public void _$acceptPArgs() throws Exception {
        super._$acceptPArgs();
    }
    
    @Override
    protected void m$passCArgs(final int $scIdx) throws Exception {
        switch ($scIdx - this.$scBaseIdx) {
            case 0: {
                this.h$initSub(this.$sc0);
                // Case 0 must come before every other case because it fills pos and ledpos.
                this.$sc0._$acceptCArgs(Dypos(this.orientation));
                break;
            }
            case 1: {
                this.h$initSub(this.$sc1, this.pos[0].x, this.pos[0].y);
                // Ports follow one pattern: case k uses pos[k-1] and port number k-1, with the
                // same leading 49 and card details, so case 5 is port 4 at pos[4].
                this.$sc1._$acceptCArgs(49, this.cardType, this.orientation, 0, this.parentSlot, this.slot, this.common, "OLD");
                break;
            }
            case 2: {
                this.h$initSub(this.$sc2, this.pos[1].x, this.pos[1].y);
                this.$sc2._$acceptCArgs(49, this.cardType, this.orientation, 1, this.parentSlot, this.slot, this.common, "OLD");
                break;
            }
            case 3: {
                this.h$initSub(this.$sc3, this.pos[2].x, this.pos[2].y);
                this.$sc3._$acceptCArgs(49, this.cardType, this.orientation, 2, this.parentSlot, this.slot, this.common, "OLD");
                break;
            }
            case 4: {
                this.h$initSub(this.$sc4, this.pos[3].x, this.pos[3].y);
                this.$sc4._$acceptCArgs(49, this.cardType, this.orientation, 3, this.parentSlot, this.slot, this.common, "OLD");
                break;
            }
            case 5: {
                this.h$initSub(this.$sc5, this.pos[4].x, this.pos[4].y);
                this.$sc5._$acceptCArgs(49, this.cardType, this.orientation, 4, this.parentSlot, this.slot, this.common, "OLD");
                break;
            }
            case 6: {
                this.h$initSub(this.$sc6, this.pos[5].x, this.pos[5].y);
                this.$sc6._$acceptCArgs(49, this.cardType, this.orientation, 5, this.parentSlot, this.slot, this.common, "OLD");
                break;
            }
            case 7: {
                this.h$initSub(this.$sc7, this.pos[6].x, this.pos[6].y);
                this.$sc7._$acceptCArgs(49, this.cardType, this.orientation, 6, this.parentSlot, this.slot, this.common, "OLD");
                break;
            }
            case 8: {
                this.h$initSub(this.$sc8, this.pos[7].x, this.pos[7].y);
                this.$sc8._$acceptCArgs(49, this.cardType, this.orientation, 7, this.parentSlot, this.slot, this.common, "OLD");
                break;
            }
            case 9: {
                this.h$initSub(this.$sc9, this.ledpos[0].x, this.ledpos[0].y);
                // The Component_EnLed takes only the common procs and the two slot numbers.
                this.$sc9._$acceptCArgs(this.common, this.parentSlot, this.slot);
                break;
            }
            case 10: {
                this.h$initSub(this.$sc10, this.ledpos[1].x, this.ledpos[1].y);
                // LED case k passes port (k-10)/2 first and (k-10)%2+1 last, so case 10 is port 0
                // LED 1 and case 11 is port 0 LED 2.
                this.$sc10._$acceptCArgs(0, this.common, this.parentSlot, this.slot, 1);
                break;
            }
            case 11: {
                this.h$initSub(this.$sc11, this.ledpos[2].x, this.ledpos[2].y);
                this.$sc11._$acceptCArgs(0, this.common, this.parentSlot, this.slot, 2);
                break;
            }
            case 12: {
                this.h$initSub(this.$sc12, this.ledpos[3].x, this.ledpos[3].y);
                this.$sc12._$acceptCArgs(1, this.common, this.parentSlot, this.slot, 1);
                break;
            }
            case 13: {
                this.h$initSub(this.$sc13, this.ledpos[4].x, this.ledpos[4].y);
                this.$sc13._$acceptCArgs(1, this.common, this.parentSlot, this.slot, 2);
                break;
            }
            case 14: {
                this.h$initSub(this.$sc14, this.ledpos[5].x, this.ledpos[5].y);
                // Case 14: (14-10)/2 = 2 and (14-10)%2+1 = 1, so port 2's first LED, placed at
                // ledpos[5].
                this.$sc14._$acceptCArgs(2, this.common, this.parentSlot, this.slot, 1);
                break;
            }
            case 15: {
                this.h$initSub(this.$sc15, this.ledpos[6].x, this.ledpos[6].y);
                this.$sc15._$acceptCArgs(2, this.common, this.parentSlot, this.slot, 2);
                break;
            }
            case 16: {
                this.h$initSub(this.$sc16, this.ledpos[7].x, this.ledpos[7].y);
                this.$sc16._$acceptCArgs(3, this.common, this.parentSlot, this.slot, 1);
                break;
            }
            case 17: {
                this.h$initSub(this.$sc17, this.ledpos[8].x, this.ledpos[8].y);
                this.$sc17._$acceptCArgs(3, this.common, this.parentSlot, this.slot, 2);
                break;
            }
            case 18: {
                this.h$initSub(this.$sc18, this.ledpos[9].x, this.ledpos[9].y);
                this.$sc18._$acceptCArgs(4, this.common, this.parentSlot, this.slot, 1);
                break;
            }
            case 19: {
                this.h$initSub(this.$sc19, this.ledpos[10].x, this.ledpos[10].y);
                this.$sc19._$acceptCArgs(4, this.common, this.parentSlot, this.slot, 2);
                break;
            }
            case 20: {
                this.h$initSub(this.$sc20, this.ledpos[11].x, this.ledpos[11].y);
                this.$sc20._$acceptCArgs(5, this.common, this.parentSlot, this.slot, 1);
                break;
            }
            case 21: {
                this.h$initSub(this.$sc21, this.ledpos[12].x, this.ledpos[12].y);
                this.$sc21._$acceptCArgs(5, this.common, this.parentSlot, this.slot, 2);
                break;
            }
            case 22: {
                this.h$initSub(this.$sc22, this.ledpos[13].x, this.ledpos[13].y);
                this.$sc22._$acceptCArgs(6, this.common, this.parentSlot, this.slot, 1);
                break;
            }
            case 23: {
                this.h$initSub(this.$sc23, this.ledpos[14].x, this.ledpos[14].y);
                this.$sc23._$acceptCArgs(6, this.common, this.parentSlot, this.slot, 2);
                break;
            }
            case 24: {
                this.h$initSub(this.$sc24, this.ledpos[15].x, this.ledpos[15].y);
                this.$sc24._$acceptCArgs(7, this.common, this.parentSlot, this.slot, 1);
                break;
            }
            case 25: {
                this.h$initSub(this.$sc25, this.ledpos[16].x, this.ledpos[16].y);
                // Case 25 is port 7 LED 2 at ledpos[16], the last entry of the 17-slot array.
                this.$sc25._$acceptCArgs(7, this.common, this.parentSlot, this.slot, 2);
                break;
            }
            default: {
                super.m$passCArgs($scIdx);
                break;
            }
        }
    }
    
    @Override
    protected void m$passPArgs(final int $scIdx) throws Exception {
        // Mirrors m$passCArgs case for case; no case here reads pos or ledpos.
        switch ($scIdx - this.$scBaseIdx) {
            case 0: {
                this.$sc0._$acceptPArgs();
                break;
            }
            case 1: {
                this.$sc1._$acceptPArgs();
                break;
            }
            case 2: {
                this.$sc2._$acceptPArgs();
                break;
            }
            case 3: {
                this.$sc3._$acceptPArgs();
                break;
            }
            case 4: {
                this.$sc4._$acceptPArgs();
                break;
            }
            case 5: {
                this.$sc5._$acceptPArgs();
                break;
            }
            case 6: {
                this.$sc6._$acceptPArgs();
                break;
            }
            case 7: {
                this.$sc7._$acceptPArgs();
                break;
            }
            case 8: {
                this.$sc8._$acceptPArgs();
                break;
            }
            case 9: {
                this.$sc9._$acceptPArgs();
                break;
            }
            case 10: {
                this.$sc10._$acceptPArgs();
                break;
            }
            case 11: {
                this.$sc11._$acceptPArgs();
                break;
            }
            case 12: {
                this.$sc12._$acceptPArgs();
                break;
            }
            case 13: {
                this.$sc13._$acceptPArgs();
                break;
            }
            case 14: {
                this.$sc14._$acceptPArgs();
                break;
            }
            case 15: {
                this.$sc15._$acceptPArgs();
                break;
            }
            case 16: {
                this.$sc16._$acceptPArgs();
                break;
            }
            case 17: {
                this.$sc17._$acceptPArgs();
                break;
            }
            case 18: {
                this.$sc18._$acceptPArgs();
                break;
            }
            case 19: {
                this.$sc19._$acceptPArgs();
                break;
            }
            case 20: {
                this.$sc20._$acceptPArgs();
                break;
            }
            case 21: {
                this.$sc21._$acceptPArgs();
                break;
            }
            case 22: {
                this.$sc22._$acceptPArgs();
                break;
            }
            case 23: {
                this.$sc23._$acceptPArgs();
                break;
            }
            case 24: {
                this.$sc24._$acceptPArgs();
                break;
            }
            case 25: {
                this.$sc25._$acceptPArgs();
                break;
            }
            default: {
                // Indices outside 0 to 25 after the offset belong to the superclass.
                super.m$passPArgs($scIdx);
                break;
            }
        }
    }
    
    // Fills the port and LED positions for the given orientation.
    int Dypos(final String orientation) {
        // Horizontal layout puts ports on y 20 at x steps of 27, with a wider 34-pixel step from
        // port 3 (106) to port 4 (140). Each port's two LEDs sit on y 14 at its x plus 3 and plus
        // 13, so port 0 at 25 has LEDs at 28 and 38.
        if (orientation.equals("h")) {
            this.pos[0] = new Portpos(25, 20);
            this.pos[1] = new Portpos(52, 20);
            this.pos[2] = new Portpos(79, 20);
            this.pos[3] = new Portpos(106, 20);
            this.pos[4] = new Portpos(140, 20);
            this.pos[5] = new Portpos(167, 20);
            this.pos[6] = new Portpos(194, 20);
            this.pos[7] = new Portpos(221, 20);
            // The Component_EnLed position stands apart from the per-port pairs.
            this.ledpos[0] = new PortLed(5, 17);
            this.ledpos[1] = new PortLed(28, 14);
            this.ledpos[2] = new PortLed(38, 14);
            this.ledpos[3] = new PortLed(55, 14);
            this.ledpos[4] = new PortLed(65, 14);
            this.ledpos[5] = new PortLed(82, 14);
            this.ledpos[6] = new PortLed(92, 14);
            this.ledpos[7] = new PortLed(109, 14);
            this.ledpos[8] = new PortLed(119, 14);
            this.ledpos[9] = new PortLed(143, 14);
            this.ledpos[10] = new PortLed(153, 14);
            this.ledpos[11] = new PortLed(170, 14);
            this.ledpos[12] = new PortLed(180, 14);
            this.ledpos[13] = new PortLed(197, 14);
            this.ledpos[14] = new PortLed(207, 14);
            this.ledpos[15] = new PortLed(224, 14);
            this.ledpos[16] = new PortLed(234, 14);
        }
        // Both checks run independently on the same string. The vertical layout swaps the axes:
        // ports sit at x 1 and LEDs at x 17, and the LED y values equal the horizontal LED x
        // values, so port 0's LEDs move from x 28 and 38 to y 28 and 38.
        if (orientation.equals("v")) {
            this.pos[0] = new Portpos(1, 26);
            this.pos[1] = new Portpos(1, 52);
            this.pos[2] = new Portpos(1, 79);
            this.pos[3] = new Portpos(1, 106);
            this.pos[4] = new Portpos(1, 140);
            this.pos[5] = new Portpos(1, 167);
            this.pos[6] = new Portpos(1, 194);
            this.pos[7] = new Portpos(1, 221);
            // The Component_EnLed moves from (5, 17) to (14, 5).
            this.ledpos[0] = new PortLed(14, 5);
            this.ledpos[1] = new PortLed(17, 28);
            this.ledpos[2] = new PortLed(17, 38);
            this.ledpos[3] = new PortLed(17, 55);
            this.ledpos[4] = new PortLed(17, 65);
            this.ledpos[5] = new PortLed(17, 82);
            this.ledpos[6] = new PortLed(17, 92);
            this.ledpos[7] = new PortLed(17, 109);
            this.ledpos[8] = new PortLed(17, 119);
            this.ledpos[9] = new PortLed(17, 143);
            this.ledpos[10] = new PortLed(17, 153);
            // Like the other pairs, these two y values (170, 180) follow the swapped
            // horizontal values (170, 180) and sit just beside port 5 at 167.
            this.ledpos[11] = new PortLed(17, 170);
            this.ledpos[12] = new PortLed(17, 180);
            this.ledpos[13] = new PortLed(17, 197);
            this.ledpos[14] = new PortLed(17, 207);
            this.ledpos[15] = new PortLed(17, 224);
            this.ledpos[16] = new PortLed(17, 234);
        }
        // Returns 1 for any orientation; values other than "h" and "v" leave every array entry
        // null, and a null orientation throws NullPointerException at the first check.
        return 1;
    }
    
    private static final boolean isADP = false;
}
