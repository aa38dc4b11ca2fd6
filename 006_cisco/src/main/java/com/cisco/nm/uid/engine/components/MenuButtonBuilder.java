/*
 * Builds a MenuButton from a MenuButtonBD and wires its click: the model's action runs, then, if
 * the model has a menu, a new popup is built from it and shown under the button, and then
 * listeners added through addActionListener are notified. Popups are rebuilt on every click and
 * nothing is recorded, unlike MenuBuilder's table-backed menus. Failures from the action appear in
 * error dialogs over the engine's main frame, and destruct releases the button, its listeners and
 * the engine's records for the model and its menu.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.MenuItemBD;
import com.cisco.nm.uid.base.SubmenuItemBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.util.ParameterizedException;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

public class MenuButtonBuilder extends ComponentBuilder
{

    private MenuButtonBD _menuBtnBD;
    private MenuButton _btn;
    private boolean _fromTable;
    /**
     * Outside listeners told of each click after the model action and popup; kept apart from the
     * button's own listeners.
     */
    protected transient Vector listeners;
    
	public MenuButtonBuilder()
    {
		this(null);
    }
    
    /**
     * fromTable is passed on to MenuButton, where it turns off the 12-pixel widening.
     */
    public MenuButtonBuilder(MenuButtonBD menuBtnBD, boolean fromTable)
    {
	this(menuBtnBD);
	_fromTable = fromTable;
    }

    public MenuButtonBuilder(MenuButtonBD menuBtnBD)
    {
        super(menuBtnBD);
        _menuBtnBD = menuBtnBD;
        listeners = new Vector();
    }

    public Component createComponent()
    {
        if (_menuBtnBD == null)
            return null;

        _btn = new MenuButton(_menuBtnBD, _fromTable);

        Engine.setDefaultBackground(_btn);
        
        if (_menuBtnBD._label != null)
		_btn.setText(_menuBtnBD._label);
		
        if (_menuBtnBD._image != null)
        	_btn.setIcon(new ImageIcon(_menuBtnBD._image));

	final MenuButtonBD menubtnBD = _menuBtnBD;
	
        // If i$action throws, the popup is not shown and outside listeners are not notified.
        _btn.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
				try
				{
					menubtnBD.i$action();
					if ((menubtnBD)._menu != null)
					{
						JPopupMenu popup = createPopupMenu(menubtnBD._menu);
						showPopupMenu(popup);
					}
					fireAction(e);
				}
				catch ( UIDException uidEx )
				{
					// UIDException supplies its own dialog title, ParameterizedException gets a
					// fixed title, and any other exception is only printed.
					UIDMessageDialog.showErrorDialog( UIDMessageDialog.ERROR, 
						menubtnBD.getEngineIf().getMainFrame(), 
						uidEx._title, 
						uidEx._paramEx.getMessage() );
				}
				catch ( ParameterizedException paramEx )
				{
					UIDMessageDialog.showErrorDialog( UIDMessageDialog.ERROR, 
						menubtnBD.getEngineIf().getMainFrame(), 
						"Menu Button Exception", 
						paramEx.getMessage() );
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
                }
            }
        );
		
	// The width is fixed to the sample string's pixel width plus 15, for example 60 gives 75,
	// while the height comes from the preferred size; setting the minimum, preferred and maximum
	// sizes pins that size.
	if (_menuBtnBD._sampleString != null)
	{
		Dimension prefSize = _btn.getMinimumSize();
		prefSize = _btn.getPreferredSize();
		FontMetrics fontMetrics = _btn.getFontMetrics(_btn.getFont());
		prefSize.width = fontMetrics.stringWidth(_menuBtnBD._sampleString) + 15;
		_btn.setPreferredSize (prefSize);
		_btn.setMinimumSize(prefSize);
		_btn.setMaximumSize(prefSize);
		
		// Narrow side margins keep the label inside the fixed width.
		Insets inset = _btn.getMargin();
		inset.left = 4;
		inset.right = 4;
		_btn.setMargin(inset);
	}

	if (!_menuBtnBD._visibility)
		_btn.setVisible(false);
	if (!_menuBtnBD._enable)
		_btn.setEnabled(false);
	
        return _btn;
    }

    /**
     * Adds the button to parent with the model's layout constraints and returns parent, or null
     * when no button could be built.
     */
    public Component createComponent(JPanel parent)
    {
        LayoutConstraints lc = _menuBtnBD._layoutConstraints;

	String gbc = null;

        int x = lc.gridx;
        int y = lc.gridy;
        int gh = lc.gridheight;
        int gw = lc.gridwidth;
        double weightx = lc.weightx;
        double weighty = lc.weighty;
	getFill(lc.fill);

	weighty = 0;
        
        Component c = createComponent();
        if (c == null)
            return null;
                    
        parent.add(c, lc);
        return parent;
    }

    /**
     * Separators are added straight to the popup; submenus and items are built by the methods
     * below.
     */
    public JPopupMenu createPopupMenu(MenuBD menuModel)
    {
        if (menuModel == null)
            return null;

        JPopupMenu popupMenu = new JPopupMenu();
	JMenuItem menu;
	for(int i=0; i<menuModel._items.length; i++)
	{
	    menu = null;
	    // If it is a SubmenuItemBD, it is a submenu, otherwise it is an Item.
	    if (menuModel._items[i] instanceof SubmenuItemBD)
		menu = createMenu((SubmenuItemBD)menuModel._items[i]);
	    else if ( menuModel._items[i] == MenuItemBD.SEPARATOR )
		popupMenu.addSeparator();
	    else
		menu = createMenuItem((ActionMenuItemBD)menuModel._items[i]);
	    if (menu != null)
		popupMenu.add(menu);
	}
	
	return(popupMenu);
    }

    public JMenu createMenu(SubmenuItemBD submenu)
    {
        JMenu menu = new JMenu(submenu._alias);
        JMenuItem menuItem = null;
        for(int i=0; i<submenu._menu._items.length; i++)
        {
            menuItem = null;
            // If it is a SubmenuItemBD, it is a submenu, otherwise it is an Item.
            if (submenu._menu._items[i] instanceof SubmenuItemBD)
                menuItem = createMenu((SubmenuItemBD)submenu._menu._items[i]);
            else if ( submenu._menu._items[i] == MenuItemBD.SEPARATOR )
                menu.addSeparator();
            else
                menuItem = createMenuItem((ActionMenuItemBD)submenu._menu._items[i]);
            if (menuItem != null)
            {
                menu.add(menuItem);
            }
        }
        Engine.setDefaultBackground(menu);
        return(menu);
    }
	
    /**
     * Each item runs its model action on click; ParameterizedException shows a "Menu Exception"
     * dialog and other exceptions are only printed.
     */
    public JMenuItem createMenuItem(ActionMenuItemBD menuItem)
    {
        if (menuItem == null)
            return(null);
		
        JMenuItem menu = new JMenuItem(menuItem._alias);
        final ActionMenuItemBD finalMenuItem = menuItem;
        menu.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        try
                        {
                            finalMenuItem.i$action();
                        }
                        catch ( ParameterizedException paramEx )
                        {
                            UIDMessageDialog.showErrorDialog( UIDMessageDialog.ERROR, 
                                finalMenuItem.getEngineIf().getMainFrame(), "Menu Exception", paramEx.getMessage() );
                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
        
                    }
                }
            );
        
        menu.setEnabled(menuItem._enable);
        Engine.setDefaultBackground(menu);
		
        return(menu);
    }
	
    private void showPopupMenu(JPopupMenu popupMenu)
    {
	// Adjusting the popup menu position to make sure its appearing under 
	// the menu button.
	Insets inset = _btn.getInsets();
	Point p = new Point();
	p.x = 0;
	// Places the popup at the button's left edge, just above the bottom inset: height 24 with
	// bottom inset 3 gives y 21.
	p.y = _btn.getSize().height - inset.bottom;
		    
	// The invoker is set before show so the popup is tied to the button.
	popupMenu.setInvoker(_btn);
	popupMenu.show(_btn, p.x, p.y);
	popupMenu.requestFocus();
    }

    public void addActionListener(ActionListener menuAction) 
    {
        listeners.addElement(menuAction);
    }

    public void removeActionListener(ActionListener menuAction) 
    {
        listeners.removeElement(menuAction);
    }

    /**
     * Passes the button's own event to each listener in the order they were added.
     */
    protected void fireAction(ActionEvent e) 
    {
        for (int i = 0; i < listeners.size(); i++) 
        {
            ((ActionListener) listeners.elementAt(i)).actionPerformed(e);
        }
    }

    public void setEnabled( boolean b )
    {
        if ( _btn != null )
            _btn.setEnabled(b);
    }

    public void setVisible( boolean b )
    {
        if ( _btn != null )
            _btn.setVisible(b);
    }
    
    static Class actionListenerClass;

    /**
     * The button is dereferenced here, so this runs after createComponent has built it.
     */
    public void destruct()
    {
        listeners.clear();
        listeners = null;
        ActionListener als[] = (ActionListener[])_btn.getListeners( actionListenerClass == null ? actionListenerClass = classForName("java.awt.event.ActionListener") : actionListenerClass );
        for ( int j = 0; j < als.length; j++ )
            _btn.removeActionListener( als[j] );
		_btn.setMenuButton(null);
        _btn = null;
        // Has the engine drop its panel record for the model and clear its instance for any
        // attached menu before the model reference is released.
        Engine.getInstance(_menuBtnBD).removeBDPanel(_menuBtnBD);
        if ( _menuBtnBD._menu != null )
            Engine.getInstance(_menuBtnBD).clearInstance(_menuBtnBD._menu);
        _menuBtnBD = null;
        super.destruct();
    }

    public Component getComponent()
    {
        return _btn;
    }

/**
 * Wraps a missing class as NoClassDefFoundError with the original exception kept as its cause.
 */
static Class classForName(String className) {
try {
return Class.forName(className);
} catch (ClassNotFoundException e) {
throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
}
}
}
