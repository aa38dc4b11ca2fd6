/*
 * Extends the bean view contract with access to the edited model's identity, path, metadata, data
 * adapter, ancestor data set and original table, and adds row insertion, row deletion and
 * resetting of the data-change status.
 */
package com.cisco.nm.dcm.app.me.library.api;

import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.util.DataAdapter;
import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;

public interface IBeanEditor extends IBeanView
{
	public String getModelId();
	public NodeData getNodeData();
	public String getName();
	public void setName(String editorName);
	public String[] getPath();
	public MDMObject getMetaData();
	public DataAdapter getDA();
	public DataSet getAncestor();
	public DataTable getOriginalDataObj();
	public void resetDataChangeStatus(int selColIdx,boolean bNeedPostChange);
	public boolean addRow();
	public boolean deleteRow();
}
