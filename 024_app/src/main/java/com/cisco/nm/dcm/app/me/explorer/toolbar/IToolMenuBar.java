/*
 * Menu bar, laid out left to right, that combines composer-managed title, buttons and separators
 * with named JMenus whose item selections go to the owner. Menus are found by scanning children
 * from the end while skipping the first three positions. Each menu item is an Action holding its
 * menu name and command, and a selection calls relayMenuSelect. Unlike IToolBar, a null owner
 * passed to the constructor stays null.
 */
package com.cisco.nm.dcm.app.me.explorer.toolbar;

import com.cisco.nm.dcm.app.me.library.guiobj.control.IButton;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.Hashtable;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;

/**
 * Customized JMenuBar
 */
public class IToolMenuBar extends JMenuBar  {
    static final long serialVersionUID = 20050620123451L;

    /**
     * Replaces the field-initialized composer; init puts the title label at position 0.
     */
    public IToolMenuBar() {
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        bc = new BarComposer();
        bc.init(this);
    }

    public IToolMenuBar(Component owner) {
        this();
        bc.owner = owner;
    }

    public void setOwner(Component owner) {
        bc.owner = owner;
    }

    public Hashtable getButtonSet() {
        return bc.getButtonSet();
    }
    
    public void setBarName(String name) {
        bc.myName = name;
    }
    public String getBarName() {
        return bc.myName;
    }

    public void setTitle(String title) {
        bc.setTitle(title);
    }

    public String getTitle() {
        return bc.getTitle();
    }

    public JLabel getTitleLabel() {
        return bc.lbTitle;
    }

    public IButton addButton(String name, String toolTip, boolean showText, String btnIcon, String pressedIcon, String hoverIcon, String disabledIcon) {
        return bc.addButton(name, toolTip, showText, btnIcon, pressedIcon, hoverIcon, disabledIcon);
    }

    public IButton addButton(String name, String toolTip, boolean showText, String btnIcon) {
        return bc.addButton(name, toolTip, showText, btnIcon);
    }

    public Component insertComponent(int index, Component comp) {
        return bc.insertComponent(index, comp);
    }

    public IButton insertButton(int index, String name, String toolTip, boolean showText, 
            String btnIcon, String pressedIcon, String hoverIcon, String disabledIcon) {
        return bc.insertButton(index, name, toolTip, showText, btnIcon, pressedIcon, hoverIcon, disabledIcon);
    }

    public IButton insertButton(int index, String name, String toolTip, boolean showText, String btnIcon) {
        return bc.insertButton(index, name, toolTip, showText, btnIcon);
    }

    /**
     * Adds a rigid gap of length by 5 pixels straight to the bar, bypassing the composer.
     */
    public void addSeparator(int length) {
        add(Box.createRigidArea(new Dimension(length, 5)));
    }

    public BarSeparator addBarSeparator() {
        return bc.addBarSeparator();
    }

    public BarSeparator addBarSeparator(Dimension dim) {
        return bc.addBarSeparator(dim);
    }

    public BarSeparator insertBarSeparator(int index) {
        return bc.insertBarSeparator(index);
    }

    public BarSeparator insertBarSeparator(int index, Dimension dim) {
        return bc.insertBarSeparator(index, dim);
    }

    public void removeButton(String name) {
        bc.removeButton(name);
    }

    public void deleteComponent(Component comp) {
        bc.deleteComponent(comp);
    }

    public void enableButton(String name, boolean enable) {
        bc.enableButton(name, enable);
    }

    public IButton getButton(String name) {
        return bc.getButton(name);
    }
    
    // for menu
    public JMenu getMenu(String name) {
        // Scans from the last child down to index 3, so children 0 to 2, including the title
        // label, never match. A child matches only if its class is exactly JMenu and its text
        // equals name exactly.
        for(int index=getMenuCount()-1; index>2; index--) {
            Component comp= getComponent(index);
            if(comp!=null && comp.getClass()==JMenu.class && ((JMenu)comp).getText().equals(name))
                return (JMenu)comp; 
        }
        return null;
    }

    /**
     * Returns an existing menu whose text equals name as given. Otherwise it capitalizes the first
     * letter, so file becomes File, and name must be non-empty.
     */
    public JMenu addMenu(String name, String[] items) {
        if( null!=getMenu(name))
            return getMenu(name);
        String cmd = (name.substring(0,1)).toUpperCase()+name.substring(1);
        name = cmd;
        JMenu menu = new JMenu(name);
        // With no items, the menu gets one item whose command is the menu's own name.
        if( null==items || items.length<1)
            menu.add(new Action(name,name));
        else {
            for(int i=0; i<items.length; i++) {
                String sub = items[i];
                // These four commands are left out. Each other item is capitalized, so show
                // becomes Show, and must be non-empty.
                if(sub.equals("ls") || sub.equals("cd") || sub.equals("quit") || sub.equals("list"))
                    continue;
                cmd = (sub.substring(0,1)).toUpperCase()+sub.substring(1);
                Action mi = new Action(name,cmd);
                menu.add(mi);
            }
        }

        add(menu);
        return menu;
    }

    /**
     * Adds the items as given, with no capitalization or filtering, and items must not be null.
     * Returns false when the menu is not found.
     */
    public boolean attachMenuItems(String menuName, String[] items) {
        JMenu menu = getMenu(menuName);
        if(null==menu) return false;
        for(int i=0; i<items.length; i++) {
            Action mi = new Action(menuName,items[i]);
            menu.add(mi);
        }
        return true;
    }

    /**
     * Removes only the last matching menu, using the same scan as getMenu, then invalidates the
     * bar so the layout is redone.
     */
    public void removeMenu(String name) {
        for(int index=getMenuCount()-1; index>2; index--) {
            Component comp= getComponent(index);
            if(null!=comp && comp.getClass()==JMenu.class && ((JMenu)comp).getText().equals(name)) {
                remove(index);
                break; 
            }
        }
        invalidate();
    }

    public void removeAllMenus() {
        // Walking downward keeps the unvisited indexes valid as children are removed.
        for(int index=getMenuCount()-1; index>2; index--) {
            Component comp= getComponent(index);
            if( null!=comp && comp.getClass()==JMenu.class )
                remove(index);
        }
        invalidate();
    }

    /**
     * Menu item action. Its label is cmd, toString gives the menu name, and a selection reports
     * both.
     */
    class Action extends AbstractAction {
        String      name;
        String      cmd;
        Action(String name) {
            super(name);  this.name=name;  this.cmd="";
        }
        Action(String name, String cmd) {
            super(cmd);  this.name=name;  this.cmd=cmd;
        }
        public void actionPerformed(ActionEvent e) {
            relayMenuSelect(name,cmd);
        }
        public String toString() {
            return name;
        }
    }

    /**
     * The owner must implement IToolMenuBarOwner or this cast throws.
     */
    void relayMenuSelect(String menuName, String itemName) {
        ((IToolMenuBarOwner)bc.owner).onToolBarMenuSelect(IToolMenuBar.this, menuName, itemName);
    }

    private BarComposer bc = new BarComposer();
}
