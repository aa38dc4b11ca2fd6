/*
 * Models one 24-port card as 49 child components: a status LED at relative index 0, then for each
 * port k from 1 to 24 a port component at index 2k-1 and its link LED at index 2k. _$acceptCArgs
 * builds 24 shadow objects, one per port, from the same identifier indexed by slot and port.
 * m$passCArgs places and configures the child picked by a relative index. m$passPArgs then feeds
 * that child runtime data: ports get the integer value of their shadow object, and LEDs get one
 * character of the inherited modulePortStatus string. Indexes outside 0..48 go to the superclass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Adds the 24 ports and their LEDs to Component_Wsx6all and sets this card's kind, menu, dialog
 * and image. slotNo, sw_info, ifMapper, _dc and modulePortStatus are not declared here, so they
 * come from the superclass chain.
 */
public class Component_Wsx6324sm extends Component_Wsx6all implements GeneratedIf {

	private static final boolean isADP = false;

	/**
	 * Children are held in separate fields rather than an array, and the field number equals the
	 * relative index used in both switches, so $sc7 is case 7, which is port 4.
	 */
	public Component_WsxStatusLed $sc0;
	public Component_Wsx6224Port $sc1;
	public Component_WsxLinkLed $sc2;
	public Component_Wsx6224Port $sc3;
	public Component_WsxLinkLed $sc4;
	public Component_Wsx6224Port $sc5;
	public Component_WsxLinkLed $sc6;
	public Component_Wsx6224Port $sc7;
	public Component_WsxLinkLed $sc8;
	public Component_Wsx6224Port $sc9;
	public Component_WsxLinkLed $sc10;
	public Component_Wsx6224Port $sc11;
	public Component_WsxLinkLed $sc12;
	public Component_Wsx6224Port $sc13;
	public Component_WsxLinkLed $sc14;
	public Component_Wsx6224Port $sc15;
	public Component_WsxLinkLed $sc16;
	public Component_Wsx6224Port $sc17;
	public Component_WsxLinkLed $sc18;
	public Component_Wsx6224Port $sc19;
	public Component_WsxLinkLed $sc20;
	public Component_Wsx6224Port $sc21;
	public Component_WsxLinkLed $sc22;
	public Component_Wsx6224Port $sc23;
	public Component_WsxLinkLed $sc24;
	public Component_Wsx6224Port $sc25;
	public Component_WsxLinkLed $sc26;
	public Component_Wsx6224Port $sc27;
	public Component_WsxLinkLed $sc28;
	public Component_Wsx6224Port $sc29;
	public Component_WsxLinkLed $sc30;
	public Component_Wsx6224Port $sc31;
	public Component_WsxLinkLed $sc32;
	public Component_Wsx6224Port $sc33;
	public Component_WsxLinkLed $sc34;
	public Component_Wsx6224Port $sc35;
	public Component_WsxLinkLed $sc36;
	public Component_Wsx6224Port $sc37;
	public Component_WsxLinkLed $sc38;
	public Component_Wsx6224Port $sc39;
	public Component_WsxLinkLed $sc40;
	public Component_Wsx6224Port $sc41;
	public Component_WsxLinkLed $sc42;
	public Component_Wsx6224Port $sc43;
	public Component_WsxLinkLed $sc44;
	public Component_Wsx6224Port $sc45;
	public Component_WsxLinkLed $sc46;
	public Component_Wsx6224Port $sc47;
	public Component_WsxLinkLed $sc48;
	/**
	 * Offset subtracted from subIdx in both switches, so subIdx equal to $scBaseIdx selects $sc0;
	 * this class never assigns it.
	 */
	public int $scBaseIdx;
	/**
	 * Per-port shadow objects, with $soN serving port N+1; they are transient, so Java
	 * serialization skips them and they come back null after deserialization until _$acceptCArgs
	 * runs again.
	 */
	public transient ShadowObject $so0;
	public transient ShadowObject $so1;
	public transient ShadowObject $so2;
	public transient ShadowObject $so3;
	public transient ShadowObject $so4;
	public transient ShadowObject $so5;
	public transient ShadowObject $so6;
	public transient ShadowObject $so7;
	public transient ShadowObject $so8;
	public transient ShadowObject $so9;
	public transient ShadowObject $so10;
	public transient ShadowObject $so11;
	public transient ShadowObject $so12;
	public transient ShadowObject $so13;
	public transient ShadowObject $so14;
	public transient ShadowObject $so15;
	public transient ShadowObject $so16;
	public transient ShadowObject $so17;
	public transient ShadowObject $so18;
	public transient ShadowObject $so19;
	public transient ShadowObject $so20;
	public transient ShadowObject $so21;
	public transient ShadowObject $so22;
	public transient ShadowObject $so23;

	public Component_Wsx6324sm() {

		// Every instance uses the package-wide Descriptor._Object.
		this._descriptor = Descriptor._Object;
	
	}

	@Override
	protected void m$initConsts() {

				// The superclass defaults are set first, so the four assignments below override
				// them rather than being overwritten.
				super.m$initConsts();
				_kind = "card";
				_isSelectable = true;
				_hasMenu = true;
				_hasDialog = true;
	}

	/**
	 * Any exception from createSO propagates, and a failure partway leaves the later $so fields
	 * unassigned.
	 */
	public void _$acceptCArgs(int t_slotNumber, SwInfo t_swInfo)

	throws Exception {

				// The lines below read this.slotNo rather than t_slotNumber, so they depend on
				// this superclass call having set it.
				super._$acceptCArgs(t_slotNumber, t_swInfo);
				// Each object uses the same identifier with two instance suffixes, slot then port:
				// in slot 3, $so0 ends in .3.1 and $so23 in .3.24. Exactly 24 are made, one for
				// each port child.
				$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(1));
				$so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(2));
				$so2 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(3));
				$so3 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(4));
				$so4 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(5));
				$so5 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(6));
				$so6 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(7));
				$so7 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(8));
				$so8 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(9));
				$so9 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(10));
				$so10 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(11));
				$so11 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(12));
				$so12 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(13));
				$so13 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(14));
				$so14 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(15));
				$so15 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(16));
				$so16 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(17));
				$so17 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(18));
				$so18 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(19));
				$so19 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(20));
				$so20 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(21));
				$so21 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(22));
				$so22 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(23));
				$so23 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(this.slotNo).inst(24));
	}

	protected void m$evalCAttrs()

	throws Exception {

				super.m$evalCAttrs();
				// Assigned after the superclass evaluation, so this card's picture replaces any
				// image the superclass chose.
				_image  = "card/wsx6324sm.gif";
	}

	protected MenuDD m$getMenu()

	throws Exception {
				// Builds a new menu object on each call, tied to this card's slot.
				return new Menu_CardMenu(_dc, slotNo);
	}

	protected DialogDD m$getDialog()

	throws Exception {
				// The dialog receives the hiVer/loVer pair from sw_info, so sw_info must be set
				// before this runs; the method returns whatever i$construct returns.
				return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();
	}

	public void _$acceptPArgs()

	throws Exception {

				// Only delegates; this card adds no parent arguments of its own.
				super._$acceptPArgs();
	}

	protected void m$passCArgs(int subIdx)

	throws Exception {

		// The case label is subIdx minus $scBaseIdx, so with a base of 10, subIdx 13 runs case 3
		// and configures port 2.
		switch(subIdx - $scBaseIdx) {
		case 0:
					// The two integers given to h$initSub follow a fixed pattern. LEDs use 50 as
					// the second value and ports use 28. The first value runs 36, 68, 74, 92, 98
					// and so on up to 626, rising by 6 from a port to its LED and by 18 from that
					// LED to the next port.
					h$initSub($sc0, 36, 50);
					// The status LED takes no arguments here; its data arrives later through
					// m$passPArgs.
					$sc0._$acceptCArgs();
					break;
			case 1:
					h$initSub($sc1, 68, 28);
					// Each port gets the interface mapper, the slot and its 1-based port number:
					// case 2k-1 passes port k, so case 47 passes 24.
					$sc1._$acceptCArgs(ifMapper, slotNo, 1, sw_info);
					break;
			case 2:
					h$initSub($sc2, 74, 50);
					$sc2._$acceptCArgs();
					break;
			case 3:
					h$initSub($sc3, 92, 28);
					$sc3._$acceptCArgs(ifMapper, slotNo, 2, sw_info);
					break;
			case 4:
					h$initSub($sc4, 98, 50);
					$sc4._$acceptCArgs();
					break;
			case 5:
					h$initSub($sc5, 116, 28);
					$sc5._$acceptCArgs(ifMapper, slotNo, 3, sw_info);
					break;
			case 6:
					h$initSub($sc6, 122, 50);
					$sc6._$acceptCArgs();
					break;
			case 7:
					h$initSub($sc7, 140, 28);
					$sc7._$acceptCArgs(ifMapper, slotNo, 4, sw_info);
					break;
			case 8:
					h$initSub($sc8, 146, 50);
					$sc8._$acceptCArgs();
					break;
			case 9:
					h$initSub($sc9, 164, 28);
					$sc9._$acceptCArgs(ifMapper, slotNo, 5, sw_info);
					break;
			case 10:
					h$initSub($sc10, 170, 50);
					$sc10._$acceptCArgs();
					break;
			case 11:
					h$initSub($sc11, 188, 28);
					$sc11._$acceptCArgs(ifMapper, slotNo, 6, sw_info);
					break;
			case 12:
					h$initSub($sc12, 194, 50);
					$sc12._$acceptCArgs();
					break;
			case 13:
					h$initSub($sc13, 212, 28);
					$sc13._$acceptCArgs(ifMapper, slotNo, 7, sw_info);
					break;
			case 14:
					h$initSub($sc14, 218, 50);
					$sc14._$acceptCArgs();
					break;
			case 15:
					h$initSub($sc15, 236, 28);
					$sc15._$acceptCArgs(ifMapper, slotNo, 8, sw_info);
					break;
			case 16:
					h$initSub($sc16, 242, 50);
					$sc16._$acceptCArgs();
					break;
			case 17:
					h$initSub($sc17, 260, 28);
					$sc17._$acceptCArgs(ifMapper, slotNo, 9, sw_info);
					break;
			case 18:
					h$initSub($sc18, 266, 50);
					$sc18._$acceptCArgs();
					break;
			case 19:
					h$initSub($sc19, 284, 28);
					$sc19._$acceptCArgs(ifMapper, slotNo, 10, sw_info);
					break;
			case 20:
					h$initSub($sc20, 290, 50);
					$sc20._$acceptCArgs();
					break;
			case 21:
					h$initSub($sc21, 308, 28);
					$sc21._$acceptCArgs(ifMapper, slotNo, 11, sw_info);
					break;
			case 22:
					h$initSub($sc22, 314, 50);
					$sc22._$acceptCArgs();
					break;
			case 23:
					h$initSub($sc23, 332, 28);
					$sc23._$acceptCArgs(ifMapper, slotNo, 12, sw_info);
					break;
			case 24:
					h$initSub($sc24, 338, 50);
					$sc24._$acceptCArgs();
					break;
			case 25:
					h$initSub($sc25, 356, 28);
					$sc25._$acceptCArgs(ifMapper, slotNo, 13, sw_info);
					break;
			case 26:
					h$initSub($sc26, 362, 50);
					$sc26._$acceptCArgs();
					break;
			case 27:
					h$initSub($sc27, 380, 28);
					$sc27._$acceptCArgs(ifMapper, slotNo, 14, sw_info);
					break;
			case 28:
					h$initSub($sc28, 386, 50);
					$sc28._$acceptCArgs();
					break;
			case 29:
					h$initSub($sc29, 404, 28);
					$sc29._$acceptCArgs(ifMapper, slotNo, 15, sw_info);
					break;
			case 30:
					h$initSub($sc30, 410, 50);
					$sc30._$acceptCArgs();
					break;
			case 31:
					h$initSub($sc31, 428, 28);
					$sc31._$acceptCArgs(ifMapper, slotNo, 16, sw_info);
					break;
			case 32:
					h$initSub($sc32, 434, 50);
					$sc32._$acceptCArgs();
					break;
			case 33:
					h$initSub($sc33, 452, 28);
					$sc33._$acceptCArgs(ifMapper, slotNo, 17, sw_info);
					break;
			case 34:
					h$initSub($sc34, 458, 50);
					$sc34._$acceptCArgs();
					break;
			case 35:
					h$initSub($sc35, 476, 28);
					$sc35._$acceptCArgs(ifMapper, slotNo, 18, sw_info);
					break;
			case 36:
					h$initSub($sc36, 482, 50);
					$sc36._$acceptCArgs();
					break;
			case 37:
					h$initSub($sc37, 500, 28);
					$sc37._$acceptCArgs(ifMapper, slotNo, 19, sw_info);
					break;
			case 38:
					h$initSub($sc38, 506, 50);
					$sc38._$acceptCArgs();
					break;
			case 39:
					h$initSub($sc39, 524, 28);
					$sc39._$acceptCArgs(ifMapper, slotNo, 20, sw_info);
					break;
			case 40:
					h$initSub($sc40, 530, 50);
					$sc40._$acceptCArgs();
					break;
			case 41:
					h$initSub($sc41, 548, 28);
					$sc41._$acceptCArgs(ifMapper, slotNo, 21, sw_info);
					break;
			case 42:
					h$initSub($sc42, 554, 50);
					$sc42._$acceptCArgs();
					break;
			case 43:
					h$initSub($sc43, 572, 28);
					$sc43._$acceptCArgs(ifMapper, slotNo, 22, sw_info);
					break;
			case 44:
					h$initSub($sc44, 578, 50);
					$sc44._$acceptCArgs();
					break;
			case 45:
					h$initSub($sc45, 596, 28);
					$sc45._$acceptCArgs(ifMapper, slotNo, 23, sw_info);
					break;
			case 46:
					h$initSub($sc46, 602, 50);
					$sc46._$acceptCArgs();
					break;
			case 47:
					h$initSub($sc47, 620, 28);
					$sc47._$acceptCArgs(ifMapper, slotNo, 24, sw_info);
					break;
			case 48:
					h$initSub($sc48, 626, 50);
					$sc48._$acceptCArgs();
					break;
					// Any relative index outside 0..48, including negative ones when subIdx is
					// below $scBaseIdx, is passed to the superclass unchanged.
					default:
				super.m$passCArgs(subIdx);
			}
	}

	protected void m$passPArgs(int subIdx)

	throws Exception {

		// Needs the children from m$passCArgs and the shadow objects from _$acceptCArgs in place;
		// a null $scN or $soN reached here throws NullPointerException.
		switch(subIdx - $scBaseIdx) {
		case 0:
					// LEDs read modulePortStatus by position. The status LED takes char 0 and the
					// link LED at case 2k takes char k. The string therefore needs at least 25
					// characters, or charAt throws StringIndexOutOfBoundsException.
					$sc0._$acceptPArgs(modulePortStatus.charAt(0));
					break;
			case 1:
					// Each port gets the current integer value of its own shadow object: case 2k-1
					// reads $so(k-1), so case 1 reads $so0 for port 1.
					$sc1._$acceptPArgs($so0.scalar().intVal());
					break;
			case 2:
					$sc2._$acceptPArgs(modulePortStatus.charAt(1));
					break;
			case 3:
					$sc3._$acceptPArgs($so1.scalar().intVal());
					break;
			case 4:
					$sc4._$acceptPArgs(modulePortStatus.charAt(2));
					break;
			case 5:
					$sc5._$acceptPArgs($so2.scalar().intVal());
					break;
			case 6:
					$sc6._$acceptPArgs(modulePortStatus.charAt(3));
					break;
			case 7:
					$sc7._$acceptPArgs($so3.scalar().intVal());
					break;
			case 8:
					$sc8._$acceptPArgs(modulePortStatus.charAt(4));
					break;
			case 9:
					$sc9._$acceptPArgs($so4.scalar().intVal());
					break;
			case 10:
					$sc10._$acceptPArgs(modulePortStatus.charAt(5));
					break;
			case 11:
					$sc11._$acceptPArgs($so5.scalar().intVal());
					break;
			case 12:
					$sc12._$acceptPArgs(modulePortStatus.charAt(6));
					break;
			case 13:
					$sc13._$acceptPArgs($so6.scalar().intVal());
					break;
			case 14:
					$sc14._$acceptPArgs(modulePortStatus.charAt(7));
					break;
			case 15:
					$sc15._$acceptPArgs($so7.scalar().intVal());
					break;
			case 16:
					$sc16._$acceptPArgs(modulePortStatus.charAt(8));
					break;
			case 17:
					$sc17._$acceptPArgs($so8.scalar().intVal());
					break;
			case 18:
					$sc18._$acceptPArgs(modulePortStatus.charAt(9));
					break;
			case 19:
					$sc19._$acceptPArgs($so9.scalar().intVal());
					break;
			case 20:
					$sc20._$acceptPArgs(modulePortStatus.charAt(10));
					break;
			case 21:
					$sc21._$acceptPArgs($so10.scalar().intVal());
					break;
			case 22:
					$sc22._$acceptPArgs(modulePortStatus.charAt(11));
					break;
			case 23:
					$sc23._$acceptPArgs($so11.scalar().intVal());
					break;
			case 24:
					$sc24._$acceptPArgs(modulePortStatus.charAt(12));
					break;
			case 25:
					$sc25._$acceptPArgs($so12.scalar().intVal());
					break;
			case 26:
					$sc26._$acceptPArgs(modulePortStatus.charAt(13));
					break;
			case 27:
					$sc27._$acceptPArgs($so13.scalar().intVal());
					break;
			case 28:
					$sc28._$acceptPArgs(modulePortStatus.charAt(14));
					break;
			case 29:
					$sc29._$acceptPArgs($so14.scalar().intVal());
					break;
			case 30:
					$sc30._$acceptPArgs(modulePortStatus.charAt(15));
					break;
			case 31:
					$sc31._$acceptPArgs($so15.scalar().intVal());
					break;
			case 32:
					$sc32._$acceptPArgs(modulePortStatus.charAt(16));
					break;
			case 33:
					$sc33._$acceptPArgs($so16.scalar().intVal());
					break;
			case 34:
					$sc34._$acceptPArgs(modulePortStatus.charAt(17));
					break;
			case 35:
					$sc35._$acceptPArgs($so17.scalar().intVal());
					break;
			case 36:
					$sc36._$acceptPArgs(modulePortStatus.charAt(18));
					break;
			case 37:
					$sc37._$acceptPArgs($so18.scalar().intVal());
					break;
			case 38:
					$sc38._$acceptPArgs(modulePortStatus.charAt(19));
					break;
			case 39:
					$sc39._$acceptPArgs($so19.scalar().intVal());
					break;
			case 40:
					$sc40._$acceptPArgs(modulePortStatus.charAt(20));
					break;
			case 41:
					$sc41._$acceptPArgs($so20.scalar().intVal());
					break;
			case 42:
					$sc42._$acceptPArgs(modulePortStatus.charAt(21));
					break;
			case 43:
					$sc43._$acceptPArgs($so21.scalar().intVal());
					break;
			case 44:
					$sc44._$acceptPArgs(modulePortStatus.charAt(22));
					break;
			case 45:
					$sc45._$acceptPArgs($so22.scalar().intVal());
					break;
			case 46:
					$sc46._$acceptPArgs(modulePortStatus.charAt(23));
					break;
			case 47:
					$sc47._$acceptPArgs($so23.scalar().intVal());
					break;
			case 48:
					// Highest position read: char 24, for the link LED of port 24.
					$sc48._$acceptPArgs(modulePortStatus.charAt(24));
					break;
					// Same fallback as in m$passCArgs.
					default:
				super.m$passPArgs(subIdx);
			}
	}
}
