/*
 * Models one card for a device view: it fixes the card's kind, image, menu and configuration
 * dialog, and owns 25 sub-components that are set up by index. Set-up runs in two passes.
 * _$acceptCArgs stores the slot data and creates 24 shadow objects from dotted paths. m$passCArgs
 * places and configures each sub-component. m$passPArgs reads values from the shadow objects and
 * the inherited modulePortStatus string, maps them through the small helper methods at the end,
 * and hands the results to the sub-components. The shadow objects must exist before m$passPArgs
 * runs, so _$acceptCArgs has to come first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_Wsxsup328ge extends Component_Wsx6all implements GeneratedIf
{
    private static final boolean isADP = false;

    /**
     * Each sub-component is reached only through its own case in m$passCArgs and m$passPArgs, so a
     * field added here needs a matching case in both switches.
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
    /**
     * Offset subtracted from the incoming index in both switches, so that index $scBaseIdx maps to
     * $sc0 and indices below it or past $scBaseIdx + 24 fall through to the superclass.
     */
    public int $scBaseIdx;

    /**
     * Transient, so Java serialization skips these; after deserialization they are null until
     * _$acceptCArgs builds them again, and m$passPArgs would fail on them before that.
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
     * Set in _$acceptCArgs and read only when configuring $sc22 and $sc24.
     */
    public boolean isActive;

    /**
     * The descriptor is assigned after super() returns, so it replaces any value the superclass
     * constructor set.
     */
    public Component_Wsxsup328ge() {
        super();
        _descriptor = Descriptor._Object;
    }


    /**
     * The superclass constants are set first, so the four values below replace whatever the
     * superclass assigned.
     */
    protected void m$initConsts() {
        super.m$initConsts();
        _kind = "card";
        _isSelectable = true;
        _hasMenu = true;
        _hasDialog = true;
    }


    /**
     * The superclass call runs before slotNo is read below, so the slot-indexed paths are built
     * only after the superclass has taken the slot and software info.
     */
    public void _$acceptCArgs(int slot, SwInfo swInfo, boolean active) throws Exception {
        super._$acceptCArgs(slot, swInfo);
        isActive = active;

        // Each path is indexed by slotNo; the port paths add a second index from 1 to 8, one pair
        // of shadow objects per port.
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
        // This path has no slot index, so every card built by this class reads the same value.
        $so17 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.1.67.0"));
        $so18 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
        $so19 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
        // Built with walk rather than get; m$passPArgs reads only its first row.
        $so20 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.117.1.1.1.1.1"));
        $so21 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
        // Indexed by the constant 1 rather than by slotNo.
        $so22 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.2").inst(1));
        $so23 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));

    }

    /**
     * The image path is set after the superclass has evaluated its attributes, so it replaces any
     * image chosen there.
     */
    protected void m$evalCAttrs()throws Exception {
        super.m$evalCAttrs();
        _image = "card/ws-sup32-8ge.gif";
    }

    protected MenuDD m$getMenu() throws Exception {
        // A new menu is built on each call, bound to this card's slot.
        return new Menu_CardMenu(_dc, slotNo);
    }

    protected DialogDD m$getDialog() throws Exception {
        // The dialog gets the software version halves from the inherited sw_info, so sw_info must
        // be set before the dialog is requested.
        return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();
    }


    /**
     * Adds nothing to the superclass pass; the per-sub-component values are sent from m$passPArgs.
     */
    public void _$acceptPArgs()
            throws Exception {
        super._$acceptPArgs();
    }

    /**
     * For each sub-component, h$initSub runs with two fixed numbers and then the sub-component
     * gets its own arguments.
     */
    protected void m$passCArgs(int subIdx)
            throws Exception {
        // The subtraction changes subIdx itself, e.g. with $scBaseIdx 10 an incoming 12 becomes
        // case 2 and sets up $sc2 with 335 and 61.
        switch (subIdx -= $scBaseIdx) {

            case 0:
                h$initSub($sc0, 39, 56);
                $sc0._$acceptCArgs();
                return;
            case 1:
                h$initSub($sc1, 306, 61);
                $sc1._$acceptCArgs();
                return;
            case 2:
                h$initSub($sc2, 335, 61);
                $sc2._$acceptCArgs();
                return;
            case 3:
                h$initSub($sc3, 364, 61);
                $sc3._$acceptCArgs();
                return;
            case 4:
                h$initSub($sc4, 393, 61);
                $sc4._$acceptCArgs();
                return;
            case 5:
                h$initSub($sc5, 422, 61);
                $sc5._$acceptCArgs();
                return;
            case 6:
                h$initSub($sc6, 451, 61);
                $sc6._$acceptCArgs();
                return;
            case 7:
                h$initSub($sc7, 479, 61);
                $sc7._$acceptCArgs();
                return;
            case 8:
                h$initSub($sc8, 508, 61);
                $sc8._$acceptCArgs();
                return;
            case 9:
                h$initSub($sc9, 554, 60);
                $sc9._$acceptCArgs();
                return;
            case 10:
                h$initSub($sc10, 300, 40);
                // Cases 10 to 18 pass ifMapper, the slot and a port number from 1 to 9, so case 10
                // is port 1 and case 18 is port 9.
                $sc10._$acceptCArgs(ifMapper, slotNo, 1, sw_info);
                return;
            case 11:
                h$initSub($sc11, 329, 40);
                $sc11._$acceptCArgs(ifMapper, slotNo, 2, sw_info);
                return;
            case 12:
                h$initSub($sc12, 358, 40);
                $sc12._$acceptCArgs(ifMapper, slotNo, 3, sw_info);
                return;
            case 13:
                h$initSub($sc13, 387, 40);
                $sc13._$acceptCArgs(ifMapper, slotNo, 4, sw_info);
                return;
            case 14:
                h$initSub($sc14, 416, 40);
                $sc14._$acceptCArgs(ifMapper, slotNo, 5, sw_info);
                return;
            case 15:
                h$initSub($sc15, 445, 40);
                $sc15._$acceptCArgs(ifMapper, slotNo, 6, sw_info);
                return;
            case 16:
                h$initSub($sc16, 473, 40);
                $sc16._$acceptCArgs(ifMapper, slotNo, 7, sw_info);
                return;
            case 17:
                h$initSub($sc17, 502, 40);
                $sc17._$acceptCArgs(ifMapper, slotNo, 8, sw_info);
                return;
            case 18:
                h$initSub($sc18, 548, 37);
                $sc18._$acceptCArgs(ifMapper, slotNo, 9, sw_info);
                return;
            case 19:
                h$initSub($sc19, 55, 56);
                $sc19._$acceptCArgs();
                return;
            case 20:
                h$initSub($sc20, 71, 56);
                $sc20._$acceptCArgs();
                return;
            case 21:
                h$initSub($sc21, 90, 56);
                $sc21._$acceptCArgs();
                return;
            case 22:
                h$initSub($sc22, 127, 30);
                $sc22._$acceptCArgs(isActive);
                return;

            case 23:
                h$initSub($sc23, 166, 46);
                $sc23._$acceptCArgs();
                return;
            case 24:
                h$initSub($sc24, 176, 40);
                $sc24._$acceptCArgs(isActive, 1);
                return;

        }
        // An unmatched index is shifted back by adding $scBaseIdx, so the superclass gets the same
        // value the caller passed.
        super.m$passCArgs(subIdx += $scBaseIdx);
    }

    /**
     * Maps each sub-component index to a value drawn from the shadow objects or modulePortStatus;
     * cases 22 and 24 pass no value.
     */
    protected void m$passPArgs(int subIdx)
            throws Exception {
        switch (subIdx -= $scBaseIdx) {
            case 0:
                // charAt returns a char that widens to its code for the int parameter, e.g. '1'
                // becomes 49 unless the shadow value is 3, which gives 99.
                $sc0._$acceptPArgs(statusCheck(modulePortStatus.charAt(0), $so0.scalar().intVal()));
                return;
            case 1:
                // Cases 1 to 9 read one character each, at positions 1 to 9 of modulePortStatus,
                // so the string must hold at least 10 characters or charAt throws.
                $sc1._$acceptPArgs(modulePortStatus.charAt(1));
                return;
            case 2:
                $sc2._$acceptPArgs(modulePortStatus.charAt(2));
                return;
            case 3:
                $sc3._$acceptPArgs(modulePortStatus.charAt(3));
                return;
            case 4:
                $sc4._$acceptPArgs(modulePortStatus.charAt(4));
                return;
            case 5:
                $sc5._$acceptPArgs(modulePortStatus.charAt(5));
                return;
            case 6:
                $sc6._$acceptPArgs(modulePortStatus.charAt(6));
                return;
            case 7:
                $sc7._$acceptPArgs(modulePortStatus.charAt(7));
                return;
            case 8:
                $sc8._$acceptPArgs(modulePortStatus.charAt(8));
                return;
            case 9:
                $sc9._$acceptPArgs(modulePortStatus.charAt(9));
                return;
            case 10:
                // Each port combines the two shadow objects built for its port number, the first
                // as the type and the second as the status.
                $sc10._$acceptPArgs(gbicPortStatus($so1.scalar().intVal(), $so2.scalar().intVal()));
                return;
            case 11:
                $sc11._$acceptPArgs(gbicPortStatus($so3.scalar().intVal(), $so4.scalar().intVal()));
                return;
            case 12:
                $sc12._$acceptPArgs(gbicPortStatus($so5.scalar().intVal(), $so6.scalar().intVal()));
                return;
            case 13:
                $sc13._$acceptPArgs(gbicPortStatus($so7.scalar().intVal(), $so8.scalar().intVal()));
                return;
            case 14:
                $sc14._$acceptPArgs(gbicPortStatus($so9.scalar().intVal(), $so10.scalar().intVal()));
                return;
            case 15:
                $sc15._$acceptPArgs(gbicPortStatus($so11.scalar().intVal(), $so12.scalar().intVal()));
                return;
            case 16:
                $sc16._$acceptPArgs(gbicPortStatus($so13.scalar().intVal(), $so14.scalar().intVal()));
                return;
            case 17:
                $sc17._$acceptPArgs(gbicPortStatus($so15.scalar().intVal(), $so16.scalar().intVal()));
                return;
            case 18:
                // Reads position 9, the same character case 9 reads.
                $sc18._$acceptPArgs(modulePortStatus.charAt(9));
                return;
            case 19:
                $sc19._$acceptPArgs(systemStatus($so17.scalar().intVal(), $so18.scalar().intVal()));
                return;
            case 20:
                $sc20._$acceptPArgs($so19.scalar().intVal());
                return;
            case 21:
                // Only row 0 of the walked result is used, together with the slot-indexed value as
                // the standby argument.
                $sc21._$acceptPArgs(powerLed($so20.row(0).intVal(), $so21.scalar().intVal()));
                return;
            case 22:
                $sc22._$acceptPArgs();
                return;
            case 23:
                // Unlike case 0, both arguments come from shadow objects: the first built with
                // index 1, the second indexed by slot.
                $sc23._$acceptPArgs(statusCheck($so22.scalar().intVal(), $so23.scalar().intVal()));
                return;
            case 24:
                $sc24._$acceptPArgs();
                return;

        }
        super.m$passPArgs(subIdx += $scBaseIdx);
    }


    /**
     * Returns 99 whenever moduleState is 3, e.g. (49, 3) gives 99; for any other state, e.g. (49,
     * 2), portState comes back unchanged.
     */
    int statusCheck(int portState, int moduleState) {
        if (moduleState == 3)
            return 99;
        return portState;
    }

    /**
     * Returns status as it is; the standby argument does not affect the result.
     */
    int systemStatus(int status, int standby) {
        return status;
    }

    /**
     * A standby value of 3 gives -1, e.g. (2, 3) gives -1, and any other standby value returns
     * pMode unchanged, e.g. (2, 1) gives 2.
     */
    int powerLed(int pMode, int standby) {
        if (standby == 3)
            return -1;
        return pMode;
    }

    /**
     * A portType of 31 yields 5 whatever the status, e.g. (31, 1) gives 5; any other type passes
     * portStatus through, e.g. (1, 2) gives 2.
     */
    int gbicPortStatus(int portType, int portStatus) {
        if (portType == 31) {
            return 5;
        }
        return portStatus;
    }

}
