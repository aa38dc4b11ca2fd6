package com.cisco.nm.uid.engine.components.table;

import com.cisco.nm.uid.engine.components.TableBuilder;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

/**
 * DlgColumnModel class.
 *
 * This class is UID table column model.
 */
public class DlgColumnModel extends DefaultTableColumnModel
{
	/**
	 * Reference to UID table instance.
	 */
	TableBuilder _table;

	/**
	 * Constructor.
	 *
	 * Sets object reference to UID table instance.
	 *
	 * @param table Reference to UID table instance.
	 */
	public DlgColumnModel(TableBuilder table)
	{
		_table = table;
	}
	
	/**
	 * Adds a column to this model.
	 *
	 * @param tc Column to be added.
	 */
    public void addColumn(TableColumn tc)
    {
        // After the normal add, the column is moved to the view index saved in the builder's
        // _mapView for its model index. A saved index not yet below the column count is ignored,
        // so the column stays at the end.
        super.addColumn(tc);
  
        int count = getColumnCount();
        int modIndex = tc.getModelIndex();
        
        TableBuilder builder = _table; 
        Integer viewIdx = (Integer)builder._mapView.get(new Integer(modIndex));
        
        if (viewIdx != null && viewIdx.intValue() < count)
            moveColumn(modIndex, viewIdx.intValue());
    }
}
