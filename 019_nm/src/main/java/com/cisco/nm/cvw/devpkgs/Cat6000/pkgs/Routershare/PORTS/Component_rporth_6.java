/*
 * Extends Component_port with a live status value, read from two shadow objects keyed by the
 * port's inst and handed to its visual. _$acceptCArgs creates the shadows after the super call.
 * m$evalPAttrs folds their current values into status, and m$passPArgs sends status to the visual
 * built by m$constructVisual. A failed read yields -1 instead of an exception, so the visual
 * always receives a number.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Component_rporth_6 extends Component_port implements GeneratedIf {

    static final private boolean isADP = false;

//  SHADOWS

    transient public com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so0;
    transient public com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so1;

//  VISUAL-DEPENDENT ATTRIBUTES

    public int status;

//  SUBCOMPONENTS

    public int $scBaseIdx;

    {
        _descriptor = Descriptor._Object;
    }

    protected void m$initConsts() {
        super.m$initConsts();
    }

    public void _$acceptCArgs(
        int newCardType,
        int newPortNo,
        int newParentSlot,
        int newSlot,
        com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs newCommon,
        String newModuleVendorType) throws Exception {
        super._$acceptCArgs(
            newCardType,
            newPortNo,
            newParentSlot,
            newSlot,
            newCommon,
            newModuleVendorType);
        // Both shadows are created after super._$acceptCArgs, using the inherited inst as their
        // instance. The two OID strings differ only in their last arc.
        $so0 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(inst));
        $so1 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(inst));
    }

    // Oper status shifted left by two, or'ed with admin status; -1 if unavailable.
    private int computeStatus() {
        try {
            // << binds tighter than |, so this computes ($so0 value << 2) | $so1 value. For
            // example, values 1 and 2 give 4 | 2 = 6.
            return $so0.scalar().intVal() << 2 | $so1.scalar().intVal();
        } catch (Exception e) {
            // Any exception from either read maps to -1, including a NullPointerException when a
            // shadow is still null.
            return -1;
        }
    }

    public void _$acceptPArgs() throws Exception {
        super._$acceptPArgs();
    }

    protected void m$evalPAttrs() throws Exception {
        super.m$evalPAttrs();
        // Recomputed on every evaluation, after the superclass evaluation, so m$passPArgs always
        // sends the latest value.
        status = computeStatus();
    }

    protected void m$passPArgs() throws Exception {
        // Sends only status. _visual must already exist from m$constructVisual, and status is 0 if
        // m$evalPAttrs has not run yet.
        _visual.m$acceptPArgs(status);
    }

    public void m$constructVisual() {
        _visual = new com.cisco.nm.cvw.cddbase.ct.VisualDD(this, Visual_rporth_6_Visual.descr);
    }
}
