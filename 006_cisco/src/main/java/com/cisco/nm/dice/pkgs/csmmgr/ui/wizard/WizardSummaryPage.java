/*
 * Summary page that builds its text by walking the wizard's content pages and joining each
 * CsmWizardPage's own summary. On the first load() the page is constructed. Later loads only
 * refresh the text.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.wizard;

import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizard;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardSummaryPage;
import com.cisco.nm.uid.base.WizardPageBD;

/**
 * A basic wizard summary page.
 */
public class WizardSummaryPage extends DiceWizardSummaryPage {

    public WizardSummaryPage() {
        super();
        setHelpTag("bsc_stp_wzd_smry");
    }

    public void load() {
        // A null _summary marks the first load, when the page widgets do not yet exist. Later
        // calls reuse them through setSummary.
        if (_summary == null) {
            _summary = new String();
            String summ = showSummary();
            _summary = summ;
            constructPage();
        } else
            setSummary(showSummary());
    }

    public String showSummary() {
        DiceWizard wiz = getWizard();
        StringBuffer contentSummary = new StringBuffer();
        // Requires at least one content page, since index 0 is read unchecked. The walk then
        // follows g$getNextPage links until one returns null. Pages that are not CsmWizardPage, or
        // that return a null summary, add nothing.
        WizardPageBD[] wpages = wiz.getContentPages();
        WizardPageBD wpg = wpages[0];
        PageSummary pgSummary;
        while (true) {
            pgSummary = null;
            if (wpg instanceof CsmWizardPage)
                pgSummary = ((CsmWizardPage) wpg).getSummary();
            if (pgSummary != null)
                contentSummary.append(pgSummary.getSummary());
            if (wpg.g$getNextPage() == null)
                break;
            wpg = wpg.g$getNextPage();
        }
        return contentSummary.toString();
    }
}
