/*
 * Moves all items of an existing Menu into a popup with the same label and calls the listener's
 * aboutToShow before each show.
 */
package com.cisco.nm.dcm.app.web.applets.mapapplet;

import java.awt.Component;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.PopupMenu;

class MyPopupMenu extends PopupMenu
{
    MainApplet listener_ = null;
    public MyPopupMenu(MainApplet listener, Menu orig_menu)
    {
        super(orig_menu.getLabel());
        listener_ = listener;

        // Items are collected first: adding one here detaches it from orig_menu, shifting its
        // indexes.
        MenuItem[] mis = new MenuItem[orig_menu.getItemCount()];
        for (int i = 0; i < mis.length; i++)
        {
            mis[i] = orig_menu.getItem(i);
        }
        for (int i = 0; i < mis.length; i++)
        {
            add(mis[i]);
        }

    }

    public void show (Component c, int x, int y)
    {
        // event callback
        if (listener_ != null)
        {
            listener_.aboutToShow(this);
        }

        // call super
        super.show(c, x, y);
    }

}
