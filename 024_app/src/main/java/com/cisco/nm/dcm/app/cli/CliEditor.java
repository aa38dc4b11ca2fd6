package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.app.cli.sdk.CompletionException;
import com.cisco.nm.dcm.app.cli.sdk.Editor;
import com.cisco.nm.dcm.cs.platform.util.Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Reader;

/**
 * <CODE>CliEditor</CODE> contains method to conditionally invoke the LineReader class. This is used
 * to allow emacs style editing when the streams support it and to allow simple editing if not. The editor may also be
 * turned on or off to allow some input to be edited and other input typed in as is.
 *  
 */
public class CliEditor implements Editor
{    
    /** The version string for this file.
     */
    public static final String _id = "$Header$ ";
    
    /** Buffered reader used to read keyboard input for command line.
     */
    private BufferedReader inbuf = null;

    /** Terminal device used with emacs editor.
     */
    private Terminal term = null;
    
    /** Keep track of commands entered by the user.
     */
    private History history = null;

    /** Line reader used for editing test.
     */
    private LineReader lineReader = null;
    
    /** Prompt used to ask user for next line of input.
     */
    private String curPrompt = new String("");
    
    /** Buffered PrintWriter used to display keyboard output to client program
     */
    private PrintWriter outbuf = null;

    /** Defines the STATE used when the end of the line has been reached.
     */
    protected static final int STATE_END = -1;

    /** Defines the STATE used when no ?, ", or \ has been detected.
     */
    protected static final int STATE_NORMAL = 0;

    /** Defines the STATE used when a " has been detected.
     */
    protected static final int STATE_QUOTE = 1;

    /** Defines the STATE used when a \ has been detected.
     */
    protected static final int STATE_ESCAPE = 2;

    /** CliEditor constructor
     * @param in Stream to be used for input.
     * @param out Stream to be used for output. 
     * @param implicitEmacs If true, try to initiate emacs line editing.
     */
    public CliEditor(InputStream in, PrintStream out, boolean implicitEmacs)
    {
        if (in != null)
        {
            InputStreamReader inconverted=new java.io.InputStreamReader(in);
            inbuf=new BufferedReader(inconverted);
        }
        
        if (out != null)
        {
            outbuf = new PrintWriter(out);
        }
        
        // Turn history on.
        historyOn();
        
        if (implicitEmacs)
        {
            if ((out != null) && (in != null))
            {
                // They both seem to be non-null. That suggested that we
                // will be reading from the keyboard. Go ahead and turn
                // emacs mode on.
                emacsOn();
            }
        }
    }

    /** CliEditor constructor
     * @param in Reader to be used for input.
     * @param out Stream to be used for output. 
     * @param implicitEmacs If true, try to initiate emacs line editing.
     */
    public CliEditor(Reader in, PrintStream out, boolean implicitEmacs)
    {
        if (in != null)
        {
            inbuf = new BufferedReader(in);
        }
        
        if (out != null)
        {
            outbuf = new PrintWriter(out);
        }
        
        // Turn history on.
        historyOn();
        
        if (implicitEmacs)
        {
            if ((out != null) && (in != null))
            {
                // They both seem to be non-null. That suggested that we
                // will be reading from the keyboard. Go ahead and turn
                // emacs mode on.
                emacsOn();
            }
        }
    }

    /** Set the left editor to use simple line editing.
     * @return True if the editor was fully set up. False if not.
     * 
     * @see com.cisco.nm.dcm.app.cli.sdk.Editor#emacsOff()
     */
    public boolean emacsOff()
    {
        lineReader = null;
        return true;
    }
    
    /** Set the left editor to use emacs line editing.
     * @return True if the editor was fully set up. False if not.
     * 
     * @see com.cisco.nm.dcm.app.cli.sdk.Editor#emacsOn()
     */
    public boolean emacsOn()
    {
        // Emacs editing needs both streams. Otherwise it stays off and this returns false.
        if ((inbuf != null) && (outbuf != null))
        {
            // Create Terminal object used for emacs editing.
            term = TerminalFactory.create("vt100");

            // Tell the terminal what to use for input/output.
            term.setInput(inbuf);
            term.setOutput(outbuf);

            // Create the emacs reader object with the terminal instance.
            lineReader = new EmacsLineReader(term, history);
            
            return true;
        }

        return false;
    }

    /** Set history editor to on. 
     * @return None.
     * @see com.cisco.nm.dcm.app.cli.sdk.Editor#historyOn()
     */
    public void historyOn()
    {
        if (history != null)
        {
            history.on();
        }
        else
        {
            history = new History();
        }
        return;
    }

    /** Set input buffer history to off. 
     * @return None.
     * @see com.cisco.nm.dcm.app.cli.sdk.Editor#historyOff()
     */
    public void historyOff()
    {
        if (history != null)
        {
            history.off();
        }
        return;
    }
    
    /** Reset history settings by turning it on and off. This
     * deletes the previous buffer and creates a new one for
     * the user.
     */
    public void historyReset()
    {
        // Whether a real reset happens depends on History.off and on. A History object already
        // here is reused, not replaced.
        historyOff();
        historyOn();
        return;
    }

    /** Current status of raw mode. When set to true, control characters
     * are passed to the terminal by calling waitForKey. When false,
     * control characters are processed by the editor. This is useful when
     * you want to display a prompt and wait for the next character, without
     * having the CliEditor wait for the <CR> used to indicate the end of a
     * line when in normal mode.
     *
     * @return Mode of the reader itself. 
     */
    public boolean getRawMode()
    {
        // With no line reader, raw mode is reported as on, and setRawMode has no effect.
        if (lineReader != null)
        {
            return lineReader.getRawMode();
        }
        
        // Make up a value for now.
        return true;
    }
    
    /** Turn raw mode on or off. See description of {@link CliEditor#getRawMode}.
     * @param mode New mode for the reader. 
     */
    public void setRawMode(boolean mode)
    {
        if (lineReader != null)
        {
            lineReader.setRawMode(mode);
        }
        return;
    }

    /** Find out if the keyboard buffer is ready.
     * 
     * @return True if input is ready, False if not.
     * @throws IOException 
     */
    public boolean inputReady() throws IOException
    {
        boolean ready = true;
        
        // In simple mode this is BufferedReader.ready. With neither a reader nor a buffer, it
        // reports ready as true.
        if ((lineReader == null) && (inbuf != null))
        {
            ready = inbuf.ready();
        }
        else if (lineReader != null)
        {
            ready = lineReader.inputReady();
        }
        return ready;
    }
    
    /** Return the next full line of keyboard input available. If a <CR> is entered while 
     * empty, then keep prompting for input. If Ctrl-C is hit, return null.
     * Return the next full line of keyboard input available. 
     * 
     * @return The next full line of input available from the terminal. 
     * @throws IOException If the called method throws an exception.
     */
    public String getNextLine() throws IOException
    {
        return getNextLine(false);
    }

    /** Return the next full line of keyboard input available.
     * @param allowEmpty If true, return empty line if <CR> was hit. Otherwise ignore it and get another line.
     * @return The next full line of input available from the terminal. 
     * @throws IOException If the called method throws an exception.
     */
    public String getNextLine(boolean allowEmpty) throws IOException
    {
        String theLine = "";
        boolean inputRequired = true;
        
        while (inputRequired)
        {
            if ((lineReader == null) && (inbuf != null))
            {
                theLine = inbuf.readLine();
            }
            else if (lineReader != null)
            {
                theLine = lineReader.readLine(curPrompt+">");
            }
            
            // Without allowEmpty, empty lines loop while the prompt is shown again. In simple mode,
            // null, which is end of stream, is returned.
            if (allowEmpty)
            {
                // Buffer may be empty. Don't loop.
                inputRequired = false;
            }
            else
            {
                // See if input is needed.
                if (((theLine != null) && (theLine.length() != 0)) || ((theLine == null) && (lineReader == null)))
                {
                    // Input was received.
                    inputRequired = false;
                }
                else
                {
                    displayNoNewline(curPrompt);
                }
            }
        }
        
        return theLine;
    }

    /** Return the next full line of keyboard input available. If a <CR> is entered while 
     * empty, then keep prompting for input. If Ctrl-C is hit, return null.
     * 
     * @return The next full line of input available from the terminal. 
     * @throws CompletionException If the user hit the "?" or "tab" characters to attempt command completion.
     * @throws IOException If the called method throws an exception.
     * @see com.cisco.nm.dcm.app.cli.sdk.Editor#getNextCmd()
     */
    public String getNextCmd() throws CompletionException, IOException
    {
        return getNextCmd("");
    }
    
    /** Return the next full line of keyboard input available. If a <CR> is entered while 
     * empty, then keep prompting for input. If Ctrl-C is hit, return null.
     * 
     * This method will throw an exception 
     *  if the user hit the question mark key.
     * @param initial Initial string to be used on the command line.
     * 
     * @return The next full line of input available from the terminal. 
     * @throws CompletionException If the user hit the "?" or "tab" characters to attempt command completion.
     * @throws IOException If the called method throws an exception.
     * @see com.cisco.nm.dcm.app.cli.sdk.Editor#getNextCmd(String)
     */
    public String getNextCmd(String initial) throws CompletionException, IOException
    {
        String theLine = "";

        if ((lineReader == null) && (inbuf != null))
        {
            theLine = readLineFromBuffer();
            
            // A cancelled command is not added to history, so recalling history never brings back
            // a cancelled entry.
            if (!CliConstant.CMDCANCELLED.equals(theLine))
            {
                // Record the command unless it was cancelled.
                history.addString(theLine);
            }
        }
        else if (lineReader != null)
        {
            theLine =  lineReader.readLine(curPrompt+">", initial, true);
            
            if (!CliConstant.CMDCANCELLED.equals(theLine))
            {
                // Record the command unless it was cancelled.
                history.addString(theLine);
            }
        }
        return theLine;
    }


    /** Return the next key press that comes from the terminal. Note that the console will echo the key
     * pressed unless you have used method <code>echoOff</code> to turn off echo of the displayed output. 
     * Note that you must be in raw mode for this to work. Use method {@link CliEditor#setRawMode} for this.
     * 
     * @return The next character received from the keyboard or from the prompt created by using this routine. 
     * @throws IOException If anything bad happens while doing this.
     */
    public char getNextKey() throws IOException
    {
        char theKey='\n';
        
        // In simple mode there is no single-key read. A whole command is read and its first
        // character is used: Enter gives '\n' and completion gives '\t'.
        if ((lineReader == null) && (inbuf != null))
        {
            try
            {
                // At least this will show the data on the screen.
                String nextLine = getNextCmd();

                if (nextLine.length() > 0)
                {
                    theKey = nextLine.charAt(0);
                }
            }
            catch (CompletionException tabPressed)
            {
                theKey = '\t';
            }
        }
        else if (lineReader != null)
        {
            theKey = lineReader.readChar(curPrompt+">");
        }
        return theKey;
    }

    /** This replaces the prompt used for requesting the next input line
     * from the user. 
     * 
     * @param newprompt The new prompt to use for display. 
     * @return None.
     * @see com.cisco.nm.dcm.app.cli.sdk.Editor#setPrompt
     */
    public void setPrompt(String newprompt)
    {
        curPrompt = newprompt;
        return;
    }

    /** Display the saved prompt without a newline. This is not done locally because
     * some editors want to use a non-zero starting position..
     * 
     * @return None.
     * @see com.cisco.nm.dcm.app.cli.sdk.Editor#displayPrompt()
     */
    public void displayPrompt()
    {
        displayPrompt(true);
        return;
    }

    /** Display the saved prompt without a newline. This is not done locally because
     * some editors want to use a non-zero starting position..
     *
     * @param Add ">" to end of prompt if true.
     * @return None.
     * @see com.cisco.nm.dcm.app.cli.sdk.Editor#displayPrompt(boolean)
     */
    public void displayPrompt(boolean addPromptChar)
    {
        if (outbuf != null)
        {
            // Build a string that can be wrapped around if needed.
            StringBuffer outputString = new StringBuffer(curPrompt);            
            
            if (addPromptChar)
            {
                outputString.append(">");
            }
            
            // Track whether the prompt ends with a space.
            boolean terminatedWithSpace = false;
            
            // Condense the output if necessary.
            while ((outputString.length() > 0) && (outputString.charAt(outputString.length()-1) == ' '))
            {
                // We want to make sure that the input being returned is
                // properly seperated from the prompt. Trim the trailing
                // spaces and add one back after displaying the text.
                terminatedWithSpace = true;
                outputString.setLength(outputString.length()-1);
            }
            
            // Okay, trim it. Make sure to stay within one line on the console.
            String remainder = outputString.toString();            
            // The prompt is printed in pieces of at most 78 characters, each after the first
            // starting on a new line. For example, a 100-character prompt prints as 78 characters,
            // then a newline and 22 characters.
            do
            {
                if (outputString.length() > 78)
                {
                    remainder = Utils.splitString(outputString, 78);
                }
                else
                {
                    remainder = null;
                }
                
                // Print the part that fits on the current line.
                outbuf.print(outputString.toString());
                
                if (remainder != null)
                {
                    // This part still needs to be printed.
                    outputString.replace(0, outputString.length(), remainder);

                    // Force it to a new line.
                    outputString.insert(0, "\n"); 
                }
            } while (remainder != null);
            
            // The trailing spaces were trimmed, so one space is printed after the wrapped text to
            // keep input separated from the prompt.
            if (terminatedWithSpace)
            {
                outbuf.print(" "); 
            }
            
            outbuf.flush();
        }
        return;
    }

    /** Display the prompt passed in, then the prompt character and a space. This method
     * is called by the display portion of CliCmdSession.
     * @param prompt Text to display on the prompt.
     */
    public void displayPrompt(String prompt)
    {
        // This throws if the prompt is empty, because charAt(-1) is out of range.
        if (prompt.charAt(prompt.length()-1) != ' ')
        {
            // Add in a space.
            prompt += ' ';
        }
        
        displayNoNewline(prompt);
        return;
    }

    /** Display a string that is normally a result from the last input provided by the user. This handles the case
     * where the text to be output is a single string and not an array of strings. This is not done locally because
     * some editors want to display non-blocking.
     * 
     * @param output String that was returned to the caller.
     * @return None.
     * @see com.cisco.nm.dcm.app.cli.sdk.Editor#display
     */
    public void display(String output)
    {
        if ((outbuf == null) || (output.startsWith(CliConstant.ERRNOMSGNEEDED)))
        {
            // In this case, the returned message is simply "Error."
            // Do not display this.
            return;
        }
     
        // Output string now.
        outbuf.print(curPrompt+">");
        outbuf.println(output);
        outbuf.flush();
        return;
    }
    
    /** Display a string that is normally a result from the last input provided by the user.
     * 
     * @param output String that was returned to the caller.
     * @return None.
     * @see com.cisco.nm.dcm.app.cli.sdk.Editor#displayResult
     */
    public void displayResult(String output)
    {
        // displayResult suppresses a message that contains the marker anywhere, while display and
        // displayNoNewline suppress it only when it starts with the marker.
        if ( (outbuf == null) || (output.indexOf(CliConstant.ERRNOMSGNEEDED) > -1)) 
        {
            // In this case, the returned message is simply "Error." or "Error: <error_message_id>"
            // Do not display this.
            return;
        }

        // Output string now.
        outbuf.println(output);
        
        outbuf.flush();
        return;

    }
    
    /** Display the results from the last input provided by the user.
     * 
     * @param output The strings that were returned to the caller.
     * @return None.
     * @see com.cisco.nm.dcm.app.cli.sdk.Editor#displayResult
     */
    public void displayResult(String[] output)
    {       
        if (outbuf == null)
        {
            // No-op. Nothing to display.
            return;
        }
        
        if ((output == null) || (output.length == 0))
        {
            // Nothing to display.
            return;
        }

        // Print the results several to a line, starting a new line every tenth entry.
        for (int i = 0; i < output.length; i++)
            {
               // A newline is printed after every tenth entry and after the last entry. So
               // entries 0 to 9 share one line, and entry 9 ends that line.
               if ((( i % 10 )== 9) || ( i == output.length - 1))
                {
                  outbuf.println(output[i]);
                  outbuf.flush(); 
                }
                else
                {
                  outbuf.print(output[i] + "  "); 
                  outbuf.flush();
                }
            }
        return;
    }
    
    /** Display the results from the last input provided by the user, each on their
     * own line of text. 
     * 
     * @param output The strings that were returned to the caller.
     * @return None.
     * @see com.cisco.nm.dcm.app.cli.sdk.Editor#displayResultln
     */
    public void displayResultln(String[] output)
    {       
        if (outbuf == null)
        {
            // No-op. Nothing to display.
            return;
        }
        
        if ((output == null) || (output.length == 0))
        {
            // Nothing to display.
            return;
        }

        // Output each of the results on a separate line.
        for (int i = 0; i < output.length; i++)
        {
            outbuf.println(output[i]);
            outbuf.flush(); 
        }

        return;
    }

    /** Display a string immediately. This is not done localy because
     * some editors want to use a non-zero starting position..
     * @param output Text to be written verbatim to the editor. 
     * @return None.
     * @see com.cisco.nm.dcm.app.cli.sdk.Editor#displayNoNewline
     */
    public void displayNoNewline(String output)
    {
        if ((outbuf == null) || (output.startsWith(CliConstant.ERRNOMSGNEEDED)))
        {
            // In this case, the returned message is simply "Error."
            // Do not display this.
            return;
        }
        outbuf.print(output);
        outbuf.flush();
        return;
    }

    /** Retrieve prompt for LineEditor. This is not done locally because
     * some editors use a non-zero starting position..
     * @return Prompt currently being used by the editor. 
     * @see com.cisco.nm.dcm.app.cli.sdk.Editor#getPrompt()
     */
    public String getPrompt()
    {
        return curPrompt;
    }

    /** Turn echoing of user input on. This is not done locally because
     * some editors display data remotely or not at all.
     * @return None.
     * @see com.cisco.nm.dcm.app.cli.sdk.Editor#echoOn()
     */
    public void echoOn()
    {
        if (lineReader != null)
        {
            lineReader.echoOn();
        }
        return;
    }

    /** Turn echoing of user input off. This is not done locally because
     * some editors display data remotely or not at all.
     * @return None.
     * @see com.cisco.nm.dcm.app.cli.sdk.Editor#echoOff()
     */
    public void echoOff()
    {        
        if (lineReader != null)
        {
            lineReader.echoOff();
        }
        return;
    }
    
    /** Reset the cursor to the first column and output
     * 79 spaces. This resets the cursor to the first
     * column again. In theory, this should be used
     * when the sort brought us to a new line.
     */
    public void resetLine()
    {
        // term is set only by emacsOn; without it the line is left as is.
        if (term == null)
        {
            return;
        }
        term.cursorLeftColumn();

        // Force blank to be output to line.
        StringBuffer blankLine = new StringBuffer();
        for (int ii=0; ii<79; ii++)
        {
            blankLine.append(" ");
        }
        displayNoNewline(blankLine.toString());

        // Now move the cursor back to the edge of the screen.
        term.cursorLeftColumn();
    }
    
    /** Redisplay the current contents of the screen, prompt, and
     * any edit input.
     */
    public void redisplay()
    {
        if (lineReader != null)
        {
            lineReader.redisplay();
            outbuf.flush();
        }
        return;
    }
    
    /**Reads characters from the stream as if the stream was unbuffered. Unlike the usual
     * BufferedReader readLine method from java.io, this read is state sensitive. Characters between 
     * open and close quotation delimiters, for instance, are preserved. This way programs can
     * have much more flexible syntax, for instance allowing answers to installation questions
     * to contain spaces. So when you type in [Enter password:] the reader will read you password
     * including spaces. If you typed in "Enter password: " the txt within the quotes will be
     * preserved by the reader. Legal states are as follows:
     * <ul>
     * <li> {@link #STATE_NORMAL normal} - Every character is appended to the stream, with these exceptions
     *      <ul>
     *      <li>" - string state changes to {@link #STATE_QUOTE quote}
     *      <li>\ - string state changes to {@link #STATE_ESCAPE escape} 
     *      <li>&#63; - string state changes to {@link #STATE_END end}
     *      <li>&lt;Enter&gt; - string state changes to {@link #STATE_END end}
     *      </ul>
     *  <p><li> {@link #STATE_QUOTE quote} - Every character is appended to the stream, with these exceptions
     *      <ul>
     *      <li>" - string state changes to {@link #STATE_NORMAL normal}
     *      <li>\ - string state changes to a saved state and then {@link #STATE_ESCAPE escape} 
     *      <li>&lt;Enter&gt; - string state changes to {@link #STATE_END end}
     *      </ul>
     *  <p><li> {@link #STATE_ESCAPE escape} - appends the next character unconditionally and then changes to
     *      the saved state and resumes.
     *  <p><li> {@link #STATE_END end} - The string is completed. A <CR> character is never added tot the stream
     *      in this state.
     * </ul>
     * 
     * When a line ends inside quotes, the next line is read and appended.
     *      
     * @return The line read.
     * @throws IOException Passed through from stream reading, or if the end of the stream is
     *      reached before any data was read.
     */
    protected String readLineFromBuffer() throws IOException
    {
        StringBuffer theLine = new StringBuffer();
        int state = STATE_NORMAL;
        int lastState = STATE_NORMAL;
        int charIndex = 0;
        
        // Line of data from the buffer.
        String aLine = inbuf.readLine(); 
        
        while (state != STATE_END)
        {
            int cc = -1;

            if (aLine != null)
            {
                if (charIndex < aLine.length())
                {
                    cc = aLine.charAt(charIndex++);
                }
                else
                {
                    // Running past the last character yields a synthetic '\n', so the same state
                    // machine ends the line.
                    cc = '\n';
                }
            }
            // Stays -1 if the stream ends prematurely. 
            
            if (cc != -1)
            {
                switch (state)
                {
                case STATE_END:
                    // State should terminate and the last character is not processed.
                    break;

                case STATE_NORMAL:
                    if (cc == '\n')
                    {
                        state = STATE_END;
                    }
                    else if (cc == '?')
                    {
                        state = STATE_END;
                    }
                    else if (cc == '\"')
                    {
                        state = STATE_QUOTE;
                    }
                    else if (cc == '\\')
                    {
                        lastState = state;
                        state = STATE_ESCAPE;
                    }
                    break;

                case STATE_QUOTE:
                    if (cc == '\"')
                    {
                        state = STATE_NORMAL;
                    }
                    else if (cc == '\n')
                    {
                        state = STATE_END;
                    }
                    else if (cc == '\\')
                    {
                        lastState = state;
                        state = STATE_ESCAPE;
                    }
                    break;

                // The escaped character is kept literally, and the state returns to the one saved
                // before the backslash, normal or quote.
                case STATE_ESCAPE:
                    state = lastState;
                    break;
                    
                default:
                    throw new IllegalStateException("Unexpected state "+state);
                }
        
                // The newline that ends the line is dropped, but a '?' that ends it is kept, so
                // the caller can see that completion was asked for.
                if ((state != STATE_END) || (cc != '\n'))
                {
                    // In any state but STATE_END, which does not include the current character, append.
                    // Also append if we were in STATE_END but had not yet read a '\n' (it 
                    // was a '?').
                    theLine.append((char)cc);
                }
                
                // When a line runs out inside quotes, the next line is read and the loop
                // continues. For example, the input a"b then c" becomes one command, with the
                // newline kept inside the quotes.
                if (charIndex == aLine.length())
                {
                    // Just finished the current buffer. If we were in Quot state, read in more. If in normal 
                    // mode, this counts as the end.
                    if (state == STATE_QUOTE)
                    {
                        // If readLine returns null here, aLine becomes null. The next pass then
                        // sees cc as -1 and ends with the data already gathered.
                        aLine = inbuf.readLine();
                        charIndex = 0;
                    }
                    else
                    {
                        state = STATE_END;
                    }
                }
            }
            else
            {
                // At end of stream, partial data is returned as a line. With nothing read at all,
                // an IOException is thrown so callers can tell end of input apart from an empty
                // line.
                if (theLine.length() > 0)
                {
                    // No more data but we already have some. Treat as if we
                    // had read a '\n" and end now.
                    state = STATE_END;
                    break;
                }
                else
                {
                    // Pass this along.
                    throw new IOException("End of file reached.");
                }
            }
        }

        return theLine.toString();
    }

    /** Diagnostic method for printing state.
     * @param state State constant
     * @return Textual representation of state or <unknown> message.
     */
    protected static String printState(int state)
    {
        if (state == STATE_END)
        {
            return "<end>";
        }
        else if (state == STATE_NORMAL)
        {
            return "<normal>";
        }
        else if (state == STATE_QUOTE)
        {
            return "<within quotes>";
        }
        else if (state == STATE_ESCAPE)
        {
            return "<escaped>";
        }
        else
        {
            return "<unknown>";
        }
    }
}
