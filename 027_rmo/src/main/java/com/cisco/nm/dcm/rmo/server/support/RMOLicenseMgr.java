/*
 * Reports and manages product licenses held by a local license server and, under HA, by the
 * standby node's server. The constructor reads the node addresses from the HA cluster info and
 * builds a proxy for each through LicenseEnforcer. Its command handler sends the add-license,
 * dump-license and check-license commands to the local proxy only. Show-config clears the three
 * license tables and refills them, first for the active host and then for the standby host, before
 * rendering the data set.
 */
package com.cisco.nm.dcm.rmo.server.support;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.GenericRMOCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.ModelUtil;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.platform.ha.ng.Admin;
import com.cisco.nm.dcm.cs.platform.license.AggregateLicense;
import com.cisco.nm.dcm.cs.platform.license.License;
import com.cisco.nm.dcm.cs.platform.license.LicenseException;
import com.cisco.nm.dcm.cs.platform.license.LicenseServiceProxy;
import com.cisco.nm.dcm.cs.platform.license.LicensedFeature;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.FileUtil;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.rmo.DcmCmdConstants;
import com.cisco.nm.dcm.rmo.device.DeviceCat6kConstants;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.naming.NamingException;

public class RMOLicenseMgr extends RMOBase {
    public static String LICENSE_MGR = "license";

    /**
     * Table and column names in the RMO's current data set; the Feature table is nested as a
     * column inside each Licensefile row.
     */
    public static String TABLE_COMPLIANCE = "LicenseCompliance";
    public static String COL_HAHOST = "Hahost";
    public static String COL_LICENSECOUNT = "Licensecount";
    public static String COL_MANAGEDCOUNT = "Managedcount";
    public static String COL_COMPLIANCE = "Compliance";

    public static String TABLE_LICENSE = "License";
    public static String COL_ID = "id";
    public static String COL_PRODUCT = "Product";
    public static String COL_FEATURE = "Feature";
    public static String COL_EXPIRATION = "Expiration";
    public static String COL_COUNT = "Count";

    public static String TABLE_LICENSEFILE = "Licensefile";
    public static String COL_FILENAME = "Filename";
    public static String COL_VENDORNAME = "VendorName";
    public static String COL_SERVERNAME = "ServerName";
    public static String COL_HOSTID = "HostId";
    public static String COL_ERROR = "Error";

    public static String TABLE_FEATURE = "Feature";
    public static String COL_TYPE = "Type";
    public static String COL_VERSION = "Version";

    /**
     * Host labels written to the Hahost column and appended to license-file row ids.
     */
    public static String HAHOST_ACTIVE = "Active";
    public static String HAHOST_STANDBY = "Standby";

    /**
     * The command handlers check these for null: add, dump and check fail with "not accessible",
     * and show-config skips that host.
     */
    LicenseServiceProxy localLicenseClient = null;
    LicenseServiceProxy standbyLicenseClient = null;

    public RMOLicenseMgr(String nodeId, String arg) {
        super(nodeId, arg);
        String localIp = null, standbyIp = null;
        Admin admin = Admin.getInstance();
        // With HA the local proxy uses the cluster's "active-ip" and the standby proxy uses
        // "standby-ip"; without HA the local proxy uses "localhost" and there is no standby proxy.
        if (admin.isHaEnabled()) {
            LinkedHashMap<String, String> map = admin.showCluster();
            localIp = map.get("active-ip");
            standbyIp = map.get("standby-ip");
        } else {
            localIp = "localhost";
        }
        this.localLicenseClient = LicenseEnforcer.setup(localIp, true);
        // A standby proxy is created only when a non-empty standby address was found.
        if (!StringUtil.isEmptyString(standbyIp)) {
            this.standbyLicenseClient = LicenseEnforcer.setup(standbyIp, false);
        }
    }

    protected MgmtCmdHandler getClassCmdHandler() {
        return new LicenseCmdHandler(this);
    }

    public boolean isSticky() {
        return true;
    }

    public static class LicenseCmdHandler extends GenericRMOCmdHandler implements DcmCmdConstants,
            DeviceCat6kConstants {
        public LicenseCmdHandler(RMOBase rmo) {
            super(rmo);
        }

        @Override
        public void processCustomMgmtCmd(MgmtCommandEvent.Request req,
                MgmtCommandEvent.Response resp) throws MgmtException, NamingException,
                ModelException {
            // Commands other than the three below are ignored, so the response is left untouched.
            String inCmd = req.getCommand();

            if (inCmd.equals("add-license")) {
                onCmdAddLicense(req);
            } else if (inCmd.equals("dump-license")) {
                resp.setAttrSet(onCmdDumpLicense());
            } else if (inCmd.equals("check-license")) {
                resp.setAttrSet(checkLicense(req.getArg()));
            }
        }

        protected DataSet onCmdShowConfig(MgmtCommandEvent.Request req) {
            DataSet curDs = theRmo.getMgmtData().getCurrentDataSet();
            // Tables are cleared first so each call rebuilds them from the license servers and
            // keeps no rows from an earlier call or an unreachable host.
            curDs.getTableObject(TABLE_COMPLIANCE).clear();
            curDs.getTableObject(TABLE_LICENSE).clear();
            curDs.getTableObject(TABLE_LICENSEFILE).clear();
            if (((RMOLicenseMgr) theRmo).localLicenseClient != null) {
                getLicenseData(((RMOLicenseMgr) theRmo).localLicenseClient, HAHOST_ACTIVE);
            }
            if (((RMOLicenseMgr) theRmo).standbyLicenseClient != null) {
                getLicenseData(((RMOLicenseMgr) theRmo).standbyLicenseClient, HAHOST_STANDBY);
            }
            // Rendering works from the data set just refreshed above, using the request argument.
            return ModelUtil.showConfig(req.getArg(), theRmo.getMgmtData());
        }

        protected void onCmdAddLicense(MgmtCommandEvent.Request req) throws MgmtException {
            if (((RMOLicenseMgr) theRmo).localLicenseClient == null) {
                throw new MgmtException("License server is not accessible.");
            }
            // A non-empty argument is a path to a license file, read whole and decoded with the
            // platform default charset. Otherwise the license text comes from the request's
            // attribute set.
            if (!StringUtil.isEmptyString(req.getArg())) { // license file name
                byte[] blob = FileUtil.readFromFileByteArray(req.getArg());
                if (blob == null)
                    throw new MgmtException("Can't read the license file " + req.getArg());

                try {
                    LicenseEnforcer.addLicenseData(((RMOLicenseMgr) theRmo).localLicenseClient,
                            new String(blob));
                } catch (LicenseException ex) {
                    throw new MgmtException(ex.getMessage(), ex);
                }
            } else {
                // An empty attribute set passes this check, but the loop then adds nothing and
                // raises no error.
                if (req.getAttrSet() == null)
                    throw new MgmtException("Missing license data to add.");

                Map.Entry e;
                for (Iterator itr = req.getAttrSet().entrySet().iterator(); itr.hasNext();) {
                    e = (Map.Entry) itr.next();
                    try {
                        LicenseEnforcer.addLicenseData(
                                ((RMOLicenseMgr) theRmo).localLicenseClient, (String) e.getValue());
                    } catch (LicenseException ex) {
                        throw new MgmtException(ex.getMessage(), ex);
                    }
                    // Only the first attribute's value is used; any other entries are ignored.
                    break;
                }
            }
        }

        protected DataSet onCmdDumpLicense() throws MgmtException {
            if (((RMOLicenseMgr) theRmo).localLicenseClient == null) {
                throw new MgmtException("License server is not accessible.");
            }
            DataSet ds = null;
            try {
                // The returned data set goes back as the response's attribute set.
                ds = LicenseEnforcer.dumpANMLicense(
                        ((RMOLicenseMgr) theRmo).localLicenseClient);
            } catch (LicenseException ex) {
                throw new MgmtException(ex.getMessage(), ex);
            }
            return ds;
        }

        protected DataSet checkLicense(String feature) throws MgmtException {
            if (((RMOLicenseMgr) theRmo).localLicenseClient == null) {
                throw new MgmtException("License server is not accessible.");
            }
            if (StringUtil.isEmptyString(feature)) {
                throw new MgmtException("Missing argument.");
            }
            try {
                DataSet ds = new DataSet();
                // "anm" only validates the main license and returns an empty data set. Any other
                // name returns a single entry keyed by that name, holding the available device
                // license count.
                if ("anm".equals(feature)) {
                    LicenseEnforcer.doValidateANMLicense();
                } else {
                    ds.put(feature,
                            LicenseEnforcer.doGetAvailableDeviceLicense(feature));
                }
                return ds;
            } catch (LicenseException ex) {
                // The cause is not chained, so only its message reaches the caller.
                throw new MgmtException("Failed license check: " + ex.getMessage());
            }
        }

        /**
         * A lookup failure is logged as a warning and that host is skipped, so its rows stay
         * absent after the clear in show-config. The compliance table is initialised before the
         * license rows are written, and compliance is computed last from the aggregate.
         */
        private void getLicenseData(LicenseServiceProxy client, String host) {
            List<License> licenses = null;
            try {
                licenses = LicenseEnforcer.getLicenseData(client);
            } catch (LicenseException ex) {
                warning(ex.getMessage());
            }
            if (licenses == null)
                return;

            DataSet curDs = theRmo.getMgmtData().getCurrentDataSet();
            DataTable complianceTable = curDs.getTableObject(TABLE_COMPLIANCE);
            DataTable licTable = curDs.getTableObject(TABLE_LICENSE);
            DataTable licFileTable = curDs.getTableObject(TABLE_LICENSEFILE);

            // set the aggregate license data
            AggregateLicense aggrelic = new AggregateLicense(licenses);
            LicenseEnforcer.initComplianceTable(complianceTable, host);
            setAggregateLicenseData(licTable, host, aggrelic);
            setLicenseData(licFileTable, host, licenses);
            LicenseEnforcer.setLicenseCompliance(complianceTable, host, aggrelic);
        }

        private void setAggregateLicenseData(DataTable licTable, String haHost,
                AggregateLicense aggrelic) {
            // Row ids are "1", "2", … in feature order and restart at 1 on each call.
            int index = 1;

            for (LicensedFeature lf : aggrelic.getFeatures()) {
                String lfRowId = "" + (index++);
                try {
                    licTable.createRow(lfRowId);
                    // The product value is the prefix followed by the feature version, so version
                    // 2.0 gives "ANM-2.0".
                    licTable.setRowColumn(lfRowId, COL_PRODUCT, "ANM-" + lf.getVersion());
                    licTable.setRowColumn(lfRowId, COL_FEATURE, lf.getName());
                    licTable.setRowColumn(lfRowId, COL_HAHOST, haHost);
                    licTable.setRowColumn(lfRowId, COL_EXPIRATION, lf.getExpiration());
                    licTable.setRowColumn(lfRowId, COL_COUNT, lf.getCount());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        private void setLicenseData(DataTable licFileTable, String haHost, List<License> licenses) {
            for (License lic : licenses) {
                try {
                    // The row id is the file name plus "#" plus the host, so "a.lic#Standby" keeps
                    // the same file distinct for each HA host.
                    String fn = lic.getFileName() + "#" + haHost;
                    licFileTable.createRow(fn);
                    licFileTable.initializeRow(fn);
                    // A license that reported an error gets only the Error column, and its vendor,
                    // server, host-id and feature data are skipped.
                    if (lic.getError() != null) {
                        licFileTable.setRowColumn(fn, COL_ERROR, lic.getError());
                        continue;
                    }
                    licFileTable.setRowColumn(fn, COL_VENDORNAME, lic.getVendorName());
                    licFileTable.setRowColumn(fn, COL_SERVERNAME, lic.getServerName());
                    licFileTable.setRowColumn(fn, COL_HOSTID, lic.getHostId());
                    if (lic.getLicensedFeatures() != null) {
                        int index = 1;
                        // The Feature column becomes a nested DataTable, whose rows are numbered
                        // from 1 within each file.
                        licFileTable.initRowColumn(fn, TABLE_FEATURE);
                        DataTable featureTable = (DataTable)licFileTable.getRowColumn(fn,
                                TABLE_FEATURE);
                        for (LicensedFeature lf : lic.getLicensedFeatures()) {
                            String lfRowId = "" + (index++);
                            try {
                                featureTable.createRow(lfRowId);
                                featureTable.setRowColumn(lfRowId, COL_PRODUCT,
                                        "ANM-" + lf.getVersion());
                                featureTable.setRowColumn(lfRowId, COL_FEATURE, lf.getName());
                                featureTable.setRowColumn(lfRowId, COL_TYPE, lf.getType());
                                featureTable.setRowColumn(lfRowId, COL_EXPIRATION,
                                        lf.getExpiration());
                                featureTable.setRowColumn(lfRowId, COL_COUNT, lf.getCount());
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    } // LicensedFeature not null
                    licFileTable.setRowColumn(fn, COL_VENDORNAME, lic.getVendorName());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

}
