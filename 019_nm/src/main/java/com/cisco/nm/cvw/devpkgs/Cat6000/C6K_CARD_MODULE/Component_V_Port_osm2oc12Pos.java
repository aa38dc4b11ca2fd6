/*
 * Builds the children of a two-port card and passes them slot context and values read from the
 * device. _$acceptCArgs stores the slot, software info and port map, then creates six shadow
 * objects, three per port. m$passCArgs and m$passPArgs each address one child by its offset from
 * $scBaseIdx. Offsets 0 to 2 are port 1 (port, active LED, alarm LED) and offsets 3 to 5 are port
 * 2. _$acceptCArgs must run before m$passPArgs, because m$passPArgs reads the shadow objects that
 * _$acceptCArgs creates.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.IfDecrParse.PortDetail;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_V_Port_osm2oc12Pos extends ComponentDD implements GeneratedIf {

    private static final boolean isADP = false;
    public Component_V_GBICPOSPort $sc0;
    public Component_POSActiveLed $sc1;
    public Component_POSAlarmLed $sc2;
    public Component_V_GBICPOSPort $sc3;
    public Component_POSActiveLed $sc4;
    public Component_POSAlarmLed $sc5;
    public int $scBaseIdx;
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    public transient ShadowObject $so2;
    public transient ShadowObject $so3;
    public transient ShadowObject $so4;
    public transient ShadowObject $so5;
    public int slotNo;
    public SwInfo sw_info;
    public PortDetail ifmap;

    public Component_V_Port_osm2oc12Pos() {
        _descriptor = Descriptor._Object;
    }

    public void _$acceptCArgs(int newSlotNo, SwInfo newSwInfo, PortDetail newIfmap) throws Exception {
        slotNo = newSlotNo;
        sw_info = newSwInfo;
        ifmap = newIfmap;
        // For port p the map key is slotNo, a dot and p, so slot 3 gives "3.1" here and "3.2" for
        // port 2. $so0 and $so1 read the same column at the same instance. One feeds the active
        // LED and the other feeds the alarm LED.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 1)));
        $so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 1)));
        $so2 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(ifmap.getInst(slotNo + "." + 1)));
        $so3 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 2)));
        $so4 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 2)));
        $so5 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(ifmap.getInst(slotNo + "." + 2)));
    }

    public void _$acceptPArgs() throws Exception {
    }

    protected void m$passCArgs(int subIndex) throws Exception {
        // An offset outside 0 to 5 matches no case, so the call does nothing. h$initSub runs on
        // each child before that child's own _$acceptCArgs.
        switch (subIndex - $scBaseIdx) {
            case 0 :
                h$initSub($sc0, 38, 235);
                $sc0._$acceptCArgs(slotNo, sw_info, ifmap.getInst(slotNo + "." + 1));
                break;
            case 1 :
                h$initSub($sc1, 50, 201);
                $sc1._$acceptCArgs();
                break;
            case 2 :
                h$initSub($sc2, 38, 201);
                $sc2._$acceptCArgs();
                break;
            case 3 :
                h$initSub($sc3, 38, 350);
                $sc3._$acceptCArgs(slotNo, sw_info, ifmap.getInst(slotNo + "." + 2));
                break;
            case 4 :
                h$initSub($sc4, 50, 316);
                $sc4._$acceptCArgs();
                break;
            case 5 :
                h$initSub($sc5, 38, 316);
                $sc5._$acceptCArgs();
                break;
        }
    }

    protected void m$passPArgs(int subIndex) throws Exception {
        switch (subIndex - $scBaseIdx) {
            case 0 :
                $sc0._$acceptPArgs();
                break;
            case 1 :
                // If _$acceptCArgs has not yet run, $so0 is still null and this line throws
                // NullPointerException.
                $sc1._$acceptPArgs($so0.scalar().intVal());
                break;
            case 2 :
                // The alarm LED gets the sum of the port's .7 and .8 readings. For example,
                // readings of 1 and 2 give it 3.
                $sc2._$acceptPArgs($so1.scalar().intVal() + $so2.scalar().intVal());
                break;
            case 3 :
                $sc3._$acceptPArgs();
                break;
            case 4 :
                $sc4._$acceptPArgs($so3.scalar().intVal());
                break;
            case 5 :
                $sc5._$acceptPArgs($so4.scalar().intVal() + $so5.scalar().intVal());
                break;
        }
    }
}
