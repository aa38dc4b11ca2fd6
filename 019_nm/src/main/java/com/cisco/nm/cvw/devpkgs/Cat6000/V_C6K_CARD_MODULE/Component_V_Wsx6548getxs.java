/*
 * Models one slot whose child component is picked at run time from a value read off the device.
 * _$acceptCArgs stores the slot number and software info and builds an immediate shadow object for
 * an OID instanced by the slot. m$evalCAttrs reads that object into submoduleType. m$discover then
 * creates and initializes one child and records its index in $discoveredIdx, and m$passPArgs
 * forwards to whichever child that index names. So the shadow object must exist before
 * m$evalCAttrs, and submoduleType must be set before m$discover.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_V_Wsx6548getxs extends SlotDD implements GeneratedIf {
    private static final boolean isADP = false;

    public Component_V_Wsx6548getxs() {
        _descriptor = Descriptor._Object;
    }

    public void _$acceptCArgs(int slotNo, SwInfo sw_info) throws Exception {
        this.slotNo = slotNo;

        this.sw_info = sw_info;

        // The shadow object is the only device read this class makes, and submoduleType depends on
        // it. Because the field is transient, Java serialization does not carry it.
        $so0 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.16").inst(slotNo));
    }

    protected void m$evalCAttrs() throws Exception {
        submoduleType = readSubmoduleType();
    }

    // Falls back to -1 when the submodule type cannot be read
    private int readSubmoduleType() {
        // Any exception maps to -1. That includes the NullPointerException thrown when $so0 was
        // never built. m$discover sends -1 to its final branch.
        try {
        return $so0.scalar().intVal();
        } catch (Exception e) { return -1; }
    }

    public void _$acceptPArgs() throws Exception {
    }

    protected ComponentDD m$discover() throws Exception {
        // Value 2 and any unmatched value, such as the -1 fallback, both build a
        // Component_V_Wsx6548getx. They store it in different fields ($sc0 or $sc2) at offsets 0
        // or 2, so m$passPArgs can still tell which branch ran. Example: a read of 104 selects
        // $sc1 and sets $discoveredIdx to $scBaseIdx+1.
        if (submoduleType == 2) {
            h$initSub($sc0 = new Component_V_Wsx6548getx());
            $sc0._$acceptCArgs(slotNo, sw_info);
            $discoveredIdx = $scBaseIdx+0;
            return $sc0;
        } 
        else
        if (submoduleType == 104) {
            h$initSub($sc1 = new Component_V_Wsx6548vgetx());
            $sc1._$acceptCArgs(slotNo, sw_info);
            $discoveredIdx = $scBaseIdx+1;
            return $sc1;
        } 
        else {
            h$initSub($sc2 = new Component_V_Wsx6548getx());
            $sc2._$acceptCArgs(slotNo, sw_info);
            $discoveredIdx = $scBaseIdx+2;
            return $sc2;
        }
    }

    protected void m$passPArgs(int scIdx) throws Exception {
        // The child is chosen from $discoveredIdx, not from scIdx, so only the child m$discover
        // last returned gets its parameters. An offset outside 0 to 2 falls to the empty default.
        switch($discoveredIdx-$scBaseIdx) {
            case 0: $sc0._$acceptPArgs();
                    break;
            case 1: $sc1._$acceptPArgs();
                    break;
            case 2: $sc2._$acceptPArgs();
                    break;
            default: break;
        }
    }

    public int slotNo;
    public int submoduleType;
    public transient ShadowObject $so0;

    public Component_V_Wsx6548getx
        $sc0, $sc2;
    public Component_V_Wsx6548vgetx $sc1;
    public int $scBaseIdx;

    public SwInfo sw_info;
}
