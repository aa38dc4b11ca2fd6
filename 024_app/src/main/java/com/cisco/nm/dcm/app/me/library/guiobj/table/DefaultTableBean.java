package com.cisco.nm.dcm.app.me.library.guiobj.table;

import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.library.api.IBeanView;
import com.cisco.nm.dcm.app.me.library.api.IGuiAdapter;
import com.cisco.nm.dcm.app.me.library.api.IPrintable;
import com.cisco.nm.dcm.app.me.util.DataAdapter;
import com.cisco.nm.dcm.app.me.util.Util;

/**
 * The bean implementation using ITable.
 */
public class DefaultTableBean extends SortableTable implements IBeanView
{
    static final long serialVersionUID = 20050620123451L;

    /** The Bean ID in the xml file */
    protected String myBeanId;

    /** The Node ID in the xml file */
    protected String myNodeId;

    /** The Data Adapter */
    protected DataAdapter datAdapter;

    /** The GUI Adapter */
    protected IGuiAdapter guiAdapter;

    /**
     * Set by setDataChange but never read here; hasDataChange always returns false.
     */
    protected boolean     isDataChanged = false;

    /** Data structure holding anything */
    protected final NodeData myNodeData = new NodeData();

    
    /**
     * Gets Data Adapter.
     *
     * @return the data adapter
     */
    public DataAdapter getDA() { return datAdapter; }

    /**
     * Gets GUI Adapter.
     *
     * @return the GUI adapter
     */
    public IGuiAdapter getGA() { return guiAdapter; }

    /**
     * Gets Node ID of the node in the xml file.
     *
     * @return the Node ID
     */
    public String getMyNodeId() { return myNodeId; }

    /**
     * Gets Bean ID of the node in the xml file.
     *
     * @return the Bean ID
     */
    public String getMyBeanId() { return myBeanId; }

    /**
     * Gets NodeData of the component.
     *
     * @return the NodeData of the component
     */
    public NodeData getMyNodeData() { return myNodeData; }

    /**
     * Sets NodeData of the component.
     *
     * @param nd the NodeData that will replace the existing NodeData of the component
     */
    public void setMyNodeData(NodeData nd) { myNodeData.replaceContent(nd); }

    /**
     * Handler when adding/editing is selected.
     * @param row
     */
    public void onAddEdit(int row)
    {
    }
    
    /**
     * Handler when deleting new/existing row items.
     */
    public void onDelete()
    {
    }
    
    /**
     * Sets the wait cursor on this component.
     * @param enable  true to show the wait cursor.
     */
    public void setWaitCursor(boolean enable)
    {
        // Lets callers show the wait cursor while a long job runs.
        Util.setComponentWaitCursor(this, enable);
    }
    
    /**
     * Binds the node ID, bean ID and adapters to this bean.
     * @param nodeId the ID of the node in the xml file
     * @param beanId the ID of the bean in the xml file
     * @param datAdapter this is the Data Adapter of the bean
     * @param guiAdapter this the GUI Adapter of the bean
     */
    public void setAdapters(String nodeId, String beanId, DataAdapter datAdapter, IGuiAdapter guiAdapter) {
        // Holds the references as given without copying them; call this before anything reads
        // getDA or getGA.
        myNodeId = nodeId;
        myBeanId = beanId;
        this.datAdapter = datAdapter;
        this.guiAdapter = guiAdapter;
    }
    
    /**
     * The bean has been initialized through method initailize().
     *
     * @return true if initialized's called; false otherwise
     */
    public boolean isInitialized()
    {
        // The initialized field is inherited and is not set in this class.
        return initialized;
    }

    /**
     * Initializes with data. If the object data is a NodeData, it replaces
     * the NodeData of this component.
     * 
     * @param strData
     * 				A query or something else that the beans knows
     * @param objData
     * 				Input data associated with this bean
     * @return the initialized flag of this bean
     */
    public boolean initialize(String strData, Object objData)
    {
        // Any other objData, including null, is ignored and the existing NodeData is kept.
        if(objData instanceof NodeData){
            setMyNodeData((NodeData) objData);
        }
        // Reports the inherited flag; this method never sets it.
        return initialized;
    }

    /**
     * Refreshes the data if necessary for the component.
     *
     * @param newData the new data.
     * @return true if all data needed for the component is ready
     *         false if error(s) has occurred.
     */
    public boolean onRefresh(Object newData)
    {
        // Default implementation that needs no data and always reports success; subclasses
        // override it.
        return true;
    }

    /**
     * Checks if the component has the data changed.
     *
     * @return true if the component's data has changed, false otherwise.
     */
    public boolean hasDataChange()
    {
        // Always false by default, whatever setDataChange was given.
        return false;
    }

    /**
     * Sets the data change flag to a new value for the component.
     *
     * @param changed the value that the component will set.
     */
    public void setDataChange(boolean changed)
    {
        isDataChanged = changed;
    }

    /**
     * Saves the component data.
     *
     * @return   true if all changes committed successfully; false if error(s)
     *           has occurred.
     */
    public boolean saveData()
    {
        return true;
    }

    /**
     * Cancels all updates for the component.
     * @return   true if data has been completely cancelled; false if error has
     *           occurred.
     */
    public boolean cancel()
    {
        return true;
    }

    /**
     * Validates and commits data.
     *
     * @param restartAgain   if this bean is really needed to restart again.
     * @return    true if commit succeeds.
     */
    public boolean commit(boolean restartAgain)
    {
        return true;
    }

    /**
     * Cleans up resources of the component.
     *
     * @return true if the component has been cleaned up
     */
    public boolean finalCleanup()
    {
        return true;
    }

    /**
     * Sets the GUI display when a job is started or ended.
     * 
     * @param guiJob
     *            the GUI display job.
     * @param obj
     *            Data attached with the job request.
     * @return true if GUI display can be handled; false if this component has no display changes.
     */
    public boolean changeGui(String guiJob, Object[] obj)
    {
        return true;
    }

    /**
     * Gets printable, if any, of this component.
     *
     * @return the printable of this component; null if this component lacks a printable
     * @see com.cisco.nm.dcm.app.me.library.api.IPrintable
     */
    public IPrintable getPrintable()
    {
        return null;
    }
    

    /**
     * Class constructor. 
     */
    public DefaultTableBean()
    {
        // Table setup is done by SortableTable.
        super();
    }
}
