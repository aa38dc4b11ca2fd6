/*
 * Builds the card view: one status LED ($sc0), four telco connector images ($sc1 to $sc4) and
 * forty-eight link LEDs ($sc5 to $sc52), one for each of ports 1 to 48. The framework passes in a
 * subcomponent index, and both switch methods subtract $scBaseIdx from it to choose the field.
 * m$passCArgs calls h$initSub with two numbers, then gives the subcomponent its construction
 * arguments. m$passPArgs gives each LED one character of modulePortStatus. Any index outside 0 to
 * 52, measured from $scBaseIdx, is handled by the superclass, so the subcomponents declared here
 * sit beside those of Component_Wsx6all.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_Wsx6248TelCard
    extends Component_Wsx6all
    implements GeneratedIf
{
    private final static boolean isADP = false;

    /**
     * The field name's number equals the switch case that handles it. For example, case 17
     * initialises $sc17, and the second method gives it character 13 of modulePortStatus.
     */
    public Component_WsxStatusLed $sc0;
    public Component_Wsx6248TelPort $sc1;
    public Component_Wsx6248TelPort $sc2;
    public Component_Wsx6248TelPort $sc3;
    public Component_Wsx6248TelPort $sc4;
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
     * Offset for both switch methods. An incoming index equal to $scBaseIdx selects $sc0, and
     * $scBaseIdx + 52 selects $sc52. Any other value goes to the superclass.
     */
    public int $scBaseIdx; // index of first subcomponent

    public Component_Wsx6248TelCard()
    {
        this._descriptor = Descriptor._Object;
    }

    /**
     * Calls the superclass first so that its constant settings apply, then turns on the menu and
     * the dialog for this card.
     */
    protected void m$initConsts()
    {
	super.m$initConsts();
        this._hasMenu = true;
        this._hasDialog = true;
    }

    /**
     * Forwards only the slot and switch info. The ifMapper passed to every LED in m$passCArgs is
     * not assigned here.
     */
    public void _$acceptCArgs(
        int slotNo, SwInfo sw_info)
        throws Exception
    {
	super._$acceptCArgs(slotNo, sw_info);
    }

    protected void m$evalCAttrs() throws Exception
    {
	// The superclass runs first so that this card's image, set next, overrides any image the
	// superclass set.
	super.m$evalCAttrs();
        this._image = "card/wsx6248tel.gif";
    }

    protected MenuDD m$getMenu() throws Exception
    {
        // The card menu gets only the slot number, not a port.
        return new Menu_CardMenu(this._dc, this.slotNo);
    }

    protected DialogDD m$getDialog() throws Exception
    {
        // Dereferences sw_info to read hiVer and loVer, so sw_info must be non-null by the time
        // the dialog is requested.
        return new Dialog_Wsx6allCfg(this._dc, this.slotNo,
            this.sw_info.hiVer, this.sw_info.loVer).
            i$construct();
    }

    public void _$acceptPArgs() throws Exception
    {
	super._$acceptPArgs();
    }

    /**
     * Handles one subcomponent per call, chosen by its offset from $scBaseIdx. Each case passes
     * the field and two numbers to h$initSub, then calls that field's _$acceptCArgs. The LED cases
     * pass the shared ifMapper, slotNo and sw_info plus a port number that is unique to each LED.
     */
    protected void m$passCArgs(int scIdx) throws Exception
    {
        switch (scIdx - this.$scBaseIdx)
        {
        case 0: // slot $sc0;
            // The status LED is the only subcomponent whose second number is 50. It gets no
            // construction arguments.
            this.h$initSub(this.$sc0, 36, 50);
            this.$sc0._$acceptCArgs();
            break;
        // The four telco images all use 34 as the second number. Their first numbers are 67, 212,
        // 357 and 502, each 145 apart. Each one is 3 more than the first LED of its group of
        // twelve: 64, 209, 354 and 499.
        case 1: // slot $sc1;
            this.h$initSub(this.$sc1, 67, 34);
            this.$sc1._$acceptCArgs();
            break;
        case 2: // slot $sc2;
            this.h$initSub(this.$sc2, 212, 34);
            this.$sc2._$acceptCArgs();
            break;
        case 3: // slot $sc3;
            this.h$initSub(this.$sc3, 357, 34);
            this.$sc3._$acceptCArgs();
            break;
        case 4: // slot $sc4;
            this.h$initSub(this.$sc4, 502, 34);
            this.$sc4._$acceptCArgs();
            break;
        // The link LEDs start here. The port number passed in is the case value minus 4, so case 5
        // gives port 1 and case 52 gives port 48. Within a group of twelve, the first number rises
        // by 11 per LED: 64, 75, 86 and so on up to 185 for ports 1 to 12. The second number stays
        // at 63.
        case 5: // slot $sc5;
            this.h$initSub(this.$sc5, 64, 63);
            // Every LED gets the same mapper, slot and switch info; only the third argument, the
            // port number, changes from case to case.
            this.$sc5._$acceptCArgs(
                this.ifMapper, this.slotNo, 1,
                this.sw_info);
            break;
        case 6: // slot $sc6;
            this.h$initSub(this.$sc6, 75, 63);
            this.$sc6._$acceptCArgs(
                this.ifMapper, this.slotNo, 2,
                this.sw_info);
            break;
        case 7: // slot $sc7;
            this.h$initSub(this.$sc7, 86, 63);
            this.$sc7._$acceptCArgs(
                this.ifMapper, this.slotNo, 3,
                this.sw_info);
            break;
        case 8: // slot $sc8;
            this.h$initSub(this.$sc8, 97, 63);
            this.$sc8._$acceptCArgs(
                this.ifMapper, this.slotNo, 4,
                this.sw_info);
            break;
        case 9: // slot $sc9;
            this.h$initSub(this.$sc9, 108, 63);
            this.$sc9._$acceptCArgs(
                this.ifMapper, this.slotNo, 5,
                this.sw_info);
            break;
        case 10: // slot $sc10;
            this.h$initSub(this.$sc10, 119, 63);
            this.$sc10._$acceptCArgs(
                this.ifMapper, this.slotNo, 6,
                this.sw_info);
            break;
        case 11: // slot $sc11;
            this.h$initSub(this.$sc11, 130, 63);
            this.$sc11._$acceptCArgs(
                this.ifMapper, this.slotNo, 7,
                this.sw_info);
            break;
        case 12: // slot $sc12;
            this.h$initSub(this.$sc12, 141, 63);
            this.$sc12._$acceptCArgs(
                this.ifMapper, this.slotNo, 8,
                this.sw_info);
            break;
        case 13: // slot $sc13;
            this.h$initSub(this.$sc13, 152, 63);
            this.$sc13._$acceptCArgs(
                this.ifMapper, this.slotNo, 9,
                this.sw_info);
            break;
        case 14: // slot $sc14;
            this.h$initSub(this.$sc14, 163, 63);
            this.$sc14._$acceptCArgs(
                this.ifMapper, this.slotNo, 10,
                this.sw_info);
            break;
        case 15: // slot $sc15;
            this.h$initSub(this.$sc15, 174, 63);
            this.$sc15._$acceptCArgs(
                this.ifMapper, this.slotNo, 11,
                this.sw_info);
            break;
        case 16: // slot $sc16;
            this.h$initSub(this.$sc16, 185, 63);
            this.$sc16._$acceptCArgs(
                this.ifMapper, this.slotNo, 12,
                this.sw_info);
            break;
        // Port 13 starts the second group. Adding 11 to 185 would give 196, but the group begins
        // at 209, a step of 24, which is exactly 145 more than port 1's 64.
        case 17: // slot $sc17;
            this.h$initSub(this.$sc17, 209, 63);
            this.$sc17._$acceptCArgs(
                this.ifMapper, this.slotNo, 13,
                this.sw_info);
            break;
        case 18: // slot $sc18;
            this.h$initSub(this.$sc18, 220, 63);
            this.$sc18._$acceptCArgs(
                this.ifMapper, this.slotNo, 14,
                this.sw_info);
            break;
        case 19: // slot $sc19;
            this.h$initSub(this.$sc19, 231, 63);
            this.$sc19._$acceptCArgs(
                this.ifMapper, this.slotNo, 15,
                this.sw_info);
            break;
        case 20: // slot $sc20;
            this.h$initSub(this.$sc20, 242, 63);
            this.$sc20._$acceptCArgs(
                this.ifMapper, this.slotNo, 16,
                this.sw_info);
            break;
        case 21: // slot $sc21;
            this.h$initSub(this.$sc21, 253, 63);
            this.$sc21._$acceptCArgs(
                this.ifMapper, this.slotNo, 17,
                this.sw_info);
            break;
        case 22: // slot $sc22;
            this.h$initSub(this.$sc22, 264, 63);
            this.$sc22._$acceptCArgs(
                this.ifMapper, this.slotNo, 18,
                this.sw_info);
            break;
        case 23: // slot $sc23;
            this.h$initSub(this.$sc23, 275, 63);
            this.$sc23._$acceptCArgs(
                this.ifMapper, this.slotNo, 19,
                this.sw_info);
            break;
        case 24: // slot $sc24;
            this.h$initSub(this.$sc24, 286, 63);
            this.$sc24._$acceptCArgs(
                this.ifMapper, this.slotNo, 20,
                this.sw_info);
            break;
        case 25: // slot $sc25;
            this.h$initSub(this.$sc25, 297, 63);
            this.$sc25._$acceptCArgs(
                this.ifMapper, this.slotNo, 21,
                this.sw_info);
            break;
        case 26: // slot $sc26;
            this.h$initSub(this.$sc26, 308, 63);
            this.$sc26._$acceptCArgs(
                this.ifMapper, this.slotNo, 22,
                this.sw_info);
            break;
        case 27: // slot $sc27;
            this.h$initSub(this.$sc27, 319, 63);
            this.$sc27._$acceptCArgs(
                this.ifMapper, this.slotNo, 23,
                this.sw_info);
            break;
        case 28: // slot $sc28;
            this.h$initSub(this.$sc28, 330, 63);
            this.$sc28._$acceptCArgs(
                this.ifMapper, this.slotNo, 24,
                this.sw_info);
            break;
        // Port 25 starts the third group at 354, which is 24 more than port 24's 330 and 145 more
        // than port 13's 209.
        case 29: // slot $sc29;
            this.h$initSub(this.$sc29, 354, 63);
            this.$sc29._$acceptCArgs(
                this.ifMapper, this.slotNo, 25,
                this.sw_info);
            break;
        case 30: // slot $sc30;
            this.h$initSub(this.$sc30, 365, 63);
            this.$sc30._$acceptCArgs(
                this.ifMapper, this.slotNo, 26,
                this.sw_info);
            break;
        case 31: // slot $sc31;
            this.h$initSub(this.$sc31, 376, 63);
            this.$sc31._$acceptCArgs(
                this.ifMapper, this.slotNo, 27,
                this.sw_info);
            break;
        case 32: // slot $sc32;
            this.h$initSub(this.$sc32, 387, 63);
            this.$sc32._$acceptCArgs(
                this.ifMapper, this.slotNo, 28,
                this.sw_info);
            break;
        case 33: // slot $sc33;
            this.h$initSub(this.$sc33, 398, 63);
            this.$sc33._$acceptCArgs(
                this.ifMapper, this.slotNo, 29,
                this.sw_info);
            break;
        case 34: // slot $sc34;
            this.h$initSub(this.$sc34, 409, 63);
            this.$sc34._$acceptCArgs(
                this.ifMapper, this.slotNo, 30,
                this.sw_info);
            break;
        case 35: // slot $sc35;
            this.h$initSub(this.$sc35, 420, 63);
            this.$sc35._$acceptCArgs(
                this.ifMapper, this.slotNo, 31,
                this.sw_info);
            break;
        case 36: // slot $sc36;
            this.h$initSub(this.$sc36, 431, 63);
            this.$sc36._$acceptCArgs(
                this.ifMapper, this.slotNo, 32,
                this.sw_info);
            break;
        case 37: // slot $sc37;
            this.h$initSub(this.$sc37, 442, 63);
            this.$sc37._$acceptCArgs(
                this.ifMapper, this.slotNo, 33,
                this.sw_info);
            break;
        case 38: // slot $sc38;
            this.h$initSub(this.$sc38, 453, 63);
            this.$sc38._$acceptCArgs(
                this.ifMapper, this.slotNo, 34,
                this.sw_info);
            break;
        case 39: // slot $sc39;
            this.h$initSub(this.$sc39, 464, 63);
            this.$sc39._$acceptCArgs(
                this.ifMapper, this.slotNo, 35,
                this.sw_info);
            break;
        case 40: // slot $sc40;
            this.h$initSub(this.$sc40, 475, 63);
            this.$sc40._$acceptCArgs(
                this.ifMapper, this.slotNo, 36,
                this.sw_info);
            break;
        // Port 37 starts the fourth group at 499, which is 24 more than 475. Counting on by 11,
        // port 48 ends at 620.
        case 41: // slot $sc41;
            this.h$initSub(this.$sc41, 499, 63);
            this.$sc41._$acceptCArgs(
                this.ifMapper, this.slotNo, 37,
                this.sw_info);
            break;
        case 42: // slot $sc42;
            this.h$initSub(this.$sc42, 510, 63);
            this.$sc42._$acceptCArgs(
                this.ifMapper, this.slotNo, 38,
                this.sw_info);
            break;
        case 43: // slot $sc43;
            this.h$initSub(this.$sc43, 521, 63);
            this.$sc43._$acceptCArgs(
                this.ifMapper, this.slotNo, 39,
                this.sw_info);
            break;
        case 44: // slot $sc44;
            this.h$initSub(this.$sc44, 532, 63);
            this.$sc44._$acceptCArgs(
                this.ifMapper, this.slotNo, 40,
                this.sw_info);
            break;
        case 45: // slot $sc45;
            this.h$initSub(this.$sc45, 543, 63);
            this.$sc45._$acceptCArgs(
                this.ifMapper, this.slotNo, 41,
                this.sw_info);
            break;
        case 46: // slot $sc46;
            this.h$initSub(this.$sc46, 554, 63);
            this.$sc46._$acceptCArgs(
                this.ifMapper, this.slotNo, 42,
                this.sw_info);
            break;
        case 47: // slot $sc47;
            this.h$initSub(this.$sc47, 565, 63);
            this.$sc47._$acceptCArgs(
                this.ifMapper, this.slotNo, 43,
                this.sw_info);
            break;
        case 48: // slot $sc48;
            this.h$initSub(this.$sc48, 576, 63);
            this.$sc48._$acceptCArgs(
                this.ifMapper, this.slotNo, 44,
                this.sw_info);
            break;
        case 49: // slot $sc49;
            this.h$initSub(this.$sc49, 587, 63);
            this.$sc49._$acceptCArgs(
                this.ifMapper, this.slotNo, 45,
                this.sw_info);
            break;
        case 50: // slot $sc50;
            this.h$initSub(this.$sc50, 598, 63);
            this.$sc50._$acceptCArgs(
                this.ifMapper, this.slotNo, 46,
                this.sw_info);
            break;
        case 51: // slot $sc51;
            this.h$initSub(this.$sc51, 609, 63);
            this.$sc51._$acceptCArgs(
                this.ifMapper, this.slotNo, 47,
                this.sw_info);
            break;
        case 52: // slot $sc52;
            this.h$initSub(this.$sc52, 620, 63);
            this.$sc52._$acceptCArgs(
                this.ifMapper, this.slotNo, 48,
                this.sw_info);
            break;
        // An offset outside 0 to 52 is not handled by this class, so it goes to the superclass.
        default:
	    super.m$passCArgs(scIdx);
        }
    }

    /**
     * Gives each subcomponent its presentation arguments, using the same offset from $scBaseIdx as
     * m$passCArgs. The status LED and every link LED each get one character of modulePortStatus, a
     * field this class reads but does not declare. The telco images get nothing.
     */
    protected void m$passPArgs(int scIdx) throws Exception
    {
        switch (scIdx - this.$scBaseIdx)
        {
        // Character 0 of the status string belongs to the status LED, not to a port.
        case 0: // slot $sc0;
            this.$sc0._$acceptPArgs(
                this.modulePortStatus.charAt(0));
            break;
        // The telco images take no presentation argument, so cases 1 to 4 read no characters. That
        // is why the LED cases read charAt(case - 4).
        case 1: // slot $sc1;
            this.$sc1._$acceptPArgs();
            break;
        case 2: // slot $sc2;
            this.$sc2._$acceptPArgs();
            break;
        case 3: // slot $sc3;
            this.$sc3._$acceptPArgs();
            break;
        case 4: // slot $sc4;
            this.$sc4._$acceptPArgs();
            break;
        // Character n goes to the LED for port n, matching the port number given to it in
        // m$passCArgs. For example, case 5 reads charAt(1) for port 1, and case 16 reads
        // charAt(12) for port 12.
        case 5: // slot $sc5;
            this.$sc5._$acceptPArgs(
                this.modulePortStatus.charAt(1));
            break;
        case 6: // slot $sc6;
            this.$sc6._$acceptPArgs(
                this.modulePortStatus.charAt(2));
            break;
        case 7: // slot $sc7;
            this.$sc7._$acceptPArgs(
                this.modulePortStatus.charAt(3));
            break;
        case 8: // slot $sc8;
            this.$sc8._$acceptPArgs(
                this.modulePortStatus.charAt(4));
            break;
        case 9: // slot $sc9;
            this.$sc9._$acceptPArgs(
                this.modulePortStatus.charAt(5));
            break;
        case 10: // slot $sc10;
            this.$sc10._$acceptPArgs(
                this.modulePortStatus.charAt(6));
            break;
        case 11: // slot $sc11;
            this.$sc11._$acceptPArgs(
                this.modulePortStatus.charAt(7));
            break;
        case 12: // slot $sc12;
            this.$sc12._$acceptPArgs(
                this.modulePortStatus.charAt(8));
            break;
        case 13: // slot $sc13;
            this.$sc13._$acceptPArgs(
                this.modulePortStatus.charAt(9));
            break;
        case 14: // slot $sc14;
            this.$sc14._$acceptPArgs(
                this.modulePortStatus.charAt(10));
            break;
        case 15: // slot $sc15;
            this.$sc15._$acceptPArgs(
                this.modulePortStatus.charAt(11));
            break;
        case 16: // slot $sc16;
            this.$sc16._$acceptPArgs(
                this.modulePortStatus.charAt(12));
            break;
        // Port 13 opens the second group. The string offset still rises by one here: the 24-unit
        // step in the first number in m$passCArgs has no counterpart in the status characters.
        case 17: // slot $sc17;
            this.$sc17._$acceptPArgs(
                this.modulePortStatus.charAt(13));
            break;
        case 18: // slot $sc18;
            this.$sc18._$acceptPArgs(
                this.modulePortStatus.charAt(14));
            break;
        case 19: // slot $sc19;
            this.$sc19._$acceptPArgs(
                this.modulePortStatus.charAt(15));
            break;
        case 20: // slot $sc20;
            this.$sc20._$acceptPArgs(
                this.modulePortStatus.charAt(16));
            break;
        case 21: // slot $sc21;
            this.$sc21._$acceptPArgs(
                this.modulePortStatus.charAt(17));
            break;
        case 22: // slot $sc22;
            this.$sc22._$acceptPArgs(
                this.modulePortStatus.charAt(18));
            break;
        case 23: // slot $sc23;
            this.$sc23._$acceptPArgs(
                this.modulePortStatus.charAt(19));
            break;
        case 24: // slot $sc24;
            this.$sc24._$acceptPArgs(
                this.modulePortStatus.charAt(20));
            break;
        case 25: // slot $sc25;
            this.$sc25._$acceptPArgs(
                this.modulePortStatus.charAt(21));
            break;
        case 26: // slot $sc26;
            this.$sc26._$acceptPArgs(
                this.modulePortStatus.charAt(22));
            break;
        case 27: // slot $sc27;
            this.$sc27._$acceptPArgs(
                this.modulePortStatus.charAt(23));
            break;
        case 28: // slot $sc28;
            this.$sc28._$acceptPArgs(
                this.modulePortStatus.charAt(24));
            break;
        // Port 25, the first LED of the third group, reads character 25.
        case 29: // slot $sc29;
            this.$sc29._$acceptPArgs(
                this.modulePortStatus.charAt(25));
            break;
        case 30: // slot $sc30;
            this.$sc30._$acceptPArgs(
                this.modulePortStatus.charAt(26));
            break;
        case 31: // slot $sc31;
            this.$sc31._$acceptPArgs(
                this.modulePortStatus.charAt(27));
            break;
        case 32: // slot $sc32;
            this.$sc32._$acceptPArgs(
                this.modulePortStatus.charAt(28));
            break;
        case 33: // slot $sc33;
            this.$sc33._$acceptPArgs(
                this.modulePortStatus.charAt(29));
            break;
        case 34: // slot $sc34;
            this.$sc34._$acceptPArgs(
                this.modulePortStatus.charAt(30));
            break;
        case 35: // slot $sc35;
            this.$sc35._$acceptPArgs(
                this.modulePortStatus.charAt(31));
            break;
        case 36: // slot $sc36;
            this.$sc36._$acceptPArgs(
                this.modulePortStatus.charAt(32));
            break;
        case 37: // slot $sc37;
            this.$sc37._$acceptPArgs(
                this.modulePortStatus.charAt(33));
            break;
        case 38: // slot $sc38;
            this.$sc38._$acceptPArgs(
                this.modulePortStatus.charAt(34));
            break;
        case 39: // slot $sc39;
            this.$sc39._$acceptPArgs(
                this.modulePortStatus.charAt(35));
            break;
        case 40: // slot $sc40;
            this.$sc40._$acceptPArgs(
                this.modulePortStatus.charAt(36));
            break;
        // Port 37, the first LED of the fourth group, reads character 37.
        case 41: // slot $sc41;
            this.$sc41._$acceptPArgs(
                this.modulePortStatus.charAt(37));
            break;
        case 42: // slot $sc42;
            this.$sc42._$acceptPArgs(
                this.modulePortStatus.charAt(38));
            break;
        case 43: // slot $sc43;
            this.$sc43._$acceptPArgs(
                this.modulePortStatus.charAt(39));
            break;
        case 44: // slot $sc44;
            this.$sc44._$acceptPArgs(
                this.modulePortStatus.charAt(40));
            break;
        case 45: // slot $sc45;
            this.$sc45._$acceptPArgs(
                this.modulePortStatus.charAt(41));
            break;
        case 46: // slot $sc46;
            this.$sc46._$acceptPArgs(
                this.modulePortStatus.charAt(42));
            break;
        case 47: // slot $sc47;
            this.$sc47._$acceptPArgs(
                this.modulePortStatus.charAt(43));
            break;
        case 48: // slot $sc48;
            this.$sc48._$acceptPArgs(
                this.modulePortStatus.charAt(44));
            break;
        case 49: // slot $sc49;
            this.$sc49._$acceptPArgs(
                this.modulePortStatus.charAt(45));
            break;
        case 50: // slot $sc50;
            this.$sc50._$acceptPArgs(
                this.modulePortStatus.charAt(46));
            break;
        case 51: // slot $sc51;
            this.$sc51._$acceptPArgs(
                this.modulePortStatus.charAt(47));
            break;
        // charAt(48) needs modulePortStatus to hold at least 49 characters. With a shorter string,
        // charAt throws StringIndexOutOfBoundsException from the first case that reaches past its
        // end.
        case 52: // slot $sc52;
            this.$sc52._$acceptPArgs(
                this.modulePortStatus.charAt(48));
            break;
        // Offsets outside 0 to 52 pass their presentation arguments through the superclass, just
        // as in m$passCArgs.
        default:
	    super.m$passPArgs(scIdx);
        }
    }
}
