/*
 * Gives a Component_port a status attribute computed from two shadow objects at the port's inst
 * and pushes it to a visual. The component's arguments are first handed to the superclass, then
 * _$acceptCArgs creates the shadows. m$evalPAttrs reads and combines them into status, m$passPArgs
 * delivers it to the visual built in m$constructVisual, and a read that throws yields -1.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Component_rporth_9 extends Component_port implements GeneratedIf {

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
        // Built after the inherited arguments are accepted, with inst as the instance index for
        // both OIDs.
        $so0 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(inst));
        $so1 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(inst));
    }

    // Oper status shifted left by two, or'ed with admin status; -1 if unavailable.
    private int computeStatus() {
        try {
            // The first value is shifted two bits left and the second is or'ed in. For example, 1
            // and 1 give 4 | 1 = 5.
            return $so0.scalar().intVal() << 2 | $so1.scalar().intVal();
        } catch (Exception e) {
            // Any exception from either shadow, including one that was never created, turns into
            // -1 rather than propagating.
            return -1;
        }
    }

    public void _$acceptPArgs() throws Exception {
        super._$acceptPArgs();
    }

    protected void m$evalPAttrs() throws Exception {
        super.m$evalPAttrs();
        // The superclass evaluation runs before status is recomputed from the shadows' current
        // values.
        status = computeStatus();
    }

    protected void m$passPArgs() throws Exception {
        // Depends on m$evalPAttrs having set status, which otherwise is the int default 0.
        _visual.m$acceptPArgs(status);
    }

    public void m$constructVisual() {
        // Uses the Visual_rporth_9_Visual descriptor. This is the only line that sets this class
        // apart from the other shadow-status port classes.
        _visual = new com.cisco.nm.cvw.cddbase.ct.VisualDD(this, Visual_rporth_9_Visual.descr);
    }
}
