/*
 * Shows the VLANs of a VlanModel in a table, lets the user pick one or several, and checks each
 * pick. Displaying the table starts a background thread that clears it and appends one row per
 * VLAN in sorted order, notifying listeners after each row. stopData sets a volatile flag and
 * waits for that thread to end. The selection getters parse the VLAN number back from the first
 * column's text and run it through checkVlanSelection, which throws DiceException for a pick that
 * is not allowed.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.TableEvent;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;

public class VlanSelectorGrp extends GroupBD
{
	VlanSelectorTbl   _tbl;
	/**
	 * VLAN numbers the user may not pick; null means none are blocked.
	 */
	public int[]      _preventedVLANs;
	/**
	 * Message thrown for a blocked VLAN; if it is null when one is hit, a default text is stored
	 * here and reused afterwards.
	 */
	public String     _errMsg;
	transient VlanModel _vm;
	boolean           _isMultiSelect = false;
	/**
	 * When true, each picked VLAN is first passed to the model's isVlanSelectable; the call's
	 * return value is discarded.
	 */
	boolean           _verifyDefaults = true;
	
	public VlanSelectorGrp(VlanModel vm)
	{
		_vm = vm;
		_tbl = new VlanSelectorTbl();
		// _isMultiSelect still holds its initial false here, so this sets the single-select title;
		// the two-argument constructor then overrides title and mode.
		_tbl._title = _isMultiSelect ? "Select VLAN(s)" : "Select a VLAN";
		_tbl._selectionMode = SelectionMode.SINGLE;
	}
	/**
	 * Sets the VLAN model the selector reads its data from.
	 */
	public void setVlanModel(VlanModel vm)
	{
		_vm = vm;
	}
	public void addTable(TableBD tbl)
	{
	   if (tbl == null  || !(tbl instanceof VlanSelectorTbl))
		   Log.println("ERROR: Table does not match...");
			_tbl = (VlanSelectorTbl)tbl;
			add(_tbl);
	}
	public VlanSelectorGrp(VlanModel vm, boolean multiSelectOption)
	{
		this(vm);		
		_isMultiSelect = multiSelectOption;
		if (multiSelectOption)
		{
			_tbl._title = "Select VLAN(s)";
			_tbl._selectionMode = SelectionMode.MULTI_INTERVAL;
		}
	}
	/**
	 * Reads only the lead selected row, so in interval mode any other selected rows are ignored.
	 */
	public int getSelectedVlan() throws DiceException
	{
		int c = _tbl.getSelectedRowCount();
		if (c == 0)
		{
		  throw new DiceException("Please select a VLAN and click OK.");
		}
		int v = getVlanNumberAtRow(_tbl.getSelectedRow());
		checkVlanSelection(v);
    if (Env.verbose)
    	Log.println("Selected vlan is "+v);
		return v;
	}

	private int getVlanNumberAtRow(int row)
	{
		  // Column 0 is the VLAN ID column, the first one the table adds; its text is parsed back
		  // to a number, e.g. "10" gives 10, and a negative row gives -1.
		  StringColumnBD tempCol = (StringColumnBD)_tbl._columngroup._columns[0];
		  return (row >= 0) ? Integer.parseInt(tempCol.getVal(row)) : -1; 
	}
	/**
	 * @param v
	 * @return true if the vlan is acceptable
	 * @throws DiceException
	 * This method checks if the vlan is a default 
	 * or in the selection is protected
	 * 
	 */
	private boolean checkVlanSelection(int v)
		throws DiceException
	{
		if (_verifyDefaults )
		_vm.isVlanSelectable(v);
		boolean isFound = false;
		if (Env.verbose) 
			Log.println(" prevented vlans "+_preventedVLANs);
		// Linear scan; with prevented {1, 5} and v = 5 the loop sets isFound and the method
		// throws.
		if (_preventedVLANs != null)
			for(int i=0;i<_preventedVLANs.length;i++)
		{
				if (v == _preventedVLANs[i])
				{
						isFound = true;
						break;
				}
			}
		if (isFound)
		{
			if (_errMsg == null)
			{
				_errMsg = "Selection of this VLAN is not allowed.";
			}
			throw new DiceException(_errMsg);
		}		
		return true;
	}
	/**
	 * The first selected VLAN that fails the check throws, and the set built so far is dropped.
	 */
	public IntSet getSelectedVlans() throws DiceException
	{
		IntSet s = new IntSet();
	  int c =_tbl.getSelectedRowCount();
	  if (c >= 0)
	  {
	  	int[]rows = _tbl.getSelectedRows();  	
	  	for (int i=0;i<rows.length;i++)
	  	{
	  		int v = getVlanNumberAtRow(rows[i]);
		    checkVlanSelection(v);
		    s.add(v);
	  	}
	  }
	  return s;
	}
	public TableBD getTable()
	{
		return _tbl;
	}	
	public void clearTbl() 
	{
			_tbl.clearRows();
	}
	/**
	 * The table population is done by a separate thread.
	 * this thread should be stopped when the table is
	 * closed.
	 */
	public void stopTblDataPopulation()
	{
		_tbl.stopData();
	}
  class VlanSelectorTbl extends TableBD
{
 public StringColumnBD _vlanNoCol;
 public StringColumnBD _vlanNameCol;
 public StringColumnBD _accessPortsCol;
 public StringColumnBD _trunkPortsCol;
 public StringColumnBD _serviceVlans;
 
 /**
  * The loader thread and its stop flag are shared between the caller and that thread; volatile
  * makes the flag's change visible to the loader.
  */
 Thread _loadThread;
 volatile boolean _stopThread = false;
 
 VlanSelectorTbl()
  {
    _vlanNoCol = new StringColumnBD();
    _vlanNoCol.setLabel("VLAN ID");
    _vlanNoCol.setWidth("VLAN ID");
    _vlanNameCol = new StringColumnBD();
    _vlanNameCol.setLabel("Name");
    _vlanNameCol.setWidth("VLAN2000");    
 
    _accessPortsCol = new StringColumnBD();
    _accessPortsCol.setLabel("Access Ports");
    _trunkPortsCol = new StringColumnBD();
    _trunkPortsCol.setLabel("Trunk Ports");
   
    _serviceVlans = new StringColumnBD();
    _serviceVlans.setLabel("Services");
    _serviceVlans.setWidth("Service Blades  ");
    
    
    add(_vlanNoCol);
    add(_vlanNameCol);
    add(_accessPortsCol);
    add(_trunkPortsCol);
    add(_serviceVlans);

  }
 
    /**
     * Each display starts a new loader thread, so filling the table does not block the caller.
     */
    public void g$onDisplay() throws Exception
    {
    	_loadThread = new Thread()
    	{
    		public void run()
    		{
    			    try
    			    {
                  updateTblData();
    			    }
    			    catch (Exception e)
    			    {
    				   Log.printStackTrace(e);
    					}    					
    		}
    	};
    	_loadThread.start();		
    }
    public void updateTblData()
        {
        int[] vlans;
        int   r;
      // Rows are cleared first so that row indices match r, which the change events below rely on.
      clearRows();
      refresh();
      vlans = _vm.getSortedVlanNoArray();      
      IntSet serviceVlans = _vm.getServiceVlanIds();
      for (r = 0; r < vlans.length; ++r)
        {
    		// Checked once per row; on a stop request the flag is reset and the table keeps only
    		// the rows added so far.
    		if (_stopThread)
    		{
    			_stopThread = false;
    			return;
    		}
            _vlanNoCol.appVal(String.valueOf(vlans[r]));
            _vlanNameCol.appVal(_vm.getVlan(vlans[r])._name);
            String accessPorts = "";
            String trunkPorts = "";
            // If the port lookup fails, both port cells stay empty, so every column still receives
            // one value for this row and the columns stay aligned.
            try
            {
                accessPorts = _vm.getAccessPortsAsStr(vlans[r]);
                trunkPorts = _vm.getTrunkPortsAsStr(vlans[r]);
            }
            catch(Exception ex)
            {
            	if (Env.verbose)
            		Log.println("cannot retrive ports assigned for vlan "+vlans[r]);
            	Log.printStackTrace(ex);
            }

            _accessPortsCol.appVal(accessPorts);
            _trunkPortsCol.appVal(trunkPorts);
            // Blade names are looked up only for VLANs in the service set; all others get an empty
            // cell.
            _serviceVlans.appVal(serviceVlans.contains(vlans[r])?_vm.getBladeNames(vlans[r]):"");
            // Reports row r as added, range r to r, so listeners see rows appear one at a time.
            TableEvent tableEvent = new TableEvent(this, 100);
            tableEvent.addedRow(r, r);
            notifyChange(tableEvent);
         	if (Descr.traceVlansUI)
                	Log.println("Added vlan : "+vlans[r]);
        }
       }
	/**
	 * must be called to stop this thread
	 */
	public void stopData()
	{
		// Blocks the caller until the loader reaches its next row check or finishes, then resets
		// the flag so a later load is not stopped immediately.
		if (_loadThread != null && _loadThread.isAlive())
		{
			_stopThread = true;
			try
			{
				if (Descr.traceVlansUI)
					Log.println("Killing Vlan selector data popualtion thread..");
			  _loadThread.join();				
				_stopThread = false;
			}
			catch (InterruptedException e)
			{
				Log.println("Ignore the exception below...");
				Log.printStackTrace(e);
			}
		}
	}

}


}
