package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.ids.wizards;

import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizard;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardSummaryPage;
import com.cisco.nm.uid.base.WizardPageBD;

/**
 * Summary page for the IDS setup wizard. Every content page of the wizard
 * returns a PageSummary object, and this page shows the summaries of all
 * content pages one after another.
 */
public class WizardSummaryPage extends DiceWizardSummaryPage {

  /**
   * On the first load the page is built around the summary. Later loads only replace the text, so
   * going back and changing fields updates what is shown.
   */
  public void load() {
     // when wizard comes up call showSummary and put the content of the summary on the Page
     // so everytime it is same content. But make sure appropriate summary content is set
    if (_summary == null) {
      _summary = new String();
      String summ = showSummary();
      _summary = summ;
      constructPage();
    }
    else {
      setSummary(showSummary());
    }
  }

  public String showSummary() {
    DiceWizard wiz = getWizard();
    
    StringBuffer contentSummary = new StringBuffer();
    
    /* Get the message part of the page summary objects */
        WizardPageBD[] wpages = wiz.getContentPages();
        for (int i = 0; i < wpages.length; i++) {
          // Every content page must be an AbstractIDSWizardPage that returns a non-null
          // PageSummary, or this cast or call throws. Summaries are joined in page order with no
          // separator beyond each line's "<br>".
          PageSummary pgs = ((AbstractIDSWizardPage)wpages[i]).getSummary();
          contentSummary.append(pgs.getSummary());
        }

    String cSummary = contentSummary.toString();  
    return cSummary;
  }

}
