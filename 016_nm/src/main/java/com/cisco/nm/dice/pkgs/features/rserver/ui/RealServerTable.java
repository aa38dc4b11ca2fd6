/*
 * Builds a table of all real servers in the model. construct creates the five columns, adds them
 * in display order and calls populate, which clears the rows, appends one row per server from the
 * model's collection and refreshes. A row is the set of values at the same position in every
 * column, so each row must append exactly one value to each column.
 */
package com.cisco.nm.dice.pkgs.features.rserver.ui;

import com.cisco.nm.dice.pkgs.features.rserver.dm.AbstractRealServerModel;
import com.cisco.nm.dice.pkgs.features.rserver.dm.RealServer;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.IPAddressColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.util.IPAddress;

/**
 * Defines the table view of real servers.
 * Name, Type, IP, Associated Server Farms (left empty), and Admin Status values
 * are shown here.
 */
public class RealServerTable extends TableBD
{
    AbstractRealServerModel _arsDM;
    StringColumnBD _rsname;
    StringColumnBD _rstype;
    IPAddressColumnBD _ipaddr;
    StringColumnBD _asstSF;
    StringColumnBD _adminStatus;

    public RealServerTable(AbstractRealServerModel arsDM)
    {
        _arsDM = arsDM;
        construct();
    }
    public void construct()
    {
        _rsname = new StringColumnBD();
        _rsname.setLabel("Name");
        _rsname._options.incl(ColumnOption.SORTABLE);
        _rsname.setWidth("XXXXXXXXXXXXXXX");

        _rstype = new StringColumnBD();
        _rstype.setLabel("Server Type");
        _rstype._options.incl(ColumnOption.READONLY);
        _rstype._options.incl(ColumnOption.SORTABLE);

        _ipaddr = new IPAddressColumnBD();
        _ipaddr.setLabel("IP Address");

        _asstSF = new StringColumnBD();
        _asstSF.setLabel("Associated Server Farms");

        _adminStatus = new StringColumnBD();
        _adminStatus.setLabel("Admin Status");
        _adminStatus._options.incl(ColumnOption.READONLY);

        add(_rsname);
        add(_rstype);
        add(_ipaddr);
        add(_asstSF);
        add(_adminStatus);

        populate();
    }
    public void populate()
    {
        // Clearing first lets populate be called again without duplicating rows.
        clearRows();
        RealServer[] rs = _arsDM.getRealServerCollection().toArray();
        for (int i = 0; i < rs.length; i++)
        {
            addRow( rs[i] );
        }
        refresh();
    }

    /**
     * Appends without refreshing; populate refreshes once after all rows are added. The server
     * type and status must be non-null, since getDescr is called on them.
     */
    public void addRow(RealServer rs)
    {
        _rsname.appVal(rs.get_rsname());
        _rstype.appVal(rs.get_serverType().getDescr());

        IPAddress ip = rs.get_ipaddr();
        // a server may have no IP address; its cell is appended empty to keep columns aligned
        _ipaddr.appVal(ip);

        _asstSF.appVal("");
        _adminStatus.appVal(rs.get_status().getDescr());
    }

}
