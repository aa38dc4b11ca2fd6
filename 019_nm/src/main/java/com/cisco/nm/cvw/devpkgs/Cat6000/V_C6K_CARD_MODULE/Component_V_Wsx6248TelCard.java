/*
 * Builds the view of one card out of 53 subcomponents: a status LED ($sc0), four port connectors
 * ($sc1 to $sc4) and 48 link LEDs ($sc5 to $sc52). Both pass methods receive an absolute index,
 * subtract $scBaseIdx, and serve offsets 0 to 52 themselves. Any other offset goes to the
 * superclass. m$passCArgs places each subcomponent with h$initSub and gives it its construction
 * arguments. m$passPArgs then gives each LED one character of modulePortStatus, so that string and
 * the index layout must agree.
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

/*
 * Card view with a status LED, four telco port connectors and
 * 48 link LEDs.
 */

public class Component_V_Wsx6248TelCard extends Component_Wsx6all
    implements GeneratedIf
{
    /**
     * Only sets the descriptor; the subcomponent fields stay null here and are only read later by
     * the pass methods.
     */
    public Component_V_Wsx6248TelCard() {
	_descriptor = Descriptor._Object;
    }

    /**
     * The superclass constants are set first, so these two flags overwrite whatever values it gave
     * them.
     */
    protected void m$initConsts() {
	super.m$initConsts();
	_hasMenu = true;
	_hasDialog = true;
    }

    // CONTAINMENT declarations

    private static final boolean isADP = false;

    /**
     * Offset subtracted from scIdx in both pass methods, so subcomponent k is addressed as
     * $scBaseIdx + k. For example, if $scBaseIdx is 10, then scIdx 15 gives offset 5 and selects
     * $sc5, link LED 1.
     */
    public int $scBaseIdx;
    /**
     * Offset 0. It receives modulePortStatus character 0 in m$passPArgs.
     */
    public Component_WsxStatusLed $sc0;
    /**
     * Port connectors at offsets 1 to 4. They take no arguments, and only their h$initSub numbers
     * differ.
     */
    public Component_V_Wsx6248TelPort $sc1;
    public Component_V_Wsx6248TelPort $sc2;
    public Component_V_Wsx6248TelPort $sc3;
    public Component_V_Wsx6248TelPort $sc4;
    /**
     * Link LEDs run from $sc5 to $sc52 at offsets 5 to 52, so link LED n is $sc(n+4). Each is
     * built with port number n and shown with modulePortStatus character n.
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

    // I/O data

    public void _$acceptCArgs(int slotNo, SwInfo sw_info)
	throws Exception
    {
	// Adds nothing, so slotNo and sw_info are handled wholly by the superclass. The pass methods
	// below read slotNo and sw_info, so this call must precede them.
	super._$acceptCArgs(slotNo, sw_info);
    }

    /**
     * Runs the superclass evaluation first so that this card's image replaces any image it set.
     */
    protected void m$evalCAttrs() throws Exception {
	super.m$evalCAttrs();
	_image = "card/V_wsx6248tel.gif";
    }

    /**
     * Builds a new menu on every call from _dc and slotNo; nothing is cached.
     */
    protected MenuDD m$getMenu() throws Exception {
	return new Menu_CardMenu(_dc, slotNo);
    }

    /**
     * Reads hiVer and loVer from sw_info, so sw_info must be set before a dialog is requested. A
     * null sw_info throws NullPointerException here. The dialog is returned after i$construct.
     */
    protected DialogDD m$getDialog() throws Exception {
        return new Dialog_Wsx6allCfg(_dc, slotNo,
                sw_info.hiVer, sw_info.loVer).i$construct();
    }

    /**
     * No extra presentation arguments; the superclass does all of the work.
     */
    public void _$acceptPArgs() throws Exception {
	super._$acceptPArgs();
    }

    /**
     * Called once per subcomponent index. It places the subcomponent with h$initSub and then hands
     * it its construction arguments. The order matters: each subcomponent is set up through
     * h$initSub before its _$acceptCArgs runs.
     */
    protected void m$passCArgs(int scIdx) throws Exception {
        // Switching on the offset lets the same case numbers work wherever $scBaseIdx puts this
        // card's subcomponents.
        switch (scIdx - $scBaseIdx) {
	case 0:		// status LED
	    // The status LED alone uses 20 as its first h$initSub number.
	    h$initSub($sc0, 20, 36);
	    $sc0._$acceptCArgs();
	    break;
	case 1:		// port 1
	    // Ports use 24 as the first number. The second one steps by 146: 69, 215, 361, 507.
	    h$initSub($sc1, 24, 69);
	    $sc1._$acceptCArgs();
	    break;
	case 2:		// port 2
	    h$initSub($sc2, 24, 215);
	    $sc2._$acceptCArgs();
	    break;
	case 3:		// port 3
	    h$initSub($sc3, 24, 361);
	    $sc3._$acceptCArgs();
	    break;
	case 4:		// port 4
	    h$initSub($sc4, 24, 507);
	    $sc4._$acceptCArgs();
	    break;
	case 5:		// link LED 1
	    // LEDs use 12 as the first number. Within a group of 12 the second steps by 11, and
	    // between groups it jumps by 26. For example, LED 12 is at 185 and LED 13 is at 211. The
	    // groups start at 64, 211, 358 and 505, and LED 48 ends at 505 + 11 * 11 = 626.
	    h$initSub($sc5, 12, 64);
	    // The third argument is the 1-based port number, and it always equals the offset minus 4.
	    $sc5._$acceptCArgs(ifMapper, slotNo, 1, sw_info);
	    break;
	case 6:		// link LED 2
	    h$initSub($sc6, 12, 75);
	    $sc6._$acceptCArgs(ifMapper, slotNo, 2, sw_info);
	    break;
	case 7:		// link LED 3
	    h$initSub($sc7, 12, 86);
	    $sc7._$acceptCArgs(ifMapper, slotNo, 3, sw_info);
	    break;
	case 8:		// link LED 4
	    h$initSub($sc8, 12, 97);
	    $sc8._$acceptCArgs(ifMapper, slotNo, 4, sw_info);
	    break;
	case 9:		// link LED 5
	    h$initSub($sc9, 12, 108);
	    $sc9._$acceptCArgs(ifMapper, slotNo, 5, sw_info);
	    break;
	case 10:		// link LED 6
	    h$initSub($sc10, 12, 119);
	    $sc10._$acceptCArgs(ifMapper, slotNo, 6, sw_info);
	    break;
	case 11:		// link LED 7
	    h$initSub($sc11, 12, 130);
	    $sc11._$acceptCArgs(ifMapper, slotNo, 7, sw_info);
	    break;
	case 12:		// link LED 8
	    h$initSub($sc12, 12, 141);
	    $sc12._$acceptCArgs(ifMapper, slotNo, 8, sw_info);
	    break;
	case 13:		// link LED 9
	    h$initSub($sc13, 12, 152);
	    $sc13._$acceptCArgs(ifMapper, slotNo, 9, sw_info);
	    break;
	case 14:		// link LED 10
	    h$initSub($sc14, 12, 163);
	    $sc14._$acceptCArgs(ifMapper, slotNo, 10, sw_info);
	    break;
	case 15:		// link LED 11
	    h$initSub($sc15, 12, 174);
	    $sc15._$acceptCArgs(ifMapper, slotNo, 11, sw_info);
	    break;
	case 16:		// link LED 12
	    h$initSub($sc16, 12, 185);
	    $sc16._$acceptCArgs(ifMapper, slotNo, 12, sw_info);
	    break;
	case 17:		// link LED 13
	    // First LED of the second group, 26 past LED 12's 185 rather than 11.
	    h$initSub($sc17, 12, 211);
	    $sc17._$acceptCArgs(ifMapper, slotNo, 13, sw_info);
	    break;
	case 18:		// link LED 14
	    h$initSub($sc18, 12, 222);
	    $sc18._$acceptCArgs(ifMapper, slotNo, 14, sw_info);
	    break;
	case 19:		// link LED 15
	    h$initSub($sc19, 12, 233);
	    $sc19._$acceptCArgs(ifMapper, slotNo, 15, sw_info);
	    break;
	case 20:		// link LED 16
	    h$initSub($sc20, 12, 244);
	    $sc20._$acceptCArgs(ifMapper, slotNo, 16, sw_info);
	    break;
	case 21:		// link LED 17
	    h$initSub($sc21, 12, 255);
	    $sc21._$acceptCArgs(ifMapper, slotNo, 17, sw_info);
	    break;
	case 22:		// link LED 18
	    h$initSub($sc22, 12, 266);
	    $sc22._$acceptCArgs(ifMapper, slotNo, 18, sw_info);
	    break;
	case 23:		// link LED 19
	    h$initSub($sc23, 12, 277);
	    $sc23._$acceptCArgs(ifMapper, slotNo, 19, sw_info);
	    break;
	case 24:		// link LED 20
	    h$initSub($sc24, 12, 288);
	    $sc24._$acceptCArgs(ifMapper, slotNo, 20, sw_info);
	    break;
	case 25:		// link LED 21
	    h$initSub($sc25, 12, 299);
	    $sc25._$acceptCArgs(ifMapper, slotNo, 21, sw_info);
	    break;
	case 26:		// link LED 22
	    h$initSub($sc26, 12, 310);
	    $sc26._$acceptCArgs(ifMapper, slotNo, 22, sw_info);
	    break;
	case 27:		// link LED 23
	    h$initSub($sc27, 12, 321);
	    $sc27._$acceptCArgs(ifMapper, slotNo, 23, sw_info);
	    break;
	case 28:		// link LED 24
	    h$initSub($sc28, 12, 332);
	    $sc28._$acceptCArgs(ifMapper, slotNo, 24, sw_info);
	    break;
	case 29:		// link LED 25
	    // First LED of the third group, 332 + 26.
	    h$initSub($sc29, 12, 358);
	    $sc29._$acceptCArgs(ifMapper, slotNo, 25, sw_info);
	    break;
	case 30:		// link LED 26
	    h$initSub($sc30, 12, 369);
	    $sc30._$acceptCArgs(ifMapper, slotNo, 26, sw_info);
	    break;
	case 31:		// link LED 27
	    h$initSub($sc31, 12, 380);
	    $sc31._$acceptCArgs(ifMapper, slotNo, 27, sw_info);
	    break;
	case 32:		// link LED 28
	    h$initSub($sc32, 12, 391);
	    $sc32._$acceptCArgs(ifMapper, slotNo, 28, sw_info);
	    break;
	case 33:		// link LED 29
	    h$initSub($sc33, 12, 402);
	    $sc33._$acceptCArgs(ifMapper, slotNo, 29, sw_info);
	    break;
	case 34:		// link LED 30
	    h$initSub($sc34, 12, 413);
	    $sc34._$acceptCArgs(ifMapper, slotNo, 30, sw_info);
	    break;
	case 35:		// link LED 31
	    h$initSub($sc35, 12, 424);
	    $sc35._$acceptCArgs(ifMapper, slotNo, 31, sw_info);
	    break;
	case 36:		// link LED 32
	    h$initSub($sc36, 12, 435);
	    $sc36._$acceptCArgs(ifMapper, slotNo, 32, sw_info);
	    break;
	case 37:		// link LED 33
	    h$initSub($sc37, 12, 446);
	    $sc37._$acceptCArgs(ifMapper, slotNo, 33, sw_info);
	    break;
	case 38:		// link LED 34
	    h$initSub($sc38, 12, 457);
	    $sc38._$acceptCArgs(ifMapper, slotNo, 34, sw_info);
	    break;
	case 39:		// link LED 35
	    h$initSub($sc39, 12, 468);
	    $sc39._$acceptCArgs(ifMapper, slotNo, 35, sw_info);
	    break;
	case 40:		// link LED 36
	    h$initSub($sc40, 12, 479);
	    $sc40._$acceptCArgs(ifMapper, slotNo, 36, sw_info);
	    break;
	case 41:		// link LED 37
	    // First LED of the fourth group, 479 + 26.
	    h$initSub($sc41, 12, 505);
	    $sc41._$acceptCArgs(ifMapper, slotNo, 37, sw_info);
	    break;
	case 42:		// link LED 38
	    h$initSub($sc42, 12, 516);
	    $sc42._$acceptCArgs(ifMapper, slotNo, 38, sw_info);
	    break;
	case 43:		// link LED 39
	    h$initSub($sc43, 12, 527);
	    $sc43._$acceptCArgs(ifMapper, slotNo, 39, sw_info);
	    break;
	case 44:		// link LED 40
	    h$initSub($sc44, 12, 538);
	    $sc44._$acceptCArgs(ifMapper, slotNo, 40, sw_info);
	    break;
	case 45:		// link LED 41
	    h$initSub($sc45, 12, 549);
	    $sc45._$acceptCArgs(ifMapper, slotNo, 41, sw_info);
	    break;
	case 46:		// link LED 42
	    h$initSub($sc46, 12, 560);
	    $sc46._$acceptCArgs(ifMapper, slotNo, 42, sw_info);
	    break;
	case 47:		// link LED 43
	    h$initSub($sc47, 12, 571);
	    $sc47._$acceptCArgs(ifMapper, slotNo, 43, sw_info);
	    break;
	case 48:		// link LED 44
	    h$initSub($sc48, 12, 582);
	    $sc48._$acceptCArgs(ifMapper, slotNo, 44, sw_info);
	    break;
	case 49:		// link LED 45
	    h$initSub($sc49, 12, 593);
	    $sc49._$acceptCArgs(ifMapper, slotNo, 45, sw_info);
	    break;
	case 50:		// link LED 46
	    h$initSub($sc50, 12, 604);
	    $sc50._$acceptCArgs(ifMapper, slotNo, 46, sw_info);
	    break;
	case 51:		// link LED 47
	    h$initSub($sc51, 12, 615);
	    $sc51._$acceptCArgs(ifMapper, slotNo, 47, sw_info);
	    break;
	case 52:		// link LED 48
	    // Last LED, so offsets 0 to 52 are all served here.
	    h$initSub($sc52, 12, 626);
	    $sc52._$acceptCArgs(ifMapper, slotNo, 48, sw_info);
	    break;
	// Offsets below 0 or above 52 belong to the superclass's own subcomponents and are passed on
	// with the original absolute scIdx, not the offset.
	default:
	    super.m$passCArgs(scIdx);
            break;
        }
    }

    /**
     * Hands each subcomponent its presentation arguments after construction. The LEDs read
     * modulePortStatus, and the ports get nothing. Character 0 is the module status and characters
     * 1 to 48 are the 48 ports. modulePortStatus must therefore be non-null and hold at least 49
     * characters. Otherwise charAt throws StringIndexOutOfBoundsException at the first LED whose
     * character is missing.
     */
    protected void m$passPArgs(int scIdx) throws Exception 
    {
	switch (scIdx - $scBaseIdx) {
	case 0:		// status LED
	    // Character 0 is the status LED's, which is why the link LEDs start at character 1.
	    $sc0._$acceptPArgs(modulePortStatus.charAt(0));
	    break;
	case 1:		// port 1
	    // Ports get no status character, so the characters are not shifted by the four port
	    // offsets.
	    $sc1._$acceptPArgs();
	    break;
	case 2:		// port 2
	    $sc2._$acceptPArgs();
	    break;
	case 3:		// port 3
	    $sc3._$acceptPArgs();
	    break;
	case 4:		// port 4
	    $sc4._$acceptPArgs();
	    break;
	case 5:		// link LED 1
	    // Link LED n reads character n, that is the offset minus 4. Offset 5 therefore reads
	    // character 1.
	    $sc5._$acceptPArgs(modulePortStatus.charAt(1));
	    break;
	case 6:		// link LED 2
	    $sc6._$acceptPArgs(modulePortStatus.charAt(2));
	    break;
	case 7:		// link LED 3
	    $sc7._$acceptPArgs(modulePortStatus.charAt(3));
	    break;
	case 8:		// link LED 4
	    $sc8._$acceptPArgs(modulePortStatus.charAt(4));
	    break;
	case 9:		// link LED 5
	    $sc9._$acceptPArgs(modulePortStatus.charAt(5));
	    break;
	case 10:		// link LED 6
	    $sc10._$acceptPArgs(modulePortStatus.charAt(6));
	    break;
	case 11:		// link LED 7
	    $sc11._$acceptPArgs(modulePortStatus.charAt(7));
	    break;
	case 12:		// link LED 8
	    $sc12._$acceptPArgs(modulePortStatus.charAt(8));
	    break;
	case 13:		// link LED 9
	    $sc13._$acceptPArgs(modulePortStatus.charAt(9));
	    break;
	case 14:		// link LED 10
	    $sc14._$acceptPArgs(modulePortStatus.charAt(10));
	    break;
	case 15:		// link LED 11
	    $sc15._$acceptPArgs(modulePortStatus.charAt(11));
	    break;
	case 16:		// link LED 12
	    $sc16._$acceptPArgs(modulePortStatus.charAt(12));
	    break;
	case 17:		// link LED 13
	    $sc17._$acceptPArgs(modulePortStatus.charAt(13));
	    break;
	case 18:		// link LED 14
	    $sc18._$acceptPArgs(modulePortStatus.charAt(14));
	    break;
	case 19:		// link LED 15
	    $sc19._$acceptPArgs(modulePortStatus.charAt(15));
	    break;
	case 20:		// link LED 16
	    $sc20._$acceptPArgs(modulePortStatus.charAt(16));
	    break;
	case 21:		// link LED 17
	    $sc21._$acceptPArgs(modulePortStatus.charAt(17));
	    break;
	case 22:		// link LED 18
	    $sc22._$acceptPArgs(modulePortStatus.charAt(18));
	    break;
	case 23:		// link LED 19
	    $sc23._$acceptPArgs(modulePortStatus.charAt(19));
	    break;
	case 24:		// link LED 20
	    $sc24._$acceptPArgs(modulePortStatus.charAt(20));
	    break;
	case 25:		// link LED 21
	    $sc25._$acceptPArgs(modulePortStatus.charAt(21));
	    break;
	case 26:		// link LED 22
	    $sc26._$acceptPArgs(modulePortStatus.charAt(22));
	    break;
	case 27:		// link LED 23
	    $sc27._$acceptPArgs(modulePortStatus.charAt(23));
	    break;
	case 28:		// link LED 24
	    $sc28._$acceptPArgs(modulePortStatus.charAt(24));
	    break;
	case 29:		// link LED 25
	    $sc29._$acceptPArgs(modulePortStatus.charAt(25));
	    break;
	case 30:		// link LED 26
	    $sc30._$acceptPArgs(modulePortStatus.charAt(26));
	    break;
	case 31:		// link LED 27
	    $sc31._$acceptPArgs(modulePortStatus.charAt(27));
	    break;
	case 32:		// link LED 28
	    $sc32._$acceptPArgs(modulePortStatus.charAt(28));
	    break;
	case 33:		// link LED 29
	    $sc33._$acceptPArgs(modulePortStatus.charAt(29));
	    break;
	case 34:		// link LED 30
	    $sc34._$acceptPArgs(modulePortStatus.charAt(30));
	    break;
	case 35:		// link LED 31
	    $sc35._$acceptPArgs(modulePortStatus.charAt(31));
	    break;
	case 36:		// link LED 32
	    $sc36._$acceptPArgs(modulePortStatus.charAt(32));
	    break;
	case 37:		// link LED 33
	    $sc37._$acceptPArgs(modulePortStatus.charAt(33));
	    break;
	case 38:		// link LED 34
	    $sc38._$acceptPArgs(modulePortStatus.charAt(34));
	    break;
	case 39:		// link LED 35
	    $sc39._$acceptPArgs(modulePortStatus.charAt(35));
	    break;
	case 40:		// link LED 36
	    $sc40._$acceptPArgs(modulePortStatus.charAt(36));
	    break;
	case 41:		// link LED 37
	    $sc41._$acceptPArgs(modulePortStatus.charAt(37));
	    break;
	case 42:		// link LED 38
	    $sc42._$acceptPArgs(modulePortStatus.charAt(38));
	    break;
	case 43:		// link LED 39
	    $sc43._$acceptPArgs(modulePortStatus.charAt(39));
	    break;
	case 44:		// link LED 40
	    $sc44._$acceptPArgs(modulePortStatus.charAt(40));
	    break;
	case 45:		// link LED 41
	    $sc45._$acceptPArgs(modulePortStatus.charAt(41));
	    break;
	case 46:		// link LED 42
	    $sc46._$acceptPArgs(modulePortStatus.charAt(42));
	    break;
	case 47:		// link LED 43
	    $sc47._$acceptPArgs(modulePortStatus.charAt(43));
	    break;
	case 48:		// link LED 44
	    $sc48._$acceptPArgs(modulePortStatus.charAt(44));
	    break;
	case 49:		// link LED 45
	    $sc49._$acceptPArgs(modulePortStatus.charAt(45));
	    break;
	case 50:		// link LED 46
	    $sc50._$acceptPArgs(modulePortStatus.charAt(46));
	    break;
	case 51:		// link LED 47
	    $sc51._$acceptPArgs(modulePortStatus.charAt(47));
	    break;
	case 52:		// link LED 48
	    // Highest character read, index 48, which sets the 49-character minimum.
	    $sc52._$acceptPArgs(modulePortStatus.charAt(48));
	    break;
	// Same delegation as in m$passCArgs, again with the absolute scIdx.
	default:
	    super.m$passPArgs(scIdx);
	    break;
	}
    }

}
