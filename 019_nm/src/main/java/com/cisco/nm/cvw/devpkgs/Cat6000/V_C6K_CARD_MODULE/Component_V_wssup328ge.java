/*
 * Models a supervisor slot by reading two submodule type values for the slot and choosing one of
 * four sub-components from them. _$acceptCArgs stores the slot, software info and active flag and
 * creates two shadow objects keyed by slotNo. m$evalCAttrs reads their integers into submoduleType
 * and subModuleType2. m$discover then creates, initialises and returns one child and records which
 * one in $discoveredIdx, and m$passPArgs later forwards to that child. Each step reads what the
 * step before it set, so the calls must come in this order.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_V_wssup328ge
    extends SlotDD
    implements GeneratedIf
{
    private static final boolean isADP = false;

    public Component_V_wssup328ge() {
        _descriptor = Descriptor._Object;
    }

    public void _$acceptCArgs(int newSlotNo, SwInfo newSwInfo, boolean newIsActive) throws Exception {
        slotNo = newSlotNo;
        sw_info = newSwInfo;
        isActive = newIsActive;
        $so0 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.16").inst(slotNo));
        $so1 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.24").inst(slotNo));
    }
    protected void m$evalCAttrs() throws Exception {
        submoduleType = $so0.scalar().intVal();
        subModuleType2 = $so1.scalar().intVal();
    }
    public void _$acceptPArgs() throws Exception {}

    // Picks the sub-component from the two submodule type values; falls back to the plain supervisor.
    protected ComponentDD m$discover() throws Exception {
        // Branches are tested in order, so a first value of 2 wins whatever subModuleType2 holds.
        // For example, 216 with 599 reaches the third branch and sets $discoveredIdx to $scBaseIdx
        // + 2. 216 with any other value takes the second branch, and any other first value falls
        // to the last one.
        if (submoduleType == 2) {
            h$initSub($sc0 = new Component_V_Wsxsup328ge());
            $sc0._$acceptCArgs(slotNo, sw_info, isActive);
            $discoveredIdx = $scBaseIdx + (0);
            return $sc0;
        } else
        if ((submoduleType == 216) && (subModuleType2 != 599)) {
            h$initSub($sc1 = new Component_V_Wsxsup328gepfc3b());
            $sc1._$acceptCArgs(slotNo, sw_info, isActive);
            $discoveredIdx = $scBaseIdx + (1);
            return $sc1;
        } else
        if ((submoduleType == 216) && (subModuleType2 == 599)) {
            h$initSub($sc2 = new Component_V_Wsxsup328gepfc3bmsfc2a());
            $sc2._$acceptCArgs(slotNo, sw_info, isActive);
            $discoveredIdx = $scBaseIdx + (2);
            return $sc2;
        } else
        {
            h$initSub($sc3 = new Component_V_Wsxsup328ge());
            $sc3._$acceptCArgs(slotNo, sw_info, isActive);
            $discoveredIdx = $scBaseIdx + (3);
            return $sc3;
        }
    }
    /**
     * Dispatches on the offset stored by m$discover, not on subIdx, so it reaches the same child
     * m$discover returned. If $discoveredIdx is not $scBaseIdx plus 0 to 3, no case matches and
     * nothing is called.
     */
    protected void m$passPArgs(int subIdx) throws Exception {
        switch ($discoveredIdx - $scBaseIdx) {
        case 0:
            $sc0._$acceptPArgs();
            break;
        case 1:
            $sc1._$acceptPArgs();
            break;
        case 2:
            $sc2._$acceptPArgs();
            break;
        case 3:
            $sc3._$acceptPArgs();
            break;
        }
    }

    public int slotNo;
    public SwInfo sw_info;
    public boolean isActive;
    public int submoduleType;
    public int subModuleType2;

    /**
     * These are transient, so Java serialization skips the shadow objects but keeps the int fields
     * read from them.
     */
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    public Component_V_Wsxsup328ge $sc0;
    public Component_V_Wsxsup328gepfc3b $sc1;
    public Component_V_Wsxsup328gepfc3bmsfc2a $sc2;
    public Component_V_Wsxsup328ge $sc3;
    public int $scBaseIdx;
}
