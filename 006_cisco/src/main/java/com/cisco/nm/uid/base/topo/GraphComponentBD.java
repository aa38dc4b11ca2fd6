package com.cisco.nm.uid.base.topo;

import com.cisco.nm.uid.base.Action;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuItemBD;
import com.cisco.nm.util.Log;

import java.util.Vector;

/**
 * Simple entity for defining a particular component of the graph. 
 * All components of the graph should be derived from this class.
 * 
 */
public abstract class GraphComponentBD implements Cloneable
{
	/**
	 * Represents selection flag value.
	 */
	private boolean _selFlag = true;
	
	/**
	 * Specifies whether the graph component is visible or not.
	 */
	private boolean _visible = true;
	
	/**
	 * Associated popup menu.
	 */
	protected MenuBD _popupMenu;
	
	/**
	 * Associated tooltip.
	 */
	protected String _tooltip;
	
	/**
	 * Associated base action.
	 */
	public Action _action;
	
	/**
	 * Label of the graph component.
	 */
	private String _label = null;
	
	/**
	 * Specifies engine of the GraphComponents object.
	 */
	protected  EngineIf _engine;
	
	/**
	 * Collection of selection listeners.
	 */
	protected Vector _selectionListeners;
	
	/**
	 * Default constructor.
	 */
	public GraphComponentBD()
	{
		// Listeners exist from construction, so addSelectionListener needs no null check until
		// destruct clears the vector.
		_selectionListeners = new Vector();
	}
	
	/**
	 * Associates engine to the descriptor object so that it can be visually displayed.
	 */
	public void setEngine(EngineIf eif) 
	{
		_engine = eif;
	}
	
	/**
	 * Sets selection policy of the graph component.
	 */	
	public void setSelectionPolicy(boolean flag)
	{
		_selFlag = flag;
	}
	
	/**
	 * Returns selection policy of the graph component.
	 */
	public boolean getSelectionPolicy()
	{
		return _selFlag;
	}
	
	/**
	 * Returns label of the graph component.
	 */
	public String getLabel()
	{
		return _label;
	}
	
	/**
	 * Sets label for the graph component.
	 */
	public void setLabel(String label)
	{
		_label = label;
	}
	
	/**
	 * Adds menu item to the popupmenu.
	 */
	public void addPopupMenuItem(MenuItemBD menuItem) 
	{		
		// The menu is created lazily on the first item.
		if(_popupMenu == null) 
		{
			_popupMenu = new MenuBD();
		}
		
		// Items are unique by alias. A second item with the same alias is ignored, and refresh
		// runs only when something was added.
		if(!doesPoupMenuExist(menuItem)) 
		{
			_popupMenu.add(menuItem);  
			_popupMenu.refresh();
		}
	}
	
	/**
	 * Removes menu item from the popupmenu.
	 */
	public void removePopupMenuItem(MenuItemBD menuItem) 
	{	
		// The item must be present by alias. MenuBD.remove is then given its label.
		if(doesPoupMenuExist(menuItem)) 
		{
			_popupMenu.remove(menuItem.getLabel());
			_popupMenu.refresh();
		}
	}
	
	/**
	 * Returns true if the popup menu already holds an item with the same alias.
	 */
	private boolean doesPoupMenuExist(MenuItemBD menuItem) 
	{		
		if(menuItem == null)
			return false;
		if(_popupMenu == null)
			return false;
		if(_popupMenu._items == null)
			return false;

		// Null items and items without an alias never match.
		for(int i = 0; i < _popupMenu._items.length; i++)
		{	
			if (_popupMenu._items[i] != null)
			{
				if (_popupMenu._items[i]._alias != null)
				{
					if (_popupMenu._items[i]._alias.equals(menuItem._alias))
					{
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Sets popup menu for a particular graph component type object.
	 */	
	public void setPopUpMenu(MenuBD popupMenu)
	{
		_popupMenu = popupMenu;
	}
	
	/**
	 * Returns popup menu associated with a particular graph component type object.
	 */	
	public MenuBD getPopUpMenu()
	{
		return _popupMenu;
	}

	/**
	 * Sets tooltip for a particular graph component type object.
	 */	
	public void setToolTip(String text)
	{
		_tooltip = text;
	}
	
	/**
	 * Returns tooltip associated with a particular graph component type object.
	 */	
	public String getToolTip()
	{
		return _tooltip;
	}
	
	/**
	 * Sets visibility of a graph component type object.
	 */	
	public void setVisible(boolean b)
	{
		// The flag is always stored, and the engine is told only when one is attached.
		if(_engine == null)
			_visible = b;
		else
		{
			_visible = b;
			_engine.setVisible(this,b);
		}
	}

	public void onSelect() 
	{
	}

	/**
	 * Does nothing without an action. Exceptions from the action reach the caller.
	 */
	public void onActivate() throws Exception
	{
		if(_action !=null)
			_action.doAction();
	}	
	
	/**
	 * Adds selection listener to the graph component.
	 */
	public void addSelectionListener(SelectionListener selectionListener) 
	{
		_selectionListeners.addElement(selectionListener);		
	}

	/**
	 * Returns selection listener associated to the graph component.
	 */
	public SelectionListener[] getSelectionListeners() 
	{
		if (_selectionListeners == null)
			return null;
		SelectionListener[] retVal = new  SelectionListener[_selectionListeners.size()];
		_selectionListeners.copyInto(retVal);
		return retVal;
	}
	
	/**
	 * Returns a copy of the graph component.
	 */
	public Object clone()
	{
		try 
		{
			// Object.clone is shallow, so the engine, action and selection listener vector are
			// shared with the original.
			GraphComponentBD copyOfGCBD = (GraphComponentBD)super.clone();
			// The copy gets its own MenuBD, so adding or removing items on it leaves the
			// original's menu unchanged. The item objects are still shared.
			copyOfGCBD._popupMenu = cloneMenuItems();

			return copyOfGCBD;
		}
		catch (CloneNotSupportedException e) 
		{
			Log.printStackTrace(e);
			return null;
		}
	}
	private MenuBD cloneMenuItems() 
	{
		MenuBD menuBD = new MenuBD();

		// No menu yields null. A menu with no items yields an empty menu.
		if(_popupMenu == null)  return null;
		
		MenuItemBD[] menuItems = _popupMenu._items;

		if(menuItems ==null || menuItems.length==0) return menuBD;
		
		for(int i=0;i<menuItems.length;i++)
			menuBD.add(menuItems[i]);
	
		return menuBD;	
	}
	
	/**
	 * Method for deleting this and its sub-objects by setting them to null.
	 */
	public void destruct()
	{
		// getSelectionListeners returns null after this.
		_engine = null;
		_selectionListeners = null;
		if (_popupMenu != null)
		{
			// The menu is hidden and released by its engine before its own destruct runs.
			_popupMenu.hide();
			_popupMenu.getEngineIf().clearInstance(_popupMenu);
			_popupMenu.destruct();
			_popupMenu = null;
		}
	}

	/**
	 * Sets base action for a particular graph component type object.
	 *
	 * @param action Action to be performed
	 */
	public void setAction(Action action)
	{
		_action = action;
	}
}
