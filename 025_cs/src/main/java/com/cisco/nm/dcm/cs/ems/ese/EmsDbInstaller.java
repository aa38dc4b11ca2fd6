/*
 * Installs or upgrades the EMS database: both interface methods pass a flag to
 * installUpgradeEmsDb, which loads properties into new EseAttributes marked as outside the ESE and
 * takes the database name from them. An install drops and recreates the database, reconnects to it
 * and rebuilds it through DbUpgrader, while an upgrade just runs DbUpgrader's latest upgrade.
 */
package com.cisco.nm.dcm.cs.ems.ese;

import com.cisco.nm.dcm.cs.ems.ese.db.DbUpgrader;
import com.cisco.nm.dcm.cs.ems.ese.db.Dqa;
import com.cisco.nm.dcm.cs.exception.DcmException;
import com.cisco.nm.dcm.cs.framework.db.InfInstaller;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;

import java.util.Properties;

public class EmsDbInstaller implements InfInstaller {
    /**
     * Default name, replaced by the configured one once installUpgradeEmsDb reads the attributes.
     */
    String dbName = "dcm_ems";

    @Override
    public void installDatabase(String dbUser, String dbPwd) throws DcmException {
        installUpgradeEmsDb("-i");
    }

    @Override
    public void updateDatabase(String dbUser, String dbPwd) throws DcmException {
        installUpgradeEmsDb("-u");
    }

    @Override
    public String getDbName() {
        return dbName;
    }

    protected void installUpgradeEmsDb(String type) throws DcmException {
        try {
            Properties props = PropertyManager.getInstance().getProperties();
            // Missing properties fall back to an empty set so setProperties still runs.
            if (props == null) props = new Properties();
            EseAttributes attr = new EseAttributes();
            attr.isInsideEse = false;
            attr.setProperties(props);
            dbName = attr.getDbName();
            // Any flag other than -i or -u does nothing.
            if ("-i".equals(type)) {
                installEmsDb(attr);
            } else if ("-u".equals(type)) {
                upgradeEmsDb(attr);
            }
        } catch (Throwable th) {
            // Wraps any failure, errors included, in a DcmException carrying its message.
            throw new DcmException(th.getMessage(), th);
        }
    }

    protected static void installEmsDb(EseAttributes ep) throws Exception {
        String hostAndPort = ep.getDbHost() + ':' + ep.getDbPort();
        // Connects to the engine with no database selected, since the target is dropped next.
        Dqa.connectDbEngine(hostAndPort, ep.dbUser, ep.dbPwd);

        Dqa.executeSql("DROP DATABASE IF EXISTS " + ep.getDbName());
        Dqa.executeSql("CREATE DATABASE IF NOT EXISTS " + ep.getDbName());
        Dqa.disconnectDB();

        // Reconnects with the new database selected before it is rebuilt.
        Dqa.connectDb(hostAndPort, ep.getDbName(), ep.dbUser, ep.dbPwd);
        MyDbUpgrader.recreateDb();
        EseUtil.sleep(200);
    }

    protected static void upgradeEmsDb(EseAttributes ep) throws Exception {
        MyDbUpgrader.upgradeLatest();
    }

    static class MyDbUpgrader extends DbUpgrader {
        protected static void upgradeLatest() throws Exception {
            DbUpgrader.upgradeLatest();
        }

        protected static void recreateDb() throws Exception {
            DbUpgrader.recreateDb();
        }
    }
}
