/*
 * Provides the wizard step that defines the blade's inside interface, its VLAN and the HTTP
 * settings used to reach the blade. load() gets the firewall module from the wizard and builds the
 * UI only on the first call. That UI is a VLAN selector plus an FwIfPanel, and the panel type
 * depends on the wizard type. validateData() reads the panel into _vlan, _fwInterface,
 * _fwVlanGroup and _fwHttpAcl, and merges them with the previous page's interfaces and groups.
 * save() runs that validation, and commit(), getSummary() and getVlanSummary() then read those
 * same fields. The page also listens to the VLAN selector, so it can refill the panel and reject
 * VLANs that the outside page already chose.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwHttpAcl;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwInterface;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.SecurityLevel;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VlanGroup;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards.AbstractTopoWizard;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards.FirewallIf;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.FwIfPanel;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.ValidationUtils;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelListener;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelectionPanel;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.util.IntSet;

import java.net.InetAddress;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The Inside Interface Panel
 */
public class InsideInterface_Page extends AbstractFwWizardPage implements VLANSelListener, VlanIf {
	/**
	 *Device in question
	 */
    Device _device;
	/**
	 *Holds the FWSM blade
	 */
	C6KFWSM _firewall;
	/**
	 *Step Number
	 */
	int _stepNumber = 1;
	/**
	 *Steps Title
	 */	
	String _stepTitle = "Configure Inside Interface";
	/**
		 *Summary of this step of the wizard
	 */
	String _pageDescription = "Define the interface on the blade, on which PDM can be launched. By default inside interface is used, however you may also choose any other interface. Add the interface to a VLAN Group and define its IP Address. Configure the HTTP Server and the allowed hosts on the inside network.";

	/**
	 *Fields and Groups
	 */
	GroupBD _intfParamGrp;
	/**
	 * Holds the two HTTP check boxes; performLayout() places this group below _intfParamGrp.
	 */
	GroupBD _httpParamGrp;
	FwIfPanel _fwp;
	VLANSelectionPanel _insideVSP;
	BooleanFieldBD _enHttpServer;
	BooleanFieldBD _enHttpAccess;

	FwInterface _fwInterface;
	VlanGroup _fwVlanGroup;
	FwHttpAcl _fwHttpAcl;
	/**
	 * A host mask, so the HTTP access list built in validateData() covers only the single address
	 * _clientAddress.
	 */
	private static final String MASK="255.255.255.255";
	/**
	 * The VLAN number that validateData() stores, which commit() and getVlanSummary() read later.
	 */
	int _vlan;
	VlanModel _vm;
	String _clientAddress;

	/**
	 * Built by validateData(): the previous page's interfaces and VLAN groups with this page's
	 * entry added, then passed to validateConfig.
	 */
	FwInterface[] _firewallList = null;
	VlanGroup[] _vlanGroupList = null;

    /**
     *Constructor, looks up the VLAN model of the device and sets the help tag
     */
    public InsideInterface_Page(Device device)
    {
		_device = device;
        _vm = (VlanModel)_device.lookupModel(VlanModel.class);
        setHelpTag("fwsm_wizard_inside_interface");
    }

    /**
     * Load this page. Loading could mean populating data, listening for events etc,
	 * depending on the content of this panel.
	 */
    public void load()
    {
		// Fetched on every load, and before the UI is built, because constructUI() gives this
		// blade to the panel.
		_firewall = ((FirewallSetup_Wizard)this.getWizard()).getFwModule();

		// The UI is built once; later loads only call populateUI().
		if(_intfParamGrp == null)
			constructUI();

		populateUI(); //populate
    }

    /**
    * To populate the page.
    */
    public void populateUI(){


	}
	
    /**
    *Construct and Populate UI
    */
    public void constructUI(){
		 //Title,description
        if(this.getStepTitle() == null )
            this.setStepTitle(_stepTitle);		
        
        if(getDescription() == null){
			this.setDescription(_pageDescription, Constants.Wizard_Descr_sampleString);
		}

	

		_intfParamGrp = new GroupBD(); //Interface parameters

		WizardPageBD wpgs = this.getPrevPage();
		// Assumes the previous page is an OutsideInterface_Page; any other page type makes this
		// cast throw ClassCastException.
		VLANSelectionPanel oVSP = ((OutsideInterface_Page)wpgs)._outsideVSP;
		if (oVSP != null) {
			oVSP.getSelector().getTable();
			Hashtable newVlans = oVSP._newCreatedVLANs;
			_insideVSP = new VLANSelectionPanel(true,   "VLAN", _device);
			// Uses the wizard's cloned VLAN model (_cloneVm) rather than the panel's default
			// model.
			_insideVSP.setVlanModel(((FirewallSetup_Wizard)getWizard())._cloneVm);
			
		}
		else  {
			_insideVSP = new VLANSelectionPanel(true,   "VLAN", _device);	
		}
		_insideVSP.setLabel("Select VLAN");

		if (_insideVSP != null)
			_insideVSP.setVlanSelListener(this);


		//here check the type of wizard
		if (this.getWizard()  instanceof MultiMode_FirewallSetup_Wizard) {
			 // The MultiMode check must come before the plain FwIfPanel fallback; that wizard also
			 // gets a reference to itself on the panel.
			 _fwp = new Wizard_FwIfPanel();
			 ((Wizard_FwIfPanel)_fwp)._wizard = (FirewallSetup_Wizard)this.getWizard();
		}
		else if (this.getWizard()  instanceof FirewallContextSetup_Wizard)
            _fwp = new Wizard_FwIfPanel(((FirewallContextSetup_Wizard)this.getWizard()).getContextClone());
		else
			_fwp = new FwIfPanel();
		_fwp.setBlade(_firewall);	
		_fwp.constructUI();
		_fwp.setSecurityLabelForInside();

		// Fixes the interface name to "inside" and its security level to SecurityLevel's maximum;
		// the false argument is passed through to FwIfPanel for both calls.
		_fwp.setInterface("inside",false);
		SecurityLevel secLevel = new SecurityLevel();
		_fwp.setSecLevel(secLevel.getMax(), false);

		//for populating the fwinterface
		FwInterface fwIf;
		// The existing inside interface comes from the admin-context clone, the context clone or
		// the blade itself, chosen by wizard type.
		if (this.getWizard()  instanceof MultiMode_FirewallSetup_Wizard)
			fwIf = ((MultiMode_FirewallSetup_Wizard)this.getWizard()).getAdminContextClone().getFwInterface("inside");
		else if (this.getWizard()  instanceof FirewallContextSetup_Wizard)
			fwIf = ((FirewallContextSetup_Wizard)this.getWizard()).getContextClone().getFwInterface("inside");
		else
			fwIf = _firewall.getFwInterface("inside");
		// Only when an inside interface already exists are the selector and panel set to its VLAN,
		// so a new setup starts with no VLAN chosen.
		if (fwIf != null) {
			_insideVSP.setSelectedVLAN(Integer.toString(fwIf.getVlanId()));
			_fwp.populateUI(fwIf.getVlanId());
		}
	

		GroupBD tempVSPGrp = new GroupBD();
		tempVSPGrp.add(_insideVSP, new LayoutConstraints().setGridx(0).setGridy(0).setGridwidth(1).setGridheight(1).setWeightx(0.0).setWeighty(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE).setInsets(0,0,0,0));
		
 		_intfParamGrp.add(tempVSPGrp, new LayoutConstraints().setGridx(0).setGridy(0).setGridwidth(1).setGridheight(1).setWeightx(0.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE).setInsets(0,5,0,0));

        _intfParamGrp.add(_fwp,getConstraints(0,1));

        _intfParamGrp.setLabel("Interface Details");
        _intfParamGrp._layoutConstraints = new LayoutConstraints().setGridx(0).setGridy(0).setGridwidth(1).setGridheight(1).setWeightx(0.0).setWeighty(1.0).setFill(FillType.NONE).setInsets(10,0,0,0);


		_httpParamGrp = new GroupBD(); //Http parameters

			//Enable Server
		_enHttpServer = new BooleanFieldBD(){
			//true by default
    		@Override
            public void g$onChange()
            {
                setVal(true);
            }
        };
		_enHttpServer._alias = "Enable HTTP Server";
		_enHttpServer.setVal(true);
		_enHttpAccess = new BooleanFieldBD(){
            @Override
            public void g$onChange()
            {
                setVal(true);
            }
        };
        try {
            // The local host's address becomes the single host allowed by the HTTP access list. If
            // the lookup throws, the exception is ignored and _clientAddress keeps its earlier
            // value, which is null on the first build.
            _clientAddress = InetAddress.getLocalHost().getHostAddress();
		}catch (Exception ex) {}

		_enHttpAccess._alias = "Enable HTTP Access to This Host with IP address " + _clientAddress;
		_enHttpAccess.setVal(true);

		 _httpParamGrp.add(_enHttpServer);
		 _httpParamGrp.add(_enHttpAccess);

		 _httpParamGrp.setLabel("HTTP Parameters");
		
		 performLayout();
    }
     
    /**
     * Builds a one-cell grid constraint at (gridx, gridy), anchored north-west, filling
     * horizontally, with a 5-pixel left inset.
     */
    private LayoutConstraints getConstraints(int gridx,int gridy)
    {
    	LayoutConstraints constraints = new LayoutConstraints();
        constraints.setGridx(gridx);
        constraints.setGridy(gridy);
        constraints.setGridwidth(1);
        constraints.setGridheight(1);
        constraints.setWeightx(0.0);
        constraints.setWeighty(0.0);
        constraints.setAnchor(AnchorType.NORTHWEST);
        constraints.setFill(FillType.HORIZONTAL);
		constraints.setInsets(0,5,0,0);// top, left, bottom, right
		return constraints;
    }
    
    
    /**
     * Layout the page.
     */
    public void performLayout()
    {
        GroupBD bufferGrp = new GroupBD(); // Just the buffer
		
		bufferGrp.add(_intfParamGrp, 
					  new LayoutConstraints().setGridx(0).setGridy(0).setGridwidth(1).setGridheight(1)
                      .setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE).setInsets(10,0,0,0));

        bufferGrp.add(_httpParamGrp, 
                      new LayoutConstraints().setGridx(0).setGridy(1).setGridwidth(1).setGridheight(1)
                      .setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL).setInsets(0,0,50,10));

		
        //Lay out the page
        constructPage(bufferGrp);
    }

    /**
     * Get the StepNumber.
     */
    public int getStepNumber()
    {
        return _stepNumber;
    }

    /**
     * Set the StepNumber.
     */
    public void setStepNumber(int stepNumber)
    {
        _stepNumber = stepNumber;
    }

    /**
     * Validate the page and create the selected VLAN in the cloned VLAN model if it is new.
     */
    public void save() throws Exception {
		// The VLAN is created in the wizard's cloned model, not the device model, so later pages
		// can see it before commit() creates the real one.
		try {
			validateData();
			VlanModel vm = ((FirewallSetup_Wizard)this.getWizard())._cloneVm;
			int vlanID = getVLAN();
			String vlan = _insideVSP.getSelectedVLAN();
			// A VLAN that is missing from the clone is taken as newly made in the selector. For
			// example, if "20" is selected and 20 is absent, its name is read from
			// _newCreatedVLANs under the key "20".
			if (!vm.checkVlan(vlanID)) {
				String vname = (String)_insideVSP._newCreatedVLANs.get(vlan);
				vm.createVlan(vlanID,vname);
			}
	
        } catch(DiceException ex) {
            // Only DiceException is wrapped as a UIDException; other exceptions from
            // validateData() pass through unchanged.
            throw new UIDException( "Wizard Error", ex);
        }
	
	}

	/**
 	* This method validates the configuration of this page
 	*/
	public void validateData() throws Exception {
        // The security-level check runs before anything else, so a bad level stops validation
        // before the VLAN is even read.
        _fwp.checkForSecLevel();
		_vlan = getVLAN();
		_fwInterface = _fwp.getFwInterface(_vlan);
		_fwVlanGroup = _fwp.getVlanGroup(_vlan);

        FwInterface[]  fwIfs = new FwInterface[1];
        VlanGroup[] vlanGroups = new VlanGroup[1];
        fwIfs[0] = _fwInterface;
        vlanGroups[0] = _fwVlanGroup;
        

        // collect the firewall interfaces and VLAN groups of the previous page
        FwInterface[]       prevFwInterfaces = null;
        VlanGroup[]         prevVlanGroups = null;
		WizardPageBD prevPage = getPrevPage();
        // When the previous page supplies no firewall data, only this page's single interface and
        // group are validated.
        if (prevPage != null && (prevPage instanceof FirewallIf))
        {
			FirewallIf firewallPage = (FirewallIf)prevPage;

			// Passes the previous page's multiple-MSFC flag to the panel before validateConfig
			// runs.
			_fwp.allowMultipleMSFCFwVlans(firewallPage.getMultipleMSFCFwVLANFlag());

			prevFwInterfaces = firewallPage.getFirewallIfs();
            prevVlanGroups = firewallPage.getVlanGroups();

        }

        if (prevFwInterfaces != null)
            _firewallList = AbstractTopoWizard.addFirewallIf(prevFwInterfaces, _fwInterface);
        else
        {
            _firewallList = new FwInterface[1];
            _firewallList[0] = _fwInterface;
        }

        if (prevVlanGroups != null)
            _vlanGroupList = AbstractTopoWizard.addVlanGroup(prevVlanGroups, _fwVlanGroup);
        else
        {
            _vlanGroupList = new VlanGroup[1];
            _vlanGroupList[0] = _fwVlanGroup;
        }


        _fwp.validateConfig(_firewallList, _vlanGroupList, false);

		//just check whether the acl is already there or not
		_fwHttpAcl = new FwHttpAcl(_fwp.getInterface(), _clientAddress, MASK);
		// The new access list is only validated when the panel's firewall has no HTTP access list
		// on the chosen interface yet.
		if (!_fwp.getFirewall().doesFwHttpAclExist(_fwp.getInterface()))
			_firewall.validateaddHttpAclNoInt(_fwHttpAcl);

	}

    /**
     * Returns the selected VLAN number or throws DiceException when nothing is selected. A
     * non-numeric string makes Integer.parseInt throw NumberFormatException.
     */
    public int getVLAN() throws DiceException {
		String vlan = _insideVSP.getSelectedVLAN();
		if (vlan != null && vlan.length() > 0) {
			int vlanID = Integer.parseInt(vlan);
			return vlanID;
		}
		else
			throw new DiceException("Please specify a VLAN.");
	}

	/**
	 * Needs validateData() to have run first, because _vlan, _fwInterface, _fwVlanGroup and
	 * _fwHttpAcl all come from it. Unlike save(), it creates the VLAN in the device's own VLAN
	 * model (_vm).
	 */
	public void commit() throws DiceException {
		if (!_vm.checkVlan(_vlan)) {
			String vlanName = (String)_insideVSP._newCreatedVLANs.get(Integer.toString(_vlan));
			_vm.createVlan(_vlan, vlanName);
		}

        // The interface is configured through the panel before _firewall is switched below.
        _fwp.configure(_fwInterface, _fwVlanGroup);
		// In multi-mode and context wizards, the HTTP server and access list go to the context
		// clone rather than to the blade itself.
		if (this.getWizard()  instanceof MultiMode_FirewallSetup_Wizard)
			_firewall = ((MultiMode_FirewallSetup_Wizard)this.getWizard()).getAdminContextClone();
		if (this.getWizard()  instanceof FirewallContextSetup_Wizard)
			_firewall = ((FirewallContextSetup_Wizard)this.getWizard()).getContextClone();
		//HTTP server
		if (_enHttpServer.getVal())
			_firewall.setHTTPServerStatus(true);
        //HTTP Access 
        if (_enHttpAccess.getVal())     {
			//just check whether the acl is already there or not
			if (!_firewall.isHttpAclThere(_fwHttpAcl))
				_firewall.addHttpAcl(_fwHttpAcl);
		}

	}

	/**
	 * Reads _fwInterface, so it needs validateData() to have run. The interface lines are wrapped
	 * in blank lines, and a line is added for each HTTP box that is checked.
	 */
	public PageSummary getSummary() {
		PageSummary pageSummary = new PageSummary ();
		String[] firewllIfSummary = _fwp.getSummary(_fwInterface.getVlanId());
		Vector summaryContainer = new Vector();

		summaryContainer.addElement(" "); //a blank line
		for (int count = 0; count < firewllIfSummary.length; count++) {
			summaryContainer.addElement(firewllIfSummary[count]);
		}
		summaryContainer.addElement(" "); //a blank line

		if (_enHttpServer.getVal())
			summaryContainer.addElement("HTTP server is enabled");
		if (_enHttpAccess.getVal())
			summaryContainer.addElement("Access List applied to allow HTTP access to host " + _clientAddress);

		String[] summary = new String[summaryContainer.size()];
		summaryContainer.copyInto(summary);
		pageSummary._summary = summary;
		return pageSummary;
	}

    /**
     * Only the first selected VLAN is used, and a null array is ignored. If no interface exists
     * for that VLAN, the existing inside interface is used to decide whether to fill; if there is
     * none, the panel is left unfilled.
     */
    public void vlanSelected(int[] vlans, String panelId) {
        if (vlans == null)
            return;
        _fwp.showVlanGroup(vlans[0]);

		//populate data for this vlan
		C6KFWSM firewall = _fwp.getFirewall();
		if (firewall == null) 
			return;	
		FwInterface fwInterface = null;
		fwInterface = firewall.getFwInterface(vlans[0]);
		if (fwInterface ==  null) {
			if (this.getWizard()  instanceof MultiMode_FirewallSetup_Wizard)
				fwInterface = ((MultiMode_FirewallSetup_Wizard)this.getWizard()).getAdminContextClone().getFwInterface("inside");
			else if (this.getWizard()  instanceof FirewallContextSetup_Wizard)
				fwInterface = ((FirewallContextSetup_Wizard)this.getWizard()).getContextClone().getFwInterface("inside");
			else
				fwInterface = _firewall.getFwInterface("inside");
		}	
		if (fwInterface ==  null) 
			return;
		
		_fwp.populateUI(vlans[0]);
	}

	 /**
	  * Rejects a selection by throwing DiceException. The checks run in order: configuration
	  * rules, the multiple-MSFC rule, then the VLANs used on the previous page. For example, if
	  * the outside page chose 10, choosing 10 here fails with the "earlier step" message.
	  */
	 public void preventVLAN(int[] vlans, String panelId)throws DiceException {
        if (vlans == null)
            return;
		int vlanID = vlans[0];
		ValidationUtils.checkForNonRecConfig(_device, _firewall, vlanID);
		_fwp.validateMultipleMSFCAndFwVlans(vlans[0],false);
		IntSet pV = getPreventedVlans();
		int v[] = pV.toArray();
		for (int i = 0; i < v.length; i++)
			if (vlanID==v[i]) {
				throw new DiceException("Cannot select VLAN used in earlier step of the wizard");
			}
	}

	/**
	 * Collects the outside page's selected VLAN, if any; it is empty when that page has no
	 * selector or nothing is selected.
	 */
	private IntSet getPreventedVlans() {
		IntSet preventSelList = new IntSet();
		WizardPageBD wpgs = this.getPrevPage();
		if (((OutsideInterface_Page)wpgs)._outsideVSP != null) {
			String pStr = ((OutsideInterface_Page)wpgs)._outsideVSP.getSelectedVLAN();
			if (pStr != null) preventSelList.add(pStr);
		}

		return preventSelList;
    }

	/**
	 * Returns a null summary array when _vlan already exists in the device model, otherwise a
	 * single "Created new VLAN" line.
	 */
	public PageSummary getVlanSummary() {
		PageSummary pageSummary = new PageSummary ();
		String[] summary = null;
		Vector summaryContainer = new Vector();
		if (!_vm.checkVlan(_vlan))
				summaryContainer.addElement("Created new VLAN " + _vlan + ".");
		if (summaryContainer.size() != 0) {
			summary = new String[summaryContainer.size()];
			summaryContainer.copyInto(summary);
		}
		pageSummary._summary = summary;
		return pageSummary;
	}
	
}
