/*
 * Joins the lines of a wizard page's summary into HTML, ending each line with "<br>".
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.wizards;

public class PageSummary {
    String[] _summary;
    
    public String getSummary() {
        String summaryStr = new String();
        
        // A null array gives a single space, while an empty array gives "". For {"a","b"} the loop
        // yields "a<br>b<br>".
        if(_summary == null)
            return " ";
        for(int i = 0; i < _summary.length; i++) {
            summaryStr = summaryStr + _summary[i] + "<br>";
        }
        return summaryStr;
    }
}
