/*
 * Models a managed CSS device node that creates a child monitor node at its own id plus "/monitor"
 * when initialised, and removes its persisted Basene record on delete. The nested command handler
 * runs text commands against the node's current data set (IpAddress, username, password and the
 * SNMP settings) and its element id, which is the database key of the imported device record.
 * Import and sync-up pull the device configuration through DalUtil, store the returned key as the
 * element id and then restart monitoring. Restarting monitoring sends the address and SNMP
 * credentials to the monitor child, and a config commit that touches any SNMP setting triggers
 * that restart after the commit. The top-level password is encrypted in the pending data set
 * before config entries are generated, and sync-up decrypts it again before contacting the device.
 */
package com.cisco.nm.dcm.rmo.device.css;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.GenericRMOCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.ns.RMOFactory;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.ClassUpdate;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.PasswordManager;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.dal.common.CLICmdBlock;
import com.cisco.nm.dcm.dal.common.DeviceAccessCredential;
import com.cisco.nm.dcm.dal.common.DeviceType;
import com.cisco.nm.dcm.domain.Basene;
import com.cisco.nm.dcm.rmo.DcmCmdConstants;
import com.cisco.nm.dcm.rmo.device.DeviceCat6kConstants;
import com.cisco.nm.dcm.rmo.device.util.DalUtil;
import com.cisco.nm.dcm.rmo.server.persist.PojoUtil;
import com.cisco.nm.dcm.rmo.server.virtualcontext.RMOVC;

import javax.naming.NamingException;

import org.w3c.tools.codec.Base64FormatException;

/**
 * The RMO class for css application.
 * 
 */
public class RMOCSS extends RMOBase
{
    public RMOCSS(String nodeId, String type)
    {
        super(nodeId, type);
    }

    /**
     * Override to return fasle.
     * 
     * @return false
     */
    public boolean isSticky()
    {
        return false;
    }

    /**
     * Override to add own child nodes.
     * 
     * @param parentKey
     *            the parent key.
     * @param secInfo
     *            the SecInfo instance.
     * @throws ModelException
     *             throws if any error happens.
     */
    @Override
    public void init(Long parentKey, SecInfo secInfo) throws ModelException
    {
        // Base initialisation runs first, so a failure there stops the monitor child from being
        // created.
        super.init(parentKey, secInfo);
        try
        {
            // For example, a node with id "dev1" gets a child at "dev1/monitor".
            // onCmdRestartMonitoring sends its commands to this same path, so both strings must
            // stay in step.
            RMOFactory.create(RMOCSSMonitor.class.getName(), getId() + "/"
                    + "monitor", null, secInfo);
        }
        catch (NamingException ex)
        {
            error("Error in creating child nodew: " + StackTrace.asString(ex));
            // Naming errors are wrapped so that init only ever throws ModelException, while model
            // errors are logged and rethrown unchanged.
            throw new ModelException("Error in creating child node.", ex);
        }
        catch (ModelException ex)
        {
            error("Error in creating child nodes: " + StackTrace.asString(ex));
            throw ex;
        }
    }

    /**
     * Override to delete base node.
     * 
     * @param secInfo
     */
    @Override
    public void onDelete(SecInfo secInfo)
    {
        // The element id stays null until an import or sync-up has stored a device record, and in
        // that case there is nothing to delete.
        Long dbKey = getRmoEntryElemId();
        if (dbKey != null)
        {
            PojoUtil.deletePojo(Basene.class, dbKey);
        }
        super.onDelete(secInfo);
    }

    protected MgmtCmdHandler getClassCmdHandler()
    {
        return new RMOCSSCmdHandler(this);
    }

    public static class RMOCSSCmdHandler extends GenericRMOCmdHandler implements
            DcmCmdConstants, DeviceCat6kConstants
    {

        public RMOCSSCmdHandler(RMOBase rmo)
        {
            super(rmo);
        }

        /**
         * Process custom management commands.
         * 
         * @param req
         *            the Request instance.
         * @param resp
         *            the Response instance.
         * @throws MgmtException
         *             throws if any error happens.
         */
        @Override
        public void processCustomMgmtCmd(MgmtCommandEvent.Request req,
                MgmtCommandEvent.Response resp)
                throws MgmtException, NamingException, ModelException
        {
            // Commands are matched as exact, case-sensitive strings. Any command not listed here
            // falls through to the generic handler at the end.
            String inCmd = req.getCommand();
            if (inCmd.equals("import css"))
            {
                onCmdImportCSS(req);
            }
            else if (inCmd.equals("restart monitoring"))
            {
                onCmdRestartMonitoring();
            }
            else if (inCmd.equals("get-mgmt-ipaddr"))
            {
                resp.setAttrSet(getMgmtIPAddress());
            }
            else if (inCmd.equals("get-snmp-credentials"))
            {
                // Runtime stats for this node are merged over the stored credentials, so a stat
                // with the same key replaces the stored value.
                DataSet dsCred = getSnmpCredentials();
                if (dsCred != null)
                {
                    // override with runtime stats.
                    DataSet ds = RMOVC.getRuntimeStats(theRmo.getId());
                    if (ds != null && ds.size() > 0)
                    {
                        for (Object key : ds.keySet())
                        {
                            dsCred.put(key, ds.get(key));
                        }
                    }
                }
                resp.setAttrSet(dsCred);
            }
            else if (inCmd.equals("cli-bypass"))
            {
                onCmdCliBypass(req);
            }
            else if (inCmd.equals("syncup config"))
            {
                onCmdSyncUp(req);
            }
            else
            {
                super.processCustomMgmtCmd(req, resp);
            }
        }

        private void onCmdCliBypass(MgmtCommandEvent.Request req) throws MgmtException
        {
            // A missing or empty argument is rejected before any device access is attempted.
            if (StringUtil.isEmptyString(req.getArg()))
            {
                throw new MgmtException.InvalidCmdException(
                        "Misses the cli commands to device.");
            }

            // The trimmed argument is split into separate CLI lines, which are then sent to the
            // device as a single block.
            String[] clis = StringUtil.passArguments(req.getArg().trim());
            CLICmdBlock block = new CLICmdBlock(clis, true);
            try
            {
                // The stored IpAddress is used both as the host name and as the address in the
                // request, and the credential is built from the whole current data set.
                String hostName = (String) theRmo.getMgmtData().getCurrentData(
                        "IpAddress");
                DeviceAccessCredential cred = DalUtil
                        .createDeviceCred(theRmo.getMgmtData()
                                .getCurrentDataSet());
                // Integer.getInteger falls back to 120 when the system property is unset or not an
                // integer.
                DalUtil.request("cli-bypass", block, hostName, hostName,
                        DeviceType.CSS, theRmo.getRmoEntryElemId(), cred,
                        theRmo.getLogger(), Integer.getInteger(
                                        "cisco.anm.device-cli-timeout", 120));
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                // Any failure is rethrown as a MgmtException that carries only the original
                // message.
                throw new MgmtException(ex.getMessage());
            }
        }

        /**
         * Check if need to restart monitoring.
         * 
         * @param doDeploy
         *            whether to deploy the config.
         */
        @Override
        protected void onCmdConfigCommit(boolean doDeploy) throws MgmtException
        {
            boolean restartMonitoring = false;
            // The SNMP check must read the pending data set before the base commit runs. The
            // restart happens after the commit and reads its SNMP values from the current data
            // set.
            DataSet newDs = theRmo.getMgmtData().getNewDataSet();
            // Monitoring restarts only when the commit touches "snmp_v3", "snmp_v2c" or
            // "snmp_community".
            if (newDs.get("snmp_v3") != null
                    || newDs.get("snmp_v2c") != null
                    || newDs.get("snmp_community") != null)
            {
                restartMonitoring = true;
            }
            super.onCmdConfigCommit(doDeploy);
            if (restartMonitoring)
            {
                onCmdRestartMonitoring();
            }
        }

        private void onCmdImportCSS(MgmtCommandEvent.Request req) throws MgmtException
        {
            // The argument is split into host, user name and password, in that order. With fewer
            // than three parts, the index error is caught by the generic catch below and wrapped
            // as a MgmtException.
            String[] args = Utils.splitStr(req.getArg());
            try
            {
                String hostName = args[0];
                String userName = args[1];
                String userPwd = args[2];
                DataSet ds = new DataSet();
                ds.put("IpAddress", hostName);
                ds.put("username", userName);
                ds.put("password", userPwd);
                DeviceAccessCredential cred = DalUtil.createDeviceCred(
                        userName, userPwd, null);
                // The host is passed as both name and address. A null key means nothing was
                // imported, so the command logs warning 1002 and fails.
                Long dbKey = DalUtil.importDeviceConfig(hostName, hostName,
                        DeviceType.CSS, null, cred, theRmo.getLogger());
                if (dbKey == null)
                {
                    theRmo.custLog(Level.Warning, "DEV", (short) 1002,
                            new Object[]
                            { hostName, DeviceType.CSS, hostName,
                                    "Importing device returns with no data." });
                    throw new MgmtException.CmdExecException(
                            "Importing device returns with no data.");
                }
                // The returned key becomes this node's element id, which onDelete and onCmdSyncUp
                // later use to find the device record.
                theRmo.updateRmoEntryElemId(dbKey);

                ds.put("DiscoveryStatus", "Done");
                // Host, user, password and DiscoveryStatus are written to the node's config
                // without being deployed to the device.
                onCmdSetConfigNoDeploy(ds);

                // update the RMO class indexes.
                ClassUpdate.setClassIndexFlag(RMOCSS.class.getName());

                // start monitoring immediately.
                onCmdRestartMonitoring();
            }
            catch (MgmtException ex)
            {
                // Rethrowing here keeps the CmdExecException type instead of wrapping it again
                // below.
                throw ex;
            }
            catch (Exception ex)
            {
                throw new MgmtException(
                        "Error in importing CSS config: " + ex.getMessage(), ex);
            }
        }

        protected void onCmdRestartMonitoring() throws MgmtException
        {
            try
            {
                // The data set sent to the monitor holds IpAddress plus six SNMP keys and goes out
                // under the user's security info.
                DataSet ds = getMgmtIPAddress();
                ds.putAll(getSnmpCredentials());
                // log only the keys so credentials stay out of the log
                info("onCmdRestartMonitoring: cred config: " + ds.keySet());
                theRmo.sendMgmtCommand(theRmo.getId() + "/" + "monitor",
                        "restart monitoring", null, ds, theRmo.getUserSecInfo());
            }
            catch (MgmtException ex)
            {
                throw ex;
            }
            catch (Exception ex)
            {
                // Any other failure, for example while sending the command, is wrapped with its
                // message and cause.
                throw new MgmtException(ex.getMessage(), ex);
            }
        }

        private DataSet getMgmtIPAddress() throws MgmtException
        {
            DataSet ds = new DataSet();
            ds.put("IpAddress", theRmo.getMgmtData().getCurrentData(
                    "IpAddress"));
            return ds;
        }

        private DataSet getSnmpCredentials() throws MgmtException
        {
            DataSet ds = new DataSet();
            DataSet curDs = theRmo.getMgmtData().getCurrentDataSet();
            // The three stored SNMP settings are copied, and the trap keys reuse those same stored
            // values, so polling and traps share one configuration. A setting that is not stored
            // yields a null value here.
            ds.put("snmp_v3", curDs.get("snmp_v3"));
            ds.put("snmp_v2c", curDs.get("snmp_v2c"));
            ds.put("snmp_community", curDs.get("snmp_community"));
            ds.put("snmp_trap_v3", curDs.get("snmp_v3"));
            ds.put("snmp_trap_v2c", curDs.get("snmp_v2c"));
            ds.put("snmp_trap_community", curDs.get("snmp_community"));
            return ds;
        }

        private void onCmdSyncUp(MgmtCommandEvent.Request req) throws MgmtException
        {
            try
            {
                // Sync-up reimports using the address and credentials already stored on the node,
                // not arguments from the command.
                DataSet ds = theRmo.getMgmtData().getCurrentDataSet();
                String ipAddr = (String) ds.get("IpAddress");
                String userName = (String) ds.get("username");
                String userPwd = (String) ds.get("password");

                // Address, user name and password must all be non-empty before any record is
                // deleted.
                if (StringUtil.isEmptyString(ipAddr)
                        || StringUtil.isEmptyString(userName)
                        || StringUtil.isEmptyString(userPwd))
                {
                    throw new MgmtException("Device credential is not set.");
                }

                if (userPwd != null)
                {
                    try
                    {
                        // This reverses the encryption applied in generateConfigEntries.
                        userPwd = PasswordManager.decrypt(userPwd);
                    }
                    // Decoding failure, which means password is in plain
                    // text. Do nothing.
                    catch (Base64FormatException xx)
                    {
                    }
                }

                // Delete the existing basene node
                Long dbKey = theRmo.getRmoEntryElemId();
                // The old device record is removed before the reimport, and the key returned below
                // then replaces the element id.
                if (dbKey != null)
                {
                    PojoUtil.deletePojo(Basene.class, dbKey);
                }
                // create the device credential
                DeviceAccessCredential cred = DalUtil.createDeviceCred(
                        userName, userPwd, null);
                dbKey = DalUtil.importDeviceConfig(ipAddr, ipAddr,
                        DeviceType.CSS, null, cred, theRmo.getLogger());
                if (dbKey == null)
                {
                    theRmo.custLog(Level.Warning, "DEV", (short) 1002,
                            new Object[]
                            { ipAddr, DeviceType.CSS, ipAddr,
                                    "Importing device returns with no data." });
                    throw new MgmtException.CmdExecException(
                            "Importing device returns with no data.");
                }
                // Unlike import, sync-up does not rewrite the node's config data; only the element
                // id changes.
                theRmo.updateRmoEntryElemId(dbKey);

                // update the RMO class indexes.
                ClassUpdate.setClassIndexFlag(RMOCSS.class.getName());
                // start monitoring immediately.
                onCmdRestartMonitoring();
            }
            catch (MgmtException ex)
            {
                throw ex;
            }
            catch (Exception ex)
            {
                throw new MgmtException(
                        "Error in importing CSS config: " + ex.getMessage(), ex);
            }

        }

        /**
         * This is to encrypt the top-level password.
         */
        @Override
        protected ConfigEntries generateConfigEntries()
        {
            // The password is replaced with its encrypted form in the pending data set itself,
            // before the base class generates the config entries.
            DataSet newDs = theRmo.getMgmtData().getNewDataSet();

            // encrypt the top-level password
            if (newDs.get("password") != null)
            {
                String pwd = (String) newDs.get("password");
                newDs.put("password", PasswordManager.encrypt(pwd));
            }

            // When no password is pending, the data set is left untouched and generation proceeds
            // directly.
            return super.generateConfigEntries();
        }
    }
}
