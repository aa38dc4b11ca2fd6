/*
 * Extends the generic card component for a 48-port card drawn as one status LED plus 48 port LEDs.
 * It adds a menu and a config dialog and sets its own card image after the parent's attributes are
 * evaluated. Children are addressed by an index relative to $scBaseIdx: offset 0 is the status
 * LED, offsets 1 to 48 are ports 1 to 48, and any other offset is handed to the parent class.
 * m$passCArgs gives each child its construction arguments. m$passPArgs gives each child one
 * character of modulePortStatus, taken at the child's own offset.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6all;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Dialog_Wsx6allCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Menu_CardMenu;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_V_Wsx6548rj21 extends Component_Wsx6all implements GeneratedIf {
    private static final boolean isADP = false;

    public Component_V_Wsx6548rj21() {
        _descriptor = Descriptor._Object;
    }

    /**
     * The parent's constants are set first, so these two flags override whatever it chose.
     */
    protected void m$initConsts() {

        super.m$initConsts();
        _hasMenu = true;
        _hasDialog = true;
    }

    public void _$acceptCArgs(int slotNo, SwInfo sw_info) throws Exception {
        super._$acceptCArgs(slotNo, sw_info);
    }

    /**
     * The parent evaluates first, then _image is replaced, so this card's picture wins over any
     * image the parent sets.
     */
    protected void m$evalCAttrs() throws Exception {
        super.m$evalCAttrs();

        _image = "card/V_wsx6548rj21.gif";
    }

    /**
     * The menu needs only the device context and slot number.
     */
    protected MenuDD m$getMenu() throws Exception {
        return new Menu_CardMenu(_dc, slotNo);
    }

    /**
     * The dialog reads hiVer and loVer from sw_info, so sw_info must be non-null by now or this
     * throws a NullPointerException.
     */
    protected DialogDD m$getDialog() throws Exception {
        return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();
    }

    public void _$acceptPArgs() throws Exception {
        super._$acceptPArgs();
    }

    /**
     * Offset 0 builds the status LED with no arguments. Offsets 1 to 48 build port LED n with the
     * shared ifMapper, slotNo and port number n. The second h$initSub number follows 57 + 10*(n-1)
     * + 25*floor((n-1)/12). For port 14 that gives 57+130+25 = 212; for port 48 it gives 57+470+75
     * = 602. The step is 10 inside each group of 12 ports and 35 across groups.
     */
    protected void m$passCArgs(int scIdx) throws Exception {
        switch(scIdx-$scBaseIdx) {
            // The status LED alone uses 10 as its first h$initSub number, where every port LED
            // uses 8.
            case 0: h$initSub($sc0, 10, 32);
                    $sc0._$acceptCArgs();
                    break;
            case 1: h$initSub($sc1, 8, 57);
                    $sc1._$acceptCArgs(ifMapper, slotNo, 1, sw_info);
                    break;
            case 2: h$initSub($sc2, 8, 67);
                    $sc2._$acceptCArgs(ifMapper, slotNo, 2, sw_info);
                    break;
            case 3: h$initSub($sc3, 8, 77);
                    $sc3._$acceptCArgs(ifMapper, slotNo, 3, sw_info);
                    break;
            case 4: h$initSub($sc4, 8, 87);
                    $sc4._$acceptCArgs(ifMapper, slotNo, 4, sw_info);
                    break;
            case 5: h$initSub($sc5, 8, 97);
                    $sc5._$acceptCArgs(ifMapper, slotNo, 5, sw_info);
                    break;
            case 6: h$initSub($sc6, 8, 107);
                    $sc6._$acceptCArgs(ifMapper, slotNo, 6, sw_info);
                    break;
            case 7: h$initSub($sc7, 8, 117);
                    $sc7._$acceptCArgs(ifMapper, slotNo, 7, sw_info);
                    break;
            case 8: h$initSub($sc8, 8, 127);
                    $sc8._$acceptCArgs(ifMapper, slotNo, 8, sw_info);
                    break;
            case 9: h$initSub($sc9, 8, 137);
                    $sc9._$acceptCArgs(ifMapper, slotNo, 9, sw_info);
                    break;
            case 10: h$initSub($sc10, 8, 147);
                    $sc10._$acceptCArgs(ifMapper, slotNo, 10, sw_info);
                    break;
            case 11: h$initSub($sc11, 8, 157);
                    $sc11._$acceptCArgs(ifMapper, slotNo, 11, sw_info);
                    break;
            case 12: h$initSub($sc12, 8, 167);
                    $sc12._$acceptCArgs(ifMapper, slotNo, 12, sw_info);
                    break;
            // Port 13 opens the second group of twelve, so the value jumps 35 from port 12's 167.
            case 13: h$initSub($sc13, 8, 202);
                    $sc13._$acceptCArgs(ifMapper, slotNo, 13, sw_info);
                    break;
            case 14: h$initSub($sc14, 8, 212);
                    $sc14._$acceptCArgs(ifMapper, slotNo, 14, sw_info);
                    break;
            case 15: h$initSub($sc15, 8, 222);
                    $sc15._$acceptCArgs(ifMapper, slotNo, 15, sw_info);
                    break;
            case 16: h$initSub($sc16, 8, 232);
                    $sc16._$acceptCArgs(ifMapper, slotNo, 16, sw_info);
                    break;
            case 17: h$initSub($sc17, 8, 242);
                    $sc17._$acceptCArgs(ifMapper, slotNo, 17, sw_info);
                    break;
            case 18: h$initSub($sc18, 8, 252);
                    $sc18._$acceptCArgs(ifMapper, slotNo, 18, sw_info);
                    break;
            case 19: h$initSub($sc19, 8, 262);
                    $sc19._$acceptCArgs(ifMapper, slotNo, 19, sw_info);
                    break;
            case 20: h$initSub($sc20, 8, 272);
                    $sc20._$acceptCArgs(ifMapper, slotNo, 20, sw_info);
                    break;
            case 21: h$initSub($sc21, 8, 282);
                    $sc21._$acceptCArgs(ifMapper, slotNo, 21, sw_info);
                    break;
            case 22: h$initSub($sc22, 8, 292);
                    $sc22._$acceptCArgs(ifMapper, slotNo, 22, sw_info);
                    break;
            case 23: h$initSub($sc23, 8, 302);
                    $sc23._$acceptCArgs(ifMapper, slotNo, 23, sw_info);
                    break;
            case 24: h$initSub($sc24, 8, 312);
                    $sc24._$acceptCArgs(ifMapper, slotNo, 24, sw_info);
                    break;
            // Port 25 opens the third group, 35 above port 24's 312.
            case 25: h$initSub($sc25, 8, 347);
                    $sc25._$acceptCArgs(ifMapper, slotNo, 25, sw_info);
                    break;
            case 26: h$initSub($sc26, 8, 357);
                    $sc26._$acceptCArgs(ifMapper, slotNo, 26, sw_info);
                    break;
            case 27: h$initSub($sc27, 8, 367);
                    $sc27._$acceptCArgs(ifMapper, slotNo, 27, sw_info);
                    break;
            case 28: h$initSub($sc28, 8, 377);
                    $sc28._$acceptCArgs(ifMapper, slotNo, 28, sw_info);
                    break;
            case 29: h$initSub($sc29, 8, 387);
                    $sc29._$acceptCArgs(ifMapper, slotNo, 29, sw_info);
                    break;
            case 30: h$initSub($sc30, 8, 397);
                    $sc30._$acceptCArgs(ifMapper, slotNo, 30, sw_info);
                    break;
            case 31: h$initSub($sc31, 8, 407);
                    $sc31._$acceptCArgs(ifMapper, slotNo, 31, sw_info);
                    break;
            case 32: h$initSub($sc32, 8, 417);
                    $sc32._$acceptCArgs(ifMapper, slotNo, 32, sw_info);
                    break;
            case 33: h$initSub($sc33, 8, 427);
                    $sc33._$acceptCArgs(ifMapper, slotNo, 33, sw_info);
                    break;
            case 34: h$initSub($sc34, 8, 437);
                    $sc34._$acceptCArgs(ifMapper, slotNo, 34, sw_info);
                    break;
            case 35: h$initSub($sc35, 8, 447);
                    $sc35._$acceptCArgs(ifMapper, slotNo, 35, sw_info);
                    break;
            case 36: h$initSub($sc36, 8, 457);
                    $sc36._$acceptCArgs(ifMapper, slotNo, 36, sw_info);
                    break;
            // Port 37 opens the fourth group, 35 above port 36's 457.
            case 37: h$initSub($sc37, 8, 492);
                    $sc37._$acceptCArgs(ifMapper, slotNo, 37, sw_info);
                    break;
            case 38: h$initSub($sc38, 8, 502);
                    $sc38._$acceptCArgs(ifMapper, slotNo, 38, sw_info);
                    break;
            case 39: h$initSub($sc39, 8, 512);
                    $sc39._$acceptCArgs(ifMapper, slotNo, 39, sw_info);
                    break;
            case 40: h$initSub($sc40, 8, 522);
                    $sc40._$acceptCArgs(ifMapper, slotNo, 40, sw_info);
                    break;
            case 41: h$initSub($sc41, 8, 532);
                    $sc41._$acceptCArgs(ifMapper, slotNo, 41, sw_info);
                    break;
            case 42: h$initSub($sc42, 8, 542);
                    $sc42._$acceptCArgs(ifMapper, slotNo, 42, sw_info);
                    break;
            case 43: h$initSub($sc43, 8, 552);
                    $sc43._$acceptCArgs(ifMapper, slotNo, 43, sw_info);
                    break;
            case 44: h$initSub($sc44, 8, 562);
                    $sc44._$acceptCArgs(ifMapper, slotNo, 44, sw_info);
                    break;
            case 45: h$initSub($sc45, 8, 572);
                    $sc45._$acceptCArgs(ifMapper, slotNo, 45, sw_info);
                    break;
            case 46: h$initSub($sc46, 8, 582);
                    $sc46._$acceptCArgs(ifMapper, slotNo, 46, sw_info);
                    break;
            case 47: h$initSub($sc47, 8, 592);
                    $sc47._$acceptCArgs(ifMapper, slotNo, 47, sw_info);
                    break;
            case 48: h$initSub($sc48, 8, 602);
                    $sc48._$acceptCArgs(ifMapper, slotNo, 48, sw_info);
                    break;
            // Offsets below 0 or above 48 belong to children the parent defines, so they are
            // delegated rather than ignored.
            default: super.m$passCArgs(scIdx);
                    break;
        }
    }

    /**
     * Child offset k receives modulePortStatus.charAt(k). The status LED therefore reads character
     * 0 and port n reads character n. The status must be at least 49 characters long for port 48,
     * and a shorter one throws once its end is passed.
     */
    protected void m$passPArgs(int scIdx) throws Exception {
        switch(scIdx-$scBaseIdx) {
            case 0: $sc0._$acceptPArgs(modulePortStatus.charAt(0));
                    break;
            case 1: $sc1._$acceptPArgs(modulePortStatus.charAt(1));
                    break;
            case 2: $sc2._$acceptPArgs(modulePortStatus.charAt(2));
                    break;
            case 3: $sc3._$acceptPArgs(modulePortStatus.charAt(3));
                    break;
            case 4: $sc4._$acceptPArgs(modulePortStatus.charAt(4));
                    break;
            case 5: $sc5._$acceptPArgs(modulePortStatus.charAt(5));
                    break;
            case 6: $sc6._$acceptPArgs(modulePortStatus.charAt(6));
                    break;
            case 7: $sc7._$acceptPArgs(modulePortStatus.charAt(7));
                    break;
            case 8: $sc8._$acceptPArgs(modulePortStatus.charAt(8));
                    break;
            case 9: $sc9._$acceptPArgs(modulePortStatus.charAt(9));
                    break;
            case 10: $sc10._$acceptPArgs(modulePortStatus.charAt(10));
                    break;
            case 11: $sc11._$acceptPArgs(modulePortStatus.charAt(11));
                    break;
            case 12: $sc12._$acceptPArgs(modulePortStatus.charAt(12));
                    break;
            case 13: $sc13._$acceptPArgs(modulePortStatus.charAt(13));
                    break;
            case 14: $sc14._$acceptPArgs(modulePortStatus.charAt(14));
                    break;
            case 15: $sc15._$acceptPArgs(modulePortStatus.charAt(15));
                    break;
            case 16: $sc16._$acceptPArgs(modulePortStatus.charAt(16));
                    break;
            case 17: $sc17._$acceptPArgs(modulePortStatus.charAt(17));
                    break;
            case 18: $sc18._$acceptPArgs(modulePortStatus.charAt(18));
                    break;
            case 19: $sc19._$acceptPArgs(modulePortStatus.charAt(19));
                    break;
            case 20: $sc20._$acceptPArgs(modulePortStatus.charAt(20));
                    break;
            case 21: $sc21._$acceptPArgs(modulePortStatus.charAt(21));
                    break;
            case 22: $sc22._$acceptPArgs(modulePortStatus.charAt(22));
                    break;
            case 23: $sc23._$acceptPArgs(modulePortStatus.charAt(23));
                    break;
            case 24: $sc24._$acceptPArgs(modulePortStatus.charAt(24));
                    break;
            case 25: $sc25._$acceptPArgs(modulePortStatus.charAt(25));
                    break;
            case 26: $sc26._$acceptPArgs(modulePortStatus.charAt(26));
                    break;
            case 27: $sc27._$acceptPArgs(modulePortStatus.charAt(27));
                    break;
            case 28: $sc28._$acceptPArgs(modulePortStatus.charAt(28));
                    break;
            case 29: $sc29._$acceptPArgs(modulePortStatus.charAt(29));
                    break;
            case 30: $sc30._$acceptPArgs(modulePortStatus.charAt(30));
                    break;
            case 31: $sc31._$acceptPArgs(modulePortStatus.charAt(31));
                    break;
            case 32: $sc32._$acceptPArgs(modulePortStatus.charAt(32));
                    break;
            case 33: $sc33._$acceptPArgs(modulePortStatus.charAt(33));
                    break;
            case 34: $sc34._$acceptPArgs(modulePortStatus.charAt(34));
                    break;
            case 35: $sc35._$acceptPArgs(modulePortStatus.charAt(35));
                    break;
            case 36: $sc36._$acceptPArgs(modulePortStatus.charAt(36));
                    break;
            case 37: $sc37._$acceptPArgs(modulePortStatus.charAt(37));
                    break;
            case 38: $sc38._$acceptPArgs(modulePortStatus.charAt(38));
                    break;
            case 39: $sc39._$acceptPArgs(modulePortStatus.charAt(39));
                    break;
            case 40: $sc40._$acceptPArgs(modulePortStatus.charAt(40));
                    break;
            case 41: $sc41._$acceptPArgs(modulePortStatus.charAt(41));
                    break;
            case 42: $sc42._$acceptPArgs(modulePortStatus.charAt(42));
                    break;
            case 43: $sc43._$acceptPArgs(modulePortStatus.charAt(43));
                    break;
            case 44: $sc44._$acceptPArgs(modulePortStatus.charAt(44));
                    break;
            case 45: $sc45._$acceptPArgs(modulePortStatus.charAt(45));
                    break;
            case 46: $sc46._$acceptPArgs(modulePortStatus.charAt(46));
                    break;
            case 47: $sc47._$acceptPArgs(modulePortStatus.charAt(47));
                    break;
            // Index 48 is the last character the card reads, so it sets the minimum status length.
            case 48: $sc48._$acceptPArgs(modulePortStatus.charAt(48));
                    break;
            // As in m$passCArgs, offsets past this card's 49 children go to the parent's handling.
            default: super.m$passPArgs(scIdx);
                    break;
        }
    }

    /**
     * Fields $sc1 to $sc48 hold ports 1 to 48 in order, and their numbers match the port numbers
     * passed in m$passCArgs and the status offsets read in m$passPArgs.
     */
    public Component_WsxTelLinkLed
        $sc1,$sc2,$sc3,$sc4,$sc5,
        $sc6,$sc7,$sc8,$sc9,$sc10,
        $sc11,$sc12,$sc13,$sc14,$sc15,
        $sc16,$sc17,$sc18,$sc19,$sc20,
        $sc21,$sc22,$sc23,$sc24,$sc25,
        $sc26,$sc27,$sc28,$sc29,$sc30,
        $sc31,$sc32,$sc33,$sc34,$sc35,
        $sc36,$sc37,$sc38,$sc39,$sc40,
        $sc41,$sc42,$sc43,$sc44,$sc45,
        $sc46,$sc47,$sc48;
    /**
     * Offset 0 is the single status LED. It gets no construction arguments but still takes status
     * character 0.
     */
    public Component_WsxStatusLed $sc0;

    /**
     * Both switches subtract this class's own base index to turn a child index into an offset 0 to
     * 48.
     */
    public int $scBaseIdx;
}
