/*
 * Models a port adapter card as a Component_card subclass that adds an ExecuteProc child, five
 * rport children and an enable LED. The superclass stores the shared arguments and receives any
 * child ordinal beyond this class's seven. m$evalCAttrs selects an image from the orientation and
 * allocates the coordinate arrays. Handling offset 0 calls setPositions to fill them, and offsets
 * 1 to 6 read them to position each port and the LED. m$passPArgs repeats the mapping for the
 * parent-argument step.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_oc3mmcbrt1 extends Component_card implements GeneratedIf {
    //#startGeneratedSection section name="isADP"
    private final static boolean isADP = false;
    //#endGeneratedSection section name="isADP"

    public Component_card_oc3mmcbrt1() {
        super();
        _descriptor = Descriptor._Object;
    }

    //---- Static children's declarations ---------------------------
    public Component_ExecuteProc $sc0;
    public Component_rport_common $sc1;
    public Component_rport_common $sc2;
    public Component_rport_common $sc3;
    public Component_rport_common $sc4;
    public Component_rport_common $sc5;
    public Component_EnLed $sc6;
    /**
     * Subtracted from each ordinal, so $scBaseIdx + k addresses $sc<k> for k 0 to 6; other
     * ordinals fall through to the superclass.
     */
    public int $scBaseIdx;

    //---- Attributes -----------------------------------------------
    public Portpos[] pos;
    /**
     * Both arrays are created empty in m$evalCAttrs and contain nulls until setPositions assigns
     * them.
     */
    public PortLed[] ledpos;


    //---- Constants initialisation ---------------------------------
    protected void m$initConsts() {
        // #startGeneratedSection section name="Constants initialisation"
        super.m$initConsts();
        // #endGeneratedSection section name="Constants initialisation"
    }


    // ---- Static constructor arguments acceptor -------------------
    public void _$acceptCArgs(
            String orientation,
            int parentSlot,
            int slot,
            procs common,
            int cardType
    ) throws java.lang.Exception {
        // #startGeneratedSection section name="Evaluate arguments"
        super._$acceptCArgs(orientation, parentSlot, slot, common, cardType);
        // #endGeneratedSection section name="Evaluate arguments"
    }

    // ---- Static constructor attributes evaluator -----------------
    protected void m$evalCAttrs() throws java.lang.Exception {
        // #startGeneratedSection section name="Evaluate attributes"
        super.m$evalCAttrs();
        // Applied after super.m$evalCAttrs, so this image wins over any the parent set. With "h"
        // the result is pa-atm-ces-fddi-oc3mm-4t1-h.gif.
        this._image = new StringBuffer().append("pa-atm-ces-fddi-oc3mm-4t1-").append(orientation).append(".gif").toString();
        // Must exist before offset 0 is handled, since setPositions stores into these arrays
        // without allocating them.
        this.pos = new Portpos[5];
        this.ledpos = new PortLed[1];
        // #endGeneratedSection section name="Evaluate attributes"
    }


    // ---- Parent arguments acceptor -------------------------------
    public void _$acceptPArgs() throws java.lang.Exception {
        super._$acceptPArgs();
    }

    // ---- Children arguments delivery -----------------------------
    protected void m$passCArgs(int _oc) throws java.lang.Exception {
        // #startGeneratedSection section name="Initialise arguments "
        switch (_oc - $scBaseIdx) {
            case 0:
                // ExecuteProc
                h$initSub($sc0);
                // This call fills pos and ledpos as a side effect, and ExecuteProc only receives
                // its return value. The port and LED offsets read those arrays, so this offset
                // must be processed first.
                $sc0._$acceptCArgs(setPositions(orientation));
                break;

            case 1:
                // rport
                h$initSub($sc1, pos[0].x, pos[0].y);
                // The first port alone gets 6 and port number 0. The remaining four get 34 and
                // port numbers 1 to 4, each placed at the matching pos entry.
                $sc1._$acceptCArgs(6, cardType, orientation, 0, parentSlot, slot, common, "OLD");
                break;

            case 2:
                // rport
                h$initSub($sc2, pos[1].x, pos[1].y);
                $sc2._$acceptCArgs(34, cardType, orientation, 1, parentSlot, slot, common, "OLD");
                break;

            case 3:
                // rport
                h$initSub($sc3, pos[2].x, pos[2].y);
                $sc3._$acceptCArgs(34, cardType, orientation, 2, parentSlot, slot, common, "OLD");
                break;

            case 4:
                // rport
                h$initSub($sc4, pos[3].x, pos[3].y);
                $sc4._$acceptCArgs(34, cardType, orientation, 3, parentSlot, slot, common, "OLD");
                break;

            case 5:
                // rport
                h$initSub($sc5, pos[4].x, pos[4].y);
                $sc5._$acceptCArgs(34, cardType, orientation, 4, parentSlot, slot, common, "OLD");
                break;

            case 6:
                // EnLed
                h$initSub($sc6, ledpos[0].x, ledpos[0].y);
                $sc6._$acceptCArgs(common, parentSlot, slot);
                break;

            default:
                // Any unmatched offset, including a negative one, is forwarded to Component_card
                // with the original ordinal.
                super.m$passCArgs(_oc);
                break;
        }

        // #endGeneratedSection section name="Initialise arguments "
    }

    protected void m$passPArgs(int _oc) throws java.lang.Exception {
        // Same mapping as m$passCArgs, again deferring unmatched ordinals to the superclass.
        switch (_oc - $scBaseIdx) {
            case 0:
                //ExecuteProc
                $sc0._$acceptPArgs();
                break;

            case 1:
                //rport
                $sc1._$acceptPArgs();
                break;

            case 2:
                //rport
                $sc2._$acceptPArgs();
                break;

            case 3:
                //rport
                $sc3._$acceptPArgs();
                break;

            case 4:
                //rport
                $sc4._$acceptPArgs();
                break;

            case 5:
                //rport
                $sc5._$acceptPArgs();
                break;

            case 6:
                //EnLed
                $sc6._$acceptPArgs();
                break;

            default:
                super.m$passPArgs(_oc);
                break;
        }
    }


    // Sets pos[] and ledpos[] for the given orientation; always returns 1
    int setPositions(String p) {
        // p.equals throws on a null orientation. Any other string leaves every entry null, which
        // later breaks offsets 1 to 6.
        if (p.equals("h")) {
            // In the horizontal layout, the first port is set apart at x 89, and the other four
            // sit on y 18 with x gaps of 25, 27 and 27.
            pos[0] = new Portpos(89, 11);
            pos[1] = new Portpos(424, 18);
            pos[2] = new Portpos(449, 18);
            pos[3] = new Portpos(476, 18);
            pos[4] = new Portpos(503, 18);
            ledpos[0] = new PortLed(6, 21);
        }
        if (p.equals("v")) {
            // In the vertical layout, x stays at 3 and the y positions of the last four ports keep
            // the same 25, 27, 27 gaps.
            pos[0] = new Portpos(3, 100);
            pos[1] = new Portpos(3, 444);
            pos[2] = new Portpos(3, 469);
            pos[3] = new Portpos(3, 496);
            pos[4] = new Portpos(3, 523);
            ledpos[0] = new PortLed(6, 3);
        }
        return 1;
    }

}
