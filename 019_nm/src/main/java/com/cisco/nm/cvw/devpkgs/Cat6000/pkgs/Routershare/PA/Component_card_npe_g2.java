/*
 * Models a processor card with the same seven-child layout and call order as its g1 counterpart,
 * differing only in image and console/aux child type. _$acceptCArgs stores the parent's values and
 * creates a shadow object from a walked object identifier. m$evalCAttrs turns that object's string
 * rows into name. m$passCArgs picks one child from the ordinal offset, places it at fixed
 * coordinates and forwards the stored values. m$passPArgs repeats the offset mapping for the
 * parent-argument step, and m$getDialog opens a Dialog_CPUCfg on the shared procs helper.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_CPUCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_card_npe_g2 extends ComponentDD implements GeneratedIf {
    //#startGeneratedSection section name="isADP"
    private final static boolean isADP = false;
    //#endGeneratedSection section name="isADP"

    public Component_card_npe_g2() {
        super();
        _descriptor = Descriptor._Object;
    }

    //---- Static children's declarations ---------------------------
    public Component_rport_common $sc0;
    public Component_rport_common $sc1;
    public Component_rport_common $sc2;
    public Component_CPUEnLed $sc3;
    public Component_flash $sc4;
    public Component_npeg2_console_aux $sc5;
    public Component_npeg2_console_aux $sc6;
    /**
     * Subtracted from each incoming ordinal, so children are numbered 0 to 6 relative to this
     * base.
     */
    public int $scBaseIdx;

    //---- Attributes -----------------------------------------------
    public transient ShadowObject $so0;
    public String orientation;
    public int parentSlot;
    public int slot;
    public int cardType;
    public int index;
    public procs common;
    /**
     * Written by m$evalCAttrs from the shadow object's rows and read by the flash child's
     * arguments.
     */
    public String[] name;


    //---- Constants initialisation ---------------------------------
    protected void m$initConsts() {
        // #startGeneratedSection section name="Constants initialisation"
        _isSelectable = true;
        _hasDialog = true;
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
        this.orientation = orientation;
        this.parentSlot = parentSlot;
        this.slot = slot;
        this.common = common;
        this.cardType = cardType;
        // Java serialization skips this transient field. m$evalCAttrs reads it through readNames,
        // so this method has to run first.
        $so0 = _dc.createImmediateSO(Dsg.walk(".1.3.6.1.4.1.9.9.10.1.1.2.1.7"));
        index = common.cpuindex();
        // #endGeneratedSection section name="Evaluate arguments"
    }

    // ---- Static constructor attributes evaluator -----------------
    protected void m$evalCAttrs() throws java.lang.Exception {
        // #startGeneratedSection section name="Evaluate attributes"
        this._image = "cpu-7200-npeg2-h.gif";
        // When $so0 is still null, the NullPointerException from rows() lands in readNames' catch,
        // and name gets the fallback array.
        this.name = readNames();
        // #endGeneratedSection section name="Evaluate attributes"
    }


    //---- Private functions -------------------------------------------
    // Reads the name rows, falling back to {"none"} on any failure
    private String[] readNames() {
        try {
            return $so0.rows().stringVal();
        } catch (Exception e) {
            return new String[]{"none"};
        }
    }

    //---- Children dialogs Creator -----------------------------------
    protected DialogDD m$getDialog() throws java.lang.Exception {
        // Receives the helper stored in _$acceptCArgs, or null if that method has not been called.
        return new Dialog_CPUCfg(_dc, common).i$construct();
    }

    // ---- Parent arguments acceptor -------------------------------
    public void _$acceptPArgs() throws java.lang.Exception {
    }

    // ---- Children arguments delivery -----------------------------
    protected void m$passCArgs(int _oc) throws java.lang.Exception {
        // #startGeneratedSection section name="Initialise arguments "
        switch (_oc - $scBaseIdx) {
            // Example: with $scBaseIdx 10 and _oc 12, the offset is 2, so the third rport is
            // placed at (266, 12). Offsets with no case are silently ignored.
            case 0:
                // rport
                h$initSub($sc0, 45, 12);
                // The three rports share 50, card type, orientation, slots and helper, and differ
                // by port number 1 to 3 and x offset.
                $sc0._$acceptCArgs(50, cardType, orientation, 1, parentSlot, slot, common, "OLD");
                break;

            case 1:
                // rport
                h$initSub($sc1, 156, 12);
                $sc1._$acceptCArgs(50, cardType, orientation, 2, parentSlot, slot, common, "OLD");
                break;

            case 2:
                // rport
                h$initSub($sc2, 266, 12);
                $sc2._$acceptCArgs(50, cardType, orientation, 3, parentSlot, slot, common, "OLD");
                break;

            case 3:
                // CPUEnLed
                h$initSub($sc3, 459, 22);
                $sc3._$acceptCArgs(common, parentSlot, slot);
                break;

            case 4:
                // flash
                h$initSub($sc4, 372, 17);
                // Reads name, which stays null unless m$evalCAttrs ran before this offset.
                $sc4._$acceptCArgs("disk2", name, "h", slot);
                break;

            case 5:
                // npeg2_console_aux
                h$initSub($sc5, 476, 12);
                // The card type comes from common.GetcardType(0), not from this card's cardType
                // field. The two console/aux children differ only in the leading 0 or 1 and x
                // offset 476 or 502.
                $sc5._$acceptCArgs(0, common.GetcardType(0));
                break;

            case 6:
                // npeg2_console_aux
                h$initSub($sc6, 502, 12);
                $sc6._$acceptCArgs(1, common.GetcardType(0));
                break;

        }

        // #endGeneratedSection section name="Initialise arguments "
    }

    protected void m$passPArgs(int _oc) throws java.lang.Exception {
        // Mirrors m$passCArgs offsets. Out-of-range ordinals do nothing, because there is no
        // default branch.
        switch (_oc - $scBaseIdx) {
            case 0:
                //rport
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
                //CPUEnLed
                $sc3._$acceptPArgs();
                break;

            case 4:
                //flash
                $sc4._$acceptPArgs();
                break;

            case 5:
                //npeg2_console_aux
                $sc5._$acceptPArgs();
                break;

            case 6:
                //npeg2_console_aux
                $sc6._$acceptPArgs();
                break;

        }
    }
}
