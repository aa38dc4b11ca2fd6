package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.MenuItemBD;
import com.cisco.nm.uid.base.SubmenuItemBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.engine.util.CommonUtil;
import com.cisco.nm.util.Log;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.MenuSelectionManager;

/**
 * This class implements the action listenter interface. An Object of action listener interface
 * is set to the uid engine ToolBarButton.
 */
 
public class ToolBarListener extends ComponentBuilder implements ActionListener
{
	public MenuItemBD _menuItem;
	public ToolBarBuilder _tBuilder;
	public Thread _actionThread = null;
	
	/**
	 * True while an action thread runs. Clicks are dropped until it finishes.
	 */
	boolean _isRunning;
	
    public ToolBarListener(MenuItemBD menuItem, ToolBarBuilder tBuilder)
    {
    		_menuItem = menuItem;
    		_tBuilder = tBuilder;
    }
    
    /**
     * This is a callback that occurs when the ToolBar Button fires its action.
     * It saves the state of the button that has been selected, and then checks to see if an action
     * needs to be performed, or the details of a submenu have to be obtained and then shown on the 
     * screen. 
     */
    public synchronized void actionPerformed(ActionEvent e)
    {
        // Ignores the click while a previous action is still running.
        if (_isRunning)
            return;

	    // Closes any open menu before the toolbar acts.
	    MenuSelectionManager.defaultManager().clearSelectedPath();
		
		ToolBarButton btn = (ToolBarButton) e.getSource();
    		
    		// Sticky items become the model's current item and the selected button before anything
    		// else runs.
    		if(_menuItem._bSticky)
    		{
    			_tBuilder._menuModel._currentItem = _menuItem;
    			_tBuilder.setSelectedButton(_menuItem._label);
    		}
    	
		try
		{
			// The toolbar switch runs on the calling thread under a wait cursor.
			if(_menuItem instanceof SubmenuItemBD)
			{
				JFrame frame = _menuItem.getEngineIf().getMainFrame();
				CommonUtil.waitCursor(frame);
				try
				{
				
				SubmenuItemBD submenuBD = (SubmenuItemBD)_menuItem;

                _menuItem.getEngineIf().switchToolBar(submenuBD);
				}
				finally
				{
			
				CommonUtil.resetCursor(frame);
				}
			}
		
			else if(_menuItem instanceof ActionMenuItemBD)
			{
			    // Set before the thread starts, so a click that arrives before run() begins is
			    // already rejected.
			    _isRunning = true;
				_actionThread = new Thread()
				{
					public void run()
					{
						// Runs off the calling thread. Exceptions from the action are caught, so
						// the cursor is always reset and the flag always cleared.
						JFrame frame = _menuItem.getEngineIf().getMainFrame();
						CommonUtil.waitCursor(frame);
						try
						{
							((ActionMenuItemBD) _menuItem).i$action();
						}
						catch(NullException nullEx)
						{
							// ignored
						}
						catch(Exception ex)
						{
							ex.printStackTrace();
						}
			    		CommonUtil.resetCursor(frame);
						_isRunning = false;
					}
				};
				
				_actionThread.start();
			}
		}
		catch(Exception ex)
		{
			Log.printStackTrace(ex);
		}
	}

	/* This listener has no component of its own; returns null. */
    public Component getComponent() 
	{ 
		return null; 
	}

}
