/*
 * Table of the VLANs of one mode, taken from a VlanModel. constructTable fixes the columns, and
 * the "Type" column exists only in "ALL" mode. populateVlanTable clears the rows, asks the model
 * for the VLAN ids of the mode and appends one row per VLAN through addRow. addRow appends one
 * value to every added column, so the columns stay the same length.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.vlan;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.CSMVlan;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.VlanModel;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

public class VlanTable
    extends TableBD
{

    Device               _device;
    VlanModel            _vlanModel;
    String               _mode;
    IntegerColumnBD      _id;
    IntegerColumnBD      _route;
    StringColumnBD       _type;
    StringColumnBD       _ipmask;
    StringColumnBD       _aipmask;
    StringColumnBD       _gway;

    /**
     *  Create the VlanTable to display the Client, Server or all
     *  VLANs depending on the 'mode' selected
     */
    public VlanTable(VlanModel vlanModel,String mode)
    {

    _vlanModel = vlanModel;
    _mode = mode;
    constructTable();
    }

    /**
     *  Creates the basic feel of Table. User can
     *  sort on the VLAN ID Column after populating.
     */
    void constructTable()
    {

    _id = new IntegerColumnBD();
    _id.setLabel("VLAN ID");
    // Widths are given as sample text; the column is sized to fit that string.
    _id.setWidth("XXXXXXXXX");
    _id._options.incl(ColumnOption.SORTABLE);

    _type = new StringColumnBD();
    _type.setLabel("Type");
    _type.setWidth("XXXXXXXXX");

    _ipmask = new StringColumnBD();
    _ipmask.setLabel("IP Address/Mask");
    _ipmask.setWidth("255.255.255.255/32 ");


    _aipmask = new StringColumnBD();
    _aipmask.setLabel("Aliases/Mask");

    _gway = new StringColumnBD();
    _gway.setLabel("Gateways");

    _route = new IntegerColumnBD();
    _route.setLabel("Static Routes");
    _route.setWidth("Static Routes");

    add(_id);
    // Type is added only in "ALL" mode, where rows mix VLAN types; addRow repeats this test so
    // both stay in step.
    if (_mode.equals("ALL") == true) {
        add(_type);
    }
    add(_ipmask);
    add(_aipmask);
    add(_gway);
    add(_route);
    }

    public void populateVlanTable()
    {
        clearRows();
        CSMVlan cv;
        // Ids come in the order the model returns them; only the VLAN ID column is sortable.
        int[] keys = _vlanModel.getVlans(_mode);
        for(int row=0;row<keys.length;row++) {
        cv = _vlanModel.getCSMVlan(keys[row]);
        addRow(cv);
        }
        // Refresh runs once, after all rows are appended, rather than once per row.
        refresh();

    }

    public void addRow(CSMVlan cv)
    {
        // A null VLAN adds no row at all, so an id the model cannot resolve is silently skipped.
        if (cv == null) {
            return;
        }
        _id.appVal(new Integer(cv.getVlanId()));

        // This must match the condition in constructTable, or the Type column would get values
        // with no column or miss values.
        if (_mode.equals("ALL") == true) {
            _type.appVal(cv.getVlanType().getDescr());
        }
        // Null text becomes an empty string, so every column still receives exactly one value for
        // this row.
        if (cv.getIPAsStr() != null) {
            _ipmask.appVal(cv.getIPAsStr());
        } else {
            _ipmask.appVal("");
        }
        if (cv.getAliasesAsStr() != null) {
            _aipmask.appVal(cv.getAliasesAsStr());
        } else {
            _aipmask.appVal("");
        }
        if (cv.getGatewaysAsStr() != null) {
            _gway.appVal(cv.getGatewaysAsStr());

        } else {
            _gway.appVal("");
        }

        // Shows the count of static routes, not the routes; a VLAN with three routes shows 3.
        _route.appVal(new Integer(cv.getRoutes().length));
    }

}
