/*
 * Builds a card with one LED and three port components, handing five sub-components their
 * arguments by offset from $scBaseIdx. These are an executor at offset 0, ports with indexes 0 to
 * 2 at offsets 1 to 3, and the LED at offset 4. m$evalCAttrs names the image and allocates the
 * position arrays. The executor's case calls Dypos to fill them before the later cases read
 * positions. m$passPArgs sends the second argument phase to the same five children.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_2feislfx extends Component_card
    implements GeneratedIf {

    private static final boolean isADP = false;
    /**
     * Offsets 0 to 4 from this index select $sc0 to $sc4 in both pass methods. Other offsets reach
     * the superclass.
     */
    public int $scBaseIdx;
    public Component_rport_common $sc1;
    public Component_rport_common $sc2;
    public Component_rport_common $sc3;
    public Component_EnLed $sc4;
    public Portpos pos[];
    public PortLed ledpos[];
    public Component_ExecuteProc $sc0;

    public Component_card_2feislfx() {
        _descriptor = Descriptor._Object;
    }

    protected void m$initConsts() {
        super.m$initConsts();
    }

    public void _$acceptCArgs(String orientation, int parentSlot, int slot, procs common, int cardType)
        throws Exception {
        super._$acceptCArgs(orientation, parentSlot, slot, common, cardType);
    }

    protected void m$evalCAttrs()
        throws Exception {
        super.m$evalCAttrs();
        // For orientation "h" this yields "pa-2feisl-fx-h.gif".
        _image = (new StringBuffer("pa-2feisl-fx-")).append(orientation).append(".gif").toString();
        // Two port slots are allocated, and Dypos fills both of them.
        pos = new Portpos[2];
        ledpos = new PortLed[1];
    }

    public void _$acceptPArgs()
        throws Exception {
        super._$acceptPArgs();
    }

    protected void m$passCArgs(int subIdx)
        throws Exception {
        // For example, with $scBaseIdx 2, subIdx 6 is case 4 (the LED), and subIdx 7 falls to the
        // superclass.
        switch(subIdx - $scBaseIdx) {
        case 0:
            h$initSub($sc0);
            // Dypos fills pos and ledpos during this call and returns 1, so this case must be
            // handled before any case that reads positions.
            $sc0._$acceptCArgs(Dypos(orientation));
            break;

        case 1:
            h$initSub($sc1, (pos[0]).x, (pos[0]).y);
            // The port components share the first argument 32 and differ by port index 0, 1 and 2.
            $sc1._$acceptCArgs(32, cardType, orientation, 0, parentSlot, slot, common, "OLD");
            break;

        case 2:
            h$initSub($sc2, (pos[1]).x, (pos[1]).y);
            $sc2._$acceptCArgs(32, cardType, orientation, 1, parentSlot, slot, common, "OLD");
            break;

        case 3:
            h$initSub($sc3, (pos[2]).x, (pos[2]).y);
            $sc3._$acceptCArgs(32, cardType, orientation, 2, parentSlot, slot, common, "OLD");
            break;

        case 4:
            // The LED is placed last, from ledpos[0].
            h$initSub($sc4, (ledpos[0]).x, (ledpos[0]).y);
            $sc4._$acceptCArgs(common, parentSlot, slot);
            break;

        default:
            super.m$passCArgs(subIdx);
            break;
        }
    }

    protected void m$passPArgs(int subIdx)
        throws Exception {
        // Uses the same offset mapping as m$passCArgs, so each child gets its second-phase call
        // under the same index.
        switch(subIdx - $scBaseIdx) {
        case 0:
            $sc0._$acceptPArgs();
            break;

        case 1:
            $sc1._$acceptPArgs();
            break;

        case 2:
            $sc2._$acceptPArgs();
            break;

        case 3:
            $sc3._$acceptPArgs();
            break;

        case 4:
            $sc4._$acceptPArgs();
            break;

        default:
            super.m$passPArgs(subIdx);
            break;
        }
    }

    // Fills in the port and LED positions for the orientation before the sub-components are placed.
    int Dypos(String orientation) {
        // Horizontal ports are 136 apart on x (39 and 175). Vertically, port 0 sits at y 38
        // instead of 39, and the LED moves from (6, 4) to (27, 5). An unmatched orientation leaves
        // the entries null.
        if(orientation.equals("h")) {
            pos[0] = new Portpos(39, 15);
            pos[1] = new Portpos(175, 15);
            ledpos[0] = new PortLed(6, 4);
        }
        if(orientation.equals("v")) {
            pos[0] = new Portpos(2, 38);
            pos[1] = new Portpos(2, 175);
            ledpos[0] = new PortLed(27, 5);
        }
        return 1;
    }

}
