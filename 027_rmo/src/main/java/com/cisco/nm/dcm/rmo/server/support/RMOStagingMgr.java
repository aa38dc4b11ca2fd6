/*
 * Keeps a table of staged service objects, each bound to a target device, and handles commands to
 * add, read, list, update, deploy and remove them. Each request enters processCustomMgmtCmd, which
 * picks a handler by the command string. Each handler reads the current staging-objects table and
 * checks the user's domain access to the row's device. Writes go through setStagingObject, which
 * stores the object as a serialized byte array, records its class name as the object type, and
 * wraps the write in a config session that is aborted on failure. sendStagingObject passes objects
 * to the target device, to be validated on add and update or created on deploy.
 */
package com.cisco.nm.dcm.rmo.server.support;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.GenericRMOCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.util.model.DataTableSearchUtil;
import com.cisco.nm.dcm.cs.framework.util.model.DataTableUtil;
import com.cisco.nm.dcm.cs.framework.util.model.DateUtil;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.ObjectUtil;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.rmo.DcmCmdConstants;
import com.cisco.nm.dcm.rmo.server.virtualcontext.VCConstants;

import java.io.IOException;

import javax.naming.NamingException;

public class RMOStagingMgr extends RMOBase {
    
    /**
     * Name under which getCurrentData finds the table; it is also the first word of the config
     * table commands, followed by a space and the row id.
     */
    public static String TABLE_STAGING = "staging-objects";
    
    /**
     * Not a table column; it is only the key under which onCmdAddObject returns the new row id.
     */
    public static String ATTR_ID = "id";
    /**
     * Holds the class name of the stored object, set by setStagingObject and matched by
     * onCmdListObject.
     */
    public static String ATTR_OBJECT_TYPE = "object-type";
    
    /**
     * Device every permission check and send uses, read from the stored row except when adding.
     */
    public static String ATTR_TARGET_DEVICE = "target-device";
    public static String ATTR_DEPLOY_STATUS = "deploy-status";
    public static String ATTR_NOTES = "notes";
    
    public static String ATTR_CREATE_TIME = "creating-time";
    public static String ATTR_CREATE_USER = "creating-user";
    public static String ATTR_UPDATE_TIME = "updating-time";
    public static String ATTR_UPDATE_USER = "updating-user";
    /**
     * Arrives in a request as a live object, but the table stores it as a serialized byte array.
     */
    public static String ATTR_OBJECT = "object";
    
    public RMOStagingMgr(String nodeId, String arg) {
        super(nodeId, arg);
    }

    /**
     * Makes StagingCmdHandler receive this object's commands.
     */
    protected MgmtCmdHandler getClassCmdHandler() {
        return new StagingCmdHandler(this);
    }
    
    public boolean isSticky() {
        return true;    
    }
    
    /**
     * Works on the staging table of the RMOBase passed in, which it reaches as theRmo.
     */
    static class StagingCmdHandler extends GenericRMOCmdHandler implements VCConstants, DcmCmdConstants {
    	
        public StagingCmdHandler(RMOBase rmo) {
            super(rmo);
        }
        
        @Override
        protected void processCustomMgmtCmd(MgmtCommandEvent.Request req, MgmtCommandEvent.Response resp)
                throws MgmtException, NamingException, ModelException  {
            // Only the add, get and list commands put an attribute set on the response; any other
            // known command leaves it unset, and an unknown command throws InvalidCmdException.
            String inCmd = req.getCommand();
            
            if (inCmd.equals("add-object")) {
                resp.setAttrSet(onCmdAddObject(req));
            } else if (inCmd.equals("get-object")) {
                resp.setAttrSet(onCmdGetObject(req));
            } else if (inCmd.equals("list-object")) {
                resp.setAttrSet(onCmdListObject(req));
            } else if (inCmd.equals("update-object")) {
                onCmdUpdateObject(req);
            } else if (inCmd.equals("deploy-object")) {
                onCmdDeployObject(req);
            } else if (inCmd.equals("remove-object")) {
                onCmdRemoveObject(req);
            } else if (inCmd.equals("anm-upgrade")) {
                onCmdAnmUpgrade(req);
            } else {
                throw new MgmtException.InvalidCmdException("Cannot handle command " + req.getCommand());
            }
        }
        
        /**
         * Copies the request attributes, then lets a non-empty arg override the target device;
         * with arg "dev1" and attribute target-device "dev2", the row is stored for "dev1".
         */
        protected DataSet onCmdAddObject(MgmtCommandEvent.Request req) throws MgmtException {
            DataSet ds = new DataSet();
            if (req.getAttrSet() != null)  {
                ds.putAll(req.getAttrSet()); 
            }
            if (!StringUtil.isEmptyString(req.getArg())) {
            	ds.put(ATTR_TARGET_DEVICE, req.getArg());
            }
            
            // create staging object entry
            String timeStr = DateUtil.getCurrentDateString2();
            // Creation and update stamps share one time and user, so a new row reads as last
            // updated by its creator.
            String user = theRmo.getUserSecInfo().getLogin();
            ds.put(ATTR_CREATE_TIME, timeStr);            
            ds.put(ATTR_CREATE_USER, user);
            ds.put(ATTR_UPDATE_TIME, timeStr);            
            ds.put(ATTR_UPDATE_USER, user);
            
            DataTable tab = (DataTable)theRmo.getMgmtData().getCurrentData(TABLE_STAGING);
            // The id is generated before validation; if validation or the permission check fails,
            // no row is written under it.
            String nextRowId = DataTableUtil.generateNextRowId(tab);
            
            String deviceId = (String)ds.get(ATTR_TARGET_DEVICE);
            // The device must come from the arg or the attributes; the permission check that
            // follows needs it.
            if (deviceId == null)
            	throw new MgmtException("Missing targeting device Id.");
            checkPermission(deviceId);
            
            // check if the staging-object is a valid for deploy and add it to the staging objects table
            sendStagingObject(deviceId, "validate-service-object", ds.get(ATTR_OBJECT));
            setStagingObject(nextRowId, ds, false);
            
            DataSet ds1 = new DataSet();
            ds1.put(ATTR_ID, nextRowId);
            return ds1;
        }
        
        /**
         * The arg is the row id; an unknown id is rejected before the permission check, which uses
         * the device stored in the row.
         */
        protected void onCmdRemoveObject(MgmtCommandEvent.Request req) throws MgmtException {
            String id = req.getArg();
            
            DataTable tab = (DataTable)theRmo.getMgmtData().getCurrentData(TABLE_STAGING);
            if (null == tab.getRow(id))
                throw new MgmtException("Cannot find the staging object with the given id: " + id);
            
            String deviceId = (String)tab.getRowColumn(id, ATTR_TARGET_DEVICE);
            checkPermission(deviceId);

            setStagingObject(id, null, true);
        }
        
        /**
         * Permission and validation use the device already stored in the row, not any
         * target-device sent in the request attributes.
         */
        protected void onCmdUpdateObject(MgmtCommandEvent.Request req) throws MgmtException {
            DataSet ds = new DataSet();
            if (req.getAttrSet() != null) {
                ds.putAll(req.getAttrSet());
            }
            
            String id = req.getArg();
            DataTable tab = (DataTable)theRmo.getMgmtData().getCurrentData(TABLE_STAGING);
            if (null == tab.getRow(id)) {
                throw new MgmtException("Cannot find the staging object with the given id: " + id);
            }
            
            String deviceId = (String)tab.getRowColumn(id, ATTR_TARGET_DEVICE);
            checkPermission(deviceId);

            // check if the staging-object is a valid for deploy and add it to the staging objects table
            sendStagingObject(deviceId, "validate-service-object", ds.get(ATTR_OBJECT));
            
            // Stamps are added only after validation succeeds, so a rejected update leaves the row
            // untouched. The handler does not touch the creation fields.
            ds.put(ATTR_UPDATE_TIME, DateUtil.getCurrentDateString2()); 
            ds.put(ATTR_UPDATE_USER, theRmo.getUserSecInfo().getLogin());            
            setStagingObject(id, ds, false);
        }

        /**
         * Returns the deserialized object under key "1", the same key sendStagingObject uses when
         * it sends an object.
         */
        protected DataSet onCmdGetObject(MgmtCommandEvent.Request req) throws MgmtException {
        	String id = req.getArg();
            DataTable tab = (DataTable)theRmo.getMgmtData().getCurrentData(TABLE_STAGING);
            if (null == tab.getRow(id)) {
                throw new MgmtException("Cannot find the staging object with the given id: " + id);
            }
            
            String deviceId = (String)tab.getRowColumn(id, ATTR_TARGET_DEVICE);
            checkPermission(deviceId);
            
            try {
                byte[] bytes = (byte[])tab.getRowColumn(id, ATTR_OBJECT);
                if (bytes == null) {
                    throw new MgmtException("No staging object has been set.");
                }

                Object obj = ObjectUtil.byteArrayToObject(bytes);
                
                DataSet ds = new DataSet();
                ds.put("1", obj);
                return ds;
            } catch (MgmtException ex) {
                throw ex;
            } catch (Exception ex) {
                throw new MgmtException("Error in getting service object: " + ex.getMessage(), ex);
            }
        }
        
        protected DataSet onCmdListObject(MgmtCommandEvent.Request req) throws MgmtException {
            // The arg is the object type, which is the full class name recorded by
            // setStagingObject.
            String type = req.getArg();
            if (StringUtil.isEmptyString(type)) {
                throw new MgmtException("Missing object type.");
            }
            
            DataTable tab = (DataTable)theRmo.getMgmtData().getCurrentData(TABLE_STAGING);
            try {
                DataTable filteredTab = DataTableSearchUtil.filterTable(tab, new String[]{ATTR_OBJECT_TYPE} , new Object[]{type}, true);
                // only the objects whose target device the user may access
                for (Object id : filteredTab == null ? new Object[0] : filteredTab.getRowIndexes().toArray()) {
                    if (!theRmo.getUserSecInfo().checkDomain((String)filteredTab.getRowColumn((String)id, ATTR_TARGET_DEVICE)))
                        filteredTab.deleteRow((String)id);
                }
                DataSet ds = new DataSet();
                ds.put(TABLE_STAGING, filteredTab);
                return ds;
            } catch (Exception ex) {
                throw new MgmtException("Error in filtering table: " +ex.getMessage(), ex);
            }
        }
        
        /**
         * On success the object is created on the device and its staging row is deleted; on
         * failure the row stays and the error is recorded in its notes.
         */
        protected void onCmdDeployObject(MgmtCommandEvent.Request req) throws MgmtException {
            String id = req.getArg();
            
            DataTable tab = (DataTable)theRmo.getMgmtData().getCurrentData(TABLE_STAGING);
            if (null == tab.getRow(id))
                throw new MgmtException("Cannot find the staging object with the given id: " + id);
            
            String deviceId = (String)tab.getRowColumn(id, ATTR_TARGET_DEVICE);
            checkPermission(deviceId);
            
            byte[] bytes = (byte[])tab.getRowColumn(id, ATTR_OBJECT);
            if (bytes == null)
                throw new MgmtException("No staging object has been set.");
            
            try {
                Object obj = ObjectUtil.byteArrayToObject(bytes);
                sendStagingObject(deviceId, "create-service-object", obj);
                
                // remove the object from staging table.
                setStagingObject(id, null, true);
            } catch (Exception ex) {
                String msg = ex.getMessage();
                // The checks compare exact classes, so a subclass of IOException keeps its raw
                // message.
                if (ex.getClass() == ClassNotFoundException.class) {
                    msg = "Can't find service object class: " + ex.getMessage();
                } else if (ex.getClass() == IOException.class) {
                    msg = "Failed to load service object: " + ex.getMessage();                    
                }

                // in case the deployment failed, update the notes.
                String notes = (String)tab.getRowColumn(id, ATTR_NOTES); 
                // The first failure sets notes to the bare message; after that, with notes "n1"
                // and message "x", notes become "n1\nDeploy operation failed: x".
                if (notes == null) {
                    notes = msg;
                } else {
                    notes = notes + "\nDeploy operation failed: " + msg;
                }
                DataSet ds = new DataSet();
                ds.put(ATTR_NOTES, notes);
                setStagingObject(id, ds, false);

                // Only an exact MgmtException is rethrown as is; its subclasses and other errors
                // are wrapped with the chosen message.
                if (ex.getClass() == MgmtException.class)
                    throw (MgmtException)ex;
                else
                    throw new MgmtException(msg, ex);
            }
        }

        /**
         * Purges the whole staging table if it has any rows; a failure is logged and the config
         * session aborted, and the exception is not passed to the caller.
         */
        protected void onCmdAnmUpgrade(MgmtCommandEvent.Request req) {
            if (theRmo.getMgmtData().getCurrentDataSet().getTableObject(TABLE_STAGING).size() == 0) {
                info("stagingmgr: no obsolete staging object to delete.");
                return;
            }
            
            try {
                info("stagingmgr: going to delete obsolete staging objects.");
                onCmdConfig("");
                onCmdConfigTablePurge(TABLE_STAGING);
                onCmdConfigExit();
            } catch (MgmtException ex) {
                warning("Error in deleting obsolete staging objects: " + StackTrace.asString(ex));
                onCmdConfigAbort();
            }
        }
        
        /**
         * With deleteFlag false, the caller's DataSet is changed in place: the object becomes
         * bytes and object-type gets its class name. With deleteFlag true, ds is not read and may
         * be null.
         */
        private void setStagingObject(String rowId, DataSet ds, boolean deleteFlag) throws MgmtException {
            if (!deleteFlag) {
                // set object type attribute and convert object to byte array if necessary.
                Object obj = ds.get(ATTR_OBJECT);
                if (obj != null) {
                    ds.put(ATTR_OBJECT_TYPE, obj.getClass().getName());
                    try {
                        ds.put(ATTR_OBJECT, ObjectUtil.objectToByteArray(obj));
                    } catch (IOException ex) {
                        throw new MgmtException("Error in converting obj to byte array[].");
                    }
                }
                
                if (isDebugEnabled()) debug("setStagingObject: ds=" + ds);
            }
            
            try {
                // Every write is bracketed by onCmdConfig and onCmdConfigExit; any exception
                // aborts the session and is rethrown as MgmtException.
                onCmdConfig("");
                if (deleteFlag) {
                    onCmdConfigTableDelRow(TABLE_STAGING + " " + rowId);
                } else
                    onCmdConfigTable(TABLE_STAGING + " " + rowId, ds);
                onCmdConfigExit();
            } catch (Exception ex) {
            	ex.printStackTrace();
                onCmdConfigAbort();
                throw new MgmtException(ex.getMessage(), ex);
            }
        }
        
        /**
         * Throws unless the current user's domain check passes for the device.
         */
        private void checkPermission(String deviceid) throws MgmtException {
        	if (!theRmo.getUserSecInfo().checkDomain(deviceid)) {
        		throw new MgmtException("User does not have the access permission to the device.");
        	}
        }

        /**
         * A null object is a no-op. Otherwise the object goes under key "1", with its class name
         * as the service object type, and is sent with the current user's security info.
         */
        private void sendStagingObject(String deviceId, String cmd, Object obj) throws MgmtException {
        	if (obj == null) {
        		return;
        	}
        	
            DataSet ds = new DataSet();
            ds.put("1", obj);
            MgmtCommandEvent.Request req = new MgmtCommandEvent.Request(cmd, "", null, ds);
            req.setServiceObjectType(obj.getClass().getName());

            try {
                MgmtCommandEvent.Response resp = theRmo.sendMgmtCommand(deviceId, req, theRmo.getUserSecInfo());
                // An exception carried in the response is thrown here, so a device rejection fails
                // the calling command.
                if (resp.getException() != null) {
                    throw resp.getException();
                }
                
                info("sendStagingObject: cmd="+ cmd + ", target="+deviceId+", object type="+obj.getClass().getName());
            } catch (MgmtException ex) {
                throw ex;
            } catch (Exception ex) {
                throw new MgmtException("Failed to validate service object: " + ex.getMessage(), ex);
            }            
        }
    }
}
