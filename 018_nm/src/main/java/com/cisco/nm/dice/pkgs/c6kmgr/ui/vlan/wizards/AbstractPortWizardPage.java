/*
 * Base wizard page for the VLAN port pages, with a null summary and an empty commit for subclasses
 * to override.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.wizards;

import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardPage;

public class AbstractPortWizardPage extends DiceWizardPage {

    public AbstractPortWizardPage() {
    }

    public PageSummary getSummary() {
        return null;
    }

    public void commit() throws java.lang.Exception {
    }

}
