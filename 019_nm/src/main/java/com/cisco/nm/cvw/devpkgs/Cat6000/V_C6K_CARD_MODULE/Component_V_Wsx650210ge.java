/*
 * Models a Cat6000 card whose children are a status LED and a Component_V_Wsg64xx sub-module, with
 * a card menu, a configuration dialog and its own image. Slot and software info go to the
 * superclass in _$acceptCArgs, and m$passCArgs forwards the same two values to the sub-module. In
 * m$passPArgs the status LED takes the first character of modulePortStatus, while the sub-module
 * gets no state arguments.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

public class Component_V_Wsx650210ge extends com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6all implements com.cisco.nm.cvw.cddbase.GeneratedIf {

    public Component_V_Wsx650210ge() {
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
     * Child at offset 1; it receives slotNo and sw_info at setup but nothing at state update.
     */
    public Component_V_Wsg64xx $sc1;
    public int $scBaseIdx;

    /*************************************************************************
     * Initialization Methods
     *************************************************************************/
    protected void m$initConsts() {
        super.m$initConsts();

        _hasMenu= true;
        _hasDialog= true;
    }

    /*************************************************************************
     * Expansion Methods
     *************************************************************************/
    public void _$acceptCArgs(int slotNo, com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo sw_info) throws Exception {
        super._$acceptCArgs(  slotNo,   sw_info);
    }

    protected void m$evalCAttrs() throws Exception {
        super.m$evalCAttrs();
        _image = "card/V_wsx650210ge.gif";
    }

    protected com.cisco.nm.cvw.cddbase.dlg.MenuDD m$getMenu() throws Exception {
        return new com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Menu_CardMenu(_dc, slotNo);
    }

    protected com.cisco.nm.cvw.cddbase.dlg.DialogDD m$getDialog() throws Exception {
        // Each call builds a new dialog from the slot and the hiVer/loVer pair in sw_info and
        // returns the result of i$construct.
        return new com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();
    }

    public void _$acceptPArgs() throws Exception {
        super._$acceptPArgs();
    }

    protected void m$passCArgs(int $scIdx) throws Exception {
        // Offset 0 selects the LED and 1 the sub-module; with a base of 2, index 3 sets up $sc1
        // and index 7 goes to the superclass.
        switch ($scIdx-$scBaseIdx) {
            case 0:
                h$initSub($sc0, 24, 37);
                $sc0._$acceptCArgs();
            break;
            case 1:
                h$initSub($sc1, 5, 73);
                $sc1._$acceptCArgs( slotNo,  sw_info);
            break;
            default:    super.m$passCArgs($scIdx);
        }
    }

    protected void m$passPArgs(int $scIdx) throws Exception {
        switch ($scIdx-$scBaseIdx) {
            // An empty modulePortStatus makes charAt(0) throw StringIndexOutOfBoundsException.
            case 0: $sc0._$acceptPArgs(modulePortStatus.charAt(0));
            break;
            case 1: $sc1._$acceptPArgs();
            break;
            default:    super.m$passPArgs($scIdx);
        }
    }

}
