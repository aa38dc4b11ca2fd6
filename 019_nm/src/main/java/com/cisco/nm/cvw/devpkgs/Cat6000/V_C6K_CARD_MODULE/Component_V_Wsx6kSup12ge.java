/*
 * Models one kind of card in a slot and wires up its thirteen child components: LEDs, two GBIC
 * ports, a console, a PCMCIA slot and an MSFC card. _$acceptCArgs stores the slot's active flag
 * and creates six shadow objects that read device values. m$passCArgs then configures each child
 * by its index, and m$passPArgs later feeds each child its display values, several of them read
 * from those shadow objects. _$acceptCArgs must run before m$passPArgs, because the $so fields
 * stay null until then.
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

public class Component_V_Wsx6kSup12ge extends Component_Wsx6all implements GeneratedIf {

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
public Component_WsxDteDceLed $sc9;
public Component_WsxPcmciaLed $sc10;
public Component_V_WsxPcmcia $sc11;
public Component_V_WsxF6KMSFCCard $sc12;
/**
 * Offset of this card's first child in the framework's index space; both dispatch switches
 * subtract it, so the index scBaseIdx+3 selects $sc3.
 */
public int $scBaseIdx;
/**
 * Transient, so these are not serialized and are null after deserialization until _$acceptCArgs
 * creates them again.
 */
public transient ShadowObject $so0;
public transient ShadowObject $so1;
public transient ShadowObject $so2;
public transient ShadowObject $so3;
public transient ShadowObject $so4;
public transient ShadowObject $so5;


/**
 * Passed to the console and PCMCIA children in m$passCArgs.
 */
public boolean isActive;

public Component_V_Wsx6kSup12ge()
{
	_descriptor=Descriptor._Object;
}

protected void m$initConsts()
{
	super.m$initConsts();
	_kind="card";
	_isSelectable=true;
	_hasDialog=true;
}

public void _$acceptCArgs(int slotNumber, SwInfo swInfo, boolean active)throws Exception
{
    super._$acceptCArgs(slotNumber,swInfo);
	isActive=active;
	// $so1, $so2 and $so5 all read the same column indexed by slotNo, so they see the same row;
	// $so0 and $so3 are scalars not tied to the slot.
	$so0=_dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.1.67.0"));
	$so1=_dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
	$so2=_dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
	$so3=_dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.117.1.1.1.1.1.0"));
	$so4=_dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.2").inst(slotNo));
	$so5=_dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
}


protected void	m$evalCAttrs()throws Exception
{
	super.m$evalCAttrs();
	_image="card/V_wsx6ksup12ge.gif";
}

protected DialogDD	m$getDialog()throws Exception
{
    return new Dialog_Wsx6allCfg(_dc,slotNo,sw_info.hiVer,sw_info.loVer).i$construct();
}

public void _$acceptPArgs()throws Exception
{
    super._$acceptPArgs();
}

protected void	m$passCArgs(int scIdx)throws Exception
{
    // Indices 0 to 12 relative to $scBaseIdx are this card's own children; any other value goes to
    // the superclass, which handles children it defines.
    switch(scIdx-$scBaseIdx){
    case 0:
        h$initSub($sc0,19,36);
        $sc0._$acceptCArgs();
        break;
    case 1:
        h$initSub($sc1,15,452);
        $sc1._$acceptCArgs();
        break;
    case 2:
        h$initSub($sc2,15,541);
        $sc2._$acceptCArgs();
        break;
    case 3:
        h$initSub($sc3,14,467);
        // The two GBIC port children differ only in the port number they are given, 1 here and 2
        // in case 4.
        $sc3._$acceptCArgs(ifMapper,slotNo,1,sw_info);
        break;
    case 4:
        h$initSub($sc4,14,557);
        $sc4._$acceptCArgs(ifMapper,slotNo,2,sw_info);
        break;
    case 5:
        h$initSub($sc5,20,57);
        $sc5._$acceptCArgs();
        break;
    case 6:
        h$initSub($sc6,20,70);
        $sc6._$acceptCArgs();
        break;
    case 7:
        h$initSub($sc7,20,86);
        $sc7._$acceptCArgs();
        break;
    case 8:
        h$initSub($sc8,24,148);
        $sc8._$acceptCArgs(isActive);
        break;
    case 9:
        h$initSub($sc9,20,212);
        $sc9._$acceptCArgs();
        break;
    case 10:
        h$initSub($sc10, 294, 49);
        $sc10._$acceptCArgs();
        break;
    case 11:
        h$initSub($sc11, 23, 316);
        $sc11._$acceptCArgs(isActive);
        break;

    case 12:
        h$initSub($sc12,25,-50);
        $sc12._$acceptCArgs(slotNo,sw_info);
        break;
     default:
        super.m$passCArgs(scIdx);
    }
}

protected void	m$passPArgs(int scIdx)throws Exception
{
    switch(scIdx-$scBaseIdx){
    case 0:
        // Assumes modulePortStatus holds at least three characters; each of the first three LEDs
        // takes one character, and a shorter string throws StringIndexOutOfBoundsException.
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
	 // systemStatus returns its first argument, so the system LED receives $so0's value as it is.
	 $sc5._$acceptPArgs(systemStatus($so0.scalar().intVal(),$so1.scalar().intVal()));
        break;
    case 6:
        $sc6._$acceptPArgs($so2.scalar().intVal());
        break;
    case 7:
        $sc7._$acceptPArgs($so3.scalar().intVal());
        break;
    case 8:
        $sc8._$acceptPArgs();
        break;
    case 9:
        $sc9._$acceptPArgs();
        break;
    case 10:
	 // The PCMCIA LED gets $so4's value unless $so5 reads 3, in which case it gets 99 (see
	 // statusCheck).
	 $sc10._$acceptPArgs( statusCheck($so4.scalar().intVal(),$so5.scalar().intVal()) );
        break;
    case 11:
        $sc11._$acceptPArgs();
        break;
    case 12:
	 $sc12._$acceptPArgs();
        break;
    default:
        super.m$passPArgs(scIdx);
    }
}
	int systemLedStatus(int majorAlarm,int minorAlarm){
		if(majorAlarm == 1)
		{
			if (minorAlarm == 1)
				return 1;
			else
				return 2;
		}
		else
			return 3;
	}
	/**
	 * Returns 99 when mss is 3 and mps otherwise; for example mps=2, mss=3 gives 99, and mps=2,
	 * mss=1 gives 2.
	 */
	int statusCheck(int mps,int mss){

		if(mss==3){
			return 99;

		}
		else{
			return(mps);
		}

	}
       /**
        * The result depends only on status; for example status=4, standby=1 returns 4.
        */
       int systemStatus(int status,int standby){

		return(status);

	}


}
