/*
 * Builds a selectable card component that has a menu and a dialog, and that owns 25 subcomponents:
 * LEDs, port views, a console and a memory-card slot. _$acceptCArgs stores the active flag and
 * creates the slot-bound shadow objects. m$passCArgs places and sets up each subcomponent, using
 * its index relative to $scBaseIdx. m$passPArgs then feeds each subcomponent a value, taken either
 * from a character of modulePortStatus or from shadow-object readings mapped through the helper
 * methods at the end. m$passPArgs dereferences the $so fields, which only _$acceptCArgs assigns,
 * so _$acceptCArgs must run first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6all;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_WsxPcmciaLed;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Dialog_Wsx6allCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Menu_CardMenu;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * slotNo, sw_info, ifMapper, modulePortStatus and _dc are not declared in this class, so they come
 * from the superclass chain.
 */
public class Component_V_Wsxsup328gepfc3b extends Component_Wsx6all implements GeneratedIf
{
	/**
	 * Subcomponent $scN is handled by case N of both switch statements. Renumbering a field means
	 * changing both switches to match.
	 */
	public Component_WsxStatusLed $sc0;
	public Component_WsxLinkLed $sc1;
	public Component_WsxLinkLed $sc2;
	public Component_WsxLinkLed $sc3;
	public Component_WsxLinkLed $sc4;
	public Component_WsxLinkLed $sc5;
	public Component_WsxLinkLed $sc6;
	public Component_WsxLinkLed $sc7;
	public Component_WsxLinkLed $sc8;
	public Component_WsxLinkLed $sc9;
	public Component_VWsx6748SFPPort $sc10;
	public Component_VWsx6748SFPPort $sc11;
	public Component_VWsx6748SFPPort $sc12;
	public Component_VWsx6748SFPPort $sc13;
	public Component_VWsx6748SFPPort $sc14;
	public Component_VWsx6748SFPPort $sc15;
	public Component_VWsx6748SFPPort $sc16;
	public Component_VWsx6748SFPPort $sc17;
	public Component_V_Wsx6248Rj45Port $sc18;
	public Component_WsxSystemLed $sc19;
	public Component_WsxActiveLed $sc20;
	public Component_WsxPwrmgmtLed $sc21;
	public Component_V_WsxConsole $sc22;
	public Component_WsxPcmciaLed $sc23;
	public Component_V_WsxPcmcia720 $sc24;
	/**
	 * Offset subtracted from every incoming scIdx. Values from $scBaseIdx to $scBaseIdx+24 are
	 * handled here, and all others go to the superclass.
	 */
	public int $scBaseIdx;
	/**
	 * Transient, so they are not serialized with the component. All are assigned in _$acceptCArgs
	 * and read in m$passPArgs.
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
	/**
	 * Copied from the constructor argument and forwarded to the console ($sc22) and the
	 * memory-card slot ($sc24).
	 */
	public boolean isActive;
	
    private static final boolean isADP = false;
	
	public Component_V_Wsxsup328gepfc3b()
    {
        _descriptor = Descriptor._Object;
    }
	
	/**
	 * The superclass call comes first so that the four assignments below override whatever it
	 * sets.
	 */
	protected void m$initConsts()
    {
        super.m$initConsts();

        _kind = "card";
        _isSelectable = true;
        _hasMenu = true;
        _hasDialog = true;
    }

    /**
     * The inst calls use the inherited slotNo field rather than p$slotNo, so the superclass call
     * must store it before any shadow object is created.
     */
    public void _$acceptCArgs(int p$slotNo, SwInfo p$sw_info, boolean p$isActive)
        throws Exception
    {
		super._$acceptCArgs(p$slotNo, p$sw_info);
        isActive = p$isActive;
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
        // For each port n from 1 to 8, two shadow objects share the indices (slotNo, n), one for
        // each of the two identifiers. Port n uses $so(2n-1) and $so(2n), which m$passPArgs gives
        // to gbicPortStatus as portType and portStatus. For example, port 3 uses $so5 and $so6 and
        // feeds $sc12.
        $so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(1));
        $so2 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(1));
        $so3 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(2));
        $so4 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(2));
        $so5 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(3));
        $so6 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(3));
        $so7 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(4));
        $so8 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(4));
        $so9 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(5));
        $so10 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(5));
        $so11 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(6));
        $so12 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(6));
        $so13 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(7));
        $so14 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(7));
        $so15 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(8));
        $so16 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(8));
        // Has no slot instance, so every card reads the same value.
        $so17 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.1.67.0"));
        // $so0, $so18, $so19, $so21 and $so23 all target the same slot-indexed value, but each is
        // a separate object read by a different subcomponent.
        $so18 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
        $so19 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
        // Uses walk rather than get. m$passPArgs reads only row(0) of the result.
        $so20 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.117.1.1.1.1.1"));
        $so21 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
        // Fixed at instance 1 and not tied to the slot.
        $so22 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.2").inst(1));
        $so23 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
    }
		
    protected void m$evalCAttrs()
        throws Exception
    {
        super.m$evalCAttrs();
		
		// Set after the superclass evaluation so this image takes precedence.
		_image = "card/V_ws-sup32-8ge-pfc3b.gif";
    }

	protected MenuDD m$getMenu()
        throws Exception
    {
        return new Menu_CardMenu(_dc, slotNo);
    }

	protected DialogDD m$getDialog()
        throws Exception
    {
        // The dialog is built with the slot and the high and low software version numbers. The
        // value returned is the result of i$construct.
        return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();
    }

    public void _$acceptPArgs()
        throws Exception
    {
        super._$acceptPArgs();
    }

    /**
     * Both numbers passed to h$initSub come from the table below. For port views, the third
     * argument is the port number. For example, scIdx = $scBaseIdx + 12 sets up $sc12 as port 3,
     * and $sc18 gets port 9.
     */
    protected void m$passCArgs(final int scIdx)
        throws Exception
    {
        switch(scIdx - $scBaseIdx)
        {
        case 0:
			h$initSub($sc0, 17, 38);
            $sc0._$acceptCArgs();
			break;
		case 1:
			h$initSub($sc1, 12, 306);
            $sc1._$acceptCArgs();
			break;
		case 2:
			h$initSub($sc2, 12, 335);
            $sc2._$acceptCArgs();
			break;
		case 3:
			h$initSub($sc3, 12, 364);
            $sc3._$acceptCArgs();
			break;
		case 4:
			h$initSub($sc4, 12, 393);
            $sc4._$acceptCArgs();
			break;
		case 5:
			h$initSub($sc5, 12, 422);
            $sc5._$acceptCArgs();
			break;
		case 6:
			h$initSub($sc6, 12, 451);
            $sc6._$acceptCArgs();
			break;
		case 7:
			h$initSub($sc7, 12, 479);
            $sc7._$acceptCArgs();
			break;
		case 8:
			h$initSub($sc8, 12, 508);
            $sc8._$acceptCArgs();
			break;
		case 9:
			h$initSub($sc9, 12, 554);
            $sc9._$acceptCArgs();
			break;
		case 10:
			h$initSub($sc10, 22, 300);
            $sc10._$acceptCArgs(ifMapper, slotNo, 1, sw_info);
			break;
		case 11:
			h$initSub($sc11, 22, 329);
            $sc11._$acceptCArgs(ifMapper, slotNo, 2, sw_info);
			break;
		case 12:
			h$initSub($sc12, 22, 358);
            $sc12._$acceptCArgs(ifMapper, slotNo, 3, sw_info);
			break;
		case 13:
			h$initSub($sc13, 22, 387);
            $sc13._$acceptCArgs(ifMapper, slotNo, 4, sw_info);
			break;
		case 14:
			h$initSub($sc14, 22, 416);
            $sc14._$acceptCArgs(ifMapper, slotNo, 5, sw_info);
			break;
		case 15:
			h$initSub($sc15, 22, 445);
            $sc15._$acceptCArgs(ifMapper, slotNo, 6, sw_info);
			break;
		case 16:
			h$initSub($sc16, 22, 473);
            $sc16._$acceptCArgs(ifMapper, slotNo, 7, sw_info);
			break;
		case 17:
			h$initSub($sc17, 22, 502);
            $sc17._$acceptCArgs(ifMapper, slotNo, 8, sw_info);
			break;
		case 18:
			h$initSub($sc18, 22, 548);
            $sc18._$acceptCArgs(ifMapper, slotNo, 9, sw_info);
			break;
		case 19:
			h$initSub($sc19, 18, 55);
            $sc19._$acceptCArgs();
			break;
		case 20:
			h$initSub($sc20, 18, 71);
            $sc20._$acceptCArgs();
			break;
		case 21:
			h$initSub($sc21, 18, 90);
            $sc21._$acceptCArgs();
			break;
		case 22:
			h$initSub($sc22, 24, 127);
            // Only the console and the memory-card slot receive the active flag.
            $sc22._$acceptCArgs(isActive);
			break;
		case 23:
			h$initSub($sc23, 26, 166);
            $sc23._$acceptCArgs();
			break;
		case 24:
			h$initSub($sc24, 26, 176);
            $sc24._$acceptCArgs(isActive, 1);
			break;
		default:
			// Indices outside this card's range belong to the superclass.
			super.m$passCArgs(scIdx);
			break;
        }
    }

    /**
     * modulePortStatus must hold at least 10 characters, or charAt throws
     * StringIndexOutOfBoundsException. In case 0 the char is widened to its code when passed to
     * statusCheck. For example, '1' arrives as 49 and is returned unchanged unless $so0 reads 3.
     */
    protected void m$passPArgs(final int scIdx)
        throws Exception
    {
        switch(scIdx - $scBaseIdx)
        {
        case 0:
            $sc0._$acceptPArgs(statusCheck(modulePortStatus.charAt(0), $so0.scalar().intVal()));
			break;
		case 1:
            // Link LEDs 1 to 9 take characters 1 to 9 of modulePortStatus. Character 0 goes to the
            // status LED above.
            $sc1._$acceptPArgs(modulePortStatus.charAt(1));
			break;
		case 2:
            $sc2._$acceptPArgs(modulePortStatus.charAt(2));
			break;
		case 3:
            $sc3._$acceptPArgs(modulePortStatus.charAt(3));
			break;
		case 4:
            $sc4._$acceptPArgs(modulePortStatus.charAt(4));
			break;
		case 5:
            $sc5._$acceptPArgs(modulePortStatus.charAt(5));
			break;
		case 6:
            $sc6._$acceptPArgs(modulePortStatus.charAt(6));
			break;
		case 7:
            $sc7._$acceptPArgs(modulePortStatus.charAt(7));
			break;
		case 8:
            $sc8._$acceptPArgs(modulePortStatus.charAt(8));
			break;
		case 9:
            $sc9._$acceptPArgs(modulePortStatus.charAt(9));
			break;
		case 10:
            // Cases 10 to 17 pair the shadow objects for ports 1 to 8 in order.
            $sc10._$acceptPArgs(gbicPortStatus($so1.scalar().intVal(), $so2.scalar().intVal()));
			break;
		case 11:
            $sc11._$acceptPArgs(gbicPortStatus($so3.scalar().intVal(), $so4.scalar().intVal()));
			break;
		case 12:
            $sc12._$acceptPArgs(gbicPortStatus($so5.scalar().intVal(), $so6.scalar().intVal()));
			break;
		case 13:
            $sc13._$acceptPArgs(gbicPortStatus($so7.scalar().intVal(), $so8.scalar().intVal()));
			break;
		case 14:
            $sc14._$acceptPArgs(gbicPortStatus($so9.scalar().intVal(), $so10.scalar().intVal()));
			break;
		case 15:
            $sc15._$acceptPArgs(gbicPortStatus($so11.scalar().intVal(), $so12.scalar().intVal()));
			break;
		case 16:
            $sc16._$acceptPArgs(gbicPortStatus($so13.scalar().intVal(), $so14.scalar().intVal()));
			break;
		case 17:
            $sc17._$acceptPArgs(gbicPortStatus($so15.scalar().intVal(), $so16.scalar().intVal()));
			break;
		case 18:
            // Reads the same character 9 as $sc9.
            $sc18._$acceptPArgs(modulePortStatus.charAt(9));
			break;
		case 19:
            $sc19._$acceptPArgs(systemStatus($so17.scalar().intVal(), $so18.scalar().intVal()));
			break;
		case 20:
            $sc20._$acceptPArgs($so19.scalar().intVal());
			break;
		case 21:
            // Only the first row of the walk in $so20 is used.
            $sc21._$acceptPArgs(powerLed($so20.row(0).intVal(), $so21.scalar().intVal()));
			break;
		case 22:
            $sc22._$acceptPArgs();
			break;
		case 23:
            $sc23._$acceptPArgs(statusCheck($so22.scalar().intVal(), $so23.scalar().intVal()));
			break;
		case 24:
            $sc24._$acceptPArgs();
			break;
		default:
			super.m$passPArgs(scIdx);
			break;
        }
    }



	/**
	 * Returns 99 whenever the second value equals 3, whatever mps is. For example, (49, 3) gives
	 * 99 and (49, 2) gives 49.
	 */
	int statusCheck(int mps, int mss)
    {
        if (mss == 3)
        {
            return 99; 
        }
        return mps;
    }

    /**
     * Returns status as is, so the system LED ignores the reading in $so18.
     */
    int systemStatus(int status, int standby) {
        return status;
    }

    /**
     * A standby value of 3 yields -1. Otherwise the first walked row's value passes through.
     */
    int powerLed(int pMode, int standby)
    {
        if(standby == 3)
        {
            return -1;
        }
        return pMode;
    }
    
    /**
     * A port type of 31 forces the result to 5. For example, (31, 2) gives 5 and (30, 2) gives 2.
     */
    int gbicPortStatus(int portType, int portStatus)
    {
        if(portType==31)
            return 5;
        return portStatus;
    }

}
