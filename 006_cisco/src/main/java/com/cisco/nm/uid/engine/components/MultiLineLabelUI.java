package com.cisco.nm.uid.engine.components;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicLabelUI;

/**
 * Label UI that draws the text line by line, splitting it at newlines, with the icon before it.
 * With a sample text, the label is as wide as the widest line of the sample.
 */
class MultiLineLabelUI extends BasicLabelUI {
    private final String _sampleText;

    MultiLineLabelUI(String sampleText) {
        _sampleText = sampleText;
    }

    private static String[] lines(String text) {
        return text == null ? new String[0] : text.split("\n", -1);
    }

    private static int widest(FontMetrics fm, String[] lines) {
        int w = 0;
        for (int i = 0; i < lines.length; i++)
            w = Math.max(w, fm.stringWidth(lines[i]));
        return w;
    }

    public Dimension getPreferredSize(JComponent c) {
        JLabel label = (JLabel) c;
        FontMetrics fm = label.getFontMetrics(label.getFont());
        String[] text = lines(label.getText());
        Icon icon = label.getIcon();
        int iconW = icon == null ? 0 : icon.getIconWidth() + label.getIconTextGap();
        int iconH = icon == null ? 0 : icon.getIconHeight();
        int w = _sampleText != null ? widest(fm, lines(_sampleText)) : widest(fm, text);
        Insets in = label.getInsets();
        return new Dimension(iconW + w + in.left + in.right,
                Math.max(iconH, text.length * fm.getHeight()) + in.top + in.bottom);
    }

    public void paint(Graphics g, JComponent c) {
        JLabel label = (JLabel) c;
        Insets in = label.getInsets();
        int x = in.left;
        Icon icon = label.getIcon();
        if (icon != null) {
            icon.paintIcon(c, g, x, in.top);
            x += icon.getIconWidth() + label.getIconTextGap();
        }
        g.setFont(label.getFont());
        g.setColor(label.isEnabled() ? label.getForeground() : label.getBackground().darker());
        FontMetrics fm = g.getFontMetrics();
        String[] text = lines(label.getText());
        int width = label.getWidth() - x - in.right;
        int y = in.top + fm.getAscent();
        for (int i = 0; i < text.length; i++) {
            int lx = x;
            if (label.getHorizontalAlignment() == SwingConstants.CENTER)
                lx = x + (width - fm.stringWidth(text[i])) / 2;
            else if (label.getHorizontalAlignment() == SwingConstants.RIGHT)
                lx = x + width - fm.stringWidth(text[i]);
            g.drawString(text[i], lx, y);
            y += fm.getHeight();
        }
    }
}
