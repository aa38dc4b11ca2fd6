/*
 * Holds process-wide persistence state as statics: database setup, the restart flag, accumulated
 * init status, boot time, and a cache of ClassNamePO rows keyed by class name. loadRmoEntries
 * reads the stored RMO entries in one transaction and restores them into the naming service. When
 * any exist, it marks a restart and fills the class-name cache. refreshCachedData later reloads
 * both caches.
 */
package com.cisco.nm.dcm.cs.framework.persist;

import com.cisco.nm.dcm.cs.framework.ns.NamingServices;
import com.cisco.nm.dcm.cs.framework.ns.NsUtil;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoConfigDao;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoDao;
import com.cisco.nm.dcm.cs.framework.persist.dao.mysql.ConfigDaoMapping;
import com.cisco.nm.dcm.cs.framework.persist.dao.mysql.DbManager;
import com.cisco.nm.dcm.cs.framework.persist.dao.mysql.MySqlRmoDao;
import com.cisco.nm.dcm.cs.framework.persist.rmo.ClassNamePO;
import com.cisco.nm.dcm.cs.framework.persist.rmo.RmoEntryPO;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.hibernate.Session;

public class PsManager {
  /**
   * Set before the work runs, so boot time and DbManager setup happen at most once, even if
   * DbManager.init throws.
   */
  static boolean initDone = false;
  /**
   * True only after loadRmoEntries found at least one stored RMO entry.
   */
  static boolean restart = false;
  /**
   * Read by init, so a setDbConfigFile call after init has no effect.
   */
  static String dbConfigFile = "cs-hibernate.cfg.xml";
  
  static public int DCM_INIT_INPROGRESS = 0;
  static public int DCM_INIT_SUCCESSFUL = 1;
  static public int DCM_INIT_PARTIALSUCCESSFUL = 2;
  static int dcmInitStatus = DCM_INIT_INPROGRESS;
  static String dcmInitStatusString = null;
  
  static long systemBootTime = 0;
  
  public static void setDbConfigFile(String cfgFile) {
    dbConfigFile = cfgFile;
  }

  public static boolean isRestart() {
    return restart;
  }
  
  public static int getDcmInitStatus() { return dcmInitStatus; }
  
  public static void setDcmInitStatus(int status) { dcmInitStatus = status; }
  
  public static String getDcmInitStatusString() { return dcmInitStatusString; }
  
  /**
   * Messages accumulate separated by newlines; after "A" and then "B" the string is "A\nB".
   */
  public static void setDcmInitStatusString(String statusString) {
    System.out.println("Dcm Initialization Error: " + statusString);
    if (dcmInitStatusString == null) dcmInitStatusString = statusString;
    else dcmInitStatusString = dcmInitStatusString + "\n" + statusString;
  }
 
  public static void init() throws ExceptionInInitializerError {
    if (initDone) return;
    initDone = true;
    
    systemBootTime = System.currentTimeMillis();
    
    DbManager.init(dbConfigFile, false);
  }
  
  public static void loadRmoEntries() throws ExceptionInInitializerError {
    RmoDao dao = getRmoDao();
    try {
      dao.beginTransaction();
      List list = dao.getAllRmoEntries();
      if (list.size() > 0) {
        // we have existing RMO entries to load
        System.out.println("### Restore RMO entries from persistent store.");
        NamingServices.getInstance().restoreNames(list);
        restart = true;
      }
      else
        restart = false;
      // The class-name cache is preloaded only on restart. On an empty store, getClassNamePO fills
      // it on demand.
      if (restart) {
        // load the ClassName table
        String query = "from ClassNamePO as cn";
        List cnList = dao.getTableEntries(query, null);
        if (cnList.size() > 0)
          initCnList(cnList);
      }
      dao.commitTransaction();
    } catch (Exception ex) {
      setDcmInitStatus(DCM_INIT_PARTIALSUCCESSFUL);
      setDcmInitStatusString("Failed to load configuration to restore naming service.");
      ex.printStackTrace();
      throw new ExceptionInInitializerError(ex);
    } finally {
      dao.close();
    }
  }
  
  /**
   * Deletes all RmoEntry rows from db
   */
  public static void cleanupRmoEntries(RmoDao dao) {
    try {
      Session s = dao.openSession();
      dao.beginTransaction();
      // One bulk HQL delete removes every RmoEntryPO row; n is the affected row count.
      int n = s.createQuery("delete RmoEntryPO as rmo").executeUpdate();
      dao.commitTransaction();
      System.out.println("Deleted " + n + " RMO entries.");
    } catch (Exception ex) {
      ex.printStackTrace();
      dao.close();
      throw new RuntimeException("Failed to delete RMO entries.", ex);
    }
  }
  
  public static RmoDao getRmoDao()
  {
    return new MySqlRmoDao();
  }
  
  public static RmoConfigDao getRmoConfigDao(RmoDao dao,String tableName,RmoEntryPO rmoentry) {
    return ConfigDaoMapping.getRmoConfigDao(dao, tableName,rmoentry);
  }
  
  /**
   * Keyed by getCn(), so a later row with the same name replaces an earlier one.
   */
  private static synchronized void initCnList(List list) {
    Iterator itr = list.iterator();
    while (itr.hasNext()) {
      ClassNamePO cn = (ClassNamePO)itr.next();
      cnPoList.put(cn.getCn(), cn);
    }
  }
  
  public static synchronized void refreshCachedData() {
    RmoDao dao = getRmoDao();
    try {
      dao.beginTransaction();
      String query = "from ClassNamePO as cn";
      List cnList = dao.getTableEntries(query, null);
      // Reached only after the query succeeds, so a failed read keeps the old cache; errors are
      // printed, not thrown.
      cnPoList.clear();
      if (cnList.size() > 0)
        initCnList(cnList);

      // reload the RmoEntry table to update the RMO cache
      List entries = dao.getAllRmoEntries();
      NsUtil.refreshCache(entries);
      dao.commitTransaction();
    } catch (Exception ex) {
      ex.printStackTrace();
    } finally {
      dao.close();
    }
  }
  /**
   * A miss creates and caches a new ClassNamePO, so repeated calls with one name return the same
   * instance. Being synchronized keeps the check and the put together.
   */
  public static synchronized ClassNamePO getClassNamePO(String cn) {
    ClassNamePO po = cnPoList.get(cn);
    if (po == null) {
      po = new ClassNamePO(cn);
      cnPoList.put(cn, po);
    }
    return po;
  }
  
  public static long getSystemBootTime() {
    return systemBootTime;
  }
  
  static Hashtable<String, ClassNamePO> cnPoList = new Hashtable<String, ClassNamePO>();
}
