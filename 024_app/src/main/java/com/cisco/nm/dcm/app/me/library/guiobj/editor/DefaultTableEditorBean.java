package com.cisco.nm.dcm.app.me.library.guiobj.editor;

import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.library.api.IBeanView;
import com.cisco.nm.dcm.app.me.library.api.IGuiAdapter;
import com.cisco.nm.dcm.app.me.library.api.IPrintable;
import com.cisco.nm.dcm.app.me.util.DataAdapter;

public class DefaultTableEditorBean extends TableEditor implements IBeanView {

	static final long serialVersionUID = 20050620123451L;
	
	protected String myBeanId; 
	protected String myNodeId;
	
    /**
     * Initialize interface DefaultTableEditorBean
     */
    public DefaultTableEditorBean() {
    	
    }

	/** 
	 * Get the bean id
	 * @return the bean id 
	 */
	public String getMyBeanId(){
		return myBeanId;	
	}
	
	/**
	 * Get the node id, preferring the model node id of the node data
	 * @return the node id    
	 */
	public String getMyNodeId() {
		// A null model node id falls back to the id set by setAdapters or initialize;
		// getMyNodeData() itself must not be null here.
		if (getMyNodeData().getModelNodeId()!=null)
			return getMyNodeData().getModelNodeId();
		else
			return myNodeId;
	}
	
	/**
	 * Only the ids and the data adapter are kept; the GUI adapter argument is ignored.
	 */
	public void setAdapters(String myNodeId, String myBeanId, DataAdapter dataAdapter,
	        IGuiAdapter guiAdpt){
		this.myNodeId = myNodeId;
		this.myBeanId = myBeanId;
		dataAdpt = dataAdapter;
	}
	
	/** check if initialized 
	 * @return true if the bean is initialized 
	 */
	public boolean isInitialized(){
		return initialized;
	}
	
       /**
        * Stores topObjRef as the node id and takes nd only when it is a NodeData; any other object
        * leaves the node data unchanged. Returns the current initialized flag without setting it.
        */
       public boolean initialize(String topObjRef, Object nd){
		this.myNodeId = topObjRef;
		if (nd instanceof NodeData)
			setMyNodeData((NodeData)nd);
		return initialized;
	}

       
///////////////////////////////////////////////////
	
	/**
	 * notify we're changing source data, this will render/update the bean
	 * @param scopeObj new source data
	 * @return true if success
	 */
	 public boolean onRefresh (Object scopeObj) {
		// Does nothing with scopeObj and always reports success.
		return true;
	 }
	 
	 
public boolean hasDataChange(){
	return isDataChanged();
}

public void setDataChange(boolean val){
	hasDataChange = val;
}

/**
 * Clears the change status only after the base save succeeds, so a failed save keeps the pending
 * edits flagged.
 */
public boolean saveData(){
	if (super.saveData()) {
		super.resetDataChangeStatus(-1, false);
		return true;
	} else
		return false;
}
	 

public boolean cancel(){
	return true;
}

	public boolean commit(boolean force){
		return true;
	}
	
	/**
	 * called just before closing, cleans up components/sources etc
	 * @return true if done
	 */
	 public boolean finalCleanup () {
		return true;
	 }
	
	/**
	 * Change of GUI
	 * @param jobName name for the GUI update job
	 * @param jobParams job parameters
	*/
	public boolean changeGui(String jobName, Object[] jobParams)
	{
 		return true;
	}
	
	/**
	  * get an object that defines an interface for printing
	  * @return the printable object if printing is supported
	  */
	public IPrintable getPrintable()
	{
		// Printing is not supported, so callers must handle null.
		return null;
	}
	
}
