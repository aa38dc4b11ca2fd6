package com.cisco.nm.dcm.app.me.library.guiobj.table;

import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.library.api.IBeanEditor;
import com.cisco.nm.dcm.app.me.library.api.IGuiAdapter;
import com.cisco.nm.dcm.app.me.library.api.IPrintable;
import com.cisco.nm.dcm.app.me.library.guiobj.editor.TableEditor;
import com.cisco.nm.dcm.app.me.util.DataAdapter;
import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;

/**
 * A ScrollableTable which works as a bean editor,
 * delegating to its TableEditor.
 */
public class ScrollableTableBean extends ScrollableTable implements IBeanEditor		 {
	static final long serialVersionUID = 20050620123451L;

	/**
	 * Return the node id of the table.
	 */
	public String getModelId() {
		return table.getMyNodeId();
	}

	/**
	 * Get NodeData from table
	 */
	public NodeData getNodeData() {
		return table.getMyNodeData();
	}
	
	/**
	 * Set the model node id on the table's node data, if any,
	 * and the data adapter of the table.
	 * beanId and guiAdapter are not used.
	 */
	public void setAdapters(String nodeId, String beanId, DataAdapter datAdapter, IGuiAdapter guiAdapter) {
		// With no node data on the table the node id is dropped silently; only the data adapter is
		// still set.
		if (table.getMyNodeData() != null)
			table.getMyNodeData().setModelNodeId(nodeId); // modelNodeId!!!
		
		table.setDA(datAdapter);
	}

	/**
	 * Nothing to prepare; always succeeds.
	 */
	public boolean initialize(String myNodeId, Object dataObj) {
		return true;
	}
	
	/**
	 * Nothing to refresh; always succeeds.
	 */
	public boolean onRefresh(Object newData) {
		return true;
	}

	/**
	 * Check if dirty or not
	 */
	public boolean hasDataChange() {
		return isDataChanged();
	}

	/**
	 * Does nothing.
	 */
	public void setDataChange(boolean dirty) {
	}

	/**
	 * Save data and reset the change status of the table on success.
	 */
	public boolean saveData() {
		if (table.saveData()) {
			// Row -1 together with false clears the change status; it is reset only after a
			// successful save.
			table.resetDataChangeStatus(-1, false);
			return true;
		}
		else
			return false;
	}

	public boolean cancel() {
		return true;
	}

	public boolean commit(boolean restartAgain) {
		return true;
	}

	public boolean finalCleanup() {
		return true;
	}

	public boolean changeGui(String guiJob, Object[] obj) {
		return true;
	}

	/**
	 * No printable object; returns null.
	 */
	public IPrintable getPrintable() {
		return null;
	}

	/**
	 * Data adapter of the table.
	 */
	public DataAdapter getDA() {
		return table.getDA();
	}
	
	/**
	 * Return the path of the table.
	 */
	public String[] getPath() {
		return table.getTablePath();
	}

	/**
	 * Get the ancestor DataSet of the table.
	 */
	public DataSet getAncestor() {
		return table.getAncestor();
	}

	// original data object of the table
	public DataTable getOriginalDataObj() {
		return table.getOriginalDataObj();
	}
	
	/**
	 * Get MDMObject associated to the table.
	 */
	public MDMObject getMetaData() {
		return table.getMetaData();
	}

	/**
	 * Reset the data modified status in the table to the
	 * input status.
	 */
	public void resetDataChangeStatus(int row, boolean isDirty) {
		table.resetDataChangeStatus(row, isDirty);
	}
	
	/**
	 * Add one new row to the table; always returns true.
	 */
	public boolean addRow() {
		// The table's own result is ignored, unlike ScrollableTable.addRow.
		table.addRow();
		return true;
	}

	public boolean deleteRow() {
		// The table's own result is ignored, unlike ScrollableTable.deleteRow.
		table.deleteRow();
		return true;
	}

	
	/**Construct the panel with a default table.
	 */
	public ScrollableTableBean() {
		this(null);
	}

	/**
	 * Construct with the given table, or a default table if it is null.
	 *
	 * @param specifiedTable the table to wrap
	 */
	public ScrollableTableBean(TableEditor specifiedTable) {
		super(specifiedTable);
	}
}
