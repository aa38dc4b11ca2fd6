/*
 * Shows a two-port card with one LED, where the LED comes before the ports in the sub-component
 * order. $sc1 is the LED, and $sc2 and $sc3 are the ports. m$evalCAttrs allocates posLED and
 * posPORT and names the image. Offset 0 of m$passCArgs runs DynPos to fill those arrays, so it
 * must come before offsets 1 to 3. m$passPArgs repeats the same offset mapping for the second
 * argument phase.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_2fefx extends Component_card
    implements GeneratedIf {

    private static final boolean isADP = false;
    public Portpos posPORT[];
    public PortLed posLED[];
    public Component_EnLed $sc1;
    public Component_rport_common $sc2;
    public Component_rport_common $sc3;
    /**
     * Offsets 0 to 3 from this index pick $sc0 to $sc3, and any other offset is sent to the
     * superclass.
     */
    public int $scBaseIdx;
    public Component_ExecuteProc $sc0;

    public Component_card_2fefx() {
        _descriptor = Descriptor._Object;
    }

    protected void m$initConsts() {
        super.m$initConsts();
    }

    /**
     * The last parameter is handed to the superclass in the same position the sibling card classes
     * use for cardType, and the port cases below read the inherited cardType.
     */
    public void _$acceptCArgs(String orientation, int parentSlot, int slot, procs common, int cardShape)
        throws Exception {
        super._$acceptCArgs(orientation, parentSlot, slot, common, cardShape);
    }

    protected void m$evalCAttrs()
        throws Exception {
        super.m$evalCAttrs();
        // With orientation "v" the image is "pa-2fe-fx-v.gif".
        _image = (new StringBuffer("pa-2fe-fx-")).append(orientation).append(".gif").toString();
        posLED = new PortLed[1];
        posPORT = new Portpos[2];
    }

    public void _$acceptPArgs()
        throws Exception {
        super._$acceptPArgs();
    }

    protected void m$passCArgs(int subIdx)
        throws Exception {
        switch(subIdx - $scBaseIdx) {
        case 0:
            h$initSub($sc0);
            // DynPos fills posLED and posPORT as a side effect and always returns 1.
            $sc0._$acceptCArgs(DynPos(orientation));
            break;

        case 1:
            // The LED is placed at offset 1 here, unlike the sibling cards, which place it after
            // the ports.
            h$initSub($sc1, (posLED[0]).x, (posLED[0]).y);
            $sc1._$acceptCArgs(common, parentSlot, slot);
            break;

        case 2:
            h$initSub($sc2, (posPORT[0]).x, (posPORT[0]).y);
            // Both port components get the first argument 6 and differ only in port index.
            $sc2._$acceptCArgs(6, cardType, orientation, 0, parentSlot, slot, common, "OLD");
            break;

        case 3:
            h$initSub($sc3, (posPORT[1]).x, (posPORT[1]).y);
            $sc3._$acceptCArgs(6, cardType, orientation, 1, parentSlot, slot, common, "OLD");
            break;

        default:
            super.m$passCArgs(subIdx);
            break;
        }
    }

    protected void m$passPArgs(int subIdx)
        throws Exception {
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

        default:
            super.m$passPArgs(subIdx);
            break;
        }
    }

    // Fills in the LED and port positions for the orientation before the sub-components are placed.
    int DynPos(String sOrient) {
        // The else makes "h" and "v" exclusive. Horizontal ports are 76 apart on x (75 and 151),
        // and vertical mode moves those values to y at x 3. Any other string leaves the arrays
        // null.
        if(sOrient.equals("h")) {
            posLED[0] = new PortLed(8, 23);
            posPORT[0] = new Portpos(75, 11);
            posPORT[1] = new Portpos(151, 11);
        } else
        if(sOrient.equals("v")) {
            posLED[0] = new PortLed(9, 8);
            posPORT[0] = new Portpos(3, 75);
            posPORT[1] = new Portpos(3, 151);
        }
        return 1;
    }

}
