/*
 * Pairs each level with a display name and a log4j level, and the static block builds lookup maps
 * by display name and by log4j integer value, so callers can convert in both directions.
 */
package com.cisco.nm.dcm.cs.platform.log;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public enum Level implements Serializable
{
   None("NONE", org.apache.log4j.Level.OFF), 
   Error("ERROR", org.apache.log4j.Level.ERROR),
   Warning("WARNING", org.apache.log4j.Level.WARN),
   Info("INFO", org.apache.log4j.Level.INFO), 
   Debug("DEBUG", org.apache.log4j.Level.DEBUG), 
   Verbose("VERBOSE", org.apache.log4j.Level.TRACE);

   private static final Map<Integer, Level> val2Levels;
   private static final Map<String, Level> name2Levels;
   private static final Level DEFAULT_LEVEL;
   private static final Level USE_DEFAULT;
   static
   {
      val2Levels = new HashMap<Integer, Level>();
      name2Levels = new HashMap<String, Level>();
      for (Level level : Level.values())
      {
         // Keyed by the log4j integer, e.g. WARN's 30000 maps to Warning; the six log4j levels
         // used are distinct, so no entry overwrites another.
         val2Levels.put(level.value(), level);
         // Keyed by the display name, so getLevelByName("WARNING") finds Warning while "Warning"
         // returns null.
         name2Levels.put(level.name, level);
      }
      DEFAULT_LEVEL = Info;
      USE_DEFAULT = null;
   }

   private String name;
   private org.apache.log4j.Level l4jlevel;

   Level(String name, org.apache.log4j.Level l4jlevel)
   {
      this.name = name;
      this.l4jlevel = l4jlevel;
   }

   public int value()
   {
      return this.l4jlevel.toInt();
   }

   public static Level getLevelByName(String name)
   {
      return name2Levels.get(name);
   }

   public static Level getLevelByValue(int level)
   {
      return val2Levels.get(level);
   }

   public org.apache.log4j.Level getLog4jLevel()
   {
      return l4jlevel;
   }

   /**
    * Returns null for log4j levels that have no entry here, such as FATAL.
    */
   public static Level fromLog4jLevel(org.apache.log4j.Level level)
   {
      return getLevelByValue(level.toInt());
   }
   
   public String toString()
   {
      return this.name;
   }
}
