/*
 * Builds and runs one content rule wizard step that collects the owner, the rule name, the VIP and
 * its range, protocol, port, flow timeout multiplier, URL, balancing method, VIP redundancy, ASR
 * redundancy index and status. load builds the widgets once, then fills and locks the owner, rule
 * and VIP fields from values the wizard already holds. validate checks the required fields and
 * passes the owner and rule name to the owner-rules model. save copies the field values into the
 * wizard's ContentRule and, when VIP redundancy is on, attaches a RedundantVIP to an IP interface.
 * The owner-rules and circuits models come from the wizard's device on first use, are cached in
 * odm and cdm, and are waited on until CONSTRUCTED.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.wizards;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.IPInterface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.RedundantVIP;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.BalanceMethods;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.BalanceMethodsField;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.ContentRule;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.Protocol;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.ProtocolField;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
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

/**
 * This class configures the content rule and the content
 * rule owner. It is used in both content rule wizards.
 * It configures L3-L5, and load balancing parameters of the
 * content rule and select an existing owner or configures
 * a new owner.
 * 
 * This class also supports the VIP redundancy feature and
 * takes care of configuring ASR-Redundancy.
 */

public class BasicRuleConfigPage extends DefaultWizardPage {

	/**
	 * Aliases for the two owner menu items built in construct; the menu labels carry the same
	 * text.
	 */
	public static final String SELECT_EXISTING_OWNER = "Select an existing Owner";
	public static final String NEW_OWNER = "New Owner";
	
	/**
	 * DESCR is shown in the description label under the title, and STEP_TITLE is built into the
	 * bold title text.
	 */
	public static final String DESCR = "Enter the Layer 3 to Layer 5 and load-balancing parameters for the Content Rule.";
	public static final String STEP = "Configure basic content rule parameters.";
	public static final String STEP_TITLE = "Configure Basic Content Rule Parameters";

	/*
	 * content rule wizard
	 */
	ContentRuleWizard wizard;
	
	/*
	 * the step number
	 */
	int stepNumber;
	
	/*
	 * maximum steps in content rule wizards 
	 */
	int maxSteps;
	
	/*
	 * title label
	 */
	LabelBD title;
	
	/*
	 * name of the owner, selector field
	 * owner must be selected or must be new
	 */
	SelectorFieldBD owner;
	
	/*
	 * name of the content rule, selector field
	 */
	SelectorFieldBD rule;
	
	/*
	 * VIP of the content rule
	 */
	IPAddressFieldBD ipaddress;
	
	/*
	 * enable VIP range for the content rule
	 */
	BooleanFieldBD enableVIPRange;
	
	/*
	 * VIP range of the content rule
	 */
	IntegerFieldBD vipRange;
	
	/*
	 * port of the content rule
	 */
	IntegerFieldBD port;
	
	/*
	 * protocol of the content rule
	 */
	ProtocolField protocol;
	
	/*
	 * flow time out multiplier of the content rule
	 */
	IntegerFieldBD flowTOMultiplier;
	
	/*
	 * content rule URL
	 */
	StringFieldBD contentUrl;
	
	/*
	 * content rule type
	 */
	ComboFieldBD contentType;
	
	/*
	 * persistence of the content rule
	 */
	ComboFieldBD persistance;
	
	/*
	 * Load balancing algorithm of the content rule
	 */
	BalanceMethodsField lbMethod;
	
	/*
	 * Load threshold of the content rule 
	 */
	StringFieldBD loadThreshold;
	
	/**
	 * Also marks whether the widgets exist: load calls construct only while this is still null, so
	 * repeated loads keep the user's entries.
	 */
	GroupBD l3Tol7Group;
	
	/**
	 * Holds the VIP redundancy variant on the left and the ASR redundancy index group on the
	 * right.
	 */
	GroupBD redGroup;
	
	/*
	 * enable VIP redundancy
	 * and configure VRID
	 */
	VariantBD vipRedundancy;
	/**
	 * The VRID is held as a string and is set only by the virtual router dialogs. save parses it
	 * with Integer.parseInt when redundancy is on, and a change to the VIP clears it.
	 */
	SelectorFieldBD vrid;
	
	/*
	 * Redundancy index for ASR 
	 */
	IntegerFieldBD redundancyIndex;
	
	/*
	 * stateless L4 flows option
	 */
	BooleanFieldBD statelessL4Flows;
	
	/*
	 * load balancing parameters groups
	 */
	GroupBD loadBalanceGroup;
	
	/*
	 * redundancy info groups
	 */
	GroupBD vridGroup;
	GroupBD stickyCookieGrp;
	
	/*
	 * content rule status
	 */
	ContentRuleStatusField status;
	
	/**
	 * Circuits model, fetched on first need by getIPInterface; the New Virtual Router action reads
	 * it only after getIPInterface has run.
	 */
	CircuitsController cdm;
	/**
	 * Owner-rules model, fetched on first need by the New Owner action or by validate.
	 */
	OwnerRulesController odm;
	
	/**
	 *  for loadClass 
	 */
	static Class ownerRulesControllerClass;
	
	/**
	 *  for loadClass 
	 */
	static Class circuitsControllerClass;

	/**
	 * Stores only the wizard and the step numbers; no widgets exist until load runs.
	 */
	public BasicRuleConfigPage(ContentRuleWizard wizard,int stepNumber,int maxSteps) {
		this.wizard = wizard;
		this.stepNumber = stepNumber;
		this.maxSteps = maxSteps;
		setHelpTag("configure_basic_content_rule_parameters");
	}

	/**
	 * construct the GUI for this page
	 */
	public void load() {
		if(l3Tol7Group == null) {
			construct();
			/*
			 * if the content rule owner is already set,
			 * initialize the page with it and lock the field
			 */
			if(wizard.owner != null) {
				// A preset owner is shown and locked, and its menu button is disabled, so the
				// owner cannot be changed on this page.
				owner.setVal(wizard.owner);
				owner._options.incl(FieldOption.UNEDITABLE);
				owner._menuBtn.setEnabled(false);
			}
			/*
			 * if the content rule is already set, initialize
			 * the page with it and lock the field
			 */
			if(wizard.rule != null) {
				// A preset rule name is shown and made uneditable; unlike the owner, this field
				// has no menu button to disable.
				rule.setVal(wizard.rule);
				rule._options.incl(FieldOption.UNEDITABLE);
			}
			if(wizard.vip != null) {
				// The wizard's VIP is wrapped in an IPAddress and locked, so the VRID cleared by
				// this field's change handler stays tied to that address.
				ipaddress.setVal(new IPAddress(wizard.vip));
				ipaddress._options.incl(FieldOption.UNEDITABLE);
			}
		}
	}
	
	void construct() {
		LayoutConstraints lc = null;

		title = new LabelBD();
		// With stepNumber 2 and maxSteps 4 the title reads "Step 2 of 4: Configure Basic Content
		// Rule Parameters" in bold.
		title.setText("<html><b>Step " + stepNumber + " of " + maxSteps + ": "
				+ STEP_TITLE + "</b></html>");

		GroupBD titleGroup = new GroupBD();
		titleGroup.add(title, GBCHelper
				.getGBC(0, 0, 1.0, 0.0, FillType.HORIZONTAL));

		LabelBD descr = new LabelBD();
		descr.setText(DESCR);

		/*
		 * New Owner menu
		 */
		ActionMenuItemBD[] menuItems = new ActionMenuItemBD[2];
		// New Owner: opens the owner dialog, and on action 0 writes the new name to both the field
		// and wizard.owner so later steps see it. The owner model is then marked dirty whether or
		// not the dialog was confirmed.
		menuItems[0] = new ActionMenuItemBD() {
			public void m$action() throws Exception {
				OwnerEditDlg dlg = new OwnerEditDlg(wizard._device);
				dlg.open();
				if (dlg.getAction() == 0) {
					owner.setVal(dlg.getOwnerStr());
					wizard.owner = dlg.getOwnerStr();
				}
				
				if (odm == null) {

					// The model class is loaded once and kept in the static field. A failure while
					// waiting for CONSTRUCTED is swallowed, and the model is still marked dirty.
					odm = (OwnerRulesController) wizard.device.getModel(
							ownerRulesControllerClass == null ? ( ownerRulesControllerClass = loadClass("com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController")) : ownerRulesControllerClass);
					try {
						odm.waitForState(ModelState.CONSTRUCTED);
					} catch (Exception ex) {

					}
				}
				odm.setDirty(true);
			}
		};
		menuItems[0].setLabel("New Owner");
		menuItems[0].setAlias(NEW_OWNER);
		/*
		 * Select an existing owner
		 */
		menuItems[1] = new ActionMenuItemBD() {
			public void m$action() throws Exception {
				// Select an existing owner: on action 0 the chosen owner goes into the field and
				// into wizard.owner. The owner model is not marked dirty here.
				OwnerSelectorDlg dlg = new OwnerSelectorDlg(wizard.device);
				dlg.open();
				if (dlg.getAction() == 0) {
					owner.setVal(dlg.getSelectedOwner());
					wizard.owner = dlg.getSelectedOwner();
				}
			}
		};
		menuItems[1].setLabel("Select an existing Owner");
		menuItems[1].setAlias(SELECT_EXISTING_OWNER);
		
		MenuBD menu = new MenuBD();
		menu._items = menuItems;

		MenuButtonBD ownerMenu = new MenuButtonBD();
		ownerMenu._menu = menu;
		ownerMenu.setLabel("...");

		owner = new SelectorFieldBD();
		// The same sample text is given as the label width for ipaddress and lbMethod as well.
		owner.setLabelWidth("Flow Timeout Multiplier:");
		owner.setAlias("Owner Name");
		owner.setWidth("XXXXXXXXXXXXXXXXXXXX24");
		// The owner cannot be typed; it is filled only through the two menu actions or from a
		// preset wizard.owner.
		owner._options.incl(FieldOption.UNEDITABLE);
		owner._menuBtn = ownerMenu;

		MenuButtonBD ruleMenu = new MenuButtonBD() {
			public void m$action() {

			}
		};
		ruleMenu.setLabel("...");

		rule = new SelectorFieldBD();
		rule.setAlias("Content Name");
		rule.setWidth("XXXXXXXXXXXXXXXXXXXX24");

		GroupBD genGroup = new GroupBD();
		genGroup.add(owner, GBCHelper.getGBC(0, 0, 1.0,1.0));
		genGroup.add(rule, GBCHelper.getGBC(0, 1, 1.0,1.0));

		l3Tol7Group = new GroupBD();
		l3Tol7Group.setLabel("Layer 3 - Layer 5 Configuration");

		
		/*
		 * IP Address of the content rule (Virtual IP Address )
		 */
		ipaddress = new IPAddressFieldBD() {
			// A VRID belongs to the interface that holds the old VIP, so any change to the VIP
			// clears the chosen VRID.
			public void g$onChange() {
				vrid.setVal(null);
			}
		};
		ipaddress.setAlias("VIP Address");
		ipaddress.setVal(new IPAddress("0.0.0.0"));
		ipaddress.setLabelWidth("Flow Timeout Multiplier:");

		
		/*
		 * enable VIP Range
		 */
		enableVIPRange = new BooleanFieldBD();
		enableVIPRange.setAlias("Range");

		/*
		 * VIP Range
		 */
		vipRange = IntegerFieldBD.create("VIP Address Range", 1);
		vipRange._max = ContentRule.VIP_RANGE_MAX;
		vipRange._min = ContentRule.VIP_RANGE_MIN;
		vipRange.setUnits("1-65535");
		vipRange.setWidth("XXXXXX");

		/*
		 * protocol
		 */
		protocol = new ProtocolField();
		protocol.setAlias("Protocol");
		// The protocol defaults to any, and the port below defaults to 0 within ContentRule's port
		// bounds.
		protocol.setVal(Protocol.any);
		protocol.setWidth("XXXXXX");

		/*
		 * port
		 */
		port = IntegerFieldBD.create("Port", 0);
		port._max = ContentRule.PORT_MAX;
		port._min = ContentRule.PORT_MIN;
		port.setUnits("0-65535");
		port.setWidth("XXXXXX");

		/*
		 * Flow Timeout Multiplier
		 */
		flowTOMultiplier = IntegerFieldBD.create("Flow Timeout Multiplier",0);
		flowTOMultiplier._max = ContentRule.FLOW_TO_MAX;
		flowTOMultiplier._min = ContentRule.FLOW_TO_MIN;
		flowTOMultiplier.setUnits("0-65534");
		flowTOMultiplier.setWidth("XXXXXX");

		/*
		 * Content URL
		 */
		contentUrl = StringFieldBD.create("Content Rule URL", "");

		// Rows 0 to 4 of the group: protocol and port share row 2, with port in column 2, and the
		// URL row spans three columns.
		l3Tol7Group.add(ipaddress, GBCHelper.getGBC(0, 0, 1.0, 0.0));
		l3Tol7Group.add(vipRange, GBCHelper.getGBC(0, 1, 1.0, 0.0));
		l3Tol7Group.add(protocol, GBCHelper.getGBC(0, 2, 1.0, 0.0));
		l3Tol7Group.add(port, GBCHelper.getGBC(2, 2, 1.0, 0.0));		 
		l3Tol7Group.add(flowTOMultiplier, GBCHelper.getGBC(0, 3, 1.0, 0.0));
		l3Tol7Group.add(contentUrl, GBCHelper.getGBC(0, 4, 1.0, 0.0, FillType.HORIZONTAL).setGridwidth(3));

		lbMethod = new BalanceMethodsField();
		lbMethod.setAlias("Balancing Method");
		lbMethod.setLabelWidth("Flow Time-out Multiplier:");
		// Round robin is the balancing method until the user picks another.
		lbMethod.setVal(BalanceMethods.roundrobin);
		lbMethod.setLabel("Flow Time-out Multiplier:");

		GroupBD lbGroup = new GroupBD();
		lbGroup.setLabel("Load Balancing");
		lbGroup.add(lbMethod, GBCHelper.getGBC(0, 0, 1.0, 0.0));
		
		
		/*
		 * New Virtual Router menu
		 */
		
		ActionMenuItemBD[] vrMenuItems = new ActionMenuItemBD[2];
		// New Virtual Router: validateVIP shows its own error before it throws, so the catch only
		// returns. A VIP with no IP interface on the device stops here with an error.
		vrMenuItems[0] = new ActionMenuItemBD() {
			public void m$action() throws Exception {
				
				try{
					validateVIP();
				}catch(Exception e) { return;}
				
				/*
				 * get the IP interface corresponding to VIP
				 */
				String ipInterface  = getIPInterface();
				
				if(ipInterface == null) {
					UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,getEngineIf().getMainFrame(),
							"Content Rule Wizard Error","Invalid Virtual IPAddress(VIP). \nYou must have an IP Interface configured in the device for this VIP.");
					return;
				}
				
				VirtualRouterDlg dlg = new VirtualRouterDlg(wizard._device,ipInterface);
				dlg.open();
				if (dlg.getAction() == 0) {
					// On action 0 the new VRID fills the field, and the circuits model, already
					// fetched by getIPInterface above, is told that virtual routers changed.
					vrid.setVal(dlg.getVRID());
					/*
					 * notify the circuits model of the
					 * virtual router change
					 */
					cdm.notifyChange(CircuitsController.VIRTUAL_ROUTER_GUI);
				}				
			}
		};
		vrMenuItems[0].setLabel("New Virtual Router");
		vrMenuItems[0].setAlias("New Virtual Router");
		/*
		 * Select an existing virtual router
		 */
		vrMenuItems[1] = new ActionMenuItemBD() {
			// Select an existing Virtual Router runs the same VIP and interface checks, then
			// offers the routers of that interface. Picking one does not notify the circuits
			// model.
			public void m$action() throws Exception {
				try{
					validateVIP();
				}catch(Exception e) { return;}
				
				/*
				 * get the IP interface corresponding to VIP
				 */
				String ipInterface  = getIPInterface();
				
				if(ipInterface == null) {
					UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,getEngineIf().getMainFrame(),
							"Content Rule Wizard Error","Invalid Virtual IPAddress(VIP). \nYou must have an IP Interface configured in the device for this VIP.");
					return;
				}
				
				VirtualRouterSelectionDlg dlg = new VirtualRouterSelectionDlg(wizard.device,ipInterface);
				dlg.open();
				if (dlg.getAction() == 0) {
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

		vrid = new SelectorFieldBD();
		vrid.setAlias("VRID");
		vrid.setUnits("1-255");
		vrid.setWidth("XXXX");
		// Only the two virtual router menu actions can fill this field.
		vrid._options.incl(FieldOption.UNEDITABLE);
		vrid._menuBtn = vridMenuBtn;
		
		/*
		 * Enable vip redundancy
		 */
		vridGroup = new GroupBD();
		vridGroup.add(vrid);
		
		vipRedundancy = new VariantBD(){
			
			public void g$onChange() {
				// Enables the VRID group only while redundancy is selected, so a VRID can be
				// picked only then.
				if(vipRedundancy.getVal())
					vridGroup.setEnabled(true);
				else
					vridGroup.setEnabled(false);
			}
		};
		vipRedundancy._type = VariantType.BOOLEAN;
		// Starts disabled; it is first enabled through the variant's change handler.
		vridGroup.setEnabled(false);
		vipRedundancy.setAlias("VIP Redundancy");
		vipRedundancy._groups = new GroupBD[]{vridGroup};
		/*
		 * Redundancy Index for ASR redundancy
		 */
		
		redundancyIndex = IntegerFieldBD.create("Redundancy Index", 0);
		redundancyIndex._max = ContentRule.RINDEX_MAX;
		redundancyIndex._min = ContentRule.RINDEX_MIN;
		redundancyIndex.setUnits("0-32767");
		redundancyIndex.setWidth("XXXXXX");
		
		GroupBD redRightGroup = new GroupBD();
		redRightGroup.setLabel("ASR");
		redRightGroup.add(redundancyIndex,GBCHelper.getGBC(0, 0, 1.0,1.0));
		
		redGroup = new GroupBD();
		redGroup.setLabel("Redundancy");
		// The redundancy variant spans two rows in column 0, and the ASR group sits in column 1.
		redGroup.add(vipRedundancy,GBCHelper.getGBC(0, 0, 1.0,1.0,FillType.BOTH).setGridheight(2));
		redGroup.add(redRightGroup,GBCHelper.getGBC(1, 0, 1.0,1.0,FillType.BOTH));
		
		
		loadBalanceGroup = new GroupBD();
		loadBalanceGroup.setLabel("Load Balancing");
		
		/*
		 * Status of the content rule			
		 */
		status = new ContentRuleStatusField();
		status.setAlias("Content Rule Status");
		// Status is shown but not edited here. save reads it to decide between the active and
		// inactive calls.
		status._options.incl(FieldOption.UNEDITABLE);
		
		GroupBD statusGroup = new GroupBD();
		statusGroup.add(status, GBCHelper.getGBC(0, 0, 1.0, 0.0));
		
		

		// Stacks the title, description, owner and rule, Layer 3 to Layer 5, load balancing,
		// redundancy and status groups in rows 0 to 6.
		GroupBD mainGroup = new GroupBD();
		mainGroup.add(titleGroup, GBCHelper.getGBC(0, 0, 1.0, 0.0,FillType.HORIZONTAL).setGridwidth(4));
		mainGroup.add(descr, GBCHelper.getGBC(0, 1, 1.0, 0.0,FillType.HORIZONTAL).setGridwidth(4));
		mainGroup.add(genGroup, GBCHelper.getGBC(0, 2, 1.0, 0.0,FillType.HORIZONTAL));
		mainGroup.add(l3Tol7Group, GBCHelper.getGBC(0, 3, 1.0, 0.0,FillType.HORIZONTAL));
		mainGroup.add(lbGroup, GBCHelper.getGBC(0, 4, 1.0, 0.0,FillType.HORIZONTAL));
		mainGroup.add(redGroup, GBCHelper.getGBC(0, 5, 1.0, 0.0,FillType.HORIZONTAL));
		mainGroup.add(statusGroup, GBCHelper.getGBC(0, 6, 1.0, 0.0));
		
		// The page's root group gets the whole layout, filling both directions with insets of 5 on
		// each side.
		_group.add(mainGroup, GBCHelper.getGBC(0, 0, 1.0, 1.0,FillType.BOTH).setInsets(5, 5, 5, 5));
	}

	/**
	 * Validate the input of fields in this page
	 */
	public void validate() throws Exception {

		// Checks run in order and stop at the first failure: each shows an error dialog and then
		// throws NullException to the caller. Owner is checked before the VIP address.
		if (owner.getVal() == null || owner.getVal().equals("")) {

			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,getEngineIf().getMainFrame(),
					"Content Rule Wizard Error", "You must specify an owner name.");
			throw new NullException();
		} else if(ipaddress.getVal() == null || !IPAddress.isLegalIPAddress(ipaddress.getVal().toString())) {
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,getEngineIf().getMainFrame(),
					"Content Rule Wizard Error", "You must specify a valid VIP address.");
			throw new NullException();
		}
		
		// A VRID is required only while VIP redundancy is selected.
		if(vipRedundancy.getVal() && (vrid.getVal() == null || vrid.getVal().equals(""))) {
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,getEngineIf().getMainFrame(),
					"Content Rule Wizard Error","You must specify a valid virtual router ID.");
			throw new NullException();
		}
		
		// Same lazy fetch as the New Owner action; a failed wait is ignored.
		if (odm == null) {
			odm = (OwnerRulesController) wizard.device.getModel(
					ownerRulesControllerClass == null ? ( ownerRulesControllerClass = loadClass("com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController")) : ownerRulesControllerClass);
			try {
				odm.waitForState(ModelState.CONSTRUCTED);
			} catch (Exception ex) {

			}
		}
		try {
			// Any DiceException from the model's rule check is rethrown as a UIDException under
			// the wizard's error title.
			odm.checkRuleExists(owner.getVal(), rule.getVal());
		} catch (DiceException de) {
			throw new UIDException("Content Rule Wizard Error", de);
		}
	}

	public int getStepNumber() {
		return this.stepNumber;
	}

	/**
	 * save the data to data model
	 */
	public void save() throws UIDException {

		// save fetches the model itself instead of using odm, and does not wait for CONSTRUCTED
		// first.
		OwnerRulesController dm = (OwnerRulesController) wizard.device.getModel(
				ownerRulesControllerClass == null ? ( ownerRulesControllerClass = loadClass("com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController")) : ownerRulesControllerClass);
		ContentRule cntRule = wizard.contentRule;
		try {

			// Every value below is written into the ContentRule that the wizard holds.
			cntRule.setName(rule.getVal());

			// The VIP and its range are set in one call that also receives the model.
			cntRule.setVIPAddressAndRange(ipaddress.getVal(), vipRange.getVal(),dm);
			cntRule.setProtocol(protocol.getVal());

			/*
			 * set port number
			 */
			cntRule.setPort(port.getVal() + "");

			cntRule.setURL(contentUrl.getVal());
			cntRule.setFlowTimeoutMultipiler(flowTOMultiplier.getVal() + "");
			cntRule.setBalancemethod(lbMethod.getVal());

			cntRule.setRedundancyIndex(redundancyIndex.getVal(),dm);
			// Active status maps to true and every other status to false; the second argument is
			// false in both cases.
			if (status.getVal() == ContentRuleStatus.active) {
				cntRule.setStatus(true,false,dm);
			} else {
				cntRule.setStatus(false,false,dm);
			}
			
			
			// With redundancy on, the interface name is worked out again from the current VIP and
			// stored on the wizard.
			if(vipRedundancy.getVal()) {
				/*
				 * Set the IP interface and VR
				 */
				wizard.ipInterfaceStr = getIPInterface();
				// A VRID string that is not a number makes parseInt throw NumberFormatException,
				// which the DiceException handler below does not catch.
				RedundantVIP vip = new RedundantVIP(
						ipaddress.getVal().toString(),
						Integer.parseInt(vrid.getVal()));
				
				// The range is applied only when the range field holds a value.
				if(vipRange.getVal() != null)
					vip.setRange(vipRange.getVal().intValue());
				
				// A local variable that hides the cdm field; the model is fetched again here.
				CircuitsController cdm = (CircuitsController) wizard.device
				.getModel(circuitsControllerClass == null ? ( circuitsControllerClass = loadClass("com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController")) : circuitsControllerClass);
				IPInterface ipInterface = null;
				try {
					cdm.waitForState(ModelState.CONSTRUCTED);
					ipInterface = cdm.getIPInterface(wizard.ipInterfaceStr);
					// The redundant VIP is added to the object returned by Cloner.deepClone, not
					// to the one the model returned. Any failure in the wait, lookup or clone
					// leaves ipInterface null.
					ipInterface = (IPInterface)Cloner.deepClone(ipInterface);
				}catch(Exception ex){

				}
				// When no interface was found, wizard.redundantVIP and isRedundantVIP are left as
				// they were.
				if(ipInterface != null){
					ipInterface.addRedundantVIP(vip);
					wizard.redundantVIP = vip;
					wizard.isRedundantVIP = true;
				}
				
			}else
				wizard.isRedundantVIP = false;

		} catch (DiceException e) {
			// A DiceException from any setter is rethrown under the wizard's error title.
			throw new UIDException("Content Rule Wizard Error", e);
		}
	}
	
	
	/**
	 * get the IP Interface for the current vip
	 * @return the IP interface of the vip, or null if there is none
	 */
	String getIPInterface() {
		// The circuits model is fetched once and cached in cdm; a failed wait for CONSTRUCTED is
		// ignored.
		if (cdm == null) {

			cdm = (CircuitsController) wizard.device
			.getModel(circuitsControllerClass == null ? ( circuitsControllerClass = loadClass("com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController")) : circuitsControllerClass);

			try {
				cdm.waitForState(ModelState.CONSTRUCTED);
			} catch (Exception ex) {

			}
		}

		String ipInterface = null;
		// Looks up the interface name for the current VIP; a null result makes both virtual router
		// actions show an error and stop.
		ipInterface = cdm.getIPInterfaceOfAddress(ipaddress.getVal());

		return ipInterface;
	}

	
	/**
	 * Validates vip for redundancy option enabling
	 * 
	 * @throws Exception
	 */
	void validateVIP() throws Exception {

		// On failure an error dialog is shown first, then NullException is thrown; the menu
		// actions catch it and return without a second message.
		if (ipaddress.getVal() == null || ipaddress.getVal().equals("0.0.0.0")) {

			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf()
					.getMainFrame(), "Content Rule Wizard Error",
					"You must specify a valid VIP address to proceed with VIP redundancy configuration.");
			throw new NullException();
		}

	}

	
	public void setStepNumber(int stepNumber) {
		this.stepNumber = stepNumber;
	}
	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError with that cause, so the
	 * inline lookups that cache classes in the static fields need no try block.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError()
					.initCause(e);
		}
	}

}
