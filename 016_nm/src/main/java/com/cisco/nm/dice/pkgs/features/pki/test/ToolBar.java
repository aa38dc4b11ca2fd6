package com.cisco.nm.dice.pkgs.features.pki.test;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.pki.env.Env;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.PKIPane;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.FrameBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuItemBD;
import com.cisco.nm.uid.base.SubmenuItemBD;
import com.cisco.nm.uid.engine.Engine;

import java.util.Hashtable;

/**
 * Menu with a single Setup submenu holding the Wizards and PKI items; each pane is created on the
 * first selection of its item and reused after that.
 */
public class ToolBar extends MenuBD {

    // Menu descriptions
    public static final int SETUP = 0;
    /**
     * SETUP_WIZARDS and SETUP_PKI are also indexes into SETUP_ITEMS, the refresh arrays and the
     * submenu items, so their values must stay 0 and 1. SETUP shares the value 0.
     */
    public static final int SETUP_WIZARDS = 0;
    public static final int SETUP_PKI = 1;

    public static final String[] SETUP_ITEMS = {
        "Wizards", "PKI"
    };

    public ActionMenuItemBD[] _toolbarItems;

    Device _device;
    SetupPane _wizardsPane;
    PKIPane _pkiPane;

    Env _pkiEnv;

    boolean[] _refreshItem = new boolean[SETUP_ITEMS.length];

    boolean[] _refreshNode = new boolean[SETUP_ITEMS.length];
    Hashtable[] _refreshNodeTab = new Hashtable[SETUP_ITEMS.length];

    /** Constructor */
    public ToolBar(FrameBD frame, Env env) {
        _pkiEnv = env;
        _device = env.getDevice();
        init();
    }

    /** Marks a node of the specified item for refresh. */
    public void refreshItemNode(int itemIdx, String nodeLabel) {
        // The flag is set even when nodeLabel is null, so the next PKI activation still calls
        // refreshNode, possibly with an empty table. itemIdx must be 0 or 1, or the array access
        // throws.
        _refreshNode[itemIdx] = true;

        if (_refreshNodeTab[itemIdx] == null) {
            _refreshNodeTab[itemIdx] = new Hashtable();
        }

        if (nodeLabel != null) {
            // Duplicate labels collapse into one key, so a node is refreshed once however often it
            // was marked.
            _refreshNodeTab[itemIdx].put(nodeLabel, new Boolean(true));
        }
    }

    /**
     * Refreshes the UI for the specified item.
     */
    public void refreshItem(int itemIdx, boolean lazyRefresh) {
        // Only SETUP_PKI does any work. Every case ends in break, so the default placed before it
        // never falls through.
        switch (itemIdx) {
            case SETUP_WIZARDS:
                break;

            default:
                break;

            case SETUP_PKI:
                if (!lazyRefresh) {
                    // _pkiPane stays null until the PKI item has been selected once, so a non-lazy
                    // refresh needs that to have happened first.
                    _pkiPane.refresh();
                } else {
                    _refreshItem[SETUP_PKI] = true;
                }
                break;
        }
    }

    /**
     * Initializes this MenuBD.
     */
    public void init() {
        MenuItemBD item = null;

        // 1. The menu holds a single Setup submenu item
        _items = new MenuItemBD[] {
            createSetup()
        };

        // Final so the anonymous toolbar action can capture it.
        final SubmenuItemBD setupMenu = (SubmenuItemBD) _items[0];

        // 2. Construct one toolbar button that activates the Setup submenu
        _toolbarItems = new ActionMenuItemBD[] {
            new ActionMenuItemBD() {
                public void m$action() throws Exception {
                    setupMenu.setActive(true);
                }
            }
        }; // end of _toolbarItems array initializer
    }


    /**
     * Creates the submenu for the 'Setup' menu item.
     */
    SubmenuItemBD createSetup() {
        SubmenuItemBD item = null;

        // Must equal the number of rows in itemDescr, whose row order must match SETUP_WIZARDS and
        // SETUP_PKI.
        int ITEMS = 2;
        String[][] itemDescr = {
            {
                "Wizards", "icon_setup.gif"
            },
            {
                "PKI", "icon_pki.gif"
            }
        };

        item = new SubmenuItemBD();

        // The Setup item itself has no action; only its submenu items do.
        item._label = "Setup";
        item._alias = "Setup";
        item._image = GUIHelper.getImageURL("icon_features.gif");
        item._titleImage = GUIHelper.getImageURL("obar_setup_title.gif");

        // Now specify each of the items in the submenu
        item._menu = new MenuBD();
        item._menu._items = new MenuItemBD[ITEMS];

        for (int itemIdx = 0; itemIdx < ITEMS; itemIdx++) {
            if (itemIdx == SETUP_WIZARDS) {
                // create the new action item for content RE BD
                item._menu._items[itemIdx] = new ActionMenuItemBD() {
                    public void m$action() throws Exception {

                        // Start the main status window progress bar and create the pane, if necessary
                        if (_wizardsPane == null) {
                            // The progress bar is started only when the pane is first built, not
                            // on later selections.
                            getEngineIf().getProgressIf().start(false);
                            _wizardsPane = new SetupPane(_frame, _pkiEnv);
                        }

                        // Set the new content and RE BD
                        getEngineIf().setContent(_wizardsPane);
                        ((Engine) getEngineIf())._currentContentGroupBD = _wizardsPane;
                    }
                };  // end of item._menu._items[itemIdx] action menu item intializer

            } else if (itemIdx == SETUP_PKI) {
                item._menu._items[itemIdx] = new ActionMenuItemBD() {
                    public void m$action() throws Exception {

                        // Create the pane, if necessary
                        if (_pkiPane == null) {
                            _pkiPane = new PKIPane(_pkiEnv);

                        }

                        // Set the new content and RE BD
                        getEngineIf().setContent(_pkiPane);
                        ((Engine) getEngineIf())._currentTreeBD = _pkiPane.pkiTree;

                        // set help from resources file
                        setHelpTag("view_trstpt");

                        // Apply a pending lazy refresh
                        if (_refreshItem[SETUP_PKI]) {
                            _refreshItem[SETUP_PKI] = false;
                            _pkiPane.refresh();
                        }

                        // Apply pending node refreshes
                        if (_refreshNode[SETUP_PKI]) {
                            // The table is never null here, because refreshItemNode creates it
                            // whenever it sets the flag. Clearing both afterwards applies each
                            // pending refresh only once.
                            _pkiPane.refreshNode(_refreshNodeTab[SETUP_PKI]);
                            _refreshNode[SETUP_PKI] = false;
                            _refreshNodeTab[SETUP_PKI].clear();
                        }
                    }
                };  // end of item._menu._items[itemIdx] action menu item intializer
            }
            // Runs for both branches. An index matching neither constant would leave the slot null
            // and fail here.
            item._menu._items[itemIdx]._alias = itemDescr[itemIdx][0];
            item._menu._items[itemIdx]._label = itemDescr[itemIdx][0];
            item._menu._items[itemIdx]._image = GUIHelper.getImageURL(itemDescr[itemIdx][1]);
        }

        return item;
    } // end of createSetup method

}
