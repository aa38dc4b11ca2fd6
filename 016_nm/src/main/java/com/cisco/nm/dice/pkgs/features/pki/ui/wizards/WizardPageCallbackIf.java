package com.cisco.nm.dice.pkgs.features.pki.ui.wizards;

/**
 * Lets a page change the title of whatever hosts it.
 */
public interface WizardPageCallbackIf {

    /**
     * WZD to use this method to modify its title
     * 
     * @param title
     */
    public void setTitle(String title);

}
