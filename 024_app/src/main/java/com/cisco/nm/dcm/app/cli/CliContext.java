package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.app.cli.cliapi.Command;
import com.cisco.nm.dcm.app.cli.sdk.Worker;
import com.cisco.nm.dcm.cs.framework.appbase.CommandIf;
import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.metadata.MDManager;
import com.cisco.nm.dcm.cs.framework.metadata.MDUtil;
import com.cisco.nm.dcm.cs.framework.util.model.Context;
import com.cisco.nm.dcm.cs.framework.util.model.MDHelper;
import com.cisco.nm.dcm.cs.platform.util.ConfigDataSetIf;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.cs.sysapi.metadata.MDException;
import com.cisco.nm.dcm.cs.sysapi.metadata.ParseException;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.StringTokenizer;

public class CliContext implements Cloneable, Worker
{
    public static final String _id = "$Header:CliContext.java, 142, 3/25/2003 7:34:16 PM, Alex Smith$";

	/***************************************************************************
	 *
	 * Constants.
	 *
	 **************************************************************************/

	/** Name of CLI context. */
	public static final String CLI_NAME = "cli";

	/** Error message for missing command info in model. */
	protected static final String ERR_MISSING_INFO = "Command information not available";

	/** Error message for missing access rights. */
	protected static final String ERR_ACCESS = "Command cannot be accessed";

	/** Separator used between class name and icon specification. */
	protected static final char CLASS_SEPARATOR = '.';

	/** String IDs used in N2 IDs. */
	// an ID with no RMOVRs (only name or org id)
	protected static final String N2ID_TYPE1 = "1";
	// an ID with one RMOVR
	protected static final String N2ID_TYPE2 = "2";
	// an ID with two RMOVRs
	protected static final String N2ID_TYPE3 = "3";
	// an ID with a VSS at the top VR
	protected static final String N2ID_TYPE4 = "vssvr";
	// an ID that is complete
	protected static final String N2ID_TYPE4_COMPLETE_ID = "vssvr_complete_id";
	// an ID with a running config vfabric file
	protected static final String N2ID_TYPE5 = "5";
	// an ID with a running config forwarding file
	protected static final String N2ID_TYPE6 = "6";

    // an ID with NameContainer
    protected static final String N2ID_TYPE7 = "7";

    // an ID with cpsmgr Container
    protected static final String N2ID_TYPE8 = "8";
    
    // an ID with fedins Container
    protected static final String N2ID_TYPE9 = "9";
    
    // an ID with switch proxy Container
    protected static final String N2ID_TYPE10 = "10";
    
    // an ID with VSS and org id
    protected static final String N2ID_TYPE11 = "org-vss";
    
    // an ID with template path
    protected static final String N2ID_TYPE12 = "tmplpath";
    
    // an ID with VSS alias as the top label
    protected static final String N2ID_TYPE13 = "topvr-vss";
    
    // an ID with child fderation abstraction node under org id
    protected static final String N2ID_TYPE14 = "fdrabs";
    
    // an ID with org id as the container label
    protected static final String N2ID_TYPE15 = "org-org";
    
    // an ID with system as top label and service manager as container  
    protected static final String N2ID_TYPE16 = "sysvr";
    
    // an ID with org id as the top label
    protected static final String N2ID_TYPE17 = "topvr-org";
    
    // an ID with several RMOVRs
    protected static final String N2ID_TYPE18 = "list";
    
    // an ID with alarmsource leaf label    
    protected static final String N2ID_TYPE19 = "alrmsrc";
    
	/** Strings in N2 IDs that show special handling. */
	protected static final String N2ID_VR_CLASS = "com.inkra.mgmt.service.RMOVR";

	protected static final String N2ID_INDEX_CRITERIA = "id=";
	protected static final String N2ID_ORG_CRITERIA = "org-id=";

	protected static final String N2ID_VSS_CRITERIA = "vss-id=";

    // This is either for 'vss-id' and 'vss-alias' data
	protected static final String N2ID_VSS_INFO = "vss-id";
    

	protected static final char N2ID_VR_SEPARATOR = '#';
	protected static final String N2ID_SYSTEM_VR_PREFIX = "system/";
	protected static final String N2ID_LIST_DELIM = ",";

	/** Permission abbreviations. */
	protected static final String PERMISSION_ACTION = "A";
	protected static final String PERMISSION_QUERY = "Q";
	protected static final String PERMISSION_DEBUG = "D";
	protected static final String PERMISSION_CONFIG = "C";

	protected String name;
	protected String rootContainer;
	protected String currentObject;
	protected MDHelper metadata;

	/** Qualifier associated with current object. */
	protected String qualifier;

	/** Actual object (as opposed to abstracted object) associated
	 * with current context. */
	protected StringBuffer actualObject;

	/** List of permissions the current user has in this context. */
	protected ArrayList userPermissions;

	/** Manages this context. */
	protected CliContextManager session;

	/** Caches result of last diagnostics run on this context. */
	protected DiagResult diagResult = null;

	/*************************************************************************
	 *
	 * Methods.
	 *
	 ************************************************************************/

	/////////////////////////////////////////////
	// Construction and other basic operations.
	/////////////////////////////////////////////

    public CliContext (String ctxName, String ctxRootDir, 
    		CliContextManager cliSession)
    {
		// Initialize common parts.
		this(ctxName, ctxRootDir, (StringBuffer) null, cliSession);
	}

    public CliContext (String ctxName, String ctxRootDir,
		StringBuffer ctxActualObject, CliContextManager cliSession)
    {
        cliSession.logVerbose(ctxName + " at <" + ctxRootDir + ">");
		name = ctxName;
		rootContainer = ctxRootDir;
		currentObject = rootContainer;
		qualifier = "";
		userPermissions = new ArrayList();
		session = cliSession;
		actualObject = ctxActualObject;

		// Load XML metadata configuration for this context.
		if (rootContainer.length() > 0)
		{
			setMetadata(cliSession.getDataAdapter().getMetaData(
				rootContainer, null, (String) null, false));
		}
		// CLI context?
		else if (ctxName.equals(CliContext.CLI_NAME))
		{
			MDMObject mdo = null;
            try
            {
				mdo = MDManager.getMDMObject(getClass());
			}
			catch (MDException noCliMdo)
			{
	            session.logError("Cannot retrieve metadata for " +
                    "cli [" + noCliMdo.getMessage() + "]");
			}
			// Reached even when the lookup failed, so the context gets a helper around a null
			// object instead of no helper.
			setMetadata(mdo);
		}

		// Permissions depend on currentObject, which must be set above before this runs.
		determinePermissions();
	}

	/**
	 * Normal context constructor.
	 */
	public CliContext (String ctxName, String ctxClass, String ctxRootDir,
		CliContextManager cliSession)
	{
		// Initialize common parts.
		cliSession.logDebug("Create context " + ctxName + " with " + 
			ctxClass + " at " + ctxRootDir);
		name = ctxName;
		rootContainer = ctxRootDir;
		currentObject = rootContainer;
		qualifier = "";
		userPermissions = new ArrayList();
		session = cliSession;

		// An empty class name leaves metadata unset, so validateCommand later throws
		// ERR_MISSING_INFO.
		if (ctxClass.length() > 0)
		{
			// Initialize metadata corresponding to given class.
			MDMObject mdo = null;
			try
			{
				Class theClass = Class.forName(ctxClass);
				mdo = MDManager.getMDMObject(theClass);
			}
			catch (ClassNotFoundException classNotFound)
			{
				session.logUserError("Cannot retrieve metadata for " +
					ctxName + " <" + classNotFound.getMessage() + ">");
			}
			catch (MDException noMetadata)
			{
				session.logUserError("Cannot retrieve metadata for " +
					ctxName + " <" + noMetadata.getMessage() + ">");
			}
			catch (LinkageError classNotFound)
			{
				session.logUserError("Cannot retrieve metadata for " +
					ctxName + " <" + classNotFound.getMessage() + ">");
			}
			// Called after every failure path too, so metadata is wrapped even when mdo is still
			// null.
			setMetadata(mdo);
		}

		determinePermissions();
	}

	/*************************************************************************
	 *
	 * Context and context tree.
	 *
	 *************************************************************************/

	/**
	 * Return a replica of this context. All information that is
	 * context specific is copied. Global information such as metadata 
	 * and session objects is just referenced.
	 *
	 * @return Replica of this context's state.
	 */
	public Object clone()
	{
		CliContext newContext = null;
		try
		{
			newContext = (CliContext) super.clone();
			newContext.userPermissions = new ArrayList(userPermissions);
		}
		catch (CloneNotSupportedException cannotClone)
		{
			session.logError("Cannot clone context " + getName() + ": " +
				cannotClone.getMessage());
		}

		return newContext;
	}

	/**
	 * @return Context name.
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * @return Top container associated with context.
	 */
	public String getRootContainer()
	{
		return rootContainer;
	}

	/**
	 * Set root directory.
	 *
	 * @param newRootDir New root of this context.
	 */
	protected void setRootContainer(String newRootDir)
	{
		rootContainer = newRootDir;
	}

	/**
	 * @return Directory with relative path.
	 */
	public String getCurrentObject()
	{
		return currentObject;
	}

	/**
	 * @param newDir New current object of context.
	 */
	protected void setCurrentObject(String newDir)
	{
		currentObject = newDir;
	}

	/**
	 * Compute the ID of the actual target for the current node.
	 * In the CLI tree, each node denotes an object. An object also
	 * has an IP address or unique name and thus an ID. Function 
	 * traverses the tree using the current (unique) path as key.
	 *
	 * @return ID associated with current node.
	 */
	public String getCurrentTarget()
	{
		// With a qualifier the data adapter resolves the object ID; without one the path itself is
		// the target.
		if (qualifier != null && qualifier.length() > 0) {
			return session.getDataAdapter().getRmoId(currentObject, qualifier);
		} else {
			return currentObject;
		}
	}

	/**
	 * Compute the name of the actual target for the current node.
	 * Currently this is the same ID as computed by getCurrentTarget().
	 *
	 * @return Name of object associated with current node.
	 */
	public String getTargetName()
	{
		String theName = null;
		String id = getCurrentTarget();

		return id;
	}

	/**
	 * Get path of child.
	 * The resulting path is a concatenation of the home container
	 * followed by the current path below.
	 * The given parameter is the name of the child, not the entire path
	 * for the child.
	 *
	 * @param newNode The name of the (child) node.
	 *
	 * @return The computed absolute path.
	 */
	public String getNewNodePath(String newNode)
	{
		StringBuffer thePath = new StringBuffer("");
		// "/" alone maps to the root; "/x" is appended to the root; anything else is taken
		// relative to the current object.
		if (CliConstant.ROOTTREE.equals(newNode)) thePath.append(rootContainer);
		else if (newNode.startsWith(CliConstant.ROOTTREE))
		{
			thePath.append(rootContainer).append(newNode);
		}
		else
		{
			thePath.append(getCurrentObject()).append(CliConstant.NAMEDELIMSTR).
				append(newNode);
		}
		// Drops one trailing delimiter, e.g. a current object of "/a" with child "" gives "/a/"
		// and then "/a". An empty result is left as it is.
		if (thePath.length() > 0 &&
			thePath.charAt(thePath.length() - 1) == CliConstant.NAMEDELIMCHAR)
		{
			thePath.deleteCharAt(thePath.length() - 1);
		}

		return thePath.toString();
	}

	/**
	 * Process CD operation for context (does not affect any 
	 * lower-priority context).
	 * The method changes the state of the context but inspects the
	 * metadata. It also assume the path exists at the model level,
	 * i.e., is local.
	 *
	 * @param newNode New directory either absolute (only one level
	 *   down) or relative to current position (only one level down).
	 *
	 * @throws CliException Name not found.
	 */
	public void changeNode(String newNode) throws CliException
	{
		changeNode(newNode, false);
	}

	/**
	 * Process CD operation for context (does not affect any 
	 * lower-priority context).
	 * The method changes the state of the context but inspects the
	 * metadata. It also assume the path exists at the model level,
	 * i.e., is local.
	 *
	 * @param newNode New directory either absolute (only one level
	 *   down) or relative to current position (only one level down).
	 * @param container If this is true, the cd target node must be
	 *    a container node. If this is true and the target is not
	 *    a container, an exception is thrown.
	 *
	 * @throws CliException Name not found.
	 */
	public void changeNode(String newNode, boolean container) throws CliException
	{
		String newPath = getNewNodePath(newNode);
		// The path is accepted only if the model has metadata for it; state is changed only after
		// every check passes, so a failed cd leaves the context as it was.
		MDMObject mdo = session.getDataAdapter().getMetaData(newPath, null,
			(String) null);
		if (mdo != null)
		{
			if (container)
			{
				int viewNodeType = session.getDataAdapter().getViewNodeType(newPath);
				// Node type 1 denotes a container node.
				if (viewNodeType != 1)
				{
					session.logError("\"" + newNode + "\" is " +
						"not a container node.");
                    throw new CliException.NotFoundException(newNode);
				}
			}
			// Order matters: determinePermissions reads currentObject, so the path is set before
			// permissions are recomputed.
			setMetadata(mdo);
			setCurrentObject(newPath);
			determinePermissions();
		}
		else throw new CliException.NotFoundException(newNode);
	}

	/**
	 * The CLI is operating as a data storage/ retrieval object.
	 * It too got instructions from above and now asks down.
	 * Note that these are internal calls of the plugin facility.
	 *
	 * @param action What action should be performed. The set of
	 *    correct commands is defined by the plugin API. No other
	 *    commands are allowed or understood.
	 * @param argument An optional argument. Some methods have 
	 *    an argument, some do not. This argument is needed when
	 *    the data flow is from the plugin into the CLI. This is an
	 *    'output parameter'.
	 *
	 * @return If the action is to provide data, all data is returned 
	 *    here. Otherwise the return value is null.
	 */
	public ConfigDataSetIf doAction (String action, Object argument)
	{
		DataSet theData = null;

		// Delay config commits unless the argument is Boolean false.
		if ("delay commit".equals(action))
		{
			boolean delayCommit = true;
			// A null argument counts as a delay request, so only an explicit Boolean false commits
			// immediately; any non-Boolean argument throws ClassCastException.
			if (argument != null)
			{
				Boolean setting = (Boolean) argument;
				if (!setting)
				{
					delayCommit = false;
				}
			}
			if (delayCommit)
			{
				session.overrideConfigCommitDelay();
			}
			else
			{
				session.overrideConfigCommitImmediate();
			}
		}
		// Return an empty DataSet object.
		else if ("data set".equals(action))
		{
			theData = new DataSet();
		}
		else if ("data table".equals(action))
		{
			DataTable aTable = new DataTable();
			theData = new DataSet();
			// The table is stored under the empty key.
			theData.put("", aTable);
		}
		// Print the configuration on the screen.
		else if ("show config".equals(action))
		{
			try
			{
				CliCmdConfig showHandler = new CliCmdConfig(session);
				String qualifier = null;
				if (argument != null)
				{
					qualifier = (String) argument;
				}
				theData = showHandler.showConfig(getCurrentObject(), qualifier);
			}
			catch (CliException error)
			{
				session.logError("Cannot show configuration: " +
					error.getMessage());
			}
		}
		else
		{
			session.logUserWarning("Unsupported plug-in action <" + action + ">");
		}

		return theData;
	}

	/**
	 * @return Current qualifier used by this context.
	 */
	public String getQualifier()
	{
		return qualifier;
	}

	/**
	 * Set qualifier used by this context.
	 *
	 * @param inQualifier Context name.
	 */
	public void setQualifier(String inQualifier)
	{
		boolean changed = false;
		// The comparison is by reference, so an equal but distinct string still counts as a change
		// and recomputes permissions.
		if (qualifier != inQualifier) changed = true;

		qualifier = inQualifier;
		if (changed)
		{
			determinePermissions();
		}
	}

	/*************************************************************************
	 *
	 * XML metadata access.
	 *
	 ************************************************************************/

	/**
	 * Validate a command using XML metadata and the CDL that constitutes
	 * the runtime environment.
	 *
	 * @param parser Command to be validated.
	 * @param theCommand Command structure describing object. This is the 
	 *    parser's output and thus the "XML-like" description of the command.
	 *
	 * @throws ParseException Command is not correct.
	 *
	 * @return Indication whether first token was the associated old-style
	 *    command (true) or the result from the plugin (false). Note that
	 *    XML processing can signal nothing, i.e., it is always true if
	 *    ParseException is not thrown.
	 */
	public boolean validateCommand(CliParser parser, Command theCommand)
		throws ParseException
	{
            session.logDebug("Context " + getName() + " validates command");

            boolean theResult = true;
            boolean commandProcessedByPlugin = false;
            ParseException mostProbableError = null;
            String[] commandLine = parser.getCmdLine();

            // No plug-in processes the command, so XML validation always runs.
            if (!commandProcessedByPlugin) {
                    // Invoke XML validation.
                    try {
                            this.validateCommand(commandLine, theCommand);
                    } catch (ParseException cmdError) {
                            session.logVerbose("Syntax error: " + cmdError);
                            // With no earlier error, the current error is taken as the most likely
                            // one and rethrown.
                            if (cmdError.moreLikely(mostProbableError)) {
                                    mostProbableError = cmdError;
                            }
                            throw mostProbableError;
                    }
            }
            // indicate whether command was handled by the plug-in
            if (commandProcessedByPlugin) {
                    return false;
            } else {
                    return true;
            }
	}

	/**
	 * Validate a command using XML metadata and the CDL that constitutes
	 * the runtime environment.  It is a more stream line version of validateCommand.
	 *
	 * @param tokens Commands to be validated.
	 * @param theCommand Command structure describing object. This is the 
	 *    parser's output and thus the "XML-like" description of the command.
	 *
	 * @throws ParseException Command is not correct.
	 *
	 * @return Indication what kind of tokens are given:
	 *    -1 -- internal error (should never happen)
	 *    10 -- CLI command
	 *    11 -- context command
	 *    12 -- "help" followed by context command
	 *    13 -- context command followed by "help" 
	 *    20 -- global command
	 */
	public int validateTokens(String[] tokens, Command theCommand)
		throws ParseException
	{
            session.logDebug("Context " + getName() + 
                    " validates tokens <" + Utils.flattenStrarr(tokens) + ">.");

            // Only 11 is returned; any validation failure throws instead of returning another
            // status.
            int theStatus = -1;
            ParseException mostProbableError = null;

            if (theStatus == -1) {
                    // Invoke XML validation.
                    try {
                            validateCommand(tokens, theCommand);

                            // Validation succeeded, so the tokens form a context command.
                            theStatus = 11;
                            session.logVerbose("Tokens form a context command.");
                    } catch (ParseException cmdError) {
                            if (cmdError.moreLikely(mostProbableError)) {
                                    mostProbableError = cmdError;
                            }
                            // validation error, pass it on to the dispatcher which needs
                            // to locate the token that caused the problem.
                            throw mostProbableError;
                    }
            }
            return theStatus;
	}

	/**
	 * Process commands that are not affected by the XML metadata
	 * (at least not at the moment).
	 *
	 * @param parser Parsed command.
	 * @param theCommand Validated command.
	 *
	 * @return Indication whether this was a special command (true)
	 *    or not (false).
	 */
	protected boolean validateSpecialCommand(CliParser parser,
		Command theCommand)
	{
		boolean theResult = true;

		// Determine whether we are dealing with a special command.
		String key = parser.getCmdKey();
		String inputLine = parser.getInCmd().trim();

		// Check help special command.
		if (key.equals(CliConstant.CMDHELP) || key.equals(CliConstant.CMDFASTHELP))
		{
			theCommand.setCommand(parser.getCmdLine(), 1);
		}
		// Check raw mode special command.
		else if (inputLine.equals(CliConstant.CMDRAWMODE))
		{
			theCommand.setCommand(parser.getCmdLine(), 2);
			theCommand.setLocal(true);
		}
		// Check for CLI command.
		else if (key.equals(CliConstant.CMDCLI))
		{
			theCommand.setCommand(parser.getCmdLine(), 1);
			theCommand.setLocal(true);
		}
		// Give up -- remaining commands have to be checked against metadata.
		else
		{
			theResult = false;
		}

		return theResult;
	}

	/**
	 * Validate command using XML file as described by context and mode
	 * parameters.
	 *
	 * @param input Tokens of command to be found in XML file.
	 * @param theCommand Found DOM node if command is known.
	 *
	 * @throws ParseException If not a command under current context.
	 *
	 * @return Indication whether command was successfully handled (true)
	 *    or not (ParseException is thrown).
	 */
	protected boolean validateCommand(String[] input, CommandIf theCommand)
		throws ParseException
	{
		MDHelper mdo = getMetadata();
		if (mdo != null)
		{
			session.logVerbose("Object " + mdo.getName() + " of context " +
				getName() + " validates command <" + Utils.flattenStrarr(input) +
				">, allowed modes " + session.getModeTags());

			mdo.validateCommand(input, session.getModeTags(),
				userPermissions, theCommand);
			session.logVerbose("XML validation ok");

			// Check whether command can be accessed given the 
			// current object level. The check is skipped in raw mode.
			if (!session.inRawMode())
			{
				// Even XML-valid commands are rejected here when the application or life scope
				// hides them.
				if (!isExecutable(input))
				{
					throw new ParseException(0, 0, ERR_ACCESS);
				}
			}

			return true;
		}
		else
		{
			throw new ParseException(0, ERR_MISSING_INFO);
		}
	}

	/**
	 * Validate a command using XML metadata and the CDL that constitutes
	 * the runtime environment.
	 *
	 * @param input Tokens of command to be found in XML file.
	 *
	 * @throws ParseException Command is not correct.
	 */
	public void validateShowCommand(String[] input) throws ParseException
	{
		String currentNode = getCurrentTarget();
		if (currentNode == null || currentNode.length() == 0)
                {
                    session.logVerbose("Context " + getName() + " does not have " +
                            "an object that contains configuration data.");
                    // There is no current target.
                    // Produce an error appropriate for the length of the command.
                    if (input.length == 1) {
                            throw new ParseException(
                                    20, "missing show argument");
                    } else {
                            throw new ParseException(11,
                                            1, input[1],
                                            "Invalid argument", null);
                    }
                }
                // The metadata under current container.
		session.logVerbose("Context " + getName() + " checks for special show arguments.");
                // The custom call back function.
		CliConfigContext cfgInfo = new CliConfigContext(getMetadata(), session);
		cfgInfo.setCurrentObject(currentNode);
                // The state machine engine.
		CliConfigFSM checker = new CliConfigFSM(session, cfgInfo);
		checker.validateConfig(input);
	}

	/**
	 * Provide command completion based on XML metadata and the CDL that constitutes
	 * the runtime environment.
	 *
	 * @param path Tokens of command to be found in XML file.
	 * @param partial Partial value of the last token.
	 * @param commandOnly Not used.
	 * @return Array containing command completion possibilities (may be null).
	 */
	public ArrayList completeCommand(String[] path, String partial, boolean commandOnly)
	{
		return completeCommand(path, partial);
	}

	/**
	 * Provide command completion based on XML metadata and the CDL that constitutes
	 * the runtime environment.
	 *
	 * @param path Tokens of command to be found in XML file.
	 * @param partial Partial value of the last token.
	 *
	 * @return Array containing command completion possibilities (may be null).
	 */
	public ArrayList completeCommand(String[] path, String partial)
	{
		ArrayList theChoices = null;

		MDHelper mdo =getMetadata();
		Context currentState = getCurrentState();
		// Fails with a NullPointerException if metadata was never set.
		theChoices = mdo.completeCommand(path, partial, session.getModeTags(),
			this.userPermissions, currentState);

		// shutdown is never offered as a completion.
		if (theChoices != null && theChoices.contains("shutdown"))
		{
			theChoices.remove("shutdown");
		}

		return theChoices;
	}

	/**
	 * Provide command completion for given partial command against
	 * config tree in first parameter. The tokens in the second
	 * argument denote a valid command (context command? can it also
	 * be a CLI command?).
	 *
	 * @param validPath Valid prefix of user command that must 
	 *    be completed.
	 * @param partial Partially typed last token.
	 *
	 * @return List of completions for last token (may be null).
	 */
	public ArrayList completeShowCommand(String[] validPath, String partial)
	{
		CliConfigContext cfgInfo = new CliConfigContext(getMetadata(), session);
		CliConfigFSM cfgEngine = new CliConfigFSM(session, cfgInfo);

		return cfgEngine.completeConfig(validPath, partial);
	}

	/**
	 * Provide information whether the given command can be executed
	 * in this context, based on the application and life scopes of
	 * the command in the metadata.
	 *
	 * @param cmdPath String array describing the command. It is
	 *    parsed to find the first token.
	 *
	 * @return Indication (true) if the command is executable given
	 *    current state or not. If it is not, the context remains as
	 *    it is.
	 */
	public boolean isExecutable(String[] cmdPath)
	{
		boolean executable = true;

		// Everything is executable in import mode.
		if (session.inImportMode()) return executable;

		// The first token must be visible in the CLI or all application scopes.
		if (cmdPath != null)
		{
			String[] appScopeCheck = new String[1];
			// Only the first token is checked against the application scope, which must be "cli"
			// or "all"; an empty cmdPath array throws here.
			appScopeCheck[0] = cmdPath[0];
			if (!getMetadata().uiVisibleByAppScope(appScopeCheck,
				"cli") &&
				!getMetadata().uiVisibleByAppScope(appScopeCheck,
				"all"))
			{
				executable = false;
			}
		}

		if (executable)
		{
			// A command whose life scope is "none" is never executable.
			executable = !getMetadata().uiVisibleByLifeScope(cmdPath,
				"none");
		}

		return executable;
	}

	/*************************************************************************
	 *
	 * Miscellaneous methods.
	 *
	 ************************************************************************/

	/**
	 * @return Metadata object associated with context.
	 */
	public MDHelper getMetadata()
	{
		return metadata;
	}

	/**
	 * Provide help for current context.
	 * The state of permissions change with the command line. At some
	 * command lines we only have a context (e.g., after typing
	 * 'cd /' in VS0) but at other lines there is a target (as in
	 * 'show' in VS0. The view does not change. Eventually derived
	 * permissions are just to be avoided.
	 *
	 * @param filter Existing partial command line which forms the
	 *    basis for the next token.
	 * @param topic Help topic on which help is desired.
	 * @param allowedTags Optional additional tags (e.g., 'debug').
	 *    Currently not used.
	 *
	 * @return Help entries for context (may be null).
	 */
	public Hashtable getHelp(String[] filter, String topic, ArrayList allowedTags)
	{
		Hashtable theHelp = null;
		if (metadata != null)
		{
			try
			{
				theHelp = metadata.getHelpCmd(filter);
			}
			catch (MDException noHelp) {}
		}

		Context currentInfo = getCurrentState();
		if (theHelp != null)
		{
			theHelp = metadata.getRelevantHelp(theHelp, filter, topic, currentInfo);
		}

		// MDHelper.getRelevantHelp returns no results for a complete
		// command; in that case a valid command gets <cr> as its choice.
		Hashtable pluginHelp = null;
		// An empty result after filtering means the filter may be a complete command; it is
		// validated, and if it passes "<cr>" becomes the only choice.
		if (theHelp != null && theHelp.size() == 0 && filter != null)
		{
			try 
			{
				MDHelper mdo =getMetadata();
				if (mdo != null)
				{
					Command notUsed = new Command();
					mdo.validateCommand(filter, session.getModeTags(),
						this.userPermissions, notUsed);

					// If we come here, the user input is a valid command
					// without further tokens. Return <cr>
					theHelp.put("<cr>", "");
				}
			}
			catch (ParseException invalidCommand) {}
		}

		return theHelp;
	}

	/**
	 * Provide help for config tree entries.
	 *
	 * @param showCmd Partial show command whose last token for which
	 *   help is requested.
	 *
	 * @return Help for last token of command (may be null).
	 */
	public Hashtable getHelpForShowConfig(String[] showCmd)
	{
		CliConfigContext cfgInfo = new CliConfigContext(getMetadata(), session);
		CliConfigFSM stateMachine = new CliConfigFSM(session, cfgInfo);

		return stateMachine.getHelp(showCmd);
	}

	/**
	 * Return list of commands that are currently accessible.
	 *
	 * @return Array containing list of accessible commands. If none 
	 *    are found, return null.
	 */
	public String[] getCommandList()
	{
		String[] theList = null;             

		String[] cmdList = null;
		String[] pluginList = null;

		// Determine list of all available context commands.  And
		// check options and modes allowed at this context path
		int numCommands = 0;
		try
		{
			cmdList = MDUtil.getCommandSyntax(getMetadata().getMdo());
		}
		catch (MDException noCmds) 
		{
			if (session.isWarningLogEnabled())
				// The context has no data.
				session.logWarning("No valid commands " +
					"in context " + getName());
		}

		if (cmdList != null)
		{
			// The array keeps its length; rejected entries are set to null rather than removed, so
			// the result can contain null slots.
			numCommands += cmdList.length;

			MDHelper filter = new MDHelper(getMetadata());
			filter.setLogger(session.getLogger());

			String[] cmdKey = new String[1];
			for (int ii = 0; ii < cmdList.length; ++ii)
			{
				StringTokenizer tokenizer = new StringTokenizer(cmdList[ii]);
				if (tokenizer.hasMoreElements())
				{
					cmdKey[0] = tokenizer.nextToken();

					// Check if command is allowed in this mode.
					String[] modeTags = filter.getCommandTags(cmdKey);
					if (!MDHelper.tagIsAllowed(modeTags, 
						session.getModeTags()))
					{
						// Not allowed, so remove it from the list
						cmdList[ii] = null;
						continue;
					}

					// Check if command is permitted
					// The second argument shows the command permissions this user has
					String[] perms = filter.getCommandPermissions(cmdKey);
					if (!MDHelper.securityPassed(perms, userPermissions))
					{
						// Not allowed, so remove it from list
						cmdList[ii] = null;
						continue;
					}
				}
				else
				{
					// A blank syntax line yields no key and is nulled.
					cmdList[ii] = null;
				}
			}
		}
		if (numCommands > 0)
		{
			theList = new String[numCommands];
			int numCopied = 0;
			if (cmdList != null)
			{
				System.arraycopy(cmdList, 0, theList, 0, cmdList.length);
				numCopied = cmdList.length;
			}
			if (pluginList != null)
			{
				System.arraycopy(pluginList, 0, theList, numCopied,
					pluginList.length);
			}
		}

		return theList;
	}

	/**
	 * Derive the permissions a user has on the given context node.
	 */
	protected void determinePermissions() {
            // Permissions are rebuilt from scratch, so a node or qualifier change must call this
            // or the old rights stay in force; with an empty current object the list stays empty
            // and permission-gated commands fail.
            this.userPermissions.clear();
            String node = this.getCurrentObject();
            String nodeQualifier = this.getQualifier();
            // An empty path (a context built with an empty root) is not queried, leaving the user
            // with no permissions at all.
            if (node.length() > 0) {
                    if (session.getDataAdapter().hasQueryPermission(node)) {
                            userPermissions.add(PERMISSION_QUERY);
                    } else {
                            session.logDebug("User does not have query permission " +
                                            "on " + node + ", " + nodeQualifier);
                    }
                    if (session.getDataAdapter().hasConfigurePermission(node)) {
                            userPermissions.add(PERMISSION_CONFIG);
                    } else {
                            session.logDebug("User does not have config permission " +
                                            "on " + node + ", " + nodeQualifier);
                    }
                    if (session.getDataAdapter().hasActionPermission(node)) {
                            userPermissions.add(PERMISSION_ACTION);
                    } else {
                            session.logDebug("User does not have action permission " +
                                            "on " + node + ", " + nodeQualifier);
                    }
                    if (session.getDataAdapter().hasDebugPermission(node)) {
                            userPermissions.add(PERMISSION_DEBUG);
                    } else {
                            session.logDebug("User does not have debug permission " +
                                            "on " + node + ", " + nodeQualifier);
                    }
            }
	}

	/**
	 * Set (optimized) metadata object associated with this context.
	 * Should be used for remote object where the metadata object
	 * is retrieved at context creation time and stripped for performance.
	 *
	 * @param newMDO Metadata object.
	 */
	public void setMetadata(MDMObject newMDO)
	{
		// Every call wraps the object in a new MDHelper, so a null MDMObject still leaves a
		// non-null helper; callers that test metadata for null only catch a context that never
		// called this method.
		metadata = new MDHelper(newMDO);
		metadata.setLogger(session.getLogger());
	}

	 public boolean execCommand(Command cmd)
	 {
	 	System.err.println("CliContext.execCommand not implemented");
		return false;
	 }
 
	/**
	 * Set given object as context diagnostics result.
	 *
	 * @param inDiagResult Result object can be retained for subsequent 
	 *   retrieval by 'diag analyze ...' calls and also to implement 
	 *   'diag entity' commands. May be null if there are no results to retain.
	 */
	public void setDiagResult(DiagResult inDiagResult)
	{
		diagResult = inDiagResult;
	}

	/**
	 * @return Result of last diagnostics operation run on this context.
	 */
	public DiagResult getDiagResult()
	{
		return diagResult;
	}

	/**
	 * Build data structure used to control command execution flow.
	 * The information spreads across data members of the current 
	 * context and information supplied by the running CLI.
	 *
	 * @return Current state of context and CLI.
	 */
	protected Context getCurrentState()
	{
		Context theState = new Context();
		theState.setCurrent(getCurrentObject());
		theState.setQualifier(getQualifier());
		theState.setRmo(getCurrentTarget());
		theState.setHostNode(session.getVariable(CliConstant.SUBSTNAME));
		theState.setCpsNode(session.getVariable(CliConstant.SUBSTPCS));
		if (session.isOnServer())
		{
			// On the server the VSS path is fixed rather than taken from the current object.
			theState.setVss("/node/mercury/mercury");
		}
		else
		{
			theState.setVss(getCurrentObject()); // Should not be set at client.
		}
		theState.setModes(session.getModeTags());
		theState.setPrivileges(userPermissions);

		return theState;
	}

	/**
	 * @return String representation of context indicating its current position.
	 */
	public String toString()
	{
		StringBuffer theString = new StringBuffer("CliContext ");
		if (name != null)
		{
			theString.append(name);
		}
		if (rootContainer != null)
		{
			theString.append(", root=" + rootContainer);
		}
		if (currentObject != null)
		{
			theString.append(", current=" + currentObject);
		}

		return theString.toString();
	}

    /**
     * Dump current context state.
     *
     * @param level Level of detail; 0 prints info such as identifier and
     *    qualifier, 1 prints metadata and information in string format
     *    2 prints metadata in UI readable format.
     * @param outStream Destination of the output.
     */
    public void dumpState(int level, CliEditor outStream)
    {
		if (level < 0)
		{
			outStream.displayResult("Possible states:");
			outStream.displayResult("  0 - basic context information");
			outStream.displayResult("  1 - metadata information in string format");
			outStream.displayResult("  2 - metadata dump");

			return;
		}

		outStream.displayResult("Context " + getName() + ":");
		outStream.displayResult("    root = <" + getRootContainer() + ">");
		outStream.displayResult("    current = <" + getCurrentObject() + ">");
		outStream.displayResult("    qualifier = <" + getQualifier() + ">");
		outStream.displayResult("    permissions = " + userPermissions);
		outStream.displayResult("    No plug-in.");
		if (metadata != null)
		{
			// Levels 1 and 2 print through other calls and then show an empty line; other levels
			// show the metadata source name.
			StringBuffer data = new StringBuffer("");
			if (level == 1)
			{
				outStream.displayResult(metadata.toString());
			}
			else if (level == 2)
			{
				metadata.print();
			}
			else
			{
				data.append("Metadata obtained from: " + metadata.getName());
			}
			outStream.displayResult(data.toString());
		}
		else
		{
			outStream.displayResult("  no metadata");
		}
    }

	// Tag of an ID type; a leading '*' marks that conversion is required.
	class IdTypeTag
	{
		private static final char REQUIRED = '*';

		private boolean conversionRequired;
		private String value;

		IdTypeTag(String tagValue)
		{
			// An empty tag string throws StringIndexOutOfBoundsException. A leading '*' is
			// stripped, so "*x" gives the value "x" with conversion required.
			if (tagValue.charAt(0) == REQUIRED)
			{
				this.conversionRequired = true;
				this.value = tagValue.substring(1);
			}
			else
			{
				this.conversionRequired = false;
				this.value = tagValue;
			}
		}

		public boolean getConversionRequired()
		{
			return this.conversionRequired;
		}

		public String getValue()
		{
			return this.value;
		}
	}

	/**
	 * Does the context refer to a VR object?
	 *
	 * @return Indication whether thie context is a VR context
	 *   (true) or not (false).
	 */
	protected boolean isVrContext()
	{
		boolean isVr = true;

		String identifier = "vr ";
		// The match is a plain prefix test on "vr " (trailing space included) against either the
		// qualifier or the name; a null qualifier throws.
		if (!qualifier.startsWith(identifier) &&
			!getName().startsWith(identifier))
		{
			isVr = false;
			session.logVerbose("Context <" + getName() + "> with qualifier <" + 
				qualifier + "> is not a VR context.");
		}

		return isVr;
	}

	/**
	 * Does the context currently refer to a VSM object?
	 *
	 * @return Indication whether thie context is a VSM context
	 *   (true) or not (false).
	 */
	protected boolean isVSMContext()
	{
		boolean isVR = true;

		String identifier = "vsm ";
		// Works like isVrContext but with the prefix "vsm ".
		if (!qualifier.startsWith(identifier) &&
			!getName().startsWith(identifier))
		{
			isVR = false;
			session.logVerbose("Context <" + getName() + "> with qualifier <" + 
				qualifier + "> is not a VSM context.");
		}

		return isVR;
	}

	/**
	 * Retrieve absolute path of the VSM JAR file.
	 *
	 * @return Path to the VSM JAR file; not available here, always null.
	 */
	protected String getVSMJarPath()
	{
		return null;
	}
}
