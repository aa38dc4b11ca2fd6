/*
 * Builds the menus and toolbar for a device-manager frame for one module slot, and runs its exit
 * prompt and its save-to-startup action. The View menu entries forward to the shared _toolBarItems
 * array by index: slot 0 is Home, slot 1 is Setup and slot 2 is SSL. The Setup submenu opens eight
 * feature screens, each built on its first click and cached in a field. A background thread waits
 * for the Containment model before adding the SSL button and enabling Credentials, and
 * waitForEvents adds an SSL running-config entry the same way. Saving writes the switch config and
 * then, if present, the SSL module config, on a worker thread behind a confirmation dialog.
 */
package com.cisco.nm.dice.pkgs.csmmgr;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.PkgDescr;
import com.cisco.nm.dice.pkgs.base.ui.AboutDlg;
import com.cisco.nm.dice.pkgs.base.ui.AboutOption;
import com.cisco.nm.dice.pkgs.base.ui.ExitDialog;
import com.cisco.nm.dice.pkgs.base.ui.UserPreferences;
import com.cisco.nm.dice.pkgs.csmmgr.dm.containment.Containment;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.ssl.SSLModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.system.SystemModel;
import com.cisco.nm.dice.pkgs.csmmgr.ui.CredentialDialog;
import com.cisco.nm.dice.pkgs.csmmgr.ui.SetupScreen;
import com.cisco.nm.dice.pkgs.csmmgr.ui.ShowResponse;
import com.cisco.nm.dice.pkgs.csmmgr.ui.ShowRun;
import com.cisco.nm.dice.pkgs.csmmgr.ui.features.misc.MiscScreen;
import com.cisco.nm.dice.pkgs.csmmgr.ui.features.policies.PolicyMainScreen;
import com.cisco.nm.dice.pkgs.csmmgr.ui.features.probe.ProbeScreen;
import com.cisco.nm.dice.pkgs.csmmgr.ui.features.reals.RealServerScreen;
import com.cisco.nm.dice.pkgs.csmmgr.ui.features.serverfarm.ServerFarmScreen;
import com.cisco.nm.dice.pkgs.csmmgr.ui.features.sticky.StickyScreen;
import com.cisco.nm.dice.pkgs.csmmgr.ui.features.vlan.VlanScreen;
import com.cisco.nm.dice.pkgs.csmmgr.ui.features.vservers.VserverScreen;
import com.cisco.nm.dice.pkgs.csmmgr.ui.system.SystemMainScreen;
import com.cisco.nm.dice.transport.DeviceContext;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.FrameBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuItemBD;
import com.cisco.nm.uid.base.MenuOption;
import com.cisco.nm.uid.base.SubmenuItemBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class FrameCreator extends com.cisco.nm.dice.pkgs.base.FrameCreator {
	/**
	 * Created disabled by createPackageEditMenu, and enabled only by createSSLToolBar when the
	 * containment model reports isCSMS.
	 */
	ActionMenuItemBD _credMenu = null;
	public SubmenuItemBD _featuresSubMenu;
	public ActionMenuItemBD _wizardMenu;
	public ActionMenuItemBD _vlansMenu;
	public ActionMenuItemBD _vserverMenu;
	public ActionMenuItemBD _serverfarmMenu;
	public ActionMenuItemBD _realserverMenu;
	public ActionMenuItemBD _policyMenu;
	public ActionMenuItemBD _probeMenu;
	public ActionMenuItemBD _miscMenu;

	/**
	 * Raised in steps of 10 by callBack until it reaches 100.
	 */
	int _progressPercentage = 0;

	public static String EXIT = "Exit";

	SystemMainScreen _systemScreen = null;
	SetupScreen _setupScreen = null;
	VlanScreen _vlanScreen = null;
	ServerFarmScreen _sfarmScreen = null;
	RealServerScreen _realServerScreen = null;
	VserverScreen _vserverScreen = null;
	StickyScreen _stickyScreen = null;
	PolicyMainScreen _policyScreen = null;
	ProbeScreen _probeScreen = null;
	MiscScreen _miscScreen = null;

	//Image Names
	//Package image for Title of Frame.
	String titleImage = "images/csm.gif";
	/**
	 * Slot 0 is the Home action, slot 1 activates the Setup submenu, and slot 2 is the SSL action,
	 * which stays null unless createSSLToolBar finds the module.
	 */
	public ActionMenuItemBD[] _toolBarItems = new ActionMenuItemBD[3];
	static String titleImageNames[] = { "images/obar_title_setup.gif" };
	static String imageNames[] = { "images/home.gif",
			"images/setup_tb.gif", 
			"images/sslsm_tb.gif"};
	/**
	 * Parallel to featureLabels: entry i supplies the image for label i.
	 */
	static String featureImageNames[] = { "images/setup/wizards_olb.gif",
			"images/setup/vlans_olb.gif", "images/setup/virtualserver_olb.gif",
			"images/setup/serverfarm_olb.gif",
			"images/setup/realserver_olb.gif", "images/setup/policy_olb.gif",
			"images/setup/probe_olb.gif", "images/setup/misc_olb.gif" };

	/**
	 * createFeaturesMenuItems dispatches on these exact strings through each item's _alias, so
	 * changing a label here also requires changing the matching branch there.
	 */
	static String featureLabels[] = { "Wizards", "VLANs", "Virtual Servers",
			"Server Farms", "Real Servers", "Policy", "Probes", "Misc." };

	/**
	 * Package plugin object.
	 * 
	 * @param descr
	 *            Handle to DICE Package Descriptor.
	 * @param device
	 *            Handle to DICE Device Model.
	 */
	public FrameCreator(PkgDescr descr, Device device) {
		super(descr, device);
	}

	public void init() throws Exception {
		// The title and title image are assigned before super.init() runs.
		_title = "CiscoView Device Manager for CSM: Slot "
				+ Descr.slotNo;
		_titleImage = Descr.getInstance().getResource(titleImage);
		super.init();
	}

	/**
	 * The returned item looks up _toolBarItems[index] when it is clicked, not when it is created.
	 * It therefore reaches whatever action createPackageToolBar has stored in that slot by then.
	 */
	private ActionMenuItemBD createPackageMenu(final int toolBarIndex)
			throws Exception {
		final int index = toolBarIndex;
		ActionMenuItemBD item;
		item = new ActionMenuItemBD() {
			public void m$action() throws Exception {
				FrameCreator.this._toolBarItems[index].i$action();
			}
		};
		return item;
	}

	/**
	 * This method creates items for the View menu.
	 * 
	 * @return Array of view menu items.
	 * @throws Exception
	 *             Any Exception that can arise during the course of this
	 *             operation.
	 */
	public MenuItemBD[] createPackageViewMenu() throws Exception {

		// Only slots 0 and 1 get View entries; the SSL toolbar slot has no View entry.
		String[] packageToolBar = new String[] { "Home", "Setup" };
		ActionMenuItemBD items[] = new ActionMenuItemBD[packageToolBar.length];
		for (int i = 0; i < packageToolBar.length; i++) {

			items[i] = createPackageMenu(i);
			items[i]._alias = packageToolBar[i];
			items[i]._label = packageToolBar[i];
			
			// The RADIO option makes the entries behave as a radio group.
			items[i]._options.incl(MenuOption.RADIO);

		}
		return items;
	}

	public MenuItemBD[] getRunningConfigMenu() throws Exception {
		ActionMenuItemBD[] items = new ActionMenuItemBD[2];

		items[0] = new ActionMenuItemBD() {
			public void m$action() throws Exception {
				// A null _device makes the entry do nothing instead of failing.
				if (_device != null)
					ShowRun.show(_device._dc.getEnabledCliContext()
							.getShowRunRawResponse(), "Supervisor");

			}
		};
		// Entry 0 is titled "Supervisor", while entry 1's title and alias carry the slot number.
		items[0]._alias = "Supervisor...";

		items[1] = new ActionMenuItemBD() {
			public void m$action() throws Exception {
				if (_device != null)
					ShowRun.show(_device._dc.getEnabledCliContext()
							.getShowRunRawResponse(), "CSM: Slot "
							+ Descr.slotNo);
			}
		};
		items[1]._alias = "CSM: Slot " + Descr.slotNo + "...";

		return items;
	}

	public MenuItemBD[] createPackageEditMenu() throws Exception {

		String credLabel = "Credentials...";
		_credMenu = new ActionMenuItemBD() {
			public void m$action() throws Exception {
				CredentialDialog credDlg = new CredentialDialog(_device,  _frame, false);
				credDlg.showCredential();
			}
		};
		// Credentials stays disabled until createSSLToolBar confirms the module is present.
		_credMenu.setEnabled(false);
		_credMenu._alias = credLabel;
		_credMenu._label = credLabel;
		
		ActionMenuItemBD items[] = { _credMenu };
		return items;
	}

	public MenuItemBD[] createPackageHelpMenu() throws Exception {
		ActionMenuItemBD items[] = new ActionMenuItemBD[1];
		items[0] = new ActionMenuItemBD() {
			public void m$action() throws Exception {

				// The version text shown in the About dialog comes from the device engine.
				AboutOption option = new AboutOption()
						.setVersion(_device._eng.getVersionInfo());
				option.setTitle("About CVDM-CSM");
				AboutDlg.showAboutDlg(option);
			}
		};
		items[0]._alias = "About CVDM-CSM...";

		return items;
	}

	public void createPackageToolBar(final FrameBD frame) throws Exception {
		
		frame._toolbar = new MenuBD();
		// Five slots: 0 Home, 1 separator, 2 Setup, 3 separator, 4 SSL. Slots 3 and 4 stay empty
		// unless the SSL module is found.
		frame._toolbar._items = new MenuItemBD[5];
		
		createHomeToolBar(frame);
		frame._toolbar._items[1] = MenuItemBD.SEPARATOR;
		
		createFeaturesToolBar(frame);
		
		// createSSLToolBar blocks in waitForState, so it runs on its own thread and the toolbar
		// can be built without waiting. Any exception is dropped, which leaves the toolbar without
		// the SSL button.
		Runnable aRunnable  =
	 		new Runnable(){
		 			  public void run(){
		 				 try{
		 					createSSLToolBar(frame);
		 				 }catch(Exception ex){
		 				 }
		 			  }
	 		};
	 		
	 	Thread t = new Thread(aRunnable);
	 	t.start();
	}

	private void createFeaturesToolBar(final FrameBD frame) {
		_featuresSubMenu = new SubmenuItemBD();

		frame._toolbar._items[2] = _featuresSubMenu;
		frame._toolbar._items[2]._label = "Setup";
		frame._toolbar._items[2]._bSticky = true;
				

		_featuresSubMenu._image = Descr.getInstance().getResource(
				imageNames[1]);
		_featuresSubMenu.setDisabledImage(Descr.getInstance().getResource(
		"images/setup_dis_tb.gif"));
		
		_featuresSubMenu.setOutLookTitle(Descr.getInstance().getResource(
				titleImageNames[0]));
		
		_featuresSubMenu._menu = new MenuBD();
		// There are eight entries, one for each element of featureLabels.
		_featuresSubMenu._menu._items = new ActionMenuItemBD[8];
		_wizardMenu = createFeaturesMenuItems(featureLabels[0],
				featureImageNames[0]);
		_vlansMenu = createFeaturesMenuItems(featureLabels[1],
				featureImageNames[1]);
		_vserverMenu = createFeaturesMenuItems(featureLabels[2],
				featureImageNames[2]);
		_serverfarmMenu = createFeaturesMenuItems(featureLabels[3],
				featureImageNames[3]);
		_realserverMenu = createFeaturesMenuItems(featureLabels[4],
				featureImageNames[4]);
		_policyMenu = createFeaturesMenuItems(featureLabels[5],
				featureImageNames[5]);
		_probeMenu = createFeaturesMenuItems(featureLabels[6],
				featureImageNames[6]);
		_miscMenu = createFeaturesMenuItems(featureLabels[7],
				featureImageNames[7]);

		_featuresSubMenu._menu._items[0] = _wizardMenu;
		_featuresSubMenu._menu._items[1] = _vlansMenu;
		_featuresSubMenu._menu._items[2] = _vserverMenu;
		_featuresSubMenu._menu._items[3] = _serverfarmMenu;
		_featuresSubMenu._menu._items[4] = _realserverMenu;
		_featuresSubMenu._menu._items[5] = _policyMenu;
		_featuresSubMenu._menu._items[6] = _probeMenu;
		_featuresSubMenu._menu._items[7] = _miscMenu;
		
		
		// A final local lets the anonymous action below capture the submenu.
		final SubmenuItemBD finalSubmenu = _featuresSubMenu;
		// The View menu's "Setup" entry reaches this action through createPackageMenu(1).
		_toolBarItems[1] = 
			new ActionMenuItemBD() {
			public void m$action() throws Exception {
				finalSubmenu.setActive(true);
			}
		};
		
		
		_toolBarItems[1]._alias = "Setup";
		_toolBarItems[1]._label = "Setup";	
	}

	private ActionMenuItemBD createFeaturesMenuItems(String label,
			String imageName) {
		ActionMenuItemBD temp_menu = new ActionMenuItemBD() {
			public void m$action() throws Exception {
				// Each branch builds its screen only while the cached field is still null, builds
				// the screen's tree once, and then shows it. For example, the first "VLANs" click
				// constructs a VlanScreen, calls createVlanTree and sets the content; later clicks
				// only call setContent.
				if (_alias.equals("Wizards")) {

					if (_setupScreen == null) {
						_setupScreen = new SetupScreen(_device);
					}

					_engine.setContent(_setupScreen);

				} else if (_alias.equals("VLANs")) {

					if (_vlanScreen == null) {
						_vlanScreen = new VlanScreen(_device);
						_vlanScreen.createVlanTree();
					}

					_engine.setContent(_vlanScreen);

				} else if (_alias.equals("Virtual Servers")) {

					if (_vserverScreen == null) {
						_vserverScreen = new VserverScreen(_device);
						_vserverScreen.createVserverTree();
					}

					_engine.setContent(_vserverScreen);
					// The tree is expanded on every visit, not only when the screen is first
					// built.
					_engine.expandTree(_vserverScreen._tree,
							_vserverScreen._defaultTreeNode);

				} else if (_alias.equals("Server Farms")) {

					if (_sfarmScreen == null) {
						_sfarmScreen = new ServerFarmScreen(_device);

						_sfarmScreen.createServerFarmTree();
					}
					_engine.setContent(_sfarmScreen);

				} else if (_alias.equals("Real Servers")) {
					if (_realServerScreen == null) {
						_realServerScreen = new RealServerScreen(_device);

						_realServerScreen.createRealServerTree();

					}

					_engine.setContent(_realServerScreen);

				} else if (_alias.equals("Policy")) {
					if (_policyScreen == null) {
						_policyScreen = new PolicyMainScreen(_device);
						_policyScreen.construct();

					}

					_engine.setContent(_policyScreen);
					// Both the map root and the sticky root are expanded each time the policy
					// screen is shown.
					_engine.expandTree(_policyScreen._tree, _policyScreen._maproot);
					_engine.expandTree(_policyScreen._tree, _policyScreen._stickyroot);
					
				} else if (_alias.equals("Probes")) {
					if (_probeScreen == null) {
						_probeScreen = new ProbeScreen(_device);
						_probeScreen.createProbeTree();

					}
					_engine.setContent(_probeScreen);

				} else if (_alias.equals("Misc.")) {

					if (_miscScreen == null) {
						_miscScreen = new MiscScreen(_device);
					}

					_engine.setContent(_miscScreen);
				}
			}
		};

		temp_menu._alias = label;
		temp_menu._label = label;
		temp_menu._image = Descr.getInstance()
				.getResource(imageName);

		return temp_menu;
	}

	private void createSSLToolBar(final FrameBD frame) throws Exception {
		// The calling thread blocks until the containment model reaches CONSTRUCTED.
		Containment cont = (Containment) _device.getModel(Containment.class);
		cont.waitForState(ModelState.CONSTRUCTED);

		if (cont.isCSMS()) {
			
			// Slots 3 and 4 are filled after the toolbar already exists, which is why refresh is
			// called afterwards.
			frame._toolbar._items[3] = MenuItemBD.SEPARATOR;
			
			_toolBarItems[2] = 
					new ActionMenuItemBD() {
					public void m$action() throws Exception {

						launchSSL();
					}
				};
			
			_toolBarItems[2]._image = Descr.getInstance()
					.getResource(imageNames[2]);
			_toolBarItems[2].setDisabledImage(Descr.getInstance().getResource(
					"images/sslsm_dis_tb.gif"));
			
			_toolBarItems[2]._alias = "SSL";
			_toolBarItems[2]._label = "SSL";

			frame._toolbar._items[4] = _toolBarItems[2];
			frame._toolbar.refresh();
			_toolBarItems[2].setEnabled(true);
			// This relies on createPackageEditMenu having already assigned _credMenu.
			_credMenu.setEnabled(true);
		}

	}

		
	private void createHomeToolBar(final FrameBD frame) {
		_toolBarItems[0] = new ActionMenuItemBD() {
			public void m$action() throws Exception {

				// Once the system screen exists, it is shown again without being reconstructed.
				if (_systemScreen != null) {
					_engine.setAllContentPanel(_systemScreen, this);
					_engine.getProgressIf().exit();
					return;
				}

				// On the first visit, progress is shown while SystemMainScreen.construct runs, and
				// it is closed after the panel is set.
				_engine.getProgressIf().start(false);
				_engine.getProgressIf().info("Connecting...");
				_systemScreen = new SystemMainScreen(_device);
				_systemScreen.construct();
				_engine.setAllContentPanel(_systemScreen, this);
				_engine.getProgressIf().exit();

			}
		};
		
		
		_toolBarItems[0]._image = Descr.getInstance().getResource(imageNames[0]);
		_toolBarItems[0]._disabledImage = Descr.getInstance().getResource(imageNames[0]);
		_toolBarItems[0]._alias = "Home";
		_toolBarItems[0]._label = "Home";
		_toolBarItems[0]._bSticky=true;
		frame._toolbar._items[0] = _toolBarItems[0];
		// Home is registered as the frame's initial action.
		frame._initialAction = _toolBarItems[0];

	}
	

	/**
	 * Returns true while the counter is below 100, adding 10 each time. Starting from 0, ten calls
	 * reach 100 and each returns true; the eleventh call returns false and leaves the counter
	 * unchanged.
	 */
	public boolean callBack() {
		if (_progressPercentage < 100) {
			_progressPercentage += 10;
			setStatus(_progressPercentage, "Updaing the percentage for "
					+ _progressPercentage);

			return true;
		}
		return false;
	}

	public void frameClosing(FrameBD frame) throws Exception {
		// The confirmation prompt appears only when the device is not already closing and the
		// CONFIRM_EXIT preference is set.
		if (!_device.isClosing()) {

			if (_device.getRegistry()
					.getBoolean(UserPreferences.CONFIRM_EXIT)) {

				if (ExitDialog.show(_device,
						"CiscoView Device Manager for CSM") == 1) {
					// An ExitDialog result of 1 throws NullException instead of returning
					// normally.
					throw new NullException();
				}
			}
		}
	}

	public void waitForEvents() {
		// The SSL running-config entry is added only after the base waitForEvents returns.
		super.waitForEvents();
		constructRunningConfig();
		
	}
	
	private void constructRunningConfig() {
		
		try {
			// This blocks until the containment model reaches CONSTRUCTED. All exceptions are
			// dropped, in which case no SSL entry is added.
			Containment cont = (Containment) _device.getModel(Containment.class);
			cont.waitForState(ModelState.CONSTRUCTED);
			
			if (cont.isCSMS ()) {
				final SSLModel _sslMod = (SSLModel) _device.getModel(SSLModel.class);
			
				MenuItemBD[] menuItems = new MenuItemBD[1];
				menuItems[0] = new ActionMenuItemBD() {
					public void m$action() throws Exception {
						String runningConfig = _sslMod.get_bladeCC().getShowRunRawResponse();
						ShowRun.show(runningConfig, "SSL");

					}
				};

				menuItems[0]._alias = "SSL: Slot " + Descr.slotNo + "...";
				// The entry is added even when the SSL model is not populated, but it starts
				// disabled; enableRunningConfig can turn it on later.
				if (!_sslMod.is_isPopulated())
					menuItems[0].setEnabled(false);

				_runningConfig._menu.add(menuItems[0]);

				_runningConfig.refresh();
				
			}
			
		} catch (Exception ex) {
			
		}

	}
		
	public void enableRunningConfig () {

		//Enable Running config for SSL Service Module also
		_runningConfig._menu._items[2].setEnabled(true);
		_runningConfig.refresh();
		
	}
	
	
	public void sendWriteMem(final DeviceContext dc) throws Exception {
		final SSLModel _sslMod = (SSLModel) _device.getModel(SSLModel.class);
		String msg = "This will save the running configuration " +
					 "on the Switch to startup configuration." +
					 " Do you want to continue?";
		// When the SSL module is populated, the message also names the module and omits the
		// closing question.
		if (_sslMod.is_isPopulated()) {
			msg = "This will save the running configuration on the Switch" +
			" and SSL service module to startup configuration.";
		}
		int retVal = 
			UIDMessageDialog.showErrorDialog(
					UIDMessageDialog.QUESTION,
					this._frame._engine.getMainFrame(),
					"Warning",
					msg);
		// Only NO_CLICKED cancels; any other result proceeds to save.
		if (retVal == UIDMessageDialog.NO_CLICKED) {
			return;
		}
		// writeMem runs on a worker thread. Its response is shown on success, and an exception's
		// message is shown as a warning dialog.
		Runnable aRunnable  =
	 		new Runnable(){
		 			  public void run(){
		 				 try{
		 					String respStr = writeMem(dc);
		 					ShowResponse.show(respStr);
		 				 }catch(Exception ex){
			 					 UIDMessageDialog.showErrorDialog(
							                UIDMessageDialog.WARNING,
							                FrameCreator.this._frame._engine.getMainFrame(),
							                "Warning",
							                ex.getMessage());
		 				 }
		 			  }
	 		};
	 		
	 	Thread t = new Thread(aRunnable);
	 	t.start();
	}

	public String writeMem(final DeviceContext dc) throws Exception {
		SystemModel systemModel = (SystemModel) _device.getModel(SystemModel.class);
		final SSLModel _sslMod = (SSLModel) _device.getModel(SSLModel.class);
		
		// One more progress step is counted when the SSL model is populated, giving 2 steps for a
		// switch alone and 3 with the SSL module.
		int noOfBlades = 2;
		if (_sslMod.is_isPopulated()) {
			noOfBlades++;
		}
		_frame._engine.getProgressIf().clear();
		_frame._engine.getProgressIf().init(noOfBlades);
		_frame._engine.getProgressIf().setContent(
               "Please wait while the running configuration\n" +
               "is saved to the startup."
               );
        _frame._engine.getProgressIf().start( true );
		_frame._engine.setBusyCursor( true );
		String respStr = "";
		try {
		
		try {			
			// The system config is written first. If it throws, the SSL write is skipped and the
			// finally block still closes progress and restores the cursor.
			respStr += systemModel.writeConfig(_frame._engine.getProgressIf());
		} catch (Exception ex) {
			throw ex;
		}
		
		try {
			if (_sslMod.is_isPopulated()) {
				// The SSL module's response is appended after the system response in the same
				// returned string.
				respStr += _sslMod.writeConfig(_frame._engine.getProgressIf());
			}
		} catch (Exception ex) {
			throw ex;
		}
		} finally {
		_frame._engine.getProgressIf().exit();
        _frame._engine.getProgressIf().clear();
        _frame._engine.setBusyCursor(false);
		}
        return respStr;
	}
	
	void launchSSL() {
		// The edit-menu Credentials entry builds the same dialog, but passes false for this last
		// argument.
		CredentialDialog credDlg = new CredentialDialog(_device, _frame, true);
		credDlg.showCredential();
	}
}
