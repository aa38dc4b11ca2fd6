/*
 * Keeps named log4j hierarchies, each with its own root logger and configuration, behind one
 * lazily created shared instance. A name must be registered with createHierarchy before the
 * getters return anything but null for it. Every public method synchronizes on the instance, so
 * the map is never touched concurrently through them.
 */
package com.cisco.nm.dcm.cs.platform.log;

import java.io.FileNotFoundException;
import java.net.URL;
import java.util.HashMap;
import java.util.Properties;

import org.apache.log4j.Hierarchy;
import org.apache.log4j.PropertyConfigurator;
import org.apache.log4j.spi.RootLogger;

public class HierarchyManager
{
   private static HierarchyManager logHierarchy;
   private HashMap<String, Hierarchy> hierarchyMap;

   HierarchyManager()
   {
      hierarchyMap = new HashMap<String, Hierarchy>();
   }

   public static synchronized HierarchyManager getInstance()
   {
      if (logHierarchy == null)
      {
         logHierarchy = new HierarchyManager();
      }
      return logHierarchy;
   }

   public synchronized void createHierarchy(String name, org.apache.log4j.Level level,
         String propFileName) throws FileNotFoundException
   {
      // Only the first call for a name takes effect; later calls with another level or file are
      // ignored.
      if (hierarchyMap.containsKey(name))
         return;
      
      Properties props = null;
      URL url = null;
      if (propFileName != null)
      {
         url = ClassLoader.getSystemClassLoader().getResource(propFileName);

         // Thrown before anything is registered, so the name stays unknown and getHierarchy
         // returns null for it.
         if (url == null)
         {
            throw new FileNotFoundException("Cannot load properties file \""
                  + propFileName + "\" for logger \"" + name + "\"");
         }
      }


      org.apache.log4j.Logger logger = new RootLogger(level);
      Hierarchy h = new Hierarchy(logger);
      hierarchyMap.put(name, h);
      
      // With no properties file the hierarchy has only its root level and no appenders.
      if (url == null)
         return;
      
      (new PropertyConfigurator()).doConfigure(url, h);
   }

   public synchronized org.apache.log4j.Logger getRootLogger(String name)
   {
      Hierarchy h = hierarchyMap.get(name);
      if (h == null)
         return null;
      return h.getRootLogger();
   }

   public synchronized String[] getHierarchyNames()
   {
      return hierarchyMap.keySet().toArray(new String[hierarchyMap.size()]);
   }

   public synchronized Hierarchy getHierarchy(String name)
   {
      return hierarchyMap.get(name);
   }

   public synchronized org.apache.log4j.Logger getLogger(String hname, String lname)
   {
      return getLogger(hname, lname, false);
   }

   public synchronized org.apache.log4j.Logger getLogger(String hname, String lname,
         boolean mustExist)
   {
      Hierarchy h = getHierarchy(hname);
      if (h == null)
         return null;

      // Hierarchy.exists returns null for a logger not yet created instead of creating it, so
      // reads do not add loggers.
      if (mustExist)
         return h.exists(lname);
      else
      {
         org.apache.log4j.Logger l = h.getLogger(lname);
         return l;
      }
   }
}
