package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall.wizards;

/**
 * Summary of one wizard page; _summary holds HTML lines.
 */
public class PageSummary{
    
    int _slotNumber;

    String[] _summary;

    /**
     * Get the slot number of the firewall modules
     *
     * @return int : slot number 
     */
    public int getSlotNumber()
    {
        return _slotNumber;
    }

    /**
     * Get the summary of this wizard page
     *
     * @return String : summary text
     *
     */
    public String getSummary()
    {
        // Each line is followed by "<br>". A null array gives a single space.
        String summaryStr = new String();

        if(_summary==null)
            return " ";

        for(int i=0;i<_summary.length;i++)
            summaryStr = summaryStr + _summary[i] +  "<br>";

        return summaryStr;
    }
}
