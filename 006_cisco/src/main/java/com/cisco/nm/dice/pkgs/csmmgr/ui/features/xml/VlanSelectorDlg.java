/*
 * Dialog that lists VLANs in a two-column table of ID and type, built from parallel arrays given
 * to the constructor. It records the VLAN ID of the row the user selects in selectedValue.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.xml;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.CSMVlanType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

public class VlanSelectorDlg extends DialogBD {

  Device _device;
  TableBD _table;
  String _tableTitle;
  String _columnTitle;
  StringColumnBD _vlanid;
  StringColumnBD _vlantype;
  int[] _values;
  CSMVlanType[] _type;
  /**
   * Text of the VLAN ID column for the last selected row; it is null until a selection is made.
   */
  String selectedValue;

  public VlanSelectorDlg(
      Device device,
      String dlgTitle,
      String tableTitle,
      int[] values,
      CSMVlanType[] type)
      throws Exception {

    _device = device;
    _values = values;
    _type = type;
    _title = dlgTitle;
    _tableTitle = tableTitle;
    constructUI();
    setSize(300, 400);
  }

  void constructUI() throws Exception {
    constructDialogPages();
    constructDialogButtons();
  }

  void constructDialogPages() {

    _table =
        new TableBD() {
          // Column 0 of the selected row holds the VLAN ID text, because _vlanid is added to the
          // table before _vlantype.
          public void g$onSelect() {
            VlanSelectorDlg.this.selectedValue = getSelectedRowValue()[0].toString();
          }
        };
    _table._title = _tableTitle;
    _vlanid = new StringColumnBD();
    _vlanid.setLabel("VLAN ID");
    _vlantype = new StringColumnBD();
    _vlantype.setLabel("Type");

    // _type must have at least as many entries as _values, because both are indexed by the same i.
    // For example, values {10, 20} needs two types.
    for (int i = 0; i < _values.length; i++) {
      _vlanid.appVal("" + _values[i]);
      _vlantype.appVal(_type[i].getDescr());
    }
    _table.add(_vlanid);
    _table.add(_vlantype);
    add(_table);
  }

  void constructDialogButtons() {
    _buttons =
        new ButtonBD[] {
          new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL)
        };
  }
}
