/*
 * Modal picker that lists the given strings in a one-column table and records the value of
 * whichever row the user last selects in `selectedValue`, for the caller to read after the dialog
 * closes.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.serverfarm;

import com.cisco.nm.dice.Device;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

/**
 * Dialog showing a table of values to select from.
 **/

public class SelectorDlg extends DialogBD
{
    Device _device;

    TableBD _table;
    String _tableTitle; 
    String _columnTitle; 
    StringColumnBD _names; 
    String[] _values;

    /**
     * Stays "" until a row is selected and is not reset on Cancel, so callers must check the
     * dialog's action as well.
     */
    public String selectedValue = "";

    public SelectorDlg (Device device,String dlgTitle, String tableTitle, String columnTitle, String[] values) throws Exception {
        _device = device;
        _values = values;
        _title = dlgTitle;
        _tableTitle = tableTitle;
        _columnTitle = columnTitle;
        
        constructUI();

        setSize(300,400);
    } 

    void constructUI() throws Exception  {
        constructDialogPages();
        constructDialogButtons();

    }

    void constructDialogPages() {
        _table = new TableBD()
        {
            public void g$onSelect() {
                // Every selection overwrites the value with the row's first (and only) column.
                selectedValue = getSelectedRowValue()[0].toString();
            }
        };
        _table._title = _tableTitle;

        _names = new StringColumnBD();
        _names.setLabel(_columnTitle);
        // Values are appended in array order; `values` must be non-null, and an empty array gives
        // an empty table.
        for (int i = 0; i < _values.length; i++) {
            _names.appVal(_values[i]);
        }
        _table.add(_names);

        add(_table);
    }

	void constructDialogButtons() {
		_buttons = new ButtonBD[2];
		_buttons[0] = new StdButtonBD(ButtonType.OK);
		_buttons[1] = new StdButtonBD(ButtonType.CANCEL);
	}
}
