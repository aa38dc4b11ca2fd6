/*
 * Windows menu UI that lets the inherited background painting run first, then repaints through the
 * shared helper. Menus nested in another menu switch to the theme selection color.
 */
package com.cisco.plaf.commonui.windows;

import com.cisco.plaf.commonui.CiscoTheme;
import com.cisco.plaf.commonui.PlafUtils;
import com.sun.java.swing.plaf.windows.WindowsMenuUI;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.plaf.ComponentUI;

/**
 * Menu UI
 *
 *
 */
public class CiscoWindowsMenuUI extends WindowsMenuUI {


   	public static ComponentUI createUI(JComponent c) {
		return new CiscoWindowsMenuUI();
    }

	protected void paintBackground(Graphics g, JMenuItem menuItem, Color bgColor) {
		super.paintBackground(g,menuItem,bgColor);
		// The cast requires this UI to be installed on a JMenu.
		if (!((JMenu)menuItem).isTopLevelMenu()) {
			bgColor = CiscoTheme.SELECTION_BACKGROUND_COLOR;
		}
		PlafUtils.paintMenuItemBackground(g, menuItem, bgColor);
	}

}
