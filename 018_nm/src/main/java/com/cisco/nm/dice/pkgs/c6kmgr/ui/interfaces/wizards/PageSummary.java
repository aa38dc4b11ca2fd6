package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.wizards;

/**
 * Class used for the wizard summary of basic parameters
 *  
 */
public class PageSummary {
	String[] _summary; 
	
    /**
     * Used when want to display the summary in the wizard summary
     * 
     */
    public String getSummary() {
    	
    	// Each non-null entry is followed by "<br>".
    	String summaryStr = new String();
    	
    	// With no summary a single space is returned, so the text is never empty.
    	if(_summary == null)
    		return " ";
    	
    	for(int i=0; i< _summary.length; i++){
    		if (_summary[i] != null)
    			summaryStr = summaryStr + _summary[i] + "<br>";
    	}
       
        return summaryStr;
    }
}
