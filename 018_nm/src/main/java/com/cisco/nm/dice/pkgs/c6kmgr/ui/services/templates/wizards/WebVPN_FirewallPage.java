package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizard;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWebVPN;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FWSMMode;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwInterface;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VlanGroup;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WebVPNVlan;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.FwIfPanel;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.ModuleConfigPanel;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.ValidationUtils;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.WebVPNIfPanel;
import com.cisco.nm.dice.pkgs.features.vrf.ui.VRFSelector;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;

/**
 * This class implements the WebVPN FirewallPage in the WebVPN-Firewall Scenario and
 * User and Management VPRNWebVPN Scenario. In this page the User
 * wants to interconnect WebVPN to a firewall using a VLAN. The user can
 * either choose an existing VLAN, or request the system to create a new VLAN.
 * The system allows that VLAN to the WebVPN Module, adds an interface to the Firewall in the context,
 * and also sets an appropriate security level to the interface.
 *
 * This class provides certain common methods used by the Page implementing WebVPN Firewall
 * page in other Scenarios.
 *
 * Depending on the Scenario in which it is used, it takes the firewall/WebVPN Objects.
 *
 * If method to obtain the WebVPN firewall object and Panel properties is not set
 * before calling the super class methods load() or save() in the derived class, the
 * Scenario specific operations will not work from this class.
 *
 * If method to obtain the WebVPN firewall Information is not set before calling the
 * super class method preventVLAN() or vlanSelected() Hook, the Scenario specfic
 * operations will not work from this class.
 */

public class WebVPN_FirewallPage extends GenericWizardPage implements WebVPNIf
{
    /**
     * The instance of the device
     */

    Device _device;

    /**
     * The WebVPN Panel
     */

    protected WebVPNIfPanel _webvpnPanel;

    /**
     * The Firewall Panel
     */

     protected FwIfPanel _fwPanel;

    /**
     * The information of the Firewall Interface in the wizard.
     */

    FwInterface _fwInterface;

    /**
     * The information of the DM Firewall Interface in the wizard.
     */

    FwInterface _dmInterface;

    VlanGroup _fwVlanGroup;
    WebVPNVlan _webvpnVlan;
    C6KFWSM _fwModule;
    C6KWebVPN _webvpn;
    /**
     * Set when the VLAN selection is cleared, so removeIfConfig removes interfaces even if the
     * VLAN id is unchanged. It is reset once that removal is done.
     */
    boolean _clear = false;

    /**
      * Intialises the WebVPN_FirewallPage with the specified title.
      * @param title the title of the page.
      * @param serviceType1 The two service Types among which, there should
      *         be Firewall, and hence to identify the location of Firewall and WebVPN
      *         in the array. Absence of these two will lead unexpected
      *         functioning of this page.
      * @param serviceType2 The Second ServiceType, among which one should be
      *        Firewall. This parameter is used to identify the Firewall slot,
      *        and the other Firewall specific information.
      * @param device the current instance of the device in consideration.
      */

    public WebVPN_FirewallPage(String             title,
                                       ServiceType        serviceType1,
                                       ServiceType        serviceType2,
                                       Device             device)
    {
        super(title, serviceType1, serviceType2, device);
        _device = device;
        setHelpTag("Wizard_Firewall_CSM");
    }

    public void load()
    {
        setDescription("Specify a VLAN to carry traffic between WebVPN and Firewall. " +
            "You can select an existing VLAN or create a new VLAN. The specified VLAN is " +
            "allowed over the trunk to the WebVPN module. Assign the VLAN to the Firewall by creating " +
             "an interface and assigning it an appropriate security level.",
             Constants.Wizard_Descr_sampleString);

        // The modules must be fetched before the panels are built, because the VRF selector below
        // reads _webvpn's VRF list.
        AbstractTopoWizard wiz = (AbstractTopoWizard) getWizard();

        _fwModule = wiz.getFwModule();
        _webvpn  = wiz.getWebVPNModule();

        // Panels must exist before setSecurityLabelForFW walks _panels1 and before _selPanel1 and
        // _selPanel2 are cast below.
        constructModulePanels();
        constructUI();
        setSecurityLabelForFW();

        // Derived class assumes that the selPanel1  will belong to WebVPN and
        // selPanel2 will belong to Firewall.

        _webvpnPanel = (WebVPNIfPanel) _selPanel1;
        _webvpnPanel._vrfSel = new VRFSelector( _webvpn.getVRFList(),
                                                _device,
                                               true);
        _webvpnPanel.addVrfGrp();
        _fwPanel     = (FwIfPanel) _selPanel2;
    }

    /**
     * Marks every FwIfPanel in _panels1 as inside. Other entries are skipped and only logged when
     * debugging.
     */
    private void setSecurityLabelForFW()
    {
        ModuleConfigPanel firewallPanels[];
        firewallPanels = _panels1;
        FwIfPanel fwPanel = null;

        int count;
        for(count = 0; count < firewallPanels.length; count++)
        {
            if(firewallPanels[count] instanceof FwIfPanel)
            {
                fwPanel = (FwIfPanel) firewallPanels[count];
                fwPanel.setSecurityLabelForInside();
            }
            else
                if(Descr.debugSvcWiz)
                    Log.println("Error: Problem in constructing panels.");
        }// end of for(count = 0; count < firewallPanels.length; count++)

    }

     /**
      * Turns on the ICMP panel for every FwIfPanel in _panels1. Other entries are skipped.
      */
     private void showICMPInFirewall()
    {
        ModuleConfigPanel firewallPanels[];
        firewallPanels = _panels1;
        FwIfPanel fwPanel = null;

        int count;
        for(count = 0; count < firewallPanels.length; count++)
        {
            if(firewallPanels[count] instanceof FwIfPanel)
            {
                fwPanel = (FwIfPanel) firewallPanels[count];
                fwPanel.setShowICMPPanel(true);
            }
            else
                if(Descr.debugSvcWiz)
                    Log.println("Error: Problem in constructing panels.");
        }// of for loop
    }// end of method

    /**
     * Configure the Firewall to use the allocated WebVPN Inside VLAN.
     * validates the entire configuration and gives an opportunity don't apply the
     * changes by throwing an exception, or continue normal by throwing exception.
     *
     * Commits the necessary data in to the data model, if user chooses so.
     *
     * @exception Exception com.cisco.nm.uid.dapi.UIDException: on error.
     *                      com.cisco.nm.dice.ClientQuitException: if the
     *                                  user wishes to abort committing the data.
     */

    public void save() throws Exception
    {
        // A DiceException from the base save, from validation or from the subnet check is rethrown
        // as a UIDException. Other exceptions pass through unchanged.
        try
        {
            super.save();
            validate();
            // The subnet check applies only in TRANSPARENT mode.
            if ( _fwModule.getMode() == FWSMMode.TRANSPARENT)
                checkMSFCAndFWSMInSameSubnet();
        }
        catch ( DiceException ex)
        {
            if ( Descr.debugSvcWiz )
                Log.printStackTrace( ex);

            throw new UIDException("Wizard Error", ex);
        }

        if ( _fwPanel.getFirewall() != null )
        {
           if ( Descr.debugSvcWiz)
           {
                Log.println("Firewall-WebVPN page ----->");
                _fwPanel.getFirewall().toPrint();
           }

        }
    }// end of save

    /**
     * Validates the data in the page before it is saved.
     */

    public void validate() throws Exception
    {
        if ( Descr.debugSvcWiz)
	{
		Log.println("Calling Validate---->");
	}

        // first get all required parameters to perform validation

        _vlan = getVLAN();

        // Interfaces added for a previously selected VLAN are removed before new objects are built
        // from the current selection.
        removeIfConfig();

        // first Interface are first added to the firewall and validated.
        _fwInterface  = _fwPanel.getFwInterface( _vlan);
        _fwVlanGroup  = _fwPanel.getVlanGroup( _vlan);

        setInformationInWizardWoWarning();

        // In TRANSPARENT mode the WebVPN next hop is the MSFC SVI address from the previous page;
        // otherwise it is the firewall interface IP.
        if ( _fwModule.getMode() == FWSMMode.TRANSPARENT)
            setMSFCAsNextHop();
        else
        // sets the static route for WebVPN
        _webvpnPanel.setNextHopAddress( _fwPanel.getIPAddress());

        // finally the WebVPN Interface is added and validated.
        _webvpnVlan     = _webvpnPanel.getWebVPNVlan( _vlan);

        // validate gateway
        if (_webvpnPanel.getGateway() == null)
            throw new DiceException (
                "Specify Gateway to continue with the wizard.");
        checkForSecurityLevel();

        // This page's interface and VLAN group are merged with those of a FirewallIf previous
        // page, so validateConfig checks them together. Without such a page, only this page's
        // entries are checked.
        FwInterface prevFwInterface = null;
        VlanGroup   prevVlanGroup = null;
        FwInterface prevFwInterfaces[] = null;
        VlanGroup   prevVlanGroups[] = null;

        WizardPageBD prevPage = getPrevPage();

        if ( prevPage != null)
        {
            if ( prevPage instanceof FirewallIf)
            {
                if ( Descr.debugSvcWiz )
                Log.println("Got previous page correctly");

                FirewallIf firewallPage = (FirewallIf)prevPage;
                prevFwInterfaces                   = firewallPage.getFirewallIfs();
                prevVlanGroups                     = firewallPage.getVlanGroups();
            }
            else
            {
                if (Descr.debugSvcWiz)
                    Log.println("Previous page does  not implement FirewallIf ---->");
            }
        }
        else if ( Descr.debugSvcWiz )
            Log.println( "Previous page is null---->");

        FwInterface firewallList[]   = null;
        VlanGroup   vlanGroupList[]  = null;

        if ( prevFwInterfaces != null)
            firewallList   = AbstractTopoWizard.addFirewallIf( prevFwInterfaces, _fwInterface);
        else
        {
            firewallList    = new FwInterface[1];
            firewallList[0] = _fwInterface;
        }


        if ( prevVlanGroups != null)
        {
            vlanGroupList   = AbstractTopoWizard.addVlanGroup( prevVlanGroups, _fwVlanGroup);
        }
        else
        {
            vlanGroupList   = new VlanGroup[1];
            vlanGroupList[0]= _fwVlanGroup;
        }

        _fwPanel.validateConfig( firewallList, vlanGroupList, false);
        _webvpnPanel.validateConfig( _webvpnVlan.getVlanId());

        AbstractTopoWizard tpwiz = (AbstractTopoWizard)getWizard();

        // The context is pushed to the wizard only when the panel shows a context choice.
        if ( _fwPanel.getShowFwContext() )
        {
             tpwiz.setContext(_fwPanel.getContext());
        }


    }// end of method

    void removeIfConfig() throws DiceException
    {
        // this is a guard when the user does not select any VLAN the control
        // will just return without doing any thing,
        // this may typically happen either the user is arriving at this page from
        // Back button, or from home, but when back button is pressed setInformation
        // is called which does create the required information, so it must be
        // the case  it comes from home, hence fwPanel is equal to null.
        // In the case of both Firewall or WebVPN equal to null, validation
        // package ensures that validate () is called only when vlan selected is
        // not and an error message will be displayed, so check here is safe.
        // however when both are null prevent vlan is never called so the following
        // check is required.

        if ( _fwPanel == null )
            return;

        // Get blade instance ----- Firewall
        C6KFWSM firewall = (C6KFWSM) _fwPanel.getBlade();

        // If Firewall does not support virtualiztion, there may not be any valid Context here
        // Hence exception will be thrown if getContext is attemted.
        // this is a guard for that.
        if ( !firewall.isVirtualizationSupported())
            return;

        // the if check now performed is necessary to prevent unwatned removeIfs
        // in several conditions as explained below.

        if (_dmInterface != null)
        {
            // Removal runs only when the selected VLAN differs from the recorded DM interface, or
            // when the selection was cleared. This branch returns early and skips the
            // handleIfDeletion call at the end.
            if ( (_dmInterface.getVlanId() != _vlan) || _clear)
            {
                if ( _fwPanel.getFirewall() != null)
                {
                    // This drops the wizard-added interface first. The original DM interface is
                    // then put back if the firewall no longer holds it, and the interface for the
                    // new VLAN (possibly null) becomes the new record.
                    handleIfDeletion();

                    //after deletion, add dm if

                    if ( _fwPanel.getFirewall().getFwInterface(_dmInterface.getVlanId()) == null)
                        _fwPanel.getFirewall().addFwInterface( _dmInterface);

                    _dmInterface = _fwPanel.getFirewall().getFwInterface(_vlan);

                    _clear = false;
                    return;
                }
            }
        }
        else if ( _fwPanel.getFirewall() != null)
        {
            // With no DM interface recorded yet, the interface on the current VLAN is recorded
            // only if the clone module already holds it in this context, meaning it existed before
            // the wizard. A lookup DiceException leaves _dmInterface null.
            FwContext fwContext = (FwContext) _fwPanel.getFirewall(); // FIXME : can use firewall object from above
            AbstractTopoWizard wiz = (AbstractTopoWizard) getWizard();

            C6KFWSM fwMod = wiz._cloneFwModule; // fix using the blade from firewall FIXME
            try
            {
                FwInterface fwIf = fwContext.getFwInterface(getVLAN());

                if (fwMod != null && fwMod.doesFwInterfaceExist(fwContext.getName(), fwIf) )
                    _dmInterface = fwIf;
            }
            catch(DiceException ex)
            {
                // is this right?
            }
        }// else if
        // This is reached when the VLAN is unchanged and not cleared, when the firewall is null,
        // or when no DM interface was recorded.
        handleIfDeletion();
    }// end of method

    /**
     * This deletes _fwInterface from the working firewall only when the clone module does not hold
     * it for this context, so interfaces that existed before the wizard are kept. It requires
     * getFirewall() to be an FwContext.
     */
    private void handleIfDeletion() throws DiceException
    {
        // delete firewall specific dm if
        if ( _fwInterface != null)
        {
            // Get blade instance ----- Firewall
            C6KFWSM fw = _fwPanel.getFirewall();

            if ( fw != null)
            {
                // check whether this had been originally existing in the dm then
                // don't delete this object of the blade instance otherwise delete it.
                AbstractTopoWizard wiz = (AbstractTopoWizard) getWizard();

                C6KFWSM fwMod = wiz._cloneFwModule;

                FwContext fwCon = (FwContext) fw;

                if ( fw.doesFwInterfaceExist( _fwInterface)  &&
                    !fwMod.doesFwInterfaceExist(fwCon.getName(),_fwInterface ))
                    fw.deleteFwInterfaceOnly(_fwInterface);
            }
        }
    }


    public String getSelectedContext()
    {
        return  _fwPanel.getSelectedContext();
    }// end of method

    /**
     *  Resets the VLAN objects associated with this wizard page and others added to
     *  wizard from this page. This is called before displaying Next/Summary pages after
     *  back button is pressed in this page.
     */

    public void resetInformationInWizard() throws DiceException
    {
        // guess, we need to check the oldvlan with the selected vlan
        // only if not equal they we need to reconstruct the information.

        // no logic required to use the information when staying same

        // Calls getInformation which verifies with the existing and the modifies the new vlanId.
        // see setInformation
        removeIfConfig();
	// This is cleared so setInformation rebuilds the interface, since it builds one only when the
	// field is null.
	_fwInterface = null;
        _webvpnVlan = null;

    }//end of method

    public void setInformationInWizardWoWarning() throws DiceException
    {
        _vsp.getSelectedVLAN();
        // sets the static route for WebVPN
        if ( _fwModule.getMode() == FWSMMode.TRANSPARENT)
            setMSFCAsNextHop();
        else
            _webvpnPanel.setNextHopAddress( _fwPanel.getIPAddress());

        setInformation();
    }

    private void setInformation() throws DiceException
    {
      // first add firewall if and mark fwSlotNumber
        // first get all required parameters to perform validation
        _vlan = getVLAN();
        AbstractTopoWizard tpwiz = (AbstractTopoWizard)getWizard();

        if ( _fwPanel.getShowFwContext() )
        {
             tpwiz.setContext(_fwPanel.getContext());
        }
        // An existing interface is kept; a new one is built from the panel only when none is held.
        if ( _fwInterface == null)
            _fwInterface          = _fwPanel.getFwInterface( _vlan);

         // finally the WebVPN Interface is added and validated.
         _webvpnVlan     = _webvpnPanel.getWebVPNVlan( _vlan);

         DiceWizard wizard = getWizard();

         FWSM_WebVPN_FWSM_Wizard fwsmwebvpnfwsmwizard = null;
         // Only an FWSM_WebVPN_FWSM_Wizard receives this interface, as its inside interface.
         if(wizard instanceof FWSM_WebVPN_FWSM_Wizard)
         {
            fwsmwebvpnfwsmwizard = (FWSM_WebVPN_FWSM_Wizard)wizard;
            fwsmwebvpnfwsmwizard._insideFwInterface = _fwInterface;
         }
    }



    /**
     *  Sets the VLAN objects associated with this wizard page and others added to
     *  wizard. This is called before displaying Next/Summary pages.
     */

    public void setInformationInWizard() throws DiceException
    {
         _vsp.getSelectedVLAN();
        // sets the static route for WebVPN
        if ( _fwModule.getMode() == FWSMMode.TRANSPARENT)
            setMSFCAsNextHop();
        else
            _webvpnPanel.setNextHopAddress( _fwPanel.getIPAddress());

        setInformation();
    }

    public void checkForSecurityLevel() throws DiceException
    {
        _fwPanel.checkForSecLevel();
    }

    /**
     * This depends on validate having set _fwInterface, _fwVlanGroup and _webvpnVlan.
     */
    public void commit() throws DiceException
    {
        if ( Descr.debugSvcWiz)
          Log.println("Commiting data to the data model in firewall WebVPN" + _fwInterface);


        // Output the information gathered to this page onto  the data model.
        _fwPanel.configure(_fwInterface, _fwVlanGroup);

        // finally the WebVPN Interface is added and validated.
        _webvpnPanel.configureWebVPNVlan(_webvpnVlan.getVlanId());
    }

    public WebVPNVlan getWebVPNVlan()
    {
        return _webvpnVlan;
    }


    /**
     * This requires _fwInterface and _webvpnVlan to be set, which is not the case after
     * resetInformationInWizard until setInformation runs again.
     */
    public PageSummary getSummary()
    {
        PageSummary summary =  new PageSummary();

        ModuleSummary fwModuleSummary         = new ModuleSummary();

        fwModuleSummary._slotNumber           = _fwPanel.getSlotNumber();
        fwModuleSummary._bladeType            = "Firewall: Slot " + Integer.toString(fwModuleSummary._slotNumber);
        fwModuleSummary._summary              = _fwPanel.getSummary( _fwInterface.getVlanId());


        ModuleSummary webvpnModuleSummary         = new ModuleSummary();

        webvpnModuleSummary._slotNumber           = _webvpnPanel.getSlotNumber();
        webvpnModuleSummary._bladeType            = "WebVPN: Slot " + Integer.toString(webvpnModuleSummary._slotNumber);
        webvpnModuleSummary._summary              = _webvpnPanel.getConsolidatedSummary(_webvpnVlan);

        summary.addModuleSummary(fwModuleSummary);
        summary.addModuleSummary(webvpnModuleSummary);

        return summary;
    }

    /**
     * Only the first VLAN is checked. One already used by the firewall's "outside" interface is
     * rejected before the base checks run.
     */
    public void preventVLAN( int vlans[], String panelId) throws DiceException
    {
        _fwPanel.validateMultipleMSFCAndFwVlans(vlans[0], false);
        FwInterface fwIf =  ((C6KFWSM)_fwPanel.getBlade()).getFwInterface(vlans[0]);
        if(fwIf != null && fwIf.getName().trim().equals("outside"))
            throw new DiceException("VLAN {0} is already associated " +
            " with \"outside\" interface.\n" +
            "Select another VLAN.", new Integer(vlans[0]));
        super.preventVLAN(vlans,panelId);
        return;
    }

    public void vlanSelected(int vlan[],String panelId)
    {
        if (Descr.debugSvcWiz)
            Log.println("vlanSelected Hook is called --->"+vlan);

		// A null array means the selection was cleared. Errors are only logged, since this hook
		// declares no exception.
		if (vlan == null)
                {
			_clear = true;
                        try
                        {
                            removeIfConfig();
                        }
                        catch(DiceException ex)
                        {
                            Log.printStackTrace(ex);
                        }
                        _selPanel1.clear();
			_selPanel2.clear();
                        _fwInterface = null;
                        return;
                }

		// -1 means no VLAN is tracked. Otherwise the tracked VLAN is removed from the device
		// before the new one is recorded.
		if (_currVlan != -1)
			removeCurrentVlan(_currVlan, _device);

		if (_vsp !=  null && _vsp.getSelectedVLAN() != null)
			_currVlan = new Integer( _vsp.getSelectedVLAN());

                // Both panels are populated with the first selected VLAN only.
                _selPanel1.populateUI(vlan[0]);
                _selPanel2.populateUI(vlan[0]);
	}

    public void cleanUp() throws  DiceException
    {
        if(_fwPanel != null)
            _fwPanel.cleanUp();
    }
	// This method sets the next hop ip address to the address of SVI interface on MSFC.

    private void setMSFCAsNextHop()
    {
        // get parent page , if the parent page is MSFC_FirewallPage and
        // SVI interface is configured successfully
        // get the ip address and next hop as that.

       WizardPageBD  prevPage =  this.getPrevPage();

        // The next hop is set only when the previous page is an MSFC_FirewallPage whose SVI has a
        // primary address; otherwise it is left unchanged.
        if ( prevPage != null)
        {
            if ( prevPage instanceof MSFC_FirewallPage )
            {
                MSFC_FirewallPage msfcFwPage = (MSFC_FirewallPage) prevPage;
                if ( msfcFwPage._svi != null )
                {
                    if (msfcFwPage._svi.getPrimIpAddr() != null )
                    {
                        _webvpnPanel.setNextHopAddress(msfcFwPage._svi.getPrimIpAddr().toString());
                    }// if (msfcFwPage._svi.getPrimIpAddr() != null )


                }// if ( msfcFwPage._svi != null )
            }// if ( prevPage instanceof MSFC_FirewallPage )
        }// if ( prevPage != null)
    }// private void setMSFCAsNextHop()

    // This method compares IP address of MSFC/SVI and IP address of WebVPN
    // to check if both are in the same subnet
    private void checkMSFCAndFWSMInSameSubnet() throws DiceException
    {
       // This runs under the same previous-page conditions as setMSFCAsNextHop. With none met, no
       // check is made.
       WizardPageBD  prevPage =  getPrevPage();
        if ( prevPage != null)
        {
            if ( prevPage instanceof MSFC_FirewallPage )
            {
                MSFC_FirewallPage msfcFwPage = (MSFC_FirewallPage) prevPage;
                if ( msfcFwPage._svi != null )
                {
                    if (msfcFwPage._svi.getPrimIpAddr() != null )
                    {
                        String sviIP = msfcFwPage._svi.getPrimIpAddrAsStr();
                        String sviMask = msfcFwPage._svi.getPrimIpMaskAsStr();
                        String webvpnIP = _webvpnPanel.getIPAddress();
                        String webvpnMask = _webvpnPanel.getMask();
                        try
                        {
                            ValidationUtils.checkSubnetValidity (sviIP, sviMask, webvpnIP, webvpnMask);
                        }catch(DiceException ex)
                        {
                          Object args[] = new Object[2];
                          // Slot numbers are passed as strings so MessageFormat applies no number
                          // formatting. WebVPN slot 5 gives "Slot5".
                          args[0] = Integer.toString(_webvpnPanel.getBlade().getSlotNumber());
                          args[1] = ex.getMessage();

                          String errMessage = MessageFormat.format ( "Check IP address configuration of MSFC " +
                            "and WebVPN: Slot{0}.\n {1}", args);
                          throw new DiceException(errMessage);
                        }
                    }// if (msfcFwPage._svi.getPrimIpAddr() != null )


                }// if ( msfcFwPage._svi != null )
            }// if ( prevPage instanceof MSFC_FirewallPage )
        }// if ( prevPage != null)
    }// private void checkMSFCAndFWSMInSameSubnet()
}// end of class
