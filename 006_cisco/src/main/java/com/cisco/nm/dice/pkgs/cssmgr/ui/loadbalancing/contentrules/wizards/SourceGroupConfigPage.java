/*
 * Edits the source group tied to the content rule's VIP address and range, as one wizard step.
 * load gets the source-group and service controllers from the device and waits until each is
 * constructed. It builds the widgets once, then refills them whenever the content rule's VIP or
 * range changes. updateDetails either shows a deep copy of the group already bound to that VIP,
 * held in wizard.srcGroup, or clears the form for a new group. validate rejects a name that is
 * already taken. save writes the fields and the service table into wizard.srcGroup, sorting each
 * service into source or destination by its Nating text.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.wizards;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.BooleanStatusField;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroup;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroupController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.ContentServicesGroup;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.ServiceSelectorDlg;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.IPAddress;

public class SourceGroupConfigPage extends DefaultWizardPage {
    
    public static final String STEP = "Configure source group.";

    public static final String STEP_TITLE = "Configure Source Group";
     
    public static final String DESCR = "Enter the source group parameters. If a source group with VIP address specified in the Step 1 already exists, the details of that source group will be displayed. You may edit the source group parameters.";
    
    /**
     * The owning wizard: its contentRule supplies the VIP and range, its device supplies the
     * controllers, and its srcGroup field is the group this page reads and fills.
     */
    ContentRuleWizard wizard;
    int stepNumber;
    int maxSteps;
 
    ButtonBD[] butns;
    LabelBD title;
    GroupBD sgGrp;
    StringFieldBD sourceGroupName;
    IPAddressFieldBD vipAddress;
    IntegerFieldBD vipRange;
    IntegerFieldBD flowtimeout;
    IntegerFieldBD redundantIndex;
    BooleanStatusField status;
    
    GroupBD servicesGrp;
    TableBD svcTab;
    StringColumnBD svcName;
    StringColumnBD nating;
    StringColumnBD svcIpAddress;
    StringColumnBD svcPort;
    StringColumnBD svcState;
    
    GroupBD mainGroup;
    
    ContentServicesGroup cntSvcGroup;
    
    /**
     * Replaced on every load call; updateDetails and validate query sgDm, and save passes both
     * controllers to the SourceGroup setters.
     */
    SourceGroupController sgDm;
    ServiceController srcCtrl;

    /**
     * Class objects resolved lazily on the first load and then shared by every instance of the
     * page.
     */
    private static Class sourceGroupControllerClass;
    private static Class serviceControllerClass;
        
    public SourceGroupConfigPage(ContentRuleWizard wizard, int stepNumber, int maxSteps) {
        this.wizard = wizard;
        this.stepNumber = stepNumber;
        this.maxSteps = maxSteps;
        setHelpTag("configure_source_group");
    }

   
    /**
     * Must run before updateDetails, save or validate, because those use sgDm and the widgets that
     * construct creates. Any failure getting or waiting on a controller is rethrown as a
     * UIDException wrapping a DiceException.
     */
    public void load() throws UIDException {
        String vip = wizard.contentRule.getVIPAddress();
        int range = wizard.contentRule.getVIPRange();
        try {
            sgDm = (SourceGroupController)wizard.device.getModel((sourceGroupControllerClass == null) ? (sourceGroupControllerClass = loadClass("com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroupController")) : sourceGroupControllerClass);
            sgDm.waitForState(ModelState.CONSTRUCTED);
            srcCtrl =(ServiceController)(wizard.device.getModel((serviceControllerClass == null) ? (serviceControllerClass = loadClass("com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController")) : serviceControllerClass));
            srcCtrl.waitForState(ModelState.CONSTRUCTED);
        }
        catch(Exception e) {
            throw new UIDException("Content Rule Wizard Error", new DiceException(e));
        }
        // The first visit builds the page; later visits refresh only when the VIP or range differs
        // from what the fields show, so edits survive moving back and forth with the same VIP.
        if( mainGroup == null ) {
            construct();
            updateDetails(vip,range);
        } else {
             // The range comparison is skipped while the range field holds null; for example, VIP
             // unchanged but range changed from 1 to 5 triggers a refresh.
             if(!vip.equals(vipAddress.getStringVal()) || (vipRange.getVal() != null && range != vipRange.getVal().intValue())) {
                updateDetails(vip,range);
             }
        }
    }

    /**
     * Looks up the group already bound to this VIP and range; the VIP field is made uneditable in
     * both branches, since its value comes from the content rule.
     */
    private void updateDetails(String vip, int range) {
       String svcGroup = sgDm.getSourceGroupOfVIP(vip,range);
       vipAddress._options.incl(FieldOption.UNEDITABLE);
       if( svcGroup != null ) {
            SourceGroup grp = sgDm.getSourceGroup(svcGroup);
            try {
                // If cloning throws, the exception is ignored and wizard.srcGroup keeps whatever
                // it held before.
                wizard.srcGroup =(SourceGroup) Cloner.deepClone(grp);
            }
            catch(Exception e) {}
            // For an existing group, name and range are locked, leaving timeout, redundant index
            // and services editable.
            sourceGroupName.setVal(svcGroup);
            sourceGroupName.setEnabled(false);
            vipAddress.setVal(grp.getVipAddress());
            vipRange.setVal(grp.getVIPRange());
            vipRange.setEnabled(false);
            flowtimeout.setVal(grp.getFlowTimeOut());
            // A null redundant index is shown as 0.
            if( grp.getRedundantIndexIntVal() == null )
                redundantIndex.setVal(0);
            else
                redundantIndex.setVal(grp.getRedundantIndexIntVal());
                
            String[] dSvcs = grp.getDestServicesStr();
            String[] sSvcs = grp.getSrcServicesStr();
            cntSvcGroup.updateDetails(sSvcs,dSvcs);
       } else {
            // set it to null as the earlier source group details is no longer needed
            wizard.srcGroup = null;
            // svcGroup is null in this branch, so the name field is cleared and left editable for
            // a new name.
            sourceGroupName.setVal(svcGroup);
            sourceGroupName.setEnabled(true);
            // The range stays locked to the content rule's value, while timeout and redundant
            // index reset to 0.
            vipRange.setVal(range);
            vipRange.setEnabled(false);
            flowtimeout.setVal(0);
            redundantIndex.setVal(0);
            String[] svcs = null;
            // Removes the previous group's services from the table before the refresh.
            cntSvcGroup.clearTable();
            cntSvcGroup.refresh();
            if( wizard.contentRule != null  ) {
                vipAddress.setVal(new IPAddress(wizard.contentRule.getVIPAddress()));
            }
       }
    }
    /**
     * Decides which SourceGroup to fill. A new one is created when none is held and a name is
     * typed, and also when a non-empty name differs from the held group's name. With
     * no group held and an empty name, nothing is saved.
     */
    public void save() throws UIDException {
        try {
             if (wizard.srcGroup == null && sourceGroupName.getVal() != null && !sourceGroupName.getVal().equals("")) {
                wizard.srcGroup = new SourceGroup(sourceGroupName.getVal());
            } else if ((wizard.srcGroup != null ) && sourceGroupName.getVal() != null && !sourceGroupName.getVal().equals("") &&
                            !(sourceGroupName.getVal().equals(wizard.srcGroup.getName()))) {
              wizard.srcGroup = new SourceGroup(sourceGroupName.getVal());
            }
        }
        catch(DiceException de) {
            throw new UIDException("Content Rule Wizard Error",de);
        }
        // The second branch above covers renaming: a held group with a different non-empty name is
        // replaced by a fresh group, so the old group's settings are not carried over.
        if( wizard.srcGroup == null)
            return;
       
        try {
            // A DiceException from any setter or add call below is rethrown as a UIDException.
            wizard.srcGroup.setVIPAndRange(vipAddress.getVal(),vipRange.getVal(),sgDm);
            wizard.srcGroup.setFlowTimeOut(flowtimeout.getVal());
            wizard.srcGroup.setRedundantIndex(redundantIndex.getVal());
            String[] svc = cntSvcGroup.getServices(); 
            String[] natInfo = cntSvcGroup.getSvcNatInfo();
            // Services are rebuilt from the table on every save, so removed rows drop out of the
            // group, and a null service list leaves it with none.
            wizard.srcGroup.removeAllService();
            if( svc == null ) 
                return;
            int size = svc.length;
            // svc and natInfo are indexed together row by row; a Nating value containing "Source"
            // adds a source service, and any other value adds a destination service.
            for( int i = 0; i < size; i++ ) {
                if( natInfo[i].indexOf("Source") != -1 )
                    wizard.srcGroup.addSrcService(svc[i],srcCtrl);
                else
                    wizard.srcGroup.addDestService(svc[i],srcCtrl);
            }
        }catch(DiceException e)
        {
            throw new UIDException("Content Rule Wizard Error",e);
        }  
    }
    

    /**
     * The duplicate-name check applies only when sgDm reports the VIP as not in use and a name was
     * typed. On failure it shows an error dialog, then throws NullException.
     */
    public void validate() throws Exception {
        if( !sgDm.isIPUsed(vipAddress.getVal()) && sourceGroupName.getVal() != null && 
                  sourceGroupName.getVal().length() != 0 && sgDm.getSourceGroup(sourceGroupName.getVal()) != null) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "Content Rule Wizard Error","Source group name already exists. Specify a valid source group name.");
            throw new NullException();
        }
    }
        
    public int getStepNumber() {
        return stepNumber;
    }
    
    /**
     * Builds the Add menu button and the Remove button; butns is kept in a field so the Add
     * actions can enable Remove.
     */
    private ButtonBD[] createBtns() {
     butns = new ButtonBD[2];
     MenuButtonBD svcBtn = new MenuButtonBD();
     svcBtn.setLabel("Add");
     ActionMenuItemBD[] menuItems = new ActionMenuItemBD[2];
     menuItems[0] = new ActionMenuItemBD() {
                public void m$action() throws Exception {
                    String[] currentSvcs = cntSvcGroup.getServices();
                    // The services already in the table are passed to the selector dialog.
                    ServiceSelectorDlg dlg = new ServiceSelectorDlg(wizard.device,currentSvcs,true,true);
                    dlg.open();
                    // action 0 means the dialog was confirmed
                    if( dlg.getAction() == 0 ) { 
                        String[] svc = dlg.getSelectedServices();
                        cntSvcGroup.updateSvcTable(svc,"Source");
                        // Remove becomes usable once at least one service has been added.
                        butns[1].setEnabled(true);
                    }
                }
     };
     menuItems[0].setLabel("Select an Existing Service");
     menuItems[0].setAlias("Source Service");
     
     menuItems[1] = new ActionMenuItemBD() {
                public void m$action() throws Exception {
                    String[] currentSvcs = cntSvcGroup.getServices();
                    ServiceSelectorDlg dlg = new ServiceSelectorDlg(wizard.device,currentSvcs,true,true);
                    dlg.open();
                    // action 0 means the dialog was confirmed
                    if( dlg.getAction() == 0 ) { 
                        String[] svc = dlg.getSelectedServices();
                        cntSvcGroup.updateSvcTable(svc,"Destination");
                        butns[1].setEnabled(true);
                    }
                }
     };
     menuItems[1].setLabel("Select an Existing Service");
     menuItems[1].setAlias("Destination Service");
     MenuBD menu = new MenuBD();
     menu._items = menuItems; 
     svcBtn._menu = menu;
     butns[0] = svcBtn;
     
     butns[1] = new ButtonBD() {
        public void m$action() {
            // The count is taken before removal, so one row or fewer before the click disables
            // Remove.
            int rowCount = cntSvcGroup.getRowCount();
            cntSvcGroup.removeSelectedService(); 
            if( rowCount <= 1 )
                butns[1].setEnabled(false);
            else
                butns[1].setEnabled(true);
        }
     };
     butns[1].setLabel("Remove");
     return butns;
    }
      
    
    /**
     * Runs once, from load, while mainGroup is null; for step 2 of 5 the title reads "Step 2 of 5:
     * Configure Source Group".
     */
    void construct() {
        title = new LabelBD();
        title.setText("<html><b>Step " + stepNumber + " of " + maxSteps + ": " + STEP_TITLE  + "</b></html>"); 
       
        GroupBD titleGroup = new GroupBD();
        titleGroup.add(title);
        sourceGroupName = StringFieldBD.create("Source Group","");
        
        GroupBD genGroup = new GroupBD();
        genGroup.add(sourceGroupName,GBCHelper.getGBC(0,0,1.0,0.0));
        
        vipAddress = IPAddressFieldBD.create("VIP Address",new IPAddress("0.0.0.0"));
        vipRange = IntegerFieldBD.create("VIP Range",1);
        flowtimeout =  IntegerFieldBD.create("Flow Timeout Multiplier",0);
        // Flow timeout is limited to 0..65534 and redundant index to 0..32767.
        flowtimeout._min = 0;
        flowtimeout._max = 65534;
        redundantIndex =  IntegerFieldBD.create("Redundant Index",0);
        redundantIndex._min = 0;
        redundantIndex._max = 32767;
        
        status = new BooleanStatusField();
        status.setAlias("Status");
        // Status is display-only.
        status._options.incl(FieldOption.UNEDITABLE);
        
        sgGrp = new GroupBD();
        sgGrp.setLabel("Group Info");
        
        sgGrp.add(vipAddress,GBCHelper.getGBC(0,0,1.0,0.0));
        sgGrp.add(vipRange,GBCHelper.getGBC(2,0,1.0,0.0));
        sgGrp.add(flowtimeout,GBCHelper.getGBC(0,1,1.0,0.0));
        sgGrp.add(redundantIndex,GBCHelper.getGBC(2,1,1.0,0.0));
        sgGrp.add(status,GBCHelper.getGBC(0,2,1.0,0.0));
    
        svcName = new StringColumnBD();
        svcName.setLabel("Service Name");
        nating = new StringColumnBD();
        nating.setLabel("Nating");
        svcIpAddress = new StringColumnBD();
        svcIpAddress.setLabel("IP Address");
        svcPort = new StringColumnBD();
        svcPort.setLabel("Port");
        svcState = new StringColumnBD();
        svcState.setLabel("Status");
        
        svcTab = new TableBD();
        svcTab.add(svcName);
        svcTab.add(nating);
        svcTab.add(svcIpAddress);
        svcTab.add(svcPort);
        svcTab.add(svcState);
        
        ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
        btnGrp.add(createBtns());

        // cntSvcGroup holds the service rows that save and the Add and Remove actions read and
        // change.
        cntSvcGroup = new ContentServicesGroup(wizard.device,true);
        
        servicesGrp = new GroupBD();
        servicesGrp.setLabel("Services");
       
        servicesGrp.add(cntSvcGroup,GBCHelper.getGBC(0,0,1.0,1.0,FillType.BOTH));
        servicesGrp.add(btnGrp,GBCHelper.getGBC(0,1,1.0,0.0,FillType.HORIZONTAL).setAnchor(AnchorType.EAST));
        
        mainGroup = new GroupBD();
        mainGroup.add(titleGroup,GBCHelper.getGBC(0,0,1.0,0.0,FillType.HORIZONTAL));
        mainGroup.add(Util.getLabelInGroup(DESCR,90),GBCHelper.getGBC(0,1,1.0,0.0,FillType.HORIZONTAL).setInsets(5,0,5,0));
        mainGroup.add(genGroup,GBCHelper.getGBC(0,2,1.0,0.0,FillType.HORIZONTAL));
        mainGroup.add(sgGrp,GBCHelper.getGBC(0,3,1.0,0.0,FillType.HORIZONTAL)); 
        mainGroup.add(servicesGrp,GBCHelper.getGBC(0,4,1.0,1.0,FillType.BOTH)); 
        // Only mainGroup goes into the page's _group, with weight and fill in both directions so
        // it takes the page's full size.
        _group.add(mainGroup, GBCHelper.getGBC(0,0,1.0,1.0,FillType.BOTH).setInsets(5,5,5,5));      
    } 
    
    /**
     * The title text is built once in construct, so changing the number afterwards leaves the
     * displayed step unchanged.
     */
    public void setStepNumber(int stepNumber) {
        this.stepNumber = stepNumber;
    }
     

    /**
     * Turns a ClassNotFoundException into an unchecked NoClassDefFoundError that carries the
     * original exception as its cause.
     */
    private static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) (new NoClassDefFoundError()).initCause(e);
        }
    }
}
