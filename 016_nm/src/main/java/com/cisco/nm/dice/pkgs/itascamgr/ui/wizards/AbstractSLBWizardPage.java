/*
 * Gives SLB wizard pages a commit that does nothing and a null summary, for subclasses to
 * override.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.wizards;

import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardPage;

public class AbstractSLBWizardPage extends DiceWizardPage {

    public void commit() throws Exception {
        // nothing to commit
    }

    public PageSummary getSummary() {
        return null;
    }
    
}
