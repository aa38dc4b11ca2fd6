/*
 * A wizard step that shows circuits in a RedundantVIPGroup and records which ones the user picks
 * for redundant VIPs in the owning RedundancyWizard's tables. An anonymous subclass of the group
 * reads selections from wizard.vlansForVIPRed and writes them back there. It also trims
 * wizard.vlans, a working set of deep-cloned circuits, to those used by VIP or VIF redundancy.
 * load builds the widgets on its first call, sets the step title and only then assigns dm, which
 * setVlans needs when it clones a newly picked circuit.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardPage;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Vlan;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.dice.pkgs.cssmgr.ui.circuits.wizards.CircuitSetupWizard;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.util.Cloner;

import java.util.Enumeration;
import java.util.Hashtable;

public class RedundantVipConfigPage extends DiceWizardPage {
    
    public static final String RED_VIP_DESCR = "Select circuits to configure redundant VIPs. Select an IP interface in the tree and \n" +
            "click Add to configure redundant VIPs.";
    
    
    public static final String RED_VIP_STEP_TITLE = "Configure Redundant VIPs";
    public static final String RED_VIP_STEP = "Configure redundant VIPs.";
    
    RedundancyWizard wizard;
    CircuitSetupWizard cktWizard;
    
    GroupBD mainGroup;
    
    RedundantVIPGroup vipScreen;
    
    int stepNumber;
    int maxSteps;
    
    LabelBD title;
    
    ButtonBD[] buttons;
    
    CircuitsController dm;
    Device device;
    
    /**
     * Takes the device from the wizard; stepNumber and maxSteps only feed the title text.
     */
    public RedundantVipConfigPage(RedundancyWizard wizard,int stepNumber,int maxSteps) {
        this.wizard=wizard;
        this.stepNumber=stepNumber;
        this.maxSteps=maxSteps;
        device=wizard.device;
        setHelpTag("configure_redundant_VIPs");
    }
    public RedundantVipConfigPage(CircuitSetupWizard wizard,int stepNumber,int maxSteps) {
        cktWizard=wizard;
        this.stepNumber=stepNumber;
        this.maxSteps=maxSteps;
        device=wizard.device;
    }
    
    /**
     * mainGroup is assigned inside construct, so the widgets are built once and repeat calls only
     * refresh the title and controller; with stepNumber 1 and maxSteps 3 the title reads "Step 1
     * of 3: Configure Redundant VIPs" in bold.
     */
    public void load() {
        if (mainGroup==null) {
            construct();
        }
        setStepTitle("<html><b>Step "+ stepNumber +" of "+maxSteps+": "+ RED_VIP_STEP_TITLE +"</b></html>");
        dm=(CircuitsController)device.getModel(CircuitsController.class);
        // Any exception from the wait is dropped, so the page continues even if the model never
        // reaches CONSTRUCTED.
        try{    dm.waitForState( ModelState.CONSTRUCTED );      }catch (Exception e){}
        
    }
    
    void construct() {
        //------------------  Title Panel
        title=new LabelBD();
        title.setText("<html><b>Step "+ stepNumber +" of "+maxSteps+": "+ RED_VIP_STEP +"</b></html>");
        
        GroupBD titleGroup=new GroupBD();
        titleGroup.add(title,GBCHelper.getGBC(0,0,1.0,0.0,FillType.HORIZONTAL));
        //--------------------------- VLANS label desc
        LabelBD descr=new LabelBD();
        descr.setText(RED_VIP_DESCR);
        // Routes the group's selection reads and writes to the wizard's tables instead of state
        // held by the group.
        vipScreen=new RedundantVIPGroup(device,wizard.vlans) {
            public Hashtable getSelectedVlans() {
                return wizard.vlansForVIPRed;
            }
            
            // Records the selected circuits and drops circuits used by neither VIP nor VIF redundancy
            public void setVlans(String[] sellectedvlans) {
                // Clearing first makes each call replace the earlier VIP picks rather than add to
                // them.
                wizard.vlansForVIPRed.clear();
                // A null array means nothing is chosen, so only the pruning pass runs and every
                // circuit used by neither redundancy type is removed.
                if(sellectedvlans==null){
                    Enumeration arr=wizard.vlans.keys();
                    while(arr.hasMoreElements()){
                        String vName = arr.nextElement().toString();
                        if(wizard.vlansForVIFRed.get(vName) ==null){
                            if(wizard.vlansForVIPRed.get(vName) ==null){
                                try{
                                    wizard.vlans.remove(vName);
                                }catch(Exception e){
                                    
                                }
                            }
                        }
                    }
                    return;
                }
                for(int i=0;i<sellectedvlans.length;i++){
                    
                    // Keys and values are both the circuit name, so a name listed twice is stored
                    // once.
                    wizard.vlansForVIPRed.put(sellectedvlans[i],sellectedvlans[i]);
                    if(wizard.vlans.get(sellectedvlans[i]) ==null){
                        // A circuit not yet in the working set is deep-cloned from the controller,
                        // so edits to the copy leave the model's object unchanged; if cloning
                        // throws, the name stays in vlansForVIPRed but gets no entry in
                        // wizard.vlans.
                        Vlan ckt = dm.getVLAN(sellectedvlans[i]);
                        try{
                            wizard.vlans.put(sellectedvlans[i],Cloner.deepClone(ckt));
                        }catch(Exception e){
                            
                        }
                        
                    }else{
                        if(wizard.vlansForVIFRed.get(sellectedvlans[i]) ==null){
                            if(wizard.vlansForVIPRed.get(sellectedvlans[i]) ==null){
                                wizard.vlans.remove(sellectedvlans[i]);
                            }
                        }
                    }
                }
                // Final prune: with wizard.vlans holding A, B and C, VIF holding C and the
                // selection [A], B is removed while A and C stay.
                Enumeration arr=wizard.vlans.keys();
                while(arr.hasMoreElements()){
                    String vName = arr.nextElement().toString();
                    if(wizard.vlansForVIFRed.get(vName) ==null){
                        if(wizard.vlansForVIPRed.get(vName) ==null){
                            try{
                                wizard.vlans.remove(vName);
                            }catch(Exception e){
                                
                            }
                        }
                    }
                }
                return;
            }
        };
        
        mainGroup=new GroupBD();
        // Title sits in row 0, the description in row 1 across four columns, and the VIP group in
        // row 2, which takes all extra vertical space.
        mainGroup.add(titleGroup,GBCHelper.getGBC(0,0,1.0,0.0,FillType.HORIZONTAL).setGridwidth(4));
        mainGroup.add(Util.getLabelInGroup(RED_VIP_DESCR,90),GBCHelper.getGBC(0,1,1.0,0.0,FillType.HORIZONTAL).setGridwidth(4).setInsets(5,5,5,0));
        mainGroup.add(vipScreen,GBCHelper.getGBC(0,2,1.0,1.0,FillType.BOTH));
        
        _group.add(mainGroup,GBCHelper.getGBC(0,0,1.0,1.0,FillType.BOTH).setInsets(5,5,5,5));
        
        
    }
    
    /**
     * setVlans writes choices straight into the wizard's tables as they are made, so there is
     * nothing left to store here.
     */
    public void save() throws UIDException {
        
        
    }
    public void validate() throws Exception {
    }
    public int getStepNumber() {
        return stepNumber;
    }
    
    /**
     * The new number shows in the step title on the next load, but the title label already built
     * by construct keeps its old text.
     */
    public void setStepNumber(int stepNumber) {
        this.stepNumber = stepNumber;
    }
    
}
