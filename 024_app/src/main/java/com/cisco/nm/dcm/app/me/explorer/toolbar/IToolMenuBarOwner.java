/*
 * Adds a callback for choosing an item from one of the bar's menus.
 */
package com.cisco.nm.dcm.app.me.explorer.toolbar;

import javax.swing.JComponent;

public interface IToolMenuBarOwner extends IToolBarOwner {
    void onToolBarMenuSelect(JComponent toolBar, String menuName, String itemName);
}
