package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.cs.framework.appbase.CommandIf;
import com.cisco.nm.dcm.cs.framework.appbase.DataAdapterException;
import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.metadata.MDManager;
import com.cisco.nm.dcm.cs.framework.util.model.MDHelper;
import com.cisco.nm.dcm.cs.framework.util.model.MgmtTreeUtil;
import com.cisco.nm.dcm.cs.sysapi.metadata.MDException;
import com.cisco.nm.dcm.cs.sysapi.metadata.ParseException;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Context for raw mode commands.
 */
public class CliRawModeContext extends CliContext {
    public static final String _id = "$Header$";

    /*
     * Context names
     */
    public static final String NAME = "Raw Mode";
    public static final String MODE_DEBUG = "debug";
    public static final String MODE_RAW = "raw";

    /**
     * CLI metadata object to interface with command parser
     */
    protected MDHelper cliMdo;

    /**
     * Creates the raw mode context and loads the metadata for raw mode commands.
     */
    public CliRawModeContext(String ctxRootDir, CliContextManager cliSession) {
        super(NAME, ctxRootDir, cliSession);

        try {
            cliMdo = new MDHelper(MDManager.getMDMObject(getClass()));
            cliMdo.setLogger(session.getLogger());
        }
        catch (MDException noRawModeMdo) {
            session.logError("Cannot retrieve metadata for raw mode commands <" + noRawModeMdo.getMessage() + ">");
        }
    }

    /**
     * Subclasses (different raw modes) must define this.
     */
    public Object clone() {
        CliRawModeContext newContext = (CliRawModeContext) super.clone();
        return newContext;
    }

    /**
     * dynamically change node context/ metadata
     */
    public void changeNode(String newNode) throws CliException {

        session.logVerbose("Change node to " + newNode);
        // find metadata for newNode and set it as current
        MDMObject newMD = null;

        try {
            newMD = session.getDataAdapter().changeNode(newNode);
        }
        catch (DataAdapterException ex) {
            throw new CliException.NotFoundException(ex.getSource());
        }
        if (newMD != null) {

            // change data adapter to use newNode
            // set meta-data to newMD
            setMetadata(newMD);
            setCurrentObject(newNode);

            if (newNode.equals(CliConstant.ROOTTREE)) {
                session.setPrompt(newNode);
            }
            else {
                session.setPrompt(MgmtTreeUtil.getLeafId(newNode));
            }
            session.refreshPrompt();
        }
    }


    /**
     * Try to validate as general raw mode command first.
     */
    protected boolean validateCommand(String[] input, CommandIf theCommand) throws ParseException {
        boolean theResult = true;
        if (cliMdo == null) {
            return super.validateCommand(input, theCommand);
        }
        try {
            cliMdo.validateCommand(input, session.getModeTags(), userPermissions, theCommand);
        }
        catch (ParseException notRawModeCmd) {
            session.logVerbose("Not a raw mode command: " + notRawModeCmd.getMessage());
            MDHelper objectMdo = getMetadata();

            // If there is no object context, the command really is unknown.
            if (objectMdo == null) {
                throw notRawModeCmd;
            }

            session.logVerbose("Raw mode object " + objectMdo.getName() + " validates command " + input[0]);
            try {
                theResult = super.validateCommand(input, theCommand);
            }
            catch (ParseException syntaxError) {
                // grab command name as much as possible
                theCommand.setCommand(input, 1);

                session.logDebug("Raw mode allows command " + input[0] + ", syntax failure <" + syntaxError.getMessage() + ">");
            }
        }

        return theResult;
    }


    /**
     * Get help information for a command, combining common help with specific help for the current object mode.
     * 
     * @param filter an array comprising the partial name of a command and preceding arguments as appropriate. If null, everything is included.
     * @param topic the name of a topic that user asked help for.
     * @param modes a list of mode tags that determines behavior.
     * @return a Hashtable mapping the displayed command names to their help descriptions.
     */
    public Hashtable getHelp(String[] filter, String topic, ArrayList modes) {
        Hashtable theHelp = super.getHelp(filter, topic, modes);

        Hashtable cliHelp = null;
        try {
            if (cliMdo != null) {
                cliHelp = cliMdo.getHelpCmd(filter);
            }
        }
        catch (MDException noHelp) {
            session.logDebug("No help available for raw mode commands: " + noHelp.getMessage());
        }

        if (cliHelp != null) {
            if (theHelp == null) {
                theHelp = new Hashtable();
            }

            Enumeration cliKeys = cliHelp.keys();
            while (cliKeys.hasMoreElements()) {
                String helpKey = (String) cliKeys.nextElement();
                if (helpKey.equals("<cr>")) {
                    theHelp.put(helpKey, "");
                }
                else {
                    MDMObject.HelpReply helpData = (MDMObject.HelpReply) cliHelp.get(helpKey);
                    theHelp.put(helpData.getDisplayKey(), helpData.getHelpText());
                }
            }
        }

        return theHelp;
    }


    /**
     * Calculate current access permissions for user.
     */
    protected void determinePermissions() {
        userPermissions.clear();
        userPermissions.add("all");
    }


    /**
     * For CLI debugging only.
     */
    public void dumpState(int level, CliEditor outStream) {

        if (level > 0) {
            if (cliMdo != null) {
                StringBuffer dumpStr = new StringBuffer("Generic raw mode:\n");

                if (level == 1) {
                    outStream.displayResult(cliMdo.toString());
                }
                else if (level == 2) {
                    cliMdo.print();
                }
            }
        }

        super.dumpState(level, outStream);
    }
}
