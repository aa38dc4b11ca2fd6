package com.cisco.nm.discovery.datacollector.cids;

import com.cisco.nm.discovery.deviceinfo.CredentialInfo;
import com.cisco.nm.discovery.deviceinfo.DeviceObject;
import com.cisco.nm.discovery.deviceinfo.SNMPv2CredentialInfo;
import com.cisco.nm.discovery.deviceinfo.SNMPv2RWCredentialInfo;
import com.cisco.nm.discovery.deviceinfo.SNMPv3CredentialInfo;
import com.cisco.nm.discovery.deviceinfo.TacAcsCredentialInfo;
import com.cisco.nm.discovery.deviceinfo.TelnetCredentialInfo;
import com.cisco.nm.discovery.modules.credential.CredentialVerifierIf;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.lib.cmdsvc.CmdSvcException;
import com.cisco.nm.lib.cmdsvc.CmdSvcFactory;
import com.cisco.nm.lib.cmdsvc.common.LogWrapper;
import com.cisco.nm.lib.snmp.futureapi.SnmpCommand;
import com.cisco.nm.lib.snmp.futureapi.SnmpVarFuture;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpParameters;
import com.cisco.nm.lib.snmp.lib.SnmpVar;
import com.cisco.nm.lib.snmp.lib.Snmpv3Param;

import java.net.InetAddress;
import java.util.Enumeration;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Verifies lists of credentials against one device and returns, for each credential type, the
 * first one that works.
 */
public class CidsCredentialVerifier implements CredentialVerifierIf
{
    private static final String _transport = "telnet";

    private static final String _platform = "";

    /**
     * Returns null for a null device, a device without an IP address, or no credentials. Otherwise
     * it delegates to the InetAddress overload.
     */
    public CredentialInfo[] verifyCredential(DeviceObject deviceObject, CredentialInfo[] credentials) 
    {
        if (deviceObject == null || deviceObject.getIPAddress() == null || credentials == null || credentials.length == 0)
        {
              return null;
        }
        
        return verifyCredential(deviceObject.getIPAddress(), credentials);
    }
    
    public CredentialInfo[] verifyCredential(InetAddress ipAddress, CredentialInfo[] credentials)  
    {
        // The shared static log is created on the first call and also handed to LogWrapper through
        // CmdSvcLogger. The private helpers, testSnmpv2c and testSnmp all write to _log and rely
        // on this having run.
        if (_log == null)
        {
        	_log = LogFactory.getLog(this.getClass().getName());
    	    LogWrapper.setLogType(new CmdSvcLogger(_log));
        }
        if (ipAddress == null || credentials == null || credentials.length == 0 )
        {
        	if (_log.isDebugEnabled())
        	{
        		_log.debug("Nothing to verify");
        	}
            return null;
        }
        
        if (_log.isDebugEnabled())
        {
            _log.debug("No of credentials received to verify : " + credentials.length);
        }
        
        Vector telnetCreds = new Vector();
        Vector tacAcsCreds = new Vector();
        Vector snmpV2RwCreds = new Vector();
        Vector snmpV3Creds = new Vector();
        Vector snmpV2Creds = new Vector();
        
        for (int i=0; i<credentials.length; i++)
        {
            // A null entry ends the scan, so credentials after the first null are never sorted or
            // verified.
            if (credentials[i] == null)
                break;
            
            if (credentials[i] instanceof TelnetCredentialInfo)
            {
                telnetCreds.add(credentials[i]);
                
                if (_log.isDebugEnabled())
                {
                    _log.debug("credential " + i + ": verify telnet credential : " + credentials[i]); 
                }
                
                continue;
            }
            
            if (credentials[i] instanceof TacAcsCredentialInfo)
            {
                if (_log.isDebugEnabled())
                {
                    _log.debug("credential " + i + ": verify TacAcs credential : " + credentials[i]); 
                }
                
                tacAcsCreds.add(credentials[i]);
                continue;
            }
            
            // Checks run in this order and each ends with continue, so an object matching more
            // than one type lands only in the first matching vector.
            if (credentials[i] instanceof SNMPv2CredentialInfo)
            {
                if (_log.isDebugEnabled())
                {
                    _log.debug("credential " + i + ": verify SNMPv2 credential : " + credentials[i]); 
                }
                
                snmpV2Creds.add(credentials[i]);
                continue;
            }
            
            if (credentials[i] instanceof SNMPv2RWCredentialInfo)
            {
                if (_log.isDebugEnabled())
                {
                    _log.debug("credential " + i + ": verify SNMPv2RW credential : " + credentials[i]); 
                }
                
                snmpV2RwCreds.add(credentials[i]);
                continue;
            }
            
            if (credentials[i] instanceof SNMPv3CredentialInfo)
            {
                if (_log.isDebugEnabled())
                {
                    _log.debug("credential " + i + ": verify SNMPv3 credential : " + credentials[i]); 
                }
                
                snmpV3Creds.add(credentials[i]);
                continue;
            }
            
            if (_log.isDebugEnabled())
            {
                _log.debug("credential " + i + ": Unknown , will not be verified : " + credentials[i]); 
            }
        }
        
        // At most one working credential per type is kept, in the order telnet, TACACS, SNMPv2,
        // SNMPv2 RW, SNMPv3.
        Vector matchedCreds = new Vector(); // to hold all the working credentials.
        
        if (telnetCreds != null && telnetCreds.size() > 0)
        {
            TelnetCredentialInfo verifiedTelnetCred = verifyTelnetCredentials(ipAddress, telnetCreds);
            if (verifiedTelnetCred != null)
                matchedCreds.add(verifiedTelnetCred);
        }
        
        if (tacAcsCreds != null && tacAcsCreds.size() > 0)
        {
            TacAcsCredentialInfo verifiedTacAcsCred = verifyTacAcsCredentials(ipAddress, tacAcsCreds);
            if (verifiedTacAcsCred != null)
                matchedCreds.add(verifiedTacAcsCred);
        }
        
        if (snmpV2Creds != null && snmpV2Creds.size() > 0)
        {
            SNMPv2CredentialInfo verifiedSNMPv2Cred = verifySNMPv2CommunityCredentials(ipAddress, snmpV2Creds);
            if (verifiedSNMPv2Cred != null)
                matchedCreds.add(verifiedSNMPv2Cred);
        }
        
        if (snmpV2RwCreds != null && snmpV2RwCreds.size() > 0)
        {
            SNMPv2RWCredentialInfo verifiedSNMPv2RwCred = verifyRWCommunityCredentials(ipAddress, snmpV2RwCreds);
            if (verifiedSNMPv2RwCred != null)
                matchedCreds.add(verifiedSNMPv2RwCred);
        }
        
        if (snmpV3Creds != null && snmpV3Creds.size() > 0)
        {
            SNMPv3CredentialInfo verifiedSNMPv3Cred = verifySNMPv3CommunityCredentials(ipAddress, snmpV3Creds);
            if (verifiedSNMPv3Cred != null)
                matchedCreds.add(verifiedSNMPv3Cred);
        }
        
        
        // An empty result is returned as null, never as a zero-length array.
        if (matchedCreds.size() > 0)
        {
            CredentialInfo matchingCredArray[] = new CredentialInfo[matchedCreds.size()];
            matchedCreds.copyInto(matchingCredArray);
            return matchingCredArray;
        }
        
        return null;
    }
    
    private CmdSvc createConnection (InetAddress ipAddress)
    {

        // Initialize the command service
        CmdSvc cmdSvc = null;
        try 
        {
        	// Connections are always opened over telnet, for both the telnet and the TACACS
        	// checks. Any exception leaves cmdSvc null, and the callers then return null.
        	cmdSvc = CmdSvcFactory.create(_transport, ipAddress, _platform);
        }
        catch (Exception e) 
        {
            if (_log.isErrorEnabled())
            	_log.error("Unable to open the telnet connection" + e);
        }
        
        return (cmdSvc);
    }
    
    /**
     * Only CmdSvcException is caught, and cmdSvc must not be null.
     */
    private void closeConnection ( CmdSvc cmdSvc)
    {
        try
		{
			cmdSvc.close();
		} 
        catch (CmdSvcException e) 
		{
			if (_log.isErrorEnabled())
				_log.error("Unable to close the telnet connection" + e);
		}
    }
    
    private TelnetCredentialInfo verifyTelnetCredentials ( InetAddress ipAddress,
    		                                                        Vector SNMP_ReadWriteCommunities_vect)
    {
        if ( _log.isDebugEnabled())
        {
            _log.debug("Will now verify TelnetCredentials for :" + ipAddress + " with creds " + getCredentialsString(SNMP_ReadWriteCommunities_vect));
        }
        TelnetCredentialInfo matchedTelnetCredential = null;
        CmdSvc cmdSvc = createConnection ( ipAddress );
        if (cmdSvc == null)
        {
        	if (_log.isErrorEnabled())
            	_log.error("IPaddress = "+ipAddress+", Unable to create CmdSvc connection ");
            return null;
        }
        try 
        {
            // The blank entry added below goes in at index 0 of the caller's vector, so the empty
            // user name and password is the first login tried and counts in creds.size(). The
            // debug line above was written before the insert and does not list it.
            if (SNMP_ReadWriteCommunities_vect != null && 
                SNMP_ReadWriteCommunities_vect.size() > 0)
            {
                // Blank credential is tried first
                SNMP_ReadWriteCommunities_vect.add(0, new TelnetCredentialInfo("",""));
            }
            DiscoveryCmdSvcDAARepository creds = new DiscoveryCmdSvcDAARepository(ipAddress.getHostAddress(), SNMP_ReadWriteCommunities_vect);
            cmdSvc.setDAARepository(creds);
            
            // Get the password value for Login
            if (_log.isDebugEnabled())
            	_log.debug("IPaddress = "+ipAddress+", trying telnet login passwords on: " + ipAddress);
            // The repository's current credential after this call is taken as the working login.
            // If connect throws, the outer catch leaves matchedTelnetCredential null and the
            // method returns null after closing the connection.
            cmdSvc.connect(ipAddress.getHostAddress(), creds.size());
            
            TelnetCredentialInfo tempTelnetCredential = (TelnetCredentialInfo) creds.getCurrentCredential();
            
            // Only the user name and password are copied here. The enable password is filled in
            // below from whichever entry passes the enable check.
            matchedTelnetCredential = new TelnetCredentialInfo();
            
            matchedTelnetCredential.setTelnetUserName(tempTelnetCredential.getTelnetUserName());
            matchedTelnetCredential.setTelnetPassword(tempTelnetCredential.getTelnetPassword());
            
            if (_log.isDebugEnabled())
            {
            	_log.debug("IPaddress = "+ipAddress+", Found telnet login password: " + "ip = " + ipAddress + ", " +
                        "password = " + matchedTelnetCredential);
            }
            
            // reset rewinds the repository, so enable passwords are tried from the first entry
            // whichever entry logged in. Each failed check advances it by one with next().
            creds.reset();
            // Runs at most creds.size() times, and an exception during the check counts as a
            // failure. If no entry passes, the login-only credential is still returned with its
            // enable password left unset.
            for ( int password = 0 ; password < creds.size() ; password++)
            {
                
                TelnetCredentialInfo wrkCredential = (TelnetCredentialInfo) creds.getCurrentCredential();
                if (_log.isDebugEnabled())
                    _log.debug("IPaddress = "+ipAddress+", trying telnet enable password: " + 
                            "\"" + wrkCredential + "\"" 
                            + " for device " + ipAddress);
                
                boolean verifyCredMatch = false;
                
                try {
                    // The level argument is passed as is; the TACACS check below passes 0 instead.
                    verifyCredMatch = cmdSvc.verifyCred_Enable(ipAddress.getHostAddress(), 15);
                }
                catch(Exception duringEnablePasswordCheck)
                {
                    _log.debug("IPaddress = "+ipAddress+", Exception received while verifying telnet enable password: " + 
                                "\"" + wrkCredential + "\"" + " for device " + ipAddress,duringEnablePasswordCheck);
                    
                }
                
                if ( ! verifyCredMatch )
                 {
                     creds.next();
                     if (_log.isDebugEnabled())
                         _log.debug("IPaddress = "+ipAddress+", telnet enable login password" + 
                                 " is not working for ip " + ipAddress);
                     continue;
                 }
                 else
                  {
                      matchedTelnetCredential.setTelnetEnablePassword(wrkCredential.getTelnetEnablePassword());
                      if (_log.isDebugEnabled())
                          _log.debug("IPaddress = "+ipAddress+", Found telnet enable login password for device : " + ipAddress + 
                                  " : " + matchedTelnetCredential);
                      break;
                  }                
            }
        }
        catch ( Exception cds )
        {
        	if (_log.isDebugEnabled())
            	_log.debug("IPaddress = "+ipAddress+", No telnet credential found. Exception: " + cds);
            
        }
        
        // matchedTelnetCredential is non-null exactly when login succeeded, whether or not an
        // enable password was found.
        if (matchedTelnetCredential != null && _log.isDebugEnabled())
            _log.debug("IPaddress = "+ipAddress+",Found telnet credential: " + matchedTelnetCredential );
        

        // Also reached after an exception was caught above, so the connection is closed on those
        // paths too.
        closeConnection(cmdSvc);
        return (matchedTelnetCredential );
    }
    
    private TacAcsCredentialInfo verifyTacAcsCredentials ( InetAddress ipAddress,
            															Vector SNMP_ReadWriteCommunities_vect)
    {
        if ( _log.isDebugEnabled())
        {
            _log.debug("Will now verify TacAcsCredentials for :" + ipAddress + " with creds " + getCredentialsString(SNMP_ReadWriteCommunities_vect));
        }
        TacAcsCredentialInfo matchedTacAcsCredential = null;
        CmdSvc cmdSvc = createConnection ( ipAddress );
        if (cmdSvc == null)
        {
        	if (_log.isErrorEnabled())
            	_log.error("IPaddress = "+ipAddress+", Unable to create CmdSvc connection");
            return null;
        }
        try 
        {
            // Unlike the telnet check, no blank credential is prepended, so only the supplied
            // entries are tried.
            DiscoveryCmdSvcDAARepository creds = new DiscoveryCmdSvcDAARepository(ipAddress.getHostAddress(), SNMP_ReadWriteCommunities_vect);
            cmdSvc.setDAARepository(creds);
            
            // Get the password value for Login
            if (_log.isDebugEnabled())
            	_log.debug("trying TacAcs login passwords on: " + ipAddress);
            cmdSvc.connect(ipAddress.getHostAddress(), creds.size());
            
            TacAcsCredentialInfo tempTacAcsCredential = (TacAcsCredentialInfo) creds.getCurrentCredential();
            
            matchedTacAcsCredential = new TacAcsCredentialInfo ( tempTacAcsCredential.getTacAcsLogin(), tempTacAcsCredential.getTacAcsPassword());
            
            if ( _log.isDebugEnabled())
            	_log.debug("IPaddress = "+ipAddress+", Found TacAcs login credential: " + matchedTacAcsCredential);
            
            // Enable login and enable password are taken from the first entry that passes. If none
            // passes, the credential is returned with only login and password set.
            creds.reset();
            
            for ( int password = 0 ; password < creds.size() ; password++)
            {
                
                TacAcsCredentialInfo wrkCredential = (TacAcsCredentialInfo) creds.getCurrentCredential();
                if ( _log.isDebugEnabled())
                	_log.debug("IPaddress = "+ipAddress+", trying TacAcs enable credential: " + wrkCredential);
                boolean verifyCredMatch = false;
                
                try
                {
                    verifyCredMatch = cmdSvc.verifyCred_Enable(ipAddress.getHostAddress(), 0);
                }
                catch(Exception duringTacacsEnablePasswordCheck)
                {
                    _log.debug("IPaddress = "+ipAddress+", Exception received while verifying TacAcs enable password: " + 
                                "\"" + wrkCredential + "\"" + " for device " + ipAddress,duringTacacsEnablePasswordCheck);
                    
                }
                
                if ( ! verifyCredMatch )
                {
                    creds.next();
                    if (_log.isDebugEnabled())
                    	_log.debug("IPaddress = "+ipAddress+",TacAcs enable credential: " +
                                wrkCredential + " is not working");                
                    continue;
                }
                else
                {
                    matchedTacAcsCredential.setTacAcsEnableLogin(wrkCredential.getTacAcsEnableLogin());
                    matchedTacAcsCredential.setTacAcsEnablePassword(wrkCredential.getTacAcsEnablePassword());
                    
                    if (_log.isDebugEnabled())
                    	_log.debug("IPaddress = "+ipAddress+", Found TacAcs enable credential: " + matchedTacAcsCredential);
                    break;
                }
                
            }
            
        }
        catch ( Exception cds )
        {
        	if (_log.isDebugEnabled())
            	_log.debug("IPaddress = "+ipAddress+", No TacAcs credential found. Exception: " + cds);
        }
        
        closeConnection(cmdSvc);
        
        return (matchedTacAcsCredential);
        
    }
    
    private SNMPv2RWCredentialInfo verifyRWCommunityCredentials (InetAddress ipAddress,
                                Vector credentials)
    {
        SNMPv2RWCredentialInfo  creds = null;
        String oidString = "1.3.6.1.2.1.1.4";
        
        // The first passing credential wins and later ones are not tried.
        for (int i=0; i<credentials.size(); i++)
        {
            SNMPv2RWCredentialInfo currentCred = (SNMPv2RWCredentialInfo)credentials.get(i);
            
            // The RW community is used as both the read and the write community, so the get and
            // the set below both exercise it.
            SnmpParameters snmpParams = new SnmpParameters(currentCred.getRwCommunity(),currentCred.getRwCommunity());
            
            try
            {
                if (_log.isDebugEnabled())
                    _log.debug("trying RW Community " + currentCred + " on " + ipAddress);
                
                // A credential passes only when the get returns a value and writing that same
                // value back also returns a value. Any exception marks it as failing and the next
                // one is tried.
                SnmpVarFuture snmpGetVar = SnmpCommand.snmpGet(ipAddress.getHostAddress(),
                        												oidString,
                                                                        0,
                                                                        snmpParams);
                
                if (snmpGetVar != null && snmpGetVar.value() != null)
                {
                    SnmpVar currentValue = (SnmpVar)snmpGetVar.value();
                    
                    // We need to set the value to the current value so that device config is not changed.
                    SnmpVarFuture snmpSetVar = SnmpCommand.snmpSetVar(ipAddress.getHostAddress(), currentValue, snmpParams);
                    
                    if (snmpSetVar != null && snmpSetVar.value() != null)
                    {
                        creds = currentCred;
                        if (_log.isDebugEnabled())
                            _log.debug("RW Community is working on " + ipAddress);
                        break;
                    }
                    else
                    {
                        if (_log.isDebugEnabled())
                            _log.debug("RW Community doesn't work on " + ipAddress);
                    }
                }
                else
                {
                    if (_log.isDebugEnabled())
                        _log.debug("RW Community doesn't work on " + ipAddress);
                }
            }
            catch(Exception duringSetOperation)
            {
                if (_log.isDebugEnabled())
                    _log.debug("RW Community doesn't work on " + ipAddress);
                
            }
        }
        
        if (creds == null)
        {
            if (_log.isDebugEnabled())
                _log.debug("No RW community found on " + ipAddress);
        }
        
        return creds;
    }
    
    private SNMPv3CredentialInfo verifySNMPv3CommunityCredentials (InetAddress ipAddress,
            															Vector snmpv3Credentials)
	{
		SNMPv3CredentialInfo  creds = null;
		
		for (int i=0; i<snmpv3Credentials.size(); i++)
		{
			SNMPv3CredentialInfo currentCred = (SNMPv3CredentialInfo)snmpv3Credentials.get(i);
			
			try
			{
			    Snmpv3Param param = new Snmpv3Param();
			    param.setUserName(currentCred.getUserName());
			    // authentication without privacy
			    param.setMode(2);
			    param.setAuthPass(currentCred.getPassword());
			    param.setAuthProto(currentCred.getAlgorithm());
			    
				SnmpParameters snmpParams = new SnmpParameters(param, param);
				if (_log.isDebugEnabled())
					_log.debug("trying SNMPv3Credential  " + currentCred + " on " + ipAddress);
				
				// Passing needs only a non-null value from the get. Unlike testSnmpv2c, the OID
				// inside the value is not checked.
				if (retrieveSysObjID(ipAddress,snmpParams))
	              {
	                  creds = currentCred;
	                  if (_log.isDebugEnabled())
	                	  _log.debug("SNMPv3Credential " + currentCred.toString() + " is working on " + ipAddress);
	                  break;
	              }
	              else
	              {
	                  if (_log.isDebugEnabled())
	                	  _log.debug("SNMPv3Credential " + currentCred.toString() + " doesn't work on " + ipAddress);
	              }
			}
			catch (SnmpException snmpEx)
	          {
	              if (_log.isDebugEnabled())
	            	  _log.debug("SNMPv3Credential " + currentCred.toString() + " doesn't work on" + ipAddress,snmpEx);
	              continue;
	          }
	          catch (Exception ex)
	          {
	              if (_log.isDebugEnabled())
	            	  _log.debug("SNMPv3Credential " + currentCred.toString() + " doesn't work on " + ipAddress,ex);
	              continue;
	          }
		}
		
		
		if (creds == null)
    	{
        	if (_log.isDebugEnabled())
            	_log.debug("No SNMPv3Credential found on " + ipAddress);
	    }
		
		return creds;
	
		
	}    
    
    private SNMPv2CredentialInfo verifySNMPv2CommunityCredentials (InetAddress ipAddress,
                                                                        Vector snmpv2Credentials)
    {
        SNMPv2CredentialInfo creds = null;
        
        for (int i=0; i<snmpv2Credentials.size(); i++)
        {
            SNMPv2CredentialInfo currentCred = (SNMPv2CredentialInfo)snmpv2Credentials.get(i);
            
            try
            {
                if (_log.isDebugEnabled())
                	_log.debug("trying SNMPv2Credential  " + currentCred + " on " + ipAddress);
                
                if (testSnmpv2c(ipAddress.getHostAddress(), 
                				currentCred.getRoCommunity(), 
                				currentCred.getRwCommunity()))
                {
                    creds = currentCred;
                    if (_log.isDebugEnabled())
                    	_log.debug("SNMPv2Credential " + currentCred.toString() + " is working on " + ipAddress);
                    break;
                }
                else
                {
                    if (_log.isDebugEnabled())
                    	_log.debug("SNMPv2Credential " + currentCred.toString() + " doesn't work on " + ipAddress);
                }
            }
            catch (Exception sysObjIDEx)
            {
                if (_log.isDebugEnabled())
                	_log.debug("SNMPv2Credential " + currentCred.toString() + " doesn't work on " + ipAddress,sysObjIDEx);
                continue;
            }
        }
        
        if (creds == null)
        {
            if (_log.isDebugEnabled())
            	_log.debug("No SNMPv2Credential found on " + ipAddress);
        }
        
        return creds;
    }
    
    
    
    /**
     * Returns false without any SNMP traffic when ROCommunity is null. Writes to _log, so
     * verifyCredential(InetAddress, ...) must have run first.
     */
    public boolean testSnmpv2c(String ipAddress, String ROCommunity, String RWCommunity)
    {
        if (ROCommunity == null){
            return false;            
        }
        if (_log.isDebugEnabled())
        	_log.debug("Try SNMPv2 for "+ipAddress);
        try {
            SnmpParameters params = new SnmpParameters(ROCommunity, RWCommunity);
            // SNMP v2c
            params.setProtocolVersion(1);
            SnmpVarFuture sysObjId = SnmpCommand.snmpGet(ipAddress, ".1.3.6.1.2.1.1.2", 0, params);
            
            // A null value or a value of another type throws here and is caught below, so this
            // method returns false rather than throwing for any failure.
            if(((SnmpVar)sysObjId.value()).getSnmpOid()==null)
            	return false;                
            
            if (_log.isDebugEnabled())
            	_log.debug("SNMPv2 passed for "+ipAddress);
              return true;
        }
        catch (SnmpException se) {
            if (_log.isDebugEnabled())
            	_log.debug("SNMPv2 failed for "+ipAddress+" SnmpException = ",se);
            return false;
        }
        catch (Exception e) {
            if (_log.isDebugEnabled())
            	_log.debug("SNMPv2 failed for "+ipAddress+" Exception = ",e);
            return false;
        }
        
    }
    
    /**
     * Same check as testSnmpv2c, but it leaves the protocol version at the SnmpParameters default
     * and does not log success.
     */
    public boolean testSnmp(String ipAddress, String ROCommunity, String RWCommunity)    {
        if (ROCommunity == null){
            return false;
        }
        
        try {
            SnmpParameters params = new SnmpParameters(ROCommunity, RWCommunity);
            SnmpVarFuture sysObjId = SnmpCommand.snmpGet(ipAddress, ".1.3.6.1.2.1.1.2", 0, params);
            
            if(((SnmpVar)sysObjId.value()).getSnmpOid()==null)
            	return false;
            
            return true;
        }
        catch (SnmpException se) {
            if (_log.isDebugEnabled())
            	_log.debug("SNMPv1 failed for "+ipAddress+" SnmpException = ",se);
            return false;
        }
        catch (Exception e) {
            if (_log.isDebugEnabled())
            	_log.debug("SNMPv1 failed for "+ipAddress+" Exception = ",e);
            return false;
        }
        
    }
    
    /**
     * True only when the get yields a non-null value. SNMP errors propagate to the caller, which
     * treats them as a failing credential.
     */
    boolean retrieveSysObjID(InetAddress ipAddress, SnmpParameters snmpParams) throws Exception
      {
          String oidString = ".1.3.6.1.2.1.1.2";
          
          SnmpVarFuture snmpGetVar = SnmpCommand.snmpGet(ipAddress.getHostAddress(),
                                                          oidString,
                                                          0,
                                                          snmpParams);
          if ( snmpGetVar != null && snmpGetVar.value() != null )
          {
        	 return true;
          }
          
          return false;
      }
    
    
    /**
     * Builds one line per credential. For example, two telnet entries give ", Cred 0 = <a>,
     * Instance of TelnetCredentialInfo\n, Cred 1 = <b>,  Instance of TelnetCredentialInfo\n".
     * creds must not be null.
     */
    String getCredentialsString(Vector creds)
      {
          if ( creds.size() < 1 )
          {
        	  return (new String("No credentials provided"));
          }
  
         String result = "";
         int counter = 0;
        
         Enumeration enukes = creds.elements();
         while (enukes.hasMoreElements())
         {
             CredentialInfo cred = (CredentialInfo) enukes.nextElement();
             String type = null;
             
             if ( cred instanceof TelnetCredentialInfo)
             {
            	 type = ( ",  Instance of TelnetCredentialInfo");
             }
             else if ( cred instanceof TacAcsCredentialInfo)
             {
            	 type = (",  Instance of TacAcsCredentialInfo");
             }
             else if ( cred instanceof SNMPv2CredentialInfo)
             {
            	 type = (",  Instance of SNMPv2CredentialInfo");
             }
             else if ( cred instanceof SNMPv3CredentialInfo)
             {
            	 type = (",  Instance of SNMPv3CredentialInfo");
             }
             else if ( cred instanceof SNMPv2RWCredentialInfo)
             {
            	 type = (",  Instance of SNMPv2RWCredentialInfo");
             }
             else
             {
            	 type = (", not a Instance of Known CredendentialInfo");
             }
             
             result = result + ", Cred " + String.valueOf(counter) + " = " + cred.toString() + type + "\n";
              
             counter++;
           }
     return result;
     }
    
    
    /**
     * Static, so one log is shared by all verifiers. It stays null until
     * verifyCredential(InetAddress, ...) runs.
     */
    private static Log _log = null;
}
