/*
 * Configures one VLAN shared by a VRF panel and a firewall panel. load builds the module panels,
 * marks the firewall panels with the inside security label, and keeps the selected VRF and
 * firewall panels. save runs the superclass save and then validateData, which captures the
 * firewall interface, the VLAN group and the SVI for the current VLAN into fields. commit later
 * writes those captured values through the two panels. preventVLAN vetoes VLANs that the firewall
 * panel rejects or that already carry the firewall's outside interface.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwInterface;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VlanGroup;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.FwIfPanel;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.ModuleConfigPanel;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.VRFIfPanel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VRFInterface;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VrfModel;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.util.Log;

/**
 * Wizard page that configures the VLAN connecting the VRF and the firewall.
 */
public class ConfigureVLAN_VRFFWSMPage extends GenericWizardPage {

    /**
     * Set in load from _selPanel1; validateData, commit and preventVLAN use it.
     */
    protected VRFIfPanel _vrfPanel;
    protected FwIfPanel  _fwPanel;
    FwInterface _fwInterface;
    VlanGroup _fwVlanGroup;
    VRFInterface _vrfInterface;
    VlanGroup _vlanGroup;
    C6KFWSM _firewall;
    VrfModel _vrf;
    SVI _svi;
    
    public ConfigureVLAN_VRFFWSMPage(String title, ServiceType service1, ServiceType service2, Device device) {
        super(title, service1, service2, device);
        setStepTitle("Configure VLAN betweeen VRF and FWSM");
    }

    @Override
	public void load() {
        // The module panels must exist before constructUI lays them out, and before
        // setSecurityLabelForFW walks _panels1.
        constructModulePanels();
        constructUI();
        setSecurityLabelForFW();

        _vrfPanel = (VRFIfPanel)_selPanel1;
        _fwPanel = (FwIfPanel)_selPanel2;
        Log.println ("Firewall Panel is "+_fwPanel+" VRF Panel is  "+_selPanel1);
    }
    
    /**
     * Sets the inside security label on each firewall panel.
     */
    private void setSecurityLabelForFW() {
        // Entries that are not FwIfPanel are only logged and skipped, not rejected.
        ModuleConfigPanel firewallPanels[] = _panels1;
        FwIfPanel fwPanel = null;
        for (int count = 0; count < firewallPanels.length; count++) {
            if (firewallPanels[count] instanceof FwIfPanel) {
                fwPanel = (FwIfPanel)firewallPanels[count];
                fwPanel.setSecurityLabelForInside();
            }
            else {
                Log.println("Error: Problem in constructing panels.");
            }
        }
    }

    @Override
	public void save() throws Exception {

        /*
         * Do the required  validation of  data entry
         */
        try {
            super.save();
            // Validation follows the superclass save, and a DiceException from either step is
            // logged and rethrown as a UIDException.
            validateData();
            AbstractTopoWizard tpwiz =(AbstractTopoWizard)getWizard();

        }
        catch (DiceException ex){
            Log.printStackTrace(ex);
            throw new UIDException("Add VLAN Connection Error",ex);
        }
    }

	public void validateData() throws Exception{
        Log.println("Calling Validate in ConfigVLAN_VRFFWSMPage---->");
        AbstractTopoWizard tpwiz =(AbstractTopoWizard)getWizard();
        _vlan = getVLAN();
        Log.println (" _vlan : "+_vlan);
        // The firewall and VRF values are captured for the current VLAN and held until commit.
        _fwInterface = _fwPanel.getFwInterface(_vlan);
        _fwVlanGroup = _fwPanel.getVlanGroup(_vlan);
        _svi = _vrfPanel.getSVI(_vlan);
        if (_svi != null) {
            Log.println("Sucessfully for svi from vrf panel in ValidateData ...");
        }

    }

    @Override
	public void commit() throws DiceException {

    	Log.println ("Commiting data to the data model in  VRF-FWSM");

        // Relies on validateData having run for the current VLAN, since it writes only the
        // captured fields.
        _fwPanel.configure(_fwInterface, _fwVlanGroup);
        _vrfPanel.configure(_svi);
    }

    public void preventVLAN(int[] vlans, String panelId) throws DiceException {
        _fwPanel.validateMultipleMSFCAndFwVlans(vlans[0], false);
        // The VLAN must not already carry the firewall's "outside" interface
        FwInterface fwIf = ((C6KFWSM) _fwPanel.getBlade()).getFwInterface(vlans[0]);
        // The interface name is trimmed before comparing, so a VLAN whose interface is named "
        // outside " is also refused; only vlans[0] is checked.
        if (fwIf != null && fwIf.getName().trim().equals("outside")) {
            throw new DiceException("VLAN {0} is already associated  with \"outside\" interface.\nSelect another VLAN.",
                new Integer(vlans[0]));
        }
    }

    @Override
	public PageSummary getSummary(){
        // Returns a summary with no module entries.
        PageSummary summary = new PageSummary();
        return summary;

    }


}
