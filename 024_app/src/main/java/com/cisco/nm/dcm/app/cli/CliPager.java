package com.cisco.nm.dcm.app.cli;

import java.io.IOException;
import java.util.ArrayList;

/**
 * This class implements the UNIX ".more" functionality for the 
 * CLI output.
 */
public class CliPager {
    public static final String _id = "$Header$"; //$NON-NLS-1$
    
    //The number of command output lines requested at a time from the
    //current CliComposition component.
    protected static final int LINES_IN_BATCH = 50;
    
    //The number of output lines to be buffered in memory.
    protected static final int MAX_BUFFER_SIZE = 1200;
    
    //***BEGIN instance variables
    protected int numRowsInPage = 24;
    protected int width = 80;
    //***END instance variables
    
    private CliEditor terminal;
    
    //***BEGIN variables relating to the indexes in the virtual terminal 
    //buffer.
    protected int firstLine = -1;
    protected int lastLine = -1;
    
    //The last line displayed on the terminal.
    protected int cursor = -1;
    
    //The current CliComposition component selected.
    protected int currentComponent = 0;
    protected int currentComponentLine;
    
    //The number of lines that have been removed from the front of the
    //buffer.  
    protected int linesRemoved = 0;
    //***END: variables relating to the current virtual terminal buffer

    protected CliComposition composition;
    protected boolean enabled = true;
    protected ArrayList buffer;

    private final String HELP = "-- More [<space>/n: pg down, b: pg up, <Enter>: line down, q: quit] --"; //$NON-NLS-1$
    
    public int getNumRowsInPage() {
        return numRowsInPage;
    }
    
    public void setNumRowsInPage(int numRowsInPage) {
        this.numRowsInPage = numRowsInPage;
    }

    public int getWidth() {
        return width;
    }
    
    public void setWidth(int width) {        
        this.width = width;
    }
    
    public CliPager(CliEditor editor, CliComposition data)
    {
        terminal = editor;
        composition = data;
        buffer = new ArrayList();
    }      

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
        
    public void show() {
        // With two rows or fewer a page would hold one line or none, so output is printed without
        // paging.
        if (enabled && numRowsInPage > 2) {
            pageData();
        } else {
            displayData();
        }
    }

    /**
     * Displays data directly to the terminal without paging.  Note that
     * the composition is still fetched incrementally, not all at once.
     */
    public void displayData() {
        for (int cc = 0; cc < composition.numComponents(); cc++) {
            if (cc > 0) {
                terminal.displayResult(""); //$NON-NLS-1$
            }        
            int startLine = 0;
            int lastLine = LINES_IN_BATCH;
            String[] ee = composition.getComponent(cc, startLine, lastLine);
            while (ee != null && ee.length != 0) {
                for (int ii=0; ii < ee.length; ii++) {
                    terminal.displayResult(ee[ii]);
                }
                
                // The next request starts after the lines just received; an empty or null batch
                // ends the component.
                startLine += ee.length;
                lastLine = startLine + LINES_IN_BATCH;
                ee = composition.getComponent(cc, startLine, lastLine);
            }
        }
    }
    
    /**
     * Handles reading keystrokes and file reads and display pages of text.
     */
    public void pageData() {
        
        nextPage();
        
        boolean pageChanged = displayPage();
        
        //Keep looping until the end prompt has been shown, even when
        //there is nothing more to display.
        boolean endPromptDisplayed = true;
        // Loops while data remains or until the END prompt has been shown.
        while (more() || !endPromptDisplayed) {
            if (pageChanged) {
                endPromptDisplayed = displayPrompt();
            }
            
            char action;
            try {
                action = terminal.getNextKey();
            } catch (IOException e) {
                throw new RuntimeException("I/O error: " + e.getMessage());
            }
            
            if (action == '\n') {
                scroll(1);
            } else if (action == 'q' || action == 'Q') {                
                break;
            } else if (action == ' ' || action == 'n' || action == 'N') {                
                nextPage();
            } else if (action == 'b' || action == 'B') {
                prevPage();
            } 

            if (more()) {
                pageChanged = displayPage();
            }
        }
        terminal.displayResult(""); //$NON-NLS-1$
    }
    
    protected void nextPage() {
        firstLine = lastLine + 1;        
        // Fetches more lines until the buffer holds at least one line past the next full page, or
        // every component has been read.
        while (((firstLine + 1) >= numLinesInFullBuffer() || (firstLine + pageSize() + 1) >= numLinesInFullBuffer()) &&
                !allComponentsRetrieved()) {
            
            String[] newLines = composition.getComponent(currentComponent, 
                    currentComponentLine, currentComponentLine + pageSize());
            if (newLines != null && newLines.length > 0) {
                // A blank line separates each component after the first, added before its first
                // batch.
                if (currentComponentLine == 0 && currentComponent > 0) {
                    addBufferLine(""); //$NON-NLS-1$
                }
                
                //If the first batch of a component is larger than
                //MAX_BUFFER_SIZE, the buffer is allowed to exceed its
                //fixed size so that the whole batch is kept.
                if (currentComponentLine == 0 && newLines.length > MAX_BUFFER_SIZE) {
                    for (int nn=0; nn < newLines.length; nn++) {
                        addBufferLineNoRemove(newLines[nn]);
                    }                    
                } else {
                    for (int nn=0; nn < newLines.length; nn++) {
                        addBufferLine(newLines[nn]);
                    }
                }
                currentComponentLine += newLines.length;
            } else {
                currentComponent++;
                currentComponentLine = 0;
            }
        }
        
        // lastLine is clamped to the buffer, so a short final page ends at the last buffered line.
        lastLine = firstLine + pageSize() - 1;
        if (lastLine >= numLinesInFullBuffer()) {
            lastLine = numLinesInFullBuffer() - 1;
        }
    }
    
    protected void prevPage() {
        firstLine = firstLine - pageSize();
        // Paging back cannot go before lines already dropped from the front of the buffer.
        if (firstLine < linesRemoved) {
            firstLine = linesRemoved;
        }
        
        lastLine = firstLine + pageSize() - 1;
        if (lastLine >= numLinesInFullBuffer()) {
            lastLine = numLinesInFullBuffer() - 1;
        }
    }
    
    protected void scroll(int numLines) {
        // Reads ahead only far enough for lastLine to move numLines forward.
        while ((lastLine + numLines) >= numLinesInFullBuffer() && !allComponentsRetrieved()) {
            String[] newLines = composition.getComponent(currentComponent, 
                    currentComponentLine, currentComponentLine + pageSize());
            if (newLines != null && newLines.length > 0) {
                // Unlike nextPage, the separator depends on the buffer having content, so an empty
                // first component adds no blank line before the next.
                if (currentComponentLine == 0 && numLinesInFullBuffer() > 0) {
                    addBufferLine(""); //$NON-NLS-1$
                }
                currentComponentLine += newLines.length;
                for (int nn=0; nn < newLines.length; nn++) {
                    addBufferLine(newLines[nn]);
                }
            } else {
                currentComponent++;
                currentComponentLine = 0;
            }
        }
        
        firstLine += numLines;
        if (firstLine >= numLinesInFullBuffer()) {
            firstLine = numLinesInFullBuffer() - 1;
        }
        // Both ends move together and are clamped separately, so near the end the page shrinks
        // instead of shifting.
        lastLine += numLines;
        if (lastLine >= numLinesInFullBuffer()) {
            lastLine = numLinesInFullBuffer() - 1;
        }
    }
        
    protected boolean displayPage() {
        boolean newLinesDisplayed = false;
        
        int first = firstLine;
        //If the cursor is inside the requested range, continue after the
        //last line already displayed.
        if (cursor > firstLine && cursor <= lastLine) {
            first = cursor + 1;
        }
        
        //If the requested start line has already been dropped from the
        //buffer, start from the first line still held.
        boolean lineRequestedPurged = first < linesRemoved; 
        if (lineRequestedPurged) {
            first = linesRemoved;
        }
        
        if (first <= lastLine) {
            terminal.resetLine();
            for (int ii=first; ii <= lastLine; ii++) {
                terminal.displayResult(getBufferLine(ii));
            }
            // cursor records the last line written, so a later call only prints lines not yet
            // shown.
            cursor = lastLine;
            newLinesDisplayed = true;
        }
        
        return newLinesDisplayed;
    }
        
    protected boolean more() {
        boolean hasMore = false;
        
        // More remains while undisplayed lines are buffered or components are still unread.
        if (cursor < (numLinesInFullBuffer() - 1)) {
            hasMore = true;
        } else if (cursor > lastLine) {
            hasMore = true;
        } else if (currentComponent < composition.numComponents()) {
            hasMore = true;
        }
        return hasMore;
    }
    
    protected boolean allComponentsRetrieved() {
        return (currentComponent == composition.numComponents());
    }
    
    private boolean displayPrompt() {
        boolean theEnd = false;

        terminal.resetLine();
        
        StringBuffer prompt = new StringBuffer("-- More ("); //$NON-NLS-1$
                
        // When nothing is left the prompt says END, which lets pageData leave its loop.
        if (more()) {
            prompt.append("Lines ").append(firstLine + 1).append("-").append(lastLine + 1); //$NON-NLS-1$ //$NON-NLS-2$
        } else {
            prompt.append("END"); //$NON-NLS-1$
            theEnd = true;
        }
        prompt.append(") --"); //$NON-NLS-1$
        terminal.displayNoNewline(prompt.toString());
        
        return theEnd;
    }
    
    protected int pageSize() {
        //One row is left for the prompt
        return numRowsInPage - 1;
    }
    
    protected int numLinesInFullBuffer() {
        // Line indexes are absolute over all output, so the count includes lines already dropped.
        return (linesRemoved + buffer.size());
    }
    
    protected void addBufferLine(String newLine) {
        // Once 1200 lines are held, each new line drops the oldest and bumps linesRemoved, keeping
        // absolute indexes valid.
        if (buffer.size() == MAX_BUFFER_SIZE) {
            buffer.remove(0);
            linesRemoved++;
        }
        buffer.add(newLine);
    }
    
    protected void addBufferLineNoRemove(String newLine) {
        buffer.add(newLine);
    }
    
    protected String getBufferLine(int index) {
        String theLine = null;
        int realIndex = index - linesRemoved;
        // An index outside the held range returns null rather than throwing.
        if (realIndex >= 0 && realIndex < buffer.size()) {
            theLine = (String) buffer.get(realIndex);
        }
        return theLine;
    }
}
