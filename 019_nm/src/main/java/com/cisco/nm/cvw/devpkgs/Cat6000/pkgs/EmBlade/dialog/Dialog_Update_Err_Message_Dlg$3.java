package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;

/**
 * OK button that closes only the current dialog; nothing is refreshed or reopened.
 */
class Dialog_Update_Err_Message_Dlg$3 extends ButtonDD
{

    private final Dialog_Update_Err_Message_Dlg$2 grp;
    /**
     * Instantiates this button
     * @param parent parent GUI element for this button
     * @param constrArg <tt>ElmtConstrArg</tt> containing construction arguments
     */
    Dialog_Update_Err_Message_Dlg$3(Dialog_Update_Err_Message_Dlg$2 grp, ElementDD parent, ElmtConstrArg constrArg)
    {
        super(parent, constrArg);
        this.grp = grp;

    }

    /**
     * Closes only the current dialog.
     */
    protected void m$action() throws Exception
    {
        Device.getDialog().close();

        return;

    }
}
