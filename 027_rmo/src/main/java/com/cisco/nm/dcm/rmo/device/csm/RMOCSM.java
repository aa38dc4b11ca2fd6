/*
 * Manages one service module inside a chassis. On init it creates a "monitor" child node. Its
 * handler reads credentials and the IP address from the chassis config two levels up the
 * management tree. It uses them to import the module's configuration through the DAL, store the
 * returned element id, mark DiscoveryStatus as Done, and restart monitoring by sending the chassis
 * IP and SNMP settings to the monitor child. Other commands return the management IP, return the
 * SNMP settings merged with runtime stats, or pass CLI lines to the device. Import refuses to run
 * once DiscoveryStatus is Done, and restarting monitoring depends on the child that init created.
 */
package com.cisco.nm.dcm.rmo.device.csm;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.GenericRMOCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.ns.RMOFactory;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.ClassUpdate;
import com.cisco.nm.dcm.cs.framework.util.model.MgmtTreeUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.license.LicenseException;
import com.cisco.nm.dcm.cs.platform.license.LicensedFeature;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.PasswordManager;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.dal.common.CLICmdBlock;
import com.cisco.nm.dcm.dal.common.DeviceAccessCredential;
import com.cisco.nm.dcm.dal.common.DeviceType;
import com.cisco.nm.dcm.rmo.DcmCmdConstants;
import com.cisco.nm.dcm.rmo.device.DeviceCat6kConstants;
import com.cisco.nm.dcm.rmo.device.util.DalUtil;
import com.cisco.nm.dcm.rmo.device.util.DeviceUtil;
import com.cisco.nm.dcm.rmo.server.support.LicenseEnforcer;
import com.cisco.nm.dcm.rmo.server.virtualcontext.RMOVC;

import java.util.Iterator;

import javax.naming.NamingException;

/**
 * NAME
 *   RMOCSM.java - DCM classes
 * DESCRIPTION
 *  This class manages discovery and monitoring for Cat6K CSM modules.
 *
 *
 */
public class RMOCSM extends RMOBase {
	
    public RMOCSM(String id, String aName)
    {
        super(id, aName);
    }
    
    /**
     * @return boolean - sticky status
     */
    public boolean isSticky()
    {
        // Returns false, unlike the discovery node.
        return false;
    }
    
    @Override
    public void init(Long parentKey, SecInfo secInfo) throws ModelException
    {
        super.init(parentKey, secInfo);

        // create the monitor child node
        try
        {
            // The child id is this node's id plus "/monitor", the same id onCmdRestartMonitoring
            // sends to. Any failure here is rethrown, so init fails with it.
            RMOFactory.create(RMOCSMMonitor.class.getName(), getId() + "/" + "monitor", null, secInfo);
        }
        catch (NamingException ex)
        {
            error("Error in creating child nodew: " + StackTrace.asString(ex));
            throw new ModelException("Error in creating child node.", ex);
        }
        catch (ModelException ex)
        {
            error("Error in creating child nodes: " + StackTrace.asString(ex));
            throw ex;
        }    	
    }
    
    protected MgmtCmdHandler getClassCmdHandler()
    {
        return new RMOCSMCmdHandler(this);
    }
    
    /**
     * Command handler for the module node. Every config read goes to the chassis node two levels
     * above this node's id.
     */
    public static class RMOCSMCmdHandler extends GenericRMOCmdHandler implements DcmCmdConstants, DeviceCat6kConstants
    {
        public RMOCSMCmdHandler(RMOBase rmo)
        {
            super(rmo);
        }
        
        @Override
        public void processCustomMgmtCmd(MgmtCommandEvent.Request req, MgmtCommandEvent.Response resp)
        throws MgmtException, javax.naming.NamingException, ModelException
        {
            String inCmd = req.getCommand();

            // Some command names contain a space, such as "import csm", and must match exactly.
            if (inCmd.equals("import csm"))
                onCmdImportCSM(req);
            else if (inCmd.equals("restart monitoring"))
                onCmdRestartMonitoring();
            else if (inCmd.equals("get-mgmt-ipaddr"))
                resp.setAttrSet(getMgmtIPAddress());
            else if (inCmd.equals("get-snmp-credentials"))
            {
                DataSet dsCred = getSnmpCredentials();
                if(dsCred != null)
                {
                    // Runtime stats for this node's id are copied into the credential set. A key
                    // present in both takes the stats value. If the credential set is null, the
                    // stats are skipped and null is returned.
                    DataSet ds = RMOVC.getRuntimeStats(theRmo.getId());
                    if(ds != null && ds.size()>0)
                    {
                        for(Object key: ds.keySet())
                        	dsCred.put(key,ds.get(key));
                    }
                }
                resp.setAttrSet(dsCred);
            }
            else if (inCmd.equals("cli-bypass"))
                onCmdCliBypass(req);
            else
                throw new MgmtException.InvalidCmdException("Cannot handle command " + req.getCommand());
        }
        
        private void onCmdCliBypass(MgmtCommandEvent.Request req)
                throws MgmtException
            {
                // A null or empty argument is rejected before any chassis config is read.
                if (StringUtil.isEmptyString(req.getArg()))
                    throw new MgmtException.InvalidCmdException("Misses the cli commands to device.");

                // The trimmed argument is split into separate CLI lines, which go to the device as
                // one command block.
                String [] clis = StringUtil.passArguments(req.getArg().trim());

                CLICmdBlock block = new CLICmdBlock(clis, true);

                try
                {
                    // The chassis supplies the login fields used to build the access credential,
                    // and its IpAddress is used as the host name.
                    DataSet chassisDs = theRmo.getConfig(MgmtTreeUtil.getParentId(theRmo.getId(), 2),
                        "username password enable-password UseTelnet IpAddress Servicemodule", theRmo.getUserSecInfo());
                    String hostName = (String) chassisDs.get("IpAddress");
                    DeviceAccessCredential cred = DalUtil.createDeviceCred(chassisDs);

                    // The timeout comes from the JVM system property named in the call and
                    // defaults to 120 when that property is unset.
                    DalUtil.request("cli-bypass", block, hostName, null, DeviceType.CAT6K,
                        theRmo.getRmoEntryElemId(), cred, theRmo.getLogger(), 
        	            Integer.getInteger("cisco.anm.device-cli-timeout", 120).intValue());
                }
                catch (Exception ex)
                {
                    // Every failure becomes a MgmtException that carries only the message. The
                    // cause is printed, not chained.
                    ex.printStackTrace();
                    throw new MgmtException(ex.getMessage());
                }
            }

        /**
         * Imports the module's configuration only when a license is available and discovery is not
         * yet Done. On success it starts monitoring and sets DiscoveryStatus to Done.
         */
        private void onCmdImportCSM(MgmtCommandEvent.Request req)
            throws MgmtException
        {        
            // check license
            try
            {
            	// check if user has enough license
                int cnt = LicenseEnforcer.getAvailableDeviceLicense(LicensedFeature.FEATURE_ANM_CD);
                // A count of zero or less stops the import before the device is contacted.
                if (cnt <= 0)
                    throw new MgmtException("This operation requires new license for " + LicensedFeature.FEATURE_ANM_CD);
            }
            catch(LicenseException ex)
            {
                throw new MgmtException(ex.getMessage(), ex);
            }
            
            DeviceAccessCredential cred = null;
            Long chassisKey = null;
            String hostName = null;
            String moduleNumber = null;
            
            // refuse to import again once discovery is done
            DataSet ds = theRmo.getMgmtData().getCurrentDataSet();
            // The check uses this node's current data. After a successful import sets Done, a
            // repeat import is refused.
            if ("Done".equals(ds.get("DiscoveryStatus")))
                throw new MgmtException("CSM discovery is already done.");

            SecInfo userInfo = theRmo.getUserSecInfo();
            
            try
            {
                // set basic job status
                setImportMessage(userInfo, "Start importing CSM configuration.");

                DataSet chassisDs = theRmo.getConfig(MgmtTreeUtil.getParentId(theRmo.getId(), 2),
                        "username password enable-password UseTelnet IpAddress Servicemodule", theRmo.getUserSecInfo());

                cred = DalUtil.createDeviceCred(chassisDs);

                hostName = (String) chassisDs.get("IpAddress");

                // Each row of the chassis Servicemodule table is one module, and its row index is
                // used as the module number.
                DataTable modules = chassisDs.getTableObject("Servicemodule");
                String sn = DeviceUtil.getModuleSerialNumber(theRmo.getId());

                // find the module whose serial number matches this CSM
                Iterator itr = modules.getRowIndexes().iterator();
                Long moduleKey = null;
                // The loop stops at the first row whose Serialnum equals this module's serial
                // number. For example, a match in row "3" gives moduleNumber "3" and that row's
                // database key.
                while (itr.hasNext())
                {
                    moduleNumber = (String)itr.next();
                    if (sn.equals(modules.getRowColumn(moduleNumber, "Serialnum")))
                    {
                        moduleKey = modules.getRow(moduleNumber).getDbPrimaryKey();
                        break;
                    }
                }

                // call dal server to do import
                Long dbKey = DalUtil.importDeviceConfig(hostName, moduleNumber, DeviceType.CSM,
                    moduleKey, cred, theRmo.getLogger());

                // A null key from the import counts as no data. It is logged as warning 1002 and
                // raised, then caught by the handler below.
                if (dbKey == null)
                {
                    theRmo.custLog(Level.Warning, "DEV", (short) 1002,
                        new Object[] {hostName, DeviceType.CSM, hostName, "Importing device returns with no data."});
                    throw new MgmtException.CmdExecException("Importing device returns with no data.");
                }
                
                // update elem id
                theRmo.updateRmoEntryElemId(dbKey);

                // import succeed
                setImportMessage(userInfo, "Finished CSM import, start monitoring.");
                
                // flag the class index for update
                ClassUpdate.setClassIndexFlag(RMOCSM.class.getName());
                
                // start monitoring
                onCmdRestartMonitoring();
            }
            catch (Exception ex)
            {
                // Every failure in the block, including the ones thrown inside it, ends up here.
                // The status message is set, warning 1004 is logged, and DiscoveryStatus stays
                // unset, so the import can be run again.
                setImportMessage(userInfo, "Failed to import CSM configuration: " + ex.getMessage());
                theRmo.custLog(Level.Warning, "DEV", (short) 1004,
                    new Object[] {hostName, ex.getMessage()});
                throw new MgmtException("Error in importing CSM: " + ex.getMessage());
            }

            try
            {
                // DiscoveryStatus is saved without a deploy, and only after the import has
                // succeeded. If saving fails, a warning and a status message are written, and the
                // command still returns normally.
                DataSet disDs = new DataSet();
                disDs.put("DiscoveryStatus", "Done");
                onCmdSetConfigNoDeploy(disDs);
                // The IP address logged here comes from this node's own data set, not from the
                // chassis.
                theRmo.custLog(Level.Info, "DEV", (short) 1003,
                    new Object[] {ds.get("IpAddress")});
            }
            catch (Exception ex)
            {
                warning("Failed to set discover status: " + ex);
                setImportMessage(userInfo, "Failed to set discover status: " + ex.getMessage());
            }
        }
        
        protected void onCmdRestartMonitoring()
        throws MgmtException
        {
            try
            {
                // make call to monitoring node to restart
                DataSet ds = getMgmtIPAddress();
                // The chassis IP set and the SNMP credential set are merged into one set, which is
                // passed as data with the "restart monitoring" command to the monitor child.
                ds.putAll(getSnmpCredentials());

                info("onCmdRestartMonitoring: cred config: " + ds);
                theRmo.sendMgmtCommand(theRmo.getId() + "/" + "monitor", 
                    "restart monitoring", null, ds, theRmo.getUserSecInfo());
            }
            catch(MgmtException ex)
            {
                // A MgmtException is passed on unchanged. Any other exception is wrapped, keeping
                // its cause.
                throw ex;
            }
            catch(Exception ex)
            {
            	throw new MgmtException(ex.getMessage(), ex);
            }
        }
        
        private DataSet getMgmtIPAddress() throws MgmtException
        {
            DataSet chassisDs = null;
            
            try
            {
				// Reads only the IpAddress attribute of the chassis. Any failure becomes a
				// CmdExecException.
				chassisDs = theRmo.getConfig(MgmtTreeUtil.getParentId(theRmo.getId(), 2), 
					"IpAddress", theRmo.getUserSecInfo());
				return chassisDs;
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
				throw new MgmtException.CmdExecException("Unable to get MgmtIP.");
			}
        }
        
        private DataSet getSnmpCredentials() throws MgmtException
        {
            DataSet chassisDs = null;
            
            try
            {
				// Reads only the SNMP and trap attributes of the chassis. Any failure becomes a
				// CmdExecException.
				chassisDs = theRmo.getConfig(MgmtTreeUtil.getParentId(theRmo.getId(), 2), 
					"snmp_v3 snmp_v2c snmp_community snmp_trap_v3 snmp_trap_v2c snmp_trap_community", theRmo.getUserSecInfo());
				return chassisDs;
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
				throw new MgmtException.CmdExecException("Unable to get Credentials.");
			}
        }

        @Override
        protected ConfigEntries generateConfigEntries()
        {
            // A password in the new data set is replaced by its encrypted form before the parent
            // class builds the config entries. This has to happen first, or the entries would
            // carry the plain password. When no password is present, the data set is left as is.
            DataSet newDs = theRmo.getMgmtData().getNewDataSet();

            // changed config should be encrypted
            if (newDs.get("password")!= null)
            {
                String pwd = (String) newDs.get("password");

                newDs.put("password", 
                    PasswordManager.encrypt(pwd));
            }

            return super.generateConfigEntries();
        }
        
        /**
         * The status text is written both to the node's current "Message" value and to a status
         * update for the given user.
         */
        private void setImportMessage(SecInfo secInfo, String msg)
        {
            theRmo.getMgmtData().setCurrentData("Message", msg);
            theRmo.sendStatusUpdateMsg(secInfo, msg);
        }
    }// end cmdhandler
}
