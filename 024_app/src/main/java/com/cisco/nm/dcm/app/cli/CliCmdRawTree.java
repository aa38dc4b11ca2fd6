package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.app.cli.cliapi.Command;
import com.cisco.nm.dcm.cs.platform.util.Utils;

import java.io.IOException;
import java.util.ArrayList;

/**
 * CliCmdRawTree.java
 *
 */
public class CliCmdRawTree extends CliCmdBase {
    /**
     * Source control information.
     */
    public static final String _id =
            "$Header$";


    /**
     * Constructor.
     * @param cliSession The context this command will run under.
     */
    public CliCmdRawTree(CliContextManager cliSession) {
    	super(cliSession);
    }

    @Override
    public void exec(Command cmd, CliEditor out) throws CliException, IOException {
    	String cmdKey = cmd.getCommand();
    	// Only cd and ls are served by this handler; anything else is reported as a software
    	// error.
    	if (cmdKey.equals(CliConstant.CMDCD)) {
    		execCd(cmd, out);
    	} else if (cmdKey.equals(CliConstant.CMDLS)) {
    		execLs(cmd,out);
    	} else {
            throw new CliException.SoftwareException(cmdKey + " is not supported as a tree command");
        	
    	}
    }
    
    /**
     * Executes the cd command, changing to the given node.
     *
     * @param cmd    Command instance containing the command to be executed
     * @param out    Direct reference to the user interface
     * @exception CliException
     */
    protected void execCd(Command cmd, CliEditor out) throws CliException {
    	String rootname = null;
        boolean found = false;

        // A node name is required
        if (cmd.getNumArguments() < 1)
            throw new CliException.MissingArgumentException("Node name");

        // Validate object name
        String validname = validateName(cmd.getArgument(0));
        // The name is validated before the raw mode check, so a bad name is reported even outside
        // raw mode.
        session.logDebug("Validated new node name <" + validname + ">");
       
        // Make sure we're running in raw mode
        CliRawModeContext rawModeCtx = session.getRawModeContext();
        if (rawModeCtx == null) {
            throw new CliException.WrongModeException(cmd.getCommand(), "raw mode");
        }
        
        // The prompt is reset only after changeNode returns, so a failing change keeps the old
        // prompt.
        rawModeCtx.changeNode(validname);
        
        session.resetPrompt(abbreviatePrompt(validname));
    }

    /**
     * Executes a command that require ls and -r options
     *
     * @param cmd    Command instance containing the command to be executed
     * @param out    Direct reference to the user interface
     * @exception CliException
     */
    protected void execLs(Command cmd, CliEditor out) throws CliException {
        String[]  reply    = null;
        String    validname = null;
        boolean   recursive = false;

        // Look for options and parameters
        for (int ii = 0; ii < cmd.getNumArguments(); ii++) {
            String thisArg = cmd.getArgument(ii);
            // The recursive option may appear anywhere among the arguments; any other option
            // string is rejected.
            if (thisArg.equals(CliConstant.OPTION_RECURSE)) {
                recursive = true;
            } else if (thisArg.startsWith(CliConstant.OPTIONSTR)) {
                throw new CliException.InvalidArgumentException(thisArg);
            } else {
                // At most one node name is accepted; a second name is rejected.
                if (validname != null)
                    throw new CliException.InvalidArgumentException(thisArg);
                validname = validateName(thisArg);
            }
        }
       
        // Make sure we're running in raw mode
        CliRawModeContext rawModeCtx = session.getRawModeContext();
        if (rawModeCtx == null) {
            throw new CliException.WrongModeException(cmd.getCommand(), "raw mode");
        }
        
        // If no name given then use current node
        if (validname == null) {
        	// With no name given, the session's current object is listed.
        	validname = session.getCurrentObject();
        }

        if (recursive) {
            String[] nodes = new String[1];
            nodes[0] = validname;
            execRecursive(nodes, out);
        } else {
            reply = execLs(validname);
            if (reply != null) {
                displayResult(reply, out);
            }
        }
    }

    /**
     * Lists the child nodes of a node.
     *
     * @param nodename  name of node to list child nodes
     * @return String[] containing nodename information
     * @exception CliException
     */
    public String[] execLs(String nodename) throws CliException {
    	return session.getDataAdapter().listChildNodes(nodename);
    }
    
    /**
     * Lists the given nodes and all their descendants.
     *
     * @param startNodes Names of the nodes to start listing from.
     * @param out    Direct reference to the user interface
     */
    private void execRecursive(String[] startNodes, CliEditor out) throws CliException {
        // The list doubles as a work queue that grows while it is walked; the initial capacity is
        // only a size hint.
        ArrayList list = new ArrayList(startNodes.length * 10);

        for (int ii = 0; ii < startNodes.length; ii++) {
            list.add(startNodes[ii]);
        }

        ArrayList compiledResult = new ArrayList();
        String lsName = null;
        String[] lsResult = null;

        for (int ii = 0; ii < list.size(); ii++) {
            String currentNode = (String)list.get(ii);

            // Each queued path is validated again, so child names built below must pass
            // validateName.
            lsName = validateName(currentNode);
            lsResult = execLs(lsName);
            
            // Nodes with no children add no heading and are not expanded.
            if ( lsResult != null && lsResult.length > 0 ) {
                compiledResult.add("");
                compiledResult.add(currentNode + ":");

                compiledResult.add(Utils.flattenStrarr(lsResult));

                // Insert children right after the current node so they are visited next
                for (int jj = 0; jj < lsResult.length; jj++) {
                	// Avoids a doubled delimiter when the parent name already ends with it, such
                	// as the root.
                	if (currentNode.charAt(currentNode.length()-1) == CliConstant.NAMEDELIMCHAR) {  // name already ends with the delimiter
                		// Inserting at ii + 1 + jj keeps the children in order right after their
                		// parent, giving a depth-first listing; for parent "a" with children x and
                		// y the queue becomes a, a/x, a/y if the delimiter is "/".
                		list.add(ii + 1 + jj, currentNode + lsResult[jj]);
                	} else {
                        list.add(ii + 1 + jj, currentNode + CliConstant.NAMEDELIMCHAR + lsResult[jj]);
                	}
                }
            }
        } // for

        this.displayResult((String[])compiledResult.toArray(new String[0]), out);
    }    
    
    
    
}
