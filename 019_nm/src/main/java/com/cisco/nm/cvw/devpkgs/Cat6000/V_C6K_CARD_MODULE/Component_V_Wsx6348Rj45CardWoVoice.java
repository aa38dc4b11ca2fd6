/*
 * Extends Component_Wsx6all into a card component with 97 child components held in fields $sc0 to
 * $sc96: one Component_WsxStatusLed, then 48 ports, each followed by a Component_WsxLinkLed. Two
 * index-driven dispatchers serve these children one per call. m$passCArgs sets a child up through
 * h$initSub and gives it its construction arguments, and m$passPArgs gives it one character of
 * modulePortStatus. Both turn the incoming index into a local case by subtracting $scBaseIdx, and
 * both send indexes outside 0 to 96 to the superclass. The other overrides set this card's flags,
 * image, menu and dialog on top of the superclass, either by calling it first or by building new
 * objects from the inherited slotNo, sw_info and _dc.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Dialog_Wsx6allCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Menu_CardMenu;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

/**
 * Keeps no state of its own beyond the child fields. slotNo, sw_info, ifMapper, modulePortStatus
 * and _dc are inherited fields that the overrides below read. The $sc fields and $scBaseIdx
 * declared at the end tie both switch statements to the same local numbering.
 */
public class Component_V_Wsx6348Rj45CardWoVoice
        extends com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6all
        implements GeneratedIf {
    private static final boolean isADP = false;

    /**
     * Assigns only the descriptor, using the shared static Descriptor._Object; the constructor
     * sets none of the $sc child fields.
     */
    public Component_V_Wsx6348Rj45CardWoVoice() {
        _descriptor = Descriptor._Object;
    }

    /**
     * Calls the superclass first and then turns on _hasMenu and _hasDialog. If Component_Wsx6all
     * assigns the same flags, reversing the order would let its values win.
     */
    protected void m$initConsts() {
        super.m$initConsts();
        _hasMenu = true;
        _hasDialog = true;
    }

    /**
     * Passes straight through to Component_Wsx6all. This class stores neither argument itself; its
     * later code reads the inherited slotNo and sw_info fields instead.
     */
    public void _$acceptCArgs(int p$slotNo,SwInfo p$sw_info)
            throws Exception {
        super._$acceptCArgs(p$slotNo,p$sw_info);
    }

    /**
     * Runs the superclass evaluation first and only then sets _image, so this card's image path
     * replaces any value the superclass assigned. Swapping the two lines would let a superclass
     * value stand.
     */
    protected void m$evalCAttrs()
            throws Exception {
        super.m$evalCAttrs();
        _image = "card/v_wsx6348rj45.gif";
    }

    /**
     * Creates a new Menu_CardMenu on every call from the inherited _dc and slotNo. Nothing is
     * cached, so each call yields a separate menu object.
     */
    protected MenuDD m$getMenu()
            throws Exception {
        return new Menu_CardMenu(_dc,slotNo);
    }

    /**
     * Builds the Dialog_Wsx6allCfg for this slot from _dc, slotNo and the two version fields of
     * sw_info, then returns whatever i$construct() returns as the DialogDD. sw_info must be
     * non-null when this runs, because reading hiVer or loVer through a null reference throws
     * NullPointerException.
     */
    protected DialogDD m$getDialog()
            throws Exception {
        return new Dialog_Wsx6allCfg(_dc,slotNo,
                sw_info.hiVer,sw_info.loVer)
                .i$construct();
    }

    /**
     * Adds nothing to the superclass; per-child status values are delivered separately, one child
     * per call, by m$passPArgs.
     */
    public void _$acceptPArgs()
            throws Exception {
        super._$acceptPArgs();
    }

    /**
     * Serves exactly one child per call. The local case is $scIdx minus $scBaseIdx; each case
     * calls h$initSub with that child and two fixed ints, passes the child its construction
     * arguments and returns. Example: with $scBaseIdx 10, a $scIdx of 15 gives local 5, so $sc5 is
     * set up with 38 and 79 and receives port number 3 with slotNo.
     */
    protected void m$passCArgs(int $scIdx)
            throws Exception {
        switch ($scIdx-$scBaseIdx) {
            // Local 0 is the single Component_WsxStatusLed. It is the only child given 17 as the
            // first h$initSub value, and like every Component_WsxLinkLed it takes no construction
            // arguments.
            case 0:
                h$initSub($sc0,17,36);
                $sc0._$acceptCArgs();
                return;
            // Odd cases are ports and pass port number (k+1)/2 with integer division, so case 1
            // gives 1, case 49 gives 25 and case 95 gives 48. Cases that leave remainder 1 when
            // divided by 4 (1, 5, 9 and so on) hold Component_V_Wsx6248Rj45PortUp and use 38 as
            // the first h$initSub value.
            case 1:
                h$initSub($sc1,38,55);
                // Every port receives the same inherited ifMapper, slotNo and sw_info; only the
                // third argument, the port number, changes from case to case.
                $sc1._$acceptCArgs(ifMapper,slotNo,1,sw_info);
                return;

            // Even cases from 2 to 96 hold Component_WsxLinkLed children, each placed right after
            // the port it is paired with. All of them use 8 as the first h$initSub value and take
            // no construction arguments.
            case 2:
                h$initSub($sc2,8,64);
                $sc2._$acceptCArgs();
                return;
            // Cases that leave remainder 3 when divided by 4 (3, 7, 11 and so on) hold
            // Component_V_Wsx6248Rj45Port and use 16 as the first h$initSub value. Each repeats
            // the second value of the PortUp case just before it, here 55 as in case 1, so check a
            // change to one value of such a pair against the other.
            case 3:
                h$initSub($sc3,16,55);
                $sc3._$acceptCArgs(ifMapper,slotNo,2,sw_info);
                return;

            case 4:
                h$initSub($sc4,8,75);
                $sc4._$acceptCArgs();
                return;
            case 5:
                h$initSub($sc5,38,79);
                $sc5._$acceptCArgs(ifMapper,slotNo,3,sw_info);
                return;

            case 6:
                h$initSub($sc6,8,86);
                $sc6._$acceptCArgs();
                return;
            case 7:
                h$initSub($sc7,16,79);
                $sc7._$acceptCArgs(ifMapper,slotNo,4,sw_info);
                return;

            // Case 8 pairs with port 4 in case 7; the same pairing holds in m$passPArgs, where
            // both cases read charAt(4).
            case 8:
                h$initSub($sc8,8,97);
                $sc8._$acceptCArgs();
                return;
            case 9:
                h$initSub($sc9,38,103);
                $sc9._$acceptCArgs(ifMapper,slotNo,5,sw_info);
                return;

            case 10:
                h$initSub($sc10,8,108);
                $sc10._$acceptCArgs();
                return;
            case 11:
                h$initSub($sc11,16,103);
                $sc11._$acceptCArgs(ifMapper,slotNo,6,sw_info);
                return;

            case 12:
                h$initSub($sc12,8,119);
                $sc12._$acceptCArgs();
                return;
            case 13:
                h$initSub($sc13,38,127);
                $sc13._$acceptCArgs(ifMapper,slotNo,7,sw_info);
                return;

            case 14:
                h$initSub($sc14,8,130);
                $sc14._$acceptCArgs();
                return;
            case 15:
                h$initSub($sc15,16,127);
                $sc15._$acceptCArgs(ifMapper,slotNo,8,sw_info);
                return;

            case 16:
                h$initSub($sc16,8,141);
                $sc16._$acceptCArgs();
                return;
            case 17:
                h$initSub($sc17,38,151);
                $sc17._$acceptCArgs(ifMapper,slotNo,9,sw_info);
                return;

            case 18:
                h$initSub($sc18,8,152);
                $sc18._$acceptCArgs();
                return;
            case 19:
                h$initSub($sc19,16,151);
                $sc19._$acceptCArgs(ifMapper,slotNo,10,sw_info);
                return;

            case 20:
                h$initSub($sc20,8,163);
                $sc20._$acceptCArgs();
                return;
            case 21:
                h$initSub($sc21,38,175);
                $sc21._$acceptCArgs(ifMapper,slotNo,11,sw_info);
                return;

            // The second h$initSub values do not follow index order: case 21 uses 175, this case
            // uses 174 and case 23 uses 175 again, so they cannot be computed from the case
            // number.
            case 22:
                h$initSub($sc22,8,174);
                $sc22._$acceptCArgs();
                return;
            case 23:
                h$initSub($sc23,16,175);
                $sc23._$acceptCArgs(ifMapper,slotNo,12,sw_info);
                return;

            case 24:
                h$initSub($sc24,8,185);
                $sc24._$acceptCArgs();
                return;
            case 25:
                h$initSub($sc25,38,201);
                $sc25._$acceptCArgs(ifMapper,slotNo,13,sw_info);
                return;

            case 26:
                h$initSub($sc26,8,210);
                $sc26._$acceptCArgs();
                return;
            case 27:
                h$initSub($sc27,16,201);
                $sc27._$acceptCArgs(ifMapper,slotNo,14,sw_info);
                return;

            case 28:
                h$initSub($sc28,8,221);
                $sc28._$acceptCArgs();
                return;
            case 29:
                h$initSub($sc29,38,225);
                $sc29._$acceptCArgs(ifMapper,slotNo,15,sw_info);
                return;

            case 30:
                h$initSub($sc30,8,232);
                $sc30._$acceptCArgs();
                return;
            case 31:
                h$initSub($sc31,16,225);
                $sc31._$acceptCArgs(ifMapper,slotNo,16,sw_info);
                return;

            case 32:
                h$initSub($sc32,8,243);
                $sc32._$acceptCArgs();
                return;
            case 33:
                h$initSub($sc33,38,249);
                $sc33._$acceptCArgs(ifMapper,slotNo,17,sw_info);
                return;

            case 34:
                h$initSub($sc34,8,254);
                $sc34._$acceptCArgs();
                return;
            case 35:
                h$initSub($sc35,16,249);
                $sc35._$acceptCArgs(ifMapper,slotNo,18,sw_info);
                return;

            case 36:
                h$initSub($sc36,8,265);
                $sc36._$acceptCArgs();
                return;
            case 37:
                h$initSub($sc37,38,273);
                $sc37._$acceptCArgs(ifMapper,slotNo,19,sw_info);
                return;

            case 38:
                h$initSub($sc38,8,276);
                $sc38._$acceptCArgs();
                return;
            case 39:
                h$initSub($sc39,16,273);
                $sc39._$acceptCArgs(ifMapper,slotNo,20,sw_info);
                return;

            case 40:
                h$initSub($sc40,8,287);
                $sc40._$acceptCArgs();
                return;
            case 41:
                h$initSub($sc41,38,297);
                $sc41._$acceptCArgs(ifMapper,slotNo,21,sw_info);
                return;

            case 42:
                h$initSub($sc42,8,298);
                $sc42._$acceptCArgs();
                return;
            case 43:
                h$initSub($sc43,16,297);
                $sc43._$acceptCArgs(ifMapper,slotNo,22,sw_info);
                return;

            case 44:
                h$initSub($sc44,8,309);
                $sc44._$acceptCArgs();
                return;
            case 45:
                h$initSub($sc45,38,321);
                $sc45._$acceptCArgs(ifMapper,slotNo,23,sw_info);
                return;

            case 46:
                h$initSub($sc46,8,320);
                $sc46._$acceptCArgs();
                return;
            case 47:
                h$initSub($sc47,16,321);
                $sc47._$acceptCArgs(ifMapper,slotNo,24,sw_info);
                return;

            case 48:
                h$initSub($sc48,8,331);
                $sc48._$acceptCArgs();
                return;
            // Case 49 starts the second half of the ports with port 25. The four-case cycle of
            // PortUp, Component_WsxLinkLed, Port and Component_WsxLinkLed runs unchanged from case
            // 1 through case 96.
            case 49:
                h$initSub($sc49,38,347);
                $sc49._$acceptCArgs(ifMapper,slotNo,25,sw_info);
                return;

            case 50:
                h$initSub($sc50,8,356);
                $sc50._$acceptCArgs();
                return;
            case 51:
                h$initSub($sc51,16,347);
                $sc51._$acceptCArgs(ifMapper,slotNo,26,sw_info);
                return;

            case 52:
                h$initSub($sc52,8,367);
                $sc52._$acceptCArgs();
                return;
            case 53:
                h$initSub($sc53,38,371);
                $sc53._$acceptCArgs(ifMapper,slotNo,27,sw_info);
                return;

            case 54:
                h$initSub($sc54,8,378);
                $sc54._$acceptCArgs();
                return;
            case 55:
                h$initSub($sc55,16,371);
                $sc55._$acceptCArgs(ifMapper,slotNo,28,sw_info);
                return;

            case 56:
                h$initSub($sc56,8,389);
                $sc56._$acceptCArgs();
                return;
            case 57:
                h$initSub($sc57,38,395);
                $sc57._$acceptCArgs(ifMapper,slotNo,29,sw_info);
                return;

            case 58:
                h$initSub($sc58,8,400);
                $sc58._$acceptCArgs();
                return;
            case 59:
                h$initSub($sc59,16,395);
                $sc59._$acceptCArgs(ifMapper,slotNo,30,sw_info);
                return;

            case 60:
                h$initSub($sc60,8,411);
                $sc60._$acceptCArgs();
                return;
            case 61:
                h$initSub($sc61,38,419);
                $sc61._$acceptCArgs(ifMapper,slotNo,31,sw_info);
                return;

            case 62:
                h$initSub($sc62,8,422);
                $sc62._$acceptCArgs();
                return;
            case 63:
                h$initSub($sc63,16,419);
                $sc63._$acceptCArgs(ifMapper,slotNo,32,sw_info);
                return;

            case 64:
                h$initSub($sc64,8,433);
                $sc64._$acceptCArgs();
                return;
            case 65:
                h$initSub($sc65,38,443);
                $sc65._$acceptCArgs(ifMapper,slotNo,33,sw_info);
                return;

            case 66:
                h$initSub($sc66,8,444);
                $sc66._$acceptCArgs();
                return;
            case 67:
                h$initSub($sc67,16,443);
                $sc67._$acceptCArgs(ifMapper,slotNo,34,sw_info);
                return;

            case 68:
                h$initSub($sc68,8,455);
                $sc68._$acceptCArgs();
                return;
            case 69:
                h$initSub($sc69,38,467);
                $sc69._$acceptCArgs(ifMapper,slotNo,35,sw_info);
                return;

            case 70:
                h$initSub($sc70,8,466);
                $sc70._$acceptCArgs();
                return;
            case 71:
                h$initSub($sc71,16,467);
                $sc71._$acceptCArgs(ifMapper,slotNo,36,sw_info);
                return;

            case 72:
                h$initSub($sc72,8,477);
                $sc72._$acceptCArgs();
                return;
            case 73:
                h$initSub($sc73,38,493);
                $sc73._$acceptCArgs(ifMapper,slotNo,37,sw_info);
                return;

            case 74:
                h$initSub($sc74,8,502);
                $sc74._$acceptCArgs();
                return;
            case 75:
                h$initSub($sc75,16,493);
                $sc75._$acceptCArgs(ifMapper,slotNo,38,sw_info);
                return;

            case 76:
                h$initSub($sc76,8,513);
                $sc76._$acceptCArgs();
                return;
            case 77:
                h$initSub($sc77,38,517);
                $sc77._$acceptCArgs(ifMapper,slotNo,39,sw_info);
                return;

            case 78:
                h$initSub($sc78,8,524);
                $sc78._$acceptCArgs();
                return;
            case 79:
                h$initSub($sc79,16,517);
                $sc79._$acceptCArgs(ifMapper,slotNo,40,sw_info);
                return;

            case 80:
                h$initSub($sc80,8,535);
                $sc80._$acceptCArgs();
                return;
            case 81:
                h$initSub($sc81,38,541);
                $sc81._$acceptCArgs(ifMapper,slotNo,41,sw_info);
                return;

            case 82:
                h$initSub($sc82,8,546);
                $sc82._$acceptCArgs();
                return;
            case 83:
                h$initSub($sc83,16,541);
                $sc83._$acceptCArgs(ifMapper,slotNo,42,sw_info);
                return;

            case 84:
                h$initSub($sc84,8,557);
                $sc84._$acceptCArgs();
                return;
            case 85:
                h$initSub($sc85,38,565);
                $sc85._$acceptCArgs(ifMapper,slotNo,43,sw_info);
                return;

            case 86:
                h$initSub($sc86,8,568);
                $sc86._$acceptCArgs();
                return;
            case 87:
                h$initSub($sc87,16,565);
                $sc87._$acceptCArgs(ifMapper,slotNo,44,sw_info);
                return;

            case 88:
                h$initSub($sc88,8,579);
                $sc88._$acceptCArgs();
                return;
            case 89:
                h$initSub($sc89,38,589);
                $sc89._$acceptCArgs(ifMapper,slotNo,45,sw_info);
                return;

            case 90:
                h$initSub($sc90,8,590);
                $sc90._$acceptCArgs();
                return;
            case 91:
                h$initSub($sc91,16,589);
                $sc91._$acceptCArgs(ifMapper,slotNo,46,sw_info);
                return;

            case 92:
                h$initSub($sc92,8,601);
                $sc92._$acceptCArgs();
                return;
            case 93:
                h$initSub($sc93,38,613);
                $sc93._$acceptCArgs(ifMapper,slotNo,47,sw_info);
                return;

            case 94:
                h$initSub($sc94,8,612);
                $sc94._$acceptCArgs();
                return;
            // Case 95 is the last port, number 48. Adding a port beyond it would take a new field,
            // a new case here and a matching case in m$passPArgs, because both switches rely on
            // the same local numbering.
            case 95:
                h$initSub($sc95,16,613);
                $sc95._$acceptCArgs(ifMapper,slotNo,48,sw_info);
                return;

            // Case 96 is the highest local index handled here and belongs to the
            // Component_WsxLinkLed that follows port 48.
            case 96:
                h$initSub($sc96,8,623);
                $sc96._$acceptCArgs();
                return;

            // Local indexes below 0 or above 96 go to Component_Wsx6all, which receives the
            // original $scIdx rather than the local value.
            default:
                super.m$passCArgs($scIdx);
                return;

        }
    }

    /**
     * Uses the same local numbering as m$passCArgs and delivers one character of modulePortStatus
     * per call. Local 0 reads charAt(0); any other local k reads charAt((k+1)/2), so the port at
     * case 2n-1 and the Component_WsxLinkLed at case 2n share character n. Example: local 7 (port
     * 4) and local 8 both read charAt(4). modulePortStatus must be non-null and at least 49
     * characters long before local 95 or 96 is dispatched, or charAt throws.
     */
    protected void m$passPArgs(int $scIdx)
            throws Exception {
        switch ($scIdx-$scBaseIdx) {
            // Character 0 goes only to the Component_WsxStatusLed; no port or Component_WsxLinkLed
            // reads it.
            case 0:
                $sc0._$acceptPArgs(modulePortStatus.charAt(0));
                return;
            // From here on, each character is read by two consecutive cases: case 1 and case 2
            // both take charAt(1), the same number port 1 was given in m$passCArgs.
            case 1:
                $sc1._$acceptPArgs(modulePortStatus.charAt(1));
                return;
            case 2:
                $sc2._$acceptPArgs(modulePortStatus.charAt(1));
                return;
            case 3:
                $sc3._$acceptPArgs(modulePortStatus.charAt(2));
                return;
            case 4:
                $sc4._$acceptPArgs(modulePortStatus.charAt(2));
                return;
            case 5:
                $sc5._$acceptPArgs(modulePortStatus.charAt(3));
                return;
            case 6:
                $sc6._$acceptPArgs(modulePortStatus.charAt(3));
                return;
            case 7:
                $sc7._$acceptPArgs(modulePortStatus.charAt(4));
                return;
            case 8:
                $sc8._$acceptPArgs(modulePortStatus.charAt(4));
                return;
            case 9:
                $sc9._$acceptPArgs(modulePortStatus.charAt(5));
                return;
            case 10:
                $sc10._$acceptPArgs(modulePortStatus.charAt(5));
                return;
            case 11:
                $sc11._$acceptPArgs(modulePortStatus.charAt(6));
                return;
            // Case 12 reads charAt(6) because (12+1)/2 is 6 under integer division, matching the
            // port number 6 given to $sc11.
            case 12:
                $sc12._$acceptPArgs(modulePortStatus.charAt(6));
                return;
            case 13:
                $sc13._$acceptPArgs(modulePortStatus.charAt(7));
                return;
            case 14:
                $sc14._$acceptPArgs(modulePortStatus.charAt(7));
                return;
            case 15:
                $sc15._$acceptPArgs(modulePortStatus.charAt(8));
                return;
            case 16:
                $sc16._$acceptPArgs(modulePortStatus.charAt(8));
                return;
            case 17:
                $sc17._$acceptPArgs(modulePortStatus.charAt(9));
                return;
            case 18:
                $sc18._$acceptPArgs(modulePortStatus.charAt(9));
                return;
            case 19:
                $sc19._$acceptPArgs(modulePortStatus.charAt(10));
                return;
            case 20:
                $sc20._$acceptPArgs(modulePortStatus.charAt(10));
                return;
            case 21:
                $sc21._$acceptPArgs(modulePortStatus.charAt(11));
                return;
            case 22:
                $sc22._$acceptPArgs(modulePortStatus.charAt(11));
                return;
            case 23:
                $sc23._$acceptPArgs(modulePortStatus.charAt(12));
                return;
            case 24:
                $sc24._$acceptPArgs(modulePortStatus.charAt(12));
                return;
            case 25:
                $sc25._$acceptPArgs(modulePortStatus.charAt(13));
                return;
            case 26:
                $sc26._$acceptPArgs(modulePortStatus.charAt(13));
                return;
            case 27:
                $sc27._$acceptPArgs(modulePortStatus.charAt(14));
                return;
            case 28:
                $sc28._$acceptPArgs(modulePortStatus.charAt(14));
                return;
            case 29:
                $sc29._$acceptPArgs(modulePortStatus.charAt(15));
                return;
            case 30:
                $sc30._$acceptPArgs(modulePortStatus.charAt(15));
                return;
            case 31:
                $sc31._$acceptPArgs(modulePortStatus.charAt(16));
                return;
            case 32:
                $sc32._$acceptPArgs(modulePortStatus.charAt(16));
                return;
            case 33:
                $sc33._$acceptPArgs(modulePortStatus.charAt(17));
                return;
            case 34:
                $sc34._$acceptPArgs(modulePortStatus.charAt(17));
                return;
            case 35:
                $sc35._$acceptPArgs(modulePortStatus.charAt(18));
                return;
            case 36:
                $sc36._$acceptPArgs(modulePortStatus.charAt(18));
                return;
            case 37:
                $sc37._$acceptPArgs(modulePortStatus.charAt(19));
                return;
            case 38:
                $sc38._$acceptPArgs(modulePortStatus.charAt(19));
                return;
            case 39:
                $sc39._$acceptPArgs(modulePortStatus.charAt(20));
                return;
            case 40:
                $sc40._$acceptPArgs(modulePortStatus.charAt(20));
                return;
            case 41:
                $sc41._$acceptPArgs(modulePortStatus.charAt(21));
                return;
            case 42:
                $sc42._$acceptPArgs(modulePortStatus.charAt(21));
                return;
            case 43:
                $sc43._$acceptPArgs(modulePortStatus.charAt(22));
                return;
            case 44:
                $sc44._$acceptPArgs(modulePortStatus.charAt(22));
                return;
            case 45:
                $sc45._$acceptPArgs(modulePortStatus.charAt(23));
                return;
            case 46:
                $sc46._$acceptPArgs(modulePortStatus.charAt(23));
                return;
            case 47:
                $sc47._$acceptPArgs(modulePortStatus.charAt(24));
                return;
            // Case 48 is the Component_WsxLinkLed after port 24, so it reads charAt(24) just as
            // case 47 does.
            case 48:
                $sc48._$acceptPArgs(modulePortStatus.charAt(24));
                return;
            case 49:
                $sc49._$acceptPArgs(modulePortStatus.charAt(25));
                return;
            case 50:
                $sc50._$acceptPArgs(modulePortStatus.charAt(25));
                return;
            case 51:
                $sc51._$acceptPArgs(modulePortStatus.charAt(26));
                return;
            case 52:
                $sc52._$acceptPArgs(modulePortStatus.charAt(26));
                return;
            case 53:
                $sc53._$acceptPArgs(modulePortStatus.charAt(27));
                return;
            case 54:
                $sc54._$acceptPArgs(modulePortStatus.charAt(27));
                return;
            case 55:
                $sc55._$acceptPArgs(modulePortStatus.charAt(28));
                return;
            case 56:
                $sc56._$acceptPArgs(modulePortStatus.charAt(28));
                return;
            case 57:
                $sc57._$acceptPArgs(modulePortStatus.charAt(29));
                return;
            case 58:
                $sc58._$acceptPArgs(modulePortStatus.charAt(29));
                return;
            case 59:
                $sc59._$acceptPArgs(modulePortStatus.charAt(30));
                return;
            case 60:
                $sc60._$acceptPArgs(modulePortStatus.charAt(30));
                return;
            case 61:
                $sc61._$acceptPArgs(modulePortStatus.charAt(31));
                return;
            case 62:
                $sc62._$acceptPArgs(modulePortStatus.charAt(31));
                return;
            case 63:
                $sc63._$acceptPArgs(modulePortStatus.charAt(32));
                return;
            case 64:
                $sc64._$acceptPArgs(modulePortStatus.charAt(32));
                return;
            case 65:
                $sc65._$acceptPArgs(modulePortStatus.charAt(33));
                return;
            case 66:
                $sc66._$acceptPArgs(modulePortStatus.charAt(33));
                return;
            case 67:
                $sc67._$acceptPArgs(modulePortStatus.charAt(34));
                return;
            case 68:
                $sc68._$acceptPArgs(modulePortStatus.charAt(34));
                return;
            case 69:
                $sc69._$acceptPArgs(modulePortStatus.charAt(35));
                return;
            case 70:
                $sc70._$acceptPArgs(modulePortStatus.charAt(35));
                return;
            case 71:
                $sc71._$acceptPArgs(modulePortStatus.charAt(36));
                return;
            case 72:
                $sc72._$acceptPArgs(modulePortStatus.charAt(36));
                return;
            case 73:
                $sc73._$acceptPArgs(modulePortStatus.charAt(37));
                return;
            case 74:
                $sc74._$acceptPArgs(modulePortStatus.charAt(37));
                return;
            case 75:
                $sc75._$acceptPArgs(modulePortStatus.charAt(38));
                return;
            case 76:
                $sc76._$acceptPArgs(modulePortStatus.charAt(38));
                return;
            case 77:
                $sc77._$acceptPArgs(modulePortStatus.charAt(39));
                return;
            case 78:
                $sc78._$acceptPArgs(modulePortStatus.charAt(39));
                return;
            case 79:
                $sc79._$acceptPArgs(modulePortStatus.charAt(40));
                return;
            case 80:
                $sc80._$acceptPArgs(modulePortStatus.charAt(40));
                return;
            case 81:
                $sc81._$acceptPArgs(modulePortStatus.charAt(41));
                return;
            case 82:
                $sc82._$acceptPArgs(modulePortStatus.charAt(41));
                return;
            case 83:
                $sc83._$acceptPArgs(modulePortStatus.charAt(42));
                return;
            case 84:
                $sc84._$acceptPArgs(modulePortStatus.charAt(42));
                return;
            case 85:
                $sc85._$acceptPArgs(modulePortStatus.charAt(43));
                return;
            case 86:
                $sc86._$acceptPArgs(modulePortStatus.charAt(43));
                return;
            case 87:
                $sc87._$acceptPArgs(modulePortStatus.charAt(44));
                return;
            case 88:
                $sc88._$acceptPArgs(modulePortStatus.charAt(44));
                return;
            case 89:
                $sc89._$acceptPArgs(modulePortStatus.charAt(45));
                return;
            case 90:
                $sc90._$acceptPArgs(modulePortStatus.charAt(45));
                return;
            case 91:
                $sc91._$acceptPArgs(modulePortStatus.charAt(46));
                return;
            case 92:
                $sc92._$acceptPArgs(modulePortStatus.charAt(46));
                return;
            case 93:
                $sc93._$acceptPArgs(modulePortStatus.charAt(47));
                return;
            case 94:
                $sc94._$acceptPArgs(modulePortStatus.charAt(47));
                return;
            // charAt(48) is the highest position read, here for port 48 and again in case 96. A
            // modulePortStatus of exactly 48 characters fails only in these two cases.
            case 95:
                $sc95._$acceptPArgs(modulePortStatus.charAt(48));
                return;
            case 96:
                $sc96._$acceptPArgs(modulePortStatus.charAt(48));
                return;

            // Indexes outside 0 to 96 are delegated with the original $scIdx, exactly as in
            // m$passCArgs.
            default:
                super.m$passPArgs($scIdx);
                return;
        }
    }
    /**
     * Child at local 0; it receives charAt(0) and no construction arguments.
     */
    public  Component_WsxStatusLed $sc0;
    /**
     * Odd-numbered fields are ports. $sc1, $sc5, $sc9 and onward are
     * Component_V_Wsx6248Rj45PortUp; $sc3, $sc7, $sc11 and onward are Component_V_Wsx6248Rj45Port.
     * Field $scK is given port number (K+1)/2.
     */
    public  Component_V_Wsx6248Rj45PortUp $sc1;
    /**
     * Even-numbered fields from $sc2 to $sc96 are Component_WsxLinkLed. Each is paired with the
     * port field just before it and reads the same status character.
     */
    public  Component_WsxLinkLed $sc2;
    public  Component_V_Wsx6248Rj45Port $sc3;
    public  Component_WsxLinkLed $sc4;
    public  Component_V_Wsx6248Rj45PortUp $sc5;
    public  Component_WsxLinkLed $sc6;
    public  Component_V_Wsx6248Rj45Port $sc7;
    public  Component_WsxLinkLed $sc8;
    public  Component_V_Wsx6248Rj45PortUp $sc9;
    public  Component_WsxLinkLed $sc10;
    public  Component_V_Wsx6248Rj45Port $sc11;
    public  Component_WsxLinkLed $sc12;
    public  Component_V_Wsx6248Rj45PortUp $sc13;
    public  Component_WsxLinkLed $sc14;
    public  Component_V_Wsx6248Rj45Port $sc15;
    public  Component_WsxLinkLed $sc16;
    public  Component_V_Wsx6248Rj45PortUp $sc17;
    public  Component_WsxLinkLed $sc18;
    public  Component_V_Wsx6248Rj45Port $sc19;
    public  Component_WsxLinkLed $sc20;
    public  Component_V_Wsx6248Rj45PortUp $sc21;
    public  Component_WsxLinkLed $sc22;
    public  Component_V_Wsx6248Rj45Port $sc23;
    public  Component_WsxLinkLed $sc24;
    public  Component_V_Wsx6248Rj45PortUp $sc25;
    public  Component_WsxLinkLed $sc26;
    public  Component_V_Wsx6248Rj45Port $sc27;
    public  Component_WsxLinkLed $sc28;
    public  Component_V_Wsx6248Rj45PortUp $sc29;
    public  Component_WsxLinkLed $sc30;
    public  Component_V_Wsx6248Rj45Port $sc31;
    public  Component_WsxLinkLed $sc32;
    public  Component_V_Wsx6248Rj45PortUp $sc33;
    public  Component_WsxLinkLed $sc34;
    public  Component_V_Wsx6248Rj45Port $sc35;
    public  Component_WsxLinkLed $sc36;
    public  Component_V_Wsx6248Rj45PortUp $sc37;
    public  Component_WsxLinkLed $sc38;
    public  Component_V_Wsx6248Rj45Port $sc39;
    public  Component_WsxLinkLed $sc40;
    public  Component_V_Wsx6248Rj45PortUp $sc41;
    public  Component_WsxLinkLed $sc42;
    public  Component_V_Wsx6248Rj45Port $sc43;
    public  Component_WsxLinkLed $sc44;
    public  Component_V_Wsx6248Rj45PortUp $sc45;
    public  Component_WsxLinkLed $sc46;
    public  Component_V_Wsx6248Rj45Port $sc47;
    public  Component_WsxLinkLed $sc48;
    public  Component_V_Wsx6248Rj45PortUp $sc49;
    public  Component_WsxLinkLed $sc50;
    public  Component_V_Wsx6248Rj45Port $sc51;
    public  Component_WsxLinkLed $sc52;
    public  Component_V_Wsx6248Rj45PortUp $sc53;
    public  Component_WsxLinkLed $sc54;
    public  Component_V_Wsx6248Rj45Port $sc55;
    public  Component_WsxLinkLed $sc56;
    public  Component_V_Wsx6248Rj45PortUp $sc57;
    public  Component_WsxLinkLed $sc58;
    public  Component_V_Wsx6248Rj45Port $sc59;
    public  Component_WsxLinkLed $sc60;
    public  Component_V_Wsx6248Rj45PortUp $sc61;
    public  Component_WsxLinkLed $sc62;
    public  Component_V_Wsx6248Rj45Port $sc63;
    public  Component_WsxLinkLed $sc64;
    public  Component_V_Wsx6248Rj45PortUp $sc65;
    public  Component_WsxLinkLed $sc66;
    public  Component_V_Wsx6248Rj45Port $sc67;
    public  Component_WsxLinkLed $sc68;
    public  Component_V_Wsx6248Rj45PortUp $sc69;
    public  Component_WsxLinkLed $sc70;
    public  Component_V_Wsx6248Rj45Port $sc71;
    public  Component_WsxLinkLed $sc72;
    public  Component_V_Wsx6248Rj45PortUp $sc73;
    public  Component_WsxLinkLed $sc74;
    public  Component_V_Wsx6248Rj45Port $sc75;
    public  Component_WsxLinkLed $sc76;
    public  Component_V_Wsx6248Rj45PortUp $sc77;
    public  Component_WsxLinkLed $sc78;
    public  Component_V_Wsx6248Rj45Port $sc79;
    public  Component_WsxLinkLed $sc80;
    public  Component_V_Wsx6248Rj45PortUp $sc81;
    public  Component_WsxLinkLed $sc82;
    public  Component_V_Wsx6248Rj45Port $sc83;
    public  Component_WsxLinkLed $sc84;
    public  Component_V_Wsx6248Rj45PortUp $sc85;
    public  Component_WsxLinkLed $sc86;
    public  Component_V_Wsx6248Rj45Port $sc87;
    public  Component_WsxLinkLed $sc88;
    public  Component_V_Wsx6248Rj45PortUp $sc89;
    public  Component_WsxLinkLed $sc90;
    public  Component_V_Wsx6248Rj45Port $sc91;
    public  Component_WsxLinkLed $sc92;
    public  Component_V_Wsx6248Rj45PortUp $sc93;
    public  Component_WsxLinkLed $sc94;
    /**
     * $sc95 is port 48, the last port and the only one reading charAt(48).
     */
    public  Component_V_Wsx6248Rj45Port $sc95;
    public  Component_WsxLinkLed $sc96;
    /**
     * Offset subtracted from $scIdx in both dispatchers, so an incoming $scIdx equal to $scBaseIdx
     * selects $sc0, and $scBaseIdx plus 96 selects $sc96. If it does not match the index the
     * caller uses for $sc0, each child gets another child's arguments or falls through to the
     * superclass.
     */
    public int $scBaseIdx;
}
