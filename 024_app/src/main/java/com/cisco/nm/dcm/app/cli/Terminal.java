package com.cisco.nm.dcm.app.cli;

import java.io.BufferedReader;
import java.io.PrintWriter;

/**
 * The interface definitions for the Terminal classes to allow 
 * screen control in a terminal independent manner, assume x and y
 * characters, not pixels.
 *
 * <p> Interface specification for a Terminal class. The implementing
 * classes must be named Terminal_type where type is the terminal
 * type, as given by the Unix command echo $TERM.  Nothing fancy.</p>
 */

//-----------------------------------------------------------------------

public interface Terminal
{

    public String getTerminalType ();

    public BufferedReader getInput ();

    public void setInput (BufferedReader newInput);

    public PrintWriter getOutput ();

    public void setOutput (PrintWriter newOutput);

    /**
     * LineEditor divides by this value, so it must be positive.
     */
    public int getScreenWidth();

    public int getScreenHeight();

    /**
     * Relative moves by n cells; LineEditor calls these only with n greater than zero.
     */
    public void cursorUp(int n);

    public void cursorDown(int n);

    public void cursorForward(int n);

    public void cursorBackward(int n);

    public void cursorPosition(int x, int y);

    public void cursorHome();

    public void cursorLowerLeft();

    public void cursorLeftColumn();

    public void clearScreen();

    public void clearToEndOfScreen();

    public void clearToEndOfLine();

    public void textBold();

    public void textNormal();
}
//-----------------------------------------------------------------------
