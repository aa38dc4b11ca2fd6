package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_CPUCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

/**
 * Card component for the nse1 board. It has no static children, so the m$passCArgs and m$passPArgs
 * overrides are absent.
 */
public class Component_card_nse1 extends ComponentDD implements GeneratedIf {
    //#startGeneratedSection section name="isADP"
    private final static boolean isADP = false;
    //#endGeneratedSection section name="isADP"

    public Component_card_nse1() {
        super();
        _descriptor = Descriptor._Object;
    }

    //---- Static children's declarations ---------------------------
    public int $scBaseIdx;

    //---- Attributes -----------------------------------------------
    public procs common;
    public int index;


    //---- Constants initialisation ---------------------------------
    protected void m$initConsts() {
        // #startGeneratedSection section name="Constants initialisation"
        _kind = "rcard";
        _isSelectable = true;
        _hasDialog = true;
        // #endGeneratedSection section name="Constants initialisation"
    }


    // ---- Static constructor arguments acceptor -------------------
    public void _$acceptCArgs(
            procs common
    ) throws java.lang.Exception {
        // #startGeneratedSection section name="Evaluate arguments"
        this.common = common;
        // The CPU index is read from common, so common must be non-null.
        index = common.cpuindex();
        // #endGeneratedSection section name="Evaluate arguments"
    }

    // ---- Static constructor attributes evaluator -----------------
    protected void m$evalCAttrs() throws java.lang.Exception {
        // #startGeneratedSection section name="Evaluate attributes"
        this._image = "cpu-7200-nse1-h.gif";
        // #endGeneratedSection section name="Evaluate attributes"
    }


    //---- Children dialogs Creator -----------------------------------
    protected DialogDD m$getDialog() throws java.lang.Exception {
        // The dialog is built from the same common object that was given in _$acceptCArgs.
        return new Dialog_CPUCfg(_dc, common).i$construct();
    }

    // ---- Parent arguments acceptor -------------------------------
    public void _$acceptPArgs() throws java.lang.Exception {
    }
}
