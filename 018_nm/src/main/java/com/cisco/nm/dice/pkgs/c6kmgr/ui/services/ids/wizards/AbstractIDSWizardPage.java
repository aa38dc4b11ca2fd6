package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.ids.wizards;

import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardPage;

/**
 * Base class for the content pages of the IDS setup wizard.
 * 
 * The wizard calls commit() on every content page when it is finished, and
 * the summary page collects the PageSummary of every content page.
 */

public class AbstractIDSWizardPage extends DiceWizardPage {

    /*
     * Methods to be overridden by the classes that extend the
     * AbstractIDSWizardPage
     */

    public void commit() throws Exception {
    }

    /**
     * WizardSummaryPage calls getSummary() on the returned object, so every content page overrides
     * this to return a non-null PageSummary.
     */
    public PageSummary getSummary() {
        return null;
    }
}
