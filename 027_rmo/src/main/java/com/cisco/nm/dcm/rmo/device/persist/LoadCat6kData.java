/*
 * Copies a stored Cat6k device and its child rows from the Hibernate database into a DataSet, and
 * creates, updates or deletes single child rows. loadCat6kData loads the device by key inside a
 * transaction. It copies the scalar attributes named in primAttrs into the DataSet, then fills one
 * DataSet table per child collection. deleteCat6kData removes each child collection before the
 * device itself. createData, updateData and deleteData route a row by its table name through
 * rmoTableToPojoMap, and they leave beginning and committing the transaction to the caller.
 */
package com.cisco.nm.dcm.rmo.device.persist;

import com.cisco.nm.dcm.cs.framework.persist.PsManager;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoDao;
import com.cisco.nm.dcm.cs.framework.persist.dao.mysql.DbManager;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.events.ConfigEvent;
import com.cisco.nm.dcm.cs.framework.util.model.MetaDataHelper;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.domain.Cat6kVlanGroup;
import com.cisco.nm.dcm.domain.Cat6kinterface;
import com.cisco.nm.dcm.domain.Cat6kiosdevice;
import com.cisco.nm.dcm.domain.Cat6kvlan;
import com.cisco.nm.dcm.domain.Servicemodule;
import com.cisco.nm.dcm.domain.StaticRoute;
import com.cisco.nm.dcm.rmo.device.DeviceCat6kConstants;
import com.cisco.nm.dcm.rmo.device.RMOCat6kChassis;
import com.cisco.nm.dcm.rmo.server.persist.PojoReflector;
import com.cisco.nm.dcm.rmo.server.persist.PojoUtil;
import com.cisco.nm.dcm.rmo.server.persist.TableUtil;

import java.util.HashMap;

import org.hibernate.Session;

public class LoadCat6kData implements DeviceCat6kConstants {
    
    /**
     * Gets a DAO from PsManager and closes it in finally, so it is released whether the load
     * succeeds or throws.
     */
    public static void loadCat6kData (DataSet ds, Long dbKey) throws Exception {        
        RmoDao dao = PsManager.getRmoDao();
        try {
            loadCat6kData(dao, ds, dbKey);
        } finally {
            dao.close();
        }
    }
    
    public static void loadCat6kData (RmoDao dao,
            DataSet ds, Long dbKey) throws Exception {
        
        // A null key is rejected before any session or transaction is opened, so there is nothing
        // to abort.
        if (dbKey == null)
            throw new Exception ("No database entry found.");
        
        Session session = null;
        
        try {
            session = dao.openSession();
            dao.beginTransaction();
            // Hibernate's load can return a lazy proxy, so every getter below runs before the
            // commit, while the transaction is still open.
            Cat6kiosdevice c6k = (Cat6kiosdevice) session.load(
                    Cat6kiosdevice.class, dbKey);
            // The same primAttrs array is passed to both calls, so attribute names and read values
            // line up by index.
            String primValues[] = PojoReflector.getFields(c6k, primAttrs);
            TableUtil.setDs(ds, primAttrs, primValues);
            TableUtil.setTable(ds.getTableObject("Servicemodule"), 
                    c6k.getServicemodules());
            TableUtil.setTable(ds.getTableObject("Cat6kvlan"), 
                    c6k.getCat6kvlans());
            TableUtil.setTable(ds.getTableObject("Cat6kinterface"), 
                    c6k.getCat6kinterfaces());
            // The DataSet table is named Cat6kstaticRoute, and rmoTableToPojoMap maps that same
            // name to StaticRoute.
            TableUtil.setTable(ds.getTableObject("Cat6kstaticRoute"), 
                    c6k.getCat6kstaticRoutes());
            TableUtil.setTable(ds.getTableObject("Cat6kVlanGroup"), 
                    c6k.getCat6kVlanGroups());
            dao.commitTransaction();
            
        } catch (Exception ex) {
            // On any failure the message is logged, the transaction is aborted and the original
            // exception is rethrown unchanged.
            dao.error("Error in loading cat6k data: " + ex.getMessage());
            dao.abortTransaction();
            throw (ex);
        }
    }
    
    /**
     * Creates the pojo for one table row and links it to the device.
     * @param deviceId the owning device
     * @return pojo dbKey, or null if the table is not mapped
     */        
    protected static Long createData (RmoDao dao, Cat6kiosdevice deviceId, 
            ConfigTableEntry rowData, ConfigEvent.Request req) throws Exception {
        // A table name that is not in rmoTableToPojoMap returns null instead of throwing, so
        // callers can tell unmapped tables apart.
        if (!rmoTableToPojoMap.containsKey(rowData.getTableName()))
            return null;
        
        Class c = rmoTableToPojoMap.get(rowData.getTableName());
        Object pojo = PojoReflector.createPojo(c, rowData);
        // handle special case
        String deviceRef = "Deviceid";
        // Cat6kVlanGroup holds its device link in a field named Cat6kdeviceid, and every other
        // mapped class uses Deviceid; for example, a Cat6kvlan row gets its Deviceid set to
        // deviceId.
        if (c == Cat6kVlanGroup.class)
            deviceRef = "Cat6kdeviceid";
        
        PojoReflector.setPojoField(pojo, deviceRef, deviceId);
        dao.openSession().saveOrUpdate(pojo);
        Long dbKey = PojoReflector.getPojoId(pojo);
        return dbKey;
    }
    
    /**
     * Deletes the pojo for one table row.
     * @return false if the table is not mapped
     */        
    protected static boolean deleteData (RmoDao dao,
            ConfigTableEntry table, ConfigEvent.Request req) throws Exception {
        if (!rmoTableToPojoMap.containsKey(table.getTableName()))
            return false;
        
        Class c = rmoTableToPojoMap.get(table.getTableName());
        // A row without dbKey has no stored pojo to delete, so it is only logged as a warning and
        // still returns true as handled.
        if (table.getDbKey() != null) {
            Object pojo = dao.openSession().load(c, table.getDbKey());
            dao.openSession().delete(pojo);
        } else {
            dao.warning("deleteData: missing dbKey for " 
                    + table.getTableName());
        }
           
        return true;
    }
    
    /**
     * Updates the pojo for one table row.
     * @return false if the table is not mapped
     */        
    protected static boolean updateData (RmoDao dao,
            ConfigTableEntry table, ConfigEvent.Request req) throws Exception {
        if (!rmoTableToPojoMap.containsKey(table.getTableName()))
            return false;
        
        Class c = rmoTableToPojoMap.get(table.getTableName());
        // Loads the stored pojo, overwrites its fields from the row, then saves it; a missing
        // dbKey only logs a warning and still returns true.
        if (table.getDbKey() != null) {
            Object pojo = dao.openSession().load(c, table.getDbKey());
            PojoReflector.updatePojo(pojo, table);            
            dao.openSession().saveOrUpdate(pojo);
        } else {
            dao.warning("updateData: missing dbKey for " 
                    + table.getTableName());
        }
        return true;
    }
    
    protected static void deleteCat6kData (RmoDao dao, Long deviceId) 
        throws Exception {
        Session session = null;
        
        try {
            session = dao.openSession();
            dao.beginTransaction();
            Cat6kiosdevice c6k = (Cat6kiosdevice) session.load(
                    Cat6kiosdevice.class, deviceId);
            // delete the child sets one by one before the device itself
            PojoUtil.deleteSet(session, c6k.getServicemodules());            
            PojoUtil.deleteSet(session, c6k.getCat6kvlans());
            PojoUtil.deleteSet(session, c6k.getCat6kinterfaces());            
            PojoUtil.deleteSet(session, c6k.getCat6kstaticRoutes());
            PojoUtil.deleteSet(session, c6k.getCat6kVlanGroups());
            session.delete (c6k);
            dao.commitTransaction();
            
        } catch (Exception ex) {
            dao.error("Error in deleting data: " + ex.getMessage());
            dao.abortTransaction();
            throw (ex);
        }
    }
        
    /**
     * Command-line check that takes exactly one argument, the device primary key. It initialises
     * Hibernate from hibernate.cfg.xml, loads the device into a DataSet built from RMOCat6kChassis
     * metadata and prints the result.
     */
    public static void main (String[] args) {
        if (args.length != 1) {
            System.out.println("LoadCat6kData <device-primary-key>");
            System.exit(1);
        }
        try {
            DbManager.init("hibernate.cfg.xml", false);
            DataSet ds = MetaDataHelper.getClassDataSet(
                    RMOCat6kChassis.class.getName());
            RmoDao dao = PsManager.getRmoDao();
            // Long.valueOf throws NumberFormatException for a non-numeric argument, and the catch
            // below prints it.
            loadCat6kData(dao, ds, Long.valueOf(args[0]));
            System.out.println("Cat6kChassis config = \n" + ds.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Scalar device attributes that loadCat6kData copies; each name is used both to read the
     * device field and as the DataSet attribute name.
     */
    static String[] primAttrs = {
        "Devicetype", "Description", "TimestampCreated", "TimestampModified",
        "DiscoveryStatus", "HostName", "IpAddress", "DomainName",
        "Ostype", "Swversion", "License", "Dcrdeviceid",
        
        "Model", "Functionality", "IosVersion", "SystemImage", 
        "VendorEquipmentType", "AddressType", "InputName"};
        
    /**
     * Maps a DataSet table name to the Hibernate entity class for its rows; createData, updateData
     * and deleteData ignore any table name not listed here.
     */
    static HashMap<String, Class> rmoTableToPojoMap =
            new HashMap<String, Class>();

    static {
        rmoTableToPojoMap.put("Servicemodule", Servicemodule.class);
        rmoTableToPojoMap.put("Cat6kinterface", Cat6kinterface.class);
        rmoTableToPojoMap.put("Cat6kvlan", Cat6kvlan.class);
        rmoTableToPojoMap.put("Cat6kstaticRoute", StaticRoute.class);
        rmoTableToPojoMap.put("Cat6kVlanGroup", Cat6kVlanGroup.class);        
    }
}
