package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.cs.sysapi.metadata.ParseException;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * CliConfigFSM is a Finite State Machine that parses user inputs to determine whether a configuration command
 * is valid.
 */
public class CliConfigFSM
{
    public static final String _id = "$Header:CliConfigFSM.java, 10, 3/25/2003 8:34:31 AM, Jordan Park$ ";
    
    /**
     * Session information.
     */
    private CliContextManager session = null;
    
    /**
     * Provides information about the current configuration/validation.
     */
    private CliConfigContext helper = null;
    
    /**
     * Operation of the current FSM: validate, complete, expand or execute the configuration.
     */
    private int operation = OPERATION_EXEC;
    
    /**
     * The configuration action for the current FSM: config, no or show.
     */
    private static final int
        ACTION_CONFIG = 0,
        ACTION_NO = 1,
        ACTION_SHOW = 2;

    /**
     * The index of the keyword or argument to complete. If the input is <tt>xx yy zz</tt>, and
     * the completion index is 1, then the keyword/argument to complete is <tt>yy</tt>. A value of <tt>-1</tt> means
     * that no completion is in progress.
     */
    private int completionIndex = -1;
    
    /**
     * Validate the user input.
     */
    public static final int OPERATION_VALIDATE = 0;

    /**
     * Validate the command, expanding incomplete keywords.
     */
    public static final int OPERATION_EXPAND = 1;
    
    /**
     * Execute the command.
     */
    public static final int OPERATION_EXEC = 2;
   
    /**
     * Execute the command, expanding incomplete keywords.
     */
    public static final int OPERATION_EXEC_EXPAND = 3;

    /**
     * Provide command completion information for the user.
     */
    public static final int OPERATION_COMPLETE = 4;
    
    /**
     * Final state machine state.
     */
    protected static final int STATE_END = 0;
    
    /**
     * State of the FSM after an attribute is processed.
     */
    protected static final int STATE_ATTR = 10;
    
    /**
     * State of the FSM after an attribute value is processed.
     */
    protected static final int STATE_ATTR_VALUE = 11;
    
    /**
     * State of the FSM after a table name is processed.
     */
    protected static final int STATE_TABLE = 20;
    
    /**
     * State of the FSM after a table row is processed.
     */
    protected static final int STATE_TABLE_ROW = 21;
        
    /**
     * State of the FSM after a table row attribute is processed.
     */
    protected static final int STATE_TABLE_ROW_ATTR = 22;
        
    /**
     * State of the FSM after a table index is processed.
     */
    protected static final int STATE_TABLE_INDEX = 23;
        
    /**
     * State of the FSM after a table row attribute value is processed.
     */
    protected static final int STATE_TABLE_ROW_ATTR_VALUE = 24;
                
    /**
     * State of the FSM after a delete command is processed.
     */
    protected static final int STATE_NEGATE = 30;
    
    /**
     * State of the FSM after a delete attribute is processed.
     */
    protected static final int STATE_NEGATE_ATTR = 31;
    
    /**
     * State of the FSM after a delete table is processed.
     */
    protected static final int STATE_NEGATE_TABLE = 32;
    
    /**
     * State of the FSM after a delete table row is processed.
     */
    protected static final int STATE_NEGATE_TABLE_ROW = 33;
    
    /**
     * State of the FSM after a delete column is processed.
     */
    protected static final int STATE_NEGATE_COLUMN = 34;
        
    /**
     * State of the FSM after a table index is processed in a delete command.
     */
    protected static final int STATE_NEGATE_TABLE_INDEX = 35;
    
    /**
     * State of the FSM after a show command is processed.
     */
    protected static final int STATE_SHOW = 40;
    
    /**
     * State of the FSM after a show attribute is processed.
     */
    protected static final int STATE_SHOW_ATTR = 41;
    
    /**
     * State of the FSM after a show table is processed.
     */
    protected static final int STATE_SHOW_TABLE = 42;
    
    /**
     * State of the FSM after a show table row is processed.
     */
    protected static final int STATE_SHOW_TABLE_ROW = 43;
    
    /**
     * State of the FSM after a "show column" is processed.
     */
    protected static final int STATE_SHOW_COLUMN = 44;

    /**
     * State of the FSM after a table index is processed in a show command.
     */
    protected static final int STATE_SHOW_TABLE_INDEX = 45;

    protected static final String
        BOOLEAN_TRUE = "true",
        BOOLEAN_FALSE = "false";

    protected static final String
        HELP_DESC_NEGATE = "Disables the specified feature.",
        HELP_DESC_SHOW = "Shows information about the system.";
    
    protected static final String
        HELP_VERB_CONFIG_TABLE = "Configures ",
        HELP_VERB_CONFIG_ROW = "Creates or modifies ",
        HELP_VERB_CONFIG_ATTR = "Sets ";

    protected static final String
        HELP_VERB_NO_ROW = "Deletes ",
        HELP_VERB_NO_ATTR = "Resets ",
        HELP_VERB_NO_TABLE  = "Deletes or modifies ";

    protected static final String
        HELP_VERB_SHOW = "Shows ";
    
    private static final DataTable tableObject = new DataTable();
    
    /**
     * Constructor.
     */
    public CliConfigFSM(CliContextManager cliSession, CliConfigContext context) {
        session = cliSession;
        helper = context;
    }

    /**
     * Validates a configuration command to verify that it is syntactically valid.
     * @param args the command to validate
     */
    public void validateConfig(String[] args) throws ParseException {
        // Validation swallows CliException and only logs it. A ParseException still reaches the
        // caller, so only syntax errors are reported to the caller.
        operation = OPERATION_VALIDATE;
        try {
            handleConfig(args);
        }
        catch (CliException unexpectedError) {
            session.logWarning("Unexception command error occurred during validation stage: " + unexpectedError.getMessage());
        }
    }
    
    /**
     * Validates a configuration command, expanding incomplete keywords.
     * @param args the configuration to validate
     */
    public void validateExpandedConfig(String[] args) throws ParseException {
        operation = OPERATION_EXPAND;
        try {
            session.logVerbose("Expand configuration <" + Utils.flattenStrarr(args) + ">");
            handleConfig(args);
        }
        catch (CliException unexpectedError) {
            session.logWarning("Unexception command error occurred during validation stage: " + unexpectedError.getMessage());
        }
    }
    
    /**
     * Provides command completion information for a partial configuration command.
     * @param completed the completed part of the command
     * @param partial the part of the command that is being completed
     * @return possible completions for the configuration command
     */
    public ArrayList completeConfig(String completed[], String partial) {
        if (session.isDebugLogEnabled()) {
            if (completed == null)
                session.logDebug("Complete configuration <" + partial + ">");
            else {
                StringBuffer str = new StringBuffer("Complete configuration <");
                for (int ii = 0; ii < completed.length; ii++) {
                    if (ii > 0)
                        str.append(",");
                    str.append(completed[ii]);
                }
                str.append("> , <" + partial + ">");
                session.logDebug(str.toString());
            }
        }

        ArrayList theChoices = null;
                
        operation = OPERATION_COMPLETE;
        String[] configArgs = null;
        // With no completed words, the partial word is the only argument and completion runs at
        // position 0.
        if (completed == null) {
            completionIndex = 0;
            configArgs = new String[1];
        }
        else {
            // The partial word always lands in the last slot, so completionIndex points at it. For
            // example, with completed = {"a","b"} and partial "c", configArgs is {"a","b","c"} and
            // completionIndex is 2.
            completionIndex = completed.length;
            configArgs = new String[completed.length + 1];
            System.arraycopy(completed, 0, configArgs, 0, completed.length);
        }
        // partial may be null. The dispatch then sees a null word at the completion position.
        configArgs[configArgs.length - 1] = partial;
        try {
            theChoices = handleConfig(configArgs);
        }
        catch (ParseException invalidInput) {
            session.logVerbose("The input <" + Utils.flattenStrarr(configArgs) + "> is invalid: " + invalidInput.getMessage());
        }
        catch (CliException unexpectedError) {
            session.logWarning("Command error encountered while completing <" + Utils.flattenStrarr(configArgs) + ">: " + unexpectedError.getMessage());
        }
        // Callers always receive a list. It is empty when parsing failed or when nothing
        // completed.
        if (theChoices == null)
            theChoices = new ArrayList();
        return theChoices;
    }

    /**
     * Sets a helper for this FSM.
     * @param newHelper a helper for this FSM
     */
    public void setHelper(CliConfigContext newHelper) {
        helper = newHelper;
    }
    
    /**
     * Sets the operation of this FSM, one of the <tt>OPERATION_</tt> constants.
     * @param newOperation the operation that this FSM is performing
     */
    public void setOperation(int newOperation) {
        operation = newOperation;
        
        // Disable processed transaction type reporting for operations that don't really add new information
        if (operation == OPERATION_VALIDATE || operation == OPERATION_COMPLETE)
            helper.setCommitType(-1);
    }
    
    /**
     * The index of the argument being completed. Set it to -1 to run a normal parse with no
     * completion.
     */
    public void setCompletionIndex(int newIndex) {
        completionIndex = newIndex;
    }
    
    /**
     * Returns <tt>true</tt> if no actual data will be added.
     */
    protected boolean isCheckOnly() {
        // EXPAND counts as check-only: it expands keywords but adds no data. EXEC_EXPAND does not
        // count.
        return (operation == OPERATION_VALIDATE || operation == OPERATION_COMPLETE || operation == OPERATION_EXPAND);
    }
    
    /**
     * Returns <tt>true</tt> if the FSM is performing an execution.
     */
    protected boolean isExecution() {
        return (operation == OPERATION_EXEC || operation == OPERATION_EXEC_EXPAND);
    }

    /**
     * Returns <tt>true</tt> if a parser is allowed to complete keywords.
     */
    protected boolean canExpand() {
        return (operation == OPERATION_EXPAND || operation == OPERATION_EXEC_EXPAND);
    }
    
    /**
     * Expands a command. All incomplete keywords are expanded to their full forms.
     * @param theArgs the keywords to expand
     * @return expanded keywords
     */
    public ArrayList expandConfig(String[] theArgs) throws ParseException, CliException {
        // Goes through setOperation, so the helper's commit-type handling follows the new
        // operation.
        setOperation(OPERATION_EXEC_EXPAND);
        return handleConfig(theArgs);
    }
    
    /**
     * Processes a configuration command.
     */
    public ArrayList handleConfig(String[] theArgs) throws ParseException, CliException {
        ArrayList theData = null;
        boolean firstWordRecognized = true;
        
        // A completion at position 0 is answered straight from the top-level names and the two
        // command keywords. theArgs[0] is the partial word, and the dispatch below is never
        // reached.
        if (completionIndex == 0) {
            theData = helper.getNextLevelModifiableTables(theArgs[0], true);
            ArrayList possibles = helper.getNextLevelModifiableAttributes(theArgs[0], true);
            for (int ii = 0; ii < possibles.size(); ii++)
                theData.add(possibles.get(ii));
            
            // Prefix match against the partial word. An empty partial matches both keywords, so
            // both are offered.
            if (CliConstant.CMDNEGATE.startsWith(theArgs[0]))
                theData.add(CliConstant.CMDNEGATE);
            if (CliConstant.CMDSHOW.startsWith(theArgs[0]))
                theData.add(CliConstant.CMDSHOW);
            return theData;
        }
        
        if (CliConstant.CMDNEGATE.equals(theArgs[0])) {
            session.logVerbose("Config: " + theArgs[0]);
            theData = handleNegateCommand(theArgs);
        }
        else if (CliConstant.CMDSHOW.equals(theArgs[0])) {
            session.logVerbose("Config: " + theArgs[0]);
            theData = handleShowCommand(theArgs);
        }
        else {
            // Table names are tried before attribute names, so a word that is both is handled as a
            // table.
            int tableLevel = helper.getTableLevel(theArgs[0]);
            if (tableLevel >= 0) {
                session.logVerbose("Config: table <" + theArgs[0] + "> at level " + tableLevel);
                theData = handleTableConfig(theArgs[0], tableLevel, theArgs, false);
            }
            else {
                int attrLevel = helper.getAttributeLevel(theArgs[0]);
                session.logVerbose("Config: attribute " + theArgs[0] + " at level " + attrLevel);
                
                // Top-level attribute, column of a table, or unknown keyword
                if (attrLevel == 0)
                    theData = handleAttr(theArgs[0], theArgs);
                else if (attrLevel > 0)
                    theData = handleTableConfig(theArgs[0], attrLevel, theArgs, true);
                else {
                    firstWordRecognized = false;
                }
            }
        }
        if (!firstWordRecognized) {
            // Cannot identify first keyword, try to expand
            if (!canExpand()) 
                throw new ParseException(0, 0, theArgs[0], "Invalid syntax: " + theArgs[0], theArgs);
            // The first word is replaced in place by its unique completion, and the whole command
            // is re-dispatched. completeKeyword throws when there is no match or more than one, so
            // this recursion happens at most once per call for that word.
            theArgs[0] = completeKeyword(theArgs[0], true, true, true, theArgs, 0);
            theData = handleConfig(theArgs);
        }
        
        return theData;
    }
    
    /**
     * Processes an attribute.
     * @param attrName the name of the attribute
     * @param theArgs the original input to the command
     * @return if this is an auto-completion request (the last argument refers to the last char of the keyword). <tt>null</tt>, otherwise
     */
    public ArrayList handleAttr(String attrName, String[] theArgs) throws ParseException, CliException {
        ArrayList theCompletions = null;
        int currentState = STATE_ATTR;
        DataSet attrValues = new DataSet();
        int index = 1;       // current index of theArgs
        int nextAttrLevel = -1;
        String nextKey = null;
        
        while (currentState != STATE_END) {
            switch (currentState) {
                case STATE_ATTR:
                    // Previous item is an attribute, waiting for its value
                    if (index == completionIndex) {
                        theCompletions = new ArrayList();
                        if (helper.isEnumAttribute(attrName)) {
                            String[] enums = helper.getAttributeEnums(attrName);
                            for (int ee = 0; ee < enums.length; ee++) {
                                if (enums[ee].startsWith(theArgs[index]))
                                    theCompletions.add(enums[ee]);
                            }
                        }
                        currentState = STATE_END;
                    }
                    else {
                        // The command ended right after the attribute name. In check-only mode
                        // this only verifies that a value may be omitted; otherwise the attribute
                        // gets its default, with "true" as the fallback for booleans.
                        if (theArgs.length == index) {
                            session.logVerbose("State Attr: <cr>");
                            if (isCheckOnly()) {
                                // Required attribute cannot skip value
                                if (helper.isAttributeValueRequired(attrName))
                                    throw new ParseException(20, attrName + " value is mandatory.");
                            }
                            else {
                                // If no argument is provided,  it is treated as true for a boolean attribute
                                String value = helper.getAttributeDefault(attrName, BOOLEAN_TRUE);
                                attrValues.put(attrName, value);
                                if (!helper.setAttributes(attrValues))
                                    throw new CliException(helper.getErrorMessage());
                            }
                            currentState = STATE_END;
                        }
                        else {
                            nextKey = theArgs[index];
                            // A following word that is itself a top-level attribute means the
                            // previous attribute was given no value.
                            nextAttrLevel = helper.getModifiableAttributeLevel(nextKey);
                            
                            if (nextAttrLevel == 0) {
                                session.logVerbose("State Attr: attr name");
                                if (isCheckOnly()) {
                                    // Required attribute cannot skip value
                                    if (helper.isAttributeValueRequired(attrName))
                                        throw new ParseException(20, attrName + " value is mandatory.");
                                }
                                else {
                                    // If no argument is provided, it is treated as true for a boolean attribute
                                    String value = helper.getAttributeDefault(attrName, BOOLEAN_TRUE);
                                    attrValues.put(attrName, value);
                                }
                                // The previous attribute's default is stored but not committed
                                // yet. It goes to setAttributes together with the rest at the
                                // final <cr>.
                                attrName = nextKey;
                                index++;        // proceed to the next keyword
                                currentState = STATE_ATTR;
                            }
                            else {
                                // A value has been supplied to the attribute, validate it
                                session.logVerbose("State Attr: attr value");
                                String[] argsLeft = new String[theArgs.length - index];     // remaining arguments to validate
                                System.arraycopy(theArgs, index, argsLeft, 0, theArgs.length - index);
                                int unparsedArg = 0;
                                try {
                                    // The value is converted only when data will really be stored.
                                    // In check-only mode the helper is asked to validate the value
                                    // without converting it.
                                    attrValues.put(attrName, helper.checkAttribute(attrName, argsLeft, !isCheckOnly()));
                                }
                                catch (ParseException valueError) {
                                    // The exception is re-raised with the position in the full
                                    // command, so the error points at the offending argument in
                                    // the user's input.
                                    throw new ParseException(valueError.getType(), index, theArgs[index], valueError.getDetail(), theArgs, valueError.getSyntax(), valueError.getSyntaxDesc());
                                }
                                // Count number of null entries at start of parsed arguments
                                while (unparsedArg < argsLeft.length && argsLeft[unparsedArg] == null)
                                    unparsedArg++;
                                index += unparsedArg;
                                currentState = STATE_ATTR_VALUE;
                            }
                        }
                    }
                    break;
                case STATE_ATTR_VALUE:
                    if (index == completionIndex) {
                        // The keyword to complete should be an attribute
                        theCompletions = helper.getNextLevelModifiableAttributes(theArgs[index], true);
                        currentState = STATE_END;
                    }
                    else {
                        if (theArgs.length == index) {
                            session.logVerbose("State Attr Value: <cr>");
                            // Setting attributes only happens on execution. Expand and validate
                            // stop here without side effects.
                            if (attrValues.size() > 0 && isExecution()) {
                                if (!helper.setAttributes(attrValues))
                                    throw new CliException(helper.getErrorMessage());
                            }
                            currentState = STATE_END;
                        }
                        else {
                            nextAttrLevel = helper.getModifiableAttributeLevel(theArgs[index]);
                            if (nextAttrLevel == 0) {
                                session.logVerbose("State Attr Value: attr name");
                                attrName = theArgs[index];
                                index++;
                                currentState = STATE_ATTR;
                            }
                            else {
                                boolean completed = false;
                                // The word after a value is not an exact attribute, so expansion
                                // may replace it when exactly one name matches. Parsing then
                                // continues with it as the next attribute.
                                if (canExpand()) {
                                    ArrayList attrs = helper.getNextLevelAttributes(theArgs[index]);
                                    if (attrs.size() == 1) {
                                        theArgs[index] = ((String)attrs.get(0));
                                        session.logVerbose("Complete table row: substituted " + theArgs[index]);
                                        completed = true;
                                        attrName = theArgs[index];
                                        index++;
                                        currentState = STATE_ATTR;
                                    }
                                }
                                if (!completed)
                                    throw new ParseException(11, index, theArgs[index], theArgs[index]);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return theCompletions;
    }

    /**
     * Processes a configuration for a table.
     * @param name the name of the table
     * @param level the hierarchical distance between this table and the parent table
     * @param theArgs the command to execute
     * @param isColumnName whether the name is a column (non-table) in current (parent) table
     * @return keywords that complete part of the command and whose index is currently being completed
     */
    protected ArrayList handleTableConfig(String name, int level, String[] theArgs, boolean isColumnName) throws ParseException, CliException {
        session.logVerbose("Table config: " + name + " at level " + level + ", column name? " + isColumnName + ". Currently at level " + helper.nextLevel());
        ArrayList theCompletions = null;
        int currentState = STATE_TABLE;
        boolean oneLine = true;
        
        // A column name is entered as if its row were already selected, so the table state and the
        // index parsing are skipped. Such a column is never treated as a one-line transaction.
        if (isColumnName) {
            // Handling a column name, the new table is essentially a required row within this table
            currentState = STATE_TABLE_ROW_ATTR;
            oneLine = false;
        }
        else {
            // Got a table name
            if (!helper.finishConfigTable(level)) {
                if (isCheckOnly())
                    throw new ParseException(0, -1, name, "Cannot start configuration of " + name);
                else
                    throw new CliException(helper.getErrorMessage());
            }
            oneLine = helper.isOneLineTransaction(name);
        }
        // The level reached after entering the table. Rollback and cancel go back to it on <cr>,
        // on failure, or on a ParseException.
        int startLevel = helper.nextLevel();
        ArrayList specifiedAttrs = new ArrayList();
        
        try {
            int ptr = 1;
            while (currentState != STATE_END) {
                switch (currentState) {
                case STATE_TABLE:
                    // see if the keyword is a table index
                    session.logVerbose("State Table: get row index");
                    String[] indices = helper.getNextLevelTableIndices(name);
                    int numIndices = indices.length;
                    
                    // The completion position falls within this table's index arguments.
                    // Candidates for the index at offset completionIndex - ptr are offered only
                    // when checkIndex accepts them.
                    if (completionIndex >= ptr && completionIndex < ptr + numIndices) {
                        // The keyword whose indices are being completed is currently being completed
                        theCompletions = new ArrayList();
                        ArrayList choices = helper.completeAttribute(helper.getNextLevelTablePath(name), indices[completionIndex - ptr], theArgs[completionIndex]);
                        for (int cc = 0; cc < choices.size(); cc++) {
                            if (helper.checkIndex(name, indices, completionIndex - ptr, (String)choices.get(cc)))
                                theCompletions.add(choices.get(cc));
                        }
                        currentState = STATE_END;
                    }
                    else {
                        // Fewer arguments remain than the table has indices. For a table with 2
                        // indices and only "name x", this reports the missing argument.
                        if (theArgs.length - ptr < numIndices) {
                            session.logError(numIndices + " indices expected");
                            int errorPosn = ptr;
                            String errorArg = name;
                            // ptr starts at 1 and only grows, so this clamp has no effect in
                            // practice.
                            if (errorPosn < 0)
                                errorPosn = 0;
                            throw new ParseException(20, errorPosn, errorArg, "missing argument after " + name);
                        }
                        else {
                            session.logDebug("Number of indices of row <" + name + ">: " + numIndices);
                            String[] indexValues = new String[numIndices];
                            System.arraycopy(theArgs, ptr, indexValues, 0, numIndices);
                            helper.checkIndex(name, indexValues);
                            // The row is created for real only on execution. Otherwise only the
                            // stub needed for parsing further is configured.
                            helper.configTable(name, indexValues, isExecution());
                            ptr += numIndices;
                            currentState = STATE_TABLE_ROW;
                        }
                    }
                    break;
                case STATE_TABLE_ROW:
                    if (ptr == completionIndex) {
                        // Expects to complete a table/attribute name
                        theCompletions = helper.getNextLevelModifiableTables(theArgs[ptr], true);
                        ArrayList possibleAttrs = helper.getNextLevelModifiableAttributes(theArgs[ptr], true);
                        // Columns already given in this command are not offered again.
                        removeElements(possibleAttrs, specifiedAttrs);
                        for (int ii = 0; ii < possibleAttrs.size(); ii++)
                            theCompletions.add(possibleAttrs.get(ii));
                        session.logVerbose("Completed column <" + theArgs[ptr] + "> to " + theCompletions);
                        currentState = STATE_END;
                    }
                    else {
                        if (theArgs.length == ptr) {
                            session.logVerbose("State Table Row: <cr>");
                            // One-line tables are not committed here. Unwinding back to startLevel
                            // is treated as rollback, per the comment that follows.
                            if (oneLine) {
                                // roll back current changes
                                if (!helper.finishConfigTable(startLevel)) {
                                    if (isCheckOnly())
                                        throw new ParseException(0, -1, name, "Cannot restore previous state");
                                    else
                                        throw new CliException(helper.getErrorMessage());
                                }
                            }
                            else {
                                // Multi-line transactions always commit by default
                                if (!helper.commitConfig()) {
                                    // Cancels the partial row before reporting the failed commit,
                                    // so the helper is not left mid-row.
                                    helper.cancelConfigTable(startLevel);
                                    if (isCheckOnly())
                                        throw new ParseException(0, "Multi-line table row config failed");
                                    else
                                        throw new CliException(helper.getErrorMessage());
                                }
                            }
                            
                            currentState = STATE_END;
                        }
                        else {
                            currentState = handleTableRowState(null, theArgs, ptr, specifiedAttrs, "State Table Row");
                            // handleTableRowState may have entered a nested table or column, so
                            // level and name follow the word just consumed.
                            level = helper.nextLevel();
                            name = theArgs[ptr];
                            if (currentState == STATE_TABLE_ROW_ATTR)
                                specifiedAttrs.add(name);
                            ptr++;
                        }
                    }
                    break;
                case STATE_TABLE_ROW_ATTR:
                    // Retreat to the level that this column belongs to, so the validator could change the 
                    // state to that of the previous table row if necessary.
                    session.logDebug("Table Row Attr: at level " + helper.nextLevel() + ", retreating to " + level);
                    if (!helper.finishConfigTable(level)) {
                        if (isCheckOnly())
                            throw new ParseException(0, "Cannot parse input " + name);
                        else
                            throw new CliException(helper.getErrorMessage());
                    }
                    
                    if (ptr == completionIndex) {
                        // The keyword whose indices are being completed is currently being processed
                        theCompletions = helper.getNextLevelModifiableAttributes(theArgs[ptr], true);
                        removeElements(theCompletions, specifiedAttrs);

                        // Completion here offers both unused column names and, for the current
                        // column, its enum values or helper-suggested values.
                        if (helper.isEnumAttribute(name)) {
                            String[] enums = helper.getAttributeEnums(name);
                            for (int ee = 0; ee < enums.length; ee++) {
                                if (enums[ee].startsWith(theArgs[ptr]))
                                    theCompletions.add(enums[ee]);
                            }
                        }
                        else {
                            ArrayList choices = helper.completeAttribute(helper.getTablePath(), name, theArgs[ptr]);
                            for (int cc = 0; cc < choices.size(); cc++)
                                theCompletions.add(choices.get(cc));
                        }
                        currentState = STATE_END;
                    }
                    else {
                        if (theArgs.length == ptr) {
                            session.logDebug("State Table Row Attr: <cr>");
                            // This is checked in every operation, not only check-only ones.
                            if (helper.isAttributeValueRequired(name))
                                throw new ParseException(20, name + " value is mandatory.");

                            // If no argument is provided, it is treated as true for a boolean attribute
                            if (isExecution())
                                helper.resetCell(name, BOOLEAN_TRUE);
                                
                            if (oneLine) {
                                // STATE_END is 0, so this finishes the table back at level 0.
                                if (!helper.finishConfigTable(STATE_END)) {
                                    if (isCheckOnly())
                                        throw new ParseException(0, "Command resulted in invalid state");
                                    else
                                        throw new CliException(helper.getErrorMessage());
                                }
                                currentState = STATE_END;
                            }
                            else {
                                currentState = STATE_TABLE_ROW;
                            }
                        }
                        else {
                            // The next word is first tried as a table or column name. Only when
                            // that raises a ParseException is it taken as this column's value.
                            try {
                                currentState = handleTableRowState(name, theArgs, ptr, specifiedAttrs, "State Table Row Attr");
                                level = helper.nextLevel();
                                name = theArgs[ptr];
                                if (currentState == STATE_TABLE_ROW_ATTR)
                                    specifiedAttrs.add(name);
                                ptr++;
                            }
                            catch (ParseException notAKey) {
                                // Could not parse as a table or attribute, must be a value
                                session.logDebug("State Table Row Attr: attr value");
                                String[] argsLeft = new String[theArgs.length - ptr];
                                System.arraycopy(theArgs, ptr, argsLeft, 0, theArgs.length - ptr);
                                int unparsedArg = 0;
                                try {
                                    Object valueObject = helper.checkAttribute(name, argsLeft, false);
                                    helper.setCell(name, valueObject);
                                }
                                catch (ParseException valueError) {
                                    session.logDebug("Validation of <" + theArgs[ptr - 1] + " " + theArgs[ptr] + "> failed");
                                    throw new ParseException(valueError.getType(), ptr, theArgs[ptr], valueError.getDetail(), theArgs, valueError.getSyntax(), valueError.getSyntaxDesc());
                                }
                                // Find the first non-null entry remaining
                                while (unparsedArg < argsLeft.length && argsLeft[unparsedArg] == null)
                                    unparsedArg++;
                                ptr += unparsedArg;
                                currentState = STATE_TABLE_ROW;
                                session.logVerbose("Argument #" + unparsedArg + " on has not been parsed, " + (theArgs.length - ptr) + " arguments remaining");
                            }
                        }
                    }
                    break;
                default:
                    break;
                }
            }
        }
        catch (ParseException configError) {
            // Attempt recovery
            helper.finishConfigTable(startLevel);
            throw configError;
        }
        return theCompletions;
    }

    /**
     * Processes a table row.
     * @param colName the table column (non-table) that precedes the current table row.
     * @param theArgs the command-line arguments
     * @param start the index of the entry to the theArg array that is expected to be a table or non-table attribute
     * @param invalidAttrs attributes to ignore
     * @return the next state appropriate for the input
     */
    protected int handleTableRowState(String colName, String[] theArgs, int start, ArrayList invalidAttrs, String state) throws ParseException, CliException {
        int theState = STATE_END;
        int tableLevel = helper.getModifiableTableLevel(theArgs[start]);
        int attrLevel = -1;
        
        // Columns already specified are excluded, so a repeated column name can only match as a
        // table or be rejected.
        if (!invalidAttrs.contains(theArgs[start]))
            attrLevel = helper.getModifiableAttributeLevel(theArgs[start]);
        
        // If the name is valid as both a table and an attribute name,
        // use the greater of the two levels
        int rightLevel = tableLevel;
        if (rightLevel < attrLevel)
            rightLevel = attrLevel;

        if (rightLevel == helper.nextLevel()) {
            if (rightLevel == tableLevel) {
                session.logDebug(state + ": next table name " + theArgs[start]);
                // Current column is of type table, go to its argument
                if (colName == null)
                    theState = STATE_TABLE;
                else
                    session.logError("Table " + theArgs[start] + " cannot be configured after non-table column has been set.");
            }
            else {
                // Next is an attribute
                session.logDebug(state + ": column name " + theArgs[start]);
                // If this isn't the first column, previous attribute must have been specified by user
                if (colName != null) {
                    // Required attribute cannot skip value
                    if (helper.isAttributeValueRequired(colName))
                        throw new ParseException(20, colName + " value is mandatory.");
                    // previous cannot have been set, set it to the default value
                    helper.resetCell(colName, BOOLEAN_TRUE);
                }
                theState = STATE_TABLE_ROW_ATTR;
            }
        }
        
        if (theState == STATE_END) {
            boolean completed = false;
            if (canExpand()) {
                session.logVerbose("Trying to complete " + theArgs[start]);
                ArrayList tables = new ArrayList();
                // After a column, only attributes may be expanded. Table candidates are left
                // empty.
                if (colName == null)
                    tables = helper.getNextLevelModifiableTables(theArgs[start]);
                ArrayList attrs = helper.getNextLevelModifiableAttributes(theArgs[start]);
                
                removeElements(attrs, invalidAttrs);
                // Expansion succeeds only with exactly one candidate across tables and attributes.
                // Zero or several candidates raise error type 11.
                if (tables.size() + attrs.size() == 1) {
                    if (!tables.isEmpty()) {
                        theArgs[start] = (String)tables.get(0);
                        theState = STATE_TABLE;
                    }
                    else {
                        theArgs[start] = (String)attrs.get(0);
                        theState = STATE_TABLE_ROW_ATTR;
                    }
                    session.logVerbose("Complete table row: substituted " + theArgs[start]);
                    completed = true;
                }
            }
            if (!completed)
                throw new ParseException(11, start, theArgs[start], "Invalid argument: " + theArgs[start], theArgs);
        }
        return theState;
    }
    
    /**
     * Processes a negate command.
     * @param theArgs the complete command to execute
     * @return keywords that complete the current command
     */
    protected ArrayList handleNegateCommand(String[] theArgs) throws ParseException, CliException {
        ArrayList theCompletions = null;
        
        // A bare 'no' is rejected before any helper level is captured.
        if (theArgs.length == 1) {
            session.logVerbose("No arguments following 'no'");
            throw new ParseException(20, "at least one argument expected");
        }
        
        // The current level is captured so a column reset can unwind the helper back to it when
        // done.
        int origLevel = helper.nextLevel();
        
        int currentState = STATE_NEGATE;
        int index = 1;
        String name = null;
        
        while (currentState != STATE_END) {
            switch (currentState) {
                case STATE_NEGATE:
                    // Previous item is 'no', waiting for a table/attr name
                    if (index == completionIndex) {
                        theCompletions = helper.getNextLevelModifiableTables(theArgs[index], true);
                        ArrayList possibles = helper.getNextLevelModifiableAttributes(theArgs[index], true);
                        for (int ii = 0; ii < possibles.size(); ii++)
                            theCompletions.add(possibles.get(ii));
                        currentState = STATE_END;
                    }
                    else {
                        name = theArgs[index];
                        session.logVerbose("Checking negation of " + name);
                        if (helper.getModifiableTableLevel(name) == helper.nextLevel()) {
                            session.logDebug("State Negate: table name <" + name + ">");
                            index++;
                            currentState = STATE_NEGATE_TABLE;
                        }
                        else {
                            if (helper.getModifiableAttributeLevel(name) == helper.nextLevel()) {
                                session.logDebug("State Negate: attr name <" + name + ">");
                                index++;
                                currentState = STATE_NEGATE_ATTR;
                            }
                            else {
                                // An unresolved word is replaced by its unique completion and the
                                // same state runs again. When no completion is possible,
                                // completeKeyword throws, which ends the loop.
                                theArgs[index] = completeKeyword(theArgs[index], false, canExpand(), true, theArgs, index);
                            }
                        }
                    }
                    break;
                case STATE_NEGATE_ATTR:
                    if (theArgs.length == index) {
                        session.logDebug("State Negate Attr: <cr> / reset");
                        
                        // Required attribute cannot be reset to default
                        if (helper.isAttributeValueRequired(name))
                            throw new ParseException(11, index - 1, theArgs[index-1], name + " value is mandatory.", theArgs);
                        
                        String value = helper.getAttributeDefault(name, BOOLEAN_FALSE);
                        if (!helper.setAttribute(name, value))
                            throw new CliException(helper.getErrorMessage());
                        if (!helper.commitConfig())
                            throw new CliException(helper.getErrorMessage());
                        currentState = STATE_END;
                    }
                    else {
                        throw new ParseException(22, "Too many arguments: " + theArgs[index] + " is invalid");
                    }
                    break;
                case STATE_NEGATE_TABLE:
                    {
                        int numArgsRemaining = theArgs.length - index;
                        
                        if (numArgsRemaining == 0) {
                            session.logDebug("State Negate Table: <cr> / delete table " + name);
            
                            String[] tablePath = helper.getNextLevelTablePath(name);
                            // A whole table can be deleted only if the helper allows deletion for
                            // its path. Otherwise indices are required.
                            if (!helper.isForDelete(tablePath))
                                throw new ParseException(20, "missing argument after " + name);
            
                            boolean deleteOk = helper.deleteTable(name);
                            if (deleteOk)
                                deleteOk = helper.commitConfig();
                            if (!deleteOk)
                                throw new CliException(helper.getErrorMessage());
                            currentState = STATE_END;
                        }
                        else {
                            session.logDebug("State Negate Table: index");
            
                            String[] indexDefinitions = helper.getNextLevelTableIndices(name);
                            int numIndices = indexDefinitions.length;
                            // Completing a negated table's index offers nothing. An empty list is
                            // returned.
                            if (completionIndex >= index && completionIndex < index + numIndices) {
                                theCompletions = new ArrayList();
                                currentState = STATE_END;
                            }
                            else {
                                if (numArgsRemaining < numIndices) {
                                    session.logError(numIndices + " indices expected");
                                    throw new ParseException(20, "missing argument after " + name);
                                }
                                else {
                                    // gather and validate table index
                                    String[] indices = new String[numIndices];
                                    System.arraycopy(theArgs, index, indices, 0, numIndices);
                                    helper.checkIndex(name, indices);
                                    // The row is located with the extra flag set, as the negate
                                    // path does, and without creating it as an execution would.
                                    helper.configTable(name, indices, false, true);
                                    index += numIndices;
                                    currentState = STATE_NEGATE_TABLE_ROW;
                                }
                            }
                        }
                    }
                    break;
                case STATE_NEGATE_TABLE_ROW:
                    if (completionIndex == index) {
                        // Complete next parameter
                        theCompletions = helper.getNextLevelModifiableTables(theArgs[index], true);
                        ArrayList possibles = helper.getNextLevelModifiableAttributes(theArgs[index], true);
                        for (int ii = 0; ii < possibles.size(); ii++)
                            theCompletions.add(possibles.get(ii));
                        currentState = STATE_END;
                    }
                    else {
                        if (theArgs.length == index) {
                            session.logDebug("State Negate Table Row: <cr> / delete row");
                            
                            if (!helper.isForDelete(helper.getTablePath()))
                                throw new ParseException(20, "missing argument");

                            if (!helper.deleteTableRow())
                                throw new CliException(helper.getErrorMessage());
                            currentState = STATE_END;
                        }
                        else {
                            if (helper.getModifiableTableLevel(theArgs[index]) == helper.nextLevel()) {
                                session.logDebug("State Negate Table Row: table name " + theArgs[index]);
                                name = theArgs[index];
                                index++;
                                currentState = STATE_NEGATE_TABLE;
                            }
                            else {
                                if (helper.getModifiableAttributeLevel(theArgs[index]) == helper.nextLevel()) {
                                    session.logDebug("State Negate Table Row: table attr name " + theArgs[index]);
                                    name = theArgs[index];
                                    index++;
                                    currentState = STATE_NEGATE_COLUMN;
                                }
                                else {
                                    // Expansion follows canExpand(), as for the first negate word.
                                    theArgs[index] = completeKeyword(theArgs[index], false, canExpand(), true, theArgs, index);
                                }
                            }
                        }
                    }
                    break;
                case STATE_NEGATE_COLUMN:
                    if (theArgs.length == index) {
                        session.logDebug("State Negate Column: <cr> / reset");
                        
                        // Required attribute cannot be reset to default
                        if (helper.isAttributeValueRequired(name))
                            throw new ParseException(11, index - 1, theArgs[index-1], name + " value is mandatory.", theArgs);
                        
                        helper.resetCell(name, BOOLEAN_FALSE);
                        // Unwinds to the level captured at the start of the command. This applies
                        // the reset without a separate commitConfig call.
                        if (!helper.finishConfigTable(origLevel))
                            throw new CliException(helper.getErrorMessage());
                        currentState = STATE_END;
                    }
                    else {
                        throw new ParseException(22, "Too many arguments: " + theArgs[index] + " is invalid");
                    }
                    break;
                default:
                    throw new ParseException(0, "Internal state error: current state " + currentState);
            }
        }
        return theCompletions;
    }
    
    /**
     * Processes a show command.
     * @param theArgs the complete command to process
     * @return keywords that complete this keyword
     */
    protected ArrayList handleShowCommand(String[] theArgs) throws ParseException, CliException {
        if (theArgs.length == 1) {
            session.logVerbose("No arguments following 'show'");
            throw new ParseException(20, "at least one argument expected");
        }

        ArrayList theResult = null;
        int currentState = STATE_SHOW;
        int index = 1;       // current index of theArgs
        String name = null;
        
        // The return value is discarded. The call is kept only in case nextLevel has side effects
        // in the helper.
        helper.nextLevel();
        
        while (currentState != STATE_END) {
            switch (currentState) {
                case STATE_SHOW:
                    // Previous item is "show", waiting for a table/attr name
                    if (completionIndex == index) {
                        // Complete next parameter
                        theResult = helper.getNextLevelModifiableTables(theArgs[index], true);
                        ArrayList possibles = helper.getNextLevelModifiableAttributes(theArgs[index], true);
                        for (int ii = 0; ii < possibles.size(); ii++)
                            theResult.add(possibles.get(ii));
                        currentState = STATE_END;
                    }
                    else {
                        name = theArgs[index];
                        session.logVerbose("Checking showing of " + name);
                        if (helper.getReadableTableLevel(name) == helper.nextLevel()) {
                            session.logDebug("State Show: table name <" + name + ">");
                            // The name is mapped to the real table name before indices and rows
                            // are looked up under it.
                            name = helper.getRealTableName(name);
                            index++;
                            currentState = STATE_SHOW_TABLE;
                        }
                        else {
                            if (helper.getReadableAttributeLevel(name) == helper.nextLevel()) {
                                session.logDebug("State Show: attr name <" + name + ">");
                                index++;
                                currentState = STATE_SHOW_ATTR;
                            }
                            else
                                theArgs[index] = completeKeyword(theArgs[index], false, canExpand(), false, theArgs, index);
                        }
                    }
                    break;
                case STATE_SHOW_ATTR:
                    if (theArgs.length == index) {
                        session.logDebug("State Show Attr: <cr>");                        
                        if (isExecution()) {
                            theResult = new ArrayList();
                            // Show results carry the item's name for the caller to display. The
                            // row case adds "", marking the current row.
                            theResult.add(name);            // Show attribute value
                        }
                        
                        currentState = STATE_END;
                    }
                    else {
                        throw new ParseException(22, "Too many arguments: " + theArgs[index] + " is invalid");
                    }
                    break;
                case STATE_SHOW_TABLE:
                    {
                        int numArgsRemaining = theArgs.length - index;
                        
                        if (numArgsRemaining == 0) {
                            session.logDebug("State Show Table: <cr>");
                            if (isExecution()) {
                                theResult = new ArrayList();
                                theResult.add(name);            // show value
                            }
                            currentState = STATE_END;
                        }
                        else {
                            session.logDebug("State Show Table: index");
            
                            String[] indexDefinitions = helper.getNextLevelTableIndices(name);
                            int numIndices = indexDefinitions.length;
                            if (completionIndex >= index && completionIndex < index + numIndices) {
                                theResult = new ArrayList();
                                currentState = STATE_END;
                            }
                            else {
                                if (numArgsRemaining < numIndices) {
                                    session.logError(numIndices + " indices expected");
                                    throw new ParseException(20, "missing argument after " + name);
                                }
                                else {
                                    // gather table index
                                    String[] indices = new String[numIndices];
                                    System.arraycopy(theArgs, index, indices, 0, numIndices);
                                    helper.configTable(name, indices, false, false);
                                    index += numIndices;
                                    currentState = STATE_SHOW_TABLE_ROW;
                                }
                            }
                        }
                    }
                    break;
                case STATE_SHOW_TABLE_ROW:
                    if (theArgs.length == index) {
                        session.logDebug("State Show Table Row: <cr> ");

                        if (isExecution()) {
                            theResult = new ArrayList();
                            theResult.add("");          // Show row
                        }
                        
                        currentState = STATE_END;
                    }
                    else {
                        // A show command ends at a row. Any word after the indices is rejected.
                        throw new ParseException(22, index, theArgs[index], "Cell value display is not supported.", theArgs);
                    }
                    break;
                default:
                    throw new ParseException(0, "Internal state error: current state " + currentState);
            }
        }
        return theResult;
    }
    
    /**
     * Returns help (parameter name and description) for a command.
     * @param args the command to provide help for
     * @return a hashtable indexed by the suggested completions for the command, whose value is the description of the corresponding completion. For example, 
     * the command <tt>xx1 yy2 zz3 (TAB)</tt> may produce help for <tt>table1</tt>, 
     * "creates or modifies <tt>table1</tt> at the current level"
     *
     */
    public Hashtable getHelp(String[] args) {
        Hashtable theHelp = null;
        
        // Help may configure table stubs. The helper is always cancelled back to this level
        // afterwards, even when an exception was thrown.
        int origLevel = helper.nextLevel();
        try {
            if (args == null) {
                // Top-level help, generate help for all choices at the root configuration level
                theHelp = generateHelpForCurrent();
            }
            else {
                String name = args[0];
                session.logVerbose("Help: <" + name + ">.");

                if (CliConstant.CMDNEGATE.equals(name)) {
                    theHelp = getHelpNegate(args);
                }
                else if (CliConstant.CMDSHOW.equals(name)) {
                    theHelp = getHelpShow(args);
                }
                else {
                    if (helper.getModifiableTableLevel(name) == helper.nextLevel()) {
                        // Name is in valid table
                        String[] path = helper.getNextLevelTablePath(name);
                        if (helper.isForHelp(path))
                            theHelp = getHelpTable(args, false);
                    }
                    else if (helper.getModifiableAttributeLevel(name) == helper.nextLevel()) {
                        // Name is in valid path
                        if (helper.nextLevel() == 0)
                            theHelp = getHelpAttr(args);
                        else
                            theHelp = getHelpTable(args, true);
                    }
                }
            }
        }
        catch (Exception unexpectedError) {
            session.logUserError(unexpectedError.getMessage());
            session.logTrace(unexpectedError);          // Include stack trace for troubleshooting
        }
        helper.cancelConfigTable(origLevel);
        if (theHelp == null) {
            theHelp = new Hashtable();
        }
        return theHelp;
    }
    
    /**
     * Generates help for an attribute.
     * @param args the arguments
     */
    protected Hashtable getHelpAttr(String[] args) {
        Hashtable theHelp = null;
        
        int currentState = STATE_ATTR;       // Initial state of the FSM (an attr name is expected)
        int index = 1;
        String name = args[0];
        
        while (currentState != STATE_END) {
            switch (currentState) {
                case STATE_ATTR:
                    if (args.length == index) {
                        session.logDebug("State Help Attr: <cr>");
                        theHelp = generateHelpForAttr(name, true, null);
                        currentState = STATE_END;
                    }
                    else {
                        // Check this keyword against attribute name
                        if (helper.getModifiableAttributeLevel(args[index]) == helper.nextLevel()) {
                            // A required attribute cannot be followed by another name. Help then
                            // stops with no result.
                            if (!helper.isAttributeValueRequired(name)) {
                                session.logDebug("State Help Attr: attr <" + args[index] + ">");
                                name = args[index];
                                index++;
                            }
                            else {
                                session.logError("State Help Attr: invalid configuration <" + args[index] + ">");
                                currentState = STATE_END;
                            }
                        }
                        else {
                            session.logDebug("State Help Attr: value <" + args[index] + ">");
                            
                            String[] argsLeft = new String[args.length - index];     // remaining arguments to validate

                            System.arraycopy(args, index, argsLeft, 0, args.length - index);
                            try {
                                helper.checkAttribute(name, argsLeft, false);
                                int unparsedArg = 0;
                                // The same null-counting convention measures how many arguments
                                // the value used, even though the result of the check is
                                // discarded.
                                while (unparsedArg < argsLeft.length && argsLeft[unparsedArg] == null)
                                    unparsedArg++;
                                index += unparsedArg;
                                currentState = STATE_ATTR_VALUE;
                            }
                            catch (ParseException valueError) {
                                session.logError("Invalid attribute value");
                                currentState = STATE_END;
                            }                        
                        }
                    }
                    break;
                case STATE_ATTR_VALUE:
                    if (args.length == index) {
                        session.logDebug("State Help Attr Value: <cr>");
                        theHelp = generateHelpForAttr(name, false, null);
                        currentState = STATE_END;
                    }
                    else {
                        if (helper.getModifiableAttributeLevel(args[index]) == helper.nextLevel()) {
                            name = args[index];
                            index++;
                            currentState = STATE_ATTR;
                        }
                        else {
                            session.logError("Invalid argument <" + args[index] + ">");
                            // An invalid word after a value ends help with no result.
                            currentState = STATE_END;
                        }
                    }
                    break;
                default:
                    // continue re-enters the loop with the same state. Only states 10 and 11 are
                    // ever set, so this branch does not run.
                    continue;
            }
        }
        return theHelp;
    }
    
    /**
     * Generates help for a table.
     * @param args the user-supplied command to provide help for
     * @param isColumnName whether the item specified by args[0] is a table name or a column name
     */
    protected Hashtable getHelpTable(String[] args, boolean isColumnName) {
        session.logDebug("Retrieve help for table/column <" + args[0] + ">.");
        Hashtable theHelp = null;
                        
        int currentState = STATE_TABLE;
        if (isColumnName)
            currentState = STATE_TABLE_ROW_ATTR;
        String name = args[0];
        
        String[] indices = null;
        int index = 1, indicesIndex = 0;
        ArrayList specifiedAttrs = new ArrayList();
        
        while (currentState != STATE_END) {
            switch (currentState) {
                case STATE_TABLE:
                    // see if the keyword is a table index
                    indices = helper.getNextLevelTableIndices(name);
                    if (indices == null) {
                        session.logError("Table <" + name + "> has no index");
                        currentState = STATE_END;
                    }
                    else {
                        // Help at the end of a table name describes only its first index.
                        if (args.length == index) {
                            // End of command line, generate help for the table's first index
                            session.logDebug("State Help Table: <cr> / table help");
                            theHelp = generateHelpForIndex(name, indices, 0);
                            currentState = STATE_END;
                        }
                        else {
                            session.logDebug("State Help Table: index <" + args[index] + ">");
                            
                            if (helper.checkIndex(name, indices, indicesIndex, args[index])) {
                                // Multi-index tables go through STATE_TABLE_INDEX, which reads
                                // args[index + indicesIndex] and advances index by the full index
                                // count only after the last index.
                                if (indices.length > 1) {
                                    session.logDebug("State Help Table: index " + args[index]);
                                    indicesIndex++;
                                    currentState = STATE_TABLE_INDEX;
                                }
                                else {
                                    session.logDebug("State Help Table: single index");
                                    
                                    // Create a table stub with the index
                                    String[] indexValue = new String[1];
                                    indexValue[0] = args[index];
                                    helper.configTable(name, indexValue, false, false);
                                    
                                    index++;
                                    currentState = STATE_TABLE_ROW;
                                }
                            }
                            else {
                                session.logError("Syntax check on table index <" + args[index] + "> failed");
                                currentState = STATE_END;
                            }
                        }
                    }
                    break;
                case STATE_TABLE_ROW:
                    if (args.length == index) {
                        session.logVerbose("State Help Table Row: <cr>");
                        theHelp = generateHelpForTableRow(specifiedAttrs);
                        currentState = STATE_END;
                    }
                    else {
                        name = args[index];
                        if (helper.getModifiableTableLevel(name) == helper.nextLevel()) {
                            session.logVerbose("State Help Table Row: table <" + name + ">");
                            index++;
                            currentState = STATE_TABLE;
                        }
                        else {
                            // A column name?
                            if (!specifiedAttrs.contains(name) && helper.getModifiableAttributeLevel(name) == helper.nextLevel()) {
                                session.logVerbose("State Help Table Row: column <" + name + ">");
                                specifiedAttrs.add(name);
                                index++;
                                currentState = STATE_TABLE_ROW_ATTR;
                            }
                        }
                        if (currentState == STATE_TABLE_ROW) {
                            session.logError("State Help Table Row: invalid configuration <" + name + ">");
                            currentState = STATE_END;
                        }
                    }
                    break;
                case STATE_TABLE_ROW_ATTR:
                    if (args.length == index) {
                        session.logDebug("State Help Table Row Attr: <cr>");
                        theHelp = generateHelpForAttr(name, true, specifiedAttrs);
                        currentState = STATE_END;
                    }
                    else {
                        // Check this keyword against a column name (of the current table)?
                        if (!specifiedAttrs.contains(args[index]) && helper.getModifiableAttributeLevel(args[index]) == helper.nextLevel()) {
                            session.logDebug("State Help Table Row Attr: column <" + args[index] + ">");
                            name = args[index];
                            specifiedAttrs.add(name);
                            index++;
                        }
                        else {
                            session.logDebug("State Help Table Row Attr: value <" + args[index] + ">");
                            
                            String[] argsToCheck = new String[args.length - index];     // remaining arguments to validate

                            System.arraycopy(args, index, argsToCheck, 0, args.length - index);
                            try {
                                helper.checkAttribute(name, argsToCheck, false);
                                int numTokens = 0;
                                // The null prefix left in argsToCheck counts the tokens taken by
                                // the value.
                                while (numTokens < argsToCheck.length && argsToCheck[numTokens] == null)
                                    numTokens++;
                                index += numTokens;
                                currentState = STATE_TABLE_ROW_ATTR_VALUE;
                            }
                            catch (ParseException valueError) {
                                session.logError("Value <" + args[index] + "> supplied to <" + name + "> is invalid.");
                                currentState = STATE_END;
                            }
                        }
                    }
                    break;
                case STATE_TABLE_INDEX:
                    // Help is produced for the index the cursor is on. With 3 indices, index=2 and
                    // indicesIndex=1, a length of 3 means the second index is next.
                    if (args.length == index + indicesIndex) {
                        session.logDebug("State Help Table Index: <cr>");
                        theHelp = generateHelpForIndex(name, indices, indicesIndex);
                        currentState = STATE_END;
                    }
                    else {
                        if (helper.checkIndex(name, indices, indicesIndex, args[index + indicesIndex])) {
                            indicesIndex++;     // consider it to be correct for now
                            // If this is the last index, set it in the table stub
                            if (indices.length > indicesIndex) {
                                session.logDebug("State Help Table Index: index <" + args[index + indicesIndex - 1] + ">");
                            }
                            else {
                                session.logDebug("State Help Table Index: last index <" + args[index + indicesIndex - 1] + ">");

                                // Create a table stub with index
                                String[] indexValues = new String[indices.length];
                                System.arraycopy(args, index, indexValues, 0, indices.length);
                                helper.configTable(name, indexValues, false, false);

                                index += indices.length;
                                currentState = STATE_TABLE_ROW;
                            }
                        }
                        else {
                            session.logError("Syntax check on table index <" + args[index + indicesIndex] + "> failed.");
                            currentState = STATE_END;
                        }
                    }
                    break;
                case STATE_TABLE_ROW_ATTR_VALUE:
                    if (args.length == index) {
                        session.logDebug("State Help Table Row Attr Value: <cr>");
                        theHelp = generateHelpForAttr(name, false, specifiedAttrs);
                        currentState = STATE_END;
                    }
                    else {
                        // Expecting a column name
                        if (!specifiedAttrs.contains(args[index]) && helper.getModifiableAttributeLevel(args[index]) == helper.nextLevel()) {
                            session.logDebug("State Help Table Row Attr Value: attr <" + args[index] + ">");
                            name = args[index];
                            specifiedAttrs.add(name);
                            index++;
                            currentState = STATE_TABLE_ROW_ATTR;
                        }
                        else {
                            session.logError("State Help Table Row Attr Value: invalid configuration <" + args[index] + ">");
                            currentState = STATE_END;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return theHelp;
    }

    /**
     * Generates help for a 'no' command.
     * @param args arguments to 'no'
     */
    protected Hashtable getHelpNegate(String[] args) {
        Hashtable theHelp = null;
        
        // Initial state of the FSM (a table/attr name is expected)
        int currentState = STATE_NEGATE;
        int index = 1, indicesIndex = 0;
        String name = null;
        String[] indices = null;
        
        while (currentState != STATE_END) {
            switch (currentState) {
                case STATE_NEGATE:
                    if (args.length == index) {
                        session.logDebug("State Help No: <cr>");
                        theHelp = generateHelpForNoOrShow(true);
                        currentState = STATE_END;
                    }
                    else {
                        name = args[index];
                        session.logVerbose("Checking help negation of " + name);
                        if (helper.getModifiableTableLevel(name) == helper.nextLevel()) {
                            session.logDebug("State Help No: table name <" + name + ">");
                            index++;
                            currentState = STATE_NEGATE_TABLE;
                        }
                        else {
                            if (helper.getResettableAttributeLevel(name) == helper.nextLevel()) {
                                session.logDebug("State Help No: attr name <" + name + ">");
                                index++;
                                currentState = STATE_NEGATE_ATTR;
                            }
                            else {
                                // Invalid keyword, end the FSM
                                currentState = STATE_END;
                            }
                        }
                    }
                    break;
                case STATE_NEGATE_ATTR:
                    if (args.length == index) {
                        session.logDebug("State Help No Attr: <cr>");
                        
                        // Required attribute cannot be reset to default
                        if (!helper.isAttributeValueRequired(name)) {
                            theHelp = new Hashtable();
                            theHelp.put("<cr>", "");
                        }
                    }
                    currentState = STATE_END;
                    break;
                case STATE_NEGATE_TABLE:
                    {
                        int numArgsRemaining = args.length - index;
                        indices = helper.getNextLevelTableIndices(name);
                        
                        if (numArgsRemaining == 0) {
                            session.logDebug("State Help No Table: <cr>");
                            theHelp = generateHelpForNoOrShowTable(name, indices, true);
                            currentState = STATE_END;
                        }
                        else {
                            if (indices == null) {
                                session.logError("No index defined for table " + name);
                                currentState = STATE_END;
                            }
                            else if (helper.checkIndex(name, indices, indicesIndex, args[index])) {
                                if (indices.length > 1) {
                                    session.logDebug("State Help No Table: index");
                                    indicesIndex++;
                                    currentState = STATE_NEGATE_TABLE_INDEX;
                                }
                                else {
                                    session.logDebug("State Help No Table: single index");
                                    // The stub is created with the index definitions instead of
                                    // the typed values, since help only needs the row context.
                                    helper.configTable(name, indices, false, false);        // create an empty entry
                                    index++;
                                    currentState = STATE_NEGATE_TABLE_ROW;
                                }
                            }
                            else
                                currentState = STATE_END;
                        }
                    }
                    break;
                case STATE_NEGATE_TABLE_ROW:
                    if (args.length == index) {
                        session.logDebug("State Help Negate Table Row: <cr>");

                        theHelp = generateHelpForNoOrShow(true);

                        currentState = STATE_END;
                    }
                    else {
                        if (helper.getModifiableTableLevel(args[index]) == helper.nextLevel()) {
                            session.logDebug("State Help Negate Table Row: table name " + args[index]);
                            name = args[index];
                            index++;
                            currentState = STATE_NEGATE_TABLE;
                        }
                        else {
                            if (helper.getModifiableAttributeLevel(args[index]) == helper.nextLevel()) {
                                session.logDebug("State Help Negate Table Row: table attr name " + args[index]);
                                name = args[index];
                                index++;
                                currentState = STATE_NEGATE_COLUMN;
                            }
                            else {
                                currentState = STATE_END;
                            }
                        }
                    }
                    break;
                case STATE_NEGATE_COLUMN:
                    if (args.length == index) {
                        session.logDebug("State Help No Column: <cr>");
                        
                        // Required attribute cannot be reset to default
                        if (!helper.isAttributeValueRequired(name)) {
                            theHelp = new Hashtable();
                            theHelp.put("<cr>", "");
                        }
                    }
                    currentState = STATE_END;
                    break;
                case STATE_NEGATE_TABLE_INDEX:
                    if (args.length == index + indicesIndex) {
                        session.logDebug("State Help No Table Index: <cr>");
                        theHelp = generateHelpForIndex(name, indices, indicesIndex);
                        currentState = STATE_END;
                    }
                    else {
                        session.logDebug("State Help No Table Index: next index <" + args[index + indicesIndex] + ">");
                        if (helper.checkIndex(name, indices, indicesIndex, args[index + indicesIndex])) {
                            indicesIndex++;
                            // If this is the last index, set it in the table stub
                            if (indices.length > indicesIndex)
                                continue;
                            else {
                                index += indices.length;
                                helper.configTable(name, indices, false, false);
                                currentState = STATE_NEGATE_TABLE_ROW;
                            }
                        }
                        else
                            currentState = STATE_END;
                    }
                    break;
                default:
                    session.logUserError("Internal state error: current state " + currentState);
                    break;
            }
        }
        return theHelp;
    }

    /**
     * Generates help for a 'show' command.
     * @param args arguments to 'show'
     */
    protected Hashtable getHelpShow(String[] args) {
        Hashtable theHelp = null;
        
        // Initial state of the FSM (a table/attr name is expected)
        int currentState = STATE_SHOW;
        int index = 1, indicesIndex = 0;
        String name = null;
        String[] indices = null;
        
        while (currentState != STATE_END) {
            switch (currentState) {
                case STATE_SHOW:
                    if (args.length == index) {
                        session.logDebug("State Help Show: <cr>");
                        theHelp = generateHelpForNoOrShow(false);
                        currentState = STATE_END;
                    }
                    else {
                        name = args[index];
                        session.logVerbose("Checking help show of " + name);
                        if (helper.getReadableTableLevel(name) == helper.nextLevel()) {
                            session.logDebug("State Help Show: table name <" + name + ">");
                            index++;
                            currentState = STATE_SHOW_TABLE;
                        }
                        else {
                            if (helper.getReadableAttributeLevel(name) == helper.nextLevel()) {
                                session.logDebug("State Help Show: attr name <" + name + ">");
                                index++;
                                currentState = STATE_SHOW_ATTR;
                            }
                            else {
                                // Invalid keyword, end the FSM
                                currentState = STATE_END;
                            }
                        }
                    }
                    break;
                case STATE_SHOW_ATTR:
                    if (args.length == index) {
                        session.logDebug("State Help Show Attr: <cr>");
                        theHelp = new Hashtable();
                        theHelp.put("<cr>", "");
                    }
                    currentState = STATE_END;
                    break;
                case STATE_SHOW_TABLE:
                    indices = helper.getNextLevelTableIndices(name);
                    if (args.length == index) {
                        session.logDebug("State Help Show Table: <cr>");
                        theHelp = generateHelpForNoOrShowTable(name, indices, false);
                        currentState = STATE_END;
                    }
                    else {
                        if (indices == null) {
                            session.logError("No index defined for table " + name);
                            currentState = STATE_END;
                        }
                        else if (helper.checkIndex(name, indices, indicesIndex, args[index])) {
                            if (indices.length > 1) {
                                session.logDebug("State Help Show Table: index");
                                indicesIndex++;
                                currentState = STATE_SHOW_TABLE_INDEX;
                            }
                            else {
                                session.logDebug("State Help Show Table: single index");
                                helper.configTable(name, indices, false, false);        // create an empty entry
                                index++;
                                currentState = STATE_SHOW_TABLE_ROW;
                            }
                        }
                        else
                            currentState = STATE_END;
                    }
                    break;
                case STATE_SHOW_TABLE_ROW:
                    if (args.length == index) {
                        session.logDebug("State Help Show Table Row: <cr>");
                        theHelp = generateHelpForShowRow();
                        currentState = STATE_END;
                    }
                    else {
                        // Arguments after a shown row produce no help.
                        currentState = STATE_END;
                    }
                    break;
                case STATE_SHOW_COLUMN:
                    if (args.length == index) {
                        session.logDebug("State Help Show Column: <cr>");
                        theHelp = new Hashtable();
                        theHelp.put("<cr>", "");
                    }
                    currentState = STATE_END;
                    break;
                case STATE_SHOW_TABLE_INDEX:
                    if (args.length == index + indicesIndex) {
                        session.logDebug("State Help Show Table Index: <cr>");
                        theHelp = generateHelpForIndex(name, indices, indicesIndex);
                        currentState = STATE_END;
                    }
                    else {
                        if (helper.checkIndex(name, indices, indicesIndex, args[index + indicesIndex])) {
                            indicesIndex++;
                            // Continue until the last index has been checked
                            if (indices.length > indicesIndex) {
                                session.logDebug("State Help Show Table Index: more indices after " + indices[indicesIndex]);
                            }
                            else {
                                session.logDebug("State Help Show Table Index: " + indices[indicesIndex - 1]);
                                index += indices.length;
                                currentState = STATE_SHOW_TABLE_ROW;
                            }
                        }
                        else
                            currentState = STATE_END;
                    }
                    break;
                default:
                    session.logUserError("Internal state error: current state " + currentState);
                    break;
            }
        }
        return theHelp;
    }
    
    /**
     * Generates help for the current editing context.
     */
    protected Hashtable generateHelpForCurrent() {
        Hashtable theHelp = new Hashtable();

        ArrayList rwAttrs = helper.getNextLevelModifiableAttributes(null, true);
        for (int aa = 0; aa < rwAttrs.size(); aa++) {
            String attrName = (String) rwAttrs.get(aa);
            theHelp.put(attrName, Utils.concat(getVerb(attrName, STATE_ATTR, ACTION_CONFIG), helper.getItemDescription(attrName)));
        }
        
        ArrayList rwTables = helper.getNextLevelModifiableTables(null, true);
        for (int tt = 0; tt < rwTables.size(); tt++) {
            String tblName = (String)rwTables.get(tt);
            theHelp.put(tblName, Utils.concat(getVerb(tblName, STATE_TABLE, ACTION_CONFIG), helper.getItemDescription(tblName)));
        }
        
        if (helper.nextLevel() == 0) {
            // Make 'No' and 'Show' available only if there are attributes to set/reset or tables to modify/delete
            ArrayList nonMandatoryAttrs = helper.getNextLevelResettableAttributes(null);
            // 'no' is offered at the root only when something can be reset or deleted, and 'show'
            // only when something is readable.
            int numReadWriteItems = nonMandatoryAttrs.size() + rwTables.size();       // number of non-mandatory read/write items
            if (numReadWriteItems > 0)
                theHelp.put(CliConstant.CMDNEGATE, HELP_DESC_NEGATE);
            
            // Look for tables whose entries are readable
            ArrayList roAttrs = helper.getNextLevelReadableAttributes(null, true);
            ArrayList roTables = helper.getNextLevelReadableTables(null);
            if (roAttrs.size() + roTables.size() > 0)
                theHelp.put(CliConstant.CMDSHOW, HELP_DESC_SHOW);        // show is available if there are tables/attributes whose entries can be shown
        }

        return theHelp;
    }
    
    /**
     * Generates help for table row.
     * @param exclusions keywords that should be excluded from help
     */
    protected Hashtable generateHelpForTableRow(ArrayList exclusions) {
        Hashtable theHelp = new Hashtable();
        boolean oneLine = helper.isOneLineTransaction(null);
        if (oneLine) {
            ArrayList rwAttrs = helper.getNextLevelModifiableAttributes(null, true);
            removeElements(rwAttrs, exclusions);
            for (int aa = 0; aa < rwAttrs.size(); aa++) {
                String attrName = (String)rwAttrs.get(aa);
                theHelp.put(attrName, Utils.concat(getVerb(attrName, STATE_TABLE_ROW_ATTR, ACTION_CONFIG), helper.getItemDescription(attrName)));
            }
            
            ArrayList rwTables = helper.getNextLevelModifiableTables(null, true);
            for (int tt = 0; tt < rwTables.size(); tt++) {
                String tblName = (String)rwTables.get(tt);
                theHelp.put(tblName, Utils.concat(getVerb(tblName, STATE_TABLE, ACTION_CONFIG), helper.getItemDescription(tblName)));
            }
        }
        
        // Multi-line tables can always end with <cr>. One-line tables end only when the helper
        // allows adding to the current path.
        boolean canEnd = !oneLine;
        if (oneLine && helper.allowAddition(helper.getTablePath()))
            canEnd = true;
        
        if (canEnd)
            theHelp.put("<cr>", "");
        return theHelp;
    }
    
    /**
     * Generates help for attributes that are valid at the current level.
     * @param attrName the attribute whose name/value has been supplied
     * @param generateValue whether the attribute's value is expected or not
     * @param exclusions attributes to ignore (e.g. set by the user or needed to construct table index and whose value has been set by the system)
     */
    protected Hashtable generateHelpForAttr(String attrName, boolean generateValue, ArrayList exclusions) {
        Hashtable theHelp = new Hashtable();
        
        if (generateValue) {
            String nameOrSyntax = helper.getItemSyntax(attrName);
            String helpText = Utils.concat(getVerb(attrName, STATE_ATTR, ACTION_CONFIG), helper.getItemDescription(attrName));
            
            // If the attr is of type java.util.Vector, append special help text
            String type = helper.getAttributeDataType(attrName);
            if ("java.util.Vector".equals(type))
                helpText += " You can enter multiple values in this field. Values must be separated by spaces and must be enclosed in square brackets, for example [a] or [a b].";
            
            theHelp.put(nameOrSyntax, helpText);
        }
        
        // If this table is a One-Line Transaction, allow other columns to be set
        boolean oneLine = helper.isOneLineTransaction(null);
        
        boolean mandatory = helper.isAttributeValueRequired(attrName);
        boolean generateOtherAttributes = false;

        // Other columns are suggested only inside a one-line table. For a mandatory attribute,
        // that happens only once its value has been given.
        if (helper.isConfiguringTable() && oneLine) {
            if (!mandatory)
                generateOtherAttributes = true;
            else if (!generateValue)
                generateOtherAttributes = true;
        }
        if (generateOtherAttributes) {
            ArrayList rwAttrs = helper.getNextLevelModifiableAttributes(null, true);
            removeElements(rwAttrs, exclusions);
            for (int aa = 0; aa < rwAttrs.size(); aa++) {
                String possibleAttr = (String)rwAttrs.get(aa);
                // exclude current attr name
                if (!attrName.equals(possibleAttr))
                    theHelp.put(possibleAttr, Utils.concat(getVerb(possibleAttr, STATE_ATTR, ACTION_CONFIG), helper.getItemDescription(possibleAttr)));
            }
        }
        // <cr> is offered unless a mandatory attribute still lacks its value.
        if (!mandatory || mandatory && !generateValue)
            theHelp.put("<cr>", "");
        
        return theHelp;
    }
    
    /**
     * Generates help for a 'no' or 'show' command at a specified context. 
     */
    protected Hashtable generateHelpForNoOrShow(boolean isNo) {
        Hashtable theHelp = new Hashtable();
        ArrayList attrs = null;
        if (isNo)
            attrs = helper.getNextLevelResettableAttributes(null, true);
        else {
            // Below the root, 'show' lists no further attributes or tables.
            if (helper.nextLevel() == 0)
                attrs = helper.getNextLevelReadableAttributes(null, true);
            else
                attrs = new ArrayList();
        }
        
        ArrayList tables = null;
        if (isNo)
            tables = helper.getNextLevelModifiableTables(null, true);
        else {
            if (helper.nextLevel() == 0)
                tables = helper.getNextLevelReadableTables(null, true);
            else
                tables = new ArrayList();
        }
        
        int action = ACTION_SHOW;
        if (isNo)
            action = ACTION_NO;
        
        for (int aa = 0; aa < attrs.size(); aa++) {
            String attrName = (String)attrs.get(aa);
            theHelp.put(attrName, Utils.concat(getVerb(attrName, STATE_TABLE_ROW_ATTR, action), helper.getItemDescription(attrName)));
        }
        for (int tt = 0; tt < tables.size(); tt++) {
            String tblName = (String)tables.get(tt);
            theHelp.put(tblName, Utils.concat(getVerb(tblName, STATE_TABLE, action), helper.getItemDescription(tblName)));
        }
        if (helper.nextLevel() > 0) {
            boolean canEnd = true;
            // <cr> completes a 'no' below the root only when the current table path can be
            // deleted.
            if (isNo && !helper.isForDelete(helper.getTablePath()))
                canEnd = false;
            if (canEnd)
                theHelp.put("<cr>", "");
        }
        return theHelp;
    }
    
    /**
     * Generating help for 'show xx yy zz' command.
     */
    protected Hashtable generateHelpForShowRow() {
        Hashtable theHelp = new Hashtable();
        theHelp.put("<cr>", "");
        return theHelp;
    }
    
    /**
     * Generating help/auto-completion for a table that is being 'no'ed or 'show'n.
     * @param name the name of the table
     * @param indices available indices to this table
     * @param isNo whether the suggestions are provided by a 'no' or 'show' command
     */
    protected Hashtable generateHelpForNoOrShowTable(String name, String[] indices, boolean isNo) {
        int action = ACTION_SHOW;
        if (isNo)
            action = ACTION_NO;
        Hashtable theHelp = new Hashtable();
        
        // Only the first index is described
        if (indices != null && indices.length > 0)
            theHelp.put("<" + helper.getIndexValueName(name, indices[0]) + ">", helper.getItemDescription(name, indices[0]));
        boolean canEnd = true;
        if (isNo && !helper.isForDelete(helper.getNextLevelTablePath(name)))
            canEnd = false;
        if (canEnd)
            theHelp.put("<cr>", "");
        return theHelp;
    }
    
    /**
     * Generates help for a single table index.
     * @param name name of the table
     * @param indices all unique index of the table
     * @param current the index whose help text is to be generated
     */
    protected Hashtable generateHelpForIndex(String name, String[] indices, int current) {
        Hashtable theHelp = new Hashtable();
        theHelp.put("<" + helper.getIndexValueName(name, indices[current]) + ">", helper.getItemDescription(name, indices[current]));
        return theHelp;
    }
    
    /**
     * Returns the verb for an item, with the default to be used for this state.
     * @param item the name of the item
     * @param type type of the item: table, attribute, etc.
     * @param action command that this item is being used in: <tt>ACTION_CONFIG</tt>, <tt>ACTION_NO</tt> or <tt>ACTION_SHOW</tt>.
     * @return a suitable verb for the specified item to be used in the specified context
     */
    protected String getVerb(String item, int type, int action) {
        String theVerb = null;
        if (action == ACTION_CONFIG)
            theVerb = helper.getVerbConfig(item);
        else if (action == ACTION_NO)
            theVerb = helper.getVerbNo(item);
        else if (action == ACTION_SHOW)
            theVerb = helper.getVerbShow(item);
        
        // A missing or empty verb from the helper falls back to the built-in verb for the item's
        // kind and action. Any other kind still returns null.
        if (theVerb == null || theVerb.length() == 0) {
            // Generate default verb
            if (type == STATE_TABLE) {
                if (action == ACTION_CONFIG)
                    theVerb = HELP_VERB_CONFIG_TABLE;
                else if (action == ACTION_NO)
                    theVerb = HELP_VERB_NO_TABLE;
                else if (action == ACTION_SHOW)
                    theVerb = HELP_VERB_SHOW;
            }
            else if (type == STATE_TABLE_ROW) {
                if (action == ACTION_CONFIG)
                    theVerb = HELP_VERB_CONFIG_ROW;
                else if (action == ACTION_NO)
                    theVerb = HELP_VERB_NO_ROW;
                else if (action == ACTION_SHOW)
                    theVerb = HELP_VERB_SHOW;
            }
            else if (type == STATE_TABLE_ROW_ATTR) {
                if (action == ACTION_CONFIG)
                    theVerb = HELP_VERB_CONFIG_ATTR;
                else if (action == ACTION_NO)
                    theVerb = HELP_VERB_NO_ATTR;
                else if (action == ACTION_SHOW)
                    theVerb = HELP_VERB_SHOW;
            }
            else if (type == STATE_ATTR) {
                if (action == ACTION_CONFIG)
                    theVerb = HELP_VERB_CONFIG_ATTR;
                else if (action == ACTION_NO)
                    theVerb = HELP_VERB_NO_ATTR;
                else if (action == ACTION_SHOW)
                    theVerb = HELP_VERB_SHOW;
            }
        }
        return theVerb;
    }

    /**
     * Complete a keyword. Match the partial keyword against all attribute and table names at 
     * the current level of the user context.
     * @param partial the partial keyword
     * @param cmdKeyFlag whether to complete command keywords ('no' and 'show') as well; if set, ('no'/'show') keyword may be returned
     * @param completeFlag whether to attempt keyword completion. If not set, expects the full keyword to be used.
     * @param writeFlag whether to match keyword against writable items or read-only items
     * @param origInput original input to the command to complete
     * @param index the index in origInput that points to partial
     * @return the full keyword that matches the partial keyword
     */
    protected String completeKeyword(String partial, boolean cmdKeyFlag, boolean completeFlag, boolean writeFlag, String[] origInput, int index) throws ParseException {
        String theUniqueWord = null;
        if (completeFlag) {
            ArrayList tables = null;
            ArrayList attrs = null;
            if (writeFlag) {
                tables = helper.getNextLevelModifiableTables(partial);
                attrs = helper.getNextLevelModifiableAttributes(partial);
            }
            else {
                tables = helper.getNextLevelReadableTables(partial);
                attrs = helper.getNextLevelReadableAttributes(partial);
            }
            if (cmdKeyFlag) {
                // Only one command keyword is added. An empty partial matches both but yields just
                // 'no'.
                if (CliConstant.CMDNEGATE.startsWith(partial))
                    tables.add(CliConstant.CMDNEGATE);
                else if (CliConstant.CMDSHOW.startsWith(partial))
                    tables.add(CliConstant.CMDSHOW);
            }
            int numCompletions = tables.size() + attrs.size();
            if (numCompletions == 1) {
                if (!tables.isEmpty())
                    theUniqueWord = (String)tables.get(0);
                else
                    theUniqueWord = (String)attrs.get(0);
                session.logVerbose("Completed <" + partial + "> to <" + theUniqueWord + ">");
            }
            else if (numCompletions > 1)
                throw new ParseException(14, index, partial, "the argument can be completed in multiple ways", origInput);
        }
        if (theUniqueWord == null) {
            // Error type 0 marks an unrecognised first word; later positions use 11.
            int errorType = 11;
            if (index == 0)
                errorType = 0;
            throw new ParseException(errorType, index, partial, "Invalid syntax: " + partial, origInput);
        }

        return theUniqueWord;
    }
    
    /**
     * Removes from theList the elements that are also present in toRemove.
     * @param theList an ArrayList of Strings
     * @param toRemove an ArrayList of Strings to remove from theList
     */
    protected static void removeElements(ArrayList theList, ArrayList toRemove) {
        if (toRemove != null && toRemove.size() > 0 && theList.size() > 0) {
            // Walks backwards so that removing an element does not shift the ones still to be
            // visited. Removing the element at position 2 of a 5-element list leaves positions 0
            // and 1 untouched for the next steps.
            for (int ii = theList.size() - 1; ii >= 0; ii--) {
                if (toRemove.contains(theList.get(ii)))
                    theList.remove(ii);
            }
        }
    }
       
}
