/*
 * Dialog that asks for a new virtual server name and accepts it only after checks. The checks are:
 * not blank, not an existing vserver, no spaces, at most 15 characters, and not already a redirect
 * vserver in the server farm model. Each failure shows an error and leaves the dialog open. On
 * success the cleaned name is stored in _vserv before the base OK handling runs.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.wizard;

import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarmModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.VserverModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

import java.util.Vector;

public class VserverCreateDlg extends DialogBD {

    public StringFieldBD _vservFld;
    VserverModel _vsModel;
    /**
     * Starts as the name passed to the constructor. After a successful OK it holds the trimmed,
     * upper-cased name for the caller to read.
     */
    public String _vserv;
    ServerFarmModel _sfModel;

    public VserverCreateDlg(String vs, VserverModel model, ServerFarmModel sfModel) {

        _vserv = vs;
        _vsModel = model;
        _sfModel = sfModel;
        _title = "Enter Virtual Server Name  ";
        setSize(250, 125);

        // A non-null starting name pre-fills a field labelled "Name". Otherwise the field is empty
        // and labelled "Virtual Server".
        if (_vserv != null)
            _vservFld = StringFieldBD.create("Name", _vserv);
        else
            _vservFld = StringFieldBD.create("Virtual Server", null);
        add(_vservFld);

        _buttons = new ButtonBD[]{new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL)};
    }

    public void doOK() {
        String tmp = _vservFld.getVal();
        if (tmp == null || tmp.trim().length() == 0) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                    _engine.getMainFrame(),
                    " Add Vserver Error",
                    "Virtual Server Name is empty.");
            return;
        }
        // The existence check runs on the trimmed, upper-cased text, so " web1 " is looked up as
        // "WEB1". The error message still shows the raw input.
        if (_vsModel.isExistingVserver(tmp.trim().toUpperCase())) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                    _engine.getMainFrame(),
                    " Add Virtual Server Error",
                    "Virtual Server " + tmp + " is already exist.");
            return;
        }
        // From here on the name is normalized. Only inner whitespace can remain, so the loop below
        // catches a case like "WEB 1".
        tmp = tmp.trim().toUpperCase();
        int count = tmp.length();
        for (int i = 0; i < count; i++) {
            if (Character.isWhitespace(tmp.charAt(i))) {
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                        _engine.getMainFrame(),
                        " Add Virtual Server Error",
                        "Spaces are not allowed in Virtual Server Name");
                return;
            }
        }
        // The limit applies after trimming: "ABCDEFGHIJKLMNO" (15) passes and a 16-character name
        // is rejected.
        if (tmp.length() > 15) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                    _engine.getMainFrame(),
                    " Add Virtual Server Error",
                    "Virtual Server Name cannot exceed 15 characters");
            return;
        }

        Vector redVs = new Vector();
        redVs = _sfModel.getRedirects();
        if (redVs.contains(tmp.trim())) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                    _engine.getMainFrame(),
                    " Add Virtual Server Error",
                    "Virtual Server " + tmp + " is already configured as a Redirect vserver.");
            return;
        }
        // Storing the name before super.doOK() means _vserv is already set when the base class
        // closes the dialog.
        _vserv = tmp.trim();
        super.doOK();
    }

}
