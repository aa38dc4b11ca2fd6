/*
 * Builds SNMP parameters for one device from its stored credentials, and checks whether the device
 * answers a single SNMP get using given or stored communities. getSnmpParams uses an SNMPv3 user
 * when one is stored and otherwise falls back to the read and write communities. testSnmpv2c and
 * testSnmp send the same get and differ only in the protocol version set on the parameters and in
 * where they report progress: the first uses a shared class-wide logger, the second writes to
 * standard output. main runs testSnmpv2c from the command line.
 */
package com.cisco.nm.discovery.datacollector.cids;

import com.cisco.nm.lib.snmp.futureapi.SnmpCommand;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpParameters;
import com.cisco.nm.lib.snmp.lib.SnmpVar;
import com.cisco.nm.lib.snmp.lib.Snmpv3Param;
import com.cisco.nm.xms.xdi.DeviceContext;
import com.cisco.nm.xms.xdi.daa.DAAType;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DiscoveryDeviceContext extends DeviceContext {
    /**
     * Static, so the logger made by the first constructed instance is shared by all later ones;
     * the constructor creates it only while it is still null.
     */
    private static Log _log = null;
    boolean bSnmp_v2c_Test_conducted = false;
    boolean bSnmp_v2c = false;

    public DiscoveryDeviceContext(String deviceID) throws Exception {
        super(deviceID);

        try {
            if (_log == null)
                _log = LogFactory.getLog(this.getClass().getName());
        }
        catch (Exception e)
        {
           // A failure to get the logger is only printed, so construction still succeeds with _log
           // left null.
           System.out.println("Log object not created for DiscoveryDeviceContext ");
        }
    }

    public SnmpParameters getSnmpParams() throws Exception {
    	// A non-null SNMPv3 user ID decides the path: with one, SNMPv3 user, password and
    	// algorithm are used; without one, the stored community strings are used.
    	String userId=getCredential(DAAType.SNMP_V3_USER_ID);
        if ( userId != null) {
          Snmpv3Param p = new Snmpv3Param();
          p.setUserName(userId);
          p.setMode(2);
          p.setAuthPass(getCredential(DAAType.SNMP_V3_PASSWORD));
          p.setAuthProto(getCredential(DAAType.SNMP_V3_AUTH_ALGORITHM));
          // The same Snmpv3Param object serves for both read and write access.
          return new SnmpParameters(p, p);
        }
    	return new SnmpParameters(getSnmpReadCommunity(), getSnmpWriteCommunity());
    }
    
    public boolean testSnmpv2c() {
        // Passing null makes the two-argument overload load both stored communities.
        return testSnmpv2c(null, null);
    }

    public boolean testSnmpv2c(String readCommunity, String writeCommunity )
    {
       
    		// Only the read community is tested for null; when it is null, both communities are
    		// replaced by the stored ones, so any write community passed in is dropped.
    		if (readCommunity == null) {
    			readCommunity  = getSnmpReadCommunity();
    			writeCommunity = getSnmpWriteCommunity();
    		}
    		if (_log.isDebugEnabled()) {
                _log.debug("Try SNMPv2 for " +_deviceID);
            }
    		try {
    			SnmpParameters snmpParameters = new SnmpParameters(readCommunity,writeCommunity);
    			// testSnmp skips this call and keeps the library's default version, and that is
    			// the only difference between the requests the two probes send.
    			snmpParameters.setProtocolVersion(1);

			// query sysObjectID to check that the device answers
			SnmpVar testvar = (SnmpVar) SnmpCommand.snmpGet(_deviceID, ".1.3.6.1.2.1.1.2", 0, snmpParameters).value();
			
			// A reply whose variable carries no OID counts as no answer.
			if (testvar.getSnmpOid() == null)
				return false;
			
			if (_log.isDebugEnabled()) {
                _log.debug("SNMPv2 passed for " +_deviceID);
            }
	
			return true;
		} catch (SnmpException se) {
			if (_log.isDebugEnabled()) {
                _log.debug("SNMPv2 failed for " +_deviceID+ " SnmpException = ", se);
            }
			return false;
		} catch (Exception e) {
			if (_log.isDebugEnabled()) {
                _log.debug("SNMPv2 failed for " +_deviceID+ " Exception = ",e );
            }
			return false;
		}
    }

    /**
     * Sends the same single get as testSnmpv2c, but with the parameters' default protocol version,
     * and prints progress to standard output instead of the logger.
     */
    public boolean testSnmp(String readCommunity, String writeCommunity)
    {
    	if(readCommunity == null)
    	{
            System.out.println("Read community is null so use default");
            readCommunity  = getSnmpReadCommunity();
            writeCommunity = getSnmpWriteCommunity();
    	} 
        System.out.println("Try SNMPv1 for " +_deviceID);
        try {
        	SnmpParameters snmpParameters = new SnmpParameters(readCommunity,writeCommunity);
			
			SnmpVar testvar = (SnmpVar) SnmpCommand.snmpGet(_deviceID, ".1.3.6.1.2.1.1.2", 0, snmpParameters).value();
			
			if (testvar.getSnmpOid() == null)
				return false;
			
			System.out.println("SNMPv1 passed for " +_deviceID );
			return true;
		} catch (SnmpException se) {
			System.out.println("SNMPv1 failed for " +_deviceID+ " SnmpException = " +se );
			return false;
		} catch (Exception e) {
			System.out.println("SNMPv1 failed for " +_deviceID+ " Exception = " +e );
			return false;
		}
    }
    
        /**
         * Command-line probe. It requires at least three arguments: the device ID and the read and
         * write communities.
         */
        public static void main(String[] args) {
    
        System.out.println("Usage java com.cisco.nm.discovery.datacollector.cids.DiscoveryDeviceContext ipaddress");
    	System.out.println("Typical Usage : \n java com.cisco.nm.discovery.datacollector.cids.DiscoveryDeviceContext 10.76.38.12 newtest private");
         // Needs the address plus the read and write communities in args[1] and args[2]; with
         // fewer than three arguments it prints a notice and returns without probing.
         if( args.length <3)
         {
             System.out.println("Arg length is less than 3");
             return;
         }
         String ipAddress;
         ipAddress = args[0];
    
         try {
            DiscoveryDeviceContext ddc = new DiscoveryDeviceContext(ipAddress);
    		// Only the testSnmpv2c probe runs here; if the constructor fails, control goes to the
    		// catch, which prints the stack trace.
    		System.out.println("SNMP test result for " + ipAddress + " : " + ddc.testSnmpv2c(args[1], args[2]));
        }
        catch (Exception e) {
            System.out.println("Test failed : " + e);
            e.printStackTrace();
        }
    }
    
    }
