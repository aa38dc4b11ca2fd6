/*
 * Swing toolbar, laid out left to right, that passes every content operation to its own
 * BarComposer. The owner given to the constructor, or the bar itself when that is null, receives
 * button clicks through the composer. The no-argument constructor leaves the owner null, so button
 * and component inserts return null until setOwner is called.
 */
package com.cisco.nm.dcm.app.me.explorer.toolbar;

import com.cisco.nm.dcm.app.me.library.guiobj.control.IButton;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Hashtable;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JToolBar;

/**
 * Customized JToolBar
 */
public class IToolBar extends JToolBar {
    static final long serialVersionUID = 20050620123451L;
    
    /**
     * Replaces the composer made by the field initializer, which runs before this body. init then
     * puts the title label at position 0.
     */
    public IToolBar() {
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        bc = new BarComposer();
        bc.init(this);
        // Asks the look and feel to draw the buttons in rollover style.
        putClientProperty("JToolBar.isRollover", Boolean.TRUE);
    }

    public IToolBar(Component owner) {
        this();
        bc.owner = (null==owner)? this: owner;
    }

    /**
     * Accepts null, which makes later inserts return null again.
     */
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

    public IButton insertButton( int index, String name, String toolTip, boolean showText, 
            String btnIcon, String pressedIcon, String hoverIcon, String disabledIcon) {
        return bc.insertButton(index, name, toolTip, showText, btnIcon, pressedIcon, hoverIcon, disabledIcon);
    }
    
    public IButton insertButton(int index, String name, String toolTip, boolean showText, String btnIcon) {
        return bc.insertButton(index, name, toolTip, showText, btnIcon);
    }

    public void deleteComponent(Component comp) {
        bc.deleteComponent(comp);
    }

    public void removeButton(String name) {
        bc.removeButton(name);
    }

    public void enableButton(String name, boolean enable) {
        bc.enableButton(name, enable);
    }

    public IButton getButton(String name) {
        return bc.getButton(name);
    }

    // for bar separators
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
    
    public void insertSpace(int index, String name, int width) {
        bc.insertSpace(index,name,width);
    }
    
    /**
     * Declared last, but its initializer still runs before any constructor body.
     */
    private BarComposer bc = new BarComposer();
}
