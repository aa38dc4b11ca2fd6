package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.app.cli.cliapi.Command;
import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.util.model.MDHelper;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.cs.sysapi.metadata.ParseException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Do configuration mode commands
 */
public class CliCmdConfig extends CliCmdBase {

    public static final String _id = "$Header:CliCmdConfig.java, 89, 3/25/2003 7:30:07 PM, Dana Reyes$ ";

    /* Private member variables */
    private CliConfigContext helper = null;
    private String qualifier = "";


    /**
     * Constructor
     *
     * @param cliSession cliSession
     */
    public CliCmdConfig(CliContextManager cliSession) {

        super(cliSession);
    }


    /**
     * Execute the given command
     *
     * @param cmd the command line to execute
     * @param out the output stream where any output should be written
     *
     * @exception CliException thrown the command cannot be executed successfully
     *            for any reason. If possible, an user-friendly error message will be included.
     * @exception IOException thrown if there were errors writing output
     */
    @Override
    public void exec(Command cmd, CliEditor out)
        throws CliException, IOException {
        // Both fields are reset on every call so a qualifier or context left from an earlier
        // command never leaks into this one.
        this.helper = null;
        this.qualifier = "";

        String cmdKey = cmd.getCommand();
        // Entering configuration mode is the only command accepted outside config mode; every
        // other key needs an active config context.
        if (cmdKey.equals(CliConstant.CMDCONFIG)) {
            execStartConfig(cmd, out);
        }
        else if(!session.inConfigMode()) {
            throw new CliException.WrongModeException(cmd.getCommand(), "configuration mode");
        }
        else {
            execCommand(session.getConfigContext(), cmd, out);
        }
    }



    /**
     * To enter configuration mode
     *
     * @param cmd the command line to execute
     * @param out the output stream where any output should be written
     *
     * @exception CliException thrown the command cannot be executed successfully
     *            for any reason. If possible, an user-friendly error message will be included.
     */
    protected void execStartConfig(Command cmd, CliEditor out)
        throws CliException {

        String key = null;
        boolean overwrite = false;
        if (cmd.getNumArguments() > 0) {
            session.logVerbose("Entering configuration mode with original qualifier <" +
                               qualifier + ">");

            // A force option sets overwrite, any other option-prefixed word is rejected, and all
            // remaining words are joined with single spaces into the qualifier.
            for (int ii = 0; ii < cmd.getNumArguments(); ii++) {
                String thisArg = cmd.getArgument(ii);

                if (thisArg.equals(CliConstant.OPTION_FORCE)) {
                    overwrite = true;
                }
                else if (thisArg.startsWith(CliConstant.OPTIONSTR)) {
                    throw new CliException.InvalidArgumentException(thisArg);
                }
                else if (qualifier == null) {
                    qualifier = thisArg + " ";
                }
                else {
                    qualifier = qualifier + thisArg + " ";
                }


            }

            // The loop leaves a trailing space after the last word, for example "a b " becomes "a
            // b".
            if (qualifier != null) {
                qualifier = qualifier.trim();
            }

        }

        // A null context means the session refused to start a configuration, which is reported as
        // a possible configuration already in progress.
        helper = session.startConfig(session.getCurrentObject(),qualifier,overwrite);
        if (helper == null) {
            throw new CliException(
                "Failed to enter configuration mode. " +
                "There may already be a configuration in progress.");
        }

        // The full command line is stored as the mode command, joined into one string.
        session.setModeCommand(Utils.flattenStrarr(cmd.getCommandLine()));
        session.logDebug(
            "CliCmdConfig-exec: started config on " +
            session.getCurrentObject() + " <" + qualifier + ">");
    } //execStartConfig


    /**
     * Execute the given command (when in config mode)
     *
     * @param cfgCtx configuration context
     * @param command command
     * @param out CliEditor
     *
     * @exception CliException if error with command
     * @exception IOException if error with I/O
     */
    public void execCommand(CliConfigContext cfgCtx, Command command, CliEditor out)
        throws CliException, IOException {

        this.helper = cfgCtx;
        String key = command.getCommand();
        session.logDebug("CliCmdConfig-execCommand: " + key);
        if (key.equals(CliConstant.CMDCONFIGDONE)) {
            processEndTx(key);
        }
        else if (key.equals(CliConstant.CMDSHOWCONFIG) ||
                 key.equals(CliConstant.CMDSHOWMOCONFIG) ||
                 key.equals(CliConstant.CMDSHOW)
                 )
        {
            /* support 'show' in higher level */
            StringBuffer fullArgument = new StringBuffer( this.helper.getConfigQualifier());
            // Trailing spaces are stripped from the qualifier, but the loop always keeps at least
            // one character.
            while (fullArgument.length() > 1 &&
                   fullArgument.charAt(fullArgument.length() - 1) == ' ')
            {
                fullArgument.deleteCharAt(fullArgument.length() - 1);
            }

            /* append the arguments after "show" */
            String [] args = command.getArguments();
            for (int ii = 0; ii < command.getNumArguments(); ii++) {
                /* if the last of original config request is same as the dup string, we should not append the dup string */
                if (ii == 0) {
                    StringBuffer duplicate = new StringBuffer(" ");
                    duplicate.append(args[ii]);
                    if (fullArgument.toString().endsWith( duplicate.toString())) {
                        continue;
                    }
                }
                fullArgument
                    .append(" ")
                    .append(args[ii]);
            }
            showConfig(fullArgument.toString().trim(), out);
        }
        else if (key.equals(CliConstant.CMDCONFIGCANCEL)) {
            // Cancel stops the whole configuration without committing, whatever table or mode
            // level is active.
            session.stopConfig(false);
        }
        else {
            throw new CliException("The command \"" + key +
                                   "\" is not supported in configuration mode.");
        }
    } //execCommand

    /**
     * Explicitly invoke config mode with set of attribute in scripts.
     * CLI script can call this method for each set command.
     *
     * @param cfgCtx configuration context
     * @param theArgs arguments in string array
     * @param terminal the output stream to send output to
     *
     * @exception CliException if error with command
     * @exception IOException thrown if there were errors writing output
     */
	public void execConfig(
        CliConfigContext cfgCtx,
        String[] theArgs,
        CliEditor terminal )
        throws CliException, IOException {

        this.helper = cfgCtx;
        // The level is captured before parsing so any failure can roll the table back to exactly
        // this depth.
        int origLevel = cfgCtx.nextLevel();
        try {
            CliConfigFSM stateMachine = new CliConfigFSM( session, cfgCtx );
            ArrayList configAction = null;
            configAction = stateMachine.handleConfig(theArgs);
            if (configAction != null) {
                // A single result from the state machine is taken as an item to show. Any other
                // size is only logged.
                if (configAction.size() == 1) {
                    String showItem = (String)configAction.get(0);

                    StringBuffer fullArgument = new StringBuffer(
                        this.helper.getConfigQualifier().trim());

                    fullArgument.append(" ");
                    String currentTableRow =
                        this.helper.getConfigurationPath();
                    if (currentTableRow.length() > 0) {
                        fullArgument.append(currentTableRow).append(" ");
                    }
                    fullArgument.append(showItem);

                    showConfig(fullArgument.toString().trim(), terminal);
                }
                else {
                    session.logError(
                        "Unexpected configuration result: " + configAction);
                }
            }
        }
        catch (ParseException unexpectedError) {
            // syntax is wrong, due to parse error, always cancel going deeper level
            session.logError(
                "Previously undetected syntax error occurred during configuration: " +
                unexpectedError.getMessage());
            cfgCtx.cancelConfigTable(origLevel);
        }
        catch(CliException cannotConfig) {
            cfgCtx.cancelConfigTable(origLevel);
            throw cannotConfig;
        }
        // Show, negate and one-line transactions must not leave a table level open after they
        // complete, so it is cancelled here. theArgs must hold at least one element.
        if( cfgCtx.isConfiguringTable() &&
             ( CliConstant.CMDSHOW.equals( theArgs[0] ) ||  //This handles "show config" etc
               CliConstant.CMDNEGATE.equals(  theArgs[0] ) ||
               cfgCtx.isOneLineTransaction(null) ) ) {

            cfgCtx.cancelConfigTable(origLevel);
        }
    } //execConfig

    /**
     * Force explicitly the attribute value according to the context of the current config mode
     * without error processing.
     *
     * @param cfgCtx configuration context
     * @param args arguments in string array
     *
     * @exception CliException if error with command
     */
    public void forceConfig(CliConfigContext cfgCtx, String[] args)
        throws CliException {

        int origLevel = cfgCtx.nextLevel();
        try {
            CliConfigFSM stateMachine = new CliConfigFSM(session, cfgCtx);
              // Only args[0] is used as the attribute name; an empty array fails here with an
              // index error.
              stateMachine.handleAttr(args[0], args);
        }
        catch(ParseException unexpectedError){
            // ignored the error, only report the error
            session.logError("Parsing occurred during the force configuration of " +
                              "attribute " + args[0] + ": " + unexpectedError.getMessage());
        }
        catch(CliException cannotConfig){
            // if it is unexpected exception, report it
            cfgCtx.cancelConfigTable(origLevel);
            throw cannotConfig;
        }
        // always cancel transaction
        cfgCtx.cancelConfigTable(origLevel);
    }

    /**
     * Shows the configuration of an object
     *
     * @param mdo the mdo to show the configuration of
     * @param qualifier Qualifier of the MDO to be configured
     * @param out the output stream to send output to
     *
     * @exception CliException thrown the command cannot be executed successfully
     *            for any reason. If possible, an user-friendly error message will be included.
     * @exception IOException thrown if there were errors writing output
     */
    public void showConfig(MDMObject mdo, String qualifier, CliEditor out)
        throws CliException, IOException {

        // This builds a throwaway context for the given object so the id-to-name conversion in
        // showConfig has a helper. It replaces any current helper.
        MDHelper metadata = new MDHelper(mdo);
        metadata.setLogger(this.session.getLogger());
        CliConfigContext dummyCtx = new CliConfigContext(metadata, session);
        this.helper = dummyCtx;

        showConfig(qualifier, out);
    }


    /**
     * Shows the configuration of an object.
     *
     * @param qualifier Qualifier of the MDO to be configured
     * @param out the output stream to send output to
     *
     * @exception CliException thrown the command cannot be executed successfully
     *            for any reason. If possible, an user-friendly error message will be included.
     * @exception IOException thrown if there were errors writing output
     *
     */
    public void showConfig(String qualifier, CliEditor out)
        throws CliException, IOException
    {
        CliDataResponse configInfo =
            sendRequest(CliConstant.CMDSHOWCONFIG,
                        qualifier,
                        null);
        DataSet origConfigData = configInfo.getResult();
        if (origConfigData != null) {
            // The result is cloned before ids are converted to names so the response's own data
            // set is not modified.
            origConfigData = (DataSet)origConfigData.clone();
            this.helper.convertIdToName(origConfigData);
            displayAttrSet(origConfigData, out, configInfo.getResultMdo());
        }
    }



    /**
     * Generic method to retrieve a config set in the same way as showConfig(String, CliEditor)
     * but returning the result DataSet.
     *
     * @param target request target
     * @param qualifier Qualifier of the MDO to be configured
     *
     * @return dataset containing the returned configuration
     * @exception CliException thrown if the command cannot be executed successfully
     *             for any reason. If possible, an user-friendly error message will be included.
     */
    public DataSet showConfig(String target, String qualifier)
        throws CliException {

        // Send the request
        CliDataResponse result = sendRequest(target, "show config", qualifier, null);

        // Get the result
        DataSet theData = null;
        if (result != null) {
            theData = result.getResult();
        }

        return theData;

    } //showConfig



    /**
     * Process end of transaction command
     *
     * @param key the input key
     *
     * @exception CliException thrown if the command cannot be executed successfully
     *            for any reason. If possible, an user-friendly error message will be included.
     */
    private void processEndTx(String key)
        throws CliException {

        // Ending unwinds one level at a time: first an open table, then a nested mode, and only at
        // the top does it stop the whole configuration.
        if (helper.isConfiguringTable()) {
            // key is always the done command when called from execCommand, so the cancel branch is
            // reached only by other callers.
            if (key.equals(CliConstant.CMDCONFIGDONE)) {
                // A failed table commit surfaces the context's own error message.
                if (!helper.finishConfigTable()) {
                    throw new CliException(helper.getErrorMessage());
                }
            }
            else {
                helper.cancelConfigTable();
            }
        }
        else if (helper.isInMode()) {
            helper.exitMode();
        }
        else if (key.equals(CliConstant.CMDCONFIGDONE)) {
            session.stopConfig(true);
        }
        else {
            session.stopConfig(false);
        }
    } //processEndTx


    /**
     * Generate help for table row
     *
     * @return a hashtable containing help in the format <word, description>
     */
    protected Hashtable generateHelpForTableRow()
    {

        Hashtable theHelp = new Hashtable();

        /* Add attribute descriptions */
        ArrayList rwAttrs =
            helper.getNextLevelModifiableAttributes(null);
        for (int aa = 0; aa < rwAttrs.size(); aa++) {
            theHelp.put(rwAttrs.get(aa), "@todo help description");
        }

        /* Add table descriptions */
        ArrayList rwTables =
            helper.getNextLevelModifiableTables(null);
        for (int tt = 0; tt < rwTables.size(); tt++) {
            theHelp.put(rwTables.get(tt), "@todo help description");
        }

        /* Add in <cr> if appropriate */
        if (helper.allowAddition(helper.getTablePath())) {
            theHelp.put("<cr>", "");
        }

        return theHelp;

    } //generateHelpForTableRow



    /**
     * Generate help for attributes
     *
     * @param attrName Name of the attribute to create help for
     * @param generateValue Flag. If set to true, generate help
     * for the value and an indication that it should be entered.
     * If set to false, generate help for a <cr> to commit
     * the transaction, or any other attributes if they exist
     *
     * @return a hashtable containing help in the format <word, description>
     */
    protected Hashtable generateHelpForAttr(
        String attrName,
        boolean generateValue)
    {

        Hashtable theHelp = new Hashtable();

        /* Generate help for the value */
        if (generateValue) {
            theHelp.put("<" + attrName + ">", "@todo help description of syntax");
        }

        /* Check if we can enter another attribute or table on this line */
        boolean oneLine = helper.isOneLineTransaction(null);
        boolean mandatory = false;
        // The value-required check applies only once the value has been entered; while a value is
        // still being asked for, mandatory stays false.
        if (!generateValue) {
            mandatory = helper.isAttributeValueRequired(attrName);
        }
        // Further attributes are suggested only on one-line transactions, and the attribute just
        // entered is excluded.
        if (!mandatory && oneLine) {

            /* Add in attributes */
            ArrayList rwAttrs =
                helper.getNextLevelModifiableAttributes(null);
            for (int aa = 0; aa < rwAttrs.size(); aa++) {
                String possibleAttr = (String)rwAttrs.get(aa);
                if (!attrName.equals(possibleAttr)) {
                    theHelp.put(rwAttrs.get(aa), "@todo help description");
                }
            }

        }

        /* Add in <cr> if value not required */
        if (!mandatory) {
            theHelp.put("<cr>", "");
        }

        return theHelp;

    } //generateHelpForAttr


    /**
     * Generate help for negate and show
     *
     * @param isNo Are we generating for negate or show
     *
     * @return a hashtable containing help in the format <word, description>
     */
    protected Hashtable generateHelpForNoOrShow(boolean isNo)
    {

        /* Set up shared variables */
        Hashtable theHelp = new Hashtable();

        /* Add attribute descriptions */
        ArrayList attrs = null;
        // Negate lists resettable attributes and modifiable tables. Show lists readable items only
        // at the top level and nothing when nested.
        if (isNo) {
            attrs = helper.getNextLevelResettableAttributes(null);
        }
        else if (helper.nextLevel() == 0){
            attrs = helper.getNextLevelReadableAttributes(null);
        }
        else {
            attrs = new ArrayList();
        }
        ArrayList tables = null;
        if (isNo) {
            tables = helper.getNextLevelModifiableTables(null);
        }
        else if (helper.nextLevel() == 0) {
            tables = helper.getNextLevelReadableTables(null);
        }
        else {
            tables = new ArrayList();
        }

        for (int aa = 0; aa < attrs.size(); aa++) {
            theHelp.put(attrs.get(aa), "@todo help description");
        }
        for (int tt = 0; tt < tables.size(); tt++) {
            theHelp.put(tables.get(tt), "@todo help description");
        }

        /* Add <cr> if valid */
        if (helper.nextLevel() > 0) {
            boolean canEnd = true;
            if (isNo && !helper.isForDelete(helper.getTablePath())) {
                canEnd = false;
            }
            if (canEnd) {
                theHelp.put("<cr>", "");
            }
        }

        return theHelp;

    } //generateHelpForNoOrShow


    /**
     * Generate help for negate and show of table
     *
     * @param name the name of the table to generate help for
     * @param indices table indices array
     * @param isNo Are we generating for negate or show
     *
     * @return a hashtable containing help in the format <word, description>
     */
    protected Hashtable generateHelpForNoOrShowTable(String name,
                                                     String[] indices,
                                                     boolean isNo)
    {

        /* Set up shared variables */
        Hashtable theHelp = new Hashtable();

        /* Add first index in plaintext */
        if (indices != null &&
            indices.length > 0)
        {
            // Only the first index is offered, as a plain word rather than decorated like a value.
            theHelp.put(indices[0], "@todo help description for index");
        }

        /* Add <cr> if valid */
        boolean canEnd = true;
        if (isNo &&
            !helper.isForDelete(helper.getNextLevelTablePath(name)))
        {

            canEnd = false;
        }
        if (canEnd) {
            theHelp.put("<cr>", "");
        }

        return theHelp;

    } //generateHelpForNoOrShowTable



    /**
     * Generate help for table indices
     *
     * @param name Name of the table
     * @param indices Indices of the table
     * @param current Index on the array to work on
     *
     * @return a hashtable containing help in the format <word, description>
     */
    protected Hashtable generateHelpForIndex(String name,
                                             String[] indices,
                                             int current)
    {

        /* Add current in a decorated format */
        Hashtable theHelp = new Hashtable();
        // current must be a valid position in indices, otherwise an index error is thrown.
        theHelp.put("<" + indices[current] + ">", "@todo help or syntax for table index");

        return theHelp;

    } //generateHelpForIndex



    /**
     * Provide a method which can be used to complete the given keyword.
     * If thisKeyword is complete then it is returned.
     * This method should throw a ParseException with an appropriate
     * error code if the keyword cannot be completed.
     *
     * @param partial Partial keyword to complete
     * @param cmdKeyFlag Is this the command key?
     * @param completeFlag Should we attempt to complete
     *        the keyword or should help be simulated.
     * @param writeFlag Are we working with the write tree or does
     *        something else cause us not to need write access?
     * @param origInput Original input that called this.
     * @param index Index of the argument which caused the error
     * @return the keyword, possibly completed if thisKeyword only
     *         matched a single command at the current level
     *
     * @exception ParseException if this cannot be completed
     */
    protected String completeKeyword(String partial, boolean cmdKeyFlag,
                                     boolean completeFlag, boolean writeFlag,
                                     String origInput[], int index)
        throws ParseException
    {

        /* Set up shared variables */
        String theUniqueWord = null;

        // When completeFlag is false no match is searched, so the method always throws.
        if (completeFlag) {

            /* Get the tables and insert the command if appropriate */
            ArrayList tables = null;
            ArrayList attrs = null;
            if (writeFlag) {

                /* Generate a new list of tables and attributes */
                tables = helper.getNextLevelModifiableTables(partial);
                attrs = helper.getNextLevelModifiableAttributes(partial);
            }
            else {

                /* Generate a new list of tables and attributes */
                tables = helper.getNextLevelReadableTables(partial);
                attrs = helper.getNextLevelReadableAttributes(partial);
            }
            if (cmdKeyFlag) {

                /* Does this partially match no? */
                if (CliConstant.CMDNEGATE.startsWith(partial)) {
                    tables.add(CliConstant.CMDNEGATE);
                }
                else if (CliConstant.CMDSHOW.startsWith(partial)) {
                    tables.add(CliConstant.CMDSHOW);
                }

            }

            /* Check if there was only one entry for this keyword */
            if (tables.size() + attrs.size() == 1) {

                if (!tables.isEmpty()) {
                    theUniqueWord = (String)tables.get(0);
                }
                else {
                    theUniqueWord = (String)attrs.get(0);
                }

                session.logVerbose("Completed <" + partial + "> to <" + theUniqueWord + ">");

            }
        }

        /* Make sure we found a match */
        if (theUniqueWord == null) {

            /* Figure out the error code */
            int errorType = 11;
            // The error code is 0 when the first argument failed to match and 11 otherwise.
            if (index == 0) {
                errorType = 0;
            }

            /* Throw the error */
            throw new ParseException(errorType,
                                     index,
                                     partial,
                                     "Invalid syntax: " + partial,
                                     origInput);

        }

        return theUniqueWord;

    } //completeKeyword


    /**
     * Shows configuration of one item within current config mode and table path.
     *
     * @param itemName show particular attribute or table
     * @param terminal the output stream to send output to
     *
     * @exception CliException thrown the command cannot be executed successfully
     * for any reason. If possible, an user-friendly error message will be included.
     * @exception IOException thrown if there were errors writing output
     */
   protected void showItemConfig(String itemName, CliEditor terminal)
       throws CliException, IOException {

       // The path is built from qualifier, current table row and item, each separated by one
       // space, and then trimmed. For example "if", "eth0" and "mtu" become "if eth0 mtu".
       StringBuffer fullArgument = new StringBuffer( this.helper.getConfigQualifier().trim());

       fullArgument.append(" ");
       String currentTableRow = this.helper.getConfigurationPath();
       if (currentTableRow.length() > 0) {
           fullArgument.append(currentTableRow).append(" ");
       }
       if (itemName != null) {
           fullArgument.append(itemName);
       }

       showConfig(fullArgument.toString().trim(), terminal);
   }

   /* Trace hook; intentionally does nothing */
   protected void eho( String msg ){
   }
}
