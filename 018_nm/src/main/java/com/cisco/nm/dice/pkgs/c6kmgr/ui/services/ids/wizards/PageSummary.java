package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.ids.wizards;

/**
 * PageSummary is a data structure.
 * Each wizard page implements a getSummary method. WizardSummaryPage calls 
 * this method for each of the wizard pages and creates a summary.
 */
public class PageSummary {
  /**
   * Slot number of the module the wizard content page presents content for.
   */
  int _slotNumber;
  public int getSlotNumber() {return _slotNumber;}
  
  /**
   * Goes in Summary page as it is
   */
  String[] _summary;
 
  /**
   * Joins the summary lines, each followed by a line break.
   * 
   * @return the summary text, or a single space if there is no summary
   */
  public String getSummary() {
    // Each line gets a trailing "<br>", so {"a","b"} gives "a<br>b<br>". A null array gives a
    // single space, and an empty array gives an empty string.
    String summaryStr = new String();
    if (_summary != null) {
      for (int i = 0; i < _summary.length; i++) {
        summaryStr += _summary[i] + "<br>";
      }
    }
    else {
      return " ";
    }
    return summaryStr;
  }
}
