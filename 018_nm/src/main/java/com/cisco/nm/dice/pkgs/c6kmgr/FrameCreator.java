/*
 * Builds the menus, toolbar and content screens of a switch device-manager frame, extending the
 * base frame creator with switch, service-module and chassis entries. The toolbar holds Home, a
 * separator, the Switch outlook submenu, Services and, once a background lookup finds the chassis
 * application, a Chassis button. The parallel _toolBarItems array lets View-menu items re-run
 * those toolbar actions by index. Each screen is built on its first click and kept in a field, so
 * later clicks only redisplay it. Service entries need the Services model to be constructed and
 * _svc to be set. waitForEvents disables the event-dependent controls until the base class
 * finishes, then re-enables them and builds the per-blade running-config menu.
 */
package com.cisco.nm.dice.pkgs.c6kmgr;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.Launcher;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.launchables.Launchable;
import com.cisco.nm.dice.pkgs.base.dm.launchables.LaunchableModel;
import com.cisco.nm.dice.pkgs.base.ui.AboutDlg;
import com.cisco.nm.dice.pkgs.base.ui.AboutOption;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladeState;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.system.SystemModel;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.CredentialDialog;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.ShowResponse;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.ShowRun;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.homepage.HomePageScreen;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.InterfacesMainScreen;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.csm.CSMScreen;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall.FirewallScreen;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.ids.IDSScreen;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.nam.NAMScreen;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.ssl.SSLScreen;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.FlowsContainer;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.TemplateScreen;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.vpn.VPNScreen;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.webvpn.WebVPNScreen;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.wireless.WLSMScreen;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.stp.StpMainScreen;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.system.SystemMainScreen;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VlanMainScreen;
import com.cisco.nm.dice.pkgs.features.vrf.ui.VRFMainScreen;
import com.cisco.nm.dice.transport.DeviceContext;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.FrameBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuItemBD;
import com.cisco.nm.uid.base.MenuOption;
import com.cisco.nm.uid.base.SubmenuItemBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Log;

import javax.swing.SwingUtilities;

public class FrameCreator extends com.cisco.nm.dice.pkgs.base.FrameCreator
{
	/**
	 * Chassis application found by the launchable lookup. It is cached so createChassisToolBar and
	 * launchChassis repeat the model query only while no match has been found. It is written from
	 * the background toolbar thread and read when the button is clicked.
	 */
	Launchable 		_chassisLaunchable;
	/**
	 * Set true only at the end of waitForEvents, under the lock on this. createChassisToolBar
	 * reads it under the same lock, so the Chassis button ends up enabled whichever of the two
	 * finishes last.
	 */
	private boolean _eventsDone = false;

	// Features Menu

	public SubmenuItemBD 					_featuresSubMenu;

	/**
	 * Services outlook submenu, built on the first Services click and reused afterwards; null
	 * means it has not been built yet.
	 */
	public ServicesOutLookBarMenu 			_ServicesSubMenu = null;
	public ActionMenuItemBD   				_systemMenu; 		  
    public ActionMenuItemBD   				_vlansMenu;			  
    public ActionMenuItemBD   				_interfacesMenu;	  
    public ActionMenuItemBD   				_stMenu;			  
    public ActionMenuItemBD   				_vrfMenu;		  
																			
    /**
     * Firewall entry of the Services submenu, set only when the Services model reports firewall
     * blades.
     */
    ActionMenuItemBD						_fwActionMenu = null;

    /**
     * These screens start null and are each created on first selection, then reused for the life
     * of the frame.
     */
    HomePageScreen							_homePageScreen = null;
	SystemMainScreen						_systemScreen = null;
	VlanMainScreen							_vlanScreen = null;
	InterfacesMainScreen					_portsScreen = null;
	StpMainScreen							_stpScreen = null;
	VRFMainScreen							_vrfScreen = null;									

    // Services	
    public FlowsContainer 	_flowContent = null;
    /**
     * Setup template screen, built on first selection by the action from createSetup.
     */
    TemplateScreen 			_setupTemplates = null;
	/**
	 * Holds the firewall screen. Its _default node is applied and then cleared each time the
	 * screen is redisplayed.
	 */
	public FirewallScreen 			_vlan = null;
	public VPNScreen 				_vpn = null;
	public CSMScreen				_csm = null;
	public SSLScreen 				_ssl = null;
	public WLSMScreen 				_wlsm = null;
	public IDSScreen 				_ids = null;
	public NAMScreen 				_nam = null;
	public WebVPNScreen 			_webvpn = null;

	/**
	 * Credentials item. It is created disabled and is enabled only at the end of waitForEvents.
	 */
	ActionMenuItemBD              _credMenu = null;
	/**
	 * Indexed 0 Home, 1 Switch, 2 Services, 3 Chassis; slot 3 stays null unless the chassis
	 * application is found. View-menu items call these by index, so the order must stay in step
	 * with createPackageViewMenu.
	 */
	public ActionMenuItemBD[]		_toolBarItems = new ActionMenuItemBD[4];
	//Images.
	static String[] 				imageNames = {"images/home.gif", "images/switch_tb.gif", "images/services_tb.gif", "images/chassis_tb.gif"};
	/**
	 * Index 0 titles the Switch submenu and index 1 the Services submenu.
	 */
	static String[] 				titleImageNames = {"images/switch/obar_title_switch.gif", "images/services/obar_title_services.gif"};

	/**
	 * These labels double as the aliases that createFeaturesMenuItems dispatches on, so each must
	 * equal the string tested there. featureImageNames is paired with them by index.
	 */
	static String[] 				featureLabels = {"System", "Interfaces", "VLANs", "Spanning Tree", "VRF"};
    static String[] 				featureImageNames = {"images/switch/global_setting_olb.gif", "images/switch/ports_olb.gif", "images/switch/vlans_olb.gif", "images/switch/stp_olb.gif", "images/switch/vrf_olb.gif" };

	static String[] 				blades  = {"Supervisor", "Firewall"};

    String _status = "";
    int _progressPercentage = 0;
	/**
	 * Services model. It must be set before the service create methods run, since each of them
	 * calls _svc.getSvcBlades.
	 */
	Services 						 _svc = null;

	// services. 
	public static String FlowsImage  			= "images/vlanFlows_olb.gif";
	public static String FlowsLabel 			= "VLAN Flows";

	public static String SetupImage  			= "images/setup_olb.gif";
	public static String SetupLabel 			= "Setup";

	public static String FirewallImage  		= "images/firewall_olb.gif";
	public static String FirewallLabel 			= "Firewall";

	public static String ContentImage  			= "images/csm_olb.gif";
	public static String ContentLabel 			= "Content";

	public static String VPNImage  				= "images/vpn_olb.gif";
	public static String VPNLabel 				= "VPN";

	public static String SSLImage  				= "images/ssl_olb.gif";
	public static String SSLLabel 				= "SSL";

	public static String WLSMImage  			= "images/wlsm_olb.gif";
	public static String WLSMLabel 				= "Wireless";

	public static String NAMImage  				= "images/nam_olb.gif";
	public static String NAMLabel 				= "NAM";

	public static String IDSImage  				= "images/ids_olb.gif";
	public static String IDSLabel 				= "IDS";

	public static String WebVPNImage  			= "images/webvpn_olb.gif";
	public static String WebVPNLabel 			= "WEBVPN";

	static String titleImage = "images/c6500_16.gif";

	public FrameCreator(com.cisco.nm.dice.PkgDescr pkgDescr,Device device)
	{
		super(pkgDescr,device);
	}

	public void init()  throws Exception
	{
		// Title and title image are set before super.init so that the base initialisation sees
		// them.
		_title = "CiscoView Device Manager for Catalyst 6500" ;
		_titleImage = Descr.getInstance().getResource(titleImage);

		super.init();

		// If flows were not built yet, they are built in the background, which enables the
		// Services button when done; otherwise the button is enabled at once. Either way this
		// relies on _toolBarItems[2] already existing.
		if(_flowContent == null) {
			constructFlowsInBackGround();
		} else {
			_toolBarItems[2].setEnabled(true);
		}
	}

	public MenuItemBD[] createPackageEditMenu() throws Exception
    {
		final String credLabel = "Credentials...";
 
		// Opens the credential dialog for this device over the frame.
		_credMenu  = new ActionMenuItemBD()
		    {
		    public void m$action() throws Exception
		    {
		    	if (Env.verbose)
		    	    Log.println("-------->>> Clicked Menu = "+_alias);
		    	CredentialDialog.showCredential(_device,_frame);
		    }
		    };
		// Stays disabled until waitForEvents enables it.
		_credMenu.setEnabled(false);
		_credMenu._alias  = credLabel;
		_credMenu._label  = credLabel;
		ActionMenuItemBD[] items = {_credMenu};
    	return items;
    }

	/**
	 * Returns an item whose action forwards to the toolbar item at the given index, so a View-menu
	 * entry and its toolbar button share one action. The index is copied to a final local for use
	 * in the anonymous class.
	 */
	private ActionMenuItemBD createPackageMenu(int toolBarIndex) throws Exception { 
		final int index = toolBarIndex;
		ActionMenuItemBD  item  = new ActionMenuItemBD()
		{
			public void m$action() throws Exception
			{
				if (Env.verbose)
					Log.println("-------->>> Clicked Menu = "+_alias);
				_toolBarItems[index].i$action();
			}
		};
		return item;
    }

	public MenuItemBD[] createPackageViewMenu() throws Exception
    {
		// Positions 0 to 2 map through createPackageMenu to _toolBarItems[0] to [2], that is Home,
		// Switch and Services; Chassis has no View entry. Each item is marked as a radio option.
		String[] packageToolBar = {"Home", "Switch", "Services"};
		ActionMenuItemBD[] items = new ActionMenuItemBD[packageToolBar.length];
		for(int i = 0; i<packageToolBar.length; i++) {
			items[i] = createPackageMenu(i);
			items[i]._alias  = packageToolBar[i];
			items[i]._label  = packageToolBar[i];
			items[i]._options.incl(MenuOption.RADIO);
		}
		return items;
    }

	/**
	 * Returns a single item that fetches the raw show-run response over the enabled CLI context
	 * and shows it titled Supervisor. The action does nothing when _device is null.
	 */
	public MenuItemBD[] getRunningConfigMenu() throws Exception {
         MenuItemBD[] items = new MenuItemBD[1];

         items[0]  = new ActionMenuItemBD() 
                       {
                       public void m$action() throws Exception
                       {
                            if(_device != null)
                            {
                                ShowRun.show(_device._dc.getEnabledCliContext().getShowRunRawResponse(), "Supervisor");
				            }
                       }
                       };
              items[0]._alias  = "Supervisor...";
		return items;
	}

	public MenuItemBD[] createPackageHelpMenu() throws Exception
	{
		 ActionMenuItemBD[] items = new ActionMenuItemBD[1];
 		 items[0] = new ActionMenuItemBD()
					{
						public void m$action() throws Exception
						{
							if (Env.verbose)
									Log.println("-------->>> Clicked Menu = "+_alias);
							// The engine's version info is renamed to this frame's title before
							// the About dialog reads it.
							_device._eng.getVersionInfo()._name = _title;
							AboutOption option = new AboutOption().setVersion(_device._eng.getVersionInfo());
							AboutDlg.showAboutDlg(option);
						}
					};
 		         items[0]._alias  = "About CVDM-C6500..." ;
		return items;
	}

	/* The toolbar consists of these elements.
		HOME  SWITCH	   SERVICES	   CHASSIS

		The Chassis button is added only when the
		chassis application is found.
	*/

    public void createPackageToolBar(FrameBD frame) throws Exception
    {
	   // Five slots: 0 Home, 1 separator, 2 Switch submenu, 3 Services, and 4 Chassis. Slot 4 is
	   // filled later by the background thread, and only if the chassis application is found.
	   frame._toolbar          = new MenuBD();
	   frame._toolbar._items   = new MenuItemBD[5]; /*Add all the images to toolbar. */
	   createHomeToolBar(frame);
	   frame._toolbar._items[1] = MenuItemBD.SEPARATOR;
	   createFeaturesToolBar(frame);
	   createServicesToolBar(frame);

	   // Look up the chassis application in a separate thread
	   Runnable aRunnable = new Runnable() {
	    	  public void run () {
	    		  try {
	    	 	     	createChassisToolBar(_frame);
	    		  }
	    		  catch (Exception e) { }
	          }
	   };
	   Thread t = new Thread(aRunnable);
	   t.start();
	}

	/**
	 * Requires the read-only and read-write community strings, and then both backup copies, to be
	 * non-blank after trimming. A missing one shows a warning and stops. For example, a read-write
	 * string of two spaces trims to length 0 and blocks the launch.
	 */
	private void launchChassis() {
		// Check community string
		SystemModel model = (SystemModel)_device.lookupModel(SystemModel.class);
		String rocommunity = model._roCommStr;
		String rwcommunity = model._rwCommStr;
		if(rocommunity == null || rocommunity.trim().length() == 0 || rwcommunity == null ||
		   rwcommunity.trim().length() == 0) {
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, _frame.getEngineIf().getMainFrame(),
				"Warning", "Community string not set on the device. Chassis View can not be launched.");
			return;
		} else {
			String backupROComm = model._backup._roCommStr;
			String backupRWComm = model._backup._rwCommStr;
			if(backupROComm == null || backupROComm.trim().length() == 0 ||
			   backupRWComm == null || backupRWComm.trim().length() == 0) {
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, _frame.getEngineIf().getMainFrame(),
					"Warning", "There are no community string configured on the device. Please deliver the configured community strings to the device and then launch Chassis View again.");
				return;
			}
		}

		// Lookup chassis application
		if (_chassisLaunchable == null) {
			try {
				LaunchableModel lm = (LaunchableModel)
				_device.lookupModel(LaunchableModel.class);
				lm.waitForState(ModelState.CONSTRUCTED);
				Launchable[] launchables = lm.getMatchingLaunchables("cvdm-c6500chassis");
				if (launchables != null && launchables.length > 0)
					_chassisLaunchable = launchables[0];
			}
			catch (Exception ex) {
				if (Env.debug)
					ex.printStackTrace();
			}
		}

		// For hostname sw1 this launches the application named chassis-sw1 with the argument
		// -hostname=sw1. If no launchable was found, the method ends without any message.
		if(_chassisLaunchable != null) {
			try
			{
				Launcher.execSgzApp(_chassisLaunchable._url,
									"chassis-" + _device._dc._hostname,
									"com.cisco.nm.dice.pkgs.c6kchassis.Main",
									new String[]{ "-hostname="+_device._dc._hostname});
			}
			catch (Exception ex) {
				if (Env.debug)
					ex.printStackTrace();
				// Any exception from the launch is reported to the user as the chassis image not
				// being installed.
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, _frame.getEngineIf().getMainFrame(),
					"Warning", "Chassis View image not installed.");
			}
		}
	}
	
	/**
	 * Builds the sticky Switch submenu in toolbar slot 2, with one item per feature label in label
	 * order.
	 */
	private void createFeaturesToolBar(final FrameBD frame)
	{
		_featuresSubMenu = new SubmenuItemBD();
		frame._toolbar._items[2] = _featuresSubMenu;
		frame._toolbar._items[2]._label  = "Switch";
		frame._toolbar._items[2]._bSticky = true;
		_featuresSubMenu._image    = Descr.getInstance().getResource(imageNames[1]);
		_featuresSubMenu.setDisabledImage(Descr.getInstance().getResource("images/switch_dis_tb.gif"));
		_featuresSubMenu.setOutLookTitle(Descr.getInstance().getResource(titleImageNames[0]));
		_featuresSubMenu._menu          = new MenuBD();
		_featuresSubMenu._menu._items   = new ActionMenuItemBD[featureLabels.length];

		_systemMenu      = createFeaturesMenuItems(featureLabels[0],featureImageNames[0]);  
		_interfacesMenu   = createFeaturesMenuItems(featureLabels[1],featureImageNames[1]); 
		_vlansMenu       = createFeaturesMenuItems(featureLabels[2],featureImageNames[2]);   
		_stMenu          = createFeaturesMenuItems(featureLabels[3],featureImageNames[3]);    
		_vrfMenu         = createFeaturesMenuItems(featureLabels[4],featureImageNames[4]); 

		_featuresSubMenu._menu._items[0] = _systemMenu;
		_featuresSubMenu._menu._items[1] = _interfacesMenu;
		_featuresSubMenu._menu._items[2] = _vlansMenu;
		_featuresSubMenu._menu._items[3] = _stMenu;
		_featuresSubMenu._menu._items[4] = _vrfMenu;

                // A final copy is needed for the anonymous action. _toolBarItems[1] only activates
                // the submenu, which gives the View menu a way to open it.
                final SubmenuItemBD finalSubmenu = _featuresSubMenu;

                _toolBarItems[1]  = new ActionMenuItemBD()
                                        { 
                                        public void m$action() throws Exception 
                                            {
                                                finalSubmenu.setActive(true);
                                            }
                                        };

                _toolBarItems[1]._alias  = "Switch";
                _toolBarItems[1]._label  = "Switch";
	}

	/**
	 * Builds one feature item whose action picks a screen by the item's alias. The screen is
	 * constructed and cached on first use and is then handed to the engine as content.
	 */
	private ActionMenuItemBD createFeaturesMenuItems(String label, String imageName)
	{
		ActionMenuItemBD  temp_menu  = new ActionMenuItemBD()
			{
				public void m$action() throws Exception
				{
					if(_alias.equals("System"))
					{
						if(_systemScreen == null)
						{
							_systemScreen = new SystemMainScreen(_device);
							_systemScreen.construct();
						}
						_engine.setContent(_systemScreen);
					}
					else if(_alias.equals("VLANs"))
					{
						if(_vlanScreen == null)
						{
							_vlanScreen = new VlanMainScreen(_device);
							_vlanScreen.construct();
						}
						_engine.setContent(_vlanScreen);
					}
					else if(_alias.equals("Interfaces"))
					{
						if(_portsScreen == null)
						{
							_portsScreen = new InterfacesMainScreen(_device);
							_portsScreen.construct();
						}
						_engine.setContent(_portsScreen);
					}
					else if(_alias.equals("Spanning Tree"))
					{
						if(_stpScreen == null)
						{
							_stpScreen = new StpMainScreen(_device);
							_stpScreen.construct();
						}
						_engine.setContent(_stpScreen);
					}
					else if(_alias.equals("VRF"))
					{
						if(_vrfScreen == null)
						{
							_vrfScreen = new VRFMainScreen(_device);
							_vrfScreen.construct();
						}
						_engine.setContent(_vrfScreen);
					}
					else
					{
						// Any alias other than the five tested labels shows the VLAN screen,
						// building it if needed.
						if(_vlanScreen == null)
						{
							_vlanScreen = new VlanMainScreen(_device);
							_vlanScreen.construct();
						}
						
						_engine.setContent(_vlanScreen);
					}
				 
				}
			};

		temp_menu._alias  = label;
		temp_menu._label  = label;
		temp_menu._image  = Descr.getInstance().getResource(imageName);

		return(temp_menu);	
	}

	/**
	 * The Services button's action waits for the Services model and stores it in _svc before any
	 * create method reads it, so the submenu is built only on the first click.
	 */
	private void createServicesToolBar(final FrameBD frame)
	{
		_toolBarItems[2]  = new ActionMenuItemBD()
		{
			public void m$action() throws Exception
			{
				_svc = (Services)_device.lookupModel(Services.class);

				if(Env.verbose)
				    Log.println("Wait for Services Constructed state...");

                _svc.waitForState(ModelState.CONSTRUCTED);

				if(Env.verbose)
				    Log.println("Services Constructed...");

				// On later clicks the existing submenu is re-shown. If a default label was
				// requested, the matching item becomes the default and the current item is cleared
				// so the default is selected again. _defaultLabel is then reset, so a request
				// applies to one click.
				if(_ServicesSubMenu != null)
				{
					if(_defaultLabel != null)
					{
						int l = _ServicesSubMenu._menu._items.length;
						for( int i = 0; i < l; i++) {
							if(_ServicesSubMenu._menu._items[i]._label.equals(_defaultLabel)) {
								_ServicesSubMenu._defaultMenu = _ServicesSubMenu._menu._items[i];
								_ServicesSubMenu._menu._currentItem = null;
								break;
							}
						}
					}

					_engine.addOutLookItems(frame._toolbar, _ServicesSubMenu);
					_defaultLabel = null;
					return;
				}

				// Entries are added in a fixed order. Flows and Setup are added unconditionally,
				// and each service entry is added only when the Services model returns a non-null
				// blade array of that type.
				_ServicesSubMenu = new ServicesOutLookBarMenu();
				_ServicesSubMenu.setOutLookTitle(Descr.getInstance().getResource(titleImageNames[1]));
				_ServicesSubMenu._image = Descr.getInstance().getResource(imageNames[2]);
				_ServicesSubMenu._label = "Services";
				_ServicesSubMenu._menu = new MenuBD();
				
				createFlows(_ServicesSubMenu._menu);
				createSetup(_ServicesSubMenu._menu);
				createFirewall(_ServicesSubMenu._menu);
				createContent(_ServicesSubMenu._menu);
				createVPN(_ServicesSubMenu._menu);
				createSSL(_ServicesSubMenu._menu);
				createWLSM(_ServicesSubMenu._menu);
				createIDS(_ServicesSubMenu._menu);
				
				createNAM(_ServicesSubMenu._menu);
				createWebVPN(_ServicesSubMenu._menu);
				
				// On the first build a requested default is matched by label; a label with no
				// matching entry leaves no default set.
				if(_defaultLabel != null)
				{
					int l = _ServicesSubMenu._menu._items.length;
					for( int i = 0; i < l; i++) {
						if(_ServicesSubMenu._menu._items[i]._label.equals(_defaultLabel)) {
							_ServicesSubMenu._defaultMenu = _ServicesSubMenu._menu._items[i];
							break;
						}
					}
				}

				_engine.addOutLookItems(frame._toolbar, _ServicesSubMenu);

			}
		};

		_toolBarItems[2]._alias  = "Services";
		_toolBarItems[2]._label  = "Services";
		_toolBarItems[2]._image   =  Descr.getInstance().getResource(imageNames[2]);
		_toolBarItems[2].setDisabledImage(Descr.getInstance().getResource("images/services_dis_tb.gif"));
		// Sticky, with its own disabled image. waitForEvents disables it, and it is re-enabled by
		// init or once the background flows build completes.
		_toolBarItems[2]._bSticky = true;

	   	frame._toolbar._items[3] = _toolBarItems[2];
	}

	/**
	 * Grows the item array by one slot, copying the existing entries, and returns the same menu so
	 * the caller can fill the last slot. A null array becomes one slot. For example, 2 items
	 * become an array of 3, with slot 2 still null.
	 */
	private MenuBD addEmptyMenuItems(MenuBD menu) 
    {
    	if(menu._items == null)
    	{
    		menu._items = new ActionMenuItemBD[1];
    	}
    	else
    	{
    		ActionMenuItemBD[] nmenuItems = new ActionMenuItemBD[menu._items.length + 1];
    		System.arraycopy(menu._items, 0, nmenuItems, 0, menu._items.length);
    		menu._items = nmenuItems;
    	}

    	return(menu);
    }

	/**
	 * Flows entry. It reuses the screen built by constructFlowsInBackGround when that is ready;
	 * otherwise the click waits for the Services model and builds the screen on the spot.
	 */
	private boolean createFlows(MenuBD menu)
	{
        menu = addEmptyMenuItems(menu);

		menu._items[menu._items.length -1] = new ActionMenuItemBD()
		{
			public void m$action() throws Exception
			{
				setHelpTag("svcs_flows");
				if(_flowContent != null) {
					_engine.setContent(_flowContent);
					// showNonRecConfig runs on every display, not only the first.
					_flowContent.showNonRecConfig();
					if(Env.verbose)
					    Log.println("Exiting Flow button action");
					return;
				}

				Services services = (Services)_device.lookupModel(Services.class);
                services.waitForState(ModelState.CONSTRUCTED);
				if (Env.verbose) {
				    Log.println("Constructed Services in back ground");
                }
				_flowContent = new FlowsContainer(_device);
				_engine.setContent(_flowContent);
				_flowContent.showNonRecConfig();
			}
		};

		menu._items[menu._items.length-1]._label   = FlowsLabel;
		menu._items[menu._items.length-1]._image   = Descr.getInstance().getResource(FlowsImage);

		return(true);
	}

	/**
	 * Prebuilds the flows screen so the first Flows click does not have to wait, and enables the
	 * Services button once the screen exists. Exceptions on either thread are logged when enabled
	 * and passed to receive.
	 */
	private void constructFlowsInBackGround() {
		  // Construct flows models on the event dispatch thread
		  final Runnable aRunnable = new Runnable() {
		    	  public void run () {
		    		  try {
		    			 Services services = (Services)_device.lookupModel(Services.class);
		    			 services.waitForState(ModelState.CONSTRUCTED);
		    			 if (Env.verbose)
		    				 Log.println("Constructed Services in back ground");
		    	         _flowContent = new FlowsContainer(_device);
		    	         if (Env.verbose)
		    	             Log.println("Constructed flows in back ground");
		    		     _toolBarItems[2].setEnabled(true);
					  }
					  catch (Exception e) {
						  if(Env.showInternalExceptions) {
							  Log.printStackTrace(e);
						  }
						  receive(e);
					  }
		          }
		  };

		  // The model wait runs on a separate thread; the work is then queued on the event
		  // dispatch thread, and init returns before the flows exist.
		  Thread t = new Thread(new Runnable() {
			  public void run () {
				  try {
					  Services services = (Services)_device.lookupModel(Services.class);
					  services.waitForState(ModelState.CONSTRUCTED);
					  SwingUtilities.invokeLater(aRunnable);
				  } catch (Exception e) {
					  if(Env.showInternalExceptions) {
						  Log.printStackTrace(e);
					  }
					  receive(e);
				  }
			  }
		  });
		  t.start();
	}

	/**
	 * The Setup action builds the template screen once, creates its UI, and sets its tree's
	 * default node before the first display.
	 */
	private boolean createSetup(MenuBD menu)
	{
        menu = addEmptyMenuItems(menu);
        menu._items[menu._items.length -1] = new ActionMenuItemBD()
		{
			public void m$action() throws Exception
			{
				setHelpTag("SVCS_SETUP");
				if(_setupTemplates != null) {
					_engine.setContent(_setupTemplates);
					return;
				}
				_setupTemplates = new TemplateScreen(_device);
				_setupTemplates.createUI();
				_setupTemplates._tree.setDefaultNode(_setupTemplates._defaultTreeNode);
				_engine.setContent(_setupTemplates);
			}
		};

		menu._items[menu._items.length-1]._label   = SetupLabel;
		menu._items[menu._items.length-1]._image   = Descr.getInstance().getResource(SetupImage);

		return(false);
	}

	/**
	 * Adds the Firewall entry only when getSvcBlades returns a non-null array for firewall blades.
	 * _svc must already be set.
	 */
	private boolean createFirewall(MenuBD menu)
	{
		Blade[] bl = _svc.getSvcBlades(ServiceType.FWSM);

		if(bl == null)
		{
			return(false);
		}

    	menu = addEmptyMenuItems(menu);

		_fwActionMenu = new ActionMenuItemBD()
		{
			public void m$action() throws Exception
			{
				// On redisplay, a pending _default node is made the default and selected, and the
				// page is refreshed. _default is then cleared so the next visit keeps the current
				// node.
				if(_vlan != null) {
					if(_vlan._default != null)
						_vlan._tree.setDefaultNode(_vlan._default);
					_engine.setContent(_vlan);
					if(_vlan._default != null)
						_vlan._tree.setSelectedNode(_vlan._default);
					_vlan.refreshPage();
					_vlan._default = null;
					return;
				}
				// The first visit builds the tree, shows the screen, then expands the tree to its
				// default node.
				_vlan = new FirewallScreen(_device);
				_vlan.createTree();
				_engine.setContent(_vlan);
				_engine.expandTree(_vlan._tree, _vlan._default);
			}
		};

		_fwActionMenu._label   = FirewallLabel;
		_fwActionMenu._image   = Descr.getInstance().getResource(FirewallImage);
		menu._items[menu._items.length-1] = _fwActionMenu;

		return(false);
	}

	/**
	 * Content entry, added only for a non-null content-switching blade array. On redisplay the
	 * screen's _default node is made the default and selected every time, without a refresh.
	 */
	private boolean createContent(MenuBD menu)
	{
        Blade[] bl = _svc.getSvcBlades(ServiceType.CSM);

		if(bl == null)
		{
			return(false);
		}

		menu = addEmptyMenuItems(menu);

		menu._items[menu._items.length -1] = new ActionMenuItemBD()
		{
			public void m$action() throws Exception
			{
				if(_csm != null) {
					 _csm._tree.setDefaultNode(_csm._default);
					_engine.setContent(_csm);
					_csm._tree.setSelectedNode(_csm._default);
					return;
				}
				_csm = new CSMScreen(_device);
				_csm.createTree();
				_engine.setContent(_csm);
				_engine.expandTree(_csm._tree, _csm._default);
			}
		};

		menu._items[menu._items.length-1]._label   = ContentLabel;
		menu._items[menu._items.length-1]._image   = Descr.getInstance().getResource(ContentImage);

		return(false);
	}

	/**
	 * VPN entry, following the same add-and-cache pattern as createContent for VPN blades.
	 */
	private boolean createVPN(MenuBD menu)
	{
		Blade[] bl = _svc.getSvcBlades(ServiceType.VPN);

		if(bl == null)
		{
			return(false);
		}

        menu = addEmptyMenuItems(menu);

		menu._items[menu._items.length -1] = new ActionMenuItemBD()
		{
			public void m$action() throws Exception
			{
				if(Env.verbose)
				    Log.println("VPN Button Pressed");
				if(_vpn != null) {
					 _vpn._tree.setDefaultNode(_vpn._default);
					_engine.setContent(_vpn);
					_vpn._tree.setSelectedNode(_vpn._default);
					return;
				}
				_vpn = new VPNScreen(_device);
				_vpn.createTree();
				_engine.setContent(_vpn);
				_engine.expandTree(_vpn._tree, _vpn._default);
			}
		};

		menu._items[menu._items.length-1]._label   = VPNLabel;
		menu._items[menu._items.length-1]._image   = Descr.getInstance().getResource(VPNImage);

		return(false);
	}

	/**
	 * SSL entry, following the same add-and-cache pattern for SSL blades.
	 */
	private boolean createSSL(MenuBD menu)
	{
		Blade[] bl = _svc.getSvcBlades(ServiceType.SSL);

		if(bl == null)
		{
			return(false);
		}

        menu = addEmptyMenuItems(menu);

		menu._items[menu._items.length -1] = new ActionMenuItemBD()
		{
			public void m$action() throws Exception
			{
				if(Env.verbose)
				    Log.println("SSL Button Pressed");
				if(_ssl != null) {
					 _ssl._tree.setDefaultNode(_ssl._default);
					_engine.setContent(_ssl);
					_ssl._tree.setSelectedNode(_ssl._default);
					return;
				}
				_ssl = new SSLScreen(_device);
				_ssl.createTree();
				_engine.setContent(_ssl);
				_engine.expandTree(_ssl._tree, _ssl._default);
			}
		};

		menu._items[menu._items.length-1]._label   = SSLLabel;
		menu._items[menu._items.length-1]._image   = Descr.getInstance().getResource(SSLImage);

		return(false);
	}

	/**
	 * IDS entry, following the same add-and-cache pattern for IDS blades.
	 */
	private boolean createIDS(MenuBD menu)
	{
		Blade[] bl = _svc.getSvcBlades(ServiceType.IDS);

		if(bl == null)
		{
			return(false);
		}

		menu = addEmptyMenuItems(menu);

		menu._items[menu._items.length -1] = new ActionMenuItemBD()
		{
			public void m$action() throws Exception
			{
				if(_ids != null) {
					 _ids._tree.setDefaultNode(_ids._default);
					_engine.setContent(_ids);
					_ids._tree.setSelectedNode(_ids._default);
					return;
				}
				_ids = new IDSScreen(_device);
				_ids.createTree();
				_engine.setContent(_ids);
				_engine.expandTree(_ids._tree, _ids._default);
			}
		};

		menu._items[menu._items.length-1]._label   = IDSLabel;
		menu._items[menu._items.length-1]._image   = Descr.getInstance().getResource(IDSImage);

		return(false);
	}

	/**
	 * NAM entry, following the same add-and-cache pattern for NAM blades.
	 */
	private boolean createNAM(MenuBD menu)
	{
		Blade[] bl = _svc.getSvcBlades(ServiceType.NAM);

		if(bl == null)
		{
			return(false);
		}

		menu = addEmptyMenuItems(menu);

		menu._items[menu._items.length -1] = new ActionMenuItemBD()
		{
			public void m$action() throws Exception
			{
				if(_nam != null) {
					 _nam._tree.setDefaultNode(_nam._default);
					_engine.setContent(_nam);
					_nam._tree.setSelectedNode(_nam._default);
					return;
				}
				_nam = new NAMScreen(_device);
				_nam.createTree();
				_engine.setContent(_nam);
				_engine.expandTree(_nam._tree, _nam._default);
			}
		};

		menu._items[menu._items.length-1]._label   = NAMLabel;
		menu._items[menu._items.length-1]._image   = Descr.getInstance().getResource(NAMImage);

		return(false);
	}

	/**
	 * Wireless entry, following the same add-and-cache pattern for wireless blades.
	 */
	private boolean createWLSM(MenuBD menu)
	{
		Blade[] bl = _svc.getSvcBlades(ServiceType.WLSM);

		if(bl == null)
		{
			return(false);
		}

		menu = addEmptyMenuItems(menu);

		menu._items[menu._items.length -1] = new ActionMenuItemBD()
		{
			public void m$action() throws Exception
			{
				if(Env.verbose)
				    Log.println("WLSM Button Pressed");
				if(_wlsm != null) {
					 _wlsm._tree.setDefaultNode(_wlsm._default);
					_engine.setContent(_wlsm);
					_wlsm._tree.setSelectedNode(_wlsm._default);
					return;
				}
				_wlsm = new WLSMScreen(_device);
				_wlsm.createTree();
				_engine.setContent(_wlsm);
				_engine.expandTree(_wlsm._tree, _wlsm._default);
			}
		};

		menu._items[menu._items.length-1]._label   = WLSMLabel;
		menu._items[menu._items.length-1]._image   = Descr.getInstance().getResource(WLSMImage);

		return(false);
	}

	/**
	 * WebVPN entry, following the same add-and-cache pattern for WebVPN blades.
	 */
	private boolean createWebVPN(MenuBD menu)
	{
	    Blade[] bl = _svc.getSvcBlades(ServiceType.WEBVPN);

		if(bl == null)
		{
			return(false);
		}

		menu = addEmptyMenuItems(menu);

		menu._items[menu._items.length -1] = new ActionMenuItemBD()
		{
			public void m$action() throws Exception
			{
				if(Env.verbose)
				    Log.println("WebVPN Button Pressed");
				if(_webvpn != null) {
					 _webvpn._tree.setDefaultNode(_webvpn._default);
					_engine.setContent(_webvpn);
					_webvpn._tree.setSelectedNode(_webvpn._default);
					return;
				}
				_webvpn = new WebVPNScreen(_device);
				_webvpn.createTree();
				_engine.setContent(_webvpn);
				_engine.expandTree(_webvpn._tree, _webvpn._default);
			}
		};

		menu._items[menu._items.length-1]._label   = WebVPNLabel;
		menu._items[menu._items.length-1]._image   = Descr.getInstance().getResource(WebVPNImage);

		return(false);
	}

	/**
	 * Runs on the background thread started by createPackageToolBar. It adds the Chassis button to
	 * toolbar slot 4 and refreshes the toolbar only when the launchable is found.
	 */
	private void createChassisToolBar(FrameBD frame)  throws Exception
	{
		if (_chassisLaunchable == null) {
			try
			{
				LaunchableModel lm = (LaunchableModel)
				_device.lookupModel(LaunchableModel.class);
				lm.waitForState(ModelState.CONSTRUCTED);
				Launchable[] launchables = lm.getMatchingLaunchables("cvdm-c6500chassis");
				if (launchables != null && launchables.length > 0)
					_chassisLaunchable = launchables[0];
			}
			catch (Exception ex)
			{
				if (Env.debug)
					Log.printStackTrace(ex);
			}
		}
		if (_chassisLaunchable != null)
		{
			_toolBarItems[3]  = new ActionMenuItemBD()
			{
				public void m$action() throws Exception
				{
					launchChassis();
				}
			};

			_toolBarItems[3]._alias  = "Chassis";
			_toolBarItems[3]._label  = "Chassis";
			_toolBarItems[3]._image   =  Descr.getInstance().getResource(imageNames[3]);
		    _toolBarItems[3].setDisabledImage(Descr.getInstance().getResource("images/chassis_dis_tb.gif"));
			frame._toolbar._items[4] = _toolBarItems[3];
			frame._toolbar.refresh();
		// Left disabled until waitForEvents has finished; the end of waitForEvents enables it.
		synchronized (this) {
			_toolBarItems[3].setEnabled(_eventsDone);
		}
		}
	}

		/**
		 * The Home action shows the cached home page. On first use it starts a progress indicator
		 * showing Connecting... while the HomePageScreen is built, then closes it. The item is
		 * registered as the frame's initial action.
		 */
		private void createHomeToolBar(final FrameBD frame)
		{
				_toolBarItems[0]  = new ActionMenuItemBD()
				{
					 public void m$action() throws Exception
					 {
						 if(_homePageScreen != null)
						 {
							 _engine.setAllContentPanel(_homePageScreen,this);
							 _engine.getProgressIf().exit();
							 return;
						 }

	                     _engine.getProgressIf().start(false);
	                     _engine.getProgressIf().info("Connecting...");

						 _homePageScreen = new HomePageScreen(_device,_frame);

						 _engine.setAllContentPanel(_homePageScreen,this);
						 _engine.getProgressIf().exit();
					 }
				};

				_toolBarItems[0]._image   = Descr.getInstance().getResource(imageNames[0]);
				// The enabled image is reused as the disabled image.
				_toolBarItems[0]._disabledImage = Descr.getInstance().getResource(imageNames[0]);

				_toolBarItems[0]._alias  = "Home";
				_toolBarItems[0]._label  = "Home";
				_toolBarItems[0]._bSticky = true;

				frame._toolbar._items[0] = _toolBarItems[0];
				frame._initialAction = _toolBarItems[0];
		}

	/**
	 * Disables Credentials, Services, Chassis and Switch, then blocks in the base waitForEvents.
	 * Afterwards it re-enables all of them except Services and builds the running-config menu.
	 * Services is enabled only by init or by the background flows build.
	 */
	public void waitForEvents()
	{
		 _credMenu.setEnabled(false);
		_toolBarItems[2].setEnabled(false);
		if (_toolBarItems[3] != null)
			_toolBarItems[3].setEnabled(false);
		_featuresSubMenu.setEnabled(false); 
	    super.waitForEvents();
		// This lock pairs with the one in createChassisToolBar, so a Chassis button added during
		// or after the wait ends up enabled.
		synchronized (this) {
			_eventsDone = true;
			if (_toolBarItems[3] != null)
				_toolBarItems[3].setEnabled(true);
		}
		_featuresSubMenu.setEnabled(true);
		constructRunningConfig();
		_credMenu.setEnabled(true);
	}

	/**
	 * Adds one item for each blade that needs a session, named after the blade followed by "...".
	 * On click the item fetches and shows that blade's running config. Blades in the partially
	 * populated state get a disabled item.
	 */
	private void constructRunningConfig() {
         // Construct Running Config Menu
		 _svc = (Services)_device.lookupModel(Services.class);
         Blade[] blades = _svc.getSvcBlades();
         // The array is sized for all blades, but only session blades fill their slot. Items are
         // appended to _runningConfig in blade order.
         MenuItemBD[] menuItems = new MenuItemBD[blades.length];
         for(int i=0; i<blades.length; i++)
         {
			if(blades[i].isSessionNeeded()) {
				final Blade finalBlade = blades[i];
				menuItems[i]  = new ActionMenuItemBD()
								{
								public void m$action() throws Exception
								{
									String runningConfig = finalBlade.getBladeRunningConfig();
									// A firewall blade that supports virtualization is also passed
									// to ShowRun, using the three-argument form.
									if(finalBlade.getSvcType() == ServiceType.FWSM) {
										C6KFWSM fwsm = (C6KFWSM)finalBlade;
										if(fwsm.isVirtualizationSupported()) {
											ShowRun.show(runningConfig, finalBlade.getBladeName(), fwsm);
											return;
										}
									}
									ShowRun.show(runningConfig, finalBlade.getBladeName());
								}
								};
				menuItems[i]._alias  = blades[i].getBladeName() + "...";
				if(blades[i].getState() == BladeState.PARTIALLYPOPULATED) {
					menuItems[i].setEnabled(false);
				}
				_runningConfig._menu.add(menuItems[i]);
			}
		}
        _runningConfig.refresh();
	}

	/**
	 * Re-applies the enabled state using the same blade filter as constructRunningConfig. The
	 * pre-increment means the first session blade updates _items[1], so this relies on another
	 * entry sitting at slot 0. It also relies on the menu keeping the order in which the items
	 * were added.
	 */
	public void enableRunningConfig() {
         // Enable Running Config menu items
		 _svc = (Services)_device.lookupModel(Services.class);
         Blade[] blades = _svc.getSvcBlades();
         MenuItemBD[] menuItems = new MenuItemBD[blades.length];
		 int j = 0;
         for(int i=0; i<blades.length; i++)
         {
			if(blades[i].isSessionNeeded()) {
				final Blade finalBlade = blades[i];
				if(blades[i].getState() == BladeState.PARTIALLYPOPULATED) {
					_runningConfig._menu._items[++j].setEnabled(false);
				} else {
					_runningConfig._menu._items[++j].setEnabled(true);
				}
			}
		}
        _runningConfig.refresh();
	}

	/**
	 * Asks for confirmation, and only NO_CLICKED cancels. The save runs on a new thread, and its
	 * combined response, or the exception message, is shown in a dialog.
	 */
	public void sendWriteMem(final DeviceContext dc) throws Exception {
		int retVal = UIDMessageDialog.showErrorDialog(
			UIDMessageDialog.QUESTION,
			_frame._engine.getMainFrame(), "Warning",
			"This will save the running configuration on the Switch/Service modules to startup configuration. This is an atomic operation and will apply to all the service modules whose credentials are specified. Do you want to continue?");
		if(retVal == UIDMessageDialog.NO_CLICKED) {
			return;
		}

		Runnable aRunnable = new Runnable()
		{
			public void run ()
			{
				try
				{
					String respStr = writeMem(dc);
					ShowResponse.show(respStr);
				 }
				 catch (Exception ex)
				 {

					UIDMessageDialog.showErrorDialog(
						UIDMessageDialog.WARNING,
						_frame._engine.getMainFrame(), "Warning", ex.getMessage());
				 }
			}
		};
		Thread t = new Thread(aRunnable);
		t.start();
	}

	/**
	 * Needs _svc already set, which waitForEvents and the Services action both do. Progress steps
	 * count the system write plus each fully populated blade that needs a session. For example,
	 * with two such blades noOfBlades reaches 3 and init receives 3.
	 */
	public String writeMem(DeviceContext dc) throws Exception {
		String respStr = "";
        SystemModel systemModel = (SystemModel)_device.lookupModel(SystemModel.class);
		Blade[] blades = _svc.getSvcBlades();
		int noOfBlades = 1;
		for(int i=0; i<blades.length; i++)
		{
			if(blades[i].isSessionNeeded() && blades[i].getState() == BladeState.FULLYPOPULATED) {
				++noOfBlades;
			}
		}
		_frame._engine.getProgressIf().clear();
		_frame._engine.getProgressIf().init(noOfBlades++);
		_frame._engine.getProgressIf().start(true);
		_frame._engine.setBusyCursor(true);

		try {
		try {
			// The system config is written before the service modules. An exception from the
			// system write skips the service write, and the finally block still resets the
			// progress indicator and the busy cursor.
			respStr += systemModel.writeConfig(_frame._engine.getProgressIf());
		} catch(Exception ex) {
			throw ex;
		}
		try {
			respStr += _svc.writeConfig(_frame._engine.getProgressIf());
		} catch(Exception ex) {
			throw ex;
		}
		} finally {
		_frame._engine.getProgressIf().exit();
		_frame._engine.getProgressIf().clear();
		_frame._engine.setBusyCursor(false);
		}
		return respStr;
	}
}
