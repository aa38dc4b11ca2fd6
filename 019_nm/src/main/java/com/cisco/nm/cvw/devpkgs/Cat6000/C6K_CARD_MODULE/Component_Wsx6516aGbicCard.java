/*
 * Builds a card of sixteen GBIC ports as 33 child components: a status LED ($sc0), then each port
 * followed by its link LED. Child setup runs in two passes, and both passes map the incoming index
 * to a local case by subtracting $scBaseIdx. First, m$passCArgs places each child at fixed pixel
 * offsets and gives ports their creation arguments. Then m$passPArgs hands each LED one character
 * of modulePortStatus. Indices outside 0 to 32 are passed to the superclass, and the card also
 * supplies its own image, menu and dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

/** Wsx6516aGbicCard Class Specification
 *
 * 
 */

public class Component_Wsx6516aGbicCard extends Component_Wsx6all implements GeneratedIf {


    private static final boolean isADP = false;

/** Child Components
 *
 */ 
public Component_WsxStatusLed $sc0;
/**
 * For n from 1 to 16, child $sc(2n-1) is GBIC port n and $sc(2n) is that port's link LED, so port
 * 1 is $sc1 with LED $sc2 and port 16 is $sc31 with LED $sc32.
 */
public Component_WsxGbicPort $sc1;
public Component_WsxLinkLed $sc2;
public Component_WsxGbicPort $sc3;
public Component_WsxLinkLed $sc4;
public Component_WsxGbicPort $sc5;
public Component_WsxLinkLed $sc6;
public Component_WsxGbicPort $sc7;
public Component_WsxLinkLed $sc8;
public Component_WsxGbicPort $sc9;
public Component_WsxLinkLed $sc10;
public Component_WsxGbicPort $sc11;
public Component_WsxLinkLed $sc12;
public Component_WsxGbicPort $sc13;
public Component_WsxLinkLed $sc14;
public Component_WsxGbicPort $sc15;
public Component_WsxLinkLed $sc16;
public Component_WsxGbicPort $sc17;
public Component_WsxLinkLed $sc18;
public Component_WsxGbicPort $sc19;
public Component_WsxLinkLed $sc20;
public Component_WsxGbicPort $sc21;
public Component_WsxLinkLed $sc22;
public Component_WsxGbicPort $sc23;
public Component_WsxLinkLed $sc24;
public Component_WsxGbicPort $sc25;
public Component_WsxLinkLed $sc26;
public Component_WsxGbicPort $sc27;
public Component_WsxLinkLed $sc28;
public Component_WsxGbicPort $sc29;
public Component_WsxLinkLed $sc30;
public Component_WsxGbicPort $sc31;
public Component_WsxLinkLed $sc32;
/**
 * Offset subtracted from the incoming child index in both switch statements, so local case 0 is
 * the child whose index equals $scBaseIdx.
 */
public int $scBaseIdx;

/** Initialize attributes that remain constant for all instances.
 *
 */
public Component_Wsx6516aGbicCard() {
	_descriptor = Descriptor._Object;
}
protected void m$initConsts() {
	// The superclass runs first so the menu and dialog flags set here override any value it
	// assigns.
	super.m$initConsts();
	_hasMenu = true;
	_hasDialog = true;
}
/** When an instance of this component is instantiated by its
 *  parent, this method is invoked to initialize the component
 *  with its creation arguments.
 *
 */
public void _$acceptCArgs(int p$slotNo, SwInfo p$sw_info)
		throws Exception {
	// slotNo and sw_info are inherited fields used below by child ports, the menu and the dialog,
	// and this class never assigns them itself.
	super._$acceptCArgs(p$slotNo, p$sw_info);
}
/** Evaluate conditional attributes.
 *
 */
protected void m$evalCAttrs() throws Exception {
	super.m$evalCAttrs();
	// Runs after the superclass so this card image replaces any image the parent evaluation picks.
	_image = "card/wsx6516agbic.gif";
}
/** Override to return a Menu component derived from MenuDD.
 *
 */
protected MenuDD m$getMenu() throws Exception {
	// A new menu object is built on each call from the device context and this card's slot.
	return new Menu_CardMenu(_dc, slotNo);
}
/** Override to return a Dialog component derived from DialogDD.
 *
 */
protected DialogDD m$getDialog() throws Exception {
	// The dialog receives the high and low parts of the software version, and the caller gets
	// whatever i$construct returns.
	return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();
}
/** Accepts property arguments; delegates to the super class.
 *
 */
public void _$acceptPArgs() throws Exception {
	super._$acceptPArgs();
}
/** Initializes a child component with its position and
 *  creation arguments.
 *
 */
protected void m$passCArgs(int $scIdx) throws Exception {
	// Ports come in vertical pairs spaced 67 pixels apart from x=98; the odd port of a pair sits
	// at y=14 and the even one at y=40. Both link LEDs sit at y=63, 10 and 25 pixels right of the
	// pair. For example, port 3 ($sc5) is at (165,14), its LED $sc6 at (175,63), port 4 ($sc7) at
	// (165,40) and its LED $sc8 at (190,63).
	switch($scIdx - $scBaseIdx) {
	case 0:
		// LEDs take no creation arguments. Ports get the interface mapper, slot, one-based port
		// number and software info.
		h$initSub($sc0, 0+36, 0+55);
		$sc0._$acceptCArgs();
		break;
	case 1:
		h$initSub($sc1, 0+98, 0+14);
		$sc1._$acceptCArgs(ifMapper,slotNo,1,sw_info);
		break;
	case 2:
		h$initSub($sc2, 0+108, 0+63);
		$sc2._$acceptCArgs();
		break;
	case 3:
		h$initSub($sc3, 0+98, 0+40);
		$sc3._$acceptCArgs(ifMapper,slotNo,2,sw_info);
		break;
	case 4:
		h$initSub($sc4, 0+123, 0+63);
		$sc4._$acceptCArgs();
		break;
	case 5:
		h$initSub($sc5, 0+165, 0+14);
		$sc5._$acceptCArgs(ifMapper,slotNo,3,sw_info);
		break;
	case 6:
		h$initSub($sc6, 0+175, 0+63);
		$sc6._$acceptCArgs();
		break;
	case 7:
		h$initSub($sc7, 0+165, 0+40);
		$sc7._$acceptCArgs(ifMapper,slotNo,4,sw_info);
		break;
	case 8:
		h$initSub($sc8, 0+190, 0+63);
		$sc8._$acceptCArgs();
		break;
	case 9:
		h$initSub($sc9, 0+232, 0+14);
		$sc9._$acceptCArgs(ifMapper,slotNo,5,sw_info);
		break;
	case 10:
		h$initSub($sc10, 0+242, 0+63);
		$sc10._$acceptCArgs();
		break;
	case 11:
		h$initSub($sc11, 0+232, 0+40);
		$sc11._$acceptCArgs(ifMapper,slotNo,6,sw_info);
		break;
	case 12:
		h$initSub($sc12, 0+257, 0+63);
		$sc12._$acceptCArgs();
		break;
	case 13:
		h$initSub($sc13, 0+299, 0+14);
		$sc13._$acceptCArgs(ifMapper,slotNo,7,sw_info);
		break;
	case 14:
		h$initSub($sc14, 0+309, 0+63);
		$sc14._$acceptCArgs();
		break;
	case 15:
		h$initSub($sc15, 0+299, 0+40);
		$sc15._$acceptCArgs(ifMapper,slotNo,8,sw_info);
		break;
	case 16:
		h$initSub($sc16, 0+324, 0+63);
		$sc16._$acceptCArgs();
		break;
	case 17:
		h$initSub($sc17, 0+366, 0+14);
		$sc17._$acceptCArgs(ifMapper,slotNo,9,sw_info);
		break;
	case 18:
		h$initSub($sc18, 0+376, 0+63);
		$sc18._$acceptCArgs();
		break;
	case 19:
		h$initSub($sc19, 0+366, 0+40);
		$sc19._$acceptCArgs(ifMapper,slotNo,10,sw_info);
		break;
	case 20:
		h$initSub($sc20, 0+391, 0+63);
		$sc20._$acceptCArgs();
		break;
	case 21:
		h$initSub($sc21, 0+433, 0+14);
		$sc21._$acceptCArgs(ifMapper,slotNo,11,sw_info);
		break;
	case 22:
		h$initSub($sc22, 0+443, 0+63);
		$sc22._$acceptCArgs();
		break;
	case 23:
		h$initSub($sc23, 0+433, 0+40);
		$sc23._$acceptCArgs(ifMapper,slotNo,12,sw_info);
		break;
	case 24:
		h$initSub($sc24, 0+458, 0+63);
		$sc24._$acceptCArgs();
		break;
	case 25:
		h$initSub($sc25, 0+500, 0+14);
		$sc25._$acceptCArgs(ifMapper,slotNo,13,sw_info);
		break;
	case 26:
		h$initSub($sc26, 0+510, 0+63);
		$sc26._$acceptCArgs();
		break;
	case 27:
		h$initSub($sc27, 0+500, 0+40);
		$sc27._$acceptCArgs(ifMapper,slotNo,14,sw_info);
		break;
	case 28:
		h$initSub($sc28, 0+525, 0+63);
		$sc28._$acceptCArgs();
		break;
	case 29:
		h$initSub($sc29, 0+567, 0+14);
		$sc29._$acceptCArgs(ifMapper,slotNo,15,sw_info);
		break;
	case 30:
		h$initSub($sc30, 0+577, 0+63);
		$sc30._$acceptCArgs();
		break;
	case 31:
		h$initSub($sc31, 0+567, 0+40);
		$sc31._$acceptCArgs(ifMapper,slotNo,16,sw_info);
		break;
	case 32:
		h$initSub($sc32, 0+592, 0+63);
		$sc32._$acceptCArgs();
		break;
	default:
		// Any other offset, including a negative one when $scIdx is below $scBaseIdx, is handed to
		// the superclass.
		super.m$passCArgs($scIdx);
		break;
	}
}
/** Passes property arguments, such as the port status
 *  characters, to a child component.
 *
 */
protected void m$passPArgs(int $scIdx) throws Exception {
	// Only LEDs receive a status character. The status LED reads character 0 and the link LED of
	// port n (child 2n) reads character n, while ports take no property arguments.
	// modulePortStatus therefore needs at least 17 characters, or charAt fails for the highest
	// LEDs.
	switch($scIdx - $scBaseIdx) {
		case 0:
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
			// Port 16's LED reads index 16, the largest index this method touches.
			$sc32._$acceptPArgs(modulePortStatus.charAt(16));
			break;
		default:
			// Children outside this card's 33 entries get their property arguments from the
			// superclass.
			super.m$passPArgs($scIdx);
			break;
	}
}
}
