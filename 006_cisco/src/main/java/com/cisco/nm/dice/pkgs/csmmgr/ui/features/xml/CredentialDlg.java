/*
 * Dialog that collects a username and password and, on OK, stores them as a credential in the
 * XMLconfig passed to the constructor.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.xml;

import com.cisco.nm.dice.pkgs.csmmgr.dm.features.xml.XMLconfig;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class CredentialDlg extends DialogBD {

  XMLconfig _cfg;
  StringFieldBD _username;
  StringFieldBD _passwd;

  public CredentialDlg(XMLconfig cfg) {
    _cfg = cfg;
    constructUI();
    _title = "Add Credentials";
  }

  public void constructUI() {

    constructDialogPage();
    constructDialogButtons();

  }

  void constructDialogPage() {

    _username = new StringFieldBD();
    _username.setAlias("Username");
    _username.setWidth("XXXXXXXXXXXXXXXXXXXX");

    _passwd = new StringFieldBD();
    _passwd.setAlias("Password");
    _passwd.setWidth("XXXXXXXXXXXXXXXXXXXX");

    add(_username);
    add(_passwd);

  }

  void constructDialogButtons() {
    _buttons =
        new ButtonBD[] {
          new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL)
        };
  }

  public void doOK() {
    // The field texts go straight to addCredential. If that call throws, its message is shown in
    // an error dialog under the dialog title and super.doOK() is skipped, so the base OK handling
    // runs only after the credential was added.
    try {
      _cfg.addCredential(_username.getStringVal(), _passwd.getStringVal());
    } catch (Exception ex) {
      UIDMessageDialog.showErrorDialog(
          UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), _title, ex.getMessage());
      return;
    }
    super.doOK();
  }
}
