/*
 * Button action that opens the SVI configuration dialog for the owner's slot_num when login data
 * is present, and otherwise tells the user where to enter login credentials.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.Prompt;

class GroupConfigurationClosure16
        extends ButtonDD
{
        private final Group_Configuration owner;


        GroupConfigurationClosure16(final Group_Configuration owner, ElementDD parent, 
                               ElmtConstrArg arg)
            throws Exception
        {
            super(parent, arg);
            this.owner = owner;
        }


        protected void m$action()
            throws Exception
        {
            // owner.isLoginData gates the dialog. Unlike the other VLAN buttons, this openDialog
            // call passes false as its second argument.
            if(owner.isLoginData)
                Device.openDialog(Dialog_sviCfgDlg.create(dc(), owner.slot_num), false);
            else
                Prompt.showMessageBox("CiscoView", "Login credentials required to launch this dialog, \n\nPlease Enter login credentials at Device -> Login Credentials\n", 1);
        }
}
