/*
 * Keeps an audit pseudo chassis in the database and manages short-lived audit copies of service
 * modules and virtual contexts under it, then merges audit results into the real rows.
 * getAuditCat6kDevice finds or creates the pseudo chassis and caches the chassis, its id and the
 * highest slot number in static fields. newServicemodule and getAuditServicemodule use that cache
 * to find audit modules by serial number, and newAuditVc and getAuditVCDbKey do the same for
 * virtual contexts under an audit module. switchChassis, syncupVc and syncupVcAndRcTables each
 * open a session from the dao of PsManager, change rows in one transaction and close the dao in a
 * finally block. The lookup and creation methods are synchronized on the class, so the cached
 * static state is changed by one thread at a time.
 */
package com.cisco.nm.dcm.rmo.device.util;

import com.cisco.nm.dcm.cs.framework.base.SysNodeBase;
import com.cisco.nm.dcm.cs.framework.persist.DataAccessException;
import com.cisco.nm.dcm.cs.framework.persist.PsManager;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoDao;
import com.cisco.nm.dcm.cs.framework.persist.dao.mysql.DbManager;
import com.cisco.nm.dcm.cs.framework.util.model.MgmtTreeUtil;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.domain.Cat6kiosdevice;
import com.cisco.nm.dcm.domain.License;
import com.cisco.nm.dcm.domain.Resourceclass;
import com.cisco.nm.dcm.domain.Servicemodule;
import com.cisco.nm.dcm.domain.Vcvlan;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dcm.rmo.server.persist.PojoUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.hibernate.Session;

public class AuditUtil {
    
    /**
     * Separator inside the values that switchChassis returns, for example a module type followed
     * by ":Offline".
     */
    public static char DELIMIT = ':';
    /**
     * A module serial of "001" is not unique across chassis, so audit code replaces it with the
     * result of getAuditScimitarSn.
     */
    private static String SCIMITAR_SN = "001";
    
    /**
     * Logger used for logActivity. Its "sync" circular buffer is set up once, at class load,
     * before any method can log.
     */
    static SysNodeBase sys = new SysNodeBase(AuditUtil.class.getName());

    static {
        sys.initCircularBuffer("sync", 300);
    }

    /**
     * Cached pseudo chassis and its id, both set together only when a lookup or creation succeeds.
     */
    static Cat6kiosdevice auditPseudoDevice = null;
    static Long auditPseudoDevElemId = null;
    /**
     * Last slot number given to an audit module. newServicemodule increments it and never stores
     * it apart from the module rows.
     */
    static Integer auditPseudoSlotnum = 0;
    
    public synchronized static Long getAuditCat6kDevice() {
        // Once the id is cached, later calls return it without touching the database.
        if (auditPseudoDevElemId != null) return auditPseudoDevElemId;
        // create pseudo Cat6kiosdevice for auditing
        try {
            auditPseudoDevice = (Cat6kiosdevice)
                    PojoUtil.getUniqueObject("from Cat6kiosdevice as c6k where c6k.Devicetype = ?", new Object[] {"DCM Audit"});
            if (auditPseudoDevice != null) {
                // Slot numbering resumes from the highest existing slot. For example, with a
                // maximum of 4 the next new module gets slot 5. If the chassis has no modules the
                // query gives null, and the counter is reset to 0 so the first module gets slot 1.
                auditPseudoSlotnum = (Integer)
                        PojoUtil.getUniqueObject("select max(sm.Slotnum) from Servicemodule as sm where sm.Parentdevid = ?", new Object[] { auditPseudoDevice.getId() });
                if (auditPseudoSlotnum == null) auditPseudoSlotnum = 0;
                System.out.println("Maximum slotnum: " + auditPseudoSlotnum);
            } else {
                // need to create pseudo device for auditing
                auditPseudoDevice = new Cat6kiosdevice();
                auditPseudoDevice.setDescription("DCM Audit Pseudo Device.");
                auditPseudoDevice.setDevicetype("DCM Audit");
                auditPseudoDevice.setTimestampCreated(new java.util.Date());
                PojoUtil.saveNewPojo(auditPseudoDevice);
            }
            // The id is cached only here, after a find or save succeeds, so a failed attempt is
            // tried again on the next call.
            auditPseudoDevElemId = auditPseudoDevice.getId();
        } catch (DataAccessException ex) {
            // On failure the cached device is cleared, and the checked exception is wrapped in an
            // unchecked one for callers.
            auditPseudoDevice = null;
            ex.printStackTrace();
            throw new RuntimeException("Failed to create Pseudo chassis for auditing.", ex);
        }

        return auditPseudoDevElemId;
    }
    
    /**
     * Returns the audit module for the serial in the RMO id only if it was created within the last
     * three minutes. A module created 200 seconds ago gives 200000 ms, which is more than 180000,
     * so the result is null. A missing creation time also gives null.
     */
    public synchronized static Servicemodule getAuditServicemodule(String rmoId) throws DataAccessException {
        Long deviceId = getAuditCat6kDevice();
        String sn = DeviceUtil.getModuleSerialNumber(rmoId);
        // The shared serial is replaced with a form that includes the chassis part of the RMO id,
        // so audit modules from different chassis do not collide.
        if (SCIMITAR_SN.equals(sn)) {
            sn = getAuditScimitarSn(rmoId);
        }
        Servicemodule sm = PojoUtil.getServicemodule(sn, deviceId);
        if (sm != null) {
            // check time. if existing servicemodule is too old (3 minutes), then ignore it
            Date createTime = sm.getTimestampCreated();
            if (createTime == null || System.currentTimeMillis() - createTime.getTime() > 3 * 60 * 1000) {
                return null;
            }
        }
        return sm;
    }
    
    public synchronized static Servicemodule newServicemodule(String rmoId, String devicePlatform) throws DataAccessException {
        try {
            String sn = DeviceUtil.getModuleSerialNumber(rmoId);
            if (SCIMITAR_SN.equals(sn)) {
                sn = getAuditScimitarSn(rmoId);
            }
            // Calling getAuditCat6kDevice here also makes sure auditPseudoDevice is set before it
            // is used as the parent below.
            Servicemodule oldSm = PojoUtil.getServicemodule(sn, getAuditCat6kDevice());
            Servicemodule newSm = new Servicemodule();
            newSm.setDescription("Audit " + sn);
            newSm.setDevicetype("Trinity Audit");
            // The pre-increment gives each new audit module the next slot after the highest one
            // seen.
            newSm.setSlotnum(++auditPseudoSlotnum);
            newSm.setSerialnum(sn);
            newSm.setTimestampCreated(new java.util.Date());
            newSm.setParentdevid(auditPseudoDevice);
            newSm.setOstype(devicePlatform);

            RmoDao dao = PsManager.getRmoDao();
            Session session = null;
            try {
                session = dao.openSession();
                dao.beginTransaction();
                // Any earlier audit module with the same serial is deleted and flushed before the
                // new one is saved, so the delete reaches the database ahead of the insert.
                if (oldSm != null) {
                    dao.delete(oldSm);
                    dao.flushTransaction();
                }
                dao.saveOrUpdate( newSm );
                dao.commitTransaction();
            } finally {
                // The dao is closed whether or not the commit succeeded.
                dao.close();
            }
            
            return newSm;
        } catch (DataAccessException ex) {
            throw ex;
        }
    }
    
    /**
     * Returns null when there is no recent audit module, or when that module has no virtual
     * context named by the leaf of the RMO id.
     */
    public synchronized static Long getAuditVCDbKey(String rmoId) throws DataAccessException {
        String vcName = MgmtTreeUtil.getLeafId(rmoId);
        Servicemodule auditSm = getAuditServicemodule(rmoId);
        if (auditSm == null) return null;
        
        try {
            Virtualcontext vc = (Virtualcontext)
                    PojoUtil.getUniqueObject("from Virtualcontext as vc where vc.Bladeid = ? and vc.Vcname = ?", new Object[] { auditSm.getId(), vcName });
            if (vc == null) return null;
            
            return vc.getId();
        } catch (DataAccessException ex) {
            throw ex;
        }
    }
        
    public synchronized static Virtualcontext newAuditVc(String rmoId, String devicePlatform) throws DataAccessException {
        String vcName = MgmtTreeUtil.getLeafId(rmoId);
        Servicemodule auditSm = getAuditServicemodule(rmoId);
        // Unlike getAuditVCDbKey, a missing or stale audit module is an error here, so
        // newServicemodule must have run within the last three minutes.
        if (auditSm == null) throw new RuntimeException("newAuditVc: can't find audit Servicemodule.");
        
        try {
            Virtualcontext vc = (Virtualcontext)
                    PojoUtil.getUniqueObject("from Virtualcontext as vc where vc.Bladeid = ? and vc.Vcname = ?", new Object[] { auditSm.getId(), vcName });
            // A new context is created only when none with this name exists on the audit module.
            // An existing one is returned as it is, and its OS type is not updated.
            if (vc == null) {
                Virtualcontext newVc = new Virtualcontext();
                newVc.setBladeid(auditSm);
                newVc.setVcname(vcName);
                newVc.setDevicetype("Virtual Context");

                RmoDao dao = PsManager.getRmoDao();
                Session session = null;
                try {
                    session = dao.openSession();
                    dao.beginTransaction();
                    newVc.setOstype(devicePlatform);
                    dao.saveOrUpdate( newVc );
                    dao.commitTransaction();
                } finally {
                    dao.close();
                }
                
                vc = newVc;
            }
            return vc;
        } catch (DataAccessException ex) {
            throw ex;
        }
    }

    /**
     * Moves the old chassis's modules of the two matched device types onto the new chassis,
     * matching them by serial number, then deletes the old chassis. Modules of other types are
     * deleted. The result maps a serial to "type:status" only for modules whose state changed.
     */
    public static HashMap<String,String> switchChassis(Long oldChassisDbKey, Long newChassisDbKey) throws DataAccessException {
        RmoDao dao = PsManager.getRmoDao();
        Session session = null;
        HashMap<String,String> moduleUpdate = new HashMap();
        try {
            session = dao.openSession();
            dao.beginTransaction();

            Cat6kiosdevice oldChassis = (Cat6kiosdevice) session.load(Cat6kiosdevice.class, oldChassisDbKey);
            Cat6kiosdevice newChassis = (Cat6kiosdevice) session.load(Cat6kiosdevice.class, newChassisDbKey);
            Set oldModules = oldChassis.getServicemodules();
            Set newModules = newChassis.getServicemodules();
            HashMap<String, Servicemodule> oldTrinities = new HashMap();
            HashMap<String, Servicemodule> newTrinities = new HashMap();
            for (Iterator itr = newModules.iterator(); itr.hasNext();) {
                Servicemodule newMod = (Servicemodule) itr.next();
                // Only new-chassis modules with one of these two device types can take part in a
                // match. They are keyed by serial number, so a duplicate serial keeps the later
                // module.
                if ("Trinity".equals(newMod.getDevicetype()) || "Csm".equalsIgnoreCase(newMod.getDevicetype())) {
                    newTrinities.put(newMod.getSerialnum(), newMod);
                }
            }
            sys.logActivity("New trinities before switching: " + newTrinities.keySet() );

            for (Iterator itr = oldModules.iterator(); itr.hasNext();) {
                Servicemodule oldMod = (Servicemodule) itr.next();
                // Each old module is removed from the old chassis set as it is visited, so the set
                // is empty when the old chassis is deleted at the end.
                itr.remove();
                if ("Trinity".equalsIgnoreCase(oldMod.getDevicetype()) || "Csm".equalsIgnoreCase(oldMod.getDevicetype())) {
                    String moduleSN = oldMod.getSerialnum();
                    // On a match, the new row is deleted and flushed, and the old row takes over
                    // its slot and attributes. The old row and its id are kept.
                    if (newTrinities.containsKey( moduleSN )) {
                        sys.logActivity("Switching module " + oldMod.getSerialnum() );
                        Servicemodule newMod = newTrinities.remove(moduleSN);
                        newChassis.getServicemodules().remove( newMod );
                        session.delete( newMod );
                        dao.flushTransaction();
                        
                        oldMod.setParentdevid( newChassis );
                        oldMod.setSlotnum( newMod.getSlotnum() );
                        oldMod.setSoftware( newMod.getSoftware() );
                        oldMod.setHardware( newMod.getHardware() );
                        oldMod.setModel( newMod.getModel() );
                        oldMod.setStatus( newMod.getStatus() );
                        oldMod.setDescription( newMod.getDescription() );
                        oldMod.setHostName( newMod.getHostName() );
                        oldMod.setDomainName( newMod.getDomainName() );
                        oldMod.setSwversion( newMod.getSwversion() );
                        
                        // for device platform change
                        if (!StringUtil.equals(oldMod.getOstype(), newMod.getOstype())) {
                            oldMod.setOstype( newMod.getOstype() );
                            moduleUpdate.put(moduleSN, oldMod.getDevicetype() + DELIMIT + "Upgraded");
                        }
                    }
                    else {
                        // An old module with no counterpart on the new chassis is kept and moved
                        // over, but marked Offline.
                        oldMod.setParentdevid( newChassis );
                        oldMod.setStatus("Offline");
                        
                        moduleUpdate.put(moduleSN, oldMod.getDevicetype() + DELIMIT + "Offline");
                    }
                    newChassis.getServicemodules().add(oldMod);
                    session.update( oldMod );
                }
                else {
                    session.delete( oldMod );
                }
            }
            System.out.println("New trinities after switching: " + newTrinities.keySet() );
            // New modules still left here matched no old module, so they are marked Unmanaged and
            // reported.
            for (String moduleSN : newTrinities.keySet()) {
                Servicemodule newMod = newTrinities.get(moduleSN);
                newMod.setStatus("Unmanaged");
                dao.saveOrUpdate( newMod );
                moduleUpdate.put(moduleSN, newMod.getDevicetype() + DELIMIT + "Unmanaged");
            }
            // The old chassis is deleted only after all its modules have been moved off or
            // deleted.
            dao.delete( oldChassis );
            dao.saveOrUpdate( newChassis );
            dao.commitTransaction();
        } finally {
            dao.close();
        }
        System.out.println("Module update status: " + moduleUpdate );
        return moduleUpdate;
    }
    
    // syncup virtual context info: name, vlan and resource class
    public static void syncupVc(Long oldVcDbKey, Long newVcDbKey) throws DataAccessException {
        RmoDao dao = PsManager.getRmoDao();
        Session session = null;
        sys.logActivity("syncupVc: old key=" + oldVcDbKey + ", new key=" + newVcDbKey );
        try {
            session = dao.openSession();
            dao.beginTransaction();

            Virtualcontext oldVc = (Virtualcontext) session.load(Virtualcontext.class, oldVcDbKey);
            Virtualcontext newVc = (Virtualcontext) session.load(Virtualcontext.class, newVcDbKey);
            Servicemodule sm = oldVc.getBladeid();

            // move the new VC's resource class to the old VC's module
            Resourceclass rc = newVc.getResourceid();
            // If the new context has no resource class, it takes the old context's resource class.
            if (rc == null) {
                newVc.setResourceid( oldVc.getResourceid() );
            } else {
                boolean existing = false;
                // Resource classes are matched by natural key. On a match the module's existing
                // class is reused, and because the loop does not break, the last match wins.
                for (Object rcObj : sm.getResourceclass()) {
                    Resourceclass existingRc = (Resourceclass) rcObj;
                    if (rc.getNaturalKey().equals( existingRc.getNaturalKey() )) {
                        existing = true;
                        newVc.setResourceid( existingRc );
                    }
                }
                if (existing == false) {
                    // not found, copy it to the old VC's module
                    sm.getResourceclass().add( rc );
                    rc.setBladeid( sm );
                    dao.saveOrUpdate(rc);
                }
            }
            // replace vlan set
            copyVlan(session, oldVc, newVc);

            // The old context is deleted and flushed before the new context is moved onto the
            // module.
            dao.delete( oldVc );
            dao.flushTransaction();
            newVc.setBladeid( sm );

            // final synchoronization
            dao.saveOrUpdate(newVc);
            dao.commitTransaction();
            
        } finally {
            dao.close();
        }
    }

    /**
     * Maps the natural key of every context on the module that holds the given context to the
     * natural key of that context's resource class.
     */
    public static HashMap<String,String> getModuleVcRcMap(Long vcDbKey) throws DataAccessException {
        HashMap<String,String> vcRcMap = new HashMap();
        RmoDao dao = PsManager.getRmoDao();
        Session session = null;
        try {
            session = dao.openSession();
            dao.beginTransaction();

            Virtualcontext theVc = (Virtualcontext) session.load(Virtualcontext.class, vcDbKey);
            Servicemodule module = theVc.getBladeid();
            Set vcList = module.getVirtualcontexts();
            for (Iterator itr = vcList.iterator(); itr.hasNext();) {
                Virtualcontext vc = (Virtualcontext) itr.next();
                vcRcMap.put(vc.getNaturalKey(), vc.getResourceid().getNaturalKey() );
            }
            sys.logActivity("AuditUtil:getModuleVcRcMap: loaded vcRcMap: " + vcRcMap );

            dao.commitTransaction();
        } finally {
            dao.close();
        }
        return vcRcMap;
    }

    /**
     * Repoints each context of the old module to the audit module's resource class that has the
     * chosen name. It then replaces the old module's resource classes and licenses with the audit
     * module's ones, which are moved and not copied.
     */
    public static void syncupVcAndRcTables(Long oldDbKey, Long auditDbKey) throws DataAccessException {
        RmoDao dao = PsManager.getRmoDao();
        Session session = null;

        try {
            session = dao.openSession();
            dao.beginTransaction();

            Virtualcontext oldVc = (Virtualcontext) session.load(Virtualcontext.class, oldDbKey);
            Virtualcontext auditVc = (Virtualcontext) session.load(Virtualcontext.class, auditDbKey);
            Servicemodule sm = oldVc.getBladeid();
            Servicemodule auditSm = auditVc.getBladeid();

            // audit resource classes by name
            HashMap<String, Resourceclass> auditRcMap = getResourceClassMap( auditSm );

            // change VC resourceclass
            sys.logActivity("Start to update VC resourceclass...");

            Set vcSet = sm.getVirtualcontexts();
            for (Iterator itr = vcSet.iterator(); itr.hasNext();) {
                Virtualcontext theVc = (Virtualcontext) itr.next();

                // point VC to new resource class
                String rcName = theVc.getResourceid() != null ? theVc.getResourceid().getNaturalKey() : null;
                String vcName = theVc.getNaturalKey();
                for (Object ov : auditSm.getVirtualcontexts()) {
                    Virtualcontext vc2 = (Virtualcontext) ov;
                    if ( vcName.equals(vc2.getNaturalKey()) ) {
                        if (vc2.getResourceid() != null) {
                            rcName = vc2.getResourceid().getNaturalKey();
                        }
                        // replace vlan set
                        copyVlan(session, theVc, vc2);
                        break;
                    }
                }
                // With no class and no audit match, the name falls back to "default". If the audit
                // module has no class with that name, the map gives null and the context ends up
                // with no class.
                if (rcName == null) rcName = "default";
                if (theVc.getResourceid() != null) {
                    // The context is taken out of its current class's set before being reassigned,
                    // because the old classes are deleted below.
                    theVc.getResourceid().getVirtualcontexts().remove(theVc);
                }
                theVc.setResourceid(auditRcMap.get(rcName));

                session.update( theVc );
            }
            sys.logActivity("Done update VC resourceclass, remove old resourceclass...");

            // remove old resource class and license
            PojoUtil.deleteSet( session, sm.getResourceclass() );
            if (sm.getLicenses().size() > 0) {
                PojoUtil.deleteSet( session, sm.getLicenses() );
            }
            session.flush();

            sys.logActivity("Attach audit resourceclass and license to servicemodule...");
            Set rcSet = auditSm.getResourceclass();
            for (Iterator itr = rcSet.iterator(); itr.hasNext();) {
                Resourceclass rc = (Resourceclass) itr.next();
                rc.setBladeid( sm );
                session.update( rc );
            }

            Set licSet = auditSm.getLicenses();
            for (Iterator itr = licSet.iterator(); itr.hasNext();) {
                License lic = (License) itr.next();
                lic.setBladeid( sm );
                session.update( lic );
            }

            sys.logActivity("Done syncupVcAndRcTables");
            dao.commitTransaction();
        } finally {
            dao.close();
        }
    }
    
    /**
     * Maps a natural key to a resource class. If two classes share a key, the later one in the set
     * wins.
     */
    static HashMap getResourceClassMap(Servicemodule sm) {
        HashMap<String,Resourceclass> rcMap = new HashMap();
        Set rcSet = sm.getResourceclass();
        for (Iterator itr = rcSet.iterator(); itr.hasNext();) {
            Resourceclass rc = (Resourceclass) itr.next();
            rcMap.put(rc.getNaturalKey(), rc);
        }
        return rcMap;
    }

    /**
     * Replaces the VLAN rows of vc1 with new rows that copy the ranges of vc2, which keeps its own
     * rows. When the two sets have the same size and the same string form, nothing changes.
     */
    static void copyVlan(Session session, Virtualcontext vc1, Virtualcontext vc2) {
        // compare vlan ranges, return if the same
        if (vc1.getVcvlans().size() == vc2.getVcvlans().size() ) {
            if (vc1.getVcvlans().size() == 0) {
                // both empty, no need to do anything
                return;
            }
            String vlanStr1 = PojoUtil.vlanSetToString( vc1.getVcvlans() );
            String vlanStr2 = PojoUtil.vlanSetToString( vc2.getVcvlans() );
            if (vlanStr1.equals(vlanStr2)) {
                return;
            }
        }
        
        // delete all the old VLANs
        if (vc1.getVcvlans().size() > 0 ) {
            PojoUtil.deleteSet(session, vc1.getVcvlans() );
        }
        
        // copy vlans from VC2 to VC1
        if (vc2.getVcvlans().size() > 0 ) {
            Set vlans = vc2.getVcvlans();
            Set copyVlans = new HashSet();
            for (Object vobj : vlans) {
                Vcvlan vlan = (Vcvlan) vobj;
                // create a new object with same content as "vlan"
                Vcvlan copyVlan = new Vcvlan();
                copyVlan.setVcid(vc1);
                copyVlan.setVlanrangefrom( vlan.getVlanrangefrom() );
                copyVlan.setVlanrangeto( vlan.getVlanrangeto() );
                session.saveOrUpdate( copyVlan );
                copyVlans.add(copyVlan);
            }
            vc1.setVcvlans( copyVlans );
        }
    }
    
    /**
     * Builds the audit serial from the chassis part of a module RMO id. If the split gives ["",
     * "device", "c1", "module", "3"], the result is "c1-001". Any other shape throws.
     */
    private static String getAuditScimitarSn(String rmoId) {
        String[] strs = Utils.splitStr(rmoId, '/');
        if (strs.length < 5 || !"device".equals(strs[1]) || !"module".equals(strs[3]) ) {
            throw new RuntimeException("getAuditScimitarSn: invalid RMO id for module: " + rmoId);
        }
        return strs[2] + "-" + SCIMITAR_SN;
    }
    
    /**
     * Command-line entry point: it takes an old key and an audit context key, sets up the database
     * from hibernate.cfg.xml, and runs syncupVcAndRcTables.
     */
    public static void main(String args[]) {
        if (args.length != 2) {
            System.out.println("Usage AuditUtil <oldKey> <newKey>");
            System.exit(1);
        }
        Long oldKey = Long.valueOf( args[0] );
        Long newKey = Long.valueOf( args[1] );
        
        DbManager.init("hibernate.cfg.xml", false);
        
        try {
            syncupVcAndRcTables(oldKey, newKey);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
