/*
 * Opens a modal, non-resizable 250 by 300 dialog that lists the given script names in order in a
 * single-column table and offers only an OK button.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.probescripts;

import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

import java.util.Vector;

class SelectDlg extends DialogBD {

    public String value = "";

    TableBD sel;

    StringColumnBD col1 = new StringColumnBD();

    Vector selectValues = new Vector();

    int selrow;

    /**
     * Each element is shown through toString; an empty vector gives an empty table.
     */
    SelectDlg(Vector snames) {

        setSize(250, 300);

        _isModal = true;

        _isResizable = false;

        selectValues = snames;

        sel = new TableBD();

        _title = "Script Names";

        col1.setLabel("Script Names");

        for (int i = 0; i < selectValues.size(); i++) {

            col1.appVal(selectValues.elementAt(i).toString());

        }

        sel.add(col1);
        sel.refresh();
        add(sel);

        constructDialogButtons();
    }

    private void constructDialogButtons() {

        // OK is the dialog's only button.
        _buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK) };
    }

}
