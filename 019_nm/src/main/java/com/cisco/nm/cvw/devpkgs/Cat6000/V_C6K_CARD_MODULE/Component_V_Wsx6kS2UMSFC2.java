/*
 * Builds the view of a card with a status LED, two link LEDs and two GBIC ports, plus system,
 * active and power LEDs, a console, a PCMCIA LED and slot, and a further card component.
 * _$acceptCArgs stores isActive and creates six shadow objects from fixed OIDs. m$passPArgs later
 * reads their values to drive the system, active, power and PCMCIA LEDs, so it must not run before
 * _$acceptCArgs has set them. Other children take a modulePortStatus character or no argument, and
 * indices outside 0 to 11 go to the superclass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6all;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_WsxPcmciaLed;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Dialog_Wsx6allCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_V_Wsx6kS2UMSFC2 extends Component_Wsx6all implements GeneratedIf {
	private static final boolean isADP = false;
	public Component_WsxStatusLed $sc0;
	public Component_WsxLinkLed $sc1;
	public Component_WsxLinkLed $sc2;
	public Component_V_WsxGbicPort $sc3;
	public Component_V_WsxGbicPort $sc4;
	public Component_WsxSystemLed $sc5;
	public Component_WsxActiveLed $sc6;
	public Component_WsxPwrmgmtLed $sc7;
	public Component_V_WsxConsole $sc8;
	public Component_WsxPcmciaLed $sc9;
	public Component_V_WsxPcmcia $sc10;
	public Component_V_WsxF6KMSFCCard $sc11;
	public int $scBaseIdx;
	/**
	 * Transient, so these are left out of any serialized form. $so1, $so2 and $so5 request the
	 * same OID instanced by slot, and each one feeds a different child.
	 */
	public transient ShadowObject $so0;
	public transient ShadowObject $so1;
	public transient ShadowObject $so2;
	public transient ShadowObject $so3;
	public transient ShadowObject $so4;
	public transient ShadowObject $so5;
	/**
	 * Forwarded to the console and PCMCIA slot children in m$passCArgs.
	 */
	public boolean isActive;
	public Component_V_Wsx6kS2UMSFC2() {
		_descriptor = Descriptor._Object;
	}
	protected void m$initConsts() {
		super.m$initConsts();
		_kind = "card";
		_isSelectable = true;
		_hasDialog = true;
	}
	/**
	 * The instanced requests are built after the super call and use the inherited slotNo field
	 * rather than p$slotNo.
	 */
	public void _$acceptCArgs(int p$slotNo, SwInfo p$sw_info, boolean p$isActive) throws Exception {
		super._$acceptCArgs(p$slotNo, p$sw_info);
		isActive = p$isActive;
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.1.67.0"));
		$so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
		$so2 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
		// Unlike the others this is a walk, and m$passPArgs reads only its first row.
		$so3 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.117.1.1.1.1.1"));
		$so4 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.2").inst(slotNo));
		$so5 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
	}
	protected void m$evalCAttrs() throws Exception {
		super.m$evalCAttrs();
		_image = "card/V_wsx6ks2umsfc2.gif";
	}
	protected DialogDD m$getDialog() throws Exception {
		return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();
	}
	public void _$acceptPArgs() throws Exception {
		super._$acceptPArgs();
	}
	protected void m$passCArgs(int $scIdx) throws Exception {
		switch ($scIdx-$scBaseIdx) {
		case 0:
				h$initSub($sc0, 19, 36);
				$sc0._$acceptCArgs();
			break;
		case 1:
				h$initSub($sc1, 9, 484);
				$sc1._$acceptCArgs();
			break;
		case 2:
				h$initSub($sc2, 9, 573);
				$sc2._$acceptCArgs();
			break;
		case 3:
				h$initSub($sc3, 19, 467);
				$sc3._$acceptCArgs(ifMapper, slotNo, 1, sw_info);
			break;
		case 4:
				h$initSub($sc4, 19, 557);
				$sc4._$acceptCArgs(ifMapper, slotNo, 2, sw_info);
			break;
		case 5:
				h$initSub($sc5, 20, 57);
				$sc5._$acceptCArgs();
			break;
		case 6:
				h$initSub($sc6, 20, 70);
				$sc6._$acceptCArgs();
			break;
		case 7:
				h$initSub($sc7, 20, 86);
				$sc7._$acceptCArgs();
			break;
		case 8:
				h$initSub($sc8, 29, 125);
				$sc8._$acceptCArgs(isActive);
			break;
		case 9:
				h$initSub($sc9, 27, 208);
				$sc9._$acceptCArgs();
			break;
		case 10:
				h$initSub($sc10, 20, 226);
				$sc10._$acceptCArgs(isActive);
			break;
		case 11:
				h$initSub($sc11, 25, -50);
				$sc11._$acceptCArgs(slotNo, sw_info);
			break;
		default:
			super.m$passCArgs($scIdx);
		}
	}
	protected void m$passPArgs(int $scIdx) throws Exception {
		switch ($scIdx-$scBaseIdx) {
		case 0:
				// Only the status and link LEDs read modulePortStatus, using characters 0 to 2;
				// the GBIC ports take no status argument.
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
				// systemStatus ignores its second argument, so the system LED shows $so0's value
				// directly and $so1's value has no effect.
				$sc5._$acceptPArgs(systemStatus($so0.scalar().intVal(),$so1.scalar().intVal()));
			break;
		case 6:
				$sc6._$acceptPArgs($so2.scalar().intVal());
			break;
		case 7:
				$sc7._$acceptPArgs($so3.row(0).intVal());
			break;
		case 8:
				$sc8._$acceptPArgs();
			break;
		case 9:
				// statusCheck gives 99 when $so5 reads 3 and otherwise gives $so4's value:
				// readings 2 and 3 give 99, while readings 2 and 1 give 2.
				$sc9._$acceptPArgs(statusCheck($so4.scalar().intVal(),$so5.scalar().intVal()));
			break;
		case 10:
				$sc10._$acceptPArgs();
			break;
		case 11:
				$sc11._$acceptPArgs();
			break;
		default:
			super.m$passPArgs($scIdx);
		}
	}
	/*
		Returns 1 when both alarm values are 1, 2 when only majorAlarm is 1,
		otherwise 3.
	*/

	int systemLedStatus(int majorAlarm, int minorAlarm) {
		// majorAlarm is tested first and minorAlarm matters only when it is 1, so inputs 0 and 1
		// give 3.
		if ((1 == majorAlarm))
			if (1 == minorAlarm) return 1;
			else return 2;

		return 3;
	}

	/*
		A standby status of 3 overrides the module status with 99.
	*/
	int statusCheck(int mps, int mss) {
		if(mss == 3) return 99;
		else return mps;
	}
	/*
		The standby value is ignored; the status is passed through as is.
	*/
	int systemStatus(int status, int standby) {
		return status;
	}
}
