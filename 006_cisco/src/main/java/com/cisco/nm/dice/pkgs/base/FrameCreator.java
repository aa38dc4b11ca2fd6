/*
 * Builds and runs the main window for one device. It creates a frame through the device's UI
 * context and fills in a menu bar, a toolbar and a status bar. It then blocks until the device
 * model is constructed before the window is usable. Subclasses add their own toolbar, Edit, View,
 * Help and running-config items through abstract hooks, and the base entries are placed around
 * them. Refresh and Deliver items get inner Action objects that open the delivery dialog or
 * confirm and then refresh the device; preRefresh and postRefresh disable and re-enable the frame
 * around a refresh. Closing goes through frameClosing, which can veto by throwing, and then
 * frameClosed closes the device.
 */
package com.cisco.nm.dice.pkgs.base;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.Launcher;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.PkgDescr;
import com.cisco.nm.dice.UidEngineDeferrals;
import com.cisco.nm.dice.daa.DAA;
import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.dice.daa.DAAType;
import com.cisco.nm.dice.pkgs.base.dm.abstractconnection.AbstractConnectionModel;
import com.cisco.nm.dice.pkgs.base.ui.DeliveryDialog;
import com.cisco.nm.dice.pkgs.base.ui.ExitDialog;
import com.cisco.nm.dice.pkgs.base.ui.Preferences;
import com.cisco.nm.dice.pkgs.base.ui.UserPreferences;
import com.cisco.nm.dice.pkgs.base.ui.ViewDebug;
import com.cisco.nm.dice.transport.DeviceContext;
import com.cisco.nm.lib.cmdsvc.Protocol;
import com.cisco.nm.uid.base.Action;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.EngineIf;
import com.cisco.nm.uid.base.FrameBD;
import com.cisco.nm.uid.base.FrameListener;
import com.cisco.nm.uid.base.LinkImgTxt;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuItemBD;
import com.cisco.nm.uid.base.SubmenuItemBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.dapi.UIDProgressDialog;
import com.cisco.nm.uid.dapi.UIDProgressIf;
import com.cisco.nm.util.Log;

import java.net.URL;

import javax.swing.JFrame;

/**
 * Holds the frame and the toolbar and menu items that several methods must reach later, such as
 * _refresh, _delivery and _refreshMenu. That is why the build order inside createFrame matters.
 */
public abstract class FrameCreator extends ModelController
    implements UIDProgressIf, FrameListener
{

    /**
     * Only stores the descriptor and device and resets fields to their declared defaults; no frame
     * exists until init runs createFrame.
     */
    public FrameCreator(PkgDescr descr, Device device)
    {
        _title = "Base Frame";
        _titleImage = null;
        _progressDialog = null;
        _defaultAction = null;
        _runningConfig = null;
        _pkgViewMenus = null;
        _viewMenu = null;
        _descr = descr;
        _device = device;
    }

    /**
     * The frame is disabled while waitForEvents blocks on device construction. If that wait ends
     * early, the frame is still re-enabled here, but the toolbar items and refresh menu stay
     * disabled.
     */
    public void init()
        throws Exception
    {
        createFrame();
        _frame.setEnabled(false);
        waitForEvents();
        _frame.setEnabled(true);
    }

    protected void postInit()
    {
    }

    /**
     * The frame is closed and dropped only when the device itself is closing; in any other case it
     * is kept, and the superclass cleanup always runs.
     */
    protected void destruct()
    {
        if(_frame != null && _device.isClosing()) {

	    _frame.close();
	    _frame = null;	
	}
	super.destruct();
    }

    void createFrame()
        throws Exception
    {
        // The frame is keyed by the runtime class name, so each subclass gets its own frame.
        // Registering it as main frame is what RefreshAction later reads back through
        // getMainFrame.
        _frame = _device._uc.createFrame(getClass().getName());
        _device._uc.setMainFrame(_frame);
        _frame.addFrameListener(this);
        UidEngineDeferrals ued = _device._uidEngineDeferrals;
        // Deferred configurators and registries from the device are attached before any menu or
        // toolbar content is built.
        if(ued._frameCfgr != null)
            _frame.addConfigurator(ued._frameCfgr);
        if(ued._configuratorRegistry != null)
            _frame._engine.register(ued._configuratorRegistry);
        // The progress interface is only filled when none exists yet, so a progress interface
        // already in place is kept.
        if(_device._uc._progress == null)
            _device._uc._progress = _frame._engine.getProgressIf();
        if(Env.verbose)
            Log.println((new StringBuilder()).append("Progress ===").append(_device._uc._progress).toString());
        _frame._title = _title;
        _frame._titleImage = _titleImage;
        _frame._menu = new MenuBD();
        // Order matters: the package toolbar runs first so createToolBar can append its four base
        // slots after the package items, and the menu bar must exist before setRefreshAction,
        // because _refreshMenu is only created inside createViewMenu.
        createPackageToolBar(_frame);
        createToolBar(_frame);
        createAdditionalToolBarItems(_frame);
        createMenuBar(_frame._menu);
        createStatusBar(_frame);
        // These two calls write into _delivery, _refresh and _refreshMenu, so they need
        // createToolBar and createMenuBar to have run first.
        setDeliverAction(new DeliverAction(_device, _frame._engine));
        setRefreshAction(new RefreshAction(_device));
        // The CONSTRUCTED state is set before postInit when the engine reports a refresh in
        // progress, otherwise only at the end, after the preferred frame is activated and exec
        // status is shown.
        if(_frame._engine.isRefreshing())
            changeState(ModelState.CONSTRUCTED);
        postInit();
        if(_device._uidEngineDeferrals != null)
            _frame.setActive(_device._uidEngineDeferrals._preferredFrame);
        Launcher.setExecStatusVisible();
        if(!_frame._engine.isRefreshing())
            changeState(ModelState.CONSTRUCTED);
    }

    /**
     * Fills the status bar with placeholder user, privilege and connection texts; waitForEvents
     * replaces the user and the connection icon once device data is available.
     */
    public void createStatusBar(FrameBD frame)
    {
        frame._statusBar._frame = frame;

	frame._statusBar.setLoginUser(new LinkImgTxt(" <user> "));
	frame._statusBar.setPrivelege(new LinkImgTxt(" <15> ", "Privilege Level"));
	
	frame._statusBar.setSecureIcon(new LinkImgTxt(null,
						      "  ",
						      "Connection Mode"));
    }
    
    public void setStatus(int value, String message)
    {
        _progressDialog.setStatus(value, message); 
    }

    /**
     * Builds one item per entry of topSubMenu[0]. With the current row {Save to Startup,
     * Separator, Exit} that gives three items: an action, the shared separator, and another
     * action.
     */
    public void createFileMenu(SubmenuItemBD submenu)
        throws Exception
    {
        submenu._menu = new MenuBD();
        submenu._menu._items = new MenuItemBD[topSubMenu[0].length];
        for(int j = 0; j < topSubMenu[0].length; j++)
            if(topSubMenu[0][j].equals(SEPARATOR))
            {
                submenu._menu._items[j] = MenuItemBD.SEPARATOR;
            } else
            {
                submenu._menu._items[j] = new ActionMenuItemBD() {
                   
                    public void m$action()
                    {	
                        // Each non-separator item carries the same action body and picks its
                        // behaviour by comparing its own alias with the constants; an alias that
                        // matches neither does nothing.
                        if(_alias.equals(EXIT)) {
                            _frame.close();
                        }
                        if(_alias.equals(WRITE_TO_STARTUP)) {
                            try {
                            	// sendWriteMem is an empty hook in this class, so Save to Startup
                            	// has an effect only when a subclass overrides it; any exception
                            	// it throws is logged, not passed on.
                            	sendWriteMem(_device._dc);
                            } catch (Exception ex) {
                                Log.printStackTrace(ex);
                            }
                        }
                    }

                }
                ;
                submenu._menu._items[j]._label = topSubMenu[0][j];
                submenu._menu._items[j]._alias = topSubMenu[0][j];
            }

        // Load and Save are appended after the fixed items only when Env.enableLoadSave is set;
        // Load only logs a message, while Save calls the device's save.
        if(Env.enableLoadSave)
        {
            submenu._menu.add(MenuItemBD.SEPARATOR);
            MenuItemBD ml = new ActionMenuItemBD() {

                public void m$action()
                {
                    Log.println("load not yet implemented.");
                }

            };
            ml.setAlias("Load");
            submenu._menu.add(ml);
            MenuItemBD ms = new ActionMenuItemBD() {

                public void m$action()
                {
                    _device.save();
                }

            };
            ms.setAlias("Save");
            submenu._menu.add(ms);
        }
    }

    /**
     * Package items come first and one extra slot is reserved at the end for the base Preferences
     * entry.
     */
    public void createEditMenu(SubmenuItemBD submenu) throws Exception
    {
        submenu._menu = new MenuBD();

        MenuItemBD items[] = createPackageEditMenu();
        
        if(items == null) {
            // With no package items, the menu consists only of the single base entry.
            items = new MenuItemBD[1];
        }
        else {
            MenuItemBD[] menuItems = new MenuItemBD[items.length + 1];

            for(int i = 0; i < items.length; i++)
                menuItems[i] = items[i];
            
            items = menuItems;
        }
        
        submenu._menu._items = items;
        
        // The loop starts at the last index with j at zero, so it fills exactly one slot from
        // topSubMenu[1]. For three package items the array has length 4 and index 3 gets
        // Preferences; further entries in that row would be ignored.
        for (int i = items.length - 1, j = 0; i < items.length; i++, j++) {
            if (topSubMenu[1][j].equals(SEPARATOR)) {
                submenu._menu._items[i] = MenuItemBD.SEPARATOR;
            } else {
		submenu._menu._items[i] = new ActionMenuItemBD() {
		    
		    public void m$action() {
                        if(_alias.equals(PREFERENCE)) {
                            showPreference();
                        }
		    }
		    
		};
		submenu._menu._items[i]._label = topSubMenu[1][j];
		submenu._menu._items[i]._alias = topSubMenu[1][j];
            }
        }

        // Every item, package ones included, gets this menu as its parent.
        for (int i = 0; i < submenu._menu._items.length; i++)
            submenu._menu._items[i]._parent = submenu._menu;

        submenu._parent = submenu._menu;
    }
    
    public void showPreference() {
        Preferences.show(_device);
    }
    
    /**
     * Disables refresh, deliver, help and the refresh menu and shows a busy cursor while blocking
     * until the device finishes construction.
     */
    public void waitForEvents()
    {
        _refresh.setEnabled(false);
        _refreshMenu.setEnabled(false);
        _delivery.setEnabled(false);
        _help.setEnabled(false);
	_frame._engine.setBusyCursor(true);    

        try {
            // On interruption or any other failure the method returns at once, leaving the items
            // disabled, the busy cursor on, and the title and status bar unchanged.
            _device.waitForConstruction();
        } catch (InterruptedException ex) {
            return;
        } catch (Exception ex) {
            Log.printStackTrace(ex);
            return;
        }
	_frame._engine.setBusyCursor(false);
        _refresh.setEnabled(true);
        _refreshMenu.setEnabled(true);
        _delivery.setEnabled(true);
        _help.setEnabled(true);
        
        String hostname = _device.getHostname();
        // The hostname is appended to the base title, e.g. "Base Frame" with host router1 becomes
        // "Base Frame - router1".
        _frame.setTitle(_frame._title + " - " + hostname);

	// Construction is finished here, so the progress display started during loading is closed.
	_frame.getEngineIf().getProgressIf().exit();
        
        // The login user shown is the primary username found for this hostname in the device's
        // attribute repository. When there is no device context, no repository or no entry, or the
        // lookup throws, the placeholder stays.
        try {
            if (_device._dc != null) {
                DAARepositoryIf repository = _device._dc.getDAARepository();
                
                if (repository != null) {
                    DAA userDAA = repository.getValidAttr(hostname, DAAType.PRIMARY_USERNAME);
                    
                    if (userDAA != null) {
                        _frame._statusBar.setLoginUser(new LinkImgTxt(" <" + userDAA._value + "> ", "Primary User"));
                    }
                }
            }
        } catch (Exception e) {
            Log.printStackTrace(e);
            
        }
        _frame._statusBar.setPrivelege(new LinkImgTxt(" <15> ", "Privilege Level"));
	
        // Only SSH1 and SSH2 count as secure: they load secureConn.gif and any other protocol
        // loads unlock_icon.gif. The image is found on the classpath through the runtime class,
        // and nothing changes when _connectionModel is null.
        if (_connectionModel != null) {
            boolean isSecure = _connectionModel._protocol == Protocol.SSH1 ||
                _connectionModel._protocol == Protocol.SSH2;
	
            String icoName = (isSecure) ?  "secureConn" : "unlock_icon";
            icoName = icoName + ".gif";
            _frame._statusBar.setSecureIcon(new LinkImgTxt(getClass().getResource("/com/cisco/nm/dice/pkgs/base/images/" + icoName), null, "Connection Mode: " + _connectionModel._protocol));
        }
    }
    
    /**
     * Returning null makes the View menu show a plain Running Config item instead of a submenu.
     */
    public abstract MenuItemBD[] getRunningConfigMenu() throws Exception;
        
    /**
     * Returning null leaves the Edit menu with only the base Preferences entry.
     */
    public abstract MenuItemBD[] createPackageEditMenu() throws Exception; 
        
    /**
     * Package items come first, followed by four base slots filled from topSubMenu[2]: separator,
     * Running Config, Refresh and Transport Log.
     */
    public void createViewMenu(SubmenuItemBD submenu) throws Exception
    {
        _viewMenu = new MenuBD();

        MenuItemBD items[] = createPackageViewMenu();
        
        if(items == null) {
            items = new MenuItemBD[4];
        }
        else {
            MenuItemBD[] menuItems = new MenuItemBD[items.length + 4];
            
            // Package items are copied to the front unchanged, so the base entries always form the
            // last four positions.
            System.arraycopy(items, 0, menuItems, 0, items.length);
            
            items = menuItems;
        }
        
        _viewMenu._items = items;
        
        // For two package items the array has length 6, so i runs from 2 to 5 while j walks the
        // four base entries in order.
        for (int i = items.length - 4, j = 0; i < items.length; i++, j++) {
            if (topSubMenu[2][j].equals(SEPARATOR)) {
                _viewMenu._items[i] = MenuItemBD.SEPARATOR;
            } else if (topSubMenu[2][j].equals(RUNNING_CONFIG)) {
                //
                // Running Config menu is provided by the package that want to use it.
                //
                MenuItemBD[] configItems = getRunningConfigMenu();
                
                // When the package supplies running-config items they are wrapped in a submenu
                // kept in _runningConfig; otherwise a placeholder item with only an alias is used,
                // whose action just logs when verbose.
                if (configItems != null) {
                    _runningConfig = new SubmenuItemBD();
                    _runningConfig._menu = new MenuBD();
                    _runningConfig._menu._items = configItems;
                    _runningConfig.setAlias(RUNNING_CONFIG);
                    _runningConfig.setLabel(RUNNING_CONFIG);
                    _viewMenu._items[i] = _runningConfig;
                }
                else {
                    _viewMenu._items[i] = new ActionMenuItemBD() {
                        
                        public void m$action() {
                            if (Env.verbose)
                                Log.println("Clicked Menu = " + _alias);
                        }
                        
                    };
                    _viewMenu._items[i].setAlias(RUNNING_CONFIG);
                }
            } else if(topSubMenu[2][j].equals(REFRESH)) {
        
		// Refresh Menu
		_refreshMenu = new ActionMenuItemBD();
		_refreshMenu._alias = REFRESH;
		_refreshMenu._label = REFRESH;
		
		_viewMenu._items[i] = _refreshMenu;
 

            } else {
		_viewMenu._items[i] = new ActionMenuItemBD() {

		    public void m$action() {
			if(Env.verbose)
			    Log.println("Clicked Menu = " + _alias);
			if (_alias == TRANSPORTLOG)
                            viewTransportLog(_frame);
		    }

		};
		_viewMenu._items[i]._label = topSubMenu[2][j];
		_viewMenu._items[i]._alias = topSubMenu[2][j];
	    }
        }
        
		// Sets the parent of every View item, package ones included, to the View menu before it is
		// attached to the submenu.
		for (int i = 0; i < _viewMenu._items.length; i++) {
	    	_viewMenu._items[i]._parent = _viewMenu;
        	}
        submenu._menu = _viewMenu;
    }
    
    /**
     * Opens the ViewDebug window for this device.
     */
    public void viewTransportLog(FrameBD frame)
    {
        ViewDebug.show(_device);
    }

    /**
     * Hook for the Save to Startup item; the base version does nothing.
     */
    public void sendWriteMem(DeviceContext dc) throws Exception {}
    
    public abstract MenuItemBD[] createPackageViewMenu() throws Exception; 
        
    /**
     * Items returned here are placed after the base Help Topics entry, not before it.
     */
    public abstract MenuItemBD[] createPackageHelpMenu() throws Exception; 

    /**
     * Help Topics always sits at index 0 and package items are shifted one place by the arraycopy
     * offset: two package items p0 and p1 give [Help Topics, p0, p1].
     */
    public void createHelpMenu(SubmenuItemBD submenu) throws Exception
    {
        submenu._menu = new MenuBD();
        MenuItemBD items[] = createPackageHelpMenu();
        
        if(items == null) {
            items = new MenuItemBD[1];
        }
        else {
            MenuItemBD[] menuItems = new MenuItemBD[items.length + 1];
            
            System.arraycopy(items, 0, menuItems, 1, items.length);
            
            items = menuItems;
        }
        
        submenu._menu._items = items;
        submenu._menu._items[0] = new ActionMenuItemBD() {

            public void m$action()
            {
                com.cisco.nm.uid.Env.launchHelp(null);
            }

        }
        ;
        submenu._menu._items[0]._label = topSubMenu[3][0];
        submenu._menu._items[0]._alias = topSubMenu[3][0];
            
	for(int i = 0; i < submenu._menu._items.length; i++)
            submenu._menu._items[i]._parent = submenu._menu;

    }

    /**
     * Builds one submenu per topMenu entry and picks the builder by position, so index 0 is File,
     * 1 Edit, 2 View and 3 Help; reordering topMenu would pair labels with the wrong builders.
     */
    public void createMenuBar(MenuBD menu)
        throws Exception
    {
        menu._items = new SubmenuItemBD[topMenu.length];
        for(int i = 0; i < topMenu.length; i++)
        {
            SubmenuItemBD submenu = new SubmenuItemBD();
            submenu._label = topMenu[i];
            submenu._alias = topMenu[i];
            switch(i)
            {
            case 0:
                createFileMenu(submenu);
                break;

            case 1:
                createEditMenu(submenu);
                break;

            case 2:
                createViewMenu(submenu);
                break;

            case 3:
                createHelpMenu(submenu);
                break;

            // A position beyond 3 gets a labelled submenu with no menu built.
            default:
                break;
            }
            menu._items[i] = submenu;
            menu._items[i]._parent = menu;
        }

    }

    /**
     * Runs before createToolBar, so any items it puts in frame._toolbar end up in front of the
     * base buttons.
     */
    public abstract void createPackageToolBar(FrameBD frameInfo)
        throws Exception;

    /**
     * Grows the toolbar by four slots at the end for a separator, Refresh, Deliver and Help,
     * creating the toolbar or its item array when missing.
     */
    public void createToolBar(FrameBD frame)
        throws Exception
    {
    	if (frame._toolbar == null) {
    		frame._toolbar = new MenuBD();
    	}
    	
    	if (frame._toolbar._items == null) {
    		 frame._toolbar._items = new MenuItemBD[4];
    	} else {
	        MenuItemBD[] items = new MenuItemBD[frame._toolbar._items.length + 4];
	        System.arraycopy(frame._toolbar._items, 0, items, 0, frame._toolbar._items.length);
	        frame._toolbar._items = items;
    	}
    	
        // For five package items the array has length 9: separator at 5, Refresh at 6, Deliver at
        // 7, Help at 8; length minus 3 is the first slot after the separator.
        int sepPos = frame._toolbar._items.length - 4;
        frame._toolbar._items[sepPos] = MenuItemBD.SEPARATOR;
                
        int length = frame._toolbar._items.length - 3;

        // Refresh
        _refresh = new ActionMenuItemBD();
        // Normal and disabled images are resolved through the package descriptor, since
        // waitForEvents toggles these buttons.
        _refresh.setImage(_descr.getResource(refreshImage));
        _refresh.setDisabledImage(_descr.getResource(disableRefreshImage));   
        _refresh._alias = REFRESH;
        _refresh._label = REFRESH;
        // Refresh and Deliver have no action body here; their behaviour comes from the Action
        // objects set in createFrame.
        frame._toolbar._items[length++] = _refresh;
        
        // Deliver
        _delivery = new ActionMenuItemBD();
        _delivery._alias = DELIVER_LABEL;
        _delivery._label = DELIVER_LABEL;
        _delivery.setImage(_descr.getResource(deliverImage));
        _delivery.setDisabledImage(_descr.getResource(disableDeliverImage));
        frame._toolbar._items[length++] = _delivery;
        
        // Help
        _help = new ActionMenuItemBD() {
            
            public void m$action() {
                if(Env.verbose)
                    Log.println("Help Clicked");
                _engine.launchContentHelp();
            }
            
        };
        _help.setImage(_descr.getResource(helpImage));
        _help.setDisabledImage(_descr.getResource(disableHelpImage));
        frame._toolbar._items[length++] = _help;
    }
    
    public void createAdditionalToolBarItems(FrameBD frame)
        throws Exception
    {
    }
    
    public void setDefaultAction(ActionMenuItemBD defaultAction) {
        _defaultAction = defaultAction;
    }

    /**
     * Must run after createToolBar, since it writes into _delivery.
     */
    public void setDeliverAction(Action a)
    {
        _delivery._action = a;
    }

    /**
     * The same Action drives both the toolbar button and the View menu item, so both must already
     * exist.
     */
    public void setRefreshAction(Action a)
    {
        _refresh._action = a;
        _refreshMenu._action = a;
    }

    /**
     * Defaults to a full refresh rather than a rebase.
     */
    public void refreshEngine(FrameBD frame)
    {
        refreshEngine(frame, true);
    }

    /**
     * A null frame does nothing. true calls the device's refresh and false its rebase; in both
     * cases failures are only logged, so callers never see them.
     */
    public void refreshEngine(FrameBD frame, boolean isRefresh)
    {
        if(frame == null)
            return;
        if(isRefresh)
        {
            if(Env.verbose)
                Log.println("Calling refresh...");
            try {
                _device.refresh();
            } catch (Exception ex) {
                Log.printStackTrace(ex);
            }
            if(Env.verbose)
                Log.println("Refresh done...");
        } else
        {
            try {
                _device.rebase();
            } catch (Exception ex) {
                Log.printStackTrace(ex);
            }
        }
    }

    /**
     * These no-argument forms do nothing until createFrame has set _frame.
     */
    public void preRefresh() {
      if(_frame == null)
        return;
      preRefresh(_frame);
    }

    public void postRefresh() {
      if(_frame == null)
        return;
      postRefresh(_frame);
    }

    /**
     * Disables the frame and detaches this listener and the deferred frame configurator for the
     * refresh. A progress display that is already running is left as is; otherwise it is reset,
     * initialised and started with a refreshing message.
     */
    public void preRefresh(FrameBD frame) {
        if(Env.verbose)
            Log.println((new StringBuilder()).append("preRefresh Frame = ").append(frame).toString());

        EngineIf engine = frame.getEngineIf();
	frame.setEnabled(false);
	engine.preRefresh(frame);
	frame.removeFrameListener(this);
        if(_device._uidEngineDeferrals._frameCfgr != null)
            frame.removeConfigurator(_device._uidEngineDeferrals._frameCfgr);
	if(engine.getProgressIf().isProgressRunning())
	    return;
	engine.getProgressIf().clear();
	engine.getProgressIf().init(30L);
        engine.getProgressIf().setContent("Refreshing the Data from the Device..");
	engine.getProgressIf().start(false);
	engine.getProgressIf().info("Refreshing...");
    }

    /**
     * Re-enables the frame and lets the engine finish its refresh; the done message and exit go to
     * the progress display only when it reports it is not running.
     */
    public void postRefresh(FrameBD frame) {
        if(Env.verbose)
            Log.println((new StringBuilder()).append("postRefresh Frame = ").append(frame).toString());

        EngineIf engine = frame.getEngineIf();
	frame.setEnabled(true);
        engine.postRefresh(frame);
        if(engine.getProgressIf().isProgressRunning())
	    return;
	engine.getProgressIf().info("Refreshing Done...");
        engine.getProgressIf().exit();
        if(Env.verbose)
            Log.println("Refresh Done");
    }

    public boolean callBack() {
      return false;
    }

    /**
     * The flag is set before closing so that frameClosing skips every confirmation step.
     */
    public void doForceExit(boolean b){
    	_bForceExit = b;
        if(_frame != null)
		_frame.close();
    }
    
    public void setExitDlgAppName(String appName){
    	_exitDlgAppName = appName;
    }
    
    /**
     * Vetoes closing by throwing NullException. A missing, already-closing or force-exited device
     * closes at once. Without a close handler, the exit dialog appears when the confirm-exit
     * preference is on or deliveries are unsaved, and a result of 1 cancels; with a handler, its
     * false answer cancels.
     */
    public void frameClosing(FrameBD frame) throws Exception{
        if (_device == null || _device.isClosing() || _bForceExit)
            return;
        if(_device._closeRequestHandler == null) {
            if (_device.getRegistry().getBoolean(UserPreferences.CONFIRM_EXIT) || 
            		_device.hasUnsavedDelivery()) {
                // Falls back to a fixed default title when setExitDlgAppName was never called.
                String appName = _exitDlgAppName == null ? "CiscoView Device Manager" : _exitDlgAppName;
                if (ExitDialog.show(_device, appName) == 1) {
                    throw new NullException();
                }
            }
        } else if(!_device._closeRequestHandler.handleCloseRequest(_device._api))
            throw new NullException();        
    }

    /**
     * Lets the engine finish any refresh state on the frame before the device is closed.
     */
    public void frameClosed(FrameBD frame) throws Exception{
	if (frame != null && frame._engine != null) {
            frame._engine.postRefresh(frame);
	}

        if (_device != null)
                _device.close();
    }

    /**
     * Read by waitForEvents to choose the connection icon; when null the placeholder icon is kept.
     */
    transient AbstractConnectionModel _connectionModel;
    transient PkgDescr _descr;
    /**
     * Set by createFrame and cleared by destruct when the device is closing; the null checks in
     * preRefresh, postRefresh and doForceExit guard the time before and after.
     */
    public transient FrameBD _frame;
    public String _title = "Base Frame";
    public URL _titleImage = null;
    UIDProgressDialog _progressDialog = null;
    protected ActionMenuItemBD _refresh;
    protected ActionMenuItemBD _delivery;
    protected ActionMenuItemBD _refreshMenu;
    protected ActionMenuItemBD _help;
    /**
     * When true, frameClosing allows closing without any dialog.
     */
    public boolean _bForceExit;
    
    public static String EXIT = "Exit";
    public static String FILE = "File";
    public static String SAVE = "Save Running Config to PC...";
    public static String WRITE_TO_STARTUP = "Save to Startup";
    public static String DELIVER = "Deliver to the Device";
    public static String EDIT = "Edit";
    public static String PREFERENCE = "Preferences...";
    public static String CREDENTIAL = "Credential...";
    public static String VIEW = "View";
    public static String RUNNING_CONFIG = "Running Config";
    public static String REFRESH = "Refresh";
    public static String TRANSPORTLOG = "Transport Log...";
    public static String SEPARATOR = "Separator";
    public static String DELIVER_LABEL = "Deliver";
    public static String HELP = "Help";
    public static String HELP_TOPICS = "Help Topics";
    public static String ABOUT_MGR = "About Device Manager...";
    /**
     * Position in this array decides which builder createMenuBar calls, not the label.
     */
    static String topMenu[] = {
        FILE, EDIT, VIEW, HELP
    };
    /**
     * Rows 0 to 3 feed File, Edit, View and Help. The View row must hold exactly four entries to
     * match the four reserved slots, while Edit and Help use only their first entry.
     */
    static String topSubMenu[][] = {
    	{
    		WRITE_TO_STARTUP, SEPARATOR, EXIT
    	}, {
            PREFERENCE
        }, {
            SEPARATOR, RUNNING_CONFIG, REFRESH, TRANSPORTLOG
        }, {
            HELP_TOPICS
        }
    };
    static String imageNames[] = {
        "/com/cisco/nm/dice/pkgs/base/images/refresh_tb.gif", 
        "/com/cisco/nm/dice/pkgs/base/images/delivery_tb.gif", 
        "/com/cisco/nm/dice/pkgs/base/images/help_tb.gif"
    };
    static String refreshImage = "/com/cisco/nm/dice/pkgs/base/images/refresh_tb.gif";
    static String deliverImage = "/com/cisco/nm/dice/pkgs/base/images/delivery_tb.gif";
    static String helpImage = "/com/cisco/nm/dice/pkgs/base/images/help_tb.gif"; 
    static String disableRefreshImage = "/com/cisco/nm/dice/pkgs/base/images/refresh_dis_tb.gif";
    static String disableDeliverImage = "/com/cisco/nm/dice/pkgs/base/images/delivery_dis_tb.gif";
    static String disableHelpImage = "/com/cisco/nm/dice/pkgs/base/images/help_dis_tb.gif";
    ActionMenuItemBD _defaultAction = null;
    /**
     * Only set when the package returns running-config items.
     */
    protected SubmenuItemBD _runningConfig = null;
    protected SubmenuItemBD _pkgViewMenus = null;
    protected MenuBD _viewMenu = null;
    
    /**
     * Null until setExitDlgAppName is called, which selects the default dialog name.
     */
    String _exitDlgAppName;

    /**
     * Keeps the device and engine given at creation and opens the delivery dialog with them on
     * each use.
     */
    class DeliverAction
        implements Action
    {
        Device _device;
        EngineIf _engine;

	DeliverAction(Device device, EngineIf engine) {
	    _device = device;
	    _engine = engine;
	}

	public void doAction() {
	    DeliveryDialog.showDeliveryDlg(_device, _engine);
	}
    }

    /**
     * Confirms with the user before a full refresh of the device.
     */
    class RefreshAction
        implements Action
    {
        Device _device;
        
        RefreshAction(Device device) {
            _device = device;
        }

        public void doAction() {
            if (Env.verbose)
                Log.println("refresh called");

            // The parent window for the dialogs comes from the main frame registered in
            // createFrame.
            JFrame f = _device._uc.getMainFrame().getEngineIf().getMainFrame();
            // A refresh is refused while the device context still has pending requests, so data
            // that is still loading is not thrown away.
            if (_device._dc != null && _device._dc.getNofPendingRequests() > 0) {
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, f, "Warning", "The application still getting some data from the device. Please wait for the population to be complete.");
                return;
            }

            // The question warns about losing changes only when the device has deliveries; a No
            // answer in either case aborts.
            if (_device.hasDelivery()) {
                if (UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, f, "Warning", "You have made changes to your configuration. You will lose those changes if you do refresh now.\n  \n Are you sure you want to refresh?") == UIDMessageDialog.NO_CLICKED)
                    return;
            } else {
                if (UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, f, "Warning", "Are you sure you want to refresh?") == UIDMessageDialog.NO_CLICKED)
                    return;
            }
            // Runs a full refresh on the registered main frame.
            refreshEngine(_device._uc.getMainFrame());
        }
    }

}
