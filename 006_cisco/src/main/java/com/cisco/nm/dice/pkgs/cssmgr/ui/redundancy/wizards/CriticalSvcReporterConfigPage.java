/*
 * A wizard step that lets the user configure critical services and reporters for a virtual router.
 * It can be hosted by a redundancy wizard or by a circuit setup wizard. The constructor that runs
 * decides which wizard field is set and which help tag the page uses. On its first load the page
 * builds its layout; later loads reuse that layout. Each load refreshes the step title, clears the
 * content group's right-hand tables and rebuilds its tree from the hosting wizard's vlans.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardPage;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.dice.pkgs.cssmgr.ui.circuits.wizards.CircuitSetupWizard;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.dapi.UIDException;

/**
 * Wizard page for configuring critical services and reporters.
 */
public class CriticalSvcReporterConfigPage extends DiceWizardPage
{
    /**
     * Only one of wizard and cktWizard is non-null, depending on the constructor used. load() and
     * construct() test wizard for null to choose between them.
     */
    RedundancyWizard wizard;
    CircuitSetupWizard cktWizard;
    
    Device device;
    int stepNumber;
    int maxSteps;
    
    LabelBD title;
    GroupBD mainGroup;
    CriticalSvcReportersGroup contentGroup;
    
    /**
     * Used when the page belongs to a redundancy wizard; cktWizard stays null.
     */
    public CriticalSvcReporterConfigPage(RedundancyWizard wizard, int stepNumber, int maxSteps)
    {
        this.wizard = wizard;
        this.stepNumber = stepNumber;
        this.maxSteps = maxSteps;
        device = wizard.device;
        setHelpTag("configure_critical_supporters_and_reporters");
    }
    
    /**
     * Used when the page belongs to a circuit setup wizard; wizard stays null.
     */
    public CriticalSvcReporterConfigPage(CircuitSetupWizard wizard, int stepNumber, int maxSteps)
    {
        cktWizard = wizard;
        this.stepNumber = stepNumber;
        this.maxSteps = maxSteps;
        device = wizard.device;
        setHelpTag("circuit_setup_configure_critical_services_and_reporters");
    }
    
    public void load()
    {
        // mainGroup is null only before the first load, so construct() runs once per page.
        if(mainGroup == null) construct();
        // The title is rebuilt on every load, so a change made through setStepNumber shows up on
        // the next visit.
        setStepTitle("<html><b>Step "+stepNumber+" of "+maxSteps+": Configure Critical Services and Reporters</b></html>");
        setDescription("test","test1");
        // The right-hand tables are cleared before the tree is rebuilt, so rows from an earlier
        // visit do not remain.
        contentGroup.clearRightTables();
        if(wizard == null) {
            contentGroup.createTreeNodes(cktWizard.vlans);
        }else {
            contentGroup.createTreeNodes(wizard.vlans);
        }
    }
    
    public void save() throws UIDException{
        
    }
    
    public void validate() throws Exception{
        
    }
    
    void construct() {
        LayoutConstraints lc = null;
        title = new LabelBD();
        title.setText("<html><b>Step "+stepNumber+" of "+maxSteps+": Configure Critical Services and Reporters</b></html>");
        
        GroupBD titleGroup = new GroupBD();
        titleGroup.add(title, GBCHelper.getGBC(0,0,1.0,0.0, FillType.HORIZONTAL));
        
        LabelBD descr = new LabelBD();
        descr.setText("Select a virtual router and configure critical services and reporters.");
        if(wizard != null)
            contentGroup = new CriticalSvcReportersGroup(wizard.device);
        else
            contentGroup = new CriticalSvcReportersGroup(cktWizard.device);
        mainGroup = new GroupBD();
        // The title and description span four grid columns. The content group sits in row 2 with
        // weight 1.0 both ways, so it takes the remaining space.
        mainGroup.add(titleGroup, GBCHelper.getGBC(0,0,1.0,0.0, FillType.HORIZONTAL).setGridwidth(4));        
        mainGroup.add(Util.getLabelInGroup("Select a virtual router and configure critical services and reporters.",90), GBCHelper.getGBC(0,1,1.0,0.0, FillType.HORIZONTAL).setGridwidth(4).setInsets(5,0,5,0));
        mainGroup.add(contentGroup, GBCHelper.getGBC(0,2,1.0,1.0,FillType.BOTH));
        _group.add(mainGroup,GBCHelper.getGBC(0,0,1.0,1.0,FillType.BOTH).setInsets(5,5,5,5));
    }

    public int getStepNumber() {
        return stepNumber;
    }

    /**
     * The new value reaches the title only on the next load().
     */
    public void setStepNumber(int stepNumber) {
        this.stepNumber = stepNumber;
    }
}
