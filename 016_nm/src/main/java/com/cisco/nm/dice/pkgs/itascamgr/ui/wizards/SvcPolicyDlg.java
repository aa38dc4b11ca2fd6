/*
 * A dialog that asks for a service policy name in one text field.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class SvcPolicyDlg extends DialogBD {

    Device _device;
    StringFieldBD _name;

    public SvcPolicyDlg(Device device) {
        _device = device;
        _title = "Create Service Policy";
        construct();
    }

    void construct() {
        constructDialogPages();
        constructDialogButtons();
    }

    private void constructDialogButtons() {
        _buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK),
                new StdButtonBD(ButtonType.CANCEL),
                new StdButtonBD(ButtonType.HELP) };
    }

    void constructDialogPages() {

        _name = new StringFieldBD();
        _name.setAlias("Name");
        add(_name);

    }

    /**
     * A null or whitespace-only name shows an error dialog and returns before super.doOK, so the
     * dialog's OK step does not go through. Any non-blank name is accepted.
     */
    public void doOK() {
        try {
            String str = _name.getVal();
            if (str == null || str.trim().length() == 0) {
                throw new DiceException(
                        "You must enter a valid service policy name.");

            }
        } catch (DiceException ex) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                    getEngineIf().getMainFrame(), _title, ex.getMessage());
            return;
        }

        super.doOK();
    }
}
