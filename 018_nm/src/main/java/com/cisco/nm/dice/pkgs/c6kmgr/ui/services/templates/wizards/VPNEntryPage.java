/*
 * Drives the wizard step that picks the ports joining the VPN module to the remote site, and
 * checks the chosen VLAN or routed port against the VPN module and the MSFC. constructUI builds
 * three port panels bound to the wizard's VPN module. populateUI blocks VLANs whose MSFC SVI
 * already has an IP address. save checks the selection and stores the chosen VLAN in _portVlan,
 * which VPNIf exposes, and commit clears the primary IP address on selected routed ports. Every
 * lookup of the VPN and MSFC modules goes through getWizard(), so setWizard must be called before
 * these methods run.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KMSFC;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KVPN;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.ValidationUtils;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.PortMode;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.RoutedPort;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.util.IntSet;

/**
 * 
 * VPNEntryPage Class
 */
public class VPNEntryPage extends WizardEntryPage implements VPNIf {

    /**
     * Device given to the constructor; it is the scope used when checking whether a VLAN exists on
     * other modules.
     */
    Device _device;
    /**
     * Three port panels created in constructUI, each bound to the wizard's VPN module.
     */
    Wizard_VPNIfPanel[] _vpnPanels;
    Wizard_VPNIfPanel _vpnPanel;
    /**
     * Result of the last save: the selected VLAN ID in access or trunk mode, or 0 in routed mode.
     * It stays at Java's default of 0 until save runs.
     */
    int _portVlan;


    /**
     * Class Constructor
     */
    public VPNEntryPage(Device device) {
        super(device);
        _device = device;
        setHelpTag("Wizard_VPN_Entry");
    }


    /**
     * The step title and description are only defaulted when getStepTitle or getDescription return
     * null, so a title the wizard sets first, as VPNFirewall_Wizard does, is kept. After
     * super.constructUI returns, IP address entry is turned off in the third port-selection group.
     */
    public void constructUI() {
        

        if (getStepTitle() == null) {
            setStepTitle("Configure Connection to Remote Site ");
        }
        if (getDescription() == null){
                setDescription("Select Access, Trunk or Routed for the mode of the ports you want to connect to the"
                        + " remote site. Then choose one or more ports from the Port Selector. If you "
                        + "select Access or Trunk ports, you will also need to assign the selected "
                        + "ports to a VLAN, either by selecting an exisitng VLAN or by creating a new VLAN.",
                        Constants.Wizard_Descr_sampleString);
        }
        // One panel per slot, all pointed at the same VPN module. The cast means getWizard() must
        // return an AbstractTopoWizard here, or a ClassCastException is thrown.
        _vpnPanels = new Wizard_VPNIfPanel[3];
        for (int i = 0; i < _vpnPanels.length; i++) {
            _vpnPanels[i] = new Wizard_VPNIfPanel();
            AbstractTopoWizard wiz = (AbstractTopoWizard) getWizard();
            _vpnPanels[i].setBlade(wiz.getVPNModule());
        }
        setConfigPanel(_vpnPanels);
        super.constructUI();
        // _groups is read only after super.constructUI has run. Index 2 is fixed and does not
        // follow the current selection.
        ConnModeGroup cmg = (ConnModeGroup) _portSelectCombo._groups[2];

        cmg.getPSG().setIPAddrFlag(false);

    }


    /**
     * Returns the value stored by the last save, not the live selection in the panels.
     */
    public int getPortVlan() {
        return _portVlan;
    }


    /**
     * Returns null rather than an empty array whenever the destination mode is not routed; commit
     * relies on this null to skip non-routed selections.
     */
    public Interface[] getRoutedPorts() {
        PortMode portSelMode = _portSelector.getDstMode();
        if (portSelMode == PortMode.routed) { return _portSelector.getSelectedPorts(); }
        return null;
    }


    /**
     * When the current mode string is the routed mode's description, the current group is capped
     * at one selected port. Then every VLAN whose MSFC SVI has a primary IP address is blocked in
     * both the access and trunk VLAN pickers, with the given message attached.
     */
    public void populateUI() {

        int idx = _portSelectCombo.i$getCurrIdx();
        ConnModeGroup cmg = (ConnModeGroup) _portSelectCombo._groups[idx];
        String currMode = _modes[idx];

        if (currMode == PortMode.routed.getDescr()) {
            cmg.getPSG().setMaxNoOfSelectedPorts(1);
        }

        // check for conflicting vlans on MSFC
        int[] vlans = getConflictingVlansonMSFC();

        // getConflictingVlansonMSFC returns null when there is no MSFC or it has no assigned
        // VLANs, and can return an empty array when no SVI has an address. In both cases the
        // pickers are left unchanged.
        if (vlans != null && vlans.length != 0) {

            ((ConnModeGroup) _portSelectGrpAccess).getVSP().preventSelection(vlans,
                    "Selected VLAN has a preexisting SVI with IP address configured on MSFC. Selecting this VLAN"
                            + " will result in incorrect configuration.\nPlease select another VLAN.");

            ((ConnModeGroup) _portSelectGrpTrunk).getVSP().preventSelection(vlans,
                    "Selected VLAN has a preexisting SVI with IP address configured on MSFC. Selecting this VLAN"
                            + " will result in incorrect configuration.\nPlease select another VLAN.");
        }

    }


    /**
     * Reads the current group's selected VLAN and returns -1 when none is chosen. A VLAN that
     * already has an SVI on the MSFC skips the check on other modules. Otherwise
     * ValidationUtils.checkExistenceOnOtherModules runs against the config group's blade and may
     * throw DiceException.
     */
    public int getVLAN() throws DiceException {
        int idx = _portSelectCombo.i$getCurrIdx();
        ConnModeGroup cmg = (ConnModeGroup) _portSelectCombo._groups[idx];

        String vlan = cmg.getVSP().getSelectedVLAN();

        // _configGrp is filled from the current index only when it is still null, so a later mode
        // change keeps the group picked on first use.
        if (_configGrp == null) {
            _configGrp = _configGrps[idx];
        }

        if (vlan == null) {
            return -1;
        } else {
            int vlanID = Integer.parseInt(vlan);

            if (!isPortVlanPresentOnMSFC(vlanID)) {
                ValidationUtils.checkExistenceOnOtherModules(_device, _configGrp.getBlade(), vlanID);
            }
            return vlanID;
        }
    }


    /**
     * Runs super.save first, then requires at least one selected port and throws "Please select a
     * port." when the selection is null or empty. In access or trunk mode a VLAN is required and
     * must pass validateOutsideVlan. In routed mode _portVlan becomes 0 and only the first
     * selected port is checked, by name, with validateOutsidePort.
     */
    public void save() throws Exception {

        super.save();

        if (_portSelector.getSelectedPorts() != null && _portSelector.getSelectedPorts().length != 0) {

            // check for appropriate selection of port mode
            PortMode portSelMode = _portSelector.getDstMode();

            // get VPN module
            AbstractTopoWizard wiz = (AbstractTopoWizard) getWizard();
            C6KVPN vpnModule = wiz.getVPNModule();

            // if access or trunk mode is selected then vlan is required
            if (portSelMode != PortMode.routed) {

                _portVlan = getVLAN();
                // -1 is getVLAN's marker for no VLAN chosen.
                if (_portVlan == -1) { throw new DiceException("Please specify a VLAN.");
                }

                // validate if vlan is acceptable
                vpnModule.validateOutsideVlan(_portVlan);
            }

            else {

                _portVlan = 0;
                // get the selected routed port

                Interface[] routedPorts = this.getRoutedPorts();
                if (routedPorts != null && routedPorts.length != 0) {

                    // Set null address and then validate if routed port's IP
                    // address is acceptable
                    Interface routedPort = routedPorts[0];

                    // The IP address is cleared before validation. A port that is not a RoutedPort
                    // keeps its address but is still validated by name.
                    if (routedPort instanceof RoutedPort) {
                        ((RoutedPort) routedPort).setPrimIpAddrAndMask(null);
                    }

                    vpnModule.validateOutsidePort(routedPort._name);

                }
            }
        } else {
            throw new DiceException("Please select a port.");

        }
    }


    /**
     * True when the MSFC has any SVI for the VLAN, with or without an address. False when the
     * wizard has no MSFC module.
     */
    private boolean isPortVlanPresentOnMSFC(int vlanID) {

        // get MSFC Blade
        AbstractTopoWizard wiz = (AbstractTopoWizard) getWizard();
        C6KMSFC msfc = wiz.getMSFCModule();

        if (msfc != null) {

            SVI svi = msfc.getSVI(vlanID);
            if (svi != null){
                return true;
            }
        }
        return false;

    }


    /**
     * Stricter than isPortVlanPresentOnMSFC: true only when the SVI exists and its primary IP
     * string is non-null.
     */
    private boolean checkMSFCSVIForPortVlan(int vlanID) {

        // get MSFC Blade
        AbstractTopoWizard wiz = (AbstractTopoWizard) getWizard();
        C6KMSFC msfc = wiz.getMSFCModule();

        if (msfc != null) {

            SVI svi = msfc.getSVI(vlanID);
            if (svi != null) {
                String ipAddr = svi.getPrimIpAddrAsStr();
                if (ipAddr != null) { return true; }
            }
        }
        return false;
    }


    /**
     * returns the array of VLANS which have SVI with IP address configured
     * 
     * @return the array of VLANS which have SVI with IP address configured
     */
    public int[] getConflictingVlansonMSFC() {
        // Keeps only those assigned MSFC VLANs that pass checkMSFCSVIForPortVlan. For example,
        // with assigned VLANs {10, 20} where only VLAN 20's SVI has an address, the result is
        // {20}.
        AbstractTopoWizard wiz = (AbstractTopoWizard) getWizard();
        C6KMSFC msfc = wiz.getMSFCModule();
        int[] vlans = (msfc == null) ? null : msfc.getAssignedVlans();

        if (vlans == null || vlans.length == 0) {
            return null;
        } else {
            IntSet set1 = new IntSet();

            for (int count = 0; count < vlans.length; count++) {
                if (checkMSFCSVIForPortVlan(vlans[count])) {
                    set1.add(vlans[count]);
                }
            }
            return set1.toArray();
        }
    }


    /**
     * Validates the first of the given VLANs as the outside VLAN of the VPN module.
     */
    public void preventVLAN(int[] vlans, String panelId) throws DiceException {

        // validate if vlan is acceptable

        int vlanID = vlans[0];

        // Only vlans[0] is checked, so an empty array throws ArrayIndexOutOfBoundsException. The
        // VLAN must first pass validateOutsideVlan. If the MSFC then has an SVI for it with no
        // address, the method returns early. In every other case, including no MSFC or no SVI,
        // checkExistenceOnOtherModules runs against the VPN module.
        AbstractTopoWizard wiz = (AbstractTopoWizard) getWizard();
        C6KVPN vpnModule = wiz.getVPNModule();
        vpnModule.validateOutsideVlan(vlanID);

        int idx = _portSelectCombo.i$getCurrIdx();
        ConnModeGroup cmg = (ConnModeGroup) _portSelectCombo._groups[idx];

        // Same one-time fill of _configGrp as in getVLAN.
        if (_configGrp == null) {
            _configGrp = _configGrps[idx];
        }

        vpnModule.isVLANValidVLAN(vlanID);

        // check vlan on MSFC
        C6KMSFC msfc = wiz.getMSFCModule();

        if (msfc != null) {

            SVI svi = msfc.getSVI(vlanID);
            if (svi != null) {
                String ipAddr = svi.getPrimIpAddrAsStr();
                if (ipAddr == null) { return; }
            }
        }
        ValidationUtils.checkExistenceOnOtherModules(_device, vpnModule, vlanID);

    }


    /**
     * After super.commit, clears the primary IP on every selected port that is a RoutedPort. In
     * access or trunk mode getRoutedPorts returns null and nothing changes.
     */
    public void commit() throws DiceException {
        super.commit();

        Interface[] rports = getRoutedPorts();
        if (rports != null) {
            int l = rports.length;
            for (int i = 0; i < l; i++) {
                if (rports[i] instanceof RoutedPort) {
                    ((RoutedPort) rports[i]).setPrimIpAddrAndMask(null);
                }
            }
        }
    }

}
