/*
 * Builds the children of a four-port card and passes them slot context and values read from the
 * device. _$acceptCArgs stores the slot, software info and port map, then creates twelve shadow
 * objects, three per port, at the instance ifmap gives for "slot.port". Children come in triples
 * per port (port component, active LED, alarm LED), so port p owns offsets 3(p-1) to 3(p-1)+2.
 * m$passCArgs sets up one child and hands it slot context. m$passPArgs later hands the same child
 * integers read from its port's shadow objects. The shadow objects exist only after _$acceptCArgs,
 * so it has to come first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.IfDecrParse.PortDetail;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_V_Port_osm4oc12Pos extends ComponentDD implements GeneratedIf {

    private static final boolean isADP = false;
    public Component_V_GBICPOSPort $sc0;
    public Component_POSActiveLed $sc1;
    public Component_POSAlarmLed $sc2;
    public Component_V_GBICPOSPort $sc3;
    public Component_POSActiveLed $sc4;
    public Component_POSAlarmLed $sc5;
    public Component_V_GBICPOSPort $sc6;
    public Component_POSActiveLed $sc7;
    public Component_POSAlarmLed $sc8;
    public Component_V_GBICPOSPort $sc9;
    public Component_POSActiveLed $sc10;
    public Component_POSAlarmLed $sc11;
    /**
     * Subtracted from every subIndex, so the switches see offsets 0 to 11 whatever numbering the
     * caller uses. For example, with base 5, subIndex 9 selects offset 4, the active LED of port
     * 2.
     */
    public int $scBaseIdx;
    /**
     * Declared transient, so Java serialization skips all twelve shadow objects. They come back
     * only when _$acceptCArgs runs again.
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

    public Component_V_Port_osm4oc12Pos() {
        _descriptor = Descriptor._Object;
    }

    public void _$acceptCArgs(int newSlotNo, SwInfo newSwInfo, PortDetail newIfmap) throws Exception {
        slotNo = newSlotNo;
        sw_info = newSwInfo;
        ifmap = newIfmap;
        // The key is built by string concatenation, so slot 3 gives "3.1" here and "3.4" for the
        // last port. Within each triple, the first two objects read the .7 column and the third
        // reads the .8 column.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 1)));
        $so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 1)));
        $so2 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(ifmap.getInst(slotNo + "." + 1)));
        $so3 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 2)));
        $so4 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 2)));
        $so5 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(ifmap.getInst(slotNo + "." + 2)));
        $so6 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 3)));
        $so7 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 3)));
        $so8 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(ifmap.getInst(slotNo + "." + 3)));
        // Port 4 fills $so9 to $so11. Here $so9 feeds offset 10 and the pair $so10 and $so11 feeds
        // offset 11.
        $so9 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 4)));
        $so10 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 4)));
        $so11 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(ifmap.getInst(slotNo + "." + 4)));
    }

    public void _$acceptPArgs() throws Exception {
    }

    protected void m$passCArgs(int subIndex) throws Exception {
        // Offsets above 11 or below 0 match no case and leave every child unchanged.
        switch (subIndex - $scBaseIdx) {
            case 0 :
                // h$initSub is called with two integers before each child's _$acceptCArgs. In each
                // port, the port component and the alarm LED share the first integer, and the LEDs
                // share the second one.
                h$initSub($sc0, 38, 235);
                // The port component gets the raw ifmap instance for its own port, not a shadow
                // object.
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
            case 6 :
                h$initSub($sc6, 38, 465);
                $sc6._$acceptCArgs(slotNo, sw_info, ifmap.getInst(slotNo + "." + 3));
                break;
            case 7 :
                h$initSub($sc7, 50, 431);
                $sc7._$acceptCArgs();
                break;
            case 8 :
                h$initSub($sc8, 38, 431);
                $sc8._$acceptCArgs();
                break;
            case 9 :
                h$initSub($sc9, 38, 580);
                $sc9._$acceptCArgs(slotNo, sw_info, ifmap.getInst(slotNo + "." + 4));
                break;
            case 10 :
                h$initSub($sc10, 50, 546);
                $sc10._$acceptCArgs();
                break;
            case 11 :
                h$initSub($sc11, 38, 546);
                $sc11._$acceptCArgs();
                break;
        }
    }

    protected void m$passPArgs(int subIndex) throws Exception {
        switch (subIndex - $scBaseIdx) {
            case 0 :
                // Port components and their _$acceptPArgs take no values at this stage.
                $sc0._$acceptPArgs();
                break;
            case 1 :
                // Each active LED gets a single integer from its port's first .7 shadow object. If
                // _$acceptCArgs has not run, that field is null and this throws
                // NullPointerException.
                $sc1._$acceptPArgs($so0.scalar().intVal());
                break;
            case 2 :
                // Each alarm LED gets the sum of its port's second .7 reading and its .8 reading.
                // For example, 2 and 1 give 3.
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
                // Same sum for port 4, taken from $so10 and $so11.
                $sc11._$acceptPArgs($so10.scalar().intVal() + $so11.scalar().intVal());
                break;
        }
    }
}
