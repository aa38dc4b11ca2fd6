/*
 * Models one card module in a slot as a tree of 98 child components: a status LED at index 0, 48
 * port components at odd indices 1 to 95, each followed by its link LED at the next even index,
 * and a phone-status component at index 97. Setup arguments arrive through _$acceptCArgs, which
 * builds the shadow object $so0 for this slot; m$passCArgs then gives each child its two integer
 * values through h$initSub and passes on its own arguments. Per-poll data arrives through
 * m$evalPAttrs, which reads $so0 into attr; m$passPArgs then gives each port and link LED the
 * modulePortStatus character for its port, and gives the phone-status child a code that retStatus
 * derives from attr. Both dispatchers switch on the child index minus $scBaseIdx and hand any
 * other index to the superclass. The card also enables a menu and a dialog and says which classes
 * build them.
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
import com.cisco.nm.cvw.devpkgs.Cat6000.UTIL.DUtil;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Builds on Component_Wsx6all, which supplies slotNo, sw_info, ifMapper, _dc, modulePortStatus and
 * the default dispatch. This class adds only the children, the $so0 lookup and the phone-status
 * decoding.
 */
public class Component_V_Wsx6548vgetx extends Component_Wsx6all implements GeneratedIf {
    
    static private final boolean isADP = false;
    
    /**
     * Child index 0. It takes no setup arguments and receives modulePortStatus character 0 on each
     * poll.
     */
    public Component_WsxStatusLed $sc0;
    
    /**
     * Child index 1, port 1. Port children alternate by type: indices 1, 5, 9 through 93 are
     * Component_V_Wsx6248Rj45PortUp, and indices 3, 7 through 95 are Component_V_Wsx6248Rj45Port.
     */
    public Component_V_Wsx6248Rj45PortUp $sc1;
    
    /**
     * Child index 2, the link LED for port 1. Each link LED sits one index after its port and
     * reads the same status character.
     */
    public Component_WsxLinkLed $sc2;
    
    /**
     * Child index 3, port 2. It is the plain Port type, which completes the first Up/Port pair.
     */
    public Component_V_Wsx6248Rj45Port $sc3;
    
    public Component_WsxLinkLed $sc4;
    
    public Component_V_Wsx6248Rj45PortUp $sc5;
    
    public Component_WsxLinkLed $sc6;
    
    public Component_V_Wsx6248Rj45Port $sc7;
    
    public Component_WsxLinkLed $sc8;
    
    public Component_V_Wsx6248Rj45PortUp $sc9;
    
    public Component_WsxLinkLed $sc10;
    
    public Component_V_Wsx6248Rj45Port $sc11;
    
    public Component_WsxLinkLed $sc12;
    
    public Component_V_Wsx6248Rj45PortUp $sc13;
    
    public Component_WsxLinkLed $sc14;
    
    public Component_V_Wsx6248Rj45Port $sc15;
    
    public Component_WsxLinkLed $sc16;
    
    public Component_V_Wsx6248Rj45PortUp $sc17;
    
    public Component_WsxLinkLed $sc18;
    
    public Component_V_Wsx6248Rj45Port $sc19;
    
    public Component_WsxLinkLed $sc20;
    
    public Component_V_Wsx6248Rj45PortUp $sc21;
    
    public Component_WsxLinkLed $sc22;
    
    public Component_V_Wsx6248Rj45Port $sc23;
    
    public Component_WsxLinkLed $sc24;
    
    public Component_V_Wsx6248Rj45PortUp $sc25;
    
    public Component_WsxLinkLed $sc26;
    
    public Component_V_Wsx6248Rj45Port $sc27;
    
    public Component_WsxLinkLed $sc28;
    
    public Component_V_Wsx6248Rj45PortUp $sc29;
    
    public Component_WsxLinkLed $sc30;
    
    public Component_V_Wsx6248Rj45Port $sc31;
    
    public Component_WsxLinkLed $sc32;
    
    public Component_V_Wsx6248Rj45PortUp $sc33;
    
    public Component_WsxLinkLed $sc34;
    
    public Component_V_Wsx6248Rj45Port $sc35;
    
    public Component_WsxLinkLed $sc36;
    
    public Component_V_Wsx6248Rj45PortUp $sc37;
    
    public Component_WsxLinkLed $sc38;
    
    public Component_V_Wsx6248Rj45Port $sc39;
    
    public Component_WsxLinkLed $sc40;
    
    public Component_V_Wsx6248Rj45PortUp $sc41;
    
    public Component_WsxLinkLed $sc42;
    
    public Component_V_Wsx6248Rj45Port $sc43;
    
    public Component_WsxLinkLed $sc44;
    
    public Component_V_Wsx6248Rj45PortUp $sc45;
    
    public Component_WsxLinkLed $sc46;
    
    public Component_V_Wsx6248Rj45Port $sc47;
    
    public Component_WsxLinkLed $sc48;
    
    public Component_V_Wsx6248Rj45PortUp $sc49;
    
    public Component_WsxLinkLed $sc50;
    
    public Component_V_Wsx6248Rj45Port $sc51;
    
    public Component_WsxLinkLed $sc52;
    
    public Component_V_Wsx6248Rj45PortUp $sc53;
    
    public Component_WsxLinkLed $sc54;
    
    public Component_V_Wsx6248Rj45Port $sc55;
    
    public Component_WsxLinkLed $sc56;
    
    public Component_V_Wsx6248Rj45PortUp $sc57;
    
    public Component_WsxLinkLed $sc58;
    
    public Component_V_Wsx6248Rj45Port $sc59;
    
    public Component_WsxLinkLed $sc60;
    
    public Component_V_Wsx6248Rj45PortUp $sc61;
    
    public Component_WsxLinkLed $sc62;
    
    public Component_V_Wsx6248Rj45Port $sc63;
    
    public Component_WsxLinkLed $sc64;
    
    public Component_V_Wsx6248Rj45PortUp $sc65;
    
    public Component_WsxLinkLed $sc66;
    
    public Component_V_Wsx6248Rj45Port $sc67;
    
    public Component_WsxLinkLed $sc68;
    
    public Component_V_Wsx6248Rj45PortUp $sc69;
    
    public Component_WsxLinkLed $sc70;
    
    public Component_V_Wsx6248Rj45Port $sc71;
    
    public Component_WsxLinkLed $sc72;
    
    public Component_V_Wsx6248Rj45PortUp $sc73;
    
    public Component_WsxLinkLed $sc74;
    
    public Component_V_Wsx6248Rj45Port $sc75;
    
    public Component_WsxLinkLed $sc76;
    
    public Component_V_Wsx6248Rj45PortUp $sc77;
    
    public Component_WsxLinkLed $sc78;
    
    public Component_V_Wsx6248Rj45Port $sc79;
    
    public Component_WsxLinkLed $sc80;
    
    public Component_V_Wsx6248Rj45PortUp $sc81;
    
    public Component_WsxLinkLed $sc82;
    
    public Component_V_Wsx6248Rj45Port $sc83;
    
    public Component_WsxLinkLed $sc84;
    
    public Component_V_Wsx6248Rj45PortUp $sc85;
    
    public Component_WsxLinkLed $sc86;
    
    public Component_V_Wsx6248Rj45Port $sc87;
    
    public Component_WsxLinkLed $sc88;
    
    public Component_V_Wsx6248Rj45PortUp $sc89;
    
    public Component_WsxLinkLed $sc90;
    
    public Component_V_Wsx6248Rj45Port $sc91;
    
    public Component_WsxLinkLed $sc92;
    
    public Component_V_Wsx6248Rj45PortUp $sc93;
    
    public Component_WsxLinkLed $sc94;
    
    public Component_V_Wsx6248Rj45Port $sc95;
    
    public Component_WsxLinkLed $sc96;
    
    /**
     * Child index 97, the last child. It is the only one fed from attr (through retStatus) rather
     * than from modulePortStatus.
     */
    public Component_WsxPhoneStatus $sc97;
    
    /**
     * Offset subtracted from the index given to m$passCArgs and m$passPArgs, so child k is reached
     * with index $scBaseIdx + k. It is not set in this class, so whatever assigns it must do so
     * before either dispatcher runs, or the switch cases will not line up.
     */
    public int $scBaseIdx;
    
    /**
     * Created in _$acceptCArgs and read in m$evalPAttrs. Because it is transient, a serialized
     * copy of this component comes back with null here until _$acceptCArgs runs again.
     */
    public transient ShadowObject $so0;
    
    /**
     * Raw octet value last read from $so0 by m$evalPAttrs. It is decoded by retStatus only when
     * child 97 receives its poll arguments.
     */
    public byte[] attr;
    
    /**
     * Sets the inherited _descriptor to the shared Descriptor._Object; all other setup happens in
     * the lifecycle methods below.
     */
    public Component_V_Wsx6548vgetx() {
        _descriptor = Descriptor._Object;
    }
    
    /**
     * The superclass runs first, so these two flags override anything it set, and this card always
     * reports both a menu and a dialog.
     */
    protected void m$initConsts() {
        super.m$initConsts();
        _hasMenu = true;
        _hasDialog = true;
    }
    
    /**
     * The superclass call comes first because it stores slotNo and the other inherited fields that
     * the createSO line and every child dispatch then read.
     */
    public void _$acceptCArgs(int slotNum, SwInfo swInfo) throws Exception {
        super._$acceptCArgs(slotNum, swInfo);
        // Asks the inherited _dc for a shadow object at the fixed dotted identifier, with slotNo
        // passed to inst. Each card slot therefore reads its own instance of the same value.
        $so0 = _dc.createSO(
            Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.28").inst(slotNo));
    }
    
    /**
     * After the inherited attributes are evaluated, the image is replaced with this card's own
     * picture, so the superclass image never wins.
     */
    protected void m$evalCAttrs() throws Exception {
        super.m$evalCAttrs();
        _image = "card/V_wsx6548VGETX.gif";
    }
    
    /**
     * Builds a fresh card menu on each call, bound to this slot.
     */
    protected MenuDD m$getMenu() throws Exception {
        return new Menu_CardMenu(_dc, slotNo);
    }
    
    /**
     * Builds the configuration dialog for this slot, passing in the high and low version fields
     * from sw_info. It returns the object that i$construct gives back, not the bare constructor
     * result.
     */
    protected DialogDD m$getDialog() throws Exception {
        return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).
            i$construct();
    }
    
    /**
     * Adds nothing to the per-poll arguments; the work specific to this card happens in
     * m$evalPAttrs.
     */
    public void _$acceptPArgs() throws Exception {
        super._$acceptPArgs();
    }
    
    /**
     * The superclass runs first so that its inherited poll state, such as modulePortStatus, is
     * ready. Then this card's own value is fetched.
     */
    protected void m$evalPAttrs() throws Exception {
        super.m$evalPAttrs();
        // Needs $so0 from _$acceptCArgs, or this line throws NullPointerException. The result
        // replaces attr on each call, and m$passPArgs case 97 decodes it.
        attr = $so0.scalar().octetVal();
    }
    
    /**
     * Sets up one child per call, chosen by index. Every case calls h$initSub with the child and
     * two integers, then calls that child's _$acceptCArgs. Port children also get ifMapper,
     * slotNo, a 1-based port number and sw_info.
     */
    protected void m$passCArgs(int index) throws Exception {
        // The offset makes k = index - $scBaseIdx the child number, from 0 to 97. For example,
        // with $scBaseIdx 10, index 13 gives k = 3 and sets up $sc3 as port 2.
        switch (index - $scBaseIdx) {
            // Status LED: values 22 and 39, and no setup arguments.
            case 0:
                h$initSub($sc0, 22, 39);
                $sc0._$acceptCArgs();
                break;
            // Port children follow one pattern. Child k passes port number (k+1)/2, so k = 1 gives
            // port 1 and k = 95 gives port 48. Up ports use 38 as the first value and plain ports
            // use 16.
            case 1:
                h$initSub($sc1, 38, 57);
                $sc1._$acceptCArgs(ifMapper, slotNo, 1, sw_info);
                break;
            // Link LEDs use 8 as the first value, and their second values are set one by one
            // rather than by formula (64 here, 75 for port 2).
            case 2:
                h$initSub($sc2, 8, 64);
                $sc2._$acceptCArgs();
                break;
            // Ports 2p-1 and 2p share the same second value: 57 for ports 1 and 2, then 81 for
            // ports 3 and 4, rising by 24 or 25 per pair up to 612 for ports 47 and 48.
            case 3:
                h$initSub($sc3, 16, 57);
                $sc3._$acceptCArgs(ifMapper, slotNo, 2, sw_info);
                break;
            case 4:
                h$initSub($sc4, 8, 75);
                $sc4._$acceptCArgs();
                break;
            case 5:
                h$initSub($sc5, 38, 81);
                $sc5._$acceptCArgs(ifMapper, slotNo, 3, sw_info);
                break;
            case 6:
                h$initSub($sc6, 8, 86);
                $sc6._$acceptCArgs();
                break;
            case 7:
                h$initSub($sc7, 16, 81);
                $sc7._$acceptCArgs(ifMapper, slotNo, 4, sw_info);
                break;
            case 8:
                h$initSub($sc8, 8, 97);
                $sc8._$acceptCArgs();
                break;
            case 9:
                h$initSub($sc9, 38, 105);
                $sc9._$acceptCArgs(ifMapper, slotNo, 5, sw_info);
                break;
            case 10:
                h$initSub($sc10, 8, 108);
                $sc10._$acceptCArgs();
                break;
            case 11:
                h$initSub($sc11, 16, 105);
                $sc11._$acceptCArgs(ifMapper, slotNo, 6, sw_info);
                break;
            case 12:
                h$initSub($sc12, 8, 119);
                $sc12._$acceptCArgs();
                break;
            case 13:
                h$initSub($sc13, 38, 129);
                $sc13._$acceptCArgs(ifMapper, slotNo, 7, sw_info);
                break;
            case 14:
                h$initSub($sc14, 8, 130);
                $sc14._$acceptCArgs();
                break;
            case 15:
                h$initSub($sc15, 16, 129);
                $sc15._$acceptCArgs(ifMapper, slotNo, 8, sw_info);
                break;
            case 16:
                h$initSub($sc16, 8, 141);
                $sc16._$acceptCArgs();
                break;
            case 17:
                h$initSub($sc17, 38, 153);
                $sc17._$acceptCArgs(ifMapper, slotNo, 9, sw_info);
                break;
            case 18:
                h$initSub($sc18, 8, 152);
                $sc18._$acceptCArgs();
                break;
            case 19:
                h$initSub($sc19, 16, 153);
                $sc19._$acceptCArgs(ifMapper, slotNo, 10, sw_info);
                break;
            case 20:
                h$initSub($sc20, 8, 163);
                $sc20._$acceptCArgs();
                break;
            case 21:
                h$initSub($sc21, 38, 177);
                $sc21._$acceptCArgs(ifMapper, slotNo, 11, sw_info);
                break;
            case 22:
                h$initSub($sc22, 8, 174);
                $sc22._$acceptCArgs();
                break;
            case 23:
                h$initSub($sc23, 16, 177);
                $sc23._$acceptCArgs(ifMapper, slotNo, 12, sw_info);
                break;
            case 24:
                h$initSub($sc24, 8, 185);
                $sc24._$acceptCArgs();
                break;
            case 25:
                h$initSub($sc25, 38, 202);
                $sc25._$acceptCArgs(ifMapper, slotNo, 13, sw_info);
                break;
            case 26:
                h$initSub($sc26, 8, 209);
                $sc26._$acceptCArgs();
                break;
            case 27:
                h$initSub($sc27, 16, 202);
                $sc27._$acceptCArgs(ifMapper, slotNo, 14, sw_info);
                break;
            case 28:
                h$initSub($sc28, 8, 220);
                $sc28._$acceptCArgs();
                break;
            case 29:
                h$initSub($sc29, 38, 226);
                $sc29._$acceptCArgs(ifMapper, slotNo, 15, sw_info);
                break;
            case 30:
                h$initSub($sc30, 8, 231);
                $sc30._$acceptCArgs();
                break;
            case 31:
                h$initSub($sc31, 16, 226);
                $sc31._$acceptCArgs(ifMapper, slotNo, 16, sw_info);
                break;
            case 32:
                h$initSub($sc32, 8, 242);
                $sc32._$acceptCArgs();
                break;
            case 33:
                h$initSub($sc33, 38, 250);
                $sc33._$acceptCArgs(ifMapper, slotNo, 17, sw_info);
                break;
            case 34:
                h$initSub($sc34, 8, 253);
                $sc34._$acceptCArgs();
                break;
            case 35:
                h$initSub($sc35, 16, 250);
                $sc35._$acceptCArgs(ifMapper, slotNo, 18, sw_info);
                break;
            case 36:
                h$initSub($sc36, 8, 264);
                $sc36._$acceptCArgs();
                break;
            case 37:
                h$initSub($sc37, 38, 274);
                $sc37._$acceptCArgs(ifMapper, slotNo, 19, sw_info);
                break;
            case 38:
                h$initSub($sc38, 8, 275);
                $sc38._$acceptCArgs();
                break;
            case 39:
                h$initSub($sc39, 16, 274);
                $sc39._$acceptCArgs(ifMapper, slotNo, 20, sw_info);
                break;
            case 40:
                h$initSub($sc40, 8, 286);
                $sc40._$acceptCArgs();
                break;
            case 41:
                h$initSub($sc41, 38, 298);
                $sc41._$acceptCArgs(ifMapper, slotNo, 21, sw_info);
                break;
            case 42:
                h$initSub($sc42, 8, 297);
                $sc42._$acceptCArgs();
                break;
            case 43:
                h$initSub($sc43, 16, 298);
                $sc43._$acceptCArgs(ifMapper, slotNo, 22, sw_info);
                break;
            case 44:
                h$initSub($sc44, 8, 308);
                $sc44._$acceptCArgs();
                break;
            case 45:
                h$initSub($sc45, 38, 322);
                $sc45._$acceptCArgs(ifMapper, slotNo, 23, sw_info);
                break;
            case 46:
                h$initSub($sc46, 8, 319);
                $sc46._$acceptCArgs();
                break;
            case 47:
                h$initSub($sc47, 16, 322);
                $sc47._$acceptCArgs(ifMapper, slotNo, 24, sw_info);
                break;
            case 48:
                h$initSub($sc48, 8, 330);
                $sc48._$acceptCArgs();
                break;
            case 49:
                h$initSub($sc49, 38, 347);
                $sc49._$acceptCArgs(ifMapper, slotNo, 25, sw_info);
                break;
            case 50:
                h$initSub($sc50, 8, 354);
                $sc50._$acceptCArgs();
                break;
            case 51:
                h$initSub($sc51, 16, 347);
                $sc51._$acceptCArgs(ifMapper, slotNo, 26, sw_info);
                break;
            case 52:
                h$initSub($sc52, 8, 365);
                $sc52._$acceptCArgs();
                break;
            case 53:
                h$initSub($sc53, 38, 371);
                $sc53._$acceptCArgs(ifMapper, slotNo, 27, sw_info);
                break;
            case 54:
                h$initSub($sc54, 8, 376);
                $sc54._$acceptCArgs();
                break;
            case 55:
                h$initSub($sc55, 16, 371);
                $sc55._$acceptCArgs(ifMapper, slotNo, 28, sw_info);
                break;
            case 56:
                h$initSub($sc56, 8, 387);
                $sc56._$acceptCArgs();
                break;
            case 57:
                h$initSub($sc57, 38, 395);
                $sc57._$acceptCArgs(ifMapper, slotNo, 29, sw_info);
                break;
            case 58:
                h$initSub($sc58, 8, 398);
                $sc58._$acceptCArgs();
                break;
            case 59:
                h$initSub($sc59, 16, 395);
                $sc59._$acceptCArgs(ifMapper, slotNo, 30, sw_info);
                break;
            case 60:
                h$initSub($sc60, 8, 409);
                $sc60._$acceptCArgs();
                break;
            case 61:
                h$initSub($sc61, 38, 419);
                $sc61._$acceptCArgs(ifMapper, slotNo, 31, sw_info);
                break;
            case 62:
                h$initSub($sc62, 8, 420);
                $sc62._$acceptCArgs();
                break;
            case 63:
                h$initSub($sc63, 16, 419);
                $sc63._$acceptCArgs(ifMapper, slotNo, 32, sw_info);
                break;
            case 64:
                h$initSub($sc64, 8, 431);
                $sc64._$acceptCArgs();
                break;
            case 65:
                h$initSub($sc65, 38, 443);
                $sc65._$acceptCArgs(ifMapper, slotNo, 33, sw_info);
                break;
            case 66:
                h$initSub($sc66, 8, 442);
                $sc66._$acceptCArgs();
                break;
            case 67:
                h$initSub($sc67, 16, 443);
                $sc67._$acceptCArgs(ifMapper, slotNo, 34, sw_info);
                break;
            case 68:
                h$initSub($sc68, 8, 453);
                $sc68._$acceptCArgs();
                break;
            case 69:
                h$initSub($sc69, 38, 467);
                $sc69._$acceptCArgs(ifMapper, slotNo, 35, sw_info);
                break;
            case 70:
                h$initSub($sc70, 8, 464);
                $sc70._$acceptCArgs();
                break;
            case 71:
                h$initSub($sc71, 16, 467);
                $sc71._$acceptCArgs(ifMapper, slotNo, 36, sw_info);
                break;
            case 72:
                h$initSub($sc72, 8, 475);
                $sc72._$acceptCArgs();
                break;
            case 73:
                h$initSub($sc73, 38, 492);
                $sc73._$acceptCArgs(ifMapper, slotNo, 37, sw_info);
                break;
            case 74:
                h$initSub($sc74, 8, 499);
                $sc74._$acceptCArgs();
                break;
            case 75:
                h$initSub($sc75, 16, 492);
                $sc75._$acceptCArgs(ifMapper, slotNo, 38, sw_info);
                break;
            case 76:
                h$initSub($sc76, 8, 510);
                $sc76._$acceptCArgs();
                break;
            case 77:
                h$initSub($sc77, 38, 516);
                $sc77._$acceptCArgs(ifMapper, slotNo, 39, sw_info);
                break;
            case 78:
                h$initSub($sc78, 8, 521);
                $sc78._$acceptCArgs();
                break;
            case 79:
                h$initSub($sc79, 16, 516);
                $sc79._$acceptCArgs(ifMapper, slotNo, 40, sw_info);
                break;
            case 80:
                h$initSub($sc80, 8, 532);
                $sc80._$acceptCArgs();
                break;
            case 81:
                h$initSub($sc81, 38, 540);
                $sc81._$acceptCArgs(ifMapper, slotNo, 41, sw_info);
                break;
            case 82:
                h$initSub($sc82, 8, 543);
                $sc82._$acceptCArgs();
                break;
            case 83:
                h$initSub($sc83, 16, 540);
                $sc83._$acceptCArgs(ifMapper, slotNo, 42, sw_info);
                break;
            case 84:
                h$initSub($sc84, 8, 554);
                $sc84._$acceptCArgs();
                break;
            case 85:
                h$initSub($sc85, 38, 564);
                $sc85._$acceptCArgs(ifMapper, slotNo, 43, sw_info);
                break;
            case 86:
                h$initSub($sc86, 8, 565);
                $sc86._$acceptCArgs();
                break;
            case 87:
                h$initSub($sc87, 16, 564);
                $sc87._$acceptCArgs(ifMapper, slotNo, 44, sw_info);
                break;
            case 88:
                h$initSub($sc88, 8, 576);
                $sc88._$acceptCArgs();
                break;
            case 89:
                h$initSub($sc89, 38, 588);
                $sc89._$acceptCArgs(ifMapper, slotNo, 45, sw_info);
                break;
            case 90:
                h$initSub($sc90, 8, 587);
                $sc90._$acceptCArgs();
                break;
            case 91:
                h$initSub($sc91, 16, 588);
                $sc91._$acceptCArgs(ifMapper, slotNo, 46, sw_info);
                break;
            case 92:
                h$initSub($sc92, 8, 598);
                $sc92._$acceptCArgs();
                break;
            case 93:
                h$initSub($sc93, 38, 612);
                $sc93._$acceptCArgs(ifMapper, slotNo, 47, sw_info);
                break;
            case 94:
                h$initSub($sc94, 8, 609);
                $sc94._$acceptCArgs();
                break;
            // Last port: child 95 passes port number 48, and (95+1)/2 = 48 confirms the formula at
            // the upper end.
            case 95:
                h$initSub($sc95, 16, 612);
                $sc95._$acceptCArgs(ifMapper, slotNo, 48, sw_info);
                break;
            case 96:
                h$initSub($sc96, 8, 620);
                $sc96._$acceptCArgs();
                break;
            // Phone-status child: values 9 and 639, and no setup arguments.
            case 97:
                h$initSub($sc97, 9, 639);
                $sc97._$acceptCArgs();
                break;
            // Any index outside 0 to 97 relative to $scBaseIdx belongs to a child that the
            // superclass declares.
            default:
                super.m$passCArgs(index);
                break;
        }
    }
    
    /**
     * Gives one child its per-poll value, chosen by index. Port p's component (child 2p-1) and its
     * link LED (child 2p) both get modulePortStatus.charAt(p), so that string must hold at least
     * 49 characters or charAt throws for the high ports.
     */
    protected void m$passPArgs(int index) throws Exception {
        // Uses the same offset as m$passCArgs, so an index names the same child in both methods.
        switch (index - $scBaseIdx) {
            // Character 0 goes to the status LED, so the port characters start at position 1.
            case 0:
                $sc0._$acceptPArgs(modulePortStatus.charAt(0));
                break;
            // Child 1 is port 1 and reads charAt(1). In general an odd child k reads
            // charAt((k+1)/2).
            case 1:
                $sc1._$acceptPArgs(modulePortStatus.charAt(1));
                break;
            // Child 2 is port 1's link LED and reads charAt(1) as well. In general an even child k
            // from 2 to 96 reads charAt(k/2).
            case 2:
                $sc2._$acceptPArgs(modulePortStatus.charAt(1));
                break;
            case 3:
                $sc3._$acceptPArgs(modulePortStatus.charAt(2));
                break;
            case 4:
                $sc4._$acceptPArgs(modulePortStatus.charAt(2));
                break;
            case 5:
                $sc5._$acceptPArgs(modulePortStatus.charAt(3));
                break;
            case 6:
                $sc6._$acceptPArgs(modulePortStatus.charAt(3));
                break;
            case 7:
                $sc7._$acceptPArgs(modulePortStatus.charAt(4));
                break;
            case 8:
                $sc8._$acceptPArgs(modulePortStatus.charAt(4));
                break;
            case 9:
                $sc9._$acceptPArgs(modulePortStatus.charAt(5));
                break;
            case 10:
                $sc10._$acceptPArgs(modulePortStatus.charAt(5));
                break;
            case 11:
                $sc11._$acceptPArgs(modulePortStatus.charAt(6));
                break;
            case 12:
                $sc12._$acceptPArgs(modulePortStatus.charAt(6));
                break;
            case 13:
                $sc13._$acceptPArgs(modulePortStatus.charAt(7));
                break;
            case 14:
                $sc14._$acceptPArgs(modulePortStatus.charAt(7));
                break;
            case 15:
                $sc15._$acceptPArgs(modulePortStatus.charAt(8));
                break;
            case 16:
                $sc16._$acceptPArgs(modulePortStatus.charAt(8));
                break;
            case 17:
                $sc17._$acceptPArgs(modulePortStatus.charAt(9));
                break;
            case 18:
                $sc18._$acceptPArgs(modulePortStatus.charAt(9));
                break;
            case 19:
                $sc19._$acceptPArgs(modulePortStatus.charAt(10));
                break;
            case 20:
                $sc20._$acceptPArgs(modulePortStatus.charAt(10));
                break;
            case 21:
                $sc21._$acceptPArgs(modulePortStatus.charAt(11));
                break;
            case 22:
                $sc22._$acceptPArgs(modulePortStatus.charAt(11));
                break;
            case 23:
                $sc23._$acceptPArgs(modulePortStatus.charAt(12));
                break;
            case 24:
                $sc24._$acceptPArgs(modulePortStatus.charAt(12));
                break;
            case 25:
                $sc25._$acceptPArgs(modulePortStatus.charAt(13));
                break;
            case 26:
                $sc26._$acceptPArgs(modulePortStatus.charAt(13));
                break;
            case 27:
                $sc27._$acceptPArgs(modulePortStatus.charAt(14));
                break;
            case 28:
                $sc28._$acceptPArgs(modulePortStatus.charAt(14));
                break;
            case 29:
                $sc29._$acceptPArgs(modulePortStatus.charAt(15));
                break;
            case 30:
                $sc30._$acceptPArgs(modulePortStatus.charAt(15));
                break;
            case 31:
                $sc31._$acceptPArgs(modulePortStatus.charAt(16));
                break;
            case 32:
                $sc32._$acceptPArgs(modulePortStatus.charAt(16));
                break;
            case 33:
                $sc33._$acceptPArgs(modulePortStatus.charAt(17));
                break;
            case 34:
                $sc34._$acceptPArgs(modulePortStatus.charAt(17));
                break;
            case 35:
                $sc35._$acceptPArgs(modulePortStatus.charAt(18));
                break;
            case 36:
                $sc36._$acceptPArgs(modulePortStatus.charAt(18));
                break;
            case 37:
                $sc37._$acceptPArgs(modulePortStatus.charAt(19));
                break;
            case 38:
                $sc38._$acceptPArgs(modulePortStatus.charAt(19));
                break;
            case 39:
                $sc39._$acceptPArgs(modulePortStatus.charAt(20));
                break;
            case 40:
                $sc40._$acceptPArgs(modulePortStatus.charAt(20));
                break;
            case 41:
                $sc41._$acceptPArgs(modulePortStatus.charAt(21));
                break;
            case 42:
                $sc42._$acceptPArgs(modulePortStatus.charAt(21));
                break;
            case 43:
                $sc43._$acceptPArgs(modulePortStatus.charAt(22));
                break;
            case 44:
                $sc44._$acceptPArgs(modulePortStatus.charAt(22));
                break;
            case 45:
                $sc45._$acceptPArgs(modulePortStatus.charAt(23));
                break;
            case 46:
                $sc46._$acceptPArgs(modulePortStatus.charAt(23));
                break;
            case 47:
                $sc47._$acceptPArgs(modulePortStatus.charAt(24));
                break;
            case 48:
                $sc48._$acceptPArgs(modulePortStatus.charAt(24));
                break;
            case 49:
                $sc49._$acceptPArgs(modulePortStatus.charAt(25));
                break;
            case 50:
                $sc50._$acceptPArgs(modulePortStatus.charAt(25));
                break;
            case 51:
                $sc51._$acceptPArgs(modulePortStatus.charAt(26));
                break;
            case 52:
                $sc52._$acceptPArgs(modulePortStatus.charAt(26));
                break;
            case 53:
                $sc53._$acceptPArgs(modulePortStatus.charAt(27));
                break;
            case 54:
                $sc54._$acceptPArgs(modulePortStatus.charAt(27));
                break;
            case 55:
                $sc55._$acceptPArgs(modulePortStatus.charAt(28));
                break;
            case 56:
                $sc56._$acceptPArgs(modulePortStatus.charAt(28));
                break;
            case 57:
                $sc57._$acceptPArgs(modulePortStatus.charAt(29));
                break;
            case 58:
                $sc58._$acceptPArgs(modulePortStatus.charAt(29));
                break;
            case 59:
                $sc59._$acceptPArgs(modulePortStatus.charAt(30));
                break;
            case 60:
                $sc60._$acceptPArgs(modulePortStatus.charAt(30));
                break;
            case 61:
                $sc61._$acceptPArgs(modulePortStatus.charAt(31));
                break;
            case 62:
                $sc62._$acceptPArgs(modulePortStatus.charAt(31));
                break;
            case 63:
                $sc63._$acceptPArgs(modulePortStatus.charAt(32));
                break;
            case 64:
                $sc64._$acceptPArgs(modulePortStatus.charAt(32));
                break;
            case 65:
                $sc65._$acceptPArgs(modulePortStatus.charAt(33));
                break;
            case 66:
                $sc66._$acceptPArgs(modulePortStatus.charAt(33));
                break;
            case 67:
                $sc67._$acceptPArgs(modulePortStatus.charAt(34));
                break;
            case 68:
                $sc68._$acceptPArgs(modulePortStatus.charAt(34));
                break;
            case 69:
                $sc69._$acceptPArgs(modulePortStatus.charAt(35));
                break;
            case 70:
                $sc70._$acceptPArgs(modulePortStatus.charAt(35));
                break;
            case 71:
                $sc71._$acceptPArgs(modulePortStatus.charAt(36));
                break;
            case 72:
                $sc72._$acceptPArgs(modulePortStatus.charAt(36));
                break;
            case 73:
                $sc73._$acceptPArgs(modulePortStatus.charAt(37));
                break;
            case 74:
                $sc74._$acceptPArgs(modulePortStatus.charAt(37));
                break;
            case 75:
                $sc75._$acceptPArgs(modulePortStatus.charAt(38));
                break;
            case 76:
                $sc76._$acceptPArgs(modulePortStatus.charAt(38));
                break;
            case 77:
                $sc77._$acceptPArgs(modulePortStatus.charAt(39));
                break;
            case 78:
                $sc78._$acceptPArgs(modulePortStatus.charAt(39));
                break;
            case 79:
                $sc79._$acceptPArgs(modulePortStatus.charAt(40));
                break;
            case 80:
                $sc80._$acceptPArgs(modulePortStatus.charAt(40));
                break;
            case 81:
                $sc81._$acceptPArgs(modulePortStatus.charAt(41));
                break;
            case 82:
                $sc82._$acceptPArgs(modulePortStatus.charAt(41));
                break;
            case 83:
                $sc83._$acceptPArgs(modulePortStatus.charAt(42));
                break;
            case 84:
                $sc84._$acceptPArgs(modulePortStatus.charAt(42));
                break;
            case 85:
                $sc85._$acceptPArgs(modulePortStatus.charAt(43));
                break;
            case 86:
                $sc86._$acceptPArgs(modulePortStatus.charAt(43));
                break;
            case 87:
                $sc87._$acceptPArgs(modulePortStatus.charAt(44));
                break;
            case 88:
                $sc88._$acceptPArgs(modulePortStatus.charAt(44));
                break;
            case 89:
                $sc89._$acceptPArgs(modulePortStatus.charAt(45));
                break;
            case 90:
                $sc90._$acceptPArgs(modulePortStatus.charAt(45));
                break;
            case 91:
                $sc91._$acceptPArgs(modulePortStatus.charAt(46));
                break;
            case 92:
                $sc92._$acceptPArgs(modulePortStatus.charAt(46));
                break;
            case 93:
                $sc93._$acceptPArgs(modulePortStatus.charAt(47));
                break;
            case 94:
                $sc94._$acceptPArgs(modulePortStatus.charAt(47));
                break;
            // Children 95 and 96 both read charAt(48), the last port character used.
            case 95:
                $sc95._$acceptPArgs(modulePortStatus.charAt(48));
                break;
            case 96:
                $sc96._$acceptPArgs(modulePortStatus.charAt(48));
                break;
            // The phone-status child takes an int code computed from attr. It depends on
            // m$evalPAttrs having filled attr for this poll.
            case 97:
                $sc97._$acceptPArgs(retStatus(attr));
                break;
            // As in m$passCArgs, any other index goes to the superclass.
            default:
                super.m$passPArgs(index);
                break;
        }
    }
    
    /**
     * Turns the octet value into a status code of 0, 2 or 3 by looking at the first characters of
     * its bit-string form. Only a few leading patterns are told apart, and everything else falls
     * back to 0.
     */
    int retStatus(byte resbyte[])
    {
        // A new DUtil is created with argument 1 on every call, so nothing is carried over between
        // polls.
        DUtil util = new DUtil(1);
        // The rest of the method expects only '0' and '1' characters here. Any other first
        // character falls through to the final return of 0.
        String bitVal= util.OctetVal2bitString(resbyte,"");
        // A leading '0' gives code 0 without reading further, so a string of length one is enough
        // in that case.
        if(bitVal.charAt(0) == '0')
            return(0);
        else
        {
            // A string starting "100" gives 2. If it starts with "10" but has only two characters,
            // charAt(2) throws StringIndexOutOfBoundsException. A string starting with "11" stops
            // the && chain after charAt(1) and never reaches index 2.
            if((bitVal.charAt(0) == '1') && (bitVal.charAt(1) == '0') && (bitVal.charAt(2) == '0'))
                return(2);
            // A string starting "11" gives 3, whatever follows. For example, "110…" and "111…"
            // both return 3.
            if((bitVal.charAt(0) == '1') && (bitVal.charAt(1) == '1'))
                return(3);
        }
        // Reached for a leading '1' followed by "01", for example "101…", and for a first
        // character that is neither '0' nor '1'. Both give 0, the same as a leading '0'.
        return(0);
    }
}
