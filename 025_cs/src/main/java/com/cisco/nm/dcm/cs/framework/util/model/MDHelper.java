package com.cisco.nm.dcm.cs.framework.util.model;

import com.cisco.nm.dcm.cs.framework.appbase.CommandIf;
import com.cisco.nm.dcm.cs.framework.metadata.IdType;
import com.cisco.nm.dcm.cs.framework.metadata.MDHelperAdapter;
import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.util.model.completor.ArgumentCompletor;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.cs.sysapi.metadata.MDException;
import com.cisco.nm.dcm.cs.sysapi.metadata.MDOInterface;
import com.cisco.nm.dcm.cs.sysapi.metadata.ParseException;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * 
 * <p>Description:
 * This class is to connect to metadata initial 
 * It is for validate command, completePartialCommand
 */
public class MDHelper extends MDHelperAdapter
{
    public static final String _id = "$Header:MDHelper.java, 34, 3/25/2003 7:41:31 PM, Pat Example$ ";

    protected static final String TAG_DELIM = ":";
    protected static final String TAG_PREV = "$prev";
    protected static final String ACTION_DELIM = ",";
    protected static final String ACTION_CONFIRM_DELIM = "=";
    protected static final char RETAIN = '+';      
    protected static final String ACTION_CHECK = "check";
    protected static final String ACTION_CONFIRM = "confirm";
    protected static final String ACTION_EXITMODE = "exitmode";
    protected static final String ACTION_LOCAL = "ui";
    protected static final String ACTION_MODE = "mode";            
    protected static final String ACTION_OBJECT = "obj";
    protected static final String ACTION_PROMPT = "prompt";            
    protected static final String ACTION_QUALIFIER = "qual";
    protected static final String ACTION_ROOT = "rootpw";
    protected static final String ACTION_ZOOM = "zoom";
    protected static final char ALIAS_ARG = '%';	
    protected static final String DEFAULT_NAME = "No metadata";

    public static final int APP_CLI = 0;
    public static final int APP_WEB = 1;
    public static final int APP_VA = 2;
    public static final int APP_GUI = 3;

    public static final String HELP_END = "<cr>";

    protected MDOInterface mdo = null;
    protected Logger logger = null;
    protected String application = "cli";	
	
    /**
     * Constructor
     */
    public MDHelper(MDOInterface inputMdo)
    {
	super();
	mdo = inputMdo;
    }	
	
    /**
     * Constructor
     */
    public MDHelper(MDOInterface inputMdo, int appContext)
    {
	super();
	mdo = inputMdo;
    	switch ( appContext ) {
    		case APP_CLI:
    		    application = "cli";
    		    break;
    		case APP_WEB:
    		    application = "web";
    		    break;
    		case APP_VA:
    		    application = "va";
    		    break;
    		case APP_GUI:
    		    application = "gui";
    		    break;
    	}
    }

    /**
     * Set the MDO
     * 
     * @param newMdo The new MDO
     */
    public void setMdo(MDOInterface newMdo)
    {
	mdo = newMdo;
    }

    /**
     * Get the MDM object the helper uses
     * 
     * @return The MDO being used by this helper
     */
    public MDMObject getMdo()
    {
	return((MDMObject)mdo);
    }
	
    /**
     * Sets the logger object.
     * 
     * @param inLogger logger object
     */
    public void setLogger(Logger inLogger)
    {
	logger = inLogger;
    }
	
    /**
     * Check whether this helper does not have metadata model.
     * 
     * @return true if no metadata model
     */
    public boolean hasDefault()
    {
        return(mdo == null);
    }
	
    /**
     * Gets all tokens and check the completeness of the command line
     * extract things from tags and check if the user has the permission
     * 
     * @param commandLine user input command line
     * @param applicableFilter this is the permission tag from user
     * @param applicableSecurity this is security tag from user
     * @param theCommand this is the command with metadata 
     * @throws ParseException exception 
     */
    public void validateCommand(String[] commandLine, ArrayList applicableFilter, ArrayList applicableSecurity, CommandIf theCommand) throws ParseException
    {
        // Without a model nothing can be checked, so every command is rejected with a type-0
        // ParseException at position 0.
        if (mdo == null)
            throw(new ParseException(0, 0, null, null, commandLine));

        MDOInterface.CmdReplyIf numKeywords = null;
        // Remove double quotes
        for (int ii = 0; ii < commandLine.length; ii++)
        {
            // Only a token longer than two characters with a quote at each end is stripped, so a
            // lone quote or an empty quoted pair ("") is passed through unchanged. The array is
            // edited in place, so the caller's commandLine no longer holds the quotes afterwards.
            if (commandLine[ii].length() > 2 && commandLine[ii].charAt(0) == '\"' && commandLine[ii].charAt(commandLine[ii].length() - 1) == '\"')
                commandLine[ii] = commandLine[ii].substring(1, commandLine[ii].length() - 1);
        }

        try {
            // checkSyntax reports how many leading tokens are keywords. Every later step depends
            // on that split, so it must run before constructCommand.
            numKeywords = mdo.checkSyntax(commandLine);
        } catch (MDException syntaxError) {
            throw(getParseException(syntaxError, commandLine));
        } 

        //extract my command tokens and argument tokens
        constructCommand(commandLine, numKeywords.keywords(), theCommand);

        //get the mode tags
        extractCommandTags(theCommand);

        // Mode tags come from the command after alias expansion. They must be extracted before
        // this check, because tagIsAllowed reads theCommand.getTags().
        if (!tagIsAllowed(theCommand.getTags(), applicableFilter))
            throw(new ParseException(18, commandLine.length-1, null, "Command is not allowed in the current mode of operation.", commandLine));
        
        //get permission tag from command
        extractCommandPermissions(theCommand);

        // The permission check runs only after the mode check has passed, so a command in the
        // wrong mode always reports the mode error first.
        if ( !securityPassed(theCommand.getPermissions(), applicableSecurity) )
            throw(new ParseException(18, commandLine.length-1, null, "User does not have permission to execute the command.", commandLine));

        //get the filter set for the next mode
        extractCommandFilterSet(theCommand);

        //get action after the filter set        
        extractCommandAction(theCommand);

        //get the escape commands
        extractCommandInfo(theCommand);

        //get all command timeout.
        extractCommandTimeout(theCommand);
    }

    /**
     * Complete command using metadata 
     * 
     * @param path user input path
     * @param partial partial keyword to complete
     * @param modes mode tag available from user's filter
     * @param priv permission tags
     * @param context completion context
     * @return all the the matching command options
     */
    public ArrayList completeCommand(String[] path, String partial, ArrayList modes, ArrayList priv, Object context)
    {	
	ArrayList theList = new ArrayList();
        if (mdo == null) {
            return theList;
        }

        // An empty or null path means the first word is being completed, so the top-level command
        // names are offered. Otherwise the arguments under the path are offered.
        boolean findCommand = true;
        if (path != null && path.length > 0) {
            findCommand = false;
        }

        if (findCommand) { //topLevelCommand
            try {
                String[] choices = mdo.getCommandNames();
                for (int ii = 0; ii < choices.length; ii++) {
                    // Completion is by prefix only. An empty partial matches every choice, and
                    // contains() keeps out duplicates that the model may return.
                    if (choices[ii].startsWith(partial) && !theList.contains(choices[ii]))
                        theList.add(choices[ii]);
                }
	          
            } catch (MDException noCommand) {
            } 
        } else {
            try {
                String[] choices = mdo.getArguments(path);
                for (int ii = 0; ii < choices.length; ii++) {
                    String[] newPath = new String[path.length+1];
                    System.arraycopy(path, 0, newPath, 0, path.length);
                    newPath[path.length] = choices[ii];
                    // A keyword argument matches on its own name. A variable argument is expanded
                    // through completeVariableArg, which casts context to Context, so a
                    // non-Context context throws ClassCastException.
                    if (mdo.isArgKeyword(newPath)) {
                        if (choices[ii].startsWith(partial) && !theList.contains(choices[ii]))
                            theList.add(choices[ii]);
                    } else {
                        completeVariableArg(newPath, partial, (Context)context, theList);
                    }
                }
            } catch (MDException noArgument) {
            }
        }
        // potentialCommand is the path plus one slot. That slot is overwritten with each
        // candidate, so the availability and hidden checks see the full path to that candidate.
        int commandLength=1;
        if (path != null)
            commandLength = path.length + 1;
        String[] potentialCommand = new String[commandLength];
        if (path != null)
            System.arraycopy(path, 0, potentialCommand, 0, path.length);
        // The list is walked backwards so remove(ii) does not shift entries that have not been
        // checked yet.
        for (int ii = theList.size()-1; ii >= 0; ii--) {
            potentialCommand[commandLength-1] = ((String)theList.get(ii)).trim();
            // Topic is passed as null, so topic filtering is skipped when completing.
            if (!isCommandAvailable(potentialCommand, null, modes, priv)) {
                theList.remove(ii);
            } else {
                try {
                    // If the hidden check fails, the candidate is kept rather than dropped.
                    if (mdo.isHidden(potentialCommand))
                        theList.remove(ii);
                } catch (MDException cannotCheck) {
                }
            }
        }
        return theList;
    }	

    /**
     * Construct the full command with alias, arguments...etc
     * not including space
     * 
     * @param input user input command
     * @param numKeys number of elements for the keyword
     * @param theCommand before construct
     */
    protected void constructCommand(String[] input, int numKeys, CommandIf theCommand)
    {
	  // numKeys must not exceed input.length, or the arraycopy below throws. If the command alias
	  // expands to a different number of words, numCmdWords changes and the argument count stays
	  // the same. For example, input {a,b,x,y} with numKeys 2 and alias "c d e" gives {c,d,e,x,y}
	  // with 3 command words.
	  int numCmdWords = numKeys;
	  String[] cmdKeys = new String[numKeys];
	  String[] newCmd = input;

	  System.arraycopy(input, 0, cmdKeys, 0, numCmdWords);
	  String cmdAlias = mdo.getAlias(cmdKeys, true);

	  if (cmdAlias != null) {
		logVerbose("Command <" + Utils.flattenStrarr(cmdKeys) + "> aliased to <" + cmdAlias + ">");

		String[] newCmdKeys = Utils.splitStr(cmdAlias);
		newCmd = new String[newCmdKeys.length+input.length-numCmdWords];
		numCmdWords = newCmdKeys.length;
		System.arraycopy(newCmdKeys, 0, newCmd, 0, numCmdWords);
	  	// Copies the argument tail after the alias words. Its length is input.length - numKeys,
	  	// which is the same as newCmd.length - numCmdWords.
	  	System.arraycopy(input, numKeys, newCmd, numCmdWords, newCmd.length-numCmdWords);
		cmdKeys = newCmdKeys;
	  }

      	// The loop indexes by the original input positions. newCmd may already have been
      	// shifted by the command alias and by earlier multi-word argument aliases, so offset
      	// tracks that shift and ii+offset is the argument's position in newCmd.
      	int offset = numCmdWords - numKeys;
      	for (int ii=numKeys; ii<input.length; ii++) {
            String[] arg = new String[ii+1];
            System.arraycopy(input, 0, arg, 0, ii+1);
            // The alias lookup uses the raw input prefix up to and including this argument, not
            // the already rewritten newCmd.
            String argAlias = mdo.getAlias(arg, true);
            if (argAlias != null) {
                // Only the first unescaped '%' in the alias is replaced by the typed argument. For
                // example, alias "port %" with input "5" becomes "port 5". Later '%' characters
                // stay literal.
                int argIndex = Utils.indexOf(argAlias, ALIAS_ARG, '\\', 0);
                if (argIndex > -1) {
                    argAlias = argAlias.substring(0, argIndex) + input[ii] + argAlias.substring(argIndex+1);
                }
		logVerbose("Argument <" + input[ii] + "> aliased to <" + argAlias + ">");
                // An alias without a space replaces the argument one for one, so the array length
                // stays the same.
                if (argAlias.indexOf(' ') == -1) {
                    newCmd[ii+offset] = argAlias;
  	            continue;
                }
                String[] newArg = Utils.splitStr(argAlias);
                // A multi-word alias grows the array by newArg.length - 1. The words before the
                // argument are kept, the alias words are spliced in, and the rest of the array is
                // shifted right.
                int pos = ii + offset;
                String[] temp = new String[newCmd.length+newArg.length-1];
                System.arraycopy(newCmd, 0, temp, 0, pos);
                System.arraycopy(newArg, 0, temp, pos, newArg.length); 
                if (newCmd.length > pos+1) {
          	    System.arraycopy(newCmd, pos+1, temp, pos+newArg.length, newCmd.length-pos-1);
                }
                newCmd = temp; 
                offset += newArg.length - 1;
      	    }
	  }
	  theCommand.setCommand(newCmd, numCmdWords);
    }

    /**
     * extract the mode tags out
     * 
     * @param theCommand command information
     */
    public void extractCommandTags(CommandIf theCommand)
    {
	String[] theTags = getCommandTags(theCommand.getTokens());
	theCommand.setTags(theTags);
	return;
    }	
	
    /**
     * extract the mode tags out
     * 
     * @param command user input command
     * @return command tags
     */
    public String[] getCommandTags(String[] command)
    {
        String modeTag = mdo.getMode(command, true);
        return getModesFromTag(modeTag);
    }
	
    /**
     * split the tags by ":"
     * 
     * @param tagValue tags from metadata
     * @return each element of the tag
     */
    protected String[] getModesFromTag(String tagValue)
    {
        String[] theTags = null;
        if (tagValue != null) {
            // StringTokenizer skips empty fields, so "a::b" gives {a,b}. A null tag, or a tag made
            // only of ':' characters, returns null rather than an empty array.
            StringTokenizer parser = new StringTokenizer (tagValue, TAG_DELIM); 
            int numTokens = parser.countTokens();
            if (numTokens > 0) {
                theTags = new String[numTokens];
                for (int ii=0; ii<numTokens; ii++) 
                    theTags[ii] = parser.nextToken();
            } 
        }
        return theTags;
    }

    /**
     * extract out the permission tags for a given command
     * 
     * @param theCommand command information
     */
    public void extractCommandPermissions(CommandIf theCommand)
    {
	String[] permissionTags = getCommandPermissions (theCommand.getTokens());
	theCommand.setPermissions(permissionTags);
    }
	
    /**
     * get the permission tags for the given command
     * 
     * @param command user input command
     * @return permission tags for the given command
     */
    public String[] getCommandPermissions(String[] command)
    {
        String filterTag = mdo.getFilterTag(command, true);
        return getPermissionsFromTag(filterTag);
    }
	
    /**
     * split the tags by ":"
     * 
     * @param tagValue permission tag
     * @return array of tags
     */
    protected String[] getPermissionsFromTag(String tagValue)
    {
        String[] theTags = null;
        if (tagValue != null) {
            StringTokenizer parser = new StringTokenizer (tagValue, TAG_DELIM); 
            int numTokens = parser.countTokens();
            if (numTokens > 0) {
                theTags = new String[numTokens];
                for (int ii=0; ii<numTokens; ii++) 
                    theTags[ii] = parser.nextToken();
            } 
        }
        return theTags;
    }
	
    /**
     * Check is this command tags is allowed for this session
     * 
     * @param tags command permission tag needed
     * @param allowableSet command permission tag the user has
     * @return true if all tags required are satisfied
     */
    public static boolean tagIsAllowed(String[]tags, List allowableSet)
    {
        boolean theResult = false;
        // "all" in the user's set allows any command, even one with no tags.
        if (allowableSet.contains("all"))
            return true;
 
        if (tags != null) {
            for (int ii=0; ii<tags.length; ii++) {
                boolean lastMode = false;
                // a leading '=' means the tag must match the last mode only
                if (tags[ii].charAt(0) == '=') {
                    lastMode = true;
                }
                // This compares the whole tag, so "=all" is not a wildcard here and is checked as
                // a last-mode tag.
                if (tags[ii].equals("all")) {
                    theResult = true;
                    break;
                }
                if (lastMode) {
		    if (allowableSet.size() >  0 && allowableSet.get(allowableSet.size()-1).equals(tags[ii].substring(1))) {
			theResult = true;
			break;  
		    }			
		} else {
			if (allowableSet.contains(tags[ii])) {
			    theResult = true;
			    break;  
			}

			// "+" allows the command only when the user's set is empty.
			if (tags[ii].equals("+") && allowableSet.size() == 0) {
			    theResult = true;
			    break;
			}
		}
            }
        } else {
	    // A command with no mode tags is allowed only when the user's set is empty.
	    if (allowableSet.size() == 0)
	    	theResult = true;
	}
        return (theResult);
    }
    
    /**
     * Loop through the access list for a specific command node to see if the
     * authenicated user has access or if it is bypassed.
     * 
     * @param tags command permission tag needed
     * @param allowableSet command permission tag the user has
     * @return true if any of the security tags satisfied
     */
    public static boolean securityPassed (String[] tags, List allowableSet)
    {
        boolean theResult = false; 
        // Unlike tagIsAllowed, a command with null permissions fails unless the user holds "all",
        // even when the user's set is empty.
        if (allowableSet.contains("all")) {
            theResult = true;
        } else if (tags != null) {
            for (int ii=0; ii<tags.length; ii++) {
                if ("all".equals(tags[ii]) || allowableSet.contains(tags[ii])) {
                    theResult = true;  
                    break;  
                }
            }
        } 
        return (theResult);
    }

    /**
     * parse CLI_filter_set field to get the filter for next command mode.
     * This is used to reset command mode list, such as when exiting a mode
     * or invoking a command that brings you to another mode.
     * A leading "+" retains the previous tags, and "$prev" reverts to
     * the previous tags.
     * 
     * @param theCommand command information
     */
    public void extractCommandFilterSet(CommandIf theCommand)
    {
	String filterSet = mdo.getFilterSet(theCommand.getTokens(), true);
	logDebug("Filter set for <" + theCommand.getCommand() + "> is <" + filterSet + ">");
	if (filterSet != null) {
	    // charAt(0) throws on an empty filter set. A leading '+' is stripped before the "$prev"
	    // check, so "+$prev" sets both retain and revert.
	    if (filterSet.charAt(0) == RETAIN) {
		theCommand.setRetainPreviousTags(true);
		filterSet = filterSet.substring(1);
	    } else {
		theCommand.setRetainPreviousTags(false);
	    }

	    if (filterSet.equals(TAG_PREV)) {
			theCommand.setRevertToPreviousTags(true);
		// Reverting clears the new tags, so the caller has to take the tags from the previous
		// state.
		theCommand.setNewAllowableTags(null);
	    } else {
			StringTokenizer parser = new StringTokenizer(filterSet, TAG_DELIM);
			int numTokens = parser.countTokens();
			// If the set is made only of ':' characters, no new tags are set, and the command
			// keeps whatever tags it had before.
			if (numTokens > 0) {
			    String[] newTags = new String[numTokens];
			    for (int ii=0; ii<numTokens; ii++)
				newTags[ii] = parser.nextToken();
			    theCommand.setNewAllowableTags(newTags);
			}
			theCommand.setRevertToPreviousTags(false);
	    }
        } else {
	    theCommand.setRevertToPreviousTags(false);
	}
   }

    /**
     * parse CLI_action to get all actions for current command,
     * such as zoom_in
     * 
     * @param theCommand command information
     */
    protected void extractCommandAction(CommandIf theCommand)
    {
        // Actions are looked up by command keys only, not by the full token list, unlike tags and
        // permissions.
        String actions = mdo.getAction(theCommand.getCommandKeys(), true);
        logDebug("Actions for <" + theCommand.getCommand() + "> include <" + actions + ">");
        if (actions != null) {
            StringTokenizer parser = new StringTokenizer(actions, TAG_DELIM);
            // Each ':'-separated action is applied in turn. Single-word flags are matched first,
            // and anything else is treated as a comma-separated action.
            while (parser.hasMoreElements()) {  
                String action = parser.nextToken();
                if (action.equals(ACTION_LOCAL)) {
                    theCommand.setLocal(true);
                } else if (action.equals(ACTION_EXITMODE)) {
                    theCommand.setExitMode(true);
                } else if (action.equals(ACTION_CHECK)) {
                    theCommand.setCheckRequired(true);
                } else if (action.equals(ACTION_ROOT)) {               	
                    theCommand.setRootPasswordRequired(true);
                } else {
                    extractMultiPartAction(action, theCommand);
                }
            }
        }
        // A confirm action found above already set the flag. Only when no such action set it does
        // the model's confirmation setting decide.
        if (!theCommand.getCfmRequired())
            theCommand.setCfmRequired(mdo.needsConfirmation(theCommand.getCommandKeys()));
    }

    /**
     * should support both nonString and String for prompt
     * 
     * @param action command action
     * @param theCommand command
     */
    protected void extractMultiPartAction(String action, CommandIf theCommand)
    {
        StringTokenizer parser = new StringTokenizer(action, ACTION_DELIM);
        try {
            String key = parser.nextToken();
            if (key.equals(ACTION_OBJECT)) { // there is object and context index
                // The defaults are context 0 and object 1. A missing or non-numeric index keeps
                // the defaults for that index and for any index after it. For example, "obj,2"
                // gives context 2 and object 1.
                int contextIndex = 0;
                int objectIndex = 1;
                try {
                    String ctxIndex = parser.nextToken();
                    contextIndex = Integer.parseInt(ctxIndex);
                    String objIndex = parser.nextToken();
                    objectIndex = Integer.parseInt(objIndex);
                } catch (NumberFormatException incorrectIndex) {
                } catch (NoSuchElementException incompleteAction) {
                }
                theCommand.setTargetContextIndex(contextIndex);
                theCommand.setTargetObjectIndex(objectIndex);
            } else if (key.equals(ACTION_MODE)) { // there is a mode and a mode index
                int modeIndex = 0;
                String mIndex = null;
                try {
                    mIndex = parser.nextToken();
                    modeIndex = Integer.parseInt(mIndex);
                } catch (NumberFormatException incorrectIndex) {
                    theCommand.setMode(mIndex);
                    modeIndex = -1;
                } catch (NoSuchElementException incompleteAction) {
                }
                theCommand.setModeIndex(modeIndex);
            } else if (key.equals(ACTION_ZOOM)) {
                try {
                    theCommand.setZoomContext(parser.nextToken());
                    logDebug("Zoom in to context " + theCommand.getZoomContext());
                } catch (NoSuchElementException noContextName) {
                    logError("Invalid action " + key + ": context name is missing");
                }
            } else if (key.equals(ACTION_QUALIFIER)) {
                // The key equals the whole action only when there are no commas. In that case
                // "qual" starts a new qualifier; "qual," with anything after the comma appends to
                // the current one. Both need at least one argument.
                if (key.equals(action)) {
                    if (theCommand.getNumArguments() < 1)
                        logError("Invalid action " + key + ": at least one argument expected");
                    else 
                        theCommand.setNewQualifier();
                } else if (theCommand.getNumArguments() >= 1) {
                    theCommand.setAppendQualifier();
                } else {
                    logError("Invalid action " + key + ": at least one argument expected");
                }
            } else if (key.equals(ACTION_PROMPT)) {
                int promptIndex = 0;
                String pIndex = null;
                try {
                    pIndex = parser.nextToken();
                    promptIndex = Integer.parseInt(pIndex);
                    // A negative number is not range-checked here, so getArgument receives it as
                    // given.
                    if (promptIndex < theCommand.getNumArguments()) {
                        logVerbose("Set prompt to use argument #" + promptIndex);
                        theCommand.setNewPrompt(theCommand.getArgument(promptIndex));
                    } else {
                        logWarning("Argument to be used for prompt is out of range: " + promptIndex);
                    }
                } catch (NumberFormatException incorrectIndex) {
                    // A non-numeric value is used as the literal prompt text.
                    theCommand.setNewPrompt(pIndex);
                } catch (NoSuchElementException incompleteAction) {
                    logWarning("Prompt has not been specified correctly: " + action);
                }
            } else { // this is a confirm statement
                // Any unrecognised key is passed whole to the confirm parser, which splits it on
                // '='. Because the action was already split on ':', a confirm message can never
                // contain ':'. Because only the second token is read, text after a second '=' is
                // dropped.
                extractConfirmAction(action, theCommand);
            }
        } catch (NoSuchElementException unexpectedEnd) {
            logError("Invalid action <" + action + ">");
        }
    }

    /**
     * get confirm statment from metadata.
     * 
     * @param action command action
     * @param theCommand command
     */
    protected void extractConfirmAction(String action, CommandIf theCommand)
    {
        StringTokenizer parser = new StringTokenizer(action, ACTION_CONFIRM_DELIM);
        try {
            String key = parser.nextToken();
            if (key.equals(ACTION_CONFIRM)){
                String msg = parser.nextToken();
                theCommand.setCfmRequired(true);
                theCommand.setCfmMessage(msg);
            } else {
                logError("Unsupported action <" + action + ">");
            }
        } catch (NoSuchElementException unexpectedEnd) {
            logError("Invalid action <" + action + ">");
        }
    }

    /**
     * Extract the timeout information from the MDO
     * then set the timeout value in the command so
     * that UI can use it for timeout operation.
     * 
     * @param theCommand command to be called 
     */
    public void extractCommandTimeout(CommandIf theCommand)
    {
        theCommand.setTimeout(getCommandTimeout(theCommand.getCommandKeys()));
    }
	
    /**
     * Extract the timeout information
     * 
     * @param command command keywords
     * @return String associated with _CLI_timeout field
     */
    public String getCommandTimeout(String[] command)
    {
	String timeoutTag = mdo.getTimeout(command, true);
	logVerbose("Timeout <" + timeoutTag + ">");
	return timeoutTag;
    }

    /**
     * Extract information from escape field
     * 
     * @param theCommand command to be called 
     */
    protected void extractCommandInfo(CommandIf theCommand)
    {
	String escCmd = mdo.getEscapeCommands(theCommand.getCommandKeys(), true);
	logVerbose("Escape for <" + theCommand.getCommand() + "> include <" + escCmd + ">");
	if (escCmd != null) {  
            StringTokenizer parser = new StringTokenizer(escCmd, TAG_DELIM);
	    int numCmds = parser.countTokens();
	    if (numCmds > 0) {
		String[] theCmds = new String[numCmds]; 
		for (int ii=0; ii<numCmds; ii++)
			theCmds[ii] = parser.nextToken();
		theCommand.setEscapeCommand(theCmds);
	    }
	}
    }

    /**
     * Extract the topic information from the MDO.
     * 
     * @param command command keywords
     * @return String associated with _CLI_topic field
     */
    public String[] getCommandTopics(String[] command)
    {
           String topicTag = mdo.getTopic(command, true);
           return getTopicsFromTag(topicTag); 
    }      
 
    /**
     * split the topic tags by ":"
     * 
     * @param tagValue topic tag
     * @return each element of the topic tag
     */
    protected String[] getTopicsFromTag(String tagValue)
    {
        String[] theTopics = null;  
        if (tagValue != null) {
            StringTokenizer parser = new StringTokenizer (tagValue, TAG_DELIM);
            int numTokens = parser.countTokens();
            if (numTokens > 0) {
                theTopics = new String[numTokens];
                for (int ii=0; ii<numTokens; ii++)
                    theTopics[ii] = parser.nextToken();
            }
        }
        return theTopics;
    }

    /**
     * Check if the topic is allowed in allowableSet
     * 
     * @param allowableTopic user's topics set 
     * @param associatedTopic command's topics
     */
    public static boolean topicIsAllowed (String allowableTopic, String[] associatedTopic)
    {
        boolean theResult = false;
        // A null user topic allows every command. A command with no topic is then allowed only in
        // that case.
        if (allowableTopic == null)
            theResult = true;
        else if (associatedTopic != null) {
            for (int ii=0; ii<associatedTopic.length; ii++) {
                if ("all".equals(associatedTopic[ii]) || allowableTopic.equals(associatedTopic[ii])) {
                    theResult = true;
                    break;
                }
            }
        } else { // the command has no topic
	    theResult = false;	
	}
        return (theResult);
    }
   
    /**
     * command must have CLI permission tag and the UI_visible, UI_Application_Scope should be
     * set correctly for this filter
     * @param cmdPath Path to the command being queried for executability
     * @param lifeScope Life scope of the hierarchy to look at
     * @return true - the command is executable
     *         false - the command is not executable
     */
    public boolean isExecutable(String[] cmdPath, String lifeScope)
    {
	boolean executable = true; 
        if (cmdPath != null) {
		String[] appScopeCheck = new String[1];
		// Only the first word of the path is checked against the application scope or "all". A
		// zero-length path throws here.
		appScopeCheck[0] = cmdPath[0];
		if ( ! mdo.uiVisibleByAppScope(appScopeCheck, application) 
		  && ! mdo.uiVisibleByAppScope(appScopeCheck, "all"))
			executable = false;
	}
	if ( executable )
	    executable = ! mdo.uiVisibleByLifeScope(cmdPath, "none");
        return (executable);
    }

    /**
     * command must have GUI permission tag and the UI_visible, UI_Application_Scope should be
     * modified to support other filter
     * @param itemPath Path to the item being queried for configurability
     * @return true - the node is configurable
     *         false - the node is not configurable
     */
    public boolean isForConfig (String[] itemPath)
    {
	boolean forConfig = true;
	// A node is configurable only if its life scope is not "none" and it is writable.
	if ( ( mdo.uiVisibleByLifeScope(itemPath, "none") 
	    || ! mdo.uiWritable(itemPath)) ) {
	     forConfig = false;
	} else {
	    forConfig = true;
	}
	return (forConfig);
    }
    
    /**
     * Is this table an attribute that can be deleted from UI
     * 
     * @param itemPath Path to the item being queried for configurability
     * @return boolean
     */
    public boolean isForDelete(String[] itemPath) 
    {
	boolean forDelete = true;
	if ( mdo != null ) {
	    forDelete = ! (mdo.uiNoDelete(itemPath));
	}
	return ( forDelete );
    }

    /**
     * Is this table user-addable
     * 
     * @param tablePath Path to the table node
     * @return boolean
     */
    public boolean allowAddition(String[] tablePath) 
    {
	boolean allowed = true;
	if ( mdo != null ) {
	    allowed = ! (mdo.uiNoAdd(tablePath));
	}
	return ( allowed );
    }

    /**
     * Filter the MDO help to find out only those that are available
     * to the user (based on topic, mode, and permission)
     * 
     * @param allHelps All helpful keywords retrieved from the MDO
     * @param prefix Prefix keywords
     * @param topic Topic information needed by the user
     * @param modes user mode information
     * @param priv user's privileges
     * @return a Hashtable of applicable keywords
     */
    public Hashtable getRelevantHelp(Hashtable allHelps, String[] prefix, String topic, ArrayList modes, ArrayList priv) 
    {
	logVerbose("Filter raw help information");
	Hashtable theResult = new Hashtable();
	Enumeration keys = allHelps.keys();
	while (keys.hasMoreElements()) {
		boolean keyOk = true;
		String origKey = (String)keys.nextElement();
		MDMObject.HelpReply displayInfo = null;
		// "<cr>" stands for the end of the command. It is checked on the prefix path instead of on
		// its own help entry.
		if (origKey.equals(HELP_END)) {
			logVerbose("No more keywords, check command validity");
		    	keyOk = isCommandAvailable(prefix, topic, modes, priv);
		} else { 
		    // At top level, only keywords that are executable and not hidden are kept before the
		    // help entry is checked.
		    if ( prefix == null || prefix.length == 0 ) {
			String[] cmdCheck = new String[1];
			cmdCheck[0] = origKey;
			keyOk = isForHelp(cmdCheck, "", false); 
			if ( ! keyOk ) logVerbose(origKey + " is not available for help"); 
	 	    }
		    if (keyOk) {
		    	displayInfo = (MDMObject.HelpReply)allHelps.get(origKey);
		    	keyOk = isCommandAvailable(displayInfo, topic, modes, priv);
		    }
		}
		if ( keyOk ) {
		    if ( origKey.equals(HELP_END) ) {
			theResult.put(origKey, "");
		    } else {
                    	// With the same display key, a later entry overwrites an earlier one in
                    	// the result.
                    	theResult.put(displayInfo.getDisplayKey(), displayInfo.getHelpText());
		    }
		}
	}
	return (theResult);
    }

    /**
     * Filter the MDO help to find out only those that are available
     * to the user (based on topic, mode, and permission).
     * This version must be used in the context of a session that takes
     * advantage of the fact that the previous call made to the MDO
     * retrieved and saved some information that will be used to 
     * improve the experience.
     * 
     * @param allHelps 		All helpful keywords retrieved from the MDO
     * @param prefix 		Prefix keywords
     * @param topic 		Topic information needed by the user
     * @param virtualPath	Previous path
     * @return a Hashtable of applicable keywords
     */
    public Hashtable getRelevantHelp(Hashtable allHelps, String[] prefix, String topic, Object virtualPath) 
    {
	logVerbose("Filter raw help information");
	Context stateInfo = (Context)virtualPath;
	Hashtable theResult = new Hashtable();
	Enumeration keys = allHelps.keys();
	while (keys.hasMoreElements()) {
	    boolean keyOk = true;
	    String origKey = (String)keys.nextElement();
	    MDMObject.HelpReply displayInfo = null;
	    if (origKey.equals(HELP_END)) {
		logVerbose("No more keywords, check command validity");
	    	// Modes and privileges come from the session context, so virtualPath has to be a
	    	// Context.
	    	keyOk = isCommandAvailable(prefix, topic, stateInfo.getModes(), stateInfo.getPrivileges());
	    } else { 
	        if ( prefix == null || prefix.length == 0 ) {
		    String[] cmdCheck = new String[1];
		    cmdCheck[0] = origKey;
		    keyOk = isForHelp(cmdCheck, "", false); 
		    if ( ! keyOk ) logVerbose(origKey + " is not available for help"); 
	 	}
	        if (keyOk) {
		    displayInfo = (MDMObject.HelpReply)allHelps.get(origKey);
	  	    keyOk = isCommandAvailable(displayInfo, topic, stateInfo.getModes(), stateInfo.getPrivileges());
	        }
	    }
	    if ( keyOk ) {
		if ( origKey.equals(HELP_END) ) {
		    theResult.put(origKey, "");
		} else {
                    theResult.put(getHelpKey(prefix, origKey, displayInfo, stateInfo), displayInfo.getHelpText());
		}
	    }
	}
	// If every keyword was filtered out but the prefix is itself runnable, "<cr>" is still
	// offered.
	if ( theResult.size() == 0 ) {
	    if (isCommandAvailable(prefix, topic, stateInfo.getModes(), stateInfo.getPrivileges()))
		theResult.put(HELP_END, "");
	}

	return (theResult);
    }

    /**
     * Extract the help topic that we want to display.
     * 
     * @param prefix Base path for the help key
     * @param xmlKey xml_name to be used when prefix is null
     * @param keyInfo Properties associated with a keyword
     * @param state Session info from the previous call
     * @return The help key to display
     */
    protected String getHelpKey(String[] prefix, String xmlKey, MDMObject.HelpReply keyInfo, Context state)
    {
	String theKey = keyInfo.getDisplayKey();
	String type = keyInfo.getProperty("ValType");
	// Only a dynamic enum has its display key replaced by the live values joined with '|'. For
	// example, values {a,b} give "a|b". If no values come back, the original display key is kept.
	if ("denum".equals(type)) {
		// Now we have a dynamic enum, so we need to retrieve the current values
		String[] path = null;
		if ( prefix == null ) {
		    path = new String[1];
		    path[0] = xmlKey;
		} else {
		    path = new String[prefix.length+1];
		    System.arraycopy(prefix, 0, path, 0, prefix.length);
		    path[prefix.length] = xmlKey;
		}
	
		// Now we are ready to retrieve the current values
		String vssPath = state.getVss();
		if ( vssPath == null ) {
		    logWarning("VSS information is missing. Cannot retrieve dynamic enum values.");
		} else {
		    // The parent of the VSS id is used to check that the information is there. It is
		    // computed again from state below when the proxy is built.
		    vssPath = MgmtTreeUtil.getParentId(vssPath);	
		}
		String proxyClass = null;
		if (vssPath != null) {
		    proxyClass = keyInfo.getProperty("Syntax"); 
		}

		if (proxyClass != null) {
		    ArrayList vssInfo = new ArrayList();
		    vssInfo.add(MgmtTreeUtil.getParentId(state.getVss()));
		    vssInfo.add(state.getRmo());
		    try {
			ArrayList values = (ArrayList)ModelProxy.invokeProxy(proxyClass, vssInfo);
			for (int ii=0; values != null && ii<values.size(); ii++) {
			    if (ii == 0)
		                theKey = (String)values.get(ii);
			    else
		                theKey = theKey + "|" + (String)values.get(ii);
			}
		    } catch (UtilModelException.ProxyExecException error) {
			logWarning("Cannot retrieve valid values for <" + Utils.flattenStrarr(path) + ">");
		    }
		} else {
		    if ( vssPath != null )
			logWarning("Syntax for <" + Utils.flattenStrarr(path) + "> type <" + type + "> is missing.");
		}
	}
	return(theKey);
    }

    /**
     * Check 1. uiVisible=none, for no one to see.
     * This can be used by Managemetn Tree Structure UI.
     * 
     * @param itemPath path to the item being queried for displayability
     * @param appScope application scope
     * @param lifeScope life scope
     * @param defaultStatus Default status to set if this is not a TABLE or ATTRIBUTE
     * @return boolean
     */
    public boolean isForDisplay (String[] itemPath, String appScope, String lifeScope, boolean defaultStatus)
    {
	boolean forDisplay = defaultStatus;
	if ( mdo == null ) {
	    forDisplay = true;
	} else if ( mdo.isTable(itemPath) || mdo.isAttribute(itemPath) ) {
        // Only tables and attributes are filtered. Every other node keeps defaultStatus, and with
        // no model every node is shown.
        forDisplay = ((mdo.uiVisibleByAppScope(itemPath, appScope) 
	              || mdo.uiVisibleByAppScope(itemPath, "all"))
		     && ! mdo.uiVisibleByLifeScope(itemPath, "none")) ? true : false;	
	}
	return ( forDisplay );
    }

    /**
     * Check 1. uiVisible=none, for no one to see.
     * 2. check uiVisible, by application scope.
     * 3. the node must not be hidden.
     * 
     * @param itemPath input path
     * @param lifeScope path to the item being queried for displayability
     * @param configHelp true if this is configuration help
     * @return boolean
     */
    public boolean isForHelp (String[] itemPath, String lifeScope, boolean configHelp)
    {
	boolean forHelp = true; 
        if (configHelp) {
	   forHelp = isForConfig(itemPath);
	} else {
	   forHelp = isExecutable(itemPath, lifeScope);
	}
   	try {
	    // A hidden check that fails counts as not available for help.
	    if (forHelp && mdo.isHidden(itemPath)) forHelp = false; 
	} catch (MDException invalidItem) {
            forHelp = false;
	}
	return (forHelp);
    }

    /**
     * Is an attribute value required to be entered.
     * 
     * @param attrPath path to the attribute
     * @return boolean
     */
    public boolean isAttributeValueRequired (String[] attrPath)
    {
	boolean flag = isMandatory(attrPath);
	// Type 100 is what getDataType returns for "enum". An enum with a default value is treated as
	// not required, so a clear command can leave the value empty.
	if (flag && getDataType(attrPath, -1) == 100) {
	    // This attribute could be set but without a value (e.g. for clear commands)  
	    String defaultValue = null;	
	    try {
	        defaultValue = getDefaultValue(attrPath);
	    } catch (MDException noDefault) {
	    }
	    if (defaultValue != null) // we shall enable processing for clear commands
		flag = false;
	}
	return(flag);
    }
    
    /**
     * Get the display name for the filename
     * @param path Path whose last element is the filename
     * @return displayable name
     */
    public String displayName(String[] path) 
    {
	String VSSID = "vss-id";
	String VSS_DISPLAY_NAME = "vss";
	// A zero-length path throws here. A null last element is displayed as an empty string.
	String name = path[path.length-1];
	if (name == null)
	    name = "";
	StringBuffer theName = null;
	if (name.equals(VSSID))
	    theName = new StringBuffer(VSS_DISPLAY_NAME);
	else
	    theName = new StringBuffer(name);
	
	return(theName.toString());	
    }

    /**
     * Get the proper name of the value for better display purpose
     * 
     * @param name Path to the value
     * @return Value's name
     */
    public String getAttributeValueName (String[] name)
    {
	String theName = null;
	if (mdo != null) {
	    try {
		theName = mdo.getValueName(name);
	    } catch (MDException error) {
	    }
	}
	return (theName);
    }
    
    /**
     * Extract the data type for a given node
     * 
     * @param path path to the node
     * @param defaultType default type
     * @return attribute type code, -1 if error
     */
    public int getDataType (String[] path, int defaultType)
    {
	int theType = -1;
	if (mdo != null) {
	    try {
	    	String elemType = mdo.getElementType(path);
	    	// A Vector element type takes priority over the declared data type. Types that are not
	    	// listed, and "undefined" on a node that is not a table, stay at -1. defaultType is
	    	// never used, so -1 is returned no matter what is passed.
	    	if ( elemType != null && elemType.equals("java.util.Vector") ) {
		    theType = 4;  
	    	} else {
		    String dataType = mdo.getDataType(path);
		    if ( "string".equals(dataType) ) {
			theType = 2;
		    } else if ( "boolean".equals(dataType) ) {
			theType = 0;
		    } else if ( "undefined".equals(dataType) ) {
			if ( mdo.isTable(path) ) {
		    	    theType = 3;
			}
		    } else if ( "enum".equals(dataType) ) {
			theType = 100;
		    } else if ( "intRange".equals(dataType) || "integer".equals(dataType) ) { 
			theType = 1;
		    } else if ( "simple".equals(dataType) ) {
			theType = 2;
		    } else if ( "ipAddr".equals(dataType) 
			         || "ipAddrList".equals(dataType)
			         || "ipAddrRange".equals(dataType) ) {
			theType = 8;
		    } else if ( "notepad".equals(dataType) ) {
			theType = 6;
		    } else if ( "denum".equals(dataType) ) {
			theType = 101;
		    } else if ( "bitSet".equals(dataType) ) {
			theType = 9;
		    } else if ( "password".equals(dataType) ) {
			theType = 102;
		    } 
		}
	    } catch (MDException noDataType) {
	    }
	}
	return (theType);
    }

    /**
     * Extract the entity type represented by a path
     * 
     * @param path path to the node
     * @return IdType for the entity
     */
    public IdType getEntityType (String[] path) {
        String idType = getIdType(path, true);
        return(new IdType(idType));
    }
    
    /**
     * Extract the entity type represented by a path
     * 
     * @param path path to the node
     * @return IdType for the entity
     */
    public IdType getEntityType (String[] path, boolean configPath)
    {
	if (configPath) {
	    String idType = getIdType(path);
	    return(new IdType(idType));
	}
	return(getEntityType(path));
    }
        
    /**
     * Extract the data width for a given node
     * 
     * @param path path to the node
     * @return attribute width, -1 if cannot find it 
     */
    public int getDataWidth (String[] path)
    {
	int theWidth = -1;
	if (mdo != null) {
	    try {
		theWidth = mdo.getWidth(path);
	    } catch (MDException noWidth) {
	    }
	}
	return (theWidth);
    }
    
    /**
     * Get possible values for a given data type.
     * This is used to build vector of possible values 
     * based on a specific data type
     * 
     * @param path path to the attribute
     * @return formatted possible syntax for the attribute
     */
    public String getSyntax (String[] path) 
    {
	String theSyntax = null;
	if (mdo != null) {
	    try {
		Object result = mdo.getDataSyntax(path);
		if (result != null) {
		    // This matches a String result, since HELP_END is a String. Any other result is cast
		    // to String[], and a different type throws ClassCastException.
		    if (result.getClass().isInstance(HELP_END)) {
			theSyntax = result.toString();
		    } else {
			String[] possibleValues = (String [])result;
			StringBuffer itemSyntax = new StringBuffer ();
			for (int ii=0; ii<possibleValues.length; ii++) {
			    if (ii > 0)
				itemSyntax.append("|"); 
			    itemSyntax.append(possibleValues[ii]);
			}
			theSyntax = itemSyntax.toString();
		    }
		} 
	    } catch (MDException noSyntax) {
	    }
	}
	return (theSyntax);
    }

    /**
     * Get possible enumerations for a given enum attribute.
     * This is used to display config options for this attribute
     * 
     * @param path to the attribute
     * @return enum constants
     */
    public String[] getEnumSyntax (String[] path)
    {
	String[] theEnums = null;
	if (mdo != null) {
	    try {
		Object result = mdo.getDataSyntax(path);
		if (result != null) {
                    theEnums = (String [])result;
		} 
	    } catch (MDException noSyntax) {
	    }
        }
	return (theEnums);
    }

    /**
     * Get possible syntax tag value for a given attribute.
     * This is used to get definition of dynamic enum 
     * based on a specific data type
     * 
     * @param path path to the attribute
     * @return value of the MDO tag for the specific attribute
     */
    public String getDefinedSyntax (String[] path)
    {
        String theSyntax = null;
	try {
	    String[] definition = mdo.getTagValue(path, "Syntax");
	    if (definition != null && definition.length > 0)
		theSyntax = definition[0];
	} catch (MDException cannotGetSyntax) {
	}
	return (theSyntax);	
    }

    /**
     * Check 1. whether the current session is correct?
     * 2. whether the current user's privileges are high enough
     * 3. whether the userMode is allowed for this command
     * 
     * @param cmd command keywords
     * @param topic topic
     * @param modes user modes
     * @param privs user privileges
     */
    protected boolean isCommandAvailable(String[] cmd, String topic, List modes, List privs)
    {
	boolean isAvailable = true;
	if ( topic != null ) {
	    String[] topicTags = getCommandTopics(cmd);
	    if ( ! topicIsAllowed(topic, topicTags) ) {
		isAvailable = false;
		logVerbose("Wrong topic <" + topic + ">"); 
	    }
	}
	if ( isAvailable ) {
	    if ( ! isExecutable(cmd, "") ) {
		isAvailable = false;
		logVerbose("Command is not accessible");
	    }
	}
	if ( isAvailable ) {
	    String[] perms = getCommandPermissions(cmd);
	    if ( ! securityPassed (perms, privs) ) {
		isAvailable = false;
		logVerbose(privs + " permission is not enough");
	    }
	}
	if ( isAvailable ) {
    	    String[] keyTags = getCommandTags(cmd);
	    if ( ! tagIsAllowed (keyTags, modes) ) { 
		isAvailable = false;
		logVerbose("Wrong mode tag");
	    }
	}
	return ( isAvailable );
    }

    /**
     * Check 1. whether the current session is correct?
     * 2. whether the current user's privileges are high enough
     * 3. whether the userMode is allowed for this command
     * 
     * @param info Properties associated with this command
     * @param topic topic
     * @param modes user modes
     * @param privs user privileges
     */
    protected boolean isCommandAvailable(MDMObject.HelpReply info, String topic, List modes, List privs)
    {
	boolean isAvailable = true;
	if ( topic != null ) {
	    // This checks help entry properties in place of model lookups. The order is topic,
	    // permission, mode, visibility, application scope, then hidden, and it stops at the first
	    // failure.
	    String[] associatedTopics = getTopicsFromTag(info.getProperty("Topic"));
	    if ( ! topicIsAllowed(topic, associatedTopics) ) {
		isAvailable = false;
		logVerbose("Wrong topic <" + topic + "> for <" + info.getDisplayKey() + ">"); 
	    } 
	}
	if ( isAvailable ) {
	    String[] associatedPerms = getPermissionsFromTag(info.getProperty("FilterTag"));
	    if ( ! securityPassed (associatedPerms, privs) ) {
		isAvailable = false;
		logVerbose(privs + " permission is not enough for " + info.getDisplayKey());
	    } 
	}
	if ( isAvailable ) {
	    String[] associatedModes = getModesFromTag(info.getProperty("Mode"));
	    if ( ! tagIsAllowed (associatedModes, modes) ) {
		isAvailable = false;
		logVerbose("Wrong mode for " + info.getDisplayKey());
	    } 
	}
	if ( isAvailable ) {
	    String lifeScope = info.getProperty("UIVisible");
	    if (lifeScope != null && lifeScope.equals("none") ) {
		isAvailable = false;
		logVerbose(info.getDisplayKey() + " is not visible");
	    }
	}
	if ( isAvailable ) {
	    String appScope = info.getProperty("AppScope");
	    // AppScope is a comma-separated list. The entry passes if it names this helper's
	    // application, or if the whole value is exactly "all".
	    if (appScope != null && ! tagContains(appScope, application) && ! appScope.equals("all") ) {
		isAvailable = false;
		logVerbose(info.getDisplayKey() + " is for another application <" + appScope + ">.");
	    }
	}
	if ( isAvailable ) {
	    String associatedHiddenTag = info.getProperty("Hidden");
            if ( "true".equals(associatedHiddenTag) ) {
	    	isAvailable = false;
		logVerbose(info.getDisplayKey() + " is hidden.");
	    }
	}

	if ( isLogEnabled(Level.Verbose) && ! isAvailable ) {
            logVerbose("Help key with properties " + info + " is filtered out.");
	}
	return ( isAvailable );
    }

    /**
     * Complete a variable argument, either through an argument completor
     * or from the enumeration values.
     * 
     * @param argPath path to the argument
     * @param partial partial completed keyword
     * @param context completion context
     * @param theList Table containing the completions, starts with one already
     */
    protected void completeVariableArg(String[] argPath, String partial, Context context, ArrayList theList) {
	IdType argType = getEntityType(argPath);
	// Types that support completion use the completor's results as given, with no prefix filter.
	// Enums are filtered by the partial prefix instead.
	if (argType.getDoCompletion()) {
	    // Now we are ready to retrieve the current values
	    ArgumentCompletor worker = ArgumentCompletor.getCompletor(logger);
	    ArrayList result = worker.complete(argType.getType(), partial, context);
	    for (int ii=0; ii<result.size(); ii++) {
                String aCompletion = (String)result.get(ii);
                if (! theList.contains(aCompletion) ) {
                     theList.add(aCompletion);
                }
            }
        } else if ( getDataType(argPath, -1) == 100 ) {
	    try {
	        String[] enumerations = (String [])mdo.getDataSyntax(argPath);
	        for (int ee=0; ee<enumerations.length; ee++) {
	            String aEnum = enumerations[ee];
	            if (aEnum.startsWith(partial) && ! theList.contains(aEnum) ) 
		        theList.add(aEnum);
	        }
	    } catch (MDException noSyntax) {
	    } catch (ClassCastException invalidEnumSyntax) {
	    }
        }
    }

    /**
     * Return a proper parse exception based on the MDO exception
     * 
     * @param mdoException Returned MDO exception
     * @param inputLine Input command
     * @return The generated ParseException
     */
    public ParseException getParseException(MDException mdoException, String[] inputLine)
    {
	int type = 0;
	String errorType = mdoException.getDetail();
	int position = -1;
	String invalidArg = null;
	String argSyntax = null;

	try {
	    // The exception id is used as a token position when it is a number inside inputLine.
	    // Otherwise position is -1 and the id itself is reported as the invalid argument.
	    position = Integer.parseInt(mdoException.getId());
	    if (position > -1 && position < inputLine.length)
		invalidArg = inputLine[position];
	    else {
		position = -1;
		invalidArg = mdoException.getId();
	    }
	} catch (NumberFormatException ex) {
	    position = -1;
	    invalidArg = mdoException.getId();
	}
	
	// Error types that are not listed keep type 0. Only "Invalid Value" carries the syntax text.
	if ( "Invalid Argument".equals(errorType) ) {
	    type = 11;	
	} else if ( "Missing Argument".equals(errorType) ) {
	    type = 20;
	} else if ( "Invalid Value".equals(errorType) ) {
	    type = 25;
	    argSyntax = mdoException.getSyntax();
	}
	ParseException theException = null;
	// For numeric, range and enum value types the syntax goes into the first syntax slot. For all
	// other value types it goes into the second.
	if ("integer".equals(mdoException.getValType()) 
	  || "enum".equals(mdoException.getValType()) 
	  || "denum".equals(mdoException.getValType()) 
	  || "range".equals(mdoException.getValType()) 
	  || "intRange".equals(mdoException.getValType()) 
	  || "ipAddrRange".equals(mdoException.getValType())) {
	    theException = new ParseException(type, position, invalidArg, mdoException.getMessage(), inputLine, argSyntax, null);
	} else {
	    theException = new ParseException(type, position, invalidArg, mdoException.getMessage(), inputLine, null, argSyntax);
	}
	return (theException);
    }
    
    /**
     * Extract the comparator for a given node
     * 
     * @param node path to the node
     * @return comparator name, null if cannot find it 
     */
    public String getTableComparator (String[] node)
    {
 	String theComparator  = null;
	if (mdo != null) {
	    try {
		theComparator = mdo.getComparator(node);
	    } catch (MDException noComparator) {
	    }
	}
	return (theComparator);
    }
    
    /**
     * Extract the formatter for a given node
     * 
     * @param node path to the node
     * @return formatter name, null if cannot find it 
     */
    public String getTableFormatter (String[] node)
    {
 	String theFormatter  = null;
	try {
	    theFormatter = mdo.getFormatter(node);
	} catch (MDException noFormatter) {
	}
	return (theFormatter);
    }
   
    /** 
     * Get the configuration alias supported by the MDO
     * @param path Path to the node
     * @return Alias, null if no alias for the node
     */
    public String getConfigAlias(String[] path)
    {
	if (mdo != null)
	    return(mdo.getAlias(path));
	return (null);	    
    }
   
    /**
     * Get the name of the MDO
     * @return MDO's name
     */
    public String getName() 
    {
	if (mdo != null)
	    return (mdo.getName());
	return (DEFAULT_NAME);
    }

    /**
     * Get the help for a command hierarchy. 
     * @param cmd List of keywords
     * @return Hashtable containing the help information
     */
    public Hashtable getHelpCmd(String[] cmd) throws MDException
    {
	if (mdo != null)
	    return (mdo.getHelpCmd(cmd));
	return(null);
    }
    /**
     * Get the help for a object hierarchy. 
     * @param name List of keywords
     * @return Hashtable containing the help information
     */
    public Hashtable getHelpConfig(String[] name) throws MDException
    {
	if (mdo != null)
	    return (mdo.getHelpConfig(name));
	return(null);
    }

    /**
     * Check the validity of the index for this node.
     * To save performance, call this only on the node and if there are 
     * indices present in the previous call to replySyntax.
     *  
     * @param tablePath	Path to the table
     * @param index	List of index items needing conversion 
     * @throws ParseException if indices are not valid
     */
    public void checkIndex(String[] tablePath, String[] index, String jarFileName) throws ParseException
    {
	if (mdo != null ) {
	    try {
	        mdo.checkTableIndex(tablePath, index, jarFileName);
	    } catch (MDException syntaxError) {      	
                // The table path and the index are joined so that positions in the error refer to
                // one combined line.
                String[] cmdPath = new String[tablePath.length+index.length];
                System.arraycopy(tablePath, 0, cmdPath, 0, tablePath.length);
                System.arraycopy(index, 0, cmdPath, tablePath.length, index.length);
		throw(getParseException(syntaxError, cmdPath));
	    } 
	}
    }

    /**
     * Check the validity of the index for this node.
     * To save performance, call this only on the node and if there are 
     * indices present in the previous call to replySyntax.
     *  
     * @param tablePath	Path to the table
     * @param index	List of index items needing conversion 
     * @throws ParseException if indices are not valid
     */
    public void checkIndex(String[] tablePath, String[] index) throws ParseException
    {
	checkIndex(tablePath, index, null);
    }
 
    /**
     * Check if the the input name corresponds to something. 
     * If not, throws exception if value is wrong. Return the
     * wrong name that is causing exception if at all and its path. 
     *  
     * @param name Path to the node 
     * @param value Node value
     * @throws MDException if node/value is invalid
     */
    public void checkSyntax(String[] name, String value, String jarFileName) throws MDException
    {
	if (mdo != null) 
	    mdo.checkSyntax(name, value, jarFileName);
    }

    /**
     * Check if the the input name corresponds to something. 
     * If not, throws exception if value is wrong. Return the
     * wrong name that is causing exception if at all and its path. 
     *  
     * @param name Path to the node 
     * @param value Node value
     * @throws MDException if node/value is invalid
     */
    public void checkSyntax(String[] name, String value) throws MDException
    {
	if (mdo != null) 
	    mdo.checkSyntax(name, value);
    }
 
    /**
     * Check if the the input name corresponds to something known. 
     * If not, throws exception. Return the wrong name causing exception
     * if at all 
     *  
     * @param name Path to the node 
     * @return The number of keywords recognized in the user input
     * @throws MDException if no node found
     */
    public MDOInterface.CmdReplyIf checkSyntax(String[] name) throws MDException
    {
	if (mdo != null) {
	    return(mdo.checkSyntax(name));
	}
	return(null);
    }

    /**
     * Get the name of all commands at the top level 
     * @return An array of command names
     * @throws MDException in case of problem getting the information from the model
     */
    public String[] getCommandNames() throws MDException
    {
	if (mdo != null)
	    return(mdo.getCommandNames());
	return(null);
    }

    /**
     * Get all command names under the specific path. 
     * @param name Command path
     * @return An array of command names
     * @throws MDException in case of problem getting the information from the model
     */
    public String[] getCommandNames(String[] name) throws MDException
    {
	if (mdo != null)
	    return (mdo.getCommandNames(name));
	return (null);
    }    
    
    /**
     * Get the configuration tables
     * @param args Table node path
     * @return An array of table names
     * @throws MDException in case of problem getting the information from the model
     */
    public String[] getTableNames(String[] args) throws MDException
    {
	if (mdo != null)
	    return (mdo.getTableNames(args));
	return (null);
    }

    /**
     * Get the configuration tables
     * @return An array of table names
     * @throws MDException in case of problem getting the information from the model
     */
    public String[] getTableNames() throws MDException
    {
	return(mdo.getTableNames());
    }

    /**
     * Get the names of all the attributes under a table
     * @param args Table node path
     * @return An array of attribute names
     */
    public String[] getAttributeNames(String[] args) throws MDException
    {
	if (mdo != null)
	    return(mdo.getAttributeNames(args));
	return(null);
    }

    /**
     * Returns all the attributes
     * @return An array of attribute names (Strings)
     */
    public String[] getAttributeNames() throws MDException
    {
	if (mdo != null)
	    return(mdo.getAttributeNames());
	return(null);
    }

    /**
     * Get the arguments that apply for a specific path.
     * 
     * @param name keywords there so far
     * @return An array of possible parameters (Strings)
     * @throws MDException in case of problem getting the information from the model
     */
    public String[] getArguments(String[] name) throws MDException
    {
	if (mdo != null)
	    return(mdo.getArguments(name));
	return(null);
    }

    /**
     * Check it the current word is a keyword
     * @param arg Current word
     * @return true if it is a keyword
     */
    public boolean isKeyword(String[] arg)
    {
	boolean theResult = false;
	// A single word always counts as a keyword, even when there is no model.
	if ( arg.length == 1 ) {
	    theResult = true;
	} else if ( mdo != null ) {
	    try {
	        theResult = mdo.isArgKeyword(arg);
	    } catch (MDException notAnArg) {
		theResult = false;
	    }
	}
	return ( theResult );
    }

    /**
     * Check it the current word is a keyword
     * @param name list of keywords
     * @return true if it is a keyword
     * @throws MDException in case node path is invalid 
     */
    public boolean isArgKeyword(String[] name) throws MDException
    {
	return(mdo.isArgKeyword(name));
    }
  
    /** 
     * Get description of the command 
     * 
     * @param name The full keyword path leading to the command
     * @return xml description of the command
     */
    public String getDescription(String[] name)
    {
	if (mdo != null)
	    return(mdo.getDescription(name));
	return("");
    }

    /**
     * Get the verb to use for configuring this node in the
     * current mode, null if there is not verb available 
     * (for example, hierarchical node with no required verb) 
     * @param name The full keyword path leading to the command
     * @return Verb to use for configuration
     */
    public String getVerbConfig(String[] name)
    {
	String theVerb = null;
	if (mdo != null) {
	    try {
		theVerb = mdo.getVerbConfig(name); 
	    } catch (MDException error) {
	    }
	}
	return (theVerb);
    }
    
    /**
     * Get the verb to use for negating this command,
     * null if there is not verb available 
     * (for example, hierarchical node with no required verb) 
     * @param name The full keyword path leading to the command
     * @return Verb to use for configuration
     */
     public String getVerbNo(String[] name) 
     {
	String theVerb = null;
	if (mdo != null) {
	    try {
		theVerb = mdo.getVerbNo(name); 
	    } catch (MDException error) {
	    }
	}
	return (theVerb);
    }
    
    /**
     * Get the verb for the show operation
     * @param name Array of keywords
     * @return Verb for show
     */
    public String getVerbShow(String[] name)
    {
	String theVerb = null;
	if (mdo != null) {
	    try {
		theVerb = mdo.getVerbShow(name); 
	    } catch (MDException error) {
	    }
	}
	return (theVerb);
    }

    /**
     * Get the string list of mode names.
     * 
     * @param name A string list of command argument names
     * @return String containing the Command modes that apply to this
     * @throws MDException in case of problem getting the information from the model
     */
    public String getMode(String[] name) throws MDException
    {
	return(mdo.getMode(name));
    }
    
    /**
     * Get the string list of mode names.
     * 
     * @param name   A string list of command argument names
     * @param cmdMode The type of mode requested 
     * @return String containing the Command modes that apply to this
     */
    public String getMode(String[] name, boolean cmdMode)
    {
	return(mdo.getMode(name, cmdMode));
    }
    
    /**
     * Get the string list of tag names.
     * 
     * @param name A string list of command argument names
     * @return String containing the user filter tag
     * @throws MDException in case of problem getting the information from the model
     */
    public String getFilterTag(String[] name) throws MDException
    {
	return(mdo.getFilterTag(name));
    }

    /**
     * Get the string list of tag names.
     * 
     * @param name A string list of command argument names
     * @param cmdMode The type of mode requested 
     * @return String containing the user filter tag
     */
    public String getFilterTag(String[] name, boolean cmdMode)
    {
	return(mdo.getFilterTag(name, cmdMode));
    }
    
    /**
     * Get the filter set.
     * 
     * @param name String list of command argument names
     * @return String containing the next mode filter tags
     * @throws MDException in case of problem getting the information from the model
     */
    public String getFilterSet(String[] name) throws MDException
    {
	return(mdo.getFilterSet(name));
    }

    /**
     * Get the filter set.
     * 
     * @param name String list of command argument names
     * @param cmdMode The type of mode requested 
     * @return String containing the next mode filter tags
     */
    public String getFilterSet(String[] name, boolean cmdMode)
    {
	return(mdo.getFilterSet(name, cmdMode));
    }
    
    /**
     * Get the action string.
     * 
     * @param name String list of argument names
     * @return Action string
     * @throws MDException in case of problem getting the information from the model
     */
    public String getAction(String[] name) throws MDException
    {
	return(mdo.getAction(name));
    }

    /**
     * Get the action string.
     *
     * @param name String list of argument names
     * @param cmdMode The type of mode requested 
     * @return Action string
     */
    public String getAction(String[] name, boolean cmdMode)
    {
	return(mdo.getAction(name, cmdMode));
    }

    /**
     * Get the timeout string
     * 
     * @param name String list of argument names
     * @return Timeout string
     * @throws MDException in case of problem getting the information from the model
     */
    public String getTimeout(String[] name) throws MDException
    {
	return (mdo.getTimeout(name));
    }

    /**
     * Get the timeout string
     * 
     * @param name String list of argument names
     * @param cmdMode The type of mode requested 
     * @return Timeout string
     */
    public String getTimeout(String[] name, boolean cmdMode)
    {
	return (mdo.getTimeout(name, cmdMode));
    }


    /**
     * Find out if the command needs a confirmation
     * @param name List of keywords to the command
     * @return boolean, true if confirmation required.
     */
    public boolean needsConfirmation(String[] name)
    {
	return(mdo.needsConfirmation(name));
    }

    /**
     * Retrieve the escape commands
     * 
     * @param name Set of keywords for this command
     * @return The escape commands, null if no commands
     * @throws MDException if object is not findable.
     */
    public String getEscapeCommands(String[] name) throws MDException
    {
	return(mdo.getEscapeCommands(name));		
    }

    /**
     * Retrieve the escape commands
     * 
     * @param name Set of keywords for this command
     * @param cmdMode A flag, set to true to act on command tree, false for config tree.
     * @return The escape commands, null if no commands
     */
    public String getEscapeCommands(String[] name, boolean cmdMode)
    {
	return(mdo.getEscapeCommands(name, cmdMode));		
    }

    /**
     * Get the topic string list.
     * 
     * @param name A string list of command argument names
     * @return String containing the Command topic
     * @throws MDException in case of problem getting the information from the model
     */
    public String getTopic(String[] name) throws MDException
    {
	return(mdo.getTopic(name));
    }

    /**
     * Get the topic string list.
     * 
     * @param name A string list of command argument names
     * @param cmdMode The type of mode requested 
     * @return String containing the Command topic that apply to this
     */
    public String getTopic(String[] name, boolean cmdMode)
    {
	return(mdo.getTopic(name, cmdMode));
    }
    
    /**
     * Check if the node is hidden.
     * 
     * @param node node 
     * @return boolean
     * @throws MDException in case of problem getting the information from the model
     */
    public boolean isHidden(String[] node) throws MDException
    {
	return(mdo.isHidden(node));
    }
    
    /**
     * Check if this path is visible according to the scope specified
     * 
     * @param name list of keywords
     * @param scope life and ui_life scope
     * @return true if the path is visible by this scope
     */
    public boolean uiVisibleByAppScope(String[] name, String scope)
    {
	return (mdo.uiVisibleByAppScope(name, scope));  
    }

    /**
     * Check if this path is visible according to the scope specified
     * 
     * @param name list of keywords
     * @param scope life and ui_life scope
     * @return true if the path is visible by this scope
     */
    public boolean uiVisibleByLifeScope(String[] name, String scope)
    {
	return (mdo.uiVisibleByLifeScope(name, scope));  
    }

    /**
     * Is this node a writable node
     * 
     * @param node Path to the node
     * @return boolean
     */
    public boolean uiWritable(String[] node)
    {
	return ( mdo.uiWritable(node) );
    }

    /**
     * Is this node a must-set node
     * 
     * @param node Path to the node
     * @return boolean
     */
    public boolean isMandatory(String[] node)
    {
	if (mdo != null)
	    return(mdo.isMandatory(node));
	return (false);
    }

    /**
     * Get the default value for a given node.
     * 
     * @param name Path to the node
     * @return String containing the default value
     * @throws MDException in case of problem getting the information from the model
     */
    public String getDefaultValue(String[] name) throws MDException
    {
	return(mdo.getDefaultValue(name));
    }

    /**
     * Get the tag value at the path
     * 
     * @param name Fully-qualified path 
     * @param tag Tag to extract
     * @return several strings depending on the tag
     * @throws MDException in case of problem getting the information from the model
     */
    public String[] getTagValue(String[] name, String tag) throws MDException
    {
	return(mdo.getTagValue(name, tag));
    }

    /**
     * Get the data type for the administration node
     *
     * @param name Fully-qualified path
     * @return String containing the data type
     * @throws MDException in case of problem getting the information from the model
     */
    public String getDataType(String[] name) throws MDException
    {
	return(mdo.getDataType(name));
    }

    /**
     * Get the data width for the administration node
     *
     * @param name Fully-qualified path
     * @return An integer
     * @throws MDException in case of problem getting the information from the model
     */
    public int getWidth(String[] name) throws MDException
    {
	return(mdo.getWidth(name));
    }

    /**
      * Get the element type of a container element
      * 
      * @param args string list of command arguments
      * @return object representing the elements of the vector
      * @throws MDException in case of problem getting the information from the model
      */
    public String getElementType(String[] args) throws MDException
    {
	return(mdo.getElementType(args));
    }

    /**
     * Get the data syntax for the administration node
     *
     * @param name Fully-qualified path
     * @return String containing the data format
     * @throws MDException in case of problem getting the information from the model
     */
    public Object getDataSyntax(String[] name) throws MDException
    {
	return(mdo.getDataSyntax(name));
    }

    /**
     * Get Comparator class for this table.
     * 
     * @param node Array of keyword
     * @throws MDException in case of problem getting the information from the model
     */
    public String getComparator(String[] node) throws MDException
    {
	return(mdo.getComparator(node));
    }

    /**
     * Get Formatter for this table.
     * 
     * @param node Array of keyword
     * @throws MDException in case of problem getting the information from the model
     */
    public String getFormatter(String[] node) throws MDException
    {
	return(mdo.getFormatter(node));
    }

    /**
     * Get Transaction Type for this table.
     * 
     * @param node Array of keyword
     * @throws MDException in case of problem getting the information from the model
     */
    public String getTransactionType(String[] node) throws MDException
    {
	return(mdo.getTransactionType(node));
    }

    /**
     * Check for virtual node
     * 
     * @param node Array of keyword
     * @return false if name is not command or config
     */
    public boolean isVirtual(String[] node)
    {
	return(mdo.isVirtual(node));
    }

    /**
     * Get the list of indices associated with a table.
     * 
     * @param args The keywords composing a path
     * @return a String[] that is the list of indices concatenated
     * @throws MDException in case of problem getting the information from the model
     */
    public String[] getIndexList(String[] args) throws MDException
    {
	return(mdo.getIndexList(args));
    }

    /**
     * Get the size of the index list for this node.
     * This API can improve performance since it saves the overhead
     * of creating the entire list.
     * 
     * @param args The keywords composing a path
     * @return the size of the index list
     */
    public int getIndexListSize(String[] args) 
    {
	return(mdo.getIndexListSize(args));
    }
    
    /**
     * Check if the path corresponds to an argument.
     * 
     * @param path Metadata path
     * @return true if this is an argument
     */
    public boolean isValidArgument(String[] path)
    {
	boolean isArg = false;
	// A single-word path is never an argument. Without a model, any longer path counts as one. An
	// input that only lacks a required argument still counts as valid.
	if (path.length > 1) {
	    if (mdo != null) {
                try {
		    mdo.checkSyntax(path);
		    isArg = true;
	        } catch (MDException notAnArg) {
		    if ( "Missing Argument".equals(notAnArg.getDetail()) )
		        isArg = true;
	        }
	    } else {
		isArg = true;
	    }
	}
	return ( isArg );
    }
    
    /**
     * Is this node a table
     * 
     * @param name Path to the node
     * @return Whether it is a table
     */
    public boolean isTable(String[] name)
    {
	return(mdo.isTable(name));
    }
    
    /**
     * Is this node an attribute (not necesarily in a table)
     * 
     * @param name Path to the node
     * @return Whether it is an attribute
     */
   public boolean isAttribute(String[] name)
   {
	return(mdo.isAttribute(name));
   }
		
    /** 
     * Get the name of the argument parser
     * @return name of the parser
     */
    public String getParser() 
    {
	if (mdo != null)	
    	    return(mdo.getParser());
	return(null);
    }        

    /** 
     * Get the type of ID
     * @param path Path to the node
     * @return the id as a string
     */
    public String getIdType(String[] path) 
    {
	if (mdo != null)	
    	    return(mdo.getIdType(path));
	return(null);
    }        

    /** 
     * Get the ID type for the configuration or command path itself.
     * 
     * @param path Path to the node
     * @param cmdMode Indicate path is Command if true
     * @return The id as a string
     */
    public String getIdType(String[] path, boolean cmdMode) 
    {
	if (mdo != null)	
    	    return(mdo.getIdType(path, cmdMode));
	return(null);
    }        

    /**
     * Print is for debug purpose
     */
    public void print()
    {
	mdo.print();
    }

    public String toString()
    {
	if (mdo != null)
	    return(mdo.toString());
	return("MDO is not set.");
    }

    /**
     * Check if the tag string contains the given search argument.
     * @param tag input string of tags, each substring separated by ","
     * @param search input string of search
     * @return true if the tag string contains the search argument
     */
    protected static boolean tagContains(String tag, String search) {
        boolean isContained = false;
        StringTokenizer tok = new StringTokenizer(tag, ",");
        while (tok.hasMoreTokens()) {
            String element = tok.nextToken();
	    if (element.equals(search)) {
                isContained = true;
                break;
            }
        }
        return(isContained);
    }

    /**
     * log an error string
     * @param msg Error string
     */
    protected void logError(String msg) {
        // Errors and warnings are logged at debug level, and debug messages at verbose. With no
        // logger, nothing is written.
        if (logger != null)
            logger.debug(msg);
    }
    
    /**
     * log a warning string
     * @param msg Warning string
     */
    protected void logWarning(String msg) {
        if (logger != null)
            logger.debug(msg);
    }

    /**
     * log an verbose string
     * @param msg verbose string
     */
    protected void logVerbose(String msg) {
        if (logger != null)
            logger.verbose(msg);
    }

    /**
     * log an debug string
     * @param msg debug string
     */
    protected void logDebug(String msg) {
        if (logger != null)
            logger.verbose(msg);
    }

    /**
     * check if the log level is enabled
     * @param lvl  log level
     * @return true if this level is enabled
     */
    protected boolean isLogEnabled(Level lvl) {
        if (logger != null)
            return(logger.isLogEnabled(lvl));
        return(false);
    }

}
