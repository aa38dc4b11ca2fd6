/*
 * Summary page that builds its text by concatenating the summary of every content page in step
 * order.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.wireless.wizards;

import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizard;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardSummaryPage;
import com.cisco.nm.uid.base.WizardPageBD;

public class WizardSummaryPage extends DiceWizardSummaryPage {

    public WizardSummaryPage() {
        
        //set the help tag
        setHelpTag("wlsm_wizard_summary");
    }
    
    // override load
    public void load() {
        // The first load builds the page layout around the summary text; later loads only replace
        // the text, so moving back and forth through the wizard shows the current values.
        if (_summary == null) {
            _summary = new String();
            String summ = showSummary();
            _summary = summ;
            constructPage(); // creates the first layout...
        } else {
            setSummary(showSummary());
        }
    }

    public String showSummary() {

        DiceWizard wiz = getWizard();

        StringBuffer contentSummary = new StringBuffer();

        // iterate through each page of wizard
        // and get the formatted summary
        WizardPageBD[] wpages = wiz.getContentPages();
        for (int i = 0; i < wpages.length; i++) {

            // Casts every content page to AbstractWLSMWizardPage, so a page of any other type
            // fails here; summaries are appended with no separator between them.
            PageSummary pgs = ((AbstractWLSMWizardPage)wpages[i]).getSummary();
            contentSummary.append(pgs.getSummary());
        }

        return contentSummary.toString();
    }
}
