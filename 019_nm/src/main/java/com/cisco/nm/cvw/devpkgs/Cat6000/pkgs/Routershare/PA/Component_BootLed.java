/*
 * Drives an LED from one SNMP value picked by card instance. _$acceptCArgs stores the slot data,
 * walks a column at once to fill cardSerialNo, maps the slot to a serial through the shared procs
 * tables in findinst, and builds a shadow object for that instance. On each poll m$evalPAttrs
 * reads the object into status, and m$passPArgs hands status to the visual. Component_ActiveLed,
 * Component_ErrorLed and Component_TamperLed reuse this path.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_BootLed extends ComponentDD implements GeneratedIf {
    public Component_BootLed() {
        _descriptor = Descriptor._Object;
    }

    private static final boolean isADP = false;
    public int $scBaseIdx;
    public procs common;

    transient public ShadowObject $so0;
    transient public ShadowObject $so1;

    public int slot;
    public int parentSlot;

    public int inst;
    public int status;

    // card Serial Number
    public int[] cardSerialNo;

    public void _$acceptCArgs(procs commonProcs, int parentSlotNo, int slotNo) throws Exception {
        this.common = commonProcs;
        this.parentSlot = parentSlotNo;
        this.slot = slotNo;
        // The immediate shadow object matters because findinst below indexes cardSerialNo in this
        // same call, and inst must be known before $so0 is built for that instance.
        $so1 = _dc.createImmediateSO(Dsg.walk(".1.3.6.1.4.1.9.3.6.11.1.4"));
        cardSerialNo = $so1.rows().intVal();
        this.inst = findinst(slot);
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.52.1.2.1.1.6").inst(inst));
    }


    protected void m$evalCAttrs() throws Exception {
        _image = "wrap-led.xbm";
    }

    private int readStatus() {
        int result = -1;
        try {
            // Any failure of the read is caught and turned into -1, so the visual still gets a
            // number.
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
        _visual = new VisualDD(this, Visual_BootLed_Visual.descr);
    }

    /* Card serial number of the card in the given slot, used as instance */
    int findinst(int slot) {
        int instance = 0;
        int temp = 0;
        // Only a matching slot sets the instance, and only when the serial walk has that row.
        // With no matching slot, no such row or an empty slot table the result is 0.
        for (int i = 0; i < common.slotC.length; i++) {
            // There is no break, so if several rows hold the slot, the last one in range wins;
            // e.g. slotC {3,5}, indexC {0,1}, cardSerialNo {111,222} and slot 5 give temp 1 and
            // instance 222.
            if (common.slotC[i] == slot) {
                temp = common.indexC[i];
                if (temp >= 0 && temp < cardSerialNo.length) {
                    instance = cardSerialNo[temp];
                }
            }
        }
        return instance;
    }


}
