/*
 * Wraps a PEMExportGrp for the given key pair in a dialog with OK, Cancel and Help buttons. save
 * runs the inherited save first and closes only after it returns, so an exception from it leaves
 * the dialog open.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.keypair;

import com.cisco.nm.dice.pkgs.features.pki.dm.keypair.RSAKeyPair;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;

public class KeypairExportDlg extends DialogBD {
    PEMExportGrp grp;

    /**
     * Construct the dialog.
     * 
     * @param keypair
     *        the key pair to export
     */
    public KeypairExportDlg(RSAKeyPair keypair) {
        grp = new PEMExportGrp(keypair);
        grp.setLabel("");
        add(grp);

        _buttons = new ButtonBD[3];

        _buttons[0] = new StdButtonBD(ButtonType.OK);
        _buttons[1] = new StdButtonBD(ButtonType.CANCEL);
        _buttons[2] = new StdButtonBD(ButtonType.HELP);

        _title = "Export Key Pair";

        setSize(550, 425);
    }

    public void save() throws Exception {
        super.save();
        close();
    }
}
