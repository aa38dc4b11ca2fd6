/*
 * Builds the view of a four-port card: a status LED, four link LEDs and four ports. Each child is
 * chosen by its index minus $scBaseIdx, and other indices are passed to the superclass.
 * m$passCArgs places the children and gives the ports their numbers 1 to 4, and m$passPArgs gives
 * each child a character of modulePortStatus.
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

public class Component_V_Wsx670410ge extends Component_Wsx6all implements GeneratedIf {
	private static final boolean isADP = false;
	public Component_WsxStatusLed $sc0;
	public Component_Wsx650xLinkLed $sc1;
	public Component_Wsx650xLinkLed $sc2;
	public Component_Wsx650xLinkLed $sc3;
	public Component_Wsx650xLinkLed $sc4;
	public Component_V_Wsx650110gex4Port $sc5;
	public Component_V_Wsx650110gex4Port $sc6;
	public Component_V_Wsx650110gex4Port $sc7;
	public Component_V_Wsx650110gex4Port $sc8;
	/**
	 * Offset subtracted from incoming child indices so that local cases 0 to 8 map to $sc0 through
	 * $sc8.
	 */
	public int $scBaseIdx;
	public Component_V_Wsx670410ge() {
		_descriptor = Descriptor._Object;
	}
	protected void m$initConsts() {
		super.m$initConsts();
		_hasMenu = true;
		_hasDialog = true;
	}
	public void _$acceptCArgs(int p$slotNo, SwInfo p$sw_info) throws Exception {
		super._$acceptCArgs(p$slotNo, p$sw_info);
	}
	protected void m$evalCAttrs() throws Exception {
		super.m$evalCAttrs();
		_image = "card/V_wsx670410ge.gif";
	}
	protected MenuDD m$getMenu() throws Exception {
		return new Menu_CardMenu(_dc, slotNo);
	}
	protected DialogDD m$getDialog() throws Exception {
		return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();
	}
	public void _$acceptPArgs() throws Exception {
		super._$acceptPArgs();
	}
	/**
	 * The link LEDs share the first value 3 and step the second by 21 from 113. The ports share 28
	 * and step by 80 from 220, so port 3 (case 7) sits at 28 and 380.
	 */
	protected void m$passCArgs(int $scIdx) throws Exception {
		switch ($scIdx-$scBaseIdx) {
		case 0:
				h$initSub($sc0, 26, 37);
				$sc0._$acceptCArgs();
			break;
		case 1:
				h$initSub($sc1, 3, 113);
				$sc1._$acceptCArgs();
			break;
		case 2:
				h$initSub($sc2, 3, 134);
				$sc2._$acceptCArgs();
			break;
		case 3:
				h$initSub($sc3, 3, 155);
				$sc3._$acceptCArgs();
			break;
		case 4:
				h$initSub($sc4, 3, 176);
				$sc4._$acceptCArgs();
			break;
		case 5:
				h$initSub($sc5, 28, 220);
				$sc5._$acceptCArgs(ifMapper, slotNo, 1, sw_info);
			break;
		case 6:
				h$initSub($sc6, 28, 300);
				$sc6._$acceptCArgs(ifMapper, slotNo, 2, sw_info);
			break;
		case 7:
				h$initSub($sc7, 28, 380);
				$sc7._$acceptCArgs(ifMapper, slotNo, 3, sw_info);
			break;
		case 8:
				h$initSub($sc8, 28, 460);
				$sc8._$acceptCArgs(ifMapper, slotNo, 4, sw_info);
			break;
		default:
			super.m$passCArgs($scIdx);
		}
	}
	protected void m$passPArgs(int $scIdx) throws Exception {
		switch ($scIdx-$scBaseIdx) {
		case 0:
				$sc0._$acceptPArgs(modulePortStatus.charAt(0));
			break;
		case 1:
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
				// Ports reuse characters 1 to 4, the same ones the link LEDs read in cases 1 to 4,
				// so port N and link LED N always get the same status character; modulePortStatus
				// needs at least five characters.
				$sc5._$acceptPArgs(modulePortStatus.charAt(1));
			break;
		case 6:
				$sc6._$acceptPArgs(modulePortStatus.charAt(2));
			break;
		case 7:
				$sc7._$acceptPArgs(modulePortStatus.charAt(3));
			break;
		case 8:
				$sc8._$acceptPArgs(modulePortStatus.charAt(4));
			break;
		default:
			super.m$passPArgs($scIdx);
		}
	}
}
