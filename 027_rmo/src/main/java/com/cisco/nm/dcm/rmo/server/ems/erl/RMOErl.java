/*
 * Runs an event receiver manager that listens for syslog messages and SNMP traps. The constructor
 * stores itself as the static instance returned by getInstance and creates the manager; if that
 * fails, it only logs a warning. init calls startErlImpl, which builds SNMP v2 and v3 credentials
 * from the current DataSet, starts syslog with no sources, and then starts SNMP with a map from
 * trap source address to credentials. ErlCmdHandler turns the "start" and "stop" commands into
 * startErlImpl and stopErlImpl on the static instance, so commands always reach the most recently
 * constructed RMOErl.
 */
package com.cisco.nm.dcm.rmo.server.ems.erl;

import com.cisco.nm.dcm.cs.ems.erl.credentials.Credentials;
import com.cisco.nm.dcm.cs.ems.erl.receiver.ERManagerFactory;
import com.cisco.nm.dcm.cs.ems.erl.receiver.EventReceiverManager;
import com.cisco.nm.dcm.cs.ems.erl.receiver.snmp.SnmpTrapCredentials;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.GenericRMOCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

import java.util.HashMap;

import javax.naming.NamingException;

public class RMOErl extends RMOBase {

	private String proto_Syslog = "SYSLOG";
	private String proto_SNMP = "SNMP";

	//singleton reference to RMO.
	private static RMOErl rmoErl=null;

	EventReceiverManager manager = null;
	SnmpTrapCredentials[] snmpCredenList = null;


	public RMOErl(String nodeId, String arg)
	{			
		super(nodeId,null);
		// Each new instance overwrites this static reference.
		rmoErl = this;
		
		
		try{
			// Throwable is caught so that construction still succeeds; with manager left null,
			// startErlImpl and stopErlImpl throw MgmtException.
			manager =  ERManagerFactory.makeEventReceiverManager();
		}catch(Throwable ex){
			warning("Error in starting ERL receiver: " + ex.getMessage());
		}
		
	}

	public boolean isSticky() {
		return false;
	}


	public static final RMOErl getInstance(){ return rmoErl;}


	public void startErlImpl() throws MgmtException, ModelException
	{
		try{			
			if(manager == null)
				//should not happen
				throw new MgmtException("ERL Receiver not initialized");

			// Traps are received from the addresses set for SNMP v2 and v3, with their credentials.
			DataSet ds = getMgmtData().getCurrentDataSet();
			// getCredentials also stores its result in the snmpCredenList field, so this
			// assignment and that field hold the same array.
			snmpCredenList = getCredentials(ds); 

			manager.start(proto_Syslog, null);

			HashMap<String, Credentials[]> trapSources = new HashMap<String, Credentials[]>();
			// Slot 0 pairs with the v2 address and slot 1 with the v3 address. If both addresses
			// equal some address A, the map ends with the single key A mapped to the array {v2
			// credentials, v3 credentials}.
			addTrapSource(trapSources, (String)ds.get("snmpv2-ipaddr"), snmpCredenList[0]);
			addTrapSource(trapSources, (String)ds.get("snmpv3-ipaddr"), snmpCredenList[1]);
			manager.start(proto_SNMP, trapSources);

		}catch(DcmEmsException ex){
			// Only DcmEmsException is converted here. The MgmtException thrown for a null manager
			// passes through unchanged.
			throw new MgmtException(ex.getMessage());}
	}

	public void stopErlImpl() throws MgmtException
	{
		try{
			if(manager == null)
				throw new MgmtException("ERL Receiver not initialized");

			// Stops every protocol the manager started, syslog and SNMP alike.
			manager.stopAll();

		}catch(DcmEmsException ex){
			throw new MgmtException(ex.getMessage());
		}

	}


	/**
	 * Returns the command handler for this RMO class
	 */
	public MgmtCmdHandler getClassCmdHandler() {
		return new ErlCmdHandler(this);
	}


	@Override
	public void init(Long parentKey, SecInfo secInfo) throws ModelException
	{
		// Base initialization runs first. A failure to start the receivers is logged rather than
		// thrown, so init still completes.
		super.init(parentKey, secInfo);

		try
		{
			startErlImpl();
		}
		catch (Throwable ex)
		{
			warning("Unable to start ERL Impl. Error=" + ex.getMessage());
			ex.printStackTrace();
		}
	}

	public SnmpTrapCredentials[] getCredentials(DataSet ds) throws ModelException{

		// Slot 0 holds the SNMP v2 credentials and slot 1 the v3 credentials, null where unset.
		snmpCredenList = new SnmpTrapCredentials[2];
		
		//SNMP v2

		String ipAddr2 = (String)ds.get("snmpv2-ipaddr");
		int snmp_version2 = 1;
		String trapcommunity2 = (String)ds.get("snmpv2-community");
		
		
		
		//SNMP v3
		
		String ipAddr3 = (String)ds.get("snmpv3-ipaddr");
		int snmp_version3 = 3;
		int snmpv3_mode = 2;
		String snmpv3_user = (String)ds.get("snmpv3-user");
		String authProto = "MD5";
		String authPass = (String)ds.get("snmpv3-password");
		
		

		SnmpTrapCredentials snmpv2Credentials = null;
		SnmpTrapCredentials snmpv3Credentials = null;
		try {
			// The v2 credentials are built only when both an address and a community are set;
			// otherwise slot 0 stays null.
			if (ipAddr2 != null && trapcommunity2 != null) {
				snmpv2Credentials = new SnmpTrapCredentials(snmp_version2);
				snmpv2Credentials.setSnmpv2cCredential(trapcommunity2);
			}
			// The v3 credentials require an address and a user. They pass the user, MD5 and the
			// password, which may itself be null, and null for the last two arguments.
			if (ipAddr3 != null && snmpv3_user != null) {
				snmpv3Credentials = new SnmpTrapCredentials(snmp_version3);
				snmpv3Credentials.setSnmpv3Credentials(snmpv3_mode, snmpv3_user, authProto, authPass, null, null);
			}
		} catch (DcmEmsException ex) {
			throw new ModelException(ex.getMessage(), ex);
		}

		snmpCredenList[0] = snmpv2Credentials;
		snmpCredenList[1] = snmpv3Credentials;
		

		return snmpCredenList;
	}


	private static void addTrapSource(HashMap<String, Credentials[]> sources, String ipAddr, Credentials cred) {
		// A null address or null credentials add nothing. A second entry for the same address is
		// stored with the first entry as a two-element array.
		if (ipAddr == null || cred == null)
			return;
		Credentials[] known = sources.get(ipAddr);
		if (known == null) {
			sources.put(ipAddr, new Credentials[] { cred });
		} else {
			sources.put(ipAddr, new Credentials[] { known[0], cred });
		}
	}

	/** inner class to handle commands */
	public static class ErlCmdHandler extends GenericRMOCmdHandler
	{
		public ErlCmdHandler(RMOBase rmo) {
			super(rmo);
		}

		/**
		 * Process the custom commands
		 */
		@Override
		public void processCustomMgmtCmd(MgmtCommandEvent.Request req, MgmtCommandEvent.Response resp)
		throws MgmtException, NamingException, ModelException
		{
			// get command dispatchee
			String inCmd = req.getCommand();

			// Any command other than "start" or "stop" raises InvalidCmdException.
			if(inCmd.equals("start"))
			{
				onCmdStart(req);
			}
			else if(inCmd.equals("stop"))
			{
				onCmdStop(req);
			}
			else
			{
				throw new MgmtException.InvalidCmdException("Cannot handle command "
						+ req.getCommand());
			}
		}


		private void onCmdStart(MgmtCommandEvent.Request req)
		throws MgmtException, NamingException, ModelException 
		{			
			// The command goes through the static getInstance rather than the rmo given to the
			// constructor.
			RMOErl.getInstance().startErlImpl();			
		}

		private void onCmdStop(MgmtCommandEvent.Request req)
		throws MgmtException, NamingException, ModelException 
		{			
			RMOErl.getInstance().stopErlImpl();			
		}

	}


}
