package com.cisco.nm.dcm.app.cli;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;

/* The line editor maintains a buffer containing the line being
   edited.  The part of the line before the cursor (the head) is kept
   at the beginning of the buffer; the part after the cursor (the tail)
   is kept at the end of the buffer.  Moving the cursor copies characters
   between the head and the tail.

   The line buffer as well as the cursor position is maintained internally.
   Because the length of the line string may exceed the screen width, the
   cursor is tracked in infinite screen coordinates and converted to
   lines and columns when it is moved.
*/


public class LineEditor {

    /* The pointed at state. */
    private Terminal        term;
    private BufferedReader  input;
    private PrintWriter     output;
    private String          prompt;

    /** Maximum line length supported by the line editor. */
    private final static int MAX_LINE_LENGTH = 64 * 4096; 

    /** The line buffer. */
    private char[]   line = new char[MAX_LINE_LENGTH];

    /** Total length of the line. */
    private int      totalLength;

    /* The state */

    /** Tail-half starting index. */
    private int      tailStart;

    /** Current length of the tail-half. */
    private int      tailLength;

    /** Current cursor position. */
    private int      position;

    /** Current position in infinite screen coordinates. */
    private int      screenPosition;

    /** Position in infinite screen coordinates of start of line. */
    private int      screenBasePosition;

    /** Length of the prompt string (which is used repeatedly). */
    private int promptlen;

    /**
     * When false, the write helpers neither print nor advance screenPosition, so the cursor
     * bookkeeping stays consistent with what was actually drawn.
     */
    private boolean echoFlag = true;	/* so disable echoing if you want */

    /* Useful constants maybe. */

    private final static int        SPACE = 32;
    private final static int        BEL = 7;

    /**
     * Create a new line editor.
     * @param newTerm a terminal instance.
     */
    public LineEditor(Terminal newTerm) {
	term = newTerm;
	input = term.getInput();
	output = term.getOutput();
    }

    /** 
     * Get the cursor position.
     * @return an integer whose value is equal to the position where the next
     * character would be inserted if inserting a character.
     */
    public int getPosition() {
	return position;
    }

    /** 
     * Get the character at a position.
     * @param location index in the line.
     */
    public char getChar(int location) {
	return line[location];
    }

    /**
     * Echo characters during line reading
     */
    public void echoOn () 
    {
	echoFlag = true;
    }


    public void echoOff () 
    {
	echoFlag = false;
    }


    /** 
     * Reset with the specified prompt and default length.
     * @param newPrompt the new prompt, or null to keep the current one.
     */
    public void reset(String newPrompt) {
        totalLength = 0;
	// An empty tail starts at the end of the buffer; addTail grows it downwards from here.
	tailStart = MAX_LINE_LENGTH;
	tailLength = 0;
	position = 0;

	if (newPrompt != null) {
	    prompt = newPrompt;
	    promptlen = prompt.length ();
	}

	// Uses prompt, not newPrompt, so the first call must pass a non-null prompt or this throws
	// NullPointerException.
	screenBasePosition = prompt.length ();
	screenPosition = screenBasePosition;
    }

    /** 
     * Insert a character
     * @param cc the character to insert.
     */
    public void insert(int cc) {
	// Once the buffer holds MAX_LINE_LENGTH characters, further input is silently dropped.
	if (totalLength >= MAX_LINE_LENGTH) return;

	// Ignore control characters other than newline.

	if (cc < SPACE && cc != '\n') return;

	addHead(cc);
	totalLength++;

	writeChar(cc);

	if (tailLength > 0) {
	    writeTail();
	    // After redrawing the tail, the cursor is moved back by tailLength so it sits just after
	    // the inserted character.
	    moveTo(screenPosition - tailLength);
	}
    }


    /** 
     * Overwrite the current character, not implemented yet
     * @param c the character to write.
     */
    public void overwrite(int c) {
    }
    

    /** Delete character in tail after current position. Implements the
     * delete VT100 key.
     */
    public void delete() {
	if (tailLength > 0) {
	    removeTail();
	    totalLength--;
	    writeTail();
	    // The trailing space blanks the last cell left over from the now shorter line, which is
	    // why the move back uses tailLength + 1.
	    writeChar(SPACE);
	    moveTo(screenPosition - (tailLength + 1));
	}
    }

    /** Delete character in head before current position.  Implements the
        typical backspace behavior present in ksh and bash.
    */

    public void deleteBack() 
    {
	if (position > 0) 
	{
            removeHead();
            totalLength--;
            // Cursor moves are skipped without echo, because screenPosition did not advance while
            // echo was off.
            if (echoFlag) moveTo(screenPosition - 1);
	    writeTail();
	    writeChar(SPACE);
	    if (echoFlag) moveTo(screenPosition - (tailLength + 1));
	}
    }

    /* Move one position forward in line. Implements the VT100 right arrow
     * key behavior. */
    public void forward() 
    {
	if (tailLength > 0) 
       {
           // The character is re-echoed rather than sending a cursor-forward code, which also
           // advances screenPosition by one.
           writeChar ((int) line[tailStart]);
           addHead (removeTail());
	}
    }

    /* Move one position backward in line. Implements the VT100 left arrow
     * key behavior. */
    public void backward() 
    {    
        if (position > 0) 
        {
            addTail (removeHead());
            moveTo (screenPosition - 1);
        }
    }

    /** Move to beginning of line. */
    public void beginning() {
	if (position > 0) {
	    while (position > 0)
		addTail (removeHead());
	    moveTo (screenBasePosition);
	}
    }

    /** Jump to end of line.  Implements the VT100 END key behavior. */
    public void end() {
	if (tailLength > 0) {
	    while (tailLength > 0) 
		addHead (removeTail());
	    moveTo (screenBasePosition + totalLength);
	}
    }

    /** Redraw line on the terminal. */
    public void redisplay() 
    {
	output.write (prompt);
	screenPosition = screenBasePosition;
	writeHead();
	writeTail();
	moveTo (screenPosition - tailLength);
    }


    /** Refresh the screen, using character by character re-print. */
    public void refresh() 
    {
	term.clearScreen();
	// After clearScreen the cursor is assumed to be at home, so this moves to the column where the
	// prompt starts.
	moveTo (screenBasePosition - promptlen);
	output.write( prompt );
	screenPosition = screenBasePosition;
	writeHead();
	writeTail();
	moveTo (screenPosition - tailLength);
    }

    /** Delete from cursor position to the end of line */

    public void deleteToEndOfLine () 
    {
        // Only the screen and the counters are reset; the dropped characters stay in the buffer
        // but lie outside the head and tail ranges.
        term.clearToEndOfScreen();
  
        // Drop the tail from the line
        tailStart = MAX_LINE_LENGTH;
        totalLength -= tailLength;
        tailLength = 0;
    }

    /** Clear the current line. */
    public void clear() {
	moveTo (screenBasePosition);
	term.clearToEndOfScreen();
	totalLength = 0;
	tailStart = MAX_LINE_LENGTH;
	tailLength = 0;
	position = 0;
    }

    /**
     * Sets line to newLine and redraws the updated line
     * on the screen.
     * @param newLine the new content of the line.
     */
    public void setLine(String newLine) {
	// Each character goes through insert, so control characters other than newline are dropped and
	// the MAX_LINE_LENGTH limit applies.
	clear();
	for(int i = 0; i < newLine.length(); i++) {
	     insert(newLine.charAt(i));
	}
    }

    /** Assemble and return the string represented by the current line. */

    public String getLine () 
    {
        // Joins the head (0..position) with the tail stored at the end of the buffer.
        return (new String (line,0,position) + 
                new String (line,tailStart,tailLength));
   }
    
    /** Purge pending input characters */

    public void flush () 
    {
        try 
	{
            char [] restOfLine = new char[1000];
            // Discards at most 1000 ready characters; anything beyond that stays in the input.
            if (input.ready()) input.read (restOfLine,0,1000);
        } 
	catch (IOException noInfo) { }
    }

    /** 
     * Returns true when the cursor is at the end of line.
     */
    public boolean isCursorAtEndOfLine( ) {
        // This holds exactly when the tail is empty, since totalLength equals position plus
        // tailLength.
        return (position >= totalLength);
    }

    /****************************/
    /* INTERNAL PRIVATE METHODS */
    /****************************/

    /** Add a character to the end of the head half of the
        character string */

    private void addHead (int cc) 
    {
        line[position] = (char)cc;
        position++;
    }

    private int removeHead () 
    {
        int result;
        
        position--;
        result=line[position];
        return result;
    }

    // Add to the tail
    private void addTail (int c) 
    {
        tailStart--;
        line[tailStart] = (char)c;
        tailLength++;
    }

    // Remove the first character from the tail
    private int removeTail () 
    {
        int result;
        
        result=line[tailStart];
        tailStart++;
        tailLength--;
        return result;
    }

    private void writeHead() 
    {
        if (position > 0 && echoFlag) 
	{
            output.write (line, 0, position);
            screenPosition += position;
        }
    }

    private void writeTail() 
    {
        if (tailLength > 0 && echoFlag) 
	{
            output.write (line, tailStart, tailLength);
            screenPosition += tailLength;
        }
    }

    private void writeChar (int c) 
    {
        if (echoFlag) 
	{
            output.write (c);
            screenPosition++;
        }
    }

    /** Move the cursor to some position in the screen.  Beware of
	non-opitmal procedure - that is, don't do character gets and moves
	like that.
    */

    private void moveTo(int newScreenPosition) 
    {
        int screenWidth = term.getScreenWidth();

        // Screen positions are linear; for example, with width 80, position 170 is line 2, column
        // 10.
        int currentLine = screenPosition       / screenWidth;
        int newLine     = newScreenPosition    / screenWidth;
        int currentColumn = screenPosition     % screenWidth;
        int newColumn     = newScreenPosition  % screenWidth;

        if (newLine < currentLine) 
	{
            term.cursorUp(currentLine - newLine);
        }
	else 
	{
	    if (newLine > currentLine)
		term.cursorDown(newLine - currentLine);
	}

        if (newColumn < currentColumn) 
	{
            term.cursorBackward(currentColumn-newColumn);
        }
	else 
	{
	    if (newColumn > currentColumn)
		term.cursorForward(newColumn-currentColumn);
	}

        screenPosition = newScreenPosition;
    }


    public String toString ()
    {
        StringBuffer theString = new StringBuffer( "Line <" );

        // Prints line[0..totalLength], which matches the text only when the tail is empty, because
        // the tail lives at the end of the buffer.
        for (int ii = 0; ii < totalLength; ++ii) 
	{
            theString.append (line[ii]);
	}
        theString.append(">, total length ").append (totalLength);
        theString.append(", tail start ").append (tailStart);
        theString.append(", position ").append (position);
        theString.append(", screen posn ").append (screenPosition);
        theString.append(", screen base ").append (screenBasePosition);
        theString.append(", prompt length ").append (promptlen);

        return theString.toString();
    }


}
