/*
 * Represents one card and feeds its thirteen sub-components in two index-keyed passes.
 * _$acceptCArgs stores the active flag and creates the SNMP shadow objects the card polls.
 * m$passCArgs then places and configures each sub-component once. m$passPArgs later hands each one
 * its current state, taken from the inherited modulePortStatus string or from those shadow
 * objects. Both passes subtract $scBaseIdx from the incoming index, and anything outside 0 to 12
 * goes to the superclass. _$acceptCArgs has to run before m$passPArgs, because cases 5, 6, 7 and
 * 10 read shadow objects that only it creates.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_Wsx6ks2umsfc2 extends Component_Wsx6all implements GeneratedIf {
	private static final boolean isADP = false;

	/**
	 * Nothing in this class assigns $sc0 to $sc12; the two passes only use them, and each case
	 * number matches a field's suffix.
	 */
	public Component_WsxStatusLed $sc0;
	public Component_WsxLinkLed $sc1;
	public Component_WsxLinkLed $sc2;
	public Component_WsxGbicPort $sc3;
	public Component_WsxGbicPort $sc4;
	public Component_WsxSystemLed $sc5;
	public Component_WsxActiveLed $sc6;
	public Component_WsxPwrmgmtLed $sc7;
	public Component_WsxConsole $sc8;
	public Component_WsxDteDceLed $sc9;
	public Component_WsxPcmciaLed $sc10;
	public Component_WsxPcmcia $sc11;
	public Component_WsxF6KMSFCCard $sc12;
	/**
	 * Subtracted from the incoming index in both passes, so with a base of 5 the index 5 reaches
	 * $sc0 and 17 reaches $sc12.
	 */
	public int $scBaseIdx;
	/**
	 * Built in _$acceptCArgs and read in m$passPArgs; transient keeps them out of Java
	 * serialization.
	 */
	public transient ShadowObject $so0;
	public transient ShadowObject $so1;
	public transient ShadowObject $so2;
	public transient ShadowObject $so3;
	public transient ShadowObject $so4;
	public transient ShadowObject $so5;
	public boolean isActive;

	public Component_Wsx6ks2umsfc2() {
		_descriptor = Descriptor._Object;
	}

	protected void m$initConsts() {
		// The superclass runs first, so the three assignments below are the last word on these
		// fields.
		super.m$initConsts();
		_kind = "card";
		_isSelectable = true;
		_hasDialog = true;
	}

	public void _$acceptCArgs(int p_slotNumber, SwInfo p_sw_info, boolean p_isActive)
			throws Exception {
		// The superclass call comes first, and the shadow objects below are keyed by slotNo as it
		// stands after that call.
		super._$acceptCArgs(p_slotNumber, p_sw_info);
		isActive = p_isActive;
		// $so0 is one fixed scalar with no slot instance; $so1, $so2 and $so5 use the same column
		// instanced by slotNo, and each is read by a different case of m$passPArgs.
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.1.67.0"));
		$so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
		$so2 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
		// $so3 is the only walked object and is not keyed by slot; m$passPArgs uses just its first
		// row.
		$so3 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.117.1.1.1.1.1"));
		$so4 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.2").inst(slotNo));
		$so5 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
	}

	protected void m$evalCAttrs() throws Exception {
		super.m$evalCAttrs();
		_image = "card/wsx6ks2umsfc2.gif";
	}

	protected DialogDD m$getDialog() throws Exception {
		// A new dialog is built on each call from the slot and the hiVer and loVer fields of
		// sw_info, so sw_info must be non-null by then.
		return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();
	}

	public void _$acceptPArgs() throws Exception {
		super._$acceptPArgs();
	}

	protected void m$passCArgs(int iSub) throws Exception {
		switch (iSub - $scBaseIdx) {
		case 0:
			// Each case gives its sub-component a fixed pair of numbers through h$initSub before
			// calling that sub-component's own _$acceptCArgs.
			h$initSub($sc0, 36, 55);
			$sc0._$acceptCArgs();
			break;
		case 1:
			h$initSub($sc1, 484, 64);
			$sc1._$acceptCArgs();
			break;
		case 2:
			h$initSub($sc2, 574, 64);
			$sc2._$acceptCArgs();
			break;
		case 3:
			h$initSub($sc3, 467, 41);
			// The two GBIC ports get ifMapper, the slot and port 1 or 2, so case 4 differs from
			// case 3 only in those numbers and the port.
			$sc3._$acceptCArgs(ifMapper, slotNo, 1, sw_info);
			break;
		case 4:
			h$initSub($sc4, 556, 41);
			$sc4._$acceptCArgs(ifMapper, slotNo, 2, sw_info);
			break;
		case 5:
			h$initSub($sc5, 55, 55);
			$sc5._$acceptCArgs();
			break;
		case 6:
			h$initSub($sc6, 71, 55);
			$sc6._$acceptCArgs();
			break;
		case 7:
			h$initSub($sc7, 87, 55);
			$sc7._$acceptCArgs();
			break;
		case 8:
			h$initSub($sc8, 126, 38);
			// Cases 8 and 11 are the only ones that receive the card's isActive flag.
			$sc8._$acceptCArgs(isActive);
			break;
		case 9:
			h$initSub($sc9, 188, 55);
			$sc9._$acceptCArgs();
			break;
		case 10:
			h$initSub($sc10, 204, 49);
			$sc10._$acceptCArgs();
			break;
		case 11:
			h$initSub($sc11, 226, 46);
			$sc11._$acceptCArgs(isActive);
			break;
		case 12:
			h$initSub($sc12, -50, 25);
			// Case 12 alone gets a negative first number, plus the slot and sw_info.
			$sc12._$acceptCArgs(slotNo, sw_info);
			break;
		default:
			// Any index outside 0 to 12 after subtraction, negative ones included, is left to the
			// superclass.
			super.m$passCArgs(iSub);
			break;
		}
	}

	protected void m$passPArgs(int iSub) throws Exception {
		switch (iSub - $scBaseIdx) {
		case 0:
			// Cases 0 to 2 each take one character of modulePortStatus by position, so that string
			// needs at least three characters or charAt throws StringIndexOutOfBoundsException.
			$sc0._$acceptPArgs(modulePortStatus.charAt(0));
			break;
		case 1:
			$sc1._$acceptPArgs(modulePortStatus.charAt(1));
			break;
		case 2:
			$sc2._$acceptPArgs(modulePortStatus.charAt(2));
			break;
		case 3:
			$sc3._$acceptPArgs();
			break;
		case 4:
			$sc4._$acceptPArgs();
			break;
		case 5:
			// systemStatus returns its first argument, so only the $so0 value decides this LED
			// even though $so1 is read as well.
			$sc5._$acceptPArgs(systemStatus($so0.scalar().intVal(), $so1.scalar().intVal()));
			break;
		case 6:
			$sc6._$acceptPArgs($so2.scalar().intVal());
			break;
		case 7:
			// Only row 0 of the walked $so3 is passed on.
			$sc7._$acceptPArgs($so3.row(0).intVal());
			break;
		case 8:
			$sc8._$acceptPArgs();
			break;
		case 9:
			$sc9._$acceptPArgs();
			break;
		case 10:
			// The state in $so5 can override the status in $so4, as worked through in statusCheck.
			$sc10._$acceptPArgs(statusCheck($so4.scalar().intVal(), $so5.scalar().intVal()));
			break;
		case 11:
			$sc11._$acceptPArgs();
			break;
		case 12:
			$sc12._$acceptPArgs();
			break;
		default:
			super.m$passPArgs(iSub);
			break;
		}
	}

	/**
	 * Maps two values to 1, 2 or 3: (1,1) gives 1, (1,0) gives 2, and any first value other than
	 * 1, such as (2,1), gives 3.
	 */
	int systemLedStatus(int pLStatus, int psStatus) {
		if (pLStatus == 1) {
			if (psStatus == 1)
				return 1;
			return 2;
		}
		return 3;
	}

	// a module in state 3 is reported with the special status 99
	int statusCheck(int modStatus, int modState) {
		// For example statusCheck(2, 3) gives 99, while statusCheck(2, 1) passes the 2 through.
		if (modState == 3)
			return 99;
		return modStatus;
	}

	int systemStatus(int p_supStatus, int p_eni) {
		// p_eni has no effect on the result.
		return p_supStatus;
	}
}
