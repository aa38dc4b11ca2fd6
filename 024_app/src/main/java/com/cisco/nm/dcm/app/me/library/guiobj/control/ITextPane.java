/*
 * A styled text pane that serves as both an edit control and a bean view. As an edit control it
 * holds opaque control-data and attribute objects, exposes its text as content, and reports a
 * change when the text differs from a saved baseline. setContent takes the baseline before
 * replacing the text, so new content counts as changed when it differs from what was shown before.
 * clearContent takes the baseline after clearing. As a bean view it keeps node and bean ids and
 * adapters from setAdapters, and a NodeData filled by initialize or setNodeData. Its lifecycle
 * hooks return true and do no other work.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.control;

import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.library.api.IBeanView;
import com.cisco.nm.dcm.app.me.library.api.IEditControl;
import com.cisco.nm.dcm.app.me.library.api.IGuiAdapter;
import com.cisco.nm.dcm.app.me.library.api.IPrintable;
import com.cisco.nm.dcm.app.me.util.DataAdapter;
import com.cisco.nm.dcm.app.me.util.Util;

import javax.swing.JTextPane;

public class ITextPane extends JTextPane implements IEditControl, IBeanView {
	static final long serialVersionUID = 20050620123451L;
	
	protected Object ctrlData = null;
	protected Object dataAttr = null;
	/**
	 * Baseline for isDataChanged. Null means dirty: getText().equals(null) is false, so an enabled
	 * pane then reports a change whatever its text is.
	 */
	protected String initText = null;

	public void enableControl(boolean isEnable)	{
		this.setEnabled(isEnable);
	}
	
	public boolean isControlEnabled()	{
		return this.isEnabled();
	}
	
	public Object getControlData()	{
		return ctrlData;
	}

	public void setControlData(Object objData)	{
		ctrlData = objData;
	}

	public void setControlAttribute(Object objData)	{
		dataAttr = objData;
	}

	public Object getControlAttribute()	{
		return dataAttr;
	}
	
	public void clearContent()	{
		super.setText("");
		resetDataStatus(false);
	}

	public boolean setContent(Object dispContent)	{
		resetDataStatus(false);
		
		if (dispContent == null)
			setText("");
		else
			setText(dispContent.toString());
			
		return true;
	}
	
	public Object getContent()	{
		return getText();
	}
	
	/**
	 * Passing true clears the baseline and forces the pane to count as changed. Passing false
	 * snapshots the current text as unchanged.
	 */
	public void resetDataStatus(boolean isDirty)	{
		if (isDirty)
			initText = null;
		else
			initText = getText();
	}
	
	/**
	 * A disabled pane never reports a change, even when its text differs from the baseline.
	 */
	public boolean isDataChanged() {
		if (isEnabled() && !getText().equals(initText))
			return true;
		else
			return false;
	}

	//-----------------------------------------------------------------------------
	protected boolean initialized = false;
	protected String myNodeId, myBeanId;
	protected DataAdapter datAdapter;
	protected IGuiAdapter guiAdapter;
    public DataAdapter getDA() { return datAdapter; }
    /**
     * Falls back to the shared adapter from Util until setAdapters supplies one.
     */
    public IGuiAdapter getGA() { return guiAdapter == null ? Util.getGA() : guiAdapter; }
    public String getBeanId() { return myBeanId; }
	/**
	 * Separate from the text comparison in isDataChanged(). Only setDataChange writes it, and
	 * hasDataChange reads it.
	 */
	protected boolean isDataChanged = false;
	
	protected final NodeData myNodeData = new NodeData();
    public NodeData getNodeData() 		{ return myNodeData; }
    /**
     * myNodeData is final, so the incoming data is copied into it in place. Any reference already
     * returned by getNodeData stays current.
     */
    public void setNodeData(NodeData nd){ myNodeData.replaceContent(nd); }
	public String getModelId() 			{ return myNodeData.getModelNodeId(); }
	
	public void setWaitCursor(boolean enable) {
		Util.setComponentWaitCursor(this, enable);
	}

	//-----------------------------------------------------------------------------
	public void setAdapters(String nodeId, String beanId, DataAdapter datAdapter, IGuiAdapter guiAdapter) {
		this.myNodeId = nodeId;
		this.myBeanId = beanId;
		this.datAdapter = datAdapter;
		this.guiAdapter = guiAdapter;
	}
	
	//-----------------------------------------------------------------------------
	public boolean isInitialized() { return initialized; }
	/**
	 * Only a NodeData argument is applied, and any other object is ignored. groupId is unused. The
	 * stored initialized flag is returned without being changed.
	 */
	public boolean initialize(String groupId, Object initObj) {		
		if (initObj instanceof NodeData)
			setNodeData((NodeData)initObj);
			
		return initialized;
	}
	public boolean onRefresh(Object refObj) { return true; }
	public boolean hasDataChange() { return isDataChanged; }
	public void setDataChange(boolean dataChanged) { isDataChanged = dataChanged; }
	public boolean saveData() { return true; }
	public boolean cancel() { return true; }
	public boolean commit(boolean refreshing) { return true; }
	public boolean finalCleanup() { return true; }
	public boolean changeGui(String guiJob, Object [] jobData) { return true; }
	public IPrintable getPrintable(){ return null; }
}
