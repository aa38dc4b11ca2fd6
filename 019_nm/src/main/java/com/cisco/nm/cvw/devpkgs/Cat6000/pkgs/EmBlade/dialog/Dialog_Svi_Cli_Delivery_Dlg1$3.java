package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;

/**
 * OK button that closes the whole dialog chain and refreshes the configuration view.
 */
class Dialog_Svi_Cli_Delivery_Dlg1$3 extends ButtonDD {

private final Dialog_Svi_Cli_Delivery_Dlg1$2 grp;

    /**
     * Instantiates this button
     * @param parent parent GUI element for this button
     * @param constrArg <tt>ElmtConstrArg</tt> containing construction arguments
     * @exception Exception thrown if failed to create object
     */
    Dialog_Svi_Cli_Delivery_Dlg1$3(Dialog_Svi_Cli_Delivery_Dlg1$2 grp, ElementDD parent, ElmtConstrArg constrArg)
            throws Exception {
        super(parent, constrArg);
        this.grp = grp;

    }

    /**
     * Closes the current dialog, then parent2, then parent1. After that it opens a fresh refresh
     * dialog for the same slot. Both parents must be set, since each is passed to
     * Device.getDialog.
     */
    protected void m$action() throws Exception {
        Device.getDialog().close();
        Device.getDialog(grp.cat.dlg.parent2).close();
        Device.getDialog(grp.cat.dlg.parent1).close();

        // refresh this CVW page
        Device.openDialog(Dialog_sviCfgLaunchRefresh.create(dc(), grp.cat.dlg.slotno), true);
     
       return;

    }
}
