/*
 * Command-line harness that builds discovery configuration objects in memory and writes them out
 * through ConfigWriter, or reads one back through ConfigReader and prints its contents. main
 * parses an option number and picks one of three paths. Option 1 prompts on standard input for a
 * seed device and a hop count, then writes a single-module task config. Option 2 writes a system
 * config with engine timings and a list of excluded address patterns. Option 3 reads the target
 * file and dumps its engine settings, first module, exclusions and the credentials for one fixed
 * device. Both write paths build a DiscoveryConfigInfo tree by creating child objects, attaching
 * them with setters or add methods, and passing the result to updateModules.
 */
package com.cisco.nm.discovery.config.test;

import com.cisco.nm.discovery.config.ConfigException;
import com.cisco.nm.discovery.config.ConfigReader;
import com.cisco.nm.discovery.config.ConfigWriter;
import com.cisco.nm.discovery.config.info.Adaptor;
import com.cisco.nm.discovery.config.info.ApplicationAdaptors;
import com.cisco.nm.discovery.config.info.Collector;
import com.cisco.nm.discovery.config.info.DNSDomainFilter;
import com.cisco.nm.discovery.config.info.DataCollectors;
import com.cisco.nm.discovery.config.info.Dependencies;
import com.cisco.nm.discovery.config.info.DiscoveryConfigInfo;
import com.cisco.nm.discovery.config.info.DiscoveryEngine;
import com.cisco.nm.discovery.config.info.DiscoveryModules;
import com.cisco.nm.discovery.config.info.IPExcluded;
import com.cisco.nm.discovery.config.info.IPFilter;
import com.cisco.nm.discovery.config.info.IPRange;
import com.cisco.nm.discovery.config.info.IfFilter;
import com.cisco.nm.discovery.config.info.Module;
import com.cisco.nm.discovery.config.info.Order;
import com.cisco.nm.discovery.config.info.Param;
import com.cisco.nm.discovery.config.info.SeedDevice;
import com.cisco.nm.discovery.config.info.SysLocationFilter;
import com.cisco.nm.discovery.config.info.SysOIDExcluded;
import com.cisco.nm.discovery.config.info.SysOIDFilter;
import com.cisco.nm.discovery.config.info.SystemFilters;
import com.cisco.nm.discovery.deviceinfo.CredentialInfo;
import com.cisco.nm.discovery.deviceinfo.SNMPv2CredentialInfo;
import com.cisco.nm.discovery.deviceinfo.SNMPv3CredentialInfo;
import com.cisco.nm.discovery.exception.DiscoveryException;
import com.cisco.nm.discovery.util.CredentialHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Date;

public class ConfigTest{


	public void updateEngineParameters(){}

	/**
	 * Writes discoveryInfo to targetFile with a fresh ConfigWriter. A ConfigException is printed
	 * and swallowed, so callers get no signal of failure, and the success line prints only when
	 * writeConfig returns normally.
	 */
	public static void updateModules(DiscoveryConfigInfo discoveryInfo,String targetFile){

		try{
	   	ConfigWriter cw = new ConfigWriter();
		cw.writeConfig(targetFile,discoveryInfo);
		System.out.println("Finished writing Task file as "+targetFile);
		
	  }
	  catch(ConfigException e){
		e.printStackTrace();
	  }
	
	}


	/**
	 * Assembles a system-type config in order: header fields, parameters on the engine the object
	 * already holds via getDiscoveryEngine, then system filters, then one default entry each for
	 * modules, adaptors and collectors. It then hands the result to updateModules.
	 */
	public static void makeSystemFile(){

	  DiscoveryConfigInfo discoveryInfo = new DiscoveryConfigInfo();
	
	  discoveryInfo.setLastModified(new Date().toString());
	  discoveryInfo.setConfigName("SystemConfig");
	  discoveryInfo.setType("System");
	  discoveryInfo.setUserId("testuser");
	  discoveryInfo.setDependentFile("");
	  discoveryInfo.setLogPropertiesDirectory("/home/testuser/discovery40/runtime/logs");
	  discoveryInfo.setRootDirectory("/home/testuser/discovery40/runtime");

	  //Discovery Engine Parameters
	  DiscoveryEngine de=discoveryInfo.getDiscoveryEngine();
	  // ICMP and SNMP both get one retry and a timeout of 5000; exporting discarded devices is on
	  // and exporting unreachable devices is off.
	  de.setICMPRetry(1);
	  de.setICMPTimeout(5000);
	  de.setSNMPRetry(1);
	  de.setSNMPTimeout(5000);
	  de.setExportDiscardedDevices(true);
	  de.setExportUnreachableDevices(false);
	  de.setPurgeDeviceObject(true);
	  de.setTotalThreadAllowed((byte)15);

	   //SystemFilters
	  SystemFilters sf = new SystemFilters();
	
	  DNSDomainFilter dnsdf = new DNSDomainFilter();
	  sf.setDNSDomainFilter(dnsdf);
	
	  IfFilter iff = new IfFilter();
	  sf.setIfFilter(iff);
	
	  IPFilter ipaobj = new IPFilter();
	
	  sf.setIPFilter(ipaobj);

	  // The loop below turns each pattern into its own IPRange with an empty netmask, so adding a
	  // pattern here adds one more exclusion entry.
	  String [] egroup = {"127.*.*.*","0.*.*.*","224.*.*.*","225.*.*.*","226.*.*.*","227.*.*.*","228.*.*.*","229.*.*.*","230.*.*.*","231.*.*.*","232.*.*.*","233.*.*.*","234.*.*.*","235.*.*.*","236.*.*.*","238.*.*.*","239.*.*.*"};

	  IPExcluded ipe = new IPExcluded();
	  for (int i=0;i<egroup.length;i++)
	  {
		IPRange ir = new IPRange();
		ir.setIPAddress(egroup[i]);
		ir.setNetMask("");
		ipe.addIPRange(ir);
	  }
	  ipaobj.setIPExcluded(ipe);
	
	  SysLocationFilter slf = new SysLocationFilter();
	
	  sf.setSysLocationFilter(slf);

	  SysOIDFilter  sof = new SysOIDFilter();
	
	  sf.setSysOIDFilter(sof);
	
	  // The excluded-OID list is attached empty, nested inside the OID filter rather than directly
	  // on sf.
	  SysOIDExcluded sof1 = new SysOIDExcluded();
	
	  sof.setSysOIDExcluded(sof1);
	
	  discoveryInfo.setSystemFilters(sf);

	  //Discovery Modules
	  DiscoveryModules dm = new DiscoveryModules();
	
	  Module md =new Module();
	  dm.addModule(md);
	  Dependencies dp = new Dependencies();
	  md.addDependencies(dp);
	  Param pr = new Param();
	  md.addParam(pr);
	  SeedDevice sdObj=new SeedDevice();
	  md.addSeedDevice(sdObj);
	  md.setEnabled(false);
	  // Module order is an empty array rather than null, while the adaptors below get one blank
	  // Order entry.
	  Order od[] = new Order[0];
	  dm.setOrder(od);

	  discoveryInfo.setDiscoveryModules(dm);

	  //ApplicationAdaptors
	  ApplicationAdaptors aa = new ApplicationAdaptors();
	
	  Adaptor ad = new Adaptor();
	  aa.addAdaptor(ad);
	  Order order = new Order();
	  aa.addOrder(order);
	
	  discoveryInfo.setApplicationAdaptors(aa);
	
	  //DataCollectors
	  DataCollectors dc = new DataCollectors();	
	  Collector ce = new Collector();
	  dc.addCollector(ce);
	  discoveryInfo.setDataCollectors(dc);  


	  // The empty target name is passed on unchanged to ConfigWriter.writeConfig.
	  updateModules(discoveryInfo,"");
	}



	/**
	 * Reads targetFile with ConfigReader and prints the engine settings, the first module, that
	 * module's first seed device and every excluded IP range. It then asks CredentialHelper for
	 * one fixed device's credentials. The file must hold at least one module with at least one
	 * seed device. Otherwise indexing [0] throws an unchecked exception, which the ConfigException
	 * handler does not catch.
	 */
	public static void getDiscoveryInfo(String targetFile){

	System.out.println("Reading Target file" + targetFile);
		
		
	    try{
	      ConfigReader cr = new ConfigReader();
	      DiscoveryConfigInfo dc = cr.getConfigInfo(targetFile);


	      //Reading engine parameters from TaskFile
	      DiscoveryEngine de = dc.getDiscoveryEngine();
	      DiscoveryModules dm = dc.getDiscoveryModules();
	      Module module[]=dm.getModule();
	
	      System.out.println("Engine Parametrs from dependent File is:\n");
	      System.out.println("ICMPRetry"+de.getICMPRetry()+"\n");
	      System.out.println("ICMPTimeOut"+de.getICMPTimeout()+"\n");
	      System.out.println("SNMPRetry"+de.getSNMPRetry()+"\n");
	      System.out.println("SNMPTimeOut"+de.getSNMPTimeout()+"\n");
	      System.out.println("ExportDiscardDevice"+de.getExportDiscardedDevices()+"\n");
	      System.out.println("ExpotUnReachble"+de.getExportUnreachableDevices()+"\n");
	      System.out.println("PurgeDeviceObject"+de.getPurgeDeviceObject()+"\n");
	      System.out.println("ConfigInfo from Task Modules\n");	

	      //Reading Data from TASK MODULES
	      System.out.println("Module Name"+module[0].getName());
	      System.out.println("Module Display Name"+module[0].getDisplayName()+"\n");
	      System.out.println("Module Enabled"+module[0].getEnabled()+"\n");
	      SeedDevice sdObj [] = module[0].getSeedDevice();
	      System.out.println("Seed Device"+sdObj[0].getDevice()+"\n");
	      System.out.println("Hops"+sdObj[0].getHops()+"\n");
	      IPFilter ipf = dc.getSystemFilters().getIPFilter();
	      IPExcluded ipe = ipf.getIPExcluded();
		
	      // Ranges are read by index up to getIPRangeCount, so an empty exclusion list prints
	      // nothing here.
	      for (int i=0;i<ipe.getIPRangeCount();i++){
			IPRange ir = ipe.getIPRange(i);
			 System.out.println("IPExclude IPaddress"+ir.getIPAddress()+"and NetMask"+ir.getNetMask());
  	       }
				
	     CredentialHelper credHelper = CredentialHelper.instance();
	     try{
		// A DiscoveryException from initialize is only printed. The lookup below still runs on the
		// shared singleton, in whatever state initialize left it.
		credHelper.initialize(dc);
	     }catch(DiscoveryException e){
			e.printStackTrace();
	     }
	     CredentialInfo[] deviceCreds = credHelper.getCredential("172.24.113.154");
	     // When getCredential returns null, the printout is skipped; an empty array also prints
	     // nothing.
	     if(deviceCreds != null){
	       for (int index=0; index < deviceCreds.length; index++)  
	       { 
	         CredentialInfo curCredInfo = deviceCreds[index];
		 // Each credential is tested against both versions in two separate checks. An entry of
		 // neither type is passed over without output.
		 if(curCredInfo instanceof SNMPv2CredentialInfo){
		   System.out.println("SNMPV2 ROCommunity"+((SNMPv2CredentialInfo)curCredInfo).getRoCommunity());
		   System.out.println("SNMPV2 RWCommunity"+((SNMPv2CredentialInfo)curCredInfo).getRwCommunity());
			System.out.println("SNMPV2 TimeOut"+((SNMPv2CredentialInfo)curCredInfo).getTimeout());
			System.out.println("SNMPV2 Retry"+((SNMPv2CredentialInfo)curCredInfo).getRetry());
			
	          }
	          if(curCredInfo instanceof SNMPv3CredentialInfo){
		  System.out.println("SNMPV3 EngineID"+((SNMPv3CredentialInfo)curCredInfo).getEngineId());
		  System.out.println("SNMPV3 UserID"+((SNMPv3CredentialInfo)curCredInfo).getUserName());
		  System.out.println("SNMPV3 TimeOut"+((SNMPv3CredentialInfo)curCredInfo).getTimeout());
		  System.out.println("SNMPV3 Retry"+((SNMPv3CredentialInfo)curCredInfo).getRetry());
		  System.out.println("SNMPV3 Algo"+((SNMPv3CredentialInfo)curCredInfo).getAlgorithm());
	          }
            
               }//End of For
	     }
	
		  	
	      }catch(ConfigException e){System.out.println("Exception Occured"+e);}

	}	

	/**
	 * Expects sourceFile, targetFile and an option number, in that order. The usage line prints
	 * first; fewer than three arguments, or a non-numeric option, then ends the run with an
	 * exception.
	 */
	public static void main(String args[]){

		  
		
		  System.out.println("Enter command line option Path of xml file,target file to save as and Option 1- Update Modules:3-to Read ConfigInfo\n");
		  // Parsing the option comes before reading the file arguments, so a bad third argument
		  // stops the run before any config is built or any prompt appears.
		  int option = Integer.parseInt(args[2]);
		  
		  String sourceFile=args[0];
		  String targetFile=args[1];

		  new ConfigReader();
		  DiscoveryConfigInfo dc = null;
		  try{
	         
		  // dc starts as a task-type config whose dependent file is sourceFile. Option 1 keeps
		  // these header fields, option 2 overwrites them, and option 3 never uses dc.
		  dc = new DiscoveryConfigInfo();
		  dc.setLastModified(new Date().toString());
		  dc.setConfigName("CDPTask");
		  dc.setType("Task");
		  dc.setUserId("testuser");
		  dc.setDependentFile(sourceFile);

		  //Discovery Engine Parameters
		  DiscoveryEngine de=dc.getDiscoveryEngine();
		  }catch(Exception e){}

		// Only 1, 2 and 3 do anything. Any other number falls to default, and the run ends with
		// only the usage text printed.
		switch(option){

	      	case 1:{//Modules
			DiscoveryModules dm = new DiscoveryModules();
			Module md=null;
		
			System.out.println("Enter SeedDevice IPAddress ");
			
			// Both prompts read through this one BufferedReader, and dr2 is the same object. A
			// second BufferedReader on System.in would not see input the first had already
			// buffered.
			BufferedReader dr1 = new BufferedReader(new InputStreamReader(System.in));
			
			
			try{
			String sd = dr1.readLine();

			BufferedReader dr2 = dr1;
			System.out.println("Enter Number of Hops ");
			String noofHops = dr2.readLine();

			 md = new Module();
			md.setDisplayName("Cisco Discovery Protocol");
			md.setEnabled(true);
			md.setName("CDP");

			SeedDevice seed = new SeedDevice();
			seed.setDevice(sd);
			// The hop count is stored as the raw text the user typed, with no numeric check here.
			seed.setHops(noofHops);
			// Seeds and dependencies are passed here as whole arrays, while the placeholder
			// builders use add methods one entry at a time.
			SeedDevice[] seedDevices = {seed};
			md.setSeedDevice(seedDevices);

			Dependencies d1 = new Dependencies();
			d1.setDependentModule("RT");
			Dependencies d2 = new Dependencies();
			d2.setDependentModule("ARP");
			Dependencies de[] = {d1,d2};
			md.setDependencies(de);
			
			Module modules[] = {md};
			 dm.setModule(modules);	

			// The two Order values are added in sequence, System first and then the module's own
			// name.
			Order o1 = new Order();
			o1.setOrderValue("System");	
			 Order o2 = new Order();
			o2.setOrderValue("CDP");
			dm.addOrder(o1);
			dm.addOrder(o2);	

			 
			dc.setDiscoveryModules(dm);

			SystemFilters sf = new SystemFilters();
			final IPFilter ipaobj = new IPFilter();
			final IPExcluded ipaobj1 = new IPExcluded();
			sf.setIPFilter(ipaobj);
			// This task path excludes only three patterns, a shorter list than the system
			// config's. Each pattern becomes an IPRange with an empty netmask.
			String [] egroup = {"236.*.*.*","238.*.*.*","239.*.*.*"};

			for (int i=0;i<egroup.length;i++)
			{
				IPRange ir = new IPRange();
				ir.setIPAddress(egroup[i]);
				ir.setNetMask("");
				ipaobj1.addIPRange(ir);
			}
			ipaobj.setIPExcluded(ipaobj1);
			dc.setSystemFilters(sf);
			// Of the paths shown, only this task path sets the FPING location.
			dc.setFPINGLocation("/home/testuser/discovery40/runtime/bin");

			updateModules(dc,targetFile);

			}catch(Exception e){

			// Any failure here, including an IOException from readLine, is reported by its message
			// only. If it occurs before updateModules is called, no file is written.
			System.out.println(e.getMessage());

			}


				}
				break;
		case 2:
	                System.out.println("Target File"+targetFile);
			try{
			// Option 2 reuses dc from above and resets its header fields to system values. This
			// replaces the dependent file that held sourceFile with an empty string.
			dc.setLastModified(new Date().toString());
		  	dc.setConfigName("SystemConfig");
			dc.setType("System");
			dc.setUserId("testuser");
			dc.setDependentFile("");
			dc.setLogPropertiesDirectory("/home/testuser/discovery40/runtime/logs");
			dc.setRootDirectory("/home/testuser/discovery40/runtime");

			  //Discovery Engine Parameters
			DiscoveryEngine de=new DiscoveryEngine();
			// Unlike makeSystemFile, this path installs a new DiscoveryEngine instead of editing
			// the one dc already holds, then sets the same values on it.
			dc.setDiscoveryEngine(de);
			de.setICMPRetry(1);
	 	  	de.setICMPTimeout(5000);
		  	de.setSNMPRetry(1);
		  	de.setSNMPTimeout(5000);
		  	de.setExportDiscardedDevices(true);
		  	de.setExportUnreachableDevices(false);
	  	  	de.setPurgeDeviceObject(true);
		  	de.setTotalThreadAllowed((byte)15);

		        SystemFilters sf = new SystemFilters();
		
		  	DNSDomainFilter dnsdf = new DNSDomainFilter();
		  	sf.setDNSDomainFilter(dnsdf);
		
		  	IfFilter iff = new IfFilter();
		  	sf.setIfFilter(iff);
		
		  	IPFilter ipaobj = new IPFilter();
		
		  	sf.setIPFilter(ipaobj);

		  	// Same exclusion list as in makeSystemFile, kept as a separate copy; changing one does
		  	// not change the other.
		  	String [] egroup = {"127.*.*.*","0.*.*.*","224.*.*.*","225.*.*.*","226.*.*.*","227.*.*.*","228.*.*.*","229.*.*.*","230.*.*.*","231.*.*.*","232.*.*.*","233.*.*.*","234.*.*.*","235.*.*.*","236.*.*.*","238.*.*.*","239.*.*.*"};
		          IPExcluded ipe = new IPExcluded();
		  	for (int i=0;i<egroup.length;i++)
		  	{
				IPRange ir = new IPRange();
				ir.setIPAddress(egroup[i]);
				ir.setNetMask("");
				ipe.addIPRange(ir);
				
	
		  	}
			ipaobj.setIPExcluded(ipe);

		
		  	SysLocationFilter slf = new SysLocationFilter();
		
		  	sf.setSysLocationFilter(slf);

		  	SysOIDFilter  sof = new SysOIDFilter();
		
		  	sf.setSysOIDFilter(sof);
	
	          	SysOIDExcluded sof1 = new SysOIDExcluded();
		
		  	sof.setSysOIDExcluded(sof1);

		  	dc.setSystemFilters(sf);

		        DiscoveryModules dm = new DiscoveryModules();
	
		  	// One default-constructed module, dependency, param and seed device, plus an empty
		  	// order array, mirror the placeholders in makeSystemFile.
		  	Module md =new Module();
		  	dm.addModule(md);
		  	Dependencies dp = new Dependencies();
		  	md.addDependencies(dp);
		  	Param pr = new Param();
		  	md.addParam(pr);
		  	SeedDevice sdObj=new SeedDevice();
		  	md.addSeedDevice(sdObj);
		  	md.setEnabled(false);
		  	Order od[] = new Order[0];
		  	dm.setOrder(od);

		  	dc.setDiscoveryModules(dm);

		  	//ApplicationAdaptors
		  	ApplicationAdaptors aa = new ApplicationAdaptors();
		
		  	Adaptor ad = new Adaptor();
		  	aa.addAdaptor(ad);
		  	Order order = new Order();
		  	aa.addOrder(order);
		
		  	dc.setApplicationAdaptors(aa);
		
		  	//DataCollectors
		  	DataCollectors dclels = new DataCollectors();	
		  	Collector ce = new Collector();
		  	dclels.addCollector(ce);

			dc.setDataCollectors(dclels);

			// An exception raised before this call is printed as a stack trace, and the write is
			// skipped.
			updateModules(dc,targetFile);
			}catch(Exception e){e.printStackTrace();}				
			break;
		case 3:
			// Reads targetFile, not sourceFile, and ignores the dc built above.
			getDiscoveryInfo(targetFile);

			break;
		default:
                	break;
		}
	

		}
		
}
