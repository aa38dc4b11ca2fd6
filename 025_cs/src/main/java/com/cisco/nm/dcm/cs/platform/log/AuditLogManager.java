/*
 * Builds the log4j hierarchy "audit" from audit_log4j.properties once, when the class is
 * initialized, and hands out AuditLogger instances bound to it. The loggers are cached in a map,
 * so each converted name yields one shared logger.
 */
package com.cisco.nm.dcm.cs.platform.log;

import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Hierarchy;

public class AuditLogManager implements LogManager
{
   private static AuditLogManager auditLogManager = new AuditLogManager(
            "audit", "AuditLogManager");

   public static final String LOG4J_PROPERTIES = "audit_log4j.properties";

   private Map<String, AuditLogger> loggers;
   private String name;
   private Hierarchy hierarchy;

   private AuditLogManager(String hname, String name)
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
      // Null if createHierarchy threw, in which case AuditLogger falls back to log4j's default
      // repository.
      hierarchy = HierarchyManager.getInstance().getHierarchy(hname);
      loggers = new HashMap<String, AuditLogger>();
   }

   public static AuditLogManager getLogManager()
   {
      return auditLogManager;
   }

   public synchronized AuditLogger getLogger(String name)
   {
      String id = name;

      // The cache key is the converted name while the raw name becomes the id, so two ids that
      // convert to one name share the logger created with the first id.
      name = Util.id2name(name);
      AuditLogger logger = this.loggers.get(name);
      if (logger != null)
         return logger;

      logger = new AuditLogger(hierarchy, id, name);
      loggers.put(name, logger);
      return logger;
   }

   public String getName()
   {
      return name;
   }

}
