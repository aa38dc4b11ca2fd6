/*
 * A tool bar button that stays pressed: its mouse handler replaces the inherited one without
 * calling it, so a press sinks the button and nothing in this class raises it again. A release
 * notifies listeners only while the button is enabled, and hover drawing happens only while it is
 * raised. The shared tooltip manager and registered MouseListeners receive no mouse events. It
 * also holds a MenuItemBD for callers to set and read.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.base.MenuItemBD;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

public class ToolBarStickyButton extends ToolBarButton
{
    MenuItemBD _menuItem = null;

    public ToolBarStickyButton()
    {
        super();
    }

    /**
     * Unlike ToolBarButton's two-image form, this passes through the three-image constructor, so
     * canbedisabled is true and setButtonEnabled takes effect.
     */
    public ToolBarStickyButton(Image imageUp, Image imageDown)
    {
        super(imageUp, imageDown, imageUp);
    }

    /**
     * This form keeps the inherited two-image behaviour, with canbedisabled false.
     */
    public ToolBarStickyButton(Image imageUp, Image imageDown, boolean blackborder)
    {
        super(imageUp, imageDown, blackborder);
    }

    public ToolBarStickyButton(Image imageUp, Image imageDown, Image imageDisabled)
    {
        super(imageUp, imageDown, imageDisabled);
    }

    public ToolBarStickyButton(Image imageUp, Image imageDown, Image imageDisabled, boolean blackborder)
    {
        super(imageUp, imageDown, imageDisabled, blackborder);
    }

    public ToolBarStickyButton(Image imageUp, Image imageDown, Image imageDisabled, boolean canbedisabled, boolean blackborder)
    {
        super(imageUp, imageDown, imageDisabled, canbedisabled, blackborder);
    } 

    public void setMenuItem(MenuItemBD menuItem)
    {
        _menuItem = menuItem;
    }

    public MenuItemBD getMenuItem()
    {
        return _menuItem;
    }

    protected void processMouseEvent(MouseEvent e)
    {
        switch(e.getID())
        {
            // Only a raised button sinks, so repeated presses change nothing.
            case MouseEvent.MOUSE_PRESSED:
                if(isButtonEnabled() && isButtonRaised())
                {
                    setButtonRaised(false);
                    repaint();
                    requestFocus();
                }
                break;

            case MouseEvent.MOUSE_RELEASED:
                // Fires without touching the raised flag, leaving the button pressed.
                if(isButtonEnabled() && actionListener != null)
                {
                    actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getActionCommand()));
                }

                break;

            case MouseEvent.MOUSE_MOVED: break;

            case MouseEvent.MOUSE_ENTERED:
                if(isButtonEnabled() && isButtonRaised())
                {
                    setMouseEnter(true);
                    repaint();
                }

                break;

            case MouseEvent.MOUSE_EXITED:
                if(isButtonEnabled() && isButtonRaised())
                {                                      
                    setMouseEnter(false);
                    repaint();
                }
                break;

        }
    }

    protected void processKeyEvent(KeyEvent e)
    {
        super.processKeyEvent(e);
    }
}
