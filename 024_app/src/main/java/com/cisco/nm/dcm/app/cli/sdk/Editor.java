package com.cisco.nm.dcm.app.cli.sdk;

import java.io.IOException;

/**
 * Line-oriented terminal input and output for the CLI: prompt, editing, history, echo and result
 * display.
 */
public interface Editor
{
    public static final String _id = "$Header$ ";

    /**
     Turn off Emacs line editing
     @return true is returned if emacsMode is not already off
     */
    boolean emacsOff();

    /**
     Turn on Emacs line editing
     @return true is returned if emacsMode is not already on
     */
    boolean emacsOn();

    /**
     Turn on keeping track of commands entered for recall
     */
    void historyOn();

    /**
     Turn off keeping track of commands entered for recall
     */
    void historyOff();

    /**
     Display the prompt and accept a possibly multi-line command.
     @return the composite possibly multi-line command as a single line.
     */
    String getNextCmd() throws CompletionException, IOException;

    /**
     Display the requested prompt and accept a possibly multi-line command.
     @param prompt The prompt to print on the screen
     @return the composite possibly multi-line command as a single line.
     */
    String getNextCmd(String prompt) throws CompletionException, IOException;

    /**
     Get the next key stroke entered from the keyboard, without echoing to the screen
     @return the next character of input
     */
    char getNextKey() throws IOException;

    /**
     Set the command prompt
     @param prompt the new command prompt
     */
    void setPrompt(String prompt);

    /**
     Display the current command prompt.
     */
    void displayPrompt();

    /**
     Display the current command prompt.
     @param newLineFirst whether to display a newline first
     */
    void displayPrompt(boolean newLineFirst);

    /**
     Display a string on one line, without appending a newline at the end
     @param theString the string to display
     */
    void display(String theString);

    /**
     Display a result string on one line.  Use the result indication strings
     to control the formatting.
     @param theString the string to display
     */
    void displayResult(String theString);

    /**
     Display an array of result strings.  Use the result indication strings
     to control the formatting.
     @param theStrings the strings to display
     */
    void displayResult(String[] theStrings);

    /**
     Display an array of result strings, where each element in the array is a line to
     display.  A newline will be appended to each line. Use the result indication strings
     to control the formatting.
     @param theStrings the strings to display
     */
    void displayResultln(String[] theStrings);

    /**
     Display the specified string without appending a newline.
     @param theString string to be displayed
     */
    void displayNoNewline(String theString);

    /**
     Return the current CLI prompt.
     */
    String getPrompt();

    /**
     Enable screen echoing of keyboard input (default).
     @see #echoOff()
     */
    void echoOn();

    /**
     Disable screen echoing of keyboard input.
     Use method echoOn() to re-enable screen echoing of console input.
     @see #echoOn()
     */
    void echoOff();
}
