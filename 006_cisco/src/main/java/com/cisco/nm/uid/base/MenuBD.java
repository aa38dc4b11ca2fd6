package com.cisco.nm.uid.base;

import java.util.ArrayList;
import java.util.List;

/** The Menu class is the base class of the Menu System.  It is used to instanciate
    the top-level menu of an application and provides functionality that is private
    to this object.
*/
public class MenuBD extends ComponentBD {

    /**Let us you change the sensitivity of all menu items associated by menu.
     */
    public void setItemsActive(boolean active) {
	if(_items != null) {
	    for(int i = 0; i < _items.length; i++) {
		MenuItemBD item = _items[i];
		if(item != null) {
		    item.setActive(active);
		}
	    }
	}
    }

    /** Add an item to the end of this object's list of menu items.
     * Adds Menu item to MenuBD
     */
    public void add(MenuItemBD menuItem) {
	// A null item is ignored and leaves the menu unchanged.
	if ( menuItem == null)
	    return;

	menuItem._parent = this;
	if (_items == null)
	    _items = new MenuItemBD[] { menuItem };
	else	{
	    MenuItemBD[] nItems = new MenuItemBD[_items.length+1];
	    System.arraycopy(_items, 0, nItems, 0, _items.length);
	    nItems[_items.length] = menuItem;
	    _items = nItems;
	}

	// When no default item is set, the first item becomes the default.
	if ( _defaultItem == null )
	    _defaultItem = _items[0];
    }

    /** Apply any changes you may have made
     * to the in memory version of this object
     */
    public void refresh() {
	getEngineIf().refresh(this);
    }

    /** Returns an array of menu items
     */
    public MenuItemBD[] getItems() {
	return _items;
    }

    /** Returns a menu item object from the label
     */
    public MenuItemBD getItem(String label) {
	if(_items != null) {
	    for(int i = 0; i < _items.length; i++) {
		// Returns the first item whose label equals the argument, or null if none does.
		MenuItemBD mi = _items[i];
		if(mi != null && label.equals(mi._label)) return mi;
	    }
	}
	return null;
    }

    /** Returns the index of menu item
     */
    public int getIndex(String label) {
	if(_items != null) {
	    for(int i = 0; i < _items.length; i ++) {
		MenuItemBD mi = _items[i];
		if(mi != null && label.equals(mi._label)) return i;
	    }
	}
	return -1;
    }

    /** Remove a menu (incl. submenu) item
     */
    public void remove(MenuItemBD item) {
	List itemList = new ArrayList();
	if(_items != null) {
	    for(int i = 0; i < _items.length; i++) {
		MenuItemBD mi = _items[i];
		if (mi != item)
		    itemList.add(mi);
		if(mi instanceof SubmenuItemBD) {
		    SubmenuItemBD smi = (SubmenuItemBD) mi;
		    if (smi._menu != null)
			smi._menu.remove(item);
		}
	    }
	}
	_items = (MenuItemBD[]) itemList.toArray( new MenuItemBD[itemList.size()] );
    }

    /** Removes a menu (incl. submenu) item by label.
     */
    public void remove(String label) {
	// Items with a null label are always kept. Matching is by label equality, at every submenu
	// depth.
	List itemList = new ArrayList();
	if(_items != null) {
	    for(int i = 0; i < _items.length; i++) {
		MenuItemBD mi = _items[i];
		if(mi._label == null || !mi._label.equals(label)) itemList.add(mi);
		if(mi instanceof SubmenuItemBD) {
		    SubmenuItemBD smi = (SubmenuItemBD) mi;
		    if(smi._menu != null)
			smi._menu.remove(label);
		}
	    }
	}
	_items = (MenuItemBD[]) itemList.toArray(new MenuItemBD[itemList.size()]);
    }

    /** Append menu item
     */
    public void append(MenuItemBD mi) {
	add(mi);
    }

    /** Inserts menu item at index
     */
    public void insert(int index, MenuItemBD mi) {
	List itemList = new ArrayList();
	if(_items != null) {
	    for(int i = 0; i< _items.length; i++) {
		itemList.add(_items[i]);
	    }
	}
	itemList.add(index, mi);
	_items = (MenuItemBD[]) itemList.toArray(new MenuItemBD[itemList.size()]);
    }

    public void hide() {
	getEngineIf().hide(this);
    }

    public MenuItemBD getCurrentItem() {
	return _currentItem;
    }

    public MenuItemBD _currentItem;
    public MenuItemBD _defaultItem;
    public MenuItemBD[] _items;
    public MenuOptionSet _options=    new MenuOptionSet();
}
