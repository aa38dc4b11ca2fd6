/*
 * Shows the device's crypto maps in a one-column table and returns the row the user picks. Callers
 * pass the current map through setSel before opening, then read getSelected once the dialog
 * returns action 0. OK is enabled only while a row is selected.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.vpn;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

import java.util.Enumeration;

public class CryptoMapSelectDlg extends DialogBD {
    TableBD _table;
    StdButtonBD _ok;
    Device _device;
    StringColumnBD _cryptoMaps;
    String _selMap;

    public CryptoMapSelectDlg(Device device) {
        super();
        _device = device;
        _title = "Select Crypto Map";
        construct();
        setHelpTag("vpn_select_crypto");
    }

    public void setSel(String map) {
        _selMap = map;
    }

    void construct() {
        _buttons = new ButtonBD[] {
            _ok = new StdButtonBD(ButtonType.OK),
            new StdButtonBD(ButtonType.CANCEL),
            new StdButtonBD(ButtonType.HELP)
        };
        // OK starts disabled and is enabled only by the table callbacks when a row is selected.
        _ok.setEnabled(false);

        _table = new TableBD() {
            public void g$onSelect() {
                if(_table.getSelectedRow() == -1) {
                    _ok.setEnabled(false);
                }
                else {
                    _ok.setEnabled(true);
                }
            }

            public void g$onDisplay() {
                // When the table is shown, the map passed to setSel is selected again. OK is
                // enabled only if that map was found in the column.
                setSelectedRow(_cryptoMaps.getRowIndex(_selMap));
                if(getSelectedRow() >= 0) {
                    _ok.setEnabled(true);
                }
            }
        };

        _cryptoMaps = new StringColumnBD();
        _cryptoMaps.setLabel("Crypto Map");
        _table.add(_cryptoMaps);
        // The rows come from the device's Services model, in the order getCryptoMaps enumerates
        // them.
        Services svc = (Services)_device.lookupModel(Services.class);
        Enumeration maps = svc.getCryptoMaps();
        while(maps.hasMoreElements()) {
            String map = (String)maps.nextElement();
            _cryptoMaps.appVal(map);
        }
        
        add(_table);
        setSize(300, 300);
    }

    public void doOK() {
        // Reads column 0 of the selected row. On Cancel this never runs, so getSelected still
        // returns the value given to setSel.
        _selMap = (String)_table.getValueAt(_table.getSelectedRow(), 0);
        super.doOK();
    }

    public String getSelected() {
        return _selMap;
    }
}
