/*
 * Welcome page of the L4 content-rule wizard. The constructor passes a title, a description and a
 * five-entry step list to the base welcome page. createContentTitle draws the bold title in its
 * own group.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.wizards;

import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardWelcomePage;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;

class L4RuleSetupWelcomePage extends DiceWizardWelcomePage
{
    public static final String STEP_TITLE = "Basic L4 Content Rule setup involves the following steps:";

    public static final String TITLE      = "<html><b>Welcome to Basic L4 Content Rule Setup Wizard</b><html>"; 

    /**
     * The \n splits the intro sentence from the step heading; the second sentence matches
     * STEP_TITLE.
     */
    public static final String DESCR      = "This wizard guides you in setting up a L4 Content Rule. \nBasic L4 Content Rule setup involves the following steps:";           

    public static final String IMAGE      = "proxy_basic_wizard.gif"; 

    public static final String WIDTH      = "12345678901234567890123456789012345678901234567890123456789012345678901234567890";

    /**
     * Entries one, two and four are the STEP constants of L4ConfigPage, L7ConfigPage and
     * ServicesPage, so renaming those steps updates this list. Entries three and five are literal
     * text numbered to fit between them.
     */
    public static final String[] STEPS    = {  L4ConfigPage.STEP,
                                               L7ConfigPage.STEP, 
                                               "Step 3: Configuring Advanced Load Balancing",
                                               ServicesPage.STEP,
                                               "Step 5: Configuring Source Group" };

    public L4RuleSetupWelcomePage()
    {
        super(TITLE, DESCR, null, 
                                  STEPS, null , null);
    }

    
    /**
     * Adds TITLE as a label in a group on row 0 of _group. The group spans four columns and fills
     * horizontally with weight 1.00.
     */
    public void createContentTitle ()
    {
        LabelBD label = new LabelBD(); 
        label.setText(TITLE);

        LayoutConstraints lc = new LayoutConstraints();
        lc.setGridx(0).setGridy(0).setInsets(10, 10, 0, 0);
        lc.setGridwidth    (4);
        lc.setWeightx (1.00).setFill (FillType.HORIZONTAL);

        GroupBD lblGroup = new GroupBD();

        lblGroup.add(label);
        _group.add(lblGroup, lc); 
    }
}
