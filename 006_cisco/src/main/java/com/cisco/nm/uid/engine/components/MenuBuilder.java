/*
 * Turns a MenuBD model into Swing menus: either a JMenuBar whose top entries come from the model's
 * items, or a JPopupMenu kept in _popupMenu that can be rebuilt in place. Every item is dispatched
 * by type: SubmenuItemBD becomes a JMenu through recursive createMenu, the shared
 * MenuItemBD.SEPARATOR marker becomes a separator or is skipped, and anything else is cast to
 * ActionMenuItemBD and built by createMenuItem. Built widgets are recorded in _menuItemTbl keyed
 * by their model item, which is how setEnabled and refresh(SubmenuItemBD) find them later and how
 * destruct strips their listeners and engine links.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuItemBD;
import com.cisco.nm.uid.base.MenuOption;
import com.cisco.nm.uid.base.SubmenuItemBD;
import com.cisco.nm.uid.engine.Engine;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Iterator;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JSeparator;
import javax.swing.event.AncestorListener;

public class MenuBuilder extends ComponentBuilder
{
    private MenuBD	 	_menuModel;
	/**
	 * Created lazily by the first radio item built and then shared by all later radio items, so
	 * they exclude each other and only that first item starts selected.
	 */
	ButtonGroup		_btnGroup = null;
	/**
	 * Maps model items to the Swing components built for them; rebuilding an item puts a new
	 * widget under the same key, replacing the old entry.
	 */
	Hashtable		_menuItemTbl = new Hashtable();
	/**
	 * Set only by createPopupMenu; while it is null, hide and refresh do nothing and new items get
	 * no popup reference.
	 */
	JPopupMenu		_popupMenu = null;

    public MenuBuilder()
    {
		this(null);
    }

    public MenuBuilder(MenuBD menuModel)
    {
        _menuModel = menuModel;
    }

    public Component createComponent()
    {
	    return createComponent(_menuModel);
    }
    
	/**
	 * Adds the bar to parent using the model's own layout constraints and returns parent rather
	 * than the bar; returns null when no model was given.
	 */
	public Component createComponent(JPanel parent)
	{
		if( _menuModel == null)
			return null;
		else
		{
			parent.add(createComponent(_menuModel), _menuModel._layoutConstraints);
			return parent;
		}
	}
    
    /**
     * Separators are skipped for the bar, so they get neither a widget nor a table entry; the
     * other items are added in model order.
     */
    public Component createComponent(MenuBD menuModel)
    {
        if (menuModel == null)
            return null;
		JMenuBar menuBar = new JMenuBar();
		JMenuItem menu;
		for(int i=0; i<menuModel._items.length; i++)
		{
			// If it is a SubmenuItemBD, it is a submenu, otherwise it is an Item.
			if (menuModel._items[i] instanceof SubmenuItemBD)
				menu = createMenu((SubmenuItemBD)menuModel._items[i], menuModel);
			else if (menuModel._items[i] == MenuItemBD.SEPARATOR)
				continue;
			else
				menu = createMenuItem((ActionMenuItemBD)menuModel._items[i], menuModel);
			menuModel._items[i]._parent = menuModel;
			if (menu != null)
			{
				menuBar.add(menu);
				_menuItemTbl.put(menuModel._items[i], menu);
			}
		}

        Engine.setDefaultBackground(menuBar);
        return menuBar;
    }
    
    /**
     * Resolved through classForName on first use in destruct and cached for later calls.
     */
    static Class actionListenerClass;
    static Class ancestorListenerClass;
    
    /**
     * JMenu and JMenuItem entries lose all action and ancestor listeners, while JSeparator entries
     * are left alone. Submenu models and every key are cut from their frame and engine, then the
     * popup invoker, model and table are released before base cleanup.
     */
    public void destruct()
    {
        if (_menuItemTbl == null)
            return;
        Iterator itr = _menuItemTbl.keySet().iterator();
        while ( itr.hasNext() )
        {
            ComponentBD compBD = (ComponentBD)itr.next();
            Object item = _menuItemTbl.get(compBD);
            if ( item instanceof JMenuItem )
            {
                JMenuItem menuItem = (JMenuItem)item;
                ActionListener als[] = (ActionListener[])menuItem.getListeners( actionListenerClass == null ? actionListenerClass = classForName("java.awt.event.ActionListener") : actionListenerClass );
                for ( int i = 0; i < als.length; i++ )
                {
                    menuItem.removeActionListener( als[i] );
                    als[i] = null;
                }
                AncestorListener els[] = (AncestorListener[])menuItem.getListeners( ancestorListenerClass == null? ancestorListenerClass = classForName("javax.swing.event.AncestorListener") : ancestorListenerClass );
                for ( int i = 0; i < els.length; i++ )
                {
                    menuItem.removeAncestorListener( els[i] );
                    els[i] = null;
                }
            }
            if ( compBD instanceof SubmenuItemBD )
            {
                SubmenuItemBD submenu = (SubmenuItemBD)compBD;
                if ( submenu != null && submenu._menu != null )
                {
                    submenu._menu._frame = null;
                    submenu._menu._engine = null;
                }
            }
            item = null;
            compBD._engine = null;
            compBD._frame = null;
            compBD = null;
        }
        if ( _popupMenu != null )
            _popupMenu.setInvoker( null );
        _popupMenu = null;
        _menuModel = null;
        _btnGroup = null;
        _menuItemTbl.clear();
        super.destruct();
    }
    
    /**
     * Needs _popupMenu to exist already; separators are added to the popup but, unlike in
     * createMenu, get no table entry.
     */
    private void addPopupMenuItems()
    {
        JMenuItem menu;
		for(int i=0; i<_menuModel._items.length; i++)
		{
			// If it is a SubmenuItemBD, it is a submenu, otherwise it is an Item.
			if (_menuModel._items[i] instanceof SubmenuItemBD)
				menu = createMenu((SubmenuItemBD)_menuModel._items[i], _menuModel);
			else if (_menuModel._items[i] == MenuItemBD.SEPARATOR)
			{
				_popupMenu.addSeparator();
				continue;
			}
			else
				menu = createMenuItem((ActionMenuItemBD)_menuModel._items[i], _menuModel);
			if (menu != null)
            {
                _popupMenu.add(menu);
                _menuItemTbl.put(_menuModel._items[i], menu);
            }
            if (_menuModel._items[i] != null)
                _menuModel._items[i]._parent = _menuModel;
		}
    }
    
    /**
     * Each call replaces _popupMenu with a new filled popup; it is assigned before filling so
     * items built now hand it to their listeners.
     */
    public JPopupMenu createPopupMenu()
	{
		_popupMenu = new JPopupMenu();
        if ( _menuModel != null )
            addPopupMenuItems();
		return (_popupMenu);
	}
	
	public void hide()
	{
        if ( _popupMenu != null )
		    _popupMenu.setVisible(false);
	}
	
	/**
	 * Empties the existing popup and refills it from the current model; new widgets overwrite the
	 * old table entries under the same keys.
	 */
	public void refresh()
	{
        if ( _popupMenu == null )
            return;
        _popupMenu.removeAll();
        addPopupMenuItems();
	}
    
	/**
	 * Rebuilds only the JMenu recorded for submenu, so a submenu never built through this builder
	 * is ignored. Children here get the submenu's own MenuBD as _parent.
	 */
	public void refresh(SubmenuItemBD submenu)
	{
		JMenu menu = (JMenu)_menuItemTbl.get(submenu);
		if (menu != null)
		{
			menu.removeAll();
			JMenuItem menuItem;
			for(int i=0; i<submenu._menu._items.length; i++)
			{
				// If it is a SubmenuItemBD, it is a submenu, otherwise it is an Item.
				if (submenu._menu._items[i] instanceof SubmenuItemBD)
					menuItem = createMenu((SubmenuItemBD)submenu._menu._items[i], submenu._menu);
				else if (submenu._menu._items[i] == MenuItemBD.SEPARATOR)
				{
					menu.addSeparator();
					continue;
				}
				else
					menuItem = createMenuItem((ActionMenuItemBD)submenu._menu._items[i], submenu._menu);
				if (submenu._menu._items[i] != null)
					submenu._menu._items[i]._parent = submenu._menu;
				if (menuItem != null)
				{
					menu.add(menuItem);
					_menuItemTbl.put(submenu._menu._items[i], menuItem);
				}
			}
		}
	}

    /**
     * Items with no recorded widget are ignored.
     */
    public void setEnabled(MenuItemBD menuItem, boolean b)
    {
        JMenuItem menu = (JMenuItem)_menuItemTbl.get(menuItem);
        if (menu != null)
            menu.setEnabled(b);
    }
    
	/**
	 * Nested submenus and action items are given the outer parentMenu as their _parent, and
	 * separators are recorded as a fresh JSeparator separate from the one added to the menu.
	 */
	public JMenu createMenu(SubmenuItemBD submenu, MenuBD parentMenu)
	{
		JMenu menu = new JMenu(submenu._alias);
		JMenuItem menuItem = null;
		for(int i=0; i<submenu._menu._items.length; i++)
		{
			menuItem = null;
			// If it is a SubmenuItemBD, it is a submenu, otherwise it is an Item.
			if (submenu._menu._items[i] instanceof SubmenuItemBD)
				menuItem = createMenu((SubmenuItemBD)submenu._menu._items[i], parentMenu);
			else if ( submenu._menu._items[i] == MenuItemBD.SEPARATOR )
            {
                menu.addSeparator();
                _menuItemTbl.put(submenu._menu._items[i], new JSeparator());
            }
            else
				menuItem = createMenuItem((ActionMenuItemBD)submenu._menu._items[i], parentMenu);
			if (submenu._menu._items[i] != null)
            {
                submenu._menu._items[i]._parent = parentMenu;
                if (menuItem != null)
                {
                    menu.add(menuItem);
                    _menuItemTbl.put(submenu._menu._items[i], menuItem);
                }
            }
		}

        Engine.setDefaultBackground(menu);
		return(menu);
	}
	
	public JMenuItem createMenuItem(ActionMenuItemBD menuItem, MenuBD parentMenu)
	{
        if (menuItem == null)
            return(null);
		
		JMenuItem menu;
        // Radio style is decided by this builder's _menuModel options, not by parentMenu, so with
        // RADIO set every action item built, nested ones included, joins the single button group.
        if (_menuModel != null && _menuModel._options != null && _menuModel._options.contains(MenuOption.RADIO))
        {
	        menu = new JRadioButtonMenuItem(menuItem._alias);
            if (_btnGroup == null)
            {
                _btnGroup = new ButtonGroup();
                menu.setSelected(true);
            }
            _btnGroup.add(menu);
        }
        else
	        menu = new JMenuItem(menuItem._alias);
		
        if (menuItem._image != null && menu != null)
            menu.setIcon(new ImageIcon(menuItem._image));
        if (menuItem._disabledImage != null && menu != null)
            menu.setDisabledIcon(new ImageIcon(menuItem._disabledImage));
            
        // The listener wraps the model item and receives the popup only if createPopupMenu has
        // already run.
        MenuBarListener listener = new MenuBarListener(menuItem);
		 
        menu.addActionListener( listener );
        if ( _popupMenu != null )
            listener._popupMenu = _popupMenu;
        
        Engine.setDefaultBackground(menu);
        
        menu.setEnabled(menuItem._enable);
        menuItem._parent = parentMenu;
		
        return(menu);
	}

    public Component getComponent()
    {
        return _popupMenu;
    }

/**
 * Turns a missing class into NoClassDefFoundError with the original exception as its cause, so
 * callers need not handle the checked exception.
 */
static Class classForName(String className) {
try {
return Class.forName(className);
} catch (ClassNotFoundException e) {
throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
}
}
}
