/*
 * Management view over the shared HierarchyManager. It lists registered hierarchy names and the
 * loggers created in one, and reads or sets a logger's level by hierarchy and logger name. Reads
 * use the must-exist lookup, so they never create loggers, while the setters create the logger if
 * its hierarchy exists. The single instance is created lazily under a class lock.
 */
package com.cisco.nm.dcm.cs.platform.log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import org.apache.log4j.Hierarchy;

public class Logging implements LoggingMBean
{
   HierarchyManager hm = HierarchyManager.getInstance();

   static Logging instance;

   private Logging()
   {
   }

   public static synchronized Logging getInstance()
   {
      if (instance == null)
         instance = new Logging();
      return instance;
   }

   public String[] getRootLoggers()
   {
      return hm.getHierarchyNames();
   }

   /**
    * Returns null for an unknown hierarchy; the list holds the loggers created so far and leaves
    * out the root logger.
    */
   public List getLoggers(String rootLogger)
   {
      Hierarchy h = hm.getHierarchy(rootLogger);
      if (h == null)
         return null;
      Enumeration e = h.getCurrentLoggers();
      List<String> al = new ArrayList<String>();

      for (Object o : Collections.list(e))
      {
         al.add(((org.apache.log4j.Logger) o).getName());
      }
      return al;
   }

   public Level getLevel(String rootLogger, String logger)
   {
      org.apache.log4j.Logger l = hm.getLogger(rootLogger, logger, true);
      if (l == null)
         return null;
      
      // Null when the logger has no level of its own and inherits one.
      org.apache.log4j.Level level = l.getLevel();
      if (level == null)
         return null;

      return Level.fromLog4jLevel(level);
   }

   public Level getEffectiveLevel(String rootLogger, String logger)
   {
      org.apache.log4j.Logger l = hm.getLogger(rootLogger, logger, true);
      if (l == null)
         return null;
      
      org.apache.log4j.Level level = l.getEffectiveLevel();
      if (level == null)
         return null;
      
      return Level.fromLog4jLevel(level);
   }

   public void setLevel(String rootLogger, String logger, String level)
   {
      // Throws only when the hierarchy is unknown, since this lookup creates a missing logger.
      org.apache.log4j.Logger l = hm.getLogger(rootLogger, logger);
      if (l == null)
         throw new IllegalArgumentException("punt!");

      // An unknown level name is rejected with an IllegalArgumentException.
      Level lv = Level.getLevelByName(level);
      if (lv == null)
         throw new IllegalArgumentException("unknown level: " + level);
      l.setLevel(lv.getLog4jLevel());
   }

   public void setLevel(String rootLogger, String logger, Level level)
   {
      org.apache.log4j.Logger l = hm.getLogger(rootLogger, logger);
      if (l == null)
         throw new IllegalArgumentException("punt!");
      l.setLevel(level.getLog4jLevel());
   }
}
