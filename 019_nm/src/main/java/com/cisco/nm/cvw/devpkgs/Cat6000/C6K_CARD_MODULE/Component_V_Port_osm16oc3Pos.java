/*
 * Models a 16-port card in one slot as 48 child components, three per port in a fixed order: a
 * port component, an active LED and an alarm LED. `_$acceptCArgs` stores the slot number, software
 * info and interface map, then builds three shadow objects per port, each bound to the interface
 * instance that `ifmap.getInst("<slot>.<port>")` returns. `m$passCArgs` hands each child its
 * construction arguments by index, and `m$passPArgs` feeds each LED status numbers read from the
 * shadow objects. `_$acceptCArgs` must therefore run before `m$passPArgs`, since the shadow
 * objects and `ifmap` are only set there.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.IfDecrParse.PortDetail;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Port p (1 to 16) owns children 3*(p-1), 3*(p-1)+1 and 3*(p-1)+2, counted from `$scBaseIdx`; for
 * example, port 5 owns relative indices 12, 13 and 14. The same numbering names the `$so` fields
 * that feed those children.
 */
public class Component_V_Port_osm16oc3Pos extends ComponentDD implements GeneratedIf {
	private static final boolean isADP = false;
	/**
	 * Each field is only read in this class, never assigned, so each must already hold a child
	 * before the dispatch methods below use it.
	 */
	public Component_V_UTPPOSPort $sc0;
	public Component_POSActiveLed $sc1;
	public Component_POSAlarmLed $sc2;
	public Component_V_UTPPOSPort $sc3;
	public Component_POSActiveLed $sc4;
	public Component_POSAlarmLed $sc5;
	public Component_V_UTPPOSPort $sc6;
	public Component_POSActiveLed $sc7;
	public Component_POSAlarmLed $sc8;
	public Component_V_UTPPOSPort $sc9;
	public Component_POSActiveLed $sc10;
	public Component_POSAlarmLed $sc11;
	public Component_V_UTPPOSPort $sc12;
	public Component_POSActiveLed $sc13;
	public Component_POSAlarmLed $sc14;
	public Component_V_UTPPOSPort $sc15;
	public Component_POSActiveLed $sc16;
	public Component_POSAlarmLed $sc17;
	public Component_V_UTPPOSPort $sc18;
	public Component_POSActiveLed $sc19;
	public Component_POSAlarmLed $sc20;
	public Component_V_UTPPOSPort $sc21;
	public Component_POSActiveLed $sc22;
	public Component_POSAlarmLed $sc23;
	public Component_V_UTPPOSPort $sc24;
	public Component_POSActiveLed $sc25;
	public Component_POSAlarmLed $sc26;
	public Component_V_UTPPOSPort $sc27;
	public Component_POSActiveLed $sc28;
	public Component_POSAlarmLed $sc29;
	public Component_V_UTPPOSPort $sc30;
	public Component_POSActiveLed $sc31;
	public Component_POSAlarmLed $sc32;
	public Component_V_UTPPOSPort $sc33;
	public Component_POSActiveLed $sc34;
	public Component_POSAlarmLed $sc35;
	public Component_V_UTPPOSPort $sc36;
	public Component_POSActiveLed $sc37;
	public Component_POSAlarmLed $sc38;
	public Component_V_UTPPOSPort $sc39;
	public Component_POSActiveLed $sc40;
	public Component_POSAlarmLed $sc41;
	public Component_V_UTPPOSPort $sc42;
	public Component_POSActiveLed $sc43;
	public Component_POSAlarmLed $sc44;
	public Component_V_UTPPOSPort $sc45;
	public Component_POSActiveLed $sc46;
	public Component_POSAlarmLed $sc47;

	/**
	 * Offset subtracted from an incoming child index before dispatch; with a base of 10, index 14
	 * maps to relative 4, the active LED of port 2.
	 */
	public int $scBaseIdx;

	// Per port: admin status for the active LED, admin and oper status for the alarm LED
	public transient ShadowObject $so0,
			$so1, $so2;
	/**
	 * For port p, `$so(3p-3)` feeds the active LED, while `$so(3p-2)` and `$so(3p-1)` are summed
	 * for the alarm LED; these are port 2's.
	 */
	public transient ShadowObject $so3,
			$so4, $so5;
	public transient ShadowObject $so6,
			$so7, $so8;
	public transient ShadowObject $so9,
			$so10, $so11;
	public transient ShadowObject $so12,
			$so13, $so14;
	public transient ShadowObject $so15,
			$so16, $so17;
	public transient ShadowObject $so18,
			$so19, $so20;
	public transient ShadowObject $so21,
			$so22, $so23;
	public transient ShadowObject $so24,
			$so25, $so26;
	public transient ShadowObject $so27,
			$so28, $so29;
	public transient ShadowObject $so30,
			$so31, $so32;
	public transient ShadowObject $so33,
			$so34, $so35;
	public transient ShadowObject $so36,
			$so37, $so38;
	public transient ShadowObject $so39,
			$so40, $so41;
	public transient ShadowObject $so42,
			$so43, $so44;
	public transient ShadowObject $so45,
			$so46, $so47;
	/**
	 * Slot number, used as the first half of every "<slot>.<port>" key passed to `ifmap.getInst`.
	 */
	public int slotNo;
	public SwInfo sw_info;
	/**
	 * Maps "<slot>.<port>" keys to interface instances; both the shadow objects and the port
	 * children depend on its lookups.
	 */
	public PortDetail ifmap;

	/**
	 * Only sets the descriptor; nothing else is usable until `_$acceptCArgs` has supplied the slot
	 * and interface map.
	 */
	public Component_V_Port_osm16oc3Pos() {
		super();
		_descriptor = Descriptor._Object;
	}

	/**
	 * Each port is resolved by building its key from the slot and port number; in slot 3, port 5
	 * is looked up as "3.5". The two admin-status objects per port point at the same variable and
	 * instance, but they are separate objects, one per LED. Any exception from `createSO` or
	 * `getInst` propagates and leaves later `$so` fields unset.
	 */
	public void _$acceptCArgs(int slotNo, SwInfo swInfo, PortDetail ifmap)
			throws Exception {

		// These are stored before the shadow objects are built, because `m$passCArgs` later reads
		// `slotNo`, `sw_info` and `ifmap` again.
		this.slotNo = slotNo;
		this.sw_info = swInfo;
		this.ifmap = ifmap;

		// .1.3.6.1.2.1.2.2.1.7 is ifAdminStatus, .1.3.6.1.2.1.2.2.1.8 is ifOperStatus
		$so0 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.7")
				.inst(ifmap.getInst(slotNo + "." + 1)));
		// A second admin-status object for port 1, kept apart from `$so0` so that the alarm LED
		// reads its own copy.
		$so1 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.7")
				.inst(ifmap.getInst(slotNo + "." + 1)));
		// Operational status of port 1, which is added to `$so1` for the alarm LED.
		$so2 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.8")
				.inst(ifmap.getInst(slotNo + "." + 1)));
		$so3 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.7")
				.inst(ifmap.getInst(slotNo + "." + 2)));
		$so4 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.7")
				.inst(ifmap.getInst(slotNo + "." + 2)));
		$so5 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.8")
				.inst(ifmap.getInst(slotNo + "." + 2)));
		$so6 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.7")
				.inst(ifmap.getInst(slotNo + "." + 3)));
		$so7 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.7")
				.inst(ifmap.getInst(slotNo + "." + 3)));
		$so8 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.8")
				.inst(ifmap.getInst(slotNo + "." + 3)));
		$so9 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.7")
				.inst(ifmap.getInst(slotNo + "." + 4)));
		$so10 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.7")
				.inst(ifmap.getInst(slotNo + "." + 4)));
		$so11 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.8")
				.inst(ifmap.getInst(slotNo + "." + 4)));
		$so12 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.7")
				.inst(ifmap.getInst(slotNo + "." + 5)));
		$so13 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.7")
				.inst(ifmap.getInst(slotNo + "." + 5)));
		$so14 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.8")
				.inst(ifmap.getInst(slotNo + "." + 5)));
		$so15 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.7")
				.inst(ifmap.getInst(slotNo + "." + 6)));
		$so16 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.7")
				.inst(ifmap.getInst(slotNo + "." + 6)));
		$so17 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.8")
				.inst(ifmap.getInst(slotNo + "." + 6)));
		$so18 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.7")
				.inst(ifmap.getInst(slotNo + "." + 7)));
		$so19 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.7")
				.inst(ifmap.getInst(slotNo + "." + 7)));
		$so20 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.8")
				.inst(ifmap.getInst(slotNo + "." + 7)));
		$so21 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.7")
				.inst(ifmap.getInst(slotNo + "." + 8)));
		$so22 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.7")
				.inst(ifmap.getInst(slotNo + "." + 8)));
		$so23 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.8")
				.inst(ifmap.getInst(slotNo + "." + 8)));
		$so24 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.7")
				.inst(ifmap.getInst(slotNo + "." + 9)));
		$so25 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.7")
				.inst(ifmap.getInst(slotNo + "." + 9)));
		$so26 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.8")
				.inst(ifmap.getInst(slotNo + "." + 9)));
		$so27 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.7")
				.inst(ifmap.getInst(slotNo + "." + 10)));
		$so28 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.7")
				.inst(ifmap.getInst(slotNo + "." + 10)));
		$so29 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.8")
				.inst(ifmap.getInst(slotNo + "." + 10)));
		$so30 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.7")
				.inst(ifmap.getInst(slotNo + "." + 11)));
		$so31 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.7")
				.inst(ifmap.getInst(slotNo + "." + 11)));
		$so32 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.8")
				.inst(ifmap.getInst(slotNo + "." + 11)));
		$so33 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.7")
				.inst(ifmap.getInst(slotNo + "." + 12)));
		$so34 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.7")
				.inst(ifmap.getInst(slotNo + "." + 12)));
		$so35 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.8")
				.inst(ifmap.getInst(slotNo + "." + 12)));
		$so36 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.7")
				.inst(ifmap.getInst(slotNo + "." + 13)));
		$so37 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.7")
				.inst(ifmap.getInst(slotNo + "." + 13)));
		$so38 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.8")
				.inst(ifmap.getInst(slotNo + "." + 13)));
		$so39 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.7")
				.inst(ifmap.getInst(slotNo + "." + 14)));
		$so40 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.7")
				.inst(ifmap.getInst(slotNo + "." + 14)));
		$so41 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.8")
				.inst(ifmap.getInst(slotNo + "." + 14)));
		$so42 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.7")
				.inst(ifmap.getInst(slotNo + "." + 15)));
		$so43 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.7")
				.inst(ifmap.getInst(slotNo + "." + 15)));
		$so44 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.8")
				.inst(ifmap.getInst(slotNo + "." + 15)));
		// Port 16 is the last group, filling `$so45` to `$so47`; there is no port 17.
		$so45 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.7")
				.inst(ifmap.getInst(slotNo + "." + 16)));
		$so46 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.7")
				.inst(ifmap.getInst(slotNo + "." + 16)));
		$so47 = _dc.createSO(Dsg.get(
				".1.3.6.1.2.1.2.2.1.8")
				.inst(ifmap.getInst(slotNo + "." + 16)));
	}

	/**
	 * Takes no arguments, so this component passes nothing down from its own parent stage.
	 */
	public void _$acceptPArgs() throws Exception {
	}

	/**
	 * Dispatches on the relative index; each case prepares its child with `h$initSub` and then
	 * passes construction arguments.
	 */
	protected void m$passCArgs(int $scIdx) throws Exception {
		// A relative index outside 0 to 47 reaches `default` and does nothing, so a wrong
		// `$scBaseIdx` fails silently.
		switch ($scIdx - $scBaseIdx) {
		case 0: {
			// The port children all use the same first number, 31, and the LED children all use
			// 58, while the second number differs for every child.
			h$initSub($sc0, 31, 187);
			// The port child gets the same "<slot>.<port>" lookup that the shadow objects used, so
			// port 1's child and `$so0` to `$so2` refer to one interface.
			$sc0._$acceptCArgs(slotNo, sw_info, ifmap.getInst(slotNo + "." + 1));
			return;
		}
		// LED children take no construction arguments; their state arrives later through
		// `m$passPArgs`.
		case 1: {
			h$initSub($sc1, 58, 185);
			$sc1._$acceptCArgs();
			return;
		}
		// Alarm LED of port 1; every third case from here on, up to 47, is an alarm LED.
		case 2: {
			h$initSub($sc2, 58, 199);
			$sc2._$acceptCArgs();
			return;
		}
		case 3: {
			h$initSub($sc3, 31, 214);
			$sc3._$acceptCArgs(slotNo, sw_info, ifmap.getInst(slotNo + "." + 2));
			return;
		}
		case 4: {
			h$initSub($sc4, 58, 212);
			$sc4._$acceptCArgs();
			return;
		}
		case 5: {
			h$initSub($sc5, 58, 226);
			$sc5._$acceptCArgs();
			return;
		}
		case 6: {
			h$initSub($sc6, 31, 241);
			$sc6._$acceptCArgs(slotNo, sw_info, ifmap.getInst(slotNo + "." + 3));
			return;
		}
		case 7: {
			h$initSub($sc7, 58, 239);
			$sc7._$acceptCArgs();
			return;
		}
		case 8: {
			h$initSub($sc8, 58, 253);
			$sc8._$acceptCArgs();
			return;
		}
		case 9: {
			h$initSub($sc9, 31, 268);
			$sc9._$acceptCArgs(slotNo, sw_info, ifmap.getInst(slotNo + "." + 4));
			return;
		}
		case 10: {
			h$initSub($sc10, 58, 266);
			$sc10._$acceptCArgs();
			return;
		}
		case 11: {
			h$initSub($sc11, 58, 280);
			$sc11._$acceptCArgs();
			return;
		}
		case 12: {
			h$initSub($sc12, 31, 302);
			$sc12._$acceptCArgs(slotNo, sw_info, ifmap.getInst(slotNo + "." + 5));
			return;
		}
		case 13: {
			h$initSub($sc13, 58, 300);
			$sc13._$acceptCArgs();
			return;
		}
		case 14: {
			h$initSub($sc14, 58, 314);
			$sc14._$acceptCArgs();
			return;
		}
		case 15: {
			h$initSub($sc15, 31, 329);
			$sc15._$acceptCArgs(slotNo, sw_info, ifmap.getInst(slotNo + "." + 6));
			return;
		}
		case 16: {
			h$initSub($sc16, 58, 327);
			$sc16._$acceptCArgs();
			return;
		}
		case 17: {
			h$initSub($sc17, 58, 341);
			$sc17._$acceptCArgs();
			return;
		}
		case 18: {
			h$initSub($sc18, 31, 356);
			$sc18._$acceptCArgs(slotNo, sw_info, ifmap.getInst(slotNo + "." + 7));
			return;
		}
		case 19: {
			h$initSub($sc19, 58, 354);
			$sc19._$acceptCArgs();
			return;
		}
		case 20: {
			h$initSub($sc20, 58, 368);
			$sc20._$acceptCArgs();
			return;
		}
		case 21: {
			h$initSub($sc21, 31, 383);
			$sc21._$acceptCArgs(slotNo, sw_info, ifmap.getInst(slotNo + "." + 8));
			return;
		}
		case 22: {
			h$initSub($sc22, 58, 381);
			$sc22._$acceptCArgs();
			return;
		}
		case 23: {
			h$initSub($sc23, 58, 395);
			$sc23._$acceptCArgs();
			return;
		}
		case 24: {
			h$initSub($sc24, 31, 417);
			$sc24._$acceptCArgs(slotNo, sw_info, ifmap.getInst(slotNo + "." + 9));
			return;
		}
		case 25: {
			h$initSub($sc25, 58, 415);
			$sc25._$acceptCArgs();
			return;
		}
		case 26: {
			h$initSub($sc26, 58, 429);
			$sc26._$acceptCArgs();
			return;
		}
		case 27: {
			h$initSub($sc27, 31, 444);
			$sc27._$acceptCArgs(slotNo, sw_info, ifmap.getInst(slotNo + "." + 10));
			return;
		}
		case 28: {
			h$initSub($sc28, 58, 442);
			$sc28._$acceptCArgs();
			return;
		}
		case 29: {
			h$initSub($sc29, 58, 456);
			$sc29._$acceptCArgs();
			return;
		}
		case 30: {
			h$initSub($sc30, 31, 471);
			$sc30._$acceptCArgs(slotNo, sw_info, ifmap.getInst(slotNo + "." + 11));
			return;
		}
		case 31: {
			h$initSub($sc31, 58, 469);
			$sc31._$acceptCArgs();
			return;
		}
		case 32: {
			h$initSub($sc32, 58, 483);
			$sc32._$acceptCArgs();
			return;
		}
		case 33: {
			h$initSub($sc33, 31, 498);
			$sc33._$acceptCArgs(slotNo, sw_info, ifmap.getInst(slotNo + "." + 12));
			return;
		}
		case 34: {
			h$initSub($sc34, 58, 496);
			$sc34._$acceptCArgs();
			return;
		}
		case 35: {
			h$initSub($sc35, 58, 510);
			$sc35._$acceptCArgs();
			return;
		}
		case 36: {
			h$initSub($sc36, 31, 532);
			$sc36._$acceptCArgs(slotNo, sw_info, ifmap.getInst(slotNo + "." + 13));
			return;
		}
		case 37: {
			h$initSub($sc37, 58, 530);
			$sc37._$acceptCArgs();
			return;
		}
		case 38: {
			h$initSub($sc38, 58, 544);
			$sc38._$acceptCArgs();
			return;
		}
		case 39: {
			h$initSub($sc39, 31, 559);
			$sc39._$acceptCArgs(slotNo, sw_info, ifmap.getInst(slotNo + "." + 14));
			return;
		}
		case 40: {
			h$initSub($sc40, 58, 557);
			$sc40._$acceptCArgs();
			return;
		}
		case 41: {
			h$initSub($sc41, 58, 571);
			$sc41._$acceptCArgs();
			return;
		}
		case 42: {
			h$initSub($sc42, 31, 586);
			$sc42._$acceptCArgs(slotNo, sw_info, ifmap.getInst(slotNo + "." + 15));
			return;
		}
		case 43: {
			h$initSub($sc43, 58, 584);
			$sc43._$acceptCArgs();
			return;
		}
		case 44: {
			h$initSub($sc44, 58, 598);
			$sc44._$acceptCArgs();
			return;
		}
		// Port 16's component receives the key "<slot>.16", which is the highest key this class
		// ever builds.
		case 45: {
			h$initSub($sc45, 31, 613);
			$sc45._$acceptCArgs(slotNo, sw_info, ifmap.getInst(slotNo + "." + 16));
			return;
		}
		case 46: {
			h$initSub($sc46, 58, 611);
			$sc46._$acceptCArgs();
			return;
		}
		case 47: {
			h$initSub($sc47, 58, 625);
			$sc47._$acceptCArgs();
			return;
		}
		// Unknown indices are ignored rather than reported.
		default:
			return;
		}
	}

	/**
	 * Reads current values from the shadow objects, so `_$acceptCArgs` must already have run, or
	 * the `$so` fields are null.
	 */
	protected void m$passPArgs(int $scIdx) throws Exception {
		// Uses the same relative numbering as `m$passCArgs`, so a child's construction and status
		// stages select the same case.
		switch ($scIdx - $scBaseIdx) {
		// Port children take no status arguments at this stage.
		case 0: {
			$sc0._$acceptPArgs();
			return;
		}
		case 1: {
			// The active LED of port 1 receives only the admin status of port 1 as an integer.
			$sc1._$acceptPArgs($so0.scalar().intVal());
			return;
		}
		// The alarm LED gets admin status plus operational status. Under the interfaces MIB both
		// values use up = 1 and down = 2, so admin up with oper up gives 1 + 1 = 2, and admin up
		// with oper down gives 1 + 2 = 3.
		case 2: {
			$sc2._$acceptPArgs($so1.scalar().intVal()
					+ $so2.scalar().intVal());
			return;
		}
		case 3: {
			$sc3._$acceptPArgs();
			return;
		}
		case 4: {
			$sc4._$acceptPArgs($so3.scalar().intVal());
			return;
		}
		case 5: {
			$sc5._$acceptPArgs($so4.scalar().intVal()
					+ $so5.scalar().intVal());
			return;
		}
		case 6: {
			$sc6._$acceptPArgs();
			return;
		}
		case 7: {
			$sc7._$acceptPArgs($so6.scalar().intVal());
			return;
		}
		case 8: {
			$sc8._$acceptPArgs($so7.scalar().intVal()
					+ $so8.scalar().intVal());
			return;
		}
		case 9: {
			$sc9._$acceptPArgs();
			return;
		}
		case 10: {
			$sc10._$acceptPArgs($so9.scalar().intVal());
			return;
		}
		case 11: {
			$sc11._$acceptPArgs($so10.scalar().intVal()
					+ $so11.scalar().intVal());
			return;
		}
		case 12: {
			$sc12._$acceptPArgs();
			return;
		}
		case 13: {
			$sc13._$acceptPArgs($so12.scalar().intVal());
			return;
		}
		case 14: {
			$sc14._$acceptPArgs($so13.scalar().intVal()
					+ $so14.scalar().intVal());
			return;
		}
		case 15: {
			$sc15._$acceptPArgs();
			return;
		}
		case 16: {
			$sc16._$acceptPArgs($so15.scalar().intVal());
			return;
		}
		case 17: {
			$sc17._$acceptPArgs($so16.scalar().intVal()
					+ $so17.scalar().intVal());
			return;
		}
		case 18: {
			$sc18._$acceptPArgs();
			return;
		}
		case 19: {
			$sc19._$acceptPArgs($so18.scalar().intVal());
			return;
		}
		case 20: {
			$sc20._$acceptPArgs($so19.scalar().intVal()
					+ $so20.scalar().intVal());
			return;
		}
		case 21: {
			$sc21._$acceptPArgs();
			return;
		}
		case 22: {
			$sc22._$acceptPArgs($so21.scalar().intVal());
			return;
		}
		case 23: {
			$sc23._$acceptPArgs($so22.scalar().intVal()
					+ $so23.scalar().intVal());
			return;
		}
		case 24: {
			$sc24._$acceptPArgs();
			return;
		}
		case 25: {
			$sc25._$acceptPArgs($so24.scalar().intVal());
			return;
		}
		case 26: {
			$sc26._$acceptPArgs($so25.scalar().intVal()
					+ $so26.scalar().intVal());
			return;
		}
		case 27: {
			$sc27._$acceptPArgs();
			return;
		}
		case 28: {
			$sc28._$acceptPArgs($so27.scalar().intVal());
			return;
		}
		case 29: {
			$sc29._$acceptPArgs($so28.scalar().intVal()
					+ $so29.scalar().intVal());
			return;
		}
		case 30: {
			$sc30._$acceptPArgs();
			return;
		}
		case 31: {
			$sc31._$acceptPArgs($so30.scalar()
					.intVal());
			return;
		}
		case 32: {
			$sc32._$acceptPArgs($so31.scalar().intVal()
					+ $so32.scalar().intVal());
			return;
		}
		case 33: {
			$sc33._$acceptPArgs();
			return;
		}
		case 34: {
			$sc34._$acceptPArgs($so33.scalar()
					.intVal());
			return;
		}
		case 35: {
			$sc35._$acceptPArgs($so34.scalar().intVal()
					+ $so35.scalar().intVal());
			return;
		}
		case 36: {
			$sc36._$acceptPArgs();
			return;
		}
		case 37: {
			$sc37._$acceptPArgs($so36.scalar()
					.intVal());
			return;
		}
		case 38: {
			$sc38._$acceptPArgs($so37.scalar().intVal()
					+ $so38.scalar().intVal());
			return;
		}
		case 39: {
			$sc39._$acceptPArgs();
			return;
		}
		case 40: {
			$sc40._$acceptPArgs($so39.scalar()
					.intVal());
			return;
		}
		case 41: {
			$sc41._$acceptPArgs($so40.scalar().intVal()
					+ $so41.scalar().intVal());
			return;
		}
		case 42: {
			$sc42._$acceptPArgs();
			return;
		}
		case 43: {
			$sc43._$acceptPArgs($so42.scalar()
					.intVal());
			return;
		}
		case 44: {
			$sc44._$acceptPArgs($so43.scalar().intVal()
					+ $so44.scalar().intVal());
			return;
		}
		case 45: {
			$sc45._$acceptPArgs();
			return;
		}
		case 46: {
			$sc46._$acceptPArgs($so45.scalar()
					.intVal());
			return;
		}
		// The last case: port 16's alarm LED sums `$so46` and `$so47` in the same way as every
		// other alarm LED.
		case 47: {
			$sc47._$acceptPArgs($so46.scalar().intVal()
					+ $so47.scalar().intVal());
			return;
		}
		// Any index outside the 48 children falls through with no effect.
		default:
			return;
		}
	}
}
