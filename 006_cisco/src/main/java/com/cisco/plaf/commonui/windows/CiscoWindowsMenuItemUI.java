/*
 * Windows menu item UI that reads its icon and text indents from the UIManager and adds a fixed
 * amount to each item's preferred height. Selected items are painted with a background chosen by
 * menu level, and the background fill is passed to a shared helper.
 */
package com.cisco.plaf.commonui.windows;

import com.cisco.plaf.commonui.PlafUtils;
import com.sun.java.swing.plaf.windows.WindowsMenuItemUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

public class CiscoWindowsMenuItemUI extends WindowsMenuItemUI {

    private int iconIndent = 6;
    private int textIndent = 6;

		/**
		 * With 3, an item measured at 20 pixels high reports 23.
		 */
		private int itemheightadjustment = 3;

    public static ComponentUI createUI(JComponent c) {
        return new CiscoWindowsMenuItemUI();
    }

    public void installUI(JComponent c) {
	super.installUI(c);
   		// Both keys must hold Integer values, or installUI throws.
   		iconIndent = ((Integer)UIManager.get("MenuItem.iconIndent")).intValue();
   		textIndent = ((Integer)UIManager.get("MenuItem.textIndent")).intValue();
    }

	public Dimension getPreferredSize(JComponent c) {

		Dimension ps = getPreferredMenuItemSize(c, checkIcon, arrowIcon, iconIndent);
		ps.height += itemheightadjustment;
        return ps;
    }

	public void paint(Graphics g, JComponent c) {
		Color background = selectionBackground;

		if ((c instanceof JMenu)){
			if (!((JMenu)c).isTopLevelMenu()) {
				// JMenus nested inside another menu use the submenu selection color. Top-level
				// menus and plain items keep the default selection background.
				background = UIManager.getColor("Menu.subMenuSelectionBackground");
			}
		}
		paintMenuItem(g, c, checkIcon, arrowIcon, background, selectionForeground, iconIndent);
	}

	protected void paintBackground(Graphics g, JMenuItem menuItem, Color bgColor) {
		PlafUtils.paintMenuItemBackground(g, menuItem, bgColor);
	}

    static Rectangle zeroRect = new Rectangle(0,0,0,0);
    static Rectangle iconRect = new Rectangle();
    static Rectangle textRect = new Rectangle();
    static Rectangle acceleratorRect = new Rectangle();
    static Rectangle checkIconRect = new Rectangle();
    static Rectangle arrowIconRect = new Rectangle();
    static Rectangle viewRect = new Rectangle(Short.MAX_VALUE, Short.MAX_VALUE);
    static Rectangle r = new Rectangle();
}
