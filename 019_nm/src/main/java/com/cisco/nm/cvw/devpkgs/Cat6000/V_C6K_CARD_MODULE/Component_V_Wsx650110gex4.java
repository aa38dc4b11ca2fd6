/*
 * Models a Cat6000 card with a status LED, a single port and a link LED as children, adding a
 * menu, a configuration dialog and its own image to the inherited card behaviour. m$passCArgs maps
 * each child offset to its setup call and gives the port the interface mapper, slot, port number 1
 * and software info. m$passPArgs then feeds each child one character of modulePortStatus, and
 * unmatched indexes go to the superclass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

public class Component_V_Wsx650110gex4 extends com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6all implements com.cisco.nm.cvw.cddbase.GeneratedIf {

    public Component_V_Wsx650110gex4() {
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
    public Component_V_Wsx650110gex4Port $sc1;
    public Component_Wsx650xLinkLed $sc2;
    public int $scBaseIdx;

    /*************************************************************************
     * Initialization Methods
     *************************************************************************/
    protected void m$initConsts() {
        super.m$initConsts();

        // Only the menu and dialog flags are set here; kind and selectability stay as the
        // superclass leaves them.
        _hasMenu= true;
        _hasDialog= true;
    }

    /*************************************************************************
     * Expansion Methods
     *************************************************************************/
    public void _$acceptCArgs(int slotNo, com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo sw_info) throws Exception {
        // The parameters shadow the inherited slotNo and sw_info fields, and this method only
        // forwards them.
        super._$acceptCArgs(  slotNo,   sw_info);
    }

    protected void m$evalCAttrs() throws Exception {
        super.m$evalCAttrs();
        _image = "card/V_wsx650110gex4.gif";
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
        switch ($scIdx-$scBaseIdx) {
            case 0:
                h$initSub($sc0, 26, 37);
                $sc0._$acceptCArgs();
            break;
            case 1:
                h$initSub($sc1, 29, 182);
                // The port number is fixed at 1, so the port's menu, dialog and monitor all
                // address port 1 of this slot.
                $sc1._$acceptCArgs( ifMapper,  slotNo,  1,  sw_info);
            break;
            case 2:
                h$initSub($sc2, 16, 195);
                $sc2._$acceptCArgs();
            break;
            default:    super.m$passCArgs($scIdx);
        }
    }

    protected void m$passPArgs(int $scIdx) throws Exception {
        switch ($scIdx-$scBaseIdx) {
            case 0: $sc0._$acceptPArgs(modulePortStatus.charAt(0));
            break;
            // Port and link LED share the second character of modulePortStatus, so the string
            // needs at least two characters. For "12", the status LED gets '1' and both others get
            // '2'. The port's int parameter receives the char code, so '2' arrives as 50.
            case 1: $sc1._$acceptPArgs(modulePortStatus.charAt(1));
            break;
            case 2: $sc2._$acceptPArgs(modulePortStatus.charAt(1));
            break;
            default:    super.m$passPArgs($scIdx);
        }
    }

}
