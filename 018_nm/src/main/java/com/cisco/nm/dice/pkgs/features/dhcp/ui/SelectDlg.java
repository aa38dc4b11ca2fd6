/*
 * Modal, fixed-size dialog that shows the pool table without the interface column and records
 * which pool the user picks, exposing its name through value.
 */
package com.cisco.nm.dice.pkgs.features.dhcp.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.dhcp.dm.DHCPPoolModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;

class SelectDlg extends DialogBD  {

    Device        _device;
    /**
     * Stays empty until a row is selected; after that it holds the column 0 text of the latest
     * selection, which is the pool name column.
     */
    public String value = "";
    //Declaration Section..
    DHCPTbl                sel;
    DHCPPoolModel            _dpm;
    int selrow;

//Constructor ...
    SelectDlg(Device device, DHCPPoolModel dpm) {

        setSize(450,300);

        _device = device;
        _dpm  = dpm;

        //The dialog is modal
        _isModal = true;
        _isResizable = false;
        _title = "Select";


        // This override runs on each selection, so selrow and value always follow the most recent
        // one.
        sel = new DHCPTbl (_dpm, false) {
            public void g$onSelect() {
                SelectDlg.this.selrow = getSelectedRow();

                // Remember the pool name of the selected row
                SelectDlg.this.value = (String)getValueAt(SelectDlg.this.selrow,0);

            }
        };


        add(sel);

        constructDialogButtons();
    }

    private void constructDialogButtons() {
        _buttons = new ButtonBD[] {
            new StdButtonBD(ButtonType.OK),
            new StdButtonBD(ButtonType.CANCEL)
        };
    }

}
