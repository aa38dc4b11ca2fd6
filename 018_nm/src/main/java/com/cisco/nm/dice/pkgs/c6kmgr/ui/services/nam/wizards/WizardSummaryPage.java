package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.nam.wizards;

import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizard;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardSummaryPage;
import com.cisco.nm.uid.base.WizardPageBD;

/**
 * Displays the summary page of the setup wizard. It display all the values configured in the wizard
 * in all the wizard pages, by considering the data in each content pages
 *
 */

public class WizardSummaryPage extends DiceWizardSummaryPage
{

  /**
   * The first load builds the page. Later loads only replace the text, so edits made on earlier
   * pages show up.
   */
  public void load()
  {
    if (_summary == null)
    {
      _summary = new String();
      String summ = showSummary();
      _summary = summ;
      constructPage();
    } else
    {
      setSummary(showSummary());
    }

  }

  public String showSummary()
  {
    DiceWizard wiz = getWizard();
    StringBuffer contentSummary = new StringBuffer();
    WizardPageBD[] wpages = wiz.getContentPages();
    for (int i = 0; i < wpages.length; i++)
    {
      // Every content page must be an AbstractNAMWizardPage, or this cast throws
      // ClassCastException. Summaries are appended in page order.
      AbstractNAMWizardPage wpage = (AbstractNAMWizardPage)wpages[i];
      PageSummary pgs = wpage.getSummary();
      contentSummary.append(pgs.getSummary());
    }
    return contentSummary.toString();
  }

}
