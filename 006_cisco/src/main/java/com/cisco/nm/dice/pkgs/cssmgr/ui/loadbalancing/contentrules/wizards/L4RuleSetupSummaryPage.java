/*
 * Summary page of the content-rule wizard: the constructor registers the wizard with the base
 * summary page and keeps the advanced flag, and getSummary appends nothing to its buffer, so it
 * returns an empty string.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.wizards;

import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardSummaryPage;

class L4RuleSetupSummaryPage extends DiceWizardSummaryPage
{
    ContentRuleWizard wizard;
    boolean           advanced;

    public L4RuleSetupSummaryPage (ContentRuleWizard wizard,
                                   boolean           advanced)
    {
        this.setWizard(wizard);
        this.wizard    = wizard;
        this.advanced  = advanced;
    }

    public void load ()
    {
    }

    public String getSummary()
    {
        StringBuffer sb = new StringBuffer();

        return sb.toString();
    }
}
