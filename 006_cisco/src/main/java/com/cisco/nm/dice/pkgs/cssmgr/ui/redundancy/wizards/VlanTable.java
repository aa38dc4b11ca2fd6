/*
 * A selectable table of the controller's circuits that have at least one IP interface, with one
 * row per circuit. Its columns are an editable checkbox, the circuit name, the comma-joined
 * interface addresses and status. On construction it waits for the CircuitsController, adds the
 * columns and fills the rows. Rows start ticked when the circuit key is in the supplied table, and
 * setDefaultSelections can tick more by name. selectedVlans reads the checkbox and name cells by
 * column index 0 and 1, so the column order built in construct must stay as it is.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.IPInterface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Vlan;
import com.cisco.nm.uid.base.BooleanColumnBD;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

import java.util.ArrayList;
import java.util.Hashtable;

class VlanTable extends TableBD {
    
    Device device;
    
    BooleanColumnBD selection;
    StringColumnBD names;
    StringColumnBD ipInterfaces;
    ImgTxtColumnBD status;
    CircuitsController dm;
    /**
     * Shared with the caller; only lookups are made on it to decide the initial ticks.
     */
    Hashtable vlans;
    
    public VlanTable(Device deviceInstance,Hashtable vlans) {
        device=deviceInstance;
        this.vlans = vlans;
        dm=(CircuitsController) device.getModel(CircuitsController.class);
        // Exceptions from the wait are swallowed before the rows are filled from the controller.
        try{    dm.waitForState( ModelState.CONSTRUCTED );      }catch (Exception e){}
        construct();
        updateDetails();
    }
    
    void construct() {
        selection = new BooleanColumnBD();
        selection.setLabel("Selection");
        // Only the selection column is editable; the other cells are display only.
        selection._options.incl(ColumnOption.EDITABLE);
        
        names = new StringColumnBD();
        names.setLabel("Circuit");
        
        ipInterfaces = new StringColumnBD();
        ipInterfaces.setLabel("IP Interfaces");
        
        
        status = new ImgTxtColumnBD();
        status.setLabel("Status");
        
        add(selection);
        add(names);
        add(ipInterfaces);
        add(status);
    }
    
    void clearTable() {
        selection.clear();
        names.clear();
        ipInterfaces.clear();
        status.clear();
    }
    
    /**
     * Clears all columns and rebuilds the rows from the controller's current circuit list, then
     * refreshes the view.
     */
    void updateDetails() {
        clearTable();
        
        String[] ckts = dm.getVLANList();
        
        Vlan ckt;
        IPInterface[] ipInt;
        String str;
        for(int i=0;i<ckts.length;i++) {
            
            ckt = dm.getVLAN(ckts[i]);
            
            ipInt = ckt.getIPInterfaces();
            
            // only circuits with IP interfaces are listed
            if( ipInt ==null || ipInt.length==0) {
                continue;
            }
            str="";
            if(ipInt !=null && ipInt.length>0){
                str=ipInt[0].getIPAddress();
                for(int j=1;j<ipInt.length;j++){
                    str +=","+ ipInt[j].getIPAddress();
                }
            }
            
            // The lookup uses the controller's list entry as key, while the row shows
            // ckt.getName().
            if(vlans.get(ckts[i]) !=null){
                selection.appVal(true);
            }else{
                selection.appVal(false);
            }
            names.appVal(ckt.getName());
            ipInterfaces.appVal(str);
        }
        refresh();
    }
    
    /**
     * A row counts as selected when its first cell's text equals "true"; the returned names come
     * from column 1 in row order, and null is returned when no row is ticked.
     */
    String[] selectedVlans() {
        int rowCount = getRowCount();
        ArrayList list = new ArrayList();
        for(int i=0; i<rowCount; i++) {
            if(getValueAt(i, 0).toString().equals("true")) {
                list.add(getValueAt(i, 1).toString());
            }
        }
        int size = list.size();
        if(size == 0) return null;
        
        String[] vlans = new String[size];
        for(int i=0; i<size; i++) {
            vlans[i] = list.get(i).toString();
        }
        return vlans;
    }
    /**
     * Only ticks rows whose name is a key in vlanNames and never clears existing ticks; a null map
     * changes nothing.
     */
    public void setDefaultSelections(Hashtable vlanNames){
        if(vlanNames ==null) return;
        int rowCount = getRowCount();
        for(int i=0; i<rowCount; i++) {
            if(vlanNames.get(getValueAt(i, 1).toString()) !=null){
                selection.setVal(i, true);
            }
        }
    }
    
}
