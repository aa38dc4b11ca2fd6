/*
 * Reads one edited line from a Terminal character by character. Control keys are passed to a
 * HistoricalLineEditor, which holds the buffer, cursor, display and history. A small state machine
 * tracks whether the cursor is inside quotes, after a backslash, or inside an ESC sequence used
 * for arrow keys. After any move that jumps or deletes, the state is rebuilt by
 * determineForwardState, which rescans the buffer up to the cursor. readLine returns the finished
 * text, a cancel marker on Ctrl-C, or a CompletionException on Tab when translation is requested.
 * correctLine lets a caller replace the buffer with a completed line while keeping the prefix that
 * matches.
 */
package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.app.cli.sdk.CompletionException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Provides the ability to read a single line of input. By default, provides
 * input line editing and command-line history facilities.
 *
 */
public class EmacsLineReader 
    implements LineReader
{
    private Terminal term;
    private BufferedReader input;
    private PrintWriter output;
    private HistoricalLineEditor editor;
    /**
     * When true, Tab and '?' lose their special meaning and are inserted like other characters.
     */
    private boolean rawMode = false;

    /**
     * STATE_END stops the read loop; CONTROL1 and CONTROL2 mark an ESC, and an ESC plus its second
     * character, still waiting for the rest of a key sequence.
     */
    protected static final int STATE_END = -1;
    protected static final int STATE_NORMAL = 0;
    protected static final int STATE_QUOTE = 1;
    protected static final int STATE_ESCAPE = 2;
    protected static final int STATE_CONTROL1 = 3;
    protected static final int STATE_CONTROL2 = 4;

    /**
     * Creates a line reader for the specified terminal.
     * @param newTerm a Terminal object to read from and write output to
     * @param newHistory the command line history object to use
     */
    public EmacsLineReader(Terminal newTerm, History newHistory)
    {
        term = newTerm;
        input = term.getInput();
        output = term.getOutput();
        // The editor shares the terminal with this reader; all buffer and cursor changes go
        // through it.
        editor = new HistoricalLineEditor(term, newHistory);
    }

    public boolean getRawMode()
    {
        return rawMode;
    }

    public void setRawMode(boolean mode)
    {
        rawMode = mode;
    }

    public boolean inputReady()
        throws IOException
    {
        // True when a read will not block, as reported by BufferedReader.ready.
        return input.ready();
    }

    /**
     * The only throw of CompletionException sits in the Tab branch and needs translate to be true,
     * so with false here the catch cannot be reached.
     */
    public String readLine(String prompt)
        throws IOException
    {
        String theLine = null;
        try
        {
            theLine = readLine(prompt, "", false);
        }
        catch (CompletionException impossible)
        {
            // This should never happen when translate == false
        }
        return theLine;
    }

    /**
     * An empty initialInput resets the editor and shows the prompt. A non-empty one keeps the
     * current buffer and edits it to match, and the prompt is then unused. Returns the buffer
     * text, CliConstant.CMDCANCELLED on Ctrl-C, or a line ending in '?' for help. Throws
     * IOException at end of input, and CompletionException on Tab when translate is true and the
     * line is not blank. initialInput must not be null.
     */
    public String readLine(String prompt, String initialInput, boolean translate)
        throws CompletionException,IOException
    {
        String theLine = null;

        if (initialInput.length() == 0)
        {
            editor.reset(prompt);
        }
        else
        {
            correctLine(initialInput);
        }

        // lastState records the state to return to once an escaped character or an ESC sequence is
        // finished.
        int state = STATE_NORMAL;
        int lastState = STATE_NORMAL;

        // Each pass reads one character; if no branch claims it, handled stays false and the
        // character is inserted at the cursor at the bottom of the loop.
        for (boolean handled = true; state != STATE_END;)
        {
            int cc = input.read();
            handled = true;

            // First handle non-state-dependant actions
            int originalLocation;
            int newLocation;
            // Keys in this switch act the same in every state; the default case passes everything
            // else on to the state switch.
            switch(cc)
            {
            case EOF:
                // EOF
                editor.end();
                output.write('\n');
                output.flush();
                // The cursor is moved to the end and a newline is written before throwing, so the
                // terminal is left on a fresh line.
                throw new IOException("End of input.");
            case BEGINNING:
                // Beginning of line (Ctrl-A)
                editor.beginning();
                state = STATE_NORMAL;
                break;
            case BACKWARD:
                // Backward (Ctrl-B)
                originalLocation = editor.getPosition();
                editor.backward();
                newLocation = editor.getPosition();
                if (newLocation != originalLocation)
                {
                    // Moving left can step back out of a quote or escape, so the state is rebuilt
                    // by scanning from position 0 up to the new cursor; if the cursor was already
                    // at 0 nothing moved and the state is kept.
                    state = determineForwardState(STATE_NORMAL, 0,
                                                  editor.getPosition());
                }
                break;
            case CANCEL:
                // Cancel line (Ctrl-C)
                theLine = CliConstant.CMDCANCELLED;
                output.write('\n');
                state = STATE_END;
                break;
            case DELETECHAR:
            case RUB:
                // Delete forward (Ctrl-D or delete key)
                originalLocation = editor.getPosition();
                editor.delete();
                newLocation = editor.getPosition();
                if (newLocation != originalLocation)
                {
                    // A forward delete normally leaves the cursor in place, so the rescan runs
                    // only if the position actually changed.
                    state = determineForwardState(STATE_NORMAL, 0,
                                                  editor.getPosition());
                }
                break;
            case END:
                // End of line (Ctrl-E)
                originalLocation = editor.getPosition();
                editor.end();
                newLocation = editor.getPosition();
                if (newLocation != originalLocation)
                {
                    state = determineForwardState(STATE_NORMAL, 0,
                                                  editor.getPosition());
                }
                break;
            case FORWARD:
                // Forward (Ctrl-F)
                originalLocation = editor.getPosition();
                editor.forward();
                newLocation = editor.getPosition();
                if (newLocation > originalLocation)
                {
                    // Only the characters stepped over are scanned, starting from the current
                    // state; at end of line nothing moves and the state is kept.
                    state = determineForwardState(state, originalLocation,
                                                  newLocation);
                }
                break;
            case NOP:
                // Cancel (Ctrl-G) is ignored
                break;
            case BACKSPACE:
                // Delete backward (Ctrl-H or backspace)
                if (editor.getPosition() > 0)
                {
                    editor.deleteBack();
                    state = determineForwardState(STATE_NORMAL, 0,
                                                  editor.getPosition());
                }
                break;
            case DELETELINE:
                // Delete to end of line (Ctrl-K)
                editor.deleteToEndOfLine();
                break;
            case REFRESH:
                // Refresh screen (Ctrl-L)
                editor.refresh();
                break;
            case NEXT:
                // Next (Ctrl-N)
                editor.next();
                // History replaces the whole line, so the state is rebuilt from position 0 to the
                // new cursor.
                state = determineForwardState(STATE_NORMAL, 0,
                                              editor.getPosition());
                break;
            case PREVIOUS:
                // Display previous entry in line history (Ctrl-P)
                editor.previous();
                state = determineForwardState(STATE_NORMAL, 0,
                                              editor.getPosition());
                break;
            case CLEAR:
                // Clear line (Ctrl-U)
                editor.clear();
                // The line is now empty, so no quote or escape can be open.
                state = STATE_NORMAL;
                break;
            default:
                handled = false;
            }

            if (!handled)
            {
                // Next, handle state-dependant actions
                handled = true;

                switch(state)
                {
                case STATE_NORMAL:
                    if (cc == '\n')
                    {
                        // End of line (return)
                        editor.end();
                        output.write('\n');
                        state = STATE_END;
                    }
                    else if (cc == '\t' && !rawMode)
                    {
                        // Tab
                        String inputSoFar = editor.getLine();
                        // The exception carries the text typed so far, which the caller can
                        // complete and pass back as initialInput.
                        if (translate && inputSoFar.trim().length() != 0)
                        {
                            throw new CompletionException(inputSoFar);
                        }
                        else
                        {
                            // With translate off or a blank line, the tab is inserted as an
                            // ordinary character.
                            handled = false;
                        }
                    }
                    else if (cc == '?' && !rawMode)
                    {
                        // The '?' is always added at the end of the line, whatever the cursor
                        // position; typing it with the cursor inside "show" returns "show?".
                        editor.flush();
                        editor.end();
                        editor.insert(cc);
                        output.write('\n');
                        state = STATE_END;
                    }
                    else if (cc == '\"')
                    {
                        // The opening quote is inserted now; later quotes and backslashes are read
                        // in quote mode.
                        editor.insert(cc);
                        state = STATE_QUOTE;
                    }
                    else if (cc == ESC)
                    {
                        // The ESC is held back and inserted only if the next characters do not
                        // form an arrow sequence.
                        lastState = state;
                        state = STATE_CONTROL1;
                    }
                    else if (cc ==  '\\')
                    {
                        // The backslash is inserted at once; the next character is then taken
                        // literally, even a quote or '?'.
                        editor.insert(cc);
                        lastState = state;
                        state = STATE_ESCAPE;
                    }
                    else
                    {
                        handled = false;
                    }
                    break;
                case STATE_QUOTE:
                    // handled is set false so the closing quote itself is still inserted.
                    if (cc == '\"')
                    {
                        // End of quotation
                        state = STATE_NORMAL;
                        handled = false;
                    }
                    else if (cc == '\n' && !editor.isCursorAtEndOfLine())
                    {
                        // End of line (return)
                        editor.end();
                        output.write('\n');
                        state = STATE_END;
                    }
                    else if (cc == '\\')
                    {
                        // Start of escape sequence
                        lastState = state;
                        // handled stays false so the backslash is inserted; lastState keeps QUOTE,
                        // so the state returns to quote mode after the escaped character.
                        state = STATE_ESCAPE;
                        handled = false;
                    }
                    else if (cc == ESC)
                    {
                        lastState = state;
                        state = STATE_CONTROL1;
                    }
                    else
                    {
                        handled = false;
                    }
                    break;
                // Any character other than ESC or Enter ends the escape: it is inserted literally
                // and the previous state comes back. Example: in `"a\"b` the escaped quote does
                // not close the quotation.
                case STATE_ESCAPE:
                    if (cc == ESC)
                    {
                        lastState = state;
                        state = STATE_CONTROL1;
                    }
                    else if (cc == '\n')
                    {
                        // End of line (return)
                        editor.end();
                        output.write('\n');
                        state = STATE_END;
                    }
                    else
                    {
                        state = lastState;
                        handled = false;
                    }
                    break;
                case STATE_CONTROL1:
                    // Any character other than OPEN_PAREN means this was not an arrow sequence:
                    // the held ESC is inserted, followed by this character.
                    if (cc == OPEN_PAREN)
                    {
                        state = STATE_CONTROL2;
                    }
                    else
                    {
                        editor.insert(27 /* ESC */);
                        handled = false;
                        state = lastState;
                    }
                    break;
                case STATE_CONTROL2:
                    if (cc == CHAR_A)
                    {
                        // Up arrow
                        editor.previous();
                        state = determineForwardState(STATE_NORMAL, 0,
                                                      editor.getPosition());
                    }
                    else if (cc == CHAR_B)
                    {
                        // Down arrow
                        editor.next();
                        state = determineForwardState(STATE_NORMAL, 0,
                                                      editor.getPosition());
                    }
                    else if (cc == CHAR_C)
                    {
                        // Right arrow
                        originalLocation = editor.getPosition();
                        editor.forward();
                        newLocation = editor.getPosition();
                        if (newLocation > originalLocation)
                        {
                            // lastState holds the state from before the ESC, so the scan over the
                            // stepped characters starts there.
                            state = determineForwardState(lastState,
                                                          originalLocation,
                                                          newLocation);
                        }
                    }
                    else if (cc == CHAR_D)
                    {
                        // Left arrow
                        int originalLocation1 = editor.getPosition();
                        editor.backward();
                        int newLocation1 = editor.getPosition();
                        if (newLocation1 < originalLocation1)
                        {
                            state = determineForwardState(STATE_NORMAL, 0,
                                                          editor.getPosition());
                        }
                    }
                    else
                    {
                        // User just typed the ESC char...
                        editor.insert(27 /* ESC */);
                        editor.insert(91 /* [ */);
                        handled = false;
                        state = lastState;
                    }
                    break;
                default:
                    // STATE_END cannot reach this switch because the loop has already exited.
                    throw new IllegalStateException("Unexpected state " +
                                                    state);
                }
            }

            if (!handled)
            {
                editor.insert(cc);
            }
            // Flushed on every keystroke so the echo appears right away.
            output.flush();
        }
        // theLine is still null unless Ctrl-C set it; the editor is then read and reset with no
        // prompt, ready for the next call.
        if (theLine == null)
        {
            theLine = editor.getLine();
            editor.reset(null);
        }
        return theLine;
    }

    /**
     * Reads a single character after showing the prompt, with no editing and no history; Enter is
     * returned as character 10 after the cursor moves to the end, and end of input throws
     * IOException.
     */
    public char readChar(String prompt)
        throws IOException
    {
        char theChar = (char) 0;

        boolean eof = false;

        editor.reset(prompt);

        int nextChar = input.read();
        switch(nextChar)
        {
            case EOF:
                // EOF
                editor.end();
                throw new IOException("End of input.");
            case '\n':
                editor.end();
                theChar = (char) 10;
                break;
            default:
                theChar = (char) nextChar;
        }
        return theChar;
    }

    public void redisplay()
    {
        editor.redisplay();
    }

    public void echoOn()
    {
        editor.echoOn();
    }

    public void echoOff()
    {
        editor.echoOff();
    }

    /**
     * Replays the quote and escape rules over the characters in [startPosition, endPosition) of
     * the buffer, starting from startState. Example: scanning `"x\"y` from NORMAL goes to QUOTE at
     * the first quote; the backslash enters ESCAPE, the escaped quote returns to QUOTE, and the
     * result is QUOTE. If any character is scanned, a start state of END or CONTROL throws
     * IllegalStateException.
     */
    protected int determineForwardState(int startState, int startPosition,
                                        int endPosition)
    {
        if (endPosition < startPosition)
        {
            throw new IndexOutOfBoundsException(endPosition + " < " +
                                                startPosition);
        }

        int theState = startState;
        int lastState = theState;

        for (int ii = startPosition; ii < endPosition; ii++)
        {
            char nextChar = editor.getChar(ii);

            switch(theState)
            {
            case STATE_NORMAL:
                if (nextChar == '\"')
                {
                    theState = STATE_QUOTE;
                }
                else if (nextChar == '\\')
                {
                    lastState = theState;
                    theState = STATE_ESCAPE;
                }
                break;
            case STATE_QUOTE:
                if (nextChar == '\"')
                {
                    theState = STATE_NORMAL;
                }
                else if (nextChar == '\\')
                {
                    lastState = theState;
                    theState = STATE_ESCAPE;
                }
                break;
            case STATE_ESCAPE:
                theState = lastState;
                break;
            default:
                throw new IllegalStateException("Unexpected state " +
                                                theState);
            }
        }

        return theState;
    }

    /**
     * Walks left from startPosition - 1 down to endPosition and looks one character further left
     * to skip quotes and backslashes that are preceded by a backslash; at index 0 the lookback is
     * character 0. Requires startPosition > 0 and startPosition >= endPosition.
     */
    protected int determineBackwardState(int startState, int startPosition,
                                         int endPosition)
    {
        if (startPosition <= 0 || startPosition < endPosition)
        {
            throw new IndexOutOfBoundsException(startPosition + " < " +
                                                endPosition);
        }

        int theState = startState;

        for (int ii = (startPosition - 1); ii >= endPosition; ii--)
        {
            char previousChar = editor.getChar(ii);
            char lookbackChar = (char) 0;
            if (ii > 0)
            {
                lookbackChar = editor.getChar(ii - 1);
            }

            switch(theState)
            {
            case STATE_NORMAL:
                if (previousChar == '\"' && lookbackChar != '\\')
                {
                    theState = STATE_QUOTE;
                }
                else if (previousChar == '\\' && lookbackChar != '\\')
                {
                    theState = STATE_ESCAPE;
                }
                break;
            case STATE_QUOTE:
                if (previousChar == '\"' && lookbackChar != '\\')
                {
                    theState = STATE_NORMAL;
                }
                break;
            case STATE_ESCAPE:
                theState = STATE_NORMAL;
                break;
            default:
                break;
            }
        }

        return theState;
    }

    /**
     * Keeps the longest prefix that the buffer, up to the cursor, shares with newLine, backspaces
     * to the end of that prefix, then inserts the rest of newLine. Example: buffer "shw" with the
     * cursor at 3 and newLine "show": the lines differ at index 2, one backspace leaves "sh", and
     * "ow" is inserted. Text after the cursor is not compared.
     */
    protected void correctLine(String newLine)
    {
        int lastToCompare = editor.getPosition() - 1;
        if (newLine.length() <= lastToCompare)
        {
            // Compare no further than the end of the new line
            lastToCompare = newLine.length() - 1;
        }
        int differIndex = lastToCompare + 1;
        for (int ii = 0; ii <= lastToCompare; ii++)
        { 
            if (editor.getChar(ii) != newLine.charAt(ii))
            {
                // These don't match...
                differIndex = ii;
                break;
            }
        }
        // Since lines don't match from here, just backspace to delete
        while (differIndex < editor.getPosition())
        {
            editor.deleteBack();
        }
        // Now just add the new part...
        for (int ii = editor.getPosition(); ii < newLine.length(); ii++)
        {
            editor.insert(newLine.charAt(ii));
        }
        output.flush();
    }

    /**
     * Returns a readable label for a state value; any value outside the six constants gives
     * "<unknown>".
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
        else if (state == STATE_CONTROL1)
        {
            return "<ESC detected>";
        }
        else if (state == STATE_CONTROL2)
        {
            return "<ESC [ detected>";
        }
        else
        {
            return "<unknown>";
        }
    }
}
