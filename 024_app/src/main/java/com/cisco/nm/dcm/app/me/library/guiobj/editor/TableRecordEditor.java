/*
 * Makes RecordTableBean usable as an IBeanEditor. It exposes its table path, source data table and
 * metadata, and maps addRow and deleteRow onto the bean's onAdd and onDelete.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.editor;

import com.cisco.nm.dcm.app.me.library.api.IBeanEditor;
import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.platform.util.DataTable;

public class TableRecordEditor extends RecordTableBean implements IBeanEditor {

	public boolean initialize(String myNodeId, Object dataObj) {
		// A repeated call returns true without running the superclass initialization again.
		if(initialized) return true;

		return super.initialize(myNodeId, dataObj);
	}
	
	public String[] getPath() { return myTablePath; }
	
	/**
	 * Returns null until a data source has been set.
	 */
	public DataTable getOriginalDataObj() { return dataSrc == null ? null : dataSrc.dt; }

	public MDMObject getMetaData() { return dataSrc == null || dataSrc.nd == null ? null : dataSrc.nd.getMetaData(); }

	public void resetDataChangeStatus(int row, boolean isDirty) {} // function forced by IBeanEditor interface

	public boolean addRow() {
		// Always reports success, whatever onAdd did.
		onAdd(); return true;
	}
	
	public boolean deleteRow() {
		onDelete();
		return true;
	}
	
}
