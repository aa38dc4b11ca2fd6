/*
 * Pages formatted output on the terminal in the style of the UNIX more command, and runs as soon
 * as it is constructed. The constructor tells the formatter the page size from the session, then
 * displayData shows the first page and loops reading single keys. Each key asks the formatter for
 * the next page, one more line, the previous page or the current page. refreshDisplay prints the
 * page and displayPrompt sets endOfData from the formatter's cursor, and that flag decides when
 * the loop may end.
 */
package com.cisco.nm.dcm.app.cli;

import java.io.IOException;

/**
 * This class implements the UNIX ".more" functionality for the 
 * CLI output.
 */
public class CliMore
{
    /**
     * Static, so one value is shared by every instance and read or written only through the static
     * accessors.
     */
    protected static int width = 80;
    private CliContextManager session;
    private CliEditor terminal;
    private CliFormatter fmtData;
    /**
     * Set by displayPrompt; once true, the next Enter, space/n or unlisted key ends the loop
     * instead of fetching more.
     */
    private boolean endOfData = false;
    private final String HELP = "-- More [<space>/n: pg down, b: pg up, <Enter>: line down, q: quit] --"; //$NON-NLS-1$
    
    /***
     * Get the terminal width in characters. 
     * @return terminal width
     */
    public static int getWidth()
    {
        return width;
    }

    /**
     * Set the terminal width in characters. 
     * @param width - terminal width
     */
    public static void setWidth(int width)
    {        
        CliMore.width = width;
    }


    public CliMore(CliContextManager session, CliEditor editor, CliFormatter fmtData, int numRows)
    {
        this.session = session;
        this.terminal = editor;
        this.fmtData = fmtData;
        // The formatter needs its page size before the first getNextPage call in displayData,
        // which this constructor runs at once, so construction returns only after the user leaves
        // the pager.
        this.fmtData.setPageSize(this.session.getNumTerminalRows());
        displayData();        
    }      

    /**
     * Handles reading keystrokes and file reads and display pages of text.
     */
    public void displayData()
    {
        boolean finished = false;
        String[] page = fmtData.getNextPage();
        // With no first page, nothing is shown and no key is read.
        if (page == null) {
            finished = true;
        } else {
            // Passing true suppresses the END prompt, so output that fits in one page returns
            // without waiting for a key.
            refreshDisplay(page, true);
            if (endOfData)
                finished = true;
        }
        while (!finished) {
            
            char action;
            try {
                action = terminal.getNextKey();
            } catch (IOException e) {
                throw new RuntimeException("I/O error: " + e.getMessage());
            }
            
            if (action == '\n') {
                if (!endOfData)
                    page = fmtData.scrollByLines(1);
                else finished = true;
            } else if (action == 'q' || action == 'Q')
                finished = true;
            else if (action == ' ' || action == 'n' || action == 'N') {
                if (!endOfData)
                    page = fmtData.getNextPage();
                else finished = true;
            } else if (action == 'b' || action == 'B') {
                page = fmtData.getPreviousPage();
            } else if (action == 'h' || action == 'H') {
                // Redraws the current page followed by the help line; continue skips the blank
                // line and refresh below, and clearing endOfData keeps the next key from quitting.
                page = fmtData.getCurrentPage();
                for (int ii=0; ii < page.length; ii++)
                    terminal.displayResult(page[ii]);
                terminal.displayNoNewline(HELP);
                endOfData = false;
                continue;
            } else {
                // Any other key redraws nothing, unless the data has already ended, in which case
                // it quits.
                if (!endOfData)
                    page = null;
                else finished = true;
            }

            if (finished)
                terminal.displayResult("");
            else {
                if (page != null) {
                    // Moves off the prompt line before the page is printed.
                    terminal.displayResult("");
                    refreshDisplay(page, false);
                }
            }
            
        }
    }
    private void refreshDisplay(String[] data, boolean quitWhenDone)
    {
        if (data == null)
            data = fmtData.getCurrentPage();
        
        for (int ii=0; ii < data.length; ii++) {
            // In object mode, the last line of the final page is printed without a newline.
            if (ii == data.length - 1 && fmtData.getCursorLocation() + 1 == fmtData.getLineCount() && session.inObjectMode())
                terminal.displayNoNewline(data[ii]);
            else 
                terminal.displayResult(data[ii]);
        }
        displayPrompt(quitWhenDone);
    }
    private void displayPrompt(boolean noPromptEnd)
    {
        // Integer percentage of lines shown, e.g. cursor 23 of 48 lines gives 24*100/48 = 50;
        // cursor 47 gives 100 and END.
        int percentage = (fmtData.getCursorLocation() + 1) * 100 / fmtData.getLineCount();        
        if (percentage == 100) { 
            if (!noPromptEnd) {
                terminal.displayNoNewline("-- More (END) --"); //$NON-NLS-1$
            }
            endOfData = true;
        } else {
            terminal.displayNoNewline("-- More (" + percentage + "%) --"); //$NON-NLS-1$ //$NON-NLS-2$
            endOfData = false;
        }
        
    }    
}
