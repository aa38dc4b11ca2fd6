/*
 * Describes one card module as a composite of 97 child components: a status LED child at offset 0,
 * followed by 48 port children, each paired with a link LED child. The framework passes a
 * component index to m$passCArgs and m$passPArgs. Both subtract $scBaseIdx and dispatch to the
 * child at that offset, and any offset outside 0 to 96 goes to the superclass. m$passCArgs
 * prepares each child through h$initSub and gives ports their slot, port number and software info,
 * while m$passPArgs hands every child one character of the inherited modulePortStatus string.
 * Menu, dialog and image are fixed choices built from the inherited slot and software info.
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
 * Relies on state inherited from Component_Wsx6all (slotNo, sw_info, ifMapper, modulePortStatus,
 * _dc) and overrides its hooks. For any child offset it does not list, it falls back to the
 * superclass version.
 */
public class Component_V_Wsx6548getx extends Component_Wsx6all implements GeneratedIf
{
	private static final boolean isADP = false;
	/**
	 * The only Component_WsxStatusLed child, at offset 0, and the only child not paired with a
	 * port.
	 */
	public Component_WsxStatusLed $sc0;
	/**
	 * From here to $sc96 the fields alternate between port and link LED. Odd offsets hold ports,
	 * Component_V_Wsx6248Rj45PortUp at offsets 1, 5, 9 and so on, and Component_V_Wsx6248Rj45Port
	 * at 3, 7, 11 and so on. Each even offset after 0 holds the Component_WsxLinkLed for the port
	 * just before it. Port n sits at offset 2n-1 and its LED at 2n, so port 48 is $sc95 and its
	 * LED is $sc96.
	 */
	public Component_V_Wsx6248Rj45PortUp $sc1;
	public Component_WsxLinkLed $sc2;
	public Component_V_Wsx6248Rj45Port $sc3;
	public Component_WsxLinkLed $sc4;
	public Component_V_Wsx6248Rj45PortUp $sc5;
	public Component_WsxLinkLed $sc6;
	public Component_V_Wsx6248Rj45Port $sc7;
	public Component_WsxLinkLed $sc8;
	public Component_V_Wsx6248Rj45PortUp $sc9;
	public Component_WsxLinkLed $sc10;
	public Component_V_Wsx6248Rj45Port $sc11;
	public Component_WsxLinkLed $sc12;
	public Component_V_Wsx6248Rj45PortUp $sc13;
	public Component_WsxLinkLed $sc14;
	public Component_V_Wsx6248Rj45Port $sc15;
	public Component_WsxLinkLed $sc16;
	public Component_V_Wsx6248Rj45PortUp $sc17;
	public Component_WsxLinkLed $sc18;
	public Component_V_Wsx6248Rj45Port $sc19;
	public Component_WsxLinkLed $sc20;
	public Component_V_Wsx6248Rj45PortUp $sc21;
	public Component_WsxLinkLed $sc22;
	public Component_V_Wsx6248Rj45Port $sc23;
	public Component_WsxLinkLed $sc24;
	public Component_V_Wsx6248Rj45PortUp $sc25;
	public Component_WsxLinkLed $sc26;
	public Component_V_Wsx6248Rj45Port $sc27;
	public Component_WsxLinkLed $sc28;
	public Component_V_Wsx6248Rj45PortUp $sc29;
	public Component_WsxLinkLed $sc30;
	public Component_V_Wsx6248Rj45Port $sc31;
	public Component_WsxLinkLed $sc32;
	public Component_V_Wsx6248Rj45PortUp $sc33;
	public Component_WsxLinkLed $sc34;
	public Component_V_Wsx6248Rj45Port $sc35;
	public Component_WsxLinkLed $sc36;
	public Component_V_Wsx6248Rj45PortUp $sc37;
	public Component_WsxLinkLed $sc38;
	public Component_V_Wsx6248Rj45Port $sc39;
	public Component_WsxLinkLed $sc40;
	public Component_V_Wsx6248Rj45PortUp $sc41;
	public Component_WsxLinkLed $sc42;
	public Component_V_Wsx6248Rj45Port $sc43;
	public Component_WsxLinkLed $sc44;
	public Component_V_Wsx6248Rj45PortUp $sc45;
	public Component_WsxLinkLed $sc46;
	public Component_V_Wsx6248Rj45Port $sc47;
	public Component_WsxLinkLed $sc48;
	public Component_V_Wsx6248Rj45PortUp $sc49;
	public Component_WsxLinkLed $sc50;
	public Component_V_Wsx6248Rj45Port $sc51;
	public Component_WsxLinkLed $sc52;
	public Component_V_Wsx6248Rj45PortUp $sc53;
	public Component_WsxLinkLed $sc54;
	public Component_V_Wsx6248Rj45Port $sc55;
	public Component_WsxLinkLed $sc56;
	public Component_V_Wsx6248Rj45PortUp $sc57;
	public Component_WsxLinkLed $sc58;
	public Component_V_Wsx6248Rj45Port $sc59;
	public Component_WsxLinkLed $sc60;
	public Component_V_Wsx6248Rj45PortUp $sc61;
	public Component_WsxLinkLed $sc62;
	public Component_V_Wsx6248Rj45Port $sc63;
	public Component_WsxLinkLed $sc64;
	public Component_V_Wsx6248Rj45PortUp $sc65;
	public Component_WsxLinkLed $sc66;
	public Component_V_Wsx6248Rj45Port $sc67;
	public Component_WsxLinkLed $sc68;
	public Component_V_Wsx6248Rj45PortUp $sc69;
	public Component_WsxLinkLed $sc70;
	public Component_V_Wsx6248Rj45Port $sc71;
	public Component_WsxLinkLed $sc72;
	public Component_V_Wsx6248Rj45PortUp $sc73;
	public Component_WsxLinkLed $sc74;
	public Component_V_Wsx6248Rj45Port $sc75;
	public Component_WsxLinkLed $sc76;
	public Component_V_Wsx6248Rj45PortUp $sc77;
	public Component_WsxLinkLed $sc78;
	public Component_V_Wsx6248Rj45Port $sc79;
	public Component_WsxLinkLed $sc80;
	public Component_V_Wsx6248Rj45PortUp $sc81;
	public Component_WsxLinkLed $sc82;
	public Component_V_Wsx6248Rj45Port $sc83;
	public Component_WsxLinkLed $sc84;
	public Component_V_Wsx6248Rj45PortUp $sc85;
	public Component_WsxLinkLed $sc86;
	public Component_V_Wsx6248Rj45Port $sc87;
	public Component_WsxLinkLed $sc88;
	public Component_V_Wsx6248Rj45PortUp $sc89;
	public Component_WsxLinkLed $sc90;
	public Component_V_Wsx6248Rj45Port $sc91;
	public Component_WsxLinkLed $sc92;
	public Component_V_Wsx6248Rj45PortUp $sc93;
	public Component_WsxLinkLed $sc94;
	public Component_V_Wsx6248Rj45Port $sc95;
	public Component_WsxLinkLed $sc96;
	/**
	 * Subtracted from every incoming component index in both dispatch methods, so $sc0 answers to
	 * index $scBaseIdx and $sc96 to $scBaseIdx + 96. This class never assigns it, and at its
	 * default of 0 the raw index is used as the offset.
	 */
	public int $scBaseIdx;

	/**
	 * Only sets _descriptor; none of the child fields is assigned here.
	 */
	public Component_V_Wsx6548getx()
	{
		this._descriptor = Descriptor._Object;
	}

	/**
	 * Calls the superclass first so the four flags set afterwards take precedence over any value
	 * it chose. Turning on _hasMenu and _hasDialog pairs with the m$getMenu and m$getDialog
	 * overrides below.
	 */
	protected void  m$initConsts() {
		super.m$initConsts();
		this._isSelectable = true;
		this._isDragable = true;
		this._hasMenu = true;
		this._hasDialog = true;
	}

	/**
	 * Passes slot number and software info straight to the superclass. The child setup in
	 * m$passCArgs reads the inherited slotNo and sw_info fields, not these parameters.
	 */
	public void  _$acceptCArgs( int slotNo,  SwInfo sw_info) throws Exception {
		super._$acceptCArgs( slotNo,  sw_info);
	}

	/**
	 * Runs the superclass evaluation first and then replaces _image, so this card shows its own
	 * picture whatever the superclass assigned.
	 */
	protected void  m$evalCAttrs() throws Exception {
		super.m$evalCAttrs();
		this._image = "card/V_wsx6548GETX.gif";
	}

	/**
	 * Builds a new Menu_CardMenu on every call from the inherited _dc and slotNo; no menu instance
	 * is cached here.
	 */
	protected MenuDD  m$getMenu() throws Exception {
		return new Menu_CardMenu(this._dc,  this.slotNo);
	}

	/**
	 * Builds the dialog from the slot number plus the hiVer and loVer fields of sw_info, and
	 * returns whatever i$construct returns. A null sw_info makes this throw NullPointerException
	 * before the dialog exists.
	 */
	protected DialogDD  m$getDialog() throws Exception {
		return new Dialog_Wsx6allCfg(this._dc,  this.slotNo,  this.sw_info.hiVer,  this.sw_info.loVer).i$construct();
	}

	/**
	 * Nothing card-specific happens here; per-child status reaches the children through
	 * m$passPArgs instead.
	 */
	public void  _$acceptPArgs() throws Exception {
		super._$acceptPArgs();
	}

	/**
	 * Prepares the one child selected by the offset. In every case h$initSub runs before that
	 * child's _$acceptCArgs, and each case touches only its own child. LED children get no
	 * arguments, and port children get ifMapper, slotNo, their port number and sw_info. The first
	 * number given to h$initSub follows the child type: 38 for Rj45PortUp, 16 for Rj45Port, 8 for
	 * link LEDs and 22 for the status LED.
	 */
	protected void  m$passCArgs( int componentIdx) throws Exception {
		// Offset is componentIdx minus $scBaseIdx. For example, with $scBaseIdx 10 and
		// componentIdx 47 the offset is 37, which selects $sc37, port 19.
		switch(componentIdx - $scBaseIdx)
		{
			// Offset 0 is the status LED, which is set up with no arguments.
			case 0:
				this.h$initSub(this.$sc0, 22, 39);
				this.$sc0._$acceptCArgs();
			break;
			// The literal 1 is the port number. For any odd offset k the port number passed is (k
			// + 1) / 2, so offset 3 gives 2 and offset 95 gives 48. If $sc1 is null here, the
			// _$acceptCArgs call throws NullPointerException, because h$initSub receives only the
			// reference and cannot replace the field through that parameter.
			case 1:
				this.h$initSub(this.$sc1, 38, 57);
				this.$sc1._$acceptCArgs(this.ifMapper,  this.slotNo,  1,  this.sw_info);
			break;
			// Link LED for port 1. Like every even offset after 0, it gets no arguments, so its
			// only tie to port 1 is its offset and the status character it reads in m$passPArgs.
			case 2:
				this.h$initSub(this.$sc2, 8, 64);
				this.$sc2._$acceptCArgs();
			break;
			// This Rj45Port shares the second h$initSub number, 57, with the Rj45PortUp at offset
			// 1; the pair differs only in the first number, 16 versus 38. Each later PortUp and
			// Port pair shares its second number the same way.
			case 3:
				this.h$initSub(this.$sc3, 16, 57);
				this.$sc3._$acceptCArgs(this.ifMapper,  this.slotNo,  2,  this.sw_info);
			break;
			case 4:
				this.h$initSub(this.$sc4, 8, 75);
				this.$sc4._$acceptCArgs();
			break;
			case 5:
				this.h$initSub(this.$sc5, 38, 81);
				this.$sc5._$acceptCArgs(this.ifMapper,  this.slotNo,  3,  this.sw_info);
			break;
			case 6:
				this.h$initSub(this.$sc6, 8, 86);
				this.$sc6._$acceptCArgs();
			break;
			case 7:
				this.h$initSub(this.$sc7, 16, 81);
				this.$sc7._$acceptCArgs(this.ifMapper,  this.slotNo,  4,  this.sw_info);
			break;
			case 8:
				this.h$initSub(this.$sc8, 8, 97);
				this.$sc8._$acceptCArgs();
			break;
			case 9:
				this.h$initSub(this.$sc9, 38, 105);
				this.$sc9._$acceptCArgs(this.ifMapper,  this.slotNo,  5,  this.sw_info);
			break;
			case 10:
				this.h$initSub(this.$sc10, 8, 108);
				this.$sc10._$acceptCArgs();
			break;
			case 11:
				this.h$initSub(this.$sc11, 16, 105);
				this.$sc11._$acceptCArgs(this.ifMapper,  this.slotNo,  6,  this.sw_info);
			break;
			case 12:
				this.h$initSub(this.$sc12, 8, 119);
				this.$sc12._$acceptCArgs();
			break;
			case 13:
				this.h$initSub(this.$sc13, 38, 129);
				this.$sc13._$acceptCArgs(this.ifMapper,  this.slotNo,  7,  this.sw_info);
			break;
			case 14:
				this.h$initSub(this.$sc14, 8, 130);
				this.$sc14._$acceptCArgs();
			break;
			case 15:
				this.h$initSub(this.$sc15, 16, 129);
				this.$sc15._$acceptCArgs(this.ifMapper,  this.slotNo,  8,  this.sw_info);
			break;
			case 16:
				this.h$initSub(this.$sc16, 8, 141);
				this.$sc16._$acceptCArgs();
			break;
			case 17:
				this.h$initSub(this.$sc17, 38, 153);
				this.$sc17._$acceptCArgs(this.ifMapper,  this.slotNo,  9,  this.sw_info);
			break;
			case 18:
				this.h$initSub(this.$sc18, 8, 152);
				this.$sc18._$acceptCArgs();
			break;
			case 19:
				this.h$initSub(this.$sc19, 16, 153);
				this.$sc19._$acceptCArgs(this.ifMapper,  this.slotNo,  10,  this.sw_info);
			break;
			case 20:
				this.h$initSub(this.$sc20, 8, 163);
				this.$sc20._$acceptCArgs();
			break;
			case 21:
				this.h$initSub(this.$sc21, 38, 177);
				this.$sc21._$acceptCArgs(this.ifMapper,  this.slotNo,  11,  this.sw_info);
			break;
			case 22:
				this.h$initSub(this.$sc22, 8, 174);
				this.$sc22._$acceptCArgs();
			break;
			case 23:
				this.h$initSub(this.$sc23, 16, 177);
				this.$sc23._$acceptCArgs(this.ifMapper,  this.slotNo,  12,  this.sw_info);
			break;
			case 24:
				this.h$initSub(this.$sc24, 8, 185);
				this.$sc24._$acceptCArgs();
			break;
			case 25:
				this.h$initSub(this.$sc25, 38, 202);
				this.$sc25._$acceptCArgs(this.ifMapper,  this.slotNo,  13,  this.sw_info);
			break;
			case 26:
				this.h$initSub(this.$sc26, 8, 209);
				this.$sc26._$acceptCArgs();
			break;
			case 27:
				this.h$initSub(this.$sc27, 16, 202);
				this.$sc27._$acceptCArgs(this.ifMapper,  this.slotNo,  14,  this.sw_info);
			break;
			case 28:
				this.h$initSub(this.$sc28, 8, 220);
				this.$sc28._$acceptCArgs();
			break;
			case 29:
				this.h$initSub(this.$sc29, 38, 226);
				this.$sc29._$acceptCArgs(this.ifMapper,  this.slotNo,  15,  this.sw_info);
			break;
			case 30:
				this.h$initSub(this.$sc30, 8, 231);
				this.$sc30._$acceptCArgs();
			break;
			// Offset 31 is port 16. Across the port pairs the shared second h$initSub number rises
			// in steps of 24 or 25, from 57 for ports 1 and 2 up to 612 for ports 47 and 48.
			case 31:
				this.h$initSub(this.$sc31, 16, 226);
				this.$sc31._$acceptCArgs(this.ifMapper,  this.slotNo,  16,  this.sw_info);
			break;
			case 32:
				this.h$initSub(this.$sc32, 8, 242);
				this.$sc32._$acceptCArgs();
			break;
			case 33:
				this.h$initSub(this.$sc33, 38, 250);
				this.$sc33._$acceptCArgs(this.ifMapper,  this.slotNo,  17,  this.sw_info);
			break;
			case 34:
				this.h$initSub(this.$sc34, 8, 253);
				this.$sc34._$acceptCArgs();
			break;
			case 35:
				this.h$initSub(this.$sc35, 16, 250);
				this.$sc35._$acceptCArgs(this.ifMapper,  this.slotNo,  18,  this.sw_info);
			break;
			case 36:
				this.h$initSub(this.$sc36, 8, 264);
				this.$sc36._$acceptCArgs();
			break;
			case 37:
				this.h$initSub(this.$sc37, 38, 274);
				this.$sc37._$acceptCArgs(this.ifMapper,  this.slotNo,  19,  this.sw_info);
			break;
			case 38:
				this.h$initSub(this.$sc38, 8, 275);
				this.$sc38._$acceptCArgs();
			break;
			case 39:
				this.h$initSub(this.$sc39, 16, 274);
				this.$sc39._$acceptCArgs(this.ifMapper,  this.slotNo,  20,  this.sw_info);
			break;
			case 40:
				this.h$initSub(this.$sc40, 8, 286);
				this.$sc40._$acceptCArgs();
			break;
			case 41:
				this.h$initSub(this.$sc41, 38, 298);
				this.$sc41._$acceptCArgs(this.ifMapper,  this.slotNo,  21,  this.sw_info);
			break;
			case 42:
				this.h$initSub(this.$sc42, 8, 297);
				this.$sc42._$acceptCArgs();
			break;
			case 43:
				this.h$initSub(this.$sc43, 16, 298);
				this.$sc43._$acceptCArgs(this.ifMapper,  this.slotNo,  22,  this.sw_info);
			break;
			case 44:
				this.h$initSub(this.$sc44, 8, 308);
				this.$sc44._$acceptCArgs();
			break;
			case 45:
				this.h$initSub(this.$sc45, 38, 322);
				this.$sc45._$acceptCArgs(this.ifMapper,  this.slotNo,  23,  this.sw_info);
			break;
			case 46:
				this.h$initSub(this.$sc46, 8, 319);
				this.$sc46._$acceptCArgs();
			break;
			// Offset 47 is port 24; the last Rj45Port of the first half of the ports.
			case 47:
				this.h$initSub(this.$sc47, 16, 322);
				this.$sc47._$acceptCArgs(this.ifMapper,  this.slotNo,  24,  this.sw_info);
			break;
			case 48:
				this.h$initSub(this.$sc48, 8, 330);
				this.$sc48._$acceptCArgs();
			break;
			case 49:
				this.h$initSub(this.$sc49, 38, 347);
				this.$sc49._$acceptCArgs(this.ifMapper,  this.slotNo,  25,  this.sw_info);
			break;
			case 50:
				this.h$initSub(this.$sc50, 8, 354);
				this.$sc50._$acceptCArgs();
			break;
			case 51:
				this.h$initSub(this.$sc51, 16, 347);
				this.$sc51._$acceptCArgs(this.ifMapper,  this.slotNo,  26,  this.sw_info);
			break;
			case 52:
				this.h$initSub(this.$sc52, 8, 365);
				this.$sc52._$acceptCArgs();
			break;
			case 53:
				this.h$initSub(this.$sc53, 38, 371);
				this.$sc53._$acceptCArgs(this.ifMapper,  this.slotNo,  27,  this.sw_info);
			break;
			case 54:
				this.h$initSub(this.$sc54, 8, 376);
				this.$sc54._$acceptCArgs();
			break;
			case 55:
				this.h$initSub(this.$sc55, 16, 371);
				this.$sc55._$acceptCArgs(this.ifMapper,  this.slotNo,  28,  this.sw_info);
			break;
			case 56:
				this.h$initSub(this.$sc56, 8, 387);
				this.$sc56._$acceptCArgs();
			break;
			case 57:
				this.h$initSub(this.$sc57, 38, 395);
				this.$sc57._$acceptCArgs(this.ifMapper,  this.slotNo,  29,  this.sw_info);
			break;
			case 58:
				this.h$initSub(this.$sc58, 8, 398);
				this.$sc58._$acceptCArgs();
			break;
			case 59:
				this.h$initSub(this.$sc59, 16, 395);
				this.$sc59._$acceptCArgs(this.ifMapper,  this.slotNo,  30,  this.sw_info);
			break;
			case 60:
				this.h$initSub(this.$sc60, 8, 409);
				this.$sc60._$acceptCArgs();
			break;
			case 61:
				this.h$initSub(this.$sc61, 38, 419);
				this.$sc61._$acceptCArgs(this.ifMapper,  this.slotNo,  31,  this.sw_info);
			break;
			case 62:
				this.h$initSub(this.$sc62, 8, 420);
				this.$sc62._$acceptCArgs();
			break;
			case 63:
				this.h$initSub(this.$sc63, 16, 419);
				this.$sc63._$acceptCArgs(this.ifMapper,  this.slotNo,  32,  this.sw_info);
			break;
			case 64:
				this.h$initSub(this.$sc64, 8, 431);
				this.$sc64._$acceptCArgs();
			break;
			case 65:
				this.h$initSub(this.$sc65, 38, 443);
				this.$sc65._$acceptCArgs(this.ifMapper,  this.slotNo,  33,  this.sw_info);
			break;
			case 66:
				this.h$initSub(this.$sc66, 8, 442);
				this.$sc66._$acceptCArgs();
			break;
			case 67:
				this.h$initSub(this.$sc67, 16, 443);
				this.$sc67._$acceptCArgs(this.ifMapper,  this.slotNo,  34,  this.sw_info);
			break;
			case 68:
				this.h$initSub(this.$sc68, 8, 453);
				this.$sc68._$acceptCArgs();
			break;
			case 69:
				this.h$initSub(this.$sc69, 38, 467);
				this.$sc69._$acceptCArgs(this.ifMapper,  this.slotNo,  35,  this.sw_info);
			break;
			case 70:
				this.h$initSub(this.$sc70, 8, 464);
				this.$sc70._$acceptCArgs();
			break;
			case 71:
				this.h$initSub(this.$sc71, 16, 467);
				this.$sc71._$acceptCArgs(this.ifMapper,  this.slotNo,  36,  this.sw_info);
			break;
			case 72:
				this.h$initSub(this.$sc72, 8, 475);
				this.$sc72._$acceptCArgs();
			break;
			case 73:
				this.h$initSub(this.$sc73, 38, 492);
				this.$sc73._$acceptCArgs(this.ifMapper,  this.slotNo,  37,  this.sw_info);
			break;
			case 74:
				this.h$initSub(this.$sc74, 8, 499);
				this.$sc74._$acceptCArgs();
			break;
			case 75:
				this.h$initSub(this.$sc75, 16, 492);
				this.$sc75._$acceptCArgs(this.ifMapper,  this.slotNo,  38,  this.sw_info);
			break;
			case 76:
				this.h$initSub(this.$sc76, 8, 510);
				this.$sc76._$acceptCArgs();
			break;
			case 77:
				this.h$initSub(this.$sc77, 38, 516);
				this.$sc77._$acceptCArgs(this.ifMapper,  this.slotNo,  39,  this.sw_info);
			break;
			case 78:
				this.h$initSub(this.$sc78, 8, 521);
				this.$sc78._$acceptCArgs();
			break;
			case 79:
				this.h$initSub(this.$sc79, 16, 516);
				this.$sc79._$acceptCArgs(this.ifMapper,  this.slotNo,  40,  this.sw_info);
			break;
			case 80:
				this.h$initSub(this.$sc80, 8, 532);
				this.$sc80._$acceptCArgs();
			break;
			case 81:
				this.h$initSub(this.$sc81, 38, 540);
				this.$sc81._$acceptCArgs(this.ifMapper,  this.slotNo,  41,  this.sw_info);
			break;
			case 82:
				this.h$initSub(this.$sc82, 8, 543);
				this.$sc82._$acceptCArgs();
			break;
			case 83:
				this.h$initSub(this.$sc83, 16, 540);
				this.$sc83._$acceptCArgs(this.ifMapper,  this.slotNo,  42,  this.sw_info);
			break;
			case 84:
				this.h$initSub(this.$sc84, 8, 554);
				this.$sc84._$acceptCArgs();
			break;
			case 85:
				this.h$initSub(this.$sc85, 38, 564);
				this.$sc85._$acceptCArgs(this.ifMapper,  this.slotNo,  43,  this.sw_info);
			break;
			case 86:
				this.h$initSub(this.$sc86, 8, 565);
				this.$sc86._$acceptCArgs();
			break;
			case 87:
				this.h$initSub(this.$sc87, 16, 564);
				this.$sc87._$acceptCArgs(this.ifMapper,  this.slotNo,  44,  this.sw_info);
			break;
			case 88:
				this.h$initSub(this.$sc88, 8, 576);
				this.$sc88._$acceptCArgs();
			break;
			case 89:
				this.h$initSub(this.$sc89, 38, 588);
				this.$sc89._$acceptCArgs(this.ifMapper,  this.slotNo,  45,  this.sw_info);
			break;
			case 90:
				this.h$initSub(this.$sc90, 8, 587);
				this.$sc90._$acceptCArgs();
			break;
			case 91:
				this.h$initSub(this.$sc91, 16, 588);
				this.$sc91._$acceptCArgs(this.ifMapper,  this.slotNo,  46,  this.sw_info);
			break;
			case 92:
				this.h$initSub(this.$sc92, 8, 598);
				this.$sc92._$acceptCArgs();
			break;
			case 93:
				this.h$initSub(this.$sc93, 38, 612);
				this.$sc93._$acceptCArgs(this.ifMapper,  this.slotNo,  47,  this.sw_info);
			break;
			case 94:
				this.h$initSub(this.$sc94, 8, 609);
				this.$sc94._$acceptCArgs();
			break;
			// Last port: offset 95 = 2 * 48 - 1, port number 48.
			case 95:
				this.h$initSub(this.$sc95, 16, 612);
				this.$sc95._$acceptCArgs(this.ifMapper,  this.slotNo,  48,  this.sw_info);
			break;
			// Offset 96 is the highest child this class handles; any larger offset reaches the
			// default branch.
			case 96:
				this.h$initSub(this.$sc96, 8, 620);
				this.$sc96._$acceptCArgs();
			break;
			// Offsets below 0 or above 96 go to the superclass with the original componentIdx, not
			// with the offset, so the superclass applies its own numbering.
			default:
				super.m$passCArgs( componentIdx);
		}
	}

	/**
	 * Hands each child one character of the inherited modulePortStatus string. The status LED
	 * reads position 0, and port n and its link LED both read position n, so offsets 2n-1 and 2n
	 * map to charAt(n). For offsets up to 96 the string must be at least 49 characters long or
	 * charAt throws StringIndexOutOfBoundsException, and a null string throws NullPointerException
	 * for any offset from 0 to 96.
	 */
	protected void  m$passPArgs( int componentIdx) throws Exception {
		// Uses the same offset as m$passCArgs, so the status character always goes to the child
		// prepared for that offset.
		switch(componentIdx - $scBaseIdx)
		{
			// Position 0 of modulePortStatus goes only to the status LED, never to a port.
			case 0:
				this.$sc0._$acceptPArgs( this.modulePortStatus.charAt(0));
			break;
			// Port 1 at offset 1 reads charAt(1), the same character its LED at offset 2 reads
			// next.
			case 1:
				this.$sc1._$acceptPArgs( this.modulePortStatus.charAt(1));
			break;
			case 2:
				this.$sc2._$acceptPArgs( this.modulePortStatus.charAt(1));
			break;
			// Worked mapping: offset 3 (port 2) and offset 4 (its LED) both read charAt(2). In
			// general an odd offset k reads (k + 1) / 2 and an even offset k reads k / 2.
			case 3:
				this.$sc3._$acceptPArgs( this.modulePortStatus.charAt(2));
			break;
			case 4:
				this.$sc4._$acceptPArgs( this.modulePortStatus.charAt(2));
			break;
			case 5:
				this.$sc5._$acceptPArgs( this.modulePortStatus.charAt(3));
			break;
			case 6:
				this.$sc6._$acceptPArgs( this.modulePortStatus.charAt(3));
			break;
			case 7:
				this.$sc7._$acceptPArgs( this.modulePortStatus.charAt(4));
			break;
			case 8:
				this.$sc8._$acceptPArgs( this.modulePortStatus.charAt(4));
			break;
			case 9:
				this.$sc9._$acceptPArgs( this.modulePortStatus.charAt(5));
			break;
			case 10:
				this.$sc10._$acceptPArgs( this.modulePortStatus.charAt(5));
			break;
			case 11:
				this.$sc11._$acceptPArgs( this.modulePortStatus.charAt(6));
			break;
			case 12:
				this.$sc12._$acceptPArgs( this.modulePortStatus.charAt(6));
			break;
			case 13:
				this.$sc13._$acceptPArgs( this.modulePortStatus.charAt(7));
			break;
			case 14:
				this.$sc14._$acceptPArgs( this.modulePortStatus.charAt(7));
			break;
			case 15:
				this.$sc15._$acceptPArgs( this.modulePortStatus.charAt(8));
			break;
			case 16:
				this.$sc16._$acceptPArgs( this.modulePortStatus.charAt(8));
			break;
			case 17:
				this.$sc17._$acceptPArgs( this.modulePortStatus.charAt(9));
			break;
			case 18:
				this.$sc18._$acceptPArgs( this.modulePortStatus.charAt(9));
			break;
			case 19:
				this.$sc19._$acceptPArgs( this.modulePortStatus.charAt(10));
			break;
			case 20:
				this.$sc20._$acceptPArgs( this.modulePortStatus.charAt(10));
			break;
			case 21:
				this.$sc21._$acceptPArgs( this.modulePortStatus.charAt(11));
			break;
			case 22:
				this.$sc22._$acceptPArgs( this.modulePortStatus.charAt(11));
			break;
			case 23:
				this.$sc23._$acceptPArgs( this.modulePortStatus.charAt(12));
			break;
			case 24:
				this.$sc24._$acceptPArgs( this.modulePortStatus.charAt(12));
			break;
			case 25:
				this.$sc25._$acceptPArgs( this.modulePortStatus.charAt(13));
			break;
			case 26:
				this.$sc26._$acceptPArgs( this.modulePortStatus.charAt(13));
			break;
			case 27:
				this.$sc27._$acceptPArgs( this.modulePortStatus.charAt(14));
			break;
			case 28:
				this.$sc28._$acceptPArgs( this.modulePortStatus.charAt(14));
			break;
			case 29:
				this.$sc29._$acceptPArgs( this.modulePortStatus.charAt(15));
			break;
			case 30:
				this.$sc30._$acceptPArgs( this.modulePortStatus.charAt(15));
			break;
			case 31:
				this.$sc31._$acceptPArgs( this.modulePortStatus.charAt(16));
			break;
			case 32:
				this.$sc32._$acceptPArgs( this.modulePortStatus.charAt(16));
			break;
			case 33:
				this.$sc33._$acceptPArgs( this.modulePortStatus.charAt(17));
			break;
			case 34:
				this.$sc34._$acceptPArgs( this.modulePortStatus.charAt(17));
			break;
			case 35:
				this.$sc35._$acceptPArgs( this.modulePortStatus.charAt(18));
			break;
			case 36:
				this.$sc36._$acceptPArgs( this.modulePortStatus.charAt(18));
			break;
			case 37:
				this.$sc37._$acceptPArgs( this.modulePortStatus.charAt(19));
			break;
			case 38:
				this.$sc38._$acceptPArgs( this.modulePortStatus.charAt(19));
			break;
			case 39:
				this.$sc39._$acceptPArgs( this.modulePortStatus.charAt(20));
			break;
			case 40:
				this.$sc40._$acceptPArgs( this.modulePortStatus.charAt(20));
			break;
			case 41:
				this.$sc41._$acceptPArgs( this.modulePortStatus.charAt(21));
			break;
			case 42:
				this.$sc42._$acceptPArgs( this.modulePortStatus.charAt(21));
			break;
			case 43:
				this.$sc43._$acceptPArgs( this.modulePortStatus.charAt(22));
			break;
			case 44:
				this.$sc44._$acceptPArgs( this.modulePortStatus.charAt(22));
			break;
			case 45:
				this.$sc45._$acceptPArgs( this.modulePortStatus.charAt(23));
			break;
			case 46:
				this.$sc46._$acceptPArgs( this.modulePortStatus.charAt(23));
			break;
			case 47:
				this.$sc47._$acceptPArgs( this.modulePortStatus.charAt(24));
			break;
			case 48:
				this.$sc48._$acceptPArgs( this.modulePortStatus.charAt(24));
			break;
			case 49:
				this.$sc49._$acceptPArgs( this.modulePortStatus.charAt(25));
			break;
			case 50:
				this.$sc50._$acceptPArgs( this.modulePortStatus.charAt(25));
			break;
			case 51:
				this.$sc51._$acceptPArgs( this.modulePortStatus.charAt(26));
			break;
			case 52:
				this.$sc52._$acceptPArgs( this.modulePortStatus.charAt(26));
			break;
			case 53:
				this.$sc53._$acceptPArgs( this.modulePortStatus.charAt(27));
			break;
			case 54:
				this.$sc54._$acceptPArgs( this.modulePortStatus.charAt(27));
			break;
			case 55:
				this.$sc55._$acceptPArgs( this.modulePortStatus.charAt(28));
			break;
			case 56:
				this.$sc56._$acceptPArgs( this.modulePortStatus.charAt(28));
			break;
			case 57:
				this.$sc57._$acceptPArgs( this.modulePortStatus.charAt(29));
			break;
			case 58:
				this.$sc58._$acceptPArgs( this.modulePortStatus.charAt(29));
			break;
			case 59:
				this.$sc59._$acceptPArgs( this.modulePortStatus.charAt(30));
			break;
			case 60:
				this.$sc60._$acceptPArgs( this.modulePortStatus.charAt(30));
			break;
			case 61:
				this.$sc61._$acceptPArgs( this.modulePortStatus.charAt(31));
			break;
			case 62:
				this.$sc62._$acceptPArgs( this.modulePortStatus.charAt(31));
			break;
			case 63:
				this.$sc63._$acceptPArgs( this.modulePortStatus.charAt(32));
			break;
			case 64:
				this.$sc64._$acceptPArgs( this.modulePortStatus.charAt(32));
			break;
			case 65:
				this.$sc65._$acceptPArgs( this.modulePortStatus.charAt(33));
			break;
			case 66:
				this.$sc66._$acceptPArgs( this.modulePortStatus.charAt(33));
			break;
			case 67:
				this.$sc67._$acceptPArgs( this.modulePortStatus.charAt(34));
			break;
			case 68:
				this.$sc68._$acceptPArgs( this.modulePortStatus.charAt(34));
			break;
			case 69:
				this.$sc69._$acceptPArgs( this.modulePortStatus.charAt(35));
			break;
			case 70:
				this.$sc70._$acceptPArgs( this.modulePortStatus.charAt(35));
			break;
			case 71:
				this.$sc71._$acceptPArgs( this.modulePortStatus.charAt(36));
			break;
			case 72:
				this.$sc72._$acceptPArgs( this.modulePortStatus.charAt(36));
			break;
			case 73:
				this.$sc73._$acceptPArgs( this.modulePortStatus.charAt(37));
			break;
			case 74:
				this.$sc74._$acceptPArgs( this.modulePortStatus.charAt(37));
			break;
			case 75:
				this.$sc75._$acceptPArgs( this.modulePortStatus.charAt(38));
			break;
			case 76:
				this.$sc76._$acceptPArgs( this.modulePortStatus.charAt(38));
			break;
			case 77:
				this.$sc77._$acceptPArgs( this.modulePortStatus.charAt(39));
			break;
			case 78:
				this.$sc78._$acceptPArgs( this.modulePortStatus.charAt(39));
			break;
			case 79:
				this.$sc79._$acceptPArgs( this.modulePortStatus.charAt(40));
			break;
			case 80:
				this.$sc80._$acceptPArgs( this.modulePortStatus.charAt(40));
			break;
			case 81:
				this.$sc81._$acceptPArgs( this.modulePortStatus.charAt(41));
			break;
			case 82:
				this.$sc82._$acceptPArgs( this.modulePortStatus.charAt(41));
			break;
			case 83:
				this.$sc83._$acceptPArgs( this.modulePortStatus.charAt(42));
			break;
			case 84:
				this.$sc84._$acceptPArgs( this.modulePortStatus.charAt(42));
			break;
			case 85:
				this.$sc85._$acceptPArgs( this.modulePortStatus.charAt(43));
			break;
			case 86:
				this.$sc86._$acceptPArgs( this.modulePortStatus.charAt(43));
			break;
			case 87:
				this.$sc87._$acceptPArgs( this.modulePortStatus.charAt(44));
			break;
			case 88:
				this.$sc88._$acceptPArgs( this.modulePortStatus.charAt(44));
			break;
			case 89:
				this.$sc89._$acceptPArgs( this.modulePortStatus.charAt(45));
			break;
			case 90:
				this.$sc90._$acceptPArgs( this.modulePortStatus.charAt(45));
			break;
			case 91:
				this.$sc91._$acceptPArgs( this.modulePortStatus.charAt(46));
			break;
			case 92:
				this.$sc92._$acceptPArgs( this.modulePortStatus.charAt(46));
			break;
			case 93:
				this.$sc93._$acceptPArgs( this.modulePortStatus.charAt(47));
			break;
			case 94:
				this.$sc94._$acceptPArgs( this.modulePortStatus.charAt(47));
			break;
			// Port 48 at offset 95 reads charAt(48), the highest position any child reads.
			case 95:
				this.$sc95._$acceptPArgs( this.modulePortStatus.charAt(48));
			break;
			// The last LED reads charAt(48) again rather than moving to position 49, which is why
			// 49 characters are enough.
			case 96:
				this.$sc96._$acceptPArgs( this.modulePortStatus.charAt(48));
			break;
			// As in m$passCArgs, unmatched offsets go to the superclass with the original
			// componentIdx.
			default:
				super.m$passPArgs( componentIdx);
		}
	}
}
