/*
 * Splits one button into a command part and a menu part. initialize installs a mouse listener that
 * decides, on each press, whether the press opens the popup menu or arms the command. A popup
 * listener puts the normal icons back once the menu closes. isRightHalfPressed is shared by both
 * listeners: it is set when the menu opens, it blocks further presses and the command while the
 * menu is up, and it is cleared on close. The owner and popup menu must be set before initialize
 * runs, which the full constructor does in that order.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.control;

import com.cisco.nm.dcm.app.me.library.api.IOnCommand;
import com.cisco.nm.dcm.app.me.library.guiobj.mouse.MouseActions;
import com.cisco.nm.dcm.app.me.util.Util;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 *
 * Button with two parts: the left part sends a command to the owner,
 * the right part shows a popup menu.
 *
 */
public class DualButton extends IButton
{
	static final long serialVersionUID = 20050620123451L;
	
	protected IOnCommand owner = null;
	protected ImageIcon iconLeftPressed = null;
	protected ImageIcon iconRightPressed = null;
	
	/**
	 * Must be non-null before initialize, getMenuItem or enableMenuItem is called, because each of
	 * them dereferences it.
	 */
	protected JPopupMenu popupMenu = null;

	/**
	 * True from the press that opens the menu until the menu becomes invisible.
	 */
	boolean isRightHalfPressed = false;
	
	/**
	 * When true, only the rightmost 16 pixels open the menu; when false, any press with x above 0
	 * opens it.
	 */
	boolean useBigButton = true;

	boolean initialized = false;

	/**
	 * Kept apart from initialized so that a failed initialize, retried later, does not add a
	 * second mouse listener.
	 */
	private boolean mouseListenerAdded = false;
	
	/**
	 * Sets the owner attribute of the DualButton object
	 *
	 * @param owner
	 */
	public void setOwner(IOnCommand owner)
	{
		this.owner = owner;
	}
	/**
	 * Gets the popupMenu attribute of the DualButton object
	 *
	 * @return The popupMenu value
	 */
	public JPopupMenu getPopupMenu()
	{
		return popupMenu;
	}
  /**
   * Enables/disables this functionality.
   * @param enable
   */
  public void enableBigButton(boolean enable)
  {
    useBigButton = enable;
  }
  /**
   * Gets enablement state.
   * @return
   */
  public boolean isBigButtonEnabled()
  {
    return useBigButton;
  }
	/**
	 * Sets the popupMenu attribute of the DualButton object
	 *
	 * @param popupMenu
	 */
	public void setPopupMenu(JPopupMenu popupMenu)
	{
		this.popupMenu = popupMenu;
	}
	public void setIconLeftPressed(ImageIcon iconLeftPressed)
	{
		this.iconLeftPressed = iconLeftPressed;
	}
	public void setIconRightPressed(ImageIcon iconRightPressed)
	{
		this.iconRightPressed = iconRightPressed;
	}
	public void setIcon(ImageIcon iconNormal)
  {
    // Stored as well as applied, so the popup-close listener can restore it after the
    // right-pressed icon replaced it.
    this.iconNormal = iconNormal;
    
    super.setIcon(iconNormal);
  }
	public void setRolloverIcon(ImageIcon iconHover)
  {
    this.iconHover = iconHover;
    
    super.setRolloverIcon(iconHover);
  }

	public Component getMenuItem(String miName)
	{
		// Searches only the menu's direct sub-elements by component name; miName must not be null.
		MenuElement[] me = popupMenu.getSubElements();
		if (me == null || me.length < 1) return null;
		
		for (int v = 0; v < me.length; v++)
		{
			if (miName.equals(me[v].getComponent().getName()))
				return me[v].getComponent();
		}
		
		return null;	
	}
	/**
	 * Enables popup menu item with given name
	 *
	 * @param miName	menu item name
	 */
	public void enableMenuItem(String miName, boolean enable)
	{
		Component mi = getMenuItem(miName);
		if (mi != null)
			mi.setEnabled(enable);
	}

  /**
   * Initialize this control
   * 
   * @return
   */
  public boolean initialize()
  {
    // Repeat calls return at once, so listeners are never registered twice.
    if (initialized)  return true; // will be initialized only once
    
    this.setMargin(new Insets(0,0,0,0));
		this.setFocusPainted(false);
		this.setBorderPainted(false);
		this.setContentAreaFilled(false);
    
    try
    {
      if (!mouseListenerAdded) addMouseListener(new MouseActions()
      {
        public void mousePressed(MouseEvent e)
        {
          if (!isEnabled())
            return;
            
					leftBtnState = LBTNPRESSED;

					if (isRightHalfPressed) return;

          // For example, with a 40-pixel-wide big button, a press at x = 24 or more opens the menu
          // and a press at x = 23 arms the command.
          if (
                  (useBigButton && e.getX() >= getWidth() - 16) || 
                  (!useBigButton && e.getX() > 0)
             )
					{
						isRightHalfPressed = true;
						
						// Uses the superclass setters so that iconNormal and iconHover keep their
						// values for restoring later.
						DualButton.super.setIcon(iconRightPressed);
						DualButton.super.setPressedIcon(iconRightPressed);
						DualButton.super.setRolloverIcon(iconRightPressed);
						
						// Shows the menu at the button's left edge, directly below it.
						popupMenu.show(DualButton.this, 0,	getHeight());
					}
					else
					{
						DualButton.super.setPressedIcon(iconLeftPressed);
					}
          
          
        }
        public void mouseReleased(MouseEvent e)
        {
          if (!isEnabled())
            return;
					
					// Fires only if the press was on the command part and the release lands inside
					// the button's own bounds, so dragging off the button before releasing cancels
					// the command.
					if (!isRightHalfPressed && leftBtnState == LBTNPRESSED)
					{
						Rectangle rect = new Rectangle(0, 0, getWidth(), getHeight());
						if (rect.contains(e.getPoint()))
							owner.onCommand(DualButton.this.getName(), null, null);
					}

					leftBtnState = LBTNRELEASED;
        }
      });
			
			mouseListenerAdded = true;
			
			// If popupMenu is null, this throws after the mouse listener was already added; the
			// catch then returns false and initialized stays false.
			popupMenu.addPopupMenuListener(new PopupMenuListener()
			{
				public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
				{
					isRightHalfPressed = false;
					DualButton.super.setIcon(iconNormal);
					DualButton.super.setRolloverIcon(iconHover);
				}

				public void popupMenuCanceled(PopupMenuEvent e){}
				public void popupMenuWillBecomeVisible(PopupMenuEvent e){}
			});
      
      initialized = true;
      return true;
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    
    return false;
  }
  
  public DualButton() {}
  
  public DualButton(String name, IOnCommand owner, String iconNormal, String iconHover, 
                    String iconLeftPressed, String iconRightPressed, 
                    JPopupMenu popupMenu, String toolTip)
  {
    this.setName(name);
    
		this.setOwner(owner);
		this.setPopupMenu(popupMenu);

		this.setIconLeftPressed(
			new ImageIcon(Util.getResourceName("images", iconLeftPressed)));

		this.setIconRightPressed(
			new ImageIcon(Util.getResourceName("images", iconRightPressed)));

    this.setIcon(new ImageIcon(Util.getResourceName("images", iconNormal)));
		this.setRolloverIcon(new ImageIcon(Util.getResourceName("images", iconHover)));
		if (toolTip != null)
			this.setToolTipText(toolTip);
	
    // The preferred size is taken from the normal icon, so the button is exactly as large as its
    // image.
    this.setPreferredSize(new Dimension(getIcon().getIconWidth(), getIcon().getIconHeight()));
    
    initialize();
  }
}
