package com.cisco.nm.dcm.app.cli;

/**
 * This class provides line editing for console input. In addition to backspace
 * and delete, forward and backward editing, this editor also supports LINE
 * history. Thus, the user can access all of the previously entered lines.
 *
 */
public class HistoricalLineEditor 
    extends LineEditor
{
    private History history;
    private int historyIndex = -1;
    private String tempHistory = "";
 
    public HistoricalLineEditor(Terminal newTerm, History newHistory)
    {
        super(newTerm);
        history = newHistory;
    }

    public void reset(String newPrompt)
    {
        super.reset(newPrompt);
        historyIndex = -1;
        tempHistory = "";
    }

    /**
     * On the first step back the edited line is saved in tempHistory so next() past the newest
     * entry can restore it.
     */
    public void previous()
    {
        if (history.getCount() == 0)
        {
            return;
        }
        if (historyIndex == -1)
        {
            tempHistory = getLine();
            // Starts one past lastIndex so the decrement below shows the newest entry first.
            historyIndex = history.getLastIndex() + 1;
        }
        if (historyIndex > history.getFirstIndex())
        {
            historyIndex--;
            setLine(history.getString(historyIndex));
        }
    }

    /**
     * Does nothing unless previous() has started browsing; going past the newest entry restores
     * the saved line.
     */
    public void next()
    {
        if (historyIndex == -1)
        {
            return;
        }
        else if (historyIndex < history.getLastIndex())
        {
            historyIndex++;
            setLine(history.getString(historyIndex));
        }
        else
        {
            historyIndex = -1;
            setLine(tempHistory);
        }
    }
}
