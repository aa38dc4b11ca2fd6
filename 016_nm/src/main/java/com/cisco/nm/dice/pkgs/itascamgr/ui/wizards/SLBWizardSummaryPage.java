/*
 * Builds the wizard's summary page text by joining the summaries of the content pages, in
 * next-page order.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.wizards;

import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizard;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardSummaryPage;
import com.cisco.nm.uid.base.WizardPageBD;

public class SLBWizardSummaryPage extends DiceWizardSummaryPage {

    /**
     * On the first load, the page is built around the summary text. Later loads only replace the
     * text, so the page is not built twice.
     */
    public void load() {
        if (_summary == null) {
            String summ;
            _summary = new String();
            summ = showSummary();
            _summary = summ;
            constructPage();
        } else {
            setSummary(showSummary());
        }
    }

    /**
     * Starts at the first content page and follows the next-page links until null, so there must
     * be at least one content page. Pages that are not SLB pages, or that return a null summary,
     * add nothing.
     */
    public String showSummary() {
        DiceWizard wiz = getWizard();

        StringBuffer contentSummary = new StringBuffer();

        //traverse all wizard content pages
        WizardPageBD wpages[] = wiz.getContentPages();
        WizardPageBD wpg      = wpages[0];

        do {
            PageSummary pgSummary = null;
            if (wpg instanceof AbstractSLBWizardPage) {
		AbstractSLBWizardPage cplPg = (AbstractSLBWizardPage)wpg;
                pgSummary = (cplPg).getSummary();
            }
            if (pgSummary != null) {
                contentSummary.append(pgSummary.getSummary());
            }
            wpg = wpg.g$getNextPage();
        }while(wpg != null);

        return (contentSummary.toString());
    }
}
