/*
 * Shows a device's services in a three-column table: name, "IP:port", and a status image with
 * text. The constructor takes the circuits model and the service model from the device and waits
 * for both to be constructed. Only then does it build the columns. Each update method optionally
 * clears all columns and then appends one value to every column per entry, so the columns stay the
 * same length. Each update ends with refresh().
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.RedundantVIP;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.Service;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.ImgTxt;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

class CriticalServicesTable extends TableBD{
    Device device;
    StringColumnBD name;
    StringColumnBD ipAddress;
    ImgTxtColumnBD status;
    CircuitsController dm;
    ServiceController sdm;
    
    public CriticalServicesTable(Device deviceInfo) {
        device = deviceInfo;
        // Both controllers come from the same device. The update methods later read from them.
        dm = (CircuitsController)device.getModel(CircuitsController.class); 
        sdm = (ServiceController)device.getModel(ServiceController.class); 
        try {
            // The columns are built only after both models have reached CONSTRUCTED. An exception
            // from either wait is swallowed and construction still continues.
            dm.waitForState(ModelState.CONSTRUCTED);
            sdm.waitForState(ModelState.CONSTRUCTED);
        }catch(Exception ex) {            
        }
        construct();
    }
    
    void construct() {
        ipAddress = new StringColumnBD();
        ipAddress.setAlias("IP Address: Port");
        ipAddress.setLabel("IP Address: Port");
        name = new StringColumnBD();
        name.setAlias("Name");
        name.setLabel("Name");
        // Name is the only column marked sortable.
        name._options.incl(ColumnOption.SORTABLE);
        status = new ImgTxtColumnBD();
        status.setLabel("Status");
        // The order of these add calls sets the column order: Name, IP Address: Port, Status.
        add(name);
        add(ipAddress);
        add(status);
    }
    
    
    /**
     * Empties all three columns together so that rows stay aligned.
     */
    void clearTable() {
        name.clear();
        ipAddress.clear();
        status.clear();
    }
    
    // Adds one blank row per redundant VIP of the given address.
    void updateDetails(String ipAddr) {
        RedundantVIP rVips[] = null;
        clearTable();
        rVips = dm.getRedVips(ipAddr);
        // When there are no redundant VIPs, the table is left cleared and is still refreshed.
        if(rVips == null) {
            refresh();
            return;
        }
        RedundantVIP rVip = null;
        int size = rVips.length;
        for(int i =0; i<size;i++) {
            rVip = rVips[i];
            name.appVal("");
            ipAddress.appVal("");
            status.appVal(new ImgTxt(""));
        }
        refresh();
    }
    
    /**
     * Looks up each service name in the service model and appends one row for it. When clearTable
     * is false, the new rows follow any existing ones.
     */
    void updateDetails(String svcs[], boolean clearTable) {        
        if(clearTable)
            clearTable();
        if((svcs == null) || (svcs.length == 0)){
            refresh();
            return;
        }
        Service svc = null;
        int size = svcs.length;
        for(int i =0; i<size;i++) {
            svc = sdm.getService(svcs[i]);
            name.appVal(svc.getSvcName());
            ipAddress.appVal(svc.getSvcIp()+":"+svc.getSvcPort());
            // The status text is shown next to the image that Util.getImageURL picks for the same
            // status value.
            status.appVal(new ImgTxt(Util.getImageURL(svc.getSvcStatus()), svc.getSvcStatus()));
        }
        refresh();
    }
}
