/*
 * Models a virtual-context service element that resolves its database key when initialised, copies
 * configuration from a source of the same class, and serves management commands through a nested
 * command handler. postInit picks the key from the element's own id when it lies under /device, or
 * otherwise from its parent, and then records the device platform. Before config entries are
 * built, the handler rewrites TCP/UDP ports in object groups. It deploys changes only when bound
 * to a device, and it sets a reload flag when policy-map rules or static sticky rows change. It
 * also dispatches custom commands: upload, upgrade, rollback, ACL resequencing, SSL import,
 * export, CSR and key generation, and VIP activation. Most commands that edit the model open a
 * config session, change it, then exit it, and abort the session if a step fails.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.GenericRMOCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.ModelUtil;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.util.model.DataSetUtil;
import com.cisco.nm.dcm.cs.framework.util.model.DataTableSearchUtil;
import com.cisco.nm.dcm.cs.framework.util.model.DataTableUtil;
import com.cisco.nm.dcm.cs.framework.util.model.MgmtTreeUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.config.ConfigNameValue;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.cs.sysapi.metadata.MDException;
import com.cisco.nm.dcm.rmo.DcmCmdConstants;
import com.cisco.nm.dcm.rmo.server.persist.PojoUtil;
import com.cisco.nm.dcm.rmo.server.virtualcontext.util.PortUtil;
import com.cisco.nm.dcm.rmo.server.virtualcontext.util.VcConfigUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.naming.NamingException;

/**
 * Element class whose config handling is delegated to VCServiceCmdHandler; it also inherits the
 * command constants it implements.
 */
public class RMOVCService extends RMOBase implements DcmCmdConstants {
	
    /**
     * Only the id reaches the base constructor, which receives null as its second argument.
     */
    public RMOVCService(String id, String type) {
        super(id, null);
    }

    /**
     * Tells the base framework this element is not sticky.
     */
    public boolean isSticky() {
        return false;
    }

    
    /**
     * Resolves the element's database key in one of two ways. Ids starting with "/device" are
     * looked up directly as a VC key. Any other id takes the key of the parent element recorded on
     * po. The key must be set before the Ostype attribute can be read with it.
     */
    protected void postInit() throws ModelException {
        Long dbKey =  null;
        if (getId().startsWith("/device")) {
        // BB instance
        dbKey = PojoUtil.getVcDbKey(getId());
        } else {
        // RO parent is building block
        dbKey = PojoUtil.getRmoElemId(po.getPid());
        }
        // A missing key is not fatal: init only logs a warning, and elemid and DevicePlatform stay
        // unset.
        if (dbKey != null) {
        po.setElemid(dbKey);
        // A failure while reading the OS type is printed and swallowed, so elemid stays set and
        // initialisation still completes.
        try {
            // record the device platform from the VC's OS type
            getMgmtData().setCurrentData("DevicePlatform", PojoUtil.getVcAttr(dbKey, "Ostype"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        } else {
            // Reached when neither lookup produced a key.
            warning("RMOVCService::postInit: missing VC dbkey.");
        }
    }

    /**
     * Each call builds a fresh handler bound to this element, so handler fields such as reloadFlag
     * are not shared between instances.
     */
    public MgmtCmdHandler getClassCmdHandler() { return new VCServiceCmdHandler(this); }
    
    /**
     * Accepts only a source whose class name equals this element's class. The source is filtered
     * against this element's model metadata, adjusted for templates, and then applied through the
     * handler's set-config path. Any other class results in CmdExecException.
     */
    protected void doDupConfig(DataSet srcDs, String srcClassName, SecInfo secInfo)
    	throws ModelException, MgmtException, MDException {
        if (getClass().getName().equals(srcClassName)) {
        	// filter the source config against the model
            ModelUtil.filterConfig(srcDs, getMdo(), null);
            // template does not allow cert/key list replication
            if (getId().startsWith("/dcm/template")) {
            // Under a template id the certificate and key lists are dropped entirely, and the rows
            // that reference them are cleared below.
            srcDs.remove("Sslcertificatelist");
            srcDs.remove("Sslkeylist");
            // reset certlist
            DataTable sslChainGroup = srcDs.getTableObject("Sslchaingroupparams");
            // A null or empty chain-group table is skipped; otherwise the cert list column of
            // every row is reset.
            if ((sslChainGroup != null) && (sslChainGroup.size() > 0)) {
                for (Iterator itr = sslChainGroup.getRowIndexes().iterator(); itr.hasNext(); ) { 
                String rowId = (String)itr.next();
                try {
                // A reset that fails for one row is logged as a warning and the loop goes on with
                // the next row, so one bad row does not stop the copy.
                sslChainGroup.resetRowColumn(rowId, "Sslchaingroupcertlist");
                } catch (Exception ex) {
                    warning(ex.getMessage());
                }
                }
            }
            // reset keyid/certid
            DataTable sslProxy = srcDs.getTableObject("Sslproxyservice");
            if ((sslProxy != null) && (sslProxy.size() > 0)) {
                for (Iterator itr = sslProxy.getRowIndexes().iterator(); itr.hasNext(); ) { 
                String rowId = (String)itr.next();
                try {
                // Keyid and Certid are reset in one try, so if the Keyid reset throws, Certid in
                // that row keeps its copied value.
                sslProxy.resetRowColumn(rowId, "Keyid");
                sslProxy.resetRowColumn(rowId, "Certid");
                } catch (Exception ex) {
                    warning(ex.getMessage());
                }
                }
            }
            }
            ((GenericRMOCmdHandler)cmdHandler).onCmdSetConfig(srcDs);
        } else {
        	// input config class different from this class
            throw new MgmtException.CmdExecException("No implementation to duplicate config from class "
            		+ srcClassName + " to class " + this.getClass().getName());
        }
    }
    
    
    /**
     * Handler that adds port rewriting, device deployment gating, reload detection and custom
     * commands on top of the generic VC handler.
     */
    public static class VCServiceCmdHandler extends GenericVCCmdHandler implements VCConstants, VCServiceConstants {
    
        /**
         * Set only for elements whose id lies under /device. execConfig deploys only when it is
         * non-null, so other instances change just the model.
         */
        String ADMIN_VC_ID = null;
        /**
         * Set to true by execConfig when a policy-map rule or static sticky row is touched; once
         * it is on, later execConfig calls skip the scan of updated entries.
         */
        boolean reloadFlag = false;
        
        public VCServiceCmdHandler(RMOBase rmo) {
            super(rmo);
            // The admin VC id is resolved once, at construction, and only for device-bound
            // elements.
            if (theRmo.getId().startsWith("/device")) {
            ADMIN_VC_ID = getAdminVCFullId();
            }
        }
       
        
        private void setReloadFlag(boolean flag) { reloadFlag = flag; }
        private boolean isReloadFlagOn() { return reloadFlag; }

        // this will map port num to name
        protected ConfigEntries generateConfigEntries() {
        	// convert port num to name
            DataTable newTab = (DataTable)theRmo.getMgmtData().getNewData("Objectgroup");
            // Only the pending (new) Objectgroup data is rewritten; the current data is left
            // alone, and a null or empty table means nothing is done.
            if ((newTab != null) && (newTab.size() > 0)) {
            for (Iterator itr = newTab.getRowIndexes().iterator(); itr.hasNext(); ) { 
                String rid = (String)itr.next();
                DataTable ogptable = (DataTable)newTab.getRowColumn(rid, "Objectgroupprotocol");
                // Object groups without protocol rows are skipped.
                if ((ogptable == null) || (ogptable.size() < 1)) continue;
                for (Iterator pitr = ogptable.getRowIndexes().iterator(); pitr.hasNext(); ) { 
                String prid = (String)pitr.next();
                String protocol = (String)ogptable.getRowColumn(prid, "Protocol");
                String srcport = (String)ogptable.getRowColumn(prid, "Sourceport");
                String destport = (String)ogptable.getRowColumn(prid, "Portstr");
                // Only tcp, udp and tcp-udp rows, matched case-insensitively, are mapped; other
                // protocols keep their port text. For example, a row with protocol "TCP" and a
                // Portstr value passes "TCP" and that value to PortUtil.mapWellknownPort, and the
                // result replaces Portstr in place.
                if ((protocol != null) && (protocol.equalsIgnoreCase("tcp")
                		|| protocol.equalsIgnoreCase("udp")
                		|| protocol.equalsIgnoreCase("tcp-udp"))) {
                	try {
                        // Null or empty port strings are left untouched, so the mapper only ever
                        // sees non-empty input.
                        if ((srcport != null) && (srcport.length() > 0))
                        ogptable.setRowColumn(prid, "Sourceport", PortUtil.mapWellknownPort(protocol, srcport));
                        if ((destport != null) && (destport.length() > 0))
                        ogptable.setRowColumn(prid, "Portstr", PortUtil.mapWellknownPort(protocol, destport));
                     } catch (Exception dex) {
                        // If mapping the source port throws, the destination port of that row is
                        // not mapped; the error is logged and the loop goes on.
                        error(StackTrace.asString(dex));
                 }
                 }
                 }
                 }
            }
            // Runs after the rewrite so that the entries the parent builds carry the mapped port
            // values.
            return super.generateConfigEntries();
        }

        // this implements user mgmt commands
        public void processCustomMgmtCmd(MgmtCommandEvent.Request req, MgmtCommandEvent.Response resp)
                throws MgmtException, NamingException, ModelException {
            // Commands are matched by exact, case-sensitive string equality, and anything
            // unmatched falls through to the parent handler.
            String inCmd = req.getCommand();
            if (inCmd.equals("upload")) {
                onCmdUpload(req);
            } else if (inCmd.equals("upgrade-vc")) {
                onCmdUpgrade(req);
            } else if (inCmd.equals("vip activate") || inCmd.equals("vip suspend")) {
                // Both VIP commands share one method, which reads the command text again to decide
                // between activate and suspend.
                onCmdVipActivation(req);
            } else if (inCmd.equals("rollback-vc")) {
                onCmdRollback(req);
            } else if (inCmd.equals("acl-resequence")) {
                onCmdAclReseq(req);
            } else if (inCmd.equals("update-dbkey")) {
                // Only the argument text is passed; it must parse as a Long.
                onCmdUpdateDbkey(req.getArg());
            } else if (inCmd.equals("import-certificate-key")) {
                onCmdImportCertKey(req);
            } else if (inCmd.equals("export-certificate-key")) {
            	// A non-null export response is returned to the caller as the single key of a
            	// dataset, with an empty value.
            	String response = onCmdExportCertKey(req);
            	if (response != null) {
            	DataSet ds = new DataSet();
            	ds.put(response, "");
                resp.setAttrSet(ds);
                }
            } else if (inCmd.equals("generate-csr")) {
            	String response = onCmdCsrGen(req);
            	if (response != null) {
            	DataSet ds = new DataSet();
            	ds.put(response, "");
                resp.setAttrSet(ds);
                }
            } else if (inCmd.equals("generate-key")) {
            	onCmdKeyGen(req);
            } else {
                // Lets the generic VC handler serve any command this class does not know.
                super.processCustomMgmtCmd(req, resp);
            }
        }


        // Override for building block
        protected String getVCFullId() {
        	// BB instance
            return MgmtTreeUtil.getParentId(theRmo.getId());
        }
        
        /**
         * Applies a changed configuration. It first deploys to the device when one is bound, then
         * inspects the entries to queue real-server updates and to set the reload flag.
         */
        protected void execConfig(ConfigEntries changedConfig) throws MgmtException {
        if (ADMIN_VC_ID != null) {
        deployConfig(changedConfig);
        }

        // Scans the created rows. The first rule or static sticky row sets the flag and ends the
        // scan, so real-server rows that come after it in the same batch are not queued.
        if (changedConfig.getCreatedTableEntrySize() > 0) {
            for (Iterator itr = java.util.Arrays.asList(changedConfig.getCreatedEntries()).iterator(); itr.hasNext(); ) { 
            ConfigTableEntry row = (ConfigTableEntry)itr.next();
            String tableName = row.getTableName();
            if (tableName.startsWith("Policymap%Rule")
            || tableName.equals("Sticky%StickyStatics")) {
            setReloadFlag(true);
            break;
            } else if (fullRsTableName.equals(tableName)) {
                ConfigNameValue[] rowId = row.getTableRowIndex();
                // The row index needs at least two values: the server farm name and the
                // real-server id, where '#' becomes ':'. For example, index values farmA and rs#1
                // give "Serverfarm/farmA/Realserver/rs:1".
                String configId = "Serverfarm/" + rowId[0].getValue() + "/"
                    + "Realserver" + "/" + ((String)rowId[1].getValue()).replace("#".charAt(0), ':');
                addDomainObjectForUpdate("sf_rserver", configId);
            }
            }
        }
        // Updated rows are scanned only if the created rows did not already set the flag, and here
        // they can only set it; no real-server updates are queued from updates.
        if (!isReloadFlagOn()) {
            if (changedConfig.getUpdatedTableEntrySize() > 0) {
            for (Iterator itr = java.util.Arrays.asList(changedConfig.getUpdatedEntries()).iterator(); itr.hasNext(); ) { 
            ConfigTableEntry row = (ConfigTableEntry)itr.next();
            String tableName = row.getTableName();
            if (tableName.startsWith("Policymap%Rule")
            || tableName.equals("Sticky%StickyStatics")) {
            setReloadFlag(true);
            break;
            }
            }
            }
        }
        }

        
        /**
         * The argument must parse as a long before anything else happens. The parse is outside the
         * try, so a bad value throws NumberFormatException straight to the caller, and the parsed
         * number itself is not used.
         */
        private void onCmdUpload(MgmtCommandEvent.Request req)
            throws MgmtException, NamingException, ModelException {
            // argument must be numeric
            Long.valueOf(Long.parseLong(req.getArg()));
            try {
            Long vcDbKey = theRmo.getRmoEntryElemId();
            // If the element has no entry id yet, it is looked up from the element id and stored
            // first, because reloadConfig loads data using that key.
            if (vcDbKey == null) {
            System.out.println("onCmdUpload: try to find vcDbKey.");
            vcDbKey = PojoUtil.getVcDbKey(theRmo.getId());
            theRmo.updateRmoEntryElemId(vcDbKey); 
            }
            // Reloads the element's configuration from the database.
            theRmo.reloadConfig(); 
            } catch (Exception ex) {
            error(StackTrace.asString(ex));
                // Any failure, including a failed lookup, is logged and then wrapped as
                // MgmtException with the cause attached.
                throw new MgmtException("Failed to load VC service data from DB: " + ex.getMessage(), ex);
            }
        }

        /**
         * Only the first whitespace-separated argument is used; it names the configuration fetched
         * with the user's security info. Its tables are collected and then applied through
         * onCmdSetConfig.
         */
        private void onCmdUpgrade(MgmtCommandEvent.Request req)
            throws MgmtException, NamingException, ModelException {
            String[] args = Utils.splitStr(req.getArg());
            DataSet tDs = null;
            try {
                DataSet ds = theRmo.getConfig(args[0], null, theRmo.getUserSecInfo());
                // This MgmtException reaches the caller unchanged through the first catch; other
                // exceptions are wrapped.
                if (ds == null)
                    throw new MgmtException("Building Block configuration not found");
                tDs = DataSetUtil.collectTables(ds);
                onCmdSetConfig(tDs);
            }
            catch (MgmtException e) { throw e; }
            catch (Exception e) {
                throw new MgmtException("Error in upgrade VC service: "+e.getMessage(), e);
            }
        }

        /**
         * Fetches the named configuration and collects its tables. It then diffs an empty copy of
         * those table headers against them, and applies the resulting delta, which the error text
         * calls removing the building block configuration.
         */
        private void onCmdRollback(MgmtCommandEvent.Request req)
            throws MgmtException, NamingException, ModelException {
            DataSet emptyDs = null;
            DataSet tDs = null;
            try {
                DataSet ds = theRmo.getConfig(req.getArg(), null, theRmo.getUserSecInfo());
                tDs = DataSetUtil.collectTables(ds);
                emptyDs = DataSetUtil.cloneTableHeaders(tDs);
                DataSet deltaDs = DataSetUtil.diffDataSet(emptyDs, tDs);
                onCmdSetConfig(deltaDs);
            }
            catch (MgmtException e) { throw e; }
            catch (Exception e) {
                throw new MgmtException("Error in removing Building Block configuration: "+e.getMessage(), e);
            }
        }

        /**
         * Expects exactly three arguments, the ACL name, the start and the increment, for example
         * "acl1 10 5".
         */
        private void onCmdAclReseq(MgmtCommandEvent.Request req)
            throws MgmtException {
            String[] reseqArgs = Utils.splitStr(req.getArg());
            if (reseqArgs.length != 3)
                throw new MgmtException.InvalidCmdException("Invalid arguments.");
            String aclName = reseqArgs[0];
            // Reads the current Accesslist table; the named row must exist there.
            DataTable aclTable = (DataTable)theRmo.getMgmtData().getCurrentData("Accesslist");
            if (aclTable.getRow(aclName) == null)
                throw new MgmtException.InvalidCmdException("Cannot find ACL entry with name "+aclName);
            // Only ACLs whose Acltype is exactly "extended" can be resequenced.
            if (!"extended".equals(aclTable.getRowColumn(aclName, "Acltype")))
                throw new MgmtException.InvalidCmdException("Resequence is only applicable to type <extended>.");
            // Start and increment must both be positive. Non-numeric text throws
            // NumberFormatException from Integer.valueOf, which this method does not catch.
            if (Integer.valueOf(reseqArgs[1]) <= 0 || Integer.valueOf(reseqArgs[2]) <= 0)
                throw new MgmtException.InvalidCmdException("Invalid start or increment number.");
            // Builds one entry for the Accesslist row with five columns, including the resequence
            // marker, start and increment.
            ConfigEntries entry = VcConfigUtil.makeConfigEntry(theRmo.getId(), "Accesslist", aclName, 3,
                new String[]{"Aclname", "Acltype", "acl-resequence", "start", "increment"},
                new String[]{aclName, (String)aclTable.getRowColumn(aclName, "Acltype"), "true", reseqArgs[1], reseqArgs[2]}, 5);
            // The device is updated first, and only a HashMap response is used to rebuild the
            // local entries.
            Object resp = deployConfig(entry);
            if (resp != null && resp instanceof HashMap) {   
                try {
                    // The new entries are derived from the old table and the response before any
                    // local change, so a failure here leaves the model untouched.
                    DataSet ds = VcConfigUtil.getUpdatedAclEntries(aclTable, (HashMap)resp);
                    // Opens a session, purges the ACL's extended entries, exits with false, then
                    // stores the recomputed rows through onCmdSetConfigNoDeploy.
                    onCmdConfig("");
                    onCmdConfigTablePurge("Accesslist "+aclName+" "+"Extendedaclentry");
                    onCmdConfigExit(false);
                    onCmdSetConfigNoDeploy(ds);
                }
                catch (MgmtException ex) {
                    warning(ex.getMessage());
                    // Any failure aborts the session before the exception is rethrown or wrapped.
                    onCmdConfigAbort();
                    throw ex;
                }
                catch (Exception ex) {
                    error(StackTrace.asString(ex));
                    onCmdConfigAbort();
                    throw new MgmtException("Error in updating resequenced ACL entries: "+ex.getMessage(), ex);
                }
            } else {
                // Any other response only logs a warning, and the local ACL entries keep their old
                // order.
                warning("Unknown ACL resequence response object type: "+resp);
            }
        }

        // Special command for pulling up dbkey for rmo
        private void onCmdUpdateDbkey(String arg)
            throws MgmtException.CmdExecException {
            try {
                // The parse is inside the try, so a non-numeric argument becomes CmdExecException
                // instead of escaping as NumberFormatException.
                Long dbkey = Long.valueOf(arg);
                // Stores the new key before the reload so that the reload reads data for that key.
                theRmo.updateRmoEntryElemId(dbkey);
                theRmo.reloadConfig();
            }
            catch (Exception ex) {
                warning("Failed to update dbkey: "
                    + StackTrace.asString(ex));
                throw new MgmtException.CmdExecException(ex.getMessage(), ex);
            }
        }

        /*
    * ---------------------------------------------
    * Terminal
    * Action = ncsImportSslEntry
    * protocol = "terminal"
    * args: protocol local-filename, nonexporable, import-test
    * 1        2             3        4                5                                 6             7      8
    * Example: ssl import terminal file_name1 encrypted terminate_connection sslcert1 ncsImportSslEntry
    * --------------------------------------------
    * (ftp,sftp,tftp)
    * Action = ncsImportSslEntry
    * protocol = (ftp/sftp/tftp)
    * args: protocol ip_address file_name(remote) local_file_name(local) username password passphrase nonexporable, import-test
    * 1      2        3          4                 5                      6          7              8        9             10               11
    * Example: ssl import ftp 203.0.113.10 config-snapshot cert1 ftpuser ****** passphrase1 encrypted terminate_connection sslcert1 ncsImportSslEntry encrypted terminate_connection sslcert1
    */ 

        private void onCmdImportCertKey(MgmtCommandEvent.Request req)
            throws MgmtException {
            // Builds a single SslImport row keyed by the command name, deploys it, and merges the
            // one-value response into the current data.
            String[] args = Utils.splitStr(req.getArg());
            ConfigEntries entry = new ConfigEntries(theRmo.getId());
            ConfigNameValue[] rowId = new ConfigNameValue[1];
            rowId[0] = new ConfigNameValue("SslImport", req.getCommand());
            String protocol = args[0];

            // For remote protocols, the column array is sized to the argument count, one column
            // per argument.
            ConfigNameValue[] cols = new ConfigNameValue[args.length];

            // For ftp, sftp or tftp, the first six arguments map by position. With 8 arguments
            // there is no passphrase; with 9, the passphrase sits at index 6 and the flags move
            // one place right. For example, "ftp host rf lf user pw ph ne it" gives passphrase=ph,
            // nonexportable=ne and import-text=it.
            if (protocol.equalsIgnoreCase("ftp") || protocol.equalsIgnoreCase("sftp") || protocol.equalsIgnoreCase("tftp")) {
            cols[0] = new ConfigNameValue("protocol", args[0]);
            cols[1] = new ConfigNameValue("ipaddress", args[1]);
            cols[2] = new ConfigNameValue("remote-filename", args[2]);
            cols[3] = new ConfigNameValue("local-filename", args[3]);
            cols[4] = new ConfigNameValue("username", args[4]);
            cols[5] = new ConfigNameValue("password", args[5]);
                if (args.length == 8) {
            cols[6] = new ConfigNameValue("nonexportable", args[6]);
            cols[7] = new ConfigNameValue("import-text", args[7]);
                } else if (args.length == 9) {
            cols[6] = new ConfigNameValue("passphrase", args[6]);
            cols[7] = new ConfigNameValue("nonexportable", args[7]);
            cols[8] = new ConfigNameValue("import-text", args[8]);
            } 
            } else if (protocol.equalsIgnoreCase("terminal")) {
            // Terminal import sends four columns: the protocol, the local file name from args[3],
            // and the two flag columns, whose positions depend on whether there are 8 or 9
            // arguments.
            cols = new ConfigNameValue[4];
            cols[0] = new ConfigNameValue("protocol", args[0]);
            cols[1] = new ConfigNameValue("local-filename", args[3]);
            if (args.length == 8) {
            cols[2] = new ConfigNameValue("nonexportable", args[6]);
            cols[3] = new ConfigNameValue("import-text", args[7]);
            } else if (args.length == 9) {
            cols[2] = new ConfigNameValue("nonexportable", args[7]);
            cols[3] = new ConfigNameValue("import-text", args[8]);
            }
            }
            for (int i=0; i<cols.length; i++) {
            }

            // The columns are attached to the row, which is then added with table code 3, the same
            // code passed to the other VcConfigUtil entries here.
            ConfigTableEntry te = new ConfigTableEntry(rowId);
            te.setColumns(cols);

            entry.addTableRow(3, te);
            // Dumps the entry under the current working directory before deploying it.
            ModelUtil.dumpConfig(theRmo.getClass().getName(), new File("."), theRmo.getId(), entry, 1);
            Object resp = deployConfig(entry);
            if (resp != null && resp instanceof HashMap) {
            HashMap respMap = (HashMap)resp;
                // The response must hold exactly one entry; its single value is the import result
                // used below.
                if (respMap.size() != 1) {
                    throw new MgmtException("Invalid Ssl import response: "+respMap);
                }
                try {
                    // Combines the current dataset with the import result, then applies it through
                    // onCmdSetConfigNoHaDup.
                    DataSet ds = VcConfigUtil.getSslImportData(theRmo.getMgmtData().getCurrentDataSet(), respMap.values().iterator().next());
                    onCmdSetConfigNoHaDup(ds);
                }
                catch (MgmtException ex) {
                    throw ex;
                }
                catch (Exception ex) {
                    throw new MgmtException("Error in setting Ssl import response: "+ex.getMessage(), ex);
                }
            } else {
                // A non-map response only logs a warning and leaves the model unchanged.
                warning("Unknown Ssl import response object type: "+resp);
            }
        }

        /*
     * ---------------------------------------------
     * ncsExportSslEntry
     * Action = ncsExportSslEntry
     * protocol = "terminal"
     * args: protocol local-filename
     * 1           2             3           
     * Example: ssl export terminal file_name1 ncsExportSslEntry
     * --------------------------------------------
     * ncsExportSslEntry
     * Action = ncsExportSslEntry
     * protocol = (ftp/sftp/tftp)
     * args: protocol ip_address file_name(remote) local_file_name(local) username password passphrase
     * 1      2        3          4                 5                      6          7      8        
     * Example: ssl export ftp 203.0.113.10 config-snapshot cert1 ftpuser ****** passphrase1 ncsExportSslEntry
     */ 
        private String onCmdExportCertKey(MgmtCommandEvent.Request req)
            throws MgmtException {
            String[] args = Utils.splitStr(req.getArg());
            String[] colNames = null;
            String[] values = null;
            int len = 0;
            // Any protocol other than "Terminal", matched case-insensitively, is treated as
            // remote. Every argument is then passed with len set to the argument count, so the
            // column names line up with the arguments by position.
            if (!args[0].equalsIgnoreCase("Terminal")) {
            // ftp
            colNames = new String[] {"protocol", "ipaddress", "remote-filename",  "local-filename", "username", "password", "passphrase"};
            values = args;
            len = args.length;
            } else {
            // terminal
            colNames = new String[] {"protocol", "local-filename"};
            // Terminal export sends only the protocol and the local file name taken from args[3].
            values = new String[] {args[0], args[3]};
            len = 2;
            }
            ConfigEntries entry = VcConfigUtil.makeConfigEntry(theRmo.getId(), "SslExport", req.getCommand(), 3, colNames, values, len);
            // Only terminal export returns the device response as text, which processCustomMgmtCmd
            // hands back to the client; remote export returns null.
            if (args[0].equalsIgnoreCase("Terminal")) {
            Object resp = deployConfig(entry);
            String respStr = null;
            if (resp != null)
            respStr = resp.toString();
            return respStr; 
            } else {
            deployConfig(entry);
            return null;
            }
        }

        /*
     * ncsSslCsrfileGen, Action=ncsSslCsrfileGen
     * args: csr-param-name filename
     */
    
        private String onCmdCsrGen(MgmtCommandEvent.Request req)
            throws MgmtException {
            String[] args = Utils.splitStr(req.getArg());

            // Passes the first two arguments as the CSR parameter name and the file name.
            ConfigEntries entry = VcConfigUtil.makeConfigEntry(theRmo.getId(), "Sslcsrgen", req.getCommand(), 3,
                new String[]{"csrparamname", "filename"},
                args, 2);
            Object resp = deployConfig(entry);
            String respStr = null;
            // A null response stays null, so the caller adds nothing to the reply.
            if (resp != null)
            respStr = resp.toString();
            return respStr;
        }

        /*
     * ncsSslKeyGen, Action=ncsSslKeyGen
     * params: bitsize, filename, nonexportable
     */
    
        private void onCmdKeyGen(MgmtCommandEvent.Request req)
            throws MgmtException {
            String[] args = Utils.splitStr(req.getArg());

            // Passes three arguments as the bit size, the file name and the nonexportable flag.
            ConfigEntries entry = VcConfigUtil.makeConfigEntry(theRmo.getId(), "Sslkeygen", req.getCommand(), 3,
                new String[]{"bitsize", "filename", "nonexportable"},
                args, 3);
            Object resp = deployConfig(entry);
            // The response is only logged, so nothing is returned to the client for key
            // generation.
            warning("SSL key generation response: "+resp);
        }
    
        // Command to activate or suspend a VIP
        private void onCmdVipActivation(MgmtCommandEvent.Request req)
            throws MgmtException {
            // Anything other than exactly "vip activate" is handled as suspend.
            boolean isActivate = "vip activate".equals(req.getCommand());
            String vsName = req.getArg();
            try {
                // find corresponding class map and policy map rules
                DataTable cmTab = (DataTable)theRmo.getMgmtData().getCurrentData("Classmap");
                // Exactly one layer3-layer4 class map named after the virtual server must exist;
                // zero matches or several matches both end in an error.
                List matchList = DataTableSearchUtil.findRowsMatchAll(cmTab, new String[] {"Name", "Classmaptype"}, new String[] {vsName, "layer3-layer4"});
                if (matchList == null || matchList.size() != 1)
                    throw new MgmtException("Cannot find Classmap for "+vsName);
                DataTable pmTab = (DataTable)theRmo.getMgmtData().getCurrentData("Policymap");
                // Every layer3-layer4 policy map is checked, and each one with exactly one
                // classmap rule pointing at the server is changed in its own config session, so
                // one command can change several policy maps.
                for (Iterator itr=pmTab.getRowIndexes().iterator(); itr.hasNext(); ) {
                    String pmName = (String)itr.next();
                    if (!"layer3-layer4".equals(pmTab.getRowColumn(pmName, "Policymaptype")))
                        continue;
                    DataTable ruleTab = (DataTable)pmTab.getRowColumn(pmName, "Rule");
                    List matchRuleList = DataTableSearchUtil.findRowsMatchAll(ruleTab, new String[] {"Policyruletype", "Classmapid"}, new String[] {"classmap", vsName});
                    if (matchRuleList == null || matchRuleList.size() != 1) continue;
                    String ruleId = (String)matchRuleList.get(0);
                    DataTable actionTab = (DataTable)ruleTab.getRowColumn(ruleId, "Action");
                    if (isActivate)
                        activateVip(pmName, ruleId, actionTab);
                    else
                        suspendVip(pmName, ruleId, actionTab);
                }
            }
            catch (MgmtException ex) { throw ex; }
            catch (Exception ex) { throw new MgmtException(ex.getMessage(), ex); }
        }

        /**
         * Adds an in-service action to the rule. If one is already present it fails, so activating
         * twice gives an error.
         */
        private void activateVip(String pmName, String ruleId, DataTable actTable)
            throws Exception {
            System.out.println("activateVip: pmName="+pmName+", ruleId="+ruleId);
            List actList = DataTableSearchUtil.findRows(actTable, "Actiontype", RMOVCService.VIP_IN_SERVICE);
            if (actList != null && actList.size() > 0)
                throw new MgmtException("The virtual server is already activated.");
            // The new action gets the next free row id of the action table.
            String nextActId = DataTableUtil.generateNextRowId(actTable);
            DataSet ds = new DataSet();
            ds.put("Actiontype", RMOVCService.VIP_IN_SERVICE);
            try {                           
                onCmdConfig("");
                // Builds the table path; for example, pmName pm1, ruleId 2 and next id 3 give
                // "Policymap pm1 Rule 2 Action 3".
                onCmdConfigTable("Policymap "+pmName+" "+"Rule"+" "+ruleId+" "+"Action"+" "+nextActId, ds);
                onCmdConfigExit();
            }
            catch (Exception ex) {
                // Aborts the open session so that a failed edit does not stay pending, then
                // rethrows.
                onCmdConfigAbort();
                throw ex;
            }
        }

        /**
         * Deletes the in-service action. If none is present it fails, so suspending twice gives an
         * error.
         */
        private void suspendVip(String pmName, String ruleId, DataTable actTable)
            throws Exception {
            System.out.println("suspendVip: pmName="+pmName+", ruleId="+ruleId);
            List actList = DataTableSearchUtil.findRows(actTable, "Actiontype", RMOVCService.VIP_IN_SERVICE);
            if (actList == null || actList.size() == 0)
                throw new MgmtException("The virtual server is already suspended.");
            // Only the first matching in-service action row is deleted.
            String actId = (String)actList.get(0);
            try {                           
                onCmdConfig("");
                onCmdConfigTableDelRow("Policymap "+pmName+" "+"Rule"+" "+ruleId+" "+"Action"+" "+actId);
                onCmdConfigExit();
            }
            catch (Exception ex) {
                // Aborts the session before the exception propagates.
                onCmdConfigAbort();
                throw ex;
            }
        }
    }
  
    /**
     * Action type value whose presence under a policy-map rule marks the virtual server as active.
     */
    static String VIP_IN_SERVICE = "vip-in-service";
}
