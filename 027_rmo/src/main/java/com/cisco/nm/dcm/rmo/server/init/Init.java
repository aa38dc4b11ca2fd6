/*
 * Brings the RMO object tree to a running state at server start. start registers config DAOs and
 * CLI pollers, then calls isDcmRestart, which reads the Init-Status attribute persisted on /dcm.
 * That result decides between reloading the stored objects, with an optional upgrade through
 * AnmUpgradeUtil, and creating a fixed list of objects from scratch. Both paths run
 * dcmSelfTesting, write a completion record through setInitStatus and, unless a system property
 * disables it, start background HA work. logActivity is the shared log for this package.
 */
package com.cisco.nm.dcm.rmo.server.init;

import com.cisco.nm.dcm.cs.ems.erl.poller.cli.CliPollerFactory;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.base.SysNodeBase;
import com.cisco.nm.dcm.cs.framework.model.RMONode;
import com.cisco.nm.dcm.cs.framework.ns.NamingServices;
import com.cisco.nm.dcm.cs.framework.ns.NsUtil;
import com.cisco.nm.dcm.cs.framework.ns.RMOFactory;
import com.cisco.nm.dcm.cs.framework.persist.PsManager;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoDao;
import com.cisco.nm.dcm.cs.framework.persist.dao.mysql.ConfigDaoMapping;
import com.cisco.nm.dcm.cs.framework.persist.dao.mysql.MySqlGenericConfigDao;
import com.cisco.nm.dcm.cs.framework.persist.rmo.RmoEntryPO;
import com.cisco.nm.dcm.cs.framework.sys.secmgr.SystemUser;
import com.cisco.nm.dcm.cs.framework.util.model.DateUtil;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;
import com.cisco.nm.dcm.rmo.device.RMOCat6kChassis;
import com.cisco.nm.dcm.rmo.device.RMODeviceManager;
import com.cisco.nm.dcm.rmo.device.persist.Cat6kConfigDao;
import com.cisco.nm.dcm.rmo.device.scimitar.RMOScimitar;
import com.cisco.nm.dcm.rmo.device.scimitar.persist.ScimitarConfigDao;
import com.cisco.nm.dcm.rmo.server.admin.RMODomain;
import com.cisco.nm.dcm.rmo.server.admin.RMORole;
import com.cisco.nm.dcm.rmo.server.admin.RMOUser;
import com.cisco.nm.dcm.rmo.server.admin.RMOUserGroup;
import com.cisco.nm.dcm.rmo.server.admin.persist.DomainConfigDao;
import com.cisco.nm.dcm.rmo.server.admin.persist.RoleConfigDao;
import com.cisco.nm.dcm.rmo.server.admin.persist.UserConfigDao;
import com.cisco.nm.dcm.rmo.server.admin.persist.UserGroupConfigDao;
import com.cisco.nm.dcm.rmo.server.model.RMODcm;
import com.cisco.nm.dcm.rmo.server.model.RMOOrgContainer;
import com.cisco.nm.dcm.rmo.server.monitor.MonitorUtil;
import com.cisco.nm.dcm.rmo.server.monitor.RMOGlobalMonitor;
import com.cisco.nm.dcm.rmo.server.monitor.clipoller.AdminVCCliPoller;
import com.cisco.nm.dcm.rmo.server.monitor.clipoller.VCCliPoller;
import com.cisco.nm.dcm.rmo.server.services.RMOSw;
import com.cisco.nm.dcm.rmo.server.support.RMOLicenseMgr;
import com.cisco.nm.dcm.rmo.server.support.RMOStagingMgr;
import com.cisco.nm.dcm.rmo.server.template.RMORCContainer;
import com.cisco.nm.dcm.rmo.server.template.RMOTemplateContainer;
import com.cisco.nm.dcm.rmo.server.template.RMOVCTemplate;
import com.cisco.nm.dcm.rmo.server.threshold.RMOSmtp;
import com.cisco.nm.dcm.rmo.server.threshold.RMOThreshold;
import com.cisco.nm.dcm.rmo.server.virtualcontext.RMOAdminVC;
import com.cisco.nm.dcm.rmo.server.virtualcontext.RMOVC;
import com.cisco.nm.dcm.rmo.server.virtualcontext.RMOVCService;
import com.cisco.nm.dcm.rmo.server.virtualcontext.hautil.HaSyslogCallback;
import com.cisco.nm.dcm.rmo.server.virtualcontext.hautil.HaUtil;
import com.cisco.nm.dcm.rmo.server.virtualcontext.persist.AdminVCConfigDao;
import com.cisco.nm.dcm.rmo.server.virtualcontext.persist.VCServiceConfigDao;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import org.hibernate.type.LongType;
import org.hibernate.type.StringType;
import org.hibernate.type.Type;

/**
 * This class initializes all pre-defined ANM RMO objects
 */
public class Init {
    /**
     * Activity messages go to a circular buffer named rmo-sys that holds 200 entries, set up when
     * the class loads, and are also echoed to standard output.
     */
    static SysNodeBase sys = new SysNodeBase(Init.class.getName());
    static {
        sys.initCircularBuffer("rmo-sys", 200);
    }

    public static void logActivity(String msg) {
        sys.logActivity(msg);
        System.out.println(msg);
    }

    public static void logActionTime(String action, long delta) {
        logActivity(action + " took " + delta + " ms.");
    }

    /**
     * Keys and values of the status record written to /dcm; on the next start isDcmRestart
     * compares the stored value against Complete and Starting.
     */
    public static String DCM_INIT = "Init-Status";
    public static String DCM_INIT_STATUS_DONE = "Complete";
    public static String DCM_INIT_STATUS_STARTING = "Starting";
    public static String DCM_STARTUP_TIME      = "Startup-Time";
    public static String DCM_INIT_MODE         = "Startup-Mode";

    private static String INT_OBJECT = "Internal Object";

    // Setting the system property cisco.dcm.skip-background-tasks skips DCM background tasks.
    private static boolean skipDcmBackgroundTask = false;
    static {
        // Boolean.getBoolean is true only when the system property exists and equals true,
        // ignoring case, e.g. when it is set to TRUE on the command line.
        if (Boolean.getBoolean("cisco.dcm.skip-background-tasks"))
            skipDcmBackgroundTask = true;
    }

    /**
     * Register config DAOs and cli pollers, then initialize or restart RMO objects
     * @throws Exception
     */
    public static void start() throws Exception {
        // register config DAOs for RMO classes before creating device objects
        ConfigDaoMapping.addConfigDao(RMOCat6kChassis.class.getName(), Cat6kConfigDao.class);
        // These DAO mappings must be in place before any object of these classes is loaded or
        // created below; the VC and template classes share the admin VC DAO.
        ConfigDaoMapping.addConfigDao(RMOAdminVC.class.getName(), AdminVCConfigDao.class);
        ConfigDaoMapping.addConfigDao(RMOVC.class.getName(), AdminVCConfigDao.class);
        ConfigDaoMapping.addConfigDao(RMOVCTemplate.class.getName(), AdminVCConfigDao.class);
        ConfigDaoMapping.addConfigDao(RMOVCService.class.getName(), VCServiceConfigDao.class);
        ConfigDaoMapping.addConfigDao(RMODomain.class.getName(), DomainConfigDao.class);
        ConfigDaoMapping.addConfigDao(RMOUser.class.getName(), UserConfigDao.class);
        ConfigDaoMapping.addConfigDao(RMORole.class.getName(), RoleConfigDao.class);
        ConfigDaoMapping.addConfigDao(RMOUserGroup.class.getName(), UserGroupConfigDao.class);

        // Scimitar
        ConfigDaoMapping.addConfigDao(RMOScimitar.class.getName(), ScimitarConfigDao.class);

        // add ANM device cli pollers
        CliPollerFactory.addCliPoller("Admin", AdminVCCliPoller.class);
        CliPollerFactory.addCliPoller("virtual-context", VCCliPoller.class);

        // name space id to display name mapping
        NamingServices.getInstance().setRmoIdToDispNameMapper(RmoIdToDispNameMapper.getInstance());

        // t0 is taken before the restart check, so on a first start the time logged for / also
        // includes that check and the marker removal.
        long t0 = System.currentTimeMillis();
        long t1;

        SecInfo rootUser = new SecInfo(SystemUser.getRootName());

        // The restart path returns early. The code after this block runs only on a first start, or
        // after a failed startup whose store was cleaned up.
        if (isDcmRestart(rootUser)) {
            // load all rmo objects
            logActivity("Restarting DCM RMO objects ...");
            // Persisted objects are loaded before the upgrade check, so the upgrade's commands and
            // the self-test act on the restored tree.
            PsManager.loadRmoEntries();

            // checking Upgrade status
            boolean upgradeFlag = AnmUpgradeUtil.checkUpgrade();

            // self-testing before complete startup
            dcmSelfTesting();

            // The mode string records whether this restart ran the upgrade; setInitStatus also
            // sets Init-Status to Complete.
            if (upgradeFlag) {
                setInitStatus("Restart From Upgrade", rootUser);
            } else {
                setInitStatus("Normal Restart", rootUser);
            }

            if ( ! skipDcmBackgroundTask) {
                logActivity("Started DCM background task.");

                // start all monitor threads
                t0 = System.currentTimeMillis();
                // Monitoring is restarted only on this path; the first-start path below starts HA
                // work but no monitor polling.
                MonitorUtil.startBackgroundStartAllMonitorPolling();
                t1 = System.currentTimeMillis();
                logActionTime("Restarted all monitoring", t1 - t0);

                // register the HA syslog callback
                if (HaUtil.isHaSupportEnabled())
                    HaSyslogCallback.registerCallback();

                // start HA status poller
                HaUtil.startBackgroundHaStatusPoller();
            } else {
                logActivity("Skip DCM background tasks.");
            }

            logActivity("Finished restarting DCM RMO objects.");
            return; // initialization is done
        }

        // reset Upgrade flag
        String upgrade = PropertyManager.getInstance().getProperty("ime.home") + "/etc/.upgrade";
        File upgradeFp = new File(upgrade);
        // A fresh store needs no migration, so a leftover upgrade marker is removed to keep the
        // next restart from running AnmUpgradeUtil.
        if (upgradeFp.exists()) {
            upgradeFp.delete();
        }

        // create ANM RMO objects
        String[][] rmoCreateList = new String [][] {
            { RMONode.class.getName(),           "/"                             },
            { RMONode.class.getName(),           "/app"                          },
            { RMODcm.class.getName(),            "/dcm"                          },
            { RMODeviceManager.class.getName(),  "/device"                       },
            { RMOTemplateContainer.class.getName(),   "/dcm/template"            },
            { RMOOrgContainer.class.getName(),        "/dcm/org"                 },
            { RMORCContainer.class.getName(),         "/dcm/resource-class"      },
            { RMOSw.class.getName(),             "/dcm/sw"                       },
            { RMONode.class.getName(),           "/dcm/sys"                      },
            { RMOStagingMgr.class.getName(),     "/dcm/sys/staging"              },
            { RMOThreshold.class.getName(),      "/dcm/sys/threshold"            },
            { RMOGlobalMonitor.class.getName(),  "/dcm/sys/global-monitor"       },
            { RMOSmtp.class.getName(),           "/dcm/sys/Smtp"                 },
            { RMOLicenseMgr.class.getName(),     "/dcm/sys/" + RMOLicenseMgr.LICENSE_MGR }
        };
        logActivity("Initializing DCM RMO objects ...");
        // Rows are created in list order, with parents listed before children (/ before /app, /dcm
        // before /dcm/sys before its children). A failed creation is printed and the loop
        // continues, and the self-test later reports the gap. Each timing line covers the time
        // since the previous row; e.g. t0=1000 and t1=1040 log 40 ms.
        for (String[] rmoClass : rmoCreateList) {
            try {
                RMOFactory.create(rmoClass[0], rmoClass[1], null, rootUser);
                t1 = System.currentTimeMillis();
                logActionTime("Loading " + rmoClass[1], t1 - t0);
                t0 = t1;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // dcm self testing
        dcmSelfTesting();

        // Complete is written only after creation and the self-test, so a crash before this point
        // leaves no Complete status on /dcm.
        setInitStatus("Initial Startup", rootUser);

        if (! skipDcmBackgroundTask) {
            // register the HA syslog callback
            if (HaUtil.isHaSupportEnabled())
                HaSyslogCallback.registerCallback();

            // start HA status poller
            HaUtil.startBackgroundHaStatusPoller();
        } else {
            logActivity("Skip DCM background tasks.");
        }

        logActivity("Finished initializing DCM RMO objects.");
    }

    /**
     * Check if dcm has finished its initialization before.
     * A previously failed startup gets its persistent store cleaned up.
     */
    private static boolean isDcmRestart(SecInfo rootUser) {
        RmoDao dao = PsManager.getRmoDao();
        try {
            // Looks up the persisted entry named dcm with parent id 1; if there is none, the store
            // is empty and a first start follows.
            RmoEntryPO dcmEntry = (RmoEntryPO)dao.getUniqueObject(
                    "from RmoEntryPO as rmo where rmo.Pid = ? and rmo.Name = ?",
                    new Object[] {new Long(1L), "dcm"},
                    new Type[] {new LongType(), new StringType()});
            if (dcmEntry == null) {
                Init.logActivity("The persistent store is empty.");
                return false;
            }

            DataSet dcmDs = (new MySqlGenericConfigDao(dao, dcmEntry)).loadGenericAttrs("/dcm");
            // Three outcomes are possible. Complete means a normal restart. Starting means the
            // previous startup was never marked Complete, so the store is wiped and a first start
            // follows. Any other value, including none, is treated as a store from an older
            // release and restarted as is.
            if (DCM_INIT_STATUS_DONE.equals(dcmDs.get(DCM_INIT))) {
                Init.logActivity("DCM normal restarting ...");
                return true;
            } else if (DCM_INIT_STATUS_STARTING.equals(dcmDs.get(DCM_INIT))) {
                Init.logActivity("###DCM previous startup had failed, cleanup persistent store and restart again.");
                PsManager.cleanupRmoEntries(dao);
                return false;
            } else {
                Init.logActivity("DCM restarting from an old release ...");
                return true;
            }
        } catch (ExceptionInInitializerError ex) {
            Init.logActivity("Error in function call isDcmRestart: " + ex.getMessage());
            ex.printStackTrace();
            throw ex;
        } catch (Exception ex) {
            // Any other failure is rethrown as ExceptionInInitializerError. That is an Error, so
            // it passes catch (Exception) handlers and aborts start; the DAO is closed in every
            // case.
            Init.logActivity("Error in function call isDcmRestart: " + ex.getMessage());
            ex.printStackTrace();
            throw new java.lang.ExceptionInInitializerError("Error in testing persistent store: " + ex);
        } finally {
            dao.close();
        }
    }

    /**
     * Test if all basic objects were initialized
     */
    public static void dcmSelfTesting() {
        // The status starts as successful and drops to partial at the first id that is missing or
        // throws on lookup; it never drops further.
        int initStatus = PsManager.DCM_INIT_SUCCESSFUL;
        Vector<String> failedObject = new Vector<String>();

        String[][] objs = new String[][] {
            { "/dcm"                                 , INT_OBJECT },
            { "/device"                              , INT_OBJECT },
            { "/dcm/template"                        , INT_OBJECT },
            { "/dcm/org"                             , INT_OBJECT },
            { "/dcm/resource-class"                  , INT_OBJECT },
            { "/dcm/monitor"                         , "DCM Monitor"    },
            { "/dcm/sw/sessionmgr"                   , "Session Manager"},
            { "/dcm/sw/indexmgr"                     , "Index Manager"},
            { "/dcm/sw/debugmgr"                     , INT_OBJECT },
            { "/dcm/sw/ese"                          , "Stats/Event Manager"},
            { "/dcm/sw/erl"                          , "Dispatcher"     },
            { "/dcm/sw/report"                       , "Report"  },
            { "/dcm/sw/lifeline"                     , "Lifeline"},
            { "/dcm/sys/staging"                     , "Staging Manager"},
            { "/dcm/sys/threshold"                   , "Global Threshold"},
            { "/dcm/sys/Smtp"                        , "SMTP" },
            { "/dcm/sys/" + RMOLicenseMgr.LICENSE_MGR, "License Manager" },
            { "/dcm/sys/global-monitor"              , "Global Monitor" },
        };
        for (String[] entry : objs) {
            String nodeId = entry[0];
            // Catching Throwable means even an Error during lookup marks the object as failed
            // instead of ending the test.
            try {
                if (NamingServices.getInstance().exists(nodeId)) {
                    NamingServices.getInstance().lookup(nodeId);
                    Init.logActivity("###DCM Self Testing: object is loaded " + nodeId);
                } else {
                    initStatus = PsManager.DCM_INIT_PARTIALSUCCESSFUL;
                    // Failures are collected by display label without duplicates, so several
                    // Internal Object ids count once. E.g. a missing /device and /dcm/org plus a
                    // missing SMTP object give failed to initialize [Internal Object, SMTP].
                    if (! failedObject.contains(entry[1]))
                        failedObject.add(entry[1]);
                    Init.logActivity("###DCM Self Testing: Cannot find object " + nodeId);
                }
            } catch( Throwable ex) {
                initStatus = PsManager.DCM_INIT_PARTIALSUCCESSFUL;
                if (! failedObject.contains(entry[1]))
                    failedObject.add(entry[1]);
                Init.logActivity("###DCM Self Testing: failed to load object " + nodeId);
                ex.printStackTrace();
            }
        }

        // The status string is set only when something failed; the numeric status is always set.
        if (failedObject.size() > 0)
            PsManager.setDcmInitStatusString("failed to initialize " + failedObject);

        PsManager.setDcmInitStatus(initStatus);
    }

    private static void setInitStatus(String mode, SecInfo rootUser) {
        DataSet ds = new DataSet();

        ds.put(DCM_INIT, DCM_INIT_STATUS_DONE);
        ds.put(DCM_INIT_MODE, mode);
        // Startup-Time and Startup-Mode are sent with Init-Status=Complete in one set-config on
        // /dcm.
        ds.put(DCM_STARTUP_TIME, DateUtil.getCurrentDateString2());

        // add DCM build info
        PropertyManager pm = PropertyManager.create();
        try {
            // If build.properties cannot be read, the build keys are left out and the status is
            // still sent.
            pm.loadProperties("build.properties");

            ds.put("build.tstamp", pm.getProperty("build.tstamp"));
            ds.put("build.version", pm.getProperty("build.version"));
            ds.put("build.label", pm.getProperty("build.label"));
            ds.put("build.os.version", pm.getProperty("build.os.version"));
            ds.put("build.java.version", pm.getProperty("build.java.version"));
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        Init.logActivity("DCM init status: " + ds);
        try {
            // A failed set-config is only printed, so start continues even though /dcm may not
            // hold Complete for the next start.
            NsUtil.sendMgmtCommand("/dcm", "set-config", "", ds, rootUser);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
