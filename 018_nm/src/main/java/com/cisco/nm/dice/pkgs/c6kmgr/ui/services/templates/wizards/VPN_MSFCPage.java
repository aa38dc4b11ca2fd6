/*
 * Wizard page that pairs a VPN interface panel with an MSFC configuration panel for one VLAN. load
 * builds the module panels and the UI, then adopts the two selection panels as the VPN and MSFC
 * panels. save runs the superclass save and validateData, then adds the resulting SVI to the
 * wizard's cloned interface model; commit later passes that SVI and the VLAN to each panel's
 * configure method. The SVI in _svi is shared state: validateData replaces it on every call. The
 * VPN panel's checks use the port VLAN and routed ports read from the previous page when that page
 * implements VPNIf.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.TimeoutException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KMSFC;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KVPN;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.MSFCConfigPanel;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.VPNIfPanel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.util.Log;

public class VPN_MSFCPage extends GenericWizardPage implements MSFCIf {

    protected MSFCConfigPanel  _msfcPanel;
    protected VPNIfPanel       _vpnPanel;
    C6KVPN _vpn;
    C6KMSFC _msfc;
    /**
     * SVI built by the most recent validateData; it is null until then and is read by save, commit
     * and getSVIs.
     */
    SVI _svi;
    
    public VPN_MSFCPage(String title,
                        ServiceType prev,
                        ServiceType next,
                        Device device)
    {
        super(title,prev,next,device);
        setHelpTag("Wizard_VPN_MSFC");
    }
    
    public void load() {
        /*
         * Construct the panels. These steps happen every time the page
         * is loaded.
         */
        constructModulePanels();
        constructUI();
        /*
         * These MUST be done after SelPanel1 and SelPanel2 have been created
         */
        _vpnPanel = (VPNIfPanel)_selPanel1;
        _msfcPanel = (MSFCConfigPanel)_selPanel2;
        if (Descr.debugSvcWiz) {
            Log.println("VPN_MSFCPage Panel is "
                        + _vpnPanel + " SelPanel 2 "
                        + _selPanel2);
        }
        
    }
    
    public void save() throws Exception
    {
        try{
            super.save();
            /*
             * Get all the information from panels and put it
             * in the data model in a transient fashion
             */
            validateData();
            AbstractTopoWizard tpwiz = (AbstractTopoWizard) this.getWizard();
            // Only a DiceException from this block is wrapped into a UIDException "Wizard Error";
            // other exceptions from the superclass save or from validateData propagate unchanged.
            tpwiz._cloneIm.addSVI(_svi);
            return;
        }catch(DiceException ex) {
            throw new UIDException("Wizard Error",ex);
        }
        
    }
    
    public void validateData() throws Exception {
        AbstractTopoWizard tpwiz = (AbstractTopoWizard) this.getWizard();
        int vlan = getVLAN();
        _msfcPanel.setDevice(_device);

        // On a repeat validation, the earlier SVI is removed from the clone when the MSFC blade no
        // longer has an SVI for its VLAN id, so the replacement below does not sit beside it.
        if (_svi != null)
        {
            _msfc = (C6KMSFC)_msfcPanel.getBlade();
            // User changed selection
            if (_msfc.getSVI(_svi.getVlanId()) == null) 
            {                 
                tpwiz._cloneIm.deleteSVI(_svi);
            }
        }
        _svi = _msfcPanel.getSVI(vlan, tpwiz._cloneIm);
        _vpnPanel._svi = _svi;
        // we need to get the information from the last page:
        // the vlan of the port selected on the previous page
        // is used for validating the user input in subsequent calls
        WizardPageBD prev = this.getPrevPage();
        // portVlan stays 0 and routedPorts stays null when there is no previous page or it does
        // not implement VPNIf; in that case the VPN panel is not given either value.
        int portVlan = 0;
        Interface[] routedPorts = null;
        if (prev != null) {
            // try to cast the previous page to VPNIf
            if (prev instanceof VPNIf) {
                if (Descr.debugSvcWiz) {
                    Log.println("Got previous page correctly");
                }
                VPNIf vpnPage = (VPNIf) prev;
                // get the port vlan selected from the previous page
                portVlan = vpnPage.getPortVlan();
                if (Descr.debugSvcWiz) {
                    Log.println("Port vlan in earlier page is "
                                + portVlan);
                }
                // held for subsequent validations
                _vpnPanel.setPortVlan(portVlan);
                
                routedPorts = vpnPage.getRoutedPorts();
                _vpnPanel.setRoutedPorts(routedPorts);
            } else {
                if (Descr.debugSvcWiz)
                    Log.println("Previous page does  not implement VPNIf ---->");
            }
        } else {
            if (Descr.debugSvcWiz)
                Log.println("Previous page is null---->");
        }
        // These checks run only after the port VLAN and routed ports have been handed to the VPN
        // panel, because the panel holds them for its validations.
        _vpnPanel.validateInterfaceVlan(vlan);
        _vpnPanel.validateCryptoConnect(vlan);
        // validateSVI takes an array, so the single current SVI is wrapped in a one-element array.
        SVI[] sviList = new SVI[1];
        sviList[0] = _svi;
        _msfcPanel.checkMultipleVlans(false);
        _msfcPanel.validateSVI(sviList,tpwiz._cloneIm,true);
    }
    
    public boolean getMultipleMSFCFwVLANFlag()
    {
        return _msfcPanel.getMultipleMSFCFwVLANFlag(); 
    }
    
    /**
     * Always a one-element array; its element is null if validateData has not run yet.
     */
    public SVI[] getSVIs()
    {
        SVI[] sviList = new SVI[1];
        sviList[0] = _svi;
        return sviList;
    }
    
    public void commit() throws DiceException {
        if (Descr.debugSvcWiz) {
            Log.println("Commiting data to the data model");
        }

        // The MSFC side is configured first, then the VPN side; a TimeoutException from the VPN
        // panel is rethrown as a DiceException carrying only its message.
        _msfcPanel.configure(_svi);
        try
        {
            _vpnPanel.configure(getVLAN());
        }
        catch (TimeoutException ex)
        {
            throw new DiceException(ex.getMessage());
        }
        return;
    }
    
    /**
     * The summary holds two module entries, VPN first and MSFC second; for example, slot 3 gives
     * the blade label "VPNSM: Slot 3".
     */
    public PageSummary getSummary() {
        PageSummary summary = new PageSummary();
        ModuleSummary moduleSummary1 = new ModuleSummary();
        moduleSummary1._slotNumber =
          _vpnPanel.getSlotNumber();
        moduleSummary1._bladeType =
          "VPNSM: Slot "
          + Integer.toString(moduleSummary1._slotNumber);
        moduleSummary1._summary = _vpnPanel.getSummary();
        
        ModuleSummary moduleSummary2 = new ModuleSummary();
        moduleSummary2._slotNumber = 
          _msfcPanel.getSlotNumber();
        moduleSummary2._bladeType =
          "MSFC: Slot "
          + Integer.toString(moduleSummary2._slotNumber);
        moduleSummary2._summary = _msfcPanel.getSummary();
        
        summary.addModuleSummary(moduleSummary1);
        summary.addModuleSummary(moduleSummary2);
        return summary;
    }
}
