/*
 * Models a Cat6000 card as a selectable card component with a menu, a configuration dialog, a
 * fixed image and two LED children. After the superclass has taken slot and software info,
 * _$acceptCArgs builds shadow object $so0 for the slot. Each child index is matched against
 * $scBaseIdx, and unmatched indexes fall through to the superclass. The status LED is fed from
 * modulePortStatus, while the active LED is fed from $so0, which ties m$passPArgs to a prior
 * _$acceptCArgs call.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_V_Wsx6500sfm2 extends com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6all implements com.cisco.nm.cvw.cddbase.GeneratedIf {

    public Component_V_Wsx6500sfm2() {
        _descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor._Object;
    }

    /*************************************************************************
     * Constants
     *************************************************************************/
    private static final boolean isADP = false;

    /*************************************************************************
     * Sub Components
     *************************************************************************/
    public Component_WsxStatusLed $sc0;
    public Component_WsxActiveLed $sc1;
    public int $scBaseIdx;

    /*************************************************************************
     * Initialization Methods
     *************************************************************************/
    protected void m$initConsts() {
        super.m$initConsts();

        _kind = "card";
        _isSelectable = true;
        _hasMenu= true;
        _hasDialog= true;
    }

    /*************************************************************************
     * Expansion Methods
     *************************************************************************/
    public void _$acceptCArgs(int p$slotNo, com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo p$sw_info) throws Exception {
        super._$acceptCArgs(  p$slotNo,   p$sw_info);
        // inst is given the slotNo field rather than p$slotNo, so the object tracks the slot value
        // left by the superclass call.
        $so0 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
    }

    protected void m$evalCAttrs() throws Exception {
        super.m$evalCAttrs();
        // The image is set after the superclass call, so it replaces any image that
        // super.m$evalCAttrs assigns.
        _image = "card/V_wsx6500sfm2.gif";
    }

    protected com.cisco.nm.cvw.cddbase.dlg.MenuDD m$getMenu() throws Exception {
        return new com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Menu_CardMenu(_dc, slotNo);
    }

    protected com.cisco.nm.cvw.cddbase.dlg.DialogDD m$getDialog() throws Exception {
        return new com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();
    }

    public void _$acceptPArgs() throws Exception {
        super._$acceptPArgs();
    }

    protected void m$passCArgs(int $scIdx) throws Exception {
        // With a base of 10, index 10 sets up the status LED, 11 the active LED, and 12 or any
        // other index is handled by the superclass.
        switch ($scIdx-$scBaseIdx) {
            case 0:
                h$initSub($sc0, 17, 38);
                $sc0._$acceptCArgs();
            break;
            case 1:
                h$initSub($sc1, 17, 56);
                $sc1._$acceptCArgs();
            break;
            default:    super.m$passCArgs($scIdx);
        }
    }

    protected void m$passPArgs(int $scIdx) throws Exception {
        switch ($scIdx-$scBaseIdx) {
            // charAt(0) on an empty modulePortStatus throws StringIndexOutOfBoundsException.
            case 0: $sc0._$acceptPArgs(modulePortStatus.charAt(0));
            break;
            // $so0 must have been created by _$acceptCArgs; otherwise scalar() is called on null
            // and throws NullPointerException.
            case 1: $sc1._$acceptPArgs($so0.scalar().intVal());
            break;
            default:    super.m$passPArgs($scIdx);
        }
    }

    /*************************************************************************
     * Variables
     *************************************************************************/
    public transient ShadowObject $so0;
}
