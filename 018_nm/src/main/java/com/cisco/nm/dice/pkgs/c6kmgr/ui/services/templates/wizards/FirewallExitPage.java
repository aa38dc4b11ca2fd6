package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.routing.StaticRoute;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FWSM.PixACE;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FWSM.PixACL;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FWSM.PixACLCollection;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FWSM.PixNAT;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FWSM.PixNATCollection;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FWSMMode;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwInterface;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ValidationUtils;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VlanGroup;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;

/**
 * This class acts as an exit page for Firewall Wizards.
 *
 * If the previous page implements the FirewallIf interface, its already configured
 * FwInterfaces and VlanGroups are combined with the ones of this page for validation.
 */
public class FirewallExitPage extends WizardExitPage {

    Device _device;
    
    Wizard_FwIfPanel _fw_configGrp;

    Wizard_FwIfPanel[] _fw_configGrps;

	FwInterface _fwInterface;

	FwInterface _fwInterfacePrevious;

	public static final String DEFAULT_MASK = "255.255.255.255";

	PixACLCollection _fwACLCollection=null;

	PixNATCollection _fwNatCollection=null;

	PixNAT _identityNAT;

	PixACL _icmpOutACL;

	PixACL _icmpInACL;

	FwInterface _dmInterface;

	VlanGroup _fwVlanGroup;

	C6KFWSM _fwModule;

    //Set when the VLAN selection has been cleared.
    boolean _clear = false;

	public FirewallExitPage(final Device device) {
		super(device);
		this._device = device;
		setHelpTag("Wizard_Firewall_Exit");
	}

	@Override
    public void constructUI(){
		// Two panels are built. The one used at validation time is picked by the port selection
		// combo index.
		_fw_configGrps = new Wizard_FwIfPanel[2];
		for(int i=0; i < _fw_configGrps.length; i++){

			_fw_configGrps[i] = new Wizard_FwIfPanel();
			_fw_configGrps[i]._layoutMode = Orientation.HORIZONTAL;
			_fw_configGrps[i].setLabel("Firewall Interface");
			_fw_configGrps[i].setArrangement(2);
			AbstractTopoWizard wiz = (AbstractTopoWizard)getWizard();
			if (wiz instanceof FirewallInside_Wizard)
				_fw_configGrps[i].setShowNAT(true);
			
            _fwModule = wiz.getFwModule();
            
			_fw_configGrps[i].setBlade(_fwModule);
			_fw_configGrps[i]._wizard = wiz;
			_fw_configGrps[i]._wizardPage = this;
			_fw_configGrps[i].constructUI();
			// This must run after the panel's constructUI.
			_fw_configGrps[i].setSecurityLabelForInside();
		}
		setConfigPanel(_fw_configGrps);

		//UI configuration. Set the step title and page description
		if (getStepTitle() == null) {
			setStepTitle("Configure Connection to Inside Network (Optional) ");
		}
		if (getDescription() == null) {
			setDescription("Select connection mode to the inside network. Assign ports to VLAN. Attach VLAN to Firewall.",
				   Constants.Wizard_Descr_sampleString);
		}
		super.constructUI();
	}

	@Override
    public void constructPage() {

	    _group.add(createStepTitle(), getConstraints(0, 0));

		//Add page description
		LabelBD descr = new LabelBD();
		descr.setText("Select connection mode to the inside network. Assign ports to VLAN. Attach VLAN to Firewall.");
		descr.setWidth("Select connection mode to the inside network. Assign ports to VLAN. Attach VLAN to Firewall.");
		_group.add(descr, getConstraints(0, 1));

	}

	/**
	 * Each item takes one cell, stretches horizontally, does not grow vertically, and is anchored
	 * top-left with a left inset of 10.
	 */
	private LayoutConstraints getConstraints(int gridx, int gridy) {
		LayoutConstraints constraints = new LayoutConstraints();
		constraints.setGridx(gridx);
		constraints.setGridy(gridy);
		constraints.setGridwidth(1);
		constraints.setGridheight(1);
		constraints.setWeightx(1.0);
		constraints.setWeighty(0.0);
		constraints.setAnchor(AnchorType.NORTHWEST);
		constraints.setFill(FillType.HORIZONTAL);
		constraints.setInsets(2, 10, 0, 0);
		return constraints;
	}

	@Override
    public void save() throws Exception {
		try {
			validateData();
			// Validation runs first, so invalid data is never saved. Only a DiceException is
			// wrapped in a UIDException; other exceptions pass through unchanged.
			super.save(); //save the wizard for EXIT pages
		}
		catch(DiceException ex) {
		    Log.printStackTrace(ex);
			throw new UIDException("Wizard Error", ex);
		}
	}

    public void validateData() throws Exception {
		if (Descr.debugSvcWiz)
			Log.println( "Calling Validate---->");

		FwInterface[] prevFwInterfaces = null;
		VlanGroup[] prevVlanGroups = null;
		int vlan;

        int idx  = _portSelectCombo.i$getCurrIdx();
        
        _fw_configGrp = (Wizard_FwIfPanel)_configGrps[idx];


		//No VlanSelected, did not add any port thru the wizard
		if (!_fw_configGrp.hasUserEnteredData() && getVLAN() == -1 && !hasUserSelectedPorts())
			return;

		validateForVLANAndPorts();

		vlan = getVLAN();
		
		//clean up existing FW Interface and ACL
		if (_fwInterface != null)
			removeIfAndACLConfig();

		//Check for security level on firewall interface
		_fw_configGrp.checkForSecLevel();

		_fwInterface = _fw_configGrp.getFwInterface(vlan);
		_fwVlanGroup = _fw_configGrp.getVlanGroup(vlan);

		//see if there is a previous page and has implements FirewallIf interface
		WizardPageBD prevPage = getPrevPage();
		if (prevPage != null) {
			if (prevPage instanceof FirewallIf) {
				if(Descr.debugSvcWiz)
					Log.println( "Got previous page correctly");
				FirewallIf firewallPage = (FirewallIf) prevPage;
				//Pass multiple msfc-fw vlan flag for validation
				_fw_configGrp.allowMultipleMSFCFwVlans(firewallPage.getMultipleMSFCFwVLANFlag());
				prevFwInterfaces = firewallPage.getFirewallIfs();
				prevVlanGroups = firewallPage.getVlanGroups();
			}
			else {
				if(Descr.debugSvcWiz)
					Log.println( "Previous page does  not implement FirewallIf ---->");
			}
		} else {
			if(Descr.debugSvcWiz)
				Log.println( "Previous page is null---->");
		}

		//Add the current FwInterface to the list of previous Firewall Interfaces
		FwInterface[] firewallList = null;
		VlanGroup[] vlanGroupList = null;

		if (prevFwInterfaces != null) {
			// The last interface of the previous page is used as the outside interface for NAT,
			// ACLs and the static route, so a non-null array must not be empty.
			_fwInterfacePrevious = prevFwInterfaces[prevFwInterfaces.length -1 ];
			firewallList = AbstractTopoWizard.addFirewallIf(prevFwInterfaces, _fwInterface);
		} else {
			firewallList = new FwInterface[1];
			firewallList[0] = _fwInterface;
		}

		//Similarly handle VlanGroup Configuration
		if (prevVlanGroups != null) {
			vlanGroupList = AbstractTopoWizard.addVlanGroup(prevVlanGroups, _fwVlanGroup);
		} else {
			vlanGroupList = new VlanGroup[1];
			vlanGroupList[0] = _fwVlanGroup;
		}

		// The combined list lets the panel find conflicts between this page's interface and VLAN
		// group and those of the previous page.
		_fw_configGrp.validateConfig(firewallList, vlanGroupList, false);
        
        //Perform ACL checking for both virtual and non virtual firewall
        if (_fw_configGrp.shouldPerformIdentityNATAndACL()) {
            performACLCheck();
        }


		//Have a common sanity check for VirtualFW and PhysicalFW
		if (isVirtualFw()) {
            if (_fw_configGrp.shouldPerformIdentityNATAndACL()) {
    			validateIdentityNATandICMPACL();
    			configureIdentityNATandICMPACL();
            }
        }
		else {
			if (_fw_configGrp.shouldPerformIdentityNATAndACL())
				validateIdentityNATandICMPACL();
		}
	}



	//Removes the interface, NAT and ACL configuration previously made by this page
	//on the data model. Only done for firewalls supporting virtualization.
	private void removeIfAndACLConfig() throws DiceException{

        if (_fw_configGrp == null)
            return;

        C6KFWSM firewall = (C6KFWSM)_fw_configGrp.getBlade();
        if (!firewall.isVirtualizationSupported()) {
            return;
        }

        //If we already have a DM interface
    	if (_dmInterface != null) {

    	    //If the user has changed the VLAN selection or this is a clear()
    	    //then delete the interface.
    	    if (_dmInterface.getVlanId() != getVLAN() || _clear) {

                if (_fw_configGrp.getFirewall() != null) {
                    handleIfDeletion();
                    //Put the DM interface back if it is no longer on the firewall
                    if (_fw_configGrp.getFirewall().getFwInterface(_dmInterface.getVlanId()) == null) {
                        // Deleting removes the interface remembered in _dmInterface as well.
                        // Adding it back keeps an interface that was on the firewall before this
                        // page.
                        _fw_configGrp.getFirewall().addFwInterface(_dmInterface);
                    }

                    // The new VLAN may have no interface, which leaves _dmInterface null.
                    // Returning here skips the second handleIfDeletion below.
                    _dmInterface = _fw_configGrp.getFirewall().getFwInterface(getVLAN());
                    _clear = false;
                    return;
    	        }
    	    }
    	} //_dmInterface == null
    	else {

    	    if (_fw_configGrp.getFirewall() != null) {

    	        FwContext fwContext = (FwContext)_fw_configGrp.getFirewall();
    	        AbstractTopoWizard wiz = (AbstractTopoWizard)getWizard();
                C6KFWSM fwMod = wiz._cloneFwModule;

                if (getVLAN() != -1) {

                    FwInterface fwIf = fwContext.getFwInterface(getVLAN());

                    //Keep the reference only if the cloned module has the interface for this context
                    if (fwMod != null && fwMod.doesFwInterfaceExist(fwContext.getName(), fwIf))
                        _dmInterface = fwIf;
                }
    	    }
    	}

    	handleIfDeletion();
    }

    private void handleIfDeletion() throws DiceException {

        if (_fwInterface != null) { //Is there any interface defined

            C6KFWSM fw = _fw_configGrp.getFirewall();
            if (fw != null) {

    	        AbstractTopoWizard wiz = (AbstractTopoWizard)getWizard();
                C6KFWSM fwMod = wiz._cloneFwModule;

                FwContext fwCon = (FwContext)fw;

                if (fw.doesFwInterfaceExist(_fwInterface)) {

                    //clone does not have interface
                    if (!fwMod.doesFwInterfaceExist(fwCon.getName(), _fwInterface)) {

                        fw.deleteFwInterfaceOnly(_fwInterface);

                        //Attached NAT and ACL need to be removed as well
        				if (_fwModule.getMode() != FWSMMode.TRANSPARENT) {
        					if (_fwNatCollection != null) {
        						_fwNatCollection.removeNAT(_identityNAT);
        					}
        				}

                        if (_icmpInACL != null)
        					_fwACLCollection.removeACL(_icmpInACL.getName());

        				if (_icmpOutACL != null)
        					_fwACLCollection.removeACL(_icmpOutACL.getName());

                        if (_fwInterface != null)
                            _fwInterface.setACL("");

                        if (_fwInterfacePrevious != null) {
                            FwInterface fwIf = fw.getFwInterface(_fwInterfacePrevious.getName());
                            if (fwIf != null)
                                fwIf.setACL("");
                        }
                    }
                }
            }
        }

    }

	//Checks that ACLs already configured on the inside and outside interfaces are the ones
	//created by the wizard, and removes the wizard's ACLs.
	private void performACLCheck() throws DiceException{

        FwInterface fwInside = _fwInterface;
        FwInterface fwOutside = _fwInterfacePrevious;

		//Do not proceed further unless ACLs exist on both
		//inside and outside interfaces

        if (fwInside == null || fwOutside == null)
            return;

		if (fwInside.getACL().length() == 0 || fwOutside.getACL().length() == 0)
			return;

        String outsideACL = fwInside.getACL();
        String insideACL = fwOutside.getACL();

		//Wizard ACL
		String insideWizACL = null;
		String outsideWizACL = null;
		if (_icmpInACL != null)
			insideWizACL = _icmpInACL.getName();
		if (_icmpOutACL != null)
			outsideWizACL = _icmpOutACL.getName();

		if (Descr.debugSvcWiz)
			Log.println("ACL on interface ----> " + insideACL);

		if (Descr.debugSvcWiz)
			Log.println("ACL by wizard ----> " + insideWizACL);

		//ACL check for the outside interface, which holds the wizard's in ACL
		if (!insideACL.equals(insideWizACL))
			throw new DiceException("ACL {0} is already configured on Firewall interface {1}.\n" +
									 "This configuration is not supported by the wizard.\n" +
									 "You may uncheck \"Permit ping ACL\" checkbox to proceed further.",
									 insideACL, fwOutside.getName());

		if (_icmpInACL != null) {
			_fwACLCollection.removeACL(_icmpInACL.getName());
			fwOutside.setACL("");
		}

		//ACL check for the inside interface, which holds the wizard's out ACL
		if (!outsideACL.equals(outsideWizACL))
			throw new DiceException("ACL {0} is already configured on Firewall interface {1}.\n" +
									 "This configuration is not supported by the wizard.\n" +
									 "You may uncheck \"Permit ping ACL\" checkbox to proceed further.",
									 outsideACL, fwInside.getName());

		if (_icmpOutACL != null) {
			_fwACLCollection.removeACL(_icmpOutACL.getName());
			fwInside.setACL("");
		}
	}


	//Puts the firewall interface, identity NAT, ICMP ACLs and static route
	//onto the data model.
	@Override
    public void commit() throws DiceException{
		if (Descr.debugSvcWiz)
			Log.println( "Commiting data to the data model");

        // The base class commits first. Only then are the interface, NAT, ACLs and route added.
        super.commit();

		_fw_configGrp.configure(_fwInterface, _fwVlanGroup);
        

		//Configure static Route and Identity NAT for Physical Firewalls
		if (_fwModule.getMode() != FWSMMode.TRANSPARENT) {
            // A virtual firewall already got its NAT and ACLs during validateData, so this step
            // covers physical firewalls only.
            if (!isVirtualFw() && _fw_configGrp.shouldPerformIdentityNATAndACL())
    			configureIdentityNATandICMPACL();

			if (_fw_configGrp.shouldPerformIdentityNATAndACL() && _fwModule.getMode() != FWSMMode.TRANSPARENT)
				configureStaticRoute();
		}
	}


	//Common way to check if the Firewall is Virtual or Physical
	public boolean isVirtualFw() {
        // A firewall is treated as virtual exactly when its module supports virtualization.
        if (_fwModule.isVirtualizationSupported())
            return true;
        else
            return false;
	}

	//Returns the summary of the Pages
    @Override
    public PageSummary getSummary() {

		PageSummary summary = new PageSummary();
		ModuleSummary moduleSummary = new ModuleSummary();

        moduleSummary._slotNumber = _fw_configGrp.getSlotNumber();
        moduleSummary._bladeType
            = "Firewall: Slot " + Integer.toString(moduleSummary._slotNumber);

		// With no interface selected, the module summary carries only the slot.
		if (_fwInterface == null) {
			moduleSummary._summary = null;
		}
		else {
			moduleSummary._summary = _fw_configGrp.getSummary(_fwInterface.getVlanId());
		}

		summary.addModuleSummary(moduleSummary);
		return summary;
	}

	/**
	 * Builds the identity NAT and the two ICMP ACLs without adding them to the model.
	 * configureIdentityNATandICMPACL adds them afterwards.
	 */
	private void validateIdentityNATandICMPACL() throws DiceException {

		C6KFWSM fwModule = _fw_configGrp.getFirewall();
		_fwACLCollection = fwModule.getACLs();
		_fwNatCollection = fwModule.getNATList();

	    FwInterface insideIf = _fwInterface;
	    FwInterface outsideIf = _fwInterfacePrevious;


		if (_fwModule.getMode() != FWSMMode.TRANSPARENT) {
			//Identity NAT configuration for the inside network
			_identityNAT = new PixNAT();
			if (fwModule != null && insideIf != null && outsideIf != null) {
				//get Ip Address and Subnet Mask for the insideIf
				IPAddress insideIfAddr = ValidationUtils.strToIPAddr(insideIf.getIPAddress());
				Netmask insideIfMask = ValidationUtils.strToIPMask(insideIf.getIPMask());
				IPAddress insideNetwork = insideIfAddr.getSubnet(insideIfMask);

				_identityNAT.setOutsideInterface(outsideIf.getName());
				_identityNAT.setInsideInterface(insideIf.getName());
				_identityNAT.setInsideIP(insideNetwork.toString());
				// Inside and outside IP are both the inside network address, which makes this an
				// identity NAT: addresses are not translated.
				_identityNAT.setOutsideIP(insideNetwork.toString());
				_identityNAT.setNetmask(insideIfMask.toString());
			} else {
				if (Descr.debugSvcWiz)
					Log.println( "Error: Investigate this");
			}
		}

		//ACL Configuration
		String inACLName = _fwACLCollection.getNextAvailableName(outsideIf.getName());
		_icmpInACL = new PixACL(inACLName);

		String outACLName = _fwACLCollection.getNextAvailableName(insideIf.getName());
		if (Descr.debugSvcWiz)
			Log.println("Name returned is ------------------------------>" + outACLName);

		_icmpOutACL = new PixACL(outACLName);

		Netmask insideIfMask = null;
		IPAddress insideIfAddr = null;
		String insideNw = null;

		if (_fwModule.getMode() != FWSMMode.TRANSPARENT) {
			insideIfMask = ValidationUtils.strToIPMask(insideIf.getIPMask());
			insideIfAddr = ValidationUtils.strToIPAddr(insideIf.getIPAddress());
			insideNw = insideIfAddr.getSubnet(insideIfMask).toString();	
		} else {
		   //In transparent mode the inside network is taken from the SVI
		   //of the MSFC page.
		   AbstractTopoWizard wiz = (AbstractTopoWizard)getWizard();
		   if (wiz instanceof FirewallInside_Wizard) {
				WizardPageBD prevPage = getPrevPage();
				if (prevPage != null && prevPage instanceof MSFC_FirewallPage) {
						MSFC_FirewallPage msfcFwPage = (MSFC_FirewallPage)prevPage;
						insideIfAddr = msfcFwPage._svi.getPrimIpAddr();
						insideIfMask = msfcFwPage._svi.getPrimMask();
						insideNw = insideIfAddr.getSubnet(insideIfMask).toString();
				}
			}
		}
	
		// In transparent mode without an MSFC_FirewallPage before this page, there is no inside
		// network. Both ACLs then stay without entries.
		if (insideNw == null)
			return;


		//ACL Permit Icmp Echo ACE's addition to List
		PixACE icmpEchoACE = new PixACE();
		icmpEchoACE.setProtocol("icmp");
		icmpEchoACE.setGrant(true);
		icmpEchoACE.setSourceAny();
		// Permits echo requests from any source to the inside network. This ACL is applied on the
		// outside interface.
		icmpEchoACE.setDestAddress(insideNw, insideIfMask.toString());
		icmpEchoACE.setEcho(true);
		_icmpInACL.addACE(icmpEchoACE);

		//ACL Permit Icmp Echo-Reply ACE's addition to List
		PixACE icmpEchoReplyACE = new PixACE();
		icmpEchoReplyACE.setProtocol("icmp");
		icmpEchoReplyACE.setGrant(true);
		icmpEchoReplyACE.setDestAny();
		// Permits echo replies from the inside network to any destination. This ACL is applied on
		// the inside interface.
		icmpEchoReplyACE.setSourceAddress(insideNw, insideIfMask.toString());
		icmpEchoReplyACE.setEchoReply(true);
		_icmpOutACL.addACE(icmpEchoReplyACE);

		return;
	}

	public void configureIdentityNATandICMPACL() throws DiceException {

	    FwInterface insideIf = _fwInterface;
	    FwInterface outsideIf = _fwInterfacePrevious;

		// This does nothing unless validateIdentityNATandICMPACL has run and both the inside and
		// outside interfaces exist.
		if (_fwNatCollection == null || _fwACLCollection == null ||
		    insideIf == null || outsideIf == null) {

			if (Descr.debugSvcWiz)
				Log.println("Returning without doing any configuration");
			return;
		}

		if (_fwModule.getMode() != FWSMMode.TRANSPARENT)
			_fwNatCollection.setNAT(_identityNAT);

		_fwACLCollection.addACL(_icmpInACL);
		_fwACLCollection.addACL(_icmpOutACL);

		if (Descr.debugSvcWiz)
			Log.println("Configuring ACL on outside ---->" + _icmpInACL.getName());

		if (Descr.debugSvcWiz)
			Log.println("Configuring ACL on inside ---->" + _icmpOutACL.getName());

		// The in-ACL goes on the outside interface and the out-ACL on the inside interface,
		// matching the ACEs built in validateIdentityNATandICMPACL.
		outsideIf.setACL(_icmpInACL.getName());
		insideIf.setACL(_icmpOutACL.getName());
	}



	public void configureStaticRoute() throws DiceException{

		//Get the Ip Address and Subnet Mask from the Data Model and set static route
	    FwInterface insideIf = _fwInterface;
	    FwInterface outsideIf = _fwInterfacePrevious;

		if (insideIf == null || outsideIf == null) {
			if (Descr.debugSvcWiz)
				Log.println("Returning without doing any configuration");
			return;
		}

		//Get the IP Address of the Outside Interface
		String outsideIfAddr = outsideIf.getIPAddress();

		//Get the IP Address and Subnet Mask of the Inside Interface
		IPAddress insideIfAddr = ValidationUtils.strToIPAddr(insideIf.getIPAddress());
		Netmask insideIfMask = ValidationUtils.strToIPMask(insideIf.getIPMask());
		IPAddress insideNw = insideIfAddr.getSubnet(insideIfMask);

		//Look up the static route model of the device
		StaticRoute staticRoute = (StaticRoute)_device.lookupModel(StaticRoute.class);

		//Configure the Static Route
		staticRoute.configureStaticRoute(outsideIfAddr, insideNw.toString(), insideIf.getIPMask());

	}

	@Override
	public void vlanSelected(final int[] vlan, final String panelId) {

	    int idx  = _portSelectCombo.i$getCurrIdx();
	    
	    _fw_configGrp = (Wizard_FwIfPanel)_configGrps[idx];
	    
		if (vlan == null){

			// Setting _clear makes removeIfAndACLConfig delete the interface even if its VLAN id
			// matches the current one.
			_clear = true;
			try {
				removeIfAndACLConfig();
			} catch(DiceException ex) {
				// A failed removal is only logged, so clearing the selection always finishes.
				Log.printStackTrace(ex);
				//Ignore this error continue normally.
			}

			//Continue normally
			_fw_configGrp.clear();
			_fwInterface = null;
			return;
		}

		super.vlanSelected(vlan, panelId);

		if (_dmInterface != null) {
			// Selecting the same VLAN again keeps the remembered interface.
			if (_dmInterface.getVlanId() == vlan[0]) {
			//If user returns back with the selection
			return;
			}
		}

		//Check if blade has any interface for which VLAN is selected.
		_dmInterface = _fw_configGrp.getFirewall().getFwInterface(vlan[0]);
	}


    @Override
	public void preventVLAN(int[] vlans, String panelId) throws DiceException {

        int idx  = _portSelectCombo.i$getCurrIdx();
	    _fw_configGrp = (Wizard_FwIfPanel)_configGrps[idx];
        // Only the first VLAN in the array is checked. A null or empty array throws here.
        _fw_configGrp.validateMultipleMSFCAndFwVlans(vlans[0], false);


        FwInterface fwIf = ((C6KFWSM)_fw_configGrp.getBlade()).getFwInterface(vlans[0]);
        // A VLAN already used by an interface named "outside" (surrounding spaces ignored) cannot
        // be chosen as the inside connection.
        if (fwIf != null && fwIf.getName().trim().equals("outside")) {
        	throw new DiceException("VLAN {0} is already associated  with \"outside\" interface.\n" +
        	                        "Select another VLAN.",
        	                        new Integer(vlans[0]));

        }

        super.preventVLAN(vlans, panelId);
    }

    @Override
    public void cleanUp() throws DiceException {
        if (_fw_configGrp != null)
            _fw_configGrp.cleanUp();
        return;
    }

}
