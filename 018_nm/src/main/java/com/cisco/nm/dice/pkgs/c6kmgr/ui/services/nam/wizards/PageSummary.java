package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.nam.wizards;

/**
 * Encapsualtes the data related to whataver the user sees on the summary page
 */

public class PageSummary
{

  int                   _slotNumber;
  String[]              _summary;

  public int getSlotNumber()
  {
    return _slotNumber;
  }
  /**
   * Turns the lines into HTML with "<br>" after each, e.g. {"A","B"} gives "A<br>B<br>". No lines
   * gives a single space.
   */
  public String getSummary()
  {
    String summaryStr = new String();
    if (_summary == null)
      return " ";
    for (int i = 0; i < _summary.length; i++)
      summaryStr = summaryStr + _summary[i] + "<br>";
    return summaryStr;
  }

}
