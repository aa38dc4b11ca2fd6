/*
 * Dialog that adds one trusted host or network, given as an IP address and netmask, to an IDS
 * blade. doOK builds a TrustedHost bound to that C6KIDS and adds it to the model. A DiceException
 * from either step shows an error and skips super.doOK.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.ids;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KIDS;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class TrustedHostDlg extends DialogBD {

    private IPAddressFieldBD _ipAddress;

    private NetmaskComboField _mask;

    private C6KIDS _ids;

    /**
     * Holds the entry built on the last OK; it is assigned even when addTrustedHost then rejects
     * it.
     */
    C6KIDS.TrustedHost _trustedHost;

    public TrustedHostDlg(C6KIDS ids) {
        super();
        _ids = ids;
        setHelpTag("IDSM_Add_Trusted_Hosts");
        create();
    }

    private void create() {
        _title = "Add Trusted Host/Network";
        _ipAddress = new IPAddressFieldBD();
        _ipAddress.setAlias("IP Address");
        add(_ipAddress);
        _mask = new NetmaskComboField();
        add(_mask);
        constructDialogButtons();
    }

    private void constructDialogButtons() {
        _buttons = new ButtonBD[3];
        _buttons[0] = new StdButtonBD(ButtonType.OK);
        _buttons[1] = new StdButtonBD(ButtonType.CANCEL);
        _buttons[2] = new StdButtonBD(ButtonType.HELP);
    }

    public void doOK() {
        try {
            // Create a new Trusted Host obj
            _trustedHost = _ids.new TrustedHost(_ipAddress.getStringVal(), _mask.getStringVal());
            _ids.addTrustedHost(_trustedHost);
        } catch (DiceException e) {
            // Show Error Dialog
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Trusted Host Error",
                    e.getMessage());
            // Returning here keeps the default OK handling from running after a failure.
            return;
        }
        super.doOK();
    }
}
