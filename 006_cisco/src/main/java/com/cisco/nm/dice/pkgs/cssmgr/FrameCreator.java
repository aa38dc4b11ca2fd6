/*
 * Builds the package's application window: menus, a four-slot toolbar, and the save-configuration
 * flow, on top of the base frame creator. The toolbar holds Home, a separator, the Switch toolbar
 * and the Load Balancing toolbar. _toolBarItems holds three actions, indexed 0 Home, 1 Switch, 2
 * Load Balancing, and the View menu calls into that array by position, so the two orderings must
 * stay aligned. Home builds its screen once, caches it, and is the frame's initial action. Saving
 * runs on a background thread: sendWriteMem asks for confirmation, writeMem drives the progress
 * indicator and busy cursor, and writeConfig sends the CLI command and formats the reply as HTML.
 */
package com.cisco.nm.dice.pkgs.cssmgr;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.PkgDescr;
import com.cisco.nm.dice.pkgs.base.ui.AboutDlg;
import com.cisco.nm.dice.pkgs.base.ui.AboutOption;
import com.cisco.nm.dice.pkgs.base.ui.ExitDialog;
import com.cisco.nm.dice.pkgs.base.ui.ShowRun;
import com.cisco.nm.dice.pkgs.cssmgr.ui.ShowResponse;
import com.cisco.nm.dice.pkgs.cssmgr.ui.home.HomePageScreen;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.LoadbalancingToolBar;
import com.cisco.nm.dice.pkgs.cssmgr.ui.system.SwitchToolBar;
import com.cisco.nm.dice.transport.DeviceContext;
import com.cisco.nm.lib.cmdsvc.Response;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.FrameBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuItemBD;
import com.cisco.nm.uid.base.MenuOption;
import com.cisco.nm.uid.base.SubmenuItemBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.ProgressIf;

/**
* Frame creator of the CSS package, extends the base FrameCreator.
*
*/

public class FrameCreator extends com.cisco.nm.dice.pkgs.base.FrameCreator {

    // Title image of the frame
    String titleImage = "images/css.gif";
    /*This is the default constructor. */
    public FrameCreator() {
        // Relies on Descr.getInstance().init(...) having run already; otherwise the device passed
        // to the base class is null.
        super(Descr.getInstance(), Descr.getInstance()._device);
    }
    
    public FrameCreator(PkgDescr descr, Device d){
        super(descr,d);
    }

    public void init() throws Exception {
	_title= "CiscoView Device Manager for CSS11500 Series";
	// The title and title image are assigned before super.init(), so they are already set when the
	// base initialization runs.
	_titleImage = Descr.getInstance().getResource(titleImage);
	super.init();
    }

    // Creates a menu item that runs the action of the toolbar item at the given index.
    private ActionMenuItemBD createPackageMenu(int toolBarIndex) throws Exception {
    	// The index is copied into a final local so the anonymous class can capture it. The array
    	// slot is only read when the item is clicked, so _toolBarItems needs to be filled by then,
    	// not when the menu is built.
    	final int index = toolBarIndex;
        ActionMenuItemBD item = new ActionMenuItemBD() {
            public void m$action() throws Exception {
                _toolBarItems[index].i$action();
            }
        };
	return item;
    }
    /** 
     * Returns an array of MenuItemDB to be used in the View menu of menu bar.
     */
    public MenuItemBD [] createPackageViewMenu ()  throws Exception {
	// The array order must match the _toolBarItems indices. For example, "Load Balancing" at i = 2
	// runs _toolBarItems[2], which activates lbToolBar.
	String[] packageToolBar = { "Home", "Switch", "Load Balancing"};
	ActionMenuItemBD [] items = new ActionMenuItemBD[packageToolBar.length];
	for (int i=0; i < packageToolBar.length; i++) {
	    items[i] = createPackageMenu(i);
	    items[i]._alias = packageToolBar[i];
	    items[i]._label = packageToolBar[i];
	    // RADIO makes the three View entries behave as a radio group rather than independent
	    // toggles.
	    items[i]._options.incl(MenuOption.RADIO);				
	}
	return items;
    }

    /** 
    * Returns a Menu item for SCM menu.
    * It displays the Running-Configuration dialog with 
    * the contents of show running.
    */
    public MenuItemBD [] getRunningConfigMenu() throws Exception {
	ActionMenuItemBD [] items = new ActionMenuItemBD[1];
	items[0] = new ActionMenuItemBD() {
	    public void m$action() throws Exception {
		if (_device != null) {
                    // Fetches the raw show-running output through the enabled CLI context and
                    // displays it. With no device, the click does nothing.
                    ShowRun.show(_device._dc.getEnabledCliContext().getShowRunRawResponse());
		}
	    }
	};		
	items[0]._alias = "SCM...";
	return items;
    }
	
    /** 
    * Returns an array of MenuItemDB to be used in the Edit menu of menu bar.
    *
    */	
    public MenuItemBD [] createPackageEditMenu () throws Exception {
        String credLabel = "Credentials...";	
	_credMenu = new ActionMenuItemBD() {
		public void m$action() throws Exception {
		}
	};
	ActionMenuItemBD [] items = { _credMenu};
	return items;
	}
	/**
	 * Returns an array of MenuItemDB to be used in the Help menu of menu bar.
	 */
	public MenuItemBD [] createPackageHelpMenu()  throws Exception {
        ActionMenuItemBD [] items = new ActionMenuItemBD[1];
        // About CVDM-CSS...
        items[0] = new ActionMenuItemBD() {
            public void m$action() throws Exception {
		// The engine's version info name is replaced with the frame title before the About dialog
		// is built from that same object.
		_device._eng.getVersionInfo()._name = _title;
                AboutOption option = new AboutOption().setTitle("About CVDM-CSS").setVersion(_device._eng.getVersionInfo());
                AboutDlg.showAboutDlg(option);
            }
        };
        items[0]._alias = "About CVDM-CSS...";
        return items;
    }		

    /** Creates the application toolbar. */
    public void createPackageToolBar(FrameBD frame) throws Exception  {
	frame._toolbar = new MenuBD();
        //0. Home, 1. Separator, 2. Switch, 3. LoadBalancing
        frame._toolbar._items = new MenuItemBD[4];
        // Each helper fills its own slot: Home at 0, Switch at 2, Load Balancing at 3; slot 1 is
        // the separator set on the next line.
        createHomeToolBar(frame);
        frame._toolbar._items[1] = MenuItemBD.SEPARATOR;
        createSwitchToolBar(frame);
        createLoadBalancingToolBar(frame);
    }
    
    ActionMenuItemBD _credMenu = null;
    public SubmenuItemBD _featuresSubMenu;

    /**
        create Home Toolbar here
    */
    HomePageScreen _homeScreen = null;
    private void createHomeToolBar(FrameBD frame)  {
     try {
        _toolBarItems[0] = new ActionMenuItemBD()  {
            public void m$action() throws Exception {
	        // On later clicks the cached screen is shown first and then repopulated. A populate
	        // failure only shows a warning, and the old screen stays in place.
	        if (_homeScreen != null) {
            		_engine.setAllContentPanel(_homeScreen, this);
			_engine.getProgressIf().exit();
            try {
                _homeScreen.populate();
            } catch (Exception e2) {
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, _frame._engine.getMainFrame(), "Warning", e2.getMessage());
            }
                       	return;
			}
			// First click: a progress indicator is started, the screen is created and populated,
			// then shown and cached. If populate fails the screen is still cached, so the next
			// click retries through the cached path above.
			_engine.getProgressIf().start(false);
			_engine.getProgressIf().info("Connecting...");
	  		_homeScreen = new HomePageScreen(_device);
	  		try  {
                         	_homeScreen.populate();
	  		} 
			catch (Exception e)  {
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, _frame._engine.getMainFrame(), "Warning", e.getMessage());
			}
			_engine.setAllContentPanel(_homeScreen, this);
			_engine.getProgressIf().exit();
           	}
          };
          _toolBarItems[0]._image = Descr.getInstance().getResource(imageNames[0]);
          _toolBarItems[0]._disabledImage = Descr.getInstance().getResource(imageNames[0]);
          _toolBarItems[0]._alias = "Home";
          _toolBarItems[0]._label = "Home";
          _toolBarItems[0]._bSticky = true;
          frame._toolbar._items[0] = _toolBarItems[0];
          // Home is sticky and is the frame's initial action, so it runs when the window first
          // opens.
          frame._initialAction = _toolBarItems[0];
        } catch ( Throwable thrwble) {
            // The helper rethrows any Throwable, checked ones included, even though this method
            // declares no throws clause. Writing it as a throw statement satisfies the compiler's
            // reachability check.
            throw sneakyThrow(thrwble);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // unchanged.
        throw (T) thrown;
    }
    
   

    //////////////////////////////////
    int _progressPercentage = 0;
    /**
     * Each call adds 10 and reports the new value; starting from 0, ten calls return true and
     * reach 100, and the eleventh returns false.
     */
    public boolean callBack() {
	if (_progressPercentage >= 100) {
     	    return false;
	}
	_progressPercentage += 10;
	setStatus(_progressPercentage, "Updaing the percentage for "  + _progressPercentage);
        return true;
    }


    
    public SwitchToolBar swToolBar;
    
    /**
	* Creates the Switch toolbar.
	*/
    
    private void createSwitchToolBar(FrameBD frame) throws Exception  {
	// The Switch toolbar itself sits in toolbar slot 2, while the separate action in
	// _toolBarItems[1] activates it for the View menu.
	swToolBar = new SwitchToolBar();
	frame._toolbar._items[2] = swToolBar;
	frame._toolbar._items[2]._label = "Switch";
	frame._toolbar._items[2]._bSticky = true;
	_toolBarItems[1] = new ActionMenuItemBD()  {
            public void m$action() throws Exception {
            	swToolBar.setActive(true);
	   	}
	};

	_toolBarItems[1]._alias = "Switch";
	_toolBarItems[1]._label = "Switch";
    }
    
    
    public LoadbalancingToolBar lbToolBar = null;
    /**
	* Creates the Load Balancing toolbar.
	*/
    
    private void createLoadBalancingToolBar(FrameBD frame) throws Exception  {
	// The same pattern as the Switch toolbar: slot 3 holds the toolbar, and _toolBarItems[2]
	// activates it.
	lbToolBar = new LoadbalancingToolBar();
	frame._toolbar._items[3] = lbToolBar;
	frame._toolbar._items[3]._label = "Load Balancing";
	frame._toolbar._items[3]._bSticky = true;
	_toolBarItems[2] = new ActionMenuItemBD() {
            public void m$action() throws Exception {
            	lbToolBar.setActive(true);
	    }
	};                    	
	_toolBarItems[2]._alias = "LoadBalancing";
	_toolBarItems[2]._label = "LoadBalancing";
    }
    
    public void frameClosing(FrameBD frame) throws Exception {
        // The prompt is skipped if the device is already closing. A dialog result of 1 cancels,
        // which is signalled to the caller by throwing.
        if (!_device.isClosing()) { // Show the exit dialog
            if (ExitDialog.show(_device, "CiscoView Device Manager for CSS") == 1) {
                throw new Exception ("Operation Cancelled");
           }
        }
    }
    /** method to check all the pending events **/
    public void waitForEvents() {
        super.waitForEvents();
	constructRunningConfig();
   }

    public void enableRunningConfig() {
    }
    private void constructRunningConfig() {
	}

    /*
    Asks for confirmation, then saves the running configuration in a background thread
    and shows the device response.
    */
    public void sendWriteMem(DeviceContext dc) throws Exception  {

	// An error dialog of type QUESTION serves as the confirmation. Only NO_CLICKED aborts, and any
	// other result goes on to save; the busy cursor is cleared on abort.
	int retVal = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, _frame._engine.getMainFrame(),
                          "Warning", "This will save the running configuration on the Switch to startup configuration. Do you want to continue ?");
	if (retVal == UIDMessageDialog.NO_CLICKED)  {
		_frame._engine.setBusyCursor(false);
		return;
	}
	// The save runs on a new thread so the caller returns at once. Failures inside it are reported
	// as warning dialogs, not thrown.
	Runnable aRunnable = new Runnable() {
        public void run() {
			try  {
				String rspStr = writeMem(dc);
				ShowResponse.show(rspStr);
			}  
			catch (Exception e)  {
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, _frame._engine.getMainFrame(), "Warning", e.getMessage());
			}
		}
	};
	Thread thrd = new Thread(aRunnable);
    	thrd.start();
   }
	public static String EXIT = "Exit";
   	public String writeConfig(ProgressIf progIf) throws Exception  {
       	// The reply is built as HTML: bold hostname, rule, raw response data, line break. Host
       	// "sw1" with data "OK" gives "<B>sw1</B><HR>OK<BR>".
       	String displayStr = new String();
       	try  {
			progIf.info("Saving Configuration ...");
			// This advances one of the two progress steps that writeMem sets up with init(2L).
			progIf.next();
			Response resp = _device._dc.getEnabledCliContext().getCmdSvc().send("write mem");
			displayStr += "<B>" + _device._dc._hostname + "</B>";
			displayStr += "<HR>";
			displayStr += resp.data;
			displayStr += "<BR>";
		}  
		catch (Exception e)   {
			throw e;
		}
		 return displayStr;
		}
   	     	
		public String writeMem(DeviceContext dc) throws Exception  {

			_frame._engine.getProgressIf().clear();
			// Resets the progress indicator to two steps, labels it and starts it before the
			// command is sent.
			_frame._engine.getProgressIf().init(2L);
			_frame._engine.getProgressIf().setContent("Saving Running Configuration");
			_frame._engine.getProgressIf().start(true);
			_frame._engine.setBusyCursor(true);
			String rspStr = "";
			try
			{
				rspStr += (writeConfig(_frame._engine.getProgressIf()));
			}
			catch (Exception e)
			{
				// The failure path does the same cleanup as the success path before rethrowing, so
				// the progress indicator and busy cursor are reset either way.
				_frame._engine.getProgressIf().exit();
				_frame._engine.getProgressIf().clear();
				_frame._engine.setBusyCursor(false);
				throw e;
			}
			_frame._engine.getProgressIf().exit();
			_frame._engine.getProgressIf().clear();
			_frame._engine.setBusyCursor(false);

    		return rspStr;
   	}
	/**
	 * Toolbar image paths; index 0 provides both the enabled and disabled image for Home.
	 */
	static String[] imageNames = {"images/home.gif", "images/switch_tb.gif", "images/setup_tb.gif"};	
    /**
     * Three actions indexed Home, Switch, Load Balancing, filled in by the create*ToolBar helpers
     * and called by the View menu items.
     */
    public ActionMenuItemBD [] _toolBarItems = new ActionMenuItemBD[3];
}
