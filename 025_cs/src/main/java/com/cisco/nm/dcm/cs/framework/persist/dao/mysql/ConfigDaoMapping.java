/*
 * Chooses the RmoConfigDao for an RMO entry. A MySqlGenericConfigDao is returned when the
 * generic-DAO property is set or no class is registered for the entry's class name; otherwise the
 * registered class is built by reflection. Registrations go into one static map shared by all
 * callers, so they must be added before the lookups that need them.
 */
package com.cisco.nm.dcm.cs.framework.persist.dao.mysql;

import com.cisco.nm.dcm.cs.framework.persist.dao.RmoConfigDao;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoDao;
import com.cisco.nm.dcm.cs.framework.persist.rmo.RmoEntryPO;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;

import java.lang.reflect.Constructor;
import java.util.HashMap;

public class ConfigDaoMapping {
    static HashMap<String, Class> configDaoMapping = new HashMap<String, Class>();
    static boolean useGenericConfigDao = false;
    
    static {
        // Read once at class load; only the property's presence matters, not its value.
        useGenericConfigDao = PropertyManager.getInstance().getProperty("cisco.dcm.cs.use-generic-config-dao") != null;
    }
    
    public static RmoConfigDao getRmoConfigDao(RmoDao dao, String nodeId, RmoEntryPO rmoEntry) {
        if (useGenericConfigDao) {
            return new MySqlGenericConfigDao(dao, rmoEntry);
        }
        
        if (configDaoMapping.containsKey(rmoEntry.getClassName().getCn())) {
            Class configDaoClass = configDaoMapping.get(rmoEntry.getClassName().getCn());
            
            try {
                // The registered class needs a public (RmoDao, RmoEntryPO) constructor; without
                // one the lookup fails and is rethrown unchecked.
                Constructor<RmoConfigDao> ctor = configDaoClass.getConstructor(RmoDao.class, RmoEntryPO.class);
                
                return ctor.newInstance(dao, rmoEntry);
            }
            catch (Exception ex) {
                ex.printStackTrace();
                throw new RuntimeException("Can't get RMO Config Dao: " + ex, ex);
            }
        }
        else {
            return new MySqlGenericConfigDao(dao, rmoEntry);
        }
    }
    
    public static void addConfigDao(String rmoClassName, Class configDaoClass) {
        // Registering the same class name again replaces the earlier mapping.
        configDaoMapping.put(rmoClassName, configDaoClass);
    }
}
