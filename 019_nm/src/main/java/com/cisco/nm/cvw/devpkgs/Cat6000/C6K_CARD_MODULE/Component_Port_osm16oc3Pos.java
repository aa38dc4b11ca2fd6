/*
 * Models a sixteen-port line card as a tree of subcomponents. Each port owns a consecutive triple:
 * a UTPPOSPort, a POSActiveLed and a POSAlarmLed, held in $sc0 to $sc47. _$acceptCArgs stores the
 * slot, software info and interface map, then builds 48 shadow objects, $so0 to $so47, bound to
 * each port's interface instance. m$passCArgs initialises one subcomponent at a time by offset
 * index and gives port children their slot, software info and interface instance. m$passPArgs
 * feeds each LED integers read from its port's shadows. _$acceptCArgs must run before either
 * dispatch method, because both read ifmap or the shadow fields it fills.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.IfDecrParse.PortDetail;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Every subcomponent and shadow index i maps back to port i / 3 + 1, at position i % 3 within that
 * port's triple. For example, index 16 gives port 6, position 1, which is an active LED in $sc16
 * and that port's second shadow in $so16.
 */
public class Component_Port_osm16oc3Pos extends ComponentDD implements GeneratedIf
{
    private static final boolean isADP = false;
    /**
     * Port 1's triple starts here. The types repeat UTPPOSPort, POSActiveLed, POSAlarmLed in that
     * order down to $sc47, which is port 16's alarm LED.
     */
    public Component_UTPPOSPort $sc0;
    public Component_POSActiveLed $sc1;
    public Component_POSAlarmLed $sc2;
    public Component_UTPPOSPort $sc3;
    public Component_POSActiveLed $sc4;
    public Component_POSAlarmLed $sc5;
    public Component_UTPPOSPort $sc6;
    public Component_POSActiveLed $sc7;
    public Component_POSAlarmLed $sc8;
    public Component_UTPPOSPort $sc9;
    public Component_POSActiveLed $sc10;
    public Component_POSAlarmLed $sc11;
    public Component_UTPPOSPort $sc12;
    public Component_POSActiveLed $sc13;
    public Component_POSAlarmLed $sc14;
    public Component_UTPPOSPort $sc15;
    public Component_POSActiveLed $sc16;
    public Component_POSAlarmLed $sc17;
    public Component_UTPPOSPort $sc18;
    public Component_POSActiveLed $sc19;
    public Component_POSAlarmLed $sc20;
    public Component_UTPPOSPort $sc21;
    public Component_POSActiveLed $sc22;
    public Component_POSAlarmLed $sc23;
    public Component_UTPPOSPort $sc24;
    public Component_POSActiveLed $sc25;
    public Component_POSAlarmLed $sc26;
    public Component_UTPPOSPort $sc27;
    public Component_POSActiveLed $sc28;
    public Component_POSAlarmLed $sc29;
    public Component_UTPPOSPort $sc30;
    public Component_POSActiveLed $sc31;
    public Component_POSAlarmLed $sc32;
    public Component_UTPPOSPort $sc33;
    public Component_POSActiveLed $sc34;
    public Component_POSAlarmLed $sc35;
    public Component_UTPPOSPort $sc36;
    public Component_POSActiveLed $sc37;
    public Component_POSAlarmLed $sc38;
    public Component_UTPPOSPort $sc39;
    public Component_POSActiveLed $sc40;
    public Component_POSAlarmLed $sc41;
    public Component_UTPPOSPort $sc42;
    public Component_POSActiveLed $sc43;
    public Component_POSAlarmLed $sc44;
    public Component_UTPPOSPort $sc45;
    public Component_POSActiveLed $sc46;
    public Component_POSAlarmLed $sc47;
    /**
     * Offset subtracted from the index given to m$passCArgs and m$passPArgs, so subcomponent k is
     * reached with aIdx equal to $scBaseIdx + k. An index outside that 48-wide window matches no
     * case and is ignored without error.
     */
    public int $scBaseIdx;

    // ifAdminStatus / ifOperStatus shadows, three per port
    public transient ShadowObject $so0;
    /**
     * Being transient, these fields are skipped by default Java serialization and come back null
     * after deserialization until _$acceptCArgs runs again. $so1 and $so2 together feed port 1's
     * alarm LED, while $so0 alone feeds its active LED.
     */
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
    public transient ShadowObject $so12;
    public transient ShadowObject $so13;
    public transient ShadowObject $so14;
    public transient ShadowObject $so15;
    public transient ShadowObject $so16;
    public transient ShadowObject $so17;
    public transient ShadowObject $so18;
    public transient ShadowObject $so19;
    public transient ShadowObject $so20;
    public transient ShadowObject $so21;
    public transient ShadowObject $so22;
    public transient ShadowObject $so23;
    public transient ShadowObject $so24;
    public transient ShadowObject $so25;
    public transient ShadowObject $so26;
    public transient ShadowObject $so27;
    public transient ShadowObject $so28;
    public transient ShadowObject $so29;
    public transient ShadowObject $so30;
    public transient ShadowObject $so31;
    public transient ShadowObject $so32;
    public transient ShadowObject $so33;
    public transient ShadowObject $so34;
    public transient ShadowObject $so35;
    public transient ShadowObject $so36;
    public transient ShadowObject $so37;
    public transient ShadowObject $so38;
    public transient ShadowObject $so39;
    public transient ShadowObject $so40;
    public transient ShadowObject $so41;
    public transient ShadowObject $so42;
    public transient ShadowObject $so43;
    public transient ShadowObject $so44;
    public transient ShadowObject $so45;
    public transient ShadowObject $so46;
    /**
     * Last of the 48 shadows, on the .8 column for port 16. It is read only by case 47 of
     * m$passPArgs, together with $so46.
     */
    public transient ShadowObject $so47;

    /**
     * Slot number from _$acceptCArgs. It forms the first half of every interface key, slotNo + "."
     * + port, so slot 3 with port 5 looks up "3.5".
     */
    public int slotNo;
    /**
     * Kept only to be forwarded unchanged to the sixteen port children in m$passCArgs; this class
     * never reads it otherwise.
     */
    public SwInfo sw_info;
    /**
     * Resolves slot.port keys to interface instances for both the shadows and the port children.
     * It must be set before m$passCArgs runs, or getInst is called on null and throws
     * NullPointerException.
     */
    public PortDetail ifmap;

    /**
     * Only sets the descriptor. Shadows and stored arguments stay unset until _$acceptCArgs, so a
     * freshly built instance is not ready for either dispatch method.
     */
    public Component_Port_osm16oc3Pos() {
        super();

        // _descriptor is not declared here; it comes from ComponentDD and is set to
        // Descriptor._Object for this component type.
        _descriptor = Descriptor._Object;
    }

    /**
     * Stores the three arguments, then builds the shadows in port order. If createSO or getInst
     * throws, the exception propagates and every later $so field keeps its earlier value, null on
     * a fresh object.
     */
    public void _$acceptCArgs(int aIntIndex, SwInfo aSWInfo,  PortDetail pmap) throws Exception {
        // Assigned before any shadow is built, because each getInst key below is formed from this
        // field.
        slotNo = aIntIndex;
        sw_info = aSWInfo;
        ifmap = pmap;

        // Each shadow pairs a column OID with the instance that ifmap returns for slotNo + "." +
        // port. The column is .7 for the first two shadows of a port and .8 for the third. For
        // slotNo 2, this first call asks for "2.1"; the int port is string-concatenated, not
        // added.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 1)));

        // Names the same column and instance as $so0. m$passPArgs reads it only as part of the
        // alarm LED sum, while $so0 goes to the active LED.
        $so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 1)));

        // The only .8 shadow for port 1. Each port's third shadow follows this pattern, so
        // $so(3p-1) is the .8 one for port p.
        $so2 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(ifmap.getInst(slotNo + "." + 1)));

        // Port 2 starts the second triple. Only the key suffix changes, to slotNo + ".2", and the
        // same three-shadow pattern repeats through port 16.
        $so3 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 2)));

        $so4 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 2)));

        $so5 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(ifmap.getInst(slotNo + "." + 2)));

        $so6 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 3)));

        $so7 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 3)));

        $so8 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(ifmap.getInst(slotNo + "." + 3)));

        $so9 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 4)));

        $so10 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 4)));

        $so11 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(ifmap.getInst(slotNo + "." + 4)));

        $so12 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 5)));

        $so13 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 5)));

        $so14 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(ifmap.getInst(slotNo + "." + 5)));

        $so15 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 6)));

        $so16 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 6)));

        $so17 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(ifmap.getInst(slotNo + "." + 6)));

        $so18 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 7)));

        $so19 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 7)));

        $so20 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(ifmap.getInst(slotNo + "." + 7)));

        $so21 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 8)));

        $so22 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 8)));

        $so23 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(ifmap.getInst(slotNo + "." + 8)));

        // Port 9 begins at index 24 = 3 × (9 − 1), matching $sc24, the port child that m$passCArgs
        // hands the key slotNo + ".9".
        $so24 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 9)));

        $so25 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 9)));

        $so26 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(ifmap.getInst(slotNo + "." + 9)));

        $so27 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 10)));

        $so28 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 10)));

        $so29 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(ifmap.getInst(slotNo + "." + 10)));

        $so30 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 11)));

        $so31 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 11)));

        $so32 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(ifmap.getInst(slotNo + "." + 11)));

        $so33 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 12)));

        $so34 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 12)));

        $so35 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(ifmap.getInst(slotNo + "." + 12)));

        $so36 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 13)));

        $so37 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 13)));

        $so38 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(ifmap.getInst(slotNo + "." + 13)));

        $so39 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 14)));

        $so40 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 14)));

        $so41 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(ifmap.getInst(slotNo + "." + 14)));

        $so42 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 15)));

        $so43 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 15)));

        $so44 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(ifmap.getInst(slotNo + "." + 15)));

        // Port 16's triple, $so45 to $so47, is the last. Adding a port would need three more
        // shadow fields, three more subcomponent fields and matching cases in both dispatch
        // methods.
        $so45 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 16)));

        $so46 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo + "." + 16)));

        // Final shadow creation. After this line every $so field is set, which m$passPArgs relies
        // on.
        $so47 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(ifmap.getInst(slotNo + "." + 16)));

    }

    /**
     * Takes no parent arguments: all of this component's inputs arrive through _$acceptCArgs, so
     * there is nothing to store here.
     */
    public void _$acceptPArgs() throws Exception {
    }

    /**
     * Initialises the one child selected by aIdx - $scBaseIdx. Each case calls h$initSub with the
     * child and two fixed numbers, then the child's own _$acceptCArgs. Port children, at offsets
     * divisible by 3, get slotNo, sw_info and their interface instance; LED children get no
     * arguments.
     */
    protected void m$passCArgs(int aIdx) throws Exception {
        // Worked case: with $scBaseIdx 10 and aIdx 19, the offset is 9. That selects $sc9, port
        // 4's port child, which receives ifmap.getInst(slotNo + ".4").
        switch (aIdx - $scBaseIdx) {
            case 0:
                // In every case h$initSub runs before the child's _$acceptCArgs, so the child is
                // set up by the inherited helper before it receives arguments.
                h$initSub($sc0,187,32);
                // Looks up the same key, slotNo + ".1", that built $so0 to $so2. This ties the
                // port child to the same interface its LEDs' shadows read.
                $sc0._$acceptCArgs(slotNo,sw_info,ifmap.getInst(slotNo+"."+1));
                break;
            case 1:
                h$initSub($sc1,186,14);
                // LED children take no construction arguments; their values arrive later through
                // m$passPArgs.
                $sc1._$acceptCArgs();
                break;
            case 2:
                h$initSub($sc2,200,14);
                $sc2._$acceptCArgs();
                break;
            case 3:
                h$initSub($sc3,214,32);
                // Port 2's child; the key suffix equals the offset divided by 3 plus 1, here 3 / 3
                // + 1 = 2.
                $sc3._$acceptCArgs(slotNo,sw_info,ifmap.getInst(slotNo+"."+2));
                break;
            case 4:
                h$initSub($sc4,213,14);
                $sc4._$acceptCArgs();
                break;
            case 5:
                h$initSub($sc5,227,14);
                $sc5._$acceptCArgs();
                break;
            case 6:
                h$initSub($sc6,241,32);
                $sc6._$acceptCArgs(slotNo,sw_info,ifmap.getInst(slotNo+"."+3));
                break;
            case 7:
                h$initSub($sc7,240,14);
                $sc7._$acceptCArgs();
                break;
            case 8:
                h$initSub($sc8,254,14);
                $sc8._$acceptCArgs();
                break;
            case 9:
                h$initSub($sc9,268,32);
                $sc9._$acceptCArgs(slotNo,sw_info,ifmap.getInst(slotNo+"."+4));
                break;
            case 10:
                h$initSub($sc10,267,14);
                $sc10._$acceptCArgs();
                break;
            case 11:
                h$initSub($sc11,281,14);
                $sc11._$acceptCArgs();
                break;
            case 12:
                h$initSub($sc12,302,32);
                // Offset 12 is port 5's port child, so the key is slotNo + ".5", the same key used
                // for $so12 to $so14.
                $sc12._$acceptCArgs(slotNo,sw_info,ifmap.getInst(slotNo+"."+5));
                break;
            case 13:
                h$initSub($sc13,301,14);
                $sc13._$acceptCArgs();
                break;
            case 14:
                h$initSub($sc14,315,14);
                $sc14._$acceptCArgs();
                break;
            case 15:
                h$initSub($sc15,329,32);
                $sc15._$acceptCArgs(slotNo,sw_info,ifmap.getInst(slotNo+"."+6));
                break;
            case 16:
                h$initSub($sc16,328,14);
                $sc16._$acceptCArgs();
                break;
            case 17:
                h$initSub($sc17,342,14);
                $sc17._$acceptCArgs();
                break;
            case 18:
                h$initSub($sc18,356,32);
                $sc18._$acceptCArgs(slotNo,sw_info,ifmap.getInst(slotNo+"."+7));
                break;
            case 19:
                h$initSub($sc19,355,14);
                $sc19._$acceptCArgs();
                break;
            case 20:
                h$initSub($sc20,369,14);
                $sc20._$acceptCArgs();
                break;
            case 21:
                h$initSub($sc21,383,32);
                $sc21._$acceptCArgs(slotNo,sw_info,ifmap.getInst(slotNo+"."+8));
                break;
            case 22:
                h$initSub($sc22,382,14);
                $sc22._$acceptCArgs();
                break;
            case 23:
                h$initSub($sc23,396,14);
                $sc23._$acceptCArgs();
                break;
            case 24:
                h$initSub($sc24,417,32);
                // Offset 24 gives port 9, key slotNo + ".9".
                $sc24._$acceptCArgs(slotNo,sw_info,ifmap.getInst(slotNo+"."+9));
                break;
            case 25:
                h$initSub($sc25,416,14);
                $sc25._$acceptCArgs();
                break;
            case 26:
                h$initSub($sc26,430,14);
                $sc26._$acceptCArgs();
                break;
            case 27:
                h$initSub($sc27,444,32);
                $sc27._$acceptCArgs(slotNo,sw_info,ifmap.getInst(slotNo+"."+10));
                break;
            case 28:
                h$initSub($sc28,443,14);
                $sc28._$acceptCArgs();
                break;
            case 29:
                h$initSub($sc29,457,14);
                $sc29._$acceptCArgs();
                break;
            case 30:
                h$initSub($sc30,471,32);
                $sc30._$acceptCArgs(slotNo,sw_info,ifmap.getInst(slotNo+"."+11));
                break;
            case 31:
                h$initSub($sc31,470,14);
                $sc31._$acceptCArgs();
                break;
            case 32:
                h$initSub($sc32,484,14);
                $sc32._$acceptCArgs();
                break;
            case 33:
                h$initSub($sc33,498,32);
                $sc33._$acceptCArgs(slotNo,sw_info,ifmap.getInst(slotNo+"."+12));
                break;
            case 34:
                h$initSub($sc34,497,14);
                $sc34._$acceptCArgs();
                break;
            case 35:
                h$initSub($sc35,511,14);
                $sc35._$acceptCArgs();
                break;
            case 36:
                h$initSub($sc36,532,32);
                // Offset 36 gives port 13, key slotNo + ".13"; the two-digit suffix is still plain
                // string concatenation.
                $sc36._$acceptCArgs(slotNo,sw_info,ifmap.getInst(slotNo+"."+13));
                break;
            case 37:
                h$initSub($sc37,531,14);
                $sc37._$acceptCArgs();
                break;
            case 38:
                h$initSub($sc38,545,14);
                $sc38._$acceptCArgs();
                break;
            case 39:
                h$initSub($sc39,559,32);
                $sc39._$acceptCArgs(slotNo,sw_info,ifmap.getInst(slotNo+"."+14));
                break;
            case 40:
                h$initSub($sc40,558,14);
                $sc40._$acceptCArgs();
                break;
            case 41:
                h$initSub($sc41,572,14);
                $sc41._$acceptCArgs();
                break;
            case 42:
                h$initSub($sc42,586,32);
                $sc42._$acceptCArgs(slotNo,sw_info,ifmap.getInst(slotNo+"."+15));
                break;
            case 43:
                h$initSub($sc43,585,14);
                $sc43._$acceptCArgs();
                break;
            case 44:
                h$initSub($sc44,599,14);
                $sc44._$acceptCArgs();
                break;
            case 45:
                h$initSub($sc45,613,32);
                // Port 16's port child, the last one that uses ifmap in this method.
                $sc45._$acceptCArgs(slotNo,sw_info,ifmap.getInst(slotNo+"."+16));
                break;
            case 46:
                h$initSub($sc46,612,14);
                $sc46._$acceptCArgs();
                break;
            case 47:
                // Last case, port 16's alarm LED. Any offset above 47 or below 0 passes through
                // the switch without effect.
                h$initSub($sc47,626,14);
                $sc47._$acceptCArgs();
                break;
        }
    }

    /**
     * Delivers runtime arguments using the same offset scheme. Port children take none. Each
     * active LED gets the int value of its port's first shadow, and each alarm LED gets the sum of
     * the second and third. Because it reads the shadows, a null $so field here raises
     * NullPointerException.
     */
    protected void m$passPArgs(int aIdx) throws Exception {
        // Offset 17 selects $sc17, port 6's alarm LED, which receives $so16 plus $so17.
        switch (aIdx - $scBaseIdx) {
            case 0:
                $sc0._$acceptPArgs();
                break;
            case 1:
                // scalar().intVal() reads the shadow's current scalar as an int. $so0 is port 1's
                // first .7 shadow.
                $sc1._$acceptPArgs($so0.scalar().intVal());
                break;
            case 2:
                // The alarm LED sees only the sum, not the two values. If both shadows read 1 it
                // gets 2, and either 1 with 2 or 2 with 1 gives 3, so the LED cannot tell which
                // shadow changed.
                $sc2._$acceptPArgs($so1.scalar().intVal() + $so2.scalar().intVal());
                break;
            case 3:
                // Port children accept no runtime arguments. This holds for every third case,
                // offsets 0, 3, …, 45.
                $sc3._$acceptPArgs();
                break;
            case 4:
                $sc4._$acceptPArgs($so3.scalar().intVal());
                break;
            case 5:
                $sc5._$acceptPArgs($so4.scalar().intVal() + $so5.scalar().intVal());
                break;
            case 6:
                $sc6._$acceptPArgs();
                break;
            case 7:
                $sc7._$acceptPArgs($so6.scalar().intVal());
                break;
            case 8:
                $sc8._$acceptPArgs($so7.scalar().intVal() + $so8.scalar().intVal());
                break;
            case 9:
                $sc9._$acceptPArgs();
                break;
            case 10:
                $sc10._$acceptPArgs($so9.scalar().intVal());
                break;
            case 11:
                $sc11._$acceptPArgs($so10.scalar().intVal() + $so11.scalar().intVal());
                break;
            case 12:
                $sc12._$acceptPArgs();
                break;
            case 13:
                $sc13._$acceptPArgs($so12.scalar().intVal());
                break;
            case 14:
                $sc14._$acceptPArgs($so13.scalar().intVal() + $so14.scalar().intVal());
                break;
            case 15:
                $sc15._$acceptPArgs();
                break;
            case 16:
                $sc16._$acceptPArgs($so15.scalar().intVal());
                break;
            case 17:
                $sc17._$acceptPArgs($so16.scalar().intVal() + $so17.scalar().intVal());
                break;
            case 18:
                $sc18._$acceptPArgs();
                break;
            case 19:
                // Offset 19 is port 7's active LED, fed by $so18, the first shadow of port 7's
                // triple.
                $sc19._$acceptPArgs($so18.scalar().intVal());
                break;
            case 20:
                $sc20._$acceptPArgs($so19.scalar().intVal() + $so20.scalar().intVal());
                break;
            case 21:
                $sc21._$acceptPArgs();
                break;
            case 22:
                $sc22._$acceptPArgs($so21.scalar().intVal());
                break;
            case 23:
                $sc23._$acceptPArgs($so22.scalar().intVal() + $so23.scalar().intVal());
                break;
            case 24:
                $sc24._$acceptPArgs();
                break;
            case 25:
                $sc25._$acceptPArgs($so24.scalar().intVal());
                break;
            case 26:
                $sc26._$acceptPArgs($so25.scalar().intVal() + $so26.scalar().intVal());
                break;
            case 27:
                $sc27._$acceptPArgs();
                break;
            case 28:
                $sc28._$acceptPArgs($so27.scalar().intVal());
                break;
            case 29:
                $sc29._$acceptPArgs($so28.scalar().intVal() + $so29.scalar().intVal());
                break;
            case 30:
                $sc30._$acceptPArgs();
                break;
            case 31:
                $sc31._$acceptPArgs($so30.scalar().intVal());
                break;
            case 32:
                // Port 11's alarm LED sums $so31 and $so32, the second and third shadows for key
                // slotNo + ".11".
                $sc32._$acceptPArgs($so31.scalar().intVal() + $so32.scalar().intVal());
                break;
            case 33:
                $sc33._$acceptPArgs();
                break;
            case 34:
                $sc34._$acceptPArgs($so33.scalar().intVal());
                break;
            case 35:
                $sc35._$acceptPArgs($so34.scalar().intVal() + $so35.scalar().intVal());
                break;
            case 36:
                $sc36._$acceptPArgs();
                break;
            case 37:
                $sc37._$acceptPArgs($so36.scalar().intVal());
                break;
            case 38:
                $sc38._$acceptPArgs($so37.scalar().intVal() + $so38.scalar().intVal());
                break;
            case 39:
                $sc39._$acceptPArgs();
                break;
            case 40:
                $sc40._$acceptPArgs($so39.scalar().intVal());
                break;
            case 41:
                $sc41._$acceptPArgs($so40.scalar().intVal() + $so41.scalar().intVal());
                break;
            case 42:
                $sc42._$acceptPArgs();
                break;
            case 43:
                $sc43._$acceptPArgs($so42.scalar().intVal());
                break;
            case 44:
                // Port 15's alarm LED combines $so43 and $so44 in the same way as every other
                // alarm case.
                $sc44._$acceptPArgs($so43.scalar().intVal() + $so44.scalar().intVal());
                break;
            case 45:
                $sc45._$acceptPArgs();
                break;
            case 46:
                $sc46._$acceptPArgs($so45.scalar().intVal());
                break;
            case 47:
                // The final alarm LED combines $so46 and $so47, the last two shadows, for port 16.
                $sc47._$acceptPArgs($so46.scalar().intVal() + $so47.scalar().intVal());
                break;
        }
    }
}
