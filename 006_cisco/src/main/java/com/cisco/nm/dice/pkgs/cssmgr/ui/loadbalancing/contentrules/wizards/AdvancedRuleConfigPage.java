/*
 * Builds and drives one content-rule wizard page: on the first load it builds a form, fills in the
 * owner, rule name and VIP that the wizard already holds and locks those fields. On validate it
 * checks the entries, and on save it copies them into the wizard's content rule. Values move both
 * ways through the shared wizard object (owner, rule, vip, contentRule, ipInterfaceStr,
 * redundantVIP, isRedundantVIP). The two device models, cdm and odm, are fetched lazily and reused
 * by the menu actions, getIPInterface and validate. load must run before validate or save, because
 * every field is created in construct.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.wizards;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardPage;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.IPInterface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.RedundantVIP;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.ApplicationType;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.BalanceMethods;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.BalanceMethodsField;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.BooleanStatus;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.BooleanStatusField;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.ContentRule;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.FailoverType;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.FailoverTypeField;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.Protocol;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.ProtocolField;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.ContentRuleStatus;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.ContentRuleStatusField;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.OwnerEditDlg;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.OwnerSelectorDlg;
import com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy.VirtualRouterDlg;
import com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy.VirtualRouterSelectionDlg;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.IPAddress;

public class AdvancedRuleConfigPage extends DiceWizardPage 
{
	public static final String DESCR = 
                    "Enter the Layer 3, Layer 4 and load-balancing parameters for the Content Rule.";

    public static final String STEP = "Configure content rule Layer 3 to Layer 7 parameters.";
    public static final String STEP_TITLE = "Configure Content Rule Layer 3 to Layer 7 Parameters";
    
    /**
     * Wizard that owns this page; its fields are read on load and written by the menu actions and
     * save.
     */
    ContentRuleWizard    wizard;
	/**
	 * Step position shown in the title; it is read only when construct builds the title label.
	 */
	int                  stepNumber;
	int                  maxSteps;
	
	LabelBD title;
	SelectorFieldBD       owner;
    StringFieldBD         rule;
    IPAddressFieldBD      ipaddress;
    BooleanFieldBD        enableVIPRange;
    IntegerFieldBD        vipRange;
    IntegerFieldBD        port;
    ProtocolField         protocol;
    IntegerFieldBD        flowTOMultiplier;
    BooleanStatusField    persistance;
    BooleanStatusField    bypassPersistance;
    ComboFieldBD          contentType;
    BalanceMethodsField   lbMethod;
    FailoverTypeField     failoverType;
    GroupBD               l3Tol7Group;
    GroupBD               redGroup;
    
    VariantBD             vipRedundancy;
    SelectorFieldBD  	  vrid;
    IntegerFieldBD        redundancyIndex;
    BooleanFieldBD        statelessL4Flows;
    
    GroupBD               contentGrp_2;
    GroupBD               stickyCookieGrp;
    ComboFieldBD          advancedBalance;
    ContentRuleStatusField status;
    GroupBD               vridGroup;

    /**
     * Circuits model, set lazily by getIPInterface and then reused by the "New Virtual Router"
     * action to send a change notice.
     */
    CircuitsController     cdm;
    /**
     * Owner/rules model, set lazily by the "Add Owner" action or by validate, whichever runs
     * first.
     */
    OwnerRulesController   odm;

    public AdvancedRuleConfigPage(ContentRuleWizard wizard,	int stepNumber, int maxSteps) {
        this.wizard = wizard;
        this.stepNumber = stepNumber;
        this.maxSteps = maxSteps;
		// The tag string must match an entry in the help system to open the right help topic.
		setHelpTag("configure_content_rule_layer3_layer7_parameters");

    }
    
    public void load() 
    {
        // l3Tol7Group stays null until construct has run, so it acts as a built-once flag: later
        // loads skip building and keep the user's edits.
        if (this.l3Tol7Group == null) 
        {
    		construct();
    		
    		// A value the wizard already knows is shown but locked; for owner, the "..." menu
    		// button is also disabled, so neither menu action can replace it.
    		if (wizard.owner != null) 
            {
                owner.setVal(wizard.owner);
                owner._options.incl(FieldOption.UNEDITABLE);
                owner._menuBtn.setEnabled(false);
            }
            

            if (wizard.rule != null) 
            {
                rule.setVal(wizard.rule);
                rule._options.incl(FieldOption.UNEDITABLE);
            }
            // wizard.vip is parsed into an IPAddress, so it must be a dotted address string.
            if (wizard.vip != null) 
            {
                ipaddress.setVal(new IPAddress(wizard.vip));
                ipaddress._options.incl(FieldOption.UNEDITABLE);
            }
            
        }
    }

    /**
     * Creates every field and group, wires their change handlers and menus, and lays them out in a
     * grid. Main rows are full width (gridwidth 4), and load balancing and persistence share row 4
     * in columns 0 and 2.
     */
    void construct() 
    {
        LayoutConstraints lc = null;
 
        title = new LabelBD();			
		title.setText("<html><b>Step " + this.stepNumber + " of " + this.maxSteps + ": " + 
					  STEP_TITLE + "</b></html>");
        
        GroupBD titleGroup = new GroupBD();
        titleGroup.add(title,
                       GBCHelper.getGBC(0, 0, 1.0, 0.0, FillType.HORIZONTAL));

        LabelBD descr = new LabelBD();
        descr.setText(DESCR);
        
		// Owner menu: the first item creates a new owner, the second picks an existing one; both
		// copy the result into the field and into wizard.owner.
		ActionMenuItemBD[] menuItems = new ActionMenuItemBD[2];
        menuItems[0] = new ActionMenuItemBD() {
            public void m$action() throws Exception {
                OwnerEditDlg dlg = new OwnerEditDlg(wizard._device);
                dlg.open();
                // An action of 0 means the dialog was accepted; any other value leaves the owner
                // unchanged.
                if (dlg.getAction() == 0) {
                    owner.setVal(dlg.getOwnerStr());
                    wizard.owner = dlg.getOwnerStr();
                    // The owner model is fetched and waited on only once; if the wait fails the
                    // exception is ignored and setDirty still runs on the model.
                    if(odm == null) {
                                    odm = (OwnerRulesController)wizard.device.getModel(OwnerRulesController.class);
                                    try{
                                        odm.waitForState(ModelState.CONSTRUCTED);
                                      } catch(Exception e) {}
                    }
					  // Marking the owner model dirty flags that a new owner was added through
					  // this dialog.
					  odm.setDirty(true);
                }
            }
        };
        menuItems[0].setLabel("Add Owner");
        menuItems[0].setAlias("Add Owner");
        menuItems[1] = new ActionMenuItemBD() {
            public void m$action() throws Exception {
                OwnerSelectorDlg dlg = new OwnerSelectorDlg(wizard.device);
                dlg.open();
                if (dlg.getAction() == 0) {
                    owner.setVal(dlg.getSelectedOwner());
                    wizard.owner = dlg.getSelectedOwner();
                }
            }
        };
        menuItems[1].setLabel("Select an Existing Owner");
        menuItems[1].setAlias("Select an Existing Owner");
        MenuBD menu = new MenuBD();
        menu._items = menuItems;

        MenuButtonBD ownerMenu = new MenuButtonBD();
        ownerMenu._menu = menu;
        ownerMenu.setLabel("...");

        owner = new SelectorFieldBD();
        owner.setLabelWidth("Flow Time-out Multiplier:");
        owner.setWidth("XXXXXXXXXXXXXXXXXXXX24");
        owner.setAlias("Owner Name");
        // Owner can only be set through the menu button, not typed.
        owner._options.incl(FieldOption.UNEDITABLE);
        owner._menuBtn = ownerMenu;

        MenuButtonBD ruleMenu = new MenuButtonBD() {
            public void m$action() {
            }
        };
        ruleMenu.setLabel("...");

        rule = new StringFieldBD();
        rule.setAlias("Content Rule");
        rule.setWidth("XXXXXXXXXXXXXXXXXXXX24");

        GroupBD genGroup = new GroupBD();
        genGroup.add(owner,
                     GBCHelper.getGBC(0, 0, 1.0, 0.0));
        genGroup.add(rule,
                     GBCHelper.getGBC(0, 1, 1.0, 0.0));
                    
        
        l3Tol7Group = new GroupBD();
        l3Tol7Group.setLabel("Layer 3 - Layer 7 Configuration");
        
        // Changing the VIP clears the chosen VRID, because a virtual router is picked for the IP
        // interface that holds the old VIP and may not apply to the new one.
        ipaddress = new IPAddressFieldBD() {
            public void g$onChange() 
            {
				vrid.setVal(null);	
            }
        };
        ipaddress.setLabelWidth("Flow Timeout Multiplier:");
        ipaddress.setAlias("VIP Address");
        ipaddress.setVal(new IPAddress("0.0.0.0"));
        ipaddress.setWidth("XXX.XXX.XXX.XXX");

        enableVIPRange = new BooleanFieldBD();
        enableVIPRange.setAlias("Range");

        // Range limits come from ContentRule, so the field and the model check the same bounds.
        vipRange = IntegerFieldBD.create("VIP Address Range", 1);
        vipRange._max = ContentRule.VIP_RANGE_MAX;
        vipRange._min = ContentRule.VIP_RANGE_MIN;
        vipRange.setUnits("1-65535");
        vipRange.setWidth("XXXXXX");
        
        protocol = new ProtocolField();
        protocol.setAlias("Protocol");
        protocol.setVal(Protocol.any);
        protocol.setWidth("XXXXXX");

        port = IntegerFieldBD.create("Port", 0);
        port._max = ContentRule.PORT_MAX;
        port._min = ContentRule.PORT_MIN;
        port.setUnits("0-65535");
        port.setWidth("XXXXXX");

        flowTOMultiplier = IntegerFieldBD.create("Flow Timeout Multiplier", 0);
        flowTOMultiplier._max = ContentRule.FLOW_TO_MAX;
        flowTOMultiplier._min = ContentRule.FLOW_TO_MIN;
        flowTOMultiplier.setUnits("0-65534");
		flowTOMultiplier.setWidth("XXXXXX");

        // VIP and range share row 0, protocol and port row 1, and the flow timeout sits alone on
        // row 2.
        l3Tol7Group.add(ipaddress,
                        GBCHelper.getGBC(0, 0, 1.0, 0.0));
        l3Tol7Group.add(vipRange,
                        GBCHelper.getGBC(2, 0, 1.0, 0.0));
        l3Tol7Group.add(protocol,
                        GBCHelper.getGBC(0, 1, 1.0, 0.0));
        l3Tol7Group.add(port,
                        GBCHelper.getGBC(2, 1, 1.0, 0.0));
        l3Tol7Group.add(flowTOMultiplier,
                        GBCHelper.getGBC(0, 2, 1.0, 0.0));
 
        contentType = new ComboFieldBD();
        // These four labels must match the strings getAppType compares against, or save falls back
        // to HTTP.
        contentType.add(new String[] { "HTTP", "FTP Control",
                                       "SSL", "Bypass" });
        contentType.setAlias("Application Type");
        contentType._options.incl(FieldOption.UNEDITABLE);

        // Recomputes which dependent fields are usable whenever the balancing method changes.
        lbMethod = new BalanceMethodsField() {
            public void g$onChange() {
                 // Failover type is usable only for domain, url, srcip, destip, domainhash and
                 // urlhash.
                 if ((lbMethod.getVal() == BalanceMethods.domain) ||
                     (lbMethod.getVal() == BalanceMethods.url) ||
                     (lbMethod.getVal() == BalanceMethods.srcip) ||
                     (lbMethod.getVal() == BalanceMethods.destip) ||
                     (lbMethod.getVal() == BalanceMethods.domainhash) ||
                     (lbMethod.getVal() == BalanceMethods.urlhash))
                      failoverType.setEnabled(true);
                 else
                    failoverType.setEnabled(false);

                 // Persistence is usable for domain, url, domainhash and urlhash, or when failover
                 // is bypass. For example, srcip with linear failover enables failover but not
                 // persistence, while srcip with bypass failover enables both.
                 if ((lbMethod.getVal() == BalanceMethods.domain) ||
                     (lbMethod.getVal() == BalanceMethods.url) ||
                     (lbMethod.getVal() == BalanceMethods.domainhash) ||
                     (lbMethod.getVal() == BalanceMethods.urlhash)    ||
                     (failoverType.getVal() == FailoverType.bypass))
                      persistance.setEnabled(true);
                 else
                   persistance.setEnabled(false);

            }
        };

        lbMethod.setAlias("Balancing Method");
        lbMethod.setLabelWidth("Flow Time-out Multiplier:");
        // Round robin is not in either list, so the page opens with failover and persistence
        // disabled, which matches the setEnabled(false) calls below.
        lbMethod.setVal(BalanceMethods.roundrobin);
        failoverType = new FailoverTypeField();
        failoverType.setAlias("Failover Type");
        failoverType._options.incl(FieldOption.UNEDITABLE);
        failoverType.setVal(FailoverType.linear);
        // Starts disabled to match the default round-robin method.
        failoverType.setEnabled(false);

        GroupBD lbGroup = new GroupBD();
        lbGroup.setLabel("Load Balancing");
        lbGroup.add(contentType,
                    GBCHelper.getGBC(0, 0, 1.0, 0.0));
        lbGroup.add(lbMethod,
                    GBCHelper.getGBC(0, 1, 1.0, 0.0));
        lbGroup.add(failoverType,
                    GBCHelper.getGBC(0, 2, 1.0, 0.0));

        persistance = new BooleanStatusField();
        persistance.setAlias("Persistance");
        persistance.setEnabled(false);

        bypassPersistance = new BooleanStatusField();
        bypassPersistance.setAlias("Bypass Persistance");
        bypassPersistance.setVal(BooleanStatus.disable);
        
        GroupBD persistanceGroup = new GroupBD();
        persistanceGroup.setLabel("Persistance");
        persistanceGroup.add(persistance,
                             GBCHelper.getGBC(0, 0, 1.0, 0.0));
        persistanceGroup.add(bypassPersistance,
                             GBCHelper.getGBC(0, 1, 1.0, 1.0));
       
		// Virtual-router menu: both items first require a usable VIP and an IP interface on the
		// device that owns it, then create or select a virtual router for that interface and store
		// its ID in vrid.
		ActionMenuItemBD[] vrMenuItems = new ActionMenuItemBD[2];
		vrMenuItems[0] = new ActionMenuItemBD() {
					public void m$action() throws Exception {
						try {
							// validateVIP has already shown its own error dialog, so the action
							// just returns quietly on failure.
							validateVIP();
						} catch(Exception e_) {return;}
						String ipInterface = getIPInterface();
						// A null interface means no configured circuit holds the VIP, so a virtual
						// router cannot be attached.
						if(ipInterface == null) {
								UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                                                                 getEngineIf().getMainFrame(),
                                                                 "Content Rule Wizard Error",
                                                                 "Invalid Virtual IPAddress(VIP). "+
                                                                 "\nYou must have an IP Interface configured in the device for this VIP.");
								return;
							}
                                        VirtualRouterDlg dlg = new VirtualRouterDlg(wizard._device, ipInterface);
						dlg.open();
						if(dlg.getAction() == 0) {
							vrid.setVal(dlg.getVRID());
							// Tells the circuits model that a virtual router was added from the
							// GUI; cdm is non-null here because getIPInterface set it.
							cdm.notifyChange(CircuitsController.VIRTUAL_ROUTER_GUI);
						}
					}
				};
		vrMenuItems[0].setLabel("New Virtual Router");
		vrMenuItems[0].setAlias("New Virtual Router");
		vrMenuItems[1] = new ActionMenuItemBD() {
				public void m$action() throws Exception {
					try {
						validateVIP();
					} catch(Exception e_) {return;}
					String ipInterface = getIPInterface();
					if(ipInterface == null) {
						UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                                                                 getEngineIf().getMainFrame(),
                                                                 "Content Rule Wizard Error",
                                                                 "Invalid Virtual IPAddress(VIP). "+
                                                                 "\nYou must have an IP Interface configured in the device for this VIP."); 
						return;
					}
					VirtualRouterSelectionDlg dlg = new VirtualRouterSelectionDlg(wizard.device, ipInterface);
					dlg.open();
					if(dlg.getAction() == 0) {
						vrid.setVal(dlg.getSelectedVR());
					}
				}
			};
		vrMenuItems[1].setLabel("Select an existing Virtual Router");
		vrMenuItems[1].setAlias("Select an existing Virtual Router");
		MenuBD vridMenu = new MenuBD();
		vridMenu._items = vrMenuItems;
		vridMenu.setLabel("...");

		MenuButtonBD vridMenuBtn = new MenuButtonBD();
		vridMenuBtn._menu = vridMenu;
		vridMenuBtn.setLabel("...");
		// VRID can only be set through the menu, and it is cleared whenever the VIP changes.
		vrid = new SelectorFieldBD();
		vrid.setAlias("VRID");
		vrid._options.incl(FieldOption.UNEDITABLE);
		vrid.setUnits("1-255");
		vrid.setWidth("XXXX");
		vrid._menuBtn = vridMenuBtn;

		vridGroup = new GroupBD();
		// VRID controls start disabled and follow the VIP Redundancy switch.
		vridGroup.setEnabled(false);
		vridGroup.add(vrid);

        // Boolean variant whose value enables or disables the VRID group; it also lists vridGroup
        // as its dependent group.
        vipRedundancy = new VariantBD() {
            public void g$onChange() {
                if(vipRedundancy.getVal()) {
					vridGroup.setEnabled(true);
				} else {
					vridGroup.setEnabled(false);
				}
            }
        };
        vipRedundancy._type = VariantType.BOOLEAN;
        vipRedundancy.setAlias("VIP Redundancy");
		vipRedundancy._groups = new GroupBD[] {vridGroup};
        // Redundancy index (ASR) sits in its own group to the right of the VIP redundancy
        // controls.
        redundancyIndex = IntegerFieldBD.create("Redundancy Index", 0);
        redundancyIndex._max = ContentRule.RINDEX_MAX;
        redundancyIndex._min = ContentRule.RINDEX_MIN;
        redundancyIndex.setUnits("0-32767");
		redundancyIndex.setWidth("XXXXXX");
        
        statelessL4Flows = new BooleanFieldBD();
        statelessL4Flows.setAlias("Stateless L4 Flows");
        
        
		GroupBD redRightGroup = new GroupBD();
                        redRightGroup.setLabel("ASR");
		redRightGroup.add(redundancyIndex,
                                          GBCHelper.getGBC(0, 0, 1.0, 1.0));
  
        redGroup = new GroupBD();
        redGroup.setLabel("Redundancy");
        redGroup.add(vipRedundancy,
                   GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));
        redGroup.add(redRightGroup,
                   GBCHelper.getGBC(2, 0, 0.0, 1.0, FillType.BOTH));

   
        // Content rule status is chosen from a fixed set, so typing is blocked.
        this.status = new ContentRuleStatusField();
        status.setAlias("Content Rule Status");
        status._options.incl(FieldOption.UNEDITABLE);


        GroupBD statusGroup = new GroupBD();
        statusGroup.add(status,
                        GBCHelper.getGBC(0, 0, 1.0, 0.0));

        
        GroupBD mainGroup = new GroupBD();
        mainGroup.add(titleGroup,
                      GBCHelper.getGBC(0, 0, 1.0, 0.0, FillType.HORIZONTAL).setGridwidth(4));

        mainGroup.add(Util.getLabelInGroup(DESCR, 90), GBCHelper.getGBC(0, 1, 1.0, 0.0, 
                                                               FillType.HORIZONTAL).
                      setGridwidth(4).setInsets(5, 0, 5, 0));
      
        mainGroup.add(genGroup,
		              GBCHelper.getGBC(0, 2, 1.0, 0.0, FillType.HORIZONTAL).setGridwidth(4));
		mainGroup.add(l3Tol7Group,
		              GBCHelper.getGBC(0, 3, 1.0, 0.0, FillType.HORIZONTAL).setGridwidth(4));
        mainGroup.add(lbGroup,
		              GBCHelper.getGBC(0, 4, 1.0, 0.0, FillType.HORIZONTAL));
		mainGroup.add(persistanceGroup,
		              GBCHelper.getGBC(2, 4, 1.0, 1.0, FillType.BOTH));
		mainGroup.add(redGroup,
                              GBCHelper.getGBC(0, 5, 1.0, 0.0, FillType.HORIZONTAL).setGridwidth(4));
        mainGroup.add(statusGroup,
                      GBCHelper.getGBC(0, 6, 1.0, 0.0).setGridwidth(4));

        // The page's root group gets the whole layout with 5-pixel insets, growing in both
        // directions.
        _group.add(mainGroup,
                   GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH).setInsets(5,5,5,5));

    }
    
    /**
     * Copies every field into wizard.contentRule, passing the owner model to setters that take it.
     * Any DiceException from a setter is rethrown as a UIDException, and setters after the failing
     * one do not run.
     */
    public void save() throws UIDException {
		OwnerRulesController dm = (OwnerRulesController)wizard.device.getModel(OwnerRulesController.class);
		ContentRule cntRule = wizard.contentRule;
        try {
			cntRule.setName(rule.getVal());
			cntRule.setVIPAddressAndRange(ipaddress.getVal(),vipRange.getVal(),dm);
			cntRule.setProtocol(protocol.getVal());
			// Port and flow-timeout values are stored as strings; port defaults to 0 from its
			// field.
			cntRule.setPort(port.getVal().intValue()+"");
			cntRule.setFlowTimeoutMultipiler(flowTOMultiplier.getVal()+"");
			cntRule.setBalancemethod(lbMethod.getVal());
			// Converts the combo's display string to an ApplicationType through getAppType.
			cntRule.setApplicationType(getAppType(contentType.getStringVal()));

			cntRule.setFailoverType(failoverType.getVal()); 
			// The two-state status values are mapped to plain booleans for the rule.
			if(persistance.getVal() == BooleanStatus.enable)
				cntRule.setPersistence(true);
			else
				cntRule.setPersistence(false);

			if(bypassPersistance.getVal() == BooleanStatus.enable)
				cntRule.setByPassParam(true);
			else 
				cntRule.setByPassParam(false);

			// With redundancy on, a RedundantVIP is built from the VIP text and the numeric VRID.
			// validate has already made sure vrid is not empty, so parseInt gets a value.
			if(vipRedundancy.getVal()) {
				wizard.ipInterfaceStr = getIPInterface();
				RedundantVIP vip = new RedundantVIP(ipaddress.getVal().toString(),Integer.parseInt(vrid.getVal()));
				if(vipRange.getVal() != null) {
					vip.setRange(vipRange.getVal().intValue());
				}
				// Uses a local model reference, not the cdm field.
				CircuitsController cdm = (CircuitsController)wizard.device.getModel(CircuitsController.class);
				IPInterface ipInterface = null;
				// Failures while waiting on or looking up the model are swallowed, which leaves
				// ipInterface null.
				try {
					cdm.waitForState(ModelState.CONSTRUCTED);
					ipInterface =  cdm.getIPInterface(wizard.ipInterfaceStr);
					// The redundant VIP is added to a deep clone of the interface, not to the
					// object held by the circuits model.
					ipInterface = (IPInterface)Cloner.deepClone(ipInterface);   
				} catch(Exception e_) {}
				// The wizard records the redundant VIP only when the interface was found; if the
				// lookup failed, isRedundantVIP keeps its earlier value.
				if(ipInterface != null) {
					ipInterface.addRedundantVIP(vip);
					wizard.redundantVIP = vip;
					wizard.isRedundantVIP = true;
				}
			} else {
				wizard.isRedundantVIP = false;
			}
			cntRule.setRedundancyIndex(redundancyIndex.getVal(),dm);
			// Only the active status maps to true; every other status saves the rule as inactive.
			if(status.getVal() == ContentRuleStatus.active)
				cntRule.setStatus(true , false, dm);
			else
				cntRule.setStatus(false, false, dm);
        } catch(DiceException e_) {
            throw new UIDException("Content Rule Wizard Error", e_);
        }
    }

			/**
			 * Returns the name of the IP interface that owns the current VIP, asking the circuits
			 * model. It fetches the model once and waits for CONSTRUCTED, ignoring wait failures.
			 * A null result means no interface matched.
			 */
			String getIPInterface() {
				if(cdm == null) {
					cdm = (CircuitsController)wizard.device.getModel(CircuitsController.class);
					try{
						cdm.waitForState(ModelState.CONSTRUCTED);
					} catch(Exception e_){}	
				}
				String ipInterface = null;
				ipInterface = cdm.getIPInterfaceOfAddress(ipaddress.getVal());
				return ipInterface;
			}
			/**
			 * Maps a combo label to an ApplicationType. Any unknown label, including a case
			 * mismatch, gives http. The argument must not be null, or equals throws.
			 */
			public ApplicationType getAppType(String contentType) {
				if(contentType.equals("HTTP")) {
					return ApplicationType.http;
				} else if(contentType.equals("FTP Control")) {
					return ApplicationType.ftpcontrol;
				} else if(contentType.equals("SSL")) {
					return ApplicationType.ssl;
				} else if(contentType.equals("Bypass")) {
					return ApplicationType.bypass;
				} else {
					return ApplicationType.http;
				}
				
			}
    
    /**
     * Runs the checks in this order: owner present, VIP present, and a VRID when VIP redundancy is
     * on. Each failure shows a dialog and then throws NullException, so the checks after it do not
     * run. The final check asks the owner model whether the owner/rule pair already exists, and a
     * DiceException from it is wrapped in a UIDException.
     */
    public void validate() throws Exception {
        // An empty string counts as no owner; the message also states a 31-character limit, which
        // this method does not check.
        if(owner.getVal() == null || owner.getVal().equals("")) {
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                                             getEngineIf().getMainFrame(),
                                             "Content Rule Wizard Error",
                                             "You must specify a valid owner name. A valid owner"
                                             +" name cannot exceed 31 characters."); 
			throw new NullException();
		}
		if(ipaddress.getVal() == null) {
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                                             getEngineIf().getMainFrame(),
                                             "Content Rule Wizard Error",
                                             "You must specify a valid VIP address "
                                             + "to proceed.");
			throw new NullException();
		}
		if(vipRedundancy.getVal() == true) {
			if(vrid.getVal() == null || vrid.getVal().equals("")) {
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                                                 getEngineIf().getMainFrame(),
                                                 "Content Rule Wizard Error",
                                                 "You must specify a valid Virtual Router ID.");
				throw new NullException();
			}
		}

                // Fetches the owner model the same way as the "Add Owner" action, so whichever
                // runs first sets odm.
                if(odm == null) {
                    odm = (OwnerRulesController)wizard.device.getModel(OwnerRulesController.class);
                    try{
                        odm.waitForState(ModelState.CONSTRUCTED);
                      } catch(Exception e) {}
                  }
        	try{
        		odm.checkRuleExists(owner.getVal(), rule.getVal());
            } catch(DiceException de) {
                throw new UIDException("Content Rule Wizard Error", de);
            }
        
    }

	/**
	 * Gate for the virtual-router actions: it needs a VIP before an interface lookup makes sense.
	 * On failure it shows its own dialog and throws NullException, which the callers catch.
	 */
	void validateVIP() throws Exception {
		if(ipaddress.getVal() == null || ipaddress.getVal().equals("0.0.0.0")) {
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                                             getEngineIf().getMainFrame(),
                                             "Content Rule Wizard Error",
                                             "You must specify a valid VIP address to proceed "+
                                             "with VIP redundancy configuration.");
			throw new NullException();
		} 
	}
	

	public int getStepNumber() {
		return stepNumber;
	}

	/**
	 * The title text is built once in construct, so a new step number set after the first load
	 * does not change the visible title.
	 */
	public void setStepNumber(int stepNumber) {
		this.stepNumber = stepNumber;
	}

}
