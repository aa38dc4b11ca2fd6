/*
 * Models a sixteen-port GBIC card as a parent with thirty-three child components: one status LED,
 * then alternating GBIC ports and link LEDs. The parent dispatches on each child's index offset
 * from $scBaseIdx. In m$passCArgs each child is first registered through h$initSub and then given
 * its construction arguments. In m$passPArgs the LEDs each receive one character of
 * modulePortStatus, while the ports receive nothing. The slotNo, sw_info, ifMapper and
 * modulePortStatus values used throughout are inherited from Component_Wsx6all, as are the menu,
 * dialog and image hooks overridden here.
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

/**
 * Children live in the public fields $sc0 to $sc32 and are reached by offset from $scBaseIdx; any
 * offset outside 0 to 32 falls through to the superclass in both dispatch methods.
 */
public class Component_V_Wsx6516GbicCard extends Component_Wsx6all implements GeneratedIf
{
    public Component_V_Wsx6516GbicCard() {
	// Runs after the superclass constructor, so any descriptor the superclass assigned is replaced
	// by this one.
	_descriptor = Descriptor._Object;
    }
    protected void m$initConsts() {
	// The superclass sets its constants first, so the two flags below win over whatever it chose.
	super.m$initConsts();
	_hasMenu = true;
	_hasDialog = true;
	
    }
    protected MenuDD m$getMenu() throws Exception {
	// A fresh menu is built on every call and bound to the current slotNo.
	return new Menu_CardMenu(_dc,slotNo);
    }
    protected DialogDD m$getDialog() throws Exception {
	// Both halves of the sw_info version go to the dialog, and the result of i$construct is what
	// is returned; sw_info must already be set, or this dereference throws NullPointerException.
	return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();
    }
    protected void m$evalCAttrs() throws Exception {
	super.m$evalCAttrs();
	// Set after super.m$evalCAttrs so that this card's picture replaces any image the superclass
	// evaluated.
	_image = "card/v_wsx6516gbic.gif";
    }

    private final static boolean isADP = false; 

    public void _$acceptCArgs(int p$slotNo, SwInfo p$sw_info) throws Exception {
	// Only forwards to the superclass; this card takes no construction arguments of its own.
	super._$acceptCArgs(p$slotNo, p$sw_info); 
    }
    public void _$acceptPArgs() throws Exception { 
	super._$acceptPArgs();}
    protected void m$passCArgs(int $scIdx) throws Exception { 
        // Offset 0 is the status LED, odd offset 2k-1 is GBIC port k, and even offset 2k is link
        // LED k. For example, with $scBaseIdx 10, a $scIdx of 41 gives offset 31, which configures
        // $sc31 as port 16.
        switch ($scIdx - $scBaseIdx)
        {
        case 0:
	    // Each child is registered through h$initSub before it is handed its arguments. The status
	    // LED takes no arguments.
	    h$initSub($sc0, 16, 36);
	    $sc0._$acceptCArgs(); 
            break;
        case 1:
	    // Ports get ifMapper, slotNo, sw_info and a 1-based port number equal to (offset+1)/2. The
	    // two ports of a pair share the second value, 97 here and in case 3, and use 45 and 19 as
	    // the first value.
	    h$initSub($sc1, 45, 97);
	    $sc1._$acceptCArgs(ifMapper,slotNo,1,sw_info); 
            break;
        case 2:
	    // Link LEDs use 9 as the first value. Their second value is the pair's shared value plus 9
	    // or plus 26, e.g. 97+9=106 here and 97+26=123 in case 4. The shared value grows by 67 for
	    // each later pair: 97, 164, 231, up to 566.
	    h$initSub($sc2, 9, 106);
	    $sc2._$acceptCArgs(); 
            break;
        case 3:
	    h$initSub($sc3, 19, 97);
	    $sc3._$acceptCArgs(ifMapper,slotNo,2,sw_info); 
            break;
        case 4:
	    h$initSub($sc4, 9, 123);
	    $sc4._$acceptCArgs(); 
            break;
        case 5:
	    h$initSub($sc5, 45, 164);
	    $sc5._$acceptCArgs(ifMapper,slotNo,3,sw_info); 
            break;
        case 6:
	    h$initSub($sc6, 9, 173);
	    $sc6._$acceptCArgs(); 
            break;
        case 7:
	    h$initSub($sc7, 19, 164);
	    $sc7._$acceptCArgs(ifMapper,slotNo,4,sw_info); 
            break;
        case 8:
	    h$initSub($sc8, 9, 190);
	    $sc8._$acceptCArgs(); 
            break;
        case 9:
	    h$initSub($sc9, 45, 231);
	    $sc9._$acceptCArgs(ifMapper,slotNo,5,sw_info); 
            break;
        case 10:
	    h$initSub($sc10, 9, 240);
	    $sc10._$acceptCArgs(); 
            break;
        case 11:
	    h$initSub($sc11, 19, 231);
	    $sc11._$acceptCArgs(ifMapper,slotNo,6,sw_info); 
            break;
        case 12:
	    h$initSub($sc12, 9, 257);
	    $sc12._$acceptCArgs(); 
            break;
        case 13:
	    h$initSub($sc13, 45, 298);
	    $sc13._$acceptCArgs(ifMapper,slotNo,7,sw_info); 
            break;
        case 14:
	    h$initSub($sc14, 9, 307);
	    $sc14._$acceptCArgs(); 
            break;
        case 15:
	    h$initSub($sc15, 19, 298);
	    $sc15._$acceptCArgs(ifMapper,slotNo,8,sw_info); 
            break;
        case 16:
	    h$initSub($sc16, 9, 324);
	    $sc16._$acceptCArgs(); 
            break;
        case 17:
	    h$initSub($sc17, 45, 365);
	    $sc17._$acceptCArgs(ifMapper,slotNo,9,sw_info); 
            break;
        case 18:
	    h$initSub($sc18, 9, 374);
	    $sc18._$acceptCArgs(); 
            break;
        case 19:
	    h$initSub($sc19, 19, 365);
	    $sc19._$acceptCArgs(ifMapper,slotNo,10,sw_info); 
            break;
        case 20:
	    h$initSub($sc20, 9, 391);
	    $sc20._$acceptCArgs(); 
            break;
        case 21:
	    h$initSub($sc21, 45, 432);
	    $sc21._$acceptCArgs(ifMapper,slotNo,11,sw_info); 
            break;
        case 22:
	    h$initSub($sc22, 9, 441);
	    $sc22._$acceptCArgs(); 
            break;
        case 23:
	    h$initSub($sc23, 19, 432);
	    $sc23._$acceptCArgs(ifMapper,slotNo,12,sw_info); 
            break;
        case 24:
	    h$initSub($sc24, 9, 458);
	    $sc24._$acceptCArgs(); 
            break;
        case 25:
	    h$initSub($sc25, 45, 499);
	    $sc25._$acceptCArgs(ifMapper,slotNo,13,sw_info); 
            break;
        case 26:
	    h$initSub($sc26, 9, 508);
	    $sc26._$acceptCArgs(); 
            break;
        case 27:
	    h$initSub($sc27, 19, 499);
	    $sc27._$acceptCArgs(ifMapper,slotNo,14,sw_info); 
            break;
        case 28:
	    h$initSub($sc28, 9, 525);
	    $sc28._$acceptCArgs(); 
            break;
        case 29:
	    h$initSub($sc29, 45, 566);
	    $sc29._$acceptCArgs(ifMapper,slotNo,15,sw_info); 
            break;
        case 30:
	    h$initSub($sc30, 9, 575);
	    $sc30._$acceptCArgs(); 
            break;
        case 31:
	    h$initSub($sc31, 19, 566);
	    // Offset 31 is the last port, port 16. Case 32, the last link LED at 566+26=592, closes
	    // the thirty-three children handled here.
	    $sc31._$acceptCArgs(ifMapper,slotNo,16,sw_info); 
            break;
        case 32:
	    h$initSub($sc32, 9, 592);
	    $sc32._$acceptCArgs(); 
            break;
        default:
            // Offsets below 0 or above 32 are passed on unchanged for the superclass to handle.
            super.m$passCArgs($scIdx);
            break;
        }
        
    }

    protected void m$passPArgs(int $scIdx) throws Exception { 
        // Uses the same offset scheme as m$passCArgs. The status LED gets character 0 and link LED
        // k gets character k of modulePortStatus; the ports get no argument.
        switch ($scIdx - $scBaseIdx)
        {
        case 0:
			// modulePortStatus must hold at least 17 characters once offset 32 is dispatched,
			// since charAt(16) is read there. A shorter string throws
			// StringIndexOutOfBoundsException, and a null one throws NullPointerException.
			$sc0._$acceptPArgs(modulePortStatus.charAt(0));
            break;
        case 1:
			$sc1._$acceptPArgs();
            break;
        case 2:
			$sc2._$acceptPArgs(modulePortStatus.charAt(1));
            break;
        case 3:
			$sc3._$acceptPArgs();
            break;
        case 4:
			$sc4._$acceptPArgs(modulePortStatus.charAt(2));
            break;
        case 5:
			$sc5._$acceptPArgs();
            break;
        case 6:
			$sc6._$acceptPArgs(modulePortStatus.charAt(3));
            break;
        case 7:
			$sc7._$acceptPArgs();
            break;
        case 8:
			$sc8._$acceptPArgs(modulePortStatus.charAt(4));
            break;
        case 9:
			$sc9._$acceptPArgs();
            break;
        case 10:
			$sc10._$acceptPArgs(modulePortStatus.charAt(5));
            break;
        case 11:
			$sc11._$acceptPArgs();
            break;
        case 12:
			$sc12._$acceptPArgs(modulePortStatus.charAt(6));
            break;
        case 13:
			$sc13._$acceptPArgs();
            break;
        case 14:
			$sc14._$acceptPArgs(modulePortStatus.charAt(7));
            break;
        case 15:
			$sc15._$acceptPArgs();
            break;
        case 16:
			$sc16._$acceptPArgs(modulePortStatus.charAt(8));
            break;
        case 17:
			$sc17._$acceptPArgs();
            break;
        case 18:
			$sc18._$acceptPArgs(modulePortStatus.charAt(9));
            break;
        case 19:
			$sc19._$acceptPArgs();
            break;
        case 20:
			$sc20._$acceptPArgs(modulePortStatus.charAt(10));
            break;
        case 21:
			$sc21._$acceptPArgs();
            break;
        case 22:
			$sc22._$acceptPArgs(modulePortStatus.charAt(11));
            break;
        case 23:
			$sc23._$acceptPArgs();
            break;
        case 24:
			$sc24._$acceptPArgs(modulePortStatus.charAt(12));
            break;
        case 25:
			$sc25._$acceptPArgs();
            break;
        case 26:
			$sc26._$acceptPArgs(modulePortStatus.charAt(13));
            break;
        case 27:
			$sc27._$acceptPArgs();
            break;
        case 28:
			$sc28._$acceptPArgs(modulePortStatus.charAt(14));
            break;
        case 29:
			$sc29._$acceptPArgs();
            break;
        case 30:
			$sc30._$acceptPArgs(modulePortStatus.charAt(15));
            break;
        case 31:
			$sc31._$acceptPArgs();
            break;
        case 32:
			// Offset 32 reads index 16, the highest character this card uses.
			$sc32._$acceptPArgs(modulePortStatus.charAt(16));
            break;
        default:
            super.m$passPArgs($scIdx);
            break;
        }
        
    }

    /**
     * Field order follows the offset order of both switches: $sc0 is the status LED, and the rest
     * alternate between port and link LED.
     */
    public Component_WsxStatusLed $sc0;
    public Component_V_WsxGbicPort $sc1;
    public Component_WsxLinkLed $sc2;
    public Component_V_WsxGbicPort $sc3;
    public Component_WsxLinkLed $sc4;
    public Component_V_WsxGbicPort $sc5;
    public Component_WsxLinkLed $sc6;
    public Component_V_WsxGbicPort $sc7;
    public Component_WsxLinkLed $sc8;
    public Component_V_WsxGbicPort $sc9;
    public Component_WsxLinkLed $sc10;
    public Component_V_WsxGbicPort $sc11;
    public Component_WsxLinkLed $sc12;
    public Component_V_WsxGbicPort $sc13;
    public Component_WsxLinkLed $sc14;
    public Component_V_WsxGbicPort $sc15;
    public Component_WsxLinkLed $sc16;
    public Component_V_WsxGbicPort $sc17;
    public Component_WsxLinkLed $sc18;
    public Component_V_WsxGbicPort $sc19;
    public Component_WsxLinkLed $sc20;
    public Component_V_WsxGbicPort $sc21;
    public Component_WsxLinkLed $sc22;
    public Component_V_WsxGbicPort $sc23;
    public Component_WsxLinkLed $sc24;
    public Component_V_WsxGbicPort $sc25;
    public Component_WsxLinkLed $sc26;
    public Component_V_WsxGbicPort $sc27;
    public Component_WsxLinkLed $sc28;
    public Component_V_WsxGbicPort $sc29;
    public Component_WsxLinkLed $sc30;
    public Component_V_WsxGbicPort $sc31;
    public Component_WsxLinkLed $sc32;
    /**
     * Subtracted from every incoming index before dispatch. It must equal the index of this card's
     * first child, or arguments reach the wrong child or the superclass.
     */
    public int $scBaseIdx;
}
