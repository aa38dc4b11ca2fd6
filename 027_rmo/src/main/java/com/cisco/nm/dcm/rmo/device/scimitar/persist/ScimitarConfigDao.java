/*
 * Stores configuration for one RMO node through the generic support of the superclass, and also
 * keeps a placeholder chassis row for that node. saveConfig builds a chassis that holds one
 * service module with slot 0 and serial "001", and saves it through a session from the shared dao.
 * It then records the chassis id as the element id of rmoEntry. Last, it turns the request's new
 * data set into config entries and passes them to the superclass. deleteAllConfig removes the
 * generic config and then deletes the chassis found by that element id, so it depends on an
 * earlier saveConfig having set the id.
 */
package com.cisco.nm.dcm.rmo.device.scimitar.persist;

import com.cisco.nm.dcm.cs.framework.persist.DataAccessException;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoConfigDao;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoDao;
import com.cisco.nm.dcm.cs.framework.persist.dao.mysql.ConfigDaoSupport;
import com.cisco.nm.dcm.cs.framework.persist.rmo.RmoEntryPO;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.events.ConfigEvent;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.dal.common.DeviceType;
import com.cisco.nm.dcm.domain.Cat6kiosdevice;
import com.cisco.nm.dcm.domain.Servicemodule;

import java.util.HashSet;

public class ScimitarConfigDao extends ConfigDaoSupport implements RmoConfigDao {
    
    public ScimitarConfigDao(RmoDao dao, RmoEntryPO rmoEntry) {
        super(dao, rmoEntry);
    }

    /**
     * Any failure in the generic load, checked or unchecked, is rethrown as a DataAccessException
     * that names the node id.
     */
    public DataSet loadConfig(String nodeId) throws DataAccessException {
        try {
            return loadGenericConfig(nodeId);
        } catch (Exception e) {
            throw new DataAccessException("Error loading config for "+nodeId, e);
        }
    }
    
    public void saveConfig(ConfigEvent.Request req) throws DataAccessException {
        Cat6kiosdevice ScimitarChassis = null;
        try {
            ScimitarChassis = new Cat6kiosdevice();
            ScimitarChassis.setDescription("Scimitar.");
            ScimitarChassis.setDevicetype("Scimitar");
            ScimitarChassis.setTimestampCreated(new java.util.Date());
            
            Servicemodule sm = new Servicemodule();
            sm.setSlotnum(0);
            sm.setSerialnum("001");
            sm.setDevicetype(DeviceType.TRINITY_BLADE.getName());
            sm.setOstype(DeviceType.ACE4710.getName());
            sm.setDescription("Scimitar Module");

            // Both sides of the parent-child link are set before the chassis is saved: the module
            // points to the chassis, and the chassis set holds the module.
            sm.setParentdevid(ScimitarChassis);
            HashSet set = new HashSet();
            set.add(sm);
            ScimitarChassis.setServicemodules(set);
            dao.openSession().save(ScimitarChassis);
            dao.logActivity("Done saving dummyChassis. Device Id=" + ScimitarChassis.getId() + ", Module Id=" + sm.getId() );
        } catch (Exception ex) {
            throw new DataAccessException("Error saving Scimitar chassis for " + req.getNodeId(), ex);
        }
        
        // An empty DataSet is passed as the previous state, so the entries are built from the
        // request's new data set alone.
        ConfigEntries entries = ConfigEntryUtil.DataSetToConfigEntries(req.getNodeId(), new DataSet(), req.getNewDs() );
        
        // Building and saving the chassis succeeded above, so ScimitarChassis holds its saved id
        // here.
        rmoEntry.setElemid( ScimitarChassis.getId() );
        
        // The superclass save runs only after the element id is set, so the stored entry carries
        // the chassis id.
        super.saveConfig(entries);
    }

    public void updateConfig(ConfigEvent.Request req) throws DataAccessException {
        ConfigEntries entries = req.getCfgEntries();
        super.updateConfig( entries );
    }

    /**
     * The generic config is removed first. The chassis delete runs only when an element id is set
     * and a row exists for it. An exception in that second part is printed and not rethrown, so
     * the method still returns normally.
     */
    public void deleteAllConfig(String nodeId) throws DataAccessException {
        super.deleteAllGenericConfig();
        try {
            if (rmoEntry.getElemid() != null) {
                dao.logActivity("Going to delete Scimitar chassis with key " + rmoEntry.getElemid() );
                Object obj = dao.openSession().get(Cat6kiosdevice.class, rmoEntry.getElemid() );
                if (obj != null) {
                    dao.openSession().delete(obj);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void main(String[] args) {

    }
}
