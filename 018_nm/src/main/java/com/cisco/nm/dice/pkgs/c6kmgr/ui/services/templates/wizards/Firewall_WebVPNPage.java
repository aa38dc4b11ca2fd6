/*
 * Builds a wizard page that picks one VLAN to link a firewall module with a WebVPN module, then
 * turns that choice into a firewall interface and VLAN group plus a WebVPN VLAN. load obtains both
 * modules from the topology wizard, builds the module panels and caches the two selected panels;
 * the firewall panel is _selPanel1 and the WebVPN panel is _selPanel2. The VLAN selector drives
 * vlanSelected and preventVLAN, and save runs validate before commit writes the result into the
 * data model. The page keeps track of the interface it created and of any interface that already
 * existed in the data model, so that changing or clearing the VLAN can undo its own edits. When
 * the firewall runs in transparent mode, the MSFC page before it supplies the WebVPN next hop and
 * a subnet check.
 */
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
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;

/**
 * Implements WebVPNIf so that other wizard parts can read the WebVPN VLAN chosen here through
 * getWebVPNVlan.
 */
public class Firewall_WebVPNPage extends GenericWizardPage implements WebVPNIf
{     
    protected FwIfPanel _fwPanel;
    protected WebVPNIfPanel _webvpnPanel;
    /**
     * Firewall interface this page builds for the selected VLAN. It stays null until validate or
     * setInformation runs, and vlanSelected or resetInformationInWizard set it back to null.
     */
    FwInterface _fwInterface;
    /**
     * Interface that already existed in the firewall context for the selected VLAN and is also
     * present in the wizard's cloned module. removeIfConfig puts it back when the selection moves
     * away from its VLAN.
     */
    FwInterface _dmInterface;
    VlanGroup _fwVlanGroup;
    WebVPNVlan _webvpnVlan;
    C6KFWSM _fwModule;
    C6KWebVPN _webvpn;
    /**
     * Set when the VLAN selection is cleared. It makes removeIfConfig undo the page's edits even
     * though _vlan has not changed, and removeIfConfig resets it afterwards.
     */
    boolean _clear = false;

    public Firewall_WebVPNPage(String aTitle, ServiceType modService, 
                               ServiceType vlanService, Device device)
    {
        super(aTitle,modService,vlanService,device);
        // Uses the same help tag as the firewall CSM wizard page.
        setHelpTag("Wizard_Firewall_CSM");
    }

    public void load()
    {
        setDescription("Specify a VLAN to carry traffic between the Firewall and the WebVPN."+
                       " You can select an existing VLAN or create a new VLAN."+
                       " The specified VLAN is allowed over the trunk to the WebVPN module."+
                       " Assign the VLAN to the Firewall by creating an interface and "+
                       "assigning it an appropriate security level.",
                       Constants.Wizard_Descr_sampleString);
                       
        AbstractTopoWizard wiz = (AbstractTopoWizard)getWizard();
        _fwModule = wiz.getFwModule();
        _webvpn = wiz.getWebVPNModule();
        
        // Panels must exist before constructUI lays them out, and setSecurityLabelForFW reads
        // _panels1.
        constructModulePanels();
        constructUI();
        setSecurityLabelForFW();

        // the selected panels are available once the UI has been constructed
        _fwPanel = (FwIfPanel)_selPanel1;
        _webvpnPanel = (WebVPNIfPanel)_selPanel2;
    }
    //set the security label as inside for fw interface 
    private void setSecurityLabelForFW()
    {
        ModuleConfigPanel[] _firewallPanels = _panels1;
        FwIfPanel _fwPanel = null;
        // Marks every firewall panel as the inside interface. Any non-firewall entry is only
        // reported under debug logging and is otherwise skipped.
        for( int count = 0; count < _firewallPanels.length; ++count )
        {
            if( _firewallPanels[count] instanceof FwIfPanel )
            {
                _fwPanel = (FwIfPanel)_firewallPanels[ count ];
                //setting security label for inside interface 
                _fwPanel.setSecurityLabelForInside();
            }
            else if (Descr.debugSvcWiz)
                Log.println("Error: Problem in constructing panels.");
        }
    }

  //show icmp Panel in the firewall
  private void showICMPInFirewall()
  {
     ModuleConfigPanel[] _firewallPanels = _panels1;
     FwIfPanel _fwPanel = null;
     // Turns on the ICMP section in each firewall panel of _panels1, with the same debug-only
     // handling of other panel types.
     for( int count = 0; count < _firewallPanels.length; ++count )
     {
         if( _firewallPanels[count] instanceof FwIfPanel )
         {
              _fwPanel = (FwIfPanel)_firewallPanels[ count ];
              _fwPanel.setShowICMPPanel( true );  
         }   
         else if (Descr.debugSvcWiz)
             Log.println("Error: Problem in constructing panels.");             
     }
  }
  
  public void save() throws Exception
  {
      try
      {
          // validate runs after the base save, and any DiceException from either step or from the
          // subnet check is wrapped in a UIDException titled "Wizard Error".
          super.save();
          validate();
          
          // In transparent mode the WebVPN address must share a subnet with the MSFC SVI from the
          // previous page.
          if (_fwModule.getMode() == FWSMMode.TRANSPARENT)
          {
              checkMSFCAndFWSMInSameSubnet();
          }
      }
      catch (DiceException ex)
      {
          if (Descr.debugSvcWiz)
              Log.printStackTrace(ex);
          throw new UIDException("Wizard Error",ex);
      }
      if (_fwPanel.getFirewall() != null)
      {
          if (Descr.debugSvcWiz)
          {
              Log.println("Firewall-WebVPN page ----->");
              _fwPanel.getFirewall().toPrint();
          }
      }
      
  }

  
    
    public void validate() throws Exception
    {
        if (Descr.debugSvcWiz)
            Log.println("Calling Validate---->");
        
        // _vlan must be current before removeIfConfig, which compares it with the VLAN of the
        // remembered data-model interface.
        _vlan = getVLAN();

        // remove interface configuration done before, if any
        removeIfConfig();
        _fwInterface = _fwPanel.getFwInterface(_vlan);
        _fwVlanGroup = _fwPanel.getVlanGroup(_vlan);
        
        setInformationInWizardWoWarning();
        
        // Transparent mode routes through the MSFC, so its SVI address becomes the WebVPN next
        // hop. In routed mode the firewall interface address is the next hop.
        if (_fwModule.getMode() == FWSMMode.TRANSPARENT)
        {
            setMSFCAsNextHop();
        }
        else
            _webvpnPanel.setNextHopAddress(_fwPanel.getIPAddress());

        
        _webvpnVlan = _webvpnPanel.getWebVPNVlan(_vlan);
        
        // A missing gateway stops the wizard here, before security levels and the combined
        // configuration are checked.
        if (_webvpnPanel.getGateway() == null)
        {
            throw new DiceException("Specify Gateway to continue with the wizard.");
        }

        checkForSecurityLevel();
        
        // fetch the previous page and get its
        // list of defined FwInterfaces
        FwInterface prevFwInterface = null;
        VlanGroup prevVlanGroup = null;
        
        FwInterface[] prevFwInterfaces = null;
        VlanGroup[] prevVlanGroups = null;
        
        // Interfaces and VLAN groups defined on the previous page are merged with this page's
        // ones, so validateConfig checks all of them together.
        WizardPageBD page = getPrevPage();
        
        if (page != null)
        {                    
            if (page instanceof FirewallIf)
            {
                if (Descr.debugSvcWiz)
                    Log.println("Got previous page correctly");

                FirewallIf fwifPage = (FirewallIf)page;
                prevFwInterfaces = fwifPage.getFirewallIfs();
                prevVlanGroups = fwifPage.getVlanGroups();
            }
            else if (Descr.debugSvcWiz)
                Log.println("Previous page does  not implement FirewallIf ---->");
        }
        else if (Descr.debugSvcWiz)    
            Log.println("Previous page is null---->");

        FwInterface[] firewallList = null;
        VlanGroup[] vlanGroupList = null;
        
        // If the previous page is null or does not implement FirewallIf, the list holds only this
        // page's interface. The VLAN groups are handled the same way below.
        if (prevFwInterfaces != null)
        {
           firewallList = AbstractTopoWizard.addFirewallIf(prevFwInterfaces, 
                                                            _fwInterface);   
        }    
        else
        {
           firewallList = new FwInterface[1];
           firewallList[0] = _fwInterface;
        }              

        if (prevVlanGroups != null)
        {
        vlanGroupList = AbstractTopoWizard.addVlanGroup(prevVlanGroups, _fwVlanGroup);  
        }
        else
        {
        vlanGroupList = new VlanGroup[1];
        vlanGroupList[0] = _fwVlanGroup;
        } 
        _fwPanel.validateConfig(firewallList, vlanGroupList,false );
        _webvpnPanel.validateConfig(_webvpnVlan.getVlanId());
 
        // Set context in the wizard for any decision making later.
        AbstractTopoWizard tpwiz = (AbstractTopoWizard)getWizard();
        // The context is recorded in the wizard only when the firewall panel shows a context
        // choice.
        if (_fwPanel.getShowFwContext())
        {
            tpwiz.setContext(_fwPanel.getContext());
        }
    }

    // Removes the interface configured earlier on this page from the firewall,
    // restoring the interface of the data model if it was replaced.
    void removeIfConfig() throws DiceException
    {
         // panels have not been constructed yet, nothing to remove
         if (_fwPanel == null)
             return;
         
         // Only firewalls that support virtualization have anything to undo here.
         C6KFWSM firewall = (C6KFWSM)_fwPanel.getBlade();
         
         if (!firewall.isVirtualizationSupported())
             return;
         
         if (_dmInterface != null)
         {
             // Example: _dmInterface is on VLAN 10 and the user now picks VLAN 20. The page's
             // interface is deleted, the VLAN 10 interface is added back if the firewall lacks
             // one, and _dmInterface becomes the firewall's VLAN 20 interface, which may be null.
             if ((_dmInterface.getVlanId() != _vlan || _clear) && _fwPanel.getFirewall() != null)
             {
                 handleIfDeletion();                    
                 
                 if (_fwPanel.getFirewall().getFwInterface(_dmInterface.getVlanId()) == null)
                     _fwPanel.getFirewall().addFwInterface(_dmInterface);
                 
                 _dmInterface = _fwPanel.getFirewall().getFwInterface(_vlan); 
                 _clear = false;
                 return;
             }    
         }
         else if (_fwPanel.getFirewall() != null)
         {
             // No interface remembered yet. If the context already has an interface on the
             // selected VLAN that also exists in the cloned module, it is recorded as the
             // data-model interface so it is later restored rather than lost. Lookup errors are
             // ignored.
             FwContext fwContext = (FwContext)_fwPanel.getFirewall();
             AbstractTopoWizard wiz = (AbstractTopoWizard)getWizard();

             C6KFWSM fwMod = wiz._cloneFwModule;
             try
             {
                 FwInterface fwIf = fwContext.getFwInterface(getVLAN());
                 
                 if (fwMod != null && fwMod.doesFwInterfaceExist(fwContext.getName(), fwIf))
                 {
                     _dmInterface = fwIf;
                 }
             }
             catch(DiceException ex) {}                 
         }                           

         // Also reached when the remembered interface's VLAN equals _vlan and _clear is false.
         handleIfDeletion();         
    }
    
    /**
     * Deletes this page's interface from the current firewall context, but only if the context
     * holds it and the cloned module has no interface of that name in the same context. Interfaces
     * that were there before the wizard therefore stay.
     */
    private void handleIfDeletion() throws DiceException
    {
        // First check if there is a interface for this vlan
        if (_fwInterface != null)
        {
            C6KFWSM fw = _fwPanel.getFirewall();

            if (fw != null)
            {
                AbstractTopoWizard wiz = (AbstractTopoWizard)getWizard();
                
                C6KFWSM fwMod = wiz._cloneFwModule;
                FwContext fwCon = (FwContext)fw;

                // delete only interfaces that are not in the cloned module
                if (fw.doesFwInterfaceExist(_fwInterface) && !fwMod.doesFwInterfaceExist(fwCon.getName(), _fwInterface))
                    fw.deleteFwInterfaceOnly(_fwInterface);
            }      
        }
    }  
    
    
    public String getSelectedContext()
    {
        return _fwPanel.getSelectedContext();
    }    
  
    
    // remove the interface and forget the information of this page
    public void resetInformationInWizard() throws DiceException
    {
        // Undoes the firewall edits first, then drops both results, so the next setInformation
        // builds them again.
        removeIfConfig();
        
        _fwInterface = null;
        _webvpnVlan = null;
    }

    /**
     * Has the same steps as setInformationInWizard: set the next hop for the firewall mode, then
     * record the interface and WebVPN VLAN.
     */
    public void setInformationInWizardWoWarning() throws DiceException
    {
        _vsp.getSelectedVLAN();
        
        if (_fwModule.getMode() == FWSMMode.TRANSPARENT)
        {
            setMSFCAsNextHop();
        }
        else
            _webvpnPanel.setNextHopAddress(_fwPanel.getIPAddress());

        setInformation();
    }    
    
    private void setInformation() throws DiceException
    {
        _vlan = getVLAN();
        // Set context in the wizard for any decision making later.
        AbstractTopoWizard tpwiz = (AbstractTopoWizard)getWizard();
        if (_fwPanel.getShowFwContext())
        {
            tpwiz.setContext(_fwPanel.getContext());
        }

        // An interface already built by validate is kept rather than fetched again.
        if (_fwInterface == null)
            _fwInterface = _fwPanel.getFwInterface(_vlan);
            
        _webvpnVlan = _webvpnPanel.getWebVPNVlan( _vlan);
                        
        DiceWizard wizard = getWizard();
        FWSM_WebVPN_FWSM_Wizard fwsmwebvpnfwsmwizard = null;
        // Only the FWSM-WebVPN-FWSM wizard receives this interface, as its inside interface.
        if (wizard instanceof FWSM_WebVPN_FWSM_Wizard)
        {
            fwsmwebvpnfwsmwizard = (FWSM_WebVPN_FWSM_Wizard)wizard;
            fwsmwebvpnfwsmwizard._insideFwInterface = _fwInterface;
        }
    }
    
    
    public void setInformationInWizard() throws DiceException
    {
        _vsp.getSelectedVLAN();
        if (_fwModule.getMode() == FWSMMode.TRANSPARENT)
        {
            setMSFCAsNextHop();
        }
        else
            _webvpnPanel.setNextHopAddress(_fwPanel.getIPAddress());

        setInformation();
    }
    
    public void checkForSecurityLevel() throws DiceException
    {
        _fwPanel.checkForSecLevel();
    }

    /**
     * Uses the values set by validate or setInformation and expects _webvpnVlan to be non-null.
     * The firewall panel writes the interface and VLAN group, and the WebVPN panel configures the
     * VLAN by its id.
     */
    public void commit() throws DiceException 
    {
        
        if (Descr.debugSvcWiz)
        {
            Log.println("Commiting data to the data model in firewall WebVPN" + _fwInterface);
        }                      
        _fwPanel.configure(_fwInterface,_fwVlanGroup);
        _webvpnPanel.configureWebVPNVlan(_webvpnVlan.getVlanId());
        
    }

    public WebVPNVlan getWebVPNVlan()
    {
        return _webvpnVlan;
    }
    
    /**
     * Builds one summary entry per module, labelled with its slot, for example "Firewall: Slot 3".
     * Both _fwInterface and _webvpnVlan must already be set.
     */
    public PageSummary getSummary()
    {
        PageSummary summary = new PageSummary();
        ModuleSummary fwModuleSummary = new ModuleSummary();
        fwModuleSummary._slotNumber = _fwPanel.getSlotNumber();
        fwModuleSummary._bladeType = "Firewall: Slot " + 
                                     Integer.toString(fwModuleSummary._slotNumber);
        fwModuleSummary._summary = _fwPanel.getSummary(_fwInterface.getVlanId());
        ModuleSummary webvpnModuleSummary = new ModuleSummary();
        webvpnModuleSummary._slotNumber = _webvpnPanel.getSlotNumber();
        webvpnModuleSummary._bladeType = "WebVPN: Slot " + 
                                        Integer.toString(webvpnModuleSummary._slotNumber);
        webvpnModuleSummary._summary = _webvpnPanel.getConsolidatedSummary(_webvpnVlan);
        summary.addModuleSummary(fwModuleSummary);
        summary.addModuleSummary(webvpnModuleSummary);
        return summary;
    }
    
    public void preventVLAN(int[] vlans, String panelId) throws DiceException
    {
        // Only the first VLAN is checked against the MSFC and firewall VLANs and against an
        // existing "outside" interface. The name is trimmed before comparing, so " outside " also
        // matches.
        _fwPanel.validateMultipleMSFCAndFwVlans(vlans[0],false);
        
        FwInterface fwIf = ((C6KFWSM)_fwPanel.getBlade()).getFwInterface(vlans[0]);
        
        if (fwIf != null)
            if (fwIf.getName().trim().equals("outside"))
            {
                throw new DiceException("VLAN {0} is already associated "+ 
                                        " with \"outside\" interface.\nSelect another VLAN.",
                                        new Integer(vlans[0]));
            }    
        // These lines are logged whatever the debug setting.
        for (int i = 0; i < vlans.length; i++)
        {
            Log.println("vlans["+i+"]="+vlans[i]);    
        }
        Log.println("panelId = "+panelId);
        super.preventVLAN(vlans,panelId);
    }
    
    public void vlanSelected(int[] vlan, String panelId)
    {
        if (Descr.debugSvcWiz)
            Log.println("vlanSelected Hook is called --->" + vlan);

        // A null selection means the VLAN was cleared. _clear forces removeIfConfig to undo this
        // page's interface, failures are only logged, and both panels are emptied.
        if (vlan == null)
        {
            _clear = true;
            try
            {
                removeIfConfig();
            }
            catch (DiceException ex)
            {
                Log.printStackTrace(ex);
            }
            _selPanel1.clear();
            _selPanel2.clear();
            _fwInterface = null;
            return;
        }
        
        // Releases the VLAN recorded by an earlier selection, where -1 means none, before the new
        // one is recorded and both panels are filled from the first VLAN.
        if (_currVlan != -1)
            removeCurrentVlan(_currVlan,_device);
        //get notification of vlan selected    
        if (_vsp != null)
        {
            if (_vsp.getSelectedVLAN() != null)
                _currVlan = new Integer(_vsp.getSelectedVLAN()).intValue();
        }            
        _selPanel1.populateUI(vlan[0]);
        _selPanel2.populateUI(vlan[0]);
    }
    
    public void cleanUp() throws DiceException
    {
        // Does nothing if load has not yet built the firewall panel.
        if (_fwPanel != null)
            _fwPanel.cleanUp();
    }
    
    /**
     * Sets the next hop only when the previous page is the MSFC-firewall page and its SVI has a
     * primary address. Otherwise the WebVPN next hop is left as it was.
     */
    private void setMSFCAsNextHop()
    {
        WizardPageBD page = getPrevPage();
        MSFC_FirewallPage msfcFwPage = null;
        
        if (page != null)
        {                    
            if (page instanceof MSFC_FirewallPage)
            {
                msfcFwPage = (MSFC_FirewallPage)page;
            
                if (msfcFwPage._svi != null && msfcFwPage._svi.getPrimIpAddr() != null)
                {
                    _webvpnPanel.setNextHopAddress(msfcFwPage._svi.getPrimIpAddr().toString());
                }    
            }
        }        
    }
    
    /**
     * The check runs only under the same previous-page and SVI conditions as setMSFCAsNextHop.
     * Otherwise it passes without checking.
     */
    private void checkMSFCAndFWSMInSameSubnet() throws DiceException
    {
        WizardPageBD page = getPrevPage();
        MSFC_FirewallPage msfcFwPage = null;
        
        if (page != null)
        {                    
            if (page instanceof MSFC_FirewallPage)
            {
                msfcFwPage = (MSFC_FirewallPage)page;
            
                if (msfcFwPage._svi != null && msfcFwPage._svi.getPrimIpAddr() != null)
                {
                    String sviIP = msfcFwPage._svi.getPrimIpAddrAsStr();
                    String sviMask = msfcFwPage._svi.getPrimIpMaskAsStr();
                    String webvpnIP = _webvpnPanel.getIPAddress();
                    String webvpnMask = _webvpnPanel.getMask();
                    
                    try
                    {
                        ValidationUtils.checkSubnetValidity(sviIP, sviMask, 
                                                            webvpnIP, webvpnMask);
                    }
                    catch(DiceException ex)
                    {
                        // A failed check is thrown again with the WebVPN slot number added. For
                        // slot 4 the message begins "Check IP address configuration of MSFC and
                        // WebVPN: Slot4."
                        Object[] errArgs = new Object[2];
                        errArgs[0] = Integer.toString(_webvpnPanel.getBlade().getSlotNumber());
                        errArgs[1] = ex.getMessage();
                        // Slot {0} is the WebVPN module; {1} carries the validation message.
                        String errMessage = MessageFormat.format("Check IP address configuration of MSFC and WebVPN: Slot{0}.\n {1}",
                                                                 errArgs);
                        throw new DiceException(errMessage);
                    }
                }    
            }
        }        
    }  
}
