/*
 * Takes discovery requests through the CTMServer registry, rewrites the discovery configuration
 * file from them and then starts discovery on that file. discoverDevices reads the file with
 * ConfigReader and passes the DiscoveryConfigInfo through one update helper per non-null input
 * array. It then writes the result back with ConfigWriter and calls DiscoveryManager.start with
 * the same path. The helpers split each comma-separated entry and either edit a module found by
 * display name or replace a whole credential list.
 */
package com.cisco.nm.pni.discovery;

import com.cisco.nm.discovery.config.ConfigException;
import com.cisco.nm.discovery.config.ConfigReader;
import com.cisco.nm.discovery.config.ConfigWriter;
import com.cisco.nm.discovery.config.info.DiscoveryConfigInfo;
import com.cisco.nm.discovery.config.info.IPRange;
import com.cisco.nm.discovery.config.info.Module;
import com.cisco.nm.discovery.config.info.SNMPv2;
import com.cisco.nm.discovery.config.info.SeedDevice;
import com.cisco.nm.discovery.config.info.SnmpCredential;
import com.cisco.nm.discovery.config.info.TacAcsCredential;
import com.cisco.nm.discovery.config.info.TelnetCredential;
import com.cisco.nm.discovery.framework.DiscoveryManager;
import com.cisco.nm.discovery.framework.DiscoveryOperationException;
import com.cisco.nm.xms.ctm.server.CTMServer;

public class DiscoveryServer 
{

    /**
     * Created once per server and reused by every request.
     */
    private DiscoveryManager discoveryManager = new DiscoveryManager();
    private String configFile = "/opt/CSCOpni/tomcat/webapps/axis/WEB-INF/lib/user-config.xml";
    
    public DiscoveryServer()  throws Exception{

		
      // Registers this instance under the name that ConnectDiscoveryEngine passes to
      // CTMClient.invoke.
      CTMServer.publish("Discovery-Engine", this);

      System.out.println("Discovery Engine has been published");
    }

    /**
     * Read, write and start failures come back as a message string rather than an exception. A
     * malformed entry, such as one with too few fields or a non-numeric SNMP retry or timeout,
     * still throws out of the update helpers.
     */
    public String discoverDevices(String[] discmethod, String[] snmpcred,
                                  String[] telnetcred, String[] tacacscred) 
    {

        DiscoveryConfigInfo dci =null;
        
        ConfigReader configReader= new ConfigReader();
        
        try {
            // The file is read afresh on each call, so each request builds on what the last one
            // saved.
            dci =configReader.getConfigInfo(configFile);
        }
        catch (Throwable cr) {
        	cr.printStackTrace();
             System.out.println("Could not read Disc. config file"+cr);
             return("Could not read Disc. config file"+cr);
	    }
	for(int i=0;discmethod!=null && i<discmethod.length;i++)
	System.out.println("discmethod of:" +i+" is:" +discmethod[i]);
    // A null array leaves that part of the stored configuration unchanged. A non-null empty
    // credential array clears that credential list.
    if(discmethod!=null )
    dci=discmethod_Update(discmethod, dci);

        System.out.println("Done with discovery. method update");
        
    if(snmpcred!=null )
    dci= snmpcred_Update(snmpcred, dci);
        
    System.out.println("Done with snmpcredential. method update");
    if(telnetcred!=null )
    dci=telnetcred_Update(telnetcred, dci);
        
    System.out.println("Done with telnetcred. method update");
    if(tacacscred!=null )
    dci=tacacscred_Update(tacacscred, dci);

    System.out.println("Done with tacacscred. method update");
    
    try {
    	ConfigWriter configWriter = new ConfigWriter();
    	// The file must be saved before start, because the manager is handed the path and not the
    	// in-memory dci.
    	configWriter.writeConfig(configFile , dci);
        System.out.println("The configuration is successfully saved to "+configFile);
    	}
    	catch (ConfigException ce) {
    		ce.printStackTrace();
			System.out.println("Error when writing to the configuration file - " + configFile);
			return("Error when writing to the configuration file - " + configFile);
    	}
                     System.out.println("Start Discovery has requested, starting the Discovery");
                     if (discoveryManager != null) {
                     	try {
			    discoveryManager.start(configFile);
			}
			catch (DiscoveryOperationException doe ) {
				System.out.println("While starting discovery engine..caught exception:" +doe);
				return("While starting discovery engine..caught exception:" +doe);
			}
                     }
                     System.out.println("Successfully started the  Discovery");
                     System.out.println("Check the status of Discovery in corresponding files.. ");
                     return("Discovery started\n.Please check status of Discovery in corresponding files.\n");
}
    // Each entry: method,enable|disable,address,hops-or-netmask
    private DiscoveryConfigInfo discmethod_Update(String[] discmethod , DiscoveryConfigInfo dci) {
            Module dm=null;
            String[] a=null;
            for(int i=0;i<discmethod.length;i++)
            {
		    System.out.println("The discmethod of index:"+i+" is:"+discmethod[i]);
            	// Limit 4 keeps any further commas inside the last field. An entry with fewer than
            	// four fields throws ArrayIndexOutOfBoundsException.
            	a= discmethod[i].split(",",4);
            	// Names match case-insensitively; entries other than neighbor and pingsweep are
            	// skipped without notice.
            	if(a[0].equalsIgnoreCase("neighbor")){
            		
            	  // Assumes the configuration holds a module with this display name, since dm is
            	  // used without a null check.
            	  dm=getDiscModule("Layer 2 Neighbor Discovery Module", dci);
            	//modify the properties of the module
            	if(a[1].equalsIgnoreCase("enable"))
            		dm.setSelected(true);
            	else if(a[1].equalsIgnoreCase("disable"))
            		dm.setSelected(false);
            	
            	SeedDevice seedDevice = new SeedDevice();
            	seedDevice.setDevice(a[2]);
            	seedDevice.setHops(a[3]);
            	
            	// Clearing first leaves exactly one seed, so a later neighbor entry in the same
            	// array replaces an earlier one.
            	dm.removeAllSeedDevice();
            	dm.addSeedDevice(seedDevice);
            	
            	//replace the module in the configuration
            	dci.getDiscoveryModules().setModule(getDiscModuleIndex("Layer 2 Neighbor Discovery Module", dci), dm);
            	
            		}
		else if(a[0].equalsIgnoreCase("pingsweep")){
            		
            		dm=getDiscModule("Ping Sweep Module", dci);
                	
                	// Any value other than enable or disable leaves the module's selected flag as
                	// stored.
                	if(a[1].equalsIgnoreCase("enable"))
                		dm.setSelected(true);
                	else if(a[1].equalsIgnoreCase("disable"))
                		dm.setSelected(false);
                	
                	IPRange ipRangeObj= new IPRange();
                	ipRangeObj.setIPAddress(a[2]);
                	ipRangeObj.setNetMask(a[3]);
                	
                	// Likewise keeps a single IP range, so the last pingsweep entry wins.
                	dm.removeAllIPRange();
                	dm.addIPRange(ipRangeObj);
                	
                	
                	dci.getDiscoveryModules().setModule(getDiscModuleIndex("Ping Sweep Module", dci), dm);
                	}
            	
            	}
            	
            	return dci;
            	
            }
    // Each entry: ip,range,retry,timeout,readCommunity,writeCommunity
    private DiscoveryConfigInfo snmpcred_Update(String[] snmpCredential , DiscoveryConfigInfo dci) {
        SnmpCredential snmpCred=null;
    	
	    String[] a =null;
    	SNMPv2 snmpv2=null;
    	snmpCred=null;
    	//NOW DELETE ALL SNMP CREDENTIALS
    	dci.getCredentials().removeAllSnmpCredential();
    	
    for(int i=0;i<snmpCredential.length;i++)
    { 
    	// With a positive limit, split keeps empty fields. For example, a,,3,30,ro,rw yields six
    	// parts with an empty range, retry 3 and timeout 30.
    	a= snmpCredential[i].split(",",6);
	    System.out.println("The snmpcred of index:"+i+" is for:"+a[0]);
    	
    	snmpv2= new SNMPv2();
    	// An empty retry or timeout field skips its setter and leaves the SNMPv2 default. A
    	// non-numeric value throws NumberFormatException.
    	if(a[2].length()>=1){System.out.println("a[2] has value:"+a[2]);
    		snmpv2.setSnmpretry(Integer.parseInt(a[2]));
    	}
    	
    	if(a[3].length()>=1)
    		snmpv2.setSnmptimeout(Integer.parseInt(a[3]));
    	
    	snmpv2.setROCommunity(a[4]);
    	snmpv2.setRWCommunity(a[5]);
    	
    	snmpCred = new SnmpCredential();
    	snmpCred.setIPAddress(a[0]);
    	if(a[1]!=null)
    		snmpCred.setRange(a[1]);
    	else
    		snmpCred.setRange("");
    	snmpCred.setSNMPv2(snmpv2);
    	
    	
    	dci.getCredentials().addSnmpCredential(snmpCred);

    	
    	}
    
    	return dci;
    	
    }
    
    // Each entry: ip,range,username,password,enablePassword
    private DiscoveryConfigInfo telnetcred_Update(String[] telnetCredential , DiscoveryConfigInfo dci) {
        TelnetCredential tPm=null;
    	
    	String[] a =null;
    	
    int delindex=0;
	//First delete all telnet credentials
    	dci.getCredentials().removeAllTelnetCredential();
    	
    for(int i=0;i<telnetCredential.length;i++)
    {
    	// Limit 5 leaves any further commas in the enable password; fewer than five fields throws
    	// ArrayIndexOutOfBoundsException.
    	a=telnetCredential[i].split(",",5);
	    System.out.println("The telnetcred of index:"+i+" is for:"+a[0]);
    	tPm= new TelnetCredential();
    	tPm.setIPAddress(a[0]);
    	if(a[1]!=null)
    		tPm.setRange(a[1]);
    	else
    		tPm.setRange("");
    	tPm.setUserName(a[2]);
    	tPm.setPassword(a[3]);
    	tPm.setEnablePassword(a[4]);
	
    	dci.getCredentials().addTelnetCredential(tPm);
    	}
    
    
    	return dci;
    	

    	
    }
    
    // Each entry: ip,range,login,password,enableLogin,enablePassword
    private DiscoveryConfigInfo tacacscred_Update(String[] tacacsCredential , DiscoveryConfigInfo dci) {
        TacAcsCredential tM=null;
    	
    String[] a=null ;
    //Replace all tacacs credentials
    	dci.getCredentials().removeAllTacAcsCredential();
    	
    for(int i=0;i<tacacsCredential.length;i++)
    {
    	// Limit 6 leaves any further commas in the enable password. In the client's sample, the
    	// third field sets the login to level15 and the empty fifth field sets an empty enable
    	// login.
    	a=tacacsCredential[i].split(",",6);
	    System.out.println("The tacacscred of index:"+i+" is for:"+a[0]);
    	
    	tM= new TacAcsCredential();
    	tM.setIPAddress(a[0]);
    	if(a[1]!=null)
    		tM.setRange(a[1]);
    	else
    		tM.setRange("");
    	tM.setLogin(a[2]);
    	tM.setPassword(a[3]);
    	tM.setEnableLogin(a[4]);
    	tM.setEnablePassword(a[5]);
	
    	
    	dci.getCredentials().addTacAcsCredential(tM);
    		}
    
    
    	return dci;
    	
    }
    
    //Convenience method to return module object
    private Module getDiscModule(String disModuleName , DiscoveryConfigInfo dci)
    {
    	// Linear, case-insensitive search by display name; the first match wins, and null means no
    	// module has that name.
    	Module[] modules =  dci.getDiscoveryModules().getModule();
	String a="";
    
        for (int i = 0; i < modules.length; i++) {
            
            if(modules[i].getDisplayName().equalsIgnoreCase(disModuleName))
            
            	return modules[i];
        }
    
    return null;
    }
    
  //Convenience method to return module index in array
    private int getDiscModuleIndex(String disModuleName , DiscoveryConfigInfo dci)
    {
    	// Uses the same match rule as getDiscModule, so both find the same module; returns -1 when
    	// none matches.
    	Module[] modules =  dci.getDiscoveryModules().getModule();
	String a="";
    
        for (int i = 0; i < modules.length; i++) {
            
            if(modules[i].getDisplayName().equalsIgnoreCase(disModuleName))
            
            	return i;
        }
    
    return -1;
    }
    


    /**
     * Construction does the publish, so any failure to publish ends main with that exception.
     */
    public static void main(String[] args) throws Exception{
    	System.out.println("Starting DiscoveryServer");
        new DiscoveryServer();
    }
}
