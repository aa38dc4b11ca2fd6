/*
 * A Windows toolbar delegate that, after the standard painting, adds two theme-coloured gradients
 * and a one-pixel bottom line. A horizontal toolbar gets a top-half gradient from the reflection
 * colour to a translucent copy of it, and a bottom-half gradient from a translucent shadow to the
 * full shadow colour. A vertical toolbar splits into left and right halves that fade toward the
 * theme highlight colour. Each gradient is skipped when its theme colour is null.
 */
package com.cisco.plaf.commonui.windows;

import com.cisco.plaf.commonui.CiscoTheme;
import com.cisco.plaf.commonui.Gradient;
import com.sun.java.swing.plaf.windows.WindowsToolBarUI;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.plaf.ComponentUI;

public class CiscoWindowsToolBarUI extends WindowsToolBarUI {
    public static final String TOOLBAR_STYLE="CiscoWindowsToolBarUI.toolBarStyle";
    public static final String TOOLBAR_STYLE_DEFAULT="Default";
    public static final String TOOLBAR_STYLE_ACTIVITYBAR="ActivityBar";
    protected static final int DEFAULT_STYLE = 0;
    protected static final int ACTIVITYBAR_STYLE = 1;
    protected int toolbarStyle = DEFAULT_STYLE;
   
    protected static int VERTICAL_TRANSLUCENTCOLOR_ALPHAVALUE = 96;
    /**
     * Alpha passed to Gradient.getTranslucentColor for the faded end of both horizontal gradients.
     */
    protected static int HORIZONTAL_TRANSLUCENTCOLOR_ALPHAVALUE = 0;    
    public CiscoWindowsToolBarUI() {
        super();
    }
    public static ComponentUI createUI(JComponent c) {
        return new CiscoWindowsToolBarUI();
    }
    public void installUI(JComponent c) {
        super.installUI(c);
    }

    public void paint(Graphics g, JComponent c) {
        // The superclass paints first so the gradients and the line overlay it.
        super.paint(g,c);
        // paint the reflection/shadow gradients, then a bottom border line
        int orientation = SwingConstants.HORIZONTAL;
        // A component that is not a JToolBar is treated as horizontal.
        if (c instanceof JToolBar) {
            orientation = ((JToolBar)c).getOrientation();
        }
        if(orientation == SwingConstants.HORIZONTAL) {
            Color colorReflection = CiscoTheme.HORIZONTAL_GRADIENT_COLOR_REFLECTION;
            if (colorReflection != null) {
                Color colorReflectionFaded = Gradient.getTranslucentColor(colorReflection, HORIZONTAL_TRANSLUCENTCOLOR_ALPHAVALUE);
                Rectangle rect = new Rectangle(0,0,c.getWidth(),c.getHeight()/2);
                Gradient.draw(g, colorReflection, colorReflectionFaded, rect, true);
            }
            Color colorShadow = CiscoTheme.HORIZONTAL_GRADIENT_COLOR_SHADOW;
            if (colorShadow != null) {
                Color colorShadowFaded = Gradient.getTranslucentColor(colorShadow, HORIZONTAL_TRANSLUCENTCOLOR_ALPHAVALUE);
                // Halves use integer division: a height of 25 gives rows 0 to 11 on top and rows
                // 12 to 23 below, leaving row 24 for the border line.
                Rectangle rect = new Rectangle(0,c.getHeight()/2,c.getWidth(),c.getHeight()/2);
                Gradient.draw(g, colorShadowFaded, colorShadow, rect, true);
            }
        } else {
            Color colorReflection = CiscoTheme.VERTICAL_GRADIENT_COLOR_REFLECTION;
            if (colorReflection != null) {
                Color colorReflectionFaded = CiscoTheme.VERTICAL_GRADIENT_COLOR_HIGHLIGHT;
                // The vertical split uses width/2 in the same way, with the reflection on the left
                // and the shadow on the right.
                Rectangle rect = new Rectangle(0,0,c.getWidth()/2,c.getHeight());
                Gradient.draw(g, colorReflection, colorReflectionFaded, rect, false);
            }
            Color colorShadow = CiscoTheme.VERTICAL_GRADIENT_COLOR_SHADOW;
            if (colorShadow != null) {
                Color colorShadowFaded = CiscoTheme.VERTICAL_GRADIENT_COLOR_HIGHLIGHT;
                Rectangle rect = new Rectangle(c.getWidth()/2,0,c.getWidth()/2,c.getHeight());
                Gradient.draw(g, colorShadowFaded, colorShadow, rect, false);
            }
        }
        Color oldColor = g.getColor();
        g.setColor(CiscoTheme.TOOLBAR_BORDER);
        // The bottom line is drawn in both orientations, and the previous colour is restored
        // afterward.
        g.drawLine(0, c.getHeight()-1, c.getWidth()-1, c.getHeight()-1);
        g.setColor(oldColor);
    }

}
