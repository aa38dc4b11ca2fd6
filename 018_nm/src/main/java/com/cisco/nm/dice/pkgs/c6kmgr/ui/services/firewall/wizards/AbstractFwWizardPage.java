/*
 * Gives firewall wizard pages a commit hook that does nothing and a null summary, both for
 * subclasses to override.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall.wizards;

import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardPage;

public class AbstractFwWizardPage extends DiceWizardPage {

    public void commit() throws Exception {
    }

    public PageSummary getSummary() {
        return null;
    }
}
