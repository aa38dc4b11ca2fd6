/*
 * Wizard step titled for the VLAN between VRF and VPNSM. save and commit make no changes, and
 * validateData only casts the wizard to AbstractTopoWizard.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;

public class ConfigureVLAN_VRFVPNPage extends GenericWizardPage {

    public  ConfigureVLAN_VRFVPNPage(String title, ServiceType service1, ServiceType service2, Device device) {
        super(title, service1, service2, device);
        setStepTitle("Configure VLAN between VRF and VPNSM");
    }

    @Override
	public void save() {

    }

	public void validateData() throws Exception{
        AbstractTopoWizard tpwiz =(AbstractTopoWizard)getWizard();
    }

    @Override
	public void commit() throws DiceException {
    }

    /**
     * Returns a summary with no module entries, so this step adds nothing to the wizard summary.
     */
    @Override
	public PageSummary getSummary() {
        PageSummary summary = new PageSummary();
        return summary;
    }
}
