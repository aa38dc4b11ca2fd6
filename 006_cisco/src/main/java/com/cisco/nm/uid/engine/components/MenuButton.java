/*
 * A JButton that paints a small down arrow over its normal look when its MenuButtonBD has a menu.
 * Its minimum and preferred sizes are widened by 12 pixels unless it was built for a table.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.engine.util.CommonUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JButton;

public class MenuButton extends JButton
{

    private MenuButtonBD _menuBtnBD;
    private boolean _fromTable;

    public MenuButton()
    {
        this(null, false);
    }

    public MenuButton(boolean fromTable)
    {
        this(null, fromTable);
    }

    public MenuButton(MenuButtonBD menuBtnBD, boolean fromTable)
    {
        _menuBtnBD = menuBtnBD;
        _fromTable = fromTable;
        ClientType type = Engine.getClientType();
        // The content area stays filled only on the WIN_XP client type.
        if (type != ClientType.WIN_XP)
        {
            setContentAreaFilled(false);
        }
    }
    
    public void setMenuButton(MenuButtonBD menuBtnBD)
    {	
    	_menuBtnBD = menuBtnBD;    	
    }

    public void paint(Graphics g)
    {
	super.paint(g);
	Dimension d = super.getSize();
	Color clr = getBackground();
	if (_menuBtnBD != null && _menuBtnBD._menu != null)
	{
		d.width -= 6;
		// Example: width 100 gives 94 after the 6-pixel trim, so the arrow sits at x 47 with no
		// label and at x 82 with one.
		int x = (_menuBtnBD._label == null)? d.width/2 : (d.width - 12);
	    	g.setColor(clr);
	    	CommonUtil.drawDownArrow(g, x, d.height/2, false);
	}
    	    	
    }

    public Dimension getMinimumSize()
    {
	return calcSize(super.getMinimumSize());
    }

    public Dimension getPreferredSize()
    {
	return calcSize(super.getPreferredSize());
    }
    
    Dimension oldPrefSize = null;
    
    /**
     * With a sample string, an incoming size exactly 12 wider than the last recorded base, such as
     * 92 after a recorded 80, is returned unchanged and not widened again.
     */
    protected Dimension calcSize(Dimension d)
    {
	if (_fromTable == false)
	{
		if (_menuBtnBD != null && _menuBtnBD._sampleString != null)
		{
			if (oldPrefSize != null && oldPrefSize.width == (d.width - 12))
				return d;
			oldPrefSize = d.getSize();			
		}
		d.width += 12;
		d.height = Math.max(d.height, 6);
	}
	return d;
    }

}
