/*
 * Modal, fixed-size 250 by 300 dialog listing the model's tunnel interface names in a one-column
 * table, with OK and Cancel buttons. Selecting a row copies that row's name into _value, which
 * callers read after open returns.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.TunnelInterface;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

class TunnelSelectDlg extends DialogBD {

  /**
   * Stays empty until a row is selected.
   */
  public String _value = "";

  TunnelSelectDlg(InterfaceModel im) {
    setSize(250,300);
    _isModal = true;
    _isResizable = false;

    TableBD sel = new TableBD() {
        public void g$onSelect() {
          int selrow = getSelectedRow();

          // Column 0 is the only column, holding each tunnel's _name.
          TunnelSelectDlg.this._value =
            (String) getValueAt(selrow, 0);
        }
      };

    _title = " Select";

    StringColumnBD col1 = new StringColumnBD();
    col1.setLabel("Tunnel Interface");

    TunnelInterface[] tunnels = im.getTunnelInterfaces();

    // Names are added in the order the model returns them; with no tunnels the table is empty.
    for (int i = 0; i < tunnels.length; i++) {
      col1.appVal(tunnels[i]._name);
    }

    sel.add(col1);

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
