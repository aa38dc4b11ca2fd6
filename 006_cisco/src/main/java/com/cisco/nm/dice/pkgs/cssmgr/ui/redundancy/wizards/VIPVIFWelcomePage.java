/*
 * Welcome page of the VIP-VIF redundancy wizard that hands its title, description and three step
 * lines to DiceWizardWelcomePage. It overrides createContentTitle to place the bold title label in
 * its own group at the top of the page grid, spanning four columns and stretching across the
 * width. It also sets the help tag for this page.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy.wizards;

import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardWelcomePage;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;

public class VIPVIFWelcomePage extends DiceWizardWelcomePage {
    
    public static final String VIPVIF_STEP_TITLE="VIP-VIF Redundancy setup involves the following steps:";
    public static final String VIPVIF_TITLE="<html><b>Welcome to VIP-VIF Redudancy Setup Wizard</b><html>";
    public static final String VIPVIF_DESCR="This wizard will guide you in setting up redundant VIPs,"+
            " redundant interfaces, critical services and reporters.";
    public static final String VIPVIF_WIDTH="12345678901234567890123456789012345678901234567890"+
            "123456789012345678901234567890";
    
    
    /**
     * Passed to the superclass constructor as the step list; each line names one later page.
     */
    public static final String[] VIPVIF_STEPS = {
        "Configure redundant VIPs.",
        "Configure redundant interfaces.",
        "Configure critical services and reporters.",
    };
    
    public VIPVIFWelcomePage(){
        super(VIPVIF_TITLE,VIPVIF_DESCR,null,VIPVIF_STEPS,null,null);
        setHelpTag("welcome_to_VIP_VIF_redundancy_setup_wizard");
    }
    
    public void createContentTitle() {
        LabelBD label=new LabelBD();
        LayoutConstraints lc;
        label.setText(VIPVIF_TITLE);
        
        lc=new LayoutConstraints();
        // The label starts at cell (0,0) with 10-pixel top and left insets, spans four columns and
        // fills horizontally.
        lc.setGridx(0).setGridy(0).setInsets(10,10,0,0);
        lc.setGridwidth(4);
        lc.setWeightx(1.0).setFill(FillType.HORIZONTAL);
        
        GroupBD lblGroup=new GroupBD();
        lblGroup.add(label);
        _group.add(lblGroup,lc);
    }
    
}
