/*
 * Extends Component_Wsx6all with 49 children: status child $sc0, Component_MtRjPort children $sc1
 * to $sc24 and Component_WsxLinkLed children $sc25 to $sc48. m$passCArgs and m$passPArgs turn the
 * framework's child index into a local one by subtracting $scBaseIdx. They handle local indexes 0
 * to 48 and hand any other index to the superclass. At creation each child gets two numbers
 * through h$initSub, and ports also get the interface mapper, slot, port number and software info.
 * On refresh each child gets one character of the inherited modulePortStatus string. The other
 * overrides set the card image, menu and dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

/**
 * Each child is wired by hand in both switch methods, so adding or removing one means a field plus
 * a matching case in m$passCArgs and in m$passPArgs.
 */
public class Component_Wsx6024mtrjCard
    extends Component_Wsx6all
    implements GeneratedIf
{
    private static final boolean isADP = false;
    /**
     * Receives no creation arguments, and on refresh gets character 0 of modulePortStatus.
     */
    public Component_WsxStatusLed $sc0;
    /**
     * $sc1 to $sc24 each get their own suffix as the port number at creation and the character at
     * that same index on refresh.
     */
    public Component_MtRjPort $sc1;
    public Component_MtRjPort $sc2;
    public Component_MtRjPort $sc3;
    public Component_MtRjPort $sc4;
    public Component_MtRjPort $sc5;
    public Component_MtRjPort $sc6;
    public Component_MtRjPort $sc7;
    public Component_MtRjPort $sc8;
    public Component_MtRjPort $sc9;
    public Component_MtRjPort $sc10;
    public Component_MtRjPort $sc11;
    public Component_MtRjPort $sc12;
    public Component_MtRjPort $sc13;
    public Component_MtRjPort $sc14;
    public Component_MtRjPort $sc15;
    public Component_MtRjPort $sc16;
    public Component_MtRjPort $sc17;
    public Component_MtRjPort $sc18;
    public Component_MtRjPort $sc19;
    public Component_MtRjPort $sc20;
    public Component_MtRjPort $sc21;
    public Component_MtRjPort $sc22;
    public Component_MtRjPort $sc23;
    public Component_MtRjPort $sc24;
    /**
     * $sc25 to $sc48 take no creation arguments; on refresh each reads index n minus 24, so $sc25
     * reads index 1 and $sc48 reads index 24.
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
    /**
     * Subtracted from the index given to m$passCArgs and m$passPArgs, so case n in both switches
     * refers to $scn.
     */
    public int $scBaseIdx;

    /**
     * Adds nothing of its own; slot and software info handling is left entirely to
     * Component_Wsx6all.
     */
    public void _$acceptCArgs(int slotNumber, SwInfo s) throws Exception {
        super._$acceptCArgs(slotNumber, s);
    }

    /**
     * The image is assigned after the superclass call so it replaces any image the superclass
     * sets.
     */
    protected void m$evalCAttrs() throws Exception {
        super.m$evalCAttrs();
        _image = "card/wsx6024mtrj.gif";
    }

    /**
     * Flags are set after the superclass call so these values win over whatever it assigns.
     */
    protected void m$initConsts() {
        super.m$initConsts();
        _hasMenu = true;
        _hasDialog = true;
    }

    /**
     * Returns a new menu on each call, built from the inherited _dc and slotNo.
     */
    protected MenuDD m$getMenu() throws Exception {
        return new Menu_CardMenu(_dc, slotNo);
    }

    /**
     * Dereferences the inherited sw_info for its version fields, so a null sw_info raises
     * NullPointerException here; the dialog is returned after i$construct has run on it.
     */
    protected DialogDD m$getDialog() throws Exception {
        return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();
    }

    /**
     * Delegates unchanged; this card's per-child refresh work happens in m$passPArgs.
     */
    public void _$acceptPArgs() throws Exception {
        super._$acceptPArgs();
    }

    /**
     * Example: with $scBaseIdx 10 and i 13 the local index is 3, so $sc3 gets 116 and 28 and port
     * number 3; with i 9 the local index is -1 and the call goes to the superclass.
     */
    protected void m$passCArgs(int i) throws Exception {
        switch (i - $scBaseIdx) {
            case 0:
                // The status child shares the second value 50 with the link children, while ports
                // use 28.
                h$initSub($sc0, 36, 50);
                // Status and link children take no creation arguments, unlike the ports.
                $sc0._$acceptCArgs();
                break;

            case 1:
                // Port children get a first value of 68 plus 24 for each port after the first and
                // a fixed second value of 28, e.g. port 24 gets 68 + 24 * 23 = 620; the port
                // number passed equals the field suffix.
                h$initSub($sc1, 68, 28);
                $sc1._$acceptCArgs(ifMapper, slotNo, 1, sw_info);
                break;

            case 2:
                h$initSub($sc2, 92, 28);
                $sc2._$acceptCArgs(ifMapper, slotNo, 2, sw_info);
                break;

            case 3:
                h$initSub($sc3, 116, 28);
                $sc3._$acceptCArgs(ifMapper, slotNo, 3, sw_info);
                break;

            case 4:
                h$initSub($sc4, 140, 28);
                $sc4._$acceptCArgs(ifMapper, slotNo, 4, sw_info);
                break;

            case 5:
                h$initSub($sc5, 164, 28);
                $sc5._$acceptCArgs(ifMapper, slotNo, 5, sw_info);
                break;

            case 6:
                h$initSub($sc6, 188, 28);
                $sc6._$acceptCArgs(ifMapper, slotNo, 6, sw_info);
                break;

            case 7:
                h$initSub($sc7, 212, 28);
                $sc7._$acceptCArgs(ifMapper, slotNo, 7, sw_info);
                break;

            case 8:
                h$initSub($sc8, 236, 28);
                $sc8._$acceptCArgs(ifMapper, slotNo, 8, sw_info);
                break;

            case 9:
                h$initSub($sc9, 260, 28);
                $sc9._$acceptCArgs(ifMapper, slotNo, 9, sw_info);
                break;

            case 10:
                h$initSub($sc10, 284, 28);
                $sc10._$acceptCArgs(ifMapper, slotNo, 10, sw_info);
                break;

            case 11:
                h$initSub($sc11, 308, 28);
                $sc11._$acceptCArgs(ifMapper, slotNo, 11, sw_info);
                break;

            case 12:
                h$initSub($sc12, 332, 28);
                $sc12._$acceptCArgs(ifMapper, slotNo, 12, sw_info);
                break;

            case 13:
                h$initSub($sc13, 356, 28);
                $sc13._$acceptCArgs(ifMapper, slotNo, 13, sw_info);
                break;

            case 14:
                h$initSub($sc14, 380, 28);
                $sc14._$acceptCArgs(ifMapper, slotNo, 14, sw_info);
                break;

            case 15:
                h$initSub($sc15, 404, 28);
                $sc15._$acceptCArgs(ifMapper, slotNo, 15, sw_info);
                break;

            case 16:
                h$initSub($sc16, 428, 28);
                $sc16._$acceptCArgs(ifMapper, slotNo, 16, sw_info);
                break;

            case 17:
                h$initSub($sc17, 452, 28);
                $sc17._$acceptCArgs(ifMapper, slotNo, 17, sw_info);
                break;

            case 18:
                h$initSub($sc18, 476, 28);
                $sc18._$acceptCArgs(ifMapper, slotNo, 18, sw_info);
                break;

            case 19:
                h$initSub($sc19, 500, 28);
                $sc19._$acceptCArgs(ifMapper, slotNo, 19, sw_info);
                break;

            case 20:
                h$initSub($sc20, 524, 28);
                $sc20._$acceptCArgs(ifMapper, slotNo, 20, sw_info);
                break;

            case 21:
                h$initSub($sc21, 548, 28);
                $sc21._$acceptCArgs(ifMapper, slotNo, 21, sw_info);
                break;

            case 22:
                h$initSub($sc22, 572, 28);
                $sc22._$acceptCArgs(ifMapper, slotNo, 22, sw_info);
                break;

            case 23:
                h$initSub($sc23, 596, 28);
                $sc23._$acceptCArgs(ifMapper, slotNo, 23, sw_info);
                break;

            case 24:
                h$initSub($sc24, 620, 28);
                $sc24._$acceptCArgs(ifMapper, slotNo, 24, sw_info);
                break;

            case 25:
                // Link children start at 74 and also step by 24, so each is 6 above its matching
                // port: $sc30 gets 74 + 24 * 5 = 194, while $sc6 gets 188.
                h$initSub($sc25, 74, 50);
                $sc25._$acceptCArgs();
                break;

            case 26:
                h$initSub($sc26, 98, 50);
                $sc26._$acceptCArgs();
                break;

            case 27:
                h$initSub($sc27, 122, 50);
                $sc27._$acceptCArgs();
                break;

            case 28:
                h$initSub($sc28, 146, 50);
                $sc28._$acceptCArgs();
                break;

            case 29:
                h$initSub($sc29, 170, 50);
                $sc29._$acceptCArgs();
                break;

            case 30:
                h$initSub($sc30, 194, 50);
                $sc30._$acceptCArgs();
                break;

            case 31:
                h$initSub($sc31, 218, 50);
                $sc31._$acceptCArgs();
                break;

            case 32:
                h$initSub($sc32, 242, 50);
                $sc32._$acceptCArgs();
                break;

            case 33:
                h$initSub($sc33, 266, 50);
                $sc33._$acceptCArgs();
                break;

            case 34:
                h$initSub($sc34, 290, 50);
                $sc34._$acceptCArgs();
                break;

            case 35:
                h$initSub($sc35, 314, 50);
                $sc35._$acceptCArgs();
                break;

            case 36:
                h$initSub($sc36, 338, 50);
                $sc36._$acceptCArgs();
                break;

            case 37:
                h$initSub($sc37, 362, 50);
                $sc37._$acceptCArgs();
                break;

            case 38:
                h$initSub($sc38, 386, 50);
                $sc38._$acceptCArgs();
                break;

            case 39:
                h$initSub($sc39, 410, 50);
                $sc39._$acceptCArgs();
                break;

            case 40:
                h$initSub($sc40, 434, 50);
                $sc40._$acceptCArgs();
                break;

            case 41:
                h$initSub($sc41, 458, 50);
                $sc41._$acceptCArgs();
                break;

            case 42:
                h$initSub($sc42, 482, 50);
                $sc42._$acceptCArgs();
                break;

            case 43:
                h$initSub($sc43, 506, 50);
                $sc43._$acceptCArgs();
                break;

            case 44:
                h$initSub($sc44, 530, 50);
                $sc44._$acceptCArgs();
                break;

            case 45:
                h$initSub($sc45, 554, 50);
                $sc45._$acceptCArgs();
                break;

            case 46:
                h$initSub($sc46, 578, 50);
                $sc46._$acceptCArgs();
                break;

            case 47:
                h$initSub($sc47, 602, 50);
                $sc47._$acceptCArgs();
                break;

            case 48:
                h$initSub($sc48, 626, 50);
                $sc48._$acceptCArgs();
                break;

            // Local indexes outside 0 to 48 are left to the superclass.
            default:
                super.m$passCArgs(i);
                break;
        }
    }

    /**
     * Reads modulePortStatus on every call, so it must be non-null and hold at least 25
     * characters; a null string throws NullPointerException and a shorter one makes charAt throw
     * StringIndexOutOfBoundsException.
     */
    protected void m$passPArgs(int i) throws Exception {
        // Link LEDs 25..48 show the status of ports 1..24
        switch (i - $scBaseIdx) {
            case 0:
                // Index 0 goes to the status child, so port characters start at index 1.
                $sc0._$acceptPArgs(modulePortStatus.charAt(0));
                break;

            case 1:
                // Each port reads the index equal to its number, so port n's character is at
                // position n.
                $sc1._$acceptPArgs(modulePortStatus.charAt(1));
                break;

            case 2:
                $sc2._$acceptPArgs(modulePortStatus.charAt(2));
                break;

            case 3:
                $sc3._$acceptPArgs(modulePortStatus.charAt(3));
                break;

            case 4:
                $sc4._$acceptPArgs(modulePortStatus.charAt(4));
                break;

            case 5:
                $sc5._$acceptPArgs(modulePortStatus.charAt(5));
                break;

            case 6:
                $sc6._$acceptPArgs(modulePortStatus.charAt(6));
                break;

            case 7:
                $sc7._$acceptPArgs(modulePortStatus.charAt(7));
                break;

            case 8:
                $sc8._$acceptPArgs(modulePortStatus.charAt(8));
                break;

            case 9:
                $sc9._$acceptPArgs(modulePortStatus.charAt(9));
                break;

            case 10:
                $sc10._$acceptPArgs(modulePortStatus.charAt(10));
                break;

            case 11:
                $sc11._$acceptPArgs(modulePortStatus.charAt(11));
                break;

            case 12:
                $sc12._$acceptPArgs(modulePortStatus.charAt(12));
                break;

            case 13:
                $sc13._$acceptPArgs(modulePortStatus.charAt(13));
                break;

            case 14:
                $sc14._$acceptPArgs(modulePortStatus.charAt(14));
                break;

            case 15:
                $sc15._$acceptPArgs(modulePortStatus.charAt(15));
                break;

            case 16:
                $sc16._$acceptPArgs(modulePortStatus.charAt(16));
                break;

            case 17:
                $sc17._$acceptPArgs(modulePortStatus.charAt(17));
                break;

            case 18:
                $sc18._$acceptPArgs(modulePortStatus.charAt(18));
                break;

            case 19:
                $sc19._$acceptPArgs(modulePortStatus.charAt(19));
                break;

            case 20:
                $sc20._$acceptPArgs(modulePortStatus.charAt(20));
                break;

            case 21:
                $sc21._$acceptPArgs(modulePortStatus.charAt(21));
                break;

            case 22:
                $sc22._$acceptPArgs(modulePortStatus.charAt(22));
                break;

            case 23:
                $sc23._$acceptPArgs(modulePortStatus.charAt(23));
                break;

            case 24:
                $sc24._$acceptPArgs(modulePortStatus.charAt(24));
                break;

            case 25:
                $sc25._$acceptPArgs(modulePortStatus.charAt(1));
                break;

            case 26:
                $sc26._$acceptPArgs(modulePortStatus.charAt(2));
                break;

            case 27:
                $sc27._$acceptPArgs(modulePortStatus.charAt(3));
                break;

            case 28:
                $sc28._$acceptPArgs(modulePortStatus.charAt(4));
                break;

            case 29:
                $sc29._$acceptPArgs(modulePortStatus.charAt(5));
                break;

            case 30:
                $sc30._$acceptPArgs(modulePortStatus.charAt(6));
                break;

            case 31:
                $sc31._$acceptPArgs(modulePortStatus.charAt(7));
                break;

            case 32:
                $sc32._$acceptPArgs(modulePortStatus.charAt(8));
                break;

            case 33:
                $sc33._$acceptPArgs(modulePortStatus.charAt(9));
                break;

            case 34:
                $sc34._$acceptPArgs(modulePortStatus.charAt(10));
                break;

            case 35:
                $sc35._$acceptPArgs(modulePortStatus.charAt(11));
                break;

            case 36:
                $sc36._$acceptPArgs(modulePortStatus.charAt(12));
                break;

            case 37:
                $sc37._$acceptPArgs(modulePortStatus.charAt(13));
                break;

            case 38:
                $sc38._$acceptPArgs(modulePortStatus.charAt(14));
                break;

            case 39:
                $sc39._$acceptPArgs(modulePortStatus.charAt(15));
                break;

            case 40:
                $sc40._$acceptPArgs(modulePortStatus.charAt(16));
                break;

            case 41:
                $sc41._$acceptPArgs(modulePortStatus.charAt(17));
                break;

            case 42:
                $sc42._$acceptPArgs(modulePortStatus.charAt(18));
                break;

            case 43:
                $sc43._$acceptPArgs(modulePortStatus.charAt(19));
                break;

            case 44:
                $sc44._$acceptPArgs(modulePortStatus.charAt(20));
                break;

            case 45:
                $sc45._$acceptPArgs(modulePortStatus.charAt(21));
                break;

            case 46:
                $sc46._$acceptPArgs(modulePortStatus.charAt(22));
                break;

            case 47:
                $sc47._$acceptPArgs(modulePortStatus.charAt(23));
                break;

            case 48:
                // Index 24 is the highest read in this method, which sets the 25-character minimum
                // for modulePortStatus.
                $sc48._$acceptPArgs(modulePortStatus.charAt(24));
                break;

            // Unknown local indexes go to the superclass so its own children are still refreshed.
            default:
                super.m$passPArgs(i);
                break;
        }
    }

    public Component_Wsx6024mtrjCard() {
        _descriptor = Descriptor._Object;
    }
}
