/*
 * A three-column table of name, IP address with port, and status for the redundant VIPs that the
 * circuits controller reports for one IP address. The constructor waits for the controller to be
 * constructed and then adds the columns. updateDetails empties every column and appends one row
 * per returned RedundantVIP, with all cells currently blank.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.RedundantVIP;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.ImgTxt;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

class ReportersTable_tdb extends TableBD {
    
    Device device;
    
    StringColumnBD name;
    StringColumnBD ipAddress;
    ImgTxtColumnBD status;
    CircuitsController dm;
    
    
    public ReportersTable_tdb(Device deviceInfo) {
        device=deviceInfo;
        dm=(CircuitsController)device.getModel(CircuitsController.class);
        // A failed or interrupted wait is ignored and the columns are built anyway.
        try{    dm.waitForState( ModelState.CONSTRUCTED );      }catch (Exception e){}
        construct();
    }
    
    void construct() {
        ipAddress = new StringColumnBD();
        ipAddress.setAlias("IP Address:Port");
        ipAddress.setLabel("IP Address:Port");
        
        name = new StringColumnBD();
        name.setAlias("Name");
        name.setLabel("Name");
        // Name is the only column marked sortable.
        name._options.incl(ColumnOption.SORTABLE);
        
        // Status gets an alias but, unlike the other columns, no label.
        status = new ImgTxtColumnBD();
        status.setAlias("Status");
        
        add(name);
        add(ipAddress);
        add(status);
    }
    
    void clearTable() {
        name.clear();
        ipAddress.clear();
        status.clear();
    }
    
    
    /**
     * Three VIPs returned for the address give three blank rows; a null result leaves the table
     * empty.
     */
    void updateDetails(String ipAddr) {
        clearTable();
        RedundantVIP[] rVips = dm.getRedVips(ipAddr);
        
        if(rVips ==null) {
            // The refresh also runs on the null path so rows from an earlier address disappear
            // from view.
            refresh();
            return;
        }
        
        RedundantVIP rVip ;
        int size = rVips.length;
        for(int i=0;i<size;i++) {
            rVip = rVips[i];
            name.appVal("");
            ipAddress.appVal("");
            status.appVal(new ImgTxt(""));
        }
        
        refresh();
    }
}
