/*
 * Loads a DiscoveryConfigInfo by unmarshalling a file, validating it, optionally merging in a
 * dependent file named inside it, and then passing the result through
 * ConfigWriter.encodeCredentials. The other static methods are read-only lookups over a
 * configuration that is already loaded. The filter getters walk SystemFilters down to one list and
 * return null when any level is absent. The name lookups over modules, collectors, collection
 * methods and adaptors match case-insensitively on the trimmed name and return the first hit.
 * combineConfigurations is the merge step used by getConfigInfo; it mutates and returns the main
 * configuration, and no state is kept between calls.
 */
package com.cisco.nm.discovery.config;

import com.cisco.nm.discovery.config.info.Adaptor;
import com.cisco.nm.discovery.config.info.ApplicationAdaptors;
import com.cisco.nm.discovery.config.info.Collector;
import com.cisco.nm.discovery.config.info.DNSDomainFilter;
import com.cisco.nm.discovery.config.info.DNSExcluded;
import com.cisco.nm.discovery.config.info.DNSIncluded;
import com.cisco.nm.discovery.config.info.DataCollectionMethod;
import com.cisco.nm.discovery.config.info.DiscoveryConfigInfo;
import com.cisco.nm.discovery.config.info.DiscoveryEngine;
import com.cisco.nm.discovery.config.info.DiscoveryModules;
import com.cisco.nm.discovery.config.info.IPExcluded;
import com.cisco.nm.discovery.config.info.IPFilter;
import com.cisco.nm.discovery.config.info.IPIncluded;
import com.cisco.nm.discovery.config.info.IPRange;
import com.cisco.nm.discovery.config.info.IfFilter;
import com.cisco.nm.discovery.config.info.Module;
import com.cisco.nm.discovery.config.info.SysLocExcluded;
import com.cisco.nm.discovery.config.info.SysLocIncluded;
import com.cisco.nm.discovery.config.info.SysLocationFilter;
import com.cisco.nm.discovery.config.info.SysOIDExcluded;
import com.cisco.nm.discovery.config.info.SysOIDFilter;
import com.cisco.nm.discovery.config.info.SysOIDIncluded;
import com.cisco.nm.discovery.config.info.SystemFilters;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * The ConfigReader class extract the configration informating contains in
 * DiscoveryConfigInfo class. 
 */
public class ConfigReader
{
 

    /**
     * The order of steps is: unmarshal, validate only the main file, merge in the dependent file,
     * then encode credentials. Any exception on this path, including a validation failure or an
     * unreadable dependent file, is printed and rethrown as a ConfigException that carries only
     * the message and a null cause.
     */
    public static DiscoveryConfigInfo getConfigInfo( String strFilepath ) throws ConfigException
    {    
        FileReader fileReader = null;
        
        try
        {
            
            fileReader = new FileReader( strFilepath );
            
            DiscoveryConfigInfo dci = DiscoveryConfigInfo.unmarshal(fileReader);
            // A null unmarshal result is returned as null without validation; the finally block
            // still closes the reader.
            if (dci==null)
            	return null;
            dci.validate();
            
            String dep = dci.getDependentFile();
            // An empty dependent path means the main file stands alone and no merge takes place.
            if (dep.length() != 0)
            {
            	File df = new File(dep);
            	// A dependent file that does not exist is skipped silently rather than treated as
            	// an error.
            	if (df.exists())
            	{
		            FileReader frDep = new FileReader (dep); 
		            DiscoveryConfigInfo dciDep;
		            // The inner finally closes the dependent reader even if unmarshalling it
		            // throws, before that exception reaches the outer catch.
		            try
		            {
		            	dciDep = DiscoveryConfigInfo.unmarshal(frDep);
		            }
		            finally
		            {
		            	frDep.close();
		            }
		            // The main configuration wins wherever it has a value; see
		            // combineConfigurations.
		            dci = combineConfigurations (dci, dciDep);
            	}
            }
            // This call runs after the merge, so any values taken from the dependent file pass
            // through it as well.
            ConfigWriter.encodeCredentials(dci, false);
            
            return dci;
        } 
        catch( Exception e )
        {
            e.printStackTrace();
            throw new ConfigException( null, e.getMessage() );
        }
        finally
        {
            // This closes the main reader on every exit path, including the early null return; a
            // failure to close is ignored so it cannot hide the real result.
            if (fileReader != null)
            {
                try
                {
                    fileReader.close();
                }
                catch (IOException ioe)
                {
                }
            }
        }
    }

    

    
    /**
     * The caller must pass a non-null dci. The method returns null, not an empty array, when
     * SystemFilters, IPFilter or IPIncluded is missing, so callers must check for null.
     */
    public static IPRange[] getInculdeFilters( DiscoveryConfigInfo dci )
    {
        SystemFilters systemFilters = dci.getSystemFilters();
        if( systemFilters != null )
        {
            IPFilter ipFilter = systemFilters.getIPFilter();
            IPIncluded ipi = null;
            if (ipFilter != null)
            {
            	ipi =ipFilter.getIPIncluded() ;
            }
            if (ipi != null)
            {
                return ipi.getIPRange();
            }
        }
        return null;
    }
    
    /**
     * This follows the same null-propagating walk as getInculdeFilters, but reads IPExcluded.
     */
    public static IPRange[] getExcludeFilters( DiscoveryConfigInfo dci)
    {
        SystemFilters systemFilters = dci.getSystemFilters();
        if( systemFilters != null )
        {
        	IPFilter ipFilter = systemFilters.getIPFilter();
        	IPExcluded ipe = null;
            if (ipFilter != null)
            {
                  ipe = ipFilter.getIPExcluded();
             
            }
            if (ipe !=null)
            {
               return ipe.getIPRange();
            }
        }
        return null;
    }
    
    /**
     * The sysOID, sysLocation and DNS getters below all follow the same pattern: a missing filter
     * or a missing included or excluded block yields null.
     */
    public static String[] getSysOIDIncluded( DiscoveryConfigInfo dci )
    {
       SystemFilters systemFilters = dci.getSystemFilters();
       if( systemFilters != null )
       {
    	   SysOIDFilter sysOIDFilter = systemFilters.getSysOIDFilter();
    	   SysOIDIncluded sysIncluded = null;
           if (sysOIDFilter != null)
           {
        	   sysIncluded = sysOIDFilter.getSysOIDIncluded();
           }
           if (sysIncluded != null)
           {
        	   return sysIncluded.getSysOID();
           }
       }
       return null;
    }
 
    	  
   public static String[] getSysOIDExcluded( DiscoveryConfigInfo dci)
   {
	   SystemFilters systemFilters = dci.getSystemFilters();
       if( systemFilters != null )
       {
    	   SysOIDFilter sysOIDFilter = systemFilters.getSysOIDFilter();
    	   SysOIDExcluded sysoidExcluded = null;
           if (sysOIDFilter != null)
           {
        	   sysoidExcluded = sysOIDFilter.getSysOIDExcluded();
           }
           if (sysoidExcluded != null)
           {
        	   return sysoidExcluded.getSysOID();
           }
       }
       return null;
   }
   
   public static String[] getIfFilterInterface( DiscoveryConfigInfo dci)
   {
	   SystemFilters systemFilters = dci.getSystemFilters();
       if( systemFilters != null )
       {
    	   IfFilter filter = systemFilters.getIfFilter();
           if (filter != null)
           {
        	   return filter.get_interface();
           }
       }
       return null;
   }
   /**
    * A missing SystemFilters or IfFilter counts as disabled, so the method returns false rather
    * than null.
    */
   public static boolean isIfFilterInterfaceEnabled( DiscoveryConfigInfo dci)
   {
	   SystemFilters systemFilters = dci.getSystemFilters();
	   IfFilter filter = null;
       if( systemFilters != null )
       {
    	   filter = systemFilters.getIfFilter();
           if (filter != null)
           {
        	   return filter.getEnabled();
           }
       }
       return false;
   }
   
   public static String[] getSysLocationIncluded( DiscoveryConfigInfo dci )
   {
      SystemFilters systemFilters = dci.getSystemFilters();
      if( systemFilters != null )
      {
    	  SysLocationFilter sysLocationFilter = systemFilters.getSysLocationFilter();
    	  SysLocIncluded  sysIncluded = null;
          if (sysLocationFilter != null)
          {
        	  sysIncluded =  sysLocationFilter.getSysLocIncluded();
          }
          if (sysIncluded != null)
          {
        	  return sysIncluded.getLocation();
          }
      }
      return null;
   }
   
   public static String[] getSysLocationExcluded( DiscoveryConfigInfo dci)
   {
	   SystemFilters systemFilters = dci.getSystemFilters();
      if( systemFilters != null )
      {
    	  SysLocationFilter sysLocationFilter = systemFilters.getSysLocationFilter();
    	  SysLocExcluded  sysExcluded = null;
          if (sysLocationFilter != null)
          {
        	  sysExcluded =  sysLocationFilter.getSysLocExcluded();
          }
          if (sysExcluded != null)
          {
        	  return sysExcluded.getLocation();
          }
      }
      return null;
   }
   
   public static String[] getDNSIncluded( DiscoveryConfigInfo dci )
   {
      SystemFilters systemFilters = dci.getSystemFilters();
      if( systemFilters != null )
      {
    	  DNSDomainFilter DNSFilter = systemFilters.getDNSDomainFilter();
    	  DNSIncluded  dnsIncluded = null;
          if (DNSFilter != null)
          {
        	  dnsIncluded =  DNSFilter.getDNSIncluded();
          }
          if (dnsIncluded != null)
          {
        	  return dnsIncluded.getDNS();
          }
      }
      return null;
   }
   
   public static String[] getDNSExcluded( DiscoveryConfigInfo dci)
   {
	   SystemFilters systemFilters = dci.getSystemFilters();
      if( systemFilters != null )
      {
    	  DNSDomainFilter DNSFilter = systemFilters.getDNSDomainFilter();
    	  DNSExcluded  dnsExcluded = null;
          if (DNSFilter != null)
          {
        	  dnsExcluded =  DNSFilter.getDNSExcluded();
          }
          if (dnsExcluded != null)
          {
        	  return dnsExcluded.getDNS();
          }
      }
      return null;
   }
   
   /**
    * Returns the first module whose name equals sname ignoring case and surrounding spaces; for
    * example, " ospf " matches "OSPF". DiscoveryModules and sname must be non-null.
    */
   public static Module getModuleByname( String sname, DiscoveryConfigInfo dci)
   {
       DiscoveryModules dms = dci.getDiscoveryModules();
       Module[] modules =  dms.getModule();
       
       if (modules != null)
       {
		   // The loop is bounded by getModuleCount() and not by modules.length, so it relies on
		   // the two agreeing.
		   for(int i = 0; i < dms.getModuleCount(); i++ )
		   {
				if(modules[i].getName().equalsIgnoreCase(sname.trim()) == true)
				{
					return (modules[i]);
				}
		   }
       }
       return (null);
   }
   
   public static Collector getDataCollectorByName(String sname, DiscoveryConfigInfo dci)
   {  
      // The configuration must have DataCollectors, since getCollector is called on it directly.
      Collector[] pcollector =  dci.getDataCollectors().getCollector();
      if(pcollector == null)
      {
    	  return null;
         
      }
      for(int i = 0; i < pcollector.length; i++ )
      {
			if(pcollector[i].getName().equalsIgnoreCase(sname.trim()) == true)
			{
				return (pcollector[i]);
			}
      }

      return (null);
   }
   
   /**
    * This works like getDataCollectorByName, but over the DataCollectionMethod entries of the same
    * DataCollectors block.
    */
   public static DataCollectionMethod getDataCollectionMethodByName(String sname, DiscoveryConfigInfo dci)
   {  
      DataCollectionMethod[] ptemplt =  dci.getDataCollectors().getDataCollectionMethod();
      if(ptemplt == null)
      {
    	  return null;
      }
      for(int i = 0; i < ptemplt.length; i++ )
      {
			if(ptemplt[i].getName().equalsIgnoreCase(sname.trim()) == true)
			{
				return (ptemplt[i]);
			}
      }

      return (null);
   }
   
   public static Adaptor getAdaptorByName(String sname, DiscoveryConfigInfo dci)
   {
	   ApplicationAdaptors pAdaptor =  dci.getApplicationAdaptors();
       // The scan stops at the first null adaptor, so entries after a null gap are never checked;
       // a null ApplicationAdaptors returns null.
       for (int i=0; pAdaptor != null && i < pAdaptor.getAdaptorCount() && pAdaptor.getAdaptor(i) != null;
            i++)
       {
           if( pAdaptor.getAdaptor(i).getName().equalsIgnoreCase(sname.trim()) == true)
           {
               return (pAdaptor.getAdaptor(i));
           }
       }
       return (null);       
   }
 

   
   /**
    * The dependent configuration supplies defaults only for main fields that are blank or unset,
    * except for the four fields copied unconditionally at the end.
    */
   protected static DiscoveryConfigInfo combineConfigurations (
		   DiscoveryConfigInfo dci, DiscoveryConfigInfo dciDep)
   {
	   
	   // A value counts as blank when it is null or has zero length; only then is the dependent
	   // value taken.
	   if (dci.getRootDirectory()==null || dci.getRootDirectory().length()==0)
	   {
		   dci.setRootDirectory(dciDep.getRootDirectory());
	   }
	   if (dci.getLogPropertiesDirectory()==null || dci.getLogPropertiesDirectory().length()==0)
	   {
		   dci.setLogPropertiesDirectory(dciDep.getLogPropertiesDirectory());
	   }
	   if (dci.getFPINGLocation()==null || dci.getFPINGLocation().length()==0)
	   {
		   dci.setFPINGLocation(dciDep.getFPINGLocation());
	   }
	   
	   DiscoveryEngine de = dci.getDiscoveryEngine();
	   DiscoveryEngine deDep = dciDep.getDiscoveryEngine();
	   
	   // If the main file has no engine, a new one is built so it can be filled entirely from the
	   // dependent engine.
	   if (de == null)
	   {
		   de = new DiscoveryEngine();
	   }
	   
	   if (deDep != null)
	   {    
		   // The has*() flags tell an unset value apart from a set one. For example, if the main
		   // ICMPRetry is unset and the dependent value is 3, the result is 3; if the main value
		   // is 5, it stays 5.
		   if (!de.hasICMPRetry())
		   {
			   de.setICMPRetry(deDep.getICMPRetry());
		   }
		   if (!de.hasICMPTimeout())
		   {
			   de.setICMPTimeout(deDep.getICMPTimeout());
		   }
		   if (!de.hasSNMPRetry())
		   {
			   de.setSNMPRetry(deDep.getSNMPRetry());
		   }
		   if (!de.hasSNMPTimeout())
		   {
			   de.setSNMPTimeout(deDep.getSNMPTimeout());
		   }
		   if (!de.hasExportDiscardedDevices())
		   {
			   de.setExportDiscardedDevices(deDep.getExportDiscardedDevices());
		   }
		   if (!de.hasExportUnreachableDevices())
		   {
			   de.setExportUnreachableDevices(deDep.getExportUnreachableDevices());
		   }
		   if (!de.hasPurgeDeviceObject())
		   {
			   de.setPurgeDeviceObject(deDep.getPurgeDeviceObject());
		   }
		   if (!de.hasTotalThreadAllowed())
		   {
			   de.setTotalThreadAllowed(deDep.getTotalThreadAllowed());
		   }
		   if (de.getPreferredMgmtIPMethod() == null ||
				   de.getPreferredMgmtIPMethod().length() == 0)
		   {
			   de.setPreferredMgmtIPMethod(deDep.getPreferredMgmtIPMethod());
		   }
		   
		   // The engine is attached only inside this branch, so a freshly created engine is kept
		   // only when the dependent file has one.
		   dci.setDiscoveryEngine(de);
	   }
	  
	   // These four values always come from the dependent file, replacing whatever the main file
	   // had. Both files must have SystemFilters and DiscoveryModules.
	   dci.getSystemFilters().setMACADDRESS(dciDep.getSystemFilters().getMACADDRESS());
	   dci.getDiscoveryModules().setOrder(dciDep.getDiscoveryModules().getOrder());
	   
	   dci.setApplicationAdaptors(dciDep.getApplicationAdaptors());
	   dci.setDataCollectors(dciDep.getDataCollectors());
	      
	   
	   return dci;
   }
  
   /**
    * The entry point only constructs an instance and performs no work.
    */
   public static void main(String[] args) 
   {
   	new ConfigReader();
   }
}
