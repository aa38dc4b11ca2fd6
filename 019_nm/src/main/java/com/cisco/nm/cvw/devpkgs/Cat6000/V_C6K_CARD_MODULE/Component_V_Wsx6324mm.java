/*
 * Models one card in a chassis slot as a selectable card with a menu, a configuration dialog and
 * an image, and builds its 49 children. Child offset 0 is a status LED, and each of 24 ports has a
 * port component at an odd offset and a link LED at the next even offset. When construction
 * arguments arrive, _$acceptCArgs creates 24 shadow objects, one per port, from a single Dsg path
 * indexed by slot number and port number. m$passCArgs then places and initializes each child by
 * its offset from $scBaseIdx, and m$passPArgs later gives each port the integer scalar of its
 * shadow object and each LED one character of modulePortStatus. Both pass methods hand offsets
 * outside 0 to 48 to the parent class, and _$acceptCArgs must run before m$passPArgs reaches any
 * port.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6all;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Dialog_Wsx6allCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Menu_CardMenu;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Component for the Catalyst 6000 WSX 24 port card.
 * This is an aggregate of a Component_WsxStatusLed, 24 Component_V_Wsx6224Port,
 * and 24 Component_WsxLinkLed child components.
 */
public class Component_V_Wsx6324mm extends Component_Wsx6all implements GeneratedIf
{
    //------------------------------------------------------------------------
    // Child components
    //------------------------------------------------------------------------
    public Component_WsxStatusLed $sc0;
    /**
     * From here on the children alternate: port k (1 to 24) sits at offset 2k-1 and its link LED
     * at offset 2k, so offsets 1 to 47 are ports and 2 to 48 are link LEDs; m$passCArgs and
     * m$passPArgs both rely on this layout.
     */
    public Component_V_Wsx6224Port $sc1;
    public Component_WsxLinkLed $sc2;
    public Component_V_Wsx6224Port $sc3;
    public Component_WsxLinkLed $sc4;
    public Component_V_Wsx6224Port $sc5;
    public Component_WsxLinkLed $sc6;
    public Component_V_Wsx6224Port $sc7;
    public Component_WsxLinkLed $sc8;
    public Component_V_Wsx6224Port $sc9;
    public Component_WsxLinkLed $sc10;
    public Component_V_Wsx6224Port $sc11;
    public Component_WsxLinkLed $sc12;
    public Component_V_Wsx6224Port $sc13;
    public Component_WsxLinkLed $sc14;
    public Component_V_Wsx6224Port $sc15;
    public Component_WsxLinkLed $sc16;
    public Component_V_Wsx6224Port $sc17;
    public Component_WsxLinkLed $sc18;
    public Component_V_Wsx6224Port $sc19;
    public Component_WsxLinkLed $sc20;
    public Component_V_Wsx6224Port $sc21;
    public Component_WsxLinkLed $sc22;
    public Component_V_Wsx6224Port $sc23;
    public Component_WsxLinkLed $sc24;
    public Component_V_Wsx6224Port $sc25;
    public Component_WsxLinkLed $sc26;
    public Component_V_Wsx6224Port $sc27;
    public Component_WsxLinkLed $sc28;
    public Component_V_Wsx6224Port $sc29;
    public Component_WsxLinkLed $sc30;
    public Component_V_Wsx6224Port $sc31;
    public Component_WsxLinkLed $sc32;
    public Component_V_Wsx6224Port $sc33;
    public Component_WsxLinkLed $sc34;
    public Component_V_Wsx6224Port $sc35;
    public Component_WsxLinkLed $sc36;
    public Component_V_Wsx6224Port $sc37;
    public Component_WsxLinkLed $sc38;
    public Component_V_Wsx6224Port $sc39;
    public Component_WsxLinkLed $sc40;
    public Component_V_Wsx6224Port $sc41;
    public Component_WsxLinkLed $sc42;
    public Component_V_Wsx6224Port $sc43;
    public Component_WsxLinkLed $sc44;
    public Component_V_Wsx6224Port $sc45;
    public Component_WsxLinkLed $sc46;
    public Component_V_Wsx6224Port $sc47;
    public Component_WsxLinkLed $sc48;

    /** Base index of child components, for internal use only */
    public int $scBaseIdx;

    //------------------------------------------------------------------------
    // Independent attributes
    //------------------------------------------------------------------------
    public transient ShadowObject $so0;
    /**
     * Together with $so0 these fields hold one shadow object per port, with $soN belonging to port
     * N+1; being transient they are skipped by Java serialization and stay null until
     * _$acceptCArgs fills them on this instance.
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

    //------------------------------------------------------------------------
    // Constructor
    //------------------------------------------------------------------------

    /** Constructs a new Component_V_Wsx6324mm */
    public Component_V_Wsx6324mm()
    {
        // Only the descriptor is set here; constants, shadow objects and children are set up later
        // through m$initConsts, _$acceptCArgs and the two pass methods.
        _descriptor  = Descriptor._Object;
    }

    //------------------------------------------------------------------------
    // ConstVar-related initialization and management
    //------------------------------------------------------------------------

    /** Constant attribute initialization */
    protected void m$initConsts()
    {
        // The parent's constants are set first so that the four assignments below override any
        // value the parent gives the same fields.
        super.m$initConsts();
        // The card reports kind "card" and is marked selectable with both a menu and a dialog,
        // matching the m$getMenu and m$getDialog overrides below.
        _kind = "card";
		_isSelectable = true;
		_hasMenu = true;
		_hasDialog = true;
    }

    public void _$acceptCArgs(int p$slotNo, SwInfo p$sw_info) throws Exception
    {
        // The super call runs first, and the lines below read the inherited slotNo field rather
        // than p$slotNo, so the slot they index by is whatever that field holds once the call
        // returns.
        super._$acceptCArgs(p$slotNo, p$sw_info);

        // Every shadow object comes from the same Dsg path with two instance suffixes, the slot
        // number and then the 1-based port number; for example with slotNo 3, $so4 is built with
        // .inst(3).inst(5), serves port 5, and is read for the child at offset 9.
        this.$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(1));
        this.$so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(2));
        this.$so2 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(3));
        this.$so3 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(4));
        this.$so4 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(5));
        this.$so5 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(6));
        this.$so6 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(7));
        this.$so7 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(8));
        this.$so8 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(9));
        this.$so9 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(10));
        this.$so10 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(11));
        this.$so11 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(12));
        this.$so12 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(13));
        this.$so13 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(14));
        this.$so14 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(15));
        this.$so15 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(16));
        this.$so16 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(17));
        this.$so17 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(18));
        this.$so18 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(19));
        this.$so19 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(20));
        this.$so20 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(21));
        this.$so21 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(22));
        this.$so22 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(23));
        this.$so23 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(24));

    }

    protected void m$evalCAttrs() throws Exception
    {
        // The parent's attributes are evaluated first so the image assigned below replaces any
        // image the parent sets.
        super.m$evalCAttrs();
        _image = "card/v_wsx6324mm.gif";
    }


	protected MenuDD m$getMenu() throws Exception {
		// A new menu object is built on each call, bound to this card's device context and slot
		// number.
		return new Menu_CardMenu(_dc, slotNo);
	}

	protected DialogDD m$getDialog() throws Exception {
		// The dialog gets the slot and the high and low version values from sw_info, and what
		// i$construct returns on it is the result, so sw_info must already be set when the dialog
		// is requested.
		return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();
	}


    //------------------------------------------------------------------------
    // ParamVar-related initialization and management
    //------------------------------------------------------------------------

    public void _$acceptPArgs() throws Exception
    {
        // No parameter values of its own are taken; the parent's handling is kept as is.
        super._$acceptPArgs();
    }

    //------------------------------------------------------------------------
    // Child component chain-initialization
    //------------------------------------------------------------------------

    /**
     * Pass ConstVars from parent to child component specified by child
     * component index.
     * @param $scIdx Component index of CONTAINED component
     */
    protected void m$passCArgs(int $scIdx) throws Exception
    {
        // The switch works on the offset from $scBaseIdx, not the raw index, and every case
        // returns, so super.m$passCArgs runs only for offsets outside 0 to 48.
        switch ($scIdx - $scBaseIdx) {
            // The status LED has its own placement values and needs no construction arguments.
            case 0: h$initSub($sc0, 20, 36); $sc0._$acceptCArgs(); return;
            // Each port is placed with 35 and a second value of 70 + 24(k-1) for port k, then gets
            // ifMapper, slotNo, its port number and sw_info; the link LED after it uses 23 and the
            // port's value plus 6. For port 24 at offset 47 that is 70 + 24*23 = 622, and offset
            // 48 gets 628.
            case 1: h$initSub($sc1, 35, 70); $sc1._$acceptCArgs(ifMapper, slotNo, 1, sw_info); return;
            case 2: h$initSub($sc2, 23, 76); $sc2._$acceptCArgs(); return;
            case 3: h$initSub($sc3, 35, 94); $sc3._$acceptCArgs(ifMapper, slotNo, 2, sw_info); return;
            case 4: h$initSub($sc4, 23, 100); $sc4._$acceptCArgs(); return;
            case 5: h$initSub($sc5, 35, 118); $sc5._$acceptCArgs(ifMapper, slotNo, 3, sw_info); return;
            case 6: h$initSub($sc6, 23, 124); $sc6._$acceptCArgs(); return;
            case 7: h$initSub($sc7, 35, 142); $sc7._$acceptCArgs(ifMapper, slotNo, 4, sw_info); return;
            case 8: h$initSub($sc8, 23, 148); $sc8._$acceptCArgs(); return;
            case 9: h$initSub($sc9, 35, 166); $sc9._$acceptCArgs(ifMapper, slotNo, 5, sw_info); return;
            case 10: h$initSub($sc10, 23, 172); $sc10._$acceptCArgs(); return;
            case 11: h$initSub($sc11, 35, 190); $sc11._$acceptCArgs(ifMapper, slotNo, 6, sw_info); return;
            case 12: h$initSub($sc12, 23, 196); $sc12._$acceptCArgs(); return;
            case 13: h$initSub($sc13, 35, 214); $sc13._$acceptCArgs(ifMapper, slotNo, 7, sw_info); return;
            case 14: h$initSub($sc14, 23, 220); $sc14._$acceptCArgs(); return;
            case 15: h$initSub($sc15, 35, 238); $sc15._$acceptCArgs(ifMapper, slotNo, 8, sw_info); return;
            case 16: h$initSub($sc16, 23, 244); $sc16._$acceptCArgs(); return;
            case 17: h$initSub($sc17, 35, 262); $sc17._$acceptCArgs(ifMapper, slotNo, 9, sw_info); return;
            case 18: h$initSub($sc18, 23, 268); $sc18._$acceptCArgs(); return;
            case 19: h$initSub($sc19, 35, 286); $sc19._$acceptCArgs(ifMapper, slotNo, 10, sw_info); return;
            case 20: h$initSub($sc20, 23, 292); $sc20._$acceptCArgs(); return;
            case 21: h$initSub($sc21, 35, 310); $sc21._$acceptCArgs(ifMapper, slotNo, 11, sw_info); return;
            case 22: h$initSub($sc22, 23, 316); $sc22._$acceptCArgs(); return;
            case 23: h$initSub($sc23, 35, 334); $sc23._$acceptCArgs(ifMapper, slotNo, 12, sw_info); return;
            case 24: h$initSub($sc24, 23, 340); $sc24._$acceptCArgs(); return;
            case 25: h$initSub($sc25, 35, 358); $sc25._$acceptCArgs(ifMapper, slotNo, 13, sw_info); return;
            case 26: h$initSub($sc26, 23, 364); $sc26._$acceptCArgs(); return;
            case 27: h$initSub($sc27, 35, 382); $sc27._$acceptCArgs(ifMapper, slotNo, 14, sw_info); return;
            case 28: h$initSub($sc28, 23, 388); $sc28._$acceptCArgs(); return;
            case 29: h$initSub($sc29, 35, 406); $sc29._$acceptCArgs(ifMapper, slotNo, 15, sw_info); return;
            case 30: h$initSub($sc30, 23, 412); $sc30._$acceptCArgs(); return;
            case 31: h$initSub($sc31, 35, 430); $sc31._$acceptCArgs(ifMapper, slotNo, 16, sw_info); return;
            case 32: h$initSub($sc32, 23, 436); $sc32._$acceptCArgs(); return;
            case 33: h$initSub($sc33, 35, 454); $sc33._$acceptCArgs(ifMapper, slotNo, 17, sw_info); return;
            case 34: h$initSub($sc34, 23, 460); $sc34._$acceptCArgs(); return;
            case 35: h$initSub($sc35, 35, 478); $sc35._$acceptCArgs(ifMapper, slotNo, 18, sw_info); return;
            case 36: h$initSub($sc36, 23, 484); $sc36._$acceptCArgs(); return;
            case 37: h$initSub($sc37, 35, 502); $sc37._$acceptCArgs(ifMapper, slotNo, 19, sw_info); return;
            case 38: h$initSub($sc38, 23, 508); $sc38._$acceptCArgs(); return;
            case 39: h$initSub($sc39, 35, 526); $sc39._$acceptCArgs(ifMapper, slotNo, 20, sw_info); return;
            case 40: h$initSub($sc40, 23, 532); $sc40._$acceptCArgs(); return;
            case 41: h$initSub($sc41, 35, 550); $sc41._$acceptCArgs(ifMapper, slotNo, 21, sw_info); return;
            case 42: h$initSub($sc42, 23, 556); $sc42._$acceptCArgs(); return;
            case 43: h$initSub($sc43, 35, 574); $sc43._$acceptCArgs(ifMapper, slotNo, 22, sw_info); return;
            case 44: h$initSub($sc44, 23, 580); $sc44._$acceptCArgs(); return;
            case 45: h$initSub($sc45, 35, 598); $sc45._$acceptCArgs(ifMapper, slotNo, 23, sw_info); return;
            case 46: h$initSub($sc46, 23, 604); $sc46._$acceptCArgs(); return;
            case 47: h$initSub($sc47, 35, 622); $sc47._$acceptCArgs(ifMapper, slotNo, 24, sw_info); return;
            case 48: h$initSub($sc48, 23, 628); $sc48._$acceptCArgs(); return;
        }
        // Offsets outside this card's 49 children belong to the parent class's own children.
        super.m$passCArgs($scIdx);
    }

    /**
     * Pass ParamVars from parent to child component specified by child
     * component index.
     * @param $scIdx Component index of CONTAINED component
     */
    protected void m$passPArgs(int $scIdx) throws Exception
    {
        // Same offset scheme as m$passCArgs: the LED at even offset 2k reads character k of
        // modulePortStatus, and the port at offset 2k-1 reads $so(k-1). modulePortStatus therefore
        // needs at least 25 characters, or charAt throws StringIndexOutOfBoundsException.
        switch ($scIdx - $scBaseIdx) {
            // Character 0 of modulePortStatus goes to the status LED and is not tied to any port.
            case 0: $sc0._$acceptPArgs(modulePortStatus.charAt(0)); return;
            // Ports take the current integer scalar of their shadow object; $so0 is null until
            // _$acceptCArgs has run on this instance, in which case this line throws
            // NullPointerException.
            case 1: $sc1._$acceptPArgs($so0.scalar().intVal()); return;
            // For example offset 2 is the link LED of port 1 and reads character 2 / 2 = 1.
            case 2: $sc2._$acceptPArgs(modulePortStatus.charAt(1)); return;
            case 3: $sc3._$acceptPArgs($so1.scalar().intVal()); return;
            case 4: $sc4._$acceptPArgs(modulePortStatus.charAt(2)); return;
            case 5: $sc5._$acceptPArgs($so2.scalar().intVal()); return;
            case 6: $sc6._$acceptPArgs(modulePortStatus.charAt(3)); return;
            case 7: $sc7._$acceptPArgs($so3.scalar().intVal()); return;
            case 8: $sc8._$acceptPArgs(modulePortStatus.charAt(4)); return;
            case 9: $sc9._$acceptPArgs($so4.scalar().intVal()); return;
            case 10: $sc10._$acceptPArgs(modulePortStatus.charAt(5)); return;
            case 11: $sc11._$acceptPArgs($so5.scalar().intVal()); return;
            case 12: $sc12._$acceptPArgs(modulePortStatus.charAt(6)); return;
            case 13: $sc13._$acceptPArgs($so6.scalar().intVal()); return;
            case 14: $sc14._$acceptPArgs(modulePortStatus.charAt(7)); return;
            case 15: $sc15._$acceptPArgs($so7.scalar().intVal()); return;
            case 16: $sc16._$acceptPArgs(modulePortStatus.charAt(8)); return;
            case 17: $sc17._$acceptPArgs($so8.scalar().intVal()); return;
            case 18: $sc18._$acceptPArgs(modulePortStatus.charAt(9)); return;
            case 19: $sc19._$acceptPArgs($so9.scalar().intVal()); return;
            case 20: $sc20._$acceptPArgs(modulePortStatus.charAt(10)); return;
            case 21: $sc21._$acceptPArgs($so10.scalar().intVal()); return;
            case 22: $sc22._$acceptPArgs(modulePortStatus.charAt(11)); return;
            case 23: $sc23._$acceptPArgs($so11.scalar().intVal()); return;
            case 24: $sc24._$acceptPArgs(modulePortStatus.charAt(12)); return;
            case 25: $sc25._$acceptPArgs($so12.scalar().intVal()); return;
            case 26: $sc26._$acceptPArgs(modulePortStatus.charAt(13)); return;
            case 27: $sc27._$acceptPArgs($so13.scalar().intVal()); return;
            case 28: $sc28._$acceptPArgs(modulePortStatus.charAt(14)); return;
            case 29: $sc29._$acceptPArgs($so14.scalar().intVal()); return;
            case 30: $sc30._$acceptPArgs(modulePortStatus.charAt(15)); return;
            case 31: $sc31._$acceptPArgs($so15.scalar().intVal()); return;
            case 32: $sc32._$acceptPArgs(modulePortStatus.charAt(16)); return;
            case 33: $sc33._$acceptPArgs($so16.scalar().intVal()); return;
            case 34: $sc34._$acceptPArgs(modulePortStatus.charAt(17)); return;
            case 35: $sc35._$acceptPArgs($so17.scalar().intVal()); return;
            case 36: $sc36._$acceptPArgs(modulePortStatus.charAt(18)); return;
            case 37: $sc37._$acceptPArgs($so18.scalar().intVal()); return;
            case 38: $sc38._$acceptPArgs(modulePortStatus.charAt(19)); return;
            case 39: $sc39._$acceptPArgs($so19.scalar().intVal()); return;
            case 40: $sc40._$acceptPArgs(modulePortStatus.charAt(20)); return;
            case 41: $sc41._$acceptPArgs($so20.scalar().intVal()); return;
            case 42: $sc42._$acceptPArgs(modulePortStatus.charAt(21)); return;
            case 43: $sc43._$acceptPArgs($so21.scalar().intVal()); return;
            case 44: $sc44._$acceptPArgs(modulePortStatus.charAt(22)); return;
            case 45: $sc45._$acceptPArgs($so22.scalar().intVal()); return;
            case 46: $sc46._$acceptPArgs(modulePortStatus.charAt(23)); return;
            case 47: $sc47._$acceptPArgs($so23.scalar().intVal()); return;
            // Offset 48, the link LED of port 24, reads character 24, the highest index this
            // method uses.
            case 48: $sc48._$acceptPArgs(modulePortStatus.charAt(24)); return;
        }
        // As in m$passCArgs, only offsets outside 0 to 48 reach the parent class.
        super.m$passPArgs($scIdx);
    }

    private static final boolean isADP = false;
}
