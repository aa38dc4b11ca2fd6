/*
 * Builds the panel that shows the VLAN table. The full constructor stores the device context and
 * five databases. MyTable then creates an SvlanDataTable, which queries the device at once, and
 * uses MyEmptyModel when tableEmpty is set or the data model otherwise. Both branches give the
 * table the same renderer, turn off selection, place it in a scroll pane at BorderLayout center
 * and pin column widths. Only the data branch also locks column reordering.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.vlanServiceTraffic;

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

public class SvlanTable implements Serializable
{
	DeviceContext dc;
	SvlanDataTable  vlandattbl = null;
	JTable vlantable = null;

	Fw_DB fwdb1 = new Fw_DB();	
	Csm_DB csmdb1 = new Csm_DB();
	Svi_DB svidb1 = new Svi_DB();
	Sup_DB supdb1 = new Sup_DB();
	Ste_DB stedb1 = new Ste_DB();
	
	/**
	 * Header text read by SvlanDataTable.getColumnName, in the order of the columns it fills.
	 * Column 0 is the icon column and has no title.
	 */
	public static String[] coldescr = 
	{
			"",
			"Service",
			"VLAN Name",
			"VLAN ID",
			"Slot No.",
			"VLAN Type",
			"Subnet",
			"Associated Ports"
	};

	/**
	 * Leaves dc null and keeps the default empty databases.
	 */
	public SvlanTable()
	{
      //do nothing
    }
    
    public  SvlanTable(DeviceContext dc,Svi_DB sviDb,Fw_DB fwDb,Csm_DB csmDb,Sup_DB supdb,Ste_DB stedb)
    {
		this.dc=dc;
		svidb1=sviDb;
		fwdb1=fwDb;
		csmdb1=csmDb;
		supdb1=supdb;
		stedb1 = stedb;
	}
	
	/**
	 * this function prepares the panel that displays the table
	 * @return the panel holding the table
	 */
	public JPanel MyTable()
	{
		JPanel MyPanel = new JPanel();

		// Each call builds a new model, so the device is queried and the rows are rebuilt every
		// time a panel is made.
		vlandattbl = new SvlanDataTable(dc, svidb1, fwdb1, csmdb1,supdb1,stedb1);
		if(vlandattbl.tableEmpty)
		{
			vlantable = new JTable(new MyEmptyModel());
			vlantable.setDefaultRenderer(Object.class,new MyTableCellRenderer());
			vlantable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
			//We are making the table not selectable
			vlantable.setRowSelectionAllowed(false);
			vlantable.setColumnSelectionAllowed(false);
			vlantable.setCellSelectionEnabled(false);
			JScrollPane scrollPane = new JScrollPane();
			scrollPane.setViewportView(vlantable);
			MyPanel.setLayout(new BorderLayout());
			MyPanel.add(scrollPane, BorderLayout.CENTER);
			TableColumn column = null;
			// The model must offer at least eight columns, since getColumn throws for a missing
			// index. Column 0 is fixed at 31 pixels and columns 1, 3 and 4 at 50, and the rest
			// share the remaining width under AUTO_RESIZE_ALL_COLUMNS.
			for(int i = 0; i < 8; i++)
			{
				column = vlantable.getColumnModel().getColumn(i);
				if (i != 0)
				{
					if (i==1)
					{
						column.setMinWidth(50);
						column.setMaxWidth(50);
						column.setPreferredWidth(50);
					}					
				if (i==3)
					{
						column.setMinWidth(50);
						column.setMaxWidth(50);
						column.setPreferredWidth(50);
					}					
				if (i==4)
				{
					column.setMinWidth(50);
					column.setMaxWidth(50);
					column.setPreferredWidth(50);
				}					
				}
				else
				{
					column.setMinWidth(31);
					column.setMaxWidth(31);
					column.setPreferredWidth(31);
				}
			}
			MyPanel.setVisible(true);
			return MyPanel;		
		}
		else
		{
			vlantable = new JTable(vlandattbl);
			vlantable.setDefaultRenderer(Object.class,new MyTableCellRenderer());
			vlantable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
			//We are making the the table not selectable
			vlantable.setRowSelectionAllowed(false);
			vlantable.setColumnSelectionAllowed(false);
			vlantable.setCellSelectionEnabled(false);
			//We are disabling Reordering of the columns
			vlantable.getTableHeader().setReorderingAllowed(false);
			JScrollPane scrollPane = new JScrollPane();
			scrollPane.setViewportView(vlantable);
			MyPanel.setLayout(new BorderLayout());
			MyPanel.add(scrollPane, BorderLayout.CENTER);
			TableColumn column = null;
			// Uses the same widths as the empty branch: 31 for the icon column and 50 for columns
			// 1, 3 and 4.
			for(int i = 0; i < 8; i++)
			{
				column = vlantable.getColumnModel().getColumn(i);
				if (i != 0)
				{
					if (i==1)
					{
						column.setMinWidth(50);
						column.setMaxWidth(50);
						column.setPreferredWidth(50);
					}					
					if (i==3)
					{
						column.setMinWidth(50);
						column.setMaxWidth(50);
						column.setPreferredWidth(50);
					}					
					if (i==4)
					{
						column.setMinWidth(50);
						column.setMaxWidth(50);
						column.setPreferredWidth(50);
					}					
				}
				else
				{
					column.setMinWidth(31);
					column.setMaxWidth(31);
					column.setPreferredWidth(31);
				}
			}
			MyPanel.setVisible(true);
			return MyPanel;
		}
	}
}
