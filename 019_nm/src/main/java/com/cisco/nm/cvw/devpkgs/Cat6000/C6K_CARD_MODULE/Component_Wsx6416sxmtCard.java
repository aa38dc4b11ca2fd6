/*
 * Builds a card component on Component_Wsx6all with sixteen Component_MtRjPort children, one
 * status LED and sixteen link LEDs. m$initConsts and m$evalCAttrs set the card's flags and picture
 * on top of the parent's. The menu and configuration dialog are built from the inherited slot and
 * software info. Children are addressed by an index relative to $scBaseIdx: m$passCArgs places
 * each child with h$initSub and passes its construction arguments, and m$passPArgs gives each
 * child one character of modulePortStatus. Indices outside 0..32 fall through to the superclass,
 * so inherited children are still served.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_Wsx6416sxmtCard extends Component_Wsx6all
        implements GeneratedIf
{
    private static final boolean isADP = false;

    public Component_Wsx6416sxmtCard() {
        // The constructor only binds the descriptor; the remaining setup happens through the m$
        // and _$ calls.
        _descriptor = Descriptor._Object;
    }

    protected void m$initConsts() {
        // The superclass constants are applied first, so the two flags set below take precedence
        // over whatever the parent assigned.
        super.m$initConsts();
        _hasMenu = true;
        _hasDialog = true;
    }
    public void _$acceptCArgs(int p$slotNo, SwInfo p$sw_info)
            throws Exception
    {
        // Only forwards to the superclass; this card adds no construction arguments of its own.
        super._$acceptCArgs(p$slotNo, p$sw_info);
    }

    protected void m$evalCAttrs()
            throws Exception
    {
        // The parent's attributes are evaluated first and the image is then replaced with this
        // card's picture.
        super.m$evalCAttrs();
        _image = "card/wsx6416sxmt.gif";
    }

    /**
     * $sc0 is the status LED, $sc1..$sc16 are ports 1..16, and $sc17..$sc32 are the link LEDs, one
     * per port in the same order.
     */
    public Component_WsxStatusLed $sc0;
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
    public Component_WsxLinkLed $sc17;
    public Component_WsxLinkLed $sc18;
    public Component_WsxLinkLed $sc19;
    public Component_WsxLinkLed $sc20;
    public Component_WsxLinkLed $sc21;
    public Component_WsxLinkLed $sc22;
    public Component_WsxLinkLed $sc23;
    public Component_WsxLinkLed $sc24;
    public Component_WsxLinkLed $sc25;
    public Component_WsxLinkLed $sc26;
    public Component_WsxLinkLed $sc27;
    public Component_WsxLinkLed $sc28;
    public Component_WsxLinkLed $sc29;
    public Component_WsxLinkLed $sc30;
    public Component_WsxLinkLed $sc31;
    public Component_WsxLinkLed $sc32;
    /**
     * Subtracted from each incoming child index in m$passCArgs and m$passPArgs, so child k here is
     * handled when the index equals $scBaseIdx + k.
     */
    public int $scBaseIdx;

    protected MenuDD m$getMenu()
            throws Exception
    {
        // The menu needs only the device context and slot, not a port.
        return new Menu_CardMenu(_dc, slotNo);
    }

    protected DialogDD m$getDialog()
            throws Exception
    {
        // Both version parts are read from sw_info, so sw_info must be non-null when the dialog is
        // requested; i$construct() runs on the new dialog before it is returned.
        return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();
    }

    public void _$acceptPArgs()
            throws Exception
    {
        super._$acceptPArgs();
    }

    /**
     * Each case positions one child with h$initSub and then passes its construction arguments,
     * returning at once, so a call handles exactly one child.
     */
    protected void m$passCArgs(int $scIdx) throws Exception {
        switch($scIdx - $scBaseIdx) {
            case 0:
                // The status LED takes no construction arguments; its second value 50 is the same
                // as every link LED's.
                h$initSub($sc0,36, 50);
                $sc0._$acceptCArgs();
                return;
            case 1:
                // Port 1 starts at 14*7+6 = 104 and each following port adds 34, for example port
                // 2 at 138 and port 16 at 104 + 15*34 = 614. Every port shares the second value
                // 4*7 = 28 and receives the mapper, slot and its 1-based port number.
                h$initSub($sc1,14*7+6, 4 *7);
                $sc1._$acceptCArgs(ifMapper, slotNo, 1, sw_info);
                return;
            case 2:
                h$initSub($sc2,138, 4 *7);
                $sc2._$acceptCArgs(ifMapper, slotNo, 2, sw_info);
                return;
            case 3:
                h$initSub($sc3,172, 4 *7);
                $sc3._$acceptCArgs(ifMapper, slotNo, 3, sw_info);
                return;
            case 4:
                h$initSub($sc4,206, 4 *7);
                $sc4._$acceptCArgs(ifMapper, slotNo, 4, sw_info);
                return;
            case 5:
                h$initSub($sc5,240, 4 *7);
                $sc5._$acceptCArgs(ifMapper, slotNo, 5, sw_info);
                return;
            case 6:
                h$initSub($sc6,274, 4 *7);
                $sc6._$acceptCArgs(ifMapper, slotNo, 6, sw_info);
                return;
            case 7:
                h$initSub($sc7,308, 4 *7);
                $sc7._$acceptCArgs(ifMapper, slotNo, 7, sw_info);
                return;
            case 8:
                h$initSub($sc8,342, 4 *7);
                $sc8._$acceptCArgs(ifMapper, slotNo, 8, sw_info);
                return;
            case 9:
                h$initSub($sc9,376, 4 *7);
                $sc9._$acceptCArgs(ifMapper, slotNo, 9, sw_info);
                return;
            case 10:
                h$initSub($sc10,410, 4 *7);
                $sc10._$acceptCArgs(ifMapper, slotNo, 10, sw_info);
                return;
            case 11:
                h$initSub($sc11,444, 4 *7);
                $sc11._$acceptCArgs(ifMapper, slotNo, 11, sw_info);
                return;
            case 12:
                h$initSub($sc12,478, 4 *7);
                $sc12._$acceptCArgs(ifMapper, slotNo, 12, sw_info);
                return;
            case 13:
                h$initSub($sc13,512, 4 *7);
                $sc13._$acceptCArgs(ifMapper, slotNo, 13, sw_info);
                return;
            case 14:
                h$initSub($sc14,546, 4 *7);
                $sc14._$acceptCArgs(ifMapper, slotNo, 14, sw_info);
                return;
            case 15:
                h$initSub($sc15,580, 4 *7);
                $sc15._$acceptCArgs(ifMapper, slotNo, 15, sw_info);
                return;
            case 16:
                h$initSub($sc16,614, 4 *7);
                $sc16._$acceptCArgs(ifMapper, slotNo, 16, sw_info);
                return;
            case 17:
                // Link LED 1 sits at 14*7+11 = 109, five beyond its port's 104. Each next LED adds
                // 34, so the LED for port 8 is at 109 + 7*34 = 347.
                h$initSub($sc17,14*7+11, 50);
                $sc17._$acceptCArgs();
                return;
            case 18:
                h$initSub($sc18,14*7+11+34, 50);
                $sc18._$acceptCArgs();
                return;
            case 19:
                h$initSub($sc19,14*7+11+34+34, 50);
                $sc19._$acceptCArgs();
                return;
            case 20:
                h$initSub($sc20,14*7+11+34+34+34, 50);
                $sc20._$acceptCArgs();
                return;
            case 21:
                h$initSub($sc21,14*7+11+34+34+34+34, 50);
                $sc21._$acceptCArgs();
                return;
            case 22:
                h$initSub($sc22,14*7+11+34+34+34+34+34, 50);
                $sc22._$acceptCArgs();
                return;
            case 23:
                h$initSub($sc23,14*7+11+34+34+34+34+34+34, 50);
                $sc23._$acceptCArgs();
                return;
            case 24:
                h$initSub($sc24,14*7+11+34+34+34+34+34+34+34, 50);
                $sc24._$acceptCArgs();
                return;
            case 25:
                // From here the first value is written out directly: 381 = 347 + 34, continuing in
                // steps of 34 up to 619 = 109 + 15*34 for the last LED.
                h$initSub($sc25,381, 50);
                $sc25._$acceptCArgs();
                return;
            case 26:
                h$initSub($sc26,415, 50);
                $sc26._$acceptCArgs();
                return;
            case 27:
                h$initSub($sc27,449, 50);
                $sc27._$acceptCArgs();
                return;
            case 28:
                h$initSub($sc28,483, 50);
                $sc28._$acceptCArgs();
                return;
            case 29:
                h$initSub($sc29,517, 50);
                $sc29._$acceptCArgs();
                return;
            case 30:
                h$initSub($sc30,551, 50);
                $sc30._$acceptCArgs();
                return;
            case 31:
                h$initSub($sc31,585, 50);
                $sc31._$acceptCArgs();
                return;
            case 32:
                h$initSub($sc32,619, 50);
                $sc32._$acceptCArgs();
                return;
            default:
                // Any index that this card does not own goes to the superclass.
                super.m$passCArgs($scIdx);
        }
    }

    // Link LEDs 17..32 show the same status character as ports 1..16.
    protected void m$passPArgs(int $scIdx) throws Exception {
        // Character 0 of modulePortStatus drives the status LED and characters 1..16 drive the
        // ports. String.charAt throws if the string holds fewer than 17 characters, so the status
        // string must cover all sixteen ports.
        switch($scIdx - $scBaseIdx) {
            case 0:
                $sc0._$acceptPArgs(modulePortStatus.charAt(0));
                return;
            case 1:
                $sc1._$acceptPArgs(modulePortStatus.charAt(1));
                return;
            case 2:
                $sc2._$acceptPArgs(modulePortStatus.charAt(2));
                return;
            case 3:
                $sc3._$acceptPArgs(modulePortStatus.charAt(3));
                return;
            case 4:
                $sc4._$acceptPArgs(modulePortStatus.charAt(4));
                return;
            case 5:
                $sc5._$acceptPArgs(modulePortStatus.charAt(5));
                return;
            case 6:
                $sc6._$acceptPArgs(modulePortStatus.charAt(6));
                return;
            case 7:
                $sc7._$acceptPArgs(modulePortStatus.charAt(7));
                return;
            case 8:
                $sc8._$acceptPArgs(modulePortStatus.charAt(8));
                return;
            case 9:
                $sc9._$acceptPArgs(modulePortStatus.charAt(9));
                return;
            case 10:
                $sc10._$acceptPArgs(modulePortStatus.charAt(10));
                return;
            case 11:
                $sc11._$acceptPArgs(modulePortStatus.charAt(11));
                return;
            case 12:
                $sc12._$acceptPArgs(modulePortStatus.charAt(12));
                return;
            case 13:
                $sc13._$acceptPArgs(modulePortStatus.charAt(13));
                return;
            case 14:
                $sc14._$acceptPArgs(modulePortStatus.charAt(14));
                return;
            case 15:
                $sc15._$acceptPArgs(modulePortStatus.charAt(15));
                return;
            case 16:
                $sc16._$acceptPArgs(modulePortStatus.charAt(16));
                return;
            case 17:
                $sc17._$acceptPArgs(modulePortStatus.charAt(1));
                return;
            case 18:
                $sc18._$acceptPArgs(modulePortStatus.charAt(2));
                return;
            case 19:
                $sc19._$acceptPArgs(modulePortStatus.charAt(3));
                return;
            case 20:
                $sc20._$acceptPArgs(modulePortStatus.charAt(4));
                return;
            case 21:
                $sc21._$acceptPArgs(modulePortStatus.charAt(5));
                return;
            case 22:
                $sc22._$acceptPArgs(modulePortStatus.charAt(6));
                return;
            case 23:
                $sc23._$acceptPArgs(modulePortStatus.charAt(7));
                return;
            case 24:
                $sc24._$acceptPArgs(modulePortStatus.charAt(8));
                return;
            case 25:
                $sc25._$acceptPArgs(modulePortStatus.charAt(9));
                return;
            case 26:
                $sc26._$acceptPArgs(modulePortStatus.charAt(10));
                return;
            case 27:
                $sc27._$acceptPArgs(modulePortStatus.charAt(11));
                return;
            case 28:
                $sc28._$acceptPArgs(modulePortStatus.charAt(12));
                return;
            case 29:
                $sc29._$acceptPArgs(modulePortStatus.charAt(13));
                return;
            case 30:
                $sc30._$acceptPArgs(modulePortStatus.charAt(14));
                return;
            case 31:
                $sc31._$acceptPArgs(modulePortStatus.charAt(15));
                return;
            case 32:
                $sc32._$acceptPArgs(modulePortStatus.charAt(16));
                return;
            default:
                // Indices outside 0..32 are handled by the superclass.
                super.m$passPArgs($scIdx);
        }
    }

}
