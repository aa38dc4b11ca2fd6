/*
 * Moves real servers between a source list and a destination table whose rows carry a real name
 * plus editable Port, Weight and, when the iscsms flag is set, Local SSL columns. The constructor
 * replaces the inherited destination table with this multi-column one and points the inherited
 * destination column at the real-name column. onAdd, onRemove and onClear move values between the
 * two lists and refresh both, and every append goes through appVal so all columns keep the same
 * row count. A value array given to setSelectedValues overrides what is added on the next onAdd
 * and is then cleared.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.serverfarm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.base.ui.DestinationSelector;
import com.cisco.nm.dice.pkgs.base.ui.SourceSelector;
import com.cisco.nm.uid.base.BooleanColumnBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ColumnBD;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

class DeviceDestSelector extends DestinationSelector{
	String[] _selectedValues;
	StringColumnBD _realCol;
	IntegerColumnBD _portCol;
	IntegerColumnBD _weightCol;
	BooleanColumnBD _localCol;
	String _destTblColName;
	/**
	 * Decides whether the Local SSL column exists; every method that appends to or clears
	 * _localCol checks this flag so it only touches the column when it was added.
	 */
	boolean _iscsms;


	public DeviceDestSelector(SourceSelector inputSourceList,
								String destTitle,
								ButtonBD[] extraBtns,
								String destTblColName,
								boolean iscsms){

		super(inputSourceList,destTitle,extraBtns,destTblColName);

		_destTblColName = destTblColName;
		_iscsms = iscsms;

		_addBtn.setWidth("123456789012345");
		_removeBtn.setWidth("123456789012345");
		_clearBtn.setWidth("123456789012345");

		replaceDestTable();
	}

	/**
	 * A null argument is ignored, so any previously set override stays pending for the next onAdd.
	 */
	public void setSelectedValues(String[] selValues) {

		if(selValues == null) return;

		_selectedValues = selValues;
	}


	private void replaceDestTable() {
		// The overridden refresh sorts on the real-name column before redrawing, so the rows stay
		// ordered by name whatever order they were added in.
		TableBD newDestTable = new TableBD() {
			public void m$action() throws Exception	{
			}

			public void refresh()	{
				_realCol.sort(this, true);
				super.refresh();
			}

			public ColumnBD getSortedColumn() {
				return _realCol;
			}
		};
		newDestTable._selectionMode = SelectionMode.MULTI_INTERVAL;

		_realCol = new StringColumnBD();
		_realCol.setAlias(_destTblColName);
		_realCol.setLabel(_destTblColName);

		newDestTable.add(_realCol);

		_portCol= new IntegerColumnBD();
      	_portCol.setAlias("Port");
      	_portCol.setLabel("Port");
      	_portCol.setWidth("XXXXXX");
		// Port is user-editable and limited to 1 through 65535; new rows start with a null port.
		_portCol._options.incl(ColumnOption.EDITABLE);
		_portCol.setMin(1);
		_portCol.setMax(65535);
		newDestTable.add(_portCol);

        _localCol = new BooleanColumnBD();
      	_localCol.setAlias("Local SSL");
      	_localCol.setLabel("Local SSL");
      	_localCol.setWidth("Local SSL");
        _localCol._options.incl(ColumnOption.EDITABLE);
        if(_iscsms)
        	newDestTable.add(_localCol);

        _weightCol = new IntegerColumnBD();
      	_weightCol.setAlias("Weight");
      	_weightCol.setLabel("Weight");
      	_weightCol.setWidth("Weight");
		_weightCol._options.incl(ColumnOption.EDITABLE);
		// Weight is user-editable and limited to 0 through 100; new rows start at 8.
		_weightCol.setMin(0);
		_weightCol.setMax(100);
		newDestTable.add(_weightCol);

		// The new table is put in the old table's place and the inherited fields are redirected to
		// it, so inherited code that uses _outputDestTable or _destCol works on the real-name
		// table.
		replace(_outputDestTable, newDestTable);
		_outputDestTable = newDestTable;
		_destCol = _realCol;
	}

	/**
	 * An empty destination shows an error and returns; otherwise rows go back to the source, then
	 * every column is cleared so no column keeps values the others have lost.
	 */
	public void onClear() throws Exception	{
		if(_outputDestTable.getRowCount() <= 0)		{
			UIDMessageDialog.showErrorDialog (UIDMessageDialog.ERROR,_engine.getMainFrame(),true,
									"Real Server Selector", "There is nothing to clear. The Selected Named Reals list is empty.");
			return;
		}

		_inputSourceList.clear(_outputDestTable);
  		_destCol.clear();
  		_portCol.clear();


  		if(_iscsms)
  			_localCol.clear();
  		_weightCol.clear();

  		_inputSourceList.refresh();
  		_outputDestTable.refresh();
	}

		/**
		 * Appends one full row so all columns stay the same length: appVal("r1") adds name r1, an
		 * empty port, Local SSL false when that column exists, and weight 8, then re-sorts by
		 * name. A null value adds nothing.
		 */
		public void appVal(String selVal)
	{
		if(selVal == null) return;
		_destCol.appVal(selVal);
		_portCol.appVal((Integer)null);
        if(_iscsms)
			_localCol.appVal(false);
		_weightCol.appVal(new Integer(8));
		_destCol.sort(_outputDestTable, true);
	}

	/**
	 * A null array is ignored; each element goes through the single-value appVal, so the table is
	 * re-sorted after every append.
	 */
	public void appVal(String[] selVals) 	{
		if(selVals == null) return;
		for(int i = 0;i < selVals.length;i++) {
			appVal(selVals[i]);
		}
	}


	public void onAdd() throws UIDException	{
		if(_inputSourceList.getSelectedRowCount() <= 0)  {
			UIDMessageDialog.showErrorDialog (UIDMessageDialog.ERROR,_engine.getMainFrame(),true,
									"Real Server Selector",
									"You must select at least one real from the available named reals list and click add.");
			return;
		}

		try {


			// With several rows selected, _selectedValues takes the place of the picked rows when it
			// is set, and is consumed after one add.
			if(_inputSourceList.getSelectedRowCount() > 1) {

				String[] selValue = _inputSourceList.getSelectedValues();
				if(selValue == null)
				{
					UIDMessageDialog.showErrorDialog (UIDMessageDialog.ERROR,_engine.getMainFrame(),true,
												"Real Server Selector",
												"You must select at least one real from the available named reals list and click add.");
					return;
				}
				// The picked rows are removed from the source before they are appended here, so a
				// value is never in both lists.
				_inputSourceList.removeVal(_inputSourceList.getSelectedRows());

				if(_selectedValues != null) {
					if(_selectedValues.length > 0)
						appVal(_selectedValues);
				}
				else
					appVal(selValue);

				if(_selectedValues != null)
					_selectedValues = null;
			}
			else {


				String selValue = _inputSourceList.getSelectedValue();

				// A null selection returns at once, without refreshing either list.
				if(selValue == null) return;

				_inputSourceList.removeVal(_inputSourceList.getSelectedRow());

				if(_selectedValues != null)
				  {
					if(_selectedValues.length > 0)
						appVal(_selectedValues);
				  }
			      else
			       {
					appVal(selValue);
				 }

			if(_selectedValues != null)
					_selectedValues = null;
		   }
 		}
		catch(Exception ex)  {
			// Any failure is rethrown as a UIDException that keeps the message and cause; the
			// refreshes below are then skipped.
			throw new UIDException(ex.getMessage(), ex);
		}

		_inputSourceList.refresh();
		_outputDestTable.refresh();
	}

	/**
	 * Moves the selected destination rows back to the source list; an empty selection or a null
	 * selected value shows an error and changes nothing.
	 */
	public void onRemove() throws Exception{
  		if(_outputDestTable.getSelectedRowCount() <= 0)  {
			UIDMessageDialog.showErrorDialog (UIDMessageDialog.ERROR,_engine.getMainFrame(),true,
						"Real Server Selector", "You must select at least one real from the selected named reals list and click remove.");
		    return;
  		}
  		if(_outputDestTable.getSelectedRowCount() > 1) {
			String[] selValue = getSelectedRowValues();

    		if(selValue == null)   {
       			UIDMessageDialog.showErrorDialog (UIDMessageDialog.ERROR,_engine.getMainFrame(),true,
					"Real Server Selector", "You must select at least one real from the selected named reals list and click remove.");
        		return;
      		}

    		for(int i = 0; i < selValue.length; i++)  	{
      			_inputSourceList.appVal(selValue[i]);
      			// The row is looked up by value each time because every removal shifts the rows
      			// below it: if rows 1 and 3 are selected, old row 3 is at index 2 after row 1
      			// goes, and the lookup by name still finds it.
      			int rowIdx = _destCol.getRowIndex(selValue[i]);
      			removeVal(rowIdx);
    		}
  		}
  		else  {

    		String selValue = getSelectedRowValue();

    		if(selValue == null)    {
       			UIDMessageDialog.showErrorDialog (UIDMessageDialog.ERROR,_engine.getMainFrame(),true,
	    				"Real Server Selector", "You must select at least one real from the selected named reals list and click remove.");
        			return;
      		}

      		// With one row selected its index is used directly, and the value is returned to the
      		// source after the removal.
      		removeVal(_outputDestTable.getSelectedRow());
      		_inputSourceList.appVal(selValue);
  		}

  			_outputDestTable.refresh();
			_inputSourceList.refresh();
	}



	// Appends a single value to the destination table.
	public void updateDestTbl(String val) throws DiceException
	{
		_outputDestTable.getRowCount();

		if(val == null) return;

		appVal(val);
	}


}
