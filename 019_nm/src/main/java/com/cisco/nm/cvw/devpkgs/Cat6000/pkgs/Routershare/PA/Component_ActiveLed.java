/*
 * Shows a board LED using Component_BootLed's whole path: the parent builds the card-instance
 * shadow object and refreshes status on each poll, so the value reaches the visual unchanged and
 * only the visual descriptor differs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_ActiveLed extends Component_BootLed implements GeneratedIf {
    public Component_ActiveLed() {
        _descriptor = Descriptor._Object;
    }

    private static final boolean isADP = false;
    public int $scBaseIdx;

    protected void m$initConsts() {
        super.m$initConsts();
    }

    public void _$acceptCArgs(procs commonProcs, int parentSlotNo, int slotNo) throws Exception {
        super._$acceptCArgs(commonProcs, parentSlotNo, slotNo);
    }

    public void _$acceptPArgs() throws Exception {
        super._$acceptPArgs();
    }

    protected void m$passPArgs() throws Exception {
        // status is the inherited field that Component_BootLed.m$evalPAttrs fills; -1 there means
        // the parent's read failed.
        _visual.m$acceptPArgs(status);
    }

    public void m$constructVisual() {
        _visual = new VisualDD(this, Visual_ActiveLed_Visual.descr);
    }

}
