/*
 * Models one supervisor card for a device view and wires its LED, port, console and PCMCIA
 * subcomponents to live data. The constructor and m$initConsts fix static traits. _$acceptCArgs
 * then stores the slot, the software info and the active flag, and builds the shadow objects for
 * that slot. m$passCArgs places and initialises each subcomponent by offset from $scBaseIdx.
 * m$passPArgs later feeds each one a value taken from modulePortStatus or read from the shadow
 * objects through the small helpers at the end. The shadow objects exist only after _$acceptCArgs,
 * so it must run before m$passPArgs.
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
  Card Module Component class
  */

public class Component_V_Wsxsup328ge
        extends Component_Wsx6all implements GeneratedIf {

    private static final boolean isADP = false;

    /**
     * Child components addressed by offset (index minus $scBaseIdx) in both dispatch methods, $sc0
     * at offset 0 through $sc24 at offset 24. Offsets 1 to 9 are link LEDs, 10 to 17 are SFP ports
     * 1 to 8, and 18 is port 9.
     */
    public Component_WsxStatusLed                   $sc0;
    public Component_WsxLinkLed                     $sc1;
    public Component_WsxLinkLed                     $sc2;
    public Component_WsxLinkLed                     $sc3;
    public Component_WsxLinkLed                     $sc4;
    public Component_WsxLinkLed                     $sc5;
    public Component_WsxLinkLed                     $sc6;
    public Component_WsxLinkLed                     $sc7;
    public Component_WsxLinkLed                     $sc8;
    public Component_WsxLinkLed                     $sc9;
    public Component_VWsx6748SFPPort                $sc10;
    public Component_VWsx6748SFPPort                $sc11;
    public Component_VWsx6748SFPPort                $sc12;
    public Component_VWsx6748SFPPort                $sc13;
    public Component_VWsx6748SFPPort                $sc14;
    public Component_VWsx6748SFPPort                $sc15;
    public Component_VWsx6748SFPPort                $sc16;
    public Component_VWsx6748SFPPort                $sc17;
    public Component_V_Wsx6248Rj45Port              $sc18;

    public Component_WsxSystemLed                   $sc19;
    public Component_WsxActiveLed                   $sc20;
    public Component_WsxPwrmgmtLed                  $sc21;
    public Component_V_WsxConsole                   $sc22;
    public Component_WsxPcmciaLed                   $sc23;
    public Component_V_WsxPcmcia720                 $sc24;

    /**
     * Subtracted from the incoming index in m$passCArgs and m$passPArgs; any resulting offset
     * outside 0 to 24 is handed to the superclass.
     */
    public int $scBaseIdx;

    /**
     * Marked transient, so Java serialization skips them. They are rebuilt by each _$acceptCArgs
     * call rather than restored.
     */
    public transient ShadowObject $so0, $so1, $so2, $so3, $so4,
            $so5, $so6, $so7, $so8, $so9, $so10, $so11,
            $so12, $so13, $so14, $so15, $so16, $so17, $so18,
            $so19, $so20, $so21, $so22, $so23;
    /**
     * Stored by _$acceptCArgs and later handed to the console ($sc22) and PCMCIA ($sc24) children
     * in m$passCArgs.
     */
    public boolean isActive;

    public Component_V_Wsxsup328ge() {
        super();
        _descriptor = Descriptor._Object;
    }

    /**
     * The superclass constants are set first, so the assignments below override any values it
     * chose for the same fields.
     */
    protected void m$initConsts() {
        super.m$initConsts();
        _kind = "card";
        _isSelectable = true;
        _hasMenu = true;
        _hasDialog = true;
    }

    /**
     * The superclass call comes first; slotNo, which every slot-indexed shadow object below reads,
     * is used only after it returns.
     */
    public void _$acceptCArgs(int slotNumber, SwInfo swInfo, boolean active) throws Exception {
        super._$acceptCArgs(slotNumber, swInfo);
        isActive = active;

        // $so1 to $so16 come in pairs for ports 1 to 8: odd fields read the first column and even
        // fields the second, both at instance slotNo.port. For example, $so3 and $so4 cover port
        // 2.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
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

        // $so17 and $so22 are not indexed by slot. $so20 is a walk rather than a single get and is
        // later read with row(0).
        $so17 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.1.67.0"));
        $so18 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
        $so19 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
        $so20 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.117.1.1.1.1.1"));
        $so21 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
        $so22 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.2").inst(1));
        $so23 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
    }

    /**
     * Runs after the superclass evaluation, so this image replaces any the superclass set.
     */
    protected void m$evalCAttrs() throws Exception {
        super.m$evalCAttrs();
        _image = "card/V_ws-sup32-8ge.gif";
    }

    /**
     * Builds a new menu object on every call, bound to the current connection and slot.
     */
    protected MenuDD m$getMenu() throws Exception {
        return new Menu_CardMenu(_dc, slotNo);
    }

    /**
     * Relies on sw_info already holding the values stored by _$acceptCArgs; its hiVer and loVer go
     * to the dialog constructor.
     */
    protected DialogDD m$getDialog() throws Exception {
        return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();
    }

    public void _$acceptPArgs() throws Exception {

        super._$acceptPArgs();
    }

    /**
     * Each case passes the child and two fixed numbers to h$initSub, then gives the child its
     * construction arguments. For example, with $scBaseIdx 5 and index 7, offset 2 selects $sc2.
     */
    protected void m$passCArgs(int index) throws Exception {

        switch (index - $scBaseIdx) {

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
                // Port children get ifMapper, the slot and their port number, with offsets 10 to
                // 17 mapping to ports 1 to 8 and offset 18 to port 9.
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
                // Only the console and PCMCIA children receive isActive, which is why it is kept
                // as a field.
                h$initSub($sc22, 24, 127);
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
                super.m$passCArgs(index);
                break;

        }
    }

    /**
     * Uses the same offset scheme as m$passCArgs. LED cases index the inherited modulePortStatus
     * string, so it must hold at least ten characters or charAt throws
     * StringIndexOutOfBoundsException.
     */
    protected void m$passPArgs(int index) throws Exception {

        switch (index - $scBaseIdx) {

            case 0:
                // charAt yields a char that is widened to int, so a status character '2' reaches
                // statusCheck as 50. The result becomes 99 when the slot value read from $so0 is
                // 3.
                $sc0._$acceptPArgs(statusCheck(modulePortStatus.charAt(0), //3 -Standby only
                        $so0.scalar().intVal()));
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
                // Each port case reads its pair of shadow objects; for example, if $so1 reads 31,
                // the port gets 5 whatever $so2 holds.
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
                $sc18._$acceptPArgs(modulePortStatus.charAt(9));
                break;

            case 19:
                $sc19._$acceptPArgs(systemStatus($so17.scalar().intVal(), $so18.scalar().intVal()));
                break;

            case 20:
                $sc20._$acceptPArgs($so19.scalar().intVal());
                break;

            case 21:
                // Only the first row of the walked table is read; row(0) assumes the walk returned
                // at least one row.
                $sc21._$acceptPArgs(powerLed($so20.row(0).intVal(), $so21.scalar().intVal()));
                break;

            case 22:
                $sc22._$acceptPArgs();
                break;

            case 23:
                // The same rule applies here with an int from $so22: a slot value of 3 turns any
                // result into 99.
                $sc23._$acceptPArgs(statusCheck($so22.scalar().intVal(), $so23.scalar().intVal()));
                break;

            case 24:
                $sc24._$acceptPArgs();
                break;

            default:
                super.m$passPArgs(index);
                break;

        }
    }

    /**
     * Returns 99 only when mss equals 3; otherwise returns mps unchanged. For example,
     * statusCheck(50, 1) gives 50 and statusCheck(50, 3) gives 99.
     */
    int statusCheck(@SuppressWarnings("hiding") int mps, int mss) {

        if (mss == 3) {
            return 99;
        } else {
            return mps;
        }
    }

    /**
     * The result is always status as passed; standby does not change it.
     */
    int systemStatus(@SuppressWarnings("hiding") int status, @SuppressWarnings("hiding") int standby) {
        return status;
    }

    /**
     * Returns -1 when standby equals 3, otherwise pMode. For example, powerLed(2, 3) gives -1 and
     * powerLed(2, 1) gives 2.
     */
    int powerLed(@SuppressWarnings("hiding") int pMode, int standby) {

        if (standby == 3) {
            return -1;
        } else {
            return pMode;
        }
    }

    /**
     * Returns the fixed value 5 when portType equals 31, otherwise portStatus. For example,
     * gbicPortStatus(31, 2) gives 5 and gbicPortStatus(10, 2) gives 2.
     */
    int gbicPortStatus(int portType, @SuppressWarnings("hiding") int portStatus) {

        if (portType == 31) {
            return 5;

        } else {

            return portStatus;
        }
    }
}
