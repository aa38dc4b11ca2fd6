/*
 * Manages the device nodes under one container node: it imports devices of three kinds, removes
 * them, and switches a process-wide loopback setting on or off. Commands reach
 * DeviceContainerCmdHandler.processCustomMgmtCmd, which dispatches by command text. Each import
 * path checks for a clash of name or IP address, creates a child node at "<container id>/<host
 * name>", drives it with management commands and registers it in a domain, deleting it again on
 * failure unless debugging is on. Removal runs inside a transaction that setTransactScope narrows
 * to the one device, and on init the container also creates its discovery child.
 */
package com.cisco.nm.dcm.rmo.device;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.GenericRMOCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent.Request;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent.Response;
import com.cisco.nm.dcm.cs.framework.ns.NamingServices;
import com.cisco.nm.dcm.cs.framework.ns.RMOFactory;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.events.ConfigEvent;
import com.cisco.nm.dcm.cs.platform.license.LicenseException;
import com.cisco.nm.dcm.cs.platform.license.LicensedFeature;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.dal.common.DeviceAccessCredential;
import com.cisco.nm.dcm.dal.common.DeviceType;
import com.cisco.nm.dcm.dal.common.ProtocolType;
import com.cisco.nm.dcm.rmo.DcmCmdConstants;
import com.cisco.nm.dcm.rmo.device.css.RMOCSS;
import com.cisco.nm.dcm.rmo.device.scimitar.RMOScimitar;
import com.cisco.nm.dcm.rmo.device.util.DalUtil;
import com.cisco.nm.dcm.rmo.server.init.DomainUtil;
import com.cisco.nm.dcm.rmo.server.services.index.IndexTableManager;
import com.cisco.nm.dcm.rmo.server.support.LicenseEnforcer;

import java.util.Vector;

import javax.naming.NamingException;

/**
 * This class manages all devices under its tree. It provides import and remove device commands.
 */
public class RMODeviceManager extends RMOBase {

    /**
     * Handler bound to one RMODeviceManager through theRmo. Every node id it builds is a child of
     * that manager's id, and every framework call passes the manager's user security info.
     */
    public static class DeviceContainerCmdHandler extends GenericRMOCmdHandler implements DcmCmdConstants,DeviceCat6kConstants {

        public DeviceContainerCmdHandler( RMOBase rmo) {
            super(rmo);
        }
        
        /**
         * Matching is on the exact, case-sensitive command text. Only import yields a value: the
         * new device's host name, set as the response node id. Any other command raises
         * InvalidCmdException.
         */
        @Override
        public void processCustomMgmtCmd(Request req, Response resp) throws MgmtException, NamingException, ModelException
        {
            String inCmd = req.getCommand();
            
            if(inCmd.equals("remove device"))
                onCmdRemoveDevice(req);
            else if(inCmd.equals("import device"))
                resp.setRmoNodeId(onCmdImportDevice(req));
            else if(inCmd.equals(ARG_DAL_LOOPBACK))
                onCmdLoopback(req.getArg());
            else
                throw new MgmtException.InvalidCmdException("Cannot handle command " + req.getCommand());
        }
        
        /**
         * Implementation of remove device command. Supports remove a Cat6k chassis.
         * 
         * @throws MgmtException
         */
        protected void onCmdRemoveDevice(Request req)
            throws MgmtException, NamingException, ModelException
        {
            // Trim runs before the emptiness check, so a blank or missing name is rejected.
            String name = req.getArg() == null ? null : req.getArg().trim();
            if(StringUtil.isEmptyString(name))
                throw new MgmtException.InvalidCmdException("Device name is missing.");
            
            // Device ids are the manager id, a slash and the device name; manager id "M" and name
            // "sw1" give "M/sw1".
            String devId = theRmo.getId() + "/" + name;
            // The index query doubles as validation: no matching row means there is no such device
            // under this manager.
            DataTable devTab = IndexTableManager.getInstance().query(IndexTableManager.DeviceTable, 
                                    "id="+devId, theRmo.getUserSecInfo());
            if (devTab == null || devTab.size() == 0) {
                throw new MgmtException.InvalidCmdException("Invalid device name.");
            }
            
            // The type comes from the index row and decides whether module removal runs first.
            String devType = (String) devTab.getRowColumn(devId, "Devicetype");
            
            try {
                // The transaction argument has the form "DeviceTrans <devId>"; setTransactScope
                // below recognises that prefix and limits the scope to this device.
                String transId = onCmdStartTransaction(DEVICE_TRANS+" "+devId);
                
                // A Cat6k device is sent "remove-module" before its node is deleted, both inside
                // the same transaction.
                if ("Cat6k".equals(devType)) {
                    theRmo.sendMgmtCommand(devId, "remove-module", "", null, theRmo.getUserSecInfo());
                }
                
                RMOFactory.delete(devId, theRmo.getUserSecInfo());
                
                onCmdCommitTransaction(transId);
                
            } catch (Exception ex) {
                onCmdAbortTransaction(DEVICE_TRANS);
                throw new MgmtException(ex.getMessage(), ex);
            }
            
            // This entry is written only after a successful commit, since every failure leaves
            // through the throw above.
            theRmo.custLog(Level.Warning, "DEV", (short) 1012, new Object[] 
                             {DeviceType.CAT6K.toString(), name});
        }

        /**
         * The first token picks the device kind, matched in lower case exactly. Cat6k accepts
         * three or more tokens and importCat6k checks further. Scimitar and css need exactly five:
         * kind, host name, IP address, user name and password.
         */
        private String onCmdImportDevice(Request req) throws MgmtException, NamingException, ModelException
        {
                String[] args = StringUtil.getTokens(req.getArg());
                if(args.length >= 3 && "cat6k".equals(args[0]))
                {
                        return importCat6k(args);
                }
                else if(args.length == 5 && "scimitar".equals(args[0]))
                {
                        return importScimitar(args);
                }
                else if(args.length == 5 && "css".equals(args[0]))
                {
                        return importCSS(args);
                }
                else {
                    throw new MgmtException.InvalidCmdException("Invalid arguments for command " + req.getCommand());
                }
        }

        /**
         * Implementation of import cat6k command.
         *
         * @throws com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException
         */
        private String importCat6k(String[] args) throws MgmtException
        {
            String deviceType = DeviceType.CAT6K.toString();
            
            // process, validate and save arguments
            int argi = 1;
            boolean useTelnet = false;
            // "-telnet" is recognised only directly after the type token. With it, at least four
            // tokens are needed, or the command is rejected as invalid.
            if("-telnet".equals(args[argi]))
            {
                ++argi;
                useTelnet = true;
            }
            // Example: "cat6k h a" leaves argi at 1 with length 3, so it passes. "cat6k -telnet h"
            // moves argi to 2 with length 3, which is less than 4, so it is rejected.
            if(args.length < argi + 2)
                throw new MgmtException.InvalidCmdException("Invalid arguments for command import device");
            
            String hostName = args[argi++];
            String ipAddress = args[argi++];
            String userName = null, userPwd = null, enablePwd = null;
            
            // Credentials are optional and positional: up to three trailing tokens fill user name,
            // password and enable password in that order. Missing ones stay null, and tokens
            // beyond those three are ignored.
            if(argi < args.length)
                userName = args[argi++];
            if(argi < args.length)
                userPwd = args[argi++];
            if(argi < args.length)
                enablePwd = args[argi++];
           
            String devRmoId = theRmo.getId() + "/" + hostName;

            // The duplicate check is skipped only when management data holds exactly "true" under
            // ENABLE_REIMPORT. A null or any other value keeps the check.
            String reimport = (String)theRmo.getMgmtData().getCurrentData(ENABLE_REIMPORT);
            if(!String.valueOf(true).equals(reimport)) {
            	checkDeviceImport(hostName, ipAddress);
            }

            // save arguments to device object
            DataSet ds = new DataSet();
            ds.put("UseTelnet", String.valueOf(useTelnet));
            ds.put("HostName", hostName);
            ds.put("IpAddress", ipAddress);                            
            ds.put("username",userName);
            ds.put("password",userPwd);
            ds.put("enable-password",enablePwd);
            
            DeviceAccessCredential cred = DalUtil.createDeviceCred(userName, userPwd, enablePwd);
            // The protocol is TELNET only when "-telnet" was given, otherwise SSH.
            if(useTelnet)
            {
                cred.setProtocol(ProtocolType.TELNET);
            }
            else
            {
                cred.setProtocol(ProtocolType.SSH);
            }
            // Configuration is fetched before any node exists, so a null key fails the import with
            // nothing to clean up.
            Long dbKey = DalUtil.importDeviceConfig(ipAddress, hostName, DeviceType.CAT6K, null, cred, theRmo.getLogger());
            if (dbKey == null) {
                String msg = "Importing device returns with no data.";
                theRmo.custLog(Level.Warning, "DEV", (short) 1002,
			             new Object[] {ipAddress, deviceType, hostName, msg});
                throw new MgmtException.CmdExecException(msg);
            }
         
            // Order matters here: create the node, store the settings without deploying, send
            // "upload" with the database key as argument, then add the node to the "catalyst"
            // domain.
            try
            {
                // create the device object, but do not modify its configuration
                RMOFactory.create(RMOCat6kChassis.class.getName(), devRmoId,
                        null, theRmo.getUserSecInfo());
                
                theRmo.setConfigNoDeploy(devRmoId, ds, theRmo.getUserSecInfo());

                // send the upload command
                theRmo.sendMgmtCommand(devRmoId, "upload", dbKey.toString(), null, theRmo.getUserSecInfo());
                
                DomainUtil.updateDomain("catalyst", devRmoId, null, theRmo.getUserSecInfo());
                
                theRmo.custLog(Level.Info, "DEV", (short) 1001, 
                             			new Object[] {ipAddress, deviceType, hostName});
                
                return hostName;
            }
            catch (Exception ex)
            {
                // On failure the event is logged, then the partial node is deleted unless debug is
                // enabled, in which case it stays and a message asks for manual cleanup. A failed
                // delete is only logged, so the original exception is still the one rethrown.
                theRmo.custLog(Level.Warning, "DEV", (short) 1002,
			             new Object[] {ipAddress, deviceType, hostName, ex.getMessage()});
                info("Failed to load chassis config data: " + ex.getMessage());
                try
                {
                    if (! isDebugEnabled())
                    {
                        info("Cleanup the chassis discovery object " + hostName);
                        RMOFactory.delete(devRmoId, theRmo.getUserSecInfo());
                    }
                    else
                        info("Need to manually cleanup the chassis discovery object " + hostName);
                }
                catch (Exception ee)
                {
                    warning("Error in deleting device " + hostName + ": "
                                             + ee.getMessage() + " (delete it manually)");
                }
                
                throw new MgmtException(ex.getMessage(), ex);
            }            
        }

        /**
         * Implementation of import scimitar command.
         *
         * @throws com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException
         */
        private String importScimitar(String[] args) throws MgmtException
        {
                // check if the feature license is enabled
                try
                {
                    // The license check comes first: a zero or negative available count refuses
                    // the import before any argument is read or any node is created.
                    int cnt = LicenseEnforcer.getAvailableDeviceLicense(LicensedFeature.FEATURE_ANM_AD);
                    if (cnt <=0)
                            throw new MgmtException("This operation requires new license for " + LicensedFeature.FEATURE_ANM_AD);
                }
                catch (LicenseException lex) {
                    throw new MgmtException(lex.getMessage(), lex);
                }
                
                // process validate and save arguments
                int argi = 1;
                String hostName = args[argi++];
                String ipAddress = args[argi++];
                String userName = args[argi++];
                String userPwd = args[argi++];

                String devRmoId = theRmo.getId() + "/" + hostName;

                // Unlike the cat6k path, this check always runs; ENABLE_REIMPORT is not consulted.
                checkDeviceImport(hostName, ipAddress);

                String deviceType = "Scimitar";
                try
                {
                        // Create scimitar RMO under this node
                        RMOFactory.create(RMOScimitar.class.getName(), devRmoId,
                                null, theRmo.getUserSecInfo());

                        DataSet ds = new DataSet();
                        ds.put("HostName", hostName);
                        ds.put("IpAddress", ipAddress);
 
                        // The import goes to the path "<device>/module/trinity-001" below the new
                        // node, with IP, user name and password joined by spaces. CMD_SET_VERSION
                        // is then sent to the scimitar node itself, with host name and IP as data.
                        theRmo.sendMgmtCommand(
                            devRmoId + "/" + "module" + "/" + "trinity-001",
                            "import trinity",
                            ipAddress + " " + userName + " " + userPwd,
                            null,
                            theRmo.getUserSecInfo());
                        theRmo.sendMgmtCommand(
                            devRmoId, RMOScimitar.CMD_SET_VERSION, "",
                            ds,
                            theRmo.getUserSecInfo());
                        

                        theRmo.custLog(Level.Info, "DEV", (short) 1001,
                                new Object[] {ipAddress, deviceType, hostName});

                        DomainUtil.updateDomain("scimitar", devRmoId, null, theRmo.getUserSecInfo());
                        return hostName;
                }
                catch (Exception ex)
                {
                        theRmo.custLog(Level.Warning, "DEV", (short) 1002,
                                     new Object[] {ipAddress, deviceType, hostName, ex.getMessage()});
                        info("Failed to load chassis config data: " + ex.getMessage());
                        try
                        {
                            if (! isDebugEnabled())
                            {
                                info("Cleanup the chassis discovery object " + hostName);
                                RMOFactory.delete(devRmoId, theRmo.getUserSecInfo());
                            }
                            else
                                info("Need to manually cleanup the chassis discovery object " + hostName);
                        }
                        catch (Exception ee)
                        {
                            warning("Error in deleting device " + hostName + ": "
                                                     + ee.getMessage() + " (delete it manually)");
                        }

                        throw new MgmtException(ex.getMessage(), ex);
                }
        }

        /**
         * Implementation of import css command.
         *
         * @throws com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException
         */
        private String importCSS(String[] args) throws MgmtException
        {
            // check if the feature license is enabled
            try
            {
                // Same license gate as scimitar, but for FEATURE_ANM_CD.
                int cnt = LicenseEnforcer.getAvailableDeviceLicense(LicensedFeature.FEATURE_ANM_CD);
                if (cnt <=0)
                        throw new MgmtException("This operation requires new license for " + LicensedFeature.FEATURE_ANM_CD);
            }
            catch (LicenseException lex) {
                throw new MgmtException(lex.getMessage(), lex);
            }
            
            // process, validate and save arguments
            int argi = 1;
            String hostName = args[argi++];
            String ipAddress = args[argi++];
            String userName = args[argi++];
            String userPwd = args[argi++];
            String devRmoId = theRmo.getId() + "/" + hostName;
            // Running the check before node creation means a clash fails with no node to delete.
            checkDeviceImport(hostName, ipAddress);
            String deviceType = "Css";
            
            try
            {         
                // Create css RMO under this node
                RMOFactory.create(RMOCSS.class.getName(), devRmoId,
                        null, theRmo.getUserSecInfo());
                
                // The css node receives "import css" directly, with IP, user name and password
                // separated by spaces, and no DataSet.
                theRmo.sendMgmtCommand(
                        devRmoId,
                        "import css",
                        ipAddress + " " + userName + " " + userPwd,
                        null,
                        theRmo.getUserSecInfo());                
               
                theRmo.custLog(Level.Info, "DEV", (short) 1001, 
                		new Object[] {ipAddress, deviceType, hostName});
                
                DomainUtil.updateDomain("css", devRmoId, null, theRmo.getUserSecInfo());
                
                return hostName;
            }
            catch (Exception ex)
            {
                theRmo.custLog(Level.Warning, "DEV", (short) 1002,
			             new Object[] {ipAddress, deviceType, hostName, ex.getMessage()});
                info("Failed to load chassis config data: " + ex.getMessage());
                try
                {
                    if (! isDebugEnabled())
                    {
                        info("Cleanup the chassis discovery object " + hostName);
                        RMOFactory.delete(devRmoId, theRmo.getUserSecInfo());
                    }
                    else
                        info("Need to manually cleanup the chassis discovery object " + hostName);
                }
                catch (Exception ee)
                {
                    warning("Error in deleting device " + hostName + ": "
                                             + ee.getMessage() + " (delete it manually)");
                }
                
                throw new MgmtException(ex.getMessage(), ex);
            }            
        }

       
        /**
         * Only the loopback state is reported; any other show argument returns null. The state is
         * "on" whenever the system property is set, whatever its value.
         */
        protected DataSet onCmdShow(Request req) throws MgmtException, NamingException
        {
            if(ARG_DAL_LOOPBACK.equals(req.getArg()))
            {
                DataSet ds = new DataSet();
                String status = "off";
                if(System.getProperty(DAL_USE_LOOPBACK) != null)
                    status = "on";
                ds.put("DAL Loopback", status);
                return ds;
            }
            else
                return null;
        }

        /**
         * Sets the property when the trimmed argument is "true" in any letter case, and clears it
         * for any other value. As a system property, the setting affects the whole process, not
         * just this manager.
         */
        private void onCmdLoopback(String arg)
        {
            if("true".equalsIgnoreCase(arg.trim()))
                System.setProperty(DAL_USE_LOOPBACK, "true");
            else
                System.clearProperty(DAL_USE_LOOPBACK);
        }

        /**
         * Check if a device with same hostname or IP address is already imported.
         * @param hostName
         * @param ipaddr
         * @throws MgmtException
         */
        private void checkDeviceImport(String hostName, String ipaddr)
            throws MgmtException
        {
            // A name clash is checked in the naming service at the exact id the import would
            // create.
            String devRmoId = theRmo.getId() + "/" + hostName;
            if (NamingServices.getInstance().exists(devRmoId))
                throw new MgmtException.CmdExecException("Device name " + hostName + " is already in use");
            
            DataTable dt = null;
            String deviceId = null;
            try
            {
                // The whole "device" index table is fetched without a filter and then searched by
                // its IpAddress column. A missing table or any query error becomes MgmtException.
                dt = IndexTableManager.getInstance().query("device", null, theRmo.getUserSecInfo());
                if(dt == null)
                    throw new Exception("Device repository not found");
                
                deviceId = dt.getRowIndex("IpAddress", ipaddr);
            }
            catch (Exception e)
            {
                throw new MgmtException("Error in device check: ", e);
            }
            
            // A non-null row index means a device with this IP is already imported; its name is
            // read from the same row for the message.
            if(deviceId != null)
            {
                // device is already imported
                String name = (String) dt.getRowColumn(deviceId, "name");
                throw new MgmtException("Cannot import same device again (device " + name + 
                                                 " with IP address " + ipaddr + " is already imported)");
            }           
        }

        //overridden to pick up transaction that differs from node
        @Override
        protected void setTransactScope(String arg, ConfigEvent.Request req)
        {
        	// For arguments starting with DEVICE_TRANS, the second whitespace-separated token is
        	// taken as the device id and becomes the transaction's only subtree. The description
        	// is the whole argument and the expire time is 600000. Other arguments keep the
        	// inherited scope.
        	if(arg != null && arg.startsWith(DEVICE_TRANS)) {
        		String[] strs = Utils.splitStr(arg);
        		req.setDescription(arg);
        		req.setExpireTime(600000);
        		Vector v = new Vector();
        		v.add(strs[1]);
        		req.setSubtreeList(v);
        	}
        	else
        		super.setTransactScope(arg, req);
        		
        }
    }


    /**
     * Name of the system property that onCmdLoopback sets and clears and that onCmdShow reads.
     */
    public static String DAL_USE_LOOPBACK = "dal.use.loopback";
    /**
     * Shared text for the loopback command and its show argument.
     */
    static String ARG_DAL_LOOPBACK = "dal-loopback";
    /**
     * Name of the child node that init creates under this manager.
     */
    static String DISCOVERY = "discovery";
    static String AUDIT = "audit";
    /**
     * Management-data key that importCat6k reads to decide whether to skip its duplicate check.
     */
    static String ENABLE_REIMPORT = "enable-reimport";
    /**
     * Prefix of device transaction arguments; a space and the device id follow it.
     */
    static final String DEVICE_TRANS = "DeviceTrans";

    public RMODeviceManager(String nodeId, String arg)
    {
        super(nodeId, arg);
    }

    /**
     * Each call returns a new handler bound to this manager.
     */
    protected MgmtCmdHandler getClassCmdHandler()
    {
        return new DeviceContainerCmdHandler(this);
    }

    public boolean isSticky()
    {
        return true;
    }

    /**
     * After the base init, a discovery child is created at "<id>/discovery". A NamingException is
     * logged with its stack trace and wrapped in ModelException; a ModelException is logged and
     * rethrown as is.
     */
    @Override
	public void init(Long parentKey, SecInfo secInfo) throws ModelException {
    	super.init(parentKey, secInfo);
    	try {
    		RMOFactory.create(RMOIPDiscovery.class.getName(), getId() + "/" + DISCOVERY, null, secInfo);    		
    	} catch (NamingException ex) {
            error("Error in creating child node: " + StackTrace.asString(ex));
            throw new ModelException("Error in creating child node.", ex);
    	} catch (ModelException ex) {
            error("Error in creating child node: " + StackTrace.asString(ex));
            throw ex;
    	}
    }
    
	/**
	 * For "import device" arguments of five or more tokens, the last three are replaced with "***"
	 * and the tokens are rejoined. Example: "cat6k h a u p e" becomes "cat6k h a *** *** ***", and
	 * "scimitar h a u p" becomes "scimitar h *** *** ***". Shorter arguments and other commands
	 * come back unchanged.
	 */
	protected String filterCmdArgument(String cmd, String arg)
    {
        if("import device".equals(cmd))
        {
            String[] args = Utils.splitStr(arg);
            int len = args.length;
            if(len >= 5)
            {
                args[len-1] = "***";
                args[len-2] = "***";
                args[len-3] = "***";
            }
            return Utils.flattenStrarr(args);
        }
        else
            return arg;
    }   

}
