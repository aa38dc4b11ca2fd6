/*
 * A selector field whose value is the name of a chosen firewall context on an FWSM blade. Its menu
 * button offers two actions: pick an existing context through ContextSelector, or create one
 * through AddContextDlg. _updatedContexts maps context names to contexts. It is seeded from the
 * blade and gains every context picked or created here. The same table is handed to
 * ContextSelector, so contexts not yet on the blade stay listed. After a selection, the registered
 * ContextSelListener receives the name.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.util.Log;

import java.util.Hashtable;

 public class ContextSelectionPanel extends SelectorFieldBD  {

    MenuButtonBD _contextSelector;

    boolean _showSelector;

    C6KFWSM _fwModule;

    public String _contextLabel;

    ContextSelListener _listener;

    FwContext _fwContext;

    /**
     * Keyed by context name, so a later put with the same name replaces the earlier entry.
     */
    Hashtable _updatedContexts;

    ContextSelector _selectorDlg;

    ActionMenuItemBD _selectContext;
    ActionMenuItemBD _createContext;
    ActionMenuItemBD _clearContext;


    /**
     * Construct a panel to create, select, and clear firewall contexts
     * @param showSelector - specify whether the selector button must be shown at the end of the panel
     * @param contextLabel - the panel label
     * @param fwModule - the C6KFW data model blade
     */
    public ContextSelectionPanel(boolean showSelector, String contextLabel,
                                 C6KFWSM fwModule) {

        _showSelector = showSelector;
        _contextLabel = contextLabel;

        _fwModule = fwModule;

        _updatedContexts = new Hashtable();

        // A null array from the blade leaves the table empty.
        FwContext[] fwContexts = _fwModule.getFwContexts();
        if(fwContexts != null) {
            for(int count = 0; count < fwContexts.length; count++) {
                _updatedContexts.put(fwContexts[count].getName(), fwContexts[count]);
            }
        }

        constructUI();

    }

    /**
     * Fills _fwContext lazily by looking up the field's current name on the blade and storing the
     * result of cloneContext. It returns null when no name is set or the blade has no context of
     * that name. Once _fwContext is set, later calls return it even if the field text has changed.
     */
    public FwContext getContext() {

        if(_fwContext == null) {
            if(getSelectedContext() != null) {
                FwContext lfwContext = _fwModule.getFwContext(getSelectedContext());
                if(lfwContext != null) {
                    _fwContext = lfwContext.cloneContext();
                }
            }
        }

        return _fwContext;

    }

    // This method constructs the ui for this panel.
    private void constructUI() {

        // A null label falls back to "Select VLAN".
        if(_contextLabel != null)
            setAlias(_contextLabel);
        else
            setAlias("Select VLAN");

        _contextSelector = new MenuButtonBD();         // allocate a MenuButtonBD
        _contextSelector._label = "..."; // set it's label

        // Declare a MenuBD object
        MenuBD contextSelMenu;
        contextSelMenu = new MenuBD();

        // Declare an array of ActionMenuItemBD
        ActionMenuItemBD[] menuList;
        menuList = new ActionMenuItemBD[2];

        // create an popup menu for selecting the context
        _selectContext = new ActionMenuItemBD() {

                public void m$action() {

                    if(Descr.debugTopo)
                        Log.println("Clicked Menu = " + _alias);

                    // A new dialog is built on each click, but always over the shared
                    // _updatedContexts table, so entries that its save writes back are visible
                    // here.
                    _selectorDlg = new ContextSelector(_fwModule, _updatedContexts);
                    _selectorDlg.constructUI();
                    _selectorDlg.open();

                    // The choice is taken only when getAction returns 0 and the dialog holds a
                    // context. The chosen context becomes the field value and a table entry, and
                    // Clear is enabled.
                    if(_selectorDlg.getAction() == 0 && _selectorDlg.getContext() != null) {
                        _fwContext = _selectorDlg.getContext();

                        if(Descr.debugTopo) {
                            Log.println(" Value of the context --->" + _selectorDlg.getContext());
                            Log.println(" Name of the context --->" + _selectorDlg.getContext().getName());
                                               }

                        setSelectedContext(_selectorDlg.getContext().getName());
                        _updatedContexts.put(_fwContext.getName(), _fwContext);
                        _clearContext.setEnabled(true);
                    }

                    // Inform the parent of the current selection
                    notifyContextSelListener();
                }
            };

        _selectContext._alias = "Select Context...";

        _createContext = createContextMenu(this);

        _createContext._alias = "Create Context...";

        _clearContext = new ActionMenuItemBD() {

                public void m$action() {

                    // A context is dropped from the table only if the blade does not know it, so
                    // contexts from the data model stay selectable after a clear.
                    if(_fwContext != null) {
                        FwContext dmContext = _fwModule.getFwContext(_fwContext.getName());
                        if(dmContext == null) {
                            // The context is not in the data model, so it was only
                            // added in this panel.

                            _updatedContexts.remove(_fwContext.getName());
                        }
                    }

                    _fwContext = null;

                    setSelectedContext("");
                    // Disables this menu item until a later select or create enables it again.
                    setEnabled(false);

                    notifyContextSelListener();

                }

            };

        _clearContext._alias = "Clear Context";

        menuList[0] = _selectContext;
        menuList[1] = _createContext;
        // Set the list of menu items to be used by the contextSelMenu object

        contextSelMenu._items = menuList;

        // Assign the contextSelMenu object to the menu property of the
        // context selector button
        _contextSelector._menu = contextSelMenu;

        // With the selector shown, the text can change only through the menu button. Without it,
        // the field is read-only and its alias is replaced by "VLAN", overriding any label passed
        // in.
        if(_showSelector) {

            _menuBtn = _contextSelector;
            _options.incl(FieldOption.UNEDITABLE);

        }
        else {

            _options.incl(FieldOption.READONLY);
            setAlias("VLAN");

        }
    }

    /**
     * Returns null for a null or empty value, and otherwise the trimmed value. A whitespace-only
     * value such as "  " therefore comes back as an empty string, not null.
     */
    public String getSelectedContext() {
        if(Descr.debugTopo)
            Log.println("Context Selection panel value from UID is " + getVal());

        if((getVal() == null) || (getVal().length() == 0) )
            return null;
        else
            return getVal().trim();
    }

    /**
     * Only a null argument also forgets _fwContext, dropping it from the table when it was local
     * to this panel. Any non-null name, including "", keeps the cached context.
     */
    public void setSelectedContext(String vlan) {

        if(vlan == null) {

            if(_fwContext != null) {
                FwContext dmContext = _fwModule.getFwContext(_fwContext.getName());
                if(dmContext == null) {
                    _updatedContexts.remove(_fwContext.getName());
                }
            }
            _fwContext = null;
        }

        setVal(vlan);

    }

    public void setContextSelListener(ContextSelListener listener) {

        _listener = listener;

    }

    /**
     * The listener is called only when a name is selected and a listener has been registered.
     */
    private void notifyContextSelListener() {

        if(Descr.debugTopo)
            Log.println("Notifying VLAN selection listener");

        String vlan = getSelectedContext();

        if(vlan !=  null) {
            if(_listener != null)
                _listener.contextSelected(vlan);
        }
        else
            if(Descr.debugTopo)
                Log.println("Error condition. No context is selected.");

    }

    /**
     * The panel is passed in so the item can set its value. Unlike Select, this item notifies the
     * listener only when the add dialog returns action 0.
     */
    private ActionMenuItemBD createContextMenu(ContextSelectionPanel vsp) {

        ActionMenuItemBD createContext;

        createContext = new ActionMenuItemBD() {
                ContextSelectionPanel _vsp = vsp;

                public void m$action() {

                    if(Descr.debugTopo)
                        Log.println("Clicked Menu = " + _alias);

                    AddContextDlg contextDlg = new AddContextDlg(_fwModule);
                    contextDlg.constructUI();
                    contextDlg.open();

                    if(contextDlg.getAction() == 0) {

                        _fwContext = contextDlg.getContext();
                        _vsp.setSelectedContext(_fwContext.getName());
                        _updatedContexts.put(_fwContext.getName(), _fwContext);

                        _clearContext.setEnabled(true);

                        notifyContextSelListener();
                    }
                }
            };

        return createContext;
    }
}
