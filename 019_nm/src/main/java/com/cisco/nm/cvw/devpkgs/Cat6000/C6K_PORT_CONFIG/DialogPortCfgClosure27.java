/*
 * Opens the spanning-tree dialog for this port when the action fires, creating it only when no
 * cached dialog exists or Device.getDialog no longer finds the cached one.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.PortSpanningTree.Dialog_Dialog;

class DialogPortCfgClosure27
    extends ActionCategoryDD
{

    protected void m$action()
        throws Exception
    {
        // The new dialog gets the high and low software version, bridge index, slot, port, ifIdx
        // and the constant 2. It is stored back on the owning dialog, so later actions reuse it.
        if(dialog.portSpanTree == null || Device.getDialog(dialog.portSpanTree) == null)
            dialog.portSpanTree = Dialog_Dialog.create(dc(), dialog.sw_ver.hiVer, dialog.sw_ver.loVer, dialog.BridgeIdx, dialog.slotNo, dialog.portNo, dialog.ifIdx, 2);
        Device.openDialog(dialog.portSpanTree, false);
    }

    private final Dialog_PortCfg dialog;

    DialogPortCfgClosure27(Dialog_PortCfg dialog, DialogDD dialogDD, String name, String label, String tooltip)
        throws Exception
    {
        super(dialogDD, name, label, tooltip);
        this.dialog = dialog;
    }
}
