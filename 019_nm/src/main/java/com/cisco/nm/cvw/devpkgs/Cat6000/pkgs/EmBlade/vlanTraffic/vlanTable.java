/*
 * Builds the VLAN panel: it keeps the device context and the five data stores, and MyTable creates
 * a vlanDataTable from them, wraps it in a non-selectable JTable inside a scroll pane, and returns
 * the panel. When the model reports tableEmpty, a MyEmptyModel is shown instead, with the same
 * renderer and column widths.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.vlanTraffic;

import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.CsmDataModel.Csm_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.FwDataModel.Fw_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.SteDataModel.Ste_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.SviDataModel.Svi_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.VlanDataModel.Sup_DB;
import com.cisco.nm.cvw.ucl.DeviceContext;

import java.awt.BorderLayout;
import java.io.Serializable;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

public class vlanTable implements Serializable {
    DeviceContext dc;
    /**
     * Both are rebuilt on each MyTable call and are null before the first.
     */
    vlanDataTable vlandattbl = null;
    JTable vlantable = null;
    /**
     * Defaults kept only by the no-argument constructor; the other constructor replaces all five.
     */
    Fw_DB fwdb1 = new Fw_DB();
    Csm_DB csmdb1 = new Csm_DB();
    Svi_DB svidb1 = new Svi_DB();
    Sup_DB supdb1 = new Sup_DB();
    Ste_DB stedb1 = new Ste_DB();
    
    /**
     * Header labels served by vlanDataTable.getColumnName; index 2 is the unlabelled icon column.
     */
    public static String[] coldescr = {
        "VLAN Name",
        "VLAN ID",
        "",
        "Service",
        "Slot No.",
        "VLAN Type",
        "Subnet",
        "Associated Ports"
    };
    
    /**
     * Leaves dc null, so MyTable then passes a null device context and the default stores to the
     * model.
     */
    public vlanTable() {}        
    public vlanTable(DeviceContext dc,Svi_DB sviDb,Fw_DB fwDb, Csm_DB csmDb,Sup_DB supdb, Ste_DB stedb) {        
        this.dc=dc;
        svidb1 = sviDb;
        fwdb1  = fwDb;
        csmdb1 = csmDb;
        supdb1 = supdb;
        stedb1 = stedb;
    }
    
    /**
     * Each call builds a fresh model, which reads the stores again and may query the device, and
     * returns a new panel.
     */
    public JPanel MyTable(){
        
        JPanel MyPanel = new JPanel();
        
        vlandattbl = new vlanDataTable(dc,svidb1,fwdb1,csmdb1,supdb1,stedb1);
         
        // Decided by the model's fill; in this branch the built data model is dropped in favour of
        // an empty one.
        if (vlandattbl.tableEmpty){
            vlantable = new JTable(new MyEmptyModel());
            vlantable.setDefaultRenderer(Object.class, new MyTableCellRenderer());
            vlantable.setAutoResizeMode (JTable.AUTO_RESIZE_ALL_COLUMNS);
            vlantable.setRowSelectionAllowed(false);            
            vlantable.setColumnSelectionAllowed(false);
            vlantable.setCellSelectionEnabled(false);
            
            JScrollPane scrollPane = new JScrollPane();
            scrollPane.setViewportView(vlantable);
            MyPanel.setLayout(new BorderLayout());
            MyPanel.add(scrollPane,BorderLayout.CENTER); 
            
            TableColumn column = null;
            // Column 2 is fixed at 31 pixels for the icon, and columns 1, 3 and 4 at 50; the rest
            // share the space under AUTO_RESIZE_ALL_COLUMNS.
            for (int i = 0; i < 8; i++){
                column = vlantable.getColumnModel().getColumn(i);
                 if (i!=2)
                 {
                     
                 }else{
                    column.setMinWidth(31);
                    column.setMaxWidth(31);
                    column.setPreferredWidth(31);
                 }    
                 if (i==1){
                        column.setMinWidth(50);
                        column.setMaxWidth(50);
                        column.setPreferredWidth(50);
                    }
                    if (i==3){
                        column.setMinWidth(50);
                        column.setMaxWidth(50);
                        column.setPreferredWidth(50);
                    } 
                    if (i==4){
                        column.setMinWidth(50);
                        column.setMaxWidth(50);
                        column.setPreferredWidth(50);
                    }
              }
            // The panel holds only the scroll pane, in its center.
            MyPanel.setVisible(true);
            return MyPanel;
        }
        
        
        vlantable = new JTable(vlandattbl);
        vlantable.setDefaultRenderer(Object.class, new MyTableCellRenderer());
        vlantable.setAutoResizeMode (JTable.AUTO_RESIZE_ALL_COLUMNS);
        vlantable.setRowSelectionAllowed(false);  
        vlantable.setColumnSelectionAllowed(false);
        vlantable.setCellSelectionEnabled(false);
        // Columns stay in model order; the empty branch leaves header reordering allowed.
        vlantable.getTableHeader().setReorderingAllowed(false);
        
        JScrollPane scrollPane = new JScrollPane();
        scrollPane.setViewportView(vlantable);
        MyPanel.setLayout(new BorderLayout());
        MyPanel.add(scrollPane,BorderLayout.CENTER); 
        
        TableColumn column = null; 
        // Same fixed widths as in the empty branch.
        for (int i = 0; i < 8; i++){
            column = vlantable.getColumnModel().getColumn(i);
             if (i!=2)
             {
                 
             }else{
                column.setMinWidth(31);
                column.setMaxWidth(31);
                column.setPreferredWidth(31);
             }    
        	 if (i==1){
        		column.setMinWidth(50);
        		column.setMaxWidth(50);
        		column.setPreferredWidth(50);
        	}
                if (i==3){
        		column.setMinWidth(50);
        		column.setMaxWidth(50);
        		column.setPreferredWidth(50);
        	} 
        	if (i==4){
        		column.setMinWidth(50);
        		column.setMaxWidth(50);
        		column.setPreferredWidth(50);
        	}
          }
        MyPanel.setVisible(true);
        return MyPanel;
        
    }
}
