/*
 * Describes a supervisor card image that extends Component_Wsx6all with sub-components $sc0 to
 * $sc14 and shadow objects $so0 to $so11. _$acceptCArgs creates the shadow objects for the card's
 * slot, and m$evalCAttrs and m$evalPAttrs read $so11 to refresh Pcmindxnew. m$passCArgs sets up
 * each sub-component by its offset from $scBaseIdx and hands it construction arguments.
 * m$passPArgs reads shadow-object values, converts some through the helpers at the end, and hands
 * them over as parameters, while offsets outside 0 to 14 go to the superclass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_WsxSUP720 extends Component_Wsx6all implements GeneratedIf {
	private static final boolean isADP = false;
	public Component_WsxStatusLed $sc0;
	public Component_WsxLinkLed $sc1;
	public Component_WsxLinkLed $sc2;
	public Component_WsxLinkLed $sc3;
	public Component_WsxGbicPort_1 $sc4;
	public Component_WsxGbicPort_2 $sc5;
	public Component_WsxSystemLed $sc6;
	public Component_WsxActiveLed $sc7;
	public Component_WsxPwrmgmtLed $sc8;
	public Component_WsxConsole $sc9;
	public Component_WsxPcmciaLed $sc10;
	public Component_WsxPcmciaLed $sc11;
	public Component_WsxPcmcia1 $sc12;
	public Component_WsxPcmcia1 $sc13;
	public Component_WsxF6KMSFCCard $sc14;
	public int $scBaseIdx;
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

	public boolean isActive;
	/**
	 * Only two entries are read: index 0 feeds $sc10 and $sc12, and index 1 feeds $sc11 and $sc13.
	 * statusChecknew treats an entry of -1 as no index present.
	 */
	public int[] Pcmindxnew;

	public Component_WsxSUP720() {
		_descriptor = Descriptor._Object;
	}

	protected void m$initConsts() {
		super.m$initConsts();
		_kind = "card";
		_isSelectable = true;
		_hasMenu = true;
		_hasDialog = true;
	}

	/**
	 * The shadow objects are instanced with slotNo after the superclass call. $so11 alone is made
	 * with createImmediateSO, and m$evalCAttrs reads it, so this method has to run before that
	 * one.
	 */
	public void _$acceptCArgs(int slot, SwInfo swInfo, boolean isActive) throws Exception {
		super._$acceptCArgs(slot, swInfo);
		this.isActive = isActive;
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
		$so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(1));
		$so2 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(1));
		$so3 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(2));
		$so4 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(2));
		$so5 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.1.67.0"));
		$so6 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
		$so7 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
		$so8 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.117.1.1.1.1.1"));
		$so9 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
		$so10 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
		$so11 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
	}

	protected void m$evalCAttrs() throws Exception {
		super.m$evalCAttrs();
		_image = "card/WS-SUP720.gif";
		// m$passCArgs cases 12 and 13 index this array, so it has to be filled before those
		// sub-components are set up.
		Pcmindxnew = ModuleNatives.getPcmciaIndex720(dc(), $so11.scalar().intVal());
	} 

	protected MenuDD m$getMenu() throws Exception {
		return new Menu_CardMenu(_dc, slotNo);
	} 

	protected DialogDD m$getDialog() throws Exception {
		return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();
	} 

	// PARAMS;

	public void _$acceptPArgs() throws Exception {
		super._$acceptPArgs();
	} 

	protected void m$evalPAttrs() throws Exception {
		super.m$evalPAttrs();
		// Recomputed on each parameter evaluation so that cases 10 and 11 of m$passPArgs use the
		// current $so11 value.
		Pcmindxnew = ModuleNatives.getPcmciaIndex720(dc(), $so11.scalar().intVal());
	}

	protected void m$passCArgs(int scIdx) throws Exception {
		// Each case is an offset from $scBaseIdx, and h$initSub runs before the sub-component's
		// own _$acceptCArgs. For example, scIdx equal to $scBaseIdx plus 4 calls h$initSub with
		// $sc4, 425 and 29, then passes port number 1 with ifMapper, slotNo and sw_info.
		switch(scIdx - $scBaseIdx) {
		case 0:
			h$initSub($sc0, 41, 56);
			$sc0._$acceptCArgs();
			break;
		case 1:
			h$initSub($sc1, 421, 61);
			$sc1._$acceptCArgs();
			break;
		case 2:
			h$initSub($sc2, 491, 61);
			$sc2._$acceptCArgs();
			break;
		case 3:
			h$initSub($sc3, 565, 61);
			$sc3._$acceptCArgs();
			break;
		case 4:
			h$initSub($sc4, 425, 29);
			$sc4._$acceptCArgs(ifMapper, slotNo, 1, sw_info);
			break;
		case 5:
			h$initSub($sc5, 493, 24);
			$sc5._$acceptCArgs(ifMapper, slotNo, 2, sw_info);
			break;
		case 6:
			h$initSub($sc6, 57, 56);
			$sc6._$acceptCArgs();
			break;
		case 7:
			h$initSub($sc7, 73, 56);
			$sc7._$acceptCArgs();
			break;
		case 8:
			h$initSub($sc8, 90, 56);
			$sc8._$acceptCArgs();
			break;
		case 9:
			h$initSub($sc9, 358, 33);
			$sc9._$acceptCArgs(isActive);
			break;
		case 10:
			h$initSub($sc10, 107, 36);
			$sc10._$acceptCArgs();
			break;
		case 11:
			h$initSub($sc11, 225, 59);
			$sc11._$acceptCArgs();
			break;
		case 12:
			h$initSub($sc12, 117, 29);
			$sc12._$acceptCArgs(Pcmindxnew[0]);
			break;
		case 13:
			h$initSub($sc13, 235, 52);
			$sc13._$acceptCArgs(Pcmindxnew[1]);
			break;
		case 14:
			h$initSub($sc14, -50, 25);
			$sc14._$acceptCArgs(slotNo, sw_info);
			break;
		default:
			super.m$passCArgs(scIdx);
		}
	}

	protected void m$passPArgs(int scIdx) throws Exception {
		// Uses the same offset scheme as m$passCArgs, and each value is read at the time of the
		// call. charAt returns a char, which widens to the int parameter, so those LEDs receive
		// the character code.
		switch(scIdx - $scBaseIdx) {
		case 0:
			$sc0._$acceptPArgs(statusCheck(modulePortStatus.charAt(0), $so0.scalar().intVal()));
			break;
		case 1:
			$sc1._$acceptPArgs(modulePortStatus.charAt(1));
			break;
		case 2:
			$sc2._$acceptPArgs(modulePortStatus.charAt(2));
			break;
		case 3:
			$sc3._$acceptPArgs(modulePortStatus.charAt(2));
			break;
		case 4:
			$sc4._$acceptPArgs(gbicPortStatus($so1.scalar().intVal(), $so2.scalar().intVal()));
			break;
		case 5:
			$sc5._$acceptPArgs(gbicPortStatus($so3.scalar().intVal(), $so4.scalar().intVal()));
			break;
		case 6:
			$sc6._$acceptPArgs(systemStatus($so5.scalar().intVal(), $so6.scalar().intVal()));
			break;
		case 7:
			$sc7._$acceptPArgs($so7.scalar().intVal());
			break;
		case 8:
			// $so8 comes from a walk, so its first row supplies the power mode. A $so9 value of 3
			// makes powerLed return -1 instead.
			$sc8._$acceptPArgs(powerLed($so8.row(0).intVal(), $so9.scalar().intVal()));
			break;
		case 9:
			$sc9._$acceptPArgs();
			break;
		case 10:
			$sc10._$acceptPArgs(statusChecknew(Pcmindxnew[0]));
			break;
		case 11:
			$sc11._$acceptPArgs(statusChecknew(Pcmindxnew[1]));
			break;
		case 12:
			$sc12._$acceptPArgs();
			break;
		case 13:
			$sc13._$acceptPArgs();
			break;
		case 14:
			$sc14._$acceptPArgs();
			break;
		default:
			super.m$passPArgs(scIdx);
		}
	}

	/**
	 * For status 2, type 31 gives 5 whatever the status, type 1 gives 20 because the status is
	 * multiplied by ten, and any other type such as 7 gives 2 unchanged.
	 */
	int gbicPortStatus(int gbicType, int gbicStatus) {
		if (gbicType == 31) {
			return 5;
		} else if (gbicType == 1) {
			return 10*gbicStatus;
		} else {
		return gbicStatus;
		}
	} 
	int systemStatus(int status, int standby) {
		return status;
	} 
	int powerLed(int powerMode, int standby) {
		// -1 switches the LED off for this standby value
		if (standby == 3) {
			return -1;
		} else {
			return powerMode;
		}
	} 
	int statusCheck(int portStatus, int moduleStatus) {
		return portStatus;
	} 

	// 0 when no PCMCIA index is present, 99 otherwise
	int statusChecknew(int index) {
		// -1 is the value read from Pcmindxnew in m$passPArgs cases 10 and 11 when no index is
		// present; any other index, including 0, yields 99.
		if (index == -1)
		{
			return 0;
		}
		return 99;
	}
}
