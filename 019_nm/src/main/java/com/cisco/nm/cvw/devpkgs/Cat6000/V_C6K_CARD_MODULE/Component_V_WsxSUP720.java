/*
 * Models a card face made of status, link, system, active and power LEDs, two GBIC ports, a
 * console, two PCMCIA slots with their LEDs and one further card, on top of its parent card class.
 * Construction arguments create shadow objects keyed by the slot number. m$evalCAttrs and
 * m$evalPAttrs then ask ModuleNatives for the PCMCIA index pair: the slot children need it at
 * construction and their LEDs need it at each refresh. m$passCArgs and m$passPArgs map offsets 0
 * to 14 from $scBaseIdx to the children and defer other offsets to the parent.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6all;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Dialog_Wsx6allCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Menu_CardMenu;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.ModuleNatives;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_V_WsxSUP720 extends Component_Wsx6all implements GeneratedIf
{
	public Component_WsxStatusLed $sc0;
	public Component_WsxLinkLed $sc1, $sc2, $sc3;
	public Component_V_WsxGbicPort_1 $sc4;
	public Component_V_WsxGbicPort_2 $sc5;
	public Component_WsxSystemLed $sc6;
	public Component_WsxActiveLed $sc7;
	public Component_WsxPwrmgmtLed $sc8;
	public Component_V_WsxConsole $sc9;
	public Component_V_WsxPcmciaLed $sc10, $sc11;
	public Component_V_WsxPcmcia1 $sc12,$sc13;
	public Component_V_WsxF6KMSFCCard $sc14;
	public boolean isActive;

	public int $scBaseIdx;
	public transient ShadowObject $so0, $so1, $so2, $so3, $so4, $so5, $so6, $so7, $so8, $so9, $so10, $so11;
	/**
	 * Holds the PCMCIA index pair. Element 0 goes to the first slot and its LED, and element 1 to
	 * the second; an index of -1 sets that LED's status to 0.
	 */
	public int [] Pcmindxnew;
	public void _$acceptCArgs(int slotX, SwInfo swi, boolean active) throws Exception
	{
		// The parent call runs first so that its state is in place before slotNo is read below.
		super._$acceptCArgs(slotX, swi);
		isActive = active;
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
		// $so11 is the only immediate object, and its value is what the PCMCIA index lookup reads
		// in both evaluation passes.
		$so11 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
	}

	public void _$acceptPArgs() throws Exception
	{
		super._$acceptPArgs();
	}

	protected void m$evalCAttrs() throws Exception
	{
		super.m$evalCAttrs();
		_image = "card/V_WS-SUP720.gif";
		// Computed here so that Pcmindxnew exists before m$passCArgs hands its elements to the two
		// PCMCIA slot children.
		Pcmindxnew=ModuleNatives.getPcmciaIndex720(dc(),$so11.scalar().intVal());
	}

	protected MenuDD m$getMenu() throws Exception
	{
		return new Menu_CardMenu(_dc, slotNo);
	}

	protected DialogDD m$getDialog() throws Exception
	{
		return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();
	}

	protected void m$evalPAttrs() throws Exception
	{
		super.m$evalPAttrs();
		// Recomputed on each presentation pass so that the LED statuses in m$passPArgs follow the
		// current index pair.
		Pcmindxnew=ModuleNatives.getPcmciaIndex720(dc(),$so11.scalar().intVal());
	}

	protected void m$passCArgs(int $scIdx) throws Exception
	{
		// Offsets 0 to 14 are this card's children; anything else is handled by the parent class.
		switch ($scIdx  -  $scBaseIdx)
		{
			case 0  :
				h$initSub($sc0, 18, 41);
				$sc0._$acceptCArgs();
				break;
			case 1  :
				h$initSub($sc1, 19, 421);
				$sc1._$acceptCArgs();
				break;
			case 2  :
				h$initSub($sc2, 19, 491);
				$sc2._$acceptCArgs();
				break;
			case 3  :
				h$initSub($sc3, 19, 565);
				$sc3._$acceptCArgs();
				break;
			case 4  :
				h$initSub($sc4, 21, 425);
				$sc4._$acceptCArgs(ifMapper, slotNo, 1, sw_info);
				break;
			case 5  :
				h$initSub($sc5, 21, 493);
				$sc5._$acceptCArgs(ifMapper, slotNo, 2, sw_info);
				break;
			case 6  :
				h$initSub($sc6, 20, 57);
				$sc6._$acceptCArgs();
				break;
			case 7  :
				h$initSub($sc7, 20, 73);
				$sc7._$acceptCArgs();
				break;
			case 8  :
				h$initSub($sc8, 20, 90);
				$sc8._$acceptCArgs();
				break;
			case 9  :
				h$initSub($sc9, 23, 358);
				$sc9._$acceptCArgs(isActive);
				break;
			case 10  :
				h$initSub($sc10, 39, 107);
				$sc10._$acceptCArgs();
				break;
			case 11  :
				h$initSub($sc11, 16, 225);
				$sc11._$acceptCArgs();
				break;
			case 12  :
				h$initSub($sc12, 37, 117);
				// Both slot children take their index from Pcmindxnew, so the array must hold at
				// least two elements by this point.
				$sc12._$acceptCArgs(Pcmindxnew[0]);
				break;
			case 13  :
				h$initSub($sc13, 14, 235);
				$sc13._$acceptCArgs(Pcmindxnew[1]);
				break;
			case 14  :
				h$initSub($sc14, 25, -50);
				$sc14._$acceptCArgs(slotNo, sw_info);
				break;
			default :
				super.m$passCArgs($scIdx);
		}
	}

	protected void m$passPArgs(int $scIdx) throws Exception
	{
		switch ($scIdx  -  $scBaseIdx)
		{
			case 0  :
				// The status LED gets the first status character unless the module value read from
				// $so0 is 3, which forces 99.
				$sc0._$acceptPArgs(statusCheck(modulePortStatus.charAt(0),$so0.scalar().intVal()));
				break;
			case 1  :
				$sc1._$acceptPArgs(modulePortStatus.charAt(1));
				break;
			case 2  :
				$sc2._$acceptPArgs(modulePortStatus.charAt(2));
				break;
			case 3  :
				$sc3._$acceptPArgs(modulePortStatus.charAt(2));
				break;
			case 4  :
				// Each GBIC port combines the two values read for its own port number, 1 here and
				// 2 below.
				$sc4._$acceptPArgs(gbicPortStatus($so1.scalar().intVal(),$so2.scalar().intVal()));
				break;
			case 5  :
				$sc5._$acceptPArgs(gbicPortStatus($so3.scalar().intVal(),$so4.scalar().intVal()));
				break;
			case 6  :
				$sc6._$acceptPArgs(systemStatus($so5.scalar().intVal(),$so6.scalar().intVal()));
				break;
			case 7  :
				$sc7._$acceptPArgs($so7.scalar().intVal());
				break;
			case 8  :
				// Only the first row of the walked $so8 result is used, and a $so9 value of 3
				// overrides it with -1.
				$sc8._$acceptPArgs(powerLed($so8.row(0).intVal(),$so9.scalar().intVal()));
				break;
			case 9  :
				$sc9._$acceptPArgs();
				break;
			case 10  :
				// The LED shows 0 when the matching index is -1 and 99 for any other index.
				$sc10._$acceptPArgs(statusChecknew(Pcmindxnew[0]));
				break;
			case 11  :
				$sc11._$acceptPArgs(statusChecknew(Pcmindxnew[1]));
				break;
			case 12  :
				$sc12._$acceptPArgs();
				break;
			case 13  :
				$sc13._$acceptPArgs();
				break;
			case 14  :
				$sc14._$acceptPArgs();
				break;			
			default :
				super.m$passPArgs($scIdx);
		}
	}

	/**
	 * When gbicType is 31 the port shows 5 regardless of gbicStatus; when gbicType is 1, gbicStatus
	 * is scaled by ten (for example 2 becomes 20); otherwise gbicStatus is passed through.
	 */
	int gbicPortStatus(int gbicType, int gbicStatus)
	{
		if (gbicType == 31)
			return 5;
		else if (gbicType == 1)
			return 10 * gbicStatus;
		else
			return gbicStatus;
	}

	/**
	 * Only status is used; standby is ignored.
	 */
	int systemStatus(int status, int standby)
	{
		return status;
	}

	/**
	 * A standby of 3 overrides the LED value with -1; otherwise powerMode is shown.
	 */
	int powerLed(int powerMode, int standby)
	{
		if (standby == 3)
			return -1;
		else
			return powerMode;
	}
    /**
     * Reports 0 when the PCMCIA index is -1 and 99 for every other value; for example, 0 and 3
     * both give 99.
     */
    int statusChecknew(int index){
    	
    	
    if (index == -1)
		return 0;
	else
		
		return 99;

    }
    
	/**
	 * A moduleStatus of 3 forces 99; otherwise the character code portStatus is passed through as
	 * an int.
	 */
	int statusCheck(int portStatus, int moduleStatus)
	{
		if (moduleStatus == 3)
			return 99;
		else
			return portStatus;
	}

	public Component_V_WsxSUP720()
	{
		super();
		_descriptor = Descriptor._Object;
	}

	private static final boolean isADP = false;
}
