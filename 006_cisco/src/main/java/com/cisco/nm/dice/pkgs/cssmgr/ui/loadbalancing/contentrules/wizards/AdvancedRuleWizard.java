/*
 * Builds the five-step advanced content rule wizard on ContentRuleWizard. The constructors fill
 * the inherited owner, rule, VIP and device fields, install AdvanceSetupWelcomePage, run the
 * shared construct step, and then set the title and banner image. getContentPages creates the five
 * pages once and caches them, and getSummaryPage returns the inherited summary page with a help
 * tag added.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardPage;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.ContentRule;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.WizardPageBD;

/**
 * The advanced content rule configuration wizard.
 */
public class AdvancedRuleWizard extends ContentRuleWizard {
    /**
     * Constructor for AdvancedRuleWizard.
     */
    public AdvancedRuleWizard(Device deviceInfo) throws Exception {
        this(deviceInfo, null, null, null);
    }

    /**
     * Constructor for AdvancedRuleWizard
     */
    public AdvancedRuleWizard(Device deviceInfo, String ownerName, String rule) throws Exception {
        this(deviceInfo, ownerName, rule, null);
    }

    /**
     * Constructor for AdvancedRuleWizard
     */
    public AdvancedRuleWizard(Device deviceInfo, String ownerName, String rule, String vipAddress) throws Exception {
        owner = ownerName;
        // A ContentRule is built only when a rule name is given; with null the inherited
        // contentRule is left untouched.
        if (rule != null) {
            contentRule = new ContentRule(rule);
        }
        vip = vipAddress;
        device = deviceInfo;

        // The welcome page and device are set before super.construct() runs, while the title and
        // image are assigned only after it.
        setWelcomePage();
        setDevice(device);

        super.construct();
        _title = "Advanced Content Rule Wizard";
        _image = Util.getImageURL("images/wizard/advancedContentRuleSetup.jpg");
    }

    /**
     * sets the welcome page and the wizard.
     */
    public void setWelcomePage() {
        welcomePage = new AdvanceSetupWelcomePage();
        welcomePage.setWizard(this);
    }

    /**
     * returns the content pages.
     */
    public WizardPageBD[] getContentPages() {
        if (contentPages != null) return contentPages;

        // Each page gets its position and the total, so StickyConfigPage is step 3 of 5. When
        // pages are added or removed, that total must match getNumberofSteps and the five STEPS on
        // the welcome page.
        contentPages = new DiceWizardPage[]{
                new AdvancedRuleConfigPage(this, 1, 5),
                new CntServicesConfigPage(this, 2, 5),
                new StickyConfigPage(this, 3, 5),
                new CntQualifiersConfigPage(this, 4, 5),
                new SourceGroupConfigPage(this, 5, 5),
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
        return 5;
    }
}
