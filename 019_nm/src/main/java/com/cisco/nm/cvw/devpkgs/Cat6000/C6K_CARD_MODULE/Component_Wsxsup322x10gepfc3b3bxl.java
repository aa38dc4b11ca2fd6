/*
 * Builds the display model of one supervisor card from device state. The card sets its constants
 * and image, binds eight shadow objects to device values in _$acceptCArgs, and then places and
 * feeds thirteen sub-components, each chosen by an offset from $scBaseIdx. m$passCArgs places each
 * sub-component and hands it its construction arguments. m$passPArgs later reads the shadow
 * objects and the inherited modulePortStatus string to give each sub-component its current status,
 * and any offset outside 0 to 12 goes to the parent class. _$acceptCArgs must run before
 * m$passPArgs, because m$passPArgs dereferences the shadow objects it creates.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_Wsxsup322x10gepfc3b3bxl extends Component_Wsx6all implements GeneratedIf {

	private static final boolean isADP = false;
	// Sub-components
	public Component_WsxStatusLed	$sc0;
	public Component_WsxLinkLed	$sc1;
	public Component_WsxLinkLed	$sc2;
	public Component_WsxLinkLed	$sc3;
	public Component_Wsx10gexPort	$sc4;
	public Component_Wsx10gexPort	$sc5;
	public Component_Wsx6248Rj45Port	$sc6;
	public Component_WsxSystemLed	$sc7;
	public Component_WsxActiveLed	$sc8;
	public Component_WsxPwrmgmtLed	$sc9;
	public Component_WsxConsole	$sc10;
	public Component_WsxPcmciaLed	$sc11;
	public Component_WsxPcmcia720	$sc12;
	
	/**
	 * Both dispatch methods subtract this from the sub-component index, so offset 0 selects $sc0
	 * and offset 12 selects $sc12.
	 */
	public int $scBaseIdx;

	/**
	 * These are transient, so Java serialization skips them; each _$acceptCArgs call assigns all
	 * eight again.
	 */
	public transient ShadowObject $so0;
	public transient ShadowObject $so1;
	public transient ShadowObject $so2;
	public transient ShadowObject $so3;
	public transient ShadowObject $so4;
	public transient ShadowObject $so5;
	public transient ShadowObject $so6;
	public transient ShadowObject $so7;

	/**
	 * Kept so the console and PCMCIA sub-components can receive it when they are placed.
	 */
	public boolean isActive;

	public						Component_Wsxsup322x10gepfc3b3bxl() 	{
		_descriptor = Descriptor._Object;
	}

	protected void				m$initConsts() {
		super.m$initConsts();
		_kind = "card";
		_isSelectable = true;
		_hasMenu = true;
		_hasDialog = true;
	}

	
	/**
	 * The parent call runs first. Five bindings then read the same value instanced at slotNo, one
	 * reads a plain scalar, one walks a table, and one is instanced at 1.
	 */
	public void _$acceptCArgs(int cardSlotNo, SwInfo swInfo, boolean isActive) throws Exception {
		super._$acceptCArgs(cardSlotNo, swInfo);
		this.isActive = isActive;		
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
		$so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.1.67.0"));
		$so2 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
		$so3 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
			
		$so4 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.117.1.1.1.1.1"));
		$so5 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));

		$so6 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.2").inst(1));
		$so7 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
	}

	protected void				m$evalCAttrs() throws Exception {
		super.m$evalCAttrs();
		_image = "card/ws-sup32-2x10ge-pfc3b-3bxl.gif";
	}

	protected MenuDD 			m$getMenu() throws Exception {
		return new Menu_CardMenu(_dc, slotNo);
	}

	protected DialogDD			m$getDialog() throws Exception {
		return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();
	}

	public void				_$acceptPArgs() throws Exception {
		super._$acceptPArgs();
	}

	//	Place a sub component and pass its construction arguments
	protected void			m$passCArgs(int subIdx) throws Exception {
		// Offsets 4 to 6 are ports numbered 1 to 3 on this slot, and each also gets the interface
		// mapper and software info.
		switch (subIdx - $scBaseIdx) {
			case 0:
				h$initSub($sc0,
							39, 56);
				$sc0._$acceptCArgs();
				break;
			case 1:
				h$initSub($sc1, 
							366, 61);
				$sc1._$acceptCArgs();
				break;
			case 2:
				h$initSub($sc2,
							388, 61);
				$sc2._$acceptCArgs();
				break;
			case 3:
				h$initSub($sc3,
							554, 60);
				$sc3._$acceptCArgs();
				break;
			case 4:
				h$initSub($sc4,
							425, 50);
				$sc4._$acceptCArgs(ifMapper, slotNo, 1, sw_info);
				break;
			case 5:
				h$initSub($sc5,
							478, 50);
				$sc5._$acceptCArgs(ifMapper, slotNo, 2, sw_info);
				break;
			case 6:
				h$initSub($sc6,
							548, 37);
				$sc6._$acceptCArgs(ifMapper, slotNo, 3, sw_info);
				break;
			case 7:
				h$initSub($sc7,
							55, 56);
				$sc7._$acceptCArgs();
				break;
			case 8:
				h$initSub($sc8,
							71, 56);
				$sc8._$acceptCArgs();
				break;
			case 9:
				h$initSub($sc9,
							90, 56);
				$sc9._$acceptCArgs();
				break;
			case 10:
				h$initSub($sc10,
							127, 30);
				$sc10._$acceptCArgs(this.isActive);
				break;
			case 11:
				h$initSub($sc11,
							166, 46);
				$sc11._$acceptCArgs();
				break;
			case 12:
				h$initSub($sc12,
							176, 40);
				$sc12._$acceptCArgs(this.isActive, 1);
				break;
			default:
				super.m$passCArgs(subIdx);
				break;
		}
	}

	//	Pass the current status values to a sub component
	protected void			m$passPArgs(int subIdx) throws Exception {
		// Each case reads modulePortStatus by index, so the string needs at least four characters
		// or charAt throws StringIndexOutOfBoundsException.
		switch (subIdx - $scBaseIdx) {
			case 0:
				// The char widens to its int code, so '1' arrives as 49. statusCheck replaces it
				// with 99 only when $so0 reads 3.
				$sc0._$acceptPArgs(statusCheck(modulePortStatus.charAt(0),($so0.scalar()).intVal()));
				break;
			case 1:
				// A link LED and the port at the same position share one character: offsets 1 and
				// 4 both read index 1.
				$sc1._$acceptPArgs(modulePortStatus.charAt(1));
				break;
			case 2:
				$sc2._$acceptPArgs(modulePortStatus.charAt(2));
				break;
			case 3:
				$sc3._$acceptPArgs(modulePortStatus.charAt(3));
				break;
			case 4:
				$sc4._$acceptPArgs(modulePortStatus.charAt(1));
				break;
			case 5:
				$sc5._$acceptPArgs(modulePortStatus.charAt(2));
				break;
			case 6:
				$sc6._$acceptPArgs(modulePortStatus.charAt(3));
				break;
			case 7:
				// systemStatus returns its first argument, so the value read through $so2 does not
				// change the result.
				$sc7._$acceptPArgs(systemStatus(($so1.scalar()).intVal(), 
								($so2.scalar()).intVal()));
				break;
			case 8:
				$sc8._$acceptPArgs(($so3.scalar()).intVal());
				break;
			case 9:
				// Only the first row of the walk is used, and when $so5 reads 3 the LED gets -1
				// whatever that row holds.
				$sc9._$acceptPArgs(powerLed(($so4.row(0)).intVal(),
									($so5.scalar()).intVal()));
				break;
			case 10:
				$sc10._$acceptPArgs();
				break;
			case 11:
				$sc11._$acceptPArgs(statusCheck(($so6.scalar()).intVal(), 
						 		($so7.scalar()).intVal()));
				break;
			case 12:
				$sc12._$acceptPArgs();
				break;
			default:
				super.m$passPArgs(subIdx);
				break;
		}
	}

	// A module status of 3 is reported as 99
	int					statusCheck(int mps, int mss) {
		// For example, statusCheck(49, 2) returns 49 and statusCheck(49, 3) returns 99.
		if (mss == 3)
			return 99;
		else
			return mps;
	}

	int					systemStatus(int status, int standby) {
		return status;
	}

	// A module status of 3 turns the power LED off (-1)
	int					powerLed(int pMode, int standby) {
		if (standby == 3)
			return -1;
		else
			return pMode;
	}

	/**
	 * Port type 60 maps to status 5, and any other type passes portStatus through unchanged.
	 */
	int					gbicPortStatus(int portType, int portStatus) {
		if (portType == 60) {
			return 5;
		}
		else
			return portStatus;
	}
}
