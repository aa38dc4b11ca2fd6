package com.cisco.nm.xms.grapher.graphmodule;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.plaf.basic.BasicLabelUI;

/**
 * Draws a label's text turned by a quarter: read bottom to top, or top to bottom when clockwise,
 * as the charts' y axis titles are.
 */
public class VerticalLabelUI extends BasicLabelUI {

    protected boolean clockwise;

    public VerticalLabelUI(boolean clockwise) {
        this.clockwise = clockwise;
    }

    public Dimension getPreferredSize(JComponent c) {
        Dimension d = super.getPreferredSize(c);
        return new Dimension(d.height, d.width);
    }

    public void paint(Graphics g, JComponent c) {
        JLabel label = (JLabel) c;
        String text = label.getText();
        Icon icon = label.isEnabled() ? label.getIcon() : label.getDisabledIcon();
        if (icon == null && text == null)
            return;
        FontMetrics fm = g.getFontMetrics(label.getFont());
        Insets insets = c.getInsets();
        Rectangle view = new Rectangle(insets.left, insets.top,
            c.getHeight() - insets.top - insets.bottom, c.getWidth() - insets.left - insets.right);
        Rectangle iconR = new Rectangle();
        Rectangle textR = new Rectangle();
        String clipped = layoutCL(label, fm, text, icon, view, iconR, textR);
        Graphics2D g2 = (Graphics2D) g;
        AffineTransform saved = g2.getTransform();
        if (clockwise) {
            g2.rotate(Math.PI / 2);
            g2.translate(0, -c.getWidth());
        } else {
            g2.rotate(-Math.PI / 2);
            g2.translate(-c.getHeight(), 0);
        }
        if (icon != null)
            icon.paintIcon(c, g, iconR.x, iconR.y);
        if (text != null) {
            int y = textR.y + fm.getAscent();
            if (label.isEnabled())
                paintEnabledText(label, g, clipped, textR.x, y);
            else
                paintDisabledText(label, g, clipped, textR.x, y);
        }
        g2.setTransform(saved);
    }
}
