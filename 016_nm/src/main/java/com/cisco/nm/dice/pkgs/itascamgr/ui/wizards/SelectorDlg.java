/*
 * A dialog showing the given strings as a one-column table under a title. It records whichever row
 * the user selects, for reading after the dialog closes.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

public class SelectorDlg extends DialogBD {
    Device _device;

    TableBD _table;
    String _tableTitle;
    String _columnTitle;

    StringColumnBD _names;
    String[] _values;
    String selectedValue = "";

    public SelectorDlg(Device device, String dlgTitle, String tableTitle,
            String columnTitle, String values[]) throws Exception {
        _device = device;
        _values = values;
        _title = dlgTitle;
        _tableTitle = tableTitle;
        _columnTitle = columnTitle;
        constructUI();
        setSize(300, 400);
    }

    void constructUI() throws Exception {
        constructDialogPages();
        constructDialogButtons();
    }

    /**
     * The anonymous table stores the first cell of the selected row in the enclosing dialog's
     * selectedValue on each selection. A later selection overwrites an earlier one. _values must
     * not be null, because the loop reads its length.
     */
    void constructDialogPages() {

        _table = new TableBD() {
            public void g$onSelect() {
                selectedValue = getSelectedRowValue()[0].toString();
            }
        };
        _table._title = _tableTitle;

        _names = new StringColumnBD();
        _names.setLabel(_columnTitle);

        for (int i = 0; i < _values.length; i++) {
            _names.appVal(_values[i]);
        }

        _table.add(_names);
        add(_table);
    }

    void constructDialogButtons() {
        _buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK),
                new StdButtonBD(ButtonType.CANCEL) };
    }

    /**
     * Returns "" if no row was ever selected. Pressing Cancel does not clear it.
     */
    public String getSelectedValue() {
        return selectedValue;
    }
}
