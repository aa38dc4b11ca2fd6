/*
 * Client side of a remote discovery request. discoverDevice packs four string arrays of
 * comma-separated entries and asks the object published as Discovery-Engine to run discoverDevices
 * with them. main builds one sample set of entries and sends it once.
 */
package com.cisco.nm.pni.discovery;

import com.cisco.nm.xms.ctm.client.CTMClient;

public class ConnectDiscoveryEngine {

	public static void discoverDevice(String[]  discoveryMethods,
								String[] snmpCredentials,
								String[] telnetCredentials,
								String[] tacacsCredentials){
		
		// Must name the method on the published object (discoverDevices), not this class's
		// discoverDevice.
		String methodname = "discoverDevices";
        System.out.println("\n calling using CTM " + methodname);
        try
        {
            // Order must match the remote method's parameters: discovery methods, SNMP, Telnet,
            // then TACACS entries.
            Object[] args = 
                {
                    discoveryMethods,snmpCredentials,telnetCredentials,tacacsCredentials
                };
            Object result = CTMClient.invoke("Discovery-Engine", methodname, args);      
            System.out.println("Discovery engine response: " + result);                    
         }
         catch (Throwable t)
         {
            // Every Throwable from the call ends up here and is only printed, so the caller gets
            // no sign that the request failed.
            System.out.println("\nCTM error while calling " + methodname +
                               " " + t);
   				 }
   	   
	}
	
	public static void main(String[] args)  {
		try{
			ConnectDiscoveryEngine discovery = new ConnectDiscoveryEngine();
			
			String[] discoveryMethods = new String[2];
			
			// A neighbor entry carries a hop count in its last field, while a ping sweep entry
			// carries a netmask there.
			discoveryMethods[0]="neighbor,enable,172.20.28.36,8";
			discoveryMethods[1]="pingsweep,enable,172.20.28.36,255.255.255.248";
			
    		String[] snmpCredentials = new String[1];
		 	snmpCredentials[0]="*.*.*.*,,3,30,public,public";
		 	
		 	String[] telnetCredentials = new String[2];
		 	
		 	telnetCredentials[0]="*.*.*.*,,,PASSWORD_1,ENABLE_PASSWORD";
		 	telnetCredentials[1]="*.*.*.*,,,PASSWORD_2,ENABLE_PASSWORD";   
		 	
		 	String[] tacacsCredentials = new String[2];
		 	tacacsCredentials[0]="*.*.*.*,,level15,PASSWORD,,ENABLE_PASSWORD_1";
		 	tacacsCredentials[1]="*.*.*.*,,level15,PASSWORD,,ENABLE_PASSWORD_2";
		 	discoverDevice(discoveryMethods,
		 					snmpCredentials, 
		 					telnetCredentials, 
		 					tacacsCredentials);
		 	
		}catch (Exception ex){
				ex.printStackTrace();
		}
	}
}
