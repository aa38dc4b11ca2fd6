/*
 * Dialog that lists the given virtual server names in a one-column table and records the clicked
 * row. The caller reads the public value field after the dialog closes. Building the UI happens in
 * the constructor, pages first, then OK/Cancel buttons.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.wizard;

import com.cisco.nm.dice.Device;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

import java.util.Vector;

/**
 *
 * Dialog to select a virtual server from a given list.
 *
 */
public class VserverSelectDlg extends DialogBD {

    Device _device;
    TableBD _srcTab;
    StringColumnBD _srcPb;
    Vector vec_Vserv;
    /**
     * Stays "" if no row is ever selected, so callers get an empty string rather than null.
     */
    public String value = "";
    int selrow;

    public VserverSelectDlg(Device device, Vector vservers) throws Exception {
        _device = device;
        vec_Vserv = vservers;
        _title = "Virtual Servers";
        constructUI();
        setSize(300, 400);
    }

    void constructUI() throws Exception {
        constructDialogPages();
        constructDialogButtons();
    }

    void constructDialogPages() {
        _srcTab = new TableBD() {
            // Each selection overwrites both fields, so value always reflects the last row
            // clicked, read from column 0.
            public void g$onSelect() {

                VserverSelectDlg.this.selrow = getSelectedRow();
                VserverSelectDlg.this.value = (String) getValueAt(VserverSelectDlg.this.selrow, 0);
            }
        };

        _srcPb = new StringColumnBD();
        _srcPb.setLabel("Virtual Server Name");
        // Elements are cast to String. The rows keep the order of the supplied Vector.
        for (int i = 0; i < vec_Vserv.size(); i++) {
            _srcPb.appVal((String) vec_Vserv.elementAt(i));
        }
        _srcTab.add(_srcPb);
        add(_srcTab);
    }

    void constructDialogButtons() {
        _buttons = new ButtonBD[]{new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL)};
    }

}
