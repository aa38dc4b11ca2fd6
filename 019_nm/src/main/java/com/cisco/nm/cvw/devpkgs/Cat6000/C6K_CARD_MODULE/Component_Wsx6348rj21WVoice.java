/*
 * Describes the voice variant of the card as a child of Component_Wsx6all, adding its own image,
 * menu, dialog and 54 sub-components. _$acceptCArgs hands the slot and software info to the
 * superclass and then creates a shadow object for the slot, whose octets m$evalPAttrs later reads
 * into attr. m$passCArgs places and sets up each child by its offset from $scBaseIdx. m$passPArgs
 * feeds each child its state: a character of modulePortStatus for the LEDs, nothing for the four
 * port blocks, and a code that retStatus derives from attr for the phone status child. Offsets not
 * handled here go to the superclass in both switches.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.UTIL.DUtil;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
* Component for the voice variant of the WS-X6348-RJ21 card.
*/
public class Component_Wsx6348rj21WVoice extends Component_Wsx6all implements GeneratedIf {


	private static final boolean isADP = false;

//	***LOCAL PUBLIC VARS***
	public byte[] attr;
	/**
	 * Children $sc0 to $sc53 are addressed by their offset from $scBaseIdx. Offset 0 is the status
	 * LED, 1 to 4 are the port blocks, 5 to 52 are one link LED for each of ports 1 to 48, and 53
	 * is the phone status.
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
	public Component_WsxPhoneStatus $sc53;
	/**
	 * Both switches subtract this from every incoming index, and this class never assigns it.
	 */
	public int $scBaseIdx;

//	***LOCAL SHADOW OBJECTS***
	transient public ShadowObject $so0;


	public Component_Wsx6348rj21WVoice() {
		_descriptor = Descriptor._Object;
	}

	/**
	 * The superclass constants run first, then both flags are turned on; they go with the
	 * m$getMenu and m$getDialog overrides in this class.
	 */
	protected void m$initConsts() {
		super.m$initConsts();
		this._hasMenu = true;
		this._hasDialog = true;
	}

	public void _$acceptCArgs(int p$slotNo, SwInfo p$sw_info) throws Exception {
		// The superclass receives both arguments first. This class never assigns slotNo or sw_info
		// itself, so the shadow object below and the dialog depend on what that call leaves in
		// them.
		super._$acceptCArgs(p$slotNo, p$sw_info);
		// The slot number is the instance. The value is not read here but only later, in
		// m$evalPAttrs.
		this.$so0 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.28").inst(this.slotNo));
	}

	protected void m$evalCAttrs() throws Exception {
		super.m$evalCAttrs();
		// This is assigned after the superclass attributes, so this path wins over any image the
		// superclass sets.
		this._image = "card/wsx6348rj21.gif";
	}

	/**
	 * A new menu is built on each call from the data context and the slot number; nothing is
	 * cached.
	 */
	protected MenuDD m$getMenu() throws Exception {
		// Module menu
		return new Menu_CardMenu(this._dc, this.slotNo);
	}


	protected DialogDD m$getDialog() throws Exception {
		// A new dialog is built on each call from the slot and the high and low version fields of
		// sw_info. A null sw_info here would throw, so _$acceptCArgs must have supplied one.
		return new Dialog_Wsx6allCfg(this._dc, this.slotNo, this.sw_info.hiVer, this.sw_info.loVer).i$construct();
	}


	/**
	 * Adds nothing to the superclass; each child's state is passed later, in m$passPArgs.
	 */
	public void _$acceptPArgs() throws Exception {
		super._$acceptPArgs();
	}

	protected void m$evalPAttrs() throws Exception {
		// The superclass runs first. attr is then replaced with the current octets of $so0, and
		// m$passPArgs reads it for offset 53, so this must run before that offset is passed.
		super.m$evalPAttrs();
		// retrieve values from SnmpObjects
		this.attr = this.$so0.scalar().octetVal();
	}

	protected void m$passCArgs(int $scIdx) throws Exception {
		// The offset is $scIdx minus $scBaseIdx. For example, with a base of 10, index 27 gives
		// offset 17, which places $sc17 and gives it port 13.
		switch ($scIdx - this.$scBaseIdx) {
			case 0: { // WsxStatusLed Component
				// Each case first passes the child and two numbers to h$initSub and then hands the
				// child its own arguments. Nothing else in this class uses the two numbers.
				this.h$initSub(this.$sc0, 36,50);
				this.$sc0._$acceptCArgs();
				break;
			} 
			case 1: { // Component_Wsx6248TelPort Component
				// The four port blocks share the second value 34, and their first values step by
				// 145: 67, 212, 357 and 502.
				this.h$initSub(this.$sc1, 67, 34);
				this.$sc1._$acceptCArgs();
				break;
			} 
			case 2: { // Component_Wsx6248TelPort Component
				this.h$initSub(this.$sc2, 212, 34);
				this.$sc2._$acceptCArgs();
				break;
			} 
			case 3: { // Component_Wsx6248TelPort Component
				this.h$initSub(this.$sc3, 357, 34);
				this.$sc3._$acceptCArgs();
				break;
			} 
			case 4: { // Component_Wsx6248TelPort Component
				this.h$initSub(this.$sc4, 502, 34);
				this.$sc4._$acceptCArgs();
				break;
			} 
			case 5: { // WsxTelLinkLed Component
				// Link LEDs at offsets 5 to 52 get port number offset minus 4, so 1 to 48,
				// together with ifMapper, the slot and sw_info.
				this.h$initSub(this.$sc5, 64, 63);
				this.$sc5._$acceptCArgs(this.ifMapper, this.slotNo, 1, this.sw_info);
				break;
			} 
			case 6: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc6, 75, 63);
				this.$sc6._$acceptCArgs(this.ifMapper, this.slotNo, 2, this.sw_info);
				break;
			} 
			case 7: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc7, 86, 63);
				this.$sc7._$acceptCArgs(this.ifMapper, this.slotNo, 3, this.sw_info);
				break;
			} 
			case 8: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc8, 97, 63);
				this.$sc8._$acceptCArgs(this.ifMapper, this.slotNo, 4, this.sw_info);
				break;
			} 
			case 9: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc9, 108, 63);
				this.$sc9._$acceptCArgs(this.ifMapper, this.slotNo, 5, this.sw_info);
				break;
			} 
			case 10: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc10, 119, 63);
				this.$sc10._$acceptCArgs(this.ifMapper, this.slotNo, 6, this.sw_info);
				break;
			} 
			case 11: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc11, 130, 63);
				this.$sc11._$acceptCArgs(this.ifMapper, this.slotNo, 7, this.sw_info);
				break;
			} 
			case 12: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc12, 141, 63);
				this.$sc12._$acceptCArgs(this.ifMapper, this.slotNo, 8, this.sw_info);
				break;
			} 
			case 13: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc13, 152, 63);
				this.$sc13._$acceptCArgs(this.ifMapper, this.slotNo, 9, this.sw_info);
				break;
			} 
			case 14: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc14, 163, 63);
				this.$sc14._$acceptCArgs(this.ifMapper, this.slotNo, 10, this.sw_info);
				break;
			} 
			case 15: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc15, 174, 63);
				this.$sc15._$acceptCArgs(this.ifMapper, this.slotNo, 11, this.sw_info);
				break;
			} 
			case 16: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc16, 185, 63);
				this.$sc16._$acceptCArgs(this.ifMapper, this.slotNo, 12, this.sw_info);
				break;
			} 
			case 17: { // WsxTelLinkLed Component
				// Within each group of twelve ports the first value rises by 11. Between groups it
				// jumps by 24, as from 185 for port 12 to 209 for port 13.
				this.h$initSub(this.$sc17, 209, 63);
				this.$sc17._$acceptCArgs(this.ifMapper, this.slotNo, 13, this.sw_info);
				break;
			} 
			case 18: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc18, 220, 63);
				this.$sc18._$acceptCArgs(this.ifMapper, this.slotNo, 14, this.sw_info);
				break;
			} 
			case 19: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc19, 231, 63);
				this.$sc19._$acceptCArgs(this.ifMapper, this.slotNo, 15, this.sw_info);
				break;
			} 
			case 20: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc20, 242, 63);
				this.$sc20._$acceptCArgs(this.ifMapper, this.slotNo, 16, this.sw_info);
				break;
			} 
			case 21: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc21, 253, 63);
				this.$sc21._$acceptCArgs(this.ifMapper, this.slotNo, 17, this.sw_info);
				break;
			} 
			case 22: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc22, 264, 63);
				this.$sc22._$acceptCArgs(this.ifMapper, this.slotNo, 18, this.sw_info);
				break;
			} 
			case 23: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc23, 275, 63);
				this.$sc23._$acceptCArgs(this.ifMapper, this.slotNo, 19, this.sw_info);
				break;
			} 
			case 24: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc24, 286, 63);
				this.$sc24._$acceptCArgs(this.ifMapper, this.slotNo, 20, this.sw_info);
				break;
			} 
			case 25: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc25, 297, 63);
				this.$sc25._$acceptCArgs(this.ifMapper, this.slotNo, 21, this.sw_info);
				break;
			} 
			case 26: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc26, 308, 63);
				this.$sc26._$acceptCArgs(this.ifMapper, this.slotNo, 22, this.sw_info);
				break;
			} 
			case 27: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc27, 319, 63);
				this.$sc27._$acceptCArgs(this.ifMapper, this.slotNo, 23, this.sw_info);
				break;
			} 
			case 28: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc28, 330, 63);
				this.$sc28._$acceptCArgs(this.ifMapper, this.slotNo, 24, this.sw_info);
				break;
			} 
			case 29: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc29, 354, 63);
				this.$sc29._$acceptCArgs(this.ifMapper, this.slotNo, 25, this.sw_info);
				break;
			} 
			case 30: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc30, 365, 63);
				this.$sc30._$acceptCArgs(this.ifMapper, this.slotNo, 26, this.sw_info);
				break;
			} 
			case 31: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc31, 376, 63);
				this.$sc31._$acceptCArgs(this.ifMapper, this.slotNo, 27, this.sw_info);
				break;
			} 
			case 32: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc32, 387, 63);
				this.$sc32._$acceptCArgs(this.ifMapper, this.slotNo, 28, this.sw_info);
				break;
			} 
			case 33: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc33, 398, 63);
				this.$sc33._$acceptCArgs(this.ifMapper, this.slotNo, 29, this.sw_info);
				break;
			} 
			case 34: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc34, 409, 63);
				this.$sc34._$acceptCArgs(this.ifMapper, this.slotNo, 30, this.sw_info);
				break;
			} 
			case 35: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc35, 420, 63);
				this.$sc35._$acceptCArgs(this.ifMapper, this.slotNo, 31, this.sw_info);
				break;
			} 
			case 36: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc36, 431, 63);
				this.$sc36._$acceptCArgs(this.ifMapper, this.slotNo, 32, this.sw_info);
				break;
			} 
			case 37: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc37, 442, 63);
				this.$sc37._$acceptCArgs(this.ifMapper, this.slotNo, 33, this.sw_info);
				break;
			} 
			case 38: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc38, 453, 63);
				this.$sc38._$acceptCArgs(this.ifMapper, this.slotNo, 34, this.sw_info);
				break;
			} 
			case 39: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc39, 464, 63);
				this.$sc39._$acceptCArgs(this.ifMapper, this.slotNo, 35, this.sw_info);
				break;
			} 
			case 40: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc40, 475, 63);
				this.$sc40._$acceptCArgs(this.ifMapper, this.slotNo, 36, this.sw_info);
				break;
			} 
			case 41: { // WsxTelLinkLed Component
				// Each group of twelve starts 3 below the first value of the matching port block.
				// The starts 64, 209, 354 and 499 sit against 67, 212, 357 and 502, and port 37
				// opens the last group.
				this.h$initSub(this.$sc41, 499, 63);
				this.$sc41._$acceptCArgs(this.ifMapper, this.slotNo, 37, this.sw_info);
				break;
			} 
			case 42: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc42, 510, 63);
				this.$sc42._$acceptCArgs(this.ifMapper, this.slotNo, 38, this.sw_info);
				break;
			} 
			case 43: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc43, 521, 63);
				this.$sc43._$acceptCArgs(this.ifMapper, this.slotNo, 39, this.sw_info);
				break;
			} 
			case 44: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc44, 532, 63);
				this.$sc44._$acceptCArgs(this.ifMapper, this.slotNo, 40, this.sw_info);
				break;
			} 
			case 45: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc45, 543, 63);
				this.$sc45._$acceptCArgs(this.ifMapper, this.slotNo, 41, this.sw_info);
				break;
			} 
			case 46: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc46, 554, 63);
				this.$sc46._$acceptCArgs(this.ifMapper, this.slotNo, 42, this.sw_info);
				break;
			} 
			case 47: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc47, 565, 63);
				this.$sc47._$acceptCArgs(this.ifMapper, this.slotNo, 43, this.sw_info);
				break;
			} 
			case 48: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc48, 576, 63);
				this.$sc48._$acceptCArgs(this.ifMapper, this.slotNo, 44, this.sw_info);
				break;
			} 
			case 49: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc49, 587, 63);
				this.$sc49._$acceptCArgs(this.ifMapper, this.slotNo, 45, this.sw_info);
				break;
			} 
			case 50: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc50, 598, 63);
				this.$sc50._$acceptCArgs(this.ifMapper, this.slotNo, 46, this.sw_info);
				break;
			} 
			case 51: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc51, 609, 63);
				this.$sc51._$acceptCArgs(this.ifMapper, this.slotNo, 47, this.sw_info);
				break;
			} 
			case 52: { // WsxTelLinkLed Component
				this.h$initSub(this.$sc52, 620, 63);
				this.$sc52._$acceptCArgs(this.ifMapper, this.slotNo, 48, this.sw_info);
				break;
			} 
			case 53: { // WsxPhoneStatus Component
				// The phone status child takes no arguments here; its value arrives later through
				// m$passPArgs.
				this.h$initSub(this.$sc53, 648, 65);
				this.$sc53._$acceptCArgs();
				break;
			} 
			default: {
				// Offsets outside 0 to 53 go to the superclass, including negative ones when
				// $scIdx is below the base.
				super.m$passCArgs($scIdx);
			}
		}

	}

	protected void m$passPArgs(int $scIdx) throws Exception {
		// Uses the same offset rule as m$passCArgs.
		switch ($scIdx - this.$scBaseIdx) {
			case 0: { // WsxStatusLed Component
				// The status LED reads character 0 of modulePortStatus. Link LED offset n reads
				// character n minus 4, which equals its port number. Offset 52 reads character 48,
				// so the string needs at least 49 characters or charAt throws.
				this.$sc0._$acceptPArgs(this.modulePortStatus.charAt(0));
				break;
			} 
			case 1: { // Component_Wsx6248TelPort Component
				// The port blocks take no state arguments.
				this.$sc1._$acceptPArgs();
				break;
			} 
			case 2: { // Component_Wsx6248TelPort Component
				this.$sc2._$acceptPArgs();
				break;
			} 
			case 3: { // Component_Wsx6248TelPort Component
				this.$sc3._$acceptPArgs();
				break;
			} 
			case 4: { // Component_Wsx6248TelPort Component
				this.$sc4._$acceptPArgs();
				break;
			} 
			case 5: { // WsxTelLinkLed Component
				this.$sc5._$acceptPArgs(this.modulePortStatus.charAt(1));
				break;
			} 
			case 6: { // WsxTelLinkLed Component
				this.$sc6._$acceptPArgs(this.modulePortStatus.charAt(2));
				break;
			} 
			case 7: { // WsxTelLinkLed Component
				this.$sc7._$acceptPArgs(this.modulePortStatus.charAt(3));
				break;
			} 
			case 8: { // WsxTelLinkLed Component
				this.$sc8._$acceptPArgs(this.modulePortStatus.charAt(4));
				break;
			} 
			case 9: { // WsxTelLinkLed Component
				this.$sc9._$acceptPArgs(this.modulePortStatus.charAt(5));
				break;
			} 
			case 10: { // WsxTelLinkLed Component
				this.$sc10._$acceptPArgs(this.modulePortStatus.charAt(6));
				break;
			} 
			case 11: { // WsxTelLinkLed Component
				this.$sc11._$acceptPArgs(this.modulePortStatus.charAt(7));
				break;
			} 
			case 12: { // WsxTelLinkLed Component
				this.$sc12._$acceptPArgs(this.modulePortStatus.charAt(8));
				break;
			} 
			case 13: { // WsxTelLinkLed Component
				this.$sc13._$acceptPArgs(this.modulePortStatus.charAt(9));
				break;
			} 
			case 14: { // WsxTelLinkLed Component
				this.$sc14._$acceptPArgs(this.modulePortStatus.charAt(10));
				break;
			} 
			case 15: { // WsxTelLinkLed Component
				this.$sc15._$acceptPArgs(this.modulePortStatus.charAt(11));
				break;
			} 
			case 16: { // WsxTelLinkLed Component
				this.$sc16._$acceptPArgs(this.modulePortStatus.charAt(12));
				break;
			} 
			case 17: { // WsxTelLinkLed Component
				// Worked case: offset 17 is port 13 and reads modulePortStatus.charAt(13).
				this.$sc17._$acceptPArgs(this.modulePortStatus.charAt(13));
				break;
			} 
			case 18: { // WsxTelLinkLed Component
				this.$sc18._$acceptPArgs(this.modulePortStatus.charAt(14));
				break;
			} 
			case 19: { // WsxTelLinkLed Component
				this.$sc19._$acceptPArgs(this.modulePortStatus.charAt(15));
				break;
			} 
			case 20: { // WsxTelLinkLed Component
				this.$sc20._$acceptPArgs(this.modulePortStatus.charAt(16));
				break;
			} 
			case 21: { // WsxTelLinkLed Component
				this.$sc21._$acceptPArgs(this.modulePortStatus.charAt(17));
				break;
			} 
			case 22: { // WsxTelLinkLed Component
				this.$sc22._$acceptPArgs(this.modulePortStatus.charAt(18));
				break;
			} 
			case 23: { // WsxTelLinkLed Component
				this.$sc23._$acceptPArgs(this.modulePortStatus.charAt(19));
				break;
			} 
			case 24: { // WsxTelLinkLed Component
				this.$sc24._$acceptPArgs(this.modulePortStatus.charAt(20));
				break;
			} 
			case 25: { // WsxTelLinkLed Component
				this.$sc25._$acceptPArgs(this.modulePortStatus.charAt(21));
				break;
			} 
			case 26: { // WsxTelLinkLed Component
				this.$sc26._$acceptPArgs(this.modulePortStatus.charAt(22));
				break;
			} 
			case 27: { // WsxTelLinkLed Component
				this.$sc27._$acceptPArgs(this.modulePortStatus.charAt(23));
				break;
			} 
			case 28: { // WsxTelLinkLed Component
				this.$sc28._$acceptPArgs(this.modulePortStatus.charAt(24));
				break;
			} 
			case 29: { // WsxTelLinkLed Component
				this.$sc29._$acceptPArgs(this.modulePortStatus.charAt(25));
				break;
			} 
			case 30: { // WsxTelLinkLed Component
				this.$sc30._$acceptPArgs(this.modulePortStatus.charAt(26));
				break;
			} 
			case 31: { // WsxTelLinkLed Component
				this.$sc31._$acceptPArgs(this.modulePortStatus.charAt(27));
				break;
			} 
			case 32: { // WsxTelLinkLed Component
				this.$sc32._$acceptPArgs(this.modulePortStatus.charAt(28));
				break;
			} 
			case 33: { // WsxTelLinkLed Component
				this.$sc33._$acceptPArgs(this.modulePortStatus.charAt(29));
				break;
			} 
			case 34: { // WsxTelLinkLed Component
				this.$sc34._$acceptPArgs(this.modulePortStatus.charAt(30));
				break;
			} 
			case 35: { // WsxTelLinkLed Component
				this.$sc35._$acceptPArgs(this.modulePortStatus.charAt(31));
				break;
			} 
			case 36: { // WsxTelLinkLed Component
				this.$sc36._$acceptPArgs(this.modulePortStatus.charAt(32));
				break;
			} 
			case 37: { // WsxTelLinkLed Component
				this.$sc37._$acceptPArgs(this.modulePortStatus.charAt(33));
				break;
			} 
			case 38: { // WsxTelLinkLed Component
				this.$sc38._$acceptPArgs(this.modulePortStatus.charAt(34));
				break;
			} 
			case 39: { // WsxTelLinkLed Component
				this.$sc39._$acceptPArgs(this.modulePortStatus.charAt(35));
				break;
			} 
			case 40: { // WsxTelLinkLed Component
				this.$sc40._$acceptPArgs(this.modulePortStatus.charAt(36));
				break;
			} 
			case 41: { // WsxTelLinkLed Component
				this.$sc41._$acceptPArgs(this.modulePortStatus.charAt(37));
				break;
			} 
			case 42: { // WsxTelLinkLed Component
				this.$sc42._$acceptPArgs(this.modulePortStatus.charAt(38));
				break;
			} 
			case 43: { // WsxTelLinkLed Component
				this.$sc43._$acceptPArgs(this.modulePortStatus.charAt(39));
				break;
			} 
			case 44: { // WsxTelLinkLed Component
				this.$sc44._$acceptPArgs(this.modulePortStatus.charAt(40));
				break;
			} 
			case 45: { // WsxTelLinkLed Component
				this.$sc45._$acceptPArgs(this.modulePortStatus.charAt(41));
				break;
			} 
			case 46: { // WsxTelLinkLed Component
				this.$sc46._$acceptPArgs(this.modulePortStatus.charAt(42));
				break;
			} 
			case 47: { // WsxTelLinkLed Component
				this.$sc47._$acceptPArgs(this.modulePortStatus.charAt(43));
				break;
			} 
			case 48: { // WsxTelLinkLed Component
				this.$sc48._$acceptPArgs(this.modulePortStatus.charAt(44));
				break;
			} 
			case 49: { // WsxTelLinkLed Component
				this.$sc49._$acceptPArgs(this.modulePortStatus.charAt(45));
				break;
			} 
			case 50: { // WsxTelLinkLed Component
				this.$sc50._$acceptPArgs(this.modulePortStatus.charAt(46));
				break;
			} 
			case 51: { // WsxTelLinkLed Component
				this.$sc51._$acceptPArgs(this.modulePortStatus.charAt(47));
				break;
			} 
			case 52: { // WsxTelLinkLed Component
				// Offset 52 is the last link LED, port 48, and reads the highest index used, 48.
				this.$sc52._$acceptPArgs(this.modulePortStatus.charAt(48));
				break;
			} 
			case 53: { // WsxPhoneStatus Component
				// The phone status child gets the integer code that retStatus derives from attr,
				// not the raw octets.
				this.$sc53._$acceptPArgs(this.retStatus(attr));
				break;
			} 
			default: {
				// Any offset not matched above is passed to the superclass unchanged.
				super.m$passPArgs($scIdx);
			}
		}
	}


	// Maps the leading bits of the octet value to a phone status code.
	int retStatus(byte [] resbyte){
		// A new DUtil is built on each call, and the resulting bit string is then tested from its
		// left end.
		DUtil util = new DUtil(1);
		String bitVal = util.OctetVal2bitString(resbyte, "");
		// Leading '0' gives 0, '100' gives 2 and '11' gives 3. For example, a string starting
		// '1100' gives 3. A string shorter than the characters a test reads makes charAt throw
		// StringIndexOutOfBoundsException, so '10' alone fails on the third test.
		if(bitVal.charAt(0) == '0') 
			return 0;
		else if((bitVal.charAt(0) == '1')  && (bitVal.charAt(1) == '0') && (bitVal.charAt(2) == '0')) 
			return 2;
		else if((bitVal.charAt(0) == '1')  && (bitVal.charAt(1) == '1')) 
			return 3;
		// Reached when none of the patterns above matches, such as a string starting '101'.
		return 0;
	}


}
