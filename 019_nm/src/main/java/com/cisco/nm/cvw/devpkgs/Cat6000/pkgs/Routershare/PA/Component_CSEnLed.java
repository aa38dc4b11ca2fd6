/*
 * Shows a card enable LED: _$acceptCArgs resolves the card's index through
 * Component_card.SlotToIndex, which also matches the parent slot, and builds a shadow object for
 * that row. There is no m$evalPAttrs step or stored status here; m$passPArgs reads the value at
 * the moment it passes it to the visual.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_CSEnLed extends ComponentDD
        implements GeneratedIf {
    public Component_CSEnLed() {
        _descriptor = Descriptor._Object;
    }

    private static final boolean isADP = false;
    public int $scBaseIdx;
    public procs common;

    transient public ShadowObject $so0;

    public int slot;
    public int parentSlot;
    public int index;

    public void _$acceptCArgs(procs commonProcs, int parentSlotNo, int slotNo) throws Exception {
        this.common = commonProcs;
        this.parentSlot = parentSlotNo;
        this.slot = slotNo;
        this.index = Component_card.SlotToIndex(common, parentSlot, slot);
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.57.1.1.1.1.10").inst(index));
    }

    protected void m$evalCAttrs() throws Exception {
        _image = "wrap-led.xbm";
    }


    public void _$acceptPArgs() throws Exception {
    }

    protected void m$passPArgs() throws Exception {
        // There is no catch here, so a failed read throws out of m$passPArgs instead of becoming
        // -1 as in the other LEDs.
        _visual.m$acceptPArgs($so0.scalar().intVal());
    }

    public void m$constructVisual() {
        _visual = new VisualDD(this, Visual_CSEnLed_Visual.descr);
    }

}
