/*
 * Shows a key pair's PEM keys in a resizable dialog with OK and Help buttons, titled with the key
 * pair's name. The key pair must not be null, because its name is read for the title. A non-null
 * key pair also puts the inner group into read-only mode.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.keypair;

import com.cisco.nm.dice.pkgs.features.pki.dm.keypair.RSAKeyPair;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;

public class KeyPairPEMCPDlg extends DialogBD {

    KeyPairPEMCPDlg(RSAKeyPair keypair) {
        grp = new KeyPairPEMCPGrp(keypair);
        add(grp);

        _buttons = new ButtonBD[2];

        _buttons[0] = new StdButtonBD(ButtonType.OK);
        _buttons[1] = new StdButtonBD(ButtonType.HELP);

        _title = new StringBuffer().append("Export Key Pair - ").append(
                keypair.getName()).toString();

        setSize(460, 500);
        setResizable(true);
    }

    KeyPairPEMCPGrp grp;
}
