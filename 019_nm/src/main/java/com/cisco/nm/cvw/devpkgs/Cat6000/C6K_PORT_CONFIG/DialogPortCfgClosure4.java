/*
 * Category that installs a Group_BrCfgDetail as its named group. It passes that group the constant
 * 2, the bridge index, module type, VLAN number and software version pair read from the owning
 * dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.PortBridge.Group_BrCfgDetail;

class DialogPortCfgClosure4
    extends CategoryDD
{

    protected void m$construct()
        throws Exception
    {
        // _$acceptCArgs is applied to the new group before h$setNamedGroup receives it, so the
        // group already holds its arguments when it is installed.
        h$setNamedGroup((new Group_BrCfgDetail(_thisElement, new ElmtConstrArg()))._$acceptCArgs(2, dialog.BridgeIdx, dialog.modType, dialog.vlanNo, dialog.sw_ver.hiVer, dialog.sw_ver.loVer));
    }

    private final Dialog_PortCfg dialog;

    DialogPortCfgClosure4(Dialog_PortCfg dialog, DialogDD dialogDD, String name, String label, String tooltip)
        throws Exception
    {
        super(dialogDD, name, label, tooltip);
        this.dialog = dialog;
    }
}
