/*
 * A wizard page base in which commit does nothing and getSummary returns null.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.wizard;

import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardPage;

public class CsmWizardPage extends DiceWizardPage {

    public void commit() throws Exception {

    }

    public PageSummary getSummary() {
        return null;
    }
}
