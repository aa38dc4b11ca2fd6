/*
 * Management object for threshold settings that pushes them into the shared MonitorPool singleton.
 * On init, reload and loadConfig, deployThreshold rebuilds the pool's monitor table from five
 * monitor classes, sets default thresholds from this class's metadata, then turns the current
 * thresholdgroup table into config entries for the pool. The nested command handler forwards each
 * changed config straight to the pool when the new data set holds threshold, thresholdgroup or
 * thresholddevices. In the management tree the object sits as a non-sticky child of its parent's
 * node.
 */
package com.cisco.nm.dcm.rmo.server.threshold;

import com.cisco.nm.dcm.cs.ems.erl.credentials.Credentials;
import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.GenericRMOCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.CfgMgrException;
import com.cisco.nm.dcm.cs.framework.util.model.MetaDataHelper;
import com.cisco.nm.dcm.cs.framework.util.model.MgmtTreeUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorConstants;
import com.cisco.nm.dcm.cs.platform.monitor.manager.MonitorException;
import com.cisco.nm.dcm.cs.platform.monitor.manager.MonitorPool;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.sysapi.metadata.MDException;
import com.cisco.nm.dcm.rmo.DcmCommonConstants;
import com.cisco.nm.dcm.rmo.device.csm.RMOCSMMonitor;
import com.cisco.nm.dcm.rmo.device.css.RMOCSSMonitor;
import com.cisco.nm.dcm.rmo.server.model.RMODcmMonitor;
import com.cisco.nm.dcm.rmo.server.monitor.RMOAdminVcMonitor;
import com.cisco.nm.dcm.rmo.server.monitor.RMOMonitorBase;
import com.cisco.nm.dcm.rmo.server.monitor.RMOVcMonitor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.naming.NamingException;

/**
 * RMO class for thresholds.
 */
public class RMOThreshold extends RMOBase
        implements DcmCommonConstants, MonitorConstants
{
    public final static String ARG_DETAIL = "detail";

    public final static String ATTR_REQ_TIMEOUT = "request-timeout";

    public final static String ATTR_REQ_RETRY = "request-retry";

    public final static String KEY_TIMEOUT = "TIMEOUT";

    public final static String KEY_RETRY = "MAX_RETRY";

    public final static String defTimeout = "3";

    public final static String defRetry = "2";
    /**
     * Static so the nested static handler class can log through it too.
     */
    static Logger logger = Logger.getLogger("MonitorPool");

    public RMOThreshold(String nodeId, String arg)
    {
        super(nodeId, arg);
    }

    /**
     * Overridden to return the threshold-specific command handler. This one
     * handles only config commands.
     */
    protected MgmtCmdHandler getClassCmdHandler()
    {
        // A fresh handler bound to this object is returned on each call.
        return new ThresholdCmdHandler(this);
    }

     public boolean isSticky()
     {
     return false;     
     }
     
     /**
      * Overriding to make it child of parent. 
      */
     public String getContainerId()
     {
         // Uses the parent of this object's id, which places it under its parent node.
         return MgmtTreeUtil.getParentId(getId());
     }

    /**
     * Overridden from base class. Takes care of deploying config from RMO
     * ensemble.
     */
    public void init(Long parentKey, SecInfo secInfo) throws ModelException {
        // The base init must run first so that getMgmtData holds the current data set deployed
        // below.
        super.init(parentKey,secInfo);
        
        this.deployThreshold(getMgmtData().getCurrentDataSet());
    }
    
    public void reload(Long primKey) throws ModelException
    {
        // As in init, the base reload refreshes the current data set before it is deployed.
        super.reload(primKey);
         
        logger.debug("primekey is " + primKey);
       
        deployThreshold(getMgmtData().getCurrentDataSet());
    }
    
    protected void loadDefaultThresholdsTable()
    {
        // Get the default threshold table of this RMO class.
        DataTable dTTable = null;
        try
        {
            // Reads the data set defined for the class as a whole, not this instance's data.
            DataSet ds = MetaDataHelper.getClassDataSet(RMOThreshold.class
                    .getName());
            dTTable = ds.getTableObject("defaultthreshold");
        }
        catch (Exception ex)
        {
            // A failure here stops deployThreshold before it reaches the thresholdgroup config.
            throw new RuntimeException("Error in getting class DataSet: "
                    + ex.getMessage(), ex);
        }

        
        logger.debug("dTTable is " + dTTable);
        // set the default thresholds in MonitorPool.
        try
        {
            logger.debug("calling monitorpool ");
            // Pool errors are only printed, so deployment continues without defaults.
            MonitorPool.getInstance().setDefaultThresholds(dTTable);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    protected void loadMonitorTable()
    {
        // Start with the monitor table of the DCM monitor class and add the others.
        DataTable monitorTable = RMOMonitorBase
                .getClassMonitorTable(RMODcmMonitor.class.getName());

        // Rows from the VC, admin VC, CSS and CSM monitor classes are merged in this order into
        // the table returned for the DCM monitor class.
        addtoMonitorTable(monitorTable, RMOMonitorBase
                .getClassMonitorTable(RMOVcMonitor.class.getName()));
        addtoMonitorTable(monitorTable, RMOMonitorBase
                .getClassMonitorTable(RMOAdminVcMonitor.class.getName()));
        addtoMonitorTable(monitorTable, RMOMonitorBase
                .getClassMonitorTable(RMOCSSMonitor.class.getName()));
        addtoMonitorTable(monitorTable, RMOMonitorBase
                .getClassMonitorTable(RMOCSMMonitor.class.getName()));

        logger.debug("monitorTable is " + monitorTable);

        // set the monitorTable in MonitorPool.
        try
        {
            logger.debug("calling monitorpool ");
            MonitorPool.getInstance().setMonitorTable(monitorTable);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

    }

    /**
     * Each row of dt is cloned and set under its own key in monitorTable, so the merged table
     * holds clones rather than dt's row objects; a null dt throws at the first line.
     */
    public void addtoMonitorTable(DataTable monitorTable, DataTable dt)
    {

        Iterator itr = dt.getRows().entrySet().iterator();
        while (itr.hasNext())
        {
            Map.Entry entry = (Map.Entry) itr.next();
            monitorTable.setRow((String) entry.getKey(), (DataTable.Row) ((DataTable.Row) entry
                    .getValue()).clone());

        }
    }
    
    /**
     * Logs every key and value of the RMOSmtp class data set, then its smtpserver entry; any
     * failure is rethrown as a RuntimeException.
     */
    protected void loadSmtpServer()
    {
        String smtp = null;
        // Get the smtp server from the RMOSmtp class DataSet.
        try
        {
            DataSet ds = MetaDataHelper.getClassDataSet(RMOSmtp.class.getName());
            Iterator itr = ds.keySet().iterator();
            while (itr.hasNext())
            {
                String stats = (String) itr.next();

                logger.info("key is " + stats + " val " + ds.get(stats));
            }
            smtp = (String) ds.get("smtpserver");
            logger.info("loadSmtpServer - smptpserver is " + smtp);
            logger.info("ds is " + ds);
        }
        catch (Exception ex)
        {
            throw new RuntimeException("Error in getting class DataSet: "
                    + ex.getMessage(), ex);
        }

    }

    /**
     * The monitor table and default thresholds are loaded before the check below, so they reach
     * the pool even when there are no threshold groups.
     */
    protected void deployThreshold(DataSet ds)
    { 

        this.loadMonitorTable();
        
        this.loadDefaultThresholdsTable();

        logger.debug("deployThreshold - ds is " + ds);       
                
        DataTable threshTab2 = ds.getTableObject("thresholdgroup");       

        ConfigEntries changedConfig = null; 
       
        // No thresholdgroup table, or an empty one, ends the method with only the tables above
        // sent to the pool.
        if ( threshTab2 == null || threshTab2
				.size() == 0 )
		{
            return;       
        }
        
        // Only the thresholdgroup table is wrapped, so the config entries cover groups alone, not
        // other keys of ds.
        DataSet ds1 = new DataSet();
        ds1.put("thresholdgroup", threshTab2);
                      
        // An empty DataSet is passed beside ds1 under the /dcm root, so every entry comes from the
        // group table.
        changedConfig = ConfigEntryUtil.DataSetToConfigEntries( "/dcm", new DataSet(), ds1);  
        
        try
        {
            logger.debug("calling monitorpool " + changedConfig);
            // set config in MonitorPool
            MonitorPool.getInstance().setConfig(changedConfig);
        }
        catch (MonitorException ex)
        {
            // Pool errors are only printed, so init, reload and loadConfig still complete.
            ex.printStackTrace();
        }
    }
      
    protected void doDupConfig(DataSet srcDs, String srcClassName, SecInfo secInfo)
    throws ModelException, MgmtException, MDException
    {
        super.doDupConfig(srcDs, srcClassName, secInfo);       
    }
    
    /**
     * Overriden from base class. Does nothing beyond the base class now.
     */
    public void onPrepareDelete()
    {
        super.onPrepareDelete();
        
       
    }

    protected void initMgmtData() throws MDException, Exception{
        super.initMgmtData();
    }
    
    protected DataSet loadConfig() throws CfgMgrException{
   
        try {
            // The base load runs first; deployment below then reads the current data set from
            // getMgmtData, not monitorDs.
            DataSet monitorDs = super.loadConfig();  
            logger.debug("loadconfig threhsold ");
            deployThreshold(getMgmtData().getCurrentDataSet());           
            logger.debug("loadconfig threhsold " + monitorDs);
            
            return monitorDs;
        } catch (Exception e) {
            logger.debug("error in loadconfig " + e);
            // Any failure, including a RuntimeException from deployThreshold, is reported as a
            // CfgMgrException carrying the original's text.
            throw new CfgMgrException("error in loadconfig " + e);
           
        }
    }
    
    protected void saveConfig(SecInfo secInfo) throws CfgMgrException{
        super.saveConfig(secInfo);
    }
    
    private static HashMap<String, DataTable> classMonitorTable = new HashMap<String, DataTable>();
      
    
    /**
     * Command handler for threshold settings.
     */
    public static class ThresholdCmdHandler extends GenericRMOCmdHandler
    {

        Vector<String> mgmtIpList = null;

        Credentials pollerCred = null;

        public ThresholdCmdHandler(RMOBase rmo)
        {
            super(rmo);
        }
        
        
        protected void processCustomMgmtCmd(MgmtCommandEvent.Request req, MgmtCommandEvent.Response resp)
                throws MgmtException, NamingException, ModelException
        {
            req.getCommand();
        }
        
    		
      protected String getContainerId()
      {
          // Logs the object's id and its parent id, but returns the object's own id, unlike the
          // outer class's getContainerId, which returns the parent.
          logger.debug("getContainerId - id is " + theRmo.getId() + "  " + MgmtTreeUtil.getParentId(theRmo.getId()));
          return theRmo.getId();
      }

        public void execConfig(ConfigEntries changedConfig )
        throws MgmtException
        {
                    
            try 
            {
                logger.debug("RMOThreshold - changedCnfig " + changedConfig );      
                 
                // The new data set holds the pending settings the incoming config would apply.
                DataSet newDs = theRmo.getMgmtData().getNewDataSet();
                logger.debug("newdataset is " + newDs);
                
               
                // If any of the three threshold keys is present, the whole changedConfig is
                // forwarded; otherwise the command does nothing.
                if ( newDs.get("threshold") != null || newDs.get("thresholdgroup") != null 
                        || newDs.get("thresholddevices") != null)
                {
                    try
                    {
                        logger.debug("calling monitorpool ");
                        // set config in MonitorPool
                        MonitorPool.getInstance().setConfig(changedConfig);
                    }
                    catch (MonitorException ex)
                    {
                        ex.printStackTrace();
                        // The pool error becomes a MgmtException carrying only its message.
                        throw new MgmtException("Error in setting threshold config: "
                                + ex.getMessage());
                    }
               }
                   
                   
            }
            catch (MgmtException ex)
            {
                // Rethrown unchanged so that the generic catch below does not absorb it.
                throw ex;
            }
            catch (Exception ex) 
            {
                // Any other exception is only printed, and the command returns normally.
                ex.printStackTrace();
            }
        }    
         

    }
    
}
