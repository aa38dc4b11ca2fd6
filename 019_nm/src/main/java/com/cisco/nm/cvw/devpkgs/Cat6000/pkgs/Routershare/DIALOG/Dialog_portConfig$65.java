/*
 * Action for the OK button: it opens a detail dialog for the row currently selected in the owning
 * group's selTable.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;

class Dialog_portConfig$65
extends ButtonDD
{
    private final Dialog_portConfig$63 parent;

    Dialog_portConfig$65( Dialog_portConfig$63 parent, ElementDD thisElementP,
        ElmtConstrArg elmtConstrArgP)
        throws Exception
    {
        super( thisElementP, elmtConstrArgP);
        this.parent = parent;
    }

    protected void m$action() throws Exception
    {
        // open the detail dialog for the selected row (index, channel)
        final TableIf tbl = Device.getDialog().getTable(parent.selTable);
        // If the current dialog has no table for selTable, the action does nothing.
        if ( tbl != null)
        {
            final Object[] val = tbl.getSelectedRowValue();
            // With no row selected, a message box asks the user to pick one instead of opening a
            // dialog.
            if ( val != null)
            {
                // Example: the row {"12", "x:3"} gives indexf 12 and channel "x:3". A non-numeric
                // first column throws NumberFormatException.
                final int indexf = Integer.parseInt((String)val[0]);
                final String channel = (String)val[1];

                Device.openDialog( Dialog_finalDialog.create( dc(), indexf, channel), false);
            }
            else Prompt.showMessageBox( "CiscoView", "Please, select a row", 0);
        }
    }
}
