/*
 * Builds a three-step wizard that sets up a virtual server, a default server farm and client- and
 * server-side VLANs on one device. The constructor looks up the device's VLAN, virtual server and
 * server farm models and waits for each to reach CONSTRUCTED. It then creates blank VServer,
 * ServerFarm and two CSMVlan objects in public fields; the content pages receive this wizard
 * through setWizard. save() writes those objects to the models in a fixed order: client VLAN,
 * server VLAN, virtual server, then server farm. Each one is edited if it already exists and added
 * otherwise, and the wizard closes only when every step succeeds.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.wizard;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizard;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardSummaryPage;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardWelcomePage;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarm;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarmModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.CSMVlan;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.VlanModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.VServer;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.VserverModel;
import com.cisco.nm.uid.base.WizardPageBD;

public class SLBBasicWizardCreation extends DiceWizard {

	Device _device;
	DiceWizardSummaryPage _wsp;
	WizardPageBD _wizardContentPages[];
	public VServer _VServerCloned;
	VserverModel _vsModel;
	public VlanModel _vlanModelCloned;
	public ServerFarmModel _sfModel;
	public ServerFarm _sfarmCloned;
	public int _vlanNo, _svlanNo;
	public CSMVlan _cVlanCloned;
	public CSMVlan _sVlanCloned;
	public String _vserverName = "";

	public SLBBasicWizardCreation(Device device) throws Exception {
		super();
		this._device = device;

		// Each model must be CONSTRUCTED before save() calls isVlanExist, isExistingVserver or
		// isFarmExist on it.
		_vlanModelCloned = (VlanModel) _device.lookupModel(VlanModel.class);
		_vlanModelCloned.waitForState(ModelState.CONSTRUCTED);

		_vsModel = (VserverModel) _device.lookupModel(VserverModel.class);
		_vsModel.waitForState(ModelState.CONSTRUCTED);

		_sfModel = (ServerFarmModel) _device.lookupModel(ServerFarmModel.class);
		_sfModel.waitForState(ModelState.CONSTRUCTED);
		
		_VServerCloned = new VServer();
		_sfarmCloned = new ServerFarm();
		_cVlanCloned = new CSMVlan();
		_sVlanCloned = new CSMVlan();
		_vlanNo = 0;
		_svlanNo = 0;
		_vserverName ="";

		construct();
		setDevice(_device);

		_title = "Basic Virtual Server Setup Wizard";
	}

	public WizardPageBD getWelcomePage() {
		String STEPS[] = { "Configure Client and Server Side VLANs",
				"Configure Virtual Server",
				"Configure Default Policy", };

		String DESCR = "This wizard guides you in setting up Virtual Server with a Default Server Farm and set of Real Servers. "
				+ "It also guides you in setting up Client/Server Side VLANs "
				+ "and associates VLAN to the Virtual Server.";

		DiceWizardWelcomePage welPg = new DiceWizardWelcomePage(
				"<html><b>Welcome to Basic Virtual Server Setup Wizard</b></html>",
				DESCR, STEPS);

		welPg.setHelpTag("bsc_stp_wzd_wlcme");

		return welPg;
	}
	
	public WizardPageBD getSummaryPage(){
		// The summary page is created once and reused on every later call.
		if (_wsp != null) {
			return _wsp;
		}

		_wsp = new WizardSummaryPage();
		_wsp.setWizard(this);

		return _wsp;
	}

	public WizardPageBD[] getContentPages() {
		// The page array is created once and cached, so every call returns the same three page
		// objects.
		if (_wizardContentPages != null)
			return _wizardContentPages;

		_wizardContentPages = new WizardPageBD[3];
		// If a page constructor throws, the exception is swallowed. The slots after it stay null,
		// and that partly filled array is cached and returned.
		try {
			//Entering Client Vlan details
			ClientVlanBasPage pg1 = new ClientVlanBasPage(_device);
			pg1.setWizard(this);
			_wizardContentPages[0] = pg1;

			//Enter vserver details
			VserverBasPage pg2 = new VserverBasPage(_device);
			pg2.setWizard(this);
			_wizardContentPages[1] = pg2;

			//Enter server vlan details
			ServerVlanBasPage pg3 = new ServerVlanBasPage(_device);
			pg3.setWizard(this);
			_wizardContentPages[2] = pg3;
		} catch (Exception e) {
		}
		return _wizardContentPages;
	}

	public void save()throws Exception {
		try {
			
			//Adding client vlan
			if(_cVlanCloned != null && _cVlanCloned.getVlanId() > 1)
			{
				// Only VLAN ids above 1 are saved, so a VLAN whose id is still 0 or 1 skips this
				// step. An existing id is edited rather than added twice.
				if(_vlanModelCloned.isVlanExist(_cVlanCloned.getVlanId()))
					_vlanModelCloned.editCSMVlan(_cVlanCloned);
				else
					_vlanModelCloned.addCSMVlan(_cVlanCloned);
			}
			//Adding server vlan
			if(_sVlanCloned != null && _sVlanCloned.getVlanId() > 1)
			{
				if(_vlanModelCloned.isVlanExist(_sVlanCloned.getVlanId()))
					_vlanModelCloned.editCSMVlan(_sVlanCloned);
				else
					_vlanModelCloned.addCSMVlan(_sVlanCloned);
			}
			//Setting default sfarm on the vserver
			if(_sfarmCloned != null && _sfarmCloned.getName().trim().length() > 0)
				_VServerCloned.setServerFarm(_sfarmCloned.getName());

			//Adding vserver details
			if(_VServerCloned !=null && _VServerCloned.getName().trim().length()>0)
			{
				// The farm name was copied onto the virtual server just above. The virtual server
				// is therefore saved naming a farm that is added or edited only in the next step.
				if(_vsModel.isExistingVserver(_VServerCloned.getName().trim()))
					_vsModel.editVserver(_VServerCloned);
				else
					_vsModel.addVserver(_VServerCloned);
			}
			// Existence is checked with the trimmed name, while the farm object is passed as it
			// stands.
			if(_sfarmCloned != null && _sfarmCloned.getName().trim().length() > 0)
			{
				if(_sfModel.isFarmExist(_sfarmCloned.getName().trim()))
					_sfModel.editServerFarm(_sfarmCloned);
				else
					_sfModel.addServerFarm(_sfarmCloned);
			}
		}
		catch (Exception ex) {
			// The exception is rethrown unchanged, which skips close() and leaves the wizard open.
			throw ex;
		}
		// Runs only if every step above succeeded. If a step threw, the steps that finished
		// before the failure stay applied.
		close();
	}

}
