/*
 * Wizard page that shows a single WLSMPanel for the wizard's WLSM module. load takes the module
 * from a WirelessVPN_Wizard or a WirelessFWSM_Wizard and builds the panel once. save and commit
 * both read the panel's data through getData. The step number defaults to 2 and can be changed.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWLSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.wireless.WLSMPanel;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.util.Log;

public class ConfigureWirelessNetworkPage extends AbstractTopoWizardPage {

	protected WLSMPanel _wlsmPanel;
	GroupBD grp = null;
	int _stepNumber = 2;
	WLSMPanel _page;

	String _stepTitle = "Configure the Wireless Network";

	C6KWLSM _wlsmModule;

	public ConfigureWirelessNetworkPage(String title, ServiceType service1, ServiceType service2, Device device) {
	}

	@Override
	public void load() {
		setStepTitle(_stepTitle);
		if(getWizard() instanceof WirelessVPN_Wizard) {
			_wlsmModule = ((WirelessVPN_Wizard)getWizard()).getWLSMModule();
		}
		if(getWizard() instanceof WirelessFWSM_Wizard) {
			_wlsmModule = ((WirelessFWSM_Wizard)getWizard()).getWLSMModule();
		}
		// Any other wizard type leaves the module null, which is only logged before the panel is
		// built with it.
		if (_wlsmModule == null) {
			Log.println(" _wlsmModule is null in ConfigWirelessNetworkPage ");
		}
		// The null check means repeated load calls reuse the existing panel instead of building a
		// new one.
		if(_page == null) {
			constructUI();
		}
	}

	public void constructUI(){

		_page = new WLSMPanel(_wlsmModule, -1, 3);
		_page.constructUI();
		performLayout();
	}


	@Override
	public int getStepNumber(){
		return _stepNumber;
	}

	public void setStepNumber(int stepNumber){
		_stepNumber = stepNumber;
	}

	public void performLayout() {
		constructPage(_page);

	}



	@Override
	public void save() throws Exception{
		_page.getData();
	}

	public void validateData() throws Exception{
		AbstractTopoWizard tpwiz =(AbstractTopoWizard)getWizard();
	}

	@Override
	public void commit() throws Exception {
		_page.getData();
	}

	@Override
	public PageSummary getSummary(){
		PageSummary summary = new PageSummary();
		return summary;
	}

}
