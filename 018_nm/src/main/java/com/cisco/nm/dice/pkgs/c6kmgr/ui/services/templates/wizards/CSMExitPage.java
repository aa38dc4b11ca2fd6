/*
 * Builds and runs the optional wizard step that links switch ports to a server VLAN on the CSM.
 * constructUI creates three CSM interface panels, and the port-select combo picks which one is
 * active. validateData records that panel in _csmPanel and the chosen server VLAN in _csmVlan, and
 * it checks that VLAN against any VLAN exposed by a previous CSMIf page. save, commit and
 * getSummary then read those fields. validateData (through save) or preventVLAN must run before
 * commit or getSummary, because only those two methods set _csmPanel.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KCSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMVlan;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMVlanType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServerFarm;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.util.Log;

public class CSMExitPage extends WizardExitPage {
    /**
     * The device passed to the constructor, kept alongside the copy handed to the superclass.
     */
    Device _device;
    /**
     * The config panel chosen by the port-select combo; it is reassigned on each validateData and
     * preventVLAN call.
     */
    protected Wizard_CSMIfPanel _csmPanel;
    /**
     * Three panels built in constructUI; _configGrps is indexed by the combo to pick among them.
     */
    protected Wizard_CSMIfPanel[] _csmPanels;
    /**
     * Server VLAN built by validateData; it stays unchanged when the page is skipped or no VLAN is
     * chosen.
     */
    CSMVlan _csmVlan;

    public CSMExitPage(Device device) {
        super(device);
        _device = device;
        setHelpTag("Wizard_CSM_Exit");
    }

    @Override
	public void constructUI() {
        // Each panel is bound to the wizard's CSM module and set to SERVER type after its own
        // constructUI has run.
        _csmPanels = new Wizard_CSMIfPanel[3];
        for (int i = 0; i < _csmPanels.length; i++) {
            _csmPanels[i] = new Wizard_CSMIfPanel();
            _csmPanels[i].setLabel("Server VLAN Interface on CSM");
            _csmPanels[i].setArrangement(2);
            AbstractTopoWizard wiz = (AbstractTopoWizard) getWizard();
            _csmPanels[i].setBlade(wiz.getCSMModule());
            _csmPanels[i]._wizard = wiz;
            _csmPanels[i]._wizardPage = this;
            _csmPanels[i].constructUI();
            _csmPanels[i].setVlanType(CSMVlanType.SERVER);
        }
        setConfigPanel(_csmPanels);
        // Default title and description apply only when none was set beforehand, so a value set
        // earlier is kept.
        if (getStepTitle() == null) {
            setStepTitle("Configure Connection to Server Farm (Optional) ");
        }
        if (getDescription() == null) {
            setDescription(
                "Select Access or Trunk for the mode of your connection to the server farm. Then choose one or more"
                    + " switch ports from the Port Selector. Assign the selected ports to the"
                    + " server VLAN on the CSM.",
                Constants.Wizard_Descr_sampleString);
        }
        // The superclass lays out the page only after setConfigPanel has registered the panels.
        super.constructUI();
    }

    @Override
	public void save() throws Exception {
        try {
            // Validation runs first so a failure stops the save before anything is stored.
            validateData();
            AbstractTopoWizard wiz = (AbstractTopoWizard) getWizard();
            // Real servers are checked only when the wizard supplies a server farm and a server
            // VLAN was captured.
            if (wiz instanceof CSMVIPIf) {
                ServerFarm sFarm = ((CSMVIPIf) wiz).getServerFarm();
                if (sFarm != null) {
                    if (_csmVlan != null) {
                        C6KCSM.validateRealAgainstCSMVlan(_csmVlan, sFarm);
                    }
                }
            }
            super.save();
        } catch (DiceException ex) {
            // Data-model errors are rethrown as a UIDException titled "Wizard Error".
            throw new UIDException("Wizard Error", ex);
        }
    }

	public void validateData() throws DiceException {
        if (Descr.debugSvcWiz) {
            Log.println("Calling Validate---->");
        }
        int idx = _portSelectCombo.i$getCurrIdx();
        _csmPanel = (Wizard_CSMIfPanel) _configGrps[idx];

        // The page is optional: with no panel input, VLAN -1 and no ports selected, validation is
        // skipped.
        if (!_csmPanel.hasUserEnteredData() && (getVLAN() == -1) && !hasUserSelectedPorts()) {
            return;
        }
        validateForVLANAndPorts();
        int vlan = getVLAN();
        if (vlan != -1) {
            // The panel supplies the CSMVlan object for the chosen number, and it is forced to
            // SERVER type here.
            _csmVlan = _csmPanel.getCSMVlan(vlan);
            _csmVlan.setVlanType(CSMVlanType.SERVER);
        }
        CSMVlan prevCSMVlan = null;
        WizardPageBD prevPage = getPrevPage();
        if (prevPage != null) {
            // Only a previous page that implements CSMIf contributes a VLAN; any other page or no
            // page means a one-element list.
            if (prevPage instanceof CSMIf) {
                if (Descr.debugSvcWiz) {
                    Log.println("Got previous page correctly");
                }
                CSMIf csmPage = (CSMIf) prevPage;
                prevCSMVlan = csmPage.getCSMVlan();
                if (prevCSMVlan != null) {
                    if (Descr.debugSvcWiz) {
                        prevCSMVlan.toPrint();
                    }
                }
            } else {
                if (Descr.debugSvcWiz) {
                    Log.println("Previous page does  not implement FirewallIf ---->");
                }
            }
        } else {
            if (Descr.debugSvcWiz) {
                Log.println("Previous page is null---->");
            }
        }

        // Validate this page's VLAN together with the one from the previous CSM page, if any
        CSMVlan[] csmVlanList = null;
        if (prevCSMVlan != null) {
            csmVlanList = new CSMVlan[2];
            csmVlanList[0] = prevCSMVlan;
            csmVlanList[1] = _csmVlan;
        } else {
            csmVlanList = new CSMVlan[1];
            csmVlanList[0] = _csmVlan;
        }

        // With a previous CSM VLAN, the list holds that VLAN and then this page's VLAN, so the
        // panel can check the two together.
        _csmPanel.validateCSMVlan(csmVlanList);

    }

    @Override
	public void commit() throws DiceException {
        if (Descr.debugSvcWiz) {
            Log.println("Committing to the data model.");
        }

        super.commit();
        // Applies the VLAN captured by validateData to the selected panel after the superclass
        // commit.
        _csmPanel.configure(_csmVlan);
    }

    @Override
	public PageSummary getSummary() {
        PageSummary summary = new PageSummary();
        ModuleSummary moduleSummary = new ModuleSummary();
        moduleSummary._slotNumber = _csmPanel.getSlotNumber();
        // A module in slot 4 gives the label "CSM: Slot 4".
        moduleSummary._bladeType = "CSM: Slot " + Integer.toString(moduleSummary._slotNumber);
        moduleSummary._summary = _csmPanel.getConsolidatedSummary(_csmVlan);
        summary.addModuleSummary(moduleSummary);
        return summary;
    }
    /**
     * Rejects a VLAN that the CSM already holds as a CLIENT VLAN. For vlans = {100}, where VLAN
     * 100 is a client VLAN, it throws with 100 in the message. Only vlans[0] is checked, and any
     * other VLAN goes on to the superclass checks.
     */
    public void preventVLAN(int[] vlans, String panelId) throws DiceException {
        int idx = _portSelectCombo.i$getCurrIdx();
        _csmPanel = (Wizard_CSMIfPanel) _configGrps[idx];
        C6KCSM csmModule = (C6KCSM) _csmPanel.getBlade();
        CSMVlan dataModelCSMVlan = csmModule.getCSMVlan(vlans[0]);
        if (dataModelCSMVlan != null) {
            CSMVlanType  type = dataModelCSMVlan.getVlanType();
            if (type == CSMVlanType.CLIENT) {
                throw new DiceException("VLAN {0} is a Client VLAN. Cannot use this VLAN for " +
                "configuration as it violates the recommended configuration. Select another VLAN.",
                new Integer(vlans[0]));
            }
        }
        super.preventVLAN(vlans,panelId);
     }
}
