/*
 * Joins the non-null summary lines, putting "<br>" after each one; a null array yields a single
 * space.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.wizard;

public class PageSummary {

    String [] _summary;
    
    public String getSummary() {
        String summaryStr = new String();
        if(_summary == null)
          return " ";
        for(int i=0 ;i<_summary.length; i++)
            if(_summary[i] != null)
                summaryStr = summaryStr + _summary[i] + "<br>";
        
        return summaryStr;
    }
}
