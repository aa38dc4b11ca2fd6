/*
 * Turns a MenuButtonBD model into a Swing MenuButton and handles its clicks. createComponent
 * builds and sizes the button and attaches one click handler. On each click that handler runs the
 * model's action, builds a fresh popup from the model's menu tree through createPopupMenu,
 * createMenu and createMenuItem, shows it under the button, and then passes the event to listeners
 * registered on this builder. The built button is kept in _btn, which the popup, enable,
 * visibility and teardown code all use, so createComponent must run before them. destruct detaches
 * the listeners and drops both the button and the model.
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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

public class MenuButtonBuilder extends ComponentBuilder
{
    private MenuButtonBD _menuBtnBD;
    private MenuButton   _btn;
    /**
     * Passed to every MenuButton this builder creates. Only the two-argument constructor sets it,
     * so it is otherwise false.
     */
    private boolean      _fromTable;
    
    public MenuButtonBuilder()
    {
        // With no model, createComponent returns null and builds nothing.
        this(null);
    }
    
    public MenuButtonBuilder(MenuButtonBD menuBtnBD, boolean fromTable)
    {
        this(menuBtnBD);
        _fromTable = fromTable;
    }
    
    public MenuButtonBuilder(MenuButtonBD menuBtnBD)
    {
        super(menuBtnBD);
        
        _menuBtnBD = menuBtnBD;
        // Created here rather than in createComponent, so listeners can be added, removed or fired
        // before any button exists.
        listeners = new Vector();
    }
    
    /**
    * Create Ui component from model
    * @return Ui component of the model
    */
    public Component createComponent()
    {
        if (_menuBtnBD == null) return null;
        
        // Each call builds a new button and replaces _btn, so later calls on this builder act only
        // on the newest button.
        _btn = new MenuButton(_menuBtnBD, _fromTable);
        Engine.setDefaultBackground(_btn);
        
        if (((MenuButtonBD) _menuBtnBD)._label != null)
            _btn.setText(((MenuButtonBD) _menuBtnBD)._label);
            
        if (_menuBtnBD._image != null)
        {
            _btn.setIcon(new ImageIcon(_menuBtnBD._image));
        }
        MenuButtonBD menubtnBD = _menuBtnBD;
        _btn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                try
                {
                    // The model action runs first. If it throws, no popup is shown and this
                    // builder's listeners are not fired for that click.
                    menubtnBD.i$action();
                    if (menubtnBD._menu != null)
                    { // protect against null pointer in menu.
                        // The popup is rebuilt on every click, so the model's current items and
                        // enabled flags are used each time.
                        JPopupMenu popup = createPopupMenu(menubtnBD._menu);
                        showPopupMenu(popup);
                    } 
                    fireAction(e);
                }
                catch (UIDException uidEx)
                {
                    // UIDException is caught ahead of ParameterizedException so that its own title
                    // is shown, together with the message of the exception it wraps. Any other
                    // exception is only printed.
                    UIDMessageDialog.showErrorDialog(
                        JOptionPane.ERROR_MESSAGE, 
                        menubtnBD.getEngineIf().getMainFrame(), 
                        uidEx._title, uidEx._paramEx.getMessage());
                }
                catch (ParameterizedException paramEx)
                {
                    UIDMessageDialog.showErrorDialog(
                        JOptionPane.ERROR_MESSAGE, 
                        menubtnBD.getEngineIf().getMainFrame(), 
                        "Menu Button Exception", paramEx.getMessage());
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }
        });
        
        if (_menuBtnBD._sampleString != null)
        {
            _btn.getMinimumSize();
            // Only the width is replaced. The height stays at the button's own preferred height.
            Dimension prefdim = _btn.getPreferredSize();
            
            FontMetrics fontMetrics = _btn.getFontMetrics(_btn.getFont());
            // For example, a sample string that measures 60 px gives a width of 75. Preferred,
            // minimum and maximum are all pinned to this size, so layouts can neither stretch nor
            // shrink the button.
            prefdim.width = fontMetrics.stringWidth(_menuBtnBD._sampleString) + 15;
            _btn.setPreferredSize(prefdim);
            _btn.setMinimumSize(prefdim);
            _btn.setMaximumSize(prefdim);
            
            Insets inset = _btn.getMargin();
            // The left and right margins are narrowed to 4 only when a sample string fixes the
            // width. The top and bottom margins keep their values.
            inset.left = 4;
            inset.right = 4;
            _btn.setMargin(inset);
        }
        
        // These flags are read once, at build time. Later changes go through setEnabled and
        // setVisible on this builder.
        if (!_menuBtnBD._visibility) _btn.setVisible(false);
        if (!_menuBtnBD._enable) _btn.setEnabled(false);
        return _btn;
    }
    
    /**
    * Create the UI and add to the parent
    * @param parent JComponent parent of this component
    * @return parent JComponent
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
        
        weighty = 0.0;
        
        Component c = createComponent();
        if (c == null) return null;
        
        // The model's LayoutConstraints object itself is passed to the parent as the layout
        // constraint. The method returns the parent, or null when no button was built.
        parent.add(c, lc);
        
        return parent;
    }
    
    /**
     * Builds a fresh popup on each click. Separators become Swing separators and null items are
     * skipped. No items gives an empty popup.
     */
    public JPopupMenu createPopupMenu(MenuBD menuModel)
    {
        if (menuModel == null) return null;
        
        JPopupMenu popupMenu = new JPopupMenu();
        
        JMenuItem menu;
        // Items that are not submenus or the separator must be ActionMenuItemBD or null. A null
        // item casts without error, createMenuItem returns null for it, and nothing is added. The
        // separator is matched by identity.
        for (int i = 0; i < menuModel._items.length; i++)
        {
            // get the item, it may be a submenu or a simple menu item
            if (menuModel._items[i] instanceof SubmenuItemBD)
            {
                menu = createMenu((SubmenuItemBD) menuModel._items[i]);
            }
            else if (menuModel._items[i] == MenuItemBD.SEPARATOR)
            {
                popupMenu.addSeparator();
                continue;
            }
            else
            {
                menu = createMenuItem((ActionMenuItemBD)menuModel._items[i]);
            }
            
            // add this new item to the menu popup
            if (menu != null)
                popupMenu.add(menu);
        }
        return popupMenu;
    }
    
    public JMenu createMenu(SubmenuItemBD submenu)
    {
        JMenu menu = new JMenu(submenu._alias);
        
        // Submenus are built by recursion, so nesting depth follows the model. Each submenu's
        // _menu must be non-null.
        for (int i = 0; i < submenu._menu._items.length; i++)
        {
            JMenuItem menuItem = null;
            if (submenu._menu._items[i] instanceof SubmenuItemBD)
                menuItem = createMenu((SubmenuItemBD) submenu._menu._items[i]);
            else if (submenu._menu._items[i] == MenuItemBD.SEPARATOR)
                menu.addSeparator();
            else
                menuItem = createMenuItem((ActionMenuItemBD)submenu._menu._items[i]);
                
            if (menuItem != null)
                menu.add(menuItem);
        }
        
        Engine.setDefaultBackground(menu);
        return menu;
    }
    
    public JMenuItem createMenuItem(ActionMenuItemBD menuItem)
    {
        if (menuItem == null) return null;
        
        JMenuItem menu = new JMenuItem(menuItem._alias);
        final ActionMenuItemBD finalMenuItem = menuItem;
        
        menu.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                try
                {
                    // Runs the action of the item that was clicked. A ParameterizedException shows
                    // an error dialog over the engine's main frame, and any other exception is
                    // only printed.
                    finalMenuItem.i$action();
                }
                catch (ParameterizedException paramEx)
                {
                    UIDMessageDialog.showErrorDialog(JOptionPane.ERROR_MESSAGE,
                        finalMenuItem.getEngineIf().getMainFrame(),
                        "Menu Exception", paramEx.getMessage());
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }
        });
        
        // The enabled state is copied when the item is built. Because popups are rebuilt on each
        // click, a changed flag shows up on the next click.
        menu.setEnabled(menuItem._enable);
        Engine.setDefaultBackground(menu);
        return menu;
    }
    
    private void showPopupMenu(JPopupMenu popupMenu)
    {
        Point p;
        // the origin of the popup menu is the bottom-left corner of the button
        Insets inset = _btn.getInsets();
        p = new Point();
        p.x = 0;
        // The popup opens at the bottom-left of the button, less the bottom inset. For example, a
        // 24 px high button with a 3 px bottom inset gives y = 21, which overlaps the border.
        p.y = _btn.getSize().height - inset.bottom;
        popupMenu.setInvoker(_btn);
        popupMenu.show(_btn, p.x, p.y);
        popupMenu.requestFocus();
    }
    
    
    /**
     * Duplicates are allowed, so a listener added twice is called twice per click. A remove call
     * takes away only its first occurrence.
     */
    protected transient Vector listeners;
    
    /**
    * Adds the specified action listener to receive action events from this
    * button.
    *
    * @param menuAction  the action listener
    */
    public void addActionListener(ActionListener menuAction)
    {
        listeners.addElement(menuAction);
    }
    
    /**
    * Removes menu action listener from button.
    *
    */
    public void removeActionListener(ActionListener menuAction)
    {
        listeners.removeElement(menuAction);
    }
    
    /**
    *   Fires action event to all listeners.
    *
    *   @param e ActionEvent
    */
    protected void fireAction(ActionEvent e)
    {
        // Listeners are called in the order they were added, on the thread that handled the click.
        for (int i = 0; i < listeners.size(); i++)
        {
            ((ActionListener) listeners.elementAt(i)).actionPerformed(e);
        }
    }
    
    public void setEnabled(boolean b)
    {
        // Does nothing until createComponent has built a button.
        if (_btn != null)
            _btn.setEnabled(b);
    }
    
    public void setVisible(boolean b)
    {
        if (_btn != null)
            _btn.setVisible(b);
    }
    
    
    public void destruct()
    {
        // Once the list is nulled, add, remove and fire can no longer be used on this builder.
        listeners.clear();
        listeners = null;
        // The ActionListener class is looked up once and cached in the static field. Every action
        // listener on the button is removed, including the click handler added in createComponent.
        ActionListener[] als = (ActionListener[]) _btn.getListeners((actionListenerClass == null) ? (actionListenerClass = classForName("java.awt.event.ActionListener")) : actionListenerClass);
        for (int j=0; j<als.length; j++) _btn.removeActionListener(als[j]);
        _btn.setMenuButton(null);
        _btn = null;
        
        // The engine is looked up from the model, so this must happen before _menuBtnBD is nulled.
        // The menu's engine instance is cleared only when a menu exists.
        Engine.getInstance(_menuBtnBD).removeBDPanel(_menuBtnBD);
        if (_menuBtnBD._menu != null)
            Engine.getInstance(_menuBtnBD).clearInstance(_menuBtnBD._menu);
            
        _menuBtnBD = null;
        super.destruct();
    }
    
    public Component getComponent()
    {
        return _btn;
    }
    
    
    static Class actionListenerClass;
    
    static Class classForName(String className)
    {
        try
        {
            // Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so
            // the cached lookup can be done inline with no exception handling.
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
