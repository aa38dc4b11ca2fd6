/*
 * Runs a menu item's action on a separate thread when the item fires. actionPerformed hides the
 * popup menu if one is set, then starts a thread that shows a wait cursor on the application frame
 * and on the popup's invoker. The thread then calls i$action and restores both cursors. A
 * NullException from the action is ignored silently, and other exceptions are printed.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.engine.util.CommonUtil;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

public class MenuBarListener extends ComponentBuilder implements ActionListener
{
    public ActionMenuItemBD _menuItem;
    public JPopupMenu _popupMenu = null;
    public Thread _actionThread = null;

    public MenuBarListener(ActionMenuItemBD menuItem) {
        _menuItem = menuItem;
    }

    public void actionPerformed(ActionEvent e) {
        try {
            Component parent = null;
            if (_popupMenu != null) {
                _popupMenu.setVisible(false);
            }
            // Each event starts its own thread and none waits for an earlier one, so repeated
            // clicks can run actions at the same time.
            Thread runSepThread = new Thread() {
                public void run() {
                    // invoker is declared outside the try block so the cursor reset below can
                    // still reach it.
                    Component invoker = null;
                    try {
                        CommonUtil.waitCursor(Engine._appFrame);
                        if (_popupMenu != null) {
                            invoker = _popupMenu.getInvoker();
                            if ( invoker != null)
                                invoker.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                        }
                        _menuItem.i$action();
                    } catch (NullException ex) {
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // Both catches absorb any Exception from the action, so the cursors are reset
                    // after a failed action as well as a successful one.
                    CommonUtil.resetCursor(Engine._appFrame);
                    if (invoker != null) {
                        invoker.setCursor(Cursor.getDefaultCursor());
                    }
                }
            };
            runSepThread.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns null until a popup menu has been assigned.
     */
    public Component getComponent() {
        return _popupMenu;
    }
}
