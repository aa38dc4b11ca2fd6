/*
 * Builds a configuration dialog for one virtual-client entry, keyed by a table index, a row length
 * and a server name. m$construct titles the dialog with the device address and adds one category
 * whose group holds a filtered table. For each row, that table passes the row's int index to
 * filterRow here. filterRow keeps the row only when its first element equals index and the
 * characters that follow spell index1.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_VirtualClientDlg extends DialogDD implements GeneratedIf
{
    private static final boolean isADP = false;

    public int index;

    /**
     * Passed by the group to the two address properties; filterRow does not use it.
     */
    public int len;

    public String index1;

    public static DialogDD create(DeviceContext _$dc, int tableIndex, int rowLen, String serverName) throws Exception
    {
        return (Device.getEffDialogDD(new Dialog_VirtualClientDlg(_$dc, tableIndex, rowLen, serverName)));
    }

    public static DialogDD create(int tableIndex, int rowLen, String serverName) throws Exception
    {
        return (Device.getEffDialogDD(new Dialog_VirtualClientDlg(null, tableIndex, rowLen, serverName)));
    }

    /**
     * Unlike the two monitor dialogs, this one never sets _isMonitor.
     */
    public Dialog_VirtualClientDlg(DeviceContext _$dc, int tableIndex, int rowLen, String serverName) throws Exception
    {
        super(_$dc);
        this.index = tableIndex;
        this.len = rowLen;
        this.index1 = serverName;
    }

    protected DialogDD m$construct() throws Exception
    {
        _descriptor = Descriptor._Object;
        _dialog = this;
        _title = new StringBuffer().append(dc().ipAddress()).append(":Virtual Client Details").toString();
        h$setCategories((new CategoryDD[]
        {
            new Dialog_VirtualClientDlgCategory(this, _dialog, "", "Virtual Client Info", "config:Virtual_Client_Info")
        }));
        return this;
    }
    
    // Row index layout: table index, name length, then one name character per element.
     boolean filterRow(int tableindex[])
    {
        // false is returned for any row whose table index differs or whose name does not match.
        boolean ret = false;

        if (tableindex[0] == this.index) 
        {
            String tmpServerName = "";
            // The local len shadows the field of the same name, so the name length comes from the
            // row itself and not from the rowLen given at construction.
            int len = tableindex[1]; // name length
            // The row must hold at least len + 2 ints, or the loop throws
            // ArrayIndexOutOfBoundsException. For example, {3, 2, 97, 98} yields the two-character
            // name "ab", which matches when index is 3 and index1 is "ab".
            for (int i = 2; i < (len + 2); i++) {
                // The cast keeps the low 16 bits of each int as one UTF-16 char.
                char c = (char)tableindex[i];
                tmpServerName += c;
            }

            // equals with a null index1 returns false, so a dialog built with a null server name
            // keeps no row.
            if (tmpServerName.equals(this.index1))
                ret = true;

            return ret;
        }
        else
            return ret;
    }
}
