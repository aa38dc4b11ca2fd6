/*
 * Tracks the contexts of one CLI session and routes each parsed input line to the context that
 * accepts it. Contexts live in ctxList, and loginCtx, configCtx and activeCtx are indexes into
 * that list. validateInput tries the input as configuration, then as a context command, an
 * internal command, a special command and a %SHOW, and finally by word expansion; execCommand then
 * runs the result on the chosen context. Entering a mode (login, zoom, config, raw, changeMode)
 * pushes a Session snapshot onto ctxInfo through saveState and rebuilds the list, and exitMode
 * pops a snapshot and restores every field. Prompt levels, mode tags, escape commands, script
 * nesting depth, commit overrides and the $-variable table are kept alongside, fed to the contexts
 * and pushed to the terminal.
 */
package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.app.cli.cliapi.Command;
import com.cisco.nm.dcm.app.cli.context.CommandInfo;
import com.cisco.nm.dcm.app.cli.context.Possibilities;
import com.cisco.nm.dcm.app.cli.context.PossibleCommand;
import com.cisco.nm.dcm.app.cli.util.InkraSystem;
import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.util.model.MDHelper;
import com.cisco.nm.dcm.cs.framework.util.model.MgmtTreeUtil;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.cs.platform.util.buffer.CircularBuffer;
import com.cisco.nm.dcm.cs.platform.util.buffer.CircularBufferManager;
import com.cisco.nm.dcm.cs.sysapi.metadata.ParseException;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Stack;

/**
 *  Keeps the contexts, modes and prompts of a CLI session.
 */
public class CliContextManager {
    public static String _id = "$Header:CliContextManager.java, 179, 3/25/2003 7:39:45 PM, Pat Sample$";

    /**
     * Joins prompt pieces. appendPrompt stores it at the front of every level after the first, so
     * getPrompt can concatenate the levels without adding separators between them.
     */
    protected static final String PROMPT_SEPARATOR = "-";
    /**
     * Placeholder inside id until postLoginInit replaces it with the logged-in user and
     * organization.
     */
    protected static final String NO_USER = "<no_user_logged_on>";

    /**
     * Shared by every instance. The first constructor call creates it and later instances reuse
     * it, so debug() works only after at least one manager has been built.
     */
    protected static CircularBuffer debugger = null;

    protected CliParser cmdParser;             // How to parse user input
    protected CmdHandlerFactory cmdFactory;    // Factory to get the command handler
    protected CliDataAdapter  dataIf;          // Object to get data from/set data to the metadata database
    protected CliEditor    outStream;       // Terminal for output
    protected Logger          logger;          // Log to which fault, performance related info is logged
    /**
     * Holds CliContext elements. Order matters: validateCommand scans from the last element to the
     * first, while validateShowCommand and matchCommand scan from the first.
     */
    protected ArrayList       ctxList;         // Contexts that are associated with the CLI
    protected MDMObject       mergedCtx;       // Metadata for mergedContexts
    protected CliMessageThread     messageHandler;  // Message handler associated with the CliView session
    protected String          logLevel = "none";
    protected String id;
    protected String applName;
    protected String[] escapeCommand;
    /* If the CLI is running on the server (e.g. PCS) or the CLI client (e.g. VSS) */
    protected boolean onServer;
    /* The node that the CLI is talking to. It is PCS's name if it is on the server.
    It is a VSS's name when the CLI is on the client side. */
    protected String nodeName;

    // Global variables
    /* Indicate whether the configuration mode is commit-delay mode */
    protected int configCommitOverride = -1;
    /* Translatble variables */
    /* Translation tables that are persistent */
    protected Hashtable variableTbl;

    /**
     * Value is -1 when there is no login context. The three indexes point into the current
     * ctxList, and removeContext does not shift them. exitMode restores all three together from a
     * snapshot.
     */
    protected int loginCtx = -1;      // Index of the login context
    protected int activeCtx = 0;      // Index of the active context
    /**
     * Value is -1 outside configuration mode. inConfigMode tests only this field.
     */
    protected int configCtx = -1;
    
    /**
     * Holds one Session per entered mode, with the newest on top. exitMode sets it to null when it
     * is already empty or when logging out.
     */
    protected Stack ctxInfo;          // Previous context information
    protected boolean pluginInProgress;
    protected String objectModeTarget;
    protected String objectModeQualifier;
    /**
     * A non-null value means object mode (see inObjectMode). In that mode validateCommand accepts
     * every line as a local command without asking any context.
     */
    protected String objectModeCmd;   // The original command that resulted in this mode
    protected String objectModeArg;
    protected DataSet objectModeData; // The original DataSet containing the outline of config data
    /**
     * Set by changeMode only when entering MODE_IMPORT with an origMode. Cleared when exitMode
     * restores a snapshot that carries an object mode.
     */
    protected boolean importMode;     // Along with objectMode indicate that we are importing
    protected boolean controlMode;    // Whether interrupts are enabled
    /**
     * Holds one string per nesting level. Each level after the first already begins with
     * PROMPT_SEPARATOR.
     */
    protected ArrayList prompt;
    /**
     * Passed to the contexts when they build help. Config mode adds "C", and raw mode replaces all
     * tags with "all".
     */
    protected ArrayList modeTags;
    protected boolean nameConversionEnabled; // Whether to convert object names to prefer name format
    protected boolean rawDisplay = false;   // If we want to have the data display in raw format.
    /* If the output should be presented in sorted order */
    protected boolean sortOn = true;
    protected String modeCommand; // Command that switch CLI into the current mode
    /**
     * Counts nested script levels; zero means interactive. It is changed by setInteractiveMode and
     * zeroed by resetActiveScripts.
     */
    protected int numScriptLevels = 0; // Total number of levels that script is used

    /**
     * Names of the running scripts, with no duplicates. addActiveScript and removeActiveScript
     * keep numScriptLevels in step with this list.
     */
    protected ArrayList activeScripts = new ArrayList();
    /** The directory that holds the scripts that are available to the user. */
    protected String scriptDirectory = null;
    /* Number of rows available on the screen. */
    protected int numTerminalRows = 24;

    // Execution type:
    public static final int STATUS_INVALID_INPUT = -1;
    /**
     * Status codes returned by validateInput and its helpers. When two completions have the same
     * syntax, addCompletedCommand keeps the lower code, so CONTEXT (10) beats NORMAL (11), which
     * beats CONFIGURATION (20).
     */
    public static final int STATUS_COMMAND_CONTEXT = 10;
    public static final int STATUS_COMMAND_NORMAL = 11;
    public static final int STATUS_CONFIGURATION = 20;
    public static final int STATUS_COMMAND_SPECIAL = 25;
    /**
     * Used when unrecognized input in import or raw mode is passed along while config mode is
     * active.
     */
    public static final int STATUS_FORCE_CONFIGURATION = 29;
    public static final int STATUS_NO_ACTION = 30;

    /** Hashtable to hold statistics related information, 
        one hash for each CLI session.
     */
    protected Hashtable statsInfo;

    /* Maximum number of unique statistics that the CLI associates with a session */
    protected static final int MAX_STATS = 10;

    /**
     * Builds a session with an empty context list and stack, a data adapter bound to this manager
     * and editor, and a variable table seeded from the local node name. Contexts are added later
     * by the login methods.
     */
    public CliContextManager( String cliName, Logger cliLogger, CliEditor cliEditor )
    {
	applName = cliName;
	// The adapter receives the editor parameter directly, so it does not depend on outStream being
	// assigned first.
	dataIf = new CliDataAdapter( cliLogger, this, cliEditor );
	outStream = cliEditor;
	logger = cliLogger;
	cmdFactory = new CmdHandlerFactory();
	nameConversionEnabled = true;
	rawDisplay = false;
	sortOn = true;
	modeTags = new ArrayList();
	escapeCommand = null;
	onServer = true;
	nodeName = null;
	// ipAddress is declared further down in the class; field initializers all run before this
	// constructor body, so the assignment here is the final value.
	ipAddress = null;
	statsInfo = new Hashtable();
	pluginInProgress = false;
	importMode = false;
	controlMode = true;
	objectModeTarget = null;
	objectModeQualifier = null;
	objectModeCmd = null;
	objectModeArg = null;
	objectModeData = null;
	prompt = new ArrayList();

	// Must come before any setVariable call, because initTranslationTables creates variableTbl.
	initTranslationTables();
	initContexts();

	// Keep track of the user id who may or may not be logged in
	String unique = "" + super.toString();
	String searchStr = ".CliContextManager";
	int uniqueStart = unique.lastIndexOf(searchStr);
	if( uniqueStart > -1 ) {
	    unique = unique.substring( uniqueStart+searchStr.length() );
	}
	id = cliName + "/" + NO_USER + unique;

	// Created by the first manager only, from the buffer manager, under the "cli" name and its
	// size property.
	if( debugger == null )
	    debugger = CircularBufferManager.getCircularBufferManager().getCircularBuffer("cli", "inkra.cb.cli.size");
    }

    public void postLoginInit() {
	// If there is user, the user id needs to be updated
	int noUserIndex = id.indexOf( NO_USER );
	// Once the placeholder has been replaced, a second call leaves id unchanged but still starts
	// another message thread.
	if( noUserIndex > -1 ) {
	    StringBuffer userId = new StringBuffer(dataIf.getUserName());
	    String userOrg = dataIf.getUserOrganization();
	    if( userOrg != null && userOrg.length() > 0 ) {
		userId.append( CliConstant.NAMEORGDELIMCHAR ).append( userOrg );
	    }

	    id = id.substring(0,noUserIndex) + userId.toString() +
		 id.substring(noUserIndex+NO_USER.length());
	}

	// Start the message handler of the session
	messageHandler = new CliMessageThread(getId(),dataIf,outStream );
	messageHandler.start();
	// The fallback logger is set only after the thread has started, so the thread is built without
	// it.
	if( logger == null ) {
	    logger = Logger.getLogger(CliTool.class.getName());
	}
    }
       
    public CliMessageThread getMessageHandler() {
	return messageHandler;
    }

    public String getLogLevel() {
	return logLevel;
    }

    public void setLogLevel( String level ) {
	this.logLevel = level;
    }

    public void setCmdParser( CliParser inParser ) {
	cmdParser = inParser;
    }

    public CliParser getCmdParser() {
    return cmdParser;
    }

    /**
     * Builds a management-tree path from the host name used twice. For host "v1" and delimiter D
     * the result is "/nodeDv1Dv1"; getPcsNode does the same under "/sys/pcs".
     */
    public static String getVssNode( String vssHost ) {
        return "/node" + CliConstant.NAMEDELIMSTR + vssHost + CliConstant.NAMEDELIMSTR + vssHost;
    }

    public static String getPcsNode( String pcsHost ) {
        return "/sys/pcs" + CliConstant.NAMEDELIMSTR + pcsHost + CliConstant.NAMEDELIMSTR + pcsHost;
    }

    /**
     * Appends a context and returns its index. When the list is empty and the class is exactly
     * CliLoginContext (a subclass fails the getClass test), a view-mode context goes in first, so
     * the login context lands at index 1. Only a raw-mode context becomes active here; for other
     * contexts the caller sets activeCtx.
     */
    public int	addContext( CliContext addnCtx ) {
	int theLocation = -1;

	// Add a Viewmode context if this is the first context
	if( ctxList.isEmpty() && addnCtx.getClass() == CliLoginContext.class )
	    ctxList.add( new CliViewModeContext(this) );

	ctxList.add( addnCtx );
	theLocation = ctxList.size()-1;

	if( addnCtx.getClass() == CliRawModeContext.class ) { // Raw mode context becomes active
	    activeCtx = theLocation;
	}

	return theLocation;
    }

    /**
     * Later elements shift down by one, but loginCtx, configCtx and activeCtx are not adjusted.
     */
    public void removeContext( int ctxIndex ) {
	// Remove the context from the context list
	ctxList.remove( ctxIndex );
    }

    public void	removeAllContexts() {
	ctxList.clear();
    }

    public int  getNumContexts() {
	return ctxList.size();
    }

    public String	getContextName( int index ) {
	CliContext theContext = (CliContext)ctxList.get( index );
	return theContext.getName();
    }

    public String getContextObject( int index ) {
	CliContext theContext = (CliContext)ctxList.get( index );
	return theContext.getCurrentObject();
    }

    /**
     * Returns the current object of the first context whose name matches, or null if none matches.
     * contextName must not be null.
     */
    public String getContextObject( String contextName )
    {
    CliContext namedContext = null;
    for(int ii=0; ii<ctxList.size(); ii++) {
        CliContext aContext = (CliContext)ctxList.get(ii);
        if( contextName.equals( aContext.getName() ) ) {
        namedContext = aContext;
        break;
        }
    }

    String theObject = null;
    if( namedContext != null )
        theObject = namedContext.getCurrentObject();

    return theObject;
    }
    
    public String getContextTarget( int index ) {
	CliContext theContext = (CliContext)ctxList.get( index );
	return theContext.getCurrentTarget();
    }

    /**
     * Matches the exact class only. inRawMode instead tests for the context name "Raw Mode", so
     * the two checks rely on different properties.
     */
    public CliRawModeContext getRawModeContext() {
	CliRawModeContext theRawCtx = null;
	for( int ii=0; ii<ctxList.size(); ii++ ) {
	    CliContext aContext = (CliContext)ctxList.get( ii );
	    if( aContext.getClass() == CliRawModeContext.class ) {
		theRawCtx = (CliRawModeContext)aContext;
		break;
	    }
	}

	return theRawCtx;
    }

    /**
     * Returns null when loginCtx is -1, for example after startConfig or goToRawMode.
     */
    public CliLoginContext	getLoginContext() {
	if( loginCtx != -1 )
	    return (CliLoginContext)ctxList.get( loginCtx );
	else
	    return null;
    }

    /**
     * Returns the first context that reports itself as a VR context, or null.
     */
    public CliContext getVrContext() {
    CliContext theVrContext = null;
    for( int cc=0; cc<getNumContexts(); cc++ ) {
        CliContext aContext = getContext(cc);
        if( aContext.isVrContext() ) {
        theVrContext = aContext;
        break;
        }
    }

    return theVrContext;
    }

    protected CliContext getContext( int ctxIndex ) {
	return (CliContext)ctxList.get( ctxIndex );
    }

    public int getActiveContextIndex()
    {
	return activeCtx;
    }

    /**
     * Returns null outside config mode. Callers such as getLoginQualifier and
     * validateConfiguration check inConfigMode before using the result.
     */
    public CliConfigContext	getConfigContext() {
	CliConfigContext theCtx = null;
	if( configCtx > -1 )
	    theCtx = (CliConfigContext)ctxList.get( configCtx );

	return theCtx;
    }

    /**
     * Returns the index of the first context with this name, or -1. zoomInContext relies on the -1
     * result.
     */
    public int	findContext( String contextName ) {
	int theIndex = -1;
	// Search ctxList based on Context name
	for( int ii=0; ii<ctxList.size(); ii++ ) {
	    CliContext aContext = (CliContext)ctxList.get( ii );
	    if( contextName.equals( aContext.getName() ) ) {
		theIndex = ii;
		break;
	    }
	}

	return theIndex;
    }

    public void setPluginInProgress( boolean flag )
    {
	pluginInProgress = flag;
    }
    
    public boolean getPluginInProgress()
    {
	return pluginInProgress;
    }

    /**
     * Starts a new login. If contexts already exist, the current state is pushed (the snapshot
     * keeps the old adapter while the new one becomes current) and the list is emptied. Otherwise
     * a non-null adapter simply replaces dataIf. Because the list is empty, addContext puts the
     * view-mode context at 0 and loginCtx becomes 1.
     */
    public void login( String type, String node, String qualifier, String[] modes, CliDataAdapter adapter )
    throws CliException
    {
	debug( "Login to " + type + " " + node + " with qualifier " + qualifier );
	CliLoginContext loginContext = new CliLoginContext( type, node, qualifier, this );
	loginContext.setQualifier( qualifier );

	if( getNumContexts() > 0 ) { // Logged in elsewhere
	    saveState( null, adapter );  // Remember where I've been
	    removeAllContexts();
	} else if( adapter != null )
	    dataIf = adapter;

	// Must follow the clear, so that addContext sees an empty list and inserts the view-mode
	// context.
	loginCtx = addContext( loginContext );

	if( modes != null ) {
	    for( int ii=0; ii<modes.length; ii++ ) {
		modeTags.add( modes[ii] );
	    }
	}

	refreshPrompt();
	// Records the login prompt as the command that entered the current mode, for
	// getModeCommandHistory.
	modeCommand = loginContext.getPrompt();
    }

    /**
     * Like the other login, but keeps the current adapter and sets the prompt to the converted
     * form of the target's RMO id.
     */
    public void login( CliLoginContext newCtx ) {
	if( getNumContexts() > 0 ) { // Logged in elsewhere
	    saveState();             // Remember where I've been
	    removeAllContexts();
	}

	debug( "Login to context " + newCtx );
	loginCtx = addContext( newCtx );
	String targetName = convertIdToName( getDataAdapter().getRmoId(newCtx.getCurrentObject(),
								       newCtx.getQualifier()) );
	if( targetName != null )
	    newCtx.setPrompt( targetName );

	refreshPrompt();
    }

    public void loginPCS( String pcsName, CliDataAdapter adapter )
    throws CliException
    {
	loginPCS( pcsName, null, adapter );
    }

    /**
     * Any CliException from login is rethrown as a LoginException naming the PCS. onServer and
     * nodeName are set only after the default contexts exist, and $NAME is set last.
     */
    public void loginPCS( String pcsName, String[] initialModes, CliDataAdapter adapter )
    throws CliException
    {
	try {
	    login( "cps", getPcsNode(pcsName), "", initialModes, adapter );
	    CliViewModeContext.createDefaultContexts( this );
	    onServer = true;
	    nodeName = pcsName;
	    setVariable( CliConstant.SUBSTNAME, pcsName ); // Current PCS name
	} catch( CliException loginError ) {
	    throw new CliException.LoginException( pcsName );
	}
    }

    public void loginVSS( String hostname, CliDataAdapter adapter )
    throws CliException
    {
	loginVSS( hostname, null, adapter );
    }

    /**
     * onServer is set to false before the variables are set, so setVariable already sees the
     * client side. A failure is rethrown as a LoginException naming the host.
     */
    public void loginVSS( String hostname, String[] initialModes, CliDataAdapter adapter )
    throws CliException
    {
	try {
	    login( "vss", getVssNode(hostname), "", initialModes, adapter );
	    onServer = false;
	    nodeName = hostname;
	    setVariable( CliConstant.SUBSTVSS, hostname ); // Current VSS name
	    setVariable( CliConstant.SUBSTNAME, hostname );
	    //
	    // If logging on to a virtual standalone PCS, the 
	    // variable $PCS refers to itself.
	    //
	    if ( InkraSystem.isVss() && InkraSystem.isStandalone() ) {
		setVariable( CliConstant.SUBSTPCS, hostname );
	    }
	} catch( CliException loginError ) {
	    throw new CliException.LoginException( hostname );
	}
    }

    /**
     * Picks the object of the config context first, then of the raw-mode context, then of the
     * login context. If none of these applies, loginCtx is -1 and ArrayList.get(-1) throws.
     */
    public String	getLoginObject() {
	if( inConfigMode() )
	    return getContextObject( configCtx );
	else if( inRawMode() )
	    return getRawModeContext().getCurrentObject();
	else
	    return getContextObject( loginCtx );
    }

    /**
     * Moves the login context to newObj. Without a login it logs the failure and throws ERRLOGIN.
     */
    public void	setLoginObject( String newObj )
    throws CliException
    {
	if( loginCtx != -1 ) {
	    CliContext context = (CliContext)ctxList.get( loginCtx );
	    context.changeNode( newObj );
	} else {
	    logError( "Invalid login" );
	    logVerbose( "Cannot access " + newObj );
	    throw new CliException( CliConstant.ERRLOGIN );
	}
    }

    /**
     * While the login context is active, returns its qualifier. In config mode, returns the config
     * qualifier and the table index joined by a space: "q" and "3" give "q 3", and "" and "3" give
     * "3". Otherwise returns null.
     */
    public String  getLoginQualifier() {
	String theQualifier = null;
	if( isLoginActive() ) {
	    if( loginCtx > -1 ) {
		CliLoginContext loginContext = (CliLoginContext)ctxList.get( loginCtx );
		theQualifier = loginContext.getQualifier();
	    }
	} else if( inConfigMode() ) {
	    StringBuffer fullQualifier = new StringBuffer( getConfigContext().getQualifier() );
// Should get the qualifer from its parent (e.g. login, context)!!!

	    String tableQualifier = getConfigContext().determineIndex();
	    if( tableQualifier != null && tableQualifier.length() > 0 ) {
		if( fullQualifier.length() > 0 )
		    fullQualifier.append( " " );

		fullQualifier.append( tableQualifier );
	    }
	    theQualifier = fullQualifier.toString();
	}

	return theQualifier;
    }

    /**
     * Stores the qualifier and rebuilds the prompt. If conversion gives null, the prompt falls
     * back to the leaf id of the part after the first space: "x /a/b/c" uses the leaf of "/a/b/c".
     * Without a login context it only logs a warning.
     */
    public void	setLoginQualifier( String qualifier ) {
	if( loginCtx > -1 ) {
	    CliLoginContext loginContext = (CliLoginContext)ctxList.get( loginCtx );
	    loginContext.setQualifier( qualifier );
	    logVerbose( "Login context " + loginContext.getName() + " qualifier set to <" + qualifier + ">" );

	    String targetName = convertIdToName( getDataAdapter().getRmoId(loginContext.getCurrentObject(),
									   qualifier) );
	    if( targetName == null ) {
		String path = qualifier;
		int firstSpace = qualifier.indexOf( ' ' );
		if( firstSpace > -1 )
		    path = path.substring(firstSpace+1);
		targetName = MgmtTreeUtil.getLeafId( path );
	    }

	    loginContext.setPrompt( targetName );
	    refreshPrompt();
	} else
	    logWarning( "No valid login found" );
    }

    /**
     * Asks the adapter for the RMO id of the login object under the login qualifier.
     */
    public String getLoginTarget() {
	// Given the login object and its qualifier, return the target    
	return getDataAdapter().getRmoId(getLoginObject(),getLoginQualifier());
    }

    /**
     * Outside config mode this holds after login until validation moves activeCtx elsewhere. In
     * config mode it is false because loginCtx is -1.
     */
    public boolean	isLoginActive() {
	return loginCtx == activeCtx;
    }

    public void changeMode( String modeName ) {
	changeMode( modeName, null, null, modeName );
    }
    
    public void	changeMode( String newModeName, Integer origMode ) 
    {
	changeMode( newModeName, origMode, null, newModeName );
    }

    /**
     * In config mode, only the config context changes mode. Otherwise, with a login context, the
     * state is pushed first (origMode is kept for import) and the login prompt becomes the mode
     * name. The import flag, parent mode tags and modeCommand are updated in every case.
     */
    public void changeMode( String newModeName, Integer origMode, String[] newParentMode, String command ) 
    {
    	if( inConfigMode() ) {
	    getConfigContext().changeMode( newModeName );
	} else if( getLoginContext() != null ) {
	    saveState( origMode, null ); // If still in import, origMode will not be null
	    getLoginContext().setPrompt( newModeName );
	    refreshPrompt();
	}

	if( newModeName.equals( CliConstant.MODE_IMPORT ) && origMode != null )
	    importMode = true;

	if( newParentMode != null ) {
	    for( int ii=0; ii<newParentMode.length; ii++ )
	    {
	    	modeTags.add( newParentMode[ii] );
	    }
	}

	modeCommand = command;
    }

    /** out == parsed command. command type, and possibly the active context */
    public int validateInput( CliParser parser, Command theCommand )
    throws ParseException
    {
	int theStatus = STATUS_INVALID_INPUT;
	ParseException mostLikelyError = null;
	// Holds one slot per context plus a last slot for special commands. With two contexts the
	// length is 3 and slot 2 is the special slot. Slot 0 also receives configuration errors, and
	// matchCommand later reads them back at configCtx.
	Possibilities[] errorInfo = new Possibilities[ctxList.size()+1];

	if( inConfigMode() ) { /* configuration may be treated as commands */
	    try {
		// Either returns STATUS_CONFIGURATION or throws. The throw is caught and stored so that
		// word expansion can retry the line later.
		theStatus = validateConfiguration( parser, theCommand );
	    } catch( ParseException inputError ) {
		Possibilities possibleCfg = new Possibilities();
		possibleCfg.addPossibleConfig( parser.getCmdLine(), inputError );
		errorInfo[0] = possibleCfg;
	    }
	}

	if( theStatus == STATUS_INVALID_INPUT ) // Not a configuration command
	    theStatus = validateCommand( parser, theCommand, errorInfo );

	if( theStatus == STATUS_INVALID_INPUT )
	    theStatus = validateInternalCommand( parser, theCommand );	

	if( theStatus == STATUS_INVALID_INPUT )
	    theStatus = validateSpecialCommand( parser, theCommand, errorInfo );

	// In import or raw mode, unknown input is passed on whole from token 1. It is treated as
	// forced configuration in config mode, and otherwise as a normal command on the login context.
	if( theStatus == STATUS_INVALID_INPUT && (inImportMode() || inRawMode()) ) {    // Unknown, but allowed to be passed along
	    theCommand.setCommand( parser.getCmdLine(), 1 );
	    if( inConfigMode() )
		theStatus = STATUS_FORCE_CONFIGURATION;
	    else {
		theStatus = STATUS_COMMAND_NORMAL;
		if( loginCtx != -1 )
		    activeCtx = loginCtx;
	    }
	}

	// Now that all failed, expand the tokens and try again
	// TO-DO: Get the ones with the least number of holes?
	if( theStatus == STATUS_INVALID_INPUT ) {
	    logDebug( "No context recognizes the command. Try to expand invalid argument(s)." );
	    // Reached only when every direct check failed. matchCommand either returns a status for a
	    // single expansion or throws a ParseException.
	    theStatus = matchCommand( parser.getCmdLine(), theCommand, errorInfo );
	}

	postValidationHook( theStatus, theCommand );

	return theStatus;
    }

    /**
     * Resets the commit type to -1 before each check. isConfiguration throws ParseException when
     * the line is not configuration; its return value is not used.
     */
    protected int validateConfiguration( CliParser parser, Command theCommand )
    throws ParseException
    {
	int theStatus = STATUS_INVALID_INPUT;
	boolean isPlugin = false; //hardcode for now

	// Try to execute the input as a commit/configuration command -- the most frequent case
	if( !isPlugin ) {
	    getConfigContext().setCommitType( -1 );
	    getConfigContext().isConfiguration( parser.getCmdKey(),parser.getCmdArg() );
	    theCommand.setCommand( parser.getCmdLine(), 1 ); // Skip the command itself
	    theStatus = STATUS_CONFIGURATION;
	}

	return theStatus;
    }


    /**
     * In object mode every line is accepted as local. Otherwise contexts are tried from the newest
     * (last) to the oldest. The first that does not throw becomes active: true gives NORMAL and
     * false gives CONTEXT. Example with [view, login]: login is tried first; if it throws, its
     * error goes to slot 1 and view is tried next.
     */
    protected int validateCommand( CliParser parser, Command theCommand, Possibilities[] theErrors )
    {
	int theStatus = STATUS_INVALID_INPUT;

	// In object mode, the input is handled locally
	if( inObjectMode() ) {
	    theCommand.setCommand( parser.getCmdLine(), 1 );
	    theCommand.setLocal( true );
	    theStatus = STATUS_COMMAND_NORMAL;
	}

	if( theStatus == STATUS_INVALID_INPUT ) {
	    int cc=ctxList.size()-1;
	    while( cc >= 0 ) {
		CliContext aContext = (CliContext)ctxList.get( cc );
		try {
		    if( aContext.validateCommand( parser, theCommand ) ) {
			theStatus = STATUS_COMMAND_NORMAL;
		    } else {
		    	theStatus = STATUS_COMMAND_CONTEXT;
		    }

		    logDebug( "Context " + cc + " is active with status " + theStatus );
		    activeCtx = cc;
		    break;
		} catch( ParseException parseFailed ) {
		    Possibilities ctxError = theErrors[cc];
		    if( ctxError == null )
		    	ctxError = new Possibilities();
		    ctxError.addPossibleCommand( parser.getCmdLine(),parseFailed );
		    theErrors[cc] = ctxError;
		    cc--;
		}
	    }
	}

	return theStatus;
    }    

    /**
     * Only the CMDCLI key matches, and it becomes a local command. activeCtx is set to 0 whether
     * or not it matched.
     */
    public int validateInternalCommand( CliParser parser, Command theCommand )
    {
	logDebug( "Validate against internal commands." );
	int theStatus = STATUS_INVALID_INPUT;
	if( CliConstant.CMDCLI.equals( parser.getCmdKey() ) ) {
	    theCommand.setCommand( parser.getCmdLine(), 1 );
	    theCommand.setLocal( true );
	    theStatus = STATUS_COMMAND_NORMAL;
	}

	activeCtx = 0;

	return theStatus;
    }


    /**
     * Tries three kinds of special input in turn: help and fast help by key, escape commands by
     * exact match on the whole input, and %SHOW with at least one argument. Any other line is
     * recorded as an "Invalid command" at position 0 in the special slot, so that matchCommand can
     * try to expand it.
     */
    protected int validateSpecialCommand( CliParser inParser, Command outCommand,
						   Possibilities[] ctxErrorInfo )
    {
	logDebug( "Validate against special commands." );
	int theStatus = STATUS_INVALID_INPUT;

	if( CliConstant.CMDHELP.equals( inParser.getCmdKey() ) ||
	    CliConstant.CMDFASTHELP.equals( inParser.getCmdKey() ) )
	    // Always allow the user to specify %HELP ? to get all the possibilities    
	{
	    outCommand.setCommand( inParser.getCmdLine(), 1 );
	    outCommand.setLocal( true );
	    theStatus = STATUS_COMMAND_NORMAL;
	}
	
	// Check for escape
	if( theStatus == STATUS_INVALID_INPUT ) {
	    // TO-DO: Get a list of matching items instead!!!

	    String[] escapes = getEscapeCommand();
	    if( escapes != null ) {
		for( int ee=0; ee<escapes.length; ee++ ) {
		    if( escapes[ee].equals(inParser.getInCmd()) ) { // Allow any number of trailing arguments
			logVerbose( "Escape command <" + escapes[ee] + "> is allowed." );

			// Replace the command
			outCommand.setCommand( inParser.getCmdLine(), inParser.getNumArg()+1 );
			if( loginCtx != -1 )
			    activeCtx = loginCtx;

			theStatus = STATUS_COMMAND_NORMAL;
			break;
		    }
		}
	    }
	}

	// %SHOW is allowed from all contexts
	if( theStatus == STATUS_INVALID_INPUT ) {
	    if( CliConstant.CMDSHOW.equals( inParser.getCmdKey() ) &&
		inParser.getNumArg() > 0 ) {
		
		theStatus = validateShowCommand( inParser.getCmdLine(), outCommand, ctxErrorInfo );
	    } else {
		Possibilities specialError = ctxErrorInfo[ctxErrorInfo.length-1];
		if( specialError == null ) {
		    specialError = new Possibilities();
		    ctxErrorInfo[ctxErrorInfo.length-1] = specialError;
		}

		specialError.addPossibleCommand( inParser.getCmdLine(),
		             new ParseException( 0, 0, null, "Invalid command", inParser.getCmdLine() ) );
	    }
	} else
	    activeCtx = 0;
		
	return theStatus;
    }

    /* Checks each context for showable attributes
    */
    protected int validateShowCommand( String[] inCmdLine, Command outCommand, Possibilities[] theErrors )
    {
	int theStatus = STATUS_INVALID_INPUT;
	int cc = 0;
	while( cc < ctxList.size() )
	{
	    CliContext aContext = (CliContext)ctxList.get( cc );
	    try
	    {
		aContext.validateShowCommand( inCmdLine );
		logVerbose( "Context #" + cc + " is active" );
		activeCtx = cc;

		outCommand.setCommand( inCmdLine, 1 );
		theStatus = STATUS_CONFIGURATION;

		break;
	    }
	    catch( ParseException  noAppropriateShow )
	    {
		Possibilities specialError = theErrors[theErrors.length-1];
		if( specialError == null )
		{
		    specialError = new Possibilities();
		    theErrors[theErrors.length-1] = specialError;
		}

		specialError.addPossibleConfig( inCmdLine, noAppropriateShow );
	    }
	    ++cc;
	}
	
	return theStatus;
    }


    /**
     * Retries one failed command. The token at the error position is completed, using the tokens
     * before it as the prefix, and each completion is tried in that position with validateTokens.
     * Successes join theCompletions tagged with the context index. Example: tokens [sh, ver] with
     * the error at 0 and completions [show, shutdown] try "show ver" and "shutdown ver".
     */
    protected void  checkPossibleCommand( int contextIndex,
    					  PossibleCommand candidate, Possibilities theErrorInfo,
    		      		  		  ArrayList theCompletions )
    {
	CliContext contextInfo = (CliContext)ctxList.get( contextIndex );
	String[] commandToCheck = candidate.getTokens();
	int errorIndex = candidate.getErrorPosition();

	// An error position outside the token array leaves nothing to expand, so the candidate is
	// dropped.
	if( errorIndex >= 0 && errorIndex < commandToCheck.length ) {
	    String[] okPart = new String[errorIndex];
	    System.arraycopy( commandToCheck, 0, okPart, 0, errorIndex );
	    ArrayList words = contextInfo.completeCommand( okPart,commandToCheck[errorIndex],true );

	    for( int ww=0; ww<words.size(); ww++ ) {
		commandToCheck[errorIndex] = ((String)words.get(ww)).trim();

		logVerbose( "Expanded word #" + errorIndex + " into <" + commandToCheck[errorIndex] + ">" );
		try {
		    Command okCommand = new Command();
		    int type = contextInfo.validateTokens( commandToCheck,okCommand );

		    CommandInfo okCommandInfo = new CommandInfo( okCommand,type,contextIndex );
		    addCompletedCommand( theCompletions,okCommandInfo );
		} catch( ParseException syntaxError ) {
		    // A failure is queued for another round only if its error lies past the word just
		    // expanded. Each round therefore moves errors toward the end of the line, and
		    // matchCommand's recursion runs out of candidates.
		    if( syntaxError.getPosition() > errorIndex ) {
			theErrorInfo.addPossibleCommand( commandToCheck,syntaxError );
			logVerbose( "Repeat to expand command <" + Utils.flattenStrarr(commandToCheck) +
				    "> at index " + syntaxError.getPosition() );
		    }
		}
	    }

	    logVerbose( theCompletions.size() + " possible commands found." );
	}
    }


    /**
     * Does the same as checkPossibleCommand for configuration lines. Token 0 is the key and the
     * rest are arguments. The commit type is reset before each try, and a success is recorded as
     * CONFIGURATION on configCtx.
     */
    protected void checkPossibleConfig( CliConfigContext contextInfo, PossibleCommand candidate,
					Possibilities theErrorInfo, ArrayList theCompletions )
    {
	String[] configToCheck = candidate.getTokens();
	int errorIndex = candidate.getErrorPosition();

	if( errorIndex >= 0 && errorIndex < configToCheck.length ) {
	    String[] okPart = new String[errorIndex];
	    System.arraycopy( configToCheck, 0, okPart, 0, errorIndex );
	    ArrayList words = contextInfo.completeConfig( okPart,configToCheck[errorIndex] );
	    for( int ww=0; ww<words.size(); ww++ ) {
		configToCheck[errorIndex] = (String)words.get(ww);

		contextInfo.setCommitType( -1 );
		try {
		    String[] args = new String[configToCheck.length - 1];    
		    System.arraycopy(configToCheck, 1, args, 0, args.length);
			contextInfo.isConfiguration( configToCheck[0],args);
		    Command okConfig = new Command( configToCheck,1 );
		    CommandInfo okConfigInfo = new CommandInfo( okConfig,STATUS_CONFIGURATION,configCtx );
		    addCompletedCommand( theCompletions,okConfigInfo );
		} catch( ParseException syntaxError ) {
		    if( syntaxError.getPosition() > errorIndex ) {
			theErrorInfo.addPossibleCommand( configToCheck,syntaxError );
		    }
		}
	    }

	    if( isVerboseLogEnabled() )
		logVerbose( theCompletions.size() + " possible completions found:" + theCompletions );
	}
    }


    /**
     * Expands a special-command candidate from three sources. A first token that is a prefix of
     * the help command yields help. A first token that is a prefix of the show command yields a
     * validated show. Escape commands are matched word by word on prefixes. A show whose error
     * lies past the first word is expanded through each context's configuration completions.
     */
    protected void checkPossibleSpecialCommand( PossibleCommand candidate,
				    		Possibilities theErrorInfo, ArrayList theCompletions )
    {
	String[] origTokens = candidate.getTokens();
	int errorIndex = candidate.getErrorPosition();

	// Get the completion from the command tables.
	if( errorIndex == 0 ) {
	    // Help is checked first, so a first token that is a prefix of both commands yields only
	    // the help command.
	    if( CliConstant.CMDHELP.startsWith( origTokens[0] ) ) {
		String[] commandToCheck = new String[origTokens.length];
		System.arraycopy( origTokens,0,commandToCheck,0,origTokens.length );
		commandToCheck[0] = CliConstant.CMDHELP;
		Command helpCommand = new Command(commandToCheck,1 );
		CommandInfo helpCommandInfo = new CommandInfo( helpCommand,
							       STATUS_COMMAND_NORMAL,
							       0 );
		addCompletedCommand( theCompletions,helpCommandInfo );
	    } else if( CliConstant.CMDSHOW.startsWith( origTokens[0] ) ) {
	    	String[] commandToCheck = new String[origTokens.length];
		System.arraycopy( origTokens,0,commandToCheck,0,origTokens.length );
		commandToCheck[0] = CliConstant.CMDSHOW;
		// The one-element array holds theErrorInfo itself. validateShowCommand writes to its last
		// slot, which is index 0, so refusals land in the same Possibilities.
		Possibilities[] errors = new Possibilities[1];
		Possibilities showErrors = theErrorInfo;
		errors[0] = showErrors;

		Command validShow = new Command();
		int type = validateShowCommand( commandToCheck, validShow, errors );
		if( type == STATUS_INVALID_INPUT )
		{
		    showErrors = errors[0];
		    int numShows = showErrors.numPossibleConfigs();
		    // Takes every refused show off the configuration list. Only those whose error lies
		    // past errorIndex go back onto the command list, and the rest are discarded.
		    for( int ss=numShows-1; ss>=0; ss-- )
		    {
			PossibleCommand aPossibleShow = showErrors.removePossibleConfig( ss );
			if( aPossibleShow.getErrorPosition() > errorIndex )
			{
			    theErrorInfo.addPossibleCommand( aPossibleShow );
			}
		    }
		}
		else 
		{
		    // Index -1 tells matchCommand to leave activeCtx where validateShowCommand set it.
		    CommandInfo showCommand = new CommandInfo( validShow, type, -1 );
		    addCompletedCommand( theCompletions, showCommand );
		}
	    }
	}

	// Check for potential escape command. Escape are Command types.
	String[] escapes = getEscapeCommand();
	if( escapes != null ) {
	    for( int ee=0; ee<escapes.length; ee++ ) {
		String[] escapeCmd = Utils.splitStr( escapes[ee] );
		// Example: input [ex] matches the escape "exit" and yields the full "exit" command, marked
		// to leave the mode.
		if( match( origTokens,escapeCmd ) ) {
		    Command fullCommand = new Command( escapeCmd,escapeCmd.length );
		    fullCommand.setExitMode( true );
		    CommandInfo fullCommandInfo = new CommandInfo( fullCommand,
								   STATUS_COMMAND_NORMAL,
								   0 );
		    addCompletedCommand( theCompletions,fullCommandInfo );
		}
	    }
	}

	// Now see if this is a %SHOW command that leaves the last word
	if( errorIndex > 0 && CliConstant.CMDSHOW.equals(origTokens[0]) ) {
	    logVerbose( "Try to expand showing of <" + origTokens[errorIndex] + ">." );
	    String[] okPart = new String[errorIndex];
	    System.arraycopy( origTokens,0,okPart,0,okPart.length );
	    ArrayList words = new ArrayList();
	    for( int cc=0; cc<ctxList.size(); cc++ ) {
		MDHelper contextMdo = getMetadata( cc );
		// A temporary config context built on each context's metadata is used only to get
		// completeConfig results.
		CliConfigContext configPartOfContext = new CliConfigContext( contextMdo,this );
		ArrayList contextWords = configPartOfContext.completeConfig( okPart,origTokens[errorIndex] );
		for( int ww=0; ww<contextWords.size(); ww++ )
		    words.add( contextWords.get(ww) );
	    }

	    for( int ww=0; ww<words.size(); ww++ ) {
		String[] commandToCheck = new String[origTokens.length];
		System.arraycopy( origTokens,0,commandToCheck,0,origTokens.length );
		commandToCheck[errorIndex] = (String)words.get(ww);
		// TO-DO: Decide whether the level shown corresponds to the number of tokens!!!!
		// Default to the current context for now

		Possibilities[] errors = new Possibilities[1];
		Possibilities showErrors = theErrorInfo;
		errors[0] = showErrors;
		Command validShow = new Command();
		int type = validateShowCommand( commandToCheck, validShow, errors );
		if( type == STATUS_INVALID_INPUT )
		{
		    showErrors = errors[0];
		    int numShows = showErrors.numPossibleConfigs();
		    for( int ss=numShows-1; ss>=0; ss-- )
		    {
			PossibleCommand aPossibleShow = showErrors.removePossibleConfig( ss );
			if( aPossibleShow.getErrorPosition() > errorIndex )
			{
			    theErrorInfo.addPossibleCommand( aPossibleShow );
			}
		    }
		}
		else 
		{
		    CommandInfo showCommand = new CommandInfo( validShow, type, -1 );
		    addCompletedCommand( theCompletions, showCommand );
		}

	    } 
	}
	logVerbose( theCompletions.size() + " possible special commands found." );
    }


    /**
     * Removes duplicates by syntax. If an entry with the same syntax exists, the lower status code
     * replaces it. Example: CONTEXT (10) and then NORMAL (11) for the same words keep 10. Returns
     * whether the list changed.
     */
    protected boolean addCompletedCommand( ArrayList theCompletions,
			       		    CommandInfo commandToAdd ) 
    {
	boolean added = false;
	boolean found = false;
	for( int ii=0; ii<theCompletions.size(); ii++ ) {
	    CommandInfo check = (CommandInfo)theCompletions.get( ii );
	    if( check.equalsSyntax( commandToAdd ) ) {
		found = true;
		if( commandToAdd.getType() < check.getType() ) {
		    theCompletions.set( ii,commandToAdd );
		    added = true;
		}
	    }
	}

	if( !found ) {
	    theCompletions.add( commandToAdd );
	    added = true;
	}

	return added;
    }



    /**
     * Consumes the stored failures and collects expansions. Per-context failures come first
     * (stopping once two expansions exist), then configuration failures, then the special slot.
     * Two or more expansions throw an ambiguity error. None means recursing while requeued
     * candidates remain, or else throwing the most likely error. Exactly one is copied into
     * outCommand, activates its context and gives the status.
     */
    protected int matchCommand( String[] originalInput, Command outCommand,
			    	Possibilities[] ctxErrorInfo )
    throws ParseException
    {
	int theStatus = STATUS_INVALID_INPUT;

	// Get the possible commands
	ArrayList completions = new ArrayList();
	for( int cc=0; cc<ctxList.size(); cc++ ) {
	    CliContext aContext = (CliContext)ctxList.get( cc );

	    Possibilities contextError = ctxErrorInfo[cc];
	    if( contextError != null ) {
		if( isVerboseLogEnabled() )
		    logVerbose( "Context " + cc + " has " + contextError );

		int numPossible = contextError.numPossibleCommands();
		// Runs backwards while removing index pp, so candidates requeued during the loop sit
		// beyond the original count and wait for the next recursion.
		for( int pp=numPossible-1; pp>=0; pp-- ) {
		    PossibleCommand aCommandError = contextError.removePossibleCommand( pp );
		    checkPossibleCommand( cc,aCommandError,contextError,completions );
		}

		if( completions.size() > 1 )
		    break; // Need not go further!
	    }
	}

	// Check the configmode for a valid command
	if( completions.size() <= 1 && inConfigMode() ) {
    	    Possibilities configError = ctxErrorInfo[configCtx];
	    if( configError != null ) {
		CliConfigContext aConfigContext = getConfigContext();
		int numPossible = configError.numPossibleConfigs();
		for( int pp=numPossible-1; pp>=0; pp-- ) {
		    PossibleCommand aConfigError = configError.removePossibleConfig( pp );
		    checkPossibleConfig( aConfigContext,aConfigError,configError,completions );
		}
	    }
	}

	// Check the last one for %SPECIAL STUFF
	if( completions.size() <= 1 ) {
	    Possibilities specialError = ctxErrorInfo[ctxErrorInfo.length-1];
	    if( specialError != null ) {
		if( isVerboseLogEnabled() )
		    logVerbose( "Special context has " + specialError );

		int numPossible = specialError.numPossibleCommands();
		// The extra size test ends the loop if expansion leaves fewer pending commands than the
		// remaining countdown.
		for( int pp=numPossible-1; pp>=0 && specialError.numPossibleCommands()>0; pp-- ) { // Expand commands
		    PossibleCommand aCommandError = specialError.removePossibleCommand( pp );
		    checkPossibleSpecialCommand( aCommandError,specialError,completions );
		}

		if( !inConfigMode() ) {
		    for( int pp=specialError.numPossibleConfigs()-1; pp>=0 && specialError.numPossibleConfigs()>0; pp-- ) {
			PossibleCommand aConfigError = specialError.removePossibleConfig( pp );
			checkPossibleSpecialCommand( aConfigError,specialError,completions );
		    }
		} else // A command can be both a command and a config. IP ADDRESS
		    ctxErrorInfo[ctxErrorInfo.length-1] = null;
	    }
	}

	if( completions.size() > 1 ) {
	    // The smallest common index is reported.
	    CommandInfo reference = (CommandInfo)completions.get(0);
	    CommandInfo another   = (CommandInfo)completions.get(1);
	    // Reports the smallest shared prefix. Example: if the first entry shares 2 tokens with the
	    // second and 1 with the third, position 1 is used.
	    int leastCommon = reference.getCommonIndex( another );
	    for( int cc=2; cc<completions.size(); cc++ ) {
		int commonIndex = reference.getCommonIndex( (CommandInfo)completions.get(cc) );
		if( commonIndex < leastCommon )
		    leastCommon = commonIndex;
	    }

	    throw new ParseException( 14, leastCommon, null,
				      "There is more than one way to expand the incomplete input", originalInput );
	} else if( completions.size() == 0 ) { // If ctx doesn't have appropriate Error
	    // Each round removes every pending candidate and requeues only those whose error moved
	    // further along, so this recursion ends.
	    if( hasNextPossibility(ctxErrorInfo) ) {
		theStatus = matchCommand( originalInput, outCommand, ctxErrorInfo );
	    } else { // Iteration has ended!
		throw getMostLikelyError( ctxErrorInfo );
	    }
	} else { // Return the only one
	    CommandInfo matchedCommand = (CommandInfo)completions.get(0);
	    outCommand.copy( matchedCommand.getCommand() );
	    theStatus = matchedCommand.getType();
	    if( matchedCommand.getIndex() >= 0 )
		activeCtx = matchedCommand.getIndex();
	}

	return theStatus;
    }

    /**
     * Collects the words that can follow path and start with partial. If none are found, each word
     * of a copy of path is replaced by its single completion and the lookup is retried. Example:
     * [sh] with no results becomes [show] when "show" is the only match. An ambiguous or unknown
     * word ends the attempt with the empty list.
     */
    public ArrayList completeCommand( String[] path, String partial )
    {
	ArrayList theList = new ArrayList();
	completeCommand( path,partial,theList );

	if( theList.size() == 0 ) { // With fuzzy logic??
	    // Works on a copy, so the caller's path is never rewritten.
	    String[] partialPath = new String[path.length];
	    System.arraycopy(path,0,partialPath,0,path.length);
	    try	{
		for( int ww=0; ww<partialPath.length; ww++ )
			completePartialLine( partialPath,ww );

		completeCommand( partialPath,partial,theList );
	    } catch( ParseException error ) { } // Expansion is impossible.
	}
	
	return theList;
    }

    /**
     * Merges the completions of every context in list order, skipping duplicates, and then adds
     * the special-command completions.
     */
    protected void completeCommand( String[] validPath, String partial,    ArrayList theCompletions )
    {
	for( int cc=0; cc<ctxList.size(); cc++ )
	{
	    CliContext aContext = (CliContext)ctxList.get(cc);
	    ArrayList choices = aContext.completeCommand( validPath,partial );
	    for( int ii=0; ii<choices.size(); ii++ )
	    {
		String aChoice = (String)choices.get(ii);
		if( !theCompletions.contains(aChoice) )
		{
		    theCompletions.add( aChoice );
		}
	    }
	}

	// add completions from special commands
	completeSpecialCommand( validPath, partial, theCompletions );
    }

    /**
     * Replaces theLine[index] in place with its single completion, gathered from all contexts and
     * special commands after the words before it. A word that is already a valid choice stays as
     * it is. Otherwise it throws type 14 if several words fit, type 0 for an unknown first word,
     * or type 11 for an unknown later word, each reporting the original token.
     */
    public void completePartialLine( String[] theLine, int index )
    throws ParseException
    {
	String[] origLine = new String[theLine.length];
	System.arraycopy( theLine,0,origLine,0,theLine.length );
	String[] completed = null;
	// For index 0 the prefix stays null, which the contexts and completeSpecialCommand treat as
	// the top level.
	if( index > 0 )
	{
	    completed = new String[index];
	    System.arraycopy( theLine,0,completed,0,index );
	}

	HashSet potentialWords = new HashSet();
	for( int cc=0; cc<ctxList.size(); cc++ )
	{
	    CliContext aContext = (CliContext)ctxList.get(cc);
	    ArrayList contextChoices = aContext.completeCommand( completed,theLine[index] );
	    if( contextChoices.size()>0 && isVerboseLogEnabled() )
	    {
		logVerbose( "Context " + aContext.getName() + " completed " + theLine[index] +
			    " to " + contextChoices );
	    }

	    for( int ii=0; ii<contextChoices.size(); ii++ )
	    {
		potentialWords.add( contextChoices.get(ii) );
	    }
	}

	ArrayList specialChoices = new ArrayList();
	completeSpecialCommand( completed, theLine[index], specialChoices );
	for( int ii=0; ii<specialChoices.size(); ii++ )
	{
	    potentialWords.add( specialChoices.get(ii) );
	}

	if( !potentialWords.contains( theLine[index] ) ) {	    
	    if( potentialWords.size() == 1 ) {
		Iterator itr = potentialWords.iterator();
		theLine[index] = (String)itr.next();
	    } else {
		int errorType = 11;
		if( potentialWords.size() > 1 )
		    errorType = 14;
		else if( index == 0 )
		    errorType = 0;

		throw new ParseException( errorType, index, origLine[index], "Unknown command", origLine );
	    }
	}
    }

    /**
     * Escape commands are offered only at the top level (null or empty path) and only when they
     * start with partial. %SHOW completions come from every context, but only outside config mode.
     */
    protected void completeSpecialCommand( String[] validPath, String partial, ArrayList theCompletions )
    {
	// Add escape commands if at top level
	if( validPath == null || validPath.length == 0 )
	{
	    String[] escapes = getEscapeCommand();
	    if( escapes != null )
	    {
		for( int ee=0; ee<escapes.length; ee++ )
		{
		    if( escapes[ee].startsWith(partial) && !theCompletions.contains(escapes[ee]) )
			theCompletions.add( escapes[ee] );
		}
	    }
	}

	// %SHOW completions from all contexts
	if( !inConfigMode() && validPath != null && validPath.length > 0
	    && CliConstant.CMDSHOW.equals(validPath[0]) )
	{	    
	    for( int cc=0; cc<ctxList.size(); cc++ )
        {
		    CliContext aContext = (CliContext)ctxList.get(cc);
		    ArrayList choices = aContext.completeShowCommand( validPath,partial );
		    for( int ii=0; ii<choices.size(); ii++ )
		    {
		        String aChoice = (String)choices.get(ii);
		        if( !theCompletions.contains(aChoice) )
		            theCompletions.add( aChoice );
		    }
    	}
	}
    }

    /**
     * Hook for additional checking after the input is validated.
     */
    protected void postValidationHook( int inputType, Command theCommand )
    throws ParseException
    {
	boolean doConversion = getNameConversionEnabled();	
	if( inputType == STATUS_CONFIGURATION )
	    doConversion = false;
    }


    /**
     * In config mode the config context always runs the command, whatever activeCtx says.
     * Otherwise the context chosen during validation runs it.
     */
    public boolean execCommand( Command cmd )
    throws IOException
    {
	CliContext theActiveContext = null;
	if( inConfigMode() ) 
	{
	    theActiveContext = getConfigContext();
	}
	else
	{
	    theActiveContext = (CliContext)ctxList.get( activeCtx );    // Updated by completeCommand or validateCommand
	}
	
	return theActiveContext.execCommand( cmd );
    }

    /**
     * Builds a new merged object on every call, merging from the newest context to the oldest, and
     * keeps the last result in mergedCtx.
     */
    public MDHelper getMetadata()
    {
	mergedCtx = new MDMObject();
	for( int ii=ctxList.size()-1; ii>=0; ii-- )
	{
	    CliContext aContext = (CliContext)ctxList.get( ii );
	    mergedCtx.merge( aContext.getMetadata().getMdo() );
	}
	MDHelper theMetadata = new MDHelper( mergedCtx );
	theMetadata.setLogger( logger );
	return theMetadata;
    }

    public MDHelper getMetadata( int index )
    {
	CliContext aContext = (CliContext)ctxList.get( index );
	return aContext.getMetadata();
    }

    public DataSet  getHelp( String[] filter, String topic )
    {
       	if( isVerboseLogEnabled() )
	{
	    if( filter != null )
	    {
		logVerbose( "Retrieves help for <" +
			Utils.flattenStrarr(filter) + ">" + " on topic " + topic );
	    }
	    else
		logVerbose( "Retrieves help on topic " + topic );
	}
	// Help is gathered from the newest context to the oldest, for the active mode tags.
	// Special-command help is added last.
	DataSet theHelpData = new DataSet();
	for( int ii=ctxList.size()-1; ii>=0; ii-- )
	{
	    CliContext aContext = (CliContext)ctxList.get( ii );
	    Hashtable ctxHelp = aContext.getHelp( filter,topic,getModeTags());
	    if( ctxHelp != null && ctxHelp.size()>0 )
	    {
		Enumeration keys = ctxHelp.keys();
		while( keys.hasMoreElements() )
		{
		    String helpKey = (String)keys.nextElement();
		    theHelpData.put( helpKey, ctxHelp.get(helpKey) );
		}
	    }
	}

	Hashtable specialHelp = getHelpForSpecialCommands( filter,topic );
	Enumeration keys = specialHelp.keys();
	while( keys.hasMoreElements() )
	{
	    String helpKey = (String)keys.nextElement();
	    theHelpData.put( helpKey, specialHelp.get(helpKey) );
	}

	return theHelpData;
    }


    /**
     * With no keys, every escape is listed. With keys, each escape is compared word by word and
     * keyii is set to -1 on a mismatch. Example with the escape "exit all": [exit] gives an entry
     * "all", [exit, all] gives "<cr>", and [] or [quit] give nothing.
     */
    public Hashtable getHelpForSpecialCommands( String[] keys, String topic )
    {
	// Escapes
	Hashtable theHelp = new Hashtable();
	String[] escapes = getEscapeCommand();
	if( escapes != null )
	{
	    if( keys == null )
	    {
		for( int ee=0; ee<escapes.length; ee++ )
		{
		    theHelp.put( escapes[ee], "Exits from the current context." );
		}
	    }
	    else
	    {
		for( int ee=0; ee<escapes.length; ee++ )
		{
		    String[] aCommand = Utils.splitStr( escapes[ee] );
		    int keyii;
		    for( keyii=0; keyii<keys.length && keyii<aCommand.length; keyii++ )
		    {
			if( !keys[keyii].equals(aCommand[keyii]) )
			{
			    keyii = -1;
			    break;
			}
		    }
		    if( keyii > 0 )
		    {
			// When keys run past the end of the escape, keyii equals the escape length but the
			// lengths differ, so no entry is added.
			if( keyii == aCommand.length && keys.length == aCommand.length )
			{
			    theHelp.put( "<cr>", "" );
			}
			else if( keyii < aCommand.length )
				{
				    theHelp.put( aCommand[keyii],"Exits from the current context." );
				}
		    }
		}
	    }
	}

	// Now get help for %SHOW-XXX commands
	if( !inConfigMode() && keys != null && keys.length > 0 &&
	    keys[0].equals(CliConstant.CMDSHOW) )
	{
	    for( int cc=0; cc<ctxList.size(); cc++ )
	    {
		CliContext aContext = (CliContext)ctxList.get(cc);
		Hashtable showHelp = aContext.getHelpForShowConfig( keys );
		Enumeration showKeys = showHelp.keys();
		while( showKeys.hasMoreElements() )
		{
		    String key = (String)showKeys.nextElement();
		    theHelp.put( key,showHelp.get(key) );
		}
	    }
	}

	return theHelp;
    }


    /**
     * In config mode only the config context's commands are listed; otherwise the union of all
     * contexts is listed. Null entries are skipped, and every value is an empty string.
     */
    public DataSet getCommandList()
    {
	logVerbose( "CtxMgr retrieves command list" );
	DataSet theList = new DataSet();
	if( inConfigMode() )
	{
	    String[] cfgCommands = getConfigContext().getCommandList();
	    if( cfgCommands != null )
	    {
		for( int ii=0; ii<cfgCommands.length; ii++ )
		{
		    if( cfgCommands[ii] != null )
		    {
			theList.put( cfgCommands[ii],"" );
		    }
		}
	    }
	}
	else
	{
	    for( int ii=0; ii<ctxList.size(); ii++ )
	    {
		CliContext aCtx = getContext(ii);
		String[] cmds = aCtx.getCommandList();
		if( cmds != null )
		{
		    for( int cc=0; cc<cmds.length; cc++ )
		    {
			if( cmds[cc] != null )
			{
			    theList.put( cmds[cc],"" );
			}
		    }
		}
	    }
	}

	return theList;
    }


    /**
     * Only the statistic names are returned, each with an empty value.
     */
    public DataSet getStatsInfo()
    {
	DataSet theActiveStats = new DataSet();

	Set statisticKeys = statsInfo.keySet();
	Iterator statItr = statisticKeys.iterator();
	while( statItr.hasNext() )
	{
	    theActiveStats.put( (String)statItr.next(), "" );
	}

	return theActiveStats;
    }


    /**
     * Diagnostic results are kept per context, so reading and saving both use whichever context is
     * active at the time.
     */
    public DiagResult getDiagResult()
    {
	CliContext aContext = (CliContext)ctxList.get( activeCtx );
	return aContext.getDiagResult();
    }
    
    public void saveDiagResult( DiagResult inDiagResult )
    {
	CliContext aContext = (CliContext)ctxList.get( activeCtx );
	aContext.setDiagResult( inDiagResult );
    }

    public MDHelper getConfigMetadata()
    {
	return getConfigContext().getMetadata();
    }

    /**
     * The null check covers only a null element; an activeCtx out of range throws from
     * ArrayList.get.
     */
    public MDHelper getActiveMetadata()
    {
	MDHelper theMdo = null;
        CliContext activeContext = getContext( activeCtx );
        if( activeContext != null )
	{
          theMdo = activeContext.getMetadata();
        }
	
	return theMdo;
    }
	
    public String  getApplName()
    {
	return applName;
    }
    
    /**
     * After postLoginInit, returns the message thread's session id instead of id.
     */
    public String	getId()
    {
	if( messageHandler != null ) {
	    return messageHandler.getSid();
	} else
	    return id;
    }
    
    /**
     * Prefixes applName unless the id already starts with it. A path-like id is first cut to its
     * leaf: for applName "cli", "cli/x" is kept and "/a/b" becomes "cli/" plus the leaf of "/a/b".
     * logger must be set.
     */
    public void	setId( String newId )
    {
	// The message handler is created and started in postLoginInit,
	// not here, so that it is not started every time a CLI is created.
	if( !newId.startsWith(applName) ) {
	    if( newId.indexOf("/") > -1 )
		newId = MgmtTreeUtil.getLeafId(newId);

	    newId = applName + "/" + newId;
	}

	id = newId;
	logger.info( "CLI session <" + id + "> started." );
    }

    public void	setLoginId( String newId )
    {
	setId( newId );
    }

    public CliEditor getTerminal()
    {
	return outStream;
    }
    
    public void setUser( String user, String org, String password, String ipAddr )
    {
	dataIf.login( user, org, password, ipAddr, true );
    }
    
    public String getUserName()
    {
	return dataIf.getUserName();
    }
    
    public String getUserOrganization()
    {
    return dataIf.getUserOrganization();
    }
    
    /**
     * Returns "name" when there is no organization, or "name<delim>org" otherwise.
     */
    public String getUser()
    {
    if( getUserOrganization() == null )
        return getUserName();
    else
        return getUserName()+CliConstant.NAMEORGDELIMCHAR+getUserOrganization();
    }
    
    public String getUserHomeDir()
    {
	return dataIf.getUserHome();
    }

    /**
     * Returns "" only when the active element is null; an index out of range throws.
     */
    public String	getCurrentObject()
    {
    	String theObject = "";
    	CliContext curCtx = getContext( activeCtx );
    	if( curCtx != null )
    		theObject = curCtx.getCurrentObject();
    	return theObject;
    }

    public String getCurrentQualifier()
    {
    	String theQualifier = null;
    	CliContext curCtx = getContext( activeCtx );
    	if( curCtx != null )
    		theQualifier = curCtx.getQualifier();
    	return theQualifier;
    }
    	
    /**
     * Moves the first context with this name to newLocation and makes it active. If no context has
     * the name, a user warning is logged and a SoftwareException is thrown.
     */
    public void	setContextLocation( String ctxName, String newLocation )
    throws CliException
    {
	// Search ctxList based on Context name
	boolean ctxFound = false;
	for( int cc=0; cc<ctxList.size(); cc++ ) {
	    CliContext aContext = (CliContext)ctxList.get( cc );
	    if( ctxName.equals( aContext.getName() ) ) {        
		ctxFound = true;
		aContext.changeNode( newLocation, true );
		activeCtx = cc;
		logDebug( "Context " + ctxName + ": " + newLocation );
		break;
	    }
	}

	if( !ctxFound ) {
	    logUserWarning( "Context \"" + ctxName + "\" not found." );
	    throw new CliException.SoftwareException( "Context \"" + ctxName + "\" cannot be located." );
	}
    }


    public void	zoomInContext( String ctxName, String newTarget, String command )
    throws CliException 
    {
	logVerbose( "Zoom in to <" + newTarget + "> of context <" + ctxName + ">" );
	debug( "Zoom in to <" + newTarget + "> of context <" + ctxName + ">" );
        // The checks before saveState throw without changing the session.
        int ctxIndex = findContext( ctxName );
        if( ctxIndex == -1 )
            throw new CliException( "\"" + ctxName + "\" not available." );
           
	if( newTarget == null )
	    throw new CliException.MissingArgumentException("Name");

	saveState();
	try
	{
	    // The new root is read from the old list before removeAllContexts runs. A target under
	    // ROOTTREE starts from the context's root container, and any other target starts from its
	    // current object.
	    String newRoot = null;
	    if( newTarget.startsWith(CliConstant.ROOTTREE) )
	        newRoot = getContext(ctxIndex).getRootContainer();
	    else
	        newRoot = getContext(ctxIndex).getCurrentObject();
	    CliLoginContext zoomedCtx = new CliLoginContext( ctxName, newRoot, "", this );
    
	    removeAllContexts();
	    // The list is empty and the class is exactly CliLoginContext, so the view-mode context is
	    // added at 0 and loginCtx becomes 1.
	    loginCtx = addContext( zoomedCtx ); // New context is always added to top!
	    setLoginObject( newTarget );
	    String targetName = convertIdToName( zoomedCtx.getCurrentObject() );
	    if( targetName != null )
	    	zoomedCtx.setPrompt( targetName );

	    String zoomedObject = getLoginObject();
	    int viewNodeType = getDataAdapter().getViewNodeType( zoomedObject );
	    // A view node type of 1 is rejected. The catch block then restores the saved state.
	    if( viewNodeType == 1 )
	        throw new CliException( newTarget + " is invalid." );
	    
	    refreshPrompt();
        modeCommand = command;
	}
    catch( CliException zoomFailed )
	{
	    	// Pops the snapshot pushed above, so a failed zoom leaves the session as it was before
	    	// the call.
	    	exitMode();
	    	throw new CliException( new String[]{newTarget}, "%0 does not exist." );
        }
    }

    public CliDataAdapter getDataAdapter()
    {
	return dataIf;
    }
    
    public void	setDataAdapter( CliDataAdapter newDataIf )
    {
	dataIf = newDataIf;
    }
    
    public ArrayList	  getModeTags() 
    {
	// In config mode outside raw mode, returns a copy with "_TBL_" plus each table path element
	// added. Example: [C] with path [a, b] gives [C, _TBL_a, _TBL_b]. Otherwise the live list is
	// returned, so changes by callers alter the session.
	ArrayList theModes = null;

	if( inConfigMode() && !inRawMode() )
	{
	    theModes = new ArrayList();
	    for( int ii=0; ii<modeTags.size(); ii++ )
	    {
		theModes.add( modeTags.get(ii) );
	    }

	    /* Modes in configuration mode
	    */
	    String[] tableModes = getConfigContext().getTablePath();
	    for( int ii=0; ii<tableModes.length; ii++ )
	    {
		theModes.add( "_TBL_" + tableModes[ii] );
	    }
	}
	else
	{
	    theModes = modeTags;
	}

	return theModes;
    }

    public String[] getEscapeCommand() {
	return escapeCommand;
    }

    public void	setEscapeCommand( String[] escCmd ) {
	escapeCommand =  escCmd;
    }

    /**
     * Determine permissions for all the contexts.
     */
    public void determinePermissions() {
	for( int ii=0; ii<getNumContexts(); ii++ ) {
	    CliContext aContext = getContext(ii);
	    aContext.determinePermissions();
	}
    }

    public boolean isOnServer() {
	return onServer;
    }

    public String getNodeName() {
	return nodeName;
    }
    
    protected InetAddress ipAddress;
    
    public InetAddress getIpAddress() {
	return ipAddress;
    }
    
    public void setIpAddress( InetAddress address ) {
	ipAddress = address;
    }    

    /**
     * Returns false while any script level is open.
     */
    public boolean inInteractiveMode() {
	if( numScriptLevels > 0 )
	    return false;
	else
	    return true;
    }

    /**
     * A duplicate name is rejected and leaves the depth unchanged. Each accepted script adds one
     * level.
     */
    public boolean addActiveScript( String name ) {
	boolean scriptAdded = false;
	if( !activeScripts.contains(name) ) {
	    activeScripts.add( name );
	    setInteractiveMode( false );
	    scriptAdded = true;
	}

	return scriptAdded;
    }

    /**
     * Closes one level only when the name was found.
     */
    public boolean removeActiveScript( String name ) {
	int index = activeScripts.indexOf( name );
	if( index >= 0 ) {
	    activeScripts.remove( index );
	    setInteractiveMode( true );
	}

	return index >= 0;
    }

    public void resetActiveScripts() {
	activeScripts.clear();
	numScriptLevels = 0; // Back to interactive mode
    }

    public int numActiveScripts() {
	return activeScripts.size();
    }

    /**
     * true closes one level and false opens one. At depth 0, closing only logs a warning, so the
     * counter never drops below zero.
     */
    public void setInteractiveMode( boolean newMode ) {
	if( newMode ) {
	    if( numScriptLevels > 0 )
		numScriptLevels--;
	    else
		logWarning( "Already in interactive mode" );
	} else
	    numScriptLevels++;
    }

    public String getScriptDirectory() {
	return scriptDirectory;
    }

    /**
     * Accepts only an existing directory; on failure the old value stays.
     */
    public void setScriptDirectory( String newDir )
    throws CliException {
	File theDir = new File( newDir );
	if( theDir.isDirectory() )
	    scriptDirectory = newDir;
	else
	    throw new CliException( "\"" + newDir + "\" is not a valid directory." );
    }

    /**
     * Joins the directory and base name with "/". The directory must be set first, because
     * StringBuffer rejects a null string.
     */
    public String getScriptFilePath( String baseName ) {
	StringBuffer thePath = new StringBuffer( getScriptDirectory() );
	thePath.append( "/" ).append( baseName );
	return thePath.toString();
    }

    /**
     * Example: the default 24 rows enable paging, while 2 or fewer rows disable it.
     */
    public boolean isPagingEnabled() {
	if( numTerminalRows > 2 )
	    return true;
	else
	    return false;
    }

    public int  getNumTerminalRows() {
	return numTerminalRows;
    }

    public void setNumTerminalRows( int newNumRows ) {
	numTerminalRows = newNumRows;
    }

    public boolean getSortOn()  {
	return sortOn;
    }

    public void setSortOn( boolean newState ) {
	sortOn = newState;
    }

    public boolean inConfigMode() {
	return configCtx > -1;
    }
 
   /**
        Enters configuration mode on the given node.
    */    
    public CliConfigContext startConfig( String configNode, String qualifier, boolean resetLock )
    throws CliException
    {
	// Every check runs before the session changes. It rejects re-entry, uses the mode from
	// determineCommitMode, refuses metadata that only has defaults, and copies the login qualifier
	// outside raw mode (a login context must exist then). A failed start throws the adapter's last
	// error.
	CliConfigContext theCtx = null;
	if( inConfigMode() )
	{
	    throw new CliException( "Already in config mode." );
	}
	theCtx = new CliConfigContext( configNode, this, determineCommitMode() );
	
  	if( theCtx.getMetadata().hasDefault() )
	{
	    throw new CliException( "Configuration data cannot be retrieved." );
  	}

	if( !inRawMode() ) // Match the qualifier of the login
	{
	    theCtx.setQualifier( getLoginContext().getQualifier() );
	}
	if ( !theCtx.startConfig( qualifier, resetLock ) )
	{
	    theCtx = null;
	    throw new CliException( dataIf.getLastErrorMessage() );
	}

	// Pushes the state and tags the mode "C". In raw mode the raw context stays, so the config
	// context lands at index 1; otherwise it replaces the list at index 0.
	if( theCtx != null )
	{
	    // Save current mode
	    saveState();
	    modeTags.add( "C" );
	    try {
		// loginCtx is cleared before the list changes, so getPrompt and isLoginActive stop
		// referring to the old login context.
		loginCtx = -1;
		if( !inRawMode() )
		    removeAllContexts();

		// Add the configCtx
		configCtx = addContext( theCtx );
		activeCtx = configCtx;
		// Refresh prompt
		refreshPrompt();
	    } catch( Exception error ) {
        	// Restores the snapshot pushed just above before reporting the failure.
        	exitMode();
		throw new CliException( error.getMessage() );
	    }
	}

	return theCtx;
    }

    /**
     * With saveMod, commits the changes. If the commit fails, a message ending in a period plus a
     * discard notice is built and the changes are discarded. Example: "Lock held" becomes "Lock
     * held.\nThe entire configuration has been discarded." Without saveMod, changes are discarded.
     * In both cases the mode is left before any error is thrown. Outside config mode the call
     * throws and changes nothing.
     */
    public void stopConfig( boolean saveMod ) throws CliException
    {
	CliException theError = null;

	if( inConfigMode() )
	{
	    if( saveMod )
	    {
		if( !getConfigContext().stopConfig() )
		{
		    StringBuffer errText = new StringBuffer();
		    if( getConfigContext().getErrorMessage() != null )
		    {
			errText.append( getConfigContext().getErrorMessage() );
		    }
		    if( errText.length()>0 &&   errText.charAt(errText.length()-1)!='.') {errText.append( "." );}
		    errText.append( "\nThe entire configuration has been discarded." );
		    theError = new CliException(errText.toString() );
		    getConfigContext().stopConfig( false );
		}
	    }
	    else
		getConfigContext().stopConfig( false );	

	    exitMode();	    // From config mode
	}
	else
	{
	    theError = new CliException( "Not in configuration mode." );
	}

	if( theError != null )
	    throw theError;
    }

    /**
     * Tests the context name, scanning from the newest context.
     */
    public boolean inRawMode() {
	boolean raw = false;
	for( int cc=ctxList.size()-1; cc>=0; cc-- ) {
	    CliContext aContext = (CliContext)ctxList.get(cc);
	    if( aContext.getName().equals("Raw Mode") ) {
		raw = true;
		break;
	    }
	}
	return raw;
    }

    /**
     * If contexts exist and none is raw, the state is pushed and a fresh list and prompt are
     * started. With an empty list no snapshot is pushed. The raw context is tried at ROOTTREE
     * twice: the first attempt needs a non-null metadata object and the second needs only non-null
     * metadata. If both fail, the mode is exited and an exception is thrown.
     */
    public void	goToRawMode() throws CliException {
	if( ctxList.size() > 0 ) {
	    if( inRawMode() ) {
		logWarning( "Already in raw mode" );
		return;
	    }

	    // Not raw mode, so must be coming from login
	    saveState();
	    loginCtx = -1;
	    configCtx = -1;
	    ctxList = new ArrayList();
	    prompt = new ArrayList();          
	}

        String defaultHome = CliConstant.ROOTTREE;
        boolean success = true;
        try {
            CliRawModeContext rawCtx = new CliRawModeContext( defaultHome, this );
    	    if( rawCtx.getMetadata().getMdo() != null ) {
        	addContext( rawCtx );
            	// defaultHome is ROOTTREE here, so this branch sets the prompt to ROOTTREE.
            	if( CliConstant.ROOTTREE.equals(defaultHome) )
                     setPrompt( CliConstant.ROOTTREE );
            	else
        	    setPrompt( MgmtTreeUtil.getLeafId(defaultHome)  );

        	refreshPrompt();
 
            	modeTags.clear();
        	modeTags.add( "all" );
    	    } else {
        	logWarning( "No metadata found for " + defaultHome );
        	success = false;
    	    }
        } catch( Exception noHomeDir ) { /* If fail, go to ROOTTREE directly */
    	    logWarning( "Raw mode default node <" + defaultHome  + "> not found: " + noHomeDir.getMessage() );
    	    success = false;
        }

        if( !success ) {
    	    success = true; // Wait and see
    	    try {
    		CliRawModeContext rawCtx = new CliRawModeContext( CliConstant.ROOTTREE, this );
    		if( rawCtx.getMetadata() != null ) {
        	    addContext( rawCtx );
        	    setPrompt( CliConstant.ROOTTREE );
        	    refreshPrompt();
 
        	    modeTags.clear();
        	    modeTags.add( "all" );
    		} else {
        	    logWarning( "No metadata found for " + CliConstant.ROOTTREE );
        	    success = false;
    		}
    	    } catch( Exception noRoot ) {
        	logWarning( "Cannot start raw mode in " + CliConstant.ROOTTREE );
        	success = false;
    	    }
	}

	if( !success ) {
	    exitMode();

	    throw new CliException( "Failed to enter raw mode." );
	}
	// Set only on success, after the raw context exists.
	modeCommand = CliConstant.CMDRAWMODE;
    }

    public boolean inImportMode() {
	return importMode;
    }

    public boolean  getControlMode() {
	return controlMode;
    }

    public void setControlMode( boolean flag ) {
	controlMode = flag;
    }

    /**
     * A null qualifier is stored as "". Passing a null cmd takes the session out of object mode.
     */
    public void setObjectMode( String obj, String qfr, String cmd, String arg, DataSet data ) {
	objectModeTarget = obj;
	if( qfr != null )
	    objectModeQualifier = qfr;
	else
	    objectModeQualifier = "";

	objectModeCmd = cmd;
	objectModeArg = arg;
	objectModeData = data;
    }

    public boolean inObjectMode() {
	if( objectModeCmd != null )
	    return true;
	else
	    return false;
    }

    public String getObjectModeTarget() {
	return objectModeTarget;
    }

    public String getObjectModeQualifier() {
	return objectModeQualifier;
    }

    public String getObjectModeCmd() {
	return objectModeCmd;
    }

    public String getObjectModeArg() {
	return objectModeArg;
    }

    public DataSet getObjectModeData() {
	return objectModeData;
    }

    public int  getConfigCommitOverride() {
	return configCommitOverride;
    }

    public void setConfigCommitOverride( int newStatus ) {
	configCommitOverride = newStatus;
    }

    /**
     * The override codes are 0 for delayed, 1 for immediate and -1 for none. The override is also
     * applied at once to an open config context, and determineCommitMode uses it for later ones.
     */
    public void  overrideConfigCommitDelay() {
	configCommitOverride = 0;
	CliConfigContext cfgCtx = getConfigContext();
	if( cfgCtx != null )
	    cfgCtx.setCommitType( 0 );	
    }

    public void  overrideConfigCommitImmediate() {
	configCommitOverride = 1;
	CliConfigContext cfgCtx = getConfigContext();
	if( cfgCtx != null )
	    cfgCtx.setCommitType( 1 );
    }

    public void removeOverrideOnConfigCommit() {
	configCommitOverride = -1;
    }

    /**
     * Returns -1 outside config mode, 0 when commits are delayed and 1 when they are immediate.
     */
    public int getConfigCommitType() {
	int theType = -1;
	CliConfigContext cfgCtx = getConfigContext();
	if( cfgCtx != null ) {
	    if( cfgCtx.isCommitDelayed() )
		theType = 0;
	    else
		theType = 1;
	}

	return theType;
    }

    public void setConfigCommitType( int newBehaviour ) {
	CliConfigContext cfgCtx = getConfigContext();
	if( cfgCtx != null )
	    cfgCtx.setCommitType( newBehaviour );	
    }

    /**
     * An interactive session outside import mode commits immediately (1); scripts and imports
     * delay commits (0). A set override replaces either choice. Example: a running script gives 0,
     * but 1 with an override of 1.
     */
    public int determineCommitMode() {
	int theMode = 0; // Delayed commit
	if( inInteractiveMode() && !inImportMode() )
	    theMode = 1; // Immediate commit

	if( getConfigCommitOverride() != -1 )
	    theMode = getConfigCommitOverride();
	return theMode;
    }

    /**
     * Returns -1 while the stack is null, which differs from an empty stack.
     */
    public int getNumModes() {
	if( ctxInfo != null )
	    return ctxInfo.size();
	else
	    return -1;
    }

    public void exitMode() {
	exitMode( false );
    }

    /**
     * An empty stack is set to null. With logoutFlag, config mode is stopped with changes
     * discarded and every snapshot is dropped without restoring. Otherwise the top snapshot is
     * popped and its contexts, indexes, prompt, tags, escapes, adapter, mode command and node data
     * are restored, including the $NAME variable.
     */
    public void exitMode( boolean logoutFlag ) {
        if( getNumModes() == 0 )
    	    ctxInfo = null;
        else {
	    if( logoutFlag ) {
		if( inConfigMode() )
		{
		    try
		    {
		        stopConfig( false );
		    }
		    catch( CliException cannotStopConfig )
		    {
		        logDebug("Cannot exit configuration mode normally: " + cannotStopConfig.getMessage() );
		    }
		}
				
    		ctxInfo = null;
	    } else {
	        Session lastState = (Session)ctxInfo.pop();
	        logVerbose( "Restoring session to " + lastState );
	        debug( "Restoring session to " + lastState );
	        ctxList = lastState.ctxList;
	        activeCtx = lastState.activeCtx;
	        loginCtx = lastState.loginCtx;
	        configCtx = lastState.configCtx;
	        prompt = lastState.prompt;
    	        setVariable( CliConstant.SUBSTNAME, lastState.nodeName );  // PCS current name
	        modeTags = lastState.modeTags;
	        escapeCommand = lastState.escapeCommand;
	        dataIf = lastState.adapter;
	        // Import mode ends only when the snapshot was taken with an object mode, and the
	        // adapter returns to that command mode.
	        if( lastState.objectMode != null && inImportMode() ) {
        	    dataIf.setCmdMode( lastState.objectMode );
        	    importMode = false;
	        }
	        modeCommand = lastState.modeCommand;

	        onServer = lastState.onServer;
    	        nodeName = lastState.nodeName;
    	        refreshPrompt();
	    }
        }        
    }

    /**
     * Save the current state onto a stack.
     */
    public void saveState() {
	saveState( null, null );
    }

    /**
     * Takes a snapshot. Contexts are cloned, and the prompt and tag strings are copied into new
     * lists, so later edits do not reach the snapshot. The escape array is stored by reference.
     * Afterwards a new adapter may replace dataIf, the login prompt becomes a new prompt level,
     * and the escapes are cleared for the next mode.
     */
    protected void saveState(Integer origMode, CliDataAdapter newSession ) {
	ArrayList ctxListCopy = new ArrayList();
	for( int ii=0; ii<ctxList.size(); ii++ ) {
	    CliContext aContext = getContext(ii);
	    ctxListCopy.add( aContext.clone() );
	}

	ArrayList promptCopy = new ArrayList();
	for( int ii=0; ii<getPromptLevels(); ii++ )
	    promptCopy.add( new String(getPrompt(ii)) );

	ArrayList modeTagsCopy = new ArrayList();
	for( int ii=0; ii<modeTags.size(); ii++ ) {
	    modeTagsCopy.add( new String((String)modeTags.get(ii)) );
	}

	Session currentState = new Session( ctxListCopy, activeCtx, loginCtx, configCtx,
	                                    promptCopy, modeTagsCopy, escapeCommand, origMode, modeCommand,
					    onServer, nodeName, dataIf );
	if( ctxInfo == null ) // No context information to store
	    ctxInfo = new Stack();

	ctxInfo.push( currentState );
	logVerbose( "Saved session " + currentState );
	debug( "Saved session " + currentState );

 	if( newSession != null ) // Otherwise, dataIf will be null
 	    dataIf = newSession;

	// Example: prompt ["pcs1"] with the login prompt "vr" becomes ["pcs1", "-vr"].
	if( loginCtx != -1 )
	    appendPrompt( getLoginContext().getPrompt() );
	// Now, reset contexts
	escapeCommand = null;
    }

    /**
     * Get the previous target and the qualifier.
     */
    public void getPreviousTargetAndQualifier( StringBuffer theTarget, StringBuffer theQualifier ) {
	// Clears both buffers and fills them from the login context of the top snapshot, which is only
	// read, not popped. The stack must be non-empty, and that snapshot must have had a login
	// context.
	if( theTarget.length() > 0 )
	    theTarget.delete( 0, theTarget.length() );

	if( theQualifier.length() > 0 )
	    theQualifier.delete( 0, theQualifier.length() );

        Session previousState = (Session)ctxInfo.peek();
	CliContext previousContext = (CliContext)previousState.ctxList.get( previousState.loginCtx );

	theTarget.append( previousContext.getCurrentObject() );
    	theQualifier.append( previousContext.getQualifier() );    
    }

    /**
     * Concatenates the levels, which already hold their separators, then adds "-" and the login
     * prompt, then "-" and the config prompt. Example: levels ["a", "-b"] with login prompt "c"
     * give "a-b-c".
     */
    public String getPrompt() {
	StringBuffer thePrompt = new StringBuffer( "" );	
	for( int ii=0; ii<getPromptLevels(); ii++ ) {
	    thePrompt.append( getPrompt(ii) );
	}

	if( loginCtx != -1 ) {
	    CliLoginContext theLogin = getLoginContext();

		if( thePrompt.length() > 0 )
	    	    thePrompt.append( PROMPT_SEPARATOR );

		thePrompt.append( theLogin.getPrompt() ); // Leaf
	}

	if( inConfigMode() ) {
	    thePrompt.append( PROMPT_SEPARATOR + getConfigContext().getPrompt() );
	}

	return thePrompt.toString();
    }

    public String getPrompt( int level ) {
	return (String)prompt.get( level );	
    }

    public int getPromptLevels() {
	return prompt.size();
    }        

    public void	resetPrompt( String promptStr ) {
	prompt.clear();
	setPrompt( promptStr );
    }

    public void setPrompt( String promptStr ) {
	setPrompt( promptStr, 0 );
    }

    /**
     * A level past the end is appended, so level 5 on a 2-level prompt becomes level 2. A replaced
     * level stores the string exactly as given.
     */
    public void setPrompt( String promptStr, int level ) {
	if( level >= prompt.size() )
	    appendPrompt( promptStr );
	else
	    prompt.set( level, promptStr );
    }

    public void appendPrompt( String promptStr ) {
	if( prompt.size() == 0 )
	    prompt.add( promptStr );
	else
	    prompt.add( PROMPT_SEPARATOR + promptStr );
    }

    /**
     * Pushes the combined prompt to the editor; callers invoke this after every context or prompt
     * change.
     */
    public void refreshPrompt() {    
	outStream.setPrompt( getPrompt() );
    }

    /**
     * Removes the deepest level. The prompt must not be empty, since ArrayList.remove(-1) throws.
     */
    public void removePrompt() {
	removePrompt( prompt.size()-1 );
    }

    public void removePrompt( int level ) {
	prompt.remove( level );
    }

    /**
     * Get the commands that cause the CLI to enter into the current mode.
     */
    public String[] getModeCommandHistory() {
	// Stack.get(0) is the oldest snapshot, so the history runs from the first mode entered to the
	// current one. Example: two snapshots give three entries.
	String[] theHistory = new String[ctxInfo.size()+1];
	for( int ii=0; ii<theHistory.length-1; ii++ ) {
	    Session aSession = (Session)ctxInfo.get( ii );
	    theHistory[ii] = aSession.modeCommand;
	}

	theHistory[theHistory.length-1] = modeCommand;

	return theHistory;
    }

    public String getModeCommand() {
	return modeCommand;
    }

    public void setModeCommand( String cmd ) {
	modeCommand = cmd;
    }

    /** Convert an id such as /node/VSS/0/NetworkCircuit/0 to its name representation */
    protected String	convertIdToName( String id ) {
	System.err.println("convertIdToName not implemented" );
	return id;
    }

    public void debug( String msg ) {
	// Writes to the shared circular buffer, prefixed with this session's id.
	debugger.addToBuffer( getId() + ": " + msg );
    }

    /**
     * Without a logger, stack traces and user errors or warnings go to standard error, while the
     * other log methods write nothing.
     */
    public void	logTrace( Exception expt ) {
	if( logger != null ) {
	    if( logger.isLogEnabled(Level.Debug) )
		logger.debug( StackTrace.asString(expt) );
	} else
	    expt.printStackTrace();
    }

    public void logUserError( String msg ) {
	if( logger != null )
	    logger.error( msg );
	else System.err.println( msg );
    }

    public boolean  isErrorLogEnabled() {
	if( logger != null )
	    return logger.isLogEnabled( Level.Debug );
	else
	    return false;
    }

    /**
     * Errors and warnings are logged at debug level with a text prefix.
     */
    public void logError( String msg ) {
	if( logger != null )
	    logger.debug( "Error: " + msg );
    }

    public void logUserWarning( String msg ) {
	if( logger != null )
	    logger.warning( msg );
	else System.err.println( msg );
    }

    public boolean  isWarningLogEnabled() {
	if( logger != null )
	    return logger.isLogEnabled( Level.Debug );
	else
	    return false;
    }

    public void logWarning( String msg ) {
	if( logger != null )
	    logger.debug( "Warning: " + msg );
    }

    public boolean isInfoLogEnabled() {
	if( logger != null )
	    return logger.isLogEnabled( Level.Info );
	else
	    return false;
    }

    public void logInfo( String msg ) {
	if( logger != null )
	    logger.info( msg );
    }

    public boolean isVerboseLogEnabled() {
	if( logger != null )
	    return logger.isLogEnabled( Level.Verbose );
	else
	    return false;
    }

    public void logVerbose( String msg ) {
	if( logger != null )
	    logger.verbose( msg );
    }

    public boolean isDebugLogEnabled() {
	if( logger != null )
	    return logger.isLogEnabled( Level.Debug );
	else
	    return false;
    }

    public void	logDebug( String msg ) {
	if( logger != null )
	    logger.debug( msg );
    }

    public Logger	getLogger() {
	return logger;
    }

    public CmdHandlerFactory getCmdFactory() {
	return cmdFactory;
    }

    /**
     * Import mode turns name conversion off whatever the flag says.
     */
    public boolean getNameConversionEnabled() {
	boolean enabled = true;	
	if( !nameConversionEnabled || inImportMode() )
	   enabled = false;

	return enabled;
    }

    public void	setNameConversionEnabled( boolean flag ) {
	nameConversionEnabled = flag;
    }

    public boolean getRawDisplay() {
	return rawDisplay;
    }
    
    public void	setRawDisplay( boolean flag ) { 
	rawDisplay = flag;
    }

    /**
     * $PCS and $NAME both start as the local node name.
     */
    protected void initTranslationTables()
    {
	variableTbl = new Hashtable();
	setVariable( CliConstant.SUBSTPCS, InkraSystem.getNodename() );   // Local node PCS name
	setVariable( CliConstant.SUBSTNAME, InkraSystem.getNodename() );  // PCS current name
    }

    protected void initContexts() {
	ctxList = new ArrayList();
	ctxInfo = new Stack();
    }

    public String toString() {
	StringBuffer theString = new StringBuffer( "----------- Context Manager -----------\n" );
	theString.append( ctxList.size() + " contexts:\n" );
	for( int ii=0; ii<ctxList.size(); ii++ ) {
	    CliContext aContext = getContext( ii );
	    theString.append( "  " + aContext.toString() );
	    if( ii == loginCtx )
		theString.append( "  (login)" );

	    if( ii == activeCtx )
	        theString.append( "  (active)" );

	    theString.append( "\n" );
	}

	theString.append( prompt.size() + " saved prompts: " );
	for( int ii=0; ii<prompt.size(); ii++ ) {
	    theString.append( (String)prompt.get(ii) );
	}
	theString.append( "\n" );

	theString.append( "Active modes:   " + modeTags + "\n" );
	if( escapeCommand != null ) {
	    theString.append( "Escape command:\n" );
	    for( int ii=0; ii<escapeCommand.length; ii++ ) {
		theString.append( "       " ).append( escapeCommand[ii] ).append( "\n" );
	    }
	}

	theString.append( "Scripts running: " + activeScripts + "\n" );
	int commitState = getConfigCommitOverride();
	if( commitState == 0 )
	    theString.append( "\nOverride to delay configuration commitment" );
	else if( commitState == 1 )
	    theString.append( "\nOverride to commit configuration changes." );

	theString.append( "------------------------------------------");
	return theString.toString();
    }

    public void dumpState( int debugLevel ) {
	if( debugLevel < 0 || debugLevel > 4 ) {
	    StringBuffer theDump = new StringBuffer( "Possible states:\n" );
	    theDump.append( "  0 - basic context information\n" );
	    theDump.append( "  1 - command definition\n" );
	    theDump.append( "  2 - command and all attributes of the command\n" );
	    theDump.append( "  3 - metadata information in string format\n" );
	    theDump.append( "  4 - metadata dump\n" );
	    outStream.displayResult( theDump.toString() );
	} else {	
	    StringBuffer theDump = new StringBuffer( "Session of " + id );
	    if( !id.equals(getId()) ) // Multiple handler
		theDump.append( " (" + MgmtTreeUtil.getLeafId(getId()) + ")" );

	    theDump.append( " " ).append( ipAddress );

	    theDump.append( "\nScripts runing: " + activeScripts );
	    if( messageHandler != null )
		theDump.append( "\nUDP: " + messageHandler.getUdpId() );

	    theDump.append( "\nCommands that are allowed have modes " + getModeTags() );
	    if( escapeCommand != null ) {
		for( int ii=0; ii<escapeCommand.length; ii++ )
		    theDump.append( "\nUse (" + (ii+1) + ") <" + escapeCommand[ii] + "> to exit from current mode" );
	    }

	    theDump.append( "\nPrompt: " + prompt );
	    if( inImportMode() )
		theDump.append( "\nIn import mode" );

	    int commitState = getConfigCommitOverride();
	    if( commitState == 0 )
		theDump.append( "\nOverride to delay configuration commitment" );
	    else if( commitState == 1 )
		theDump.append( "\nOverride to commit configuration changes." );

	    theDump.append( "\nActive context: " + activeCtx );
	    theDump.append( "\nLogin context: " + loginCtx + ", qualifier: " + getLoginQualifier() );
	    theDump.append( "\nInterrupt enabled? " + controlMode );
	    theDump.append( "\nDisplay raw data? " + rawDisplay );
	    theDump.append( "\nSort output? " + sortOn );
	    outStream.displayResult( theDump.toString() );

	    if( inConfigMode() ) {
		CliConfigContext aContext = getConfigContext();
		aContext.dumpState( debugLevel,outStream );
		outStream.displayResult( "" );
	    } else {
		for( int ii=0; ii<ctxList.size(); ii++ ) {
		    CliContext aContext = getContext( ii );
		    aContext.dumpState( debugLevel,outStream );
		    outStream.displayResult( "" );
		}
	    }
	}
    }

    // Utitlity static functions
    
    ///////////////////////////////////////////////////////////////////////////
    //
    // Translatable Variable
    //
    ///////////////////////////////////////////////////////////////////////////
    
    /** Check whether a character is a valid varibale name character */
    public static boolean isValidVariableName( char character ) {
        boolean isValid = false;
        if( character == '_' || Character.isLetterOrDigit( character ) )
            isValid = true;

        return isValid;
    }

    /**
     * Set or replace the translatable variable.
     * A null value removes the variable.
     * @param varName The name of the variable. The variable prefix is
     * prepended if it is missing.
     * @param realName The substitutable name that the variable holds.
     */
    public void setVariable( String varName, String realName ) {
	if( !varName.startsWith(CliConstant.VARIABLE_PREFIX) )
	    varName = CliConstant.VARIABLE_PREFIX + varName;

	if( realName == null )
	    variableTbl.remove( varName );
	else {
	    boolean needsConversion = false; // Already a canonical name
	    // $VSS and $NAME are also kept under internal keys with the value before any quoting.
	    if( CliConstant.SUBSTVSS.equals(varName) ) {
		needsConversion = true;
		variableTbl.put( CliConstant.SUBST_INTERNAL_VSS, realName );
	    } else if( CliConstant.SUBSTNAME.equals(varName) ) {
		variableTbl.put( CliConstant.SUBST_INTERNAL_NAME, realName );
		if( !isOnServer() )
		    needsConversion = true;
	    } else if( CliConstant.SUBSTPCS.equals(varName) && InkraSystem.isVss() && InkraSystem.isStandalone() ) 
		needsConversion = true;

	    // A value containing a space is quoted unless it already starts and ends with '"'.
	    // Example: my node becomes "my node".
	    if( realName.indexOf(' ') > -1 ) {
		// Only add quote if it is not there!
		if( realName.charAt(0) != '"' || realName.charAt(realName.length()-1) != '"' )
		    realName = "\"" + realName + "\"";
	    }

	    variableTbl.put( varName, realName );
	}
    }

    /**
     * Adds the prefix if it is missing; returns true only if the variable existed.
     */
    public boolean unsetVariable( String varName ) {
	if( !varName.startsWith(CliConstant.VARIABLE_PREFIX) )
	    varName = CliConstant.VARIABLE_PREFIX + varName;

	if( variableTbl.remove(varName) == null ) { // Invalid variable
	    return false;
	} else
	    return true;
    }

    /**
     * On the server $NAME is read as $PCS. A variable that is not found comes back as the name
     * that was given. On a client, $NAME and $VSS return the values stored for them.
     */
    public String translateVariable( String varName )
    {
	StringBuffer prefixedName = new StringBuffer( varName );
	if( !varName.startsWith(CliConstant.VARIABLE_PREFIX) )
	    prefixedName.insert( 0,CliConstant.VARIABLE_PREFIX );

	String theValue = null;
	// On the server, $NAME is looked up under the $PCS key.
	if( isOnServer() && CliConstant.SUBSTNAME.equals( prefixedName.toString() ) )
	    prefixedName = new StringBuffer( CliConstant.SUBSTPCS );

	if( theValue == null )
	    theValue = (String)variableTbl.get( prefixedName.toString() );

	// An unknown variable comes back as given, without any prefix added: "FOO" returns "FOO".
	if( theValue == null )
	    theValue = varName;

	return theValue;
    }

    /**
     * Builds a Name/Definition table keyed by name. Internal variables appear only in raw mode.
     * Values go through translateVariable, so on the server the $NAME row shows the $PCS value.
     * Table errors are ignored.
     */
    public DataTable getVariables() {
	String[] tableTitles = new String[2];
	tableTitles[0] = "Name";
	tableTitles[1] = "Definition";

	DataTable varTable = new DataTable( tableTitles );
	try {
	    String[] index = new String[1];
	    index[0] = tableTitles[0];
	    varTable.setTableIndex( index );
	} catch( Exception noIndexField ) {}

	Set variables = variableTbl.keySet();
	Iterator varItr = variables.iterator();
	while( varItr.hasNext() ) {
	    String varName = (String)varItr.next();
	    if( !inRawMode() && varName.startsWith(CliConstant.INTERNAL_VARIABLE_PREFIX) )
	        continue;

	    try {
	    	varTable.createRow( varName );
		
		varTable.setRowColumn( varName,tableTitles[0],varName );
		varTable.setRowColumn( varName,tableTitles[1],translateVariable(varName) );
	    } catch( Exception noSuchField ) {}
	}
	return varTable;
    }

    /**
     * Exact key lookup: no prefix is added and no translation is done.
     */
    public String getVariable( String varName ) {
	return (String)variableTbl.get( varName );
    }

    public void shutdown()
    {
	// Logs out first, then drops every statistics key through the iterator.
	getDataAdapter().logout();
	
	// Remove the statistics of the session
	Set statKeys = statsInfo.keySet();
	Iterator statItr = statKeys.iterator();
	while( statItr.hasNext() ) {
    	    String statContext = (String)statItr.next();
    	    statItr.remove();
	}

	StringBuffer logMessage = new StringBuffer( id );
	if( !id.equals(getId()) )
	    logMessage.append( " (" ).append( getId() ).append( ")" );
	logMessage.append( " shut down." );
	logInfo( logMessage.toString() );
	
	// Checked only when the JVM runs with assertions enabled.
	assert ( logger.name().equals( CliTool.class.getName() ) );
        try {
            // The shutdown event is published only when a message thread exists and the adapter
            // has a doe. A failure is reported as a user error instead of being thrown.
            if( messageHandler != null && dataIf.getDoe() != null )
                dataIf.publishEvent( getId(), "shutdown", messageHandler.getUdpId() );
        } catch( Exception shutdownFailed ) {
            logUserError( "Shutdown incomplete: " + shutdownFailed );
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    // Private Utility Methods. Do not call externally
    //
    ///////////////////////////////////////////////////////////////////////////    
    
    protected static boolean match( String[] input, String[] toMatch )
    {
	// Matches when both arrays have the same length and each input token is a prefix of the token
	// at the same position: [ex, a] matches [exit, all].
	boolean theResult = true;
	if( input.length == toMatch.length )
	{
	    for( int ii=0; ii<input.length; ii++ )
	    {
		if( !toMatch[ii].startsWith(input[ii]) )
		{
		    theResult = false;
		    break;
		}
	    }
	}
	else
	    theResult = false;
		
	return theResult;
    }

    protected static boolean hasNextPossibility( Possibilities[] list )
    {
	// Returns true if any slot still has a pending command or configuration candidate.
	boolean hasNext = false;
	for( int ll=0; ll<list.length; ll++ ) {	    
	    if( list[ll] != null ) {
	        if( list[ll].numPossibleCommands() > 0 ) {
	            hasNext = true;
	            break;
	        } else if( list[ll].numPossibleConfigs() > 0 ) {
	    	    hasNext = true;
	            break;
		}
	    }
	}

	return hasNext;
    }

    protected static ParseException getMostLikelyError( Possibilities[] list )
    {
	// Starts from slot 0 and lets each later slot's error replace the current one when it is more
	// likely.
	ParseException theMostLikely = null;
	if( list[0] != null )
	    theMostLikely = list[0].getMostLikelyError();

	for( int ll=1; ll<list.length; ll++ ) {
	    if( list[ll] != null ) {
	        ParseException anError = list[ll].getMostLikelyError();
	        if( anError != null && anError.moreLikely(theMostLikely) ) {
		    theMostLikely = anError;
	        }
	    }
	}

	return theMostLikely;
    }

    private void eho( String msg ) {
    }

    /**
     * Snapshot of the mode state pushed by saveState and restored by exitMode. objectMode is the
     * origMode given to changeMode, and adapter is the data adapter that was current when the
     * snapshot was taken.
     */
    private class Session {
	public int             activeCtx;
	public int	       loginCtx;
	public int	       configCtx;
	public ArrayList       ctxList;
	public ArrayList       prompt;
	public ArrayList       modeTags;
	public String          modeCommand;
	public String[]        escapeCommand;
	public boolean         onServer;
	public String          nodeName;
	public Integer	       objectMode;
	public CliDataAdapter  adapter;
	
	public Session( ArrayList ctxs, int curCtx, int loginIndex, int cfgIndex, ArrayList inPrompt,
                        ArrayList inModes, String[] inEspCmd, Integer inMode, String inModeCommand,
		        boolean inOnServer, String nodeName, CliDataAdapter dbAdapter ) {
	    activeCtx = curCtx;
	    ctxList = ctxs;
	    loginCtx = loginIndex;
	    configCtx = cfgIndex;
	    prompt = inPrompt;
	    modeTags = inModes;
	    escapeCommand = inEspCmd;
	    objectMode = inMode;
	    modeCommand = inModeCommand;
	    onServer = inOnServer;
	    this.nodeName = nodeName;
	    adapter = dbAdapter;
	}
	
	/**
	 * Lists the indexes, prompt, tags and escapes on separate lines, plus the object mode when one
	 * is set.
	 */
	public String toString() {
	    StringBuffer ss = new StringBuffer();
	    ss.append( "\n   active ").append( activeCtx );
	    ss.append( "\n   login  ").append( loginCtx );
	    ss.append( "\n   config ").append( configCtx );
	    ss.append( "\n   prompt ").append( prompt );
	    ss.append( "\n   modes  ").append( modeTags );
	    if( escapeCommand == null ) {
		ss.append( "\n   No escape" );
	    } else {
		for( int ii=0; ii<escapeCommand.length; ii++ )
		    ss.append( "\n   escape ").append( escapeCommand[ii] );
	    }
	    
	    if( objectMode != null )
		ss.append( "\n   mode   " ).append( objectMode.intValue() );

            ss.append( "\n   command to enter mode " ).append( modeCommand );
	    ss.append( "\n   on server "  ).append( onServer);
    	    ss.append( "\n   nodeName " ).append( nodeName );
	    return ss.toString();
	}
    }
    
}
