/*
 * Looks up, creates, loads, updates and deletes Hibernate-mapped chassis, service module and
 * virtual context records, keyed either by RMO node ids or by database keys. The node-id helpers
 * take an id such as /device/<chassis>/module/<module>/<vc> and resolve it in order: first the
 * chassis key, then the module by serial number and parent device, then the VC by name. Most
 * persistence methods get a DAO from PsManager, open a session, often begin a transaction, and
 * close the DAO in finally, so each call is its own unit of work. updateVCConfigCount instead
 * writes through the DAO of a caller's open transaction, found by SecInfo.
 */
package com.cisco.nm.dcm.rmo.server.persist;

import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.ns.NsUtil;
import com.cisco.nm.dcm.cs.framework.persist.DataAccessException;
import com.cisco.nm.dcm.cs.framework.persist.PsManager;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoDao;
import com.cisco.nm.dcm.cs.framework.persist.dao.mysql.DbManager;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.TransactHandler;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.TransactRecord;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.domain.Servicemodule;
import com.cisco.nm.dcm.domain.Vcvlan;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dcm.rmo.device.util.DeviceUtil;
import com.cisco.nm.dcm.rmo.server.virtualcontext.VCConstants;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

import org.hibernate.Query;
import org.hibernate.Session;

/**
 * Every member is static, so callers use the class directly and it holds no state between calls.
 */
public class PojoUtil implements VCConstants {

    /*
     * /device/C6507_1_1/module/trinity-TBM04090252
     */
    public static Long getChassisDbKey(String rmoId) {
        // The check below expects strs[1] to be "device" and strs[2] to be the chassis name, so
        // /device/C6507_1_1/module/trinity-TBM04090252 gives the chassis id /device/C6507_1_1.
        String[] strs = Utils.splitStr(rmoId, '/');
        if (strs.length < 3 || !"device".equals(strs[1])) {
            throw new RuntimeException("Invalid RMO node id for chassis: " + rmoId);
        }
        // Everything after the chassis segment is dropped, so any module or VC node id maps to the
        // same chassis key.
        String chassisRmoId = "/device/"+strs[2];
        // The node id first maps to an RMO entry key, and that entry's Elemid is the chassis key
        // that Servicemodule.Parentdevid is compared against.
        return getRmoElemId(NsUtil.getDbKeyFromNodeId(chassisRmoId));
    }

    public static Servicemodule getServicemodule(String moduleSN, Long chassisDbkey) 
    throws DataAccessException {
        // Serial numbers are matched only within one parent chassis, so the same serial under
        // another chassis is not found; returns null when no row matches.
        Servicemodule module = (Servicemodule) getUniqueObject("from Servicemodule as sm where sm.Serialnum = ? and sm.Parentdevid = ?",  
                new Object[] {moduleSN, chassisDbkey});
        return module;
    }

    /**
     * Returns the Servicemodule's Id (the blade id), or null when no module with this serial
     * exists under the given chassis.
     */
    public static Long getModuleBladeId(String trinityRmoId, Long chassisDbkey) 
    throws DataAccessException {
        String moduleSN = DeviceUtil.getModuleSerialNumber(trinityRmoId);
        Servicemodule module = getServicemodule(moduleSN, chassisDbkey);
        if (module != null) {
            return module.getId();
        }
        return null;
    }

    /**
     * Convenience overload that derives the chassis key from the same node id before looking up
     * the module.
     */
    public static Long getModuleBladeId(String trinityRmoId) 
    throws DataAccessException {
        //get chasssis db key
        Long chassisKey = getChassisDbKey(trinityRmoId);
        return getModuleBladeId(trinityRmoId, chassisKey);
    }

    public static Long getVcDbKey(String nodeId) {
        // Any failure in parsing or querying is printed and turns into null, so callers cannot
        // tell a missing VC from an error.
        try {
            String moduleSN = DeviceUtil.getModuleSerialNumber(nodeId);
            Long chassisDbkey = getChassisDbKey(nodeId);
            String vcName = DeviceUtil.getVcName(nodeId);
            Object[] args = new Object[] {moduleSN, chassisDbkey, vcName};
            
            // The subquery narrows blades to the one with this serial under this chassis, and the
            // VC name is then matched within that blade.
            Virtualcontext vc = (Virtualcontext) getUniqueObject("from Virtualcontext as vc where vc.Bladeid in (select sm.Id from Servicemodule as sm where sm.Serialnum = ? and sm.Parentdevid = ?) and vc.Vcname = ?",  
                args);
            if (vc == null) {
                return null;
            }
            return vc.getId();
        } catch (Exception ex) {
            System.out.println("Cannot get VC db key: "+ex.getMessage());
        }
        return null;
    }

    /**
     * Maps an RMO entry database key to its Elemid column; a missing row or any error yields null.
     */
    public static Long getRmoElemId(Long rmoDbKey) {
        try {
            Long elemId = (Long) getUniqueObject("select Elemid from RmoEntryPO as po where po.Id = ?",
                    new Object[] {rmoDbKey});
            return elemId;
        } catch (Exception ex) {
            System.out.println("Cannot get RMO Elemid: "+ex.getMessage());
            return null;
        }
    }

    public static Object getUniqueObject(String queryStmt, Object[] args) 
    throws DataAccessException {
        RmoDao dao = PsManager.getRmoDao();
        Session session = null;
        try {
            session = dao.openSession();
            dao.beginTransaction();
            
            // Arguments bind positionally, so args[i] fills the i-th '?' in the query string.
            Query query = session.createQuery(queryStmt);
            if (args != null && args.length > 0) {
                for (int i = 0; i < args.length; i++) {
                    // Only String, Long and Integer are bound; arguments of other types are only
                    // logged through the DAO and their position is left unbound here.
                    Class c = args[i].getClass();
                    if (c == String.class) {
                        query.setString(i, (String)args[i]);
                    } else if (c == Long.class) {
                        query.setLong(i, (Long)args[i]);
                    } else if (c == Integer.class) {
                        query.setInteger(i, (Integer)args[i]);
                    } else {
                        dao.info("getUniqueObject: supported object type "+c.getName());
                    }
                }
            }
            // uniqueResult gives null when no row matches and throws when more than one row
            // matches; either exception propagates after the DAO is closed in finally.
            Object obj = query.uniqueResult();
            dao.commitTransaction();
            return obj;
        } finally {
            dao.close();
        }
    }

    public static void saveNewPojo(Object obj) 
    throws DataAccessException {
        RmoDao dao = PsManager.getRmoDao();
        Session session = null;
        try {
            session = dao.openSession();
            dao.beginTransaction();
            
            // save assigns the identifier and schedules the insert, which happens on commit; on a
            // DataAccessException the transaction is aborted and the exception rethrown.
            session.save(obj);
            dao.commitTransaction();
        } catch (DataAccessException ex) {
            dao.warning("Error in saving pojo: "+ex.getMessage());
            dao.abortTransaction();
            throw ex;
        } finally {
            dao.close();
        }
    }

    public static Object loadPojo(Class c, Long elemId) 
    throws DataAccessException {
        RmoDao dao = PsManager.getRmoDao();
        Session session = null;
        try {
            session = dao.openSession();
            dao.beginTransaction();
            // session.load may return a proxy rather than hitting the database at once.
            Object obj = session.load(c, elemId);
            dao.commitTransaction();
            return obj;
        } catch (DataAccessException ex) {
            dao.warning("Error in loading pojo: "+ex.getMessage());
            dao.abortTransaction();
            throw ex;
        } finally {
            dao.close();
        }
    }

    public static boolean existsVcPojo(Long elemId) 
    throws DataAccessException {
        return existsPojo(Virtualcontext.class, elemId);
    }
    /**
     * Uses session.get without a transaction; get returns null for a missing key, so this gives
     * false rather than throwing.
     */
    public static boolean existsPojo(Class c, Long elemId) 
    throws DataAccessException {
        RmoDao dao = PsManager.getRmoDao();
        Session session = null;
        try {
            session = dao.openSession();
            Object obj = session.get(c, elemId);
            return obj != null;
        } catch (DataAccessException ex) {
            dao.warning("Error in loading pojo: "+ex.getMessage());
            throw ex;
        } finally {
            dao.close();
        }
    }

    /**
     * s must not be null; each element is deleted from the session and then removed through the
     * iterator, so the set ends empty without a ConcurrentModificationException.
     */
    public static void deleteSet(Session sess, Set s) {
        Iterator itr = s.iterator();
        while (itr.hasNext()) {
            Object elem = itr.next();
            sess.delete(elem);
            itr.remove();
        }
    }

    /**
     * A missing key is a no-op that still commits; a DataAccessException is logged and the
     * transaction aborted, and it is not rethrown, so callers never see delete failures.
     */
    public static void deletePojo(Class c, Long dbkey) {
        RmoDao dao = PsManager.getRmoDao();
        Session session = null;
        try {
            session = dao.openSession();
            dao.beginTransaction();
            Object obj = session.get(c, dbkey);
            if (obj != null) {
                session.delete(obj);
            }
            dao.commitTransaction();
        } catch (DataAccessException ex) {
            dao.warning("Error in deleting device config: "+StackTrace.asString(ex));
            try {
                dao.abortTransaction();
            } catch (Exception xx) {
                dao.warning("Error in abort transaction: "+xx.getMessage());
            }
        } finally {
            dao.close();
        }
    }

    /**
     * Returns null for a null or empty set, otherwise the natural keys joined by ", " in ascending
     * order of each range's start.
     */
    public static String vlanSetToString(Set vlanList) {
        if (vlanList != null && vlanList.size() != 0) {
            // make sure the list is sorted by their start range
            TreeMap<Integer, String> map = new TreeMap<Integer, String>();
            Iterator itr = vlanList.iterator();
            while (itr.hasNext()) {
                Vcvlan vlanObj = (Vcvlan)itr.next();
                // Keyed by start VLAN, so two entries with the same start keep only the last one
                // iterated. For example, ranges starting at 20 and 5 give "<key of 5>, <key of
                // 20>".
                map.put(vlanObj.getVlanrangefrom(), vlanObj.getNaturalKey());
            }
            // AbstractCollection.toString yields "[a, b]", so the substring below keeps "a, b".
            String str = map.values().toString();
            // remove leading '[' and trailing ']'
            return str.substring(1, str.length()-1);
        }
        return null;
    }

    public static String getVcAttr(Long vcElemId, String attrName) 
    throws DataAccessException {
        RmoDao dao = PsManager.getRmoDao();
        try {
            // Read-only lookup with no transaction; an unknown key becomes a DataAccessException.
            Virtualcontext vc = (Virtualcontext) dao.openSession().get(Virtualcontext.class, vcElemId);
            if (vc == null) {
                throw new DataAccessException("Cannot find virtual context with key "+vcElemId);
            }
            return PojoReflector.getField(vc, attrName);
        } catch (DataAccessException ex) {
            dao.warning("Error in loading pojo: "+ex.getMessage());
            throw ex;
        } finally {
            dao.close();
        }
    }

    public static void setVcAttr(Long vcElemId, String attrName, Object value) 
    throws DataAccessException {
        RmoDao dao = PsManager.getRmoDao();
        try {
            // The field is set by name through PojoReflector, and saveOrUpdate persists it on
            // commit; any non-DataAccessException is wrapped in a DataAccessException with the
            // original as cause.
            dao.beginTransaction();
            Session sess = dao.openSession();
            Virtualcontext vc = (Virtualcontext) sess.get(Virtualcontext.class, vcElemId);
            if (vc == null) {
                throw new DataAccessException("Cannot find virtual context with key "+vcElemId);
            }
            PojoReflector.setPojoField(vc, attrName, value);
            sess.saveOrUpdate(vc);
            dao.commitTransaction();
        } catch (DataAccessException ex) {
            dao.warning("Error in updating pojo: "+ex.getMessage());
            throw ex;
        } catch (Exception ex) {
            dao.warning("Error in updating pojo: "+ex.getMessage());
            throw new DataAccessException(ex.getMessage(), ex);
        } finally {
            dao.close();
        }
    }
    /**
     * Builds a map from each VC's natural key of the module to an array of attribute values, in
     * the same order as attrNames; a module with no VCs gives an empty map.
     */
    public static HashMap<String, String[]> getModuleVcAttr(Long moduleElemId, String[] attrNames) 
    throws DataAccessException {
        RmoDao dao = PsManager.getRmoDao();
        try {
            Servicemodule module = (Servicemodule) dao.openSession().get(Servicemodule.class, moduleElemId);
            if (module == null) {
                throw new DataAccessException("Cannot find module with key "+moduleElemId);
            }
            HashMap<String, String[]> vcAttrMap = new HashMap<String, String[]>();
            Iterator itr = module.getVirtualcontexts().iterator();
            while (itr.hasNext()) {
                Object vcObj = itr.next();
                String[] values = new String[attrNames.length];
                for (int i = 0; i < attrNames.length; i++) {
                    values[i] = PojoReflector.getField(vcObj, attrNames[i]);
                }
                // VCs that share a natural key overwrite each other, and the last one iterated
                // wins.
                vcAttrMap.put(((Virtualcontext)vcObj).getNaturalKey(), values);
            }
            return vcAttrMap;
        } catch (DataAccessException ex) {
            dao.warning("Error in loading pojo: "+ex.getMessage());
            throw ex;
        } finally {
            dao.close();
        }
    }

    /**
     * vcValues is keyed by VC natural key, and each Object[] lines up by position with attrNames,
     * so values[i] sets attrNames[i]; a shorter array throws, and that exception is wrapped in a
     * DataAccessException.
     */
    public static void setModuleVcAttr(Long moduleElemId, String[] attrNames, HashMap<String, Object[]> vcValues) 
    throws DataAccessException {
        RmoDao dao = PsManager.getRmoDao();
        try {
            dao.beginTransaction();
            Session sess = dao.openSession();
            
            Servicemodule module = (Servicemodule) sess.get(Servicemodule.class, moduleElemId);
            if (module == null) {
                throw new DataAccessException("Cannot find module with key "+moduleElemId);
            }
            
            HashMap<String, String[]> vcAttrMap = new HashMap<String, String[]>();
            Iterator itr = module.getVirtualcontexts().iterator();
            while (itr.hasNext()) {
                Object vcObj = itr.next();
                Object[] values = vcValues.get(((Virtualcontext)vcObj).getNaturalKey());
                // VCs of the module that have no entry in vcValues are left unchanged.
                if (values == null) {
                    // the vc is not in the list of value
                    continue;
                }
                for (int i = 0; i < attrNames.length; i++) {
                    PojoReflector.setPojoField(vcObj, attrNames[i], values[i]);
                    sess.saveOrUpdate(vcObj);
                }
            }
            dao.commitTransaction();
        } catch (DataAccessException ex) {
            dao.warning("Error in updating pojo: "+ex.getMessage());
            throw ex;
        } catch (Exception ex) {
            dao.warning("Error in updating pojo: "+ex.getMessage());
            throw new DataAccessException(ex.getMessage(), ex);
        } finally {
            dao.close();
        }
    }

    /**
     * Writes the VC's config sequence number through the DAO of the transaction registered for
     * secInfo, so the change joins that transaction; this method neither commits nor closes it.
     */
    public static void updateVCConfigCount(Long vcElemId, Integer count, SecInfo secInfo) {
        TransactRecord trans = TransactHandler.instance().getTransactRecord(secInfo);
        if (trans != null && trans.getRmoDao() != null) {
            try {
                Session sess = trans.getRmoDao().openSession();
                Virtualcontext vc = (Virtualcontext) sess.load(Virtualcontext.class,vcElemId);
                vc.setConfigseqno(count);
                sess.saveOrUpdate(vc);
            } catch (DataAccessException ex) {
                ex.printStackTrace();
            }
        } else {
            // Without an open transaction for secInfo nothing is written, and only a console
            // message is printed.
            System.out.println("updateVCConfigCount: can't find transaction to update.");
        }
    }

    /**
     * Deletes every child collection listed below in one transaction but keeps the Servicemodule
     * row itself; an unknown blade id throws a DataAccessException, and any other exception is
     * wrapped in one.
     */
    public static void removeModuleFields(Long bladeId) 
    throws DataAccessException {
        RmoDao dao = PsManager.getRmoDao();
        try {
            dao.beginTransaction();
            Session sess = dao.openSession();
            
            Servicemodule module = (Servicemodule) sess.get(Servicemodule.class, bladeId);
            if (module == null) {
                throw new DataAccessException("Cannot find module with key "+bladeId);
            }
            
            // Each deleteSet also empties the module's in-memory collection, so the module object
            // has no children left after commit.
            deleteSet(sess,module.getResourceclass());
            deleteSet(sess,module.getLicenses());
            deleteSet(sess,module.getStaticRoutes());
            deleteSet(sess,module.getVirtualcontexts());
            deleteSet(sess,module.getContentrules());
            deleteSet(sess,module.getCsmrservers());
            deleteSet(sess,module.getCsmvservers());
            deleteSet(sess,module.getLegacyCsmRedundanciesByModule1());
            deleteSet(sess,module.getLegacyCsmRedundanciesByModule2());
            deleteSet(sess,module.getLegacyCssRedundanciesByDevice1());
            deleteSet(sess,module.getLegacyCssRedundanciesByDevice2());
            deleteSet(sess,module.getServices());
            dao.commitTransaction();
        } catch (DataAccessException ex) {
            dao.warning("Error in updating pojo: "+ex.getMessage());
            throw ex;
        } catch (Exception ex) {
            dao.warning("Error in updating pojo: "+ex.getMessage());
            throw new DataAccessException(ex.getMessage(), ex);
        } finally {
            dao.close();
        }
    }

    /**
     * Manual check that needs a live database: it initializes DbManager from hibernate.cfg.xml and
     * then PsManager before any lookup, since every lookup goes through PsManager.getRmoDao.
     */
    public static void main(String[] args) {
        try {
            DbManager.init("hibernate.cfg.xml", false);
            PsManager.init();
            
            // A module node id is enough here, because getChassisDbKey keeps only the
            // /device/<name> part.
            Long dbKeyC6k = getChassisDbKey("/device/c6k-1/module/trinity-SAD091408JS");
            System.out.println("Got chassis dbKey="+dbKeyC6k);
            
            Long bladeId = PojoUtil.getModuleBladeId("/device/c6k-1/module/trinity-SAD091408JS",dbKeyC6k);
            System.out.println("Got module bladeId="+bladeId);
            
            // Appending a VC name to the module id makes getVcDbKey look up that VC within the
            // module.
            Long dbKeyAdmin = getVcDbKey("/device/c6k-1/module/trinity-SAD091408JS/Admin");
            System.out.println("Got Admin VC dbKey="+dbKeyAdmin);
            
            Long dbKey = getVcDbKey("/device/c6k-1/module/trinity-SAD091408JS/Customer_Care");
            System.out.println("Got VC dbKey="+dbKey);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
