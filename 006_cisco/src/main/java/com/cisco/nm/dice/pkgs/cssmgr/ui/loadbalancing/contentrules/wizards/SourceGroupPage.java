/*
 * Lays out a source-group form without reading or writing any data: a name, VIP, protocol and
 * port, a status choice, and two service tables, one for services and one for destination
 * services. load calls constructUI, which adds every widget to the page's _group. save and
 * validate do nothing.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.wizards;

import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;

class SourceGroupPage extends DefaultWizardPage {
    
    /**
     * The step number 5 is fixed in this constant, while the title built in constructUI uses the
     * stepNumber passed to the constructor.
     */
    public static final String STEP = "Step 5: Configuring " + 
        "Source Group";
    
    ContentRuleWizard wizard;
    
    int stepNumber;
    
    int maxSteps;
    
    ButtonBD[] butns;
    
    LabelBD title;
    
    GroupBD sgGrp;
    
    StringFieldBD sourceGroupName;
    
    StringFieldBD vipAddress;
    
    StringFieldBD protocol;
    
    StringFieldBD port;
    
    ComboFieldBD status;
    
    GroupBD servicesGrp;
    
    TableBD svcTab;
    
    StringColumnBD svcName;
    
    StringColumnBD svcIpAddress;
    
    StringColumnBD svcPort;
    
    StringColumnBD svcState;
    
    GroupBD destServicesGrp;
    
    TableBD destSvcTab;
    
    StringColumnBD destSvcName;
    
    StringColumnBD destSvcIpAddress;
    
    StringColumnBD destSvcPort;
    
    StringColumnBD desstSvcState;
    
    public SourceGroupPage(ContentRuleWizard wizard, int stepNumber, 
        int maxSteps) {
        this.wizard = wizard;
        this.stepNumber = stepNumber;
        this.maxSteps = maxSteps;
    }

    /**
     * Builds the UI of the wizard page
     */
    public void load() {
        // There is no guard here, so every call runs constructUI and adds its widgets to _group
        // again.
        constructUI();
    }

    public void save() throws Exception {
        
    }

    public void validate() throws Exception {
        
    }

    /**
     * Returns the step number as indicated to the wizard
     */
    public int getStepNumber() {
        return stepNumber;
    }
    
    /**
     * Builds a standard ADD button and a Remove button, both with empty actions, and keeps them in
     * butns.
     */
    private ButtonBD[] createBtns() {
     butns = new ButtonBD[2];
     butns[0] = new StdButtonBD(ButtonType.ADD) {
        public void m$action() throws Exception {
         
        }
     };
     butns[1] = new ButtonBD() {
        public void m$action() {
         
        }
     };
     butns[1].setLabel("Remove");
     return butns;
    }
    
    /**
     * Fills _group top to bottom: title on row 0, description on row 1, Group Info on row 2,
     * Services on row 3 and Destination Services on row 4. The two tables each get weighty 0.5, so
     * they split any spare height equally.
     */
    void constructUI() {
        
        LayoutConstraints lc = null;
        
        title = new LabelBD();
        // For example, step 5 of 7 shows "Step 5 of 7: Configuring Source Group".
        title.setText("<html><b>Step " + stepNumber + " of " + maxSteps + 
            ": Configuring Source Group</b></html>"); 
        
        lc = getLayoutConstraints(0,0);
        // A grid width of 4 lets the title span the columns used further down, where port sits in
        // column 2.
        lc.setGridwidth(4);
        lc.setInsets(10,10,0,0);
        lc.setFill(FillType.HORIZONTAL);
        GroupBD titleGroup = new GroupBD();
        titleGroup.add(title);
        _group.add(titleGroup, lc);
        
        lc = getLayoutConstraints(0,1);
        lc.setGridwidth(4);
        lc.setInsets(10,10,0,0);
        
        GroupBD lblGroup = new GroupBD();
        lblGroup.add(newLabel("Configure Source Group.", 90));
        _group.add(lblGroup, lc);
        
        sgGrp = new GroupBD();
        sgGrp.setLabel("Group Info");
        
        sourceGroupName = StringFieldBD.create("Source Group", "");
        // Within Group Info, name, VIP and the protocol/port pair take rows 0 to 2, and status
        // takes row 3.
        lc = getLayoutConstraints(0,0);
        lc.setFill(FillType.NONE);
        sgGrp.add(sourceGroupName, lc);
        
        vipAddress = StringFieldBD.create("VIP Address", "");
        lc = getLayoutConstraints(0,1);
        lc.setFill(FillType.NONE);
        sgGrp.add(vipAddress, lc);
        
        protocol = StringFieldBD.create("Protocol", "");
        lc = getLayoutConstraints(0,2);
        lc.setFill(FillType.NONE);
        // Protocol has no horizontal weight, so port, with weight 1.0, takes the extra width of
        // row 2.
        lc.setWeightx(0.0);
        sgGrp.add(protocol, lc);
        
        port = StringFieldBD.create("Port", "");
        lc = getLayoutConstraints(2,2);
        lc.setFill(FillType.NONE);
        lc.setWeightx(1.0);
        sgGrp.add(port, lc);
        
        status = new ComboFieldBD();
        status.setAlias("Status");
        status.add(new String[]{"Enabled", "Disabled"});
        lc = getLayoutConstraints(0,3);
        lc.setFill(FillType.NONE);
        lc.setWeightx(1.0);
        // Vertical weight on the status row sends Group Info's spare height to this last row.
        lc.setWeighty(1.0);
        sgGrp.add(status, lc);
        
        servicesGrp = new GroupBD();
        servicesGrp.setLabel("Services");
        
        svcTab = new TableBD();
        
        svcName = new StringColumnBD();
        svcName.setLabel("Service Name");
        
        svcIpAddress = new StringColumnBD();
        svcIpAddress.setLabel("IP Address");
        
        svcPort = new StringColumnBD();
        svcPort.setLabel("Port");
        
        svcState = new StringColumnBD();
        svcState.setLabel("Status");
        
        svcTab.add(svcName);
        svcTab.add(svcIpAddress);
        svcTab.add(svcPort);
        svcTab.add(svcState);
        
        // Each table sits alone at cell (0,0) of its group and stretches both ways to fill it.
        lc = getLayoutConstraints(0,0);
        lc.setFill(FillType.BOTH);
        lc.setWeightx(1.0);
        lc.setWeighty(1.0);
        servicesGrp.add(svcTab, lc);
        
        destServicesGrp = new GroupBD();
        destServicesGrp.setLabel("Destination Services");
        
        destSvcTab = new TableBD();
        
        destSvcName = new StringColumnBD();
        destSvcName.setLabel("Service Name");
        
        destSvcIpAddress = new StringColumnBD();
        destSvcIpAddress.setLabel("IP Address");
        
        destSvcPort = new StringColumnBD();
        destSvcPort.setLabel("Port");
        
        desstSvcState = new StringColumnBD();
        desstSvcState.setLabel("Status");
        
        destSvcTab.add(destSvcName);
        destSvcTab.add(destSvcIpAddress);
        destSvcTab.add(destSvcPort);
        destSvcTab.add(desstSvcState);
        
        lc = getLayoutConstraints(0,0);
        lc.setFill(FillType.BOTH);
        lc.setWeightx(1.0);
        lc.setWeighty(1.0);
        destServicesGrp.add(destSvcTab, lc);
        
        // Group Info stretches only horizontally, so it keeps its natural height.
        lc = getLayoutConstraints(0,2);
        lc.setInsets(10,10,0,0);
        lc.setFill(FillType.HORIZONTAL);
        _group.add(sgGrp, lc);
        
        lc = getLayoutConstraints(0,3);
        lc.setInsets(10,10,0,0);
        lc.setFill(FillType.BOTH);
        lc.setWeightx(1.0);
        lc.setWeighty(0.5);
        _group.add(servicesGrp, lc);
        
        lc = getLayoutConstraints(0,4);
        lc.setInsets(10,10,0,0);
        lc.setFill(FillType.BOTH);
        lc.setWeightx(1.0);
        lc.setWeighty(0.5);
        _group.add(destServicesGrp, lc);
    }
    
    public void setStepNumber(int stepNumber) {
        this.stepNumber = stepNumber;
    }
     
    /**
     * Builds constraints at cell (x, y) with horizontal weight 1.0, fixed insets of 5, 5, 0, 5 and
     * a top-left anchor; fill and vertical weight are left unset for the caller.
     */
    LayoutConstraints getConstraints(int x, int y) {
        LayoutConstraints lc = new LayoutConstraints();
        lc.setGridx(x).setGridy(y);
        lc.setWeightx(1.0);
        lc.setInsets(5, 5, 0, 5);
        lc.setAnchor(AnchorType.NORTHWEST);
        return lc;
    }
}
