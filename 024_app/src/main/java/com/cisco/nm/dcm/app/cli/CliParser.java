package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.app.cli.sdk.CompletionException;
import com.cisco.nm.dcm.app.cli.sdk.Editor;
import com.cisco.nm.dcm.app.cli.sdk.Parser;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * Take the input Command Line Interface command stream and extract
 * the command key and arguments to pass to the CLI logic. 
 *
 */
public class CliParser implements Parser
{
    public static final String _id = "$Header$ "; //$NON-NLS-1$
    
    //The user's original command line input to the parser.
    private String originalInput = null;
    
    private CliEditor editorIn = null;
   
    private String key = null;
    
    //Holds String elements, returned as String[] by getCmdArg()
    private ArrayList arg = new ArrayList();
    
    private boolean interactiveMode = true;
    private boolean echoMode = false;
    
    private CliContextManager session = null;

    protected static final int STATE_END = -1;
    protected static final int STATE_NORMAL = 0;
    protected static final int STATE_QUOTE = 1;
    protected static final int STATE_ESCAPE = 2;
    protected static final int STATE_MACRO = 10;
    protected static final char COMMENT = '!';
    protected static final char MACRO = '$';
    protected static final char END_STRING = '\0';

    /**
     * Create a CLI Parser object
     * 
     * @param cliSession - the CLI session context
     * @param in    - the stream of command input
     * @param mode  - false for batch files, true for 'enable' mode.
     * @param echo  - display the command after input or variable substitution
     */
	public CliParser(CliContextManager cliSession, CliEditor in, boolean mode, boolean echo)
    {
		originalInput = null;
        editorIn = in;
		interactiveMode = mode;
        echoMode = echo;
        session = cliSession;        
    }      
    
    /**
     * Get the setting for whether user should see input command 
     * @return (true) output to screen
     */
    public boolean getEchoMode() {
        return echoMode;
    }
   
    /**
     * Parse the input stream for the next command.
     * @param out - the output editor
     * @param prefixToPreload - text preloaded into the input line
     * @throws EOFException
     * @throws IOException
     * @throws CompletionException
     */
	public void readNextCmd(Editor out, String prefixToPreload)
        throws EOFException, IOException, CompletionException
    {
        resetCmdInfo();

        boolean cmdEntered = false;
        
        while (!cmdEntered) {
            
            if (session.inObjectMode())
                editorIn.setRawMode(true);
            else
                editorIn.setRawMode(false);
            
            // A null line means the input source is exhausted, which ends command reading with
            // EOFException.
            String line = editorIn.getNextCmd(prefixToPreload); 
            if (line == null) {
                throw new EOFException("End of command input from parser."); //$NON-NLS-1$
            }
            originalInput = line;
            StringBuffer input = new StringBuffer(line);        
            //Handles the parsing, including comment removal stage
            parseInput(input);
               
            //Handles the tokenizing stage
            if (session.inObjectMode()) {
                key = input.toString();
            } else {
                tokenizeInput(input);
            }
            
            quoteArguments();
             
            // A blank or comment-only line gives no key; outside object mode the loop prompts
            // again and reads another line.
            if (key == null) {
                if (session.inObjectMode()) {
                    key = ""; //$NON-NLS-1$
                    cmdEntered = true;
                }
            } else {
                //This is the logic which does NOT require 
                //double ENTER for finishing the command
                cmdEntered = true;                
            }
            
            if (echoMode && key != null) {
                out.displayResult(getInCmd());
            }  
            
            if (!cmdEntered) {
                if (interactiveMode) {
                    out.displayPrompt(true);
                }
                // The preload text applies to the first read only.
                prefixToPreload = ""; //$NON-NLS-1$
            }
        } //end while
        
        if (!session.inObjectMode()) {
            //Do not do fast help if we are in object mode, since the load tool 
            //might want to allow users to enter a question mark in a string field.
            
            if (arg.size() > 0) {
                String lastArg = (String) arg.get(arg.size() - 1);
                //If the last argument ends with the fast help character,
                //turn the command into a fast help request.
                if (lastArg.length() > 0 && lastArg.charAt(lastArg.length() - 1) 
                        == CliConstant.CMDFASTHELP.charAt(0)) {
                    // A lone fast-help argument is dropped; a longer one keeps its text without
                    // the final character.
                    if (lastArg.length() > 1) {
                        lastArg = lastArg.substring(0, lastArg.length() - 1);
                        arg.set(arg.size() - 1, lastArg);
                    } else {
                        arg.remove(arg.size() - 1);
                    }
                    arg.add(0, key);
                    key = CliConstant.CMDFASTHELP;
                }
            } else {
                //If we get here, the user entered just one command key and
                //we need to check for contextual help when question mark
                //is not preceded by white space.
                if (key != null && key.length() > 1 
                        && key.charAt(key.length() - 1) == CliConstant.CMDFASTHELP.charAt(0)) {
                    arg.add(0, key.substring(0, key.length() - 1));
                    key = CliConstant.CMDFASTHELP;
                }
            }
        }
        
        if (key != null) {
            StringBuffer logLine = new StringBuffer("Parsed command <"); //$NON-NLS-1$
            logLine.append(getParsedCmd()).append(">"); //$NON-NLS-1$
                
            session.debug(logLine.toString());
            
            if (session.isDebugLogEnabled()) {
                session.logDebug(logLine.toString());
            }
            logLine = null;
        }        
    }
    
    public String getCmdKey()
    {        
        return key;        
    }
    
    public String[] getCmdArg()
    {
        // Returns a new array, so changes to it leave the parsed arguments unchanged.
        return (String[]) arg.toArray(new String[]{});
    }
    
    public int getNumArg()
    {
        return arg.size();
    }
    
    public String getInCmd()
    {
        return originalInput;
    }
    
    public String getParsedCmd()
    {
        StringBuffer theLine = new StringBuffer();
        if (key != null)
            theLine.append(key);
        for (int aa=0; aa < arg.size(); aa++)
            theLine.append(" ").append((String) arg.get(aa)); //$NON-NLS-1$
        return theLine.toString();
    }

    /**
     * @return the command key followed by the arguments
     */
    public String[] getCmdLine()
    {
        String[] theLine = new String[getNumArg() + 1];
        theLine[0] = getCmdKey();
        // Fails with NullPointerException if called before a command has been read, as getCmdKey
        // is then null.
        System.arraycopy(getCmdArg(), 0, theLine, 1, getNumArg());
        return theLine;
    }

    public void removeArg(int argIndex)
    {
        arg.remove(argIndex);
    }
    
    /**
     * Will replace command key (use with caution)
     */
    public void replaceKey(String key)
    {
        this.key = key;
    }

    /**
     * Not supported by this parser.
     */
    public void insertCmd(String newCmd)
    {
        throw new UnsupportedOperationException("CliParser.insertCmd(" + newCmd + ")");
    }

    public void insertArg(String newArg)
    {
        insertArg(newArg, arg.size());
    }

    public void insertArg(String newArg, int argPosn)
    {
        arg.add(argPosn, newArg);
    }
    
    /**
     * Reset the parser so that it is processing a new command.
     */
    public void resetCmdInfo()
    {
        originalInput = null;
        key = null;
        arg.clear();
    }    
    
    /**
     * Check to see if this command was a cancel command or not. 
     * If the command was cancelled, then do not add it to
     * the command history.
     * @return true if the input was the cancel command
     */
    public boolean isCancelled() {    
        String input = getInCmd();
        if (CliConstant.CMDCANCELLED.equals(input)) {
            return true;
        } else {
            return false;
        }
    }
    
    public String toString()
    {
        StringBuffer theString = new StringBuffer("key <"); //$NON-NLS-1$
        theString.append(key).append("> arguments ").append(arg); //$NON-NLS-1$
        return theString.toString();
    }
    
    protected void parseInput(StringBuffer theInput) {
        //Initialize state
        int state = STATE_NORMAL;
        int macroStart = 0;
        int lastState = STATE_NORMAL;
        int numSubstitutions = 0;
        int numPasses = 0;
        HashSet substitutedNames = new HashSet();

        // Runs one step past the end with END_STRING, so a variable at the end of the line is
        // still closed and substituted.
        for (int ii=0; ii <= theInput.length(); ii++) {
            char nextChar;
            if (ii < theInput.length()) {
                nextChar = theInput.charAt(ii);
            } else {
                nextChar = END_STRING;
            }
            
            switch (state) {
                case STATE_NORMAL:
                    // Text from an unquoted, unescaped comment character on is dropped; inside
                    // quotes it is kept.
                    if (nextChar == COMMENT) {

                        theInput.delete(ii, theInput.length());
                        state = STATE_END;
                    } else if (nextChar == '\\') {
                        lastState = state;
                        state = STATE_ESCAPE;
                    } else if (nextChar == '"') {
                        state = STATE_QUOTE;
                    } else if (nextChar == MACRO) {
                        macroStart = ii;
                        lastState = state;
                        state = STATE_MACRO;
                    }
                    break;
                case STATE_QUOTE:
                    if (nextChar == '\\') {
                        lastState = state;
                        state = STATE_ESCAPE;
                    } else if (nextChar == MACRO) {
                        macroStart = ii;
                        lastState = state;
                        state = STATE_MACRO;
                    } else if (nextChar == '"') {
                        state = STATE_NORMAL;
                    } 
                    break;
                case STATE_ESCAPE:
                    //The escaped character is skipped here; the backslash
                    //is removed when the input is tokenized.
                    state = lastState;
                    break;
                case STATE_MACRO:
                    //This next test will fail if ii is just past the last char of input, 
                    //but in that case we want to delegate the macro to session.translateVariable().
                    if (CliContextManager.isValidVariableName(nextChar)) {
                        break;
                    } else {
                        //Do not perform variable substitute on any "unset" command.
                        if (!theInput.toString().startsWith(CliConstant.CMDUNSET + " ")) { //$NON-NLS-1$
                            String macroName = theInput.substring(macroStart, ii);
                            String value = session.translateVariable(macroName);
                            // Unknown variables come back unchanged and leave the input as it is.
                            if (!macroName.equals(value)) {
                                theInput.replace(macroStart, ii, value);                    
                                int difference = value.length() - macroName.length();
                                // Moves the index by the length change so scanning continues just
                                // after the inserted value, e.g. "$a" replaced by "hello" moves it
                                // 3 forward.
                                ii += difference;
                                //After any substitution the line is scanned
                                //again from the start, so that variables
                                //introduced by the replacement are expanded too.
                                numSubstitutions++;
                                substitutedNames.add(macroName);
                            }
                        }
                    }
                    state = lastState;
                    
                    //Now that we're back out of variable substitution mode,
                    //the character that ended the variable name may start
                    //a comment.
                    if (state == STATE_NORMAL && nextChar == COMMENT) {
                        theInput.delete(ii, theInput.length());
                        state = STATE_END;
                    }

                    break;
                default:
                    throw new IllegalStateException("Invalid state " + printState(state));
            }
            
            // Rescans stop once there have been more passes than distinct variables substituted,
            // so a value containing its own variable name cannot repeat without end.
            if (nextChar == END_STRING && numSubstitutions > 0) {
                numPasses++;
                if (numPasses <= substitutedNames.size()) {
                    ii = -1; //this will be incremented to 0
                }
                numSubstitutions = 0;
            }
        }
    }
    
    
    protected void tokenizeInput(StringBuffer theInput) {
        //Initialize state
        int state = STATE_NORMAL;
        int tokenStart = 0;
        int lastState = STATE_NORMAL;
        String token;
        
        for (int ii=0; ii <= theInput.length(); ii++) {
            char nextChar;
            if (ii < theInput.length()) {
                nextChar = theInput.charAt(ii);
            } else {
                nextChar = END_STRING;
            }
            
            switch (state) {
                case STATE_NORMAL:
                    if (nextChar == '\\') {
                        lastState = state;
                        state = STATE_ESCAPE;                            
                    } else if (nextChar == '"') {
                        //This character must be deleted because this part
                        //of the string is NOT to be tokenized.
                        theInput.deleteCharAt(ii--);
                        state = STATE_QUOTE;                            
                    } else if (nextChar == ' ' || nextChar == '\t') {
                        token = theInput.substring(tokenStart, ii);
                        //Always start looking at the next character after
                        //the space, so that we don't accidentally leave a
                        //delimiter in the start of the next token.
                        tokenStart = ii + 1;
                        if (token.length() > 0) {
                            if (key == null) {
                                key = token;
                            } else {
                                insertArg(token);
                            }
                        }
                    }
                    break;
                case STATE_QUOTE:
                    if (nextChar == '\\') {
                        lastState = state;
                        state = STATE_ESCAPE;
                    } else if (nextChar == '"') {
                        //We need to delete this character, because it isn't
                        //part of the tokenized string, like the double quote in
                        //abc"def ghi"jkl
                        theInput.deleteCharAt(ii--);
                        state = STATE_NORMAL;                            
                    } 
                    break;
                case STATE_ESCAPE:
                    //Regardless of the character that is escaped, we treat it the same
                    //-- delete the escape backslash and keep the character that follows.
                    theInput.deleteCharAt(ii - 1);
                    ii--; 
                    state = lastState;
                    break;
                default:
                    throw new IllegalStateException("Invalid state " + printState(state));
            }
            
            //At the end of the input, the last pending token is stored.
            if (nextChar == END_STRING) {
                token = theInput.substring(tokenStart, ii);
                if (token.length() > 0) {
                    if (key == null) {
                        key = token;
                    } else {
                        insertArg(token);
                    }
                }
            }
            
        }
    }
    
    protected void quoteArguments() {        
        // Arguments of the set command stay unquoted.
        if (!CliConstant.CMDSET.equals(key)) {
            for (int aa=0; aa < arg.size(); aa++) {

                StringBuffer argValue = new StringBuffer((String)arg.get(aa));
                //No need to do any substitution if there is no white
                //space
                if (argValue.toString().indexOf(' ') > -1) {
                    // Treated as quoted only when longer than two characters and both ends are
                    // double quotes.
                    boolean alreadyQuoted = (argValue.length() > 2);
                    if (alreadyQuoted) {
                        alreadyQuoted = argValue.toString().charAt(0) == '"'
                            && argValue.toString().charAt(argValue.length() - 1) == '"';
                    }
                    if (!alreadyQuoted) {
                        argValue.insert(0, '"');
                        argValue.append('"');
                        arg.set(aa, argValue.toString());
                    }
                }
            }
        }
    }
    
    protected String printState(int state) {
        if (state == STATE_END) {
            return "<end>";
        } else if (state == STATE_NORMAL) {
            return "<normal>";
        } else if (state == STATE_QUOTE) {
            return "<within quotes>";
        } else if (state == STATE_ESCAPE) {
            return "<escaped>";
        } else if (state == STATE_MACRO) {
            return "<variable>";
        } else {
            return "<unknown>";
        }
    }
}
