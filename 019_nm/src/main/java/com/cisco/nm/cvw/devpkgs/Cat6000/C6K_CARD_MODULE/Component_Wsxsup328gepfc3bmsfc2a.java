/*
 * Describes one supervisor card view. The constructor and m$initConsts mark it as a selectable
 * card with a menu and a dialog. _$acceptCArgs builds the shadow objects that poll device values
 * for this slot, and m$passCArgs and m$passPArgs then hand construction and polled arguments to 26
 * child components, selected by index. Child indices are relative to $scBaseIdx, and any index
 * outside 0 to 25 goes to the superclass. m$passPArgs reads the shadow objects created in
 * _$acceptCArgs, so construction arguments must be accepted before property arguments are passed.
 * Small helper methods turn pairs of polled values into the number a child LED or port receives.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_Wsxsup328gepfc3bmsfc2a extends Component_Wsx6all implements GeneratedIf {

    private static final boolean isADP = false;


    public Component_Wsxsup328gepfc3bmsfc2a() {
        _descriptor = Descriptor._Object;
    }

    /**
     * The superclass runs first, so the kind and capability flags set after it win over any values
     * it assigns; _hasMenu and _hasDialog pair with m$getMenu and m$getDialog below.
     */
    protected void m$initConsts() {
        super.m$initConsts();
        _kind = "card";
        _isSelectable = true;
        _hasMenu = true;
        _hasDialog = true;
    }

    /**
     * The superclass call runs first. slotNo keys most of the shadow objects below but is not
     * assigned in this method, so it must already hold this card's slot. isActiveSup is kept in
     * isActive for children 22 and 24.
     */
    public void _$acceptCArgs(int sn, SwInfo sw, boolean isActiveSup) throws Exception {
        super._$acceptCArgs(sn, sw);


	isActive = isActiveSup;

        $so0 = _dc.createSO(Dsg.get( ".1.3.6.1.4.1.9.5.1.3.1.1.21" ).inst( slotNo ));
        // Objects $so1 to $so16 come in pairs for each port n from 1 to 8: the odd one uses the
        // first OID and the even one the second, both indexed by slotNo then n. m$passPArgs feeds
        // each pair to gbicPortStatus for child 9+n; for example, n = 3 uses $so5 and $so6 for
        // $sc12.
        $so1 = _dc.createSO(Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.5" ).inst( slotNo ).inst( 1 ));
        $so2 = _dc.createSO(Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.6" ).inst( slotNo ).inst( 1 ));
        $so3 = _dc.createSO(Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.5" ).inst( slotNo ).inst( 2 ));
        $so4 = _dc.createSO(Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.6" ).inst( slotNo ).inst( 2 ));
        $so5 = _dc.createSO(Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.5" ).inst( slotNo ).inst( 3 ));
        $so6 = _dc.createSO(Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.6" ).inst( slotNo ).inst( 3 ));
        $so7 = _dc.createSO(Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.5" ).inst( slotNo ).inst( 4 ));
        $so8 = _dc.createSO(Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.6" ).inst( slotNo ).inst( 4 ));
        $so9 = _dc.createSO(Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.5" ).inst( slotNo ).inst( 5 ));
        $so10 = _dc.createSO(Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.6" ).inst( slotNo ).inst( 5 ));
        $so11 = _dc.createSO(Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.5" ).inst( slotNo ).inst( 6 ));
        $so12 = _dc.createSO(Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.6" ).inst( slotNo ).inst( 6 ));
        $so13 = _dc.createSO(Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.5" ).inst( slotNo ).inst( 7 ));
        $so14 = _dc.createSO(Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.6" ).inst( slotNo ).inst( 7 ));
        $so15 = _dc.createSO(Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.5" ).inst( slotNo ).inst( 8 ));
        $so16 = _dc.createSO(Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.6" ).inst( slotNo ).inst( 8 ));
        // $so17 is the only object here with no slot index; m$passPArgs pairs it with $so18 in
        // systemStatus for child 19.
        $so17 = _dc.createSO(Dsg.get( ".1.3.6.1.4.1.9.5.1.1.67.0" ));
        $so18 = _dc.createSO(Dsg.get( ".1.3.6.1.4.1.9.5.1.3.1.1.21" ).inst( slotNo ));
        $so19 = _dc.createSO(Dsg.get( ".1.3.6.1.4.1.9.5.1.3.1.1.21" ).inst( slotNo ));

	// $so20 is a walk rather than a get, so m$passPArgs reads only its first row, row(0), and
	// passes it with $so21 to powerLed for child 21.
	$so20 = _dc.createSO(Dsg.walk( ".1.3.6.1.4.1.9.9.117.1.1.1.1.1" ));	

	$so21 = _dc.createSO(Dsg.get( ".1.3.6.1.4.1.9.5.1.3.1.1.21" ).inst( slotNo ));

	// $so22 is indexed by the constant 1 instead of slotNo; together with $so23 it feeds
	// statusCheck for child 23.
	$so22 = _dc.createSO(Dsg.get( ".1.3.6.1.4.1.9.9.10.1.1.2.1.2" ).inst( 1 ));
	$so23 = _dc.createSO(Dsg.get( ".1.3.6.1.4.1.9.5.1.3.1.1.21" ).inst( slotNo ));

    }

    /**
     * Runs the superclass evaluation first, then sets the image path for this card model.
     */
    protected void m$evalCAttrs() throws Exception {
        super.m$evalCAttrs();

	_image = "card/ws-sup32-8ge-pfc3b-msfc2a.gif";
	 
    }

    /**
     * Builds a new card menu for this slot on every call.
     */
    protected MenuDD m$getMenu() throws Exception {
        Menu_CardMenu menu = null;
        menu = new Menu_CardMenu(_dc, slotNo);
        return menu;
    }

    /**
     * Reads hiVer and loVer from sw_info, so sw_info must be set by this point or the field access
     * throws NullPointerException.
     */
    protected DialogDD m$getDialog() throws Exception {
        DialogDD dialog = null;
        dialog = new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();
        return dialog;
    }

    public void _$acceptPArgs() throws Exception {
        super._$acceptPArgs();
    }

    /**
     * Subtracts $scBaseIdx to map an absolute child index to one of the 26 children. Each case
     * passes the child and two integers to h$initSub, then hands over its construction arguments.
     * For example, scIdx = $scBaseIdx + 12 initialises $sc12 with 358 and 40 and tells it it is
     * port 3 of slotNo. Any other index goes to the superclass.
     */
    protected void m$passCArgs(int scIdx) throws Exception {
        switch (scIdx - $scBaseIdx) {
        case 0:
            h$initSub($sc0, 39, 56);
            $sc0._$acceptCArgs();
            break;
        case 1:
            h$initSub($sc1, 306, 61);
            $sc1._$acceptCArgs();
            break;
        case 2:
            h$initSub($sc2, 335, 61);
            $sc2._$acceptCArgs();
            break;
        case 3:
            h$initSub($sc3, 364, 61);
            $sc3._$acceptCArgs();
            break;
        case 4:
            h$initSub($sc4, 393, 61);
            $sc4._$acceptCArgs();
            break;
        case 5:
            h$initSub($sc5, 422, 61);
            $sc5._$acceptCArgs();
            break;
        case 6:
            h$initSub($sc6, 451, 61);
            $sc6._$acceptCArgs();
            break;
        case 7:
            h$initSub($sc7, 479, 61);
            $sc7._$acceptCArgs();
            break;
        case 8:
            h$initSub($sc8, 508, 61);
            $sc8._$acceptCArgs();
            break;
        case 9:
            h$initSub($sc9, 554, 60);
            $sc9._$acceptCArgs();
            break;
        case 10:
            // Children 10 to 17 receive port numbers 1 to 8 and child 18 receives 9, each together
            // with ifMapper, slotNo and sw_info.
            h$initSub($sc10, 300, 40);
	    $sc10._$acceptCArgs(ifMapper, slotNo, 1, sw_info);
            break;
        case 11:
            h$initSub($sc11, 329, 40);
	    $sc11._$acceptCArgs(ifMapper, slotNo, 2, sw_info);
            break;
        case 12:
            h$initSub($sc12, 358, 40);
	    $sc12._$acceptCArgs(ifMapper, slotNo, 3, sw_info);
            break;
        case 13:
            h$initSub($sc13, 387, 40);
	    $sc13._$acceptCArgs(ifMapper, slotNo, 4, sw_info);
            break;
        case 14:
            h$initSub($sc14, 416, 40);
	    $sc14._$acceptCArgs(ifMapper, slotNo, 5, sw_info);
            break;
        case 15:
            h$initSub($sc15, 445, 40);
            $sc15._$acceptCArgs(ifMapper, slotNo, 6, sw_info);
            break;
        case 16:
            h$initSub($sc16, 473, 40);
            $sc16._$acceptCArgs(ifMapper, slotNo, 7, sw_info);
            break;
        case 17:
            h$initSub($sc17, 502, 40);
            $sc17._$acceptCArgs(ifMapper, slotNo, 8, sw_info);
            break;
        case 18:
            h$initSub($sc18, 548, 37);
	    $sc18._$acceptCArgs(ifMapper, slotNo, 9, sw_info);
            break;
        case 19:
            h$initSub($sc19, 55, 56);
            $sc19._$acceptCArgs();
            break;
        case 20:
            h$initSub($sc20, 71, 56);
            $sc20._$acceptCArgs();
            break;
        case 21:
            h$initSub($sc21, 90, 56);
            $sc21._$acceptCArgs();
            break;
        case 22:
            h$initSub($sc22, 127, 30);
            // Children 22 and 24 take isActive, so _$acceptCArgs must have stored it before these
            // cases run.
            $sc22._$acceptCArgs(isActive);
            break;
        case 23:
            h$initSub($sc23, 166, 46);
            $sc23._$acceptCArgs();
            break;
        case 24:
            h$initSub($sc24, 176, 40);
            $sc24._$acceptCArgs(isActive,1);
            break;
        case 25:
            h$initSub($sc25, -50, 25);
            $sc25._$acceptCArgs(slotNo,sw_info);
            break;
        default:
            super.m$passCArgs(scIdx);
            break;
        }
    }

    /**
     * Uses the same index offset as m$passCArgs. Children 0 to 9 each read one character of
     * modulePortStatus (child k reads charAt(k)), so that string needs at least 10 characters or
     * charAt throws StringIndexOutOfBoundsException. Every shadow object read here must first have
     * been created by _$acceptCArgs, or the read throws NullPointerException.
     */
    protected void m$passPArgs(int scIdx) throws Exception {
        switch (scIdx - $scBaseIdx) {
        case 0:
            // The char from modulePortStatus widens to its int code for statusCheck, so '1'
            // arrives as 49; if $so0 reads 3, the status LED gets 99 instead.
            $sc0._$acceptPArgs(statusCheck(modulePortStatus.charAt(0), $so0.scalar().intVal()));
            break;
        case 1:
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
            // Child 18 reads charAt(9), the same position as child 9, so both always receive the
            // same character.
            $sc18._$acceptPArgs(modulePortStatus.charAt(9));
            break;
        case 19:
            $sc19._$acceptPArgs(systemStatus($so17.scalar().intVal(), $so18.scalar().intVal()));
            break;
        case 20:
            $sc20._$acceptPArgs($so19.scalar().intVal());
            break;
        case 21:
            // Only the first row of the $so20 walk is used; any further rows are ignored.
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
	case 25:
            $sc25._$acceptPArgs();
            break;
        default:
            super.m$passPArgs(scIdx);
            break;
        }
    }

    /**
     * Returns 99 when mss is 3 and mps otherwise; for example, (2, 3) gives 99 and (2, 1) gives 2.
     */
    int statusCheck(int mps, int mss) {

        if ( mss == 3 ) return 99;
        else return mps;
    }

    /**
     * Returns status unchanged; the standby argument has no effect on the result.
     */
    int systemStatus(int status, int standby) {
        return status;
    }

    /**
     * Returns -1 when standby is 3 and pMode otherwise; for example, (1, 3) gives -1 and (1, 2)
     * gives 1.
     */
    int powerLed(int pMode, int standby) {
        if ( standby == 3 ) return -1;
        else return pMode;
    }

    /**
     * Returns 5 when portType is 31 and otherwise passes portStatus through; for example, (31, 1)
     * gives 5 and (1, 2) gives 2.
     */
    int gbicPortStatus(int portType, int portStatus) {
	
	if( portType == 31 )
        	return 5;    
	else 
		return portStatus;
    }


    /**
     * Each child $scN is handled by case N in both m$passCArgs and m$passPArgs, counted from
     * $scBaseIdx.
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
    public Component_Wsx6748SFPPort $sc10;
    public Component_Wsx6748SFPPort $sc11;
    public Component_Wsx6748SFPPort $sc12;
    public Component_Wsx6748SFPPort $sc13;
    public Component_Wsx6748SFPPort $sc14;
    public Component_Wsx6748SFPPort $sc15;
    public Component_Wsx6748SFPPort $sc16;
    public Component_Wsx6748SFPPort $sc17;
    public Component_Wsx6248Rj45Port $sc18;
    public Component_WsxSystemLed $sc19;
    public Component_WsxActiveLed $sc20;
    public Component_WsxPwrmgmtLed $sc21;
    public Component_WsxConsole $sc22;
    public Component_WsxPcmciaLed $sc23;
    public Component_WsxPcmcia720 $sc24;
    public Component_WsxF6KMSFCCard $sc25;



    /**
     * Subtracted from every incoming child index in both switch methods; this class never assigns
     * it.
     */
    public int $scBaseIdx;

/* transient variables */
    public transient ShadowObject $so0;
    /**
     * Transient, so the shadow objects are skipped by default Java serialization; they are created
     * in _$acceptCArgs.
     */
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
     * Set from isActiveSup in _$acceptCArgs and passed on to children 22 and 24.
     */
    public boolean isActive;
}
