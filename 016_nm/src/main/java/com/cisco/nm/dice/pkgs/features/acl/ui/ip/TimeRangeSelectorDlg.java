package com.cisco.nm.dice.pkgs.features.acl.ui.ip;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.timerange.dm.TimeRange;
import com.cisco.nm.dice.pkgs.features.timerange.dm.TimeRangeModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

/**
 * A utility dialog to select the name of one of the device's time ranges.
 */
public class TimeRangeSelectorDlg extends DialogBD {
	
	Device _device;
	
	TableBD _table;
	String	_tableTitle, _columnTitle;
	StringColumnBD _names;
	/**
	 * This is set on each row selection. Clearing the selection disables OK but leaves the last
	 * chosen name here.
	 */
	public String selectedValue = "";
	TimeRangeModel _timeRangeDM;
	String[] values;
	StdButtonBD _ok;

	/** 
	 * A convenience constructor for a dialog which is made up of a list with 
	 * a single selectable string column. The table contents are the names of
	 * the time ranges of the device.
	 * <pre>Usage example:
	 * <code>TimeRangeSelectorDlg _appSelector = new TimeRangeSelectorDlg(_device,
	 * 		"Selector Dialog Title",
	 * 		"Select a Table Value",
	 * 		"Column Title");
	 * </code></pre>
	 * @param device the device for which the dialog will show its list values.
	 * @param dlgTitle the title of the dialog
	 * @param tableTitle the visible label for the table to follow
	 * @param columnTitle the label for the contents of the column of this list
	 */
	public TimeRangeSelectorDlg(Device device, 
		String dlgTitle, String tableTitle, String columnTitle) throws Exception {
			_device = device;
			_title = dlgTitle;
			_tableTitle = tableTitle;
			_columnTitle = columnTitle;
			
			constructUI();
			setSize(300, 400);
	}
		
	void constructUI() throws Exception {
		// Pages are built before buttons. The table handlers read _ok only when they run, which is
		// after both calls have finished.
		constructDialogPages();
		constructDialogButtons();	 
	}
	
	/**
	 * Construct dialog pages.
	 */
	void constructDialogPages() {
		
		_table = new TableBD() {
			/**
			 * Enable or disable the OK button depending on whether there are
			 * any rows selected. Also make the value selected in this list accessible to the
			 * dialog's parent.
			 */
			public void g$onSelect() {
				// Column 0 of the selected row is the time range name.
				if( _table.getSelectedRow() == -1)
					_ok.setEnabled(false);
				else { 
					_ok.setEnabled(true);
					selectedValue = getSelectedRowValue()[0].toString();
				}
			};			
			/**
			 * Enable the OK button if a row is selected upon dialog display.
			 */
		  	public void g$onDisplay() {
			 	if( getSelectedRow() >= 0)
					_ok.setEnabled(true);
			}
		};
			
		_table._title = _tableTitle;
		_names = new StringColumnBD();
		_names.setLabel(_columnTitle);

		getTimeRanges();

		// values stays null when the device has no time ranges, giving an empty list.
		if (values != null) {
			for (int i=0; i<values.length; i++)
				_names.appVal(values[i]);
		}
		_table.add(_names);
		
		add(_table);	
	} 

	/**
	 * Construct dialog buttons.
	 */
	void constructDialogButtons() {
		_buttons = new ButtonBD[] {_ok = new StdButtonBD(ButtonType.OK), 
				new StdButtonBD(ButtonType.CANCEL)};
		_ok.setEnabled(false);
	}
	 
	/**
	 * The class is loaded on first use and cached for later lookups.
	 */
	static Class timeRangeModelClass;
	/**
	 * Collect the names of the device's time ranges.
	 *
	 */
	void getTimeRanges() {
		
 	_timeRangeDM = (TimeRangeModel)_device.lookupModel((timeRangeModelClass == null)
					? (timeRangeModelClass = loadClass("com.cisco.nm.dice.pkgs.features.timerange.dm.TimeRangeModel"))
					: timeRangeModelClass);
		// Any failure while waiting for the model to reach CONSTRUCTED is ignored, and the time
		// ranges are read regardless.
		try {
			_timeRangeDM.waitForState(ModelState.CONSTRUCTED);
		} catch (Exception e) {}
		
		TimeRange[] timeRange = _timeRangeDM.getTimeRanges();
		if (timeRange.length>0) {
			values =  new String[timeRange.length];
			for (int i=0; i<timeRange.length; i++) {
				values[i] = timeRange[i]._name;
			}
		}
	}
	
    /**
     * Turns ClassNotFoundException into an unchecked NoClassDefFoundError that keeps the original
     * exception as its cause.
     */
    static Class loadClass( 
    		String className ){
        try{
        	return Class.forName(className);
        }catch( ClassNotFoundException e ){
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause( e );
        }
	}
}
