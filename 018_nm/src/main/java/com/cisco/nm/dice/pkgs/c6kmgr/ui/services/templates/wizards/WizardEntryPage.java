/*
 * Runs one wizard step where the user picks how a module connects to the core: Access, Trunk or
 * Routed. It picks the mode with a radio control whose three (or two) groups each hold a port
 * selector, plus a VLAN selection panel for the Access and Trunk modes. load() builds the UI once
 * and then rebinds the VLAN panel. save() writes the choice into the wizard's cloned interface and
 * VLAN models. commit() writes it into the wizard's device interface model and brings the ports
 * up. The clones are kept on the AbstractTopoWizard and shared across pages, and the first page to
 * build its groups creates them.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.PortSelectorGrp;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.PortSelectorListener;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.ModuleConfigPanel;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.ValidationUtils;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelListener;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelectionPanel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatus;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Access;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Trunk;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.PortMode;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.RoutedPort;
import com.cisco.nm.dice.pkgs.features.vlan.dm.Vlan;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanState;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;

public class WizardEntryPage extends AbstractTopoWizardPage implements
        VLANSelListener, PortSelectorListener, RoutedPortIf {
    Device _device;

    InterfaceModel _im;

    InterfaceModel _cloneIm;

    VlanModel _cloneVm;

    VlanModel _vm;

    /**
     * Radio control whose current index chooses the active ConnModeGroup; every other method reads
     * the page state through its index and _groups array.
     */
    VariantBD _portSelectCombo;

    ComboValue _connModeComboVal;

    GroupBD _portSelectGrpAccess;

    GroupBD _portSelectGrpTrunk;

    GroupBD _portSelectGrpRouted;

    /**
     * Config panel for the selected blade; when still null, getVLAN and preventVLAN fill it from
     * _configGrps at the current mode index.
     */
    ModuleConfigPanel _configGrp;

    /**
     * Per-mode config panels indexed like the radio groups: 0 access, 1 trunk, 2 routed.
     */
    ModuleConfigPanel[] _configGrps;

    /**
     * Order must match the group order in constructUI, because save, commit and getRoutedPorts
     * turn the current radio index into a mode label through this array.
     */
    String[] _modes = { PortMode.access.getDescr(), PortMode.trunk.getDescr(),
            PortMode.routed.getDescr() };

    String[] _modesNoRouted = { PortMode.access.getDescr(),
            PortMode.trunk.getDescr() };

    /**
     * Base step number; getStepNumber adds one when the wizard has several blades.
     */
    int _stepNumber = 1;

    /**
     * Read only in constructUI, so it must be set before the first load(); changing it afterwards
     * does not rebuild the radio choices.
     */
    public boolean _showRouted = true;

    public WizardEntryPage(Device device) {
        super();
        _device = device;
    }

    /**
     * The UI is built only on the first call, detected by the radio control still being null;
     * later calls only refresh the VLAN panel binding.
     */
    public void load() {
        if (_portSelectCombo == null) {
            constructUI();
        }
        populateUI();

    }

    /**
     * Points the active mode's VLAN selector at the wizard's cloned VLAN model. The routed group
     * has no VLAN panel, so getVSP() returns null and the step is skipped.
     */
    public void populateUI() {
        int idx = _portSelectCombo.i$getCurrIdx();
        ConnModeGroup cmg = (ConnModeGroup) _portSelectCombo._groups[idx];
        _vsp = cmg.getVSP();
        if (_vsp != null) {
            _vsp.getSelector().setVlanModel(
                    ((AbstractTopoWizard) getWizard())._cloneVm);
        }
    }

    /**
     * Checks in order: ports chosen, each port allowed, a VLAN given, and the VLAN valid for the
     * blade and unused on other modules. The first failure is raised as a DiceException carrying a
     * user-facing message.
     */
    protected void validateForVLANAndPorts() throws DiceException {
        if (!hasUserSelectedPorts())
            throw new DiceException("Please select a port.");
        arePortsSelectable();

        int vlan = getVLAN();
        if (vlan == -1)
            throw new DiceException("Please specify a VLAN.");
        preventVLAN(new int[] { vlan }, null);

    }

    /**
     * Applies the selection to the wizard's clone models only, so nothing reaches the device model
     * here. Routed mode needs no VLAN. Access and trunk modes return quietly when no VLAN panel
     * exists or no VLAN is selected, and in that case no ports are changed.
     */
    public void save() throws Exception {
        InterfaceModel im = ((AbstractTopoWizard) getWizard())._cloneIm;
        VlanModel vm = ((AbstractTopoWizard) getWizard())._cloneVm;
        int idx = _portSelectCombo.i$getCurrIdx();
        ConnModeGroup cmg = (ConnModeGroup) _portSelectCombo._groups[idx];
        _vsp = cmg.getVSP();
        _portSelector = cmg.getPSG();
        String currMode = _modes[idx];

        Interface[] ports = _portSelector.getSelectedPorts();
        // The mode label picked by the current index decides the branch; routed ports are switched
        // and stored without any VLAN handling.
        if (currMode == PortMode.routed.getDescr()) {
            if ((ports == null) || (ports.length == 0)) {
                return;
            }

            for (int count = 0; count < ports.length; ++count) {
                RoutedPort rp = (RoutedPort) ports[count]
                        .setPortMode(PortMode.routed);

                im.editIntf(rp);
            }

            return;
        }

        if (cmg.getVSP() == null) {
            return;
        }
        String vlan = cmg.getVSP().getSelectedVLAN();

        if (vlan == null) {
            return;
        }

        int vlanID = Integer.parseInt(vlan);

        // A VLAN typed in as new does not yet exist in the clone model, so it is created first,
        // taking its name from the panel's map of newly created VLANs keyed by the ID string.
        if ((vm.checkVlan(vlanID)) == false) {
            String vname = (String) cmg.getVSP()._newCreatedVLANs.get(vlan);
            vm.createVlan(vlanID, vname);
        }
        if (currMode == PortMode.access.getDescr()) {
            if ((ports == null) || (ports.length == 0)) {
                return;
            }

            for (int count = 0; count < ports.length; ++count) {
                L2Access l2a = (L2Access) ports[count]
                        .setPortMode(PortMode.access);
                l2a.setAccessVlan(vlanID);

                im.editIntf(l2a);

            }

        } else {
            if (currMode == PortMode.trunk.getDescr()) {
                if ((ports == null) || (ports.length == 0)) {
                    return;
                }

                for (int count = 0; count < ports.length; ++count) {
                    // The prior mode is read from the device model, not the clone, so it reflects
                    // the port's state before this wizard changed it.
                    PortMode origPortMode = _im.getIntf(ports[count]._name)
                            .getPortMode();

                    L2Trunk l2t = (L2Trunk) ports[count]
                            .setPortMode(PortMode.trunk);
                    // A port that was not already a trunk gets an allowed list of only this VLAN.
                    // An existing trunk keeps its list and gains this VLAN, so a trunk allowing
                    // 1-5 that is assigned VLAN 10 ends up allowing 1-5 and 10.
                    if (origPortMode != null
                            && origPortMode != PortMode.trunk) {
                        l2t.setAllowedVlans(vlanID);
                    } else {
                        l2t.addAllowedVlan(vlanID);
                    }

                    im.editIntf(l2t);
                }
            }

        }
    }

    private void clearPortSelector() {
        int idx = _portSelectCombo.i$getCurrIdx();
        if (idx != -1) {
            ConnModeGroup cmg = (ConnModeGroup) _portSelectCombo._groups[idx];

            cmg.getPSG().clearSelectedPortsList();
        }
    }

    /**
     * Default title and description are set only when none were given, so a caller can override
     * them before load().
     */
    public void constructUI() {
        if (getStepTitle() == null) {
            setStepTitle("Connection to the Core (Optional) ");
        }
        if (getDescription() == null) {

            setDescription(
                    "Select Access, Trunk or Routed for the mode of your connection to the core. Then choose one or more ports from the Port Selector. If you select Access or Trunk for your connection, you will also need to assign the selected ports to a VLAN, either by selecting an existing VLAN or by creating a new VLAN.",
                    Constants.Wizard_Descr_sampleString);
        }

        // Access and trunk groups get a VLAN panel; the routed group does not.
        _portSelectGrpAccess = constructConfigPage(true,
                PortMode.access.getDescr());
        _portSelectGrpTrunk = constructConfigPage(true, PortMode.trunk
                .getDescr());
        _portSelectGrpRouted = constructConfigPage(false, PortMode.routed
                .getDescr());

        _connModeComboVal = new ComboValue();
        if (_showRouted)
            _connModeComboVal.add(_modes);
        else
            _connModeComboVal.add(_modesNoRouted);
        _portSelectCombo = new VariantBD() {
            // Switching to Access or Trunk releases the VLAN tracked in _currVlan and clears the
            // other layer-2 mode's VLAN selection, so only one of those two modes holds a VLAN.
            // Selecting Routed at index 2 does neither.
            public void g$onChange() {
                int idx = _portSelectCombo.i$getCurrIdx();
                if (Descr.debugSvcWiz)
                    Log.println("In OnChange: index is : " + idx);

                if (idx == ConnModeGroup.ACCESS_CONNECTION_MODE
                        || idx == ConnModeGroup.TRUNK_CONNECTION_MODE)
                    removeCurrentVlan(_currVlan, _device);
                if (idx == ConnModeGroup.ACCESS_CONNECTION_MODE) {
                    if (Descr.debugSvcWiz) {
                        Log
                                .println("Selected Access panel. So clearing trunk conn mode's vlan");
                    }

                    ConnModeGroup cmg = (ConnModeGroup) _portSelectCombo._groups[ConnModeGroup.TRUNK_CONNECTION_MODE];
                    _vsp = cmg.getVSP();
                    if (_vsp != null) {
                        _vsp.clearSelectedVLAN();
                    }
                } else if (idx == ConnModeGroup.TRUNK_CONNECTION_MODE) {
                    if (Descr.debugSvcWiz) {
                        Log
                                .println("Selected Trunk panel. So clearing access conn mode's vlan");
                    }
                    ConnModeGroup cmg = (ConnModeGroup) _portSelectCombo._groups[ConnModeGroup.ACCESS_CONNECTION_MODE];
                    _vsp = cmg.getVSP();
                    if (_vsp != null) {
                        _vsp.clearSelectedVLAN();
                    }
                }
            }
        };
        _portSelectCombo._type = VariantType.RADIO;
        _portSelectCombo._value = _connModeComboVal;
        _portSelectCombo.setLabel("Connection Mode");
        _portSelectCombo._alias = "Connection Mode";
        // With Routed shown, the page opens on Routed (index 2); without it, there are only two
        // groups and the page opens on Access (index 0).
        if (_showRouted) {
            _portSelectCombo._groups = new GroupBD[3];
            _portSelectCombo._groups[0] = _portSelectGrpAccess;
            _portSelectCombo._groups[1] = _portSelectGrpTrunk;
            _portSelectCombo._groups[2] = _portSelectGrpRouted;
            _portSelectCombo.i$setCurrIdx(2);
        } else {
            _portSelectCombo._groups = new GroupBD[2];
            _portSelectCombo._groups[0] = _portSelectGrpAccess;
            _portSelectCombo._groups[1] = _portSelectGrpTrunk;
            _portSelectCombo.i$setCurrIdx(0);
        }

        performLayout();
    }

    /**
     * Builds one mode's group and is called once for each mode. On the first call the wizard's
     * device model is stored, and the interface and VLAN clones are created if missing; later
     * calls reuse them, so all groups and pages edit the same clones.
     */
    private GroupBD constructConfigPage(boolean showVlan, String modeLabel) {
        ConnModeGroup modeGrp = new ConnModeGroup();
        _im = (InterfaceModel) _device
                .lookupModel(com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel.class);
        _vm = (VlanModel) _device
                .lookupModel(com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel.class);
        if (((AbstractTopoWizard) getWizard())._im == null) {
            ((AbstractTopoWizard) getWizard())._im = _im;

        }
        try {
            if (((AbstractTopoWizard) getWizard())._cloneIm == null) {
                ((AbstractTopoWizard) getWizard())._cloneIm = _im
                        .cloneModel();
            }
            _cloneIm = ((AbstractTopoWizard) getWizard())._cloneIm;

            if (((AbstractTopoWizard) getWizard())._cloneVm == null) {
                ((AbstractTopoWizard) getWizard())._cloneVm = _vm
                        .cloneModel();
            }
            _cloneVm = ((AbstractTopoWizard) getWizard())._cloneVm;
            // Links the cloned VLAN model to the cloned interface model, so VLAN operations see
            // the cloned port state.
            _cloneVm.setInterfaceModel(_cloneIm);
        } catch (Exception e) {
            com.cisco.nm.util.Log.printStackTrace(e);

        }
        // When an earlier page had its own port selector, the ports chosen there are appended to
        // this page's _selectedPorts. The combined array is both shown in the selector and marked
        // as not selectable.
        AbstractTopoWizardPage prevPSGPage = getPreviousPSGPage(this);

        PortSelectorGrp prevPSG = null;
        if (prevPSGPage != null)
            prevPSG = prevPSGPage._portSelector;

        // The label is mapped to a PortMode by its lower-cased text, so the mode descriptions must
        // match the enum's lookup names.
        PortMode pm = PortMode.lookupEnum(modeLabel.toLowerCase());
        try {
            PortSelectorGrp ps;
            if (prevPSG == null) {
                ps = new PortSelectorGrp(_cloneIm, pm);
                ps.setErrorDlgTitle("Wizard Error");
            } else {
                Interface[] currInterfaces = addSelectedPorts(prevPSGPage._selectedPorts);
                ps = new PortSelectorGrp(_cloneIm, "Available Ports",
                        "Selected Ports", pm, currInterfaces);
                ps.setErrorDlgTitle("Wizard Error");
                ps.setDoNotSelectListOfIntfs(currInterfaces);
            }

            ps.setPortSelectorListener(this);
            LabelBD msgString = new LabelBD();
            msgString.setImage(Descr.getInstance().getResource(
                    "images/informational16.gif"));

            if (pm == PortMode.routed) {
                msgString
                        .setText("All selected ports will be made Routed ports.");
            }
            if (pm == PortMode.access) {
                msgString
                        .setText("All selected ports will be made Access and assigned to the VLAN specified below.");
            }
            if (pm == PortMode.trunk) {
                msgString
                        .setText("All selected ports will be made Trunk and assigned to the VLAN specified below.");
            }
            // A routed connection is limited to a single port.
            if (pm == PortMode.routed) {
                ps.setMaxNoOfSelectedPorts(1);

            }

            modeGrp.setPSG(ps);

            modeGrp.add(msgString, new LayoutConstraints().setGridx(0)
                    .setGridy(0).setGridwidth(1).setGridheight(1).setWeightx(
                            0.0).setWeighty(0.0).setFill(FillType.HORIZONTAL)
                    .setInsets(10, 5, 5, 5));
            modeGrp.add(ps);
        } catch (Exception e) {
            if (Descr.debugSvcWiz) {
                Log.println("Error while creating Port Selector "
                        + e.toString());
            }
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                    _engine.getMainFrame(), "Wizard Error",
                    "Error while creating Port Selector");
        }

        if (showVlan) {
            GroupBD vlanGrp = new GroupBD();
            vlanGrp.setLabel("Configure VLAN for Selected Ports");
            VLANSelectionPanel vsp = new VLANSelectionPanel(true, "VLAN",
                    _device);
            vsp.setVlanModel(((AbstractTopoWizard) getWizard())._cloneVm);
            vlanGrp.add(vsp);
            // Each mode's config panel is added under its VLAN panel only when
            // setConfigPanel(array) was called before constructUI.
            if (_configGrps != null) {
                if (pm == PortMode.access) {
                    vlanGrp.add(_configGrps[0]);
                } else if (pm == PortMode.trunk) {
                    vlanGrp.add(_configGrps[1]);
                } else if (pm == PortMode.routed) {
                    vlanGrp.add(_configGrps[2]);
                }
            }

            vsp.setVlanSelListener(this);
            modeGrp.setVSP(vsp);

            modeGrp.add(vlanGrp);
        }

        return modeGrp;
    }

    public void setConfigPanel(ModuleConfigPanel configGrp) {
        _configGrp = configGrp;
    }

    public void setConfigPanel(ModuleConfigPanel[] configGrps) {
        _configGrps = configGrps;
    }

    /**
     * Builds a new array holding the previously kept ports followed by newPorts. The first time,
     * when none are kept, newPorts itself is stored and returned.
     */
    private Interface[] addSelectedPorts(Interface[] newPorts) {
        if (_selectedPorts == null) {
            _selectedPorts = newPorts;
            return _selectedPorts;
        }
        Interface[] oldPorts = _selectedPorts;

        int len = oldPorts.length + newPorts.length;
        _selectedPorts = new Interface[len];
        int j = 0;
        for (int k = 0; k < oldPorts.length; k++) {
            _selectedPorts[j] = oldPorts[k];
            j++;
        }
        for (int k = 0; k < newPorts.length; k++) {
            _selectedPorts[j] = newPorts[k];
            j++;
        }
        return _selectedPorts;

    }

    /**
     * Returns -1 when no VLAN is chosen. Otherwise it parses the selected ID and checks that the
     * VLAN is not present on other modules before returning it. Only the active mode's group is
     * read, and that group must have a VLAN panel.
     */
    public int getVLAN() throws DiceException {
        int idx = _portSelectCombo.i$getCurrIdx();
        ConnModeGroup cmg = (ConnModeGroup) _portSelectCombo._groups[idx];

        String vlan = cmg.getVSP().getSelectedVLAN();

        // Filled only while null, so the blade is the one for the mode active on the first such
        // call, unless setConfigPanel(ModuleConfigPanel) set it.
        if (_configGrp == null) {
            _configGrp = _configGrps[idx];
        }

        if (vlan == null) {
            return -1;
        }

        int vlanID = Integer.parseInt(vlan);

        // check if vlan exists on other modules
        ValidationUtils
                .checkExistenceOnOtherModules(_device, _configGrp
                        .getBlade(), vlanID);

        return vlanID;
    }

    private LayoutConstraints getConstraints(int gridx, int gridy,
            FillType fillType) {
        LayoutConstraints constraints = new LayoutConstraints();
        constraints.setGridx(gridx);
        constraints.setGridy(gridy);
        constraints.setGridwidth(1);
        constraints.setGridheight(1);
        constraints.setWeightx(1.0);
        constraints.setWeighty(0.0);
        constraints.setAnchor(AnchorType.SOUTHWEST);
        constraints.setFill(fillType);
        constraints.setInsets(10, 10, 0, 0);
        return constraints;
    }

    public void performLayout() {
        constructPage(_portSelectCombo);
    }

    /**
     * Example: with _stepNumber 1 and several blades in the wizard, the step shows as 2.
     */
    public int getStepNumber() {
        AbstractTopoWizard wiz = (AbstractTopoWizard) getWizard();
        if (wiz.areMultipleBladesPresent()) {
            return _stepNumber + 1;
        }
        return _stepNumber;
    }

    public void setStepNumber(int stepNumber) {
        _stepNumber = stepNumber;
    }

    /**
     * A null or empty selection in the active mode's selector counts as no selection.
     */
    public boolean hasUserSelectedPorts() {
        int idx = _portSelectCombo.i$getCurrIdx();
        ConnModeGroup cmg = (ConnModeGroup) _portSelectCombo._groups[idx];
        if ((cmg.getPSG().getSelectedPorts() == null)
                || (cmg.getPSG().getSelectedPorts().length == 0))
            return false;
        else {
            return true;
        }
    }

    /**
     * Runs isPortSelectable on each selected port and stops at the first failure. The new message
     * puts the port name in front of the original reason, giving "Cannot add port {name}:"
     * followed by that reason.
     */
    protected void arePortsSelectable() throws DiceException {
        int idx = _portSelectCombo.i$getCurrIdx();
        ConnModeGroup cmg = (ConnModeGroup) _portSelectCombo._groups[idx];
        Interface[] intfs = cmg.getPSG().getSelectedPorts();
        if ((intfs == null) || (intfs.length == 0))
            return;

        for (int i = 0; i < intfs.length; i++) {
            try {
                isPortSelectable(intfs[i]._shortName);
            } catch (DiceException ex) {
                String message = MessageFormat.format("Cannot add port {0}:",
                        new String[] { intfs[i]._shortName });
                message = message.concat(ex.getMessage());
                throw new DiceException(message);
            }
        }
    }

    /**
     * A null VLAN clears the active mode's config panel. Otherwise the previously tracked VLAN is
     * released, the panel's current selection becomes the new _currVlan, and the config panel is
     * filled for the first VLAN in the array.
     */
    public void vlanSelected(int[] vlan, String panelId) {
        int idx = _portSelectCombo.i$getCurrIdx();
        if (vlan == null) {
            _configGrps[idx].clear();
            return;
        }
        ConnModeGroup cmg = (ConnModeGroup) _portSelectCombo._groups[idx];
        _vsp = cmg.getVSP();

        if (_currVlan != -1) {

            removeCurrentVlan(_currVlan, _device);
        }
        if ((_vsp != null) && (_vsp.getSelectedVLAN() != null)) {
            _currVlan = new Integer(_vsp.getSelectedVLAN());
        }

        _configGrps[idx].populateUI(vlan[0]);
    }

    /**
     * Only the first entry of vlans is checked: first against the blade's own rules, then against
     * the other modules. The selected group is fetched but not used.
     */
    public void preventVLAN(int[] vlans, String panelId) throws DiceException {
        int vlanID = vlans[0];
        int idx = _portSelectCombo.i$getCurrIdx();
        ConnModeGroup cmg = (ConnModeGroup) _portSelectCombo._groups[idx];
        if (_configGrp == null) {
            _configGrp = _configGrps[idx];
        }

        // check here against model
        _configGrp.getBlade().isVLANValidVLAN(vlanID);
        // check here against all modules
        ValidationUtils
                .checkExistenceOnOtherModules(_device, _configGrp
                        .getBlade(), vlanID);

    }

    /**
     * Applies the selection to the wizard's device interface model. Unlike save, commit also sets
     * every port administratively up. In access and trunk modes it also marks the chosen VLAN
     * active in the device VLAN model when that VLAN exists there. With no VLAN panel or no
     * selection, vlanID stays -1 and is still written to the ports.
     */
    public void commit() throws DiceException {
        InterfaceModel im = ((AbstractTopoWizard) getWizard())._im;
        int idx = _portSelectCombo.i$getCurrIdx();
        ConnModeGroup cmg = (ConnModeGroup) _portSelectCombo._groups[idx];
        _vsp = cmg.getVSP();
        _portSelector = cmg.getPSG();
        String currMode = _modes[idx];
        int vlanID = -1;
        if (cmg.getVSP() != null) {
            String vlan = cmg.getVSP().getSelectedVLAN();

            if (vlan != null) {
                vlanID = Integer.parseInt(vlan);
            }
        } else {
            if (Descr.debugSvcWiz) {
                Log.println("VSP IS NULL");
            }
        }

        Interface[] ports = _portSelector.getSelectedPorts();
        if (currMode == PortMode.access.getDescr()) {

            if ((ports == null) || (ports.length == 0)) {
                return;
            }

            for (int count = 0; count < ports.length; ++count) {

                L2Access l2a = (L2Access) ports[count]
                        .setPortMode(PortMode.access);
                l2a.setAccessVlan(vlanID);
                l2a.setAdminStatus(AdminStatus.up);

                im.editIntf(l2a);

            }
            Vlan v = _vm.getVlan(vlanID);
            if (v != null) {// check if exists
                v.setStatus(VlanState.active);
            }

        } else {
            if (currMode == PortMode.trunk.getDescr()) {
                if ((ports == null) || (ports.length == 0)) {
                    return;
                }

                for (int count = 0; count < ports.length; ++count) {

                    L2Trunk l2t = (L2Trunk) ports[count]
                            .setPortMode(PortMode.trunk);
                    // The prior mode is read from the device model before editIntf stores the
                    // trunk. A port that was not a trunk gets an allowed list of only this VLAN,
                    // while an existing trunk gains it.
                    PortMode origPortMode = im.getIntf(l2t._name)
                            .getPortMode();
                    if (origPortMode != null
                            && origPortMode != PortMode.trunk) {

                        l2t.setAllowedVlans(vlanID);
                    } else {
                        l2t.addAllowedVlan(vlanID);
                    }

                    l2t.setAdminStatus(AdminStatus.up);
                    im.editIntf(l2t);

                }
                Vlan v = _vm.getVlan(vlanID);
                if (v != null) {// check if exists
                    v.setStatus(VlanState.active);
                }
            }

        else {
            if ((ports == null) || (ports.length == 0)) {
                return;
            }
            for (int count = 0; count < ports.length; ++count) {

                RoutedPort rp = (RoutedPort) ports[count]
                        .setPortMode(PortMode.routed);
                rp.setAdminStatus(AdminStatus.up);

                // keep the primary address of ports that already were routed
                if (ports[count] instanceof RoutedPort) {
                    rp
                            .setPrimIpAddrAndMask(((RoutedPort) ports[count])
                                    .getPrimIpAddrMask());
                } else {
                    if (Descr.debugSvcWiz) {
                        Log.println("IS A NOT ROUTED PORT "
                                + ports[count]._name);
                    }
                }
                im.editIntf(rp);
            }

        }
        }
    }

    /**
     * Raises a DiceException when the port's short name matches a port picked in an earlier step.
     * A null name on either side never matches. It also raises one when the device's own interface
     * model reports a crypto connection on the port.
     */
    public void isPortSelectable(String intfName) throws DiceException {
        if (Descr.debugSvcWiz) {
            Log.println("intfName " + intfName);
        }

        // reject ports already selected in an earlier step
        Object[] intfs = getPrevIntfs();
        for (int i = 0; i < intfs.length; i++) {
            if (Descr.debugSvcWiz) {
                Log.println("intfs short name " + ((Interface) intfs[i])._shortName);
            }
            String intfName2 = ((Interface) intfs[i])._shortName;
            if ((intfName != null) && (intfName2 != null)
                    && (intfName.equals(intfName2))) {
                throw new DiceException(
                        "This port has already been selected in an earlier step.",
                        intfName);
            }
        }

        InterfaceModel im = (InterfaceModel) _device
                .lookupModel(com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel.class);
        if (im.isIntfCryptoConnected(intfName)) {
            throw new DiceException(" Port has a crypto connection.");
        }
    }

    /**
     * Gives the selected ports only while Routed is the active mode, and null in any other mode.
     */
    public Interface[] getRoutedPorts() {
        int idx = _portSelectCombo.i$getCurrIdx();
        ConnModeGroup cmg = (ConnModeGroup) _portSelectCombo._groups[idx];
        _vsp = cmg.getVSP();
        _portSelector = cmg.getPSG();
        String currMode = _modes[idx];
        if (currMode == PortMode.routed.getDescr()) {
            return _portSelector.getSelectedPorts();

        }
        return null;
    }

    /**
     * Drops only this page's references to the clones; the wizard's own clone fields are left set.
     */
    public void cleanUp() throws DiceException {
        _cloneIm = null;
        _cloneVm = null;
    }
}
