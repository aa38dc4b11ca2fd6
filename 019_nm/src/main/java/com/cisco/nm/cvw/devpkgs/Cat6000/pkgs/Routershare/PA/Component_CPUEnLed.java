/*
 * Shows an enable LED for the CPU: _$acceptCArgs takes its index from the shared procs object's
 * cpuindex instead of from the slot, and builds a shadow object for that index. On each poll
 * m$evalPAttrs reads the value into status, and m$passPArgs passes it to the enable-LED visual
 * that Component_EnLed also uses.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_CPUEnLed extends ComponentDD
        implements GeneratedIf {
    public Component_CPUEnLed() {
        _descriptor = Descriptor._Object;
    }

    private static final boolean isADP = false;
    public int $scBaseIdx;
    public procs common;

    transient public ShadowObject $so0;

    public int slot;
    public int parentSlot;
    public int index;
    public int status;

    public void _$acceptCArgs(procs commonProcs, int parentSlotNo, int slotNo) throws Exception {
        this.common = commonProcs;
        this.parentSlot = parentSlotNo;
        this.slot = slotNo;
        // slot and parentSlot are stored but play no part in the index; the OID column is the same
        // one Component_EnLed reads, and only the row can differ.
        this.index = common.cpuindex();
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.3.6.11.1.9").inst(index));
    }

    protected void m$evalCAttrs() throws Exception {
        _image = "wrap-led.xbm";
    }

    private int readStatus() {
        int result = -1;
        try {
            // A failed read gives -1 instead of an exception.
            result = $so0.scalar().intVal();
        } catch (Exception e) {
            result = -1;
        }
        return result;
    }

    public void _$acceptPArgs() throws Exception {
    }

    protected void m$evalPAttrs() throws Exception {
        status = readStatus();
    }


    protected void m$passPArgs() throws Exception {
        _visual.m$acceptPArgs(status);
    }

    public void m$constructVisual() {
        _visual = new VisualDD(this, Visual_enableLED_Visual.descr);
    }

}
