/*
 * Holds one block of CLI command strings together with the errors collected for it, where those
 * errors came from, and a count of failed commands. Callers build it with the commands and a write
 * flag. They then fill errors through addError or setErrors, and set errorSource and
 * numOfErrorCmds on their own, because nothing keeps the count in step with the list. toString
 * flattens the flag, commands, count and errors into newline-separated text through two private
 * helpers.
 */
package com.cisco.nm.dcm.dal.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A block of CLI commands that is treated as one unit, together with the errors reported for it,
 * the source of those errors and the number of commands in the block that failed.
 */
public class CLICmdBlock implements Serializable {

    protected boolean writeOperation = true;
    protected String[] cliCommands = null;
    /**
     * Starts as UNKNOWN until a caller records whether the errors came from the filter or the
     * device.
     */
    protected CLIErrorSource errorSource = CLIErrorSource.UNKNOWN;
    /**
     * Changed only through its setter and never derived from the size of errors, so the two values
     * can differ.
     */
    protected int numOfErrorCmds = 0;
    /**
     * Raw list whose elements must be CLIError, because listToString casts each one.
     */
    protected List errors = null;
    protected boolean fastTrack = false;
    /**
     * Stays -1 until setTimeout is called; nothing shown here reads it.
     */
    protected int timeout = -1;

    public CLICmdBlock(String[] cliCommands, boolean writeOperation) {
        this.cliCommands = cliCommands;
        this.writeOperation = writeOperation;
        // Starting with an empty list lets addError store errors at once; after setErrors(null),
        // addError drops them without a sign.
        this.errors = new ArrayList();
    }

    public boolean isWriteOperation() {
        return writeOperation;
    }

    public void setWriteOperation(boolean writeOperation) {
        this.writeOperation = writeOperation;
    }

    public String[] getCliCommands() {
        return cliCommands;
    }

    public void setCliCommands(String[] cliCommands) {
        this.cliCommands = cliCommands;
    }

    public int getNumOfErrorCmds() {
        return numOfErrorCmds;
    }

    public void setNumOfErrorCmds(int numOfErrorCmds) {
        this.numOfErrorCmds = numOfErrorCmds;
    }

    public CLIErrorSource getErrorSource() {
        return errorSource;
    }

    public void setErrorSource(CLIErrorSource errorSource) {
        this.errorSource = errorSource;
    }

    public boolean isFastTrack() {
        return fastTrack;
    }

    public void setFastTrack(boolean fastTrack) {
        this.fastTrack = fastTrack;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public List getErrors() {
        return errors;
    }

    public void setErrors(List errors) {
        this.errors = errors;
    }

    public void clearErrors() {
        // Replaces the list instead of emptying it, so a list fetched earlier through getErrors
        // keeps its old entries.
        this.errors = new ArrayList();
    }

    public void addError(CLIError error) {
        if(errors != null)
            errors.add(error);
    }

    public String toString() {
        // Leaves out errorSource, fastTrack and timeout.
        StringBuffer buf = new StringBuffer();
        buf.append("writeOperation:" + writeOperation+"\n");
        buf.append("CliCommands:" + strArrayToString(cliCommands));
        buf.append("numOfErrorCmds:" + numOfErrorCmds +"\n");
        buf.append("errors:" + listToString(errors));
        return buf.toString();
    }
    
    private String listToString(List list) {
        // A null or empty list gives a lone newline, so the "errors:" label still ends its line.
        if(list == null || list.size() == 0)
            return "\n";
        StringBuffer buf = new StringBuffer();
        Iterator itor = list.iterator();
        while(itor.hasNext()) {
            CLIError error = (CLIError)itor.next();
            // No newline follows the separator, so each error's "line#:" text starts on the same
            // line as it.
            buf.append("############################");
            buf.append(error.toString());
        }
        return buf.toString();    
    }
    
    private String strArrayToString(String[] strs) {
        // For example, {"a","b"} gives "a\nb\n", and null or an empty array gives "\n".
        if(strs == null || strs.length == 0)
            return "\n";
        String flatten = "";
        for(int i=0; i<strs.length; i++) {
            flatten += strs[i]+"\n";
        }
        return flatten;
    }

    /**
     * One failed command with its line number, command text, message and suggestion; toString
     * prints each on its own labelled line.
     */
    public static class CLIError implements Serializable {
        int lineNumber;
        String command;
        String errorMessage;
        String suggestion;

        public CLIError(int lineNumber, String command, String errorMessage, String suggestion) {
            this.lineNumber = lineNumber;
            this.command = command;
            this.errorMessage = errorMessage;
            this.suggestion = suggestion;
        }

        public String toString() {
            StringBuffer buf = new StringBuffer();
            buf.append("line#:"+lineNumber+"\n");
            buf.append("command:"+command+"\n");
            buf.append("errorMessage:"+errorMessage+"\n");
            buf.append("suggestion:"+suggestion+"\n");
            return buf.toString();
        }

        public int getLineNumber() {
            return lineNumber;
        }

        public void setLineNumber(int lineNumber) {
            this.lineNumber = lineNumber;
        }

        public String getCommand() {
            return command;
        }

        public void setCommand(String command) {
            this.command = command;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public String getSuggestion() {
            return suggestion;
        }

        public void setSuggestion(String suggestion) {
            this.suggestion = suggestion;
        }
    }

    /**
     * Where a block's errors came from; UNKNOWN is the value errorSource starts with.
     */
    public static enum CLIErrorSource implements Serializable {
        UNKNOWN, FILTER, DEVICE;
    }

}
