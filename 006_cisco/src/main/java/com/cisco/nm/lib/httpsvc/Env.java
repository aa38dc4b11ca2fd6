/*
 * Holds the HTTP service options as public static fields, each paired by name with a _DESCR help
 * text and, for a few, a one-letter _ALIAS. One shared instance loads command-line arguments into
 * these fields. semanticCheck then copies the log format and stack-trace flag into Log, so log
 * output follows the loaded options.
 */
package com.cisco.nm.lib.httpsvc;

import com.cisco.nm.util.Log;

public class Env extends com.cisco.nm.util.Env {

 /**
  * Option switches, all off by default; verbose and debug decide whether HttpSvcFactory,
  * HttpSvcImpl and HttpBasicAuthenticator log requests, parameters and challenge details.
  */
 public static boolean
    printUsage      = false, verbose           = false, debug = false,
    traceDAA        = false, traceRecPlay      = false, record = false,
    playback        = false, logTrace          = false,
    showInternalExceptions = false,
    showExtDAAs     = false;

 /**
  * Every string option starts null except logFormat, whose placeholders are written into Log by
  * semanticCheck.
  */
 public static String
    logFormat = "<relsecs> <source>@<line>: <message>",
    protocol = null, username = null, loginpw = null,
    hostname = null, initDAA = null, cliImg = null;

 /**
  * Help texts are matched to options by the field name plus the _DESCR suffix, so renaming an
  * option means renaming its text too.
  */
 public static String
    showExtDAAs_DESCR			=	"show externalization of DAA repository";
    
 public static String    
    initDAA_DESCR		=	"initialize DAA Repository with this resource or file",
    logFormat_DESCR             =       "format of log messages",
    logTrace_DESCR              =       "append a stacktrace to each log line";

 public static String
    printUsage_DESCR    =  	       "show usage info",
    verbose_DESCR       =               "show messages",
    debug_DESCR         =   	       "show debugging messages",
    protocol_DESCR      =               "device access protocol (http|https)",
    hostname_DESCR      =  	       "hostname of the target device",
    username_DESCR      =               "valid user name on target device",
    loginpw_DESCR       =               "login password on target device",
    traceDAA_DESCR      =               "trace device access attribute handling",
    traceRecPlay_DESCR  =    	       "trace record/playback mode",
    record_DESCR        =               "record CLI commands/response into file",
    playback_DESCR      =               "playback CLI commands/response from file",
    cliImg_DESCR        =               "directory to hold CLI command/response files",
    showInternalExceptions_DESCR  =    "show internal/forwarded exceptions";

 /**
  * Short names exist only for these four options; the others have no _ALIAS field.
  */
 public static String
    printUsage_ALIAS    =  	       "h",
    verbose_ALIAS       =               "v",
    debug_ALIAS         =   	       "d",
    showInternalExceptions_ALIAS  =    "X";

  static byte END = 0;

  /**
   * Only the log settings are applied here; protocol, hostname and the other values are left as
   * loaded.
   */
  public void semanticCheck() throws Exception {
     Log.setFormat(logFormat);
     Log._PrintStackTraces = logTrace;
  }

  /**
   * Single shared instance, created when the class loads, so main and other callers load into the
   * same object.
   */
  static Env _Instance = new Env();
  public static Env instance() { return _Instance; }

  /**
   * Loads the arguments into the shared instance and prints the values it ends up with.
   */
  public static void main(String[] argv) {
     instance().load(argv);
     instance().printValues();
  }

}
