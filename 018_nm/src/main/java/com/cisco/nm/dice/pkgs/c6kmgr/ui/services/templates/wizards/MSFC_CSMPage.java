/*
 * Drives one wizard step that links an MSFC panel and a CSM panel over a shared VLAN. Load builds
 * both panels and turns on the CSM gateway and virtual server parts. Save derives the MSFC SVI,
 * points the CSM next hop at it, validates it and records it in the wizard's cloned model. Commit
 * then applies the SVI and CSM VLAN through the panels. The _svi and _csmVlan fields carry state
 * from save and validateData into commit and getSummary, so commit only has meaningful input after
 * a successful save.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizard;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KCSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KMSFC;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMVlan;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMVlanType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VServer;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ValidationUtils;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.CSMIfPanel;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.MSFCConfigPanel;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.ModuleConfigPanel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.util.Log;

public class MSFC_CSMPage extends GenericWizardPage implements CSMIf
{
	protected MSFCConfigPanel _msfcPanel;
	protected CSMIfPanel _csmPanel;
	
	/**
	 * Set in validateData and setInformationInWizard from the CSM panel for the current VLAN; it
	 * may be null, as the null check in setInformationInWizard allows.
	 */
	CSMVlan _csmVlan;
	/**
	 * SVI accepted by the last save, kept so the next save can remove it from the cloned model if
	 * the MSFC blade no longer has an SVI on that VLAN.
	 */
	SVI _svi;
	C6KMSFC _msfc;
	C6KCSM  _csm;
	
	
	////////////////
	public MSFC_CSMPage(String title, ServiceType t1, ServiceType t2, Device device)
    {
		super(title,t1,t2,device);
        setHelpTag("Wizard_MSFC_CSM");
	}//

	public void load()
	{
        // Order matters: the gateway and virtual server flags are set on the module panels before
        // constructUI, and the selected panels are cast only after constructUI has run.
        constructModulePanels();
        enableGateWayAndVirtualServer();
        constructUI();
        // The casts assume the first selected panel is an MSFC panel and the second a CSM panel;
        // any other type throws ClassCastException.
        _msfcPanel = (MSFCConfigPanel)_selPanel1;
        _csmPanel  = (CSMIfPanel)_selPanel2;
        
        _msfcPanel.setDevice(_device);
	}//
    
    /**
     * Function to enable the CSM Gateway section and 
     * also set the virtual server flag to true
     *
     */
	private void enableGateWayAndVirtualServer()
	{
	    
	    ModuleConfigPanel csmPanels[] = _panels2;
	    CSMIfPanel csmPanel = null;
	    // Each CSM panel is told to show the MSFC as its gateway and to show the virtual server
	    // part; any other panel type is only logged in debug mode.
	    for(int count =0;count < csmPanels.length;count++){
	        if(csmPanels[count] instanceof CSMIfPanel){
	            csmPanel = (CSMIfPanel)csmPanels[count];
	            csmPanel.showModuleGateway(true,"MSFC");
	            csmPanel.setShowVS(true);
	        }
            else{
                if(Descr.debugSvcWiz)
                    Log.println("Error: Problem in constructing panels.");
            }	        
	    }
	    
	}
	
	public void save() throws Exception
	{
	    try{
			super.save();
			AbstractTopoWizard  tpwiz = (AbstractTopoWizard)getWizard();
			_vlan = getVLAN();// this has been set in the Generic Wiz Page
	        
	        _msfcPanel.setDevice(_device);
	        /*
	         * Check if the previous SVI was deleted
	         */
	        if(_svi != null){
	        	// If the earlier SVI's VLAN id no longer has an SVI on the MSFC blade, that SVI is
	        	// deleted from the cloned model before a new one is taken.
	        	_msfc = (C6KMSFC)_msfcPanel.getBlade();
	        	if (_msfc.getSVI(_svi.getVlanId()) == null)
	        		tpwiz._cloneIm.deleteSVI(_svi);
	        }
	        
	        // The new SVI is added to the cloned model only at the end, after the gateway check
	        // and validation have passed.
	        _svi = _msfcPanel.getSVI(_vlan, tpwiz._cloneIm); 
	        setMSFCAsGateway();
	        
	        // This check runs after setMSFCAsGateway has passed the MSFC IP address to the CSM
	        // panel as next hop.
	        if(_csmPanel.getGateway() == null){
	        	throw new DiceException("Specify Gateway to continue with the wizard.");
	        }
	        
	        setInformationInWizard();
	        validateData();
	        
	        tpwiz._cloneIm.addSVI(_svi);
	    }
	    catch(DiceException ex){
	        if(Descr.debugSvcWiz){
	            Log.printStackTrace(ex);
	        }
	        // DiceException failures are rethrown as UIDException; other exceptions, such as those
	        // from validateData, pass through unchanged.
	        throw new UIDException("Wizard Error" ,ex);
	    }
	}
	
    public void setInformationInWizard() throws DiceException{
        DiceWizard wizard = getWizard();
        MSFC_CSM_Wizard msfcCSMWizard = null;
        AbstractTopoWizard tpwiz = (AbstractTopoWizard)wizard;
        if(wizard instanceof MSFC_CSM_Wizard){
            _vlan = getVLAN();
            msfcCSMWizard = (MSFC_CSM_Wizard)wizard;
            // Calls the panel's getSVI again for the same VLAN to read the primary IP address into
            // the wizard.
            msfcCSMWizard._sviAddress = _msfcPanel.getSVI(_vlan, tpwiz._cloneIm).getPrimIpAddr();
            _csmVlan = _csmPanel.getCSMVlan(_vlan);
            if(_csmVlan != null){
			    msfcCSMWizard._csmAddress = ValidationUtils.strToIPAddr(_csmVlan.getIPAddress());
            }
        }
        // Independent of the first check: any wizard implementing CSMVIPIf receives the virtual
        // server's server farm, and nothing is set when there is no virtual server.
        if(wizard instanceof CSMVIPIf){
            VServer vserver = _csmPanel.getVServer();
            if(vserver != null){
                ((CSMVIPIf)wizard).setServerFarm(vserver.getSF());
            }
        }
    }
    
    public void resetInformationInWizard() throws DiceException{}
    
    public void validateData() throws Exception
    {
    	
    	if(Descr.debugSvcWiz)
    		Log.println("Calling Validate---->");
    	_csmVlan = _csmPanel.getCSMVlan(_vlan);

		SVI preSVIIf = null;
		SVI[] previousSVIs = null;
		Interface[] routedPorts = null;

		// Only the first SVI from a previous page that implements MSFCIf and returns a non-null
		// array is used; it is then validated together with this page's SVI.
		WizardPageBD prevPage = getPrevPage();
		if(prevPage != null){
			if(prevPage instanceof MSFCIf){
				if(Descr.debugSvcWiz)					
					Log.println("Got previous page correctly");
				MSFCIf msfcPage = (MSFCIf)prevPage;
				previousSVIs = msfcPage.getSVIs();
				if(previousSVIs != null)
				preSVIIf = previousSVIs[0];
			}
			else{
				if(Descr.debugSvcWiz)
					Log.println("Previous page does  not implement MSFCIf ---->");
			}
		}
		else{
			if(Descr.debugSvcWiz)
				Log.println("Previous page is null---->");
		}
		
		SVI[] sviList = null;
		if(preSVIIf != null){
			sviList = new SVI[]{preSVIIf, _svi};
		}
		else{
			sviList = new SVI[]{_svi};
		}
		CSMVlan[] csmVlanList = new CSMVlan[]{_csmVlan};
		AbstractTopoWizard  tpwiz = (AbstractTopoWizard)getWizard();
		// Validation order: the SVI list against the cloned model, then the single CSM VLAN, then
		// local against global VIPs.
		_msfcPanel.validateSVI(sviList, tpwiz._cloneIm, true);
    		_csmPanel.validateCSMVlan(csmVlanList);
    		_csmPanel.checkLocalAndGlobalVIP();
    }
    
    /**
     * Assuming that the VLAN has been created, will have to 
     * get the VLAN to assign it as the gateway.
     *
     */
	public void setMSFCAsGateway()
	{
	    String sviIPAddress = _msfcPanel.getIPAddress();
	    if(Descr.debugSvcWiz)
	        Log.println("Setting CSM default gateway as "+sviIPAddress);
	    _csmPanel.setNextHopAddress(sviIPAddress);
	}
	
	public void commit() throws DiceException
	{
		if(Descr.debugSvcWiz)
			Log.println("Committing to the data model.");
		// Uses the SVI and CSM VLAN stored by the last save and validation.
		_msfcPanel.configure(_svi);
	    _csmPanel.configure(_csmVlan);
	}
    
    public CSMVlan getCSMVlan()
    {
        return _csmVlan;
    }
    
    /**
     * Builds two module summaries, MSFC first then CSM; a CSM in slot 4, for example, is labelled
     * "CSM: Slot 4".
     */
    public PageSummary getSummary() {
    	PageSummary summary = new PageSummary();
    	
    	ModuleSummary sviModuleSummary = new ModuleSummary();
		sviModuleSummary._slotNumber = _msfcPanel.getSlotNumber();
		sviModuleSummary._bladeType = "MSFC: Slot " + Integer.toString(sviModuleSummary._slotNumber);
		sviModuleSummary._summary = _msfcPanel.getSummary();
		
		ModuleSummary csmModuleSummary = new ModuleSummary();
		csmModuleSummary._slotNumber = _csmPanel.getSlotNumber();
		csmModuleSummary._bladeType = "CSM: Slot " + Integer.toString(csmModuleSummary._slotNumber);
		csmModuleSummary._summary = _csmPanel.getConsolidatedSummary(_csmVlan);
		
		summary.addModuleSummary(sviModuleSummary);
		summary.addModuleSummary(csmModuleSummary);
    	
    	return summary;
    }//

    /**
     * Prevents the use of Server VLAN
     * @throws DiceException
     */
	public void preventVLAN(int[] vlans, String panelId) throws DiceException{
	    
	    C6KCSM csmModule = (C6KCSM)_csmPanel.getBlade();
	    // Only the first VLAN in the array is checked; an empty array throws
	    // ArrayIndexOutOfBoundsException, and a VLAN unknown to the CSM passes this check.
	    CSMVlan dataModelCSMVlan = csmModule.getCSMVlan(vlans[0]);
	    if(dataModelCSMVlan != null){
    	    CSMVlanType type = dataModelCSMVlan.getVlanType();
    	    if(type == CSMVlanType.SERVER){
    	        throw new DiceException("VLAN {0} is a Server VLAN. Cannot use this VLAN for configuration as it violates the recommended configuration. Select another VLAN.", new Integer(vlans[0]));
    	    }//end of if
    	}
        
        // Reached only when the VLAN is not a CSM server VLAN.
        super.preventVLAN(vlans, panelId);
		
	}//end of rountine
	
}//
