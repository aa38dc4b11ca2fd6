/*
 * Builds the two-step basic content rule wizard on ContentRuleWizard, following the same path as
 * the advanced wizard with different pages. The constructors fill the inherited owner, rule, VIP
 * and device fields, install BasicSetupWelcomePage, run the shared construct step, and then set
 * the title and banner image. getContentPages builds its two pages once and caches them.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardPage;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.ContentRule;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.WizardPageBD;

/**
 * The basic content rule configuration wizard.
 */
public class BasicRuleWizard extends ContentRuleWizard {
    public final static String BASIC_CONTENT_RULE_WIZARD = "Basic Content Rule Setup Wizard";

    /**
     * Constructor for BasicRuleWizard.
     *
     * @wbp .parser.constructor
     */
    public BasicRuleWizard(Device deviceInfo) throws Exception {
        this(deviceInfo, null, null, null);
    }

    /**
     * Constructor for BasicRuleWizard.
     */
    public BasicRuleWizard(Device deviceInfo, String ownerName, String rule) throws Exception {
        this(deviceInfo, ownerName, rule, null);
    }

    /**
     * Constructor for BasicRuleWizard.
     */
    public BasicRuleWizard(Device deviceInfo, String ownerName, String rule, String vipAddress) throws Exception {
        owner = ownerName;
        // With a null rule name no ContentRule is created, and the inherited contentRule stays as
        // it was.
        if (rule != null) {
            contentRule = new ContentRule(rule);
        }
        vip = vipAddress;
        device = deviceInfo;

        setWelcomePage();
        setDevice(device);

        super.construct();
        _title = BASIC_CONTENT_RULE_WIZARD;
        _image = Util.getImageURL("images/wizard/BasicContentRuleSetup.jpg");
    }

    /**
     * sets the welcome page and the wizard.
     */
    public void setWelcomePage() {
        welcomePage = new BasicSetupWelcomePage();
        welcomePage.setWizard(this);
    }

    /**
     * returns the content pages.
     */
    public WizardPageBD[] getContentPages() {
        // Later calls return the cached array, so every call after the first hands back the same
        // page objects.
        if (contentPages != null) return contentPages;

        // Pages are numbered 1 of 2 and 2 of 2, and that total must agree with getNumberofSteps
        // and the two STEPS on BasicSetupWelcomePage.
        contentPages = new DiceWizardPage[]{
                new BasicRuleConfigPage(this, 1, 2),
                new CntServicesConfigPage(this, 2, 2)
        };

        for (int idx = 0; idx < contentPages.length; idx++)
            contentPages[idx].setWizard(this);

        return contentPages;
    }

    /**
     * returns the summary page with its help tag set.
     */
    public WizardPageBD getSummaryPage() {
        WizardPageBD sm = super.getSummaryPage();
        sm.setHelpTag("content_rule_summary");
        return sm;
    }

    public int getNumberofSteps() {
        return 2;
    }
}
