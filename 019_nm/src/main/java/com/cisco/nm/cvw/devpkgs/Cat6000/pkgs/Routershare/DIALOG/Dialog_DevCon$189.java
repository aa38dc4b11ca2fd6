package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devapi.TableIf;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindList;

/**
 * Monitor button for the session table. It locates the selected row on the device by walking the
 * MsidType column with SNMP GetNext and then opens a monitor dialog for that row's index.
 */
class Dialog_DevCon$189
  extends ButtonDD {
  Dialog_DevCon$189(Dialog_DevCon$187 owner, ElementDD element, ElmtConstrArg constrArg)
    throws Exception {
    super(element, constrArg);
    this.owner = owner;
  }

  protected void m$action()
    throws Exception {
    DialogIf dialog = Device.getDialog();

    TableIf table = dialog.getTable(this.owner.cdmaPdsnTable);

    // A zero-based row position; the walk below depends on it.
    int selectedRow = table.getSelectedRow();

    Object[] rowValue = table.getSelectedRowValue();

    String[] oidList = { "cCdmaSessionMsidType" };

    if (rowValue != null) {
      SnmpResult result = null;
      SnmpVarbindList varbindList = null;

      // The first GetNext from the column name returns row 0.
      result = Snmp.snmpGetNext(dc(), oidList);

      varbindList = result.varbindList();

      // For row n the calls made are: one here and n in the loop, so n+1 GetNext calls in total.
      // For example, row 2 makes 3 calls. The index therefore comes from table row n on the device.

      // Step through the session table with GetNext to reach the selected row's index
      while (selectedRow > 0) {
        // Each call continues from the previous varbind list, which advances one row per step.
        result = Snmp.snmpGetNext(dc(), varbindList);
        varbindList = result.varbindList();
        selectedRow--;
      }

      // The index is taken from the instance suffix of the last varbind returned, not from the
      // row's cell values.
      String index = result.scalar(0).stringIndex();

      Device.openDialog(Dialog_cdmaPdsnMon.create(dc(), index), false);
    } else {
      // With no row selected, no SNMP requests are sent.
      Prompt.showMessageBox("CiscoView", "Please select a row", 0);
    }
  }

  private final Dialog_DevCon$187 owner;
}
