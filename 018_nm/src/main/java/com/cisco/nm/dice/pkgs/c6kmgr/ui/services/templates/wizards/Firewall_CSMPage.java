package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizard;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KCSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMVlan;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMVlanType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FWSMMode;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwInterface;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VServer;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ValidationUtils;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VlanGroup;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.CSMIfPanel;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.FwIfPanel;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.ModuleConfigPanel;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;

/**
 * Wizard page for the VLAN between the firewall and the CSM. The firewall panel is module set 1
 * and the CSM panel is module set 2. The page also records the chosen interface and CSM VLAN in
 * the owning wizard.
 */
public class Firewall_CSMPage extends GenericWizardPage implements CSMIf
{
  protected FwIfPanel         _fwPanel;
	protected CSMIfPanel        _csmPanel;
	FwInterface                 _fwInterface;
  FwInterface                 _dmInterface;
  VlanGroup                   _fwVlanGroup;
	CSMVlan                     _csmVlan;
  C6KFWSM                     _fwModule;
	C6KCSM                      _csm;
	boolean                     _clear = false;
	public Firewall_CSMPage(String title, ServiceType type1, ServiceType type2, Device device)
	{
	  super(title, type1, type2, device);
		setHelpTag("Wizard_Firewall_CSM");
	}

	public void load()
	{
		setDescription("Specify a VLAN to carry traffic between the Firewall and the CSM. You can select an existing VLAN or create a new VLAN. The specified VLAN becomes the client VLAN on the CSM. Assign the VLAN to the Firewall by creating an interface and assigning it an appropriate security level. Optionally, you can also create a basic virtual server.", Constants.Wizard_Descr_sampleString);
		AbstractTopoWizard wiz = (AbstractTopoWizard) getWizard(); 
	  _fwModule  = wiz.getFwModule();
	  
	  // Panel flags must be set here, after the panels exist and before constructUI lays them out.
	  constructModulePanels();
	  showICMPInFirewall();
	  enableGateWayAndVirtualServer();
		
		// Construct UI now.
		constructUI();		
		setSecurityLabelForFW(); 
		
		// The typed panel fields stay null until load finishes. removeIfConfig returns early while
		// _fwPanel is null.
		_fwPanel = (FwIfPanel)_selPanel1;
		_csmPanel = (CSMIfPanel)_selPanel2;
	}
  
  private void setSecurityLabelForFW() 
  {
    ModuleConfigPanel panels[] = _panels1;
    FwIfPanel fwPanel = null;
    
    for (int count = 0; count < panels.length; count++) 
    {
      if (panels[count] instanceof FwIfPanel) 
      {
        fwPanel = (FwIfPanel)panels[count];
        fwPanel.setSecurityLabelForInside();
      }
      else 
        if(Descr.debugSvcWiz)
        Log.println("Error: Problem in constructing panels.");
    }
  }  
	private void enableGateWayAndVirtualServer() 
	{
	  ModuleConfigPanel panels[] = _panels2;
    CSMIfPanel csmPanel        = null;
    
    for(int count = 0; count < panels.length; count++ ) 
    {
      if(panels[count] instanceof CSMIfPanel) 
      {
        csmPanel = (CSMIfPanel) panels[count]; 
        // In transparent mode the CSM gateway is the MSFC rather than the firewall, so the label
        // follows the firewall mode.
        if (_fwModule.getMode() == FWSMMode.TRANSPARENT) 
        {
          //set the label as MSFC
          csmPanel.showModuleGateway(true, "MSFC");
        }
        else
        {
          //set the label as Firewall
          csmPanel.showModuleGateway(true, "Firewall");
        }
        csmPanel.setShowVS(true);
      }
      else
       if(Descr.debugSvcWiz)
        Log.println("Error: Problem in constructing panels.");
    }     
		
  }
  
  private void showICMPInFirewall() 
  {
		ModuleConfigPanel panels[] = _panels1;  		
  	FwIfPanel fwPanel = null;
  	
  	for ( int count = 0; count < panels.length; count++ )
  	{
  		if ( panels[count] instanceof FwIfPanel )
  		{
  			fwPanel = (FwIfPanel) panels[count];
  			fwPanel.setShowICMPPanel( true );
  		}
  		else 
        if(Descr.debugSvcWiz)
  			Log.println("Error: Problem in constructing panels." );
  	}  	
  }
  
	public void save()throws Exception
	{	  
    try 
    {
      // Any DiceException from validation is rethrown as a UIDException so the wizard shows it as
      // a "Wizard Error".
      super.save();
 		  validate(true);
      // if the firewall is in transparent mode, check the MSFC configuration
      if (_fwModule.getMode() == FWSMMode.TRANSPARENT) {       
        checkMSFCAndCSMInSameSubnet(); 
       } 
    }
    catch ( DiceException ex )
    {
      if (Descr.debugSvcWiz)
        Log.printStackTrace(ex);
      throw new UIDException( "Wizard Error", ex );
    }
    
    //debug code
    if ((_fwPanel.getFirewall() != null) && (Descr.debugSvcWiz) )
    {
      Log.println("Firewall-CSM page ----->");
      _fwPanel.getFirewall().toPrint();
    }
	}
	
	public void validate(boolean checkVIPFlag)throws DiceException
  {
   	if (Descr.debugSvcWiz) 
   		Log.println("Calling Validate---->");		
		_vlan = getVLAN();
		// if same fwInterface object is modified; no need to do delete else do
		removeIfConfig();
		_fwInterface = _fwPanel.getFwInterface( _vlan );
		_fwVlanGroup = _fwPanel.getVlanGroup( _vlan );
		
		// get Information in Wizard object from data models
		setInformationInWizardWoWarning();
		// the next hop for csm server farms in the module config panel must be 
    			//MSFC when firewall is in transparent mode 
		if (_fwModule.getMode() == FWSMMode.TRANSPARENT) 
		{
      //set it as MSFC
      setMSFCAsNextHop();
		}
		else
    {
      // set the next hop in the ModuleConfigPanel after getting it from Firewall topologyPanel
      _csmPanel.setNextHopAddress(_fwPanel.getIPAddress());
    }

    _csmVlan = _csmPanel.getCSMVlan(_vlan); 
        
        // A CSM VLAN cannot be built without a gateway, so validation stops here.
        if(_csmPanel.getGateway() == null ) {
            throw new DiceException( "Specify Gateway to continue with the wizard.");
        }
        
		// Check security level for firewall to set "inside" and "outside" interfaces.
		checkForSecurityLevel();				
		
		// Collect the interfaces and VLAN groups configured on the previous page
		FwInterface fwInterface		= null;
		VlanGroup				vlanGroup				= null;
		FwInterface[]		fwInterfaces  	= null;
		VlanGroup[]			vlanGroups			= null;
		WizardPageBD			prevPage			= getPrevPage();
		
		if ( prevPage != null )
		{
			if ( prevPage instanceof FirewallIf )
			{
			  if (Descr.debugSvcWiz) 
	        Log.println("Got previous page correctly");
				FirewallIf fwPage = (FirewallIf)prevPage;
				fwInterfaces = fwPage.getFirewallIfs();
				vlanGroups = fwPage.getVlanGroups();
			}
			else
        if (Descr.debugSvcWiz) 
				 Log.println("Previous page does  not implement FirewallIf ---->");
		}
		else
      if (Descr.debugSvcWiz)
			  Log.println( "Previous page is null---->");
			
		FwInterface[] firewallList 		= null;
		VlanGroup[] vlanGroupList 		= null;
		
		// The current interface is merged into the previous page's interfaces so that conflicts
		// across pages are checked together. With no previous list, it is validated alone.
		if ( fwInterfaces != null ) 
		{
		  // Form the list including the present interface using
			// previous list.
			firewallList = AbstractTopoWizard.addFirewallIf( fwInterfaces, _fwInterface );
		}		
		else
		{
			firewallList = new FwInterface[1];
			firewallList[0] = _fwInterface;
		}
		
		if ( vlanGroups != null )
		{
		  // Form the list including the vlan group using
			// previous list
			vlanGroupList = AbstractTopoWizard.addVlanGroup( vlanGroups, _fwVlanGroup );
		}
		else
		{
			vlanGroupList = new VlanGroup[1];
			vlanGroupList[0] = _fwVlanGroup;
		}
				
		// Validate the firewall interfaces and the CSM VLAN entered in the panels.
    CSMVlan[] csmVlanList = new CSMVlan[1];    
		csmVlanList[0] = _csmVlan;
		_fwPanel.validateConfig(firewallList, vlanGroupList, false );
    _csmPanel.validateCSMVlan(csmVlanList); 
    
    // If this wizard is for outside CSM, validating with this flag set 
    // true looks for the vip address in csm module, that should not be there
    if (checkVIPFlag) 
      _csmPanel.checkLocalAndGlobalVIP();
		
		// Set the selected context (fwContext object) in the base wizard object
		// only if the context drop down is shown.
		AbstractTopoWizard tpwiz = (AbstractTopoWizard)getWizard();
		// The context is stored in the wizard only when the panel shows the context drop-down.
		if ( _fwPanel.getShowFwContext() )
		{
		  tpwiz.setContext(_fwPanel.getContext());
		}
			
		// Get the server farm object on outside CSM configuration
		// Set that to the CSMVIPIf implemented wizard.
		if ( tpwiz instanceof CSMVIPIf )
		{
			VServer vserver = _csmPanel.getVServer();
			if (vserver != null)
			{
				CSMVIPIf csmVIP = (CSMVIPIf)tpwiz;
				csmVIP.setServerFarm(vserver.getSF());
			}
		}		
  }	
	
	
	/**
	 * Undoes this page's firewall interface changes. This happens only for firewalls that support
	 * virtualization and only after load.
	 */
	void removeIfConfig()throws DiceException
	{		
	  if (_fwPanel == null)
      return;
    
    C6KFWSM firewall = (C6KFWSM) _fwPanel.getBlade();
    if (firewall.isVirtualizationSupported() == false)
    {
      return; 
    }
     // Get if it is in data model to delete later
		if (_dmInterface != null) 
		{
			// Delete when the VLAN changed or when a deselection requested a clear. After the
			// deletion, the interface found on entry is restored, and _dmInterface is pointed at
			// the current VLAN's interface, which may be null.
			if ((_dmInterface.getVlanId() != _vlan) || (_clear))
        {
          if (_fwPanel.getFirewall() != null)
          {	  
        //delete the fw interface object and related config in the firewall module in the data model        
          handleIfDeletion(); 
          //add back the existing interface, if it was saved somewhere (like pool of addresses)
          if (_fwPanel.getFirewall().getFwInterface(_dmInterface.getVlanId()) == null)
          _fwPanel.getFirewall().addFwInterface(_dmInterface);
          _dmInterface = _fwPanel.getFirewall().getFwInterface(_vlan);
          _clear = false;
          return;//no need to cache and remove config 
          }  
        }  
                    
		}
    else if (_fwPanel.getFirewall() != null)
      {   
        //This is for the first time, where if-config is already present from the earlier wizard run
        //Save _dmInterface for reverting, if user clicks "back" on the 2nd page of the wizard
        FwContext fwContext = (FwContext) _fwPanel.getFirewall(); 
        AbstractTopoWizard wizard = (AbstractTopoWizard)getWizard();
        C6KFWSM fwMod = wizard._cloneFwModule;
        try
        {         
          FwInterface fwIf = fwContext.getFwInterface( getVLAN() );
          if (fwMod!= null && fwMod.doesFwInterfaceExist(fwContext.getName(),fwIf))
          {
            _dmInterface = fwIf;
          }
        }
        catch (DiceException ex)
        {
        }            
      }   
        
    //delete the fw interface object and related config in the firewall module in the data model        
    handleIfDeletion(); 
	}

	/**
	 * Deletes the working interface only if the cloned module lacks it. Interfaces that existed
	 * before the wizard are therefore never removed. ACL and NAT config tied to the deleted
	 * interface is cleared on the CSM panel as well.
	 */
	private void handleIfDeletion() throws DiceException
	{
	  // If present delete that interface from the data model no matter what
  	if ( _fwInterface != null )
  	{
  	  C6KFWSM fw  = _fwPanel.getFirewall();
      if (fw != null)
      {
  	    AbstractTopoWizard wizard = (AbstractTopoWizard) getWizard();
        C6KFWSM fwMod = wizard._cloneFwModule;
        if (fw.doesFwInterfaceExist(_fwInterface) && !(fwMod.doesFwInterfaceExist(((FwContext)fw).getName(),_fwInterface)))
        {
          fw.deleteFwInterfaceOnly(_fwInterface); 
          // call the delete for removeACLAndNatConfig in CSM panel
          //when a firewall interface gets deleted in the firewall panel
          if (Descr.debugSvcWiz)
             Log.println("Calling delete for removeACLAndNatConfig in CSM panel----------------->");
          _csmPanel.removeACLAndNatConfig();
  	  } 
      }
    }
	}

	public String getSelectedContext()
	{
	  return _fwPanel.getSelectedContext();
	}
	
	/**
	 * After this call, getSummary and commit must not run until validate has rebuilt _fwInterface
	 * and _csmVlan.
	 */
	public void resetInformationInWizard()throws DiceException
	{
	  // Remove the existing object from data model.
		removeIfConfig(); // remove config from module config objects for this interface
		// Set to null those objects whose changes should reflect immediately 
		// in user interface
		_fwInterface = null;
		_csmVlan = null;
	}
	
	// this method is used while validating user input if the wizard moves forward
	public void setInformationInWizardWoWarning()throws DiceException
	{
		String clientVlan = _vsp.getSelectedVLAN();
		// the next hop for csm server farms in the module config panel  
    			//must be MSFC when firewall is in transparent mode 
		if (_fwModule.getMode() == FWSMMode.TRANSPARENT) 
		{
      //set it as MSFC
      setMSFCAsNextHop();
		}
		else
    {
      // set the next hop in the ModuleConfigPanel after getting it from Firewall topologyPanel
      _csmPanel.setNextHopAddress(_fwPanel.getIPAddress());
    }
    
		setInformation();
	}
	
	/**
	 * An interface already held is kept; only a null one is fetched for the VLAN.
	 */
	private void setInformation()throws DiceException
	{
		_vlan = getVLAN();
		AbstractTopoWizard tpwiz = (AbstractTopoWizard)getWizard(); 
		if(_fwPanel.getShowFwContext())
			tpwiz.setContext(_fwPanel.getContext());
	 
		if ( _fwInterface == null )
			_fwInterface = _fwPanel.getFwInterface(_vlan);
        
		_csmVlan = _csmPanel.getCSMVlan(_vlan);   
		DiceWizard          topowizRef      = getWizard();
    FirewallInside_CSM_Wizard fwinsideCSMWizard = null;
    if ( topowizRef instanceof FirewallInside_CSM_Wizard )
    {
      fwinsideCSMWizard = (FirewallInside_CSM_Wizard) topowizRef; 
      // For the inside wizard, a missing CSM VLAN clears _csmAddress.
      if (_csmVlan != null)
        fwinsideCSMWizard._csmAddress = ValidationUtils.strToIPAddr(_csmVlan.getIPAddress());              
      else
        fwinsideCSMWizard._csmAddress = null; 
      fwinsideCSMWizard._insideFwInterface = _fwInterface;
    }
    FirewallOutside_CSM_Wizard fwOutsideCSMWizard = null;
    if ( topowizRef instanceof FirewallOutside_CSM_Wizard )
    {
      fwOutsideCSMWizard = (FirewallOutside_CSM_Wizard) topowizRef;
      if (_csmVlan != null)
        fwOutsideCSMWizard._csmAddress = ValidationUtils.strToIPAddr(_csmVlan.getIPAddress());
      fwOutsideCSMWizard._insideFwInterface = _fwInterface;  
    }
	}
		
	public void setInformationInWizard()throws DiceException
	{
		String clientVlan = _vsp.getSelectedVLAN();						
		// the next hop for csm server farms in the module config panel 
    			// must be MSFC when firewall is in transparent mode 
		if (_fwModule.getMode() == FWSMMode.TRANSPARENT) 
		{
      //set it as MSFC
      setMSFCAsNextHop();
		}
		else
    {
      // set the next hop in the ModuleConfigPanel after getting it from Firewall topologyPanel
      _csmPanel.setNextHopAddress(_fwPanel.getIPAddress());
    }
		
		// clientVlan serves only for this check. A virtual server needs a selected VLAN and data
		// in both panels.
		if (  clientVlan == null 
			||	_fwPanel.hasUserEnteredData() == false
			||	_csmPanel.hasUserEnteredData() == false )
		{
      throw new DiceException("Before adding virtual server, please specify information to configure VLAN between CSM and Firewall modules.");			
		}
		
		setInformation();
	}
	/**
	 * The firewall panel marks the interfaces "inside" and "outside" from their security levels.
	 */
	public void checkForSecurityLevel()throws DiceException
	{	    
    _fwPanel.checkForSecLevel();	
	}

	/**
	 * Writes the validated interface, VLAN group and CSM VLAN to the modules. validate must have
	 * run first.
	 */
	public void commit()throws DiceException
  {  
		if (Descr.debugSvcWiz)
		  Log.println("Commiting data to the data model in firewall CSM" + _fwInterface);
    _fwPanel.configure(_fwInterface, _fwVlanGroup);		
		_csmPanel.configure(_csmVlan);
	}

	public CSMVlan getCSMVlan()
	{
	  return _csmVlan;
	}
	
  /**
   * Requires a non-null _fwInterface, as set by validate. Example: a firewall in slot 3 gives the
   * header "Firewall: Slot 3".
   */
  public PageSummary getSummary()
  {
    PageSummary pageSumm = new PageSummary();   
    //Firewall
    ModuleSummary fwTemp = new ModuleSummary();
    fwTemp._slotNumber = _fwPanel.getSlotNumber();
    fwTemp._bladeType = new StringBuffer().append("Firewall: Slot ").
      append(Integer.toString(fwTemp._slotNumber)).toString();      
    fwTemp._summary = _fwPanel.getSummary(_fwInterface.getVlanId());
    //CSM
    ModuleSummary csmTemp = new ModuleSummary();
    csmTemp._slotNumber = _csmPanel.getSlotNumber();
    csmTemp._bladeType = new StringBuffer().append("CSM: Slot ").
      append(Integer.toString(csmTemp._slotNumber)).toString();      
    csmTemp._summary = _csmPanel.getConsolidatedSummary(_csmVlan);
   
    pageSumm.addModuleSummary(fwTemp);
    pageSumm.addModuleSummary(csmTemp);
  
    return pageSumm;
  }
	
	// to  perform validation while selecting VLAN at topology level
  public void preventVLAN( int vlans[], String bladeTypeId ) throws DiceException
  {    
    // Only the first selected VLAN is checked.
    _fwPanel.validateMultipleMSFCAndFwVlans( vlans[0], false );
    C6KFWSM firewallModule = (C6KFWSM)_fwPanel.getBlade();
 		FwInterface tempIf = firewallModule.getFwInterface( vlans[0] );
		// The name is trimmed, so " outside " also counts as the outside interface.
		if ( tempIf != null )
		  if ( tempIf.getName().trim().equals( "outside" ) )
		    throw new DiceException( "VLAN {0} is already associated  with \"outside\" interface.\nSelect another VLAN.", new Integer( vlans[0]) );
    // Specific to Firewall-CSM configuration
    // Check if the VLAN has its type as server if yes break
    C6KCSM csmModule = (C6KCSM)_csmPanel.getBlade(); 
    CSMVlan dataModelCSMVlan = csmModule.getCSMVlan( vlans[0] );    
    if ( dataModelCSMVlan != null )
    {
      CSMVlanType type = dataModelCSMVlan.getVlanType();        
      // A CSM server VLAN cannot serve as the client VLAN toward the firewall.
      if ( type == CSMVlanType.SERVER )
        throw new DiceException("VLAN {0} is a Server VLAN. Cannot use this VLAN for configuration as it violates the recommended configuration. Select another VLAN.",new Integer( vlans[0]));        
    } 
    // The base checks run only after these page-specific rejections.
    super.preventVLAN( vlans, bladeTypeId );
  }
	// This method is called when user selects the VLAN
	public void vlanSelected( int vlan[], String bladeTypeId )
	{
    if (Descr.debugSvcWiz)
	    Log.println("vlanSelected Hook is called --->"+ vlan);	
		// A null array means the VLAN was deselected. _clear forces removeIfConfig to delete even
		// though the VLAN number is unchanged. Errors are only logged so the panels are still
		// cleared.
		if ( vlan == null )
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
    // -1 means no VLAN is held. The previous VLAN is released before the new one is recorded. new
    // Integer throws NumberFormatException on a non-numeric selection.
    if ( _currVlan != -1 )
      removeCurrentVlan( _currVlan, _device );
    if(_vsp != null && _vsp.getSelectedVLAN() != null)
      _currVlan = new Integer(_vsp.getSelectedVLAN());
    
		_selPanel1.populateUI( vlan[0] );		
		_selPanel2.populateUI( vlan[0] );	
	}
  
  public void cleanUp()throws DiceException
	{
    if ( _fwPanel != null )
	    _fwPanel.cleanUp();
	}
  
  // set next hop as MSFC interface in the CSM panel, when the firewall is 
  //in transparent mode
  private void setMSFCAsNextHop()
  {
    WizardPageBD prevPage = getPrevPage();
    if ( (prevPage != null) && (prevPage instanceof MSFC_FirewallPage)) 
    {
      MSFC_FirewallPage msfcFwPage = (MSFC_FirewallPage) prevPage;
      if ((msfcFwPage._svi != null ) && (msfcFwPage._svi.getPrimIpAddr() != null))
        _csmPanel.setNextHopAddress(msfcFwPage._svi.getPrimIpAddr().toString());
    }
  }
    
  // method to verify that MSFC and CSM, both should be in same subnet if
  // the firewall is in transparent mode 
  private void checkMSFCAndCSMInSameSubnet()throws DiceException
  {
    WizardPageBD prevPage = getPrevPage();
    if ( (prevPage != null) && (prevPage instanceof MSFC_FirewallPage)) 
    {
      MSFC_FirewallPage msfcFwPage = (MSFC_FirewallPage) prevPage;
      if ((msfcFwPage._svi != null ) && (msfcFwPage._svi.getPrimIpAddr() != null))
      {
        String sviIP = msfcFwPage._svi.getPrimIpAddrAsStr();
        String sviMask = msfcFwPage._svi.getPrimIpMaskAsStr();
        String csmIP = _csmPanel.getIPAddress();
        String csmMask = _csmPanel.getMask();
        try
        {
          com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.ValidationUtils.checkSubnetValidity(sviIP, sviMask, csmIP,csmMask);
        }
        catch (DiceException ex)
        {
          // Slot numbers are passed as strings so that MessageFormat does not apply locale number
          // formatting. Example: CSM slot 5 gives "Check IP address configuration of MSFC and
          // CSM: Slot5." followed by the original message.
          Object[] errArgs = 
          { 
            Integer.toString(_csmPanel.getBlade().getSlotNumber()),
            ex.getMessage()
          };
          String errMessage = MessageFormat.format("Check IP address configuration of MSFC and CSM: Slot{0}.\n {1}", errArgs);
          throw new DiceException(errMessage);
        }
      }
    }
  }
}
