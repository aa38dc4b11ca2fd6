package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.app.cli.sdk.CompletionException;

import java.io.IOException;

/** Interface of class implementing a reader of lines from an input
    stream. Each session should have a single instance of the class
    implementing this interface. 
*/

public interface LineReader
{

    /**
     * The values up to 0x15 match the ASCII control codes for the keys named, for example 0x01 is
     * ctrl-A for BEGINNING and 0x0b is ctrl-K for DELETELINE.
     */
    public final static int EOF = -1;
    public final static int BEGINNING = 0x01;
    public final static int BACKWARD = 0x02;
    /**
     * CANCEL (3), DELETECHAR (4), END (5) and FORWARD (6) are ctrl-C, ctrl-D, ctrl-E and ctrl-F.
     */
    public final static int CANCEL		= 3;
    public final static int DELETECHAR = 4; // ctrl-d
    public final static int END = 5;
    public final static int FORWARD = 6;
    public final static int NOP = 0x07;
    public final static int BACKSPACE= 0x08;

    public final static int TAB = 9;
    public final static int DELETELINE	= 0x0b;

    public final static int CLEAR		= 0x15;
    public final static int RUB = 127;

    /**
     * PREVIOUS 0x10 is ctrl-P and NEXT 0x0E is ctrl-N.
     */
    public final static int PREVIOUS	= 0x10;
    public final static int NEXT	= 0x0E;

    public final static int REFRESH = 0x0c;	
    public final static int SPACE = 0x20;
    public final static int ESC = 0x1b;
    public final static int NEWLINE = 10;
    public final static int ESCAPE = '\\';
    public final static int HELP = '?';
    public final static int QUOTE = '"';

    /**
     * OPEN_PAREN is '[' and CHAR_A to CHAR_D are the final bytes of the VT100 arrow key sequences
     * ESC [ A/B/C/D.
     */
    public final static int OPEN_PAREN	= '[';
    public final static int CHAR_A    	= 'A';
    public final static int CHAR_B    	= 'B';
    public final static int CHAR_C    	= 'C';
    public final static int CHAR_D    	= 'D';



    /** Get the mode that controls if characters (and special
     *  characters) should be sent to commands or sent up the output
     *  stream.
     */
    public boolean getRawMode ();

    /** Set the mode that controls if characters (and special
     *  characters) should be sent to commands or sent up the output
     *  stream.
     */
    public void setRawMode (boolean frow);

    /** Checks if there is input ready.
     * @return true is input from the command line is available.
     */
    public boolean inputReady()
	throws IOException;

    /** Reads a line of input with default completion mechanism.
     * @param prompt the line prompt.
     * @return a line.
     */
    public String readLine (String prompt)
	throws IOException;

    /** Reads a line of input with explicit completion mechanism.
     * @param prompt the line prompt.
     * @param completions a character string with auto completion options.
     * @param allowDefault allow <return> to be used to indicate a default response.
     * @return a line.
     */
    public String readLine (String prompt, String completions, 
	    boolean allowDefault)
	throws CompletionException, IOException;

    /** 
     * Read a character from the line as if it came from the keyboard.
     * No processing of case, characters, completions etc.
     */
    public char readChar (String prompt) 
	throws IOException;

    /**
     * Redisplay whatever line is currently being edited.
     */
    public void redisplay();

    /*
     * Echo Characters during line reading
     */

    public void echoOn();

    public void echoOff();
}
