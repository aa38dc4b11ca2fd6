/*
 * Wizard step that shows the circuit chosen earlier in the circuit setup wizard and embeds a
 * RedundantIntGroup bound to it. load narrows the wizard's vlans map to that single circuit. On
 * the first call it builds the page; on later calls it rebinds the existing group and clears its
 * table. The group's Add and Remove buttons write straight into the circuit's IP interfaces, so
 * save and validate have nothing to do.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.circuits.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardPage;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDException;

import java.util.Hashtable;

/**
 * Wizard page that configures the redundant interfaces of a circuit.
 */

public class RedundantVIFConfigPage extends DiceWizardPage
{

    public static final String DESCR = 
        "Select an IP interface and click Add to configure redundant interfaces.";

    public static final String STEP = 
        "Configure redundant interfaces.";
    
    public static final String STEP_TITLE = "Configure Redundant Interfaces";
    
    /**
     * Supplies the device, the circuit being configured and the vlans map that this page shares
     * with the group.
     */
    CircuitSetupWizard wizard;
 
    CircuitsController cktCntrl;

    int stepNumber;
    int maxSteps;

    LabelBD title;

    ButtonBD[]                buttons;
    Device device;
    GroupBD mainGroup;
    RedundantIntGroup intScreen;
    StringFieldBD circuitName;
    
    public RedundantVIFConfigPage(CircuitSetupWizard wiz, int stepNumber, int maxSteps)
    {

        this.wizard = wiz;
        this.stepNumber = stepNumber;
        this.maxSteps = maxSteps;
        device = wiz.device;
        cktCntrl = (CircuitsController) device.getModel(CircuitsController.class);
        try
        {
            // A failed wait for the circuits model is ignored, and the page is still set up.
            cktCntrl.waitForState(ModelState.CONSTRUCTED);
        }
        catch (Exception e)
        {
            // Ignore and continue..
        }

        this.setHelpTag("circuit_setup_configure_redundant_interface");
    }

    public void load()
    {
        // Leaving only the current circuit in vlans matters because the group's binding
        // constructor takes the first value of the map as its circuit.
        wizard.vlans.clear();
        wizard.vlans.put(wizard.circuit.getName(), wizard.circuit);
        // Widgets are built once. Later loads reuse them and only clear the table, point the group
        // at the wizard's current circuit and rebuild its tree.
        if(mainGroup == null)
        {
            construct();
        }
        else
        {
            intScreen.clearRightTable();            
            intScreen.circuit = wizard.circuit;
            intScreen.createTreeNodes(wizard.circuit);
        }
        // Set on every load so the read-only field always names the current circuit.
        circuitName.setVal(wizard.circuit.getName());    
        }

    public void g$onDisplay() throws Exception
    {
    }

    void construct()
    {
        LayoutConstraints gbc = null;

        title = new LabelBD();
        // For step 4 of 6 this gives a bold "Step 4 of 6: Configure Redundant Interfaces". The
        // text is set only here.
        title.setText("<html><b>Step " + stepNumber + " of " + maxSteps + ": " + STEP_TITLE + "</b></html>");
       
        GroupBD gbTitle = new GroupBD();
        gbTitle.add(this.title, GBCHelper.getGBC(0, 0, 1, 0, FillType.HORIZONTAL));
      
        LabelBD descr = new LabelBD();
        descr.setText(DESCR);
        circuitName = Util.createROStringField("Circuit");
        GroupBD gbCkt = new GroupBD();
        gbCkt.add(circuitName,GBCHelper.getGBC(0,0,1,0,FillType.HORIZONTAL));
        
        // The true flag binds the group to the single circuit in wizard.vlans. setVlans does
        // nothing and getSelectedVlans returns an empty table, because the circuit comes from the
        // wizard rather than from a choice on this page.
        intScreen = new RedundantIntGroup(device, wizard.vlans, true) {
          
          public void setVlans(String[] name) {
          
          }
          public Hashtable getSelectedVlans() {
            Hashtable ht = new Hashtable();
            
            
            return ht;
          }
        };
        
        // Grid rows 0 to 3 hold the title, the description, the circuit name and then the group,
        // which is the only one that fills both directions.
        mainGroup = new GroupBD();        
        mainGroup.add(gbTitle,GBCHelper.getGBC(0,0,1,0,FillType.HORIZONTAL).setGridwidth(4));                
        mainGroup.add(Util.getLabelInGroup(DESCR,90),GBCHelper.getGBC(0,1,1,0,FillType.HORIZONTAL).setGridwidth(4).setInsets(5,5,0,0));
        mainGroup.add(gbCkt,GBCHelper.getGBC(0, 2, 1, 0, FillType.HORIZONTAL).setInsets(0, 5, 0, 0));      
        mainGroup.add(intScreen,GBCHelper.getGBC(0, 3,1,1, FillType.BOTH).setGridwidth(4));
        
        _group.add(mainGroup,GBCHelper.getGBC(0,0,1,1,FillType.BOTH).setInsets(5,5,5,5));

    }

    public void save() throws UIDException
    {
    }

    public void validate() throws Exception
    {
    }

    public int getStepNumber()
    {
        return stepNumber;
    }

    /**
     * Only the stored number changes; a title already built in construct keeps its old text.
     */
    public void setStepNumber(int stepNumber)
    {
        this.stepNumber = stepNumber;
    }

  }
