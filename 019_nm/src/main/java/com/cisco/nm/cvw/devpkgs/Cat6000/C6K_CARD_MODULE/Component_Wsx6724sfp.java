/*
 * Draws a line card with 24 SFP ports and feeds it device state. It has one status LED ($sc0), 24
 * port subcomponents ($sc1..$sc24) and 24 link LEDs ($sc25..$sc48). _$acceptCArgs builds 48 shadow
 * objects, two per port, addressed by slot and port number. m$passCArgs sets up each subcomponent
 * by its index offset from $scBaseIdx. m$passPArgs then pushes state: ports get a value from
 * gbicPortStatus over their shadow-object pair, and LEDs get one character of modulePortStatus.
 * m$passPArgs dereferences the $so fields, so _$acceptCArgs must have run first or those reads hit
 * null.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_Wsx6724sfp extends Component_Wsx6all implements GeneratedIf
{
    private static final boolean isADP = false;

    /**
     * Card status LED, handled as offset 0 in both switches; its state is character 0 of
     * modulePortStatus.
     */
    public Component_WsxStatusLed $sc0;

    /**
     * Port subcomponents: field $scN is offset N, receives port number N in _$acceptCArgs, and
     * takes state from $so(2N-2) and $so(2N-1); for example $sc5 uses $so8 and $so9.
     */
    public Component_Wsx6748SFPPort $sc1;
    public Component_Wsx6748SFPPort $sc2;
    public Component_Wsx6748SFPPort $sc3;
    public Component_Wsx6748SFPPort $sc4;
    public Component_Wsx6748SFPPort $sc5;
    public Component_Wsx6748SFPPort $sc6;
    public Component_Wsx6748SFPPort $sc7;
    public Component_Wsx6748SFPPort $sc8;
    public Component_Wsx6748SFPPort $sc9;
    public Component_Wsx6748SFPPort $sc10;
    public Component_Wsx6748SFPPort $sc11;
    public Component_Wsx6748SFPPort $sc12;
    public Component_Wsx6748SFPPort $sc13;
    public Component_Wsx6748SFPPort $sc14;
    public Component_Wsx6748SFPPort $sc15;
    public Component_Wsx6748SFPPort $sc16;
    public Component_Wsx6748SFPPort $sc17;
    public Component_Wsx6748SFPPort $sc18;
    public Component_Wsx6748SFPPort $sc19;
    public Component_Wsx6748SFPPort $sc20;
    public Component_Wsx6748SFPPort $sc21;
    public Component_Wsx6748SFPPort $sc22;
    public Component_Wsx6748SFPPort $sc23;
    public Component_Wsx6748SFPPort $sc24;

    /**
     * Link LEDs at offsets 25 to 48: the LED at offset k reads modulePortStatus.charAt(k-24), so
     * $sc25 reads index 1 and $sc48 reads index 24.
     */
    public Component_WsxLinkLed $sc25;
    public Component_WsxLinkLed $sc26;
    public Component_WsxLinkLed $sc27;
    public Component_WsxLinkLed $sc28;
    public Component_WsxLinkLed $sc29;
    public Component_WsxLinkLed $sc30;
    public Component_WsxLinkLed $sc31;
    public Component_WsxLinkLed $sc32;
    public Component_WsxLinkLed $sc33;
    public Component_WsxLinkLed $sc34;
    public Component_WsxLinkLed $sc35;
    public Component_WsxLinkLed $sc36;
    public Component_WsxLinkLed $sc37;
    public Component_WsxLinkLed $sc38;
    public Component_WsxLinkLed $sc39;
    public Component_WsxLinkLed $sc40;
    public Component_WsxLinkLed $sc41;
    public Component_WsxLinkLed $sc42;
    public Component_WsxLinkLed $sc43;
    public Component_WsxLinkLed $sc44;
    public Component_WsxLinkLed $sc45;
    public Component_WsxLinkLed $sc46;
    public Component_WsxLinkLed $sc47;
    public Component_WsxLinkLed $sc48;

/* private objects on the card */

    public int $scBaseIdx;
    // port type / port status pairs, one pair per SFP port
    public transient ShadowObject $so0;
    /**
     * Being transient, these fields are left out of Java serialization, so after deserialization
     * they stay null until _$acceptCArgs creates them again.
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
    public transient ShadowObject $so47;

    /**
     * Only the descriptor is set here; shadow objects and subcomponents are set up later through
     * _$acceptCArgs and m$passCArgs.
     */
    public Component_Wsx6724sfp() { _descriptor = Descriptor._Object;
        }
    /**
     * The parent's constants are set first, so the four flags assigned afterwards override
     * whatever the parent chose; _hasMenu and _hasDialog being true match the menu and dialog that
     * m$getMenu and m$getDialog supply below.
     */
    protected void m$initConsts() {
        super.m$initConsts(); _isSelectable = true; _isDragable = true; _hasMenu = true; _hasDialog = true;}

    /**
     * After the parent setup, creates 48 shadow objects through _dc: for each port p from 1 to 24,
     * one on the column ending in .5 and one on the column ending in .6, both instanced first by
     * slotNo and then by p. The .5 object goes to the even field $so(2p-2) and the .6 object to
     * the odd field $so(2p-1), matching the type and status arguments that m$passPArgs hands to
     * gbicPortStatus.
     */
    public void _$acceptCArgs(int slotIndex, SwInfo info) throws Exception {
        super._$acceptCArgs(slotIndex,info);

        //private
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(1));
        $so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(1));

        $so2 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(2));
        $so3 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(2));

        $so4 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(3));
        $so5 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(3));

        $so6 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(4));
        $so7 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(4));

        $so8 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(5));
        $so9 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(5));

        $so10 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(6));
        $so11 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(6));

        $so12 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(7));
        $so13 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(7));

        $so14 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(8));
        $so15 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(8));

        $so16 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(9));
        $so17 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(9));

        $so18 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(10));
        $so19 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(10));

        $so20 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(11));
        $so21 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(11));

        $so22 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(12));
        $so23 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(12));

        $so24 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(13));
        $so25 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(13));

        $so26 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(14));
        $so27 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(14));

        $so28 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(15));
        $so29 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(15));

        $so30 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(16));
        $so31 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(16));

        $so32 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(17));
        $so33 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(17));

        $so34 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(18));
        $so35 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(18));

        $so36 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(19));
        $so37 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(19));

        $so38 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(20));
        $so39 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(20));

        $so40 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(21));
        $so41 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(21));

        $so42 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(22));
        $so43 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(22));

        $so44 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(23));
        $so45 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(23));

        $so46 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(24));
        // Port 24 closes the table: $so46 and $so47 are read by m$passPArgs case 24.
        $so47 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(24));
        }
    /**
     * The image path is assigned after the parent's attributes are evaluated, so it replaces any
     * image the parent set.
     */
    protected void m$evalCAttrs() throws Exception {
        super.m$evalCAttrs();
        _image = "card/wsx6724sfp.gif"; }
    /**
     * A new menu is built on each call, scoped to this card's slot through slotNo.
     */
    protected MenuDD m$getMenu() throws Exception { return new Menu_CardMenu(_dc,slotNo);}
    /**
     * The configuration dialog receives the high and low software version numbers from sw_info,
     * and the object returned by i$construct is what the caller gets.
     */
    protected DialogDD m$getDialog() throws Exception
        { return (new Dialog_Wsx6allCfg(_dc,slotNo,sw_info.hiVer, sw_info.loVer)).i$construct();}

    /**
     * This class adds no extra handling here; its own subcomponents get their state through
     * m$passPArgs.
     */
    public void _$acceptPArgs() throws Exception
    { super._$acceptPArgs(); }


    /**
     * Sets up one subcomponent by its offset idx-$scBaseIdx: each goes through h$initSub with two
     * numbers and then gets its own _$acceptCArgs. For ports the second number is always 31 and
     * for link LEDs always 55, while the first grows by about 24 per port, with a larger step
     * after every fourth (121 to 146, 218 to 244). Offsets outside 0 to 48 fall through to the
     * parent.
     */
    protected void m$passCArgs(int idx) throws Exception {
        // Example: with $scBaseIdx at 10, idx 11 gives offset 1 and sets up port 1, while idx 60
        // gives offset 50 and goes to the parent.
        switch(idx-$scBaseIdx) {
        // The status LED takes no construction arguments; its state comes only through m$passPArgs
        // offset 0.
        case 0: h$initSub($sc0,34,56); $sc0._$acceptCArgs();
            break;

        // Each port gets ifMapper, the slot, its own port number and sw_info; the port number here
        // must match the one used to instance its shadow objects in _$acceptCArgs.
        case 1: h$initSub($sc1,48,31); $sc1._$acceptCArgs(ifMapper,slotNo,1,sw_info); break;
        case 2: h$initSub($sc2,72,31); $sc2._$acceptCArgs(ifMapper,slotNo,2,sw_info); break;
        case 3: h$initSub($sc3,97,31); $sc3._$acceptCArgs(ifMapper,slotNo,3,sw_info); break;
        case 4: h$initSub($sc4,121,31); $sc4._$acceptCArgs(ifMapper,slotNo,4,sw_info); break;

        case 5: h$initSub($sc5,146,31); $sc5._$acceptCArgs(ifMapper,slotNo,5,sw_info); break;
        case 6: h$initSub($sc6,170,31); $sc6._$acceptCArgs(ifMapper,slotNo,6,sw_info); break;
        case 7: h$initSub($sc7,194,31); $sc7._$acceptCArgs(ifMapper,slotNo,7,sw_info); break;
        case 8: h$initSub($sc8,218,31); $sc8._$acceptCArgs(ifMapper,slotNo,8,sw_info); break;

        case 9:  h$initSub($sc9,244,31); $sc9._$acceptCArgs(ifMapper,slotNo,9,sw_info); break;
        case 10: h$initSub($sc10,268,31); $sc10._$acceptCArgs(ifMapper,slotNo,10,sw_info); break;
        case 11: h$initSub($sc11,292,31); $sc11._$acceptCArgs(ifMapper,slotNo,11,sw_info); break;
        case 12: h$initSub($sc12,316,31); $sc12._$acceptCArgs(ifMapper,slotNo,12,sw_info); break;

        case 13: h$initSub($sc13,342,31); $sc13._$acceptCArgs(ifMapper,slotNo,13,sw_info); break;
        case 14: h$initSub($sc14,366,31); $sc14._$acceptCArgs(ifMapper,slotNo,14,sw_info); break;
        case 15: h$initSub($sc15,390,31); $sc15._$acceptCArgs(ifMapper,slotNo,15,sw_info); break;
        case 16: h$initSub($sc16,414,31); $sc16._$acceptCArgs(ifMapper,slotNo,16,sw_info); break;

        case 17: h$initSub($sc17,440,31); $sc17._$acceptCArgs(ifMapper,slotNo,17,sw_info); break;
        case 18: h$initSub($sc18,464,31); $sc18._$acceptCArgs(ifMapper,slotNo,18,sw_info); break;
        case 19: h$initSub($sc19,488,31); $sc19._$acceptCArgs(ifMapper,slotNo,19,sw_info); break;
        case 20: h$initSub($sc20,512,31); $sc20._$acceptCArgs(ifMapper,slotNo,20,sw_info); break;

        case 21: h$initSub($sc21,538,31); $sc21._$acceptCArgs(ifMapper,slotNo,21,sw_info); break;
        case 22: h$initSub($sc22,562,31); $sc22._$acceptCArgs(ifMapper,slotNo,22,sw_info); break;
        case 23: h$initSub($sc23,586,31); $sc23._$acceptCArgs(ifMapper,slotNo,23,sw_info); break;
        case 24: h$initSub($sc24,610,31); $sc24._$acceptCArgs(ifMapper,slotNo,24,sw_info); break;

        // Link LEDs take no construction arguments; what they show comes from modulePortStatus in
        // m$passPArgs.
        case 25: h$initSub($sc25,56,55); $sc25._$acceptCArgs(); break;
        case 26: h$initSub($sc26,80,55); $sc26._$acceptCArgs(); break;
        case 27: h$initSub($sc27,103,55); $sc27._$acceptCArgs(); break;
        case 28: h$initSub($sc28,127,55); $sc28._$acceptCArgs(); break;

        case 29: h$initSub($sc29,154,55); $sc29._$acceptCArgs(); break;
        case 30: h$initSub($sc30,177,55); $sc30._$acceptCArgs(); break;
        case 31: h$initSub($sc31,201,55); $sc31._$acceptCArgs(); break;
        case 32: h$initSub($sc32,225,55); $sc32._$acceptCArgs(); break;

        case 33: h$initSub($sc33,251,55); $sc33._$acceptCArgs(); break;
        case 34: h$initSub($sc34,276,55); $sc34._$acceptCArgs(); break;
        case 35: h$initSub($sc35,299,55); $sc35._$acceptCArgs(); break;
        case 36: h$initSub($sc36,323,55); $sc36._$acceptCArgs(); break;

        case 37: h$initSub($sc37,349,55); $sc37._$acceptCArgs(); break;
        case 38: h$initSub($sc38,373,55); $sc38._$acceptCArgs(); break;
        case 39: h$initSub($sc39,397,55); $sc39._$acceptCArgs(); break;
        case 40: h$initSub($sc40,421,55); $sc40._$acceptCArgs(); break;

        case 41: h$initSub($sc41,446,55); $sc41._$acceptCArgs(); break;
        case 42: h$initSub($sc42,469,55); $sc42._$acceptCArgs(); break;
        case 43: h$initSub($sc43,493,55); $sc43._$acceptCArgs(); break;
        case 44: h$initSub($sc44,518,55); $sc44._$acceptCArgs(); break;

        case 45: h$initSub($sc45,545,55); $sc45._$acceptCArgs(); break;
        case 46: h$initSub($sc46,568,55); $sc46._$acceptCArgs(); break;
        case 47: h$initSub($sc47,593,55); $sc47._$acceptCArgs(); break;
        case 48: h$initSub($sc48,615,55); $sc48._$acceptCArgs(); break;
        // Indices the parent owns are passed up unchanged, so this switch only claims offsets 0 to
        // 48.
        default: super.m$passCArgs(idx);
        } }

    /**
     * Uses the same offset scheme as m$passCArgs, so a subcomponent gets its state under the same
     * index it was built with. Port cases read the current integer value of two shadow objects.
     * LED cases index into modulePortStatus, which therefore needs at least 25 characters or
     * charAt throws StringIndexOutOfBoundsException.
     */
    protected void m$passPArgs(int idx) throws Exception {
        switch(idx-$scBaseIdx) {
        // Character 0 of modulePortStatus belongs to the card status LED; characters 1 to 24 go to
        // the link LEDs below.
        case 0: $sc0._$acceptPArgs((modulePortStatus).charAt(0)); break;

        // Offset N reads $so(2N-2) as type and $so(2N-1) as status; for example offset 12 reads
        // $so22 and $so23.
        case 1: $sc1._$acceptPArgs(gbicPortStatus($so0.scalar().intVal(),$so1.scalar().intVal())); break;
        case 2: $sc2._$acceptPArgs(gbicPortStatus($so2.scalar().intVal(),$so3.scalar().intVal())); break;
        case 3: $sc3._$acceptPArgs(gbicPortStatus($so4.scalar().intVal(),$so5.scalar().intVal())); break;
        case 4: $sc4._$acceptPArgs(gbicPortStatus($so6.scalar().intVal(),$so7.scalar().intVal())); break;
        case 5: $sc5._$acceptPArgs(gbicPortStatus($so8.scalar().intVal(),$so9.scalar().intVal())); break;
        case 6: $sc6._$acceptPArgs(gbicPortStatus($so10.scalar().intVal(),$so11.scalar().intVal())); break;
        case 7: $sc7._$acceptPArgs(gbicPortStatus($so12.scalar().intVal(),$so13.scalar().intVal())); break;
        case 8: $sc8._$acceptPArgs(gbicPortStatus($so14.scalar().intVal(),$so15.scalar().intVal())); break;

        case 9: $sc9._$acceptPArgs(gbicPortStatus($so16.scalar().intVal(),$so17.scalar().intVal())); break;
        case 10: $sc10._$acceptPArgs(gbicPortStatus($so18.scalar().intVal(),$so19.scalar().intVal())); break;
        case 11: $sc11._$acceptPArgs(gbicPortStatus($so20.scalar().intVal(),$so21.scalar().intVal())); break;
        case 12: $sc12._$acceptPArgs(gbicPortStatus($so22.scalar().intVal(),$so23.scalar().intVal())); break;

        case 13: $sc13._$acceptPArgs(gbicPortStatus($so24.scalar().intVal(),$so25.scalar().intVal())); break;
        case 14: $sc14._$acceptPArgs(gbicPortStatus($so26.scalar().intVal(),$so27.scalar().intVal())); break;
        case 15: $sc15._$acceptPArgs(gbicPortStatus($so28.scalar().intVal(),$so29.scalar().intVal())); break;
        case 16: $sc16._$acceptPArgs(gbicPortStatus($so30.scalar().intVal(),$so31.scalar().intVal())); break;

        case 17: $sc17._$acceptPArgs(gbicPortStatus($so32.scalar().intVal(),$so33.scalar().intVal())); break;
        case 18: $sc18._$acceptPArgs(gbicPortStatus($so34.scalar().intVal(),$so35.scalar().intVal())); break;
        case 19: $sc19._$acceptPArgs(gbicPortStatus($so36.scalar().intVal(),$so37.scalar().intVal())); break;
        case 20: $sc20._$acceptPArgs(gbicPortStatus($so38.scalar().intVal(),$so39.scalar().intVal())); break;

        case 21: $sc21._$acceptPArgs(gbicPortStatus($so40.scalar().intVal(),$so41.scalar().intVal())); break;
        case 22: $sc22._$acceptPArgs(gbicPortStatus($so42.scalar().intVal(),$so43.scalar().intVal())); break;
        case 23: $sc23._$acceptPArgs(gbicPortStatus($so44.scalar().intVal(),$so45.scalar().intVal())); break;
        case 24: $sc24._$acceptPArgs(gbicPortStatus($so46.scalar().intVal(),$so47.scalar().intVal())); break;

        // Offset k reads character k-24, so offset 25 reads index 1 and offset 36 reads index 12.
        case 25: $sc25._$acceptPArgs((modulePortStatus).charAt(1)); break;
        case 26: $sc26._$acceptPArgs((modulePortStatus).charAt(2)); break;
        case 27: $sc27._$acceptPArgs((modulePortStatus).charAt(3)); break;
        case 28: $sc28._$acceptPArgs((modulePortStatus).charAt(4)); break;

        case 29: $sc29._$acceptPArgs((modulePortStatus).charAt(5)); break;
        case 30: $sc30._$acceptPArgs((modulePortStatus).charAt(6)); break;
        case 31: $sc31._$acceptPArgs((modulePortStatus).charAt(7)); break;
        case 32: $sc32._$acceptPArgs((modulePortStatus).charAt(8)); break;

        case 33: $sc33._$acceptPArgs((modulePortStatus).charAt(9)); break;
        case 34: $sc34._$acceptPArgs((modulePortStatus).charAt(10)); break;
        case 35: $sc35._$acceptPArgs((modulePortStatus).charAt(11)); break;
        case 36: $sc36._$acceptPArgs((modulePortStatus).charAt(12)); break;

        case 37: $sc37._$acceptPArgs((modulePortStatus).charAt(13)); break;
        case 38: $sc38._$acceptPArgs((modulePortStatus).charAt(14)); break;
        case 39: $sc39._$acceptPArgs((modulePortStatus).charAt(15)); break;
        case 40: $sc40._$acceptPArgs((modulePortStatus).charAt(16)); break;

        case 41: $sc41._$acceptPArgs((modulePortStatus).charAt(17)); break;
        case 42: $sc42._$acceptPArgs((modulePortStatus).charAt(18)); break;
        case 43: $sc43._$acceptPArgs((modulePortStatus).charAt(19)); break;
        case 44: $sc44._$acceptPArgs((modulePortStatus).charAt(20)); break;

        case 45: $sc45._$acceptPArgs((modulePortStatus).charAt(21)); break;
        case 46: $sc46._$acceptPArgs((modulePortStatus).charAt(22)); break;
        case 47: $sc47._$acceptPArgs((modulePortStatus).charAt(23)); break;
        // Offset 48 reads index 24, the last character this class needs from modulePortStatus.
        case 48: $sc48._$acceptPArgs((modulePortStatus).charAt(24)); break;
        // Offsets beyond this card's subcomponents are handled by the parent's m$passPArgs.
        default: super.m$passPArgs(idx);
        } }

    /**
     * Returns the status value unchanged unless the type value is 103, in which case it returns 5
     * whatever the status is. Example: type 103 with status 2 gives 5, while type 1 with status 2
     * gives 2.
     */
    int gbicPortStatus(int type, int status) {
        if (type == 103) return 5; /* port type 103 is shown with status 5 */
        else return status;
    }
}
