/*
 * Builds the menus and toolbar of the application frame for one device: a title and image, View
 * and Help menu items, and a four-slot toolbar of Home, Administration, Configuration and Monitor
 * entries. Each toolbar entry has a matching action in _toolBarItems at the same index, and the
 * View menu items forward to those actions by index, so createPackageToolBar must run before a
 * View item is used. Each submenu item builds a new pane for the device when chosen and hands it
 * to the engine, except the certificates item, which builds its panel once. Two background threads
 * wait for device models to reach CONSTRUCTED and then add Admin-only submenu items and a context
 * combo to the toolbar.
 */
package com.cisco.nm.dice.pkgs.itascamgr;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.PkgDescr;
import com.cisco.nm.dice.pkgs.base.ui.AboutDlg;
import com.cisco.nm.dice.pkgs.base.ui.AboutOption;
import com.cisco.nm.dice.pkgs.features.buildingblocks.ui.BuildingBlocksPane;
import com.cisco.nm.dice.pkgs.features.deviceproperties.ui.DevicePropertiesPane;
import com.cisco.nm.dice.pkgs.features.mpc.ui.ServicePolicyScreen;
import com.cisco.nm.dice.pkgs.features.rbac.ui.DomainsPane;
import com.cisco.nm.dice.pkgs.features.rbac.ui.RolesPane;
import com.cisco.nm.dice.pkgs.features.rbac.ui.UsersPane;
import com.cisco.nm.dice.pkgs.features.serverfarm.ui.ServerFarmScreen;
import com.cisco.nm.dice.pkgs.features.virtualization.dm.AbstractContextModel;
import com.cisco.nm.dice.pkgs.features.virtualization.ui.ContextPane;
import com.cisco.nm.dice.pkgs.features.virtualization.ui.ResourceClassPane;
import com.cisco.nm.dice.pkgs.itascamgr.dm.UserAccount;
import com.cisco.nm.dice.pkgs.itascamgr.dm.system.SystemModel;
import com.cisco.nm.dice.pkgs.itascamgr.ui.config.interfaces.InterfacesPane;
import com.cisco.nm.dice.pkgs.itascamgr.ui.config.virtualservers.VirtualServerScreen;
import com.cisco.nm.dice.pkgs.itascamgr.ui.homepage.HomePageScreen;
import com.cisco.nm.uid.base.Action;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.FrameBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuItemBD;
import com.cisco.nm.uid.base.MenuOption;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.SubmenuItemBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.util.Log;

/**
 * Extends the base frame creator of the same simple name and fills its hooks for the edit, view,
 * help and toolbar menus.
 */
public class FrameCreator extends com.cisco.nm.dice.pkgs.base.FrameCreator{
    /**
     * Resolved into _titleImage through the package resource lookup in init.
     */
    static String       _titleImg = "images/c6500_16.gif";
    /**
     * Copied into _title by init; the About action also writes _title into the engine's version
     * info.
     */
    static String     _titleStr = "CiscoView Device Manager for Trinity";
    /**
     * One action per toolbar slot: 0 Home, 1 Administration, 2 Configuration, 3 Monitor. The size
     * 4 must match the four names in createPackageViewMenu and the four slots created in
     * createPackageToolBar.
     */
    public ActionMenuItemBD[] _toolBarItems = new ActionMenuItemBD[4];
  /**
   * Built on the first Home click and reused afterwards; reset to null when init fails, so the
   * next click tries again.
   */
  HomePageScreen _homePageScreen = null;

//============================================================================
//     Public final Constants. 
//============================================================================
    public static final String HOME           = "Home";
    public static final String HOMEIMAGE      = "images/home_tb.gif";
    public static final String ADMIN          = "Administration";
    public static final String ADMINIMAGE     = "images/admin_tb.gif";
    public static final String ADMINDISIMAGE  = "images/admin_tb.gif";
    public static final String ADMINOBAR      = "images/obar_title_admin.gif";

    /**
     * Like the other pane fields below, this is overwritten with a new pane each time its menu
     * item is chosen, so only the most recent pane is held.
     */
    ContextPane _contextPane = null;
    public static final String CONTEXTSIMAGE  = "images/mpc-contexts-olb.gif";
    ResourceClassPane _resourceClassPane = null;
    public static final String RESCLASS       = "Resource Classes";
    public static final String RESCLASSIMAGE  = "images/mpc-resourceclass-olb.gif";
    RolesPane _rolesPane = null;
    public static final String ROLES          = "Roles";
    public static final String ROLESIMAGE     = "images/mpc-roles-olb.gif";
    DomainsPane _domainsPane = null;
    public static final String DOMAINS        = "Domains";
    public static final String DOMAINSIMAGE   = "images/mpc-domains-olb.gif";
    UsersPane _usersPane = null;
    public static final String USERS          = "Users";
    public static final String USERSIMAGE     = "images/mpc-users-olb.gif";

    public static final String CONFIG         = "Configuration";
    public static final String CONFIGIMAGE    = "images/config_tb.gif";
    public static final String CONFIGOBAR     = "images/obar_title_config.gif";

    InterfacesPane _interfacesPane = null;
    public static final String VLAN           = "Interfaces";
    public static final String VLANIMAGE      = "images/vlans_olb.gif";
    ServicePolicyScreen _servicePolicy = null;
    public static final String SPOLICY        = "Service Policies";
    public static final String SPOLICYIMAGE   = "images/policy_olb.gif";
    VirtualServerScreen _virtualServers = null;
    public static final String VIRTUALSERVER  = "Virtual Servers";
    public static final String VIRTUALIMAGE   = "images/virtual_server_olb.gif";
    ServerFarmScreen _serverFarms = null;
    public static final String SERVERFARMS    = "Server Farms";
    public static final String SERVERIMAGE    = "images/server_farms_olb.gif";
    public static final String NAT            = "Nat";
    public static final String NATIMAGE       = "images/nat_olb.gif";
    public static final String CERTS          = "Certificates";
    public static final String CERTSIMAGE     = "images/cert/certs_olb.gif";
    public static final String BUILDING       = "Building Blocks";
    public static final String BUILDINGIMAGE  = "images/building_blocks_olb.gif";
    public static final String DEVICEPROP     = "Device Properties";
    public static final String DEVICEPROPIMG  = "images/global_setting_olb.gif";

    public static final String MONITOR        = "Monitor";
    public static final String MONITORIMAGE   = "images/mon_tb.gif";
    public static final String MONITOROBAR    = "images/obar_title_monitor.gif";

    /**
     * Used as both label and alias for the Context item prepended to the Administration submenu
     * and for the context combo added to the toolbar.
     */
    public static final String CONTEXT        = "Context";
    public static final String CONTEXTIMAGE   = "images/context_tb.gif";
    
//============================================================================
//      Constructor.
//============================================================================
public FrameCreator(PkgDescr d, Device dev){
    super(d, dev);
}
//============================================================================
//     init()
//============================================================================
public void init() throws Exception{
    // The title and image are assigned before delegating to super.init(), so they are already in
    // place when the base initialisation runs.
    _title = _titleStr;
    _titleImage = Descr.getInstance().getResource(_titleImg);
    super.init();
}
//============================================================================
//      Called to add all the package specific menu items to
//         the "Edit" menu on the application.
//
//    InOut:    Arg    void
//
//    return:        MenuItemBD[]
//============================================================================
public MenuItemBD[] createPackageEditMenu() throws Exception{
    return null;
}
//============================================================================
// return a toolbar item for the corresponding package
// @param toolBarIdx tool bar index
// @return ActionMenuItemBD
//============================================================================
private ActionMenuItemBD createPkgMenu(final int toolBarIdx) throws Exception
{
     // The slot index is captured here, but _toolBarItems is read only when the item is triggered,
     // so the slot may still be filled after this item is created.
     int index = toolBarIdx;
     ActionMenuItemBD item = new ActionMenuItemBD(){
     public void m$action() throws Exception
     {
           // Needs createPackageToolBar to have filled this slot first; an unfilled slot is null
           // at this point.
           _toolBarItems[index].i$action();
     }
  };
  return item;
}
//============================================================================
//       Called to add all the package specific menu items to
//        the "View" menu on the application.
//
//    InOut:    Arg    void
//
//    return:        MenuItemBD[]
//============================================================================
public MenuItemBD[] createPackageViewMenu() throws Exception{
    // The order matches the _toolBarItems indices, so View item i forwards to toolbar action i;
    // for example MONITOR at i = 3 runs the action that activates the Monitor submenu.
    String[] pkgToolBar = {HOME, ADMIN, CONFIG, MONITOR};
     ActionMenuItemBD item;
      ActionMenuItemBD[] items = new ActionMenuItemBD[pkgToolBar.length];

     for (int i = 0; i < pkgToolBar.length; i++) {
          items[i] = createPkgMenu(i);
          item     = items[i];
          item._alias = pkgToolBar[i];
          item._label = pkgToolBar[i];
          // All four items are marked as radio options, giving one radio group that mirrors the
          // toolbar buttons.
          item._options.incl(MenuOption.RADIO);
     }
     return items;
}
//============================================================================
//     Returns the "Show Running Config" menu item.
//
//    InOut:     Arg     void
//
//    return:          MenuItemBD[]
//============================================================================
public MenuItemBD[] getRunningConfigMenu() throws Exception{
    ActionMenuItemBD item = new ActionMenuItemBD() {
    public void m$action() throws Exception {
        if (_device != null) {
        }
    }
    };

    // The short label and the longer alias are set separately; the other items in this file use
    // one string for both.
    item._label = "Show Run";
    item._alias = "Show Running Config...";

    MenuItemBD[] m = new MenuItemBD[1];
    m[0] = item;
    return m;
}
//============================================================================
//        Called to add all the package specific menu items to
//         the "Help" menu on the application..
//
//    InOut:           Arg   void
//
//    return:               MenuItemBD[]
//============================================================================
public MenuItemBD[] createPackageHelpMenu() throws Exception{
    ActionMenuItemBD[] item = new ActionMenuItemBD[1];
    item[0] = new ActionMenuItemBD(){
    public void m$action() throws Exception{
        // The version info's name is overwritten with the frame title on each click, before the
        // About options are built from that version info.
        _device._eng.getVersionInfo()._name = _title;
        AboutOption          option = new AboutOption().setVersion(_device._eng.getVersionInfo());
        AboutDlg.showAboutDlg(option);
    }
    };
    item[0]._alias = "About CVDM-Trinity...";
    return item;
}
//============================================================================
//  Called to add the package specific toolbar menus.
//
//============================================================================
public void createPackageToolBar(FrameBD frame) throws Exception {

  // A new toolbar with four empty slots; each create...Page call that follows fills the slot
  // matching its own index, and createContextToolBar may later replace this array with one that is
  // one slot longer.
  frame._toolbar = new MenuBD();
  frame._toolbar._items = new MenuItemBD[4];
//Home Page
//============================================================================
  createHomePage(frame);

//Administration
//============================================================================
   createAdminPage(frame);
//Configuration
//===========================================================================
   createConfigPage(frame);
//Monitor
//===========================================================================
   createMonitorPage(frame);

} //end method
//============================================================================
// Home Menu
// @param frame the application frame
//============================================================================
private void createHomePage(final FrameBD frame)
{
    // The first click shows progress while the home screen is built and initialised; later clicks
    // reuse the cached screen and only switch the content to it.
    _toolBarItems[0] = new ActionMenuItemBD()
    {
        public void m$action() throws Exception
    {
       if (_homePageScreen != null) {
           _engine.setAllContentPanel(_homePageScreen,this);
           _engine.getProgressIf().exit();
       } else {
             _engine.getProgressIf().start(false);
             _engine.getProgressIf().info("Connecting...");
              _homePageScreen = new HomePageScreen(_device,_frame);
              try {
                  _homePageScreen.init();
              } catch (Exception e) {
                  // Clearing the cache on failure means a screen whose init threw is never shown
                  // later; the progress indicator is closed before the exception is rethrown to
                  // the caller.
                  _homePageScreen = null;
                  _engine.getProgressIf().exit();
                  throw e;
              }
             _engine.setAllContentPanel(_homePageScreen,this);
             _engine.getProgressIf().exit();
        }
    }
    }; //end menu item
    _toolBarItems[0]._image         = Descr.getInstance().getResource(HOMEIMAGE);
    _toolBarItems[0]._disabledImage = Descr.getInstance().getResource(HOMEIMAGE);
    _toolBarItems[0]._alias         = HOME;
    _toolBarItems[0]._label         = HOME;
    _toolBarItems[0]._bSticky       = true;

    frame._toolbar._items[0] = _toolBarItems[0];
    // Home is both the first toolbar slot and the frame's initial action, unlike the other three
    // slots, which hold submenus.
    frame._initialAction     = _toolBarItems[0];
}
//============================================================================
//  Administration Menu
//  @param frame the application frame
//============================================================================
public void createAdminPage(FrameBD frame)
{
    // Declared final so the toolbar action and the background thread below can capture it.
    final SubmenuItemBD adminSubMenu = new SubmenuItemBD();
    adminSubMenu.setOutLookTitle(Descr.getInstance().getResource(ADMINOBAR));
    adminSubMenu._image = Descr.getInstance().getResource(ADMINIMAGE);
    adminSubMenu.setDisabledImage (Descr.getInstance().getResource(ADMINDISIMAGE));
    adminSubMenu._label = ADMIN;
    adminSubMenu._menu = new MenuBD();
    // The submenu starts with three items; the background thread may later prepend two more.
    adminSubMenu._menu._items = new ActionMenuItemBD[3];
    adminSubMenu._menu._items[0] = createRolesMenu();
    adminSubMenu._menu._items[1] = createDomainsMenu();
    adminSubMenu._menu._items[2] = createUsersMenu();

    frame._toolbar._items[1] = adminSubMenu;
    frame._toolbar._items[1]._label = ADMIN;
    /*
      Using the _bSticky property, we tell the engine to just process an
      action event when this menu is selected.
    */
    frame._toolbar._items[1]._bSticky = true;

    /*
      The toolbar action needs access to the submenu, so it is kept
      in ff.
    */
    final SubmenuItemBD ff = adminSubMenu;
    // The Administration toolbar action only activates the submenu; the panes are opened by the
    // submenu's own items.
    _toolBarItems[1] = new ActionMenuItemBD()
    {
        public void m$action() throws Exception
    {
        ff.setActive(true);
    }
    };
    _toolBarItems[1]._alias = ADMIN;
    _toolBarItems[1]._label = ADMIN;

    // Runs on its own thread because waitForState blocks until the SystemModel is constructed, so
    // this method returns with only the three fixed items and the Admin-only items appear later.
    Runnable aRunnable = new Runnable(){
        public void run(){
            if (Descr.fcDebug)
                Log.println("In Admin Thread");
            try {
                // find the SystemModel and make sure it is constructed
                SystemModel sm = (SystemModel) _device.lookupModel(SystemModel.class);
                if (Descr.fcDebug)
                    Log.println("Waiting for System Model");
                sm.waitForState(ModelState.CONSTRUCTED);
                if (Descr.fcDebug)
                    Log.println("Waiting for System Model - Done");
                String cur = sm.getUserAccount()._currentContext;
               // A null current context is treated as Admin. Both helpers write slot 0, so
               // resource classes goes in first and contexts second, and the final order is
               // Context, Resource Classes, Roles, Domains, Users.
               if (cur == null || cur.equals("Admin") == true) {
                    createResourceClassMenu(ff._menu);
                    createContextsMenu(ff._menu);
                    // The engine is given the toolbar and the grown submenu only after both new
                    // items are in place.
                    _frame._engine.addOutLookItems(_frame._toolbar, ff);
                }
            } catch (Exception ex) {
                // An exception from the model lookup, the cast, the wait or the menu building is
                // only logged, and the submenu keeps its three original items.
                Log.println("Admin Thread failed: " + ex);
            }
            if (Descr.fcDebug)
                Log.println("In Admin Thread - Done");

        }
   };

   Thread t = new Thread(aRunnable);
   if (Descr.fcDebug)
     Log.println("Starting Admin Thread");
   t.start();
   if (Descr.fcDebug)
     Log.println("Starting Admin Thread - Done");
}


// Grows the menu by one empty slot at index 0, shifting existing items down.
private MenuBD addEmptyMenuItems(MenuBD menu){
    ActionMenuItemBD[] menuItems = null;
    // A menu with no item array gets a single empty slot.
    if ( menu._items == null){
         menu._items = new ActionMenuItemBD[1];
    } else{
        // For example, three items become an array of four, with the old items in slots 1 to 3 and
        // slot 0 left null until the caller fills it.
        menuItems = new ActionMenuItemBD[  menu._items.length + 1];
        System.arraycopy(menu._items, 0,  menuItems, 1, menu._items.length);;
        menu._items = menuItems ;
    }
    // The passed-in menu is changed in place, so the returned reference is that same menu.
    return menu;
}
    /**
     * Always writes slot 0, so whatever is prepended last ends up at the top of the submenu.
     */
    private void createContextsMenu(MenuBD menu) throws Exception {
    menu  = addEmptyMenuItems(menu);
    menu._items[0] = new ActionMenuItemBD(){
        public void m$action() throws Exception {
            ContentGroupBD conBD = new ContentGroupBD();
            _contextPane = new ContextPane(_device);
            conBD.add(_contextPane);
            _engine.setContent(conBD);
        }
    };
    menu._items[0]._alias     = CONTEXT;
    menu._items[0]._label     = CONTEXT;
    menu._items[0]._image     = Descr.getInstance().getResource(CONTEXTSIMAGE);

  }
    private void createResourceClassMenu(MenuBD menu) throws Exception {
    menu  = addEmptyMenuItems(menu);
    menu._items[0] = new ActionMenuItemBD(){
        public void m$action() throws Exception {
            ContentGroupBD conBD = new ContentGroupBD();
            _resourceClassPane = new ResourceClassPane(_device);
            conBD.add(_resourceClassPane);
            _engine.setContent(conBD);
        }
    };
    menu._items[0]._alias     = RESCLASS;
    menu._items[0]._label     = RESCLASS;
    menu._items[0]._image     = Descr.getInstance().getResource(RESCLASSIMAGE);

  }
    /**
     * The roles, domains and users items follow one pattern: wrap a new pane for the device in a
     * ContentGroupBD and make that group the engine content.
     */
    private ActionMenuItemBD createRolesMenu(){
    ActionMenuItemBD actionMenu = new ActionMenuItemBD(){
        public void m$action() throws Exception {
            ContentGroupBD conBD = new ContentGroupBD();
            _rolesPane = new RolesPane(_device);
            conBD.add(_rolesPane);
            _engine.setContent(conBD);
        }
    };
    actionMenu._alias     = ROLES;
    actionMenu._label     = ROLES;
    actionMenu._image     = Descr.getInstance().getResource(ROLESIMAGE);
    return actionMenu;
  }
    private ActionMenuItemBD createDomainsMenu(){
    ActionMenuItemBD actionMenu = new ActionMenuItemBD(){
        public void m$action() throws Exception {
            ContentGroupBD conBD = new ContentGroupBD();
            _domainsPane = new DomainsPane(_device);
            conBD.add(_domainsPane);
            _engine.setContent(conBD);
        }
    };
    actionMenu._alias     = DOMAINS;
    actionMenu._label     = DOMAINS;
    actionMenu._image     = Descr.getInstance().getResource(DOMAINSIMAGE);
    return actionMenu;
  }
    private ActionMenuItemBD createUsersMenu(){
    ActionMenuItemBD actionMenu = new ActionMenuItemBD(){
        public void m$action() throws Exception {
            ContentGroupBD conBD = new ContentGroupBD();
            _usersPane = new UsersPane(_device);
            conBD.add(_usersPane);
            _engine.setContent(conBD);
        }
    };
    actionMenu._alias     = USERS;
    actionMenu._label     = USERS;
    actionMenu._image     = Descr.getInstance().getResource(USERSIMAGE);
    return actionMenu;
  }
    
//============================================================================
//     Configuration Menu
//
//    @param frame the application frame
//============================================================================
public void createConfigPage(FrameBD frame)
{
    // Unlike the Administration and Monitor builders, this local is not final at first; it is
    // copied into the final ff below for the toolbar action to capture.
    SubmenuItemBD configSubMenu = new SubmenuItemBD();
    configSubMenu._image  = Descr.getInstance().getResource(CONFIGIMAGE);
    configSubMenu.setDisabledImage(Descr.getInstance().getResource(CONFIGIMAGE));
    configSubMenu.setOutLookTitle(Descr.getInstance().getResource(CONFIGOBAR));
    configSubMenu._menu = new MenuBD();
    // The slot count must match the seven assignments below.
    configSubMenu._menu._items = new ActionMenuItemBD[7];

    configSubMenu._menu._items[0] = createVlanMenuItem();
    configSubMenu._menu._items[1] = createServicePolicyMenuItem();
    configSubMenu._menu._items[2] = createVirtualServerMenuItem();
    configSubMenu._menu._items[3] = createServerFarmsMenuItem();
    configSubMenu._menu._items[4] = createCertsMenuItem();
    configSubMenu._menu._items[5] = createBuildingMenuItem();
    configSubMenu._menu._items[6] = createDeviceProperitesMenuItem();

    // Slot 2 of the toolbar, matching _toolBarItems[2] set further down.
    frame._toolbar._items[2] = configSubMenu;
    frame._toolbar._items[2]._label = CONFIG;
    frame._toolbar._items[2]._bSticky = true;

//Toolbar action for Configuration
    final SubmenuItemBD ff = configSubMenu;
    _toolBarItems[2] = new ActionMenuItemBD()
    {
        public void m$action() throws Exception
    {
        ff.setActive(true);
    }
    };
    _toolBarItems[2]._alias = CONFIG;
    _toolBarItems[2]._label = CONFIG;

} //end method
//============================================================================
//     Configuration menu  Items
//
//    return            ActionMenuItemBD
//============================================================================
private ActionMenuItemBD createVlanMenuItem()
{
    // Called by both the Configuration and Monitor submenus. Each call makes a separate item, but
    // every item writes the same _interfacesPane field.
    ActionMenuItemBD temp_menu = new ActionMenuItemBD()
    {
        public void m$action() throws Exception {
            ContentGroupBD conBD = new ContentGroupBD();
            _interfacesPane = new InterfacesPane(_device);
            conBD.add(_interfacesPane);
            _engine.setContent(conBD);
        }
    };

    temp_menu._alias     = VLAN;
    temp_menu._label     = VLAN;
    temp_menu._image     = Descr.getInstance().getResource(VLANIMAGE);

    return temp_menu;
}
//============================================================================
//     Configuration menu  Items
//
//    return            ActionMenuItemBD
//============================================================================
private ActionMenuItemBD createServicePolicyMenuItem()
{
    final ActionMenuItemBD temp_menu = new ActionMenuItemBD()
    {
        public void m$action() throws Exception
    {
        // The screen is passed to setContent directly, without a ContentGroupBD wrapper.
        _servicePolicy = new ServicePolicyScreen(_device);
        _engine.setContent(_servicePolicy);
    };
    };
    temp_menu._alias     = SPOLICY;
    temp_menu._label     = SPOLICY;
    temp_menu._image     = Descr.getInstance().getResource(SPOLICYIMAGE);

    return temp_menu;
}

private ActionMenuItemBD createVirtualServerMenuItem()
{
    final ActionMenuItemBD temp_menu = new ActionMenuItemBD()
    {
        public void m$action() throws Exception
    {
        ContentGroupBD conBD = new ContentGroupBD();
        // Wrapped in a new ContentGroupBD, like most of the other panes.
        _virtualServers = new VirtualServerScreen(_device);
        conBD.add(_virtualServers);
        _engine.setContent(conBD);
    };
    };
    temp_menu._alias     = VIRTUALSERVER;
    temp_menu._label     = VIRTUALSERVER;
    temp_menu._image     = Descr.getInstance().getResource(VIRTUALIMAGE);

    return temp_menu;
}

private ActionMenuItemBD createServerFarmsMenuItem()
{
    final ActionMenuItemBD temp_menu = new ActionMenuItemBD()
    {
        public void m$action() throws Exception
    {
        ContentGroupBD conBD = new ContentGroupBD();
        _serverFarms = new ServerFarmScreen(_device);
        conBD.add(_serverFarms);
        _engine.setContent(conBD);
    };
    };
    temp_menu._alias     = SERVERFARMS;
    temp_menu._label     = SERVERFARMS;
    temp_menu._image     = Descr.getInstance().getResource(SERVERIMAGE);

    return temp_menu;
}

private ActionMenuItemBD createCertsMenuItem()
{
    final ActionMenuItemBD temp_menu = new ActionMenuItemBD()
    {
        // A cache held by this one item: the certificate panel is built on the first click, and
        // the same panel object is shown on every later click.
        ContentGroupBD content;
        public void m$action() throws Exception
        {
            if (content == null)
            {
                content = createCertsPanel();
            }
            _engine.setContent(content);
        }
    };
    temp_menu._alias     = CERTS;
    temp_menu._label     = CERTS;
    temp_menu._image     = Descr.getInstance().getResource(CERTSIMAGE);

    return temp_menu;
}
private ContentGroupBD createCertsPanel()
{
  // Each row holds the label and image path of one top-level tree node; the label is used as both
  // alias and label.
  final String[][] NODES = {
     {"Certificates",          "images/cert/cert_folder.gif"},
     {"Keys",                  "images/cert/keypair.gif"},
     {"Certificate Chains",    "images/cert/chaingroups.gif"},
     {"Certificate Auth Groups", "images/cert/authgroups.gif"},
     {"CSR Configurations",   "images/cert/cert.gif"}
  };
  ContentGroupBD panel = new ContentGroupBD();
  SplitPaneBD splitPane = new SplitPaneBD();
  // The split pane holds the tree on the left and an empty group on the right.
  splitPane._orientation = Orientation.VERTICAL;
  splitPane.setSplitDivider(175);
  TreeBD tree = new TreeBD();
  tree._root = new TreeNodeBD();
  TreeNodeBD node = null;
  for (int idx = 0; idx < NODES.length; idx++) {
    node = new TreeNodeBD();
    node.setAlias(NODES[idx][0]);
    node.setLabel(NODES[idx][0]);
    node.setImage(Descr.getInstance().getResource(NODES[idx][1]));
    tree._root.addChild(node);
    // Only the first node, Certificates, gets the two children SSL Certificates and CA
    // Certificates; the other four nodes stay leaves.
    if (idx == 0) {
      TreeNodeBD child = new TreeNodeBD();
      child.setAlias("SSL Certificates");
      child.setLabel("SSL Certificates");
      child.setImage(Descr.getInstance().getResource("images/cert/cert.gif"));
      node.addChild(child);
      child = new TreeNodeBD();
      child.setAlias("CA Certificates");
      child.setLabel("CA Certificates");
      child.setImage(Descr.getInstance().getResource("images/cert/cert.gif"));
      node.addChild(child);
    }
  }
  splitPane.setLeft(tree);
  // The right side starts as an empty group.
  splitPane.setRight(new GroupBD());
  panel.setTitle(Descr.getInstance().getResource("images/cert/cert_key.gif"), "Certificates");
  panel.add(splitPane);
  return panel;
}

private ActionMenuItemBD createBuildingMenuItem()
{
    ActionMenuItemBD temp_menu = new ActionMenuItemBD()
    {
        public void m$action() throws Exception
    {
        BuildingBlocksPane bb = new BuildingBlocksPane(_device);
        // Like the service policy screen, the building blocks pane goes to setContent directly,
        // without a wrapper group.
        _engine.setContent(bb);
    }
    };

    temp_menu._alias     = BUILDING;
    temp_menu._label     = BUILDING;
    temp_menu._image     = Descr.getInstance().getResource(BUILDINGIMAGE);
    return temp_menu;
}

private ActionMenuItemBD createDeviceProperitesMenuItem()
{
    ActionMenuItemBD temp_menu = new ActionMenuItemBD()
    {
        public void m$action() throws Exception
    {
        ContentGroupBD conBD = new ContentGroupBD();
        // A new properties pane is built on every click, wrapped in its own group.
        final DevicePropertiesPane devPropPane = new DevicePropertiesPane(_device);
        conBD.add(devPropPane);
        _engine.setContent(conBD);
    }
    };

    temp_menu._alias     = DEVICEPROP;
    temp_menu._label     = DEVICEPROP;
    temp_menu._image     = Descr.getInstance().getResource(DEVICEPROPIMG);
    return temp_menu;
 }
//============================================================================
//    Monitor Menu
//
//    @param frame the application frame
//============================================================================
public void createMonitorPage(FrameBD frame) {

final SubmenuItemBD monitorSubMenu = new SubmenuItemBD();
monitorSubMenu._image = Descr.getInstance().getResource(MONITORIMAGE);
monitorSubMenu.setDisabledImage(Descr.getInstance().getResource(MONITORIMAGE));
monitorSubMenu.setOutLookTitle(Descr.getInstance().getResource(MONITOROBAR));
monitorSubMenu._menu  = new MenuBD();
// Monitor holds one Interfaces item, a separate instance from the one in the Configuration
// submenu.
monitorSubMenu._menu._items = new ActionMenuItemBD[1];

monitorSubMenu._menu._items[0] = createVlanMenuItem();

frame._toolbar._items[3] = monitorSubMenu;
frame._toolbar._items[3]._label = MONITOR;

frame._toolbar._items[3]._bSticky = true;
final SubmenuItemBD ff = monitorSubMenu;
// Slot 3 action; like slots 1 and 2, it only activates its submenu.
_toolBarItems[3] = new ActionMenuItemBD()
{
public void m$action() throws Exception
{
    ff.setActive(true);
         }
};
_toolBarItems[3]._alias = MONITOR;
_toolBarItems[3]._label = MONITOR;
}//end method


//============================================================================
// Called to add the context toolbar button.
//============================================================================
 public void createAdditionalToolBarItems(FrameBD frame) throws Exception{
    // Waits off the calling thread for both the SystemModel and the AbstractContextModel to be
    // constructed, then adds the context combo unless the session was launched into a context
    // other than Admin.
    Runnable aRunnable = new Runnable(){
      public void run(){
        if (Descr.fcDebug)
          Log.println("In Toolbar Thread");
        try {
            SystemModel sm = (SystemModel) _device.lookupModel(SystemModel.class);
            if (Descr.fcDebug)
                Log.println("Waiting for SystemModel");
            sm.waitForState(ModelState.CONSTRUCTED);
            if (Descr.fcDebug)
                Log.println("Waiting for SystemModel - Done");
            AbstractContextModel acm = (AbstractContextModel) _device.lookupModel(AbstractContextModel.class);
            if (Descr.fcDebug)
                Log.println("Waiting for AbstractContextModel");
            acm.waitForState(ModelState.CONSTRUCTED);
            if (Descr.fcDebug)
                Log.println("Waiting for AbstractContextModel - Done");
            UserAccount ua = sm.getUserAccount();
            String launched = ua._launchedContext;
            String curr = ua._currentContext;
            // Only a null launched context or Admin goes on; any other launched name returns here
            // without adding a toolbar item.
            if ((launched != null && launched.equals("Admin") == false)) {
                return;
            }
            String[] conArr = acm.getAllContextsName();
            // When getAllContextsName() returns an empty array, or the model was read in a user
            // context (which holds Admin alone), the accessible context names are used instead.
            if (conArr.length == 0 || (curr != null && !curr.equals("Admin")))
                conArr = acm._accessibleContextNames;
            // The frame passed on is the _frame field, and curr is passed so the combo can
            // preselect the current context.
            createContextToolBar(_frame, curr, conArr);
        } catch (Exception ex) {
            // Failures are logged only; the toolbar then has no context combo.
            Log.println("Toolbar Thread failed: " + ex);
        }
        if (Descr.fcDebug)
            Log.println("In Toolbar Thread - Done");
        }
    };

    Thread t = new Thread(aRunnable);
    if (Descr.fcDebug)
      Log.println("Starting Toolbar Thread");
    t.start();
    if (Descr.fcDebug)
      Log.println("Starting Toolbar Thread - Done");
 }
public void createContextToolBar(FrameBD frame, String curr, String[] conArr) throws Exception
{
    // A null or empty name list leaves the toolbar unchanged.
    if (conArr == null || conArr.length == 0)
        return;
    // For example, four toolbar items give an array of five: slots 0 to 3 are copied and the
    // context combo goes into slot 4.
    MenuItemBD[] menuItems = new MenuItemBD[frame._toolbar._items.length + 1];
    SubmenuItemBD contextMenu = new SubmenuItemBD();
    System.arraycopy(frame._toolbar._items, 0, menuItems, 0, frame._toolbar._items.length);
    menuItems[(menuItems.length - 1)] = contextMenu;
    contextMenu._label = CONTEXT;
    contextMenu._alias = CONTEXT;
    // The COMBO option marks this submenu as a combo.
    contextMenu._options.incl(MenuOption.COMBO);
    contextMenu._image = Descr.getInstance().getResource(CONTEXTIMAGE);
    contextMenu._menu = new MenuBD();
    contextMenu._menu._items = new MenuItemBD[conArr.length];
    // One ContextAction is shared by every context entry; it is built with the device, the combo's
    // menu, the frame and this creator.
    Action action = new ContextAction(_device, contextMenu._menu, frame, this);
    for (int i = 0; i < conArr.length; ++i) {
        ActionMenuItemBD actionMenu = new ActionMenuItemBD();
        actionMenu.setAction(action);
        contextMenu._menu._items[i] = actionMenu;
        contextMenu._menu._items[i]._alias = conArr[i];
        // Entries whose alias differs from curr are not made the default. If curr is null, no
        // entry matches and no default is set; if two entries match, the later one wins.
        if (contextMenu._menu._items[i]._alias.equals(curr) == false)
            continue;
        contextMenu._defaultMenu = actionMenu;
  }
    // Swapping in the longer array and then refreshing puts the context combo on the toolbar; the
    // earlier array itself is not changed.
    frame._toolbar._items = menuItems;
    frame._toolbar.refresh();
}
//=============================================================================
public void waitForEvents(){

}
}
