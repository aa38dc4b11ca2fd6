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
 * View of a 16-port card: one status LED plus a TX port and link LED per port, 33 children in all.
 * Its menu, dialog and image are added on top of Component_Wsx6all.
 */
public class Component_V_Wsx6516getx extends Component_Wsx6all implements GeneratedIf
{
// sub-components: status LED, then a TX port and its link LED for each of the 16 ports
public Component_WsxStatusLed $sc0;
public Component_V_BaseTXPort $sc1;
public Component_WsxLinkLed $sc2;
public Component_V_BaseTXPort $sc3;
public Component_WsxLinkLed $sc4;
public Component_V_BaseTXPort $sc5;
public Component_WsxLinkLed $sc6;
public Component_V_BaseTXPort $sc7;
public Component_WsxLinkLed $sc8;
public Component_V_BaseTXPort $sc9;
public Component_WsxLinkLed $sc10;
public Component_V_BaseTXPort $sc11;
public Component_WsxLinkLed $sc12;
public Component_V_BaseTXPort $sc13;
public Component_WsxLinkLed $sc14;
public Component_V_BaseTXPort $sc15;
public Component_WsxLinkLed $sc16;
public Component_V_BaseTXPort $sc17;
public Component_WsxLinkLed $sc18;
public Component_V_BaseTXPort $sc19;
public Component_WsxLinkLed $sc20;
public Component_V_BaseTXPort $sc21;
public Component_WsxLinkLed $sc22;
public Component_V_BaseTXPort $sc23;
public Component_WsxLinkLed $sc24;
public Component_V_BaseTXPort $sc25;
public Component_WsxLinkLed $sc26;
public Component_V_BaseTXPort $sc27;
public Component_WsxLinkLed $sc28;
public Component_V_BaseTXPort $sc29;
public Component_WsxLinkLed $sc30;
public Component_V_BaseTXPort $sc31;
public Component_WsxLinkLed $sc32;
// index of the first sub-component handled by this class
public int $scBaseIdx;

public Component_V_Wsx6516getx() {
    _descriptor = Descriptor._Object;
}

  protected void m$initConsts () {
    super.m$initConsts();

    // Both flags are set after super.m$initConsts() so they override whatever the super class
    // chose.
    this._hasMenu   = true;
    this._hasDialog = true;
    ; // end of m$initConsts
  }

/**
* Accepts the C arguments and hands them to the super class.
*
* @param slotNo 
* @param sw_info 
*/
public void _$acceptCArgs(int slotNo, SwInfo sw_info) throws Exception
{
  super._$acceptCArgs(slotNo, sw_info);

}	/* end of method _$acceptCArgs */

/**
  * <FONT SIZE="+1"><B>Attribute Evaluation</B></FONT><BR>
  * Evaluates the super's attributes first, then sets the card image.
  */
  protected void m$evalCAttrs() throws Exception {
    super.m$evalCAttrs();

		// Set after super.m$evalCAttrs() so this image replaces any image the super class assigns.
		_image = "card/v_wsx6516GETX.gif";
		
    ; // end of m$evalCAttrs
  }

/**
* Get the option menu associated with the element.
*
* @return the card menu for the current slot.
*/
protected MenuDD m$getMenu() throws Exception {
	MenuDD _tmpOpt;
	// A new menu is built on every call, bound to the current slotNo.
	_tmpOpt = new Menu_CardMenu(_dc, slotNo); 
	return _tmpOpt;
}	// end of m$getMenu

/**
* Get the dialog associated with the element.  
*
* @return the configuration dialog for the current slot and software version.
*/
protected DialogDD m$getDialog() throws Exception {
	DialogDD _tmpDlg;
	// Reads sw_info.hiVer and sw_info.loVer, so sw_info must have been supplied through
	// _$acceptCArgs before the dialog is requested. A null sw_info throws NullPointerException
	// here.
	_tmpDlg = new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).
			i$construct();

	return _tmpDlg;
}	// end of m$getDialog

/**
* Accepts the P arguments and hands them to the super class.
*/	

public void _$acceptPArgs() throws Exception {
				super._$acceptPArgs();
} // end of  _$acceptPArgs - redefinition

/**
 * Called once per sub-component index; each child gets its position through h$initSub and then
 * receives its C arguments.
 */
protected void m$passCArgs(int no) throws Exception {
// Sub-component index relative to $scBaseIdx: 0 is the status LED, odd indices 2k-1 are the TX
// port of port k, and even indices 2k are that port's link LED. Any index outside 0..32 falls
// through to the super class, so this switch only covers this card's own children.
switch (no - $scBaseIdx) {
				case (0):
								// The two numbers after the component are passed to h$initSub for
								// each child. Ports and their LEDs step in a regular pattern, e.g.
								// port 1 at 26/58 with its LED at 16/66, port 2 at 26/83 with its
								// LED at 16/91.
								h$initSub($sc0, 17, 36);
								$sc0._$acceptCArgs(); // none-C-arg in sub
								break;
				case (1):
								h$initSub($sc1, 26, 58);
								// The fourth argument is the 1-based port number, so sub-component
								// 2k-1 gets port k; for example $sc31 gets port 16.
								$sc1._$acceptCArgs(ifMapper, slotNo, 1, sw_info);
								break;
				case (2):
								h$initSub($sc2, 16, 66);
								$sc2._$acceptCArgs(); // none-C-arg in sub
								break;
				case (3):
								h$initSub($sc3, 26, 83);
								$sc3._$acceptCArgs(ifMapper, slotNo, 2, sw_info);
								break;
				case (4):
								h$initSub($sc4, 16, 91);
								$sc4._$acceptCArgs(); // none-C-arg in sub
								break;
				case (5):
								h$initSub($sc5, 26, 108);
								$sc5._$acceptCArgs(ifMapper, slotNo, 3, sw_info);
								break;
				case (6):
								h$initSub($sc6, 16, 116);
								$sc6._$acceptCArgs(); // none-C-arg in sub
								break;
				case (7):
								h$initSub($sc7, 26, 133);
								$sc7._$acceptCArgs(ifMapper, slotNo, 4, sw_info);
								break;
				case (8):
								h$initSub($sc8, 16, 141);
								$sc8._$acceptCArgs(); // none-C-arg in sub
								break;
				case (9):
								// The second number jumps here (141 to 208) and again at ports 9
								// and 13, so the 16 ports are laid out in four groups of four
								// rather than one even run.
								h$initSub($sc9, 26, 208);
								$sc9._$acceptCArgs(ifMapper, slotNo, 5, sw_info);
								break;
				case (10):
								h$initSub($sc10, 16, 216);
								$sc10._$acceptCArgs(); // none-C-arg in sub
								break;
				case (11):
								h$initSub($sc11, 26, 233);
								$sc11._$acceptCArgs(ifMapper, slotNo, 6, sw_info);
								break;
				case (12):
								h$initSub($sc12, 16, 241);
								$sc12._$acceptCArgs(); // none-C-arg in sub
								break;
				case (13):
								h$initSub($sc13, 26, 258);
								$sc13._$acceptCArgs(ifMapper, slotNo, 7, sw_info);
								break;
				case (14):
								h$initSub($sc14, 16, 266);
								$sc14._$acceptCArgs(); // none-C-arg in sub
								break;
				case (15):
								h$initSub($sc15, 26, 283);
								$sc15._$acceptCArgs(ifMapper, slotNo, 8, sw_info);
								break;
				case (16):
								h$initSub($sc16, 16, 291);
								$sc16._$acceptCArgs(); // none-C-arg in sub
								break;
				case (17):
								h$initSub($sc17, 26, 358);
								$sc17._$acceptCArgs(ifMapper, slotNo, 9, sw_info);
								break;
				case (18):
								h$initSub($sc18, 16, 366);
								$sc18._$acceptCArgs(); // none-C-arg in sub
								break;
				case (19):
								h$initSub($sc19, 26, 383);
								$sc19._$acceptCArgs(ifMapper, slotNo, 10, sw_info);
								break;
				case (20):
								h$initSub($sc20, 16, 391);
								$sc20._$acceptCArgs(); // none-C-arg in sub
								break;
				case (21):
								h$initSub($sc21, 26, 408);
								$sc21._$acceptCArgs(ifMapper, slotNo, 11, sw_info);
								break;
				case (22):
								h$initSub($sc22, 16, 416);
								$sc22._$acceptCArgs(); // none-C-arg in sub
								break;
				case (23):
								h$initSub($sc23, 26, 433);
								$sc23._$acceptCArgs(ifMapper, slotNo, 12, sw_info);
								break;
				case (24):
								h$initSub($sc24, 16, 441);
								$sc24._$acceptCArgs(); // none-C-arg in sub
								break;
				case (25):
								h$initSub($sc25, 26, 508);
								$sc25._$acceptCArgs(ifMapper, slotNo, 13, sw_info);
								break;
				case (26):
								h$initSub($sc26, 16, 516);
								$sc26._$acceptCArgs(); // none-C-arg in sub
								break;
				case (27):
								h$initSub($sc27, 26, 533);
								$sc27._$acceptCArgs(ifMapper, slotNo, 14, sw_info);
								break;
				case (28):
								h$initSub($sc28, 16, 541);
								$sc28._$acceptCArgs(); // none-C-arg in sub
								break;
				case (29):
								h$initSub($sc29, 26, 558);
								$sc29._$acceptCArgs(ifMapper, slotNo, 15, sw_info);
								break;
				case (30):
								h$initSub($sc30, 16, 566);
								$sc30._$acceptCArgs(); // none-C-arg in sub
								break;
				case (31):
								h$initSub($sc31, 26, 583);
								$sc31._$acceptCArgs(ifMapper, slotNo, 16, sw_info);
								break;
				case (32):
								h$initSub($sc32, 16, 591);
								$sc32._$acceptCArgs(); // none-C-arg in sub
								break;
				default:
								super.m$passCArgs(no); // using super
								break;
} // end of the switch clause
	; // end of m$passCArgs
} // end of m$passCArgs


protected void m$passPArgs(int no) throws Exception {
// Uses the same relative index as m$passCArgs, so a given sub-component number always refers to
// the same child in both methods.
switch (no - $scBaseIdx) {
				case (0):
							// modulePortStatus holds one character per slot position: index 0
							// feeds the status LED and index k feeds both the TX port and the link
							// LED of port k. The string must therefore have at least 17
							// characters, or charAt throws StringIndexOutOfBoundsException.
							$sc0._$acceptPArgs(modulePortStatus.charAt(0));
								break;
				case (1):
							$sc1._$acceptPArgs(modulePortStatus.charAt(1));
								break;
				case (2):
							// A link LED reads the same status character as its port;
							// sub-component 2k uses charAt(k), matching its port at 2k-1.
							$sc2._$acceptPArgs(modulePortStatus.charAt(1));
								break;
				case (3):
							$sc3._$acceptPArgs(modulePortStatus.charAt(2));
								break;
				case (4):
							$sc4._$acceptPArgs(modulePortStatus.charAt(2));
								break;
				case (5):
							$sc5._$acceptPArgs(modulePortStatus.charAt(3));
								break;
				case (6):
							$sc6._$acceptPArgs(modulePortStatus.charAt(3));
								break;
				case (7):
							$sc7._$acceptPArgs(modulePortStatus.charAt(4));
								break;
				case (8):
							$sc8._$acceptPArgs(modulePortStatus.charAt(4));
								break;
				case (9):
							$sc9._$acceptPArgs(modulePortStatus.charAt(5));
								break;
				case (10):
							$sc10._$acceptPArgs(modulePortStatus.charAt(5));
								break;
				case (11):
							$sc11._$acceptPArgs(modulePortStatus.charAt(6));
								break;
				case (12):
							$sc12._$acceptPArgs(modulePortStatus.charAt(6));
								break;
				case (13):
							$sc13._$acceptPArgs(modulePortStatus.charAt(7));
								break;
				case (14):
							$sc14._$acceptPArgs(modulePortStatus.charAt(7));
								break;
				case (15):
							$sc15._$acceptPArgs(modulePortStatus.charAt(8));
								break;
				case (16):
							$sc16._$acceptPArgs(modulePortStatus.charAt(8));
								break;
				case (17):
							$sc17._$acceptPArgs(modulePortStatus.charAt(9));
								break;
				case (18):
							$sc18._$acceptPArgs(modulePortStatus.charAt(9));
								break;
				case (19):
							$sc19._$acceptPArgs(modulePortStatus.charAt(10));
								break;
				case (20):
							$sc20._$acceptPArgs(modulePortStatus.charAt(10));
								break;
				case (21):
							$sc21._$acceptPArgs(modulePortStatus.charAt(11));
								break;
				case (22):
							$sc22._$acceptPArgs(modulePortStatus.charAt(11));
								break;
				case (23):
							$sc23._$acceptPArgs(modulePortStatus.charAt(12));
								break;
				case (24):
							$sc24._$acceptPArgs(modulePortStatus.charAt(12));
								break;
				case (25):
							$sc25._$acceptPArgs(modulePortStatus.charAt(13));
								break;
				case (26):
							$sc26._$acceptPArgs(modulePortStatus.charAt(13));
								break;
				case (27):
							$sc27._$acceptPArgs(modulePortStatus.charAt(14));
								break;
				case (28):
							$sc28._$acceptPArgs(modulePortStatus.charAt(14));
								break;
				case (29):
							$sc29._$acceptPArgs(modulePortStatus.charAt(15));
								break;
				case (30):
							$sc30._$acceptPArgs(modulePortStatus.charAt(15));
								break;
				case (31):
							$sc31._$acceptPArgs(modulePortStatus.charAt(16));
								break;
				case (32):
							$sc32._$acceptPArgs(modulePortStatus.charAt(16));
								break;
				default:
								super.m$passPArgs(no); // using super
								break;
} // end of the switch clause
	; // end of m$passPArgs
} // end of m$passPArgs


////////////////////////////////////////////////
// constants
////////////////////////////////////////////////
private static final boolean isADP = false;
}	// end of object
