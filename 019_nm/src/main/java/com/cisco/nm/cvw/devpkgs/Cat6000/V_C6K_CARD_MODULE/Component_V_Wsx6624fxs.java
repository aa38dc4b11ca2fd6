/*
 * Builds the view of a 26-part card: one status LED, one telco port and 24 FXS ports. Both
 * m$passCArgs and m$passPArgs take a child index and subtract $scBaseIdx to turn it into a local
 * case. Indices outside 0 to 25 fall through to the superclass. m$passCArgs places each child with
 * h$initSub and gives it its setup arguments, while m$passPArgs hands most children one character
 * of the inherited modulePortStatus string. Menu and dialog support is switched on in m$initConsts
 * and supplied by m$getMenu and m$getDialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_FxsPort;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6all;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Dialog_Wsx6allCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Menu_CardMenu;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_V_Wsx6624fxs extends Component_Wsx6all implements GeneratedIf {
	private static final boolean isADP = false;
	/**
	 * Children in local index order: $sc0 is the status LED, $sc1 the telco port, and $sc2 through
	 * $sc25 carry FXS port numbers 1 through 24.
	 */
	public Component_WsxStatusLed $sc0;
	public Component_V_Wsx6624TelcoPort $sc1;
	public Component_FxsPort $sc2;
	public Component_FxsPort $sc3;
	public Component_FxsPort $sc4;
	public Component_FxsPort $sc5;
	public Component_FxsPort $sc6;
	public Component_FxsPort $sc7;
	public Component_FxsPort $sc8;
	public Component_FxsPort $sc9;
	public Component_FxsPort $sc10;
	public Component_FxsPort $sc11;
	public Component_FxsPort $sc12;
	public Component_FxsPort $sc13;
	public Component_FxsPort $sc14;
	public Component_FxsPort $sc15;
	public Component_FxsPort $sc16;
	public Component_FxsPort $sc17;
	public Component_FxsPort $sc18;
	public Component_FxsPort $sc19;
	public Component_FxsPort $sc20;
	public Component_FxsPort $sc21;
	public Component_FxsPort $sc22;
	public Component_FxsPort $sc23;
	public Component_FxsPort $sc24;
	public Component_FxsPort $sc25;
	/**
	 * Offset subtracted from every incoming child index so that local case 0 is this class's first
	 * child; a different base shifts which global indices this class handles.
	 */
	public int $scBaseIdx;
	public Component_V_Wsx6624fxs() {
		_descriptor = Descriptor._Object;
	}
	protected void m$initConsts() {
		super.m$initConsts();
		// Both flags are set after the superclass constants, so they hold even if
		// super.m$initConsts assigned them differently.
		_hasMenu = true;
		_hasDialog = true;
	}
	public void _$acceptCArgs(int p$slotNo, SwInfo p$sw_info) throws Exception {
		super._$acceptCArgs(p$slotNo, p$sw_info);
	}
	protected void m$evalCAttrs() throws Exception {
		super.m$evalCAttrs();
		_image = "card/V_wsx6624fxs.gif";
	}
	protected MenuDD m$getMenu() throws Exception {
		return new Menu_CardMenu(_dc, slotNo);
	}
	protected DialogDD m$getDialog() throws Exception {
		// The dialog receives the slot and the high and low software version numbers from sw_info,
		// so sw_info must be non-null when a dialog is requested.
		return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();
	}
	public void _$acceptPArgs() throws Exception {
		super._$acceptPArgs();
	}
	/**
	 * Positions the child for the given index and hands it its setup arguments. The FXS ports form
	 * a grid: the first h$initSub number cycles through 48, 33 and 18, and the second starts at 72
	 * and rises by 15 every three ports. For example, index $scBaseIdx + 5 gives case 5, which is
	 * port 4 placed at 48 and 87.
	 */
	protected void m$passCArgs(int $scIdx) throws Exception {
		switch ($scIdx-$scBaseIdx) {
		case 0:
				h$initSub($sc0, 18, 40);
				$sc0._$acceptCArgs();
			break;
		case 1:
				h$initSub($sc1, 22, 256);
				$sc1._$acceptCArgs();
			break;
		case 2:
				h$initSub($sc2, 48, 72);
				// The third argument is the port number, always one less than the case number;
				// ifMapper, the slot and sw_info are the same for all 24 ports.
				$sc2._$acceptCArgs(ifMapper, slotNo, 1, sw_info);
			break;
		case 3:
				h$initSub($sc3, 33, 72);
				$sc3._$acceptCArgs(ifMapper, slotNo, 2, sw_info);
			break;
		case 4:
				h$initSub($sc4, 18, 72);
				$sc4._$acceptCArgs(ifMapper, slotNo, 3, sw_info);
			break;
		case 5:
				h$initSub($sc5, 48, 87);
				$sc5._$acceptCArgs(ifMapper, slotNo, 4, sw_info);
			break;
		case 6:
				h$initSub($sc6, 33, 87);
				$sc6._$acceptCArgs(ifMapper, slotNo, 5, sw_info);
			break;
		case 7:
				h$initSub($sc7, 18, 87);
				$sc7._$acceptCArgs(ifMapper, slotNo, 6, sw_info);
			break;
		case 8:
				h$initSub($sc8, 48, 102);
				$sc8._$acceptCArgs(ifMapper, slotNo, 7, sw_info);
			break;
		case 9:
				h$initSub($sc9, 33, 102);
				$sc9._$acceptCArgs(ifMapper, slotNo, 8, sw_info);
			break;
		case 10:
				h$initSub($sc10, 18, 102);
				$sc10._$acceptCArgs(ifMapper, slotNo, 9, sw_info);
			break;
		case 11:
				h$initSub($sc11, 48, 117);
				$sc11._$acceptCArgs(ifMapper, slotNo, 10, sw_info);
			break;
		case 12:
				h$initSub($sc12, 33, 117);
				$sc12._$acceptCArgs(ifMapper, slotNo, 11, sw_info);
			break;
		case 13:
				h$initSub($sc13, 18, 117);
				$sc13._$acceptCArgs(ifMapper, slotNo, 12, sw_info);
			break;
		case 14:
				h$initSub($sc14, 48, 132);
				$sc14._$acceptCArgs(ifMapper, slotNo, 13, sw_info);
			break;
		case 15:
				h$initSub($sc15, 33, 132);
				$sc15._$acceptCArgs(ifMapper, slotNo, 14, sw_info);
			break;
		case 16:
				h$initSub($sc16, 18, 132);
				$sc16._$acceptCArgs(ifMapper, slotNo, 15, sw_info);
			break;
		case 17:
				h$initSub($sc17, 48, 147);
				$sc17._$acceptCArgs(ifMapper, slotNo, 16, sw_info);
			break;
		case 18:
				h$initSub($sc18, 33, 147);
				$sc18._$acceptCArgs(ifMapper, slotNo, 17, sw_info);
			break;
		case 19:
				h$initSub($sc19, 18, 147);
				$sc19._$acceptCArgs(ifMapper, slotNo, 18, sw_info);
			break;
		case 20:
				h$initSub($sc20, 48, 162);
				$sc20._$acceptCArgs(ifMapper, slotNo, 19, sw_info);
			break;
		case 21:
				h$initSub($sc21, 33, 162);
				$sc21._$acceptCArgs(ifMapper, slotNo, 20, sw_info);
			break;
		case 22:
				h$initSub($sc22, 18, 162);
				$sc22._$acceptCArgs(ifMapper, slotNo, 21, sw_info);
			break;
		case 23:
				h$initSub($sc23, 48, 177);
				$sc23._$acceptCArgs(ifMapper, slotNo, 22, sw_info);
			break;
		case 24:
				h$initSub($sc24, 33, 177);
				$sc24._$acceptCArgs(ifMapper, slotNo, 23, sw_info);
			break;
		case 25:
				h$initSub($sc25, 18, 177);
				$sc25._$acceptCArgs(ifMapper, slotNo, 24, sw_info);
			break;
		default:
			super.m$passCArgs($scIdx);
		}
	}
	/**
	 * Feeds each child its status. The status LED reads character 0 and port N reads character N,
	 * so modulePortStatus needs at least 25 characters; otherwise charAt throws
	 * StringIndexOutOfBoundsException once a port past the string's end is reached.
	 */
	protected void m$passPArgs(int $scIdx) throws Exception {
		switch ($scIdx-$scBaseIdx) {
		case 0:
				$sc0._$acceptPArgs(modulePortStatus.charAt(0));
			break;
		case 1:
				// The telco port takes no status character, which is why character indices run one
				// behind the case numbers from case 2 on.
				$sc1._$acceptPArgs();
			break;
		case 2:
				$sc2._$acceptPArgs(modulePortStatus.charAt(1));
			break;
		case 3:
				$sc3._$acceptPArgs(modulePortStatus.charAt(2));
			break;
		case 4:
				$sc4._$acceptPArgs(modulePortStatus.charAt(3));
			break;
		case 5:
				$sc5._$acceptPArgs(modulePortStatus.charAt(4));
			break;
		case 6:
				$sc6._$acceptPArgs(modulePortStatus.charAt(5));
			break;
		case 7:
				$sc7._$acceptPArgs(modulePortStatus.charAt(6));
			break;
		case 8:
				$sc8._$acceptPArgs(modulePortStatus.charAt(7));
			break;
		case 9:
				$sc9._$acceptPArgs(modulePortStatus.charAt(8));
			break;
		case 10:
				$sc10._$acceptPArgs(modulePortStatus.charAt(9));
			break;
		case 11:
				$sc11._$acceptPArgs(modulePortStatus.charAt(10));
			break;
		case 12:
				$sc12._$acceptPArgs(modulePortStatus.charAt(11));
			break;
		case 13:
				$sc13._$acceptPArgs(modulePortStatus.charAt(12));
			break;
		case 14:
				$sc14._$acceptPArgs(modulePortStatus.charAt(13));
			break;
		case 15:
				$sc15._$acceptPArgs(modulePortStatus.charAt(14));
			break;
		case 16:
				$sc16._$acceptPArgs(modulePortStatus.charAt(15));
			break;
		case 17:
				$sc17._$acceptPArgs(modulePortStatus.charAt(16));
			break;
		case 18:
				$sc18._$acceptPArgs(modulePortStatus.charAt(17));
			break;
		case 19:
				$sc19._$acceptPArgs(modulePortStatus.charAt(18));
			break;
		case 20:
				$sc20._$acceptPArgs(modulePortStatus.charAt(19));
			break;
		case 21:
				$sc21._$acceptPArgs(modulePortStatus.charAt(20));
			break;
		case 22:
				$sc22._$acceptPArgs(modulePortStatus.charAt(21));
			break;
		case 23:
				$sc23._$acceptPArgs(modulePortStatus.charAt(22));
			break;
		case 24:
				$sc24._$acceptPArgs(modulePortStatus.charAt(23));
			break;
		case 25:
				$sc25._$acceptPArgs(modulePortStatus.charAt(24));
			break;
		default:
			super.m$passPArgs($scIdx);
		}
	}
}
