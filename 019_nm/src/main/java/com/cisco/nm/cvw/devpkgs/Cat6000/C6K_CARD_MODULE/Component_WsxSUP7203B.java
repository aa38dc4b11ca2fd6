/*
 * Builds a card component that owns fifteen child components ($sc0 to $sc14) and feeds each of
 * them its arguments by index. _$acceptCArgs passes the slot and software info to the superclass,
 * keeps the active flag and creates fifteen shadow objects keyed mostly by the slot. m$evalCAttrs
 * reads one of them at once to compute Pcmindxnew. m$passCArgs registers each child and hands it
 * fixed or per-slot arguments. m$passPArgs turns shadow-object values and characters of the
 * inherited modulePortStatus into each child's state through the small mapping helpers at the end,
 * so it needs everything the earlier calls set.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_WsxSUP7203B extends Component_Wsx6all implements GeneratedIf {


	private static final boolean isADP = false;

	public Component_WsxSUP7203B() {
		super();
		_descriptor = Descriptor._Object;
	}

	/**
	 * Child components; in both m$passCArgs and m$passPArgs, case N of the offset switch always
	 * addresses $scN.
	 */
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
	/**
	 * Subtracted from scIdx so that offsets 0 to 14 select this card's children; any other offset
	 * is handed to the superclass.
	 */
	public int $scBaseIdx;

	/**
	 * Created in _$acceptCArgs and read in m$evalCAttrs and m$passPArgs, which hit a null
	 * reference if they run first; being transient, these objects are not serialized with the
	 * component.
	 */
	public transient ShadowObject $so0,$so1,$so2,$so3,$so4,$so5,$so6,$so7,$so8,$so9,$so10,$so11,$so12,$so13,$so14;
	public boolean isActive;
	/**
	 * Filled in m$evalCAttrs; elements 0 and 1 go to $sc12 and $sc13, so it must exist and hold at
	 * least two entries before m$passCArgs reaches those cases.
	 */
	public int[] Pcmindxnew;
  
	protected void m$initConsts() {
		super.m$initConsts();
		_kind = "card";
		_isSelectable=true;
		_hasMenu=true;
		_hasDialog=true;

	}

	public void _$acceptCArgs(int newSlotNo, SwInfo newSwInfo,boolean
															  newIsActive )  
		throws Exception {
		// The superclass call comes first because the requests below read the inherited slotNo
		// rather than newSlotNo.
		super._$acceptCArgs(newSlotNo,newSwInfo
			);
		isActive=newIsActive;
		// Several objects ($so0, $so6, $so7, $so9, $so11, $so13, $so14) request the same value for
		// this slot, one per consumer; requests built with get are read via scalar(), the walk in
		// $so8 via row(0).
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
		$so10 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.2").inst(1));
		$so11 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
		$so12 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.2").inst(2));
		$so13 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
		// Only this object uses createImmediateSO, since m$evalCAttrs reads its scalar right away
		// rather than in m$passPArgs.
		$so14 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
	}

	protected void m$evalCAttrs() throws Exception {
		super.m$evalCAttrs();
		_image = "card/WS-SUP720-3B.gif";
		// ModuleNatives.getPcmciaIndex720 turns the device context and $so14's integer value into
		// the index array consumed by cases 12 and 13 of m$passCArgs.
		Pcmindxnew=ModuleNatives.getPcmciaIndex720(dc(),$so14.scalar().intVal());
	}

	protected MenuDD m$getMenu() throws Exception {
		return new Menu_CardMenu(_dc,slotNo);
	}

	protected DialogDD m$getDialog() throws Exception {
		return new Dialog_Wsx6allCfg(_dc,slotNo,
										  sw_info.hiVer,sw_info.loVer
										 ).i$construct();	
	}

	public void _$acceptPArgs()  throws Exception {
		super._$acceptPArgs();
	}

	protected void m$passCArgs(int scIdx) throws Exception {
		// Example: with $scBaseIdx 20, scIdx 32 gives offset 12, so $sc12 is set up with
		// Pcmindxnew[0]; scIdx 36 gives 16 and falls through to the superclass.
		switch (scIdx-$scBaseIdx) {
		case 0:
			// Every case registers the child through h$initSub with two fixed integers before
			// passing the child's own construction arguments.
			h$initSub( $sc0, 41, 56);
			$sc0._$acceptCArgs(
			);
			break;
		case 1:
			h$initSub( $sc1, 421, 61);
			$sc1._$acceptCArgs(
			);
			break;
		case 2:
			h$initSub( $sc2, 491, 61);
			$sc2._$acceptCArgs(
			);
			break;
		case 3:
			h$initSub( $sc3, 565, 61);
			$sc3._$acceptCArgs(
			);
			break;
		case 4:
			h$initSub( $sc4, 425, 29);
			// Both GBIC ports share ifMapper, slotNo and sw_info and differ only in port number 1
			// or 2.
			$sc4._$acceptCArgs(ifMapper, slotNo, 1,sw_info);
			break;
		case 5:
			h$initSub( $sc5, 493, 24);
			$sc5._$acceptCArgs(ifMapper,slotNo, 2, sw_info);
			break;
		case 6:
			h$initSub( $sc6, 57, 56);
			$sc6._$acceptCArgs(
			);
			break;
		case 7:
			h$initSub( $sc7, 73, 56);
			$sc7._$acceptCArgs(
			);
			break;
		case 8:
			h$initSub( $sc8, 90, 56);
			$sc8._$acceptCArgs(
			);
			break;
		case 9:
			h$initSub( $sc9, 358, 33);
			// The console receives the active flag stored by _$acceptCArgs.
			$sc9._$acceptCArgs( isActive
			);
			break;
		case 10:
			h$initSub( $sc10, 107, 36);
			$sc10._$acceptCArgs(
			);
			break;
		case 11:
			h$initSub( $sc11, 225, 59);
			$sc11._$acceptCArgs(
			);
			break;
		case 12:
			h$initSub( $sc12, 117, 29);
			$sc12._$acceptCArgs(Pcmindxnew[0]);
			break;
		case 13:
			h$initSub( $sc13, 235, 52);
			$sc13._$acceptCArgs(Pcmindxnew[1]);
			break;
		case 14:
			h$initSub( $sc14, -50, 25);
			$sc14._$acceptCArgs(slotNo, sw_info);
			break;
		default:
			super.m$passCArgs(scIdx);
		}
	}

	protected void m$passPArgs(int scIdx) throws Exception {
		switch (scIdx-$scBaseIdx) {
		case 0:
			// Cases 0 to 3 read modulePortStatus at indices up to 2, so it needs at least three
			// characters; statusCheck here returns its first argument as is.
			$sc0._$acceptPArgs(statusCheck(modulePortStatus.charAt(0),$so0.scalar().intVal())
				);
			break;
		case 1:
			$sc1._$acceptPArgs(modulePortStatus.charAt(1)
				);
			break;
		case 2:
			$sc2._$acceptPArgs(modulePortStatus.charAt(2)
				);
			break;
		case 3:
			$sc3._$acceptPArgs(modulePortStatus.charAt(2)
				);
			break;
		case 4:
			// Port 1 reads the pair $so1/$so2 and port 2 the pair $so3/$so4, each as (type,
			// status).
			$sc4._$acceptPArgs(gbicPortStatus($so1.scalar().intVal(),$so2.scalar().intVal())
				);
			break;
		case 5:
			$sc5._$acceptPArgs(gbicPortStatus($so3.scalar().intVal(),$so4.scalar().intVal())
				);
			break;
		case 6:
			$sc6._$acceptPArgs(systemStatus($so5.scalar().intVal(),$so6.scalar().intVal())
				);
			break;
		case 7:
			$sc7._$acceptPArgs($so7.scalar().intVal()
				);
			break;
		case 8:
			// Only the first row of the $so8 walk feeds powerLed; a $so9 value of 3 overrides it
			// with -1.
			$sc8._$acceptPArgs(powerLed($so8.row(0).intVal(),$so9.scalar().intVal())
				);
			break;
		case 9:
			$sc9._$acceptPArgs(
				);
			break;
		case 10:
			// Each PCMCIA LED takes its value from its own pair: $so10/$so11 for the first,
			// $so12/$so13 for the second.
			$sc10._$acceptPArgs(statusCheck($so10.scalar().intVal(),$so11.scalar().intVal())
				);
			break;
		case 11:
			$sc11._$acceptPArgs(statusCheck($so12.scalar().intVal(),$so13.scalar().intVal())
				);
			break;
		case 12:
			$sc12._$acceptPArgs(
				);
			break;
		case 13:
			$sc13._$acceptPArgs(
				);
			break;
		case 14:
			$sc14._$acceptPArgs(
				);
			break;
		default:
			super.m$passPArgs(scIdx);
		}
	}

	// Port type 31 shows state 5; port type 1 scales the status by 10.
	int gbicPortStatus(int portType, int portStatus)
	{
		// Example: (1, 2) returns 20, (31, 2) returns 5 and (6, 2) returns 2.
		if(portType == 31)
			return 5;
		else 
		if(portType == 1)
			return 10 * portStatus;
		else 
			return portStatus;
	}

	int systemStatus(int status, int standby)
	{
		return status;
	}

	int powerLed(int pMode, int standby)
	{
		// Example: powerLed(2, 3) returns -1, while powerLed(2, 1) returns 2.
		if(standby == 3)
			return -1;
		else 
			return pMode;
	}
	
	int statusCheck(int mps, int mss)
	{
			return mps;
	}

	int statusChecknew(int mps)
	{
		// Example: -1 maps to 0, and any other value, such as 4, maps to 99.
		if(mps == -1)
			return 0;
		else 
			return 99;
	}
}
