/*
 * Builds the Services tab of the content rule editor. It holds a ContentServicesGroup listing the
 * rule's services, Add Service and Remove buttons beneath it, and a Sorry Servers group with
 * primary and secondary selector fields. The constructor fetches the OwnerRulesController and
 * ServiceController from the device and builds the widgets; for an existing rule it then loads the
 * services and sorry servers through updateDetails. The add and select actions open dialogs and
 * push the chosen names into cntSvcGroup. updateContentRule later compares the group's services
 * and the two fields against a ContentRule, applies only the differences, and turns a
 * DiceException into a UIDException.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.ContentRule;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.Service;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.SvcType;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.services.ServiceDlg;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

/**
 * The Content Rules Services UI Group.
 */
public class CntSvcsGroup extends GroupBD {

    /**
     * Holds the same text that updateContentRule passes literally when it wraps a DiceException.
     */
    public static final String CONTENT_RULE_ERROR="Content Rule Error";
    Device device;
    String owner;
    String rule;
    /**
     * Filled by createBtns: index 0 is the Add Service menu button and index 1 is Remove, which
     * the ContentServicesGroup subclass turns back on through enableButtons.
     */
    ButtonBD[] btns;
    LabelBD title;
    GroupBD svcGrp;

    //the contents of the svc tab
    TableBD svcTab;
    StringColumnBD svcName;
    StringColumnBD svcIpAddress;
    StringColumnBD svcPort;  
    StringColumnBD svcState;

    GroupBD failoverGrp;
    ComboFieldBD failoverType;
    SelectorFieldBD priSorryServer;
    SelectorFieldBD secSorryServer;

    /**
     * Owns the service names shown for the rule; its getServices result is what updateContentRule
     * compares against the rule, and a null result disables Remove.
     */
    ContentServicesGroup cntSvcGroup;

    GroupBD mainGroup;

    OwnerRulesController dm;
    ServiceController svcCtrl;

    /**
     * Waits for both models to reach CONSTRUCTED and ignores any exception from the wait.
     * construct must run before updateDetails, because updateDetails writes into cntSvcGroup and
     * the sorry server fields. A null rule name loads nothing, so the tab starts empty.
     */
    public CntSvcsGroup(Device di, String own, String rul) {
        device=di;
        owner=own;
        rule=rul;
        this.dm=(OwnerRulesController) device.getModel(OwnerRulesController.class);
        svcCtrl=(ServiceController) device.getModel(ServiceController.class);
        try {
            this.dm.waitForState(ModelState.CONSTRUCTED);
            this.svcCtrl.waitForState(ModelState.CONSTRUCTED);
        } catch (Exception excp) {

        }
        construct();
        if(rul!=null)
            updateDetails();
    }

    /**
     * Builds the Add Service menu button, with New Service and Select an Existing Service items,
     * and the Remove button, then stores them in btns and returns that same array. The anonymous
     * actions reach cntSvcGroup, svcCtrl and device through the enclosing instance, so they depend
     * on construct having set cntSvcGroup.
     */
    private ButtonBD[] createBtns() {

	ActionMenuItemBD [] actions=new ActionMenuItemBD[2];
	actions[0]=new ActionMenuItemBD() {

		public void m$action() throws Exception {
                    ServiceDlg svcDlg=new ServiceDlg(device);
                    svcDlg.open();
                    // Only a getAction() result of 0 goes on; any other result leaves the list
                    // unchanged.
                    if(svcDlg.getAction()==0) {
                        String svc=svcDlg.getServiceName();
                        // Re-reads the controller from the device and waits again before looking
                        // up the new service by name; exceptions from the wait are ignored.
                        svcCtrl=(ServiceController) device.getModel(ServiceController.class);
                        try {
                            svcCtrl.waitForState(ModelState.CONSTRUCTED);
                        } catch (Exception d) {

                        }
                        Service servic=svcCtrl.getService(svc);
                        // A service of type redundancyUp is refused with a warning dialog and is
                        // not added; any other type is passed to cntSvcGroup as a one-element
                        // array.
                        if(servic.getSvcType()==SvcType.redundancyUp) {
                            UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, getEngineIf().getMainFrame(), "Content Rule Edit Error", "Cannot add service of type redundant-up to the rule.");
                            return;
                        }
                        cntSvcGroup.updateDetails(new String[] {svc});
                    }
                    
		}			
            };
        actions[0].setLabel("New Service");
        actions[0].setAlias("New Service"); //NOI18N
	actions[1]=new ActionMenuItemBD() {

		public void m$action() throws Exception {  
                    // The current names and the FOR_RULES mode are handed to ServiceSelectorDlg,
                    // and the names chosen there are passed to cntSvcGroup.updateDetails as one
                    // array.
                    String[] currentSvcs=cntSvcGroup.getServices();
                    ServiceSelectorDlg svcSel=new ServiceSelectorDlg(device, false, currentSvcs, ServiceSelectorDlg.FOR_RULES);
                    svcSel.open();
                    if(svcSel.getAction()==0) {
                        String[] svc=svcSel.getSelectedServices();
                        cntSvcGroup.updateDetails(svc);
                    }
		}			
            };
        actions[1].setLabel("Select an Existing Service");
        actions[1].setAlias("Select an Existing Service"); //NOI18N
	MenuBD serviceMenu=new MenuBD();
	serviceMenu._items=actions;
	MenuButtonBD add_Svc=new MenuButtonBD();
	add_Svc.setLabel("Add Service...");
	add_Svc._menu=serviceMenu;
	btns=new ButtonBD[] {add_Svc,
        new ButtonBD() {
		public void m$action() {
                    // After the selected rows are removed, Remove is disabled when getServices
                    // returns null.
                    cntSvcGroup.removeSelectedService();
                    if(cntSvcGroup.getServices()==null)
                        btns[1].setEnabled(false);
		}			
            }
	};
	btns[1].setLabel("Remove");
	return btns;
    }


    /**
     * Places cntSvcGroup, stretched both ways, above the right-aligned buttons inside the Services
     * group. That group sits above the Sorry Servers group in mainGroup, which fills this group
     * with insets of 5 on each side.
     */
    void construct() {
        LayoutConstraints lc = null;
    	//make the contents of the svc tab
	    
    	svcTab=new TableBD();
    	svcTab._selectionMode=SelectionMode.MULTI_INTERVAL;
    	svcName=new StringColumnBD();
    	svcName.setAlias("Service Name");
    	svcName.setLabel("Service Name");
    	svcIpAddress=new StringColumnBD();
    	svcIpAddress.setAlias("IP Address");
    	svcIpAddress.setLabel("IP Address");
    	svcPort=new StringColumnBD();
    	svcPort.setAlias("Port");
    	svcPort.setLabel("Port");
    	svcState=new StringColumnBD();
    	svcState.setAlias("Status");
    	svcState.setLabel("Status");

    	svcTab.add(svcName);
    	svcTab.add(svcIpAddress);
    	svcTab.add(svcPort);
    	svcTab.add(svcState);

    	ButtonGroupBD btnGrp=new ButtonGroupBD(Orientation.HORIZONTAL);
    	btnGrp.add(createBtns());
        
    	svcGrp=new GroupBD();
    	svcGrp.setLabel("Services");
        // Overrides enableButtons so the content group can re-enable Remove; btns is already
        // filled because createBtns ran just above.
        cntSvcGroup=new ContentServicesGroup(device) {
                public void enableButtons() {
                    btns[1].setEnabled(true);
                }

            };
        svcGrp.add(cntSvcGroup, GBCHelper.getGBC(0,0,1.0,1.0,FillType.BOTH));
    	svcGrp.add(btnGrp,GBCHelper.getGBC(0,1,1.0,0.0,FillType.HORIZONTAL).setAnchor(AnchorType.EAST));

        ActionMenuItemBD [] actions=new ActionMenuItemBD[2];
	    actions[0]=new ActionMenuItemBD() {

		// Passes the secondary field's value to the selector in FOR_SORRY_SERVERS mode when that
		// value is non-null and non-empty, and null otherwise. The chosen service goes into the
		// primary field only when getAction() returns 0.
		public void m$action() throws Exception {
                    String[] svc=null;
                    if(secSorryServer.getVal()!=null && !secSorryServer.getVal().equals(""))
                        svc=new String[] { secSorryServer.getVal()};
                    ServiceSelectorDlg svcSel=new ServiceSelectorDlg(device, false, svc, ServiceSelectorDlg.FOR_SORRY_SERVERS);
                    svcSel.open();
                    if(svcSel.getAction()==0) {
                        priSorryServer.setVal(svcSel.getSelectedService());
                    }
		}			
            };
	    actions[0].setLabel("Select an Existing Service");
	    actions[0].setAlias("Select an Existing Service"); //NOI18N
        actions[1]=new ActionMenuItemBD() {

                // Clear sets the primary field to null; updateContentRule always passes a null
                // field value to setPrimarySorryService.
                public void m$action() throws Exception {
                    priSorryServer.setVal(null);
                }
            };
        actions[1].setLabel("Clear");
	    actions[1].setAlias("Clear"); //NOI18N


        MenuBD serviceMenu=new MenuBD();
	    serviceMenu._items=actions;
	    MenuButtonBD addSecSorrySvc=new MenuButtonBD();
        addSecSorrySvc._menu=serviceMenu;
	    addSecSorrySvc.setLabel("...");
	    priSorryServer=new SelectorFieldBD();
	    priSorryServer.setAlias("Primary Sorry Server");
        // The field cannot be edited, so its value changes only through this menu's actions or
        // through updateDetails.
        priSorryServer._options.incl(FieldOption.UNEDITABLE);
	    priSorryServer._menuBtn=addSecSorrySvc;

        actions=new ActionMenuItemBD[2];
        actions[0]=new ActionMenuItemBD() {

                // Mirrors the primary field's menu: the primary field's non-empty value goes to
                // the selector, and the choice lands in the secondary field.
                public void m$action() throws Exception {
                    String[] svc=null;
                    if(priSorryServer.getVal()!=null && !priSorryServer.getVal().equals(""))
                        svc=new String[] { priSorryServer.getVal()};
                    ServiceSelectorDlg svcSel=new ServiceSelectorDlg(device, false, svc, ServiceSelectorDlg.FOR_SORRY_SERVERS);
                    svcSel.open();
                    if(svcSel.getAction()==0) {
                        secSorryServer.setVal(svcSel.getSelectedService());
                    }
                }			
            };
	    actions[0].setLabel("Select an Existing Service");
	    actions[0].setAlias("Select an Existing Service"); //NOI18N
        actions[1]=new ActionMenuItemBD() {

                public void m$action() throws Exception {
                    secSorryServer.setVal(null);
                }
            };
        actions[1].setLabel("Clear");
	    actions[1].setAlias("Clear"); //NOI18N

        serviceMenu=new MenuBD();
        serviceMenu._items=actions;
        MenuButtonBD addPriSorrySvc=new MenuButtonBD();
 	    addPriSorrySvc._menu=serviceMenu;
        addPriSorrySvc.setLabel("...");
		secSorryServer=new SelectorFieldBD();
		secSorryServer.setAlias("Secondary Sorry Server");
        secSorryServer._options.incl(FieldOption.UNEDITABLE);
	    secSorryServer._menuBtn=addPriSorrySvc;

        failoverGrp=new GroupBD();
        failoverGrp.setLabel("Sorry Servers");
        failoverGrp.add(priSorryServer,GBCHelper.getGBC(0,0,1.0,0.0));
        failoverGrp.add(secSorryServer,GBCHelper.getGBC(0,1,1.0,0.0));
        
        mainGroup=new GroupBD();
        mainGroup.add(svcGrp,GBCHelper.getGBC(0,2,1.0,1.0,FillType.BOTH));
        mainGroup.add(failoverGrp,GBCHelper.getGBC(0,3,1.0,0.0,FillType.HORIZONTAL));
	    add(mainGroup,GBCHelper.getGBC(0,0,1.0,1.0,FillType.BOTH).setInsets(5,5,5,5));
    }

    /**
     * Reads the rule from the model by owner and rule name. The rule must exist, because cntRule
     * is used without a null check.
     */
    public void updateDetails() {
        ContentRule cntRule=dm.getContentRule(owner,rule);

        String[] services=cntRule.getContentServices();
        cntSvcGroup.updateDetails(services);
        
        priSorryServer.setVal(cntRule.getPrimarySorryServer());
        secSorryServer.setVal(cntRule.getSecondarySorryServer());
	}

	/**
	 * Applies the tab's state to cntRule as a difference of two name arrays, counting a null array
	 * as length 0. For example, existing {a, b} and shown {b, c} removes a and adds c, leaving b
	 * untouched.
	 */
	public void updateContentRule(ContentRule cntRule) throws UIDException {
        String[] svcs=cntSvcGroup.getServices();
		String[] existingSvc=cntRule.getContentServices();
        int existingSvcsLen=(existingSvc==null?0:existingSvc.length);
        int svcsLen=(svcs==null?0:svcs.length);
        boolean throwError=false;
        // throwError is true only when the list returns an empty, non-null array, meaning every
        // service is being removed; it is passed to each removeService call.
        if(svcs!=null && svcs.length==0)
            throwError=true;
        try {
            if(existingSvc!=null) {
        	   for(int i=0;i<existingSvcsLen;i++) {
                    String s1=existingSvc[i];
                    boolean isRemoveable=true;
                    for(int j=0;j<svcsLen;j++) {
                        if(s1.equals(svcs[j])) {
                            isRemoveable=false;
                            break;
                        }
                    }
                    if(isRemoveable)
                        cntRule.removeService(s1,throwError);
        		} 
            } 
            // Additions run after all removals; each shown name missing from the rule's original
            // array is added through the service controller.
            for(int i=0;i<svcsLen;i++) {
                String s1=svcs[i];
                boolean isAddable=true;
                for(int j=0;j<existingSvcsLen;j++) {
                    if(s1.equals(existingSvc[j])) {
                        isAddable=false;
                        break;
                    }
                }
                if(isAddable)
                    cntRule.addService(s1,svcCtrl);
            }
        // The setter is skipped only when the rule's value and the field are both non-null and
        // equal. A null on either side always leads to a call, which includes clearing the value
        // with null.
        if(cntRule.getPrimarySorryServer()==null || priSorryServer.getVal()==null ||
           !cntRule.getPrimarySorryServer().equals(priSorryServer.getVal()))
        		cntRule.setPrimarySorryService(priSorryServer.getVal(), svcCtrl);
        if(cntRule.getSecondarySorryServer()==null || secSorryServer.getVal()==null ||
           !cntRule.getSecondarySorryServer().equals(secSorryServer.getVal()))
        		cntRule.setSecondarySorryService(secSorryServer.getVal(), svcCtrl);
        } catch (DiceException de) {
            	// A DiceException from any removal, addition or sorry server setter stops the
            	// remaining steps and is rethrown wrapped with the Content Rule Error message.
            	throw new UIDException("Content Rule Error", de);
        }
    }
       
}
