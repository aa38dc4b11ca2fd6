/*
 * Gives a wizard step for connecting to the core. The user picks routed, access or trunk mode; for
 * access or trunk mode the page builds an SVI on the MSFC blade for the chosen VLAN. constructUI
 * builds three MSFC config panels, each bound to the wizard's MSFC module. save picks the panel
 * that matches the current connection-mode index, then either drops the SVI (routed) or validates
 * and adds the SVI to the wizard's cloned interface model; commit later has that panel configure
 * it. The SVI and the multiple-firewall-VLAN flag are exposed through MSFCIf, which the exit page
 * reads.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KMSFC;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L3Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.PortMode;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.util.Log;

public class MSFCEntryPage extends WizardEntryPage implements MSFCIf {

    Device _device;
    Wizard_MSFCConfigPanel _msfcPanels[];
    /**
     * Panel for the currently selected mode, set only by save and preventVLAN;
     * getMultipleMSFCFwVLANFlag, commit and getSummary dereference it, so one of those two must
     * have run first.
     */
    Wizard_MSFCConfigPanel _msfcPanel;

    /**
     * SVI built for the chosen VLAN; null in routed mode or before any validation has built one.
     */
    SVI _svi;

   public MSFCEntryPage(Device d) {
       super(d);
       _device = d;
       setHelpTag("Wizard_MSFC_Entry");
   }

   public void constructUI() {
    // Defaults are applied only when no title or description was already set, so values set
    // earlier are kept.
    if(getStepTitle()==null){
        setStepTitle("Configure Connection to Core (Optional) ");
    }

    if (getDescription()==null){
        setDescription("Select mode of connection to the Core - Routed, Access or Trunk. "+
            "Then, use the Port Selector below to select one or more switch ports to connect to the core. "+
            "You can also change the existing mode of ports from Routed to Access and vice versa. If you "+
            "select Access or Trunk ports to connect to the Core, you will need to assign them to a VLAN.",
                Constants.Wizard_Descr_sampleString);
    }

       _msfcPanels = new Wizard_MSFCConfigPanel[3];
       for(int i=0;i<_msfcPanels.length;i++) {
           _msfcPanels[i] = new Wizard_MSFCConfigPanel();
           _msfcPanels[i]._layoutMode = Orientation.HORIZONTAL;
           _msfcPanels[i].setArrangement(2);
           _msfcPanels[i].setLabel("SVI on MSFC");
           _msfcPanels[i].setShowInterface(false);

           // The page must belong to an AbstractTopoWizard by now; each panel gets that wizard's
           // MSFC module as its blade plus back references to the wizard and this page.
           AbstractTopoWizard wiz = (AbstractTopoWizard) getWizard();
           //First get the MSFC Module.
           _msfcPanels[i].setBlade(wiz.getMSFCModule());
           _msfcPanels[i]._wizard = wiz;
           _msfcPanels[i]._wizardPage = this;
           //Now do the layout accordingly.
           _msfcPanels[i].constructUI();
       }
       setConfigPanel(_msfcPanels);


       super.constructUI();
   }

    public boolean getMultipleMSFCFwVLANFlag() {
        return _msfcPanel.getMultipleMSFCFwVLANFlag();
    }

    /**
     * Returns null rather than an empty array when there is no SVI; the exit page treats null as
     * no earlier SVIs.
     */
    public SVI[] getSVIs() {
        SVI[] sviList = null;

        if(_svi!=null) {
            sviList = new SVI[1];
            sviList[0] = _svi;
            return sviList;
        }
        return null;
    }

    public void save() throws Exception {
        try {
            // Capture the selected mode's port selector, mode name and panel from the same index
            // so they stay consistent with each other.
            int idx = _portSelectCombo.i$getCurrIdx();
            ConnModeGroup cmg = (ConnModeGroup)this._portSelectCombo._groups[idx];
            _portSelector = cmg.getPSG();
            String currMode = _modes[idx];
            _msfcPanel = (Wizard_MSFCConfigPanel) this._configGrps[idx];
            super.save();

            // Routed mode needs no SVI: a firewall-inside wizard takes the selected routed ports
            // as its entry ports, and the SVI reference is dropped.
            if(currMode == PortMode.routed.getDescr()) {
                if(_msfcPanel._wizard instanceof FirewallInside_Wizard) {
                    ((FirewallInside_Wizard)_msfcPanel._wizard)._entryPorts = _portSelector.getSelectedRoutedPorts();
                }
                _svi = null;
                return;
            }
            // Access or trunk: validation builds _svi, which becomes the single entry port of a
            // firewall-inside wizard.
            validateData();
            if(_msfcPanel._wizard instanceof FirewallInside_Wizard) {
                L3Interface[] entryPorts = new L3Interface[1];
                entryPorts[0] = _svi;
                ((FirewallInside_Wizard)_msfcPanel._wizard)._entryPorts=entryPorts;
            }

            AbstractTopoWizard tpwiz = (AbstractTopoWizard) getWizard();
            // _svi can still be null if validateData returned early because nothing was entered.
            if(_svi!=null)
                tpwiz._cloneIm.addSVI(_svi);
        }
        catch(DiceException ex) {
            // Only DiceException is wrapped; other exceptions pass through unchanged.
            if (Descr.debugSvcWiz)
               Log.printStackTrace(ex);
            throw new UIDException("Wizard Error", ex);
        }
    }

    public void validateData() throws DiceException {

        if(Descr.debugSvcWiz)
            Log.println("Calling Validate---->");
        //Get the device
        AbstractTopoWizard tpwiz = (AbstractTopoWizard) getWizard();

        // Nothing entered, no VLAN and no ports: the step counts as skipped and _svi is left
        // unchanged.
        if(!_msfcPanel.hasUserEnteredData() && (getVLAN() == -1) && !hasUserSelectedPorts()) {
            //User not intended to configure MSFC
            return;
        }

        validateForVLANAndPorts();

        //Do the actual validation
        int vlan = getVLAN();
        // Example: an earlier save built SVI 10, then the user picks VLAN 20. SVI 10 is removed
        // from the cloned model unless the blade already has an SVI for VLAN 10, and SVI 20 is
        // then built, so repeated saves do not pile up SVIs.
        if(vlan!=-1) {
            _msfcPanel.setDevice(_device);
            //If an SVI is already created, delete it from the intf model
            if(_svi!=null) {
                //delete this SVI unless it is there in the actual data
                C6KMSFC msfc = (C6KMSFC) _msfcPanel.getBlade();
                if(msfc.getSVI(_svi.getVlanId())==null)
                    tpwiz._cloneIm.deleteSVI(_svi);
            }
            _svi = this._msfcPanel.getSVI(vlan,tpwiz._cloneIm);
        }
        else if (Descr.debugSvcWiz)
            Log.println("Error: This points to a bug in UI as vlan is "+vlan);

        // Only this page's SVI is validated here; the exit page also adds the SVIs of the previous
        // page.
        SVI sviList[] = null;
        sviList = new SVI[1];
        sviList[0] = _svi;

        if(Descr.debugSvcWiz) {
            Log.println("SVI passed is ");
            _svi.print();
        }
        _msfcPanel.validateSVI(sviList,tpwiz._cloneIm,true);
    }

    public void commit() throws DiceException {
        if (Descr.debugSvcWiz)
            Log.println("Committing to the data model.");
        // Superclass commit runs first, then the panel configures from _svi, which may be null.
        super.commit();
        _msfcPanel.configure(_svi);
    }

    public PageSummary getSummary () {
        //Use just one panel.
        PageSummary summary = new PageSummary();

        ModuleSummary sviModuleSummary = new ModuleSummary();
        sviModuleSummary._slotNumber = _msfcPanel.getSlotNumber();
        // Example: slot 5 gives the label "MSFC: Slot 5".
        sviModuleSummary._bladeType = new StringBuffer().append("MSFC: Slot ").
                append(Integer.toString(sviModuleSummary._slotNumber)).toString();
        sviModuleSummary._summary = _msfcPanel.getSummary();
        summary.addModuleSummary(sviModuleSummary);

        return summary;
    }

    public void preventVLAN(int[] vlans, String PanelId) throws DiceException {
       // Re-selects the panel for the current mode, then checks only vlans[0] against the MSFC and
       // firewall VLAN rules before the superclass check; vlans must hold at least one element.
       int idx = _portSelectCombo.i$getCurrIdx();
       _msfcPanel = (Wizard_MSFCConfigPanel) this._configGrps[idx];
       _msfcPanel.validateMultipleMSFCAndFwVlans(vlans[0],false);
       super.preventVLAN(vlans, PanelId);
    }
}
