/*
 * Models one card as a tree of 49 child components: a status LED, then 24 ports, each followed by
 * its link LED, with one shadow object per port. _$acceptCArgs creates the 24 shadow objects for
 * this slot. m$passCArgs then sets up and initializes each child by its offset from $scBaseIdx.
 * m$passPArgs hands each child its runtime value: ports get their shadow object's integer and LEDs
 * get one character of modulePortStatus. Both dispatchers pass offsets outside 0..48 to the
 * superclass, and because the shadow objects are assigned only in _$acceptCArgs, that method must
 * run before m$passPArgs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6all;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Dialog_Wsx6allCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Menu_CardMenu;

/**
 * AUTO-GENERATED CLASS
 */
public class Component_V_Wsx6524mmmt
    extends Component_Wsx6all
    implements com.cisco.nm.cvw.cddbase.GeneratedIf
{	private static final boolean isADP = false;

	/**
	 * Child at offset 0, the only LED of this type; it is fed modulePortStatus.charAt(0).
	 */
	public Component_WsxStatusLed $sc0;
	/**
	 * From here the children alternate: port k sits at odd offset 2k-1 and its link LED at even
	 * offset 2k, for k from 1 to 24, so $sc47 is port 24 and $sc48 its LED.
	 */
	public Component_V_Wsx6224Port $sc1;
	public Component_WsxLinkLed $sc2;
	public Component_V_Wsx6224Port $sc3;
	public Component_WsxLinkLed $sc4;
	public Component_V_Wsx6224Port $sc5;
	public Component_WsxLinkLed $sc6;
	public Component_V_Wsx6224Port $sc7;
	public Component_WsxLinkLed $sc8;
	public Component_V_Wsx6224Port $sc9;
	public Component_WsxLinkLed $sc10;
	public Component_V_Wsx6224Port $sc11;
	public Component_WsxLinkLed $sc12;
	public Component_V_Wsx6224Port $sc13;
	public Component_WsxLinkLed $sc14;
	public Component_V_Wsx6224Port $sc15;
	public Component_WsxLinkLed $sc16;
	public Component_V_Wsx6224Port $sc17;
	public Component_WsxLinkLed $sc18;
	public Component_V_Wsx6224Port $sc19;
	public Component_WsxLinkLed $sc20;
	public Component_V_Wsx6224Port $sc21;
	public Component_WsxLinkLed $sc22;
	public Component_V_Wsx6224Port $sc23;
	public Component_WsxLinkLed $sc24;
	public Component_V_Wsx6224Port $sc25;
	public Component_WsxLinkLed $sc26;
	public Component_V_Wsx6224Port $sc27;
	public Component_WsxLinkLed $sc28;
	public Component_V_Wsx6224Port $sc29;
	public Component_WsxLinkLed $sc30;
	public Component_V_Wsx6224Port $sc31;
	public Component_WsxLinkLed $sc32;
	public Component_V_Wsx6224Port $sc33;
	public Component_WsxLinkLed $sc34;
	public Component_V_Wsx6224Port $sc35;
	public Component_WsxLinkLed $sc36;
	public Component_V_Wsx6224Port $sc37;
	public Component_WsxLinkLed $sc38;
	public Component_V_Wsx6224Port $sc39;
	public Component_WsxLinkLed $sc40;
	public Component_V_Wsx6224Port $sc41;
	public Component_WsxLinkLed $sc42;
	public Component_V_Wsx6224Port $sc43;
	public Component_WsxLinkLed $sc44;
	public Component_V_Wsx6224Port $sc45;
	public Component_WsxLinkLed $sc46;
	public Component_V_Wsx6224Port $sc47;
	public Component_WsxLinkLed $sc48;
	/**
	 * Offset of this card's first child in the shared sub-index space; both dispatchers subtract
	 * it from subIdx, so child i is addressed as $scBaseIdx + i.
	 */
	public int $scBaseIdx;

	/**
	 * One shadow object per port, $soN belonging to port N+1. Being transient, they are not
	 * serialized and stay null after deserialization until _$acceptCArgs runs again.
	 */
	public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so0;
	public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so1;
	public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so2;
	public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so3;
	public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so4;
	public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so5;
	public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so6;
	public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so7;
	public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so8;
	public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so9;
	public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so10;
	public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so11;
	public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so12;
	public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so13;
	public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so14;
	public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so15;
	public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so16;
	public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so17;
	public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so18;
	public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so19;
	public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so20;
	public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so21;
	public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so22;
	public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so23;


	/**
	 * Only sets the descriptor; children and shadow objects are created later by the
	 * argument-passing methods.
	 */
	public Component_V_Wsx6524mmmt() {
		_descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor._Object;
	
	}

	/**
	 * Calls the superclass first, then overrides its constants so this card is a selectable "card"
	 * with both a menu and a dialog.
	 */
	protected void m$initConsts() {
		super.m$initConsts();

		_kind = "card";
		_isSelectable = true;
		_hasMenu = true;
		_hasDialog = true;
	
	}

	/**
	 * Lets the superclass take the slot and software info first, then creates the per-port shadow
	 * objects that m$passPArgs reads.
	 */
	public void _$acceptCArgs(int slotNum, com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo swInfo) throws Exception {
		super._$acceptCArgs(slotNum, swInfo);

		// Each object uses the same OID with instance slotNo then port number 1..24. The field
		// slotNo is used here, not the slotNum parameter, so these objects take whatever value the
		// field holds after the super call.
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(1));
		$so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(2));
		$so2 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(3));
		$so3 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(4));
		$so4 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(5));
		$so5 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(6));
		$so6 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(7));
		$so7 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(8));
		$so8 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(9));
		$so9 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(10));
		$so10 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(11));
		$so11 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(12));
		$so12 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(13));
		$so13 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(14));
		$so14 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(15));
		$so15 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(16));
		$so16 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(17));
		$so17 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(18));
		$so18 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(19));
		$so19 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(20));
		$so20 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(21));
		$so21 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(22));
		$so22 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(23));
		$so23 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(24));
	}

	/**
	 * Keeps all attributes the superclass computes and replaces only the image path with this
	 * card's own picture.
	 */
	protected void m$evalCAttrs() throws Exception {
		super.m$evalCAttrs();

		_image = "card/v_wsx6524mm.gif";
	}

	/**
	 * A new menu object is built on each call, bound to this device context and slot.
	 */
	protected com.cisco.nm.cvw.cddbase.dlg.MenuDD m$getMenu() throws Exception {
		return new Menu_CardMenu(_dc, slotNo);
	}

	/**
	 * The dialog receives the slot plus the high and low version numbers from sw_info, so sw_info
	 * must be set before the dialog is requested; i$construct() is applied before the dialog is
	 * returned.
	 */
	protected com.cisco.nm.cvw.cddbase.dlg.DialogDD m$getDialog() throws Exception {
		return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();
	}

	/**
	 * Adds nothing to the superclass; per-child values are handed out in m$passPArgs instead.
	 */
	public void _$acceptPArgs() throws Exception {
		super._$acceptPArgs();

	}

	/**
	 * Initializes one child per call, so the caller drives the full set by calling it with each
	 * sub-index in turn.
	 */
	protected void m$passCArgs(int subIdx) throws Exception {

		// The relative offset selects the child; any offset this card does not own, negative or
		// above 48, falls to the default branch.
		switch (subIdx - $scBaseIdx) {
		// Offsets outside 0..48 belong to the superclass, so they are passed on unchanged.
		default:
			super.m$passCArgs(subIdx);
			break;
		// The status LED takes no construction arguments, only the two h$initSub values.
		case 0 :
			h$initSub($sc0, 15, 29);
			$sc0._$acceptCArgs();
			break;
		// Ports get 26 as the first h$initSub value; the second grows by 24 from one port to the
		// next (47, 71, 95 ... 599). The port number passed in is (offset + 1) / 2, so offset 1
		// gives port 1.
		case 1 :
			h$initSub($sc1, 26, 47);
			$sc1._$acceptCArgs(ifMapper, slotNo, 1, sw_info);
			break;
		// Link LEDs get 14 as the first value; the second is the preceding port's value plus 6, so
		// offset 2 gets 47 + 6 = 53.
		case 2 :
			h$initSub($sc2, 14, 53);
			$sc2._$acceptCArgs();
			break;
		case 3 :
			h$initSub($sc3, 26, 71);
			$sc3._$acceptCArgs(ifMapper, slotNo, 2, sw_info);
			break;
		case 4 :
			h$initSub($sc4, 14, 77);
			$sc4._$acceptCArgs();
			break;
		case 5 :
			h$initSub($sc5, 26, 95);
			$sc5._$acceptCArgs(ifMapper, slotNo, 3, sw_info);
			break;
		case 6 :
			h$initSub($sc6, 14, 101);
			$sc6._$acceptCArgs();
			break;
		// Worked case: offset 7 gives (7 + 1) / 2 = port 4 with value 47 + 3 * 24 = 119, and its
		// LED at offset 8 gets 119 + 6 = 125.
		case 7 :
			h$initSub($sc7, 26, 119);
			$sc7._$acceptCArgs(ifMapper, slotNo, 4, sw_info);
			break;
		case 8 :
			h$initSub($sc8, 14, 125);
			$sc8._$acceptCArgs();
			break;
		case 9 :
			h$initSub($sc9, 26, 143);
			$sc9._$acceptCArgs(ifMapper, slotNo, 5, sw_info);
			break;
		case 10 :
			h$initSub($sc10, 14, 149);
			$sc10._$acceptCArgs();
			break;
		case 11 :
			h$initSub($sc11, 26, 167);
			$sc11._$acceptCArgs(ifMapper, slotNo, 6, sw_info);
			break;
		case 12 :
			h$initSub($sc12, 14, 173);
			$sc12._$acceptCArgs();
			break;
		case 13 :
			h$initSub($sc13, 26, 191);
			$sc13._$acceptCArgs(ifMapper, slotNo, 7, sw_info);
			break;
		case 14 :
			h$initSub($sc14, 14, 197);
			$sc14._$acceptCArgs();
			break;
		case 15 :
			h$initSub($sc15, 26, 215);
			$sc15._$acceptCArgs(ifMapper, slotNo, 8, sw_info);
			break;
		case 16 :
			h$initSub($sc16, 14, 221);
			$sc16._$acceptCArgs();
			break;
		case 17 :
			h$initSub($sc17, 26, 239);
			$sc17._$acceptCArgs(ifMapper, slotNo, 9, sw_info);
			break;
		case 18 :
			h$initSub($sc18, 14, 245);
			$sc18._$acceptCArgs();
			break;
		case 19 :
			h$initSub($sc19, 26, 263);
			$sc19._$acceptCArgs(ifMapper, slotNo, 10, sw_info);
			break;
		case 20 :
			h$initSub($sc20, 14, 269);
			$sc20._$acceptCArgs();
			break;
		case 21 :
			h$initSub($sc21, 26, 287);
			$sc21._$acceptCArgs(ifMapper, slotNo, 11, sw_info);
			break;
		case 22 :
			h$initSub($sc22, 14, 293);
			$sc22._$acceptCArgs();
			break;
		case 23 :
			h$initSub($sc23, 26, 311);
			$sc23._$acceptCArgs(ifMapper, slotNo, 12, sw_info);
			break;
		case 24 :
			h$initSub($sc24, 14, 317);
			$sc24._$acceptCArgs();
			break;
		case 25 :
			h$initSub($sc25, 26, 335);
			$sc25._$acceptCArgs(ifMapper, slotNo, 13, sw_info);
			break;
		case 26 :
			h$initSub($sc26, 14, 341);
			$sc26._$acceptCArgs();
			break;
		case 27 :
			h$initSub($sc27, 26, 359);
			$sc27._$acceptCArgs(ifMapper, slotNo, 14, sw_info);
			break;
		case 28 :
			h$initSub($sc28, 14, 365);
			$sc28._$acceptCArgs();
			break;
		case 29 :
			h$initSub($sc29, 26, 383);
			$sc29._$acceptCArgs(ifMapper, slotNo, 15, sw_info);
			break;
		case 30 :
			h$initSub($sc30, 14, 389);
			$sc30._$acceptCArgs();
			break;
		case 31 :
			h$initSub($sc31, 26, 407);
			$sc31._$acceptCArgs(ifMapper, slotNo, 16, sw_info);
			break;
		case 32 :
			h$initSub($sc32, 14, 413);
			$sc32._$acceptCArgs();
			break;
		case 33 :
			h$initSub($sc33, 26, 431);
			$sc33._$acceptCArgs(ifMapper, slotNo, 17, sw_info);
			break;
		case 34 :
			h$initSub($sc34, 14, 437);
			$sc34._$acceptCArgs();
			break;
		case 35 :
			h$initSub($sc35, 26, 455);
			$sc35._$acceptCArgs(ifMapper, slotNo, 18, sw_info);
			break;
		case 36 :
			h$initSub($sc36, 14, 461);
			$sc36._$acceptCArgs();
			break;
		case 37 :
			h$initSub($sc37, 26, 479);
			$sc37._$acceptCArgs(ifMapper, slotNo, 19, sw_info);
			break;
		case 38 :
			h$initSub($sc38, 14, 485);
			$sc38._$acceptCArgs();
			break;
		case 39 :
			h$initSub($sc39, 26, 503);
			$sc39._$acceptCArgs(ifMapper, slotNo, 20, sw_info);
			break;
		case 40 :
			h$initSub($sc40, 14, 509);
			$sc40._$acceptCArgs();
			break;
		case 41 :
			h$initSub($sc41, 26, 527);
			$sc41._$acceptCArgs(ifMapper, slotNo, 21, sw_info);
			break;
		case 42 :
			h$initSub($sc42, 14, 533);
			$sc42._$acceptCArgs();
			break;
		case 43 :
			h$initSub($sc43, 26, 551);
			$sc43._$acceptCArgs(ifMapper, slotNo, 22, sw_info);
			break;
		case 44 :
			h$initSub($sc44, 14, 557);
			$sc44._$acceptCArgs();
			break;
		case 45 :
			h$initSub($sc45, 26, 575);
			$sc45._$acceptCArgs(ifMapper, slotNo, 23, sw_info);
			break;
		case 46 :
			h$initSub($sc46, 14, 581);
			$sc46._$acceptCArgs();
			break;
		case 47 :
			// Last port: offset 47 gives (47 + 1) / 2 = 24 and 47 + 23 * 24 = 599.
			h$initSub($sc47, 26, 599);
			$sc47._$acceptCArgs(ifMapper, slotNo, 24, sw_info);
			break;
		// Last child: the link LED of port 24, with value 599 + 6 = 605.
		case 48 :
			h$initSub($sc48, 14, 605);
			$sc48._$acceptCArgs();
			break;
		}
	}

	/**
	 * Hands each child its runtime value, one child per call. It dereferences the $so fields, so
	 * calling it before _$acceptCArgs throws a NullPointerException.
	 */
	protected void m$passPArgs(int subIdx) throws Exception {

		// Uses the same offset scheme as m$passCArgs, so a child's construction and value branches
		// share the same case number.
		switch (subIdx - $scBaseIdx) {
		// Offsets outside 0..48 are passed to the superclass as in m$passCArgs.
		default:
			super.m$passPArgs(subIdx);
			break;
		// String.charAt throws StringIndexOutOfBoundsException when the string is too short, so
		// modulePortStatus must hold at least 25 characters; charAt(24) is read for offset 48.
		case 0 :
			$sc0._$acceptPArgs(modulePortStatus.charAt(0));
			break;
		// Port k at offset 2k-1 reads $so(k-1), the object created with instance k; for example
		// offset 7 reads $so3, which was built with inst(4).
		case 1 :
			$sc1._$acceptPArgs($so0.scalar().intVal());
			break;
		// LED at even offset 2k reads character k, so each link LED uses the character whose index
		// equals its port number while index 0 is left to the status LED.
		case 2 :
			$sc2._$acceptPArgs(modulePortStatus.charAt(1));
			break;
		case 3 :
			$sc3._$acceptPArgs($so1.scalar().intVal());
			break;
		case 4 :
			$sc4._$acceptPArgs(modulePortStatus.charAt(2));
			break;
		case 5 :
			$sc5._$acceptPArgs($so2.scalar().intVal());
			break;
		case 6 :
			$sc6._$acceptPArgs(modulePortStatus.charAt(3));
			break;
		case 7 :
			$sc7._$acceptPArgs($so3.scalar().intVal());
			break;
		case 8 :
			$sc8._$acceptPArgs(modulePortStatus.charAt(4));
			break;
		case 9 :
			$sc9._$acceptPArgs($so4.scalar().intVal());
			break;
		case 10 :
			$sc10._$acceptPArgs(modulePortStatus.charAt(5));
			break;
		case 11 :
			$sc11._$acceptPArgs($so5.scalar().intVal());
			break;
		case 12 :
			$sc12._$acceptPArgs(modulePortStatus.charAt(6));
			break;
		case 13 :
			$sc13._$acceptPArgs($so6.scalar().intVal());
			break;
		case 14 :
			$sc14._$acceptPArgs(modulePortStatus.charAt(7));
			break;
		case 15 :
			$sc15._$acceptPArgs($so7.scalar().intVal());
			break;
		case 16 :
			$sc16._$acceptPArgs(modulePortStatus.charAt(8));
			break;
		case 17 :
			$sc17._$acceptPArgs($so8.scalar().intVal());
			break;
		case 18 :
			$sc18._$acceptPArgs(modulePortStatus.charAt(9));
			break;
		case 19 :
			$sc19._$acceptPArgs($so9.scalar().intVal());
			break;
		case 20 :
			$sc20._$acceptPArgs(modulePortStatus.charAt(10));
			break;
		case 21 :
			$sc21._$acceptPArgs($so10.scalar().intVal());
			break;
		case 22 :
			$sc22._$acceptPArgs(modulePortStatus.charAt(11));
			break;
		case 23 :
			$sc23._$acceptPArgs($so11.scalar().intVal());
			break;
		case 24 :
			$sc24._$acceptPArgs(modulePortStatus.charAt(12));
			break;
		case 25 :
			$sc25._$acceptPArgs($so12.scalar().intVal());
			break;
		case 26 :
			$sc26._$acceptPArgs(modulePortStatus.charAt(13));
			break;
		case 27 :
			$sc27._$acceptPArgs($so13.scalar().intVal());
			break;
		case 28 :
			$sc28._$acceptPArgs(modulePortStatus.charAt(14));
			break;
		case 29 :
			$sc29._$acceptPArgs($so14.scalar().intVal());
			break;
		case 30 :
			$sc30._$acceptPArgs(modulePortStatus.charAt(15));
			break;
		case 31 :
			$sc31._$acceptPArgs($so15.scalar().intVal());
			break;
		case 32 :
			$sc32._$acceptPArgs(modulePortStatus.charAt(16));
			break;
		case 33 :
			$sc33._$acceptPArgs($so16.scalar().intVal());
			break;
		case 34 :
			$sc34._$acceptPArgs(modulePortStatus.charAt(17));
			break;
		case 35 :
			$sc35._$acceptPArgs($so17.scalar().intVal());
			break;
		case 36 :
			$sc36._$acceptPArgs(modulePortStatus.charAt(18));
			break;
		case 37 :
			$sc37._$acceptPArgs($so18.scalar().intVal());
			break;
		case 38 :
			$sc38._$acceptPArgs(modulePortStatus.charAt(19));
			break;
		case 39 :
			$sc39._$acceptPArgs($so19.scalar().intVal());
			break;
		case 40 :
			$sc40._$acceptPArgs(modulePortStatus.charAt(20));
			break;
		case 41 :
			$sc41._$acceptPArgs($so20.scalar().intVal());
			break;
		case 42 :
			$sc42._$acceptPArgs(modulePortStatus.charAt(21));
			break;
		case 43 :
			$sc43._$acceptPArgs($so21.scalar().intVal());
			break;
		case 44 :
			$sc44._$acceptPArgs(modulePortStatus.charAt(22));
			break;
		case 45 :
			$sc45._$acceptPArgs($so22.scalar().intVal());
			break;
		case 46 :
			$sc46._$acceptPArgs(modulePortStatus.charAt(23));
			break;
		case 47 :
			$sc47._$acceptPArgs($so23.scalar().intVal());
			break;
		// Offset 48 reads the highest index used, 24, the link LED of port 24.
		case 48 :
			$sc48._$acceptPArgs(modulePortStatus.charAt(24));
			break;
		}
	}
}
