package com.cisco.nm.xms.xdi.util;

import com.cisco.nm.util.Env;
import com.cisco.nm.xms.xdi.SdiEngine;

/**
 * The <code>EngineOpts</code> class provides support for obtaining startup 
 * configuration options (or values provided using the SDI Engine application 
 * runtime) from sources including the properties file and the command line.
 */
public class EngineOpts extends Env {
   /**
    * The singleton object of this class.
    * The fields (static) of this object are used as the default
    * defined value for the options.
    */
   public static EngineOpts object = new EngineOpts();

   /**
    * Each option is a static field whose initializer is its default. The matching _ALIAS field
    * holds its short form and _DESCR its description.
    */
   public static boolean printUsage = false; // default value
   public static String printUsage_ALIAS = "h"; // local shorthand
   public static String printUsage_DESCR = "Print usage message"; // description

   public static boolean verbose = false; // default value
   public static String verbose_ALIAS = "v"; // local shorthand
   public static String verbose_DESCR = "Enable verbose tracing"; // description

   public static String pkgpath = null; // default value
   //didn't provide alias for this option
   public static String pkgpath_DESCR = "path to look for device packages"; // description

   public static boolean traceShadob = false; // default value
   //didn't provide alias for this option
   public static String traceShadob_DESCR = "trace shadow objects"; // description

   public static boolean traceSnmp = false; // default value
   //didn't provide alias for this option
   public static String traceSnmp_DESCR = "Trace SNMP traffic"; // description

   public static boolean traceSnmpOnJava = false; // default value
   //didn't provide alias for this option
   public static String traceSnmpOnJava_DESCR = "Trace SnmpOnJava library"; // description

   public static boolean traceTiming = false; // default value
   //didn't provide alias for this option
   public static String traceTiming_DESCR = "Trace timing"; // description

   public static boolean printInitStats = false; // default value
   //didn't provide alias for this option
   public static String printInitStats_DESCR = "Print initialization statistics"; // description

   public static boolean ungroupShadowObjects = false; // default value
   //didn't provide alias for this option
   public static String ungroupShadowObjects_DESCR = "Un-group shadow objects"; // description

   /**
    * The five show*LogMsgs flags default to true. SimpleLogger reads them on every call, so a
    * change takes effect at once.
    */
   public static boolean showDebugLogMsgs = true; // default value
   //didn't provide alias for this option
   public static String showDebugLogMsgs_DESCR = "Show debug log messages"; // description

   public static boolean showErrorLogMsgs = true; // default value
   //didn't provide alias for this option
   public static String showErrorLogMsgs_DESCR = "Show error log messages"; // description

   public static boolean showFatalLogMsgs = true; // default value
   //didn't provide alias for this option
   public static String showFatalLogMsgs_DESCR = "Show fatal log messages"; // description

   public static boolean showInfoLogMsgs = true; // default value
   //didn't provide alias for this option
   public static String showInfoLogMsgs_DESCR = "Show info log messages"; // description

   public static boolean showWarnLogMsgs = true; // default value
   //didn't provide alias for this option
   public static String showWarnLogMsgs_DESCR = "Show warning log messages"; // description

   /**
    * Unlike the options above, this and tracePkgRepMgr have no _DESCR field.
    */
   public static int defaultSnmpPort = 0; // default value
   //didn't provide alias for this option

   public static boolean tracePkgRepMgr = false; // default value
   //didn't provide alias for this option





   /**
    * Method for performing semantic consistency checks on the options. 
    */
   public void semanticCheck() throws Exception {
      // add default pkgpath, if missing
      if (pkgpath == null) {
         // Locates SdiEngine's class file and, only for a plain file: URL, sets pkgpath to a pkgs
         // directory beside it. For example, file:/opt/x/com/cisco/nm/xms/xdi/SdiEngine.class
         // gives /opt/x/com/cisco/nm/xms/xdi/pkgs, since "file:" is 5 characters. A jar: URL
         // leaves pkgpath null.
         String fn = SdiEngine._Class.getClassLoader().getResource(SdiEngine._Class.getName().replace('.', '/') + ".class").toString();
         if (fn.startsWith("file:")) {
            int p = fn.lastIndexOf('/');
            if (p>-1) {
               pkgpath = fn.substring(5,p+1) + "pkgs";
            }
         }
      }
   }

   /**
    * static method for performing a test of the EngineOpts class 
    */
   public static void main(java.lang.String[] args) {
      // Loads the properties file before the command line arguments, then prints the resulting
      // values.
      object.load(PROPERTIES_FILENAME);
      object.load(args);
      object.printValues();
   }

   // Class reference
   public static final Class _Class = 
      EngineOpts.engineOptsClass == null ? 
      (engineOptsClass = classForName("com.cisco.nm.xms.xdi.util.EngineOpts")) :
      EngineOpts.engineOptsClass;

   // Helper to establish class reference

   static Class engineOptsClass;

   /**
    * Turns a missing class into the unchecked NoClassDefFoundError so it can run in the _Class
    * initializer. engineOptsClass is still null then, so the initializer fills it.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   static byte END;

   public static String pkgRoot = null;

   public static String PROPERTIES_FILENAME = "/cvpars.properties";

   /**
    * Captured when EngineOpts is first initialized.
    */
   public static long _StartTime = System.currentTimeMillis();
}
