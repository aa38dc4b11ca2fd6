/*
 * Wizard page base whose commit does nothing and which returns no summary.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.wizards;

import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardPage;

public class AbstractPortWizardPage extends DiceWizardPage
{
  public void commit() throws Exception {}

  public PageSummary getSummary() {
    return null;
  }

}
