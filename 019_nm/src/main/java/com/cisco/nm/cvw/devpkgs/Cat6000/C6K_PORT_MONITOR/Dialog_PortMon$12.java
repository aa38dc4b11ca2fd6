/*
 * Action category behind the Authenticator entry: when triggered, it opens a dialog for the port,
 * built from the owning dialog's ifIdx, slotNo and portNo.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MONITOR;

import com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.PortAccess.Dialog_Dialog;

class Dialog_PortMon$12
        extends ActionCategoryDD {
    private final Dialog_PortMon portMon; 
  


    Dialog_PortMon$12(Dialog_PortMon portMon, DialogDD arg__dialog, String arg__name, String arg__title,
            String arg_helpId) throws Exception {
        super( arg__dialog, arg__name, arg__title, arg_helpId );
        this.portMon = portMon;
    }

    
    /**
     * A new dialog is created only when none is stored or Device.getDialog no longer finds the
     * stored one. openDialog runs in both cases, so otherwise the stored dialog is reused.
     */
    protected void m$action() throws Exception {
        if( portMon.AuthenticatorDlg == null || Device.getDialog(portMon.AuthenticatorDlg) == null )
                portMon.AuthenticatorDlg = Dialog_Dialog.create(dc(), 
                                       portMon.ifIdx, 
                                       portMon.slotNo, 
                                       portMon.portNo);
            Device.openDialog( portMon.AuthenticatorDlg, false );
    }

    

}
