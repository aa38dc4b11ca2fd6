/*
 * Configures the firewall module's outside interface, the connection to the Internet, as one
 * wizard step. constructUI builds three firewall interface panels and hands them to the
 * superclass; save, vlanSelected and preventVLAN each pick the current panel by the port-select
 * combo index into _fw_configGrp. save validates the input, which builds _fwInterface and
 * _fwVlanGroup, forces the minimum security level after asking the user, and commit later writes
 * both through the panel. On firewalls that support virtualization, removeVirtualFwConfig and
 * handleIfDeletion undo an interface the page added when the chosen VLAN changes or the ports are
 * cleared.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwInterface;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.SecurityLevel;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VlanGroup;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.PortMode;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;

public class FirewallEntryPage extends WizardEntryPage implements FirewallIf {

    Device _device;
    /**
     * Panels built in constructUI and given to the superclass through setConfigPanel.
     */
    Wizard_FwIfPanel _fw_configGrps[];
    /**
     * Panel for the current combo index; commit, getSummary and getContext dereference it
     * unchecked, so save, vlanSelected or preventVLAN must have set it first.
     */
    public Wizard_FwIfPanel _fw_configGrp;
    /**
     * Interface built by validateData; null until data is entered, and reset to null when the port
     * selection is cleared.
     */
    FwInterface _fwInterface;
    /**
     * Interface already present for the selected VLAN in the clone module's context, kept so it
     * can be restored when the VLAN changes.
     */
    FwInterface _dmInterface;
    VlanGroup _fwVlanGroup;
    /**
     * Set when ports are cleared, forcing the restore path in removeVirtualFwConfig even if the
     * VLAN is unchanged; reset once that path runs.
     */
    boolean _clear = false;

    public FirewallEntryPage(Device device) {
        super(device);
        _device = device;

        //register help for the Wizard Page
        setHelpTag("Wizard_Firewall_Entry");
    }

    public void constructUI() {
        //setting the step title if not set by the caller
        if (getStepTitle() == null) {
            setStepTitle("Configure Connection to Internet  (Optional) ");
        }
        if (getDescription() == null) {
            setDescription("Select Access or Trunk for mode of connection to Internet. Choose one or more ports from Port Selector. Assign selected ports to a VLAN.",
                           Constants.Wizard_Descr_sampleString);
        }

        //Firewall Panels
        _fw_configGrps = new Wizard_FwIfPanel[3];
        for (int i = 0; i < _fw_configGrps.length; i++) {
            _fw_configGrps[i] = new Wizard_FwIfPanel();
            _fw_configGrps[i]._layoutMode = Orientation.HORIZONTAL;
            _fw_configGrps[i].setLabel("Firewall Interface");
            _fw_configGrps[i].setArrangement(2);
            // Throws ClassCastException unless the wizard is an AbstractTopoWizard.
            AbstractTopoWizard wiz = (AbstractTopoWizard)getWizard();
            _fw_configGrps[i].setBlade(wiz.getFwModule());
            _fw_configGrps[i]._wizard = wiz;
            _fw_configGrps[i]._wizardPage = this;
            _fw_configGrps[i].constructUI();
            // Security Level Field
            SecurityLevel secLevel = new SecurityLevel();
            _fw_configGrps[i].setSecLevel(secLevel.getMin(), true);
            _fw_configGrps[i].setSecurityLabelForOutside();
            _fw_configGrps[i]._contextSelectableFlag = true;
        }
        //set the config panel for the upper class
        setConfigPanel(_fw_configGrps);
        // Set before the superclass builds the page.
        _showRouted = false;
        super.constructUI();
    }

    public void save() throws Exception {
        try {
            int idx = _portSelectCombo.i$getCurrIdx();
            _fw_configGrp = (Wizard_FwIfPanel)_configGrps[idx];
            ConnModeGroup cmg = (ConnModeGroup)_portSelectCombo._groups[idx];
            _portSelector = cmg.getPSG();
            PortMode portSelMode = _portSelector.getDstMode();
            // Routed mode skips validation and super.save, so _fwInterface keeps any earlier
            // value.
            if (portSelMode == PortMode.routed) {
                return;
            }
            validateData();
            super.save();
            // Still null when validateData returned early because nothing was entered.
            if (_fwInterface == null)
                return;
            // the outside interface must use the minimum security level; ask before changing it
            SecurityLevel secLevel = new SecurityLevel();
            // Example: an interface at level 50 shows "Security level 50 conflicts…"; only answer
            // 0 continues, and both the panel and the interface are set back, otherwise
            // NullException stops the save.
            if (_fwInterface.getSecLevel() != secLevel.getMin()) {
                Object errArgs[] = new Object[1];
                errArgs[0] = Integer.toString(_fwInterface.getSecLevel());
                int returnVal =
                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,
                                                     _engine.getMainFrame(),
                                                     "Wizard Error",
                                                     MessageFormat.format("Security level {0} conflicts with configuration done by this wizard.\n" +
                                                                          "Security level will be changed to 0 to complete this wizard.\n" +
                                                                          "Do you want to continue?", errArgs));

                if (returnVal != 0)
                    throw new NullException();

                _fw_configGrp.setSecLevel(secLevel.getMin(), true);
                _fwInterface.setSecLevel(0);
            }
        } catch (DiceException ex) {
            //if any exception happens throw it as a UIDException
            if (Descr.debugSvcWiz) Log.printStackTrace(ex);
            // Any DiceException from validation or saving reaches the UI wrapped as a
            // UIDException.
            throw new UIDException("Wizard Error", ex);
        }
    }

    public void validateData() throws Exception {

        if (Descr.debugSvcWiz)
            Log.println("Calling Validate---->");

        // we validate data, only if the user has entered data. Otherwise, we just continue and check if the wizard can complete or not
        if (!_fw_configGrp.hasUserEnteredDataExSecLevel() && (getVLAN() == -1) && (!hasUserSelectedPorts()))
            return;

        validateForVLANAndPorts();

        int vlan = getVLAN();
        // Must run before _fwInterface is replaced, because handleIfDeletion removes the
        // previously built interface.
        removeVirtualFwConfig();
        _fwInterface = _fw_configGrp.getFwInterface(vlan);
        _fwVlanGroup = _fw_configGrp.getVlanGroup(vlan);
        FwInterface[] firewallList = new FwInterface[1];
        firewallList[0] = _fwInterface;
        VlanGroup[] vlanGroupList = new VlanGroup[1];
        vlanGroupList[0] = _fwVlanGroup;
        _fw_configGrp.validateConfig(firewallList, vlanGroupList, false);

        AbstractTopoWizard tpwiz = (AbstractTopoWizard)getWizard();
        // The wizard only gets a context when the panel shows context selection.
        if (_fw_configGrp.getShowFwContext())
            tpwiz.setContext(_fw_configGrp.getContext());
    }

    /**
     * On a virtualization-capable blade, if a tracked interface exists and the VLAN changed or
     * ports were cleared, it deletes the wizard's interface, re-adds the tracked one if missing,
     * and tracks the firewall's interface for the new VLAN. Example: tracked VLAN 10, new VLAN 20
     * gives VLAN 10 restored and the VLAN 20 interface (possibly null) tracked. Otherwise it
     * records a pre-existing interface and then deletes.
     */
    private void removeVirtualFwConfig() throws DiceException {
        if (_fw_configGrp == null)
            return;
        C6KFWSM firewall = (C6KFWSM)_fw_configGrp.getBlade();
        if (!firewall.isVirtualizationSupported())
            return;

        if (_dmInterface != null) {
            if ((_dmInterface.getVlanId() != getVLAN() || _clear) && _fw_configGrp.getFirewall() != null) {
                handleIfDeletion();
                if (_fw_configGrp.getFirewall().getFwInterface(_dmInterface.getVlanId()) == null)
                    _fw_configGrp.getFirewall().addFwInterface(_dmInterface);
                _dmInterface = _fw_configGrp.getFirewall().getFwInterface(getVLAN());
                _clear = false;
                return;
            }
        } else if (_fw_configGrp.getFirewall() != null) {
            // Assumes the panel's firewall is an FwContext.
            FwContext fwContext = (FwContext)_fw_configGrp.getFirewall();
            AbstractTopoWizard wiz = (AbstractTopoWizard)getWizard();
            C6KFWSM fwMod = wiz._cloneFwModule;
            if (getVLAN() != -1) {
                FwInterface fwIf = fwContext.getFwInterface(getVLAN());
                if (fwMod != null && fwMod.doesFwInterfaceExist(fwContext.getName(), fwIf))
                    _dmInterface = fwIf;
            }
        }
        handleIfDeletion();
    }

    /**
     * Deletes _fwInterface only when the panel's firewall holds it but the clone module's context
     * of the same name does not, so interfaces that existed before the wizard are kept.
     */
    private void handleIfDeletion() throws DiceException {
        if (_fwInterface != null) {
            C6KFWSM fw = _fw_configGrp.getFirewall();
            if (fw != null) {
                AbstractTopoWizard wiz = (AbstractTopoWizard)getWizard();
                C6KFWSM fwMod = wiz._cloneFwModule;
                FwContext fwCon = (FwContext)fw;
                if (fw.doesFwInterfaceExist(_fwInterface) && !fwMod.doesFwInterfaceExist(fwCon.getName(), _fwInterface)) {
                    fw.deleteFwInterfaceOnly(_fwInterface);
                }
            }
        }
    }

    public void commit() throws DiceException {
        if (Descr.debugSvcWiz)
            Log.println("Commiting data to the data model");
        // Superclass commit runs first, then the panel writes the interface and VLAN group built
        // by validateData.
        super.commit();
        _fw_configGrp.configure(_fwInterface, _fwVlanGroup);
    }

    public boolean getMultipleMSFCFwVLANFlag() {
        return _fw_configGrp.getMultipleMSFCFwVLANFlag();
    }

    /**
     * One-element array, or null when no VLAN group has been built.
     */
    public VlanGroup[] getVlanGroups() {

        if (_fwVlanGroup != null) {
            VlanGroup[] vlanGroupList = new VlanGroup[1];
            vlanGroupList[0] = _fwVlanGroup;
            return vlanGroupList;
        }
        return null;
    }

    public FwInterface[] getFirewallIfs() {

        if (_fwInterface != null) {
            FwInterface[] firewallList = new FwInterface[1];
            firewallList[0] = _fwInterface;
            return firewallList;
        }
        return null;
    }

    /**
     * Null unless the panel shows context selection.
     */
    public String getContext() {
        if (_fw_configGrp.getShowFwContext())
            return _fw_configGrp.getSelectedContext();
        return null;
    }

    public PageSummary getSummary() {
        PageSummary summary = new PageSummary();
        ModuleSummary moduleSummary = new ModuleSummary();

        moduleSummary._slotNumber = _fw_configGrp.getSlotNumber();
        // Example: slot 4 gives "Firewall: Slot 4"; the module summary stays null when no
        // interface was built.
        moduleSummary._bladeType = (new StringBuffer()).append("Firewall: Slot ").append(Integer.toString(moduleSummary._slotNumber)).toString();
        if (_fwInterface == null)
            moduleSummary._summary = null;
        else
            moduleSummary._summary = _fw_configGrp.getSummary(_fwInterface.getVlanId());

        summary.addModuleSummary(moduleSummary);
        return summary;
    }

    /**
     * A null array means no port is selected: the panel is cleared and the interface dropped
     * instead of passing the selection to the superclass.
     */
    public void vlanSelected(int vlan[], String panelId) {
        int idx = _portSelectCombo.i$getCurrIdx();
        _fw_configGrp = (Wizard_FwIfPanel)_configGrps[idx];
        // vlan will be null if no port is selected.
        if (vlan == null) {
            _clear = true;
            try {
                removeVirtualFwConfig();
            } catch (DiceException ex) {
                // Logged only, so clearing the panel still proceeds.
                Log.printStackTrace(ex);
            }
            _fw_configGrp.clear();
            _fwInterface = null;
            return;
        }
        super.vlanSelected(vlan, panelId);
        SecurityLevel secLevel = new SecurityLevel();
        // -1 means no level set yet, so the panel falls back to the minimum.
        if (_fw_configGrp.getSecLevel() == -1) {
            _fw_configGrp.setSecLevel(secLevel.getMin(), true);
        }
    }

    /**
     * Checks only vlans[0]: multiple-MSFC rules first, then rejects a VLAN whose interface is
     * named "inside", e.g. VLAN 30 already inside, then the superclass checks, then the VLANs
     * prevented by earlier steps.
     */
    public void preventVLAN(int vlans[], String panelId) throws DiceException {
        int idx = _portSelectCombo.i$getCurrIdx();
        _fw_configGrp = (Wizard_FwIfPanel)_configGrps[idx];
        _fw_configGrp.validateMultipleMSFCAndFwVlans(vlans[0], false);
        FwInterface fwIf = ((C6KFWSM)_fw_configGrp.getBlade()).getFwInterface(vlans[0]);
        if (fwIf != null && fwIf.getName().trim().equals("inside"))
            throw new DiceException("VLAN {0} is already associated with \"inside\" interface.\nSelect another VLAN.", new Integer(vlans[0]));
        super.preventVLAN(vlans, panelId);
        IntSet pV = getPreventedVlans();
        int v[] = pV.toArray();
        for (int i = 0; i < v.length; i++) {
            if (vlans[0] == v[i])
                throw new DiceException("Cannot select VLAN used in an earlier step of the wizard");
        }
    }


    public void cleanUp() throws DiceException {
        super.cleanUp();
        // Guarded because cleanUp may run before any panel was chosen.
        if (_fw_configGrp != null)
            _fw_configGrp.cleanUp();
    }
}
