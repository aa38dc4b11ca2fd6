/*
 * Adds a polled status to Component_port: two shadow objects keyed by the inherited inst are
 * combined into one int that feeds this port's visual. The shadows are made once in _$acceptCArgs
 * after the super call, status is refreshed in m$evalPAttrs, and m$passPArgs forwards it to the
 * visual that m$constructVisual creates. Any read failure becomes -1.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Component_rporth_7 extends Component_port implements GeneratedIf {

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
        // The super call must come first, because inst is read from the inherited state here. Each
        // shadow is bound to one OID at that instance.
        $so0 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(inst));
        $so1 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(inst));
    }

    // Oper status shifted left by two, or'ed with admin status; -1 if unavailable.
    private int computeStatus() {
        try {
            // For example, values 2 and 1 give 2 << 2 = 8, then 8 | 1 = 9. The shift is applied
            // before the or.
            return $so0.scalar().intVal() << 2 | $so1.scalar().intVal();
        } catch (Exception e) {
            // Returning -1 keeps evaluation from failing when either shadow read throws.
            return -1;
        }
    }

    public void _$acceptPArgs() throws Exception {
        super._$acceptPArgs();
    }

    protected void m$evalPAttrs() throws Exception {
        super.m$evalPAttrs();
        // Stored in a field so that the later m$passPArgs call can pass it without reading the
        // shadows again.
        status = computeStatus();
    }

    protected void m$passPArgs() throws Exception {
        // Forwards the single visual-dependent value, status, to the visual.
        _visual.m$acceptPArgs(status);
    }

    public void m$constructVisual() {
        // The descriptor comes from Visual_rporth_7_Visual, which is where this class differs from
        // its sibling port classes.
        _visual = new com.cisco.nm.cvw.cddbase.ct.VisualDD(this, Visual_rporth_7_Visual.descr);
    }
}
