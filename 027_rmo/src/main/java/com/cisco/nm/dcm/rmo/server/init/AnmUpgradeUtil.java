/*
 * Runs a one-time migration of persisted RMO objects when a marker file exists under the ime.home
 * directory. checkUpgrade is the entry point: it tests the marker, calls anmUpgrade, then deletes
 * the marker. anmUpgrade runs its steps in a fixed order under one system-user SecInfo: management
 * commands to every org and to the staging object, creation of CSM and system objects, then a
 * direct Hibernate pass over all Sticky rows. Failures are printed and swallowed, so nothing
 * reaches the caller.
 */
package com.cisco.nm.dcm.rmo.server.init;

import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.ns.NsUtil;
import com.cisco.nm.dcm.cs.framework.ns.RMOFactory;
import com.cisco.nm.dcm.cs.framework.persist.PsManager;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoDao;
import com.cisco.nm.dcm.cs.framework.sys.secmgr.SystemUser;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;
import com.cisco.nm.dcm.domain.Sticky;
import com.cisco.nm.dcm.rmo.device.csm.RMOCSM;
import com.cisco.nm.dcm.rmo.server.monitor.RMOGlobalMonitor;
import com.cisco.nm.dcm.rmo.server.services.index.IndexTableManager;
import com.cisco.nm.dcm.rmo.server.support.RMOLicenseMgr;
import com.cisco.nm.dcm.rmo.server.threshold.RMOSmtp;
import com.cisco.nm.dcm.rmo.server.threshold.RMOThreshold;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import org.hibernate.Session;

/**
 * Utility to check upgrade from old DCM release
 *
 */
public class AnmUpgradeUtil {
    /**
     * Check if we need to upgrade ANM
     * Checks the ${ime.home}/etc/.upgrade flag
     * If it exists, the upgrade is performed and the flag is deleted
     * @return true: upgrade was performed
     *         false: no upgrade
     */
    public static boolean checkUpgrade() {
        // The marker path is the ime.home property followed by /etc/.upgrade. Init.start deletes
        // the same file on a first-time initialization, so a fresh store never runs this
        // migration.
        String upgrade = PropertyManager.getInstance().getProperty("ime.home") + "/etc/.upgrade";
        File upgradeFp = new File(upgrade);

        if (!upgradeFp.exists()) {
            Init.logActivity("No ANM upgrade detected, restart normally.");
            return false;
        }
        Init.logActivity("### Going to do ANM upgrade from previous version.");

        // start upgrade
        anmUpgrade();

        // anmUpgrade catches its own exceptions, so control always reaches this point. The marker
        // is removed even if a step failed, which means the migration runs once per marker, not
        // until it succeeds.
        Init.logActivity("### Finished ANM upgrade, continue to restart ANM.");

        // delete upgrade flag
        upgradeFp.delete();

        return true;
    }

    /**
     * Perform upgrade of ANM RMO objects
     * Sequence of upgrading ANM:
     * 1. upgrade RBAC of all orgs
     * 2. upgrade /dcm/sys/staging
     * 3. create CSM objects
     * 4. create /dcm/sys/threshold, /dcm/sys/global-monitor, /dcm/sys/Smtp and license object
     * 5. upgrade sticky objects
     */
    private static void anmUpgrade() {
        // Every query, command and object creation below uses this system-user identity.
        SecInfo secInfo = new SecInfo(SystemUser.getLoginName());
        // After upgradeRbac, which handles its own errors, one try block covers every step, so the
        // first exception skips all remaining creations and the sticky pass.
        try {
            // upgrade RBAC
            upgradeRbac(secInfo);

            // upgrade /dcm/sys/staging
            Init.logActivity("anmUpgrade: upgrade staging object");
            NsUtil.sendMgmtCommand("/dcm/sys/staging", "anm-upgrade", "", null, secInfo);

            // create csm objects
            DataTable csmEntries = IndexTableManager.getInstance().query(
                    "Servicemodule",
                    "moduletype=Csm",
                    secInfo);
            // Each Servicemodule index row with moduletype=Csm yields one RMOCSM object; e.g.
            // chassis /device/c1 and serial 1234 give /device/c1/module/csm-1234. A null or empty
            // result creates none.
            if (csmEntries != null && csmEntries.size() > 0) {
                Iterator itr = csmEntries.getRowIndexes().iterator();
                while (itr.hasNext()) {
                    String rid = (String)itr.next();
                    String chassisId = (String)csmEntries.getRowColumn(rid, "chassis");
                    String sn = (String)csmEntries.getRowColumn(rid, "Serialnumber");
                    String csmRmoId = chassisId + "/module/" + "csm-" + sn;
                    Init.logActivity("anmUpgrade: creating RMOCSM object " + csmRmoId);
                    RMOFactory.create(RMOCSM.class.getName(), csmRmoId, null, secInfo);
                }
            }

            // create /dcm/sys/threshold
            Init.logActivity("anmUpgrade: creating threshold object /dcm/sys/threshold");
            // These four system objects match the /dcm/sys children that Init.start creates on a
            // first startup, so an upgraded store ends up with the same set.
            RMOFactory.create(RMOThreshold.class.getName(), "/dcm/sys/threshold", null, secInfo);

            // create /dcm/sys/global-monitor
            Init.logActivity("anmUpgrade: creating global monitor object /dcm/sys/global-monitor");
            RMOFactory.create(RMOGlobalMonitor.class.getName(), "/dcm/sys/global-monitor", null, secInfo);

            // create /dcm/sys/Smtp
            Init.logActivity("anmUpgrade: creating Smtp object /dcm/sys/Smtp");
            RMOFactory.create(RMOSmtp.class.getName(), "/dcm/sys/Smtp", null, secInfo);

            // create license object
            Init.logActivity("anmUpgrade: creating license object " + "/dcm/sys/" + RMOLicenseMgr.LICENSE_MGR);
            RMOFactory.create(RMOLicenseMgr.class.getName(), "/dcm/sys/" + RMOLicenseMgr.LICENSE_MGR, null, secInfo);

            // update sticky configure
            stickyUpgrade();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Send the upgrade command to every org
     */
    private static void upgradeRbac(SecInfo secInfo) {
        // Because this method has its own try block, a failure here is printed and anmUpgrade
        // still goes on to staging and the later steps. An org whose command throws stops the orgs
        // after it.
        try {
        // loop through all orgs
        DataTable orgEntries = IndexTableManager.getInstance().query(
                IndexTableManager.OrgTable, null, secInfo);
        if (orgEntries != null && orgEntries.size() > 0) {
            Iterator itr = orgEntries.getRowIndexes().iterator();
            while (itr.hasNext()) {
                // The org table's row index is used directly as the org's RMO id and as the
                // command target.
                String oid = (String)itr.next();
                Init.logActivity("upgradeRbac: upgrade org " + oid);
                NsUtil.sendMgmtCommand(oid, "anm-upgrade", "", null, secInfo);
            }
        }
        Init.logActivity("upgradeRbac: done upgrade RBAC.");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Copy <name> to the <type>-specific field for all sticky objects
     */
    private static void stickyUpgrade() {
        RmoDao dao = PsManager.getRmoDao();
        Session session = null;
        try {
            // All Sticky rows are updated in one transaction, so an exception on any row skips the
            // commit for the whole batch; close runs in every case.
            session = dao.openSession();
            dao.beginTransaction();
            List<Sticky> stickyList = session.createQuery("from Sticky").list();
            for (Sticky st : stickyList) {
                // The name is copied into the field that matches the type; e.g. an ip_netmask
                // sticky named net1 gets ipnetmask=net1. Rows of other types are saved unchanged,
                // and a null type throws and aborts the batch.
                if (st.getType().equals("ip_netmask")) {
                    st.setIpnetmask(st.getName());
                } else if (st.getType().equals("http_cookie")) {
                    st.setCookiename(st.getName());
                } else if (st.getType().equals("http_header")) {
                    st.setHeadername(st.getName());
                }
                session.saveOrUpdate(st);
            }
            dao.commitTransaction();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            dao.close();
        }
    }
}
