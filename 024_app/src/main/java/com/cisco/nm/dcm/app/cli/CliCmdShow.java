/*
 * Handles show commands, either by displaying session state or by asking the metadata layer or the
 * back end. In config mode, exec sends the config and managed-object config keys to the config
 * command handler, and every other case goes to execShowCommand. That method picks a branch from
 * the first argument or the command key: context, environment, config through metadata, or the
 * raw-mode default handler, and any other case is an error. A branch either draws its own output
 * and sets isShown, or fills a CliDataResponse that is shown as an attribute set at the end.
 */
package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.app.cli.cliapi.Command;
import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

import java.io.IOException;
import java.net.InetAddress;

/**
 * Show command handler.
 *
 */
public class CliCmdShow extends CliCmdBase {

    /**
     * Source control information.
     */
    public static final String _id = 
            "$Header$";

    /**
     * Constructor.
     * @param cliSession The context this command will run under.
     */
    public CliCmdShow(CliContextManager cliSession) {
    	super(cliSession);
    }

    /**
     * To process "show" commands.
     *
     * @param cmd CliCommand instance.
     * @param out Current terminal instance.
     * @exception CliException Cli exception
     * @exception IOException  IO exception
     */
    @Override
    public void exec(Command cmd, CliEditor out) throws CliException,
                                                            IOException {
    	String cmdKey = cmd.getCommand();
    	if (cmdKey.equals(CliConstant.CMDSHOWCONFIG) ||
    		cmdKey.equals(CliConstant.CMDSHOWMOCONFIG)){
    		if(session.inConfigMode()) {
    			CliCmdConfig handler = session.getCmdFactory().getConfigCommandHandler(session);
    			handler.execCommand(session.getConfigContext(), cmd, out);
    		}
    		else
    			execShowCommand(cmd, out);
    	} else {
            execShowCommand(cmd, out);
    	}
    }
    
    
    /**
     * To process "show" commands via the back end that are not session-specific.
     *
     * @param cmd CliCommand instance.
     * @param out Current terminal instance.
     * @exception CliException Cli exception
     * @exception IOException  IO exception
     */
    protected void execShowCommand(Command cmd, CliEditor out) throws CliException,
                                                            IOException {
        CliDataResponse showResult = null;
        int startArgInx = 0;
        boolean isShown = false; 
        
        // Starts as an empty string so the constant-first equals checks below work when no
        // arguments are given.
        String firstArg = "";
        
        if(cmd.getNumArguments() > 0)
        	firstArg = cmd.getArgument(0);
        
        if(CliConstant.SUBCMDCONTEXT.equals(firstArg)) {
	        DataSet data = new DataSet();

	        data.put("User:", session.getUser());

	        InetAddress netAddress = session.getIpAddress();
	        // When the session has no network address, the entry reads "Console".
	        String ipAddress = "Console";
	        if (netAddress != null) {
	            ipAddress = netAddress.getHostAddress();
	        }

	        data.put("IP Address:", ipAddress);
	        
	        data.put("Log level:", session.getLogLevel());
	        
	        if (session.getScriptDirectory() != null) {
	            data.put("Script location: ", session.getScriptDirectory());
	        }
	        
	        // A row count of zero or less means paging is off.
	        if (session.getNumTerminalRows() > 0) {
	            data.put("Paging: ", new String(session.getNumTerminalRows() + " rows per page"));
	        } else {
	            data.put("Paging", "disabled");
	        }
	
	        // Show empty Key
	        data.put("", "");
	        
	        // Add one entry per context
	        for (int ii = 0; ii < session.getNumContexts(); ii++) {
	        	CliContext aContext = session.getContext(ii);
	        	String description = aContext.getTargetName();
	        	if (description != null) {
					// The target name is split at its first space, so "abc def ghi" gives the
					// label "abc" and the value "def ghi", and a name without a space becomes the
					// label with an empty value.
					int firstSpace = description.indexOf(' ');
					String label = description;
					String value = "";
					if (firstSpace > -1) {
						label = description.substring(0, firstSpace);
						value = description.substring(firstSpace+1);
					}
	
					data.put(label, value);
	            }
	        }
	        
	        // The mode history is joined in order, so ["a","b","c"] shows as "a -> b -> c".
	        String[] modeHistory = session.getModeCommandHistory();
    		StringBuffer modeString = new StringBuffer();
    		for (int ii = 0; ii < modeHistory.length; ii++) {
    			if (modeString.length() > 0) 
    				modeString.append(" -> ");
    			modeString.append(modeHistory[ii]);
    		}
    		data.put("Context History:", modeString.toString());
	        
	        showResult = new CliDataResponse(data);
        } else if (CliConstant.SUBCMDENV.equals(firstArg)) {
        	DataSet data = new DataSet();
        	data.put("Variables", session.getVariables());
        	showResult = new CliDataResponse(data);
        } else if (cmd.getCommand().equals(CliConstant.CMDSHOWCONFIG)) {
        	// Starts with the login qualifier when a login is active, and each argument is then
        	// added after a space, so with no login the arguments "x" and "y" give " x y".
        	StringBuffer qualifier = new StringBuffer("");
			if(session.isLoginActive())
				qualifier.append(session.getLoginQualifier());
			for(int ii = 0; ii < cmd.getNumArguments(); ii++)
				qualifier.append(" ").append(cmd.getArgument(ii));
	
        	// When metadata exists for the current object, the config handler draws the output;
        	// otherwise the same qualifier string is sent to the back end.
        	MDMObject mdo = session.getDataAdapter().getMetaData(
        					session.getCurrentObject(), qualifier.toString(), (String)null);
        	if(mdo != null) {
        		CliCmdConfig handler = new CliCmdConfig(session);
        		handler.showConfig(mdo, cmd.getArgument(), out);
        		isShown = true;
        	} else {
                showResult = sendRequest(cmd.getCommand(), qualifier.toString(), null);
        	}
        } else if (cmd.getCommand().equals(CliConstant.CMDSHOWMOCONFIG)) {
        	// Here the session's current qualifier goes to getMetaData as its third argument and
        	// is also placed in front of the command's argument for display or request.
        	String qualifier = session.getCurrentQualifier();
        	StringBuffer qualifiedArg = new StringBuffer();
        	// prefix the argument with the current qualifier, if any
        	if(qualifier != null) 
       			qualifiedArg.append(qualifier).append(" ");
        	if(cmd.getArgument() != null)
        		qualifiedArg.append(cmd.getArgument());
        	
        	MDMObject mdo = session.getDataAdapter().getMetaData(
        					 session.getCurrentObject(), null, qualifier);
        	if(mdo != null) {
        		CliCmdConfig handler = new CliCmdConfig(session);
        		handler.showConfig(mdo, qualifiedArg.toString(), out);
        		isShown = true;
        	} else {
                showResult = sendRequest(cmd.getCommand(), qualifiedArg.toString(), null);
        	}
        } else if (getSession().inRawMode()) {
            // Any other show command is accepted only in raw mode, where the default handler
            // builds the response.
            showResult = new DefaultShowHandler(this, out).handleCmd(cmd);
        } else {
            throw new CliException("Only raw mode supported");
        }
        
        // Only a non-empty result is displayed, and the "no results" message is skipped when a
        // config handler has already produced output.
        if (showResult != null && showResult.getResult() != null 
        		&& !showResult.getResult().isEmpty()) {            
            displayAttrSet(showResult.getResult(), out, showResult.getResultMdo());
        } else if(!isShown) {     
            displayResult("There are no results to display.", out);
        }
    }
}
