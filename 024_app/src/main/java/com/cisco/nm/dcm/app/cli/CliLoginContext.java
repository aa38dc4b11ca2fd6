package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.app.cli.cliapi.Command;
import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.util.model.MgmtTreeUtil;
import com.cisco.nm.dcm.cs.sysapi.metadata.ParseException;

/**
 * Non-trivial implememtation of context for a login of a managed object.
 * 
 */
public class CliLoginContext extends CliViewModeContext implements Cloneable {

    public static final String _id =
        "$Header$ ";
    
    protected String	type = "";		// Login type, like login, connect, etc.
    protected String   	prompt = "";	// Prompt for current context.
    
    /**
     * Constructor. Create a new context of a managed object.
     * 
     * @param loginType Type of login. Ex: login, connect, boot, etc.
     * @param loginNode Name of login node. This shoul be something like "ne/CRS1" that will used for
     * accessing the metadata. The qualifier does not have to be appended.
     * @param loginQualifier Qualifier to be append to form node name. This should be something like 
     * "interface GigabitEthernet0 0 0".
     * @param cliSession Pointer to context manager.
     * @throws CliException
     */
    public CliLoginContext(String loginType, String loginNode, String loginQualifier, CliContextManager cliSession) 
        throws CliException {
	
	super(loginType, loginNode, cliSession);
	
	// force "not found" at login
	if(getMetadata() == null)
	{
	    // A missing metadata node rejects the login before any prompt or permission work is done.
	    throw new CliException("\""+ loginNode +"\" does not exist.");
	}

	cliSession.logVerbose("Create login context " + loginType + " " + loginNode + " <" + qualifier + ">");
	setType(loginType);
	
	// check if a label from the DB can be used for the prompt
	String promptString = null;
	// A name taken from the database for the target's id takes priority over the prompt derived
	// from the qualifier.
	String targetName = cliSession.convertIdToName(cliSession.getDataAdapter().getRmoId(loginNode, loginQualifier));
	cliSession.logVerbose("The login target is " + targetName);
	if (targetName != null) {
	  promptString = targetName;
	} else	{
	
	  // The prompt is the last token of the qualifier
	  int lastSpaceInQualifier = loginQualifier.lastIndexOf(" ");
	  // With no space in the qualifier, the prompt falls back to the leaf of the node path, for
	  // example "ne/CRS1" gives "CRS1".
	  if (lastSpaceInQualifier > -1) {
	    // For "interface GigabitEthernet0 0 0" the last space comes just before the final token,
	    // so the prompt is "0".
	    promptString = loginQualifier.substring(lastSpaceInQualifier+1);
	  }
	  else {
	    promptString = MgmtTreeUtil.getLeafId(loginNode);
	  }
	}
	setQualifier(loginQualifier);
        // The context name joins the login type and prompt, for example "login CRS1".
        name = loginType + " " + promptString;
	setPrompt(promptString);
	setCurrentObject(loginNode);
	
	// Now, try to load in the metadata
	cliSession.logDebug("Retrieve metadata for " + rootContainer + ", " + getName());
	
	// The permission check runs only after the current object is set, because it queries
	// getCurrentObject(); a denied query aborts the login with ERRLOGIN.
	if(cliSession.getDataAdapter().hasQueryPermission(getCurrentObject()) == false)
	{
	    cliSession.logError("Cannot access " + getCurrentObject());
	    throw new CliException(CliConstant.ERRLOGIN);
	}
    }
    
    /**
     * Constructor. Create a new context of a managed object with a MDMObject for the metadata.
     *
     * @param loginType Type of login. Ex: login, connect, boot, etc.
     * @param loginNode Name of login node. This shoul be something like "ne/CRS1" that will used for
     * accessing the metadata. The qualifier does not have to be appended.
     * @param loginQualifier Qualifier to be append to form node name. This should be something like
     * "interface GigabitEthernet0 0 0".
     * @param loginMdo Pointer to MDMObject that represents the metadata for this login.
     * @param cliSession Pointer to context manager.
     * @throws CliException
     */
    public CliLoginContext(String loginType, String loginNode, String loginQualifier,
        MDMObject loginMdo, CliContextManager cliSession)
        throws CliException {
    	super(loginType, loginNode, cliSession);
    	// loginMdo must not be null, because its name is read here before the metadata is stored.
    	cliSession.logVerbose("Create login context " + loginType + " " + loginNode + " <" + qualifier + ">" + 
    	" with metadata " + loginMdo.getName());
	setType(loginType);
        String promptString = null;
	// The prompt is the last token of the qualifier
	int lastSpaceInQualifier = loginQualifier.lastIndexOf(" ");
	// This builds the same qualifier-derived prompt as the first constructor, but without the
	// database name lookup or the permission check.
	if (lastSpaceInQualifier > -1) {
	  promptString = loginQualifier.substring(lastSpaceInQualifier+1);
	}
	else {
    	  promptString = MgmtTreeUtil.getLeafId(loginNode);
	}
	setQualifier(loginQualifier);
        name = loginType + " " + promptString;
    	setPrompt(promptString);
    	setCurrentObject(loginNode);
    	setMetadata(loginMdo);
    }

    /**
     * Constructor. Create a new context of a managed object with a MDMObject for the metadata.
     *
     * @param loginType Type of login. Ex: login, connect, boot, etc.
     * @param vsmId Name of the virtual switch module.
     * @param loginNode Name of login node. This should be something like "ne/CRS1" that will used for
     * accessing the metadata. The qualifier does not have to be appended.
     * @param loginQualifier Qualifier to be append to form node name. This should be something like
     * "interface GigabitEthernet0 0 0".
     * @param loginMdo Pointer to MDMObject that represents the metadata for this login.
     * @param cliSession Pointer to context manager.
     * @throws CliException
     */
    public CliLoginContext(String loginType, StringBuffer vsmId, String loginNode, String loginQualifier,
        MDMObject loginMdo, CliContextManager cliSession)
        throws CliException {
	// This is the same as the preceding constructor except that vsmId is passed to the superclass.
	super(loginType, loginNode, vsmId, cliSession);
	cliSession.logVerbose("Create login context " + loginType + " " + loginNode + " <" + qualifier + ">" +
	" with metadata " + loginMdo.getName());
	setType(loginType);
	String promptString = null;
	// The prompt is the last token of the qualifier
	int lastSpaceInQualifier = loginQualifier.lastIndexOf(" ");
	if (lastSpaceInQualifier > -1) {
	  promptString = loginQualifier.substring(lastSpaceInQualifier+1);
	}
	else {
    	  promptString = MgmtTreeUtil.getLeafId(loginNode);
	}
	setQualifier(loginQualifier);
	name = loginType + " " + promptString;
	setPrompt(promptString);
	setCurrentObject(loginNode);
	setMetadata(loginMdo);
    }

    // This constructor is for create a login context for the home
    public CliLoginContext(String loginType, CliContextManager cliSession)
        throws CliException {
        // We attach ourselves to the CliAppContext
        super(loginType, "com.inkra.mgmt.tools.cli.CliAppContext", "", cliSession);
        // This home context sets no qualifier, current object or name here; the prompt is just the
        // login type.
        cliSession.logVerbose("Login to " + loginType);
        setType(loginType);
        setPrompt(loginType);
    }

    /**
     * Shallow copy of the object.
     * @return the copy
     */
    public Object clone() {
    	// super.clone() returns this object's runtime class, so the cast holds for subclasses as
    	// well.
    	CliLoginContext newContext = (CliLoginContext) super.clone();
    	return newContext;

    }
    
    /**
     * Validate a command. This should be the lowest level of command validation. Try to handle this in 
     * the non-trivial implementation of CliContext first. If we've been forced back to the raw metadata,
     * let the CliContext take a crack at it.
     *
     * @param parser Command parser. You must call parseCommand() with the command before calling this.
     * @param theCommand Command structure that will persist information for later processing. Fill as 
     * much as you can in case we need it for later interactions.
     * @return true if the command matches the command syntax, false otherwise
     * @throws ParseException if the command is not defined, or the string contains a too many errors
     * (as is defined by the subclass.
     */
    public boolean validateCommand(CliParser parser, Command theCommand)
        throws ParseException {
	boolean theResult = true;

	String[] escapes = null;
	boolean isValid = false;
	try {
	  // Escape commands are tried only when the superclass throws ParseException; a plain false
	  // result from the superclass is returned as it is.
	  theResult = super.validateCommand(parser, theCommand);
	} catch (ParseException notDefined) {
	  isValid = false;
	  escapes = session.getEscapeCommand();
	  if (escapes != null) {
	    for (int ii = 0; ii < escapes.length; ii++) {
	      // The escape must equal the parsed command key exactly.
	      if (escapes[ii].equals(parser.getCmdKey())) {
		isValid = true;
		break;
	      }
	    }
	  }
	  if (isValid) {
	    // The full command line is stored, and the result is then compared with the mode-exit
	    // constant.
	    theCommand.setCommand(parser.getCmdLine(), 1);
	    // The mode-exit command is handled locally; every other escape leaves the current mode.
	    if (theCommand.getCommand().equals(CliConstant.CMDMODEEXIT)) {
		theCommand.setLocal(true);
	    } else {
		theCommand.setExitMode(true);
	    }
	    theResult = true;
	  } else {
	    // The original exception is rethrown unchanged when no escape matches or when no escape
	    // list is set.
	    throw notDefined;
	  }
	}
	return theResult;
    }
    
    /**
     * Change current node. Same as the normal change node, but we also re-populate our name.
     *
     * @param newNode New relative path for this node.
     * @throws CliException
     */
    public void changeNode(String newNode)
    throws CliException {
    	super.changeNode(newNode);
    	// Only the leaf of the new node path becomes the prompt.
    	setPrompt(MgmtTreeUtil.getLeafId(newNode));
    	// This will cause the CLI to refresh the prompt string
    	session.refreshPrompt();
    }
    
    /**
     * Manage the name of the Login type.
     */
    public String getType() {
	return type;
    }
    
    public void setType(String name) {
	type = name;
    }
 
    /**
     * Get the prompt for this session
     *
     * @return prompt
     */
    public String getPrompt() {
    	return prompt;
    }
    
    /**
     * Set the prompt for this session
     *
     * @param newPrompt Prompt to set
     */
    public void setPrompt(String newPrompt) {
    	prompt = newPrompt;
    }
       
    /**
     * Dump the current state to the output. This is used for debugging to let you see the current state.
     *
     * @param level Debugging level.
     * @param outStream Stream to display output on. Use this for console output.
     */
    public void dumpState(int level, CliEditor outStream) {
	outStream.displayResult("Prompt: " + prompt);
	super.dumpState(level, outStream);
    }   
        
    /**
     * Generate a human-readable version for debugging
     *
     * @return the string containing the session information, suitable for debugging
     */
    public String toString() {
        StringBuffer theString = new StringBuffer(super.toString() + "\n");
	// The leading ", " follows the newline, so this part starts on its own line.
	theString.append(", " + type + ", prompt=" + prompt);
	return theString.toString();
    }
}
