/*
 * Models one card as 53 child components held in the $sc fields: a Component_WsxStatusLed, four
 * Component_Wsx6248TelPort children and 48 Component_WsxTelLinkLed children. The framework reaches
 * each child by a global index through m$passCArgs and m$passPArgs. Both methods subtract
 * $scBaseIdx, handle local indexes 0 to 52 themselves, and pass every other index to the
 * superclass. Creation arguments come from inherited state (ifMapper, slotNo, sw_info), and the
 * status pass hands each LED one character of the inherited modulePortStatus string. The class
 * also picks the card image, a card menu, and a configuration dialog built from sw_info's version
 * fields.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_Wsx6348rj21WoVoice extends Component_Wsx6all implements GeneratedIf {
    /**
     * Takes no creation arguments and reads character 0 of modulePortStatus in m$passPArgs, unlike
     * the port LEDs, which start at character 1.
     */
    public Component_WsxStatusLed $sc0;
    /**
     * The four Component_Wsx6248TelPort children at local indexes 1 to 4 take no arguments in
     * either pass and use no modulePortStatus character, which is why each port LED's character
     * index is four less than its local index.
     */
    public Component_Wsx6248TelPort $sc1;
    public Component_Wsx6248TelPort $sc2;
    public Component_Wsx6248TelPort $sc3;
    public Component_Wsx6248TelPort $sc4;
    /**
     * $sc5 through $sc52 are the 48 Component_WsxTelLinkLed children; $scN gets port number N
     * minus 4 on creation and modulePortStatus character N minus 4 in the status pass, so $sc5
     * gets port 1 and character 1 and $sc52 gets port 48 and character 48.
     */
    public Component_WsxTelLinkLed $sc5;
    public Component_WsxTelLinkLed $sc6;
    public Component_WsxTelLinkLed $sc7;
    public Component_WsxTelLinkLed $sc8;
    public Component_WsxTelLinkLed $sc9;
    public Component_WsxTelLinkLed $sc10;
    public Component_WsxTelLinkLed $sc11;
    public Component_WsxTelLinkLed $sc12;
    public Component_WsxTelLinkLed $sc13;
    public Component_WsxTelLinkLed $sc14;
    public Component_WsxTelLinkLed $sc15;
    public Component_WsxTelLinkLed $sc16;
    public Component_WsxTelLinkLed $sc17;
    public Component_WsxTelLinkLed $sc18;
    public Component_WsxTelLinkLed $sc19;
    public Component_WsxTelLinkLed $sc20;
    public Component_WsxTelLinkLed $sc21;
    public Component_WsxTelLinkLed $sc22;
    public Component_WsxTelLinkLed $sc23;
    public Component_WsxTelLinkLed $sc24;
    public Component_WsxTelLinkLed $sc25;
    public Component_WsxTelLinkLed $sc26;
    public Component_WsxTelLinkLed $sc27;
    public Component_WsxTelLinkLed $sc28;
    public Component_WsxTelLinkLed $sc29;
    public Component_WsxTelLinkLed $sc30;
    public Component_WsxTelLinkLed $sc31;
    public Component_WsxTelLinkLed $sc32;
    public Component_WsxTelLinkLed $sc33;
    public Component_WsxTelLinkLed $sc34;
    public Component_WsxTelLinkLed $sc35;
    public Component_WsxTelLinkLed $sc36;
    public Component_WsxTelLinkLed $sc37;
    public Component_WsxTelLinkLed $sc38;
    public Component_WsxTelLinkLed $sc39;
    public Component_WsxTelLinkLed $sc40;
    public Component_WsxTelLinkLed $sc41;
    public Component_WsxTelLinkLed $sc42;
    public Component_WsxTelLinkLed $sc43;
    public Component_WsxTelLinkLed $sc44;
    public Component_WsxTelLinkLed $sc45;
    public Component_WsxTelLinkLed $sc46;
    public Component_WsxTelLinkLed $sc47;
    public Component_WsxTelLinkLed $sc48;
    public Component_WsxTelLinkLed $sc49;
    public Component_WsxTelLinkLed $sc50;
    public Component_WsxTelLinkLed $sc51;
    public Component_WsxTelLinkLed $sc52;
    /**
     * Global index of $sc0; both pass methods subtract it from idx, so idx equal to $scBaseIdx
     * selects $sc0 and $scBaseIdx plus 52 selects $sc52. It must hold the right offset before
     * either pass runs, or children are matched to the wrong indexes.
     */
    public int $scBaseIdx;
    private static final boolean isADP = false;

    /**
     * Points _descriptor at Descriptor._Object for this card type.
     */
    public Component_Wsx6348rj21WoVoice() {
        _descriptor = Descriptor._Object;
    }

    /**
     * Calls the superclass first so that the menu and dialog flags set here override whatever
     * value the superclass assigns.
     */
    protected void m$initConsts() {
        super.m$initConsts();
        _hasMenu = true;
        _hasDialog = true;
    }

    /**
     * Only forwards slot and swinfo to the superclass; children get their own arguments one index
     * at a time in m$passCArgs.
     */
    public void _$acceptCArgs(int slot, SwInfo swinfo) throws Exception {
        super._$acceptCArgs(slot, swinfo);
    }

    /**
     * Sets _image after the superclass evaluates its attributes, so this path replaces any image
     * the superclass assigns.
     */
    protected void m$evalCAttrs() throws Exception {
        super.m$evalCAttrs();
        _image = "card/wsx6348rj21.gif";
    }

    /**
     * Builds a new Menu_CardMenu from the inherited _dc and slotNo on each call; nothing is
     * cached.
     */
    protected MenuDD m$getMenu() throws Exception {
        return new Menu_CardMenu(_dc, slotNo);
    }

    /**
     * Dereferences sw_info for hiVer and loVer, so sw_info must be non-null when the dialog is
     * requested; the result is whatever i$construct returns on the new Dialog_Wsx6allCfg.
     */
    protected DialogDD m$getDialog() throws Exception {
        return new Dialog_Wsx6allCfg(_dc,slotNo, sw_info.hiVer, sw_info.loVer).i$construct();
    }

    /**
     * Forwards to the superclass only; per-child status is handed out in m$passPArgs.
     */
    public void _$acceptPArgs() throws Exception {
        super._$acceptPArgs();
    }

    /**
     * Gives the child at global index idx its creation arguments: h$initSub is called with the
     * child and two numbers, then that child's _$acceptCArgs overload runs. Each handled case
     * returns, so super.m$passCArgs runs only for indexes this class does not own. Example: with
     * $scBaseIdx 10, idx 27 gives local 17, which inits $sc17 with 209 and 63 and passes it port
     * 13.
     */
    protected void m$passCArgs(int idx) throws Exception {
        switch(idx - $scBaseIdx) {
            case 0:
                // The status LED gets no creation arguments beyond the two numbers given to
                // h$initSub.
                h$initSub($sc0, 36, 50);
                $sc0._$acceptCArgs();
                return;
            case 1:
                // For the four port children, the second number steps by 145 (67, 212, 357, 502)
                // while the third stays 34.
                h$initSub($sc1, 67, 34);
                $sc1._$acceptCArgs();
                return;
            case 2:
                h$initSub($sc2, 212, 34);
                $sc2._$acceptCArgs();
                return;
            case 3:
                h$initSub($sc3, 357, 34);
                $sc3._$acceptCArgs();
                return;
            case 4:
                h$initSub($sc4, 502, 34);
                $sc4._$acceptCArgs();
                return;
            case 5:
                // Every LED case uses 63 as the third number. The second number grows by 11 per
                // LED within a run of twelve (64 up to 185) and jumps by 24 between runs, as from
                // 185 to 209, 330 to 354 and 475 to 499.
                h$initSub($sc5, 64, 63);
                // Port number 1 is local index 5 minus 4; together with ifMapper and slotNo it
                // ties this LED to the card's first port.
                $sc5._$acceptCArgs(ifMapper, slotNo, 1, sw_info);
                return;
            case 6:
                h$initSub($sc6, 75, 63);
                $sc6._$acceptCArgs(ifMapper, slotNo, 2, sw_info);
                return;
            case 7:
                h$initSub($sc7, 86, 63);
                $sc7._$acceptCArgs(ifMapper, slotNo, 3, sw_info);
                return;
            case 8:
                h$initSub($sc8, 97, 63);
                $sc8._$acceptCArgs(ifMapper, slotNo, 4, sw_info);
                return;
            case 9:
                h$initSub($sc9, 108, 63);
                $sc9._$acceptCArgs(ifMapper, slotNo, 5, sw_info);
                return;
            case 10:
                h$initSub($sc10, 119, 63);
                $sc10._$acceptCArgs(ifMapper, slotNo, 6, sw_info);
                return;
            case 11:
                h$initSub($sc11, 130, 63);
                $sc11._$acceptCArgs(ifMapper, slotNo, 7, sw_info);
                return;
            case 12:
                h$initSub($sc12, 141, 63);
                $sc12._$acceptCArgs(ifMapper, slotNo, 8, sw_info);
                return;
            case 13:
                h$initSub($sc13, 152, 63);
                $sc13._$acceptCArgs(ifMapper, slotNo, 9, sw_info);
                return;
            case 14:
                h$initSub($sc14, 163, 63);
                $sc14._$acceptCArgs(ifMapper, slotNo, 10, sw_info);
                return;
            case 15:
                h$initSub($sc15, 174, 63);
                $sc15._$acceptCArgs(ifMapper, slotNo, 11, sw_info);
                return;
            case 16:
                h$initSub($sc16, 185, 63);
                $sc16._$acceptCArgs(ifMapper, slotNo, 12, sw_info);
                return;
            case 17:
                h$initSub($sc17, 209, 63);
                $sc17._$acceptCArgs(ifMapper, slotNo, 13, sw_info);
                return;
            case 18:
                h$initSub($sc18, 220, 63);
                $sc18._$acceptCArgs(ifMapper, slotNo, 14, sw_info);
                return;
            case 19:
                h$initSub($sc19, 231, 63);
                $sc19._$acceptCArgs(ifMapper, slotNo, 15, sw_info);
                return;
            case 20:
                h$initSub($sc20, 242, 63);
                $sc20._$acceptCArgs(ifMapper, slotNo, 16, sw_info);
                return;
            case 21:
                h$initSub($sc21, 253, 63);
                $sc21._$acceptCArgs(ifMapper, slotNo, 17, sw_info);
                return;
            case 22:
                h$initSub($sc22, 264, 63);
                $sc22._$acceptCArgs(ifMapper, slotNo, 18, sw_info);
                return;
            case 23:
                h$initSub($sc23, 275, 63);
                $sc23._$acceptCArgs(ifMapper, slotNo, 19, sw_info);
                return;
            case 24:
                h$initSub($sc24, 286, 63);
                $sc24._$acceptCArgs(ifMapper, slotNo, 20, sw_info);
                return;
            case 25:
                h$initSub($sc25, 297, 63);
                $sc25._$acceptCArgs(ifMapper, slotNo, 21, sw_info);
                return;
            case 26:
                h$initSub($sc26, 308, 63);
                $sc26._$acceptCArgs(ifMapper, slotNo, 22, sw_info);
                return;
            case 27:
                h$initSub($sc27, 319, 63);
                $sc27._$acceptCArgs(ifMapper, slotNo, 23, sw_info);
                return;
            case 28:
                h$initSub($sc28, 330, 63);
                $sc28._$acceptCArgs(ifMapper, slotNo, 24, sw_info);
                return;
            case 29:
                h$initSub($sc29, 354, 63);
                $sc29._$acceptCArgs(ifMapper, slotNo, 25, sw_info);
                return;
            case 30:
                h$initSub($sc30, 365, 63);
                $sc30._$acceptCArgs(ifMapper, slotNo, 26, sw_info);
                return;
            case 31:
                h$initSub($sc31, 376, 63);
                $sc31._$acceptCArgs(ifMapper, slotNo, 27, sw_info);
                return;
            case 32:
                h$initSub($sc32, 387, 63);
                $sc32._$acceptCArgs(ifMapper, slotNo, 28, sw_info);
                return;
            case 33:
                h$initSub($sc33, 398, 63);
                $sc33._$acceptCArgs(ifMapper, slotNo, 29, sw_info);
                return;
            case 34:
                h$initSub($sc34, 409, 63);
                $sc34._$acceptCArgs(ifMapper, slotNo, 30, sw_info);
                return;
            case 35:
                h$initSub($sc35, 420, 63);
                $sc35._$acceptCArgs(ifMapper, slotNo, 31, sw_info);
                return;
            case 36:
                h$initSub($sc36, 431, 63);
                $sc36._$acceptCArgs(ifMapper, slotNo, 32, sw_info);
                return;
            case 37:
                h$initSub($sc37, 442, 63);
                $sc37._$acceptCArgs(ifMapper, slotNo, 33, sw_info);
                return;
            case 38:
                h$initSub($sc38, 453, 63);
                $sc38._$acceptCArgs(ifMapper, slotNo, 34, sw_info);
                return;
            case 39:
                h$initSub($sc39, 464, 63);
                $sc39._$acceptCArgs(ifMapper, slotNo, 35, sw_info);
                return;
            case 40:
                h$initSub($sc40, 475, 63);
                $sc40._$acceptCArgs(ifMapper, slotNo, 36, sw_info);
                return;
            case 41:
                h$initSub($sc41, 499, 63);
                $sc41._$acceptCArgs(ifMapper, slotNo, 37, sw_info);
                return;
            case 42:
                h$initSub($sc42, 510, 63);
                $sc42._$acceptCArgs(ifMapper, slotNo, 38, sw_info);
                return;
            case 43:
                h$initSub($sc43, 521, 63);
                $sc43._$acceptCArgs(ifMapper, slotNo, 39, sw_info);
                return;
            case 44:
                h$initSub($sc44, 532, 63);
                $sc44._$acceptCArgs(ifMapper, slotNo, 40, sw_info);
                return;
            case 45:
                h$initSub($sc45, 543, 63);
                $sc45._$acceptCArgs(ifMapper, slotNo, 41, sw_info);
                return;
            case 46:
                h$initSub($sc46, 554, 63);
                $sc46._$acceptCArgs(ifMapper, slotNo, 42, sw_info);
                return;
            case 47:
                h$initSub($sc47, 565, 63);
                $sc47._$acceptCArgs(ifMapper, slotNo, 43, sw_info);
                return;
            case 48:
                h$initSub($sc48, 576, 63);
                $sc48._$acceptCArgs(ifMapper, slotNo, 44, sw_info);
                return;
            case 49:
                h$initSub($sc49, 587, 63);
                $sc49._$acceptCArgs(ifMapper, slotNo, 45, sw_info);
                return;
            case 50:
                h$initSub($sc50, 598, 63);
                $sc50._$acceptCArgs(ifMapper, slotNo, 46, sw_info);
                return;
            case 51:
                h$initSub($sc51, 609, 63);
                $sc51._$acceptCArgs(ifMapper, slotNo, 47, sw_info);
                return;
            case 52:
                h$initSub($sc52, 620, 63);
                $sc52._$acceptCArgs(ifMapper, slotNo, 48, sw_info);
                return;
        }
        // Reached only when idx minus $scBaseIdx falls outside 0 to 52, including negative
        // differences, so indexes of children owned higher in the hierarchy still get their
        // arguments.
        super.m$passCArgs(idx);
    }

    /**
     * Hands each child its status. The LEDs each read one character of modulePortStatus, so an
     * index reaching $sc52 needs the string to hold at least 49 characters, or charAt throws
     * StringIndexOutOfBoundsException; a null string throws NullPointerException at the first LED
     * case.
     */
    protected void m$passPArgs(int idx) throws Exception {
        switch(idx - $scBaseIdx)  {
            case 0:
                // Character 0 goes to the status LED; characters 1 to 48 go to the port LEDs $sc5
                // to $sc52.
                $sc0._$acceptPArgs(modulePortStatus.charAt(0));
                return;
            case 1:
                // The telephone port children take no status character, so local indexes 1 to 4
                // use none of modulePortStatus.
                $sc1._$acceptPArgs();
                return;
            case 2:
                $sc2._$acceptPArgs();
                return;
            case 3:
                $sc3._$acceptPArgs();
                return;
            case 4:
                $sc4._$acceptPArgs();
                return;
            case 5:
                // The character index is the local index minus 4: case 5 reads character 1, case
                // 29 reads character 25 and case 52 reads character 48. Each value matches the
                // port number the same child got in m$passCArgs.
                $sc5._$acceptPArgs(modulePortStatus.charAt(1));
                return;
            case 6:
                $sc6._$acceptPArgs(modulePortStatus.charAt(2));
                return;
            case 7:
                $sc7._$acceptPArgs(modulePortStatus.charAt(3));
                return;
            case 8:
                $sc8._$acceptPArgs(modulePortStatus.charAt(4));
                return;
            case 9:
                $sc9._$acceptPArgs(modulePortStatus.charAt(5));
                return;
            case 10:
                $sc10._$acceptPArgs(modulePortStatus.charAt(6));
                return;
            case 11:
                $sc11._$acceptPArgs(modulePortStatus.charAt(7));
                return;
            case 12:
                $sc12._$acceptPArgs(modulePortStatus.charAt(8));
                return;
            case 13:
                $sc13._$acceptPArgs(modulePortStatus.charAt(9));
                return;
            case 14:
                $sc14._$acceptPArgs(modulePortStatus.charAt(10));
                return;
            case 15:
                $sc15._$acceptPArgs(modulePortStatus.charAt(11));
                return;
            case 16:
                $sc16._$acceptPArgs(modulePortStatus.charAt(12));
                return;
            case 17:
                $sc17._$acceptPArgs(modulePortStatus.charAt(13));
                return;
            case 18:
                $sc18._$acceptPArgs(modulePortStatus.charAt(14));
                return;
            case 19:
                $sc19._$acceptPArgs(modulePortStatus.charAt(15));
                return;
            case 20:
                $sc20._$acceptPArgs(modulePortStatus.charAt(16));
                return;
            case 21:
                $sc21._$acceptPArgs(modulePortStatus.charAt(17));
                return;
            case 22:
                $sc22._$acceptPArgs(modulePortStatus.charAt(18));
                return;
            case 23:
                $sc23._$acceptPArgs(modulePortStatus.charAt(19));
                return;
            case 24:
                $sc24._$acceptPArgs(modulePortStatus.charAt(20));
                return;
            case 25:
                $sc25._$acceptPArgs(modulePortStatus.charAt(21));
                return;
            case 26:
                $sc26._$acceptPArgs(modulePortStatus.charAt(22));
                return;
            case 27:
                $sc27._$acceptPArgs(modulePortStatus.charAt(23));
                return;
            case 28:
                $sc28._$acceptPArgs(modulePortStatus.charAt(24));
                return;
            case 29:
                $sc29._$acceptPArgs(modulePortStatus.charAt(25));
                return;
            case 30:
                $sc30._$acceptPArgs(modulePortStatus.charAt(26));
                return;
            case 31:
                $sc31._$acceptPArgs(modulePortStatus.charAt(27));
                return;
            case 32:
                $sc32._$acceptPArgs(modulePortStatus.charAt(28));
                return;
            case 33:
                $sc33._$acceptPArgs(modulePortStatus.charAt(29));
                return;
            case 34:
                $sc34._$acceptPArgs(modulePortStatus.charAt(30));
                return;
            case 35:
                $sc35._$acceptPArgs(modulePortStatus.charAt(31));
                return;
            case 36:
                $sc36._$acceptPArgs(modulePortStatus.charAt(32));
                return;
            case 37:
                $sc37._$acceptPArgs(modulePortStatus.charAt(33));
                return;
            case 38:
                $sc38._$acceptPArgs(modulePortStatus.charAt(34));
                return;
            case 39:
                $sc39._$acceptPArgs(modulePortStatus.charAt(35));
                return;
            case 40:
                $sc40._$acceptPArgs(modulePortStatus.charAt(36));
                return;
            case 41:
                $sc41._$acceptPArgs(modulePortStatus.charAt(37));
                return;
            case 42:
                $sc42._$acceptPArgs(modulePortStatus.charAt(38));
                return;
            case 43:
                $sc43._$acceptPArgs(modulePortStatus.charAt(39));
                return;
            case 44:
                $sc44._$acceptPArgs(modulePortStatus.charAt(40));
                return;
            case 45:
                $sc45._$acceptPArgs(modulePortStatus.charAt(41));
                return;
            case 46:
                $sc46._$acceptPArgs(modulePortStatus.charAt(42));
                return;
            case 47:
                $sc47._$acceptPArgs(modulePortStatus.charAt(43));
                return;
            case 48:
                $sc48._$acceptPArgs(modulePortStatus.charAt(44));
                return;
            case 49:
                $sc49._$acceptPArgs(modulePortStatus.charAt(45));
                return;
            case 50:
                $sc50._$acceptPArgs(modulePortStatus.charAt(46));
                return;
            case 51:
                $sc51._$acceptPArgs(modulePortStatus.charAt(47));
                return;
            case 52:
                $sc52._$acceptPArgs(modulePortStatus.charAt(48));
                return;
        }
        // As in m$passCArgs, only indexes this card does not own reach the superclass.
        super.m$passPArgs(idx);
    }
}
