/*
 * Models one Cat6000 card type as a selectable card component with a card menu, a configuration
 * dialog, its own image and two LED children. _$acceptCArgs hands slot and software info to the
 * superclass and then creates shadow object $so0 for the slot. m$passCArgs and m$passPArgs route
 * child indexes to the status LED or the active LED and send any other index to the superclass.
 * The active LED's state is read from $so0, so _$acceptCArgs has to run before m$passPArgs reaches
 * that child.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_V_Wsx6500sfm extends com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6all implements com.cisco.nm.cvw.cddbase.GeneratedIf {

    public Component_V_Wsx6500sfm() {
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
    /**
     * Child at offset 1 from $scBaseIdx; its state comes from $so0, not from modulePortStatus.
     */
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
        // The shadow object is indexed with the inherited slotNo field, not the parameter
        // p$slotNo, so it follows whatever slot that field holds after the superclass call.
        $so0 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
    }

    protected void m$evalCAttrs() throws Exception {
        super.m$evalCAttrs();
        _image = "card/V_wsx6500sfm.gif";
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
        // Offsets are relative to $scBaseIdx: with a base of 4, index 4 sets up $sc0, index 5 sets
        // up $sc1, and any other index goes to the superclass.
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
            // The status LED takes the first character of modulePortStatus, so an empty string
            // makes charAt throw StringIndexOutOfBoundsException.
            case 0: $sc0._$acceptPArgs(modulePortStatus.charAt(0));
            break;
            // Reads the current integer value of $so0; if _$acceptCArgs has not assigned $so0 yet,
            // this throws NullPointerException.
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
