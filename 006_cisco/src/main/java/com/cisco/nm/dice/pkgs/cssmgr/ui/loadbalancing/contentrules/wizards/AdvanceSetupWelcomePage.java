/*
 * Supplies the welcome page of the advanced content rule wizard. A fixed HTML title, a multi-line
 * description and a five-item step list go to the DiceWizardWelcomePage constructor, and
 * createContentTitle places the title label at the top of the inherited _group. The five STEPS
 * entries line up one to one with the five content pages that AdvancedRuleWizard builds.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.wizards;

import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardWelcomePage;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;

/**
 * content rule Setup Wizard Welcome Page
 */
public class AdvanceSetupWelcomePage extends DiceWizardWelcomePage {

    public static final String STEP_TITLE = "Advanced content rule setup involves the following steps:";
    public static final String ADV_WIZ_TITLE = "<html><b>Welcome to Advanced Content Rule Setup Wizard</b><html>";
    public static final String ADV_WIZ_DESCR_1 = "Setting up a advanced content rule involves the following steps:";
    /**
     * The embedded \n sequences break the text into lines, and the \n \n pair leaves a blank line
     * before the closing sentence taken from ADV_WIZ_DESCR_1.
     */
    public static final String ADV_WIZ_DESCR =
            "This wizard guides you in setting up an advanced content rule with " +
                    "\nsticky and source group configuration. " + "\n \n" +
                    ADV_WIZ_DESCR_1;
    public static final String WIDTH =
            "12345678901234567890123456789012345678901234567890123456789012345678901234567890";

    public static final String[] STEPS = {
            "Configure content rule Layer 3 to Layer 7 parameters.",
            "Configure content services.",
            "Configure advanced load balancing.",
            "Specify content qualifiers.",
            "Configure source group."
    };

    public AdvanceSetupWelcomePage() {
        super(ADV_WIZ_TITLE, ADV_WIZ_DESCR, null, STEPS, null, null);
        setHelpTag("advanced_content_rule_setup_wizard");
    }

    public void createContentTitle() {
        LabelBD label = new LabelBD();
        label.setText(ADV_WIZ_TITLE);
        LayoutConstraints lc = new LayoutConstraints();
        // The title label sits in its own group at grid cell (0, 0) and spans four columns;
        // horizontal weight 1.0 with horizontal fill lets it widen with the page.
        lc.setGridx(0).setGridy(0).setInsets(10, 10, 0, 0);
        lc.setGridwidth(4);
        lc.setWeightx(1.0).setFill(FillType.HORIZONTAL);
        GroupBD lblGroup = new GroupBD();
        lblGroup.add(label);

        _group.add(lblGroup, lc);
    }
}
