/*
 * Action category that opens the TCP configuration dialog from this package for the owning
 * Dialog_DevCfg, caching the handle in owner.tcpDlg.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.Device;

class DialogDevCfgClosure65 extends ActionCategoryDD
{
    
    private final Dialog_DevCfg owner;
    
    DialogDevCfgClosure65(Dialog_DevCfg owner, DialogDD dialog, String name, String title, String tooltip) throws Exception
    {
        super(dialog, name, title, tooltip);
        this.owner = owner;
    }
    
    protected void m$action() throws Exception
    {
        // The cached handle is reused unless it is null or Device.getDialog no longer finds it. In
        // that case Dialog_TCPConfig.create makes a fresh one.
        if (owner.tcpDlg == null || Device.getDialog(owner.tcpDlg) == null)
        {
            owner.tcpDlg = Dialog_TCPConfig.create(dc());
        }
        Device.openDialog(owner.tcpDlg, false);
    }
}
