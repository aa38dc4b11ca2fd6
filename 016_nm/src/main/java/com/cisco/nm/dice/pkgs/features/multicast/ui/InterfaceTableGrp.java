/*
 * Assembles the multicast screen body in three stacked parts. The global settings group is on top,
 * the interface table with Add, Edit and Delete buttons is in the middle, and a details area below
 * is rebuilt for the selected row. Selecting a row enables Edit and Delete and passes the row's
 * interface name to updateDetailsGrp, which swaps in a fresh InterfaceDetailsGrp. Delete asks for
 * confirmation, disables multicast on that interface in the model, reloads the table and moves the
 * selection.
 */
package com.cisco.nm.dice.pkgs.features.multicast.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.multicast.dm.MulticastModel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.Log;

public class InterfaceTableGrp extends GroupBD {
 
	  public Device             _device;
	  MulticastMainScreen       _mms;
	  MulticastInterfaceTable   _tbl;
	  MulticastModel            _mm;

	  StdButtonBD               _addBtn;
	  StdButtonBD               _editBtn;
	  StdButtonBD               _deleteBtn;
	  /**
	   * selectedRow and intName keep the last values read successfully. If a read in g$onSelect
	   * fails, the previous value is reused.
	   */
	  int selectedRow = 0;
	  String intName = "";
	  /**
	   * detailsGrp is the fixed container placed in the layout. detailGrp is the replaceable
	   * InterfaceDetailsGrp inside it, or null before the first selection.
	   */
	  GroupBD detailsGrp;
	  GroupBD detailGrp;
	  GlobalGrp gTG;

	  
	  public InterfaceTableGrp(Device device,MulticastMainScreen mms,MulticastModel mm) throws Exception {
	  	_device = device;
	    _mms    = mms;
	    _mm     = mm;
	    // The global group is built before construct runs, because construct places gTG at the top
	    // of the layout.
	    gTG = new GlobalGrp(_device, _mms, _mm);
	    construct();
	    
	    }

	    public void construct() throws Exception {
	      GroupBD         tblGrp;
	  

	      tblGrp   = new GroupBD();
	      detailsGrp = new GroupBD();
	      
	  
	      
	      tblGrp.setLabel("Multicast Interfaces");

	      _tbl     = new MulticastInterfaceTable(_mm) {
	    	  
	    	public void g$onSelect()
				{
	    		
				  try
				 {
				  
					 try{
					  selectedRow=_tbl.getSelectedRow();
					 }
					 catch(Exception ex)
					 {
						 Log.println("EEE exception in _tbl.getSelectedRow");
					 }
					  
					
					  // -1 means no row is selected. In that case the details area is rebuilt with
					  // an empty name, which shows blank fields.
					  if(selectedRow != -1)
					  { 
						  _editBtn.setEnabled(true);
						  _deleteBtn.setEnabled(true);
						  
						  
						  try
						  {
							  intName = _tbl._interfaceCol.getVal(selectedRow);
						  }
						  catch(Exception ex)
						  {
							  Log.println("EEE exception in _tbl._interfaceCol.getVal"+selectedRow);
						  }
						 
						 
						 //call the function to update details
						try
						{
						 updateDetailsGrp(intName);
						}
						 
						 catch(Exception ex)
						 {
							 Log.println(" EEE : Exception in getting InterfaceDetailsGrp ....");
						 }
						 
					  }
					  else
					  {
						  //call the function to make the details grp empty
						  
						  
						  updateDetailsGrp("");  
							  
					  }
				 }
				catch(Exception ex)
				{
					Log.println("EEE Exception in onSelect");
				}
					
					
				}

				
					
				
				public void g$onDisplay()
				{
					
					try{
					// Row 0 is selected only when the model lists at least one interface, since an
					// empty table has no row 0.
					int totalMul = _mm.getMulInterfaces().length;
					
					if(totalMul > 0)
						_tbl.setSelectedRow(0);
					
					}
					catch(Exception ex)
					{
						Log.println("EEE Exception in setting 0 as selected row in OnDispaly");
					}
					
				}
				
	    	  
	      };
	  
	      tblGrp.add(_tbl);
	      _tbl.refresh();

	      tblGrp.add(constructBtns());
	      

	    
	      
	      // The three parts stack in column 0 at rows 0, 1 and 2. Only the table group has weighty
	      // 1, so it alone takes any extra height.
	      this.add(gTG, new LayoutConstraints()
					  .setGridx (0)
					  .setGridy (0)
					  .setWeightx (1)
					  .setWeighty (0)
					  .setFill(FillType.HORIZONTAL)
					  .setAnchor(AnchorType.NORTHWEST));
	  
	  
	      
	      this.add(tblGrp, new LayoutConstraints()
	                  .setGridx (0)
	                  .setGridy (1)
	                  .setWeightx (1)
	                  .setWeighty (1)
	                  .setFill(FillType.BOTH)
	                  .setAnchor(AnchorType.NORTHWEST));
	      
	      
	      
	      this.add(detailsGrp,new LayoutConstraints()
	                  .setGridx (0)
	                  .setGridy (2)
	                  .setWeightx (1)
	                  .setWeighty (0)
	                  .setFill(FillType.BOTH)
	                 .setAnchor(AnchorType.NORTHWEST));
          
	      
	      
	      
	      
	  
	    }
	    
	    void updateDetailsGrp(String name)
	    {
	    	
	    	// The previous details group is released through the engine interface before the
	    	// container is cleared. A new one is then built for the name, and the container is
	    	// refreshed to show it.
	    	if(detailGrp!=null)
	    	{
	    		detailsGrp.getEngineIf().clearInstance(detailGrp);
	    		detailGrp=null;
	    	}
	    	
	    	detailsGrp.clear();
	    	
	    	
	    	detailGrp = new InterfaceDetailsGrp(_device,name,_mm);
	    	
	    	detailsGrp.add(detailGrp);
	    	
	    	detailsGrp.refresh();
	    	
	    	
	    	
	    }
	    
	    private ButtonGroupBD constructBtns() throws Exception {
	    	
	      _addBtn = new StdButtonBD(ButtonType.ADD) {
	        public void m$action() 
	        {
	          addInterface();
	        }
	      };

	      _editBtn = new StdButtonBD(ButtonType.EDIT) {
	      	public void m$action() 
	        {
	          editInterface();
	        }
	      };
	      
	      _deleteBtn = new StdButtonBD(ButtonType.DELETE) {
	      	public void m$action() throws Exception
	        {
	      		deleteInterface();
	        }
	      };

	      ButtonBD[]        buttonList = {_addBtn, _editBtn, _deleteBtn};
	      
	      _addBtn.setEnabled(true);
	      // Edit and Delete start disabled; g$onSelect enables them once a row is selected.
	      _editBtn.setEnabled(false);
	      _deleteBtn.setEnabled(false);
	      
	      ButtonGroupBD btnGrp     = new ButtonGroupBD(Orientation.HORIZONTAL);
	      btnGrp.add(buttonList);
	      return btnGrp;
	    }
	    
	    void addInterface()
	    {
	    	
	    	AddMulticastIfDlg   amd = new AddMulticastIfDlg(_mm,false,"",_device);
	    	amd.open();
	    	
	    	
	    	
	    }
	    
	    void editInterface()
	    {
	    	
	    	Log.println("Edit Button clicked");
	    	
	    }
	    
	    void deleteInterface() throws Exception
	    {
	    	Log.println("Delete Button clicked");
	    	//take the table row which is being selected
	    	int action=0;
	    	// With no row selected, Delete does nothing.
	    	int row = _tbl.getSelectedRow();
	    	if(row==-1)
	    		return;
	    	
	    	// 1 = yes/no dialog; answer 1 = no
	    	action  = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, null, "Disable Multicast","Disable Multicast "+_tbl.getValueAt(row,0)+" ?");
	        if (action == UIDMessageDialog.NO_CLICKED)
	          return;
	    	
	        try
	        {
	        	 // The name is read before removeRow because removing the row shifts the values at
	        	 // that index.
	        	 String name = (String) _tbl.getValueAt(row, 0);
	        	 _tbl.removeRow(row); //remove the selected row
	             _mm.disableMulticast(name);   
	             _tbl.updateDataFromPM();
	            
	             int maxRow=_mm.getMulInterfaces().length;
		          if(  maxRow >=1 )
		          {
		        	  // The selection stays on row 0 if the first row was deleted, and otherwise
		        	  // moves up one. Deleting row 3 of 5 leaves 4 rows and selects row 2.
		        	  if(row==0)
		        	  {
		        		  _tbl.setSelectedRow(row);
		        	  }
		        	  else
		        	  {
		        		  row--;
		        		  _tbl.setSelectedRow(row);
		        	  }
		          }
	        	
	        }
	        catch(Exception ex)
	        {
	        	 // Any exception from the removal, the model call or the reload is shown in an
	        	 // error dialog with its message.
	        	 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "Disable Multicast",ex.getMessage());
	        }
	          
	    	
	    	
	    }
	    



}
