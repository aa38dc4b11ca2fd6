/*
 * Dialog that lists the DHCP bindings of one named pool as rows of IP address, client ID and lease
 * expiration. The constructor builds an empty three-column table inside a group. Each time the
 * dialog is displayed, the columns are cleared and refilled from that pool's bindings, taken from
 * the model, and then the table is redrawn.
 */
package com.cisco.nm.dice.pkgs.features.dhcp.ui;

import com.cisco.nm.dice.pkgs.features.dhcp.dm.DHCPBinding;
import com.cisco.nm.dice.pkgs.features.dhcp.dm.DHCPPool;
import com.cisco.nm.dice.pkgs.features.dhcp.dm.DHCPPoolModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

import java.util.Vector;

class StatusDlg extends DialogBD {

    DHCPPoolModel     _dpm;
    TableBD       _table;
    StringColumnBD  _ipAddress;
    StringColumnBD  _clientID;
    StringColumnBD  _lease;
    String        _pool;

    public StatusDlg(DHCPPoolModel dpm, String pool) {
        _dpm = dpm;
        _pool = pool;
        _title = "DHCP Pool Status";
        constructUI();
        setHelpTag("system_dhcp_status");
    }

    public void constructUI () {

        GroupBD group = new GroupBD();
        _table = new TableBD();

        _ipAddress = new StringColumnBD();
        _ipAddress.setLabel("IP Address");
        // The address and client ID columns get their widths from fixed strings; the lease column
        // keeps its default width.
        _ipAddress.setWidth("255.255.255.255");
        _table.add(_ipAddress);

        _clientID = new StringColumnBD();
        _clientID.setLabel("Client ID");
        _clientID.setWidth("aa:aa:aa:aa:aa:aa:aa:aa");
        _table.add(_clientID);

        _lease = new StringColumnBD();
        _lease.setLabel("Lease Expiration");
        _table.add(_lease);

        group.add(_table);
        add(group);
        constructButtons();
    }

    public void g$onDisplay() throws Exception {
        // Clearing first means that reopening the dialog replaces the earlier rows instead of
        // appending a second copy.
        clearAllCols();
        populateTable(_pool);
        _table.refresh();

    }


    void populateTable(String pn) {
        DHCPPool dl = _dpm.getPool(pn);
        Vector v = dl.getbinding();
    
        // Each element of the binding vector is cast to DHCPBinding; every binding adds one value
        // to each of the three columns, so the rows stay aligned.
        for(int i=0;i<v.size();i++) {
            DHCPBinding db = (DHCPBinding)v.elementAt(i);
            _ipAddress.appVal(db.getIPAddress().toString());
            _clientID.appVal(db.gethardwareAddress().toString());
            _lease.appVal(db.getleaseExpiration().toString());

        }
        super.refresh();
    }

    void clearAllCols() {
        _ipAddress.clear();
        _clientID.clear();
        _lease.clear();
    }



    void constructButtons() {

        _buttons = new ButtonBD[] {
            new StdButtonBD(ButtonType.OK),
            new StdButtonBD(ButtonType.HELP)
        };
    }
}
