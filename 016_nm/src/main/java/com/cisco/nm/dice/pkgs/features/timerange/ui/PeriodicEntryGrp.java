/*
 * Panel listing the periodic entries of a TimeRange in a multi-select table, with Add, Edit and
 * Delete buttons below it. The constructor builds the table and buttons. update must then load a
 * TimeRange before any button handler runs, because onAdd, onEdit and onDelete all read
 * _timeRange. Table row i is taken to be entry i of _timeRange._periodicEntries, so edits and
 * deletes index the list by the selected row. The selection and display callbacks keep button
 * enabling in step with the row count and the selection.
 */
package com.cisco.nm.dice.pkgs.features.timerange.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.timerange.dm.PeriodicEntries;
import com.cisco.nm.dice.pkgs.features.timerange.dm.PeriodicEntry;
import com.cisco.nm.dice.pkgs.features.timerange.dm.TimeRange;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

public class PeriodicEntryGrp
extends GroupBD
{



	public static final String 	 ADD_BTN_LABEL = "Add";
    public static final String 	 EDIT_BTN_LABEL = "Edit";
    public static final String 	 DELETE_BTN_LABEL = "Delete";

    private static final int ADD_BTN = 0;
    private static final int EDIT_BTN = 1;
    private static final int DELETE_BTN = 2;
	
	
	/**
	 * Passed to the table and to every add or edit dialog.
	 */
	Device _device;
    boolean _dataModified = false;

    GroupBD _tabGrp;
    PeriodicEntryTbl _tab;
    
    StdButtonBD _add;
    StdButtonBD _edit;
    StdButtonBD _delete;
    
	ButtonBD[]  _btns;
        
    /**
     * Null until update runs. Add is enabled only when this is set.
     */
    TimeRange _timeRange;
    /**
     * Captured once in update. onDelete may later set _timeRange._periodicEntries to null while
     * this field keeps the old list.
     */
    PeriodicEntries _periodicEntries;
    
	public PeriodicEntryGrp(final Device device)
	{
		_device = device;
		constructUI();
	}
	
	 public void constructUI()
	    {
		
			setLabel("Periodic Entries");

			createPeriodicTimeRangeTableGrp();
			add(_tabGrp);

	    }

	 void createPeriodicTimeRangeTableGrp()
	    {
	        // This overridden table refers to _delete, _edit and _add before createButtons assigns
	        // them. That works only because its callbacks run after construction finishes.
	        _tab = new PeriodicEntryTbl(_device)
	        {
	            public void g$onDisplay()
	            {		    
    		        // When rows exist but none is selected, selecting row 0 keeps Edit and Delete
    		        // meaningful.
    		        if ( _tab.getRowCount() > 0 && _tab.getSelectedRowCount() <=0 )
    		        {		
    		          	_tab.setSelectedRow(0);		

    		        }
    		    
    		       
	                _delete.setEnabled(_tab.getRowCount() >= 1);
	                _edit.setEnabled(_tab.getRowCount() > 0);
					// Add stays enabled whenever a time range is loaded, including when the table
					// is empty.
					_add.setEnabled(PeriodicEntryGrp.this._timeRange != null);
	                super.refresh();
	            }

	            public void m$action() throws Exception
	            {
				    onEdit();
	            }
	            // With no selection both buttons are disabled. With several rows only Delete is
	            // enabled, since onEdit handles a single row. With exactly one row both are
	            // enabled.
	            public void g$onSelect()
	            {
	            	try {
	            		// Exceptions from the base selection handling are swallowed so the button
	            		// states below are still updated.
	            		super.g$onSelect();
	            	} catch (Exception ex) {}
					if( _tab.getSelectedRowCount() < 1 )
					{
			            _delete.setEnabled(false);
			            _edit.setEnabled(false);		
					}
					else if ( _tab.getSelectedRowCount() > 1 )
					{
			            _delete.setEnabled(true);
			            _edit.setEnabled(false);		
					}
					else
					{
			            _delete.setEnabled(true);
			            _edit.setEnabled(true);		
					}
	            }
	        };

	        // Multiple selection feeds the multi-row branch of onDelete.
	        _tab._selectionMode = SelectionMode.MULTI_INTERVAL;

	        _tabGrp = new GroupBD();
	        _tabGrp.add(_tab);
	        _tabGrp.add(createButtons());
	    }
	 
	 
	 GroupBD createButtons()
	    {		 
	       ButtonBD buttons[];

	       _add = new StdButtonBD(ButtonType.ADD)
	       {
	           public void m$action() throws Exception
	           {
	               onAdd();
	           }
	       };	     

	       _edit = new StdButtonBD(ButtonType.EDIT)
	        {
	            public void m$action() throws Exception
	            {
	                onEdit();
	            }
	        };

	        // Edit and Delete start disabled until update or a selection enables them.
	        _edit.setEnabled(false);
	   	    
	    _delete = new StdButtonBD(ButtonType.DELETE)
	        {
	            // Disables Edit and Delete once the table has no rows left.
	            public void g$onChange() throws Exception
	            {
	            	if ( _tab.getRowCount() < 1 )
	            	{
			            _delete.setEnabled(false);
		                _edit.setEnabled(false);
	            	}
	            }
	            public void m$action() throws Exception
	            {
	                onDelete();
	            }
	        };

	        _delete.setEnabled(false);

	        // Fixes the button order as Add, Edit, Delete. The Object array is copied into a
	        // ButtonBD array for ButtonGroupBD.add.
	        Object[] buttons2 = {_add,_edit,_delete};

	        buttons = new ButtonBD[buttons2.length];
	        System.arraycopy(buttons2, 0, buttons, 0, buttons.length);

	        ButtonGroupBD bg = new ButtonGroupBD(Orientation.HORIZONTAL);
	        bg.add(buttons);
	        return bg;
	    }
	 
	 
	    /**
	     * Applies the same selection and enabling rules as the table's own display callback.
	     */
	    public void g$onDisplay()
	    {
		    if ( _tab.getRowCount() > 0 && _tab.getSelectedRowCount() <=0 )
		    	_tab.setSelectedRow(0);		
		
		    _delete.setEnabled(_tab.getRowCount() >= 1);
		    _edit.setEnabled(_tab.getRowCount() > 0);
			_add.setEnabled(_timeRange != null);
		    super.refresh();
	    }

	    void clearTable()
	    {
	    	setLabel("Periodic Entries");
	        _tab.clearRows();
	        super.refresh();
	    }
	    
	    /**
	     * Clears the table columns before the base refresh.
	     */
	    public void refresh()
	    {
	    	_tab.clearTableColumns();
	        super.refresh();
	    }
	    
	    
        /**
         * Replaces the shown entries with those of timeRange and resets the buttons. A non-empty
         * list enables all three buttons. An empty list disables Edit and Delete and leaves Add as
         * it was. A null list enables only Add.
         */
        void update(TimeRange timeRange)
	   {
	        _timeRange = timeRange;
	       	_periodicEntries = timeRange._periodicEntries;
	        clearTable();
	        setLabel("Periodic Entries "); 
	        
	        _tab.populatePeriodicEntries(_timeRange);
	        super.refresh();

	    	if (_timeRange._periodicEntries != null)
	    	{
	    		PeriodicEntry pEntry[] = _timeRange._periodicEntries.toArray();

	    		if ( pEntry.length > 0 )
	    		{
	    			_add.setEnabled(true);
	    			_edit.setEnabled(true);		
	    			_delete.setEnabled(true);
	    		}
	    		else
	    		{
					_edit.setEnabled(false);
	    			_delete.setEnabled(false);
	    		}
	    	}
	    	else
	    	{
	    		_add.setEnabled(true);
	    		_edit.setEnabled(false);
				_delete.setEnabled(false);
	    		super.refresh();
	    	}

    		// The first row is selected after loading whenever there is one.
    		if ( _tab.getRowCount() > 0 )
    			_tab.setSelectedRow(0);
	   }
        
	   void disableButtons()
	   {
			_add.setEnabled(false);
			_edit.setEnabled(false);		
			_delete.setEnabled(false);	    	
	   }
	   
	   /**
	    * Opens the dialog with no entry and a false flag. An action of 0 counts as accepted, and
	    * the table is then repopulated from _timeRange.
	    */
	   void onAdd()
	   {
	        PeriodicTimeRangeDlg add = new PeriodicTimeRangeDlg(_device,
	        													_periodicEntries, 
		        												_timeRange,
		        												null, 
		        												false);
	        add.open();
	        if (add.getAction() == 0 )
	        {
	        	_delete.setEnabled(true);
	        	_edit.setEnabled(true);	
	        	refreshPeriodicEntries();
	        	
        		if ( _tab.getRowCount() > 0 )
        		{
        			// Selects the last row after reloading.
        			_tab.setSelectedRow(_tab.getRowCount()-1);
        			super.refresh();
        		}
	        }
	   }

	    /**
	     * A selection of zero throws a titled UIDException. A selection of more than one row does
	     * nothing.
	     */
	    void onEdit() throws Exception 
	    {
	        PeriodicEntry pEntry = null;
	        int c = _tab.getSelectedRowCount();
	        int selectedRow =0;
	        if (c == 0) 
	        {
	            throw new UIDException("No Periodic Entry Selceted for edit").setTitle("Periodic Entry Error");
	        }
	        else if (c == 1) 
	        {
	             selectedRow = _tab.getSelectedRow();
	        	 // The selected row number is used directly as the list index.
	        	 pEntry = _timeRange._periodicEntries.get(selectedRow);
	        	 
	             PeriodicTimeRangeDlg edit = new PeriodicTimeRangeDlg(_device,
	        			 											  _periodicEntries, 
				        											  _timeRange, 
				        											  pEntry, 
				        											  true);
	             
	             edit.open();
	             if (edit.getAction() == 0 ) 
	             {
	            	 _delete.setEnabled(true);
	            	 _edit.setEnabled(true);		
	            	 
	            	 refreshPeriodicEntries();
	            	 // After a successful edit the last row is selected, not necessarily the one
	            	 // that was edited.
	            	 _tab.setSelectedRow(_tab.getRowCount()-1);
	             }       
	        }
	    }

	    void refreshPeriodicEntries()
	    {
        	_tab.clearTableColumns();
	    	_tab.populatePeriodicEntries(_timeRange);
	        super.refresh();
	    }
	    
	    /**
	     * Deletes one or several selected entries after confirmation, then moves the selection. If
	     * the table is left empty, it disables Edit and Delete and sets the entry list to null.
	     */
	    void onDelete() throws Exception
	    {
	        int c = _tab.getSelectedRowCount();
	        int selectedRow = 0;

	        if (c == 0) 
	        {
	            throw new UIDException("No Periodic Entry is Selected For Edit. Select an Periodic Entry and retry").setTitle("Periodic Entry Error");
	        }

	        else if (c == 1) 
	        {
	        	selectedRow = _tab.getSelectedRow();
	            
	        	if ( !confirmDelete("Delete Periodic Entry","Are you sure you want to delete the Periodic Entry ?") )
	            	return;
	            
	            // The entry is removed from the list and its row from the table, so the list and
	            // the table keep the same order.
	            _timeRange._periodicEntries.remove(_timeRange._periodicEntries.get(selectedRow));
	        	_tab.removeRow(selectedRow);
	        	_tab.refresh();
	        }
	        else if (c > 1) 
	        {
	        	int[] selectedRows = _tab.getSelectedRows();
	        	PeriodicEntries perEntries = new PeriodicEntries();
	        	
	        	if ( !confirmDelete("Delete Periodic Entry","Are you sure you want to delete the Periodic Entries ?") )
	            	return;
	            
	            // All entries are collected by index before any removal. Removing one at a time
	            // would shift the later indexes.
	            for ( int sel = 0; sel < selectedRows.length; sel++)
	            {
	                selectedRow = selectedRows[sel];
	                perEntries.add(_timeRange._periodicEntries.get(selectedRow));
	    
	            }
	    
	            _timeRange._periodicEntries.removeAll(perEntries);
	            _tab.removeRow(selectedRows);
	    	    _tab.refresh();
		    }

	        // selectedRow is the single deleted row, or the last one in the multi-row case. Trace:
	        // from 5 rows, deleting row 4 leaves 4 rows, and 4 <= 4 selects row 3. Deleting row 2
	        // leaves 4 rows, and 4 <= 2 is false, so row 0 is selected.
	        if ( _tab.getRowCount() > 1 )
	        {
	        	if ( selectedRow != 0 && _tab.getRowCount() <= selectedRow )
	        		_tab.setSelectedRow(_tab.getRowCount()-1);
	        	else
	        		_tab.setSelectedRow(0);
	        }
	        else if ( _tab.getRowCount() == 1 )
	        	_tab.setSelectedRow(_tab.getRowCount()-1);
	        else
	        {
	            _delete.setEnabled(false);
	            _edit.setEnabled(false);		
	            _timeRange._periodicEntries = null;
	        }
	    }
	    
	    /**
	     * Returns true only when the question dialog reports YES_CLICKED. The message passes
	     * through a DiceException that is thrown and caught locally.
	     */
	    private boolean confirmDelete(String title, String msg)
	            throws DiceException 
	     {
	      	
	         try 
	         {
	             throw new DiceException(msg);
	         } 
	         catch (DiceException de) 
	         {
	             UIDMessageDialog dlg = new UIDMessageDialog(
	                     UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(),
	                     title, de.getMessage());
	             if (dlg.getReturnValue() == UIDMessageDialog.YES_CLICKED)
	                 return true;
	             else
	                 return false;
	         }

	     }
}
