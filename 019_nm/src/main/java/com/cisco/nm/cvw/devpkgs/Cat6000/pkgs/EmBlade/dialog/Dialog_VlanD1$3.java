package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;

/**
 * OK button on the failure view; it closes only this dialog.
 */
class Dialog_VlanD1$3 extends ButtonDD {

private final Dialog_VlanD1$2 grp;

    /**
     * Instantiates this button
     * @param parent parent GUI element for this button
     * @param constrArg <tt>ElmtConstrArg</tt> containing construction arguments
     */
    Dialog_VlanD1$3(Dialog_VlanD1$2 grp, ElementDD parent, ElmtConstrArg constrArg) {
        super(parent, constrArg);
        this.grp = grp;

    }

    /**
     * Closes only the current dialog.
     */
    protected void m$action() throws Exception {
    	Device.getDialog().close();
        
       return;

    }
}
