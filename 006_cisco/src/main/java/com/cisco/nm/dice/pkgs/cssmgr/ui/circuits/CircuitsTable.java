/*
 * Shows circuits as a table with four columns: name, description, active interface count and
 * status. Rows come from the VLANs in CircuitsController. updateCktTable clears every column, then
 * appends one value per column for each VLAN so the columns stay the same length, redraws, and
 * selects the first row. Constructors build the columns, fetch the models, wait for CONSTRUCTED
 * and do the first fill.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.circuits;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitStatus;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Vlan;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.ImgTxt;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

public class CircuitsTable extends TableBD {
    
    Device device;
    GroupBD cktTblGroup;
    String owner;
    
    StringColumnBD name;
    StringColumnBD description;
    StringColumnBD activeInterfaces;
    ImgTxtColumnBD status;
    /**
     * Active VLANs use the entry at index 1 and every other status uses index 0.
     */
    String statusImages[] = {"down.gif","up.gif","down.gif"};
    
    ButtonBD buttons[];
    CircuitsController cktCntrl;
    InterfaceController ifCntrl;

    public CircuitsTable() {
    }


    public CircuitsTable(Device deviceInstance) {
        
        device = deviceInstance;
    
        // Do all of the visual construction
        construct();
       
        // Obtain the Data Model used in this screen,
        cktCntrl = (CircuitsController) device.getModel(com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController.class);
        ifCntrl = (InterfaceController)device.getModel(InterfaceController.class);
        
        try {
            cktCntrl.waitForState(ModelState.CONSTRUCTED);
            ifCntrl.waitForState(ModelState.CONSTRUCTED);
        } catch(Exception e) {}
        
        // Initially fill table
        updateCktTable();
    }
    
    public CircuitsTable(Device deviceInstance,
                        ButtonBD[] buttonArray) {
        
        device = deviceInstance;
        buttons = buttonArray;    
        // Do all of the visual construction
        construct();
       
        // Obtain the Data Model used in this screen,
        cktCntrl = (CircuitsController) device.getModel(com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController.class);
        
        try {
            cktCntrl.waitForState(ModelState.CONSTRUCTED);
        } catch(Exception e) {}
        
        // Initially fill table
        updateCktTable();
    }

    
    void construct() {

        // Create each column property
        name = new StringColumnBD();
        name.setLabel("Name");
        name.setWidth("XXXXXXXX10XXXX16");
        name._options.incl(ColumnOption.SORTABLE);
        name._sortState = 1;

        description = new StringColumnBD();
        description.setLabel("Description");

        activeInterfaces = new StringColumnBD();
        activeInterfaces.setLabel("Active Interfaces");
        
        status = new ImgTxtColumnBD();
        status.setLabel("Status");
        status._options.incl(ColumnOption.IMAGE_LEADING);
        status.setWidth("NOCIRCUITXXXXX");

        add(name);
        add(description);
        add(activeInterfaces);
        add(status);
    }

    /**
     * Empties all four columns together, so their row counts stay equal.
     */
    public void clearCktTable() {
        name.clear();
        description.clear();
        activeInterfaces.clear();
        status.clear();
    }
    
    public void updateCktTable() {
        clearCktTable();
        Vlan[] vlans = cktCntrl.getVLANs();
        // With no VLAN array, the table is redrawn empty and nothing is selected.
        if (vlans == null) {
            refresh(); 
            return;
        }
        int size = vlans.length;
        for (int i=0; i<size; i++) {
            Vlan vlan = vlans[i];
            name.appVal(vlan.getName());
            description.appVal(vlan.getDescr());
            // Count of active interfaces, worked out with the interface controller and appended as
            // a string.
            activeInterfaces.appVal(vlan.getActiveInterfaces(ifCntrl)+"");
            
            if(vlan.getStatus() == CircuitStatus.active){
                status.appVal(new ImgTxt(Util.getImageURL(statusImages[1]),
                    vlan.getStatus().getDescr()));
            } else {
                status.appVal(new ImgTxt(Util.getImageURL(statusImages[0]),
                    vlan.getStatus().getDescr()));
            }
        }
        
        refresh();
        
        // Selects the first row only when at least one VLAN was added, so an empty table gets no
        // selection.
        if(size>0) this.setSelectedRow(0);
    }
    
    
    /**
     * Returns null for an empty table; otherwise returns the selected row's column-0 value, the
     * circuit name.
     */
    public String getSelectedRule(){
        int rowCount = getRowCount();
        if(rowCount<=0) return null;
        String name = getSelectedRowValue()[0].toString();
        return name;
    }
    
    public void deleteSelectedRow(){
        int rowCount = getRowCount();
        if(rowCount<=0) return;
        int delRow = getSelectedRow();
        removeRow(delRow);
        // Deleting the last row moves the selection up one. With 3 rows, deleting row 2 selects
        // row 1. Deleting row 0 or a middle row sets no new selection.
        if(delRow==rowCount-1 && delRow>0) setSelectedRow(delRow-1);
        refresh();
    }

}
