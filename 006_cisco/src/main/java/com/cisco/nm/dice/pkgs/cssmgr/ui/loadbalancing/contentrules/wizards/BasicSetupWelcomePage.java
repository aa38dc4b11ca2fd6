/*
 * Supplies the basic wizard's welcome page. The HTML title, a description ending in
 * BSC_WIZ_DESCR_1 and two steps go to the DiceWizardWelcomePage constructor, and
 * createContentTitle adds the title label at the top of the inherited _group.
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
public class BasicSetupWelcomePage extends DiceWizardWelcomePage {

    public final static String BSC_WIZ_TITLE = "<html><b>Welcome to Basic Content Rule Setup Wizard</b><html>";
    public final static String BSC_WIZ_DESCR_1 = "Setting up a basic content rule involves the following steps:";
    public final static String BSC_WIZ_DESCR =
            "This wizard guides you in setting up a basic Content Rule " +
                    "\n \n" +
                    BSC_WIZ_DESCR_1;
    /**
     * This array repeats the BSC_WIZ_DESCR_1 sentence as its own literal, so editing one text
     * leaves the other unchanged.
     */
    public static final String[] descr = new String[]{
            "Setting up a basic content rule involves the following steps:"
    };
    public final static String BSC_WIZ_WIDTH =
            "12345678901234567890123456789012345678901234567890123456789012345678901234567890";

    public static final String[] STEPS = {
            "Configure basic content rule parameters.",
            "Configure content services."
    };

    public BasicSetupWelcomePage() {
        super(BSC_WIZ_TITLE, BSC_WIZ_DESCR, null, STEPS, null, null);
        setHelpTag("basic_content_rule_setup_wizard");
    }

    public void createContentTitle() {
        LabelBD label = new LabelBD();
        label.setText(BSC_WIZ_TITLE);
        LayoutConstraints lc = new LayoutConstraints();
        // The label gets its own group at grid cell (0, 0) spanning four columns, with insets 10,
        // 10, 0, 0 and horizontal fill at weight 1.0.
        lc.setGridx(0).setGridy(0).setInsets(10, 10, 0, 0);
        lc.setGridwidth(4);
        lc.setWeightx(1.0).setFill(FillType.HORIZONTAL);
        GroupBD lblGroup = new GroupBD();
        lblGroup.add(label);

        _group.add(lblGroup, lc);
    }
}
