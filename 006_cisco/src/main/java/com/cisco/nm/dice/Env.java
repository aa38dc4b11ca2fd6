/*
 * Holds the switches of a DICE application as public static fields that the rest of the program
 * reads directly; for example, Engine consults hostname, debug, verbose, headless, traceInit and
 * traceConnect. semanticCheck derives secondary values from the loaded settings: the package and
 * model lists, a host name stripped of embedded credentials, and a raw CmdSvc trace stream. It
 * also copies the relevant switches into the static environments of the UI, scope,
 * command-service, SSH and HTTP modules. Those copies are one-time assignments, so the other
 * modules see a setting only once semanticCheck has run after loading. A single shared instance
 * lives in _Instance, and main loads arguments into it and prints the result.
 */
package com.cisco.nm.dice;

import com.cisco.nm.dice.loader.SgzApplet;
import com.cisco.nm.dice.loader.SgzAppletContext;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.lib.cmdsvc.common.DiceLog;
import com.cisco.nm.lib.scope.Scope;
import com.cisco.nm.util.CredentialedHostname;
import com.cisco.nm.util.HashtableFactory;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Str;
import com.cisco.nm.util.UtilEnv;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Hashtable;

import javax.swing.JInternalFrame;

/**
 * Settings that control the runtime system of DICE applications. Each setting may have an
 * _ALIAS and a _DESCR companion field.
 */
public class Env extends com.cisco.nm.util.Env
  {
    public static boolean printUsage = false;
    public static String printUsage_ALIAS = "h";
    public static String printUsage_DESCR = "show usage info";
    public static boolean printPackageUsage = false;
    public static String printPackageUsage_ALIAS = "ph";
    public static String printPackageUsage_DESCR = "show usage info for packages";
    public static boolean traceLoading = false;
    public static String traceLoading_DESCR = "trace loading";
    public static boolean enableLoadSave = false;
    public static String enableLoadSave_DESCR = "turn on/off the loading/saving of DICE documents";
    /**
     * Unlike most switches here, this one defaults to true.
     */
    public static boolean execMode = true;
    public static String execMode_DESCR = "exec mode";
    /**
     * Besides being copied into the UI module's settings by semanticCheck, this makes Engine log
     * each package registration and the exit call.
     */
    public static boolean verbose = false;
    public static String verbose_ALIAS = "v";
    public static String verbose_DESCR = "show messages";
    /**
     * When set, Engine.showFatalError only logs the exception message and opens no dialog.
     */
    public static boolean headless = false;
    public static String headless_DESCR = "don't create any GUI";
    /**
     * semanticCheck also turns on UtilEnv.debug when this is set, and Engine then prints the stack
     * trace of each failed class lookup while resolving a package name.
     */
    public static boolean debug = false;
    public static String debug_ALIAS = "d";
    public static String debug_DESCR = "show debugging messages";
    /**
     * Takes effect only when semanticCheck hands it to Log.setFormat.
     */
    public static String logFormat = "<relsecs> <package>.<class>.<method>: <message>";
    public static String logFormat_DESCR = "format of log messages";
    public static boolean logTrace = false;
    public static String logTrace_DESCR = "append a stacktrace to each log line";
    public static String appName = "DICE";
    public static String appName_DESCR = "short name of the application";
    public static boolean isAdtran = false;
    public static String isAdtran_DESCR = "CVDM flavor for Adtran";
    /**
     * semanticCheck splits this at commas into pkgsArr.
     */
    public static String pkgs = null;
    public static String pkgs_DESCR = "comma-separated list of DICE packages to be loaded";
    /**
     * semanticCheck builds modelsTab from this only when it is non-null, so modelsTab stays null
     * when no models are named.
     */
    public static String models = null;
    public static String models_DESCR = "comma-separated list of (unqualified) classnames of data models to be constructed (null==all)";
    public static int modelTimeout = 0;
    public static String modelTimeout_DESCR = "timeout in seconds for inter-model dependencies (0 = infinite)";
    public static boolean showInternalExceptions = false;
    public static String showInternalExceptions_ALIAS = "X";
    public static String showInternalExceptions_DESCR = "show internal/forwarded exceptions";
    public static boolean showMemStats = false;
    public static String showMemStats_DESCR = "show memory statistics";
    /**
     * semanticCheck switches UtilEnv.verbose on when this is set, but never switches it off.
     */
    public static boolean traceResourceLoading = false;
    public static String traceResourceLoading_DESCR = "trace the resource loading requests";
    public static boolean traceModelBackingup = false;
    public static String traceModelBackingup_DESCR = "trace the backing up of the data models";
    public static boolean showModelData = false;
    public static String showModelData_DESCR = "show the data model";
    public static boolean traceRegistry = false;
    public static String traceRegistry_DESCR = "trace registry actions";
    public static boolean traceLaunch = false;
    public static String traceLaunch_DESCR = "trace launch and exec actions";
    /**
     * Defaults to true, unlike the other trace switches.
     */
    public static boolean traceAPI = true;
    public static String traceAPI_DESCR = "trace API-related operations";
    public static boolean traceDiceDoc = false;
    public static String traceDiceDoc_DESCR = "trace DICE document format-related operations";
    public static boolean connectBack = true;
    public static String connectBack_DESCR = "connect back to the device the applet was loaded from";
    public static String protocol = null;
    public static String protocol_DESCR = "device access protocol (telnet|ssh|http|https)";
    /**
     * Makes Engine print the stack trace when the hostname cannot be resolved to an address for
     * the DAA repository key.
     */
    public static boolean traceConnect = false;
    public static String traceConnect_DESCR = "trace connecting to the device";
    /**
     * May arrive with embedded credentials marked by an '@', which semanticCheck strips off.
     * Engine then uses the host as the DAA repository key, resolved to an IP address where
     * possible. Engine.startup also opens a DeviceContext to it when it is non-empty and the
     * device has no context after model creation.
     */
    public static String hostname = null;
    public static String hostname_DESCR = "hostname of the target device";
    public static String platform = "IOS";
    public static String platform_DESCR = "platform of target device (IOS|CatOS)";
    public static int defaultSSHKeySize = 1024;
    public static String defaultSSHKeySize_DESCR = "Default SSH key size";
    public static String initDAA = null;
    public static String initDAA_DESCR = "initialize DAA Repository with this resource or file";
    /**
     * username, loginpw and enablepw are taken from the hostname's embedded credentials only when
     * they are still null after loading; enableUsername is never filled that way.
     */
    public static String username = null;
    public static String username_DESCR = "valid user name on target device";
    public static String loginpw = null;
    public static String loginpw_DESCR = "login password on target device";
    public static String enableUsername = null;
    public static String enableUsername_DESCR = "enable username on target device";
    public static String enablepw = null;
    public static String enablepw_DESCR = "enable password on target device";
    public static boolean showExtDAAs = false;
    public static String showExtDAAs_DESCR = "show externalization of DAA repository";
    public static boolean traceDAA = false;
    public static String traceDAA_DESCR = "trace device access attribute handling";
    public static boolean traceScope = false;
    /**
     * semanticCheck copies this into Scope._Trace.
     */
    public static String traceScope_DESCR = "trace the parsing of Show Command output";
    public static boolean traceRecPlay = false;
    public static String traceRecPlay_DESCR = "trace record/playback mode";
    public static boolean record = false;
    public static String record_DESCR = "record CLI commands/response into file";
    public static boolean playback = false;
    public static String playback_DESCR = "playback CLI commands/response from file";
    /**
     * Before giving this path to the command service, semanticCheck expands system-property macros
     * in it with Str.expandPropMacros.
     */
    public static String cliImg = null;
    public static String cliImg_DESCR = "directory to hold CLI command/response files";
    /**
     * semanticCheck copies each of these three flags into both the cmdsvc and the ssh2 settings.
     */
    public static boolean showCmdSvcDebug = false;
    public static String showCmdSvcDebug_DESCR = "show Command Service debug messages";
    public static boolean showCmdSvcTrace = false;
    public static String showCmdSvcTrace_DESCR = "show Command Service trace messages";
    public static boolean showCmdSvcError = false;
    public static String showCmdSvcError_DESCR = "show Command Service error messages";
    /**
     * The value "-" selects System.out; any other value is opened as a FileOutputStream in
     * semanticCheck, which replaces an existing file's contents, and a failure to open it is
     * thrown out of semanticCheck.
     */
    public static String cmdSvcRawTraceTarget = null;
    public static String cmdSvcRawTraceTarget_ALIAS = "o";
    public static String cmdSvcRawTraceTarget_DESCR = "file to write raw CmdSvc IO into (\"-\" for stdout)";
    public static boolean HttpSvcVerbose = false;
    public static String HttpSvcVerbose_DESCR = "HttpSvc.Env.verbose";
    public static boolean HttpSvcDebug = false;
    public static String HttpSvcDebug_DESCR = "HttpSvc.Env.debug";
    /**
     * When set, Engine.startup logs its beginning and its end.
     */
    public static boolean traceInit = false;
    public static String traceInit_DESCR = "trace the initialization steps";
    public static boolean traceThreads = false;
    public static String traceThreads_DESCR = "trace the starting/stopping of threads";
    public static boolean tracePipes = false;
    public static String tracePipes_DESCR = "trace state changes of piped streams";
    public static boolean traceModelDeps = false;
    public static String traceModelDeps_DESCR = "trace the model dependencies";
    public static boolean traceCliCache = false;
    public static String traceCliCache_DESCR = "trace the CLI cache";
    public static boolean traceRequestSending = false;
    public static String traceRequestSending_DESCR = "trace the sending of requests";
    public static boolean traceRequestQueue = false;
    public static String traceRequestQueue_DESCR = "trace the request queue operations";
    public static boolean traceConfigReader = false;
    public static String traceConfigReader_DESCR = "trace the ConfigReader";
    public static boolean showCliContext = false;
    public static String showCliContext_DESCR = "show the CliContext tree after each model changed to CONSTRUCTED";
    public static boolean traceDelivery = false;
    public static String traceDelivery_DESCR = "trace the delivery of commands to the device";
    public static boolean traceQuickSend = false;
    public static String traceQuickSend_DESCR = "trace the usage of CmdSvc.quickSend()";
    public static String helpTagPrefix = null;
    public static String helpTagPrefix_DESCR = "string to be prepended to online help tags";
    public static String helpIndex = null;
    public static String helpIndex_DESCR = "path/file of the online help index page";
    public static String helpTagPrefixPath = null;
    public static String helpTagPrefixPath_DESCR = "path/file prefix for online help tags";
    public static boolean traceUID = false;
    public static String traceUID_DESCR = "Trace UID";
    public static boolean verboseProgress = false;
    public static String verboseProgress_DESCR = "progress information is printed on the console";
    public static boolean showAlloyLookAndFeel = false;
    public static String showAlloyLookAndFeel_DESCR = "show Alloy Look and Feel";
    public static boolean showPanel = false;
    public static String showPanel_DESCR = "show panel border";
    public static String sgzLaunchOverrideSource = null;
    public static String sgzLaunchOverrideSource_DESCR = "override for SGZ cross-launching";
    public static boolean termAfterInit = false;
    public static String termAfterInit_DESCR = "terminate after all data model are fully constructed";
    public static boolean createUI = true;
    public static String createUI_DESCR = "construct the user interface";
    
    static byte END; // marks last declaration

    /**
     * Context of the loading SgzApplet.
     */
    public static SgzAppletContext _SgzAppletContext;
    
    //
    // Attributes (not provided by external settings)
    //########################################################################################
    
    public static javax.swing.JInternalFrame _jinternalFrame = null;

    /**
     * Derived from pkgs on every semanticCheck run and overwritten each time.
     */
    public static String[] pkgsArr;
    
    /**
     * Built from models with HashtableFactory; semanticCheck does not assign it at all when models
     * is null.
     */
    public static Hashtable modelsTab;
    
    /**
     * Either System.out or a file stream opened by semanticCheck; it stays null when no raw trace
     * target is given.
     */
    public static OutputStream _cmdSvcRawLogStream;
    
    /**
     * Fixed once at class initialization from CmdSvc.isK9(), so no setting can change it.
     */
    public static final boolean isK9 = com.cisco.nm.lib.cmdsvc.CmdSvc.isK9();

    /**
     * Derives secondary attributes from the loaded settings and pushes them into other modules. A
     * second run recomputes pkgsArr, but the hostname has by then lost its '@', so credentials are
     * extracted only once; a file target, however, is opened again on each run.
     */
    public void semanticCheck() throws Exception
      {
        pkgsArr = Str.split(pkgs, ',');
        // Credentials are looked for only when '@' appears after the first character; a hostname
        // that starts with '@' or has none is kept as is.
        if (hostname != null) {
            // credentials may be embedded in the hostname
            if (hostname.indexOf("@") > 0) {
                final CredentialedHostname cn = new CredentialedHostname(hostname);
                // don't override command line username if any
                if (username == null) {
                    username = cn._username;
                }
                // don't override command line loginpw if any
                if (loginpw == null) {
                    loginpw = cn._loginpw;
                }
                // don't override command line enablepw if any
                if (enablepw == null) {
                    enablepw = cn._enablepw;
                }
                // Replaced last, so every later reader, such as Engine's DAA key lookup, sees only
                // the host part parsed by CredentialedHostname.
                hostname = cn._hostname;
            }
        }

        //
        // Propagate settings to the environments of the other modules.

        com.cisco.nm.uid.Env.verbose      = verbose;
        // These are one-time copies of primitive values; changing the DICE fields afterwards does
        // not reach the other modules unless semanticCheck runs again.
        com.cisco.nm.uid.Env.debug        = debug;
        com.cisco.nm.uid.Env.verboseProgress =verboseProgress;
        com.cisco.nm.uid.Env.showPanel    = showPanel;
        Scope._Trace        = traceScope;
        String codebase = ".";
        final java.applet.Applet a = com.cisco.nm.dice.loader.SgzApplet.getApplet();
        // Fetched whether or not an applet is present, so each run replaces _SgzAppletContext with
        // whatever SgzApplet returns for this Env.
        _SgzAppletContext = SgzApplet.getSgzAppletContext(this);
        if(a != null)
          {
            codebase  = a.getCodeBase().toString();
            if(codebase.startsWith("file:/"))
                codebase = Str.fsUnescaped(codebase.substring(6));
            final int p = codebase.indexOf('?');
            if(p > 0)
                codebase = codebase.substring(0, p);
            final File f = new File(codebase);
            if(f.isFile())
                codebase = f.getParent();
            if(codebase.endsWith("/"))
                codebase = codebase.substring(0, codebase.length() - 1);
          }       
        if(traceResourceLoading)
            UtilEnv.verbose = true;
        if(debug)
            UtilEnv.debug   = true;
        Log.setFormat(logFormat);
        Log._PrintStackTraces = logTrace;
        // DiceLog is installed as the command service's log type before its debug, trace and error
        // switches are set.
        com.cisco.nm.lib.cmdsvc.Env.setLogType(new DiceLog());
        com.cisco.nm.lib.cmdsvc.Env._dbg    = showCmdSvcDebug;
        com.cisco.nm.lib.cmdsvc.Env._trace  = showCmdSvcTrace;
        com.cisco.nm.lib.cmdsvc.Env._err    = showCmdSvcError;
        com.cisco.nm.lib.cmdsvc.Env._TraceRecPlay = traceRecPlay;
        com.cisco.nm.lib.cmdsvc.Env._CliImage = Str.expandPropMacros(cliImg, System.getProperties());
        com.cisco.nm.lib.cmdsvc.Env._Record      = record;
        com.cisco.nm.lib.cmdsvc.Env._Playback     = playback;
        com.cisco.nm.lib.cmdsvc.ssh2.Env._dbg   = showCmdSvcDebug;
        com.cisco.nm.lib.cmdsvc.ssh2.Env._trace = showCmdSvcTrace;
        com.cisco.nm.lib.cmdsvc.ssh2.Env._err   = showCmdSvcError;
        
        // The HttpSvc switches map one-to-one onto the HTTP module's verbose and debug flags.
        com.cisco.nm.lib.httpsvc.Env.verbose = HttpSvcVerbose;
        com.cisco.nm.lib.httpsvc.Env.debug   = HttpSvcDebug;
        if (models != null) {
            modelsTab = HashtableFactory.create(0, Str.split(models, ','));
        }
        if(cmdSvcRawTraceTarget != null)
          {
            if(cmdSvcRawTraceTarget.equals("-"))
                _cmdSvcRawLogStream = System.out;
            else
                _cmdSvcRawLogStream = new FileOutputStream(cmdSvcRawTraceTarget);
          }
      }

    /**
     * Created during class initialization, so instance() always returns this same object and main
     * works on it.
     */
    static Env _Instance = new Env();

    public static Env instance() {
        return _Instance;
    }
    
    /**
     * Loads argv into the shared instance with the inherited load method and prints every value,
     * which shows how a given command line is parsed.
     */
    public static void main(final String[] argv) {
        instance().load(argv);
        instance().printValues();
    }
 }
