/*
 * Models a 24-port card that adds a menu, a configuration dialog, one status LED and, for each
 * port, a port child and a link LED child to the shared card behaviour. Slot and software info
 * pass straight through to the superclass. m$passCArgs places each child and gives it constructor
 * arguments, and m$passPArgs later gives it one character of the inherited modulePortStatus
 * string. Both methods turn a child index into a local offset from $scBaseIdx, handle offsets 0 to
 * 48 here and defer every other offset to the superclass.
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

public class Component_V_Wsx6024mtrjCard extends Component_Wsx6all
		implements GeneratedIf {

	/**
	 * Constant false, so the initializer always replaces the descriptor with Descriptor._Object.
	 */
	private static final boolean isADP = false;

	{
		if (isADP == false) {
			_descriptor = Descriptor._Object;
		}
	}

	// constructor arguments
	// inherited: public int slotNo
	// inherited: public SwInfo sw_info

	// c'tor

	public Component_V_Wsx6024mtrjCard() {
	}

	// MetaComponent API

	protected void m$initConsts() {
		// The superclass sets its constants first; the menu and dialog flags are then forced on
		// whatever it chose.
		super.m$initConsts();
		_hasMenu = true;
		_hasDialog = true;
	}

	public void _$acceptCArgs(int p$slotNo, SwInfo p$sw_info)
			throws Exception {
		// Only delegates; the port children later read slotNo, sw_info and the inherited ifMapper
		// in m$passCArgs.
		super._$acceptCArgs(p$slotNo, p$sw_info);
	}

	protected void m$evalCAttrs() throws Exception {
		// Called first so that the image assigned next replaces any image the superclass set.
		super.m$evalCAttrs();
		_image = "card/V_wsx6024mtrj.gif";
	}

	protected MenuDD m$getMenu() throws Exception {
		// The card menu needs only the context and slot; unlike the dialog it does not read the
		// software version.
		return new Menu_CardMenu(_dc, slotNo);
	}

	protected DialogDD m$getDialog() throws Exception {
		// Reads hiVer and loVer through sw_info, so sw_info must have been set by _$acceptCArgs
		// before the dialog is requested.
		return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();
	}

	public void _$acceptPArgs() throws Exception {
		// Takes no parameters of its own; the per-port status it distributes is the inherited
		// modulePortStatus.
		super._$acceptPArgs();
	}

	// children

	public Component_WsxStatusLed $sc0;
	/**
	 * Subtracted from every child index in m$passCArgs and m$passPArgs, giving local offset 0 for
	 * the status LED, 1 to 24 for ports and 25 to 48 for link LEDs.
	 */
	public int $scBaseIdx;
	/**
	 * Port children: $scN handles port N, so the field suffix equals the port number passed to
	 * that child.
	 */
	public Component_V_MtRjPort $sc1;
	public Component_V_MtRjPort $sc2;
	public Component_V_MtRjPort $sc3;
	public Component_V_MtRjPort $sc4;
	public Component_V_MtRjPort $sc5;
	public Component_V_MtRjPort $sc6;
	public Component_V_MtRjPort $sc7;
	public Component_V_MtRjPort $sc8;
	public Component_V_MtRjPort $sc9;
	public Component_V_MtRjPort $sc10;

	public Component_V_MtRjPort $sc11;
	public Component_V_MtRjPort $sc12;
	public Component_V_MtRjPort $sc13;
	public Component_V_MtRjPort $sc14;
	public Component_V_MtRjPort $sc15;
	public Component_V_MtRjPort $sc16;
	public Component_V_MtRjPort $sc17;
	public Component_V_MtRjPort $sc18;
	public Component_V_MtRjPort $sc19;
	public Component_V_MtRjPort $sc20;
	public Component_V_MtRjPort $sc21;
	public Component_V_MtRjPort $sc22;
	public Component_V_MtRjPort $sc23;
	public Component_V_MtRjPort $sc24;

	// led for each port
	public Component_WsxLinkLed $sc25;
	/**
	 * Link LED $sc(24+N) belongs to port N; $sc26, for example, reads the same status character as
	 * $sc2.
	 */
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
	 * Called once per child index; each case passes the child and two numbers to h$initSub before
	 * giving it its constructor arguments, so h$initSub always runs before the child's
	 * _$acceptCArgs.
	 */
	protected void m$passCArgs(int $scIdx) throws Exception {

		switch ($scIdx - $scBaseIdx) {
		case 0:
			// The status LED takes no constructor arguments.
			h$initSub($sc0, 21, 35);
			$sc0._$acceptCArgs();
			break;

		case 1:
			// Every port uses 34 as the second argument and 68 plus 24 per port as the third: port
			// 1 gets 68, port 2 gets 92, and port 24 gets 68 + 23*24 = 620.
			h$initSub($sc1, 34, 68);
			// The port number is a literal equal to the case offset; ifMapper is not declared in
			// this class, so it comes from the superclass chain.
			$sc1._$acceptCArgs(ifMapper, slotNo, 1, sw_info);
			break;

		case 2:
			h$initSub($sc2, 34, 92);
			$sc2._$acceptCArgs(ifMapper, slotNo, 2, sw_info);
			break;

		case 3:
			h$initSub($sc3, 34, 116);
			$sc3._$acceptCArgs(ifMapper, slotNo, 3, sw_info);
			break;

		case 4:
			h$initSub($sc4, 34, 140);
			$sc4._$acceptCArgs(ifMapper, slotNo, 4, sw_info);
			break;

		case 5:
			h$initSub($sc5, 34, 164);
			$sc5._$acceptCArgs(ifMapper, slotNo, 5, sw_info);
			break;

		case 6:
			h$initSub($sc6, 34, 188);
			$sc6._$acceptCArgs(ifMapper, slotNo, 6, sw_info);
			break;

		case 7:
			h$initSub($sc7, 34, 212);
			$sc7._$acceptCArgs(ifMapper, slotNo, 7, sw_info);
			break;

		case 8:
			h$initSub($sc8, 34, 236);
			$sc8._$acceptCArgs(ifMapper, slotNo, 8, sw_info);
			break;
		case 9:
			h$initSub($sc9, 34, 260);
			$sc9._$acceptCArgs(ifMapper, slotNo, 9, sw_info);
			break;

		case 10:
			h$initSub($sc10, 34, 284);
			$sc10._$acceptCArgs(ifMapper, slotNo, 10, sw_info);
			break;

		case 11:
			h$initSub($sc11, 34, 308);
			$sc11._$acceptCArgs(ifMapper, slotNo, 11, sw_info);
			break;

		case 12:
			h$initSub($sc12, 34, 332);
			$sc12._$acceptCArgs(ifMapper, slotNo, 12, sw_info);
			break;

		case 13:
			h$initSub($sc13, 34, 356);
			$sc13._$acceptCArgs(ifMapper, slotNo, 13, sw_info);
			break;

		case 14:
			h$initSub($sc14, 34, 380);
			$sc14._$acceptCArgs(ifMapper, slotNo, 14, sw_info);
			break;

		case 15:
			h$initSub($sc15, 34, 404);
			$sc15._$acceptCArgs(ifMapper, slotNo, 15, sw_info);
			break;

		case 16:
			h$initSub($sc16, 34, 428);
			$sc16._$acceptCArgs(ifMapper, slotNo, 16, sw_info);
			break;

		case 17:
			h$initSub($sc17, 34, 452);
			$sc17._$acceptCArgs(ifMapper, slotNo, 17, sw_info);
			break;

		case 18:
			h$initSub($sc18, 34, 476);
			$sc18._$acceptCArgs(ifMapper, slotNo, 18, sw_info);
			break;

		case 19:
			h$initSub($sc19, 34, 500);
			$sc19._$acceptCArgs(ifMapper, slotNo, 19, sw_info);
			break;

		case 20:
			h$initSub($sc20, 34, 524);
			$sc20._$acceptCArgs(ifMapper, slotNo, 20, sw_info);
			break;

		case 21:
			h$initSub($sc21, 34, 548);
			$sc21._$acceptCArgs(ifMapper, slotNo, 21, sw_info);
			break;

		case 22:
			h$initSub($sc22, 34, 572);
			$sc22._$acceptCArgs(ifMapper, slotNo, 22, sw_info);
			break;

		case 23:
			h$initSub($sc23, 34, 596);
			$sc23._$acceptCArgs(ifMapper, slotNo, 23, sw_info);
			break;

		case 24:
			h$initSub($sc24, 34, 620);
			// Last port, at offset 24; offset 25 starts the link LEDs.
			$sc24._$acceptCArgs(ifMapper, slotNo, 24, sw_info);
			break;
		case 25:
			// Link LEDs use 24 as the second argument and 74 plus 24 per step as the third, always
			// 6 more than the matching port: $sc25 gets 74 against 68 for port 1, and $sc48 gets
			// 626 against 620 for port 24.
			h$initSub($sc25, 24, 74);
			// Link LEDs take no constructor arguments; their state arrives only through
			// m$passPArgs.
			$sc25._$acceptCArgs();
			break;
		case 26:
			h$initSub($sc26, 24, 98);
			$sc26._$acceptCArgs();
			break;

		case 27:
			h$initSub($sc27, 24, 122);
			$sc27._$acceptCArgs();
			break;

		case 28:
			h$initSub($sc28, 24, 146);
			$sc28._$acceptCArgs();
			break;

		case 29:
			h$initSub($sc29, 24, 170);
			$sc29._$acceptCArgs();
			break;

		case 30:
			h$initSub($sc30, 24, 194);
			$sc30._$acceptCArgs();
			break;

		case 31:
			h$initSub($sc31, 24, 218);
			$sc31._$acceptCArgs();
			break;

		case 32:
			h$initSub($sc32, 24, 242);
			$sc32._$acceptCArgs();
			break;

		case 33:
			h$initSub($sc33, 24, 266);
			$sc33._$acceptCArgs();
			break;

		case 34:
			h$initSub($sc34, 24, 290);
			$sc34._$acceptCArgs();
			break;
		case 35:
			h$initSub($sc35, 24, 314);
			$sc35._$acceptCArgs();
			break;

		case 36:
			h$initSub($sc36, 24, 338);
			$sc36._$acceptCArgs();
			break;

		case 37:
			h$initSub($sc37, 24, 362);
			$sc37._$acceptCArgs();
			break;

		case 38:
			h$initSub($sc38, 24, 386);
			$sc38._$acceptCArgs();
			break;

		case 39:
			h$initSub($sc39, 24, 410);
			$sc39._$acceptCArgs();
			break;

		case 40:
			h$initSub($sc40, 24, 434);
			$sc40._$acceptCArgs();
			break;

		case 41:
			h$initSub($sc41, 24, 458);
			$sc41._$acceptCArgs();
			break;

		case 42:
			h$initSub($sc42, 24, 482);
			$sc42._$acceptCArgs();
			break;

		case 43:
			h$initSub($sc43, 24, 506);
			$sc43._$acceptCArgs();
			break;

		case 44:
			h$initSub($sc44, 24, 530);
			$sc44._$acceptCArgs();
			break;
		case 45:
			h$initSub($sc45, 24, 554);
			$sc45._$acceptCArgs();
			break;

		case 46:
			h$initSub($sc46, 24, 578);
			$sc46._$acceptCArgs();
			break;

		case 47:
			h$initSub($sc47, 24, 602);
			$sc47._$acceptCArgs();
			break;

		case 48:
			h$initSub($sc48, 24, 626);
			$sc48._$acceptCArgs();
			break;
		default:
			// Offsets outside 0 to 48, including negative ones, belong to the superclass and are
			// handled there.
			super.m$passCArgs($scIdx);
			break;
		}

	}

	/**
	 * Hands each child one character of modulePortStatus, so the string must hold at least 25
	 * characters or charAt throws StringIndexOutOfBoundsException for the higher offsets.
	 */
	protected void m$passPArgs(int $scIdx) throws Exception {

		switch ($scIdx - $scBaseIdx) {
		case 0:
			// Character 0 goes only to the status LED; ports start at character 1.
			$sc0._$acceptPArgs(modulePortStatus.charAt(0));
			break;

		case 1:
			// Port N reads character N, so the string is indexed directly by port number.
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
			// Link LED offset k reads character k - 24: offset 25 reads character 1, the one port
			// 1 received, so each port and its LED get the same status character.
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
			// Offset 48 reads character 24, the highest index used, which sets the 25-character
			// minimum length.
			$sc48._$acceptPArgs(modulePortStatus.charAt(24));
			break;

		default:
			// Other offsets defer to the superclass, as in m$passCArgs.
			super.m$passPArgs($scIdx);
			break;
		}

	}

}
