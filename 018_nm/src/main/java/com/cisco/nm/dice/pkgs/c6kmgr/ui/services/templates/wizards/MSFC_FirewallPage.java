/*
 * Wizard page that ties an MSFC SVI and a firewall interface to one VLAN, so traffic between the
 * two modules uses that VLAN. load builds the MSFC and firewall config panels and keeps the
 * selected pair in _msfcPanel and _fwPanel. vlanSelected fills or clears both panels. save runs
 * validateData, which builds _svi, _fwInterface and _fwVlanGroup, checks them against the previous
 * page's SVI, and may ask the user to reset the security level. commit then writes these objects
 * through the panels. For firewalls that support virtualization, _dmInterface and _clear track an
 * interface already in the wizard's cloned module, so a VLAN change removes the page's own
 * interface and puts the existing one back.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizard;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KMSFC;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwInterface;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.SecurityLevel;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VlanGroup;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.FwIfPanel;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.MSFCConfigPanel;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.ModuleConfigPanel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;

/**
 * A common Base class for MSFC and Firewall-inside and outside wizards.
 */

public class MSFC_FirewallPage extends GenericWizardPage implements FirewallIf {
    /**
     * Assigned in load from _selPanel1 and _selPanel2, and null until then; removeVirtualFwConfig
     * and cleanUp check _fwPanel for null for this reason.
     */
    protected MSFCConfigPanel _msfcPanel;
    protected FwIfPanel _fwPanel;
    /**
     * _fwInterface is rebuilt by each validateData for the current VLAN. _dmInterface is a
     * firewall interface the cloned firewall module already had, kept so it can be restored when
     * the VLAN changes.
     */
    FwInterface _fwInterface, _dmInterface;
    VlanGroup _fwVlanGroup;
    /**
     * SVI from the last validation; save adds it to the cloned interface manager, and the next
     * validation may delete it from there again.
     */
    SVI _svi;
    C6KFWSM _firewall;
    C6KMSFC _msfc;
    /**
     * Compared after trim, case-sensitively, against firewall interface names.
     */
    private static final String INSIDE = "inside";
    /**
     * Set when the VLAN selection is cleared, so the next removeVirtualFwConfig treats
     * _dmInterface as stale even if the VLAN number did not change; reset once that is handled.
     */
    boolean _clear = false;

    public MSFC_FirewallPage(String title, ServiceType dependentSvctype1, ServiceType dependentSvctype2, Device dev) {
        super(title, dependentSvctype1, dependentSvctype2, dev);
        // Subclasses call this constructor and then replace the help tag with their own.
        setHelpTag("Wizard_Firewall_MSFC");
    }

    public void load() {
        if (Descr.debugSvcWiz) {
            Log.println("Calling Load " + getClass().getName());
        }
        setDescription("Specify a VLAN to carry traffic between the MSFC and the Firewall. "
                + "You can select an exisitng VLAN or create a new VLAN. Configure the VLAN "
                + "as a Layer 3 interface on the MSFC. Assign the VLAN to the Firewall by "
                + "creating an interface and assigning it an appropriate security level.", Constants.Wizard_Descr_sampleString);

        // Panels must exist before the loops below read _panels2; the ICMP and gateway flags are
        // set before constructUI builds the page.
        constructModulePanels();
        showICMPInFirewall();
        enableGateWayOnFirewall();
        constructUI();

        // Set the minimum security level on all firewall interface panels.
        ModuleConfigPanel[] firewallPanels = _panels2;
        FwIfPanel fwPanel = null;
        SecurityLevel secLevel = new SecurityLevel();
        // Each FwIfPanel starts at the minimum security level; any other panel type is only logged
        // in debug mode.
        for (int count = 0; count < firewallPanels.length; ++count) {
            if (firewallPanels[count] instanceof FwIfPanel) {
                fwPanel = (FwIfPanel) firewallPanels[count];
                fwPanel.setSecLevel(secLevel.getMin(), true);
            } else if (Descr.debugSvcWiz) {
                Log.println("Error: Problem in constructing panels.");
            }
        }

        _msfcPanel = (MSFCConfigPanel) _selPanel1;
        _fwPanel = (FwIfPanel) _selPanel2;
        // The selected firewall panel allows context selection and shows the outside-style
        // security label.
        _fwPanel._contextSelectableFlag = true;
        _fwPanel.setSecurityLabelForOutside();
        if (Descr.debugSvcWiz) {
            Log.println("Firewall Panel is " + _fwPanel + " SelPanel 2 " + _selPanel2);
        }
    }

    private void showICMPInFirewall() {
        ModuleConfigPanel[] firewallPanels = _panels2;
        FwIfPanel fwPanel = null;
        // Turns on the ICMP section of every firewall interface panel; other panel types are only
        // logged.
        for (int count = 0; count < firewallPanels.length; ++count) {
            if (firewallPanels[count] instanceof FwIfPanel) {
                fwPanel = (FwIfPanel) firewallPanels[count];
                fwPanel.setShowICMPPanel(true);
            } else if (Descr.debugSvcWiz) {
                Log.println("Error: Problem in constructing panels.");
            }
        }
    }

    /**
     * If default gateway exists on firewall, disable gateway field
     */
    protected void enableGateWayOnFirewall() {
        ModuleConfigPanel[] fwPanels = _panels2;
        FwIfPanel fwPanel = null;
        for (int count = 0; count < fwPanels.length; count++) {
            if (fwPanels[count] instanceof FwIfPanel) {
                fwPanel = (FwIfPanel) fwPanels[count];
                C6KFWSM firewall = (C6KFWSM) fwPanel.getBlade();
                // A firewall that supports virtualization always gets the MSFC gateway field;
                // otherwise the field is shown only when the blade has no default route.
                if (firewall.isVirtualizationSupported()) {
                    fwPanel.showModuleGateway(true, "MSFC");
                } else if (!firewall.doesDefaultRouteExist()) {
                    fwPanel.showModuleGateway(true, "MSFC");
                } else {
                    if (Descr.debugSvcWiz)
                        Log.println("Disabling default gateway on firewall");
                }
            } else if (Descr.debugSvcWiz) {
                Log.println("Error: Problem in constructing panels.");
            }
        }
    }

    /**
     * DiceExceptions from the base save or from validation are wrapped in a UIDException titled
     * "Wizard Error"; exceptions of other types, such as the NullException thrown when the user
     * declines the dialog, pass through unwrapped.
     */
    public void save() throws Exception {
        try {
            super.save();
            validateData();
            AbstractTopoWizard tpwiz = (AbstractTopoWizard) getWizard();
            // Runs only after validation succeeds, so only a validated SVI reaches the cloned
            // interface manager.
            tpwiz._cloneIm.addSVI(_svi);
            if (Descr.debugSvcWiz) {
                Log.println("MSFC-Firewall page ----->");
                if (_fwPanel.getFirewall() != null) {
                    _fwPanel.getFirewall().toPrint();
                }
            }
        } catch (DiceException ex) {
            if (Descr.debugSvcWiz) {
                Log.printStackTrace(ex);
            }
            throw new UIDException("Wizard Error", ex);
        }
    }

    /**
     * Applies only to firewalls without virtualization: it rejects an interface named "inside",
     * because this page forces the minimum security level.
     */
    private void checkForInsideIf() throws DiceException {
        C6KFWSM firewall = (C6KFWSM) _fwPanel.getBlade();
        if (firewall.isVirtualizationSupported()) {
            return;
        }
        String ifName = _fwPanel.getInterface();
        if (ifName == null || !ifName.trim().equals(INSIDE)) {
            return;
        }
        throw new DiceException("An interface with name \"inside\" cannot have " + "security level of 0. \n" + "Specify an interface name other than \"inside\".");
    }

    public void validateData() throws Exception {
        if (Descr.debugSvcWiz) {
            Log.println("Calling Validate---->");
        }
        AbstractTopoWizard tpwiz = (AbstractTopoWizard) getWizard();
        // _vlan must be refreshed before removeVirtualFwConfig, which compares _dmInterface's VLAN
        // with it.
        _vlan = this.getVLAN();
        _msfcPanel.setDevice(_device);
        removeVirtualFwConfig();

        // If the SVI from an earlier validation has no counterpart on the MSFC blade, it exists
        // only in the clone, so it is deleted before a new one is built and a repeated validation
        // does not leave it behind.
        if (_svi != null) {
            _msfc = (C6KMSFC) _msfcPanel.getBlade();
            if (_msfc.getSVI(_svi.getVlanId()) == null) {
                tpwiz._cloneIm.deleteSVI(_svi);
            }
        }
        _svi = _msfcPanel.getSVI(_vlan, tpwiz._cloneIm);
        checkForInsideIf();
        // Set next hop info - next hop IP address for outside interface
        _fwPanel.setNextHopForOutside(_msfcPanel.getIPAddress());
        String gw = _fwPanel.getNextHopForOutside();
        if (gw == null || gw.length() == 0) {
            throw new DiceException("Specify Gateway to continue with the wizard.");
        }
        _fwInterface = _fwPanel.getFwInterface(_vlan);
        _fwVlanGroup = _fwPanel.getVlanGroup(_vlan);
        SVI preSVIIf = null;

        // See if previous page implements MSFCIf
        WizardPageBD prevPage = getPrevPage();
        Interface[] routedPorts = null;
        if (prevPage != null) {
            if (prevPage instanceof MSFCIf) {
                MSFCIf msfcPage = (MSFCIf) prevPage;
                if (Descr.debugSvcWiz) {
                    Log.println("Got previous page correctly" + msfcPage.getMultipleMSFCFwVLANFlag());
                }
                _fwPanel.allowMultipleMSFCFwVlans(msfcPage.getMultipleMSFCFwVLANFlag());
                SVI[] previousSVIs = msfcPage.getSVIs();
                if (previousSVIs != null) {
                    preSVIIf = previousSVIs[0];
                }
                if (preSVIIf != null) {
                    if (Descr.debugSvcWiz) {
                        Log.println("SVI IP address in earlier page is " + preSVIIf.getPrimIpAddrAsStr());
                    }
                }
            } else {
                if (Descr.debugSvcWiz) {
                    Log.println("Previous page does  not implement MSFCIf ---->");
                }
            }
        } else {
            if (Descr.debugSvcWiz) {
                Log.println("Previous page is null---->");
            }
        }

        SVI[] sviList = null;
        // With an SVI from the previous page, both SVIs are validated together, earlier one first;
        // for example, VLAN 10 there and VLAN 20 here gives a two-element array.
        if (preSVIIf != null) {
            sviList = new SVI[2];
            sviList[0] = preSVIIf;
            sviList[1] = _svi;
        } else {
            sviList = new SVI[1];
            sviList[0] = _svi;
        }

        FwInterface[] firewallList = new FwInterface[1];
        firewallList[0] = _fwInterface;
        VlanGroup[] vlanGroupList = new VlanGroup[1];
        vlanGroupList[0] = _fwVlanGroup;
        if (Descr.debugSvcWiz) {
            Log.println("Firewall Interface is " + _fwInterface);
        }

        _msfcPanel.validateSVI(sviList, tpwiz._cloneIm, false);
        _fwPanel.validateConfig(firewallList, vlanGroupList, true);

        // The wizard gets a firewall context only when the panel shows the context selector.
        if (_fwPanel.getShowFwContext()) {
            tpwiz.setContext(_fwPanel.getContext());
        }

        setInformationInWizard();
        // After validation, the MSFC's static route points at the firewall interface's IP address.
        if (_fwInterface != null) {
            _msfcPanel.setNextHopForStaticRoute(_fwInterface.getIPAddress());
        }
        SecurityLevel secLevel = new SecurityLevel();
        // A level other than the minimum needs user consent. For example, level 50 shows "Security
        // level 50 conflicts…"; any answer but Yes throws NullException and stops the save, while
        // Yes resets both the panel and the interface.
        if (_fwInterface.getSecLevel() != secLevel.getMin()) {
            Object[] errArgs = new Object[1];
            errArgs[0] = Integer.toString(_fwInterface.getSecLevel());
            int returnVal = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, _engine.getMainFrame(), "Wizard Error", MessageFormat.format("Security level {0} conflicts with configuration done by this wizard.\n" + "Security level will be changed to 0 to complete this wizard.\n" + "Do you want to continue?", errArgs));
            if (returnVal != UIDMessageDialog.YES_CLICKED) {
                throw new NullException();
            }
            _fwPanel.setSecLevel(secLevel.getMin(), true);
            _fwInterface.setSecLevel(0);
        }
    }

    /**
     * Acts only when the firewall panel exists and its blade supports virtualization. If
     * _dmInterface is known and its VLAN differs from _vlan, or _clear is set, the page's
     * interface is deleted, _dmInterface is re-added if the context lacks it, _dmInterface moves
     * to the interface on _vlan (possibly null), and the method returns. Example: _dmInterface on
     * VLAN 10 and the user picks 20, so 10 is restored and the VLAN 20 interface is tracked.
     * Otherwise the page's interface is deleted at the end.
     */
    void removeVirtualFwConfig() throws DiceException {
        if (_fwPanel == null) {
            return;
        }
        C6KFWSM firewall = (C6KFWSM) _fwPanel.getBlade();
        if (!firewall.isVirtualizationSupported()) {
            return;
        }
        if (_dmInterface != null) {
            if ((_dmInterface.getVlanId() != _vlan || _clear) && _fwPanel.getFirewall() != null) {
                this.handleIfDeletion();
                if (_fwPanel.getFirewall().getFwInterface(_dmInterface.getVlanId()) == null) {
                    _fwPanel.getFirewall().addFwInterface(_dmInterface);
                }

                _dmInterface = _fwPanel.getFirewall().getFwInterface(_vlan);
                _clear = false;
                return;
            }
        } else {
            if (_fwPanel.getFirewall() != null) {
                // With no tracked interface yet, the interface on the current VLAN is recorded
                // only if the cloned module already has it under this context name; a
                // DiceException from the lookup leaves _dmInterface null.
                FwContext fwContext = (FwContext) _fwPanel.getFirewall();
                AbstractTopoWizard wiz = (AbstractTopoWizard) getWizard();
                C6KFWSM fwMod = wiz._cloneFwModule;
                try {
                    FwInterface fwIf = fwContext.getFwInterface(this.getVLAN());
                    if (fwMod != null && fwMod.doesFwInterfaceExist(fwContext.getName(), fwIf)) {
                        _dmInterface = fwIf;
                    }
                } catch (DiceException ex) {
                }
            }
        }
        this.handleIfDeletion();
    }

    /**
     * Deletes _fwInterface from the panel's firewall only when the firewall has it and the cloned
     * module does not, so an interface that existed before the wizard stays in place.
     */
    private void handleIfDeletion() throws DiceException {
        if (_fwInterface != null) {
            C6KFWSM fw = _fwPanel.getFirewall();
            if (fw != null) {
                AbstractTopoWizard wiz = (AbstractTopoWizard) getWizard();
                C6KFWSM fwMod = wiz._cloneFwModule;
                FwContext fwCon = (FwContext) fw;
                if (fw.doesFwInterfaceExist(_fwInterface) && !fwMod.doesFwInterfaceExist(fwCon.getName(), _fwInterface)) {
                    fw.deleteFwInterfaceOnly(_fwInterface);
                }
            }
        }
    }

    /**
     * Copy all information required for CSM wizard
     */
    private void setInformationInWizard() {
        // Check if the current wizard is the firewall-inside CSM wizard
        DiceWizard wizard = getWizard();
        FirewallInside_CSM_Wizard fwinsideCSMWizard = null;
        if (wizard instanceof FirewallInside_CSM_Wizard) {
            fwinsideCSMWizard = (FirewallInside_CSM_Wizard) wizard;
            // Set the information collected in this page
            fwinsideCSMWizard._sviAddress = _svi.getPrimIpAddr();
            fwinsideCSMWizard._outsideFwInterface = _fwInterface;
        }
    }

    /**
     * Writes what validateData built: first the firewall interface and VLAN group, then the SVI.
     */
    public void commit() throws DiceException {
        if (Descr.debugSvcWiz)
            Log.println("Commiting data to the data model");
        _fwPanel.configure(_fwInterface, _fwVlanGroup);
        _msfcPanel.configure(_svi);
    }

    // implementation of FirewallIf
    public boolean getMultipleMSFCFwVLANFlag() {
        return _fwPanel.getMultipleMSFCFwVLANFlag();
    }

    // implementation of FirewallIf
    public FwInterface[] getFirewallIfs() {
        // Single-element array; the element is null before validation or after the VLAN selection
        // is cleared.
        FwInterface[] firewallList = new FwInterface[1];
        firewallList[0] = _fwInterface;
        return firewallList;
    }

    // implementation of FirewallIf
    public VlanGroup[] getVlanGroups() {
        VlanGroup[] vlanGroupList = new VlanGroup[1];
        vlanGroupList[0] = _fwVlanGroup;
        return vlanGroupList;
    }

    /**
     * The MSFC summary is added before the firewall summary; a firewall in slot 3 is labelled
     * "Firewall: Slot 3". Needs _fwInterface, so validation must have run.
     */
    public PageSummary getSummary() {
        PageSummary summary = new PageSummary();
        ModuleSummary fwModuleSummary = new ModuleSummary();
        fwModuleSummary._slotNumber = _fwPanel.getSlotNumber();
        fwModuleSummary._bladeType = new StringBuffer().append("Firewall: Slot ").append(Integer.toString(fwModuleSummary._slotNumber)).toString();
        fwModuleSummary._summary = _fwPanel.getSummary(_fwInterface.getVlanId());
        ModuleSummary sviModuleSummary = new ModuleSummary();
        sviModuleSummary._slotNumber = _msfcPanel.getSlotNumber();
        sviModuleSummary._bladeType = new StringBuffer().append("MSFC: Slot ").append(Integer.toString(sviModuleSummary._slotNumber)).toString();
        sviModuleSummary._summary = _msfcPanel.getSummary();
        summary.addModuleSummary(sviModuleSummary);
        summary.addModuleSummary(fwModuleSummary);
        return summary;
    }

    // VLAN list from vlan selection panel
    // vlan[0] = vlan
    public void vlanSelected(int[] vlan, String panelId) {
        if (Descr.debugSvcWiz) {
            Log.println("vlanSelected Hook is called --->" + vlan);
        }
        // A null selection sets _clear first so removeVirtualFwConfig restores any tracked
        // interface; errors are only logged, then both panels are cleared and _fwInterface is
        // dropped.
        if (vlan == null) {
            _clear = true;
            try {
                removeVirtualFwConfig();
            } catch (DiceException ex) {
                Log.printStackTrace(ex);
            }
            _selPanel1.clear();
            _selPanel2.clear();
            _fwInterface = null;
            return;
        }

        // A VLAN tracked from an earlier selection is removed from the device before the new
        // selection is tracked.
        if (_currVlan != -1) {
            removeCurrentVlan(_currVlan, _device);
        }
        if (_vsp != null && _vsp.getSelectedVLAN() != null) {
            _currVlan = new Integer(_vsp.getSelectedVLAN());
        }

        // Populate both the MSFC and FWSM config panels for the selected VLAN
        _selPanel1.populateUI(vlan[0]);
        _selPanel2.populateUI(vlan[0]);

        // Default the firewall security level to the minimum if it is unset
        FwIfPanel fwPanel = (FwIfPanel) _selPanel2;
        SecurityLevel secLevel = new SecurityLevel();
        // -1 means no security level has been set; only then is the minimum applied, so a level
        // the user chose earlier stays.
        if (fwPanel.getSecLevel() == -1) {
            fwPanel.setSecLevel(secLevel.getMin(), true);
        }
    }

    public void preventVLAN(int[] vlans, String panelId) throws DiceException {
        // Checks the multiple MSFC/firewall VLAN rule first, then rejects a VLAN already bound to
        // an "inside" interface on the blade (for example, VLAN 30 gives "VLAN 30 is already
        // associated…"), and only then runs the base checks.
        _fwPanel.validateMultipleMSFCAndFwVlans(vlans[0], true);
        FwInterface fwIf = ((C6KFWSM) _fwPanel.getBlade()).getFwInterface(vlans[0]);
        if (fwIf != null && fwIf.getName().trim().equals(INSIDE)) {
            throw new DiceException("VLAN {0} is already associated with \"inside\" interface." + "\nSelect another VLAN.", new Integer(vlans[0]));
        }
        super.preventVLAN(vlans, panelId);
    }

    public void cleanUp() throws DiceException {
        // Does nothing if load never assigned the firewall panel.
        if (_fwPanel != null) {
            _fwPanel.cleanUp();
        }
    }
}
