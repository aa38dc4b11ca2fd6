/*
 * Models a selectable card with a single child, a Component_WsxStatusLed in $sc0, plus a card menu
 * and a Dialog_WsxnamCfg that also receives ifMapper. Local index 0 (idx equal to $scBaseIdx) is
 * set up with the numbers 30 and 50 and then reads character 0 of modulePortStatus; any other
 * index goes to the superclass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_Wsx6380nam extends Component_Wsx6all implements GeneratedIf {
    public Component_WsxStatusLed $sc0;
    public int $scBaseIdx;
    private static final boolean isADP = false;

    public Component_Wsx6380nam() {
        _descriptor = Descriptor._Object;
    }

    protected void m$initConsts() {
        super.m$initConsts();
        // Set after super.m$initConsts, so it overrides the superclass value.
        this._isSelectable = true;
        _hasMenu = true;
        _hasDialog = true;
    }

    public void _$acceptCArgs(int slot, SwInfo swinfo) throws Exception {
        super._$acceptCArgs(slot, swinfo);
    }

    protected void m$evalCAttrs() throws Exception {
        super.m$evalCAttrs();
        _image = "card/wsx6380nam.gif";
    }

    protected MenuDD m$getMenu() throws Exception {
        return new Menu_CardMenu(_dc, slotNo);
    }

    protected DialogDD m$getDialog() throws Exception {
        // Reads hiVer and loVer from sw_info, so sw_info must be non-null when the dialog is
        // requested.
        return new Dialog_WsxnamCfg(_dc,slotNo, sw_info.hiVer, sw_info.loVer, ifMapper).i$construct();
    }

    public void _$acceptPArgs() throws Exception {
        super._$acceptPArgs();
    }

    protected void m$passCArgs(int idx) throws Exception {
        switch(idx - $scBaseIdx) {
            case 0:
                h$initSub($sc0, 30, 50);
                $sc0._$acceptCArgs();
                return;
        }
        super.m$passCArgs(idx);
    }

    protected void m$passPArgs(int idx) throws Exception {
        switch(idx - $scBaseIdx)  {
            case 0:
                // modulePortStatus needs at least one character here, or charAt throws
                // StringIndexOutOfBoundsException.
                $sc0._$acceptPArgs(modulePortStatus.charAt(0));
                return;
        }
        super.m$passPArgs(idx);
    }
}
