package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.app.cli.cliapi.Command;
import com.cisco.nm.dcm.app.cli.util.formatter.CompositionListData;
import com.cisco.nm.dcm.app.cli.util.formatter.ListCompositor;
import com.cisco.nm.dcm.cs.framework.appbase.DataAdapterException;
import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.util.model.MDHelper;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

import java.io.IOException;
import java.io.Serializable;
import java.util.StringTokenizer;

/**
 * The parent class of all CLI commands.
 * All CLI command objects are derived from this base class, and implements
 * the exec method.
 *
 */
public abstract class CliCmdBase {
    /**
     * The ID label.
     */
    public static String _id = "$Header$";
    /**
     * This contains information associated with a session e.g. CLI
     * state information.  It allows a command to get and change state
     * information as it executes.
     *
     * @see CliContextManager
     */
    protected CliContextManager session = null;

    /**
     * This method is where all command execution takes place.  There
     * may be serval arguments attached to a command.  This method
     * should be overridden by children class.  Each command object
     * should implement its own version of this method.
     *
     * @param cmd  Encapsulates command and command arguments.
     * @param termIo Allow input/output to user terminal specified here.
     *
     * @exception CliException Anything wrong with command or its arguments.
     *                         Can be handled by displaying error message
     *                         to user.
     * @exception IOException Should be handled by killing the cli session
     *                        that this command executes in.
     *
     *
     * @see Command
     */
    public abstract void exec(Command cmd, CliEditor termIo) 
                                              throws CliException, IOException;
    
    protected CliCmdBase(CliContextManager cliSession) 
    {
        session = cliSession;
    }

    /**
     * A Getter for session variable
     * @return CliContextManager
     */
    
    public CliContextManager getSession()
    {
        return session;
    }
    /**
     * A Setter
     * @param newSession
     */
    
    public void setSession(CliContextManager newSession)
    {
        session = newSession;
    }
    /**
     * Sends <code>command</code> to the current location in the NM
     * tree.
     *
     * @param command Name of the command to send.
     *
     * @param arguments Arguments of the command, if any.
     *
     * @param addnData Additional parameters needed, if any.
     *
     * @return CliDataResponse Response from the command.  The exception
     * field of the response is empty.
     *
     * @exception CliException Thrown indicates the command failed for
     * some reason, check the message for details.
     */
    protected CliDataResponse sendRequest(String command, 
					  String arguments, 
					  DataSet addnData
    )
    	throws CliException
    {
        String destination = null;
        // Both short forms send to the current object and fail before sending if there is none.
        destination = session.getCurrentObject();

        if (destination == null || destination.length() == 0) {
            throw new CliException("Internal error. The command \"" + command + "\" cannot " + "be processed.");
        }

    	return sendRequest(destination, command, arguments, addnData, null);
    }

    protected CliDataResponse sendRequest(String command,
					  String arguments,
					  DataSet addnData,
                                          String timeout
    )
    	throws CliException
    {
        String destination = null;
        destination = session.getCurrentObject();

        if (destination == null || destination.length() == 0) {
            throw new CliException("Internal error. The command \"" + command + "\" cannot " + "be processed.");
        }

    	return sendRequest(destination, command, arguments, addnData, timeout);
    }

    /**
     * Sends <code>command</code> to the explicit location in the NM
     * tree.
     *
     * @param destination Where to send the command to, either the
     * NM tree node name or the element name representation.
     *
     * @param command Name of the command to send.
     *
     * @param arguments Arguments of the command, if any.
     *
     * @param addnData Additional parameters needed, if any.
     *
     * @return CliDataResponse Response from the command.  The exception
     * field of the response is empty.
     *
     * @exception CliException Thrown indicates the command failed for
     * some reason, check the message for details.
     */
    protected CliDataResponse sendRequest(String destination,
					  String command, 
					  String arguments, 
					  DataSet addnData
    )
    	throws CliException
    {
            return sendRequest(destination, command, arguments, addnData, null);
    }

    protected CliDataResponse sendRequest(String destination,
					  String command,
					  String arguments,
					  DataSet addnData,
                                          String timeout
    )
    	throws CliException
    {
    	CliDataResponse theResult = null;
        CliDataAdapter agent = session.getDataAdapter();
        // This command gets its own adapter carrying the same user security info, so it is sent
        // apart from the session's adapter.
        if (command.equals("cancel-updating-handler")) {
            // Create a DataAdapter to send a command in a different thread.
            CliDataAdapter threadedAgent = new
                     CliDataAdapter(session.getLogger(), session, session.getTerminal());
            threadedAgent.setUserSecInfo(agent.getUserSecInfo(), false);
            agent = threadedAgent;
        }

        MgmtCommandEvent.Response cmdResult = null;
        String qualifier = session.getCurrentQualifier();
        // In config mode the login qualifier is the config context's qualifier and table row.
        if (session.isLoginActive() || session.inConfigMode()) {
            qualifier = session.getLoginQualifier();
        }

        // In object mode the stored target, qualifier and data replace the caller's destination
        // and addnData; arguments are then not trimmed.
        if (session.inObjectMode()) {
            destination = session.getObjectModeTarget();
            qualifier = session.getObjectModeQualifier();
            addnData = session.getObjectModeData();
        }
        else if (arguments != null) {
            arguments = arguments.trim();
        }

        session.debug("Command <" + command + "> sent to <" + destination +
                           ">, qualifier <" + qualifier + 
                           ">, argument <" + arguments +
			   ">, data <" + addnData +
                           ">, timeout <" + timeout +
                           ">.");
        if (session.isDebugLogEnabled()) {
            session.logDebug("Command <" + command + 
                  "> sent to <" + destination +
                      ">, qualifier <" + qualifier +
                      ">, argument <" + arguments +
                      ">, data <" + addnData +
                      ">, timeout <" + timeout +
                      ">, session <" + session.getId() +
                      ">.");
        }

	cmdResult = agent.sendCmdReq(destination, 
                                     command, 
                                     arguments, 
                                     addnData, 
                                     session.getId(),
                                     qualifier,
                                     timeout);

        if (cmdResult != null) {
	    // Object mode is cleared before throwing, so a failed command does not leave it set.
	    if (cmdResult.getException() != null) {
                session.setObjectMode(null, null, null, null, null);
		throw new CliException(cmdResult.getException().getMessage());
            }

	    cmdResult.getUserMessage();

            // Object mode lasts for one successful command only.
            if (session.inObjectMode()) 
            {
                session.setObjectMode(null, null, null, null, null); 
            }

            theResult = new CliDataResponse(cmdResult);

            // For "show config" with default metadata, config mode uses the config context
            // metadata; otherwise metadata is fetched, and a failure keeps the original.
            if ("show config".equals(command) && theResult.getResultMdo().hasDefault()) {
                
                if (session.inConfigMode()){
                    session.logDebug("Metadata from config context is used.");
                    theResult.setResultMdo(session.getConfigMetadata().getMdo());
                } else {

                    try{
                        MDMObject mdo =
                            session.getDataAdapter().getMetaData(destination, arguments, qualifier, false);
                        theResult.setResultMdo(mdo);
                    } catch (Exception noMetadata) {
                        session.logDebug("Cannot retrieve metadata for <" +
                        destination + "> with arg <" + arguments + ">, qualifier <" +
                        qualifier + ">.");
                    }
                }
            }

        } 
        else {
            // A null response is only logged, and the caller then receives null.
            session.logVerbose("No response received for command " + command);
        }

	return theResult;
    }

    /**
     * Sends <code>command</code> to the current location in the NM
     * tree.  The call does not fail for non-zero exit status.
     *
     * The qualifier used in the message sent along is depends on
     * whether or not the CLI is in a login sequence or not: 
     *   - in a login sequence: 
     *      qualifier = login qualifier
     *   - not in a login sequence: 
     *      qualifier = current location qualifier.
     *
     * @param command Name of the command to send.
     *
     * @param arguments Arguments of the command, if any.
     *
     * @param addnData Additional parameters needed, if any.
     *
     * @return MgmtCommandEvent.Response Raw response from the command.
     *
     * @exception CliException Thrown indicates the command failed for
     * some reason, check the message for details.
     */
    protected MgmtCommandEvent.Response sendRawCommandRequest(String command, 
					   String arguments, 
					   DataSet addnData
    )
    	throws CliException
    {
    	MgmtCommandEvent.Response cmdResult = null;

        CliDataAdapter agent = session.getDataAdapter();

        String destination = session.getCurrentObject();

        String qualifier = session.getCurrentQualifier();

        // During login the login qualifier replaces the current location qualifier.
        if (session.isLoginActive()) {
            qualifier = session.getLoginQualifier();
        }

        if (arguments != null) {
            arguments = arguments.trim();
        }

        session.debug("Command <" + command + "> sent to <" + destination +
		      ">, qualifier <" + qualifier + 
		      ">, argument <" + arguments +
		      ">, data <" + addnData +
		      ">");
        if (session.isDebugLogEnabled()) {
            session.logDebug("Command <" + command + "> sent to <" + destination +
                      ">, qualifier <" + qualifier + 
                      ">, argument <" + arguments +
                      ">, data <" + addnData +
                      ">");
        }

	cmdResult = agent.sendCmdReq(destination, 
                                     command, 
                                     arguments, 
                                     addnData, 
                                     session.getId(),
                                     qualifier);
	return cmdResult;
    }
    /**
     * Publish an event to the specified topic with the given data.
     */
    protected void publishEvent(String inDest, String inEventType,
                                Serializable payload) 
                                          throws CliException
    {
        try {
            CliDataAdapter agent = session.getDataAdapter();

            if (session.isDebugLogEnabled()) {
                session.logDebug("Event <" +
                  inEventType + "> sent to <" + inDest +
                      ">, data <" + payload + ">");
            }
            agent.publishEvent(inDest, inEventType, payload);
        } catch (DataAdapterException publishError) {
            // The cause is dropped; the user sees only a generic message.
            throw new CliException
                      ("Communication with part of the system is lost.");
        }   
    }

    /**
     * Converts name inName to a pathname. The name can be a relative
     * pathname or a full pathname starting from the root. A relative pathname
     * is converted to a full pathname, using the current object as the base.
     *
     * The returned pathname separates an object name from its parents
     * with a "/".
     *
     * @param inName    can be a relative pathname or a full pathname to an object.
     *                  Can be ".." or "../.." or "../../.." and so on.
     *                  Can also be the "/" to signify the root object.
     *                  A trailing "/" is removed.
     *
     * @return a pathname to the object
     *
     * @exception CliException     cannot handle name
     */
    protected String validateName(String inName)
        throws CliException
    {
        String pathname = session.getCurrentObject();
        String tempname = null;
        // Keeps the input as given for error messages, since inName is rewritten below.
        String inputName = (inName == null) ? null : new String(inName);

        if (inName == null) {
            return pathname;
        } else if (inName.equals(CliConstant.PARENTDIRSTR)) {
            // ".." goes to the parent of the current object, e.g. "/a/b" gives "/a" and "/a" gives
            // the root.
            int index = pathname.lastIndexOf(CliConstant.NAMEDELIMCHAR);
            /*
             * If index is 0, it means there is only "/" inside variable "pathname"
             */
            if (index == 0) {
                return CliConstant.ROOTTREE;
            }
            tempname = pathname.substring(0, index);
            return tempname;
        } 
        else if (inName.equals(CliConstant.ROOTTREE) ||
                 inName.equals(CliConstant.ROOTTREEALIAS))
        {
            return CliConstant.ROOTTREE;
        }

        // Each leading ".." climbs one level from the current object and drops "..", plus a
        // following "/", from the name; climbing past the root gives NotFoundException.
        if (inName.startsWith(CliConstant.PARENTDIRSTR)) {
            tempname = new String(inName);
            inName = pathname;
            do {
                // Reference comparison: only matches when inName was set to the ROOTTREE constant
                // inside this loop.
                if (inName == CliConstant.ROOTTREE) {
                    throw new CliException.NotFoundException(inputName);
                } else {
                    int index = inName.lastIndexOf(CliConstant.NAMEDELIMCHAR);
                    if (index == 0) {
                        inName = CliConstant.ROOTTREE;
                    } else if (index == -1) {
                        throw new CliException.NotFoundException(inputName);
                    } else {
                        inName = inName.substring(0, index);
                    }
                    tempname = tempname.substring(2);
                    /*
                     * Remove leading "/"
                     */
                    if (tempname.length() > 0
                                && tempname.charAt(0) == CliConstant.NAMEDELIMCHAR) {
                        tempname = tempname.substring(1);
                    }
                }
            } while (tempname.length() > 0
                   && tempname.startsWith(CliConstant.PARENTDIRSTR));
           
            if (inName.charAt(inName.length()-1) != CliConstant.NAMEDELIMCHAR) 
            {
                inName = inName + CliConstant.NAMEDELIMCHAR + tempname;
            }
            else
            {    
                inName = inName + tempname;
            }
        }
        // Each inner "/.." is removed with the segment before it, e.g. "/a/b/../c" becomes "/a/c".
        String parentStr = CliConstant.NAMEDELIMSTR + "..";
        int index = inName.indexOf(parentStr);
        int first = -1;
        int last = -1;
        String firstPart = "";
        String lastPart = "";

        // A "/.." at index 0 is not resolved by this loop.
        while (index > 0) {
            first = inName.lastIndexOf(CliConstant.NAMEDELIMCHAR, index - 1);
            last = inName.indexOf(CliConstant.NAMEDELIMCHAR, index + 1);

            if (first == -1) { // not found
                throw new CliException.NotFoundException(inputName);
            } else if (first > 0) { // found, but not first character
                firstPart = inName.substring(0, first);
            } else { // first character
                firstPart = "";
            }

            if (last > index) { // found, not last character
                lastPart = inName.substring(last, inName.length());
            } else { // found, last character
                lastPart = "";
            }

            inName = firstPart + lastPart;
            index = inName.indexOf(parentStr);
        }
        /*
         * Remove Trailing NameDelimChar (unless the whole name is a NameDelimChar)
         */
        if (!inName.equals(CliConstant.ROOTTREE) 
                            && inName.endsWith(CliConstant.NAMEDELIMSTR)) 
        {
            tempname = inName.substring(0, inName.length() - 1);
        }
        else
        {    
            tempname = inName;
        }
        // The absolute test uses inName, which may still end in "/" even when tempname no longer
        // does.
        if (inName.startsWith(CliConstant.NAMEDELIMSTR)) 
        {    
            // Absolute name: returned as is.
            return tempname;
        }
        // At the root no extra delimiter is added, since the current object already ends in one.
        if (pathname.equals(CliConstant.ROOTTREE))
        {
            return session.getCurrentObject() + tempname;
        }
        return session.getCurrentObject() + CliConstant.NAMEDELIMSTR + tempname;
    }
    
    /**
     * Prompt for input.
     *
     * @param question      A question to be asked to the user. If there are
     *                      fixed number of choices to the answer to the question,
     *                      this parameter must have the format of
     *                      "question(choice1|choice2|..)".
     * @param deflt         A default to be returned if no input is given.
     *
     * @return input        user's input, or the default if none was obtained.
     *
     * @exception IOException       Terminal window has been killed.
     * 
     * @exception InterruptedException  User interrupt the wait for user's input.
     *                                  (ctrl-c is pressed.)
     */
    public static String prompt(CliEditor termIo, String question, String deflt) throws
        InterruptedException, IOException
    {
        String theInput = null;
        String choices[] = null;
        int first;

        /*
         * Find a matching choice.
         */
        if ((first = question.indexOf("(")) != -1) {
        	int last = question.indexOf(")");
        	String choice = question.substring(first + 1, last);
        	StringTokenizer tokens = new StringTokenizer(choice,
        			    CliConstant.CHOICE_SEPARATOR);
        	int numChoices = tokens.countTokens();

        	choices = new String[numChoices];
                for (int ii = 0; ii < numChoices; ii++) {
        		choices[ii] = tokens.nextToken();
                }
        }

        /*
         * Ask user.
         */
        StringBuffer newQuestion = new StringBuffer(question);

        if (deflt != null) {
            newQuestion.append("[").append(deflt).append("] ");
        }

        String origPrompt = termIo.getPrompt();

        termIo.setPrompt(newQuestion.toString());

        try {
	    while (true) {
                termIo.displayPrompt(false);

                String indata = termIo.getNextLine(true);

                // An empty line uses the default; with no default it becomes null and the loop's
                // matching ends with an exception caught below.
                if (indata.length() == 0) {
                    indata = deflt;
                } 
                else if (CliConstant.CMDCANCELLED.equals(indata)) {
                    throw new InterruptedException();
                }

		if (choices == null) {
		    theInput = indata;
		    break;
		}

                // Matching ignores case and keeps what the user typed; a line that matches no
                // choice asks again.
                for (int ii = 0; ii < choices.length; ii++) {
        		if (indata.compareToIgnoreCase(choices[ii]) == 0) {
        	   	    theInput = indata;
        	   	    break;
        		}
                }
                if (theInput != null)
                    break;
            }
        } catch (IOException windowKilled) {
            throw windowKilled;
        } catch (InterruptedException cancelled) {
            throw cancelled;
        } catch (Exception unexpectedError) {
            // Internal error 
        } finally {
            // The original prompt is always restored, also when cancelled or the terminal fails.
            termIo.setPrompt(origPrompt);
            if (theInput == null) {
                if (deflt != null) {
                    theInput = deflt;
                } else {
                    theInput = "";
                }
            }
        }

        return theInput;
    }

    /**
     *  Display a command response.
     *
     *  @param data     The response data to be displayed.
     *  @param terminal The terminal to display on.
     */
    protected void displayResponse(CliDataResponse data, CliEditor terminal)
                   throws IOException 
    {
        String specialMessage = data.getMessage();

        if (specialMessage != null) {
	    	terminal.displayResult(specialMessage);
    	}

        displayAttrSet(data.getResult(), terminal, data.getResultMdo(), false);
    }

    protected void displayAttrSet(DataSet data, CliEditor out, MDHelper metadata)
                throws IOException
    {
	displayAttrSet(data, out, metadata, true);
    }

    protected void displayAttrSet(DataSet data, 
				  CliEditor out, 
				  MDHelper metadata,
				  boolean sortData)
                throws IOException
    {
        // Raw mode ignores the given metadata just as when none is given.
        if (metadata == null || session.inRawMode()) 
        {
            // No metadata for this data object
            metadata = new MDHelper(null);
            metadata.setLogger(session.getLogger());
        }

        if (data != null && data.size() > 0) {
            
            if (session.getRawDisplay()) {
                out.displayResult(data.toString());
            } else {
                // The session sort setting can turn sorting off but never on.
                if (!session.getSortOn()) {
                    sortData = false;
                }

                boolean defaultFilter = !session.inImportMode() && !session.inRawMode();

                CliComposition composition =
                new CliComposition(data, 
                                   metadata, 
                                   defaultFilter,
				   sortData,
                                   session.getLogger());
                
                CliPager pager =
                new CliPager(out, composition);
                pager.setNumRowsInPage(session.getNumTerminalRows());
                pager.setEnabled(session.inInteractiveMode());
                pager.show();

            }
        }
    }

    protected void displayResult(String output, CliEditor terminal)
    {
        terminal.displayResult(output);
    }

    protected void displayResult(String[] output, CliEditor terminal)
    {
	displayResult(output, terminal, true);
    }

    protected void displayResult(String[] output, CliEditor terminal, boolean breakLongLine)
    {
        CompositionListData listData = 
        new CompositionListData(output, session.getLogger(), session.getSortOn());

        // Restrict data display width if breakLongLine is set to true.
        int screenWidth = -1;
        // Long lines are broken at 80 columns; -1 means no width limit.
        if (breakLongLine) {
            screenWidth = 80;
        }
        ListCompositor listFormatter = new ListCompositor(session.getLogger(), screenWidth);

        CliComposition composition =
        new CliComposition(listData, 
                           listFormatter, 
                           session.getSortOn(),
                           session.getLogger());
        
        CliPager pager = new CliPager(terminal, composition);
        pager.setNumRowsInPage(session.getNumTerminalRows());
        pager.setEnabled(session.inInteractiveMode());
        pager.show();
    }

    protected void displayPrompt(String prompt, CliEditor terminal)
    {
        // Ensures a trailing space; an empty prompt throws StringIndexOutOfBoundsException.
        if (prompt.charAt(prompt.length()-1) != ' ')
        {
            prompt += " ";
        }

        terminal.displayNoNewline(prompt);
   }

    /**
     * Abbreviate the given prompt to just its last path token,
     * followed by the given suffix.
     */
    public static String abbreviatePrompt(String prompt, String suffix)
    {
	// Keeps what follows the last delimiter, e.g. "/a/b" with "#" gives "b#"; the root alone gives
	// just the suffix.
	int inx = prompt.lastIndexOf(CliConstant.NAMEDELIMSTR);
	
	if (inx != -1) {
	    return prompt.substring(inx+1)+suffix;
	}
        else {
            return prompt+suffix;
        }
    }

    public static String abbreviatePrompt(String prompt)
    {
	int inx = prompt.lastIndexOf(CliConstant.NAMEDELIMSTR);
	
        // The root alone is kept as "/" rather than cut to an empty string.
        if (prompt.equals(CliConstant.NAMEDELIMSTR))
        {
            return CliConstant.NAMEDELIMSTR;
        }
	
	if (inx != -1) {
	    return prompt.substring(inx+1);
	}
        else {
            return prompt;
        }
    }

    public void exists(String arguments)
    	throws CliException
    {
        // Succeeds quietly when the object exists; otherwise sendRequest raises a CliException.
        sendRequest("check_object", arguments, null);
    }
}
