/*
 * Holds the CLI's command words, subcommand names, messages, prompts, delimiter characters and
 * substitution variable names as public static fields, most of them non-final and so open to
 * reassignment at run time. Some fields share one value: CMDMODEEXIT and CMDCONFIGDONE are both
 * "exit", and CMDSHOWCONFIG and CMDSHOWMOCONFIG are both "show config", so a comparison against
 * one also matches the other. Many values are whole phrases of several words rather than single
 * tokens. Derived fields are built by string concatenation during class initialization, in
 * declaration order.
 */
package com.cisco.nm.dcm.app.cli;

/**
 * This class holds the dictionary of CLI-specific terms used within the CLI framework.
 */
public class CliConstant 
{
    /**
     * Single-word command keywords.
     */
    public static String CMDCD = "cd";
    public static String CMDLS = "ls";
    public static String CMDCLI = "cli";
    public static String CMDHELP = "help";
    public static String CMDFASTHELP = "?";
    public static String CMDCONFIG = "configure";
    /**
     * Older spelling kept alongside CMDCONFIG; both are separate fields.
     */
    public static String CMDDEPRECATEDCONFIG = "config";
    public static String CMDMODEEXIT = "exit";
    public static String CMDCONFIGCANCEL = "abort";
    /**
     * Same text as CMDMODEEXIT, so an input of "exit" cannot tell the two apart by value.
     */
    public static String CMDCONFIGDONE = "exit";
    public static String CMDEXECUTE = "exec";
    public static String CMDLOGIN = "login";
    public static String CMDLOGINVR = "vr";
    public static String CMDLOGINTEMPLATE = "template";
    public static String CMDLOGINVSM = "vsm";
    public static String CMDLOGINOPSLINK = "ops-link";
    public static String CMDLOGOUT = "logout";
    public static String CMDNEGATE = "no";
    public static String CMDUNSET = "unset";
    public static String CMDTABLE = "table";
    public static String CMDSET = "set";
    public static String CMDSHOW = "show";
    public static String CMDSHOWCONFIG = "show config";  //for display cfg in a modeConfig
    public static String CMDSHOWMOCONFIG = "show config";
    public static String CMDLOGDEST="logging"; //for logging
    public static String CMDLOGDESTSHOW = "show logging";  //for logging show
    public static String CMDLOGDESTSHOW1 = "show destinations";  //for logging show
    public static String CMDLOGGEN="log"; //for general logging
    public static String CMDLOGGEN1 = "logging scope";
    public static String CMDLOGGENSHOW = "show logging scope";    //for general logging show
    public static String CMDLOGDEVELOPER = "logdev"; //for developer logging
    public static String CMDLOGDEVELOPERSHOW = "show logdev";  //for developer logging show
// Debugging commands
    public static String SHOW_DEBUG   = "show debug";
    /**
     * SHOW_DEBUG is a leading substring of the next two values, and DEBUG_NO_CONSOLE of
     * DEBUG_NO_CONS_DUR, so a prefix test alone cannot separate them.
     */
    public static String SHOW_DEBUG_SCOPE   = "show debug scopes";
    public static String SHOW_DEBUG_SESSION   = "show debug sessions";
    public static String DEBUG_NO_CONSOLE   = "debug no-console";
    public static String DEBUG_DURATION   = "debug duration";
    public static String DEBUG_NO_CONS_DUR   = "debug no-console duration";

    /**
     * "show log" is also the start of "show logging" and "show logdev".
     */
    public static String CMDLOGHISTORY = "show log";
	public static String CMDDEBUG = "debug";
	public static String CMDNODEBUG = "no debug";
	public static String CMDDEBUGSHOW = "show debugging";   //for debugging show

    
    public static String CMDEDITOR = "editor";
    public static String CMDENABLE = "enable";
    public static String CMDSCRIPTDIR = "script-dir";
    public static String CMDSETROWS = "set rows";
    public static String CMDSETMODE = "set mode";
    /**
     * Value equals CMDSETMODE plus a space plus MODE_IMPORT, but is written out rather than
     * derived, so changing one does not change the other.
     */
    public static String CMDIMPORT = "set mode import";
    public static String CMDRAWMODE = "raw mode";
    public static String CMDFORCERAWMODE = "raw mode force";
    public static String CMDWHICH = "which";
    public static String CMDNAMEID = "set name-conversion";
    public static String CMDSHOWNAMEID = "show name-conversion";
    public static String CMDSYNCCACHE = "sync cache";

    public static String CMDDUMPIT = "dump indexTable";
    public static String CMDDUMPBUFFER = "dump buffer";
    public static String CMDDUMPBUFFERNAME = "dump bufferList";
    public static String CMDEMPTYBUFFER = "empty buffer";
    public static String CMDRESIZEBUFFER = "resize buffer";
	
    public static String CMDTEST = "test";
    
    /**
     * Words that follow a main command rather than start one.
     */
    public static String SUBCMDCONTEXT = "context";
    public static String SUBCMDENV = "env";
    public static String SUBCMDUSER   = "user";
    public static String SUBCMDPASSWD = "password";
    public static String SUBCMDHELPTOPIC = "topic";
    public static String SUBCMDHELPLIST = "command-list";
    public static String SUBCMDCLISTATE = "state";
    public static String SUBCMDCLILOG = "log";
    /**
     * Message text, not a command word.
     */
    public static String CMDCANCELLED = "cli command cancelled"; 

    public static String EXTCMDLS = "list";

   // error strings, attribute name, etc
    public static String ERRLOGIN = "Login failure";
    /**
     * Marks an error whose message was already shown.
     */
    public static String ERRNOMSGNEEDED = "Error message already displayed";
    public static String ERRWRONGNUMARG = "Invalid number of arguments";
    public static String ERRINTERNAL = "Unexpected internal error. Please contact Technical Support.";
    public static String ERRSTATSMAX = "The maximum number of statistics collection has been reached.";
    public static String ERRSTATSNOTCOLLECTED = "Statistics collection has not been started";
    
    /**
     * One of the few final strings, so it is fixed at compile time.
     */
    public static final String HELP_EXIT = "Exits from the current context."; 

    public static String MODE_IMPORT = "import"; 
    public static String CLINAMESUFFIX = "cli";
    public static String STATE_ON = "on";
    public static String STATE_TRUE = "true";
    
    public static String ROOTTREE = "/";
    public static String ROOTTREEALIAS = "root";
    /**
     * Char and String forms of the same path delimiter; changing only one would leave them out of
     * step.
     */
    public static char NAMEDELIMCHAR = '/';
    /**
     * A tab character requests command completion.
     */
    public static char CMDCOMPLETECHAR = '\t';
    public static char NAMEORGDELIMCHAR = '@';
    public static String NAMEDELIMSTR = "/";
    public static String CONFIGMODE_SUFFIX = "(config)";
    public static String COMMENTSTR = "!";
    public static char   LABEL =':';
    public static String PARENTDIRSTR = "..";
    public static String SCOPESTR = "all";
    /**
     * ALL_CHILDREN is the path delimiter followed by an asterisk.
     */
    public static String ALL_CHILDREN = "/*";
    // variable assignment
    public static String VAR_ASSIGNMENT = "=";
    public static String VARIABLE_PREFIX = "$";
    /**
     * Built from VARIABLE_PREFIX when the class initializes: "$_" here, then "$NAME" and "$_NAME"
     * below; reassigning VARIABLE_PREFIX later leaves these values unchanged.
     */
    public static String INTERNAL_VARIABLE_PREFIX = CliConstant.VARIABLE_PREFIX + "_";
    public static String SUBSTNAME = CliConstant.VARIABLE_PREFIX + "NAME";  
    /**
     * Field name and value differ: SUBSTPCS holds "$CPS".
     */
    public static String SUBSTPCS = CliConstant.VARIABLE_PREFIX + "CPS";
    public static String SUBSTVSS = CliConstant.VARIABLE_PREFIX + "VSS";
    public static String SUBST_INTERNAL_NAME = CliConstant.INTERNAL_VARIABLE_PREFIX + "NAME";  
    public static String SUBST_INTERNAL_VSS = CliConstant.INTERNAL_VARIABLE_PREFIX + "VSS";
    /**
     * These names carry no variable prefix.
     */
    public static String SUBST_QS_LAN_IP = "QS_Lan_IP";
    public static String SUBST_QS_LAN_MASK = "QS_Lan_Mask";  
    public static String SUBST_QS_LAN_GATEWAY = "QS_Lan_Gateway";  
    public static String SUBST_QS_WAN_IP = "QS_Wan_IP";
    public static String SUBST_QS_WAN_MASK = "QS_Wan_Mask";  
    public static String SUBST_QS_WAN_GATEWAY = "QS_Wan_Gateway";  
    public static String OPTIONSTR = "-";
    public static String OPTION_FORCE = "force";
    /**
     * OPTIONSTR plus "s", giving "-s".
     */
    public static String OPTION_RECURSE = OPTIONSTR + "s"; 
    public static String PROMPT_NOTABLE = "Do you really want to delete the whole table ? (y,n) ";
    public static String PROMPT_QUITCLI = "Do you really want to quit ? (y,n) ";
    public static String PROMPT_USERNAME = "login: ";
    public static String PROMPT_USERPWD = "Password: ";
    /**
     * Single-letter answers matching the "(y,n)" choice shown in the prompts above.
     */
    public static String CONFIRM_NO = "n"; 
    public static String CONFIRM_YES = "y";
    public static String CHOICE_SEPARATOR = ","; 
    /**
     * Identity values for the boot session; BOOTORG is null, so code reading it must allow for
     * null.
     */
    public static String BOOTUSER = "Management Task"; 
    public static String BOOTORG = null;
    public static String BOOTPWD  = "root";
    
    /**
     * Final context names; PCS holds "cps", the lowercase form of the text in SUBSTPCS.
     */
    public static final String PCS = "cps";
    public static final String VSS = "vss";
    public static final String VR = "vr";
    public static final String SYSTEM_VR = "system";
    public static final String VSM = "vsm";
    
    /**
     * Compile-time constant true.
     */
    public static final boolean ERROR_ARG_ENABLED = true;
}
