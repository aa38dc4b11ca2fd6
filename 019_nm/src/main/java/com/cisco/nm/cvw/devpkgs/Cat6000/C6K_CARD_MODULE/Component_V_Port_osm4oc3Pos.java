/*
 * Builds the children of a four-port card and passes them slot context and values read from the
 * device. _$acceptCArgs stores the slot, software info and port map, then creates twelve shadow
 * objects, three for each port, keyed by "slot.port" through ifmap. Port p owns offsets 3(p-1) to
 * 3(p-1)+2, in the order port component, active LED, alarm LED. m$passCArgs sets up and passes
 * context to one child per call. m$passPArgs passes that child integers read from the shadow
 * objects, so it relies on _$acceptCArgs having run first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.IfDecrParse.PortDetail;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_V_Port_osm4oc3Pos extends ComponentDD implements GeneratedIf {

    private static final boolean isADP = false;
    /**
     * Port children here are Component_V_UTPPOSPort and receive the same slot, software info and
     * per-port instance as the other port types.
     */
    public Component_V_UTPPOSPort $sc0;
    public Component_POSActiveLed $sc1;
    public Component_POSAlarmLed $sc2;
    public Component_V_UTPPOSPort $sc3;
    public Component_POSActiveLed $sc4;
    public Component_POSAlarmLed $sc5;
    public Component_V_UTPPOSPort $sc6;
    public Component_POSActiveLed $sc7;
    public Component_POSAlarmLed $sc8;
    public Component_V_UTPPOSPort $sc9;
    public Component_POSActiveLed $sc10;
    public Component_POSAlarmLed $sc11;
    /**
     * Each switch subtracts this from subIndex. For example, with base 0, subIndex 7 is the active
     * LED of port 3.
     */
    public int $scBaseIdx;
    /**
     * Transient, so these are rebuilt only by _$acceptCArgs and not by deserialization.
     */
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    public transient ShadowObject $so2;
    public transient ShadowObject $so3;
    public transient ShadowObject $so4;
    public transient ShadowObject $so5;
    public transient ShadowObject $so6;
    public transient ShadowObject $so7;
    public transient ShadowObject $so8;
    public transient ShadowObject $so9;
    public transient ShadowObject $so10;
    public transient ShadowObject $so11;
    public int slotNo;
    public SwInfo sw_info;
    public PortDetail ifmap;

    public Component_V_Port_osm4oc3Pos() {
        _descriptor = Descriptor._Object;
    }

    public void _$acceptCArgs(int newSlotNo, SwInfo newSwInfo, PortDetail newIfmap) throws Exception {
        slotNo = newSlotNo;
        sw_info = newSwInfo;
        ifmap = newIfmap;
        // For slot 5, port 1 uses key "5.1". $so0 and $so1 read the same .7 column at that
        // instance, and $so2 reads .8.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 1)));
        $so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 1)));
        $so2 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(ifmap.getInst(slotNo + "." + 1)));
        $so3 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 2)));
        $so4 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 2)));
        $so5 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(ifmap.getInst(slotNo + "." + 2)));
        $so6 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 3)));
        $so7 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 3)));
        $so8 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(ifmap.getInst(slotNo + "." + 3)));
        $so9 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 4)));
        $so10 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 4)));
        $so11 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(ifmap.getInst(slotNo + "." + 4)));
    }

    public void _$acceptPArgs() throws Exception {
    }

    protected void m$passCArgs(int subIndex) throws Exception {
        // Any offset outside 0 to 11 falls through with no effect.
        switch (subIndex - $scBaseIdx) {
            case 0 :
                // Port components take the first integer 36 and LEDs take 58. The second integer
                // steps by 27 per port for the port component, for example 201, 228, 255, 282, and
                // each LED's value sits just below or above it.
                h$initSub($sc0, 36, 201);
                $sc0._$acceptCArgs(slotNo, sw_info, ifmap.getInst(slotNo + "." + 1));
                break;
            case 1 :
                // The active LED is initialised with no arguments from this class, and its values
                // arrive later through m$passPArgs.
                h$initSub($sc1, 58, 199);
                $sc1._$acceptCArgs();
                break;
            case 2 :
                h$initSub($sc2, 58, 213);
                $sc2._$acceptCArgs();
                break;
            case 3 :
                h$initSub($sc3, 36, 228);
                $sc3._$acceptCArgs(slotNo, sw_info, ifmap.getInst(slotNo + "." + 2));
                break;
            case 4 :
                h$initSub($sc4, 58, 226);
                $sc4._$acceptCArgs();
                break;
            case 5 :
                h$initSub($sc5, 58, 240);
                $sc5._$acceptCArgs();
                break;
            case 6 :
                h$initSub($sc6, 36, 255);
                $sc6._$acceptCArgs(slotNo, sw_info, ifmap.getInst(slotNo + "." + 3));
                break;
            case 7 :
                h$initSub($sc7, 58, 253);
                $sc7._$acceptCArgs();
                break;
            case 8 :
                h$initSub($sc8, 58, 267);
                $sc8._$acceptCArgs();
                break;
            case 9 :
                h$initSub($sc9, 36, 282);
                $sc9._$acceptCArgs(slotNo, sw_info, ifmap.getInst(slotNo + "." + 4));
                break;
            case 10 :
                h$initSub($sc10, 58, 280);
                $sc10._$acceptCArgs();
                break;
            case 11 :
                h$initSub($sc11, 58, 294);
                $sc11._$acceptCArgs();
                break;
        }
    }

    protected void m$passPArgs(int subIndex) throws Exception {
        switch (subIndex - $scBaseIdx) {
            case 0 :
                // Port components receive nothing at this stage.
                $sc0._$acceptPArgs();
                break;
            case 1 :
                // $so0 is read as an int for port 1's active LED. A null field, from calling this
                // before _$acceptCArgs, throws NullPointerException.
                $sc1._$acceptPArgs($so0.scalar().intVal());
                break;
            case 2 :
                // The alarm LED receives $so1 plus $so2. For example, readings of 1 and 2 pass 3.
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
            case 6 :
                $sc6._$acceptPArgs();
                break;
            case 7 :
                $sc7._$acceptPArgs($so6.scalar().intVal());
                break;
            case 8 :
                $sc8._$acceptPArgs($so7.scalar().intVal() + $so8.scalar().intVal());
                break;
            case 9 :
                $sc9._$acceptPArgs();
                break;
            case 10 :
                $sc10._$acceptPArgs($so9.scalar().intVal());
                break;
            case 11 :
                // Port 4's alarm LED gets the same sum from $so10 and $so11.
                $sc11._$acceptPArgs($so10.scalar().intVal() + $so11.scalar().intVal());
                break;
        }
    }
}
