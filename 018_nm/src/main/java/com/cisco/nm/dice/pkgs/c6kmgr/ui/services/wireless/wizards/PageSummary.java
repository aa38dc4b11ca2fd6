/*
 * Holds a slot number and summary lines, and joins the lines with "<br>" after each, so {"a","b"}
 * gives "a<br>b<br>"; a null array gives " ".
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.wireless.wizards;

public class PageSummary {
	
	int    _slotNumber;
	String _summary[];

    public int getSlotNumber() {
       return _slotNumber;
    }
    public String getSummary() {
       String summaryStr = new String();
       if (_summary == null) {
         return " ";
       }
       for (int i=0; i < _summary.length ; i++ ) {
          summaryStr = summaryStr + _summary[i] + "<br>";
       }
       return summaryStr;
    }
	   
}
