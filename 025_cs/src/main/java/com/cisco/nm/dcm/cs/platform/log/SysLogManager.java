/*
 * Builds the log4j hierarchy "dev" from dev_log4j.properties once, when the class is initialized,
 * and hands out Logger instances bound to it. The loggers are cached so that each name converted
 * by Util.id2name yields one shared logger, and Logger.getLogger goes through the single static
 * instance.
 */
package com.cisco.nm.dcm.cs.platform.log;

import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Hierarchy;

public class SysLogManager implements LogManager
{
   private static SysLogManager sysLogManager = new SysLogManager("dev",
   "SysLogManager");

   public static final String LOG4J_PROPERTIES = "dev_log4j.properties";

   private int logMsgId = 0;

   private Map<String, Logger> loggers;
   private String name;

   private Hierarchy hierarchy;

   private SysLogManager(String hname, String name)
   {
      this.name = name;
      try
      {
         HierarchyManager.getInstance().createHierarchy(hname, org.apache.log4j.Level.INFO,
               LOG4J_PROPERTIES);
      }
      catch (FileNotFoundException e)
      {
         e.printStackTrace();
      }
      // Null if createHierarchy threw, in which case each Logger uses log4j's default repository.
      hierarchy = HierarchyManager.getInstance().getHierarchy(hname);

      loggers = new HashMap<String, Logger>();
   }

   public String getName()
   {
      return name;
   }

   public synchronized Logger getLogger(String name)
   {
      String id = name;

      // Ids that convert to one name share the logger created for the first of them, which keeps
      // that first id.
      name = Util.id2name(name);

      Logger logger = loggers.get(name);
      if (logger != null)
         return logger;

      logger = new Logger(hierarchy, id, name);
      loggers.put(name, logger);

      return logger;
   }

   public static SysLogManager getSysLogManager()
   {
      return sysLogManager;
   }
}
