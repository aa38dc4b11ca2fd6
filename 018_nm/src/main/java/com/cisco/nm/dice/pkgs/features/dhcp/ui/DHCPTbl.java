/*
 * Shows the DHCP pools of a DHCPPoolModel as a multi-select table with sortable columns for pool
 * name, network, mask and, optionally, interface names. Each refresh empties the column data, has
 * the model fill in interface names, then appends one value per column for every pool name the
 * model returns, before the base table redraws.
 */
package com.cisco.nm.dice.pkgs.features.dhcp.ui;

import com.cisco.nm.dice.pkgs.features.dhcp.dm.DHCPPool;
import com.cisco.nm.dice.pkgs.features.dhcp.dm.DHCPPoolModel;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.IPAddressColumnBD;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

import java.util.Vector;

class DHCPTbl extends TableBD {
    StringColumnBD        _poolName;
    StringColumnBD        _interface;
    IPAddressColumnBD     _network;
    IPAddressColumnBD     _mask;
    DHCPPoolModel         _dpm;       //To keep a reference to the dpm...

    boolean _wantIntf;

    DHCPTbl(DHCPPoolModel dpm, boolean wantIntf) {

        _dpm = dpm;
        // _wantIntf must be set before the column helpers run, because createIPCol reads it to
        // choose the mask column width.
        _wantIntf = wantIntf;

        _selectionMode = SelectionMode.MULTI_INTERVAL;


        _poolName = createStrCol("Pool Name", "client_network_10_pool");
        _network = createIPCol("Network");
        _mask = createIPCol("Network Mask");


        // The interface column is always created and filled, even when it is not added to the
        // table, so clearAllCols and addRow can treat all four columns alike.
        _interface = createStrCol("Interface Name", null);


        add(_poolName);
        add(_network);
        add(_mask);

        // The interface column is only shown when requested
        if (_wantIntf)
            add(_interface);



        refresh();

        }

    //Utility method
    private IPAddressColumnBD createIPCol(String label) {
        IPAddressColumnBD ipCol  = new IPAddressColumnBD();

        ipCol.setLabel(label);

        // Every IP column except the mask gets the dotted width string; the mask gets it only when
        // the interface column is shown, and otherwise keeps the column default.
        if (!label.equals("Network Mask"))
            ipCol.setWidth("255.255.255.255");

        else if (_wantIntf)
            ipCol.setWidth("255.255.255.255");

        ipCol._options.incl(ColumnOption.SORTABLE);
        return ipCol;
    }

    private StringColumnBD createStrCol(String label,String width) {
        StringColumnBD strCol = new StringColumnBD();

        strCol.setLabel(label);

        if (width != null)
            strCol.setWidth(width);

        strCol._options.incl(ColumnOption.SORTABLE);
        return strCol;
    }

    public void  refresh() {
        clearAllCols();
        updateDataFromDM();
        super.refresh();
    }

    private void clearAllCols() {
    _poolName.clear();
    _network.clear();
    _mask.clear();
    _interface.clear();
    }


    protected void updateDataFromDM() {

        // Interface names are filled in first so that each pool's getintfNames is current when
        // rows are built.
        _dpm.populateInterfaceNames();
        clearRows();
        String[] keys = _dpm.getPoolNames();
        for (int row = 0; row < keys.length; row++) {

            DHCPPool dp = _dpm.getPool(keys[row]);

            // The row index is passed on so the interface tooltip is set on the same row as the
            // appended values.
            addRow(dp,row);
        }
    }


    //Utility function addRow
    private void addRow(DHCPPool dp, int r) {

        //Set the Pool name to the table column
        _poolName.appVal(dp.getName());// Is a String column

        //Set the Network IP AddressColumn
        _network.appVal(dp.getNetwork());

        //Set the Mask IP Address Column
        _mask.appVal(dp.getMask());

        // Set the Interface Name Column
        String gcs = getCommaString(dp.getintfNames());
        _interface.appVal(gcs);
        _interface.setToolTip(r,gcs);
    }

    /**
     * Joins the toString of each non-null element with ", ", skipping nulls without leaving gaps:
     * [eth0, null, eth1] gives "eth0, eth1". A null or empty vector, or one holding only nulls,
     * yields an empty string.
     */
    private  String getCommaString(Vector v) {

        String sap = "";
        boolean first = true;

        if (v != null) {

            for (int i=0;i<v.size();i++) {

                if(v.get(i) != null) {

                    if (first) {

                    sap  = v.get(i).toString();
                    first = false;

                    } else if ( i< v.size()) {

                        sap    = sap+ ", "+ v.get(i).toString() ;

                    }

                }

            }

        }

        return sap;


    }
}
