/*
 * Vertical toolbar separator drawn as a gray line with a white line beside it, running down its
 * stored height.
 */
package com.cisco.nm.dcm.app.me.explorer.toolbar;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JToolBar;

public class BarSeparator extends JToolBar.Separator {
    static final long serialVersionUID = 20050620123451L;
    Dimension size = null;

    /**
     * Draws nothing when size is null. The lines sit at x 5 and 6, inside the default width of 12.
     */
    public void paint(Graphics g) {
        if (size == null) {
            return;
        }
        g.setColor(Color.gray);
        g.drawLine(5, 0, 5, size.height);
        g.setColor(Color.white);
        g.drawLine(6, 0, 6, size.height);
    }

    BarSeparator() {
        super(new Dimension(12, 24));
        size = new Dimension(12, 24);
        setOrientation(1);
        setName("BarSeparator");
    }

    BarSeparator(Dimension size) {
        super(size);
        this.size = size;
        setOrientation(1);
        setName("BarSeparator");
    }
}
