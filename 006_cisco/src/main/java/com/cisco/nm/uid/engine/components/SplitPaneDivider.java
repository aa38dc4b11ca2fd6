/*
 * Divider whose one-touch expand buttons are icon buttons built from GIF images on the classpath.
 * The horizontal split gets left and right arrows and any other orientation gets up and down
 * arrows. getDivBtn gives both buttons the same borderless, unfocusable style with the default
 * cursor.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.engine.Engine;

import java.awt.Cursor;
import java.awt.Dimension;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JSplitPane;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

class SplitPaneDivider extends BasicSplitPaneDivider {

    public SplitPaneDivider(BasicSplitPaneUI ui) {
        super(ui);
    }
    /**
     * Button that collapses toward the left or top pane.
     */
    protected JButton createLeftOneTouchButton() {
        URL arrow;
        if (orientation == JSplitPane.HORIZONTAL_SPLIT) {
            arrow = getClass().getResource("/com/cisco/nm/uid/engine/images/arrow_L.gif");
        }
        else {
            arrow = getClass().getResource("/com/cisco/nm/uid/engine/images/arrow_up.gif");
        }

        return getDivBtn(arrow); 
    }
    /**
     * Button that collapses toward the right or bottom pane.
     */
    protected JButton createRightOneTouchButton() {
        URL arrow;

        if (orientation == JSplitPane.HORIZONTAL_SPLIT) {
            arrow = getClass().getResource("/com/cisco/nm/uid/engine/images/arrow_R.gif");
        }
        else {
            arrow = getClass().getResource("/com/cisco/nm/uid/engine/images/arrow_down.gif");
        }

        return getDivBtn(arrow);
    }
    private JButton getDivBtn(URL arrow) {
        ImageIcon image = new ImageIcon(arrow);
        // setBorder does nothing, so no border can be set on the button later, and isFocusable
        // returns false so clicks never take focus from the panes.
        JButton b = new JButton() {
            public void setBorder(Border b) {
            }
            public boolean isFocusable() {
                return false;
            }
        };
        // The button may shrink to 6 by 6 pixels; the default cursor replaces the divider's resize
        // cursor while over it.
        b.setMinimumSize(new Dimension(6, 6));
        Cursor defaultCursor = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
        b.setCursor(defaultCursor);
        b.setFocusPainted(false);
        b.setBorderPainted(false);
        b.setRequestFocusEnabled(false);
        Engine.setDefaultBackground(b);
        b.setIcon(image);
        return b;
    }

}
