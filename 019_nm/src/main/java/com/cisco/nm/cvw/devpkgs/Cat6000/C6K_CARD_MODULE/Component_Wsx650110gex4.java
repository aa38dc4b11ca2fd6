/*
 * Builds a card component on Component_Wsx6all with one Component_Wsx650110gex4Port, its status
 * LED and a single link LED. m$passCArgs places the three children by index relative to $scBaseIdx
 * and gives the port the interface mapper, slot, port number 1 and sw_info. m$passPArgs gives
 * character 0 of modulePortStatus to the status LED and character 1 to both the port and its link
 * LED, so those two always receive the same state.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_Wsx650110gex4 extends Component_Wsx6all
        implements GeneratedIf
{
    private static final boolean isADP = false;

    public Component_Wsx650110gex4() {
        _descriptor = Descriptor._Object;
    }

    protected void m$initConsts() {
        super.m$initConsts();
        _hasMenu = true;
        _hasDialog = true;
    }
    public void _$acceptCArgs(int p$slotNo, SwInfo p$sw_info)
            throws Exception
    {
        super._$acceptCArgs(p$slotNo, p$sw_info);
    }

    protected void m$evalCAttrs()
            throws Exception
    {
        super.m$evalCAttrs();
        _image = "card/wsx650110gex4.gif";
    }

    public Component_WsxStatusLed $sc0;
    public Component_Wsx650110gex4Port $sc1;
    public Component_Wsx650xLinkLed $sc2;
    public int $scBaseIdx;

    protected MenuDD m$getMenu()
            throws Exception
    {
        return new Menu_CardMenu(_dc, slotNo);
    }

    protected DialogDD m$getDialog()
            throws Exception
    {
        return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();
    }

    public void _$acceptPArgs()
            throws Exception
    {
        super._$acceptPArgs();
    }

    protected void m$passCArgs(int $scIdx) throws Exception {
        switch($scIdx - $scBaseIdx) {
            case 0:
                // The status LED is at 41-1 = 40 and 54-9 = 45.
                h$initSub($sc0,41-1, 54-9);
                $sc0._$acceptCArgs();
                return;
            case 1:
                h$initSub($sc1,182, 32);
                // The card's only port is numbered 1, matching character 1 of the status string.
                $sc1._$acceptCArgs(ifMapper, slotNo, 1, sw_info);
                return;
            case 2:
                // The link LED sits at 197, fifteen beyond the port's 182.
                h$initSub($sc2,197, 56);
                $sc2._$acceptCArgs();
                return;
            default:
                super.m$passCArgs($scIdx);
        }
    }

    protected void m$passPArgs(int $scIdx) throws Exception {
        switch($scIdx - $scBaseIdx) {
            case 0:
                // modulePortStatus needs at least two characters, otherwise String.charAt throws
                // for the port cases.
                $sc0._$acceptPArgs(modulePortStatus.charAt(0));
                return;
            case 1:
                $sc1._$acceptPArgs(modulePortStatus.charAt(1));
                return;
            case 2:
                // This reads the same character as the port in case 1.
                $sc2._$acceptPArgs(modulePortStatus.charAt(1));
                return;
            default:
                super.m$passPArgs($scIdx);
        }
    }

}
