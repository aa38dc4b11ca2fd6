/*
 * Wraps one SNMP target for the shadow-object layer: the constructor copies the community strings,
 * timeout and retry count from a given SnmpSession into a new SdiSnmpSession held by a
 * SessionContext, then builds a discovery group and a polling group that share that context. The
 * create*SO methods turn a MIB name into an OID string and place a designator in one of the two
 * groups. loadPollingGrp loads the polling group in one call. The remaining getters and setters
 * pass straight through to the SdiSnmpSession in the context.
 */
package com.cisco.nm.xms.xdi.transport.shadob;

import com.cisco.nm.lib.snmp.lib.SnmpSession;
import com.cisco.nm.util.mibservice.MibInfo;
import com.cisco.nm.util.mibservice.Opts;
import com.cisco.nm.xms.xdi.SdiEngine;
import com.cisco.nm.xms.xdi.dapi.DescriptorBD;
import com.cisco.nm.xms.xdi.util.EngineOpts;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ShadobSession {
	
	/**
	 * The host name is passed as both of the first two SdiSnmpSession arguments. Any failure while
	 * building the session or context is printed and rethrown unchecked with its cause, so no
	 * instance is returned without a context.
	 */
	public  ShadobSession(String 		hostname,
						  SnmpSession 	snmpSess)
	{
		_hostname	= hostname;
		_rdc		= snmpSess.getSnmpParam().getRdCommunity();
		_wdc		= snmpSess.getSnmpParam().getWrCommunity();
		_snmpTimeout = snmpSess.getTimeoutInMillis();
		_snmpNumOfRetry = snmpSess.getMaxRetry();

		SdiSnmpSession	sdiSnmpSession = null;
		try {
			sdiSnmpSession = new SdiSnmpSession(_hostname, _hostname,
											_rdc, _wdc, _snmpTimeout, _snmpNumOfRetry);
			_sessionContext = new SessionContext();
			_sessionContext.setSdiSnmpSession(sdiSnmpSession);
		}
		catch(Exception ex) {
			ex.printStackTrace();
			throw new RuntimeException("unable to create SNMP session for " + _hostname, ex);
		}

		// This runs after the try, so both groups get the context set there; if creating it
		// failed, the constructor has already thrown.
		createGroup();
	}

	/**
	 * Both groups receive the same context object, so they share one SdiSnmpSession and its
	 * settings.
	 */
	private void createGroup()
	{
		// group type: 1 = immediate (discovery), 0 = polling
		_discoveryGrp = new ShadowObjectGroup(_sessionContext,1);
		_pollingGrp = new ShadowObjectGroup(_sessionContext,0);
	}

	public ShadowObject createImmediateSO(ObjectDesignator designator) throws ShadobException
	{
		return _discoveryGrp.createShadowObject(designator);
	}

	/**
	 * Adds to the polling group, the one loadPollingGrp loads; createImmediateSO uses the
	 * discovery group instead.
	 */
	public ShadowObject createSO(ObjectDesignator designator) throws ShadobException
	{
		if (EngineOpts.traceShadob)
			SdiEngine._Log.debug("adding "+designator.id()+" to polling group.");
		ShadowObject so = _pollingGrp.createShadowObject(designator);
		if (EngineOpts.traceShadob)
			SdiEngine._Log.debug("polling group = "+_pollingGrp);
		return so;
	}

	public void loadPollingGrp() throws ShadobException
	{
		if (EngineOpts.traceShadob)
			SdiEngine._Log.debug("Initiates polling group load.");

		_pollingGrp.load();
	}
	// Setters and Getters
	public void setSessionContext(SessionContext sessionContext)
	{
		// The groups keep the context they got in createGroup, so replacing it here only changes
		// which SdiSnmpSession the getters and setters below reach.
		_sessionContext = sessionContext;
	}

	public void setRdCommunity(String rdc)
	{
		// Setters write to the live SdiSnmpSession; the _rdc, _wdc, _snmpTimeout and
		// _snmpNumOfRetry fields keep the constructor's values and are not updated.
		getSnmpSession().setRdCommunity(rdc);
	}

	public void setWrCommunity(String wdc)
	{
		getSnmpSession().setWrCommunity(wdc);
	}

	public void setTimeout(int timeout)
	{
		getSnmpSession().setTimeout(timeout);
	}

	public void setRetryCount(int numRetry)
	{
		getSnmpSession().setRetry(numRetry);
	}

	public void setSysUpTimeAlso(boolean flag)
	{
		getSnmpSession().setSysUpTimeAlso(flag);
	}

	public void setSnmpVersionV1()
	{
		getSnmpSession().setVersion((byte) 1);
	}

	public void setSnmpVersionV2c()
	{
		getSnmpSession().setVersion((byte) 2);
	}

	public SdiSnmpSession getSnmpSession()
	{	
		// Null only after setSessionContext(null), since the constructor either sets a context or
		// throws.
		if (_sessionContext != null)
			return _sessionContext.cvSnmpSession();
		else
			return null;
	}

	public SessionContext getSessionContext()
	{
		return _sessionContext;
	}

	// create a shortcut for SnmpSession interface
	public String getHost()
	{
		return getSnmpSession().host();
	}

	public String getRdCommunity()
	{
		return getSnmpSession().rdCommunity();
	}

	public String getWrCommunity()
	{
		return getSnmpSession().wrCommunity();
	}

	public int getTimeout()
	{
		return getSnmpSession().timeout();
	}

	public int getPort()
	{
		return getSnmpSession().port();
	}

	public int getRetryCount()
	{
		return getSnmpSession().numOfRetry();
	}

	public String getIpAddress()
	{
		// Reads the address from the session's peer rather than from the stored host name.
		return getSnmpSession().peer().getIPAddress();
	}

	public String toString()
	{
		return "";
	}

	private void readObject( ObjectInputStream in )
    throws IOException, ClassNotFoundException
	{
		in.defaultReadObject();
	}

	private void writeObject( ObjectOutputStream out )
    throws IOException, ClassNotFoundException
	{
		out.defaultWriteObject();
	}

	//
	// translate SNMP names to oid's
	//
	private static String resolveName(MibInfo mibInfo,String name) throws ShadobException
	{
		try {
			// Resolution goes through MibInfo.name2oid; any exception from it is printed and
			// replaced by a ShadobException naming the input.
			String retval = mibInfo.name2oid(name).toString();
			if (Opts.traceMibservice)
				System.out.println("ShadobSession.resolveName(\""+name+"\") --> \""+retval+"\"");
			return retval;
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new ShadobException("unable to resolve \""+name+"\"");
		}
	}
	
	
	// ShadowObjectGroup createShadowObject delegates
	// operation codes: -96 = get, -95 = get-next, -3 = walk
	public ShadowObject createGetSO(DescriptorBD descr, String oid) throws ShadobException
	{
		// The descriptor's MibInfo is used both to resolve the name and inside the designator. For
		// example, createWalkSO(descr, name) resolves name to an OID string, wraps it with code -3
		// and adds it to the polling group through createSO.
		MibInfo mibInfo = descr._mibInfo;
		return createSO(new SnmpDesignator(mibInfo,-96, resolveName(mibInfo,oid)));
	}
	
	public ShadowObject createGetNextSO(DescriptorBD descr, String oid) throws ShadobException
	{
		MibInfo mibInfo = descr._mibInfo;
		return createSO(new SnmpDesignator(mibInfo,-95, resolveName(mibInfo,oid)));
	}
	
	public ShadowObject createWalkSO(DescriptorBD descr, String oid) throws ShadobException
	{
		MibInfo mibInfo = descr._mibInfo;
		return createSO(new SnmpDesignator(mibInfo,-3, resolveName(mibInfo,oid)));
	}


	public ShadowObject createImmediateGetSO(DescriptorBD descr, String oid) throws ShadobException
	{
		// Same as the three methods above, but through createImmediateSO, so the object joins the
		// discovery group.
		MibInfo mibInfo = descr._mibInfo;
		return createImmediateSO(new SnmpDesignator(mibInfo,-96, resolveName(mibInfo,oid)));
	}
	
	public ShadowObject createImmediateGetNextSO(DescriptorBD descr, String oid) throws ShadobException
	{
		MibInfo mibInfo = descr._mibInfo;
		return createImmediateSO(new SnmpDesignator(mibInfo,-95, resolveName(mibInfo,oid)));
	}
	
	public ShadowObject createImmediateWalkSO(DescriptorBD descr, String oid) throws ShadobException
	{
		MibInfo mibInfo = descr._mibInfo;
		return createImmediateSO(new SnmpDesignator(mibInfo,-3, resolveName(mibInfo,oid)));
	}


		/**
		 * Shared by both groups and read by the SNMP getters and setters.
		 */
		transient SessionContext  _sessionContext;
	private	String			_hostname;
	private	String			_rdc;
	private	String			_wdc;
	private	int				_snmpTimeout;
	private	int				_snmpNumOfRetry;
	transient ShadowObjectGroup _discoveryGrp;
	transient ShadowObjectGroup _pollingGrp;
}
